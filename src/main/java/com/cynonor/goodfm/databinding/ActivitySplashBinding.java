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
 * Binding of activity_splash: exposes the 9 views with ids that its users read, plus the SplashViewModel that the screen sets.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout gfStart;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView logoTurn;
    @NonNull
    public final android.widget.ImageView relativeCopyright;
    @NonNull
    public final android.widget.RelativeLayout rlAppNameIcon;
    @NonNull
    public final android.widget.RelativeLayout rlBottom;
    @NonNull
    public final android.widget.RelativeLayout rlRoot;
    /**
     * A LottieAnimationView, so the layout must place that class under this id for the subclass
     * cast to succeed.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView splashLot;
    @NonNull
    public final android.widget.TextView tvAppNameSplash;
    @Bindable
    protected com.cynonor.goodfm.viewmodels.SplashViewModel mSplashViewModel;

    /**
     * The views come in alphabetical order of field name.
     */
    public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout gfStart, android.widget.ImageView image, android.widget.TextView logoTurn, android.widget.ImageView relativeCopyright, android.widget.RelativeLayout rlAppNameIcon, android.widget.RelativeLayout rlBottom, android.widget.RelativeLayout rlRoot, com.airbnb.lottie.LottieAnimationView splashLot, android.widget.TextView tvAppNameSplash) {
        // The parent keeps the root and the count of observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.gfStart = gfStart;
        this.image = image;
        this.logoTurn = logoTurn;
        this.relativeCopyright = relativeCopyright;
        this.rlAppNameIcon = rlAppNameIcon;
        this.rlBottom = rlBottom;
        this.rlRoot = rlRoot;
        this.splashLot = splashLot;
        this.tvAppNameSplash = tvAppNameSplash;
    }

    /**
     * A subclass decides what storing the model triggers; this class only declares the setter.
     */
    public abstract void setSplashViewModel(@Nullable com.cynonor.goodfm.viewmodels.SplashViewModel splashViewModel);

    @Nullable
    public com.cynonor.goodfm.viewmodels.SplashViewModel getSplashViewModel() {
        return mSplashViewModel;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards DataBindingUtil's default component, null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false, so the caller attaches getRoot() itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the view is added to root; with false, root only gives layout
        // parameters.
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root means the inflated root view gets no layout parameters from a parent.
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }

    public static ActivitySplashBinding bind(@NonNull View view) {
        // Binds an existing view with the default component instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from activity_splash.
     */
    @Deprecated
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when bind returns a binding for this layout.
        return (ActivitySplashBinding) bind(component, view, R.layout.activity_splash);
    }
}
