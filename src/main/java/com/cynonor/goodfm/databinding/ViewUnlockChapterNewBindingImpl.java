/*
 * Concrete binding for view_unlock_chapter_new, a layout with no variables. Only the root is
 * tagged. The other 30 views are found by resource ID through a static ID-to-index map. The
 * constructor passes each slot of the resulting array to the matching superclass field, clears the
 * root's tag and requests an initial rebind. executeBindings has nothing to evaluate and only
 * clears the dirty flag.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class ViewUnlockChapterNewBindingImpl extends ViewUnlockChapterNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each put maps a view ID to its slot in the bindings array; mapBindings fills a slot
        // whenever it meets a view with that ID. Slot 0 is left for the tagged root, so indexes
        // run 1 to 30.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clTopView, 1);
        sViewsWithIds.put(R.id.tvWaitTime, 2);
        sViewsWithIds.put(R.id.tvWaitDesc, 3);
        sViewsWithIds.put(R.id.unlockTime, 4);
        sViewsWithIds.put(R.id.groupWait, 5);
        sViewsWithIds.put(R.id.ivLock, 6);
        sViewsWithIds.put(R.id.tvUnlockDesc, 7);
        sViewsWithIds.put(R.id.tvUnlockTip, 8);
        sViewsWithIds.put(R.id.tv5sCountDown, 9);
        sViewsWithIds.put(R.id.clPrice, 10);
        sViewsWithIds.put(R.id.tvPrice, 11);
        sViewsWithIds.put(R.id.tvOriginPrice, 12);
        sViewsWithIds.put(R.id.ivDiscount, 13);
        sViewsWithIds.put(R.id.tvDiscount, 14);
        sViewsWithIds.put(R.id.groupDiscount, 15);
        sViewsWithIds.put(R.id.shadowUnlock, 16);
        sViewsWithIds.put(R.id.tvUnlock, 17);
        sViewsWithIds.put(R.id.shadowTimesCard, 18);
        sViewsWithIds.put(R.id.timesCardLayout, 19);
        sViewsWithIds.put(R.id.tvTimesCardTitle, 20);
        sViewsWithIds.put(R.id.tvTimesCardDesc, 21);
        sViewsWithIds.put(R.id.ivCardHelp, 22);
        sViewsWithIds.put(R.id.groupTimesCard, 23);
        // Slot 24 is the one passed last to the superclass constructor, so the view with ID
        // you_have becomes the field youHave.
        sViewsWithIds.put(R.id.you_have, 24);
        sViewsWithIds.put(R.id.lineBottom, 25);
        // Slot 26 is passed in the selectAutoOrder position, so this ID must belong to an
        // ImageView.
        sViewsWithIds.put(R.id.select_auto_order, 26);
        sViewsWithIds.put(R.id.str_auto_tip, 27);
        sViewsWithIds.put(R.id.llGiftBag, 28);
        sViewsWithIds.put(R.id.ivGiftIcon, 29);
        sViewsWithIds.put(R.id.tvGiftDesc, 30);
    }

    public ViewUnlockChapterNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 31 slots hold the root at index 0 and the 30 mapped IDs at 1 to 30. A layout ID missing
        // from the map would leave its slot null.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 31, sIncludes, sViewsWithIds));
    }
    private ViewUnlockChapterNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Each index has to match the map above: for example, tvPrice is mapped to 11, and
        // bindings[11] sits in the tvPrice position of the argument list. Moving one index would
        // put a different view into that field.
        super(bindingComponent, roots[0], 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[25]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (com.lihang.ShadowLayout) bindings[18]
            , (com.lihang.ShadowLayout) bindings[16]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.cynonor.goodfm.view.order.CountDownTimeView) bindings[4]
            , (android.widget.TextView) bindings[24]
            );
        // Only the root carried a binding tag, so it is the only view whose tag has to be cleared.
        this.unlockChapterView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the one pending rebind; there are no variables with bits of
                // their own.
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
        // There are no variables, so every variableId is accepted and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so no change notice can reach here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The reset happens under the lock used by invalidateAll and hasPendingBindings, so a
            // pending state is never left behind by a rebind with nothing to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
