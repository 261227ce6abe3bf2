/*
 * Exposes the three views of fragment_unlock_manager_container plus one bindable variable of type
 * UnlockManagerContainerModel. The constructor sets the view fields once. The model lives in a
 * protected field: the concrete subclass writes it through the abstract setter, and the getter
 * reads it back. The static bind and inflate overloads call ViewDataBinding's bind or
 * inflateInternal with this layout id. They supply DataBindingUtil's default component when none
 * is passed, and cast the result to this type.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.TitleCommonView;
import com.cynonor.goodfm.viewmodels.UnlockManagerContainerModel;
import com.cynonor.shorts.ui.home.wallet.view.ExpenseTitleLayout;

public abstract class FragmentUnlockManagerContainerBinding extends ViewDataBinding {
  @NonNull
  public final ExpenseTitleLayout mExpenseTitleLayout;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final TitleCommonView title;

  /**
   * Null until set; the subclass writes it from the typed setter and from setVariable when the id
   * is BR.unlockManagerContainerModel.
   */
  @Bindable
  protected UnlockManagerContainerModel mUnlockManagerContainerModel;

  /**
   * The parent is built first, and then the three views are stored in final fields that never
   * change afterwards.
   */
  public FragmentUnlockManagerContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExpenseTitleLayout mExpenseTitleLayout, ViewPager mViewPager,
      TitleCommonView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mExpenseTitleLayout = mExpenseTitleLayout;
    this.mViewPager = mViewPager;
    this.title = title;
  }

  public static FragmentUnlockManagerContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUnlockManagerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same attach rule as LayoutInflater: true adds the tree to root, false only borrows root's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public UnlockManagerContainerModel getUnlockManagerContainerModel() {
    // Returns the last model set, which may be null; it is the same reference, not a copy.
    return mUnlockManagerContainerModel;
  }

  /**
   * Declared abstract so the concrete binding decides what storing the model involves.
   */
  public abstract void setUnlockManagerContainerModel(
      @Nullable UnlockManagerContainerModel unlockManagerContainerModel);

  @Deprecated
  public static FragmentUnlockManagerContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentUnlockManagerContainerBinding)bind(component, view, R.layout.fragment_unlock_manager_container);
  }

  @Deprecated
  @NonNull
  public static FragmentUnlockManagerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentUnlockManagerContainerBinding)inflateInternal(inflater, R.layout.fragment_unlock_manager_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUnlockManagerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; the caller adds the returned root to the hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnlockManagerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentUnlockManagerContainerBinding)inflateInternal(inflater, R.layout.fragment_unlock_manager_container, null, false, component);
  }
}
