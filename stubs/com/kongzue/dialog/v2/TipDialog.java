// Stand-in for kongzue DialogV2 TipDialog (not the real library): an android.app.AlertDialog with the message that closes itself (1.5 s if howLong is 0, else 3.5 s).
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TipDialog {

    public static TipDialog show(Context context, String msg, int howLong, int type) {
        final AlertDialog dialog = new AlertDialog.Builder(context).setMessage(msg).create();
        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, howLong == 0 ? 1500 : 3500);
        return new TipDialog();
    }
}
