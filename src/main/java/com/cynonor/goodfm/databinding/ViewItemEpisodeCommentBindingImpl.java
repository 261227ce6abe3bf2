/*
 * Binds a comment list item to a CommentItemBean, copying the bean's content and user nickname
 * into three text views. The constructor finds the 15 views through mapBindings and sViewsWithIds,
 * hands them to the base class and marks the binding dirty. setModel stores the bean and sets a
 * dirty bit, and the later executeBindings pass reads the bean and writes the text. The long
 * mDirtyFlags mask, always touched under synchronized(this), is the state these calls share:
 * invalidateAll and setModel set bits, hasPendingBindings reads them, and executeBindings clears
 * them before reading the model.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class ViewItemEpisodeCommentBindingImpl extends ViewItemEpisodeCommentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the bindings array. Slots 0 to 3 are absent from this table;
        // they hold the root and the three text views whose tags the constructor clears, and
        // mapBindings fills them without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.imageView_report, 5);
        sViewsWithIds.put(R.id.ratingBar, 6);
        sViewsWithIds.put(R.id.tv_content2, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.ll_like, 9);
        sViewsWithIds.put(R.id.iv_like, 10);
        sViewsWithIds.put(R.id.tv_like, 11);
        sViewsWithIds.put(R.id.ll_comment, 12);
        sViewsWithIds.put(R.id.iv_comment, 13);
        sViewsWithIds.put(R.id.tv_comment, 14);
    }

    public ViewItemEpisodeCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the length of the bindings array, one slot for each index 0 to 14 read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewItemEpisodeCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes a slot in the order of the base constructor's parameters, so a slot that
        // holds a different view class throws ClassCastException here. The local field count of 0
        // means no observable fields are tracked, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.cynonor.goodfm.view.common.AdapterImageView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the layout tags of the four bound views after mapBindings has used them to place
        // those views in bindings.
        this.rootView.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        this.tvName2.setTag(null);

        // Attaches this binding to the root view so the binding can later be found again from that
        // view.
        setRootTag(root);
        // Schedules the first binding pass, so the text views are written even if no model is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. It replaces the mask instead of OR-ing into it,
                // and it still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model is the id this class treats as the model; any other id is refused with false.
        if (BR.model == variableId) {
            // A null variable passes the cast and clears the model. A value of another class
            // throws ClassCastException.
            setModel((com.cynonor.goodfm.model.CommentItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.cynonor.goodfm.model.CommentItemBean Model) {
        // Only the dirty bit is set under the lock. The field itself is written outside it.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the model property are told of the change before the rebind is requested.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every call because no observable fields are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting the mask in one locked step means a setModel made during this
            // pass sets a fresh bit and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ModelContent = null;
        java.lang.String ModelUserNickname = null;
        com.cynonor.goodfm.model.CommentItemBean Model = mModel;

        // 0x3 covers the model bit and the invalidate bit. For example, after invalidateAll the
        // mask is 0x2, and 0x2 & 0x3 = 0x2, so the model is read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model both strings stay null, and null is what gets passed to
                // setText.
                if (Model != null) {
                    // read model.content
                    ModelContent = Model.getContent();
                    // read model.userNickname
                    ModelUserNickname = Model.getUserNickname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, ModelContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, ModelUserNickname);
            // The nickname goes to both name views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName2, ModelUserNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
