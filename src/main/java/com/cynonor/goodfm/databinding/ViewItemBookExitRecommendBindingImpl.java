/*
 * Holds the five views of the exit-recommendation item layout and ties them into the data binding
 * lifecycle, with no data bound to them. The constructor maps the inflated hierarchy into a
 * five-slot array and passes the typed views to the superclass. It then clears their tags and
 * marks the binding dirty. After that, the dirty-flag methods only track whether a rebind is
 * pending, because executeBindings writes nothing to the views.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.view.common.BookImageView;

@SuppressWarnings("unchecked")
public class ViewItemBookExitRecommendBindingImpl extends ViewItemBookExitRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ViewItemBookExitRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // With no included layouts and no id map, mapBindings fills the five slots only from views
        // that carry binding tags in the layout, one slot per tagged view.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private ViewItemBookExitRecommendBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The slot numbers come from the layout's tag order, not the parameter order: cover in
        // slot 0, rating bar in 2, name in 1, intro in 4, rating text in 3.
        super(bindingComponent, roots[0], 0
            , (BookImageView) bindings[0]
            , (AppCompatRatingBar) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Each of the five views was located through its binding tag, so the tag is cleared to
        // leave it free once the lookup is done.
        this.bookViewCover.setTag(null);
        this.ratingBar.setTag(null);
        this.tvBookName.setTag(null);
        this.tvIntro.setTag(null);
        this.tvRating.setTag(null);
        // root tag
        this.setRootTag(roots);
        // Replaces the initial all-ones flag with a single bit and schedules the first rebind
        // pass.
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
            // A nonzero flag means invalidateAll ran after the last executeBindings, so a pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variable id while storing nothing, since the layout declares no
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
            // Clearing the flag is the whole pass: no expressions exist to evaluate, so
            // hasPendingBindings turns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
