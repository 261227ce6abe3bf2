/*
 * Concrete binding for the chapter error report layout. A static table gives each view with an id
 * an array index. The constructor has the library walk the view tree into an 11-slot array, hands
 * the entries to the parent's fields, and marks everything dirty. No view property is driven by an
 * expression, so a rebind pass only clears mDirtyFlags.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class ActivityChapterErrorReportBindingImpl extends ActivityChapterErrorReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is reserved for the root layout, so the ten ids take 1 through 10 and
        // mapBindings is asked for 11 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleCommonView, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.clBookInfo, 3);
        sViewsWithIds.put(R.id.ivCover, 4);
        sViewsWithIds.put(R.id.tvBookName, 5);
        sViewsWithIds.put(R.id.tvChapterName, 6);
        sViewsWithIds.put(R.id.tvLabelDesc, 7);
        sViewsWithIds.put(R.id.etErrorDesc, 8);
        sViewsWithIds.put(R.id.tvTips, 9);
        sViewsWithIds.put(R.id.tvSubmit, 10);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityChapterErrorReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills bindings[i] with the view whose id maps to i in sViewsWithIds, and
        // bindings[0] with the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityChapterErrorReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not index order. For example, clBookInfo
        // is bindings[3] because R.id.clBookInfo maps to 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (com.cynonor.goodfm.view.common.RoundRectImageView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.cynonor.goodfm.view.TitleCommonView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag is cleared once mapping is done. setRootTag then links this binding
        // to the root, so later lookups on that view find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, because it sets the dirty flag and schedules
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value here makes hasPendingBindings return true until
                // executeBindings resets it. The lock keeps writes from other threads consistent
                // with that reset.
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
        // Only id BR.chapterErrorReportViewModel reaches the view model setter. Any other id
        // returns false and changes nothing.
        if (BR.chapterErrorReportViewModel == variableId) {
            setChapterErrorReportViewModel((com.cynonor.goodfm.viewmodels.player.ChapterErrorReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChapterErrorReportViewModel(@Nullable com.cynonor.goodfm.viewmodels.player.ChapterErrorReportViewModel ChapterErrorReportViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from the model.
        this.mChapterErrorReportViewModel = ChapterErrorReportViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is no change to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only clears the flags, which ends
            // the pending state.
            mDirtyFlags = 0;
        }
    }
}
