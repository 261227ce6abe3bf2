/*
 * Declares the abstract binding for the activity_unlock_chapter_new layout: seven public final
 * view references that the protected constructor sets once, plus a bindable UnlockChapterViewModel
 * field that a subclass fills through the abstract setter. Callers reach it through the static
 * inflate and bind overloads. The short forms supply DataBindingUtil's default component and
 * delegate to the deprecated forms, which inflate or bind R.layout.activity_unlock_chapter_new
 * through ViewDataBinding and cast the result to this type.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.order.UnlockBookView;
import com.cynonor.goodfm.view.order.UnlockChapterViewNew;
import com.cynonor.goodfm.viewmodels.UnlockChapterViewModel;

public abstract class ActivityUnlockChapterNewBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned exactly once, by the constructor.
     */
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final RelativeLayout rlRoot;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout unlock;
    @NonNull
    public final UnlockBookView unlockBookView;
    @NonNull
    public final FrameLayout unlockChapterContainer;
    @NonNull
    public final UnlockChapterViewNew unlockChapterViewNew;
    /**
     * Stays null until a subclass's setUnlockViewModel stores a value; getUnlockViewModel returns
     * it as stored.
     */
    @Bindable
    protected UnlockChapterViewModel mUnlockViewModel;

    /**
     * Views must be passed in this parameter order; rlContent and rlRoot are both RelativeLayout,
     * so swapping them would compile yet bind the wrong views. _localFieldCount goes straight to
     * the base class.
     */
    protected ActivityUnlockChapterNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivClose, RelativeLayout rlContent, RelativeLayout rlRoot
        , androidx.constraintlayout.widget.ConstraintLayout unlock, UnlockBookView unlockBookView
        , FrameLayout unlockChapterContainer, UnlockChapterViewNew unlockChapterViewNew
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.rlContent = rlContent;
        this.rlRoot = rlRoot;
        this.unlock = unlock;
        this.unlockBookView = unlockBookView;
        this.unlockChapterContainer = unlockChapterContainer;
        this.unlockChapterViewNew = unlockChapterViewNew;
    }

    /**
     * Abstract, so the concrete subclass defines what storing the view model does.
     */
    public abstract void setUnlockViewModel(@Nullable UnlockChapterViewModel UnlockViewModel);

    @Nullable
    public UnlockChapterViewModel getUnlockViewModel() {
        return mUnlockViewModel;
    }

    @NonNull
    public static ActivityUnlockChapterNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; when attachToRoot is true the inflated view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityUnlockChapterNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityUnlockChapterNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_unlock_chapter_new, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityUnlockChapterNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityUnlockChapterNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must add the returned root view itself.
        return (ActivityUnlockChapterNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_unlock_chapter_new, null, false, component);
    }
    public static ActivityUnlockChapterNewBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityUnlockChapterNewBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever binding the lookup returns for this view and layout id to this type, so a
        // binding of another type throws ClassCastException.
        return (ActivityUnlockChapterNewBinding)bind(component, view, R.layout.activity_unlock_chapter_new);
    }
}
