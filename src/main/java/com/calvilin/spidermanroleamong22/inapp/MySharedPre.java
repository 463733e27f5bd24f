/*
 * Stores each product's purchase flag as a boolean in one private preferences file named "MyPref"
 * plus the package name, keyed by product ID.
 */
package com.calvilin.spidermanroleamong22.inapp;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPre {

    public static SharedPreferences getPreferenceObject(Context context) {
        return context.getSharedPreferences("MyPref"+context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getPreferenceEditObject(Context context) {
        return context.getSharedPreferences("MyPref"+context.getPackageName(), Context.MODE_PRIVATE).edit();
    }

    public static boolean getPurchaseItemValueFromPref(Context context, String PURCHASE_KEY) {
        // A missing key reads as false, so a product never recorded counts as not purchased.
        return getPreferenceObject(context).getBoolean(PURCHASE_KEY, false);
    }

    public static void savePurchaseItemValueToPref(Context context, String PURCHASE_KEY, boolean value) {
        // commit writes synchronously before it returns; its success result is ignored.
        getPreferenceEditObject(context).putBoolean(PURCHASE_KEY, value).commit();
    }



}
