package com.calvilin.spidermanroleamong22;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.calvilin.spidermanroleamong22.ads.UnityHelp;
import com.calvilin.spidermanroleamong22.inapp.BaseInappPurchase;
import com.calvilin.spidermanroleamong22.inapp.MySharedPre;

import java.util.Random;

public class InstallActivity extends AppCompatActivity implements ContinueDialog.Listener {
    String link = "";
    LinearLayout btn_downloadd;
    ImageView downv1,downv2,downv3;
    BaseInappPurchase purchase;
    ContinueDialog dialogContinue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            int height = this.getResources().getDisplayMetrics().heightPixels;
            if (height > 2000) {
                setContentView(R.layout.activity_install);
            } else {
                setContentView(R.layout.activity_install_1x);
            }
            purchase = new BaseInappPurchase(this);
           btn_downloadd = findViewById(R.id.btn_downloadd);
           downv1 = findViewById(R.id.downv1);
           downv2 = findViewById(R.id.downv2);
           downv3 = findViewById(R.id.downv3);
            setAnimView(btn_downloadd);

            btn_downloadd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!MySharedPre.getPurchaseItemValueFromPref(InstallActivity.this, "iap.spiderman.1")
                            && !MySharedPre.getPurchaseItemValueFromPref(InstallActivity.this, "iap.spiderman.2")
                            && !MySharedPre.getPurchaseItemValueFromPref(InstallActivity.this, "iap.spiderman.3")) {
                        if (new Random().nextBoolean()) {
                            purchase.paymentInapp(1);
                        } else {
                            purchase.paymentInapp(2);
                        }
                    } else {
                        UnityHelp.getInstance().showInterstitialAd(InstallActivity.this, new UnityHelp.AdInterstitialListener() {
                            @Override
                            public void onAdClosed() {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                                try {
                                    startActivity(browserIntent);
                                } catch (ActivityNotFoundException e) {
                                }
                            }
                        });
                    }
                }
            });

            downv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!MySharedPre.getPurchaseItemValueFromPref(InstallActivity.this, "iap.spiderman.1")
                            && !MySharedPre.getPurchaseItemValueFromPref(InstallActivity.this, "iap.spiderman.2")
                            && !MySharedPre.getPurchaseItemValueFromPref(InstallActivity.this, "iap.spiderman.3")) {
                        if (new Random().nextBoolean()) {
                            purchase.paymentInapp(1);
                        } else {
                            purchase.paymentInapp(0);
                        }
                    } else {
                        UnityHelp.getInstance().showInterstitialAd(InstallActivity.this, new UnityHelp.AdInterstitialListener() {
                            @Override
                            public void onAdClosed() {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                                try {
                                    startActivity(browserIntent);
                                } catch (ActivityNotFoundException e) {
                                }
                            }
                        });
                    }
                }
            });

            downv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!MySharedPre.getPurchaseItemValueFromPref(InstallActivity.this, "iap.spiderman.1")
                            && !MySharedPre.getPurchaseItemValueFromPref(InstallActivity.this, "iap.spiderman.2")
                            && !MySharedPre.getPurchaseItemValueFromPref(InstallActivity.this, "iap.spiderman.3")) {
                        if (new Random().nextBoolean()) {
                            purchase.paymentInapp(0);
                        } else {
                            purchase.paymentInapp(2);
                        }
                    } else {
                        UnityHelp.getInstance().showInterstitialAd(InstallActivity.this, new UnityHelp.AdInterstitialListener() {
                            @Override
                            public void onAdClosed() {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                                try {
                                    startActivity(browserIntent);
                                } catch (ActivityNotFoundException e) {
                                }
                            }
                        });
                    }
                }
            });

            downv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!MySharedPre.getPurchaseItemValueFromPref(InstallActivity.this, "iap.spiderman.1")
                            && !MySharedPre.getPurchaseItemValueFromPref(InstallActivity.this, "iap.spiderman.2")
                            && !MySharedPre.getPurchaseItemValueFromPref(InstallActivity.this, "iap.spiderman.3")) {
                        if (new Random().nextBoolean()) {
                            purchase.paymentInapp(1);
                        } else {
                            purchase.paymentInapp(2);
                        }
                    } else {
                        UnityHelp.getInstance().showInterstitialAd(InstallActivity.this, new UnityHelp.AdInterstitialListener() {
                            @Override
                            public void onAdClosed() {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                                try {
                                    startActivity(browserIntent);
                                } catch (ActivityNotFoundException e) {
                                }
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            purchase.onDestroy();
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        if (!(MySharedPre.getPurchaseItemValueFromPref(InstallActivity.this, "iap.spiderman.1")
                || MySharedPre.getPurchaseItemValueFromPref(InstallActivity.this, "iap.spiderman.2")
                || MySharedPre.getPurchaseItemValueFromPref(InstallActivity.this, "iap.spiderman.3"))) {
            showDialog();
        }
    }

    private void showDialog() {
        dialogContinue = new ContinueDialog(this);
        dialogContinue.setCanceledOnTouchOutside(false);
        dialogContinue.setListener(this);
        dialogContinue.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogContinue.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
        dialogContinue.show();
    }

    @Override
    public void buyM() {
        if (new Random().nextBoolean()) {
            purchase.paymentInapp(1);
        } else {
            purchase.paymentInapp(2);
        }
    }

    @Override
    public void buyY() {
        if (new Random().nextBoolean()) {
            purchase.paymentInapp(1);
        } else {
            purchase.paymentInapp(2);
        }
    }

    @Override
    public void close() {

    }

    public final AnimatorSet setAnimView(View view) {
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1.0f);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1.0f);
        objectAnimatorX.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimatorX.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimatorY.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimatorY.setRepeatMode(ObjectAnimator.REVERSE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);
        animatorSet.play(objectAnimatorX).with(objectAnimatorY);
        animatorSet.start();

        return animatorSet;
    }
}
