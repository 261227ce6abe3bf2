/*
 * Binds the views of one layout to typed fields of its superclass. A static table maps view
 * resource ids to slots in an array, and mapBindings fills that array from the root views. The
 * private constructor then passes each slot, cast to its widget type, to the superclass. No
 * variables or observable fields are bound, so setVariable, onFieldChange and executeBindings do
 * no view work. The only state is mDirtyFlags, guarded by the instance lock: invalidateAll sets it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public class ItemDetailTopViewBindingImpl extends ItemDetailTopViewBinding {

    /**
     * Stays null because no included binding layouts are declared, so mapBindings has none to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its index in the bindings array; it is built once in the static
     * block and shared by every instance.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots run from 3 to 48 with no gaps or repeats. Slots 0, 1 and 2 are absent, yet the
        // constructor reads them as the CollapsingToolbarLayout, the TabLayout and a LinearLayout,
        // so mapBindings finds those three without an entry here. A new id needs an unused slot
        // below the size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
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
        // Slot 48 is the highest in use, which is why the public constructor asks for an array of
        // 49 entries.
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

    public ItemDetailTopViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // A size of 49 covers indices 0 through 48; any smaller size leaves no room for slot 48.
        // The filled array goes straight to the private constructor, so each view is looked up
        // once.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 49, sIncludes, sViewsWithIds));
    }
    private ItemDetailTopViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 0 is the number of observable local fields, which matches onFieldChange watching
        // nothing. The casts follow the superclass parameter order, not slot order: bindings[19]
        // comes first and bindings[3] last. Moving an argument or renumbering a slot hands the
        // wrong view to a field or fails a cast at runtime.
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
        // These fields were stored by super(...) just above, so they are already non-null here;
        // their tags are reset to null.
        this.collapsingToolbarLayout.setTag(null);
        this.listPlayLayout.setTag(null);
        this.tabLayout.setTag(null);
        // Tags the root views with this binding, which is how the data binding library later finds
        // the binding for a view.
        setRootTag(roots);
        // Runs last, after all fields and tags are set. mDirtyFlags gets its all-ones initializer
        // after super(...) returns, and this call narrows the flags to 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because bit 0 is the only flag this class uses. The same lock
        // guards every read and write of the flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The flags are set before the rebind is requested, so the executeBindings it leads to
        // sees them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so the result stays true from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId, stores nothing and reports true, since this class keeps no
        // variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change ever triggers a rebind; the constructor registered zero
        // observable fields.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to apply, a rebind only clears the flags, and hasPendingBindings
        // returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
