/*
 * Concrete binding for fragment_book_play_list. The public constructor asks the library to walk
 * the inflated tree once and fill a four-slot array with the root and the three views with ids,
 * and the private constructor casts slots 1 to 3 into the base class fields. Pending work is held
 * in a dirty-flag long: -1 at first, 0x2 after invalidateAll, 0 after executeBindings, with every
 * access under the instance lock. With no binding expressions, the model setter only stores the
 * reference.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

/**
 * Binding with no binding expressions: it maps the views and keeps the BookPlayListViewModel reference.
 */
public class FragmentBookPlayListBindingImpl extends FragmentBookPlayListBinding {

    /**
     * No included layouts, so mapBindings gets null and resolves views only by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id's number is its slot in the array mapBindings fills; slot 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must line up with the casts in the private constructor: 1 is the
        // RecyclerView, 2 the StatusView, 3 the StickyHeaderLayout.
        sViewsWithIds.put(R.id.rc_play_list, 1);
        sViewsWithIds.put(R.id.status_view, 2);
        sViewsWithIds.put(R.id.stick_layout, 3);
    }

    /**
     * The layout's root view, held in slot 0.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Nonzero means a pass is pending; starting at -1 makes a brand-new binding count as pending
     * before anything else runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentBookPlayListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is the root plus three ids; a smaller size would leave no room for the higher
        // slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentBookPlayListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.cynonor.goodfm.view.common.StatusView) bindings[2]
            , (com.cynonor.goodfm.ui.rewardad.StickyHeaderLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag stores this binding on the root so the
        // library can find the binding from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures one pass runs after construction, even though no expression needs it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same lock as hasPendingBindings and executeBindings, so a reader never sees a
        // half-finished update.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Outside the lock; requestRebind only schedules executeBindings for a later frame.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings; storing a model sets no
            // flag, so it does not turn this back on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Handles only the model's BR id; for any other id the value is dropped and false is
        // returned.
        if (BR.bookPlayListViewModel == variableId) {
            setBookPlayListViewModel((com.cynonor.goodfm.viewmodels.player.BookPlayListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBookPlayListViewModel(@Nullable com.cynonor.goodfm.viewmodels.player.BookPlayListViewModel bookPlayListViewModel) {
        // Only stores the model; the layout binds no expression to it.
        this.mBookPlayListViewModel = bookPlayListViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in the constructor), so there is nothing to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flags completes the pass, since no view values come from expressions here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
