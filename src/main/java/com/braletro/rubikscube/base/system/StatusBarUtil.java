/*
 * Static helpers that the screens here call from onCreate in the same order: white navigation bar,
 * then a status bar colour, then padding the top bar. setStatusBar picks dark or light icons from
 * the colour's brightness. setMyBarHeight reads the status bar height from the platform's
 * dimension resource. transparencyBar instead lays content out under a transparent bar.
 */
package com.braletro.rubikscube.base.system;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status bar and navigation bar styling shared by the screens.
 */
public class StatusBarUtil {

    /**
     * Lets the content draw under a transparent status bar.
     */
    public static void transparencyBar(Activity activity) {
        Window window = activity.getWindow();
        // A translucent status bar draws its own scrim; clearing that flag lets setStatusBarColor
        // take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Lays content out behind the status bar without hiding it; STABLE keeps the insets fixed.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setNavbarColor(Activity activity) {
        activity.getWindow().setNavigationBarColor(Color.WHITE);
    }

    /**
     * Colours the status bar; a light colour gets dark status bar icons.
     */
    public static void setStatusBar(Activity activity, int colorRes) {
        int color = ContextCompat.getColor(activity, colorRes);
        Window window = activity.getWindow();
        // Needed for the window to draw the colour set just below.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        // Starts from the current flags so that other system UI flags survive.
        int flags = decor.getSystemUiVisibility();
        // White has luminance 1.0, above 0.5, so its icons turn dark; a fully transparent colour
        // always gets light icons.
        if (Color.alpha(color) > 0 && Color.luminance(color) > 0.5f) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Pads a top bar by the status bar's height, so its content sits below the bar.
     */
    public static void setMyBarHeight(View bar, Context context) {
        if (bar == null) {
            return;
        }
        int statusHeight = 0;
        // 0 when the platform has no such resource, and the bar then keeps its size.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            statusHeight = context.getResources().getDimensionPixelSize(resId);
        }
        ViewGroup.LayoutParams params = bar.getLayoutParams();
        // Only a fixed height grows; wrap_content and match_parent are negative and are left
        // alone. A 48 px bar with a 24 px status bar becomes 72 px, with 24 px more top padding.
        if (params != null && params.height > 0) {
            params.height += statusHeight;
            bar.setLayoutParams(params);
        }
        // Added to the existing padding, so the bar is padded again on each call; call it once per
        // bar.
        bar.setPadding(bar.getPaddingLeft(), bar.getPaddingTop() + statusHeight, bar.getPaddingRight(), bar.getPaddingBottom());
    }
}
