// Stand-in for the Google Play Billing library (no store on this machine): just the members that the app calls.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;

    /**
     * Takes the sku itself, while the real class parses a JSON string.
     */
    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
