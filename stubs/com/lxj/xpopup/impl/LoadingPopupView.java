// Stand-in for XPopup LoadingPopupView (not the real library): android.app.AlertDialog holding a ProgressBar.
package com.lxj.xpopup.impl;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.BasePopupView;

public class LoadingPopupView extends BasePopupView {

    public LoadingPopupView(Context context) {
        super(context);
    }

    @Override
    protected Dialog createDialog() {
        // Shows only a spinner, while XPopup's loading popup can also show a title.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(new ProgressBar(context)).create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
