/*
 * Another concrete ViewGuideBinding, holding the same eight-slot arrangement as
 * ViewGuideBindingImpl. The public constructor gathers the inflated views, and the private
 * constructor casts them into the parent's fields by index, keeping the root RelativeLayout
 * privately. Rebind bookkeeping is a single dirty flag. executeBindings clears that flag without
 * assigning anything to the views.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.SuperRelativeLayout;

public class ViewGuideBindingSw200dpW560dpImpl extends ViewGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // This table must list exactly the same slots as the casts below; a view absent from it
        // and untagged would leave its slot null.
        sViewsWithIds.put(R.id.reJump, 1);
        sViewsWithIds.put(R.id.tvJump, 2);
        sViewsWithIds.put(R.id.choose_your, 3);
        sViewsWithIds.put(R.id.guideSelectMan, 4);
        sViewsWithIds.put(R.id.tv_man, 5);
        sViewsWithIds.put(R.id.guideSelectGirl, 6);
        sViewsWithIds.put(R.id.tv_woman, 7);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ViewGuideBindingSw200dpW560dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The array size of 8 must exceed the largest index, 7, read in the private constructor.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private ViewGuideBindingSw200dpW560dpImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // bindings[1] must be a SuperRelativeLayout and bindings[0] a RelativeLayout, otherwise
        // these casts throw ClassCastException.
        super(bindingComponent, roots[0], 0
            , (TextView) bindings[3]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (SuperRelativeLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the root's lookup tag now that its slot is filled.
        this.mboundView0.setTag(null);
        setRootTag(roots);
        // Requests the first rebind so pending state is settled once the view is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 1 is the only bit in use.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
