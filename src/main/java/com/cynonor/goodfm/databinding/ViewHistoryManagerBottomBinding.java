/*
 * Holds typed references to the delete icon, delete row and delete label of the
 * view_history_manager_bottom layout, and offers static ways either to inflate that layout or to
 * attach to a view already inflated from it. The short inflate and bind overloads fetch
 * DataBindingUtil's default component and pass it to the component-taking overloads. Those hand
 * the fixed layout id to ViewDataBinding, which builds the concrete subclass that fills these
 * fields.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public abstract class ViewHistoryManagerBottomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout reDelete;

  @NonNull
  public final TextView tvDelete;

  /**
   * The subclass passes the views already cast, in the order ivDelete, reDelete, tvDelete, so this
   * order must match any subclass that calls it.
   */
  public ViewHistoryManagerBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, LinearLayout reDelete, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.reDelete = reDelete;
    this.tvDelete = tvDelete;
  }

  @NonNull
  public static ViewHistoryManagerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHistoryManagerBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHistoryManagerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so the layout id here must stay the one whose views these
    // fields describe; attachToRoot only has an effect when root is non-null.
    return ViewDataBinding.<ViewHistoryManagerBottomBinding>inflateInternal(inflater, R.layout.view_history_manager_bottom, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewHistoryManagerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<ViewHistoryManagerBottomBinding>inflateInternal(inflater, R.layout.view_history_manager_bottom, null, false, component);
  }

  public static ViewHistoryManagerBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHistoryManagerBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a view_history_manager_bottom layout, which is why the
    // layout id is passed alongside it.
    return (ViewHistoryManagerBottomBinding)bind(component, view, R.layout.view_history_manager_bottom);
  }
}
