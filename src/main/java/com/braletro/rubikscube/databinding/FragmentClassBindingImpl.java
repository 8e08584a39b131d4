/*
 * Holds the class screen's views and routes taps on its three level images to the IClassAdpter
 * handler given through setView. The constructor maps six views into an array, passes slots 1 to 4
 * and 5 to the superclass, and makes three click listeners numbered 1, 2 and 3. invalidateAll then
 * sets bit 0x2, so the first executeBindings attaches those listeners. setView stores the handler
 * and sets bit 0x1, but the handler is only read when a click arrives in _internalCallbackOnClick,
 * so swapping it takes effect at once. mDirtyFlags is always read and written under
 * synchronized(this).
 */
package com.braletro.rubikscube.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braletro.rubikscube.R;

/**
 * Binds fragment_class. The 3x3 entry in slot 1 plays its course category; the 4x4 and 5x5
 * entries in slots 2 and 3 play their collections.
 */
public class FragmentClassBindingImpl extends FragmentClassBinding implements com.braletro.rubikscube.generated.callback.OnClickListener.Listener {

    /**
     * Ids sent to the handler: "333" goes to toPlay for the 3x3 image, and "444" and "555" go to
     * toPlayCollection for the 4x4 and 5x5 images.
     */
    public static final String THREE_LEVEL_CATEGORY = "333";
    public static final String FOUR_LEVEL_VIDEO = "444";
    public static final String FIVE_LEVEL_VIDEO = "555";

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids only take slots 4 and 5, after the bound views in slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_topbar, 4);
        sViewsWithIds.put(R.id.rv_class_list, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the number of view slots: the root and three images in slots 0 to 3, and the top
        // bar and list in slots 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order 3, 2, 4, 5, 1, which must match the superclass's
        // parameter order. Otherwise the fields named below would hold the wrong views and get the
        // wrong callbacks.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.threeLevel.setTag(null);
        this.fourLevel.setTag(null);
        this.fiveLevel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.braletro.rubikscube.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.braletro.rubikscube.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.braletro.rubikscube.generated.callback.OnClickListener(this, 3);
        // Without this call no bit 0x2 would be set, and the images would never get their
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops a pending 0x1, which executeBindings never acts
            // on anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the starting value -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the handler variable. Any other id is refused with false, so a caller can tell
        // that the variable does not belong to this layout.
        if (1 == variableId) {
            setView((com.braletro.rubikscube.adapter.method.IClassAdpter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.braletro.rubikscube.adapter.method.IClassAdpter View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x1 only marks the change. executeBindings attaches nothing for it, because the
            // handler is looked up at click time.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same property id 1 that setVariable maps to setView.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setView during binding leaves
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // The listeners are attached whenever invalidateAll has run, which the constructor
            // always does.
            this.threeLevel.setOnClickListener(mCallback1);
            this.fourLevel.setOnClickListener(mCallback2);
            this.fiveLevel.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The field is read once, so the null check and the call below use the same handler.
        com.braletro.rubikscube.adapter.method.IClassAdpter view = mView;
        // Each click does nothing while the handler is null.
        if (view == null) {
            return;
        }
        switch(sourceId) {
            case 1:
                // For example, tapping slot 1 calls toPlay("333"), and tapping slot 3 calls
                // toPlayCollection("555").
                view.toPlay(THREE_LEVEL_CATEGORY);
                break;
            case 2:
                view.toPlayCollection(FOUR_LEVEL_VIDEO);
                break;
            case 3:
                view.toPlayCollection(FIVE_LEVEL_VIDEO);
                break;
        }
    }
}
