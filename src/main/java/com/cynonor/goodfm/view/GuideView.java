/*
 * Full-screen guide overlay that inflates view_guide through data binding and forwards taps on its
 * jump button and two selection buttons to one SettingClickListener. initView makes the view match
 * its parent, pushes the jump button below the status bar and sets the title's font; setOnSetting
 * then wires the click handlers.
 */
package com.cynonor.goodfm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.databinding.ViewGuideBinding;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.TextViewUtils;

public class GuideView extends RelativeLayout {
    public ViewGuideBinding binding;


    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Inflated with attachToParent true, so the layout's views become children of this
        // RelativeLayout and binding holds them.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_guide, this, true);

        RelativeLayout.LayoutParams margin = (LayoutParams) binding.reJump.getLayoutParams();
        // Top margin is the status bar height plus 24dp; the context is cast to BaseActivity, so
        // the view can only be built with such a context.
        margin.topMargin = ImmersionBar.getStatusBarHeight((BaseActivity) getContext()) + DimensionPixelUtil.dip2px(getContext(), 24);
        binding.reJump.setLayoutParams(margin);


        TextViewUtils.setPopBoldStyle(binding.chooseYour);
    }

    public void setOnSetting(SettingClickListener settingListener) {
        // Each call replaces all three click handlers; a null listener leaves handlers that do
        // nothing.
        binding.reJump.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingListener != null) {
                    settingListener.onJump(v);
                }
            }
        });
        binding.guideSelectMan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingListener != null) {
                    settingListener.onSelectMale(v);
                }
            }
        });
        binding.guideSelectGirl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingListener != null) {
                    settingListener.onSelectFemale(v);
                }
            }
        });
    }


    public interface SettingClickListener {

        void onJump(View v);

        void onSelectMale(View v);

        void onSelectFemale(View v);
    }

}
