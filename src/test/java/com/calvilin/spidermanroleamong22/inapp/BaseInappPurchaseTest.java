/*
 * Tests the purchase helper against the stub billing client, which connects at once, refuses every
 * flow and reports the owned purchases a test sets. Building the helper restores the stored flags
 * from what the store owns. paymentInapp picks the product by index (1 gives the second product, 2
 * the third). onPurchasesUpdated turns each response code and purchase state into a toast and a
 * flag change.
 */
package com.calvilin.spidermanroleamong22.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.Purchase.PurchaseState;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BaseInappPurchaseTest {
    private Activity activity;

    @Before
    public void nothingOwned() {
        BillingClient.setOwnedPurchasesForTest();
        // A plain activity is enough to host the helper; its toasts and preferences are read back
        // below.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * A purchase as the store would report it, signed with a signature that no key here verifies.
     */
    private static Purchase purchase(String productId, int state) throws JSONException {
        // Because the signature is valid base64, it passes Security's decoding and fails only at
        // RSA verification; the token differs per product.
        return new Purchase("{\"productId\":\"" + productId + "\",\"purchaseState\":" + state
                + ",\"purchaseToken\":\"token-" + productId + "\"}", "c2lnbmF0dXJl");
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    private void storeAll(boolean value) {
        for (String id : new String[]{Config.PRODUCT_ID_IAP, Config.PRODUCT_ID_IAP_2, Config.PRODUCT_ID_IAP_3}) {
            MySharedPre.savePurchaseItemValueToPref(activity, id, value);
        }
    }

    private void assertNothingStored() {
        assertFalse(MySharedPre.getPurchaseItemValueFromPref(activity, Config.PRODUCT_ID_IAP));
        assertFalse(MySharedPre.getPurchaseItemValueFromPref(activity, Config.PRODUCT_ID_IAP_2));
        assertFalse(MySharedPre.getPurchaseItemValueFromPref(activity, Config.PRODUCT_ID_IAP_3));
    }

    @Test
    public void restoreWithNothingOwnedClearsEveryFlag() {
        storeAll(true);
        // The stub connects inside startConnection, so the restore has already run by the time the
        // constructor returns.
        new BaseInappPurchase(activity);
        assertNothingStored();
    }

    @Test
    public void restoreKeepsNoFlagForAnOwnedPurchaseWhoseSignatureFails() throws JSONException {
        storeAll(true);
        // A purchase the store owns but whose signature fails is toasted as invalid and keeps no
        // flag.
        BillingClient.setOwnedPurchasesForTest(purchase(Config.PRODUCT_ID_IAP_2, PurchaseState.PURCHASED));
        new BaseInappPurchase(activity);
        assertEquals("Error : Invalid Purchase", ShadowToast.getTextOfLatestToast());
        assertNothingStored();
    }

    @Test
    public void aStoredFlagStopsARepeatPurchaseBeforeBilling() {
        BaseInappPurchase billing = new BaseInappPurchase(activity);
        // Saved after the helper is built, so the check reads preferences at purchase time; index
        // 1 is the second product.
        MySharedPre.savePurchaseItemValueToPref(activity, Config.PRODUCT_ID_IAP_2, true);
        billing.paymentInapp(1);
        assertEquals("iap.spiderman.2 is Already Purchased", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aClosedConnectionIsReopenedForAPurchase() {
        BaseInappPurchase billing = new BaseInappPurchase(activity);
        // Ending the connection leaves the stub not ready. The purchase reconnects, and the stub's
        // refusal naming the third product shows that the flow was reached.
        billing.onDestroy();
        billing.paymentInapp(2);
        assertEquals("Error no store here to buy iap.spiderman.3", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachPurchaseStateGetsItsAnswer() throws JSONException {
        BaseInappPurchase billing = new BaseInappPurchase(activity);
        // Per state: PURCHASED with a bad signature is invalid and sets nothing, PENDING only
        // toasts, and an unknown state clears the product's stored flag.
        billing.onPurchasesUpdated(result(BillingResponseCode.OK, ""),
                Collections.singletonList(purchase(Config.PRODUCT_ID_IAP, PurchaseState.PURCHASED)));
        assertEquals("Error : Invalid Purchase", ShadowToast.getTextOfLatestToast());
        assertFalse(MySharedPre.getPurchaseItemValueFromPref(activity, Config.PRODUCT_ID_IAP));

        billing.onPurchasesUpdated(result(BillingResponseCode.OK, ""),
                Collections.singletonList(purchase(Config.PRODUCT_ID_IAP, PurchaseState.PENDING)));
        assertEquals("iap.spiderman.1 Purchase is Pending. Please complete Transaction", ShadowToast.getTextOfLatestToast());

        MySharedPre.savePurchaseItemValueToPref(activity, Config.PRODUCT_ID_IAP_3, true);
        billing.onPurchasesUpdated(result(BillingResponseCode.OK, ""),
                Collections.singletonList(purchase(Config.PRODUCT_ID_IAP_3, PurchaseState.UNSPECIFIED_STATE)));
        assertEquals("iap.spiderman.3 Purchase Status Unknown", ShadowToast.getTextOfLatestToast());
        assertFalse(MySharedPre.getPurchaseItemValueFromPref(activity, Config.PRODUCT_ID_IAP_3));

        // Clearing the toasts lets null prove that a product outside the three gets no answer at
        // all.
        ShadowToast.reset();
        billing.onPurchasesUpdated(result(BillingResponseCode.OK, ""),
                Collections.singletonList(purchase("another.product", PurchaseState.PENDING)));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachResponseCodeGetsItsAnswer() throws JSONException {
        BaseInappPurchase billing = new BaseInappPurchase(activity);
        billing.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, ""), null);
        assertEquals("Purchase Canceled", ShadowToast.getTextOfLatestToast());

        // ITEM_ALREADY_OWNED makes the helper read the owned purchases from the store and answer
        // for them, here with the pending toast.
        BillingClient.setOwnedPurchasesForTest(purchase(Config.PRODUCT_ID_IAP_2, PurchaseState.PENDING));
        billing.onPurchasesUpdated(result(BillingResponseCode.ITEM_ALREADY_OWNED, ""), null);
        assertEquals("iap.spiderman.2 Purchase is Pending. Please complete Transaction", ShadowToast.getTextOfLatestToast());

        // Any other code toasts "Error " plus the debug message.
        billing.onPurchasesUpdated(result(BillingResponseCode.ERROR, "service failed"), null);
        assertEquals("Error service failed", ShadowToast.getTextOfLatestToast());

        // OK with a null list falls to the same branch; with an empty message the toast is just
        // "Error ".
        billing.onPurchasesUpdated(result(BillingResponseCode.OK, ""), null);
        assertEquals("Error ", ShadowToast.getTextOfLatestToast());
    }
}
