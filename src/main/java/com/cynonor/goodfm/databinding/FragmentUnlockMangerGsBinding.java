/*
 * Gives typed access to the four views of fragment_unlock_manger_gs, one of them an
 * NRRecyclerView, plus one bindable GSUnlockMangerViewModel. The views are fixed by the
 * constructor. The model sits in a protected field that the concrete subclass fills through
 * setMangerViewModel and that getMangerViewModel returns. Each static bind or inflate overload
 * resolves to ViewDataBinding's bind or inflateInternal for this layout id, using
 * DataBindingUtil's default component when none is passed, and casts the result to this type.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.common.NRRecyclerView;
import com.cynonor.goodfm.view.common.StatusView;
import com.cynonor.shorts.viewmodels.GSUnlockMangerViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentUnlockMangerGsBinding extends ViewDataBinding {
  @NonNull
  public final NRRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final TextView tvNotice;

  /**
   * Null until the subclass's setter or setVariable with BR.mangerViewModel stores a model.
   */
  @Bindable
  protected GSUnlockMangerViewModel mMangerViewModel;

  /**
   * Stores the four views after the parent constructor runs; none of the fields can be reassigned
   * later.
   */
  public FragmentUnlockMangerGsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NRRecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      StatusView statusView, TextView tvNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.tvNotice = tvNotice;
  }

  public static FragmentUnlockMangerGsBinding bind(@NonNull View view) {
    // Uses the default component; the view must already be inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUnlockMangerGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses a non-null root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public GSUnlockMangerViewModel getMangerViewModel() {
    // May return null; hands back the stored reference itself.
    return mMangerViewModel;
  }

  /**
   * The concrete binding supplies what assignment does.
   */
  public abstract void setMangerViewModel(@Nullable GSUnlockMangerViewModel mangerViewModel);

  @Deprecated
  public static FragmentUnlockMangerGsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentUnlockMangerGsBinding)bind(component, view, R.layout.fragment_unlock_manger_gs);
  }

  @Deprecated
  @NonNull
  public static FragmentUnlockMangerGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentUnlockMangerGsBinding)inflateInternal(inflater, R.layout.fragment_unlock_manger_gs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUnlockMangerGsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnlockMangerGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentUnlockMangerGsBinding)inflateInternal(inflater, R.layout.fragment_unlock_manger_gs, null, false, component);
  }
}
