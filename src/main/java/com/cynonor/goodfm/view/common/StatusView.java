/*
 * Covers a page with a loading, empty or error state built in code inside a centered vertical
 * LinearLayout. Each show method calls ensureVisible, which builds the container on first use,
 * then adds an icon or loading animation, a hint and an optional button. Every child is removed
 * and re-added, so children stack in call order. Hiding through setVisibility drops the container
 * and child references, so the next show rebuilds them. The isNetError flag is set by the error
 * methods and cleared by the others, and it decides which listener a button tap reaches.
 */
package com.cynonor.goodfm.view.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.utils.CompatUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.NetworkUtils;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import skin.support.widget.SkinCompatSupportable;

public class StatusView extends FrameLayout implements SkinCompatSupportable {

    /**
     * Error kinds accepted by setPublicType; any other value leaves the view unchanged.
     */
    public static final int NET_ERR = 1;
    public static final int SERVER_ERR = 2;
    public static final int NO_NETWORK_ERR = 3;
    /**
     * Pixel sizes computed once in initAttrs from dp values; a later change only reaches child
     * views created after it.
     */
    public int maxWidth;
    public int loadingSize;
    public int imageTopMargin;
    public int textTopMargin;
    public int buttonTopMargin;

    public LottieAnimationView loadingView;
    public LinearLayout container;
    public ImageView iconView;
    public TextViewBtn actionButton;
    public TextView hintView;
    public int iconResId;
    /**
     * Static, so it is shared by every instance: it holds the value read by the most recently
     * constructed StatusView. Each instance keeps its own copy for its background.
     */
    public static int backgroundResId;
    /**
     * Per-instance copy of the styled background; createContainer reads this one, so a later
     * StatusView overwriting the static field does not change this view's background.
     */
    private int ownBackgroundResId;
    /**
     * True while an error state is shown; the action button reads it at tap time to choose
     * netErrorClickListener over setClickListener.
     */
    public boolean isNetError;

    public NetErrorClickListener netErrorClickListener;
    public SetClickListener setClickListener;

