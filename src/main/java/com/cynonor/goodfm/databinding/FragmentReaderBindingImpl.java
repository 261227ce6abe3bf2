/*
 * Concrete binding for fragment_reader that collects its views into a 7-slot array through
 * mapBindings and sViewsWithIds, then casts each slot into the parent's fields. Its only state is
 * mDirtyFlags, which invalidateAll sets to 0x2, executeBindings clears and hasPendingBindings
 * tests; the view model setter touches none of it.
 */
package com.cynonor.goodfm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;

public class FragmentReaderBindingImpl extends FragmentReaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 through 6 are assigned here; slot 0 is the root, hence the size of 7 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.rcContent, 2);
        sViewsWithIds.put(R.id.tvChapterName, 3);
        sViewsWithIds.put(R.id.ivAddToLibrary, 4);
        sViewsWithIds.put(R.id.bottomMenu, 5);
        sViewsWithIds.put(R.id.bottomMenuSetting, 6);
    }

    public FragmentReaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentReaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes clRoot, and bottomMenu and bottomMenuSetting come from slots 5 and 6 to
        // match the parent's parameter order.
        super(bindingComponent, root, 0
            , (com.cynonor.goodfm.view.reader.ReaderMenuMain) bindings[5]
            , (com.cynonor.goodfm.view.reader.ReaderMenuSetting) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root's tag so setRootTag can record this binding on it.
        this.clRoot.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial value of mDirtyFlags with 0x2 and requests a rebind, so
        // the first executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
     * Unknown ids return false; a BR.readViewModel id paired with an object of the wrong type
     * fails at the cast.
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

    @Override
    public void setReadViewModel(@Nullable com.cynonor.goodfm.viewmodels.player.ReadViewModel ReadViewModel) {
        this.mReadViewModel = ReadViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
