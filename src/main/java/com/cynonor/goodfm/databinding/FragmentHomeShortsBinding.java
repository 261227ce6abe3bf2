/*
 * Holds the two views of the fragment_home_shorts layout, the root ConstraintLayout and a
 * GSScrollableViewPager, along with a bindable shorts view model. Static inflate and bind methods
 * pass R.layout.fragment_home_shorts to the data binding library, which supplies a concrete
 * subclass such as FragmentHomeShortsBindingImpl. The model field stays null until
 * setShortsViewModel stores one.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.viewmodels.HomeShortsViewModel;
import com.cynonor.shorts.foru.widget.GSScrollableViewPager;

public abstract class FragmentHomeShortsBinding extends ViewDataBinding {
  /**
   * Only the subclass setter writes this field; getShortsViewModel returns it as-is.
   */
  @Bindable
  protected HomeShortsViewModel mShortsViewModel;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final GSScrollableViewPager viewPager;

  /**
   * Views arrive already cast from the subclass's mapped array: contentLayout is the root and
   * viewPager is the single id'd child.
   */
  public FragmentHomeShortsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, GSScrollableViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.viewPager = viewPager;
  }

  public abstract void setShortsViewModel(@Nullable HomeShortsViewModel shortsViewModel);

  @Nullable
  public HomeShortsViewModel getShortsViewModel() {
    return mShortsViewModel;
  }

  @NonNull
  public static FragmentHomeShortsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app installed one; root supplies layout params even
    // when the view is not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeShortsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeShortsBinding>inflateInternal(inflater, R.layout.fragment_home_shorts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeShortsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params are applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeShortsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeShortsBinding>inflateInternal(inflater, R.layout.fragment_home_shorts, null, false, component);
  }

  public static FragmentHomeShortsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_home_shorts, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeShortsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeShortsBinding)bind(component, view, R.layout.fragment_home_shorts);
  }
}
