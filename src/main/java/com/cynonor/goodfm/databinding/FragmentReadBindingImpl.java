/*
 * Concrete binding for fragment_read that locates its views once and keeps only a dirty-flag word
 * as state. The public constructor has mapBindings scan the root hierarchy into a 19-slot array
 * using the sViewsWithIds table, and the private constructor casts each slot into the parent's
 * view fields. invalidateAll marks a pending bind and requests a rebind, and executeBindings
 * merely clears the flags, since no view is written from the view model here.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class FragmentReadBindingImpl extends FragmentReadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, using slots 1 through 18; slot 0
        // belongs to the root view, which is why 19 slots are requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.layout_root, 2);
        sViewsWithIds.put(R.id.tvChapterName, 3);
        sViewsWithIds.put(R.id.tvChapterContent, 4);
        sViewsWithIds.put(R.id.rcContent, 5);
        sViewsWithIds.put(R.id.topShadow, 6);
        sViewsWithIds.put(R.id.llBack, 7);
        sViewsWithIds.put(R.id.ivBackArrow, 8);
        sViewsWithIds.put(R.id.tvBack, 9);
        sViewsWithIds.put(R.id.titleBar, 10);
        sViewsWithIds.put(R.id.topClose, 11);
        sViewsWithIds.put(R.id.tvTitle, 12);
        sViewsWithIds.put(R.id.topShare, 13);
        sViewsWithIds.put(R.id.bottomShadow, 14);
        sViewsWithIds.put(R.id.clPlayerController, 15);
        sViewsWithIds.put(R.id.seekbar_progress, 16);
        sViewsWithIds.put(R.id.iv_player_play, 17);
        sViewsWithIds.put(R.id.iv_player_progress, 18);
    }

    public FragmentReadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentReadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered, matching onFieldChange never reporting a change; the
        // casts follow the parent's parameter order, so bottomShadow comes from slot 14, not slot
        // 1.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ProgressBar) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[1]
            , (com.cynonor.goodfm.view.PlayerSeekBar) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            );
        // The root's tag is cleared before setRootTag stores this binding on the root view, where
        // later bind calls look it up.
        this.rootView.setTag(null);
        setRootTag(root);
        // At this point mDirtyFlags holds all ones from its initializer, which ran right after
        // super returned; invalidateAll replaces that with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a bind is pending; 0x2 is the only bit this class uses.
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

    /**
     * Returns false for any id other than BR.readViewModel so callers can tell the variable is
     * absent from this layout; an object of another type under that id throws ClassCastException
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.readViewModel is the id of the readViewModel binding variable
        if (BR.readViewModel == variableId) {
            setReadViewModel((com.cynonor.goodfm.viewmodels.player.ReadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested, so swapping the
     * model leaves the views untouched.
     */
    @Override
    public void setReadViewModel(@Nullable com.cynonor.goodfm.viewmodels.player.ReadViewModel ReadViewModel) {
        this.mReadViewModel = ReadViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears every flag, so hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
