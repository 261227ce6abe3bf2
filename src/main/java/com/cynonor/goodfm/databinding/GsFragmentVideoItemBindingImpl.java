/*
 * Concrete binding for the video item layout. It finds the 27 views that carry ids, passes them to
 * the parent's fields in constructor order, and keeps one dirty-flag word guarded by
 * synchronized(this). Construction maps the views, tags the root, then marks the binding dirty and
 * requests a rebind. Binding only clears the flags, so setting the video item view model stores
 * the reference without updating any view.
 */
package com.cynonor.goodfm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class GsFragmentVideoItemBindingImpl extends GsFragmentVideoItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so slots 1
        // to 27 plus the root give the size 28 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoPlayer, 1);
        sViewsWithIds.put(R.id.videoCover, 2);
        sViewsWithIds.put(R.id.videoPause, 3);
        sViewsWithIds.put(R.id.videoPauseIcon, 4);
        sViewsWithIds.put(R.id.videoLoading, 5);
        sViewsWithIds.put(R.id.proRoot, 6);
        sViewsWithIds.put(R.id.viewProRoot, 7);
        sViewsWithIds.put(R.id.ivProSplit, 8);
        sViewsWithIds.put(R.id.proCurrent, 9);
        sViewsWithIds.put(R.id.proTotal, 10);
        sViewsWithIds.put(R.id.proBar, 11);
        sViewsWithIds.put(R.id.epDesc, 12);
        sViewsWithIds.put(R.id.epIcon, 13);
        sViewsWithIds.put(R.id.episode, 14);
        sViewsWithIds.put(R.id.epNext, 15);
        sViewsWithIds.put(R.id.progress, 16);
        sViewsWithIds.put(R.id.loadingBar, 17);
        sViewsWithIds.put(R.id.epRoot, 18);
        sViewsWithIds.put(R.id.viewEpRootBg, 19);
        sViewsWithIds.put(R.id.etvForUIntroduce, 20);
        sViewsWithIds.put(R.id.epTitle, 21);
        sViewsWithIds.put(R.id.videoController, 22);
        sViewsWithIds.put(R.id.videoStatus, 23);
        sViewsWithIds.put(R.id.viewVideoStatusBg, 24);
        sViewsWithIds.put(R.id.videoErrorIcon, 25);
        sViewsWithIds.put(R.id.videoErrorDes, 26);
        sViewsWithIds.put(R.id.videoErrorBtn, 27);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public GsFragmentVideoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a 28-slot array from sViewsWithIds. The
        // private constructor then reads each view back by its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private GsFragmentVideoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // epDesc is passed first but lives in slot 12, and videoPlayer is passed 23rd but lives in
        // slot 1. Changing a slot means changing the matching cast here. The local field count of
        // 0 means no observable objects are tracked.
        super(bindingComponent, root, 0
            , (com.cynonor.shorts.widget.GSExoProgressLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (com.cynonor.goodfm.view.ExpandableTextView) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (com.cynonor.shorts.widget.GSDouyinLoadingBarView) bindings[17]
            , (com.cynonor.shorts.widget.GSExoProgressView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (com.cynonor.shorts.widget.GSExoProgressView) bindings[16]
            , (com.cynonor.shorts.widget.GSControllerWidget) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.media3.ui.PlayerView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[24]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view, so the
        // view can later be resolved back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so every view field and rootLayout are set before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is nonzero, so hasPendingBindings reports true until executeBindings resets
                // the word to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use when
            // writing them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id BR.videoItemViewModel is accepted. Any other id returns false and leaves the
        // binding unchanged.
        if (BR.videoItemViewModel == variableId) {
            setVideoItemViewModel((com.cynonor.shorts.viewmodels.GSVideoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoItemViewModel(@Nullable com.cynonor.shorts.viewmodels.GSVideoItemViewModel VideoItemViewModel) {
        // Only stores the reference. No flag is set, no rebind is requested, and executeBindings
        // writes nothing to the views either.
        this.mVideoItemViewModel = VideoItemViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the binding was built with zero observed local fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so binding amounts to marking everything
            // clean.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces it with 0x2 right after
     * super returns.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
