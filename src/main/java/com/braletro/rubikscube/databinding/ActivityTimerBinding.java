/*
 * Binds the activity_timer layout to a single nullable ITimerAdpter variable and exposes eight
 * views found by id, among them the startTimer container, three text views and a table row. The
 * setter is abstract, so a subclass decides how a new variable reaches the views; getView returns
 * the last value the subclass stored. The inflate and bind overloads that take no component pass
 * DataBindingUtil's default component to the overloads that take one.
 */
package com.braletro.rubikscube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braletro.rubikscube.R;
import com.braletro.rubikscube.adapter.method.ITimerAdpter;

@SuppressWarnings("unchecked")
public abstract class ActivityTimerBinding extends ViewDataBinding {
  /**
   * Of these public views, only startTimer gets a click listener from the binding; the others are
   * left for callers to update.
   */
  @NonNull
  public final LinearLayout hasStartShow;

  @NonNull
  public final View myTopbar;

  @NonNull
  public final LinearLayout noStartShow;

  @NonNull
  public final LinearLayout startTimer;

  @NonNull
  public final TableRow timeRow;

  @NonNull
  public final TextView tvAverageTime;

  @NonNull
  public final TextView tvFastTime;

  @NonNull
  public final TextView tvUseTime;

  /**
   * Clicks routed through the binding do nothing while this is null.
   */
  @Bindable
  protected ITimerAdpter mView;

  /**
   * Only stores the views; binding waits for the first executeBindings, and _localFieldCount tells
   * the base class how many observable fields the subclass tracks.
   */
  protected ActivityTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout hasStartShow, View myTopbar, LinearLayout noStartShow,
      LinearLayout startTimer, TableRow timeRow, TextView tvAverageTime, TextView tvFastTime,
      TextView tvUseTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hasStartShow = hasStartShow;
    this.myTopbar = myTopbar;
    this.noStartShow = noStartShow;
    this.startTimer = startTimer;
    this.timeRow = timeRow;
    this.tvAverageTime = tvAverageTime;
    this.tvFastTime = tvFastTime;
    this.tvUseTime = tvUseTime;
  }

  public abstract void setView(@Nullable ITimerAdpter view);

  @Nullable
  public ITimerAdpter getView() {
    return mView;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_timer, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTimerBinding>inflateInternal(inflater, R.layout.activity_timer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result anywhere.
   */
  @NonNull
  public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_timer, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTimerBinding>inflateInternal(inflater, R.layout.activity_timer, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_timer layout; the result is cast to this
   * type.
   */
  public static ActivityTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTimerBinding)bind(component, view, R.layout.activity_timer);
  }
}
