/*
 * Tests the paywall screen: its layout and pulsing try button, a close button that appears after
 * four seconds, and size steps chosen from the screen height. It also checks the product each
 * button buys, and an offer dialog opened by close whose own close leaves through an ad to
 * MainActivity and finishes the paywall. Setup empties the stub store and starts the ads as the
 * splash would.
 */
package com.calvilin.spidermanroleamong22;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.BillingClient;
import com.calvilin.spidermanroleamong22.ads.UnityHelp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NAVActivityTest {

    @Before
    public void nothingOwnedAndAdsStartedAsBySplash() {
        BillingClient.setOwnedPurchasesForTest();
        UnityHelp.getInstance().init(RuntimeEnvironment.getApplication());
        // Clears the ad cooldown so the first ad each test asks for is shown.
        UnityHelp.timeLoad = 0;
    }

    private static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static NAVActivity paywall() {
        return Robolectric.buildActivity(NAVActivity.class).setup().get();
    }

    /**
     * Opens the offer dialog with the close button and returns the dialog's root view: its panel
     * (with the two buy buttons at 1 and 2) at 0, its close button at 1.
     */
    private static ViewGroup openOfferDialog(NAVActivity nav) {
        // The close button stays GONE for four seconds, so time is run past that before it is
        // clicked.
        idle(4000);
        nav.btn_close.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ContinueDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        return (ViewGroup) content.getChildAt(0);
    }

    @Test
    public void paywallShowsItsOfferPulsesTryAndShowsCloseAfterFourSeconds() {
        NAVActivity nav = paywall();
        // rootView is the view set as the activity's content.
        assertSame(nav.rootView, ((ViewGroup) nav.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("EXPERIENCE THE FREE VIP", nav.txt_top.getText().toString());
        // Robolectric plays an endless animation once: the pulse runs from 0.9 to 1 and back.
        assertEquals(0.9f, nav.btn_try.getScaleX(), 0.001f);
        assertEquals(0.9f, nav.btn_try.getScaleY(), 0.001f);
        assertEquals(View.GONE, nav.btn_close.getVisibility());
        idle(4000);
        assertEquals(View.VISIBLE, nav.btn_close.getVisibility());
    }

    @Test
    public void paywallSizeFollowsScreenHeightInPixels() {
        // At xhdpi one dp is two pixels, so 1000dp gives a height of exactly 2000 px, which still
        // gets the small sizes: 20sp text is 40 px and the 25dp close button is 50 px. At 1001dp,
        // or 2002 px, the larger sizes apply: 24sp text is 48 px and the close button 60 px.
        RuntimeEnvironment.setQualifiers("w400dp-h1000dp-xhdpi");
        NAVActivity exactly2000 = paywall();
        assertEquals(20 * 2f, exactly2000.txt_top.getTextSize(), 0.01f);
        assertEquals(25 * 2, exactly2000.btn_close.getLayoutParams().width);
        RuntimeEnvironment.setQualifiers("w400dp-h1001dp-xhdpi");
        NAVActivity taller = paywall();
        assertEquals(24 * 2f, taller.txt_top.getTextSize(), 0.01f);
        assertEquals(30 * 2, taller.btn_close.getLayoutParams().width);
    }

    @Test
    public void payBuysTheFirstProductAndTryTheSecond() {
        NAVActivity nav = paywall();
        // Each refusal toast from the stub names the product: pay buys product 1 and try buys
        // product 2.
        nav.btn_pay.performClick();
        assertEquals("Error no store here to buy iap.spiderman.1", ShadowToast.getTextOfLatestToast());
        nav.btn_try.performClick();
        assertEquals("Error no store here to buy iap.spiderman.2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offerDialogButtonsBuyTheSameProductsAsThePaywall() {
        ViewGroup panel = (ViewGroup) openOfferDialog(paywall()).getChildAt(0);
        panel.getChildAt(1).performClick();
        assertEquals("Error no store here to buy iap.spiderman.1", ShadowToast.getTextOfLatestToast());
        panel.getChildAt(2).performClick();
        assertEquals("Error no store here to buy iap.spiderman.2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offerDialogCloseLeavesThroughAnAdToTheInfoScreen() {
        NAVActivity nav = paywall();
        openOfferDialog(nav).getChildAt(1).performClick();
        // Runs the tasks already due, which delivers the ad answer that dismisses the dialog,
        // starts MainActivity and finishes the paywall.
        idle(0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(UnityHelp.timeLoad > 0);
        assertEquals(MainActivity.class.getName(), shadowOf(nav).getNextStartedActivity().getComponent().getClassName());
        assertTrue(nav.isFinishing());
    }
}
