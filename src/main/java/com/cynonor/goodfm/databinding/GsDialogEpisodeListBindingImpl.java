/*
 * Binds the gs_dialog_episode_list layout. mapBindings fills a fourteen-slot array, placing each
 * of thirteen ids at its slot from the static table and the root at slot 0. The private
 * constructor casts the slots into the base fields. Because the root is itself a base field
 * (rootElse), this class keeps no separate reference to the root view. No variables or observed
 * fields exist, so rebinding only sets and clears the dirty flag.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class GsDialogEpisodeListBindingImpl extends GsDialogEpisodeListBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots must agree with the casts below. For example, sbl is slot 1, viewPager is 8 and
        // videoErrorBtn is 13, and slot 0 is the root.
        sViewsWithIds.put(R.id.sbl, 1);
        sViewsWithIds.put(R.id.rootView, 2);
        sViewsWithIds.put(R.id.img_close, 3);
        sViewsWithIds.put(R.id.listTile, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.tabEpisode, 6);
        sViewsWithIds.put(R.id.episodeLine, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
        sViewsWithIds.put(R.id.videoStatus, 9);
        sViewsWithIds.put(R.id.videoError, 10);
        sViewsWithIds.put(R.id.videoErrorIcon, 11);
        sViewsWithIds.put(R.id.videoErrorDes, 12);
        sViewsWithIds.put(R.id.videoErrorBtn, 13);
    }

    public GsDialogEpisodeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 is the array length: the root plus thirteen ids. Raising the id count without
        // changing it would overflow the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private GsDialogEpisodeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order. The fourth argument, rootElse, is the root
        // from slot 0, and the fifth, rootView, is the id'd view in slot 2.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.cynonor.shorts.view.swipe.SwipeBackLayout) bindings[1]
            , (com.cynonor.shorts.widget.GSEpisodeTabView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        // This can only run after super returns, because rootElse is assigned there. It clears the
        // root's plain tag, and setRootTag then attaches this binding to the root.
        this.rootElse.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with one set bit, so the binding reads as
                // pending until rebound.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // There are no variables to set, so every id gets true and the value is dropped.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable field can ever request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no binding expressions, a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
