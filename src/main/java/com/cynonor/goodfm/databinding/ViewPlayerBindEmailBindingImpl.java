/*
 * Locates the four views of view_player_bind_email and keeps a pending-rebind flag, since nothing
 * in the layout is bound to data. mapBindings fills four slots. ivClose in slot 0 and
 * emailGuideLayout in slot 1 come from layout tags. ivEmail in slot 2 and tvGuideDesc in slot 3
 * come from the ids in sViewsWithIds. The constructor clears the tags it used, registers on the
 * root and calls invalidateAll. After that, mDirtyFlags alone records whether executeBindings is
 * still due.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class ViewPlayerBindEmailBindingImpl extends ViewPlayerBindEmailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ivEmail and tvGuideDesc are matched by resource id, in slots 2 and 3. The lower
        // slots are filled from tags.
        sViewsWithIds.put(R.id.ivEmail, 2);
        sViewsWithIds.put(R.id.tvGuideDesc, 3);
    }
    /**
     * Starts at -1 so every bit is dirty until invalidateAll reduces it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ViewPlayerBindEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Requests four slots, one per view field.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ViewPlayerBindEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only the two tag-matched views, emailGuideLayout and ivClose, have their lookup tags
        // cleared. The id-matched views are not touched.
        this.emailGuideLayout.setTag(null);
        this.ivClose.setTag(null);
        // Attaches this binding to the root so DataBindingUtil.getBinding can find it.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a later frame.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Marking clean is all that execution does. hasPendingBindings stays false until
            // invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
}
