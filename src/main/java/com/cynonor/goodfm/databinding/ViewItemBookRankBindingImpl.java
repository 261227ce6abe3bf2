/*
 * Builds the ranked-book item binding from a four-slot array that is filled entirely from binding
 * tags, since no id table is given. The views are cast into the superclass's typed fields and
 * their tags are cleared. A first rebind is then scheduled. No variables exist, so the rebind
 * cycle only sets and resets a dirty flag.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.view.common.BookImageView;

@SuppressWarnings("unchecked")
public class ViewItemBookRankBindingImpl extends ViewItemBookRankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ViewItemBookRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Four slots, one for each tagged view. With no id map, each view must carry a binding tag
        // to be found.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ViewItemBookRankBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The slots follow the layout's tag order: image 0, rank tag 1, book name 2, play times 3.
        // The parameter order is image, name, play times, rank tag.
        super(bindingComponent, roots[0], 0
            , (BookImageView) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // All four views were located by tag, so each tag is cleared once the lookup is finished.
        this.image.setTag(null);
        this.tvBookName.setTag(null);
        this.tvPlayTimes.setTag(null);
        this.tvRankTag.setTag(null);
        // root tag
        this.setRootTag(roots);
        // Sets the single dirty bit and asks for a rebind pass.
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set and then ignored, since the layout has no
        // variables.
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
            // Resetting the flag is the whole pass; it makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