    public StatusView(Context context) {
        this(context, null);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    /**
     * Only a missing container is built here; an existing one keeps its children, so callers
     * remove the pieces they no longer want.
     */
    private void ensureVisible() {
        if (container == null) {
            synchronized (this) {
                createContainer();
            }
        }

        setVisibility(View.VISIBLE);
    }

    public final void initAttrs(AttributeSet attrs) {
        maxWidth = DimensionPixelUtil.dip2px(getContext(), 120);
        loadingSize = DimensionPixelUtil.dip2px(getContext(), 64);
        imageTopMargin = DimensionPixelUtil.dip2px(getContext(), 0);
        textTopMargin = DimensionPixelUtil.dip2px(getContext(), 0);
        buttonTopMargin = DimensionPixelUtil.dip2px(getContext(), 24);

        // Only index 0 of the StatusView styleable is read, the background resource; 0 means none
        // was given.
        TypedArray typeArray = getContext().obtainStyledAttributes(attrs, R.styleable.StatusView, 0, 0);
        backgroundResId = typeArray.getResourceId(0, 0);
        ownBackgroundResId = backgroundResId;
        typeArray.recycle();

        // The loading animation is prepared up front, so the first showLoading only has to play
        // it.
        ensureLoadingView();
    }

    public void showActionButton(String message) {
        if (actionButton == null) {
            View.inflate(this.getContext(), R.layout.view_text_btn, null);
            actionButton = new TextViewBtn(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            actionButton.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The flag is read when the tap happens, so the same button acts as retry
                    // after showNetError and as the ordinary action after showState.
                    if (actionButton != null && isNetError) {
                        if (netErrorClickListener != null) {
                            netErrorClickListener.onNetErrorClick(v);
                        }
                    } else {
                        if (setClickListener != null) {
                            setClickListener.onSetClick(v);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // The margin is applied only when the button is first built; a later buttonTopMargin
            // value reaches only the next new button.
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.topMargin = buttonTopMargin;
            actionButton.setLayoutParams(layoutParams);
        }

        actionButton.setBtnText(message);
        actionButton.setVisibility(View.VISIBLE);
        // Removing before adding moves the button to the end of the container, so in showState the
        // order is icon, hint, then button.
        container.removeView(actionButton);
        container.addView(actionButton);
    }

    public final void createContainer() {
        if (container == null) {
            // A fresh container replaces the old one, including one dropped by setVisibility, so
            // no stale children survive a rebuild.
            removeAllViews();
            setVerticalScrollBarEnabled(false);
            if (ownBackgroundResId != 0) {
                // A styled background is mapped through the skin helper and applied as a color;
                // without one the default level-one background color is used.
                setBackgroundColor(ContextCompat.getColor(getContext(), SkinUtils.Companion.getTargetRes2(ownBackgroundResId)));
            } else {
                setBackgroundResource(R.color.color_bg_level1);
            }

            container = new LinearLayout(getContext());
            container.setOrientation(LinearLayout.VERTICAL);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            addView(container, params);
            container.setId(R.id.status_setting);
        }
        // remove all children
        container.removeAllViews();
    }

    public final void setIconRes(int iconRes) {
        this.iconResId = iconRes;
        // The raw id is stored before the skin helper maps it to the drawable that is actually
        // shown.
        showIconDrawable(CompatUtils.getDrawable(getContext(), SkinUtils.Companion.getTargetRes2(iconRes)));
    }

    public final void showIconDrawable(Drawable drawable) {
        if (iconView == null) {
            iconView = new ImageView(getContext());
            iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            // imageTopMargin is read only here, when the icon is first built, so
            // setStatusImgViewMargin must run before the first icon appears or after
            // removeIconView.
            layoutParams.topMargin = imageTopMargin;
            iconView.setLayoutParams(layoutParams);
        }

        iconView.setImageDrawable(drawable);
        iconView.setVisibility(View.VISIBLE);
        container.removeView(iconView);
        container.addView(iconView);
    }

    public final void showLoading() {
        // Any exception while building or starting the animation is printed and dropped, leaving
        // the rest of the state as it was.
        try {
            ensureVisible();
            // Normally the view already exists from ensureLoadingView; it is rebuilt here after
            // removeLoadingView or a hide has cleared it.
            if (loadingView == null) {
                loadingView = new LottieAnimationView(getContext());
                loadingView.setAnimation("request_loading.json");
                loadingView.loop(true);
                loadingView.setSpeed(0.8f);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(loadingSize, loadingSize);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                loadingView.setLayoutParams(layoutParams);
            }
            loadingView.playAnimation();
            container.removeView(loadingView);
            container.addView(loadingView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void createHintView() {
        // A new TextView is made on every call, so a repeated setHintStr drops the old hint and
        // adds the new one at the end of the container.
        if (hintView != null) {
            container.removeView(hintView);
            hintView = null;
        }


        hintView = new TextView(getContext());
        hintView.setIncludeFontPadding(false);
        hintView.setTextColor(CompatUtils.getColor(getContext(), SkinUtils.getTargetRes(R.color.color_blk07_8C8C8C)));
        hintView.setTextSize(12);
        int padding = DimensionPixelUtil.dip2px(getContext(), 16);
        hintView.setPadding(padding, 0, padding, 0);
        hintView.setGravity(Gravity.CENTER);
        // Long hints wrap to at most three lines and then end with an ellipsis.
        hintView.setMaxLines(3);
        hintView.setEllipsize(TextUtils.TruncateAt.END);
        hintView.setIncludeFontPadding(false);
        TextViewUtils.setPopRegularStyle(hintView);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = textTopMargin;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        hintView.setLayoutParams(layoutParams);
        container.addView(hintView);
    }

    public TextViewBtn getSetButtonView() {
        return actionButton;
    }

    public void ensureLoadingView() {
        if (loadingView == null) {
            loadingView = new LottieAnimationView(getContext());
            loadingView.setAnimation("request_loading.json");
            loadingView.loop(true);
            loadingView.setSpeed(0.8f);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(loadingSize, loadingSize);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            loadingView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Uses container without a null check, so it must run after ensureVisible; the next
     * showActionButton builds a new button.
     */
    public void removeActionButton() {
        if (actionButton != null) {
            container.removeView(actionButton);
            actionButton = null;
        }
    }

    public final void removeIconView() {
        if (iconView != null) {
            container.removeView(iconView);
            iconView = null;
        }
    }

    /**
     * Unlike the other removers it checks container, so hideView can call it when nothing was ever
     * shown. The animation is cancelled before the reference is dropped.
     */
    public final void removeLoadingView() {
        if (container != null && loadingView != null) {
            container.removeView(loadingView);
            loadingView.cancelAnimation();
            loadingView.setVisibility(GONE);
            loadingView = null;
        }
    }

    public void showEmpty() {
        showState(getContext().getString(R.string.str_empty), "",  R.drawable.ic_empty_common);
    }

    public void showEmpty(String message, int iconResId) {
        showState(message, "", iconResId);
    }

    public void showEmpty(String message, String actionMessage) {
        showState(message, actionMessage,  R.drawable.ic_empty_common);
    }

    /**
     * Steps run in the order the children stack from top to bottom; an empty actionMessage removes
     * any earlier button.
     */
    public void showState(String message, String actionMessage, int iconResId) {
        isNetError = false;
        ensureVisible();
        removeLoadingView();
        setIconRes(iconResId);
        setHintStr(message);
        if (!TextUtils.isEmpty(actionMessage)) {
            showActionButton(actionMessage);
        } else {
            removeActionButton();
        }
    }

    public void showLoadingState() {
        isNetError = false;
        ensureVisible();
        removeActionButton();
        removeIconView();
        showLoading();
        // Added after the animation, so the loading text sits below it.
        setHintStr(getResources().getString(R.string.str_loading));
    }

    public void showNetworkState() {
        isNetError = true;
        // Both results reach the same text and retry button in setPublicType; only the error code
        // passed differs.
        if (!NetworkUtils.getInstance().hasNetwork()) {
            setPublicType(NO_NETWORK_ERR);
        } else {
            setPublicType(NET_ERR);
        }
    }

    public void showNetError(String message, String actionMessage) {
        isNetError = true;
        ensureVisible();
        removeLoadingView();
        // Stores the icon id directly instead of going through setIconRes; the drawable is still
        // mapped through the skin helper.
        iconResId = R.drawable.ic_empty_no_net;
        showIconDrawable(CompatUtils.getDrawable(getContext(), SkinUtils.Companion.getTargetRes2(R.drawable.ic_empty_no_net)));
        setHintStr(message);
        if (!TextUtils.isEmpty(actionMessage)) {
            showActionButton(actionMessage);
        } else {
            removeActionButton();
        }
    }

    public void showServerEmpty(String actionMessage) {
        // Goes through the error path, so isNetError is true and a button tap reaches
        // netErrorClickListener.
        showNetError(getResources().getString(R.string.str_server_empty_tip), actionMessage);
    }

    public void setClickSetListener(SetClickListener setClickListener) {
        this.setClickListener = setClickListener;
    }

    public void setHintStr(String message) {
        createHintView();
        hintView.setText(message);
    }

    public void setNetErrorClickListener(NetErrorClickListener netErrorClickListener) {
        this.netErrorClickListener = netErrorClickListener;
    }

    public void setPublicType(int errorType) {
        switch (errorType) {
            case NET_ERR:
                showNetError(getResources().getString(R.string.str_net_err), getResources().getString(R.string.str_try_again));
                break;
            case SERVER_ERR:
                // Server errors get no button: the empty action text makes showNetError remove it.
                showNetError(getResources().getString(R.string.str_server_empty_tip), "");
                break;
            case NO_NETWORK_ERR:
                showNetError(getResources().getString(R.string.str_net_err), getResources().getString(R.string.str_try_again));
                break;
            default:
                break;
        }
    }

    public void setStatusImgViewMargin(int value) {
        // Only affects an icon built later; an icon already shown keeps its margin.
        imageTopMargin = value;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any non-visible value clears the error flag and forgets the container and children, so
        // the next ensureVisible rebuilds everything; INVISIBLE drops them without first hiding
        // the loading view.
        if (visibility == View.VISIBLE) {
            // do nothing
        } else {
            isNetError = false;
            if (visibility == View.GONE) {
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
            }
            loadingView = null;
            container = null;
            iconView = null;
            actionButton = null;
        }
    }

    /**
     * Stops and removes the loading animation even when the view is already hidden, then hides
     * only when it is currently visible.
     */
    public void hideView() {
        isNetError = false;
        removeLoadingView();
        if (getVisibility() == View.VISIBLE) {
            setVisibility(View.GONE);
        }
    }

    public interface NetErrorClickListener {
        void onNetErrorClick(View view);
    }

    public interface SetClickListener {
        void onSetClick(View view);
    }

}
