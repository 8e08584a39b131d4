/*
 * Passes a view click to a shared Listener together with the source id fixed at construction, so
 * one listener can tell which bound view was clicked.
 */
package com.braletro.rubikscube.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    
    public OnClickListener(Listener uListener, int sourceId) {
        mListener = uListener;
        mSourceId = sourceId;
    }
    
    @Override
    public void onClick(android.view.View v) {
        mListener._internalCallbackOnClick(mSourceId, v);
    }
    
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View v);
    }
}
