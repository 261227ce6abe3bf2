/*
 * Builds the store's top bar by inflating a data-bound layout into this ConstraintLayout and
 * wiring clicks on the search area and the right-side area to an optional
 * StoreTopViewLayoutListener. Each click is passed to the listener only if one has been set, and
 * is reported to the Sensors analytics helper either way. setViewBg switches the background view
 * between plain white and a skin-resolved color.
 */
package com.cynonor.goodfm.view.bookstore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.ViewStoreTopLayoutBinding;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.SkinUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class StoreTopViewLayout extends ConstraintLayout {

    public ViewStoreTopLayoutBinding binding;

    public StoreTopViewLayoutListener listener;

    /**
     * Callbacks a host implements to react to the two tappable areas; register one through
     * setStoreTopViewLayoutListener.
     */
    public interface StoreTopViewLayoutListener {
        void onSearchClick();
        void onRightClick();
    }
    

    public StoreTopViewLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public StoreTopViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void initBinding() {
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // attachToRoot is true, so the inflated views become children of this layout and the
        // binding holds references to them.
        binding =  DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_store_top_layout, this, true);

        // A 4dp top padding, converted to pixels with the application context.
        setPadding(0, DimensionPixelUtil.dip2px(Global.getApplication(), 4), 0, 0);
    }
    

    public void initExtras() {

    }

    public void initClickListeners() {
        binding.llSearch.setOnClickListener((v)-> handleSearchClick(v));
        binding.layoutRight.setOnClickListener((v) -> handleRightClick(v));
    }

    /**
     * The order matters: initClickListeners reads binding views, so initBinding must run first or
     * the binding is still null.
     */
    public void init() {
        initBinding();
        initClickListeners();
        initExtras();
    }

    public void setStoreTopViewLayoutListener(StoreTopViewLayoutListener listener) {
        this.listener = listener;
    }

    @SensorsDataInstrumented
    private void handleSearchClick(View view) {
        if (listener !=null) {
            listener.onSearchClick();
        }
        // The click is tracked even when no listener is registered.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void handleRightClick(View view) {
        if (listener !=null) {
            listener.onRightClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * When isOpen is true the background is white. Otherwise the skin helper maps the default
     * color resource, and a result of 0 falls back to that default resource itself.
     */
    public void setViewBg(boolean isOpen) {
        if (isOpen) {
            binding.viewBg.setBackgroundColor(ContextCompat.getColor(Global.getApplication(), R.color.white));
        } else {
            int color = SkinUtils.Companion.getTargetRes2(R.color.color_store_top_view_bg);
            binding.viewBg.setBackgroundColor(ContextCompat.getColor(Global.getApplication(), color != 0 ? color : R.color.color_store_top_view_bg));
        }
    }
}
