/*
 * A title bar that inflates a bound layout with a left area (text and icon), a center text and a
 * right area (text and icon), and gives setters for their visibility, images, text, colours and
 * click handlers. Every constructor leads to the three-argument one. That constructor inflates the
 * layout, pads the top for the status bar, sets the fonts and makes the left area go back by
 * default. Any later setter that puts a listener on the left area replaces that default. `binding`
 * stays null until `initView` runs, so every setter depends on construction having finished.
 */
package com.cynonor.shorts.ui.home.profile.view;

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
import com.cynonor.goodfm.databinding.ViewTitleMyListBinding;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.ui.h5.WebFragment;
import com.cynonor.goodfm.utils.CompatUtils;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.TextViewUtils;

public class GSTitleMyListView extends RelativeLayout {
    /**
     * Assigned in `initView` during construction; public so callers can reach the bound child
     * views directly.
     */
    public ViewTitleMyListBinding binding;

    public interface ClickListener {
        void onClick(View v);
    }

    public void hideRightIcon() {
        binding.ivRight.setVisibility(GONE);
    }

    public void hideRightText() {
        binding.tvRight.setVisibility(GONE);
    }

    /**
     * Inflates `view_title_my_list` with `attachToRoot` true, so its children become this layout's
     * children. It then sets the status bar padding and the left, center and right fonts.
     */
    public final void initView(AttributeSet attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_title_my_list, this, true);

        applyStatusBarPadding();

