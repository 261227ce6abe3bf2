/*
 * Shows a recommended book as a cover image layered over a small built-in player, and reports taps
 * to an optional GSRecommendBookViewListener. bindData must run first, because it stores the
 * model, book id and position that the click handler and startPlayback read. startPlayback either
 * resumes a player that is already initialized, or prepares the model's first chapter file and
 * starts it muted once it is ready. Both paths hide the cover. stopPlayback stops the player and
 * shows the cover again. Rebinding and playback control come from the caller, and the view shares
 * no other state.
 */
package com.cynonor.shorts.player;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.GsViewRecommendBookBottomLayoutBinding;
import com.cynonor.goodfm.utils.CheckDoubleClick;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.shorts.listener.GSRecommendBookViewListener;
import com.cynonor.shorts.model.GSPlayerBackItemInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 短剧播放 推荐书籍展示view
 */
public class GSRecommendBookBottomView extends ConstraintLayout {

    /**
     * Kept from init, because bindData needs a Context for the dp-to-pixel conversion it passes to
     * the player.
     */
    public Context context;
    public GsViewRecommendBookBottomLayoutBinding binding;

    /**
     * The last model accepted by bindData. It is null until then, and the click handler and
     * startPlayback both read it.
     */
    public GSPlayerBackItemInfo model;

    public String bookId;
    /**
     * The position from bindData, handed back to the listener together with the model on each
     * accepted click.
     */
    public int position;

    public GSRecommendBookViewListener listener;

    public GSRecommendBookBottomView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public GSRecommendBookBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSRecommendBookBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Gives the view content-sized layout params by default, before its children are inflated.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Inflates with attachToRoot set to true, so the layout's views become children of this
        // ConstraintLayout and binding exposes bookImage and simplePlayer.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.gs_view_recommend_book_bottom_layout,
                this,
                true
        );
        bindClick();
    }

    private void bindClick() {
        setOnClickListener(this::handleClick);
    }

    @SensorsDataInstrumented
    private void handleClick(View v) {
        // The listener is optional, and rapid repeat taps are filtered so it gets one call. Click
        // tracking below still runs for every tap, filtered or not.
        if (listener != null && !CheckDoubleClick.isFastDoubleClick()) {
            listener.onBookViewClick(model, position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * INVISIBLE rather than GONE, so the cover keeps its place in the layout while the player
     * shows.
     */
    public final void hideCover() {
        binding.bookImage.setVisibility(INVISIBLE);
    }

    public void updateStatus(String type) {


    }

    public void pausePlayer() {
        binding.simplePlayer.pause();
    }

    public GSPlayerBackItemInfo getModel() {
        return model;
    }

    /**
     * If the player is already initialized, it resumes at once and the cover hides. Otherwise the
     * first chapter file is prepared, and playback waits for onPrepared.
     */
    public void startPlayback() {
        if (binding.simplePlayer.getInited()) {
            binding.simplePlayer.start();
            hideCover();
        } else {
            // With no bound model and an uninitialized player, this call does nothing and the
            // cover stays visible.
            if (model != null) {
                binding.simplePlayer.prepare(model.getFirstChapterFilePath(), new GSSimplePlayer.SimplePlayerListener() {
                    @Override
                    public void onPrepared() {
                        // Muting happens only in this prepared callback. The resume branch above
                        // starts the player without calling setMute.
                        binding.simplePlayer.setMute(true);
                        binding.simplePlayer.start();
                        hideCover();
                    }
                });
            }
        }
    }

    public void stopPlayback() {
        // Showing the cover again hides the stopped player until the next startPlayback hides the
        // cover.
        binding.simplePlayer.stop();
        binding.bookImage.setVisibility(VISIBLE);
    }

    public void bindData(GSPlayerBackItemInfo model, int position) {

        // Binding is skipped when the host Activity is destroyed. Contexts that are not an
        // Activity skip this check.
        if (getContext() instanceof Activity) {
            //页面销毁不处理
            if (CheckUtils.activityIsDestroy((Activity) getContext())) {
                return;
            }
        }

        // A null model returns before any field changes, so the previous model and position remain
        // in effect.
        if (null == model) {
            return;
        }

        this.model = model;
        this.bookId = model.getBookId();
        this.position = position;

        ImageLoaderUtils.with(getContext()).displayImage(model.getCover(), binding.bookImage);
        // Passes 8dp converted to pixels for the device density. The center variant uses 6dp here.
        binding.simplePlayer.setStyle(DimensionPixelUtil.dip2px(context, 8));

        updateStatus("1");

    }

    /**
     * Replaces any earlier listener. Passing null turns off click callbacks, but tracking still
     * runs.
     */
    public void setRecommendBookViewListener(GSRecommendBookViewListener l) {
        this.listener = l;
    }

}
