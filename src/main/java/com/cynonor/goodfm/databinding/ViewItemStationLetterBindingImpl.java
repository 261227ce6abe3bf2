/*
 * Implements the station letter item binding: a 14-slot view map is built, the views are handed to
 * the parent, and the model's strings are copied into three TextViews. setModel sets bit 0x1 and
 * invalidateAll sets bit 0x2, both under a lock on this object, and each then requests a rebind.
 * executeBindings takes and clears those bits, then runs the update if either bit was set.
 * setVariable routes variable id 23 to setModel.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class ViewItemStationLetterBindingImpl extends ViewItemStationLetterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids only fill slots 4 to 13. Slots 1 to 3 are the title, content and button TextViews,
        // which are found through their binding tags because they carry bound text. Slot 0 is the
        // root, giving 14 slots in all.
        sViewsWithIds.put(R.id.clTop, 4);
        sViewsWithIds.put(R.id.ivLogo, 5);
        sViewsWithIds.put(R.id.letterDot, 6);
        sViewsWithIds.put(R.id.tvTopName, 7);
        sViewsWithIds.put(R.id.ivBigCover, 8);
        sViewsWithIds.put(R.id.clContent, 9);
        sViewsWithIds.put(R.id.ivExpand, 10);
        sViewsWithIds.put(R.id.ivCover, 11);
        sViewsWithIds.put(R.id.tvLetterTime, 12);
        sViewsWithIds.put(R.id.line, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewItemStationLetterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewItemStationLetterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. For example, tvButton comes from slot 3,
        // tvLetterContent from slot 2 and tvLetterTitle from slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.cynonor.goodfm.view.common.RoundRectImageView) bindings[8]
            , (com.cynonor.goodfm.view.common.RoundRectImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // The root ConstraintLayout has no parent field, so it is kept here and its tag is
        // cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags that were used to find the three bound TextViews during mapping.
        this.tvButton.setTag(null);
        this.tvLetterContent.setTag(null);
        this.tvLetterTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means everything must be redone. It is kept separate from 0x1, which
                // setModel uses.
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
        // Only variable id 23 is accepted, and it is sent to setModel. Other ids return false.
        if (23 == variableId) {
            setModel((com.cynonor.goodfm.model.StationLetterItemInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.cynonor.goodfm.model.StationLetterItemInfo Model) {
        // The model is stored before the dirty bit is set, so a pass triggered by this call reads
        // the new value.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 23 that setVariable checks, telling registered property listeners that
        // the model changed.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setModel that arrives during the
        // pass sets a bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelExtendObjBtnText = null;
        java.lang.String modelContent = null;
        com.cynonor.goodfm.model.StationLetterItemInfo model = mModel;
        java.lang.String modelTitle = null;
        com.cynonor.goodfm.model.ExtendObj modelExtendObj = null;

        // Mask 0x3 covers both bits. For example, after setModel only 0x1 is set, and 0x1 & 0x3 =
        // 1 is nonzero, so the strings are read; after invalidateAll, 0x2 & 0x3 = 2 also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the title, content and extendObj all stay null.
                if (model != null) {
                    // read model.extendObj
                    modelExtendObj = model.getExtendObj();
                    // read model.content
                    modelContent = model.getContent();
                    // read model.title
                    modelTitle = model.getTitle();
                }


                // A missing extendObj leaves the button text null rather than failing.
                if (modelExtendObj != null) {
                    // read model.extendObj.btnText
                    modelExtendObjBtnText = modelExtendObj.getBtnText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Null strings are passed straight to setText, so a null model or missing extendObj
            // leaves these views with null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvButton, modelExtendObjBtnText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLetterContent, modelContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLetterTitle, modelTitle);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
