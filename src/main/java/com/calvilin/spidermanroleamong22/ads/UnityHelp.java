/*
 * Wraps Unity Ads behind one shared instance. init starts the SDK and installs a global listener
 * that only logs, and the two show methods play an interstitial or a rewarded placement and report
 * back through small callback interfaces. Both show methods share the static cooldown in timeLoad
 * and TimeReload, so any ad shown blocks either kind for the next 5000 ms. The caller's listener
 * is stored in a field and the show callbacks read that field, so they reach whichever listener
 * was stored last.
 */
package com.calvilin.spidermanroleamong22.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class UnityHelp {

    private AdInterstitialListener adInterstitialListener;
    private AdRewardDoneListener adRewardDoneListener;
    String TAG = "VVA";

    /**
     * The game ID and test flag are read only by init, which passes both to UnityAds.initialize.
     */
    private boolean testMODE = false;
    private String idUnity = "YOUR_UNITY_GAME_ID";
    private static UnityHelp instance;
    private UnityHelp() {
    }
    /**
     * Creates the instance on the first call and returns that same one afterwards; the constructor
     * is private, so this is the only way to get it.
     */
    public static UnityHelp getInstance() {
        if (instance == null) {
            instance = new UnityHelp();
        }
        return instance;
    }

    /**
     * Both initialization callbacks are empty, so success or failure is not passed to the caller;
     * the show methods learn whether an ad can play only through UnityAds.isReady.
     */
    public void init(Context context){
        try {
            UnityAds.initialize(context, idUnity, testMODE, new IUnityAdsInitializationListener() {
                @Override
                public void onInitializationComplete() {

                }

                @Override
                public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {

                }
            });

            // This global listener only logs; the per-show listeners in the show methods drive the
            // caller's callbacks.
            UnityAds.setListener(new IUnityAdsListener() {
                @Override
                public void onUnityAdsReady(String s) {
                    Log.d(TAG, "onUnityAdsReady");
                }

                @Override
                public void onUnityAdsStart(String s) {
                    Log.d(TAG, "onUnityAdsStart");
                }

                @Override
                public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                    Log.d(TAG, "onUnityAdsFinish");
                }

                @Override
                public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                    Log.d(TAG, "onUnityAdsError");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // Time of the last shown ad; a new ad is shown only after TimeReload ms have passed
    public static long timeLoad = 0;
     public static long TimeReload = 5000;

    /**
     * Interstitials have no reward, so one callback covers finished, failed and skipped shows
     * alike.
     */
    public interface AdInterstitialListener {
        void onAdClosed();
    }

    /**
     * onAdComplete means the rewarded ad was watched to the end; onAdClosed covers every other
     * ending.
     */
    public interface AdRewardDoneListener {
        void onAdComplete();
        void onAdClosed();
    }

    /**
     * The listener is always answered: immediately with onAdClosed when the cooldown has not
     * passed or no ad is ready, otherwise when the show completes or fails.
     */
    public void showInterstitialAd(Context context, final AdInterstitialListener listener) {
        try {
            // Cooldown check: with timeLoad 10000 and TimeReload 5000, a call at 14000 tests 15000
            // < 14000, which is false, so the ad is skipped; a call at 15001 passes. timeLoad
            // starts at 0, so the first call passes.
            if (timeLoad + TimeReload < System.currentTimeMillis()) { if (UnityAds.isReady("Interstitial_Android")) {
                adInterstitialListener = listener;
                // The context must be an Activity for this cast.
                UnityAds.show((Activity) context, "Interstitial_Android", new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                        Log.d(TAG, "inter_onUnityAdsShowFailure");
                        if (adInterstitialListener != null) {
                            adInterstitialListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onUnityAdsShowStart(String s) {
                        Log.d(TAG, "inter_onUnityAdsShowStart");
                    }

                    @Override
                    public void onUnityAdsShowClick(String s) {
                        Log.d(TAG, "inter_onUnityAdsShowClick");
                    }

                    @Override
                    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                        Log.d(TAG, "inter_onUnityAdsShowComplete");
                        if (adInterstitialListener != null) {
                            adInterstitialListener.onAdClosed();
                        }
                    }
                });
                // The cooldown starts when show is called, not when the ad ends.
                timeLoad = System.currentTimeMillis();
            } else { listener.onAdClosed(); }
        } else { listener.onAdClosed(); }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * On completion onAdComplete is called; when skipped for cooldown or readiness, or when the
     * show fails or the user skips the ad, onAdClosed is called instead.
     */
    public void showRewardedAd(Context context, final AdRewardDoneListener adRewardDoneListener){
      try{
          // Uses the same cooldown as interstitials, so a rewarded ad requested within 5000 ms of
          // any shown ad is declined with onAdClosed.
          if (timeLoad + TimeReload < System.currentTimeMillis()) { if (UnityAds.isReady("Rewarded_Android")) {
              // The parameter shadows the field, so the field is set through this, and the
              // callbacks below read it through UnityHelp.this.
              this.adRewardDoneListener = adRewardDoneListener;
              UnityAds.show((Activity) context, "Rewarded_Android", new IUnityAdsShowListener() {
                  @Override
                  public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                      Log.d(TAG, "reward_onUnityAdsShowFailure");
                      if (UnityHelp.this.adRewardDoneListener != null) {
                          UnityHelp.this.adRewardDoneListener.onAdClosed();
                      }
                  }

                  @Override
                  public void onUnityAdsShowStart(String s) {
                      Log.d(TAG, "reward_onUnityAdsShowStart");
                  }

                  @Override
                  public void onUnityAdsShowClick(String s) {
                      Log.d(TAG, "reward_onUnityAdsShowClick");
                  }

                  @Override
                  public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                      Log.d(TAG, "reward_onUnityAdsShowComplete");
                      if (UnityHelp.this.adRewardDoneListener != null) {
                          // The completion state picks which of the two callbacks runs.
                          if (unityAdsShowCompletionState == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                              UnityHelp.this.adRewardDoneListener.onAdComplete();
                          } else {
                              UnityHelp.this.adRewardDoneListener.onAdClosed();
                          }
                      }
                  }
              });
              timeLoad = System.currentTimeMillis();
          } else { adRewardDoneListener.onAdClosed(); }
      } else { adRewardDoneListener.onAdClosed(); }
      }catch (Exception e){
          e.printStackTrace();
      }
   }
}
