/*
 * Gives typed access to the seven views with ids in the fragment_edit_profile layout; this layout
 * declares no variable, so no model is stored here. Instances come from an inflate overload, which
 * inflates the layout, or from bind, which wraps an existing view; both go through the data
 * binding library, which builds the concrete subclass. That subclass hands the views to this
 * constructor in alphabetical field order, and the fields are fixed from then on.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;

/**
 * Binding of fragment_edit_profile: exposes the 7 views with ids that its users read.
 */
public abstract class FragmentEditProfileBinding extends ViewDataBinding {
    /**
     * The ImageView under id avatar, taken from slot 1 of the subclass's binding array.
     */
    @NonNull
    public final android.widget.ImageView avatar;
    /**
     * The EditText under id edit_name, slot 2.
     */
    @NonNull
    public final android.widget.EditText editName;
    /**
     * The EditText under id email_address, slot 3.
     */
    @NonNull
    public final android.widget.EditText emailAddress;
    /**
     * The TextView under id id, slot 4.
     */
    @NonNull
    public final android.widget.TextView id;
    /**
     * The title bar under id title_common_view, slot 5.
     */
    @NonNull
    public final com.cynonor.goodfm.view.TitleCommonView titleCommonView;
    /**
     * The TextView under id tv_save, slot 6.
     */
    @NonNull
    public final android.widget.TextView tvSave;
    /**
     * The TextView under id update_photo, slot 7.
     */
    @NonNull
    public final android.widget.TextView updatePhoto;

    /**
     * The views come in alphabetical order of field name.
     */
    public FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView avatar, android.widget.EditText editName, android.widget.EditText emailAddress, android.widget.TextView id, com.cynonor.goodfm.view.TitleCommonView titleCommonView, android.widget.TextView tvSave, android.widget.TextView updatePhoto) {
        // Base class setup comes first; the subclass passes 0 as the observed-field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.editName = editName;
        this.emailAddress = emailAddress;
        this.id = id;
        this.titleCommonView = titleCommonView;
        this.tvSave = tvSave;
        this.updatePhoto = updatePhoto;
    }

    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless the app installed one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the view with no parent; the caller attaches the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding the library builds for it;
        // attachToRoot true also adds the view to root.
        return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form, with a null parent and no attach.
        return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
    }

    public static FragmentEditProfileBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from fragment_edit_profile.
     */
    @Deprecated
    public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The base class bind builds the binding chosen by this layout id for the given view; the
        // component goes first.
        return (FragmentEditProfileBinding) bind(component, view, R.layout.fragment_edit_profile);
    }
}
