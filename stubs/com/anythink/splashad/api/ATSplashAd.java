/** Stand-in for the TopOn ad SDK (not the real SDK): splash ad that "loads" at once and shows a placeholder view. */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdSourceStatusListener;

public class ATSplashAd {

    private final String placementId;
    private ATSplashAdListener listener;
    private boolean ready;
    private boolean dismissed;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdListener(ATSplashAdListener listener) {
        this.listener = listener;
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    /** Posts onAdLoaded (or onNoAdLoaded for an empty placement id) on the main looper. */
    public void loadAd() {
        // The load makes no ad request: the result is posted on the main looper right away. Any
        // non-empty placement id succeeds and onAdLoadTimeout is never called, unlike the TopOn
        // SDK, which fetches an ad from its networks.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(placementId)) {
                    ready = false;
                    if (listener != null) {
                        listener.onNoAdLoaded("no fill: empty placement id");
                    }
                } else {
                    ready = true;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
            }
        });
    }

    /**
     * Adds a full-size "广告" placeholder to the container. A tap on it, or the end of a 5 s
     * countdown, calls onAdDismiss once.
     */
    public void show(Activity activity, ViewGroup container) {
        if (!ready || container == null) {
            return;
        }
        ready = false;
        dismissed = false;
        TextView view = new TextView(container.getContext());
        view.setText("广告");
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.parseColor("#3F51B5"));
        final Runnable dismiss = new Runnable() {
            @Override
            public void run() {
                if (dismissed) {
                    return;
                }
                dismissed = true;
                if (listener != null) {
                    listener.onAdDismiss();
                }
            }
        };
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss.run();
            }
        });
        new Handler(Looper.getMainLooper()).postDelayed(dismiss, 5000);
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
