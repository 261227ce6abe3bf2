/*
 * Concrete data binding for the unlock-chapter screen. A static table gives six view ids their
 * slots, and the constructor resolves those views once and hands them to the base class. A dirty
 * flag records whether a rebind is pending. No binding expressions exist, so executeBindings only
 * clears the flag, and setting the view model just stores it.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class ActivityUnlockChapterNewBindingImpl extends ActivityUnlockChapterNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot in the bindings array; slot 0 holds the root ConstraintLayout,
        // which is why mapBindings below is sized 7 (root plus six ids).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlRoot, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.rlContent, 3);
        sViewsWithIds.put(R.id.unlockChapterViewNew, 4);
        sViewsWithIds.put(R.id.unlockBookView, 5);
        sViewsWithIds.put(R.id.unlockChapterContainer, 6);
    }

    /**
     * Any nonzero value means a rebind is pending; invalidateAll sets it to 0x2 and
     * executeBindings clears it to zero.
     */
    private long mDirtyFlags = -1L;

    public ActivityUnlockChapterNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityUnlockChapterNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.cynonor.goodfm.view.order.UnlockBookView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (com.cynonor.goodfm.view.order.UnlockChapterViewNew) bindings[4]
            );
        // Clears the tag inflation left on the root, then tags the root with this binding and
        // schedules the first rebind.
        this.unlock.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 40 is handled; any other id returns false so the caller can tell
        // nothing was applied.
        if (40 == variableId) {
            setUnlockViewModel((com.cynonor.goodfm.viewmodels.UnlockChapterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnlockViewModel(@Nullable com.cynonor.goodfm.viewmodels.UnlockChapterViewModel UnlockViewModel) {
        // Only stores the reference: no flag is set and no rebind is requested, since nothing in
        // this layout reads it.
        this.mUnlockViewModel = UnlockViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
