/*
 * Builds the bottom_continue_audio_view binding by mapping each view that has an id to an array
 * slot and casting the slots into the parent's fields. Nothing is data-bound, so the rebind cycle
 * only moves a dirty flag: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class BottomContinueAudioViewBindingImpl extends BottomContinueAudioViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes 1 to 9 are ids. Index 0 is the root, which also serves as the continueBar field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCoverContinue, 1);
        sViewsWithIds.put(R.id.tvNameContinue, 2);
        sViewsWithIds.put(R.id.tvChapterCurr, 3);
        sViewsWithIds.put(R.id.llButtonArea, 4);
        sViewsWithIds.put(R.id.llContinuePlay, 5);
        sViewsWithIds.put(R.id.tvContinue, 6);
        sViewsWithIds.put(R.id.ivPauseOrPlaying, 7);
        sViewsWithIds.put(R.id.ivCloseContinue, 8);
        sViewsWithIds.put(R.id.viewProgressContinue, 9);
    }

    public BottomContinueAudioViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BottomContinueAudioViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor order, not slot order. For example,
        // ivCloseContinue takes bindings[8], the slot given to R.id.ivCloseContinue.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (com.cynonor.goodfm.view.common.BookImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.cynonor.goodfm.view.common.ContinueProgressBar) bindings[9]
            );
        // The root view is the continueBar field, so its tag is cleared here rather than through a
        // separate root field.
        this.continueBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Stays nonzero, so hasPendingBindings returns true, until executeBindings clears
                // it.
                mDirtyFlags = 0x1L;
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
        // This class holds no variable, so nothing is stored and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
