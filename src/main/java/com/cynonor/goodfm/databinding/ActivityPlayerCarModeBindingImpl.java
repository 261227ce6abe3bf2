/*
 * Keeps the car-mode player's two fast-seek labels showing the player model's fastTime string, and
 * passes the layout's other views to the base class fields. Three bits in mDirtyFlags record why a
 * rebind is due: bit 0 when the fastTime LiveData changes, bit 1 when a model is set, and bit 2 on
 * invalidateAll. setPlayerViewModel sets its bit and requests a rebind. onFieldChange sets its bit
 * and returns true so the framework schedules one. executeBindings takes the flags, clears them
 * under the lock, re-registers the LiveData observer and writes the text.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class ActivityPlayerCarModeBindingImpl extends ActivityPlayerCarModeBinding  {

    /**
     * There are no included layouts, so mapBindings is given null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without expressions are found by id, and each number is the slot they take. Slots 1
     * and 2 are absent because the two fast-seek TextViews carry expressions, so mapBindings finds
     * them by their layout tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.iv_book_mark, 5);
        sViewsWithIds.put(R.id.book_cover, 6);
        sViewsWithIds.put(R.id.iv_player_play, 7);
        sViewsWithIds.put(R.id.current_ms, 8);
        sViewsWithIds.put(R.id.count_ms, 9);
        sViewsWithIds.put(R.id.iv_player_fast_back, 10);
        sViewsWithIds.put(R.id.iv_player_fast_forward, 11);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityPlayerCarModeBindingImpl(@Nullable
    androidx.databinding.DataBindingComponent bindingComponent,
                                            @NonNull
    View root) {
        // 12 slots: the root at 0, the two tagged TextViews at 1 and 2, and nine ids at 3 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPlayerCarModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the fastTime LiveData.
        super(bindingComponent, root, 1
            , (com.cynonor.goodfm.view.common.BookImageView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.cynonor.goodfm.view.player.PlayProgressView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that mapBindings used to find slots 1 and 2, once they are mapped.
        this.tvPlayerFastBack.setTag(null);
        this.tvPlayerFastForward.setTag(null);
        setRootTag(root);
        // Sets bit 2 and requests a rebind, so the first executeBindings passes its 0x7 check even
        // with no model set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: after this only 0x4 is set, and any earlier bits are dropped.
                mDirtyFlags = 0x4L;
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
        // binding variable id of playerViewModel
        if (BR.playerViewModel == variableId) {
            setPlayerViewModel((com.cynonor.goodfm.viewmodels.PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerViewModel(@Nullable com.cynonor.goodfm.viewmodels.PlayerViewModel PlayerViewModel) {
        this.mPlayerViewModel = PlayerViewModel;
        synchronized(this) {
            // 0x2 marks the model itself as changed. The BR.playerViewModel passed to
            // notifyPropertyChanged must stay in step with the id checked in setVariable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.playerViewModel);
        // Schedules executeBindings, and until it runs the labels keep showing the old model's
        // text.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Slot 0 is the only one,
        // so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePlayerViewModelFastTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerViewModelFastTime(androidx.lifecycle.MutableLiveData<java.lang.String> PlayerViewModelFastTime, int fieldId) {
        // LiveData changes arrive with fieldId 0. Setting bit 0 and returning true makes the
        // framework schedule executeBindings, and any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags in one locked step means a change that lands during the
        // view writes sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynonor.goodfm.viewmodels.PlayerViewModel playerViewModel = mPlayerViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> playerViewModelFastTime = null;
        java.lang.String playerViewModelFastTimeGetValue = null;

        // Any of the three bits reloads fastTime. For example, after setPlayerViewModel the flags
        // are 0x2, and 0x2 & 0x7 = 0x2, so the new model's LiveData is read.
        if ((dirtyFlags & 0x7L) != 0) {
                if (playerViewModel != null) {
                    playerViewModelFastTime = playerViewModel.fastTime;
                }
                // Moves the slot-0 observer onto the current LiveData. Passing null when there is
                // no model drops the previous observation.
                updateLiveDataRegistration(0, playerViewModelFastTime);

                // With no model or no LiveData, the value stays null and both labels are given
                // null.
                if (playerViewModelFastTime != null) {
                    playerViewModelFastTimeGetValue = playerViewModelFastTime.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both the back and forward labels get the same fastTime string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayerFastBack, playerViewModelFastTimeGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayerFastForward, playerViewModelFastTimeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerViewModel.fastTime
        flag 1 (0x2L): playerViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
