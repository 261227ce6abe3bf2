/*
 * Genre-item binding with the same shape as ViewListItemGenresBindingImpl: a 5-slot map holding
 * the CardView root at index 0 and four views found by id at 1 to 4. setModel keeps the
 * GenresListInfo for getModel and schedules nothing. invalidateAll sets bit 0x2 and asks for a
 * rebind, and executeBindings simply resets the flags. hasPendingBindings is therefore true only
 * between an invalidate and the following pass.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class ViewListItemGenresBindingSw200dpImpl extends ViewListItemGenresBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps four view ids to slots 1 to 4; the root CardView takes slot 0 without an entry
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemBg, 1);
        sViewsWithIds.put(R.id.shadow_contest, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.tvGenresName, 4);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ViewListItemGenresBindingSw200dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 5 entries, one per slot from 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewListItemGenresBindingSw200dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices do not follow field order: image comes from slot 3, itemBg from 1,
        // shadowContest from 2 and tvGenresName from 4.
        super(bindingComponent, root, 0
            , (com.cynonor.goodfm.view.common.BookImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.lihang.ShadowLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Only this class holds the root CardView, since the base class has no field for it; its
        // mapping tag is cleared next.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after setRootTag, so the binding is tied to its root before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with the single invalidate bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, 0x2 after construction, means executeBindings has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model is the BR id of "model". Other ids return false.
        if (BR.model == variableId) {
            setModel((com.cynonor.goodfm.model.GenresListInfo) variable);
        }
        else {
            // Unknown ids are ignored and reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.cynonor.goodfm.model.GenresListInfo Model) {
        // Nothing is marked dirty here, so the views keep their current content and the model is
        // only held for getModel.
        this.mModel = Model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
