package com.cynonor.goodfm.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuperButtonTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void solidColourAndCornersComeFromItsStyleable() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(com.cynonor.goodfm.R.attr.sbSolidColor, "#FF3355")
                .addAttribute(com.cynonor.goodfm.R.attr.sbCornersRadius, "8px")
                .build();
        SuperButton button = new SuperButton(activity, attrs);
        GradientDrawable background = (GradientDrawable) button.getBackground();
        assertEquals(0xFFFF3355, background.getColor().getDefaultColor());
        assertEquals(8f, background.getCornerRadius(), 0.01f);
    }

    @Test
    public void selectorGivesPressedAndDisabledStatesTheirOwnColours() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(com.cynonor.goodfm.R.attr.sbUseSelector, "true")
                .addAttribute(com.cynonor.goodfm.R.attr.sbSelectorPressedColor, "#112233")
                .addAttribute(com.cynonor.goodfm.R.attr.sbSelectorDisableColor, "#445566")
                .build();
        SuperButton button = new SuperButton(activity, attrs);
        assertTrue(button.getBackground() instanceof StateListDrawable);
        assertEquals(0xFF112233, button.pressedColor);
        assertEquals(0xFF445566, button.disabledColor);
    }
}
