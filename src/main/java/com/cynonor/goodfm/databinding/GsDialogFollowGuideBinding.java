/*
 * Holds typed references to the close button, follow button, title and content views of the
 * gs_dialog_follow_guide layout, and gives static bind and inflate entry points. Overloads without
 * a component argument substitute DataBindingUtil's default component. They forward to deprecated
 * overloads, which hand the layout id to the ViewDataBinding base and cast the resulting binding
 * to this type.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

public abstract class GsDialogFollowGuideBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnClose;

    /**
     * btnFollow is a LinearLayout, so it acts as a button only through View click handling.
     */
    @NonNull
    public final LinearLayout btnFollow;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters are in alphabetical field order, which differs from layout order; positional
     * callers must keep it.
     */
    public GsDialogFollowGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView btnClose, LinearLayout btnFollow, TextView tvContent, TextView tvTitle) {
        // The subclass passes 0 local fields because nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnFollow = btnFollow;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    public static GsDialogFollowGuideBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GsDialogFollowGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a gs_dialog_follow_guide tree for the cast to hold.
        return (GsDialogFollowGuideBinding)bind(component, view, R.layout.gs_dialog_follow_guide);
    }

    @NonNull
    public static GsDialogFollowGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GsDialogFollowGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GsDialogFollowGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (GsDialogFollowGuideBinding)inflateInternal(inflater, R.layout.gs_dialog_follow_guide, null, false, component);
    }

    @Deprecated
    @NonNull
    public static GsDialogFollowGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, LayoutInflater adds the tree to root; otherwise root only
        // supplies layout params.
        return (GsDialogFollowGuideBinding)inflateInternal(inflater, R.layout.gs_dialog_follow_guide, root, attachToRoot, component);
    }
}
