// Stand-in for leefeng PromptDialog (not the real library): one android.app.AlertDialog at a time with the text; success/error close after 1.5 s.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

public class PromptDialog {

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AlertDialog current;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public PromptDialog setViewAnimDuration(long duration) {
        return this;
    }

    public void showSuccess(String msg) {
        show(msg);
    }

    public void showError(String msg) {
        show(msg);
    }

    public void dismiss() {
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
        current = null;
    }

    /** Shows msg, and closes it after 1.5 s unless another message has replaced it. */
    private void show(String msg) {
        dismiss();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        final AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(msg).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        current = dialog;
        handler.postDelayed(() -> {
            if (current == dialog) {
                dismiss();
            }
        }, 1500);
    }
}
