/*
 * Concrete bookmark-item binding: it maps nine views from the inflated root, keeps two dirty bits
 * and copies the model's chapter name into tvBookEpisodeName when a rebind runs. setModel stores
 * the BookMark, sets bit 0x1, notifies BR.model observers and asks for a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock and reads
 * the model outside it. A model set during a pass therefore sets fresh bits and schedules another
 * pass. Only one view gets a value from the model; the others are just exposed as fields.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class ViewListItemBookMarkBindingImpl extends ViewListItemBookMarkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each R.id maps to a slot in the 9-entry bindings array; slots 0 and 1 are absent because
        // swipeItemLayout and tvBookEpisodeName are found from view tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reDelete, 2);
        sViewsWithIds.put(R.id.ivDelete, 3);
        sViewsWithIds.put(R.id.cl_book_mark, 4);
        sViewsWithIds.put(R.id.iv_book_mark, 5);
        sViewsWithIds.put(R.id.tv_duration, 6);
        sViewsWithIds.put(R.id.tv_current_duration, 7);
        sViewsWithIds.put(R.id.tvMarkTime, 8);
    }

    public ViewListItemBookMarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, indices 0 to 8, matching the highest index put in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewListItemBookMarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order, so each cast names its index: for example
        // clBookMark is slot 4 and reDelete slot 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.cynonor.goodfm.view.swipe.SwipeItemLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags mapBindings used to find these two views.
        this.swipeItemLayout.setTag(null);
        this.tvBookEpisodeName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes the first executeBindings write the text even if setModel is never
                // called; with no model, tvBookEpisodeName is then set to null.
                mDirtyFlags = 0x2L;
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
        // BR.model is the BR id of "model". Any other id returns false, so callers can tell the
        // variable was not taken.
        if (BR.model == variableId) {
            setModel((com.cynonor.goodfm.db.entity.BookMark) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.cynonor.goodfm.db.entity.BookMark Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps a pending 0x2 bit: 0x2 | 0x1 gives 0x3, and both are cleared together on
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the new model before the rebind is scheduled.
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
            // Snapshot and reset happen under one lock, so bits set by a later setModel wait for
            // the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynonor.goodfm.db.entity.BookMark model = mModel;
        java.lang.String modelChapterName = null;
        // Mask 0x3 covers both the model bit and the invalidate-all bit: after setModel alone the
        // flags are 0x1, and 0x1 & 0x3 is nonzero, so the text is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.chapterName
                    modelChapterName = model.getChapterName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves modelChapterName null, so the text view is set with null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookEpisodeName, modelChapterName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
