/** Stand-in for the TopOn ad SDK (not the real SDK): splash ad callbacks (onAdLoadTimeout is never called). */
package com.anythink.splashad.api;

public interface ATSplashAdListener {

    void onAdLoaded();

    void onNoAdLoaded(String error);

    void onAdLoadTimeout();

    void onAdDismiss();
}
