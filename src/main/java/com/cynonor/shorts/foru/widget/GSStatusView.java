/*
 * Shows a full-page status screen inside a scroll view that fills its viewport: an icon, a hint of
 * at most two lines, and an optional text button. showError drives the flow, and setPublicType
 * calls it with preset texts. On first use it creates the single vertical LinearLayout child and
 * drops any loading view. It then appends the icon, the hint and the button in that order, reusing
 * or rebuilding each child. Taps on the container reach the network-error listener only while
 * showingError is set, and the button routes its tap by its own text. Hiding the view through
 * setVisibility clears the flag and drops the cached views, so the next showError builds a fresh
 * container.
 */
package com.cynonor.shorts.foru.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.lib.ads.R;
import com.cynonor.goodfm.utils.CompatUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.view.common.CommonLoading;
import com.cynonor.goodfm.view.common.TextViewBtn;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GSStatusView extends NestedScrollView {

    /**
     * Single child of this scroll view; it is null until showContainer builds it, and null again
     * after any non-VISIBLE setVisibility call.
     */
    public LinearLayout containerView;
    public ImageView iconView;
    public TextView hintView;
    public CommonLoading loadingView;
    public TextViewBtn retryButton;
    //UI尺寸
    public int emptyViewHeight;
    public int hintHeight;
    public int imgWidth;
    public int imgHeight;

    /**
     * Top margin of the icon in pixels; it starts at 84dp converted and is read only when the icon
     * view is created.
     */
    public int statusImgViewMargin;
    public int textMargin;
    public int btnMarginTop;
    /**
     * True from showError until a non-VISIBLE setVisibility call; the container's tap handler
     * checks it.
     */
    public boolean showingError;

    public SetClickListener setClickListener;
    public NetErrorClickListener netErrorClickListener;

    public int statusViewBgColor = getResources().getColor(R.color.white);


    public GSStatusView(Context context) {
        this(context, null);
    }

    public GSStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDimens();
    }

    private void initDimens() {
        emptyViewHeight = DimensionPixelUtil.dip2px(getContext(), 180);
        hintHeight = DimensionPixelUtil.dip2px(getContext(), 48);
        statusImgViewMargin = DimensionPixelUtil.dip2px(getContext(), 84);
        textMargin = DimensionPixelUtil.dip2px(getContext(), 16);
        btnMarginTop = DimensionPixelUtil.dip2px(getContext(), 44);
    }

    /**
     * 主容器VIEW
     */
    private void ensureContainer() {
        // removeAllViews discards any leftover children before the new container is added, and
        // fill-viewport stretches the MATCH_PARENT container to the scroll view's height even when
        // the content is short.
        if (containerView == null) {
            removeAllViews();
            setFillViewport(true);

            setVerticalScrollBarEnabled(false);


            containerView = new LinearLayout(getContext());
            containerView.setOrientation(LinearLayout.VERTICAL);
            FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            addView(containerView, containerParams);
            containerView.setId(com.cynonor.goodfm.R.id.status_setting);
            containerView.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // A tap anywhere on the page reports a network-error click only while an error
                    // is shown; otherwise it is just tracked.
                    if (netErrorClickListener != null) {
                        if (showingError) {
                            netErrorClickListener.onNetErrorClick(v);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        // Each call empties the container, but showContainer calls this only when no container
        // exists. Repeated showError calls therefore keep the existing children and rely on the
        // remove-then-add in each show method.
        containerView.removeAllViews();
    }

    /**
     * 显示Icon
     */
    private void showIcon(Drawable drawable) {
        // The icon and its layout params are built once per container. Later changes to size or
        // margin apply only after setVisibility drops the cached icon.
        if (iconView == null) {
            iconView = new ImageView(getContext());
            iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            imgParams.gravity = Gravity.CENTER_HORIZONTAL;
            // A custom icon size applies only when imgWidth and imgHeight are both nonzero. The values are in dp and
            // converted to pixels here; otherwise the icon keeps its intrinsic size.
            if (imgWidth != 0 && imgHeight != 0) {
                imgParams.height = DimensionPixelUtil.dip2px(getContext(), imgHeight);
                imgParams.width = DimensionPixelUtil.dip2px(getContext(), imgWidth);
            }
            imgParams.topMargin = statusImgViewMargin;
            iconView.setLayoutParams(imgParams);
        }
        iconView.setImageDrawable(drawable);

        iconView.setVisibility(View.VISIBLE);
        // Removing first lets addView move an already attached icon to the end instead of failing
        // on a view that has a parent. Trace of a repeated showError on a page holding icon, hint
        // and button: the icon moves to the end (hint, button, icon), then a new hint is appended
        // (button, icon, hint), then the button moves to the end. The result is icon, hint, button
        // again.
        containerView.removeView(iconView);
        containerView.addView(iconView);
    }

    /**
     * 显示Hint
     */
    private void addHintView() {
        // Each call replaces the hint TextView with a new one appended at the end. Calling
        // setHintStr alone on a shown page therefore moves the hint after the button.
        if (hintView != null) {
            containerView.removeView(hintView);
            hintView = null;
        }
        hintView = new TextView(getContext());
        hintView.setIncludeFontPadding(false);
        hintView.setTextColor(CompatUtils.getColor(getContext(), com.cynonor.goodfm.R.color.color_blk07_8C8C8C));
        TextViewUtils.setTextSizeDp(hintView, 13);
        hintView.setGravity(Gravity.CENTER);
        hintView.setMaxLines(2);
        hintView.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = textMargin;
        params.leftMargin = textMargin;
        params.rightMargin = textMargin;
        params.gravity = Gravity.CENTER_HORIZONTAL;
        hintView.setLayoutParams(params);
        containerView.addView(hintView);
    }

    private void showContainer() {
        // The container is created only while none exists. The setVisibility(VISIBLE) below then
        // returns early in the override and keeps the cached views.
        if (containerView == null) {
            synchronized (this) {
                ensureContainer();
            }
        }
        setVisibility(View.VISIBLE);
    }

    private void removeLoading() {
        // Removes, hides and releases the loading view, then drops the reference so it is not
        // touched again.
        if (loadingView != null) {
            containerView.removeView(loadingView);
            loadingView.setVisibility(GONE);
            loadingView.release();
            loadingView = null;
        }
    }


    /**
     * 显示文本按钮
     */
    public void showRetryButton(String retryText) {
        // The button is built once and kept until hideRetryButton or a hide of this view nulls it.
        // Later calls only change its text and move it to the end of the container.
        if (retryButton == null) {
            View.inflate(getContext(), com.cynonor.goodfm.R.layout.view_text_btn, null);
            TextViewBtn textViewBtn = new TextViewBtn(getContext());
            LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textViewBtn.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The handler is chosen by the button's current text: when it equals the retry
                    // string, the network-error listener gets the tap, and any other text goes to
                    // the set listener. For example, setPublicType(3) shows the retry text, so a
                    // tap reaches onNetErrorClick.
                    if (retryButton != null && getResources().getString(com.lib.recharge.R.string.str_retry).equals(retryButton.getBtnText())) {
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

            imgParams.gravity = Gravity.CENTER_HORIZONTAL;
            imgParams.topMargin = btnMarginTop;
            textViewBtn.setLayoutParams(imgParams);
            retryButton = textViewBtn;
        }


        // containerView must exist before this runs; showError ensures it by calling showContainer
        // first.
        retryButton.setBtnText(retryText);
        retryButton.setVisibility(View.VISIBLE);
        containerView.removeView(retryButton);
        containerView.addView(retryButton);
    }

    /**
     * 删除文本按钮
     */
    public void hideRetryButton() {
        // Because the reference is dropped, the next showRetryButton builds a new button with a
        // new click listener.
        if (retryButton != null) {
            containerView.removeView(retryButton);
            retryButton = null;
        }
    }

    public TextViewBtn getSetButtonView() {
        return retryButton;
    }


    /**
     * 显示错误信息
     */
    public void showError(String tips, String btnText) {
        // The flag is set first so the container click handler already sees the error state once
        // the container exists.
        showingError = true;

        showContainer();

        // Loading removal comes after showContainer so that containerView is non-null when
        // removeView runs.
        removeLoading();

        Drawable drawable = CompatUtils.getDrawable(getContext(), com.cynonor.goodfm.R.drawable.ic_empty_no_net);
        showIcon(drawable);

        setHintStr(tips);

        // An empty or null button text removes any button left from an earlier call. For example,
        // type 2 in setPublicType passes "" and shows no button.
        if (TextUtils.isEmpty(btnText)) {
            hideRetryButton();
        } else {
            showRetryButton(btnText);
        }
    }

    /**
     * set button listener ,click set
     */
    public void setClickSetListener(SetClickListener listener) {
        setClickListener = listener;
    }

    public void setHintStr(String hint) {
        // A new hint view is created on every call, so the text always lands on a freshly added
        // view.
        addHintView();
        hintView.setText(hint);
    }

    /**
     * show a preset status by type
     */
    public void setPublicType(int type) {
        // Types 1 and 3 show a tip with a retry button, and type 2 shows the empty-data tip alone;
        // any other value leaves the view unchanged.
        switch (type) {
            case 1:
                showError(getResources().getString(com.cynonor.goodfm.R.string.server_error_tip), getResources().getString(com.lib.recharge.R.string.str_retry));
                break;
            case 2:
                showError(getResources().getString(com.cynonor.goodfm.R.string.server_empty_tip), "");
                break;
            case 3:
                showError(getResources().getString(com.cynonor.goodfm.R.string.str_net_err), getResources().getString(com.lib.recharge.R.string.str_retry));
                break;
        }

    }

    /**
     * set network error click listener
     */
    public void setNetErrorClickListener(NetErrorClickListener listener) {
        netErrorClickListener = listener;
    }

    public interface SetClickListener {
        void onSetClick(View view);
    }

    public interface NetErrorClickListener {
        void onNetErrorClick(View view);
    }

    /**
     * set status image top margin
     */
    public void setStatusImgViewMargin(int statusImgViewMargin) {
        // The value is stored as given and used directly as a pixel top margin, without the dp
        // conversion the default gets. It affects only an icon created after this call.
        this.statusImgViewMargin = statusImgViewMargin;
    }

    public void setStatusVewBgColor(int statusVewBgColor) {
        this.statusViewBgColor = statusVewBgColor;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Becoming visible keeps all cached children.
        if (visibility == VISIBLE) {
            return;
        }
        // Any other visibility resets the error flag and forgets the loading, container, icon and
        // button views, so the next showError rebuilds them. The loading view is set GONE only for
        // GONE, not for INVISIBLE. hintView keeps its reference, but addHintView replaces it
        // anyway.
        showingError = false;
        if (loadingView != null && visibility == GONE) {
            loadingView.setVisibility(GONE);
        }
        loadingView = null;
        containerView = null;
        iconView = null;
        retryButton = null;
    }
}
