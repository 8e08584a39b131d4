/** Stand-in for the TopOn ad SDK (not the real SDK): interstitial ad callbacks. */
package com.anythink.interstitial.api;

public interface ATInterstitialListener {

    void onInterstitialAdLoaded();

    void onInterstitialAdLoadFail(String error);

    void onInterstitialAdClose();
}
