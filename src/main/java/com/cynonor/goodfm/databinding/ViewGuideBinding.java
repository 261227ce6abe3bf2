/*
 * Provides typed access to seven views of the view_guide layout. These are a heading text, two
 * LinearLayout rows with their labels, and a SuperRelativeLayout holding a jump text. Static
 * inflate and bind factories produce instances; the ViewDataBinding base chooses the concrete
 * subclass for the layout id. Several such subclasses appear in this document, and all of them
 * fill the same fields. The overloads without a component pass DataBindingUtil's default component
 * and forward to the deprecated overloads that take one.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.SuperRelativeLayout;

public abstract class ViewGuideBinding extends ViewDataBinding {

    @NonNull
    public final TextView chooseYour;
    @NonNull
    public final LinearLayout guideSelectGirl;
    @NonNull
    public final LinearLayout guideSelectMan;
    @NonNull
    public final SuperRelativeLayout reJump;
    @NonNull
    public final TextView tvJump;
    @NonNull
    public final TextView tvMan;
    @NonNull
    public final TextView tvWoman;
    /**
     * Subclasses call this after resolving each view, so every field is non-null once construction
     * ends.
     */
    public ViewGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView chooseYour, LinearLayout guideSelectGirl, LinearLayout guideSelectMan, SuperRelativeLayout reJump, TextView tvJump, TextView tvMan, TextView tvWoman) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chooseYour = chooseYour;
        this.guideSelectGirl = guideSelectGirl;
        this.guideSelectMan = guideSelectMan;
        this.reJump = reJump;
        this.tvJump = tvJump;
        this.tvMan = tvMan;
        this.tvWoman = tvWoman;
    }

    @NonNull
    public static ViewGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // A null root is allowed; attachToRoot then has nothing to attach to and the view comes
        // back detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so any layout parameters on the root in view_guide are not
        // resolved against a container.
        return ViewDataBinding.<ViewGuideBinding>inflateInternal(inflater, R.layout.view_guide, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ViewGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root before the binding is
        // returned.
        return ViewDataBinding.<ViewGuideBinding>inflateInternal(inflater, R.layout.view_guide, root, attachToRoot, component);
    }

    public static ViewGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view_guide inflation; the binding found for that layout
        // id is cast to this type.
        return (ViewGuideBinding)bind(component, view, R.layout.view_guide);
    }
}
