/*
 * Declares the binding for the fragment_language layout. It holds final references to four radio
 * buttons, the confirm text, the root constraint layout and the title view, plus a bindable
 * LanguageModel slot. Callers get an instance through the static inflate or bind methods, and
 * every one of them reaches ViewDataBinding with the fragment_language layout id. A concrete
 * subclass supplies setLanguageModel. The view fields are set once in the constructor, so the
 * model field is the only state that changes afterwards.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.TitleCommonView;
import com.cynonor.goodfm.viewmodels.LanguageModel;

public abstract class FragmentLanguageBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton btnEn;

  @NonNull
  public final RadioButton btnIn;

  @NonNull
  public final RadioButton btnJa;

  @NonNull
  public final RadioButton btnKo;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final TitleCommonView titleCommonView;

  @Bindable
  protected LanguageModel mLanguageModel;

  /**
   * Hands the binding component, root view and local field count to ViewDataBinding, then stores
   * each view. Subclasses must pass the views in this parameter order.
   */
  public FragmentLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton btnEn, RadioButton btnIn, RadioButton btnJa, RadioButton btnKo, TextView confirm,
      ConstraintLayout llRoot, TitleCommonView titleCommonView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEn = btnEn;
    this.btnIn = btnIn;
    this.btnJa = btnJa;
    this.btnKo = btnKo;
    this.confirm = confirm;
    this.llRoot = llRoot;
    this.titleCommonView = titleCommonView;
  }

  /**
   * The subclass decides what storing the model does; the annotation allows null.
   */
  public abstract void setLanguageModel(@Nullable LanguageModel languageModel);

  @Nullable
  public LanguageModel getLanguageModel() {
    // Returns the last model stored by the subclass, or null if none has been set.
    return mLanguageModel;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that delegates to the four-argument overload with DataBindingUtil's default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters, following normal LayoutInflater rules.
    return ViewDataBinding.<FragmentLanguageBinding>inflateInternal(inflater, R.layout.fragment_language, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, routing through the overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false leaves the new view detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentLanguageBinding>inflateInternal(inflater, R.layout.fragment_language, null, false, component);
  }

  public static FragmentLanguageBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from fragment_language, since the layout id is
    // passed to the base bind.
    return (FragmentLanguageBinding)bind(component, view, R.layout.fragment_language);
  }
}
