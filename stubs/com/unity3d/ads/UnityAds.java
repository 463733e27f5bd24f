// Stand-in for the Unity Ads SDK (no ad network on this machine): just the members that the app calls; it shows no ad.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Ready for every placement once initialised. As an ad would, show answers the show listener
 * later, on the main thread: as watched to the end, unless a test chose another outcome.
 */
public class UnityAds {

    public enum UnityAdsInitializationError {}

    public enum FinishState {}

    public enum UnityAdsError {}

    public enum UnityAdsShowError {
        NOT_INITIALIZED, VIDEO_PLAYER_ERROR
    }

    public enum UnityAdsShowCompletionState {
        SKIPPED, COMPLETED
    }

    private static boolean initialized;
    private static IUnityAdsListener listener;
    private static UnityAdsShowError showError;
    private static UnityAdsShowCompletionState showEnd = UnityAdsShowCompletionState.COMPLETED;

    /**
     * Only tests call this: the shows that follow fail with error when it is not null, else end
     * in end.
     */
    public static void setShowOutcomeForTest(UnityAdsShowError error, UnityAdsShowCompletionState end) {
        showError = error;
        showEnd = end;
    }

    /**
     * Ignores its arguments and completes within this call, while the real SDK initialises
     * asynchronously.
     */
    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener initializationListener) {
        initialized = true;
        initializationListener.onInitializationComplete();
    }

    public static void setListener(IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
    }

    /**
     * placementId is ignored here.
     */
    public static boolean isReady(String placementId) {
        return initialized;
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener showListener) {
        final UnityAdsShowError error = initialized ? showError : UnityAdsShowError.NOT_INITIALIZED;
        final UnityAdsShowCompletionState end = showEnd;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                showListener.onUnityAdsShowFailure(placementId, error, "the ad could not be shown");
                return;
            }
            showListener.onUnityAdsShowStart(placementId);
            showListener.onUnityAdsShowComplete(placementId, end);
        });
    }
}
