/*
 * Implements ActivitySettingBinding for one layout. A static table assigns 30 view ids to slots 1
 * to 30, the public constructor has mapBindings fill a 31-entry array from the root, and the
 * private constructor casts each slot into the matching parent constructor argument, keeping the
 * root LinearLayout from slot 0. A long of dirty flags under the instance lock is the only mutable
 * state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, while
 * the settings view model is only stored.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    /**
     * No included layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here and the indexes read in the private constructor must agree; for
        // example R.id.tv_ver_name goes to slot 30, and slot 30 is cast to TextView and passed as
        // tvVerName, the last parent argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_common_view, 1);
        sViewsWithIds.put(R.id.str_standard, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.str_high, 4);
        sViewsWithIds.put(R.id.str_high_tips, 5);
        sViewsWithIds.put(R.id.str_high_select, 6);
        sViewsWithIds.put(R.id.str_standard_select, 7);
        sViewsWithIds.put(R.id.switch_wifi, 8);
        sViewsWithIds.put(R.id.switch_auto_remove, 9);
        sViewsWithIds.put(R.id.switch_auto_download, 10);
        sViewsWithIds.put(R.id.current_download_count, 11);
        sViewsWithIds.put(R.id.delete_all, 12);
        sViewsWithIds.put(R.id.notifications_layout, 13);
        sViewsWithIds.put(R.id.notifications, 14);
        sViewsWithIds.put(R.id.rate_us_layout, 15);
        sViewsWithIds.put(R.id.rate_us, 16);
        sViewsWithIds.put(R.id.legal_layout, 17);
        sViewsWithIds.put(R.id.legal, 18);
        sViewsWithIds.put(R.id.skin_layout, 19);
        sViewsWithIds.put(R.id.tvSkin, 20);
        sViewsWithIds.put(R.id.ivSkinPoint, 21);
        sViewsWithIds.put(R.id.clear_cache_layout, 22);
        sViewsWithIds.put(R.id.clear_cache, 23);
        sViewsWithIds.put(R.id.clean_btn, 24);
        sViewsWithIds.put(R.id.speed_time_layout, 25);
        sViewsWithIds.put(R.id.play_speed_time, 26);
        sViewsWithIds.put(R.id.delete_account_layout, 27);
        sViewsWithIds.put(R.id.delete_account, 28);
        sViewsWithIds.put(R.id.sign_out, 29);
        sViewsWithIds.put(R.id.tv_ver_name, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 covers slot 0 for the root plus the 30 id slots; the highest slot, 30, needs an array
        // of at least 31 entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order because they follow the parent constructor's parameter
        // order; slot 24 comes first as cleanBtn, while slot 1 appears near the end as
        // titleCommonView. The 0 means no local observable fields, and a view of the wrong type at
        // any slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.cynonor.goodfm.view.common.TextViewShape) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.cynonor.goodfm.view.CommonLineView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.cynonor.goodfm.view.SuperButton) bindings[29]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Switch) bindings[10]
            , (android.widget.Switch) bindings[9]
            , (android.widget.Switch) bindings[8]
            , (com.cynonor.goodfm.view.TitleCommonView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[30]
            );
        // The root LinearLayout is slot 0; its tag is cleared and setRootTag then stores this
        // binding on the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the scheduled rebind starts from a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones value from the field initializer; being nonzero, it keeps
                // hasPendingBindings true until executeBindings runs, and the lock pairs with the
                // ones in those two methods.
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
        // Only id 33 maps to the settings view model; any other id returns false with nothing
        // stored, and an object of the wrong type for 33 throws ClassCastException.
        if (33 == variableId) {
            setSettingViewModel((com.cynonor.goodfm.viewmodels.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingViewModel(@Nullable com.cynonor.goodfm.viewmodels.SettingViewModel SettingViewModel) {
        // Stores the reference only; null clears it, and getSettingViewModel returns whatever was
        // stored.
        this.mSettingViewModel = SettingViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this step does; no view receives a value.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the zero local field count.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
