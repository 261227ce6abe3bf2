/*
 * Concrete binding for fragment_play_history_container. The public constructor walks the inflated
 * tree once to collect the root and four id-tagged views into an array, hands them to the parent
 * constructor, then marks everything dirty and asks for a rebind. The dirty-flag field, guarded by
 * the instance lock, is the only state shared by invalidateAll, hasPendingBindings and
 * executeBindings. executeBindings just clears that field, since no view in this layout takes a
 * value from the model.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class FragmentPlayHistoryContainerBindingImpl extends FragmentPlayHistoryContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
        // R.id.title lands in bindings[1] and historyManagerBottomView in bindings[4].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.mExpenseTitleLayout, 2);
        sViewsWithIds.put(R.id.mViewPager, 3);
        sViewsWithIds.put(R.id.historyManagerBottomView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPlayHistoryContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length: the root plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPlayHistoryContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cynonor.goodfm.view.shelf.HistoryManagerBottomView) bindings[4]
            , (com.cynonor.shorts.ui.home.wallet.view.ExpenseTitleLayout) bindings[2]
            , (com.cynonor.goodfm.view.common.NRViewpager) bindings[3]
            , (com.cynonor.goodfm.view.TitleCommonView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag left on the root so it is not read as a layout marker later;
        // setRootTag then stores this binding on the root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first executeBindings pass is scheduled even though no
        // model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets it to 0.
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
        // BR.playHistoryContainerModel is the only variable id this layout accepts. Any other id
        // returns false so the caller knows the variable is not part of this layout.
        if (BR.playHistoryContainerModel == variableId) {
            setPlayHistoryContainerModel((com.cynonor.goodfm.viewmodels.PlayHistoryContainerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayHistoryContainerModel(@Nullable com.cynonor.goodfm.viewmodels.PlayHistoryContainerModel PlayHistoryContainerModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested, so this call
        // by itself changes nothing on screen.
        this.mPlayHistoryContainerModel = PlayHistoryContainerModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind, which matches the
        // 0 local fields given to the parent constructor.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
