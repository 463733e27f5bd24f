/*
 * Constants for the in-app products and for the key used to check purchase signatures.
 */
package com.calvilin.spidermanroleamong22.inapp;

public class Config {
    /**
     * These IDs also serve as preference keys and, in this order, as positions 0 to 2 in
     * BaseInappPurchase.
     */
    public static final String PRODUCT_ID_IAP = "iap.spiderman.1";
    public static final String PRODUCT_ID_IAP_2 = "iap.spiderman.2";
    public static final String PRODUCT_ID_IAP_3 = "iap.spiderman.3";

    /**
     * Passed to Security.verifyPurchase as the key for every signature check.
     */
    public static final String BASE64  = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAmr9X1PA9XO060KIczyhSWFa4jxlMQXERn0lWZdsMIeyuF2LeNhV5H1yHsrejmwVPxzkzS9fDktJTrgGHdMMODuI8OHE9hBiER7bmQruyQu3dZZCHCOd+mn0OsO4ZEEhxJrOEwZ8o61z9XZo3roZ63N2enTWWPjiFQBo4GWsp+/DYGN9Qd52Oh4jYz/uqwHVwbCwl+CSKtHOAZhC/kSBAOhYtI9tupbiMpblFWwFO3ogPYmP2NBwSwv1JEt5ykId5Xlkae9jNkQDQJQIkSONXw7oiOoWmxcOF2EGvtZlMH3ab8YIKAfHEbqjIdqXlUjNcPhy0Kl5GjQT1joIwjbt0yQIDAQAB";

}
