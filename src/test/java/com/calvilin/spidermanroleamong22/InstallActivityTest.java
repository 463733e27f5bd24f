/*
 * Drives InstallActivity under Robolectric against the stub billing client and the real ad helper.
 * While no purchase flag is stored, each of the four buttons and the back-button offer tries to
 * buy a product, which the stub refuses with a toast naming it. Once a flag is stored, the buttons
 * show an ad and then open a link. Flags are saved after the screen is built, so the screen reads
 * them at click time.
 */
package com.calvilin.spidermanroleamong22;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.BillingClient;
import com.calvilin.spidermanroleamong22.ads.UnityHelp;
import com.calvilin.spidermanroleamong22.inapp.MySharedPre;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InstallActivityTest {

    @Before
    public void nothingOwnedAndAdsStartedAsBySplash() {
        // With no arguments this empties the stub's static list of owned purchases, so nothing a
        // previous test owned leaks into the screen's restore.
        BillingClient.setOwnedPurchasesForTest();
        // Until this runs, the helper shows no ads and timeLoad stays 0, as UnityHelpTest shows,
        // so the ad checks below depend on it.
        UnityHelp.getInstance().init(RuntimeEnvironment.getApplication());
    }

    private static InstallActivity installScreen() {
        return Robolectric.buildActivity(InstallActivity.class).setup().get();
    }

    /**
     * Clicks the view and checks that it tried to buy one of the two products named.
     */
    private static void assertBuysOneOf(View view, int first, int second) {
        // The stub billing ends every flow with the message "no store here to buy <id>", which the
        // app toasts after "Error ". The toast therefore names the product the click tried to buy,
        // and it also serves as the failure message.
        view.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), Arrays.asList(
                "Error no store here to buy iap.spiderman." + first,
                "Error no store here to buy iap.spiderman." + second).contains(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void installScreenPulsesDownloadAndEachButtonBuysWhileNothingIsBought() {
        InstallActivity install = installScreen();
        assertEquals(0.9f, install.btn_downloadd.getScaleX(), 0.001f);
        assertEquals(0.9f, install.btn_downloadd.getScaleY(), 0.001f);
        assertBuysOneOf(install.btn_downloadd, 2, 3);
        assertBuysOneOf(install.downv1, 2, 1);
        assertBuysOneOf(install.downv2, 1, 3);
        assertBuysOneOf(install.downv3, 2, 3);
    }

    @Test
    public void onceBoughtEachButtonShowsAnAdThenOpensTheLink() {
        InstallActivity install = installScreen();
        MySharedPre.savePurchaseItemValueToPref(install, "iap.spiderman.2", true);
        for (View button : new View[]{install.btn_downloadd, install.downv1, install.downv2, install.downv3}) {
            // Zero puts the shared ad cooldown far in the past. Without it, the second button's
            // click would fall inside the cooldown, show no ad and leave timeLoad unchanged,
            // failing the check below.
            UnityHelp.timeLoad = 0;
            button.performClick();
            // The link opens from the ad's answer, which only arrives once the main looper runs.
            shadowOf(getMainLooper()).idle();
            assertTrue(UnityHelp.timeLoad > 0);
            assertEquals(Intent.ACTION_VIEW, shadowOf(install).getNextStartedActivity().getAction());
        }
    }

    @Test
    public void aLinkThatNoAppOpensLeavesTheInstallScreenRunning() {
        InstallActivity install = installScreen();
        MySharedPre.savePurchaseItemValueToPref(install, "iap.spiderman.3", true);
        // Makes Robolectric throw ActivityNotFoundException for an intent that no known activity
        // resolves, as this link does; the check is that the screen survives it.
        shadowOf(install.getApplication()).checkActivities(true);
        UnityHelp.timeLoad = 0;
        install.btn_downloadd.performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(install.isFinishing());
    }

    @Test
    public void backOpensTheOfferDialogOnlyWhileNothingIsBought() {
        InstallActivity bought = installScreen();
        MySharedPre.savePurchaseItemValueToPref(bought, "iap.spiderman.1", true);
        bought.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());

        InstallActivity install = installScreen();
        install.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ContinueDialog);
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup panel = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertBuysOneOf(panel.getChildAt(1), 2, 3);
        assertBuysOneOf(panel.getChildAt(2), 2, 3);
    }
}
