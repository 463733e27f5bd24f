// Stand-in for the Unity Ads SDK (no ad network on this machine): just the members that the app calls; it shows no ad.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

/**
 * Ready for every placement once initialised; show answers the show listener at once, as if the
 * ad had been watched to the end.
 */
public class UnityAds {

    public enum UnityAdsInitializationError {}

    public enum FinishState {}

    public enum UnityAdsError {}

    public enum UnityAdsShowError {
        NOT_INITIALIZED
    }

    public enum UnityAdsShowCompletionState {
        COMPLETED
    }

    private static boolean initialized;
    private static IUnityAdsListener listener;

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener initializationListener) {
        initialized = true;
        initializationListener.onInitializationComplete();
    }

    public static void setListener(IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
    }

    public static boolean isReady(String placementId) {
        return initialized;
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener showListener) {
        if (!initialized) {
            showListener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_INITIALIZED, "Unity Ads is not initialized");
            return;
        }
        showListener.onUnityAdsShowStart(placementId);
        showListener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
    }
}
