/*
 * Connects three clickable views in the activity_timer layout to the ITimerAdpter variable: the
 * image in slot 1 calls toBack, startTimer calls doStartOrStop, and the text view in slot 3 calls
 * resetTimer. No view content depends on the variable, so executeBindings only attaches listeners
 * on a full rebind. A later setView only replaces the field that clicks read at click time. Dirty
 * bits are kept in mDirtyFlags under the object lock.
 */
package com.braletro.rubikscube.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braletro.rubikscube.R;

public class ActivityTimerBindingImpl extends ActivityTimerBinding implements com.braletro.rubikscube.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Seven views are found by id, into slots 4 to 10. Slots 0 to 3 come from binding tags,
        // which makes up the 11 slots the constructor allocates.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_topbar, 4);
        sViewsWithIds.put(R.id.no_start_show, 5);
        sViewsWithIds.put(R.id.has_start_show, 6);
        sViewsWithIds.put(R.id.tv_use_time, 7);
        sViewsWithIds.put(R.id.time_row, 8);
        sViewsWithIds.put(R.id.tv_fast_time, 9);
        sViewsWithIds.put(R.id.tv_average_time, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: hasStartShow is slot 6, noStartShow
        // slot 5, startTimer slot 2, and the text views are slots 10, 9 and 7.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TableRow) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // startTimer has a binding tag because it has a click binding, so that tag is cleared here
        // too.
        this.startTimer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.braletro.rubikscube.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.braletro.rubikscube.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.braletro.rubikscube.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit executeBindings tests, so this reset is what causes the
            // listeners to be attached.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted; any other id returns false. A value that is not an ITimerAdpter
        // throws ClassCastException from the cast.
        if (1 == variableId) {
            setView((com.braletro.rubikscube.adapter.method.ITimerAdpter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.braletro.rubikscube.adapter.method.ITimerAdpter View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings; it only keeps hasPendingBindings true
            // until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears under the lock, so bits set by a setter during this pass
        // remain for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braletro.rubikscube.adapter.method.ITimerAdpter view = mView;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a full rebind; the three listeners dispatch through this binding, so
            // changing the variable never requires attaching them again.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback3);
            this.startTimer.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        com.braletro.rubikscube.adapter.method.ITimerAdpter view = mView;



        // A null view turns each click into a no-op, and an id outside 1 to 3 matches no case.
        // Example: tapping startTimer arrives as id 2 and calls doStartOrStop.
        switch(sourceId) {
            case 1: {
                // view != null
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.toBack();
                }
                break;
            }
            case 2: {
                // view != null
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.doStartOrStop();
                }
                break;
            }
            case 3: {
                // view != null
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.resetTimer();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}
