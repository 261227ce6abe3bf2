/*
 * Resolves the 32 views of gs_widget_unlock_episode once and passes them to the parent's public
 * fields. A static table assigns 31 view ids to slots 1–31, mapBindings walks the inflated tree
 * into a 32-slot array with the top view at slot 0, and the private constructor casts each slot to
 * its field type. The layout declares no variables or observed fields. The dirty flag only tracks
 * whether a rebind was requested, and executeBindings clears it without updating any view.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class GsWidgetUnlockEpisodeBindingImpl extends GsWidgetUnlockEpisodeBinding {

    /**
     * Null because the layout has no included layouts with bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view id to slot index. Each id must appear once, and every slot from 1 to 31 is
        // used once, so adding a view means a new slot here, a larger count in mapBindings and a
        // new constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.priceRoot, 1);
        sViewsWithIds.put(R.id.price, 2);
        sViewsWithIds.put(R.id.priceNum, 3);
        sViewsWithIds.put(R.id.priceUnit, 4);
        sViewsWithIds.put(R.id.balanceRoot, 5);
        sViewsWithIds.put(R.id.balance, 6);
        sViewsWithIds.put(R.id.balanceCoinsNum, 7);
        sViewsWithIds.put(R.id.balanceCoinsUnit, 8);
        sViewsWithIds.put(R.id.balanceBonusNum, 9);
        sViewsWithIds.put(R.id.balanceBonusUnit, 10);
        sViewsWithIds.put(R.id.nowUnlockBtn, 11);
        sViewsWithIds.put(R.id.img_un_lock_btn, 12);
        sViewsWithIds.put(R.id.tv_un_lock_btn, 13);
        sViewsWithIds.put(R.id.fl_ad_btn_container, 14);
        sViewsWithIds.put(R.id.adUnlockBtn, 15);
        sViewsWithIds.put(R.id.tv_ad_unlock, 16);
        sViewsWithIds.put(R.id.adPerDayUnlockBtn, 17);
        sViewsWithIds.put(R.id.iv_ad_per_day, 18);
        sViewsWithIds.put(R.id.tv_ad_per_day_title, 19);
        sViewsWithIds.put(R.id.tv_watch_today, 20);
        sViewsWithIds.put(R.id.tv_watch_today_count, 21);
        sViewsWithIds.put(R.id.adPerDayCountdownBtn, 22);
        sViewsWithIds.put(R.id.iv_ad_per_day_countdown, 23);
        sViewsWithIds.put(R.id.tv_ad_per_day_countdown_title, 24);
        sViewsWithIds.put(R.id.tv_ad_per_day_countdown_time, 25);
        sViewsWithIds.put(R.id.tv_watch_today_countdown, 26);
        sViewsWithIds.put(R.id.tv_watch_today_count_countdown, 27);
        sViewsWithIds.put(R.id.viewSpace, 28);
        sViewsWithIds.put(R.id.autoUnlockBtn, 29);
        sViewsWithIds.put(R.id.autoUnlockIcon, 30);
        sViewsWithIds.put(R.id.imgClose, 31);
    }

    /**
     * Starts at -1, so hasPendingBindings is true right after construction. invalidateAll then
     * sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public GsWidgetUnlockEpisodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the top view at slot 0 plus the 31 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private GsWidgetUnlockEpisodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. For example, R.id.imgClose
        // maps to slot 31, is cast to FrameLayout, and is passed as the 13th argument, imgClose.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[22]
                , (android.widget.FrameLayout) bindings[17]
                , (android.widget.FrameLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[14]
                , (android.widget.FrameLayout) bindings[31]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[28]
        );
        // unlockRoot is the slot-0 field. Clearing its tag removes the layout marker that
        // mapBindings already consumed, then setRootTag attaches this binding to the root
        // parameter.
        this.unlockRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under this instance's lock, as hasPendingBindings and executeBindings read
                // and clear it under the same lock.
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
        // No variables exist. Any id is accepted and true is returned without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the dirty flag, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
