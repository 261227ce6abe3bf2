/*
 * Holds typed references to the six views of the fragment_tag_search layout, so callers can reach
 * them without looking up ids. Every static bind and inflate overload ends in ViewDataBinding's
 * bind or inflateInternal with R.layout.fragment_tag_search. When no component is given,
 * DataBindingUtil's default component is used, and the result is cast to this type. The
 * constructor only stores views it is handed, already located in the tree by the concrete
 * subclass.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.TitleCommonView;
import com.cynonor.goodfm.view.common.StatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTagSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final LinearLayout tipFlowLayout;

  @NonNull
  public final TitleCommonView titleCommonView;

  /**
   * The parent receives the component, the root and how many observable local fields are tracked;
   * each view is then kept in a final field for the life of the binding.
   */
  public FragmentTagSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      HorizontalScrollView scrollView, StatusView statusView, LinearLayout tipFlowLayout,
      TitleCommonView titleCommonView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.statusView = statusView;
    this.tipFlowLayout = tipFlowLayout;
    this.titleCommonView = titleCommonView;
  }

  /**
   * Binds a view tree that is already inflated, using the default component through the
   * two-argument overload.
   */
  public static FragmentTagSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; when false, a non-null root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentTagSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTagSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding produced for this layout id being this type.
    return (FragmentTagSearchBinding)bind(component, view, R.layout.fragment_tag_search);
  }

  @Deprecated
  @NonNull
  public static FragmentTagSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentTagSearchBinding)inflateInternal(inflater, R.layout.fragment_tag_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentTagSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTagSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentTagSearchBinding)inflateInternal(inflater, R.layout.fragment_tag_search, null, false, component);
  }
}
