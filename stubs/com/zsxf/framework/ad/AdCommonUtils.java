/** Stand-in for the maker's ad dispatcher (not the real SDK): shows a "广告" placeholder and reports one outcome, no network. */
package com.zsxf.framework.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Outcomes (each reported at most once, on the main thread, only to a non-null listener):
 * splash with a container: close("0") on a tap on the placeholder or after SPLASH_MILLIS;
 * other types with a container (banner): success("0");
 * "inscreen" without a container: a dialog "广告", close("0") when "关闭" is pressed;
 * anything else (no bean, no container, no usable activity): fail("-1").
 * The placeholder stays in the container; the caller clears it.
 */
public class AdCommonUtils {

    public static final long SPLASH_MILLIS = 3000;

    public static void sendAdRequest(ReqAdParamBean bean, Context context, Activity activity,
                                     ViewGroup container, AdCallBackListener listener) {
        sendAdRequest(bean, context, activity, container, listener, false);
    }

    public static void sendAdRequest(ReqAdParamBean bean, Context context, Activity activity,
                                     ViewGroup container, final AdCallBackListener listener, boolean flag) {
        final Handler handler = new Handler(Looper.getMainLooper());
        final boolean[] done = new boolean[1];
        String adType = bean == null ? null : bean.getAdType();

        if (bean != null && container != null) {
            boolean splash = "splash".equalsIgnoreCase(adType);
            TextView view = new TextView(container.getContext());
            view.setText("广告");
            view.setTextColor(Color.WHITE);
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(Color.parseColor("#607D8B"));
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    splash ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
            if (splash) {
                final Runnable close = new Runnable() {
                    @Override
                    public void run() {
                        if (!done[0]) {
                            done[0] = true;
                            if (listener != null) {
                                listener.close("0");
                            }
                        }
                    }
                };
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.removeCallbacks(close);
                        close.run();
                    }
                });
                handler.postDelayed(close, SPLASH_MILLIS);
            } else {
                post(handler, listener, true);
            }
            return;
        }

        if (bean != null && "inscreen".equalsIgnoreCase(adType) && activity != null && !activity.isFinishing()) {
            new AlertDialog.Builder(activity)
                    .setTitle("广告")
                    .setMessage("广告")
                    .setCancelable(false)
                    .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (listener != null) {
                                listener.close("0");
                            }
                        }
                    })
                    .show();
            return;
        }

        post(handler, listener, false);
    }

    private static void post(Handler handler, final AdCallBackListener listener, final boolean success) {
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    listener.success("0");
                } else {
                    listener.fail("-1");
                }
            }
        });
    }
}
