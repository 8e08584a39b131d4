/*
 * Wraps TopOn splash and interstitial ads. Each call builds a new ad object, sets a listener that
 * shows the ad the moment it loads, and then starts loading. Results go to the caller's
 * StartListener or InterstitialListener, and either may be null. The constructor's activity is
 * where ads are shown and its context is used to build them; position and setting are only logged.
 */
package com.braletro.rubikscube.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;

/**
 * TopOn 开屏 / 插屏广告封装. Loads the ad, shows it once loaded and reports the outcome to the
 * caller's listener.
 */
public class AdToponUtils {

    private final Activity activity;
    private final Context context;
    private final String tag;

    public AdToponUtils(Activity activity, Context context, String tag) {
        this.activity = activity;
        this.context = context;
        // A null tag falls back to "AdToponUtils", so every Log call has a tag.
        this.tag = tag == null ? "AdToponUtils" : tag;
    }

    /**
     * 开屏广告: loads the splash ad and shows it in the container as soon as it is loaded.
     */
    public void showSplashAd(String codeId, String position, final FrameLayout container, String setting, final StartListener listener) {
        Log.d(tag, "showSplashAd: codeId=" + codeId + " position=" + position + " setting=" + setting);
        // A new splash object is made on every call, so two calls load and show two ads.
        final ATSplashAd splashAd = new ATSplashAd(context, codeId, null);
        splashAd.setAdListener(new ATSplashAdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(tag, "splash onAdLoaded");
                // The ad is put into the container before the listener hears of the load.
                splashAd.show(activity, container);
                if (listener != null) {
                    listener.onAdLoaded(splashAd);
                }
            }

            @Override
            public void onNoAdLoaded(String error) {
                Log.d(tag, "splash onNoAdLoaded: " + error);
                if (listener != null) {
                    // Only the ad object is passed on for a failed load; the error text goes to
                    // the log alone.
                    listener.onNoAdError(splashAd);
                }
            }

            @Override
            public void onAdLoadTimeout() {
                Log.d(tag, "splash onAdLoadTimeout");
                if (listener != null) {
                    // A timeout is reported through its own callback rather than as onNoAdError.
                    listener.onAdLoadTimeout(splashAd);
                }
            }

            @Override
            public void onAdDismiss() {
                Log.d(tag, "splash onAdDismiss");
                if (listener != null) {
                    listener.onAdDismiss(splashAd);
                }
            }
        });
        // The listener is set before loading starts, so no callback can arrive without it.
        splashAd.loadAd();
    }

    /**
     * 插屏广告: loads the interstitial and shows it as soon as it is loaded.
     */
    public void showATInterstitialAd(String codeId, String position, final InterstitialListener listener) {
        Log.d(tag, "showATInterstitialAd: codeId=" + codeId + " position=" + position);
        final ATInterstitial interstitialAd = new ATInterstitial(context, codeId);
        interstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Log.d(tag, "interstitial loaded");
                // As with the splash, the ad is shown before listener.onAdLoaded runs.
                interstitialAd.show(activity);
                if (listener != null) {
                    listener.onAdLoaded(interstitialAd);
                }
            }

            @Override
            public void onInterstitialAdLoadFail(String error) {
                Log.d(tag, "interstitial load fail: " + error);
                if (listener != null) {
                    listener.onNoAdError(interstitialAd);
                }
            }

            @Override
            public void onInterstitialAdClose() {
                // Closing is only logged. InterstitialListener has no close method, so callers
                // learn only of a load or a failure.
                Log.d(tag, "interstitial closed");
            }
        });
        interstitialAd.load();
    }

    /**
     * Splash callbacks; each one receives the ad object that raised it.
     */
    public interface StartListener {
        void onAdLoaded(ATSplashAd splashAd);

        void onNoAdError(ATSplashAd splashAd);

        void onAdLoadTimeout(ATSplashAd splashAd);

        void onAdDismiss(ATSplashAd splashAd);
    }

    /**
     * Interstitial callbacks, covering only load and load failure.
     */
    public interface InterstitialListener {
        void onAdLoaded(ATInterstitial interstitial);

        void onNoAdError(ATInterstitial interstitial);
    }
}
