/*
 * Declares the typed view handles for the layout view_unlock_chapter_new and the static ways to
 * get one. Each inflate and bind overload that takes no component passes
 * DataBindingUtil.getDefaultComponent() on to its deprecated counterpart. Those overloads call the
 * ViewDataBinding helpers with the layout ID, and the library builds the concrete subclass. That
 * subclass finds the views and passes them to the protected constructor, which stores each one in
 * its final field. All fields are set once and never reassigned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.view.order.CountDownTimeView;

/**
 * Abstract because the data binding runtime creates the concrete subclass for this layout ID;
 * callers only see these view fields.
 */
public abstract class ViewUnlockChapterNewBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clPrice;

    @NonNull
    public final ConstraintLayout clTopView;

    /**
     * A ConstraintLayout Group changes the visibility of every view it references at once, so the
     * three groups switch whole sections of the layout.
     */
    @NonNull
    public final Group groupDiscount;

    @NonNull
    public final Group groupTimesCard;

    @NonNull
    public final Group groupWait;

    @NonNull
    public final ImageView ivCardHelp;

    @NonNull
    public final ImageView ivDiscount;

    @NonNull
    public final ImageView ivGiftIcon;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final View lineBottom;

    @NonNull
    public final LinearLayout llGiftBag;

    @NonNull
    public final ImageView selectAutoOrder;

    @NonNull
    public final ShadowLayout shadowTimesCard;

    @NonNull
    public final ShadowLayout shadowUnlock;

    @NonNull
    public final TextView strAutoTip;

    @NonNull
    public final ConstraintLayout timesCardLayout;

    @NonNull
    public final TextView tv5sCountDown;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvGiftDesc;

    @NonNull
    public final TextView tvOriginPrice;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTimesCardDesc;

    @NonNull
    public final TextView tvTimesCardTitle;

    @NonNull
    public final TextView tvUnlock;

    @NonNull
    public final TextView tvUnlockDesc;

    @NonNull
    public final TextView tvUnlockTip;

    @NonNull
    public final TextView tvWaitDesc;

    @NonNull
    public final TextView tvWaitTime;

    @NonNull
    public final ConstraintLayout unlockChapterView;

    /**
     * Typed as the app's own CountDownTimeView, so the view with this ID in the layout must be
     * that class or the cast in the subclass fails.
     */
    @NonNull
    public final CountDownTimeView unlockTime;

    @NonNull
    public final TextView youHave;

    /**
     * Parameters follow the field order. A subclass must pass each view in the matching position,
     * because views of the same type (the many TextViews, for example) would be stored in the
     * wrong field without any error.
     */
    protected ViewUnlockChapterNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clPrice, ConstraintLayout clTopView, Group groupDiscount,
        Group groupTimesCard, Group groupWait, ImageView ivCardHelp, ImageView ivDiscount,
        ImageView ivGiftIcon, ImageView ivLock, View lineBottom, LinearLayout llGiftBag,
        ImageView selectAutoOrder, ShadowLayout shadowTimesCard, ShadowLayout shadowUnlock,
        TextView strAutoTip, ConstraintLayout timesCardLayout, TextView tv5sCountDown,
        TextView tvDiscount, TextView tvGiftDesc, TextView tvOriginPrice, TextView tvPrice,
        TextView tvTimesCardDesc, TextView tvTimesCardTitle, TextView tvUnlock,
        TextView tvUnlockDesc, TextView tvUnlockTip, TextView tvWaitDesc, TextView tvWaitTime,
        ConstraintLayout unlockChapterView, CountDownTimeView unlockTime, TextView youHave) {
        // _localFieldCount is the number of observable fields the subclass watches; the subclass
        // for this layout passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.clPrice = clPrice;
        this.clTopView = clTopView;
        this.groupDiscount = groupDiscount;
        this.groupTimesCard = groupTimesCard;
        this.groupWait = groupWait;
        this.ivCardHelp = ivCardHelp;
        this.ivDiscount = ivDiscount;
        this.ivGiftIcon = ivGiftIcon;
        this.ivLock = ivLock;
        this.lineBottom = lineBottom;
        this.llGiftBag = llGiftBag;
        this.selectAutoOrder = selectAutoOrder;
        this.shadowTimesCard = shadowTimesCard;
        this.shadowUnlock = shadowUnlock;
        this.strAutoTip = strAutoTip;
        this.timesCardLayout = timesCardLayout;
        this.tv5sCountDown = tv5sCountDown;
        this.tvDiscount = tvDiscount;
        this.tvGiftDesc = tvGiftDesc;
        this.tvOriginPrice = tvOriginPrice;
        this.tvPrice = tvPrice;
        this.tvTimesCardDesc = tvTimesCardDesc;
        this.tvTimesCardTitle = tvTimesCardTitle;
        this.tvUnlock = tvUnlock;
        this.tvUnlockDesc = tvUnlockDesc;
        this.tvUnlockTip = tvUnlockTip;
        this.tvWaitDesc = tvWaitDesc;
        this.tvWaitTime = tvWaitTime;
        this.unlockChapterView = unlockChapterView;
        this.unlockTime = unlockTime;
        this.youHave = youHave;
    }

    @NonNull
    public static ViewUnlockChapterNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so that any app-wide binding adapters apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewUnlockChapterNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root when attachToRoot is true and otherwise
        // only uses root for layout parameters. It returns the binding created for this layout ID.
        return ViewDataBinding.<ViewUnlockChapterNewBinding>inflateInternal(inflater, R.layout.view_unlock_chapter_new, root, attachToRoot, component);
    }
    @NonNull
    public static ViewUnlockChapterNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent view, so the caller has to attach the returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewUnlockChapterNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root's layout parameters are not resolved
        // against any container.
        return ViewDataBinding.<ViewUnlockChapterNewBinding>inflateInternal(inflater, R.layout.view_unlock_chapter_new, null, false, component);
    }
    public static ViewUnlockChapterNewBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewUnlockChapterNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated view_unlock_chapter_new layout; the cast
        // assumes the binding created for that layout ID is this type.
        return (ViewUnlockChapterNewBinding)bind(component, view, R.layout.view_unlock_chapter_new);
    }
}
