/*
 * Handles one-time Google Play purchases for the three product IDs in Config and copies their
 * ownership into boolean preference flags that other code reads through MySharedPre. The
 * constructor connects a BillingClient and, once connected, rewrites every flag from the purchases
 * the client reports. paymentInapp starts a purchase by list position, initiatePurchase looks up
 * the product details and opens the billing screen, and results come back through
 * onPurchasesUpdated, which hands them to handlePurchases to verify, acknowledge and record. The
 * owner should call onDestroy to end the connection.
 */
package com.calvilin.spidermanroleamong22.inapp;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BaseInappPurchase implements PurchasesUpdatedListener {

    /**
     * paymentInapp replaces it when the connection is not ready, so later calls use the newest
     * client.
     */
    private BillingClient billingClient;
    /**
     * Used for toasts, preferences and the billing screen; initiatePurchase casts it to Activity.
     */
    Context context;
    /**
     * The order fixes the positions used by paymentInapp: 0, 1 and 2 map to the three Config IDs,
     * and indexOf maps a purchase's SKU back to its position, or to -1 for any other product.
     */
    private static ArrayList<String> purchaseItemIDs = new ArrayList<String>() {
        {

            add(Config.PRODUCT_ID_IAP);
            add(Config.PRODUCT_ID_IAP_2);
            add(Config.PRODUCT_ID_IAP_3);
        }
    };
    public BaseInappPurchase(Context context) {
        this.context = context;
        initBilling(context);
    }

    /**
     * position must be 0 to 2, or get throws. A product already flagged true in preferences is not
     * offered again.
     */
    public void paymentInapp(final int position){
        if(MySharedPre.getPurchaseItemValueFromPref(context, purchaseItemIDs.get(position))){
            Toast.makeText(context, purchaseItemIDs.get(position) + " is Already Purchased", Toast.LENGTH_SHORT).show();
            return;
        }
        if(billingClient.isReady()){
            initiatePurchase(purchaseItemIDs.get(position));
        }
        else{
            // Rebuilds the client with this object as purchase listener, and retries the purchase
            // only when setup answers OK; any other code shows the debug message.
            billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build();
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    if(billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK){
                        initiatePurchase(purchaseItemIDs.get(position));
                    }
                    else{
                        Toast.makeText(context, "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {

                }
            });
        }
    }

    private void initBilling(final Context con) {

        // Uses the context field, which the constructor set to the same object as con.
        billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if(billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK){

                    // Reads the client's current list of in-app purchases synchronously.
                    List<Purchase> purchases = billingClient.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList();

                    if(purchases != null && purchases.size() >0){
                        // Runs first so that new valid purchases start acknowledgement; the loop
                        // below then writes the flags directly instead of waiting for that
                        // asynchronous answer.
                        handlePurchases(purchases);
                    }
                    // Collects the positions of known products found in the list, so the loop
                    // further down can clear the flags of the rest.
                    ArrayList<Integer> purchaseItem = new ArrayList<>();
                    if(purchases != null && purchases.size() >0){
                        for(Purchase purchase : purchases){

                            int position = purchaseItemIDs.indexOf(purchase.getSku());
                            if(position >-1){
                                purchaseItem.add(position);
                                if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                                        && verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature())){
                                    // A known product counts as owned only when it is PURCHASED
                                    // and its signature checks out; PENDING or any other state
                                    // writes false.
                                    MySharedPre.savePurchaseItemValueToPref(con, purchaseItemIDs.get(position), true);
                                }
                                else{
                                    MySharedPre.savePurchaseItemValueToPref(con, purchaseItemIDs.get(position), false);
                                }
                            }
                        }
                        for(int i = 0 ; i< purchaseItemIDs.size(); i++){

                            // i is boxed, so indexOf searches for the value i. Example: if only
                            // iap.spiderman.2 is present, purchaseItem is [1], and positions 0 and
                            // 2 are set false.
                            if(purchaseItem.indexOf(i) == -1){
                                MySharedPre.savePurchaseItemValueToPref(con, purchaseItemIDs.get(i), false);
                            }

                        }
                    }
                    else{

                        // There are no purchases at all, so every flag is cleared.
                        for (String purchaseItemID : purchaseItemIDs) {
                            MySharedPre.savePurchaseItemValueToPref(con, purchaseItemID, false);
                        }
                    }
                }
            }
            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }


    /**
     * Asks for the details of this one product and opens the purchase screen with the first match;
     * the outcome arrives later in onPurchasesUpdated.
     */
    private void initiatePurchase(final String PRODUCT_ID) {
        List<String> skuList = new ArrayList<>();
        skuList.add(PRODUCT_ID);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);

        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {

                    if(billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                        if (skuDetailsList != null && skuDetailsList.size() > 0) {
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsList.get(0))
                                    .build();
                            billingClient.launchBillingFlow((Activity) context, flowParams);
                        } else {
                            Toast.makeText(context, "Purchase Item " + PRODUCT_ID + " not Found", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else{
                        Toast.makeText(context, " Error "+ billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                    }
            }
        });
    }

    /**
     * Unknown products are skipped. A PURCHASED item with a bad signature only shows an error and
     * keeps its flag as it was.
     */
    void handlePurchases(List<Purchase>  purchases) {
        for(Purchase purchase:purchases) {

            final int position = purchaseItemIDs.indexOf(purchase.getSku());
            if(position>-1){
                if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                    if (!verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature())) {

                        Toast.makeText(context, "Error : Invalid Purchase", Toast.LENGTH_SHORT).show();
                        continue;
                    }
                    // Unacknowledged purchases are acknowledged first, and the flag is set only
                    // once that answer is OK; any other answer leaves the flag untouched.
                    if (!purchase.isAcknowledged()) {
                        AcknowledgePurchaseParams acknowledgePurchaseParams =
                                AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken())
                                        .build();
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                            @Override
                            public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {

                                if(billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {

                                    MySharedPre.savePurchaseItemValueToPref(context, purchaseItemIDs.get(position), true);
                                    Toast.makeText(context, purchaseItemIDs.get(position)+" Item Purchased", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                    else {
                        // Checking the flag first means the Item Purchased toast appears only when
                        // the stored state actually changes.
                        if(!MySharedPre.getPurchaseItemValueFromPref(context,purchaseItemIDs.get(position))){
                            MySharedPre.savePurchaseItemValueToPref(context, purchaseItemIDs.get(position), true);
                            Toast.makeText(context, purchaseItemIDs.get(position) + " Item Purchased.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                else if(purchase.getPurchaseState()  == Purchase.PurchaseState.PENDING){
                    Toast.makeText(context, purchaseItemIDs.get(position) + " Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
                }
                else if(purchase.getPurchaseState() ==  Purchase.PurchaseState.UNSPECIFIED_STATE){
                    MySharedPre.savePurchaseItemValueToPref(context, purchaseItemIDs.get(position), false);
                    Toast.makeText(context, purchaseItemIDs.get(position) + " Purchase Status Unknown", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    /**
     * Delegates to Security.verifyPurchase with the key in Config.BASE64; an IOException counts as
     * an invalid signature.
     */
    private boolean verifyValidSignature(String signedData, String signature) {
        try {
            return Security.verifyPurchase(Config.BASE64, signedData, signature);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Not a lifecycle callback: the owner must call it, and after it the client is not ready until
     * paymentInapp builds a new one.
     */
    public void onDestroy() {
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {

        // An OK result with a null list matches none of the earlier branches and ends in the error
        // toast.
        if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK && purchases != null) {
            handlePurchases(purchases);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // When the store reports the item as already owned, rereading the purchase list lets
            // handlePurchases restore its flag.
            List<Purchase> purchases1 = billingClient.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList();
            if(purchases1 != null){
                handlePurchases(purchases1);
            }

        }
        else if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED){
            Toast.makeText(context, "Purchase Canceled", Toast.LENGTH_SHORT).show();
        }
        else{

            Toast.makeText(context, "Error "+ billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
        }
    }


}
