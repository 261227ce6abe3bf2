/*
 * Maps an inflated layout onto the typed view fields declared in ItemDetailTopViewBinding. A
 * static table links 46 view ids to slots 3 to 48, mapBindings gathers the views into an array of
 * 49, and the private constructor casts every slot into a parent field before clearing the tags
 * that identified slots 0 to 2. No data is bound, so the dirty flag just says whether the empty
 * binding pass is still waiting, and executeBindings resets it without touching views.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.R;

public class ItemDetailTopViewBindingSw560dpImpl extends ItemDetailTopViewBinding  {

    /**
     * Left null since the layout has no included binding layouts to expand during mapping.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // View ids map to their positions in the bindings array; R.id.tvRate, for example, goes to
        // 30, so bindings[30] is later cast to a SuperButton. Positions 0, 1 and 2 are not listed
        // because those views are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewBg, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.bookImage, 5);
        sViewsWithIds.put(R.id.ivPlayNow, 6);
        sViewsWithIds.put(R.id.llPlay, 7);
        sViewsWithIds.put(R.id.llLibraryBtn, 8);
        sViewsWithIds.put(R.id.ivLibraryIcon, 9);
        sViewsWithIds.put(R.id.tvLibrary, 10);
        sViewsWithIds.put(R.id.llReadBtn, 11);
        sViewsWithIds.put(R.id.tvRead, 12);
        sViewsWithIds.put(R.id.llPlayNowBtn, 13);
        sViewsWithIds.put(R.id.ivPlayNowIcon, 14);
        sViewsWithIds.put(R.id.tvPlayNow, 15);
        sViewsWithIds.put(R.id.promotionCountDown, 16);
        sViewsWithIds.put(R.id.llBookNameAuthor, 17);
        sViewsWithIds.put(R.id.tvBookName, 18);
        sViewsWithIds.put(R.id.author, 19);
        sViewsWithIds.put(R.id.llAddLibraryLayout, 20);
        sViewsWithIds.put(R.id.ivLibraryTopIcon, 21);
        sViewsWithIds.put(R.id.tvLibraryText, 22);
        sViewsWithIds.put(R.id.bookMoreLayout, 23);
        sViewsWithIds.put(R.id.clLabelContent, 24);
        sViewsWithIds.put(R.id.clViews, 25);
        sViewsWithIds.put(R.id.tvViews, 26);
        sViewsWithIds.put(R.id.tvLabelViews, 27);
        sViewsWithIds.put(R.id.view1, 28);
        sViewsWithIds.put(R.id.clRate, 29);
        sViewsWithIds.put(R.id.tvRate, 30);
        sViewsWithIds.put(R.id.tvReviewsNum, 31);
        sViewsWithIds.put(R.id.view2, 32);
        sViewsWithIds.put(R.id.clGrade, 33);
        sViewsWithIds.put(R.id.tvAge, 34);
        sViewsWithIds.put(R.id.tvLabelAge, 35);
        sViewsWithIds.put(R.id.view3, 36);
        sViewsWithIds.put(R.id.clWhiteStatus, 37);
        sViewsWithIds.put(R.id.tvWriteStatus, 38);
        sViewsWithIds.put(R.id.tvLabelWriteStatus, 39);
        sViewsWithIds.put(R.id.introduction, 40);
        sViewsWithIds.put(R.id.toolbar, 41);
        sViewsWithIds.put(R.id.toolbar_line, 42);
        sViewsWithIds.put(R.id.back, 43);
        sViewsWithIds.put(R.id.titleImg, 44);
        sViewsWithIds.put(R.id.titleName, 45);
        sViewsWithIds.put(R.id.subtitleName, 46);
        sViewsWithIds.put(R.id.imageView_share, 47);
        sViewsWithIds.put(R.id.tvPlay, 48);
    }
    /**
     * All bits are set initially, so hasPendingBindings is true even before invalidateAll; later
     * writes only ever store 0x1 or 0.
     */
    private long mDirtyFlags = -1L;

    public ItemDetailTopViewBindingSw560dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // An array of 49 holds slots 0 to 48, with 48 the largest value in sViewsWithIds; adding a
        // view at slot 49 or above would need this size increased.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 49, sIncludes, sViewsWithIds));
    }
    private ItemDetailTopViewBindingSw560dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Casts go in the parent constructor's parameter order, and each index must agree with
        // sViewsWithIds; if they disagree, construction throws ClassCastException or a field ends
        // up null. The 0 passes no local observable fields, consistent with onFieldChange
        // returning false.
        super(bindingComponent, roots[0]
            , 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[43]
            , (com.cynonor.goodfm.view.common.BookImageView) bindings[5]
            , (android.widget.HorizontalScrollView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[47]
            , (com.cynonor.goodfm.view.ExpandableTextView) bindings[40]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (com.cynonor.goodfm.view.CountDownTimeView2) bindings[16]
            , (android.widget.TextView) bindings[46]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (com.cynonor.goodfm.view.common.BookImageView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (androidx.appcompat.widget.Toolbar) bindings[41]
            , (com.cynonor.goodfm.view.CommonLineView) bindings[42]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (com.cynonor.goodfm.view.SuperButton) bindings[48]
            , (android.widget.TextView) bindings[15]
            , (com.cynonor.goodfm.view.SuperButton) bindings[30]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[38]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[3]
            );
        // These views were located by their tags, so the tags are reset to null after mapping and
        // become available to other code.
        this.collapsingToolbarLayout.setTag(null);
        this.listPlayLayout.setTag(null);
        this.tabLayout.setTag(null);
        // Stores this binding on the roots so binding lookups on a root view return this instance.
        setRootTag(roots);
        // Raises the single dirty bit and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this object gives invalidating and executing threads a consistent view of
        // the flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requests a pass outside the lock; executeBindings performs it later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Every nonzero flag means pending, including the starting -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and reported as set, but the value is not stored, and no
        // binding reads it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable was registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag finishes the pass; no expressions exist, so the views remain as
            // inflated.
            mDirtyFlags = 0;
        }
    }
}
