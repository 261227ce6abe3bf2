/*
 * Builds a reusable title bar from the view_title_common layout, with a left back area, a centered
 * title, a right icon or text slot and a bottom line. The constructor chain inflates the binding,
 * adds status-bar padding when needed, gives the left area focus and then installs the default
 * back handler, so the binding exists before any setter runs. Later setters swap images, texts and
 * visibilities and replace the click listeners on the left, right and center views. Each listener
 * they install runs its callback first and then reports the click through
 * SensorsDataAutoTrackHelper.
 */
package com.cynonor.goodfm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.databinding.ViewTitleCommonBinding;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.ui.h5.WebFragment;
import com.cynonor.goodfm.utils.CompatUtils;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class TitleCommonView extends RelativeLayout {
    /**
     * Generated binding for view_title_common; it is null until initBinding runs from the
     * constructor.
     */
    public ViewTitleCommonBinding binding;
    public ClickListener clickListener;

    public TitleCommonView(Context context) {
        this(context, null);
    }

    public TitleCommonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleCommonView(Context context, AttributeSet attrs, int defType) {
        super(context, attrs, defType);
        initBinding(attrs);
        // Must follow initBinding, because it attaches a listener to binding.reLeft.
        bindLeftClick();
    }

    public void hideRightIcon() {
        binding.ivRight.setVisibility(GONE);
    }

    public final void initBinding(AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this with attachToRoot true makes the inflated layout the bar's own content.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_title_common, this, true);
        // 状态栏不出现用padding处理
        applyStatusBarPadding();
        binding.reLeft.requestFocus();
    }

    public final void bindLeftClick() {
        // Default left handler. A view keeps only one click listener, so setLeftIconWithListener
        // or setLeftIv with a non-null listener replaces this back action.
        binding.reLeft.setOnClickListener(v -> {
            onBackClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void onBackClick() {
        // Acts only while the host is a BaseActivity that is not finishing; in any other context a
        // tap does nothing. When FragmentHelper's current fragment is not a WebFragment, the tap
        // goes to the activity's onBackPressed.
        if (getContext() instanceof BaseActivity && !((BaseActivity) getContext()).isFinishing()) {
            Fragment fragment = FragmentHelper.getInstance().getCurrentFragment();
            if (fragment instanceof WebFragment) {
                ((BaseFragment) fragment).isImmersionEnabled();
            } else {
                ((BaseActivity) getContext()).onBackPressed();
            }
        }
    }

    /**
     * Adds top padding equal to the status bar height only when the BaseActivity host is not
     * finishing, does not use the immersive status bar and reports a navigation bar color equal to
     * R.color.transparent; otherwise the padding is left unchanged.
     */
    public void applyStatusBarPadding() {
        if (getContext() instanceof BaseActivity && !((BaseActivity) getContext()).isFinishing()) {
            if (!((BaseActivity) getContext()).shouldUseImmersiveStatusBar()
                    && ((BaseActivity) getContext()).getNavigationBarColor() == R.color.transparent) {
                setPadding(0, ImmersionBar.getStatusBarHeight((BaseActivity) getContext()), 0, 0);
            }
        }
    }

    /**
     * 设置图标
     */
    public void setLeftIconWithListener(@DrawableRes int resId, ClickListener clickListener) {
        // Switches the left slot from text to image. With a null listener the existing left
        // handler, by default the back action, stays in place.
        binding.tvLeft.setVisibility(GONE);
        binding.ivLeft.setVisibility(VISIBLE);
        binding.ivLeft.setImageResource(resId);

        if (clickListener != null) {
            binding.reLeft.setOnClickListener(v -> {
                clickListener.onClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * 设置图标
     */
    public void setRightIconWithListener(@DrawableRes int resId, ClickListener clickListener) {
        // The right listener is replaced even when clickListener is null; a tap then only reaches
        // analytics.
        binding.tvRight.setVisibility(GONE);
        binding.ivRight.setVisibility(VISIBLE);
        binding.ivRight.setImageResource(resId);
        binding.reRight.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    public ImageView getRightIv() {
        return binding.ivRight;
    }

    /**
     * Converts the right label's current text to a String.
     */
    public String getRightTv() {
        return binding.tvRight.getText().toString();
    }

    /**
     * Text counterpart of setRightIconWithListener, with the same listener rule.
     */
    public void setRightTextWithListener(String text, ClickListener clickListener) {
        binding.tvRight.setText(text);
        binding.tvRight.setVisibility(VISIBLE);
        binding.ivRight.setVisibility(GONE);
        binding.reRight.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setCenterText(String content) {
        setSITHText(content);
    }

    public void setCenterTextColor(@ColorRes int color) {
        int skinResId = SkinUtils.getTargetResId(color);
        // A nonzero result from SkinUtils.getTargetResId replaces the requested color id, while 0
        // keeps the original id; the chosen id is then resolved to a color value by
        // CompatUtils.getColor.
        int skinColor = skinResId != 0 ? skinResId : color;
        binding.tvCenter.setTextColor(CompatUtils.getColor(skinColor));
    }

    /**
     * Applies the same semibold text as setCenterText, but also hides the left text.
     */
    public void setCenterTitle(String title) {
        TextViewUtils.setTextWithPopSemiBold(binding.tvCenter, title);

        binding.tvLeft.setVisibility(GONE);
    }

    public void setCenterTv(ClickListener clickListener) {

        // A null listener leaves any earlier center listener in place.
        if (clickListener != null) {
            binding.tvCenter.setOnClickListener(v -> {
                clickListener.onClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * 设置左边图标
     */
    public void setLeftIv(ClickListener clickListener) {
        // Shows the left image without changing its drawable; the listener rule is the same as in
        // setLeftIconWithListener.
        binding.tvLeft.setVisibility(GONE);
        binding.ivLeft.setVisibility(VISIBLE);
        if (clickListener != null) {
            binding.reLeft.setOnClickListener(v -> {
                clickListener.onClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public void setLeftTv(String text) {
        // Does not hide ivLeft, so the left image and text can both be visible if the image was
        // shown earlier.
        TextViewUtils.setText(binding.tvLeft, text);
        binding.tvLeft.setVisibility(VISIBLE);
    }

    /**
     * 设置底部分割线颜色
     */
    public void setLineColor(@ColorRes int color) {
        // Passes the color resource id unchanged to the line view.
        binding.line.setLineColor(color);
    }

    public void setLineVisibility(int visibility) {
        // Takes View.VISIBLE, View.INVISIBLE or View.GONE.
        binding.line.setVisibility(visibility);
    }

    public void setOnLeftClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 设置图标
     */
    public void setRightIcon(@DrawableRes int resId) {
        // Changes only the image and its visibility; tvRight and the right listener keep their
        // current state.
        binding.ivRight.setImageResource(resId);
        binding.ivRight.setVisibility(VISIBLE);
    }

    public void setRightTextColor(@ColorRes int color) {
        int skinResId = SkinUtils.getTargetResId(color);
        // Same skin fallback as setCenterTextColor: a nonzero skin id wins, and 0 keeps the passed
        // id.
        int skinColor = skinResId != 0 ? skinResId : color;
        binding.tvRight.setTextColor(CompatUtils.getColor(skinColor));
    }

    public void setRightTextViewAlpha(float alpha) {
        binding.tvRight.setAlpha(alpha);
    }

    public void setRightTv(String text) {
        binding.tvRight.setText(text);
    }

    public void setSITHText(String content) {
        // setCenterText delegates here, so both set the center title in the same semibold style.
        TextViewUtils.setTextWithPopSemiBold(binding.tvCenter, content);

    }

    /**
     * Callback used by the listener setters; it receives the tapped view (reLeft, reRight or
     * tvCenter).
     */
    public interface ClickListener {
        void onClick(View view);
    }
}
