/*
 * Concrete binding for fragment_language. A static table maps six view ids to slots of a bindings
 * array, and the constructor resolves those slots into the parent's view fields. One long of dirty
 * flags tracks whether a rebind is pending: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it. setLanguageModel only stores the model and leaves the flags alone, so
 * no view is updated from the model here.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.TitleCommonView;
import com.cynonor.goodfm.viewmodels.LanguageModel;

public class FragmentLanguageBindingImpl extends FragmentLanguageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots start at 1 because slot 0 is the root, so mapBindings below needs 7 slots: the root
    // plus these six ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleCommonView, 1);
    sViewsWithIds.put(R.id.btn_en, 2);
    sViewsWithIds.put(R.id.btn_in, 3);
    sViewsWithIds.put(R.id.btn_ko, 4);
    sViewsWithIds.put(R.id.btn_ja, 5);
    sViewsWithIds.put(R.id.confirm, 6);
  }

  public FragmentLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the hierarchy under root and places each view with a listed id into its
    // slot of a 7-element array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The table puts btn_ko in slot 4 and btn_ja in slot 5, so slot 5 goes to btnJa and slot 4 to
    // btnKo. Any change to the table must keep these casts matched. The 0 means no observable
    // local fields are tracked.
    super(bindingComponent, root, 0
        , (RadioButton) bindings[2]
        , (RadioButton) bindings[3]
        , (RadioButton) bindings[5]
        , (RadioButton) bindings[4]
        , (TextView) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (TitleCommonView) bindings[1]
        );
    // Clears the root layout's tag, and setRootTag then ties this binding to root.
    this.llRoot.setTag(null);
    setRootTag(root);
    // Called after all views are stored, so the first scheduled rebind sees every field set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any earlier bits with 0x2 rather than adding to them. The value is nonzero, so
        // hasPendingBindings reports true until executeBindings runs.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads under the same lock as the writers, so a concurrent invalidateAll or executeBindings
      // can't be half seen.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id BR.languageModel is accepted. Any other id returns false and leaves the
    // model untouched.
    if (BR.languageModel == variableId) {
      setLanguageModel((LanguageModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setLanguageModel(@Nullable LanguageModel languageModel) {
    // Only stores the model. It neither marks a flag nor requests a rebind.
    this.mLanguageModel = languageModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered because the local field count is 0. Returning false
    // tells the base class there is nothing to rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting the flags to zero is the whole rebind, so hasPendingBindings returns false
      // afterwards.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
