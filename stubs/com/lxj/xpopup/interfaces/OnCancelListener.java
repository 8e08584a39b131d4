// Stand-in for XPopup OnCancelListener (not the real library): called when the cancel button is pressed.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
