package com.calvilin.spidermanroleamong22;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calvilin.spidermanroleamong22.ads.UnityHelp;

public class MainActivity extends AppCompatActivity {
    TextView title_mod;
    Button btn_Add;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        handler = new Handler();
        title_mod = findViewById(R.id.title_mod);
        btn_Add = findViewById(R.id.btn_Add);
        title_mod.setText(Html.fromHtml("<font color=\"red\">Among Us MOD</font> APK 1.13 (Unlimited Money) "
                + "| Mod Menu " + "| Remove Ads " + "| God Mode"));
        btn_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityHelp.getInstance().showInterstitialAd(MainActivity.this, new UnityHelp.AdInterstitialListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(MainActivity.this, InstallActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);

                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {

    }

    private void showButton() {
        try {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    btn_Add.setVisibility(View.VISIBLE);
                }
            }, 3000);
        } catch (Exception e) {
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (handler == null) {
                handler = new Handler();
            }
            showButton();

        } catch (Exception ignored) {

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (handler != null)
                handler.removeCallbacksAndMessages(null);
        } catch (Exception ignored) {

        }
    }
}
