/*
 * Implements the image-and-text station-letter binding. It copies the model's title and content,
 * and its extension object's button text, into tvTitle, tvLetterContent and tvButton. setModel
 * sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings snapshots and clears these
 * flags under the lock, then writes all three texts if either bit was set. A null model leaves
 * every text null, and a null extension object leaves only the button text null. The other views
 * are only located by id and passed to the parent.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class ViewItemStationLetterImageTextBindingImpl extends ViewItemStationLetterImageTextBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 10 are found by id. Slots 0 to 3 (the root, tvTitle, tvLetterContent and
     * tvButton) have no entry here; mapBindings fills them from layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvPublishTime, 4);
        sViewsWithIds.put(R.id.clCard, 5);
        sViewsWithIds.put(R.id.letterDot, 6);
        sViewsWithIds.put(R.id.ivExpand, 7);
        sViewsWithIds.put(R.id.ivBigCover, 8);
        sViewsWithIds.put(R.id.tvLetterTime, 9);
        sViewsWithIds.put(R.id.line, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit 0x1 tracks a model change and bit 0x2 a full refresh. The initial value of -1 sets every
     * bit, so a pass is pending from creation on.
     */
    private long mDirtyFlags = -1L;

    public ViewItemStationLetterImageTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, three tag-found text views and seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewItemStationLetterImageTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parameter order of the parent constructor. Example: slot 1
        // becomes tvTitle, slot 3 becomes tvButton and slot 8 becomes ivBigCover.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.cynonor.goodfm.view.common.RoundRectImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tags on the root and the three bound text views once they have been
        // found.
        this.mboundView0.setTag(null);
        this.tvButton.setTag(null);
        this.tvLetterContent.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags, so a pending model bit is replaced. The texts are
                // still refreshed because executeBindings accepts either bit.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // BR.model is the same id setModel passes to notifyPropertyChanged. Any other id is refused
        // with false, and a value of the wrong type throws ClassCastException.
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
            // ORs the bit in so that a pending full refresh survives. Example: flags go from 2 to
            // 3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies any observers of this binding that the model property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the same lock that setModel
            // uses, so a change made during a pass lands in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelExtendObjBtnText = null;
        com.cynonor.goodfm.model.StationLetterItemInfo model = mModel;
        com.cynonor.goodfm.model.ExtendObj modelExtendObj = null;
        java.lang.String modelContent = null;
        java.lang.String modelTitle = null;

        // Example: flags of 1, 2 or 3 all give a nonzero result here, while 0 skips both blocks
        // and leaves the texts as they were.
        long dirtyFlagsAndConstants = dirtyFlags & 0x3L;
        if (dirtyFlagsAndConstants != 0) {
            if (model != null) {
                // read model.extendObj
                modelExtendObj = model.getExtendObj();
                // read model.content
                modelContent = model.getContent();
                // read model.title
                modelTitle = model.getTitle();
            }


                // Also reached when the model is null. modelExtendObj then stays null, and so does
                // the button text.
                if (modelExtendObj != null) {
                    // read model.extendObj.btnText
                    androidxDatabindingViewDataBindingSafeUnboxModelExtendObjBtnText = modelExtendObj.getBtnText();
                }
        }
        if (dirtyFlagsAndConstants != 0) {
            // All three texts are written on every dirty pass, as null when their source is
            // missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvButton, androidxDatabindingViewDataBindingSafeUnboxModelExtendObjBtnText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLetterContent, modelContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
        }
    }
}
