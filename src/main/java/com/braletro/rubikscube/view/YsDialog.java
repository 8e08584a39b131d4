/*
 * Asks for privacy consent on the first start. If appFirstStart is already false, success runs at
 * once. Otherwise a dialog that can't be cancelled offers agree, which stores false and then calls
 * success, or refuse, which calls error and leaves the flag so the dialog shows again on the next
 * start.
 */
package com.braletro.rubikscube.view;

import android.app.Activity;
import android.app.AlertDialog;

import com.blankj.utilcode.util.SPUtils;
import com.braletro.rubikscube.constants.Constants;

/**
 * The privacy-consent dialog on the first start. Once agreed, later starts go straight on.
 */
public class YsDialog {

    public interface YsDialogListener {
        void success();

        void error();
    }

    public static void showYsDialog(Activity activity, YsDialogListener listener) {
        // The default true means that no stored value counts as a first start.
        if (!SPUtils.getInstance().getBoolean(Constants.appFirstStart, true)) {
            listener.success();
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("欢迎使用魔方教学！在使用前，请阅读并同意《用户协议》和《隐私政策》。我们会按照政策收集设备信息，用于账号、课程和服务的提供。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    SPUtils.getInstance().put(Constants.appFirstStart, false);
                    listener.success();
                })
                .setNegativeButton("不同意", (dialog, which) -> listener.error())
                .show();
    }
}
