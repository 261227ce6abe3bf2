/*
 * Gives typed access to the single identified view of the activity_guide layout and holds a
 * GuideViewModel reference. The inflate and bind factories all reach a ViewDataBinding helper with
 * this layout's id. The concrete subclass built by that helper supplies the GuideView through the
 * constructor. The model is written through the abstract setter and read through the getter.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

/**
 * Binding of activity_guide: exposes the one view with ids that its users read, plus the GuideViewModel that the screen sets.
 */
public abstract class ActivityGuideBinding extends ViewDataBinding {
    @NonNull
    public final com.cynonor.goodfm.view.GuideView guideView;
    @Bindable
    protected com.cynonor.goodfm.viewmodels.GuideViewModel mGuideViewModel;

    /**
     * The views come in alphabetical order of field name.
     */
    public ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, com.cynonor.goodfm.view.GuideView guideView) {
        // The subclass passes 0 local fields, since nothing in this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideView = guideView;
    }

    /**
     * The subclass implements this, and setVariable with the guide model id calls it too.
     */
    public abstract void setGuideViewModel(@Nullable com.cynonor.goodfm.viewmodels.GuideViewModel guideViewModel);

    @Nullable
    public com.cynonor.goodfm.viewmodels.GuideViewModel getGuideViewModel() {
        return mGuideViewModel;
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default binding component and defers to the deprecated four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is false, root is used only for layout parameters and the view is not
        // added to it.
        return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment; the returned root view has no parent layout parameters.
        return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, null, false, component);
    }

    public static ActivityGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from activity_guide.
     */
    @Deprecated
    public static ActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // The library uses the layout id to choose the binding class, and the result is cast to
        // this type.
        return (ActivityGuideBinding) bind(component, view, R.layout.activity_guide);
    }
}
