package com.calvilin.spidermanroleamong22;

import android.content.Context;

public class Utils {

    /**
     * Same as convertDpToPixel.
     */
    public static int dpToPx(Context context, int dp) {
        return convertDpToPixel(context, dp);
    }

    public static int convertDpToPixel(Context context, int dp) {
        try {
            // Integer math truncates: 10 dp at 420 dpi gives 4200 / 160 = 26 px.
            return (dp * context.getResources().getDisplayMetrics().densityDpi) / 160;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the dp value is returned unchanged as the pixel count.
            return dp;
        }
    }
}
