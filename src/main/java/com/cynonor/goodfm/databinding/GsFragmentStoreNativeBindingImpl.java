/*
 * Concrete binding for the store layout. It finds the ten views that carry ids in the inflated
 * tree, passes them to the parent's fields, and tracks pending work in one dirty-flag word.
 * Construction maps the views, tags the root, then marks the binding dirty and requests a rebind.
 * Binding only clears the flags, so setting the store view model stores the reference without
 * updating any view.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class GsFragmentStoreNativeBindingImpl extends GsFragmentStoreNativeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so slots 1
        // to 10 plus the root give the size 11 used by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivFloatingBg, 1);
        sViewsWithIds.put(R.id.viewFloatingBgCover, 2);
        sViewsWithIds.put(R.id.gradient_mask, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.statusView, 5);
        sViewsWithIds.put(R.id.topSearch, 6);
        sViewsWithIds.put(R.id.gradientLine, 7);
        sViewsWithIds.put(R.id.view_pendant, 8);
        sViewsWithIds.put(R.id.statusShimmer, 9);
        sViewsWithIds.put(R.id.skeleton, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public GsFragmentStoreNativeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills an 11-slot array from sViewsWithIds. The
        // private constructor then reads each view by its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private GsFragmentStoreNativeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // gradientLine comes first but sits in slot 7, and skeleton is fifth but sits in slot 10.
        // A local field count of 0 means no observable objects are tracked.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.cynonor.shorts.widget.GSPullLoadMoreRecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[9]
            , (com.cynonor.goodfm.view.common.StatusView) bindings[5]
            , (com.cynonor.shorts.foru.widget.GSTopDiscoverView) bindings[6]
            , (android.view.View) bindings[2]
            , (com.cynonor.goodfm.view.common.PendantView) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view, so that
        // view can later be resolved back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is nonzero, so hasPendingBindings reports true until executeBindings resets
                // the word to 0.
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
        // Only id BR.gsStoreNativeViewModel is accepted. Any other id returns false and leaves the
        // binding unchanged.
        if (BR.gsStoreNativeViewModel == variableId) {
            setGsStoreNativeViewModel((com.cynonor.shorts.viewmodels.GSStoreNativeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGsStoreNativeViewModel(@Nullable com.cynonor.shorts.viewmodels.GSStoreNativeViewModel GsStoreNativeViewModel) {
        // Only stores the reference. No flag is set, no rebind is requested, and executeBindings
        // writes nothing to the views either.
        this.mGsStoreNativeViewModel = GsStoreNativeViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the binding was built with zero observed local fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so binding amounts to marking everything
            // clean.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces it with 0x2 right after
     * super returns. It is read and written only inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
