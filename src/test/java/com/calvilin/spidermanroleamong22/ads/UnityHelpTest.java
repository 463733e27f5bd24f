/*
 * Exercises the ad helper's two show calls against Unity Ads under Robolectric. A show asked for
 * before the ads start, or within the cooldown after the last shown ad, answers "closed" at once.
 * A shown ad answers later through the main looper: "complete" for a finished rewarded ad and
 * "closed" for a failed or skipped one.
 */
package com.calvilin.spidermanroleamong22.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.calvilin.spidermanroleamong22.SplashActivity;
import com.unity3d.ads.UnityAds;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

// Its own instrumentation setting gives this class a sandbox of its own, so no earlier test has
// started the ads before its first test (by name) does.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.unity3d.ads")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class UnityHelpTest {
    /**
     * Collects each callback in the order it arrives.
     */
    private final List<String> answers = new ArrayList<>();

    private void interstitial(Activity activity) {
        UnityHelp.getInstance().showInterstitialAd(activity, () -> answers.add("closed"));
    }

    private void rewarded(Activity activity) {
        UnityHelp.getInstance().showRewardedAd(activity, new UnityHelp.AdRewardDoneListener() {
            @Override
            public void onAdComplete() {
                answers.add("complete");
            }

            @Override
            public void onAdClosed() {
                answers.add("closed");
            }
        });
    }

    @Test
    public void adsStartWithTheSplashAndShareOneFiveSecondCooldown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        rewarded(activity);
        interstitial(activity);
        assertEquals(0, UnityHelp.timeLoad);

        // Building the splash starts the ads, after which a show is real and stamps timeLoad.
        Robolectric.buildActivity(SplashActivity.class).setup();
        rewarded(activity);
        long shown = UnityHelp.timeLoad;
        assertTrue(shown > 0);
        interstitial(activity);
        rewarded(activity);
        assertEquals(shown, UnityHelp.timeLoad);

        // One millisecond past the cooldown, so the next show goes through and moves timeLoad
        // forward.
        long expired = System.currentTimeMillis() - UnityHelp.TimeReload - 1;
        UnityHelp.timeLoad = expired;
        interstitial(activity);
        assertTrue(UnityHelp.timeLoad > expired);
        shadowOf(getMainLooper()).idle();
        // Four "closed" answers come at once: two from before the start and two from inside the
        // cooldown. After idle, the rewarded ad shown after the splash answers "complete" and the
        // later interstitial answers "closed".
        assertEquals(List.of("closed", "closed", "closed", "closed", "complete", "closed"), answers);
    }

    @Test
    public void showsThatFailOrAreSkippedAnswerClosedAndGrantNoReward() {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        UnityAds.setShowOutcomeForTest(UnityAds.UnityAdsShowError.VIDEO_PLAYER_ERROR, null);
        UnityHelp.timeLoad = 0;
        interstitial(activity);
        UnityHelp.timeLoad = 0;
        rewarded(activity);
        UnityAds.setShowOutcomeForTest(null, UnityAds.UnityAdsShowCompletionState.SKIPPED);
        UnityHelp.timeLoad = 0;
        rewarded(activity);
        // Outcomes are taken when a show is called, so the three answers above stay "closed".
        // Putting completion back keeps it in place for any later test sharing this sandbox.
        UnityAds.setShowOutcomeForTest(null, UnityAds.UnityAdsShowCompletionState.COMPLETED);
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("closed", "closed", "closed"), answers);
    }
}
