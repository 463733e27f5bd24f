/*
 * Shows a splash screen with a spinning image, starts the ad library, then after a delay forwards
 * to one of two screens based on stored purchase flags. onCreate picks the layout and starts the
 * spin and the ad setup. onResume schedules the forward on a Handler it creates once, and onPause
 * cancels it, so the 4000 ms delay starts over whenever the screen comes back. If any of the three
 * stored purchase flags is true the user goes to MainActivity, otherwise to NAVActivity.
 */
package com.calvilin.spidermanroleamong22;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.calvilin.spidermanroleamong22.ads.UnityHelp;
import com.calvilin.spidermanroleamong22.inapp.MySharedPre;

import java.util.Random;

public class SplashActivity extends AppCompatActivity {
    /**
     * Created lazily in onResume; nextActivity expects it to be set already.
     */
    Handler handler;
    Animation rotateAnimation;
    ImageView load;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Each layout is picked with equal chance, and both must contain a view with id load,
            // because the spin is started on it below.
            if (new Random().nextBoolean()) {
                setContentView(R.layout.activity_splash);
            } else {
                setContentView(R.layout.activity_splash_2);

            }

            load = findViewById(R.id.load);
            rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.spin_anim);
            load.startAnimation(rotateAnimation);

            UnityHelp.getInstance().init(this);
        } catch (Exception e) {
        }
    }

    /**
     * Left empty, so Back does nothing while the splash is shown.
     */
    @Override
    public void onBackPressed() {
    }

    private void nextActivity() {
        try {
            handler.postDelayed(new Runnable() {
                public void run() {
                    // The three keys are the product IDs in Config, and BaseInappPurchase writes
                    // these flags.
                    if (MySharedPre.getPurchaseItemValueFromPref(SplashActivity.this, "iap.spiderman.1") || MySharedPre.getPurchaseItemValueFromPref(SplashActivity.this, "iap.spiderman.2") || MySharedPre.getPurchaseItemValueFromPref(SplashActivity.this, "iap.spiderman.3")) {
                        // finish runs before the next screen starts, so the splash does not stay
                        // in the back stack.
                        SplashActivity.this.finish();
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        SplashActivity.this.startActivity(intent);
                        return;
                    }
                    SplashActivity.this.finish();
                    Intent navIntent = new Intent(SplashActivity.this, NAVActivity.class);
                    navIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    SplashActivity.this.startActivity(navIntent);
                }
            }, 4000);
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
            nextActivity();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (handler != null) {
                // Passing null removes every pending callback, so leaving before 4000 ms stops the
                // forward, and onResume schedules it again.
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
        }
    }
}
