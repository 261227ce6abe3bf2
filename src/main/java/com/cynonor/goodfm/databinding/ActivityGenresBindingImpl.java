/*
 * Concrete binding for the activity_genres layout: it locates the tagged views, passes seven of
 * them to the parent and keeps the LinearLayout root. The constructor fills an eight-slot array
 * through mapBindings and sViewsWithIds, hands slots 1 to 7 on, stores slot 0 and calls
 * invalidateAll. invalidateAll flags a pending rebind. executeBindings later clears the flag, and
 * no view property is written. The CategoryPageViewModel only arrives through setVariable or its
 * setter and is stored as given.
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
 * Binding with no binding expressions: it maps the views and keeps the CategoryPageViewModel reference.
 */
public class ActivityGenresBindingImpl extends ActivityGenresBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id's number is its slot in the array mapBindings fills; slot 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category_recycler, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.img_close, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.status_view, 5);
        sViewsWithIds.put(R.id.top_bg, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Initialised to -1 so the binding is dirty even before invalidateAll is reached.
     */
    private long mDirtyFlags = -1L;

    public ActivityGenresBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: index 0 for the root and indexes 1 to 7 for the ids placed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityGenresBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the numbers in sViewsWithIds, so a view type change in the layout must
        // match the cast here or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.cynonor.goodfm.view.common.NRRecyclerView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.cynonor.goodfm.view.common.StatusView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's plain tag, which mapBindings has already used, before setRootTag
        // stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only needs to be nonzero; hasPendingBindings then reports true until executeBindings
            // runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True after construction or invalidateAll, and false once executeBindings has reset
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.categoryPageViewModel == variableId) {
            // Null passes through the cast; any object that is not a CategoryPageViewModel throws
            // ClassCastException.
            setCategoryPageViewModel((com.cynonor.goodfm.viewmodels.CategoryPageViewModel) variable);
        } else {
            // Ids other than the category model leave state untouched and return false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCategoryPageViewModel(@Nullable com.cynonor.goodfm.viewmodels.CategoryPageViewModel categoryPageViewModel) {
        // Only stores the model; the layout binds no expression to it.
        this.mCategoryPageViewModel = categoryPageViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered in the constructor, so no field change is ever
        // handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing depends on the model in the layout, so executing only clears the dirty
            // state.
            mDirtyFlags = 0;
        }
    }
}
