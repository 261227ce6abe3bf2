/*
 * Yet another ViewGuideBinding implementation, laid out slot for slot like ViewGuideBindingImpl.
 * The public constructor has the base map the inflated views into eight slots. The private
 * constructor casts seven of them into the parent's fields and holds slot 0 as the root
 * RelativeLayout. One dirty flag records pending rebinds. executeBindings resets that flag and
 * leaves the views untouched.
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

public class ViewGuideBindingSw560dpImpl extends ViewGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each id to a fixed slot so the base can place the view without a tag; reJump, for
        // example, lands in slot 1.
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

    public ViewGuideBindingSw560dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 8 is the slot count and must stay above the highest index, 7, cast below.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private ViewGuideBindingSw560dpImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The guideSelectMan row comes from slot 4 and its label tvMan from slot 5.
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
        // The root's binding tag is no longer needed once its slot is read.
        this.mboundView0.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the base rather than running it immediately.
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
            // Resetting to zero is the whole effect; hasPendingBindings then returns false until
            // invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
