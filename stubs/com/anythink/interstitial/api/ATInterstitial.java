/** Stand-in for the TopOn ad SDK (not the real SDK): interstitial that "loads" at once and shows an AlertDialog. */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdSourceStatusListener;

public class ATInterstitial {

    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * This setter and setAdSourceStatusListener ignore their argument, unlike the TopOn SDK, which
     * keeps these listeners to report download and ad source events.
     */
    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    /** Posts onInterstitialAdLoaded (or onInterstitialAdLoadFail for an empty placement id) on the main looper. */
    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(placementId)) {
                    ready = false;
                    if (listener != null) {
                        listener.onInterstitialAdLoadFail("no fill: empty placement id");
                    }
                } else {
                    ready = true;
                    if (listener != null) {
                        listener.onInterstitialAdLoaded();
                    }
                }
            }
        });
    }

    /** Shows a dialog titled "广告"; its "关闭" button calls onInterstitialAdClose. */
    public void show(Activity activity) {
        if (!ready || activity == null || activity.isFinishing()) {
            return;
        }
        ready = false;
        new AlertDialog.Builder(activity)
                .setTitle("广告")
                .setMessage("广告")
                .setCancelable(false)
                .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onInterstitialAdClose();
                        }
                    }
                })
                .show();
    }
}
