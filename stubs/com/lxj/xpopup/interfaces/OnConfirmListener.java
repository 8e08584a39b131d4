// Stand-in for XPopup OnConfirmListener (not the real library): called when the confirm button is pressed.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
