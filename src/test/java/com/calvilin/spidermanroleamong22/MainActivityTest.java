/*
 * Checks the info screen end to end: its title, its button hidden until three seconds pass, and a
 * click that shows an ad before starting InstallActivity.
 */
package com.calvilin.spidermanroleamong22;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.calvilin.spidermanroleamong22.ads.UnityHelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void infoScreenShowsTitleThenAButtonThatOpensTheInstallScreenThroughAnAd() {
        // No splash runs in this test, so the ads are started by hand and the cooldown is cleared
        // so that the click can show an ad.
        UnityHelp.getInstance().init(RuntimeEnvironment.getApplication());
        UnityHelp.timeLoad = 0;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Among Us MOD APK 1.13 (Unlimited Money) | Mod Menu | Remove Ads | God Mode", main.title_mod.getText().toString());
        assertEquals(View.INVISIBLE, main.btn_Add.getVisibility());
        // The button turns visible within 3000 ms of the screen starting.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(View.VISIBLE, main.btn_Add.getVisibility());
        main.btn_Add.performClick();
        // Runs the ad's posted answer, after which the install screen is started.
        shadowOf(getMainLooper()).idle();
        assertTrue(UnityHelp.timeLoad > 0);
        assertEquals(InstallActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
