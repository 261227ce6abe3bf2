/*
 * Draws a row of small round dots that marks which page of a banner is current. setIndicatorCount
 * rebuilds the row with one ImageView per item and the first dot selected, and it hides the whole
 * view when there is at most one item. updateSelected then swaps the shared selected and
 * unselected drawables onto the dots kept in indicatorViews. The two drawables and the layout
 * params are made once in the constructor and reused by every dot.
 */
package com.cynonor.goodfm.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.ShapeUtils;
import com.sobot.chat.utils.ScreenUtils;

import java.util.ArrayList;

/**
 * @Description 广告view 的指示器
 */
public class StoreBannerIndicatorView extends LinearLayout {

    public GradientDrawable selectedDrawable;     //选中的指示点
    public GradientDrawable unselectedDrawable; //未选中的指示点

    /**
     * Dots in display order; position i in this list matches the page index passed to
     * updateSelected.
     */
    public ArrayList<ImageView> indicatorViews;
    public Context context;

    /**
     * Shared by every dot: an 8 dp square with 5 dp margin on each side, so neighbouring dots sit
     * 10 dp apart.
     */
    public LayoutParams itemLayoutParams;

    public StoreBannerIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        setOrientation(HORIZONTAL);

        if (selectedDrawable == null) {
            selectedDrawable = ShapeUtils.getGradientDrawable(DimensionPixelUtil.dip2px(Global.getApplication(), 4), ContextCompat.getColor(Global.getApplication(), R.color.white));
        }
        if (unselectedDrawable == null) {
            unselectedDrawable = ShapeUtils.getGradientDrawable(DimensionPixelUtil.dip2px(Global.getApplication(), 4), ContextCompat.getColor(Global.getApplication(), R.color.color_56_FFFFFF));
        }

        itemLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        itemLayoutParams.height = ScreenUtils.dip2px(context, 8);
        itemLayoutParams.width = ScreenUtils.dip2px(context, 8);
        itemLayoutParams.leftMargin = ScreenUtils.dip2px(context, 5);
        itemLayoutParams.rightMargin = ScreenUtils.dip2px(context, 5);

    }
    /**
     * An index outside 0 to size-1 leaves every dot unselected, and null entries are skipped.
     */
    public void updateSelected(int index) {
        if (ListUtils.isEmpty(indicatorViews)) {
            return;
        }

        for (int i = 0; i < indicatorViews.size(); i++) {
            ImageView indicatorItem = indicatorViews.get(i);
            if (indicatorItem != null) {
                indicatorItem.setImageDrawable(index == i ? selectedDrawable : unselectedDrawable);
            }
        }
    }

    public void setIndicatorCount(int indicatorCount) {
        if (indicatorCount <= 1) {  //如果只有一个元素，不显示指示器(>1，才显示指示器)
            this.removeAllViews();
            setVisibility(GONE);
        } else {
            // Old dots are removed from both the layout and the list before rebuilding, so
            // repeated calls do not stack extra dots.
            this.removeAllViews();
            if (indicatorViews == null) {
                indicatorViews = new ArrayList<>();
            }else{
                indicatorViews.clear();
            }

            // 添加指示器
            for (int i = 0; i < indicatorCount; i++) {
                ImageView indicatorItem = new ImageView(context);
                indicatorItem.setImageDrawable(i == 0 ? selectedDrawable : unselectedDrawable);
                this.addView(indicatorItem, itemLayoutParams);
                indicatorViews.add(indicatorItem);
            }

            // Shows the row again in case an earlier count of 0 or 1 hid it.
            setVisibility(VISIBLE);
        }
    }


}
