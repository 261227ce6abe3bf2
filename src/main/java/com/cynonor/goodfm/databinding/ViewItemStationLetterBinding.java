/*
 * Declares the typed binding for a station letter list item: it exposes the item's views as public
 * final fields and holds a bindable StationLetterItemInfo model. The model is read back through
 * getModel and set through an abstract setModel, whose subclass implementation pushes the model's
 * text into the views. Static inflate and bind methods create the item view, or attach a binding
 * to an existing one, for this layout.
 */
package com.cynonor.goodfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.model.StationLetterItemInfo;
import com.cynonor.goodfm.view.common.RoundRectImageView;

public abstract class ViewItemStationLetterBinding extends ViewDataBinding {

    /**
     * Each view field is set once by the constructor from the subclass's mapped array and then
     * stays fixed.
     */
    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final RoundRectImageView ivBigCover;

    @NonNull
    public final RoundRectImageView ivCover;

    @NonNull
    public final ImageView ivExpand;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final View letterDot;

    @NonNull
    public final View line;

    @NonNull
    public final TextView tvButton;

    @NonNull
    public final TextView tvLetterContent;

    @NonNull
    public final TextView tvLetterTime;

    @NonNull
    public final TextView tvLetterTitle;

    @NonNull
    public final TextView tvTopName;

    @Bindable
    protected StationLetterItemInfo mModel;

    /**
     * The view arguments are stored positionally, so the subclass must pass them in exactly this
     * order.
     */
    protected ViewItemStationLetterBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout clContent, ConstraintLayout clTop,
            RoundRectImageView ivBigCover, RoundRectImageView ivCover, ImageView ivExpand,
            ImageView ivLogo, View letterDot, View line, TextView tvButton,
            TextView tvLetterContent, TextView tvLetterTime, TextView tvLetterTitle,
            TextView tvTopName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.clTop = clTop;
        this.ivBigCover = ivBigCover;
        this.ivCover = ivCover;
        this.ivExpand = ivExpand;
        this.ivLogo = ivLogo;
        this.letterDot = letterDot;
        this.line = line;
        this.tvButton = tvButton;
        this.tvLetterContent = tvLetterContent;
        this.tvLetterTime = tvLetterTime;
        this.tvLetterTitle = tvLetterTitle;
        this.tvTopName = tvTopName;
    }

    /**
     * The implementation stores the model, marks it dirty and schedules a pass that copies its
     * title, content and button text into the views. Null is allowed.
     */
    public abstract void setModel(@Nullable StationLetterItemInfo model);

    @Nullable
    public StationLetterItemInfo getModel() {
        return mModel;
    }

    @NonNull
    public static ViewItemStationLetterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and goes through the same inflateInternal path as every other
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewItemStationLetterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout and returns its binding, adding the view to root only when
        // attachToRoot is true.
        return ViewDataBinding.<ViewItemStationLetterBinding>inflateInternal(inflater, R.layout.view_item_station_letter, root, attachToRoot, component);
    }

    @NonNull
    public static ViewItemStationLetterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewItemStationLetterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the item view is returned unattached and its
        // root layout_ attributes are not resolved against any parent.
        return ViewDataBinding.<ViewItemStationLetterBinding>inflateInternal(inflater, R.layout.view_item_station_letter, null, false, component);
    }

    public static ViewItemStationLetterBinding bind(@NonNull View view) {
        // Attaches or fetches the binding for an already inflated item view, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewItemStationLetterBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Looks up the binding of view for this layout id and casts it, which assumes the result
        // is of this class.
        return (ViewItemStationLetterBinding)bind(component, view, R.layout.view_item_station_letter);
    }
}
