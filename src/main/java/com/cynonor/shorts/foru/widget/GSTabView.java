/*
 * Wraps a data-bound TabLayout whose tabs each carry a custom view with two text views, one shown
 * when the tab is selected and one when it is not. The tab listener added in init forwards
 * selection events to an optional outside listener, then swaps those text views and their colors
 * through updateTabStyle. setTabViewPager links the tabs to a ViewPager. While the first page is
 * being swiped, it switches the selected styling between the first two tabs at the halfway point
 * and reports each switch through MyPageChangeListener. Colors come from styled attributes, with
 * white and translucent white as fallbacks.
 */
package com.cynonor.shorts.foru.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.GsViewTabLayoutBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class GSTabView extends FrameLayout {
    public GsViewTabLayoutBinding binding;
    public int defaultSelectedColor = Color.parseColor("#FFFFFF");
    public int defaultUnselectedColor = Color.parseColor("#BFFFFFFF");
    public int defaultTextColor = Color.parseColor("#000000");
    public int defaultShadowColor = Color.parseColor("#A6000000");
    /**
     * Working colors; updateTabStyle resets them from the default fields before each use.
     */
    public int selectedColor = defaultSelectedColor;
    public int unselectedColor = defaultUnselectedColor;
    /**
     * The caller must fill this list. setStyle reads indexes 0 and 1 and throws
     * IndexOutOfBoundsException when there are fewer than two tabs.
     */
    public List<TabLayout.Tab> tabs = new ArrayList<>();
    public ViewPager viewPager;
    public MyPageChangeListener pageChangeListener;
    public TabLayout.OnTabSelectedListener tabSelectedListener;
    /**
     * True while the first tab carries the selected style during a swipe between page 0 and page
     * 1.
     */
    public boolean isDefaultStyle = true;

    public GSTabView(@NonNull Context context) {
        this(context,null);
    }

    public GSTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public GSTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Indexes 1 and 2 are positions in GnTabLayoutStyle. The styled colors also become the
        // defaults that updateTabStyle applies on each tab change.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GnTabLayoutStyle, defStyleAttr, 0);
        if (typedArray!=null) {
            selectedColor = typedArray.getColor(1, Color.parseColor("#FFFFFF"));
            unselectedColor = typedArray.getColor(2, Color.parseColor("#BFFFFFFF"));
            defaultSelectedColor = selectedColor;
            defaultUnselectedColor = unselectedColor;
            typedArray.recycle();
        }
        init();
    }

    public void init() {
        // Inflation must come first because bindTabListener reads binding.customTabLayout.
        inflateBinding();
        bindTabListener();
    }

    public final void bindTabListener() {
        binding.customTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // A null tab is still reported to tracking, but it is neither forwarded nor
                // restyled.
                if (tab == null) {
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    return;
                }
                if (tabSelectedListener!=null) {
                    tabSelectedListener.onTabSelected(tab);
                }
                // The outside listener runs before the restyle.
                updateTabStyle(1,tab);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == null) return;
                if (tabSelectedListener!=null) {
                    tabSelectedListener.onTabUnselected(tab);
                }
                updateTabStyle(0,tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tabSelectedListener!=null) {
                    tabSelectedListener.onTabReselected(tab);
                }
            }
        });
    }

    public final void inflateBinding() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.gs_view_tab_layout, this, true);
    }

    public void updateTabStyle(int style, TabLayout.Tab tab) {
        // Tabs without a custom view are skipped. A custom view is expected to contain both
        // tab_shelf_name_select and tab_shelf_name.
        if (tab == null || tab.getCustomView()==null) return;
        TextView textViewSelect = tab.getCustomView().findViewById(R.id.tab_shelf_name_select);
        TextView textView = tab.getCustomView().findViewById(R.id.tab_shelf_name);
        // Style 1 shows the selected text view in defaultSelectedColor and makes the plain one
        // INVISIBLE; any other style does the reverse with defaultUnselectedColor. Both branches
        // pick the same color whatever the tab position.
        if (style == 1) {
            if (tab.getPosition() == 0) {
                selectedColor = defaultSelectedColor;
            } else {
                selectedColor = defaultSelectedColor;
            }
            textViewSelect.setTextColor(selectedColor);
            textViewSelect.setVisibility(View.VISIBLE);
            textView.setVisibility(View.INVISIBLE);
        } else {
            if (tab.getPosition() == 1) {
                unselectedColor = defaultUnselectedColor;
            } else {
                unselectedColor = defaultUnselectedColor;
            }
            textView.setTextColor(unselectedColor);
            textViewSelect.setVisibility(View.INVISIBLE);
            textView.setVisibility(View.VISIBLE);
        }
    }

    public TabLayout getTabLayout() {
        return binding.customTabLayout;
    }

    public void setOnPageChangeListener(MyPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    public void setOnTabSelectedListener(TabLayout.OnTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    public void setStyle(boolean isDefaultStyle) {
        // true styles tab 0 as selected and tab 1 as unselected, and false swaps them. This only
        // changes styling, not the TabLayout's actual selection.
        if (isDefaultStyle) {
            updateTabStyle(1,tabs.get(0));
            updateTabStyle(0,tabs.get(1));
        } else {
            updateTabStyle(1,tabs.get(1));
            updateTabStyle(0,tabs.get(0));
        }
    }

    public void setTabViewPager(ViewPager viewPager) {
        if (viewPager==null) return;
        this.viewPager = viewPager;
        // setupWithViewPager makes the TabLayout follow the pager's pages and selection.
        binding.customTabLayout.setupWithViewPager(this.viewPager);
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Parsed as position == 0 && ((positionOffset < 0.5f) != isDefaultStyle). Example:
                // when swiping from page 0 toward page 1, an offset of 0.3 keeps the default
                // style. At 0.6 the check is true, the flag flips to false and tab 1 is styled as
                // selected. Swiping back below 0.5 flips it again. Once the pager reports position
                // 1, the check no longer applies.
                if (position==0&&positionOffset<0.5f!=isDefaultStyle) {
                    isDefaultStyle = !isDefaultStyle;
                    setStyle(isDefaultStyle);
                    if (pageChangeListener!=null) {
                        pageChangeListener.onStyleChanged(isDefaultStyle);
                    }
                }
                // Every scroll event is still forwarded after any style switch.
                if (pageChangeListener!=null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (pageChangeListener!=null) {
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener!=null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /**
     * Adds a style-switch callback to the standard pager callbacks; the pager listener in
     * setTabViewPager forwards all of them.
     */
    public interface MyPageChangeListener extends ViewPager.OnPageChangeListener{
        void onStyleChanged(boolean defaultStyle);
    }
}
