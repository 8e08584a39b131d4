/*
 * Wires the activity_step layout to its two variables: each of eight row containers calls
 * IStepAdpter.toPlay with its own index when clicked, and eight image views are hidden when the
 * VIP flag is true and shown otherwise. Setters set a dirty bit under the object lock and request
 * a rebind. executeBindings later takes a snapshot of those bits, clears them and updates only the
 * views whose inputs changed. Click listeners are attached on the full invalidation that the
 * constructor triggers, and they read the current view variable at click time.
 */
package com.braletro.rubikscube.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braletro.rubikscube.R;

public class ActivityStepBindingImpl extends ActivityStepBinding implements com.braletro.rubikscube.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Only the top bar and the back arrow are found by id, into
        // binding slots 17 and 18; slots 0 to 16 are found through the layout's binding tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_topbar, 17);
        sViewsWithIds.put(R.id.iv_back, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Odd slots 1 to 15 are the clickable row containers; even slots 2 to 16 are the images whose
     * visibility follows the VIP flag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Each listener carries a source id from 1 to 8, and _internalCallbackOnClick switches on that
     * id. The field numbers do not match the ids; for example, mCallback4 carries id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Allocates 19 binding slots, one for each tagged view plus the two id-mapped views, and fills
     * them from the inflated root.
     */
    public ActivityStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing zero local fields means no observable fields are registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (android.view.View) bindings[17]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root view so DataBindingUtil can find this binding from it.
        setRootTag(root);
        // listeners
        mCallback10 = new com.braletro.rubikscube.generated.callback.OnClickListener(this, 7);
        // Each source id is the row's toPlay index plus one. For example, id 1 goes to mboundView1
        // and plays 0, and id 8 goes to mboundView15 and plays 7.
        mCallback11 = new com.braletro.rubikscube.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.braletro.rubikscube.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.braletro.rubikscube.generated.callback.OnClickListener(this, 4);
        mCallback8 = new com.braletro.rubikscube.generated.callback.OnClickListener(this, 5);
        mCallback5 = new com.braletro.rubikscube.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.braletro.rubikscube.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.braletro.rubikscube.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings attaches the listeners and
        // applies visibility. With the VIP flag still null, the images are shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR replaces the initial -1 and any pending bits with only the
            // full-rebind bit. That bit alone still drives every update in executeBindings,
            // because both checks test it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit, means executeBindings has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 2 select view and vipFlag. Any other id returns false, which tells the caller
        // the variable is not part of this layout. A value of the wrong type throws
        // ClassCastException from the cast.
        if (1 == variableId) {
            setView((com.braletro.rubikscube.adapter.method.IStepAdpter) variable);
        }
        else if (2 == variableId) {
            setVipFlag((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.braletro.rubikscube.adapter.method.IStepAdpter View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, because clicks read mView directly; the
            // bit only keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setVipFlag(@Nullable Boolean VipFlag) {
        this.mVipFlag = VipFlag;
        synchronized(this) {
            // Bit 0x2 is inside the 0x6 mask, so the next pass recomputes image visibility without
            // attaching the listeners again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears under the lock. A setter called while views are being
        // updated then sets new bits for the following pass instead of losing its change.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braletro.rubikscube.adapter.method.IStepAdpter view = mView;
        int viewGONEViewVISIBLE = 0;
        boolean jAVADataBindingTrigger_vipFlagBoolean0 = false;
        java.lang.Boolean vipFlag = mVipFlag;
        boolean androidxDatabindingViewDataBindingSafeUnboxVipFlag = false;

        // Runs when vipFlag changed or on a full rebind. safeUnbox turns a null Boolean into
        // false, so true gives View.GONE, while false or null gives View.VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(vipFlag)
                    androidxDatabindingViewDataBindingSafeUnboxVipFlag = androidx.databinding.ViewDataBinding.safeUnbox(vipFlag);
                if((dirtyFlags & 0x6L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVipFlag) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vipFlag) ? View.GONE : View.VISIBLE
                    jAVADataBindingTrigger_vipFlagBoolean0 = androidxDatabindingViewDataBindingSafeUnboxVipFlag;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vipFlag) ? View.GONE : View.VISIBLE
                    viewGONEViewVISIBLE = ((jAVADataBindingTrigger_vipFlagBoolean0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on a full rebind. A later setView needs no new
            // attachment, because these listeners dispatch through this binding.
            this.mboundView1.setOnClickListener(mCallback4);
            this.mboundView11.setOnClickListener(mCallback9);
            this.mboundView13.setOnClickListener(mCallback10);
            this.mboundView15.setOnClickListener(mCallback11);
            this.mboundView3.setOnClickListener(mCallback5);
            this.mboundView5.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
            this.mboundView9.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All eight images share one visibility value.
            this.mboundView10.setVisibility(viewGONEViewVISIBLE);
            this.mboundView12.setVisibility(viewGONEViewVISIBLE);
            this.mboundView14.setVisibility(viewGONEViewVISIBLE);
            this.mboundView16.setVisibility(viewGONEViewVISIBLE);
            this.mboundView2.setVisibility(viewGONEViewVISIBLE);
            this.mboundView4.setVisibility(viewGONEViewVISIBLE);
            this.mboundView6.setVisibility(viewGONEViewVISIBLE);
            this.mboundView8.setVisibility(viewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view
        com.braletro.rubikscube.adapter.method.IStepAdpter view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;



        // Each case checks the local copy of view for null, so a click before setView, or after it
        // is set to null, does nothing. An id outside 1 to 8 matches no case. Example: a click on
        // mboundView9 arrives as source id 5 and calls toPlay(4).
        switch(sourceId) {
            case 1: {
                // view != null
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.toPlay(0);
                }
                break;
            }
            case 2: {
                // view != null
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.toPlay(1);
                }
                break;
            }
            case 3: {
                // view != null
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.toPlay(2);
                }
                break;
            }
            case 4: {
                // view != null
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.toPlay(3);
                }
                break;
            }
            case 5: {
                // view != null
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.toPlay(4);
                }
                break;
            }
            case 6: {
                // view != null
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.toPlay(5);
                }
                break;
            }
            case 7: {
                // view != null
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.toPlay(6);
                }
                break;
            }
            case 8: {
                // view != null
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.toPlay(7);
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): vipFlag
        flag 2 (0x4L): null
        flag 3 (0x8L): vipFlag ? View.GONE : View.VISIBLE
        flag 4 (0x10L): vipFlag ? View.GONE : View.VISIBLE
    flag mapping end*/
}
