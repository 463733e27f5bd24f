/*
 * Static helpers that convert density-independent sizes to pixels and load images from assets.
 */
package com.calvilin.spidermanroleamong22;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public class Utils {

    public static int dpToPx(Context context, int dp) {
        return convertDpToPixel(context, dp);
    }

    public static int convertDpToPixel(Context context, int dp) {
        try {
            // Multiplies before dividing to keep precision, then truncates: 10 dp at 480 dpi gives
            // 4800/160 = 30, and 3 dp at 240 dpi gives 720/160 = 4. If the lookup throws, the dp
            // value comes back unchanged.
            return (dp * context.getResources().getDisplayMetrics().densityDpi) / 160;
        } catch (Exception e) {
            e.printStackTrace();
            return dp;
        }
    }

    /**
     * Reads the asset into a Drawable and closes the asset's stream.
     */
    public static Drawable drawableFromAsset(Context context, String name) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            return Drawable.createFromStream(in, null);
        }
    }
}
