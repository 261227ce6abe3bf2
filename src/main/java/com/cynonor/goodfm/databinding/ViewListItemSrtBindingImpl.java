/*
 * Concrete binding for view_list_item_srt: it finds the views by id once at construction, keeps a
 * dirty-flag word guarded by the instance lock, and accepts a SubtitleInfo through setVariable or
 * setModel. Construction ends with invalidateAll, which marks work pending and requests a rebind.
 * executeBindings later clears the flags and writes nothing to the views.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class ViewListItemSrtBindingImpl extends ViewListItemSrtBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to a slot in the array that mapBindings fills: slot 0 is the
        // root, tvChapterName is slot 1 and tvSrt is slot 2, which is why the count passed is 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvChapterName, 1);
        sViewsWithIds.put(R.id.tvSrt, 2);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ViewListItemSrtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewListItemSrtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root LinearLayoutCompat has no entry in the id table, so it is reached only through
        // slot 0; its tag is cleared because the framework uses view tags as binding markers.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single nonzero bit in place of the all-ones starting value, so
                // hasPendingBindings returns true until executeBindings runs.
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
        // Only variable id BR.model is accepted, and it goes to setModel. Any other id returns
        // false, so callers can tell it was not set.
        if (BR.model == variableId) {
            setModel((com.cynonor.goodfm.model.SubtitleInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.cynonor.goodfm.model.SubtitleInfo Model) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mModel = Model;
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
