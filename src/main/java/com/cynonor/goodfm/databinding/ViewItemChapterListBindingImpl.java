/*
 * Concrete binding for the chapter list item. It looks up the eleven views by id into a
 * twelve-slot array and passes them to the base class in constructor order. A Chapter can be set
 * through setVariable or setModel. Dirty flags track pending work, but the binding pass reads no
 * model data and only clears them, so no view is written from the model here.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class ViewItemChapterListBindingImpl extends ViewItemChapterListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 11 are all resolved by view id and slot 0 is the root, so no child view
        // depends on a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clItemViewContent, 1);
        sViewsWithIds.put(R.id.tvNum, 2);
        sViewsWithIds.put(R.id.ivBookCover, 3);
        sViewsWithIds.put(R.id.coverTop, 4);
        sViewsWithIds.put(R.id.ivStatus, 5);
        sViewsWithIds.put(R.id.animPlaying, 6);
        sViewsWithIds.put(R.id.tvChapterName, 7);
        sViewsWithIds.put(R.id.tvPlays, 8);
        sViewsWithIds.put(R.id.tvDot, 9);
        sViewsWithIds.put(R.id.tvDuration, 10);
        sViewsWithIds.put(R.id.line, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewItemChapterListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewItemChapterListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor's parameter list, not the slot numbers.
        // For example, slot 6 (animPlaying) comes first and slot 11 (line) comes sixth.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.cynonor.goodfm.view.SuperButton) bindings[4]
            , (com.cynonor.goodfm.view.common.RoundRectImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root's binding tag is cleared, setRootTag stores this binding on the root view
        // and invalidateAll queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2. setModel here sets no bit, so only this call and the all-ones
                // start make hasPendingBindings true.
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
        // BR.model is the generated id of the "model" variable
        if (BR.model == variableId) {
            // Any other variable id falls to the else branch and returns false, telling the caller
            // it was not accepted.
            setModel((com.cynonor.goodfm.db.entity.Chapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.cynonor.goodfm.db.entity.Chapter Model) {
        // Only stores the chapter. No dirty bit, property-change notice or rebind follows, so
        // getModel sees the new value but no view changes.
        this.mModel = Model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass reads neither the flags nor mModel before zeroing the flags.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
