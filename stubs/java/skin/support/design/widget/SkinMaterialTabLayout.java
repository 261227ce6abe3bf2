// Stand-in for skin-support's SkinMaterialTabLayout (skin.support:skin-support-design), which no registry serves here.
// A material TabLayout that keeps the colour resources of its tabIndicatorColor, tabTextColor and
// tabSelectedTextColor attributes and sets the current skin's versions of them again on applySkin().
package skin.support.design.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.google.android.material.R;
import com.google.android.material.tabs.TabLayout;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

/**
 * Only the three-argument constructor exists here, while the library's class also has the one- and
 * two-argument constructors that layout inflation calls. The skinned colour is found by
 * resource-name suffix, and applySkin() resets only the three colours read at construction.
 */
public class SkinMaterialTabLayout extends TabLayout implements SkinCompatSupportable {
    private int mTabIndicatorColorResId;
    private int mTabTextColorsResId;
    private int mTabSelectedTextColorResId;

    public SkinMaterialTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabLayout, defStyleAttr, 0);
        try {
            mTabIndicatorColorResId = a.getResourceId(R.styleable.TabLayout_tabIndicatorColor, 0);
            mTabTextColorsResId = a.getResourceId(R.styleable.TabLayout_tabTextColor, 0);
            mTabSelectedTextColorResId = a.getResourceId(R.styleable.TabLayout_tabSelectedTextColor, 0);
        } finally {
            a.recycle();
        }
        applySkin();
    }

    @Override
    public void applySkin() {
        if (mTabIndicatorColorResId != 0) {
            setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), skinned(mTabIndicatorColorResId)));
        }
        if (mTabTextColorsResId != 0) {
            ColorStateList textColors = ContextCompat.getColorStateList(getContext(), skinned(mTabTextColorsResId));
            if (mTabSelectedTextColorResId != 0) {
                setTabTextColors(textColors.getDefaultColor(),
                        ContextCompat.getColor(getContext(), skinned(mTabSelectedTextColorResId)));
            } else {
                setTabTextColors(textColors);
            }
        }
    }

    /**
     * The current skin's version of resId, or resId itself.
     */
    private int skinned(int resId) {
        int target = SkinCompatResources.getInstance().getTargetResId(getContext(), resId);
        return target != 0 ? target : resId;
    }
}
