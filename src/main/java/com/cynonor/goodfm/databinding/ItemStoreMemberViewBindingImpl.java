/*
 * Concrete binding for item_store_member_view that resolves five tagged views, clears their tags
 * and tracks one dirty flag. No data flows into the views through this class. Callers write to the
 * fields, and the binding pass only resets the flag.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemStoreMemberViewBindingImpl extends ItemStoreMemberViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public ItemStoreMemberViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Uses 5 slots, one per tagged view, looked up by tag since the id table and the include
        // table are null.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private ItemStoreMemberViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order differs from parameter order: ivMember is 0, tvMember 1, tvMemberDesc 2,
        // ivRightBg 3 and tvSubs 4. A wrong index would either fail a cast or silently swap two
        // views of the same type.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.ivMember.setTag(null);
        this.ivRightBg.setTag(null);
        this.tvMember.setTag(null);
        this.tvMemberDesc.setTag(null);
        this.tvSubs.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Synchronized with invalidateAll and hasPendingBindings, so a flag set on one thread is
        // seen by the others.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no field is observed, as the local field count passed up was 0.
        return false;
    }

}
