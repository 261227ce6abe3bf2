/*
 * Shows a recommended book as a cover over a small built-in player, in the centered variant of the
 * bottom recommendation view. The behavior is the same except for a 6dp player style and a private
 * hideCover. bindData stores the model, book id and position, loads the cover, and must come
 * before startPlayback or a click can do anything useful. startPlayback resumes an initialized
 * player, or prepares the first chapter file and starts it muted. Either way the cover hides, and
 * stopPlayback stops the player and restores the cover.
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
import com.cynonor.goodfm.databinding.GsViewRecommendBookCenterLayoutBinding;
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
public class GSRecommendBookCenterView extends ConstraintLayout {

    public GsViewRecommendBookCenterLayoutBinding binding;
    /**
     * Kept from init so bindData can convert the 6dp style value to pixels.
     */
    public Context context;
    public String bookId;

    /**
     * The position stored by bindData and returned to the listener with the model when the view is
     * clicked.
     */
    public int position;


    public GSRecommendBookCenterView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public GSRecommendBookCenterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSRecommendBookCenterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Sets wrap-content layout params before the layout is inflated into this view.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // attachToRoot is true, so the inflated views become children of this ConstraintLayout and
        // binding holds bookImage and simplePlayer.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.gs_view_recommend_book_center_layout,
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
        // Fires only when a listener is set and the tap is not a fast double click. The tracking
        // call below runs for every tap.
        if (listener != null && !CheckDoubleClick.isFastDoubleClick()) {
            listener.onBookViewClick(model, position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Private here, so only the playback paths hide the cover. INVISIBLE keeps the cover's layout
     * space.
     */
    private void hideCover() {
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
     * On the resume path the player starts at once. On the first path, the model's first chapter
     * file is prepared and started only in onPrepared.
     */
    public void startPlayback() {
        if (binding.simplePlayer.getInited()) {
            binding.simplePlayer.start();
            hideCover();
        } else {
            // Without a model, an uninitialized player is left untouched and the cover stays
            // shown.
            if (model != null) {
                binding.simplePlayer.prepare(model.getFirstChapterFilePath(), new GSSimplePlayer.SimplePlayerListener() {
                    @Override
                    public void onPrepared() {
                        // Mute is set only after preparation. The resume branch above does not
                        // change the mute state.
                        binding.simplePlayer.setMute(true);
                        binding.simplePlayer.start();
                        hideCover();
                    }
                });
            }
        }
    }

    public void stopPlayback() {
        binding.simplePlayer.stop();
        // The cover returns to VISIBLE so the stopped player is hidden until the next
        // startPlayback.
        binding.bookImage.setVisibility(VISIBLE);
    }

    /**
     * The optional click receiver, declared here after the methods. It is null until
     * setRecommendBookViewListener is called.
     */
    public GSRecommendBookViewListener listener;
    /**
     * The last model accepted by bindData. A null or skipped bind leaves the earlier value in
     * place.
     */
    public GSPlayerBackItemInfo model;

    public void bindData(GSPlayerBackItemInfo model, int position) {

        // A destroyed host Activity returns early, before the image load. Non-Activity contexts
        // are not checked.
        if (getContext() instanceof Activity) {
            //页面销毁不处理
            if (CheckUtils.activityIsDestroy((Activity) getContext())) {
                return;
            }
        }

        // Returns before any assignment, so a null model keeps the previous bookId and position.
        if (null == model) {
            return;
        }

        this.model = model;
        this.bookId = model.getBookId();
        this.position = position;

        ImageLoaderUtils.with(getContext()).displayImage(model.getCover(), binding.bookImage);
        // Uses 6dp converted to pixels, compared with 8dp in the bottom variant.
        binding.simplePlayer.setStyle(DimensionPixelUtil.dip2px(context, 6));
        updateStatus("1");
    }

    /**
     * Overwrites any previous listener. null turns off the click callback.
     */
    public void setRecommendBookViewListener(GSRecommendBookViewListener l) {
        this.listener = l;
    }


}
