/** Stand-in for the DKPlayer video player (not the real library): keeps the URL and a play state, plays nothing. */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;

public class VideoView extends FrameLayout {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    private String url;
    private int state = STATE_IDLE;
    private StandardVideoController controller;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEnableAudioFocus(boolean enable) {
    }

    /** Replaces the previous controller as this view's child. */
    public void setVideoController(StandardVideoController newController) {
        if (controller != null) {
            removeView(controller);
        }
        controller = newController;
        if (newController != null) {
            if (newController.getParent() instanceof ViewGroup) {
                ((ViewGroup) newController.getParent()).removeView(newController);
            }
            addView(newController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** Playing when a URL is set; without one nothing changes. */
    public void start() {
        if (!TextUtils.isEmpty(url)) {
            state = STATE_PLAYING;
        }
    }

    public void pause() {
        if (state == STATE_PLAYING) {
            state = STATE_PAUSED;
        }
    }

    /** Back to idle; the URL is kept. */
    public void release() {
        state = STATE_IDLE;
    }

    public int getCurrentPlayState() {
        return state;
    }
}
