/*
 * Wraps one inflated layout in the typed view fields of ItemDetailTopViewBinding. A static table
 * maps 46 view ids to slots 3 to 48, and mapBindings fills a 49-slot array from the roots. The
 * private constructor then casts each slot into the parent's fields and clears the tags that
 * located slots 0 to 2. No variables or observable fields are bound, so the dirty flag only
 * records that one binding pass is pending, and executeBindings ends that pass without touching
 * any view.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.R;

public class ItemDetailTopViewBindingSw320dpImpl extends ItemDetailTopViewBinding  {

    /**
     * Stays null because the layout includes no other binding layouts, so mapBindings has no
     * included layouts to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; for example R.id.author
        // maps to 19, so bindings[19] later becomes the author TextView. Slots 0, 1 and 2 have no
        // entry here because mapBindings finds those views through their binding tags instead.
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
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * calls invalidateAll; after that only 0x1 or 0 is ever stored.
     */
    private long mDirtyFlags = -1L;

    public ItemDetailTopViewBindingSw320dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The count 49 sizes the array for slot 0 through slot 48, the highest index in
        // sViewsWithIds; mapping a view to a higher slot would need this number raised as well.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 49, sIncludes, sViewsWithIds));
    }
    private ItemDetailTopViewBindingSw320dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Each cast index must match both the slot in sViewsWithIds and the position of the parent
        // constructor's parameter; a wrong index throws ClassCastException or leaves a field null.
        // The 0 is the local field count, which fits onFieldChange never tracking anything.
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
        // These three views were found by tag rather than by id, so their tags are cleared once
        // they are mapped, leaving the tag free for other code.
        this.collapsingToolbarLayout.setTag(null);
        this.listPlayLayout.setTag(null);
        this.tabLayout.setTag(null);
        // Links the binding to its root views so that a later bind or lookup on a root returns
        // this instance.
        setRootTag(roots);
        // Marks the single pending pass and asks for it to run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this object's lock, so the thread calling
        // invalidateAll and the thread running executeBindings see the same value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now, and is called outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value; executeBindings reads no variables,
        // so nothing here reaches the views.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change callback never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the pass; there are no expressions to evaluate, so no
            // view changes.
            mDirtyFlags = 0;
        }
    }
}
