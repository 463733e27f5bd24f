// Stand-in for the Unity Ads SDK (no ad network on this machine): just the members that the app calls; it shows no ad.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
