/*
 * Checks the splash timing. The loader spins, and four seconds after the splash resumes it opens
 * the paywall and finishes, or opens the info screen when a product flag is stored (product 3
 * here). Pausing drops the pending switch, and resuming starts a fresh four seconds.
 */
package com.calvilin.spidermanroleamong22;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.calvilin.spidermanroleamong22.inapp.MySharedPre;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String nextScreen(SplashActivity splash) {
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startSpinsTheLoaderAndOpensThePaywallAfterFourSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.load.getAnimation());
        // Nothing starts before the delay runs out.
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(4000);
        assertEquals(NAVActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anyStoredProductOpensTheInfoScreen() {
        // The flag is saved to the application's preferences before the splash is built, so it is
        // already there when the splash starts.
        MySharedPre.savePurchaseItemValueToPref(RuntimeEnvironment.getApplication(), "iap.spiderman.3", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(4000);
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void pausingCancelsTheDelayAndResumingStartsItAgain() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.pause();
        // Worked timing: five paused seconds start nothing. After resume, 3999 ms still start
        // nothing and the 4000th millisecond opens the paywall, so the delay counts from resume,
        // not from creation.
        idle(5000);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.resume();
        idle(3999);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        idle(1);
        assertEquals(NAVActivity.class.getName(), nextScreen(controller.get()));
    }
}
