/*
 * Turns an inflated layout into typed view fields and keeps one bound string current in it. The
 * constructor collects 39 views into an array through an id-to-slot table, hands them to the
 * superclass and marks everything dirty. setPlayerViewModel and a fastTime change through
 * onFieldChange each set a bit in mDirtyFlags. executeBindings then takes and clears those bits,
 * re-registers the observer on fastTime and writes its current value into both bound TextViews.
 * mDirtyFlags is the state all these paths share, and every change after construction happens
 * under this object's lock.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

/**
 * Binds this layout's views to fields and keeps tvPlayerFastBack and tvPlayerFastForward in step
 * with the view model's fastTime LiveData.
 */
public class FragmentPlayerBindingSw320dpImpl extends FragmentPlayerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's resource id to its slot in the array that mapBindings fills. Slots 0 to 2
     * are not listed here; slot 0 is cast to the root ConstraintLayout in the constructor. The
     * highest slot, 38, is why the constructor asks for 39 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.clRoot, 4);
        sViewsWithIds.put(R.id.rel_all, 5);
        sViewsWithIds.put(R.id.clMediaImage, 6);
        sViewsWithIds.put(R.id.book_cover, 7);
        sViewsWithIds.put(R.id.flCoverAdContainer, 8);
        sViewsWithIds.put(R.id.book_chapter_name, 9);
        sViewsWithIds.put(R.id.tv_sleep_timer, 10);
        sViewsWithIds.put(R.id.cons_controller, 11);
        sViewsWithIds.put(R.id.playerSRTView, 12);
        sViewsWithIds.put(R.id.book_layout, 13);
        sViewsWithIds.put(R.id.ivMore, 14);
        sViewsWithIds.put(R.id.ivShareBook, 15);
        sViewsWithIds.put(R.id.ivComments, 16);
        sViewsWithIds.put(R.id.tvCommentCounts, 17);
        sViewsWithIds.put(R.id.ivPurchase, 18);
        sViewsWithIds.put(R.id.ivBookMenu, 19);
        sViewsWithIds.put(R.id.seekbar_progress, 20);
        sViewsWithIds.put(R.id.clPlayerController, 21);
        sViewsWithIds.put(R.id.iv_player_play, 22);
        sViewsWithIds.put(R.id.iv_player_progress, 23);
        sViewsWithIds.put(R.id.iv_player_prev, 24);
        sViewsWithIds.put(R.id.iv_player_back, 25);
        sViewsWithIds.put(R.id.iv_player_next, 26);
        sViewsWithIds.put(R.id.iv_player_fast_forward, 27);
        sViewsWithIds.put(R.id.flBannerAdContainer, 28);
        sViewsWithIds.put(R.id.clBookItemLayout, 29);
        sViewsWithIds.put(R.id.bookCoverSmall, 30);
        sViewsWithIds.put(R.id.tvLibrary, 31);
        sViewsWithIds.put(R.id.tvBookName, 32);
        sViewsWithIds.put(R.id.tvAuthor, 33);
        sViewsWithIds.put(R.id.v_recommend_top_line, 34);
        sViewsWithIds.put(R.id.tvTitleRecommend, 35);
        sViewsWithIds.put(R.id.rcRecommend, 36);
        sViewsWithIds.put(R.id.rcStore, 37);
        sViewsWithIds.put(R.id.bottomSpace, 38);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;



    /**
     * The view model is stored outside the lock and its bit is set inside it. requestRebind
     * schedules executeBindings rather than running it here, so several changes before the next
     * pass are applied together.
     */
    @Override
    public void setPlayerViewModel(@Nullable com.cynonor.goodfm.viewmodels.PlayerViewModel PlayerViewModel) {
        // Flag 0x2 passes the 0x7 mask in executeBindings, so a new or null view model re-reads
        // fastTime.
        this.mPlayerViewModel = PlayerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // BR.playerViewModel is the same id that setVariable accepts.
        notifyPropertyChanged(BR.playerViewModel);
        super.requestRebind();
    }

    public FragmentPlayerBindingSw320dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerBindingSw320dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single localFieldId 0 used by
        // onFieldChange and updateLiveDataRegistration. The casts pick slots by position, so each
        // slot must hold the type listed or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (com.cynonor.goodfm.view.common.BookImageView) bindings[7]
            , (com.cynonor.goodfm.view.common.BookImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.legacy.widget.Space) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (com.cynonor.goodfm.view.player.PlayerSRTView) bindings[12]
            , (com.cynonor.goodfm.view.common.NRHorizontalRecyclerView) bindings[36]
            , (com.cynonor.goodfm.view.common.NRRecyclerView) bindings[37]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.cynonor.goodfm.view.PlayerSeekBar) bindings[20]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[17]
            , (com.cynonor.goodfm.view.SuperButton) bindings[31]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[34]
            );
        // Tags on the root and the two bound TextViews are cleared once mapBindings has found the
        // views.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPlayerFastBack.setTag(null);
        this.tvPlayerFastForward.setTag(null);
        setRootTag(root);
        // Setting bit 0x4 makes the first executeBindings write text even if no view model is ever
        // set; with none, both TextViews get null.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4 instead of OR-ing it in, so pending 0x1 or 0x2 bits are dropped;
     * nothing is lost, because 0x4 alone passes the 0x7 mask and redoes all the work.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from the all-ones starting value until executeBindings clears the flags, and again
     * after any later change.
     */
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
        // Any id other than BR.playerViewModel returns false. A value of the wrong type for
        // BR.playerViewModel throws at the cast.
        boolean variableSet = true;
        if (BR.playerViewModel == variableId) {
            setPlayerViewModel((com.cynonor.goodfm.viewmodels.PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * localFieldId 0 is the slot executeBindings registers for fastTime; any other id returns
     * false. The cast assumes that slot holds a MutableLiveData of String.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayerViewModelFastTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerViewModelFastTime(androidx.lifecycle.MutableLiveData<java.lang.String> PlayerViewModelFastTime, int fieldId) {
        // Only fieldId 0 marks fastTime dirty. Other ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: fastTime gets a new value, onChangePlayerViewModelFastTime sets 0x1, and here 0x1 &
     * 0x7 is 1, so fastTime is read again and both TextViews get the new string.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change arriving while views
        // are updated sets a fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read into a local once, so the rest of the pass works on a single view model.
        com.cynonor.goodfm.viewmodels.PlayerViewModel playerViewModel = mPlayerViewModel;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxPlayerViewModelFastTimeGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> playerViewModelFastTime = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (playerViewModel != null) {
                    playerViewModelFastTime = playerViewModel.fastTime;
                }
                // Observes the current fastTime under local field 0 and replaces the previous
                // registration; with a null view model it passes null, which drops the old
                // observer so a replaced view model's LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, playerViewModelFastTime);


                if (playerViewModelFastTime != null) {
                    androidxDatabindingViewDataBindingSafeUnboxPlayerViewModelFastTimeGet = playerViewModelFastTime.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both TextViews get the same string; a null view model, or a fastTime with no value
            // yet, writes null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayerFastBack, androidxDatabindingViewDataBindingSafeUnboxPlayerViewModelFastTimeGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayerFastForward, androidxDatabindingViewDataBindingSafeUnboxPlayerViewModelFastTimeGet);
        }
    }
    /**
     * Every bit starts set, so work is pending before the constructor's invalidateAll narrows the
     * flags to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerViewModel.fastTime
        flag 1 (0x2L): playerViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
