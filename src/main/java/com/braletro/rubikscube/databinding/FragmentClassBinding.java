/*
 * Binds the fragment_class layout to a single nullable IClassAdpter variable and exposes five
 * views found by id: three images, the top bar and a RecyclerView. The setter is abstract, so a
 * subclass decides how a new variable reaches the views; getView returns the last value that
 * subclass stored. The inflate and bind overloads that take no component pass DataBindingUtil's
 * default component to the overloads that take one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.braletro.rubikscube.R;
import com.braletro.rubikscube.adapter.method.IClassAdpter;

@SuppressWarnings("unchecked")
public abstract class FragmentClassBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fiveLevel;

  @NonNull
  public final ImageView fourLevel;

  @NonNull
  public final View myTopbar;

  /**
   * Nothing in this class configures the RecyclerView; it is only received from the constructor
   * and exposed.
   */
  @NonNull
  public final RecyclerView rvClassList;

  @NonNull
  public final ImageView threeLevel;

  /**
   * Read by getView and written by the subclass's setView; it may be null.
   */
  @Bindable
  protected IClassAdpter mView;

  /**
   * Only stores the views; _localFieldCount tells the base class how many observable fields the
   * subclass tracks.
   */
  protected FragmentClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fiveLevel, ImageView fourLevel, View myTopbar, RecyclerView rvClassList,
      ImageView threeLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fiveLevel = fiveLevel;
    this.fourLevel = fourLevel;
    this.myTopbar = myTopbar;
    this.rvClassList = rvClassList;
    this.threeLevel = threeLevel;
  }

  public abstract void setView(@Nullable IClassAdpter view);

  @Nullable
  public IClassAdpter getView() {
    return mView;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_class, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClassBinding>inflateInternal(inflater, R.layout.fragment_class, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result anywhere.
   */
  @NonNull
  public static FragmentClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_class, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentClassBinding>inflateInternal(inflater, R.layout.fragment_class, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_class layout; the result is cast to this
   * type.
   */
  public static FragmentClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentClassBinding)bind(component, view, R.layout.fragment_class);
  }
}