        binding.reLeft.requestFocus();
        TextViewUtils.setPopSemiBold(binding.tvCenter);
        TextViewUtils.setPopMediumStyle(binding.tvLeft);
        TextViewUtils.setPopRegularStyle(binding.tvRight);
    }

    public void setDefaultLeftClick() {
        // Left taps go back by default; any later call that sets a listener on `reLeft` replaces
        // this one.
        binding.reLeft.setOnClickListener(v -> goBack());
    }

    /**
     * Does nothing when the context is not a `BaseActivity` or the activity is finishing.
     * Otherwise it gets the current fragment from the `FragmentHelper` singleton and uses the
     * activity's back press unless that fragment is a `WebFragment`.
     */
    public void goBack() {
        if (getContext() instanceof BaseActivity && !((BaseActivity) getContext()).isFinishing()) {
            Fragment currentFragment = FragmentHelper.getInstance().getCurrentFragment();
            // A web page handles the back action itself
            if (currentFragment instanceof WebFragment) {
                ((BaseFragment) currentFragment).isImmersionEnabled();
            } else {
                ((BaseActivity) getContext()).onBackPressed();
            }
        }
    }


    /**
     * Adds top padding equal to the status bar height only when the activity does not use an
     * immersive status bar and its `getNavigationBarColor()` equals the `R.color.transparent`
     * resource id. In every other case the padding stays as it was.
     */
    public void applyStatusBarPadding() {
        if (getContext() instanceof BaseActivity && !((BaseActivity) getContext()).isFinishing()) {
            if (!((BaseActivity) getContext()).shouldUseImmersiveStatusBar()) {
                if (((BaseActivity) getContext()).getNavigationBarColor() == R.color.transparent) {
                    this.setPadding(0, ImmersionBar.getStatusBarHeight((BaseActivity) getContext()), 0, 0);
                }

            }

        }
    }

    /**
     * Shows the left text and icon and hides the center title. A null listener keeps whatever left
     * handler was already set, by default the back action.
     */
    public void setLeftIconWithClick(@DrawableRes int ic, ClickListener clickListener) {
        binding.tvLeft.setVisibility(VISIBLE);
        binding.ivLeft.setVisibility(VISIBLE);
        binding.tvCenter.setVisibility(GONE);
        binding.ivLeft.setImageResource(ic);
        if (clickListener != null) {
            binding.reLeft.setOnClickListener(clickListener::onClick);
        }

    }

    public ImageView getRightIv() {
        return binding.ivRight;
    }

    public String getRightTv() {
        return binding.tvRight.getText().toString();
    }

    /**
     * Hides both right views. The icon image is set, but it stays invisible until `showRightIcon`
     * or `setRightIcon` is called. The listener goes on the `reRight` container, and a null
     * listener makes taps do nothing.
     */
    public void setRightIconWithClick(@DrawableRes int ic, ClickListener clickListener) {
        binding.tvRight.setVisibility(GONE);
        binding.ivRight.setVisibility(GONE);
        binding.ivRight.setImageResource(ic);
        binding.reRight.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        });
    }

    public void showRightIcon() {
        binding.ivRight.setVisibility(VISIBLE);
    }

    /**
     * Replaces the right text with the cancel string before showing it, so text set earlier
     * through `setRightTv` is overwritten.
     */
    public void showRightText() {
        setRightTv(getContext().getString(R.string.str_cancel));
        binding.tvRight.setVisibility(VISIBLE);
    }

    /**
     * Sets only the center text; unlike `setCenterTitle`, it leaves the left text's visibility
     * unchanged.
     */
    public void setCenterText(String title) {
        setSITHText(title);
    }

    public void setCenterTextColor(@ColorRes int color) {
        // `SkinUtils` maps the colour to a skin resource id, and 0 means there is none. For
        // example, a colour with no skin entry gives 0, so the original `color` id is resolved.
        int skin = SkinUtils.getTargetResId(color);
        binding.tvCenter.setTextColor(CompatUtils.getColor(skin != 0 ? skin : color));
    }

    public void setCenterTitle(String title) {
        TextViewUtils.setTextWithPopSemiBold(binding.tvCenter, title);
        binding.tvLeft.setVisibility(GONE);
    }

    /**
     * A null listener leaves the center text's existing click handling unchanged.
     */
    public void setCenterTv(ClickListener clickListener) {
        if (clickListener != null) {
            binding.tvCenter.setOnClickListener(v -> clickListener.onClick(v));
        }
    }

    public void setLeftIv(@DrawableRes int ic) {
        binding.ivLeft.setImageResource(ic);
    }

    /**
     * Switches the left area to icon only. A null listener keeps the previous left handler.
     */
    public void setLeftIv(ClickListener clickListener) {
        binding.tvLeft.setVisibility(GONE);
        binding.ivLeft.setVisibility(VISIBLE);

        if (clickListener != null) {
            binding.reLeft.setOnClickListener(v -> clickListener.onClick(v));
        }
    }

    /**
     * Left area becomes icon only with the center text shown. The default back click is restored,
     * which drops any custom left listener.
     */
    public void setLeftIvGoneText(@DrawableRes int ic) {
        binding.tvLeft.setVisibility(GONE);
        binding.ivLeft.setVisibility(VISIBLE);
        binding.tvCenter.setVisibility(VISIBLE);
        binding.ivLeft.setImageResource(ic);
        setDefaultLeftClick();
    }

    public void setLeftTv(String title) {
        TextViewUtils.setText(binding.tvLeft, title);
        binding.tvLeft.setVisibility(VISIBLE);
    }

    /**
     * The listener is stored even when null, but a null listener leaves `reLeft`'s previous
     * handler in place.
     */
    public void setOnLeftClickListener(ClickListener listener) {
        this.leftClickListener = listener;
        if (listener != null) {
            binding.reLeft.setOnClickListener(listener::onClick);
        }
    }

    /**
     * Last value given to `setOnLeftClickListener`.
     */
    public ClickListener leftClickListener;

    public void setRightIcon(@DrawableRes int ic) {
        binding.ivRight.setImageResource(ic);
        binding.ivRight.setVisibility(VISIBLE);
    }

    public void setRightTextColor(@ColorRes int color) {
        // Same skin lookup as `setCenterTextColor`: 0 falls back to the given colour id.
        int skin = SkinUtils.getTargetResId(color);
        binding.tvRight.setTextColor(CompatUtils.getColor(skin != 0 ? skin : color));
    }

    public void setRightTextViewAlpha(float alpha) {
        binding.tvRight.setAlpha(alpha);
    }

    public void setRightTv(String title) {
        binding.tvRight.setText(title);
    }

    public void setSITHText(String title) {
        TextViewUtils.setTextWithPopSemiBold(binding.tvCenter, title);
    }

    public GSTitleMyListView(Context context) {
        this(context, null);
    }

    public GSTitleMyListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSTitleMyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // `initView` must run first because `setDefaultLeftClick` reads `binding`.
        initView(attrs);
        setDefaultLeftClick();
    }

}
