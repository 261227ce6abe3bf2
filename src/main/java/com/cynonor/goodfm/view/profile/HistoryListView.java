/*
 * Draws one book entry of the history list: a cover with promotion or member marks, the title, a
 * description, a relative time and a checkbox. It also has download, menu and delete controls
 * whose click handlers are set from outside. bindData fills all of this for one position and
 * chooses between edit mode, where the checkbox shows and the action controls hide, and normal
 * mode. The checkbox also serves as the view's selected state, because setSelected is overridden
 * to check it. Hovering swaps in an app-chosen item background, and leaving restores a transparent
 * one.
 */
package com.cynonor.goodfm.view.profile;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.ViewListHistoryBinding;
import com.cynonor.goodfm.manager.MemberManager;
import com.cynonor.goodfm.model.PromotionInfo;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HistoryListView extends ConstraintLayout {
    /**
     * Created in init; every method below reaches the child views through it.
     */
    public ViewListHistoryBinding binding;

    public int dp2Margin = DimensionPixelUtil.dip2px(Global.getApplication(), 2);
    public int dp3Padding = DimensionPixelUtil.dip2px(Global.getApplication(), 3);
    /**
     * Position from the last bindData call.
     */
    public int index;

    public HistoryListView(Context context) {
        this(context, null);
    }

    public HistoryListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistoryListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_list_history, this, true);

        // hover 事件
        setOnHoverListener(new OnHoverListener() {
            @Override
            public boolean onHover(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_HOVER_ENTER:
                        // An id of zero or less means there is no highlight background, so
                        // entering leaves the background as it was.
                        if (AppConst.getItemBgId(getContext()) > 0) {
                            Drawable drawablePlayListCurrent = ResourcesCompat.getDrawable(getResources(),
                                    AppConst.getItemBgId(getContext()), null);
                            setBackground(drawablePlayListCurrent);
                        }
                        break;
                    case MotionEvent.ACTION_HOVER_EXIT:
                        setBackgroundResource(R.color.transparent);
                        break;
                }

                // Returning false leaves the hover event unconsumed, so other hover handling still
                // runs.
                return false;
            }
        });
    }


    /**
     * Edit mode shows the checkbox and hides the four action controls; hideCheckbox touches only
     * the checkbox, so these controls keep whatever visibility they last had.
     */
    public void enterEditMode() {
        binding.checkbox.setVisibility(VISIBLE);

        binding.imgDownload.setVisibility(GONE);
        binding.tvDownloadState.setVisibility(GONE);
        binding.imgMenu.setVisibility(GONE);
        binding.imgDel.setVisibility(GONE);

    }


    public void hideCheckbox() {
        binding.checkbox.setVisibility(GONE);
    }

    public boolean isChecked() {
        return binding.checkbox.isChecked();
    }


    public boolean isCheckboxVisible() {
        return binding.checkbox.getVisibility() == VISIBLE;
    }

    public void bindData(String bookName, String desc, String coverUrl, int progress, String coverTag, boolean checked,
                         int showTersely, int position, boolean checkable, long time,
                         PromotionInfo promotionInfo, int memberFlag) {
        this.index = position;
        // Set on every bind, so a reused row always gets the same checkbox drawable.
        binding.checkbox.setButtonDrawable(R.drawable.selector_checkbox);

        // 4 dp is converted to pixels and then multiplied by 20, which gives about 80 dp; where 4
        // dp is 6 px, the cover is 120 px square.
        int dp80 = DimensionPixelUtil.dip2px(getContext(), 4) * 20;
        ConstraintLayout.LayoutParams bookCoverLP = (ConstraintLayout.LayoutParams) binding.bookCover.getLayoutParams();
        bookCoverLP.height = bookCoverLP.width = dp80;

        ConstraintLayout.LayoutParams mBookNameLP = (ConstraintLayout.LayoutParams) binding.tvTitle.getLayoutParams();
        // Same pattern for a 40 dp end margin, shared by the title and the description line below
        // it.
        int dp40Book = DimensionPixelUtil.dip2px(getContext(), 4) * 10;
        mBookNameLP.setMarginEnd(dp40Book);
        binding.tvTitle.setMaxLines(1);
        TextViewUtils.setText(binding.tvTitle, bookName);

        ConstraintLayout.LayoutParams mBookRecentlyLP = (ConstraintLayout.LayoutParams) binding.tvH2Title.getLayoutParams();
        // Puts the description line directly under the title.
        mBookRecentlyLP.topMargin = 0;
        mBookRecentlyLP.setMarginEnd(dp40Book);
        TextViewUtils.setText(binding.tvH2Title, desc);

        // This goes through the overridden setSelected, which checks the checkbox; if a checked
        // listener is already attached and the state changes, CompoundButton calls it during
        // binding.
        setSelected(checked);

        // The progress bar is always hidden, and the status line shows the relative time built
        // from time.
        binding.progress.setVisibility(GONE);
        binding.tvStatus.setText(DeviceUtils.getTimeBeforeAccurate(getContext(), time));
        binding.tvStatus.setPadding(0, 0, 0, 0);
        ImageLoaderUtils.with(getContext()).loadImage(coverUrl, binding.bookCover);
        if (checkable) {
            enterEditMode();
        } else {
            hideCheckbox();
        }

        // Promotion type 2 wins over membership: the member mark is turned off and the
        // free-promotion text is shown. Otherwise the promotion mark is called with type 0 and
        // empty text, and the member mark follows MemberManager.isPromptAllowed(memberFlag).
        if (promotionInfo != null && promotionInfo.getPromotionType() == 2) {
            binding.bookCover.setMemberMark(false,false);
            binding.bookCover.setPromotionMark(false,2, StringUtil.getStrWithResId(R.string.str_promotion_free));
        } else {
            binding.bookCover.setPromotionMark(true,0,"");
            if (MemberManager.Companion.getInstance().isPromptAllowed(memberFlag)) {
                binding.bookCover.setMemberMark(true,false);
            } else {
                binding.bookCover.setMemberMark(false,false);
            }
        }
    }

    public void setDeleteClickListener(OnClickListener listener) {
        binding.imgDel.setOnClickListener(listener);
    }

    public void setDownLoadClickListener(OnClickListener listener) {
        binding.imgDownload.setOnClickListener(listener);
    }

    public void setDownloadStateClickListener(OnClickListener listener) {
        binding.tvDownloadState.setOnClickListener(listener);
    }

    public void setMenuClickListener(OnClickListener listener) {
        binding.imgMenu.setOnClickListener(listener);
    }

    /**
     * Each call replaces the checkbox's previous listener. The callback also fires on changes made
     * in code, such as setSelected. The Sensors click is recorded whether or not a listener was
     * given.
     */
    public void setOnCheckedChangeListener(CheckedListener checkedListener) {
        binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SensorsDataInstrumented
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkedListener != null) {
                    checkedListener.onCheckedChanged(isChecked);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    /**
     * Handles taps on the whole row outside child views that have their own click handlers.
     */
    public void setOnItemClickListener(OnClickListener listener) {
        this.setOnClickListener(listener);
    }

    /**
     * This does not call super, so the View's own selected flag never changes; only the checkbox
     * state does.
     */
    @Override
    public void setSelected(boolean selected) {
        binding.checkbox.setChecked(selected);
    }

    public interface CheckedListener {
        void onCheckedChanged(boolean checked);
    }
}
