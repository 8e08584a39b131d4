// Stand-in for XPopup BasePopupView (not the real library): wraps one android.app.Dialog made by createDialog().
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;

/**
 * Not a View here, unlike XPopup's BasePopupView, which extends FrameLayout.
 */
public abstract class BasePopupView {

    protected final Context context;
    protected Dialog dialog;

    protected BasePopupView(Context context) {
        this.context = context;
    }

    protected abstract Dialog createDialog();

    public BasePopupView show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
