/*
 * Concrete binding for fragment_bookmark_shelf. The public constructor has the library walk the
 * inflated tree once and fill a five-slot array with the root and the four views with ids; the
 * private constructor casts slots 1 to 4 into the base class fields in order. A dirty-flag long,
 * guarded by the instance lock, starts at -1, becomes 0x2 in invalidateAll and is cleared by
 * executeBindings. The layout has no binding expressions, so setting the model stores it and
 * nothing else.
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
 * Binding with no binding expressions: it maps the views and keeps the ShelfBookMarkViewModel reference.
 */
public class FragmentBookmarkShelfBindingImpl extends FragmentBookmarkShelfBinding {

    /**
     * No included layouts, so mapBindings gets null and finds views only by their ids.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id's number is its slot in the array mapBindings fills; slot 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        // Each number here must match a cast in the private constructor; for example,
        // layout_select goes to slot 2, which is cast to LinearLayout.
        sViewsWithIds.put(R.id.childRecyclerView, 1);
        sViewsWithIds.put(R.id.layout_select, 2);
        sViewsWithIds.put(R.id.status_view, 3);
        sViewsWithIds.put(R.id.tv_books, 4);
    }

    /**
     * Root view of the layout, from slot 0.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending right after it is created.
     */
    private long mDirtyFlags = -1L;

    public FragmentBookmarkShelfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the root in slot 0 plus the four ids in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentBookmarkShelfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cynonor.goodfm.view.swipe.SwipeBackRecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.cynonor.goodfm.view.common.StatusView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's plain tag is cleared first, then setRootTag stores this binding on the root
        // so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding pending with a pass scheduled, so one pass runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Changed under the lock shared with hasPendingBindings and executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Outside the lock; requestRebind schedules executeBindings for a later frame instead of
        // running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first executeBindings clears the flags; setting the model afterwards
            // sets no flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the model's BR id is accepted; any other id returns false and leaves the field
        // unchanged.
        if (BR.shelfBookMarkViewModel == variableId) {
            setShelfBookMarkViewModel((com.cynonor.goodfm.viewmodels.ShelfBookMarkViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShelfBookMarkViewModel(@Nullable com.cynonor.goodfm.viewmodels.ShelfBookMarkViewModel shelfBookMarkViewModel) {
        // Only stores the model; the layout binds no expression to it.
        this.mShelfBookMarkViewModel = shelfBookMarkViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so there is never a change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The pass only resets the flags, because no view takes a value from an expression.
            mDirtyFlags = 0;
        }
    }
}
