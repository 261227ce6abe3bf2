/*
 * Connects the settings screen layout to typed view fields. The public constructor has mapBindings
 * walk the inflated tree into a 33-slot array using sViewsWithIds. The private constructor passes
 * slots 1 to 32 to the superclass as typed views and keeps slot 0 as the root LinearLayout.
 * mDirtyFlags, guarded by synchronized(this), is the one piece of state the rebind methods share:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it. The settings
 * view model is stored but never read here.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

/**
 * Binding with no binding expressions: it maps the views and keeps the SettingViewModel reference.
 */
public class FragmentSettingBindingImpl extends FragmentSettingBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to turn into child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block and read only by the public constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id's number is its slot in the array mapBindings fills; slot 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clear_cache, 1);
        sViewsWithIds.put(R.id.clear_cache_layout, 2);
        sViewsWithIds.put(R.id.current_download_count, 3);
        sViewsWithIds.put(R.id.current_lan, 4);
        sViewsWithIds.put(R.id.delete_account, 5);
        sViewsWithIds.put(R.id.delete_account_layout, 6);
        sViewsWithIds.put(R.id.delete_all, 7);
        sViewsWithIds.put(R.id.language_layout, 8);
        sViewsWithIds.put(R.id.legal, 9);
        sViewsWithIds.put(R.id.legal_layout, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.notifications, 12);
        sViewsWithIds.put(R.id.notifications_layout, 13);
        sViewsWithIds.put(R.id.rate_us, 14);
        sViewsWithIds.put(R.id.rate_us_layout, 15);
        sViewsWithIds.put(R.id.sign_out, 16);
        sViewsWithIds.put(R.id.str_high, 17);
        sViewsWithIds.put(R.id.str_high_select, 18);
        sViewsWithIds.put(R.id.str_high_tips, 19);
        sViewsWithIds.put(R.id.str_standard, 20);
        sViewsWithIds.put(R.id.str_standard_select, 21);
        sViewsWithIds.put(R.id.switch_auto_download, 22);
        sViewsWithIds.put(R.id.switch_auto_remove, 23);
        sViewsWithIds.put(R.id.switch_wifi, 24);
        sViewsWithIds.put(R.id.title_common_view, 25);
        sViewsWithIds.put(R.id.tv_account_cancel, 26);
        sViewsWithIds.put(R.id.tv_clean_cache, 27);
        sViewsWithIds.put(R.id.tv_language, 28);
        sViewsWithIds.put(R.id.tv_legal, 29);
        sViewsWithIds.put(R.id.tv_notification, 30);
        sViewsWithIds.put(R.id.tv_rate_us, 31);
        sViewsWithIds.put(R.id.tv_ver_name, 32);
    }

    /**
     * Holds slot 0, so the cast requires the layout's root to be a LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, so the binding already counts as dirty before the constructor
     * calls invalidateAll; it is read and written only under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 33 slots are one for the root plus one for each of the 32 ids in sViewsWithIds,
        // whose highest slot is 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must fit the view found at that slot's id, or building the binding throws
        // ClassCastException; a slot whose id is absent from the tree stays null.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.cynonor.goodfm.view.CommonLineView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.cynonor.goodfm.view.SuperButton) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.Switch) bindings[22]
            , (android.widget.Switch) bindings[23]
            , (android.widget.Switch) bindings[24]
            , (com.cynonor.goodfm.view.TitleCommonView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read to place the root in slot 0, so the view's
        // own tag is null afterwards.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that it can later be fetched from the view, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Comes last, so the first rebind is requested only after every view field is set.
        invalidateAll();
    }

    /**
     * Sets a non-zero value and asks the base class to schedule executePendingBindings, which ends
     * in executeBindings clearing it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included child bindings, so this binding's own flag alone decides the
        // answer: 0x2 after invalidateAll gives true, and 0 after executeBindings gives false.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.settingViewModel == variableId) {
            setSettingViewModel((com.cynonor.goodfm.viewmodels.SettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSettingViewModel(@Nullable com.cynonor.goodfm.viewmodels.SettingViewModel settingViewModel) {
        // Only stores the model; the layout binds no expression to it.
        this.mSettingViewModel = settingViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
