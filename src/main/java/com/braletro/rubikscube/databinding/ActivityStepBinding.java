/*
 * Binds the activity_step layout to two variables: an IStepAdpter whose toPlay method the screen's
 * rows call, and a nullable Boolean VIP flag. This abstract class exposes the back arrow and top
 * bar views and getters for both variables. Its setters are abstract, so a subclass decides how
 * each change reaches the views. The inflate and bind overloads that take no component pass
 * DataBindingUtil's default component to the overloads that take one.
 */
package com.braletro.rubikscube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braletro.rubikscube.R;
import com.braletro.rubikscube.adapter.method.IStepAdpter;

@SuppressWarnings("unchecked")
public abstract class ActivityStepBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View myTopbar;

  /**
   * Row clicks call this listener; while it is null those clicks do nothing.
   */
  @Bindable
  protected IStepAdpter mView;

  /**
   * Boxed and nullable; when the views are updated, a null value is read as false.
   */
  @Bindable
  protected Boolean mVipFlag;

  /**
   * Only stores the two id-mapped views; nothing is bound to them until the first executeBindings.
   */
  protected ActivityStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, View myTopbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.myTopbar = myTopbar;
  }

  public abstract void setView(@Nullable IStepAdpter view);

  @Nullable
  public IStepAdpter getView() {
    return mView;
  }

  public abstract void setVipFlag(@Nullable Boolean vipFlag);

  @Nullable
  public Boolean getVipFlag() {
    return mVipFlag;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_step, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStepBinding>inflateInternal(inflater, R.layout.activity_step, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result anywhere.
   */
  @NonNull
  public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_step, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStepBinding>inflateInternal(inflater, R.layout.activity_step, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_step layout; the result is cast to this
   * type.
   */
  public static ActivityStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStepBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStepBinding)bind(component, view, R.layout.activity_step);
  }
}
