/*
 * A two-tab title bar where index 0 is the audio-book tab and 1 is the shorts tab. Tapping a tab
 * restyles both titles and both underlines through setSelectTitleStatus, then tells the registered
 * listener which index was picked. setCanClickTab can freeze that behaviour.
 * setEditSelectTitleStatus applies the same selection with dimmed colours and another underline
 * drawable. Callers set the titles and the text size directly.
 */
package com.cynonor.shorts.ui.home.wallet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewExpenseTitileLayoutBinding;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ExpenseTitleLayout extends ConstraintLayout {
    public ViewExpenseTitileLayoutBinding binding;

    public ExpenseTitleLayoutListener listener;

    /**
     * Starts true. While false, taps change neither the selection nor the listener, but they are
     * still reported to analytics.
     */
    public boolean canClickTab = true;


    public ExpenseTitleLayout(@NonNull Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // Inflated with attachToRoot true, so the layout's views become children of this
        // ConstraintLayout. Every other method reaches the views through this binding, so both
        // constructors call this first.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_expense_titile_layout, this, true);
        initListeners();
    }

    private void initListeners() {
        binding.viewAudioBook.setOnClickListener(this::onAudioBookClicked);
        binding.viewShorts.setOnClickListener(this::onShortsClicked);
    }

    @SensorsDataInstrumented
    private void onAudioBookClicked(View v) {
        // The analytics call below sits outside this check, so a tap is tracked even when tab
        // switching is off.
        if (canClickTab){
            setSelectTitleStatus(0);
            // The listener is optional; without one, only the visuals change.
            if (listener != null) {
                listener.onTabSelected(0);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onShortsClicked(View v) {
        // Same flow as the audio-book tab, but with index 1.
        if (canClickTab){
            setSelectTitleStatus(1);
            if (listener != null) {
                listener.onTabSelected(1);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public void setTabTitles(String audioBookTitle, String shortsTitle) {
        binding.tvAudioBook.setText(audioBookTitle);
        binding.tvShorts.setText(shortsTitle);
    }

    public void setCanClickTab(boolean canClickTab) {
        this.canClickTab = canClickTab;
    }

    public void setCommonOrSmallText(boolean useSmallText) {
        if(useSmallText){
            binding.tvAudioBook.setTextSize(14);
            binding.tvShorts.setTextSize(14);
        } else {
            binding.tvAudioBook.setTextSize(12);
            binding.tvShorts.setTextSize(12);
        }
    }

    /**
     * Any index other than 0 selects the shorts tab, so 1 and 5 behave alike. This variant uses
     * the dimmed colour resources and the edit underline drawable instead of the normal ones.
     */
    public void setEditSelectTitleStatus(int index) {
        if (index == 0) {
            binding.tvAudioBook.setTextColor(SkinUtils.getTargetColor(R.color.color_red01_EB1450_50));
            binding.tvShorts.setTextColor(SkinUtils.getTargetColor(R.color.color_blk09_E7E7E7_30));
            binding.tvAudioBookLine.setBackgroundResource(R.drawable.shape_record_line_bg_eidt);
            binding.tvAudioBookLine.setVisibility(VISIBLE);
            binding.tvShortsLine.setVisibility(INVISIBLE);
            TextViewUtils.setPopSemiBoldStyle(binding.tvAudioBook);
            TextViewUtils.setPopMediumStyle(binding.tvShorts);
        } else {
            binding.tvAudioBook.setTextColor(SkinUtils.getTargetColor(R.color.color_blk09_E7E7E7_30));
            binding.tvShorts.setTextColor(SkinUtils.getTargetColor(R.color.color_red01_EB1450_50));
            binding.tvAudioBookLine.setVisibility(INVISIBLE);
            binding.tvShortsLine.setBackgroundResource(R.drawable.shape_record_line_bg_eidt);
            binding.tvShortsLine.setVisibility(VISIBLE);
            TextViewUtils.setPopMediumStyle(binding.tvAudioBook);
            TextViewUtils.setPopSemiBoldStyle(binding.tvShorts);
        }
    }


    public void setExpenseTitleLayoutListener(ExpenseTitleLayoutListener expenseTitleLayoutListener) {
        this.listener = expenseTitleLayoutListener;
    }

    /**
     * Each branch sets both colours, both underlines and both font styles, so switching from
     * either state leaves no stale styling. The selected title gets the semibold style and a
     * visible underline. The other underline becomes INVISIBLE rather than GONE, so the bar keeps
     * its height.
     */
    public void setSelectTitleStatus(int index) {
        if (index == 0) {
            binding.tvAudioBook.setTextColor(SkinUtils.getTargetColor(R.color.color_100_EB1450));
            binding.tvShorts.setTextColor(SkinUtils.getTargetColor(R.color.color_blk09_E7E7E7));
            binding.tvAudioBookLine.setBackgroundResource(R.drawable.shape_record_line_bg);
            binding.tvAudioBookLine.setVisibility(VISIBLE);
            binding.tvShortsLine.setVisibility(INVISIBLE);
            TextViewUtils.setPopSemiBoldStyle(binding.tvAudioBook);
            TextViewUtils.setPopMediumStyle(binding.tvShorts);
        } else {
            binding.tvAudioBook.setTextColor(SkinUtils.getTargetColor(R.color.color_blk09_E7E7E7));
            binding.tvShorts.setTextColor(SkinUtils.getTargetColor(R.color.color_100_EB1450));
            binding.tvAudioBookLine.setVisibility(INVISIBLE);
            binding.tvShortsLine.setBackgroundResource(R.drawable.shape_record_line_bg);
            binding.tvShortsLine.setVisibility(VISIBLE);
            TextViewUtils.setPopMediumStyle(binding.tvAudioBook);
            TextViewUtils.setPopSemiBoldStyle(binding.tvShorts);
        }
    }

    /**
     * Constructor used when inflating from XML; it runs the same setup as the code constructor.
     */
    public ExpenseTitleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }


    public interface ExpenseTitleLayoutListener {
        void onTabSelected(int index);
    }

}
