/*
 * Implements the recommend-book card binding: it maps the layout's views into a 15-slot array,
 * casts each slot into a parent field, and on each rebind copies the model's title and its
 * extendObj button text into tvTitle and tvButton. A 64-bit dirty mask is shared by setModel,
 * invalidateAll and executeBindings. The setters set bits under the object lock and request a
 * rebind, and executeBindings reads and clears the mask before applying the texts. The other
 * mapped views are held but get no values here.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class ViewItemStationLetterRecommendBookBindingImpl extends ViewItemStationLetterRecommendBookBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to binding array slots 3 to 14; slots 0, 1 and 2 are absent because those views
   * are found by their binding tags instead.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvPublishTime, 3);
    sViewsWithIds.put(R.id.clCard, 4);
    sViewsWithIds.put(R.id.letterDot, 5);
    sViewsWithIds.put(R.id.ivExpand, 6);
    sViewsWithIds.put(R.id.clTopBookInfo, 7);
    sViewsWithIds.put(R.id.ivCover, 8);
    sViewsWithIds.put(R.id.tvBookName, 9);
    sViewsWithIds.put(R.id.ratingBar, 10);
    sViewsWithIds.put(R.id.tvTagNameOrRateValue, 11);
    sViewsWithIds.put(R.id.vDividerLine, 12);
    sViewsWithIds.put(R.id.tvPlayTimes, 13);
    sViewsWithIds.put(R.id.line, 14);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * 15 is the array size, one slot for each mapped view at indexes 0 to 14.
   */
  public ViewItemStationLetterRecommendBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ViewItemStationLetterRecommendBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local observable fields, so onFieldChange has nothing to watch; slot order must
    // match the parent's parameter order, for example slot 2 feeds tvButton and slot 1 feeds
    // tvTitle.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (com.cynonor.goodfm.view.common.RoundRectImageView) bindings[8]
        , (android.widget.ImageView) bindings[6]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[14]
        , (androidx.appcompat.widget.AppCompatRatingBar) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[12]
        );
    // Slot 0 is the layout root, kept here because the parent has no field for it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root, tvButton and tvTitle were found through their binding tags, so those tags are
    // cleared once mapping is done.
    this.mboundView0.setTag(null);
    this.tvButton.setTag(null);
    this.tvTitle.setTag(null);
    // Stores this binding on the root view so a later bind or lookup on that view returns it.
    setRootTag(root);
    // Marks everything dirty so the first executeBindings writes both texts even if no model is
    // ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit; assigning rather than OR-ing drops a pending model bit,
        // and executeBindings treats either bit the same way.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any dirty bit is still unapplied, read under the same lock the setters use.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR.model is the same id that setModel passes to notifyPropertyChanged. Any other id is
    // ignored and false is returned.
    if (BR.model == variableId) {
      setModel((com.cynonor.goodfm.model.StationLetterItemInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.cynonor.goodfm.model.StationLetterItemInfo Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x1 marks the model as changed; OR keeps an invalidate bit that is already pending.
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners registered for BR.model, then schedules executeBindings.
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so no change reported here triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the mask under the lock means a bit that setModel sets after this point
    // survives for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelExtendObjBtnText = null;
    java.lang.String modelTitle = null;
    com.cynonor.goodfm.model.StationLetterItemInfo model = mModel;
    com.cynonor.goodfm.model.ExtendObj modelExtendObj = null;

    // 0x3 covers both bits: after setModel the mask is 0x1 and 0x1 & 0x3 = 1, after invalidateAll
    // it is 0x2 and 0x2 & 0x3 = 2, so either cause re-reads the model.
    if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves modelTitle and modelExtendObj null, so both texts are set to
                // null.
                if (model != null) {
                    // read model.extendObj
                    modelExtendObj = model.getExtendObj();
                    // read model.title
                    modelTitle = model.getTitle();
                }


                // A model without an extendObj still gets its title shown, but the button text
                // stays null.
                if (modelExtendObj != null) {
                    // read model.extendObj.btnText
                    modelExtendObjBtnText = modelExtendObj.getBtnText();
                }
    }
    // Same mask test as above, so the texts are written only in passes where the values were just
    // read.
    if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvButton, modelExtendObjBtnText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}
