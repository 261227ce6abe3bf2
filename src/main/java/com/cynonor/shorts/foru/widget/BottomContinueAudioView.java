/*
 * Shows a bottom bar for continuing an audio chapter. setContinueData fills in the title, chapter
 * name, cover and progress from a Chapter. It then loads the chapter's Book on a child thread and
 * switches back to the main thread to pick which control is shown and to fall back to the book
 * cover. Taps on the bar, the continue button, the pause/play icon and the close icon are passed
 * to the listener registered through setOnAudioContinueBarClickListener, then reported to Sensors
 * Data click tracking.
 */
package com.cynonor.shorts.foru.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.BottomContinueAudioViewBinding;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.jetbrains.annotations.NotNull;

public class BottomContinueAudioView extends ConstraintLayout {

    public BottomContinueAudioViewBinding binding;
    public boolean playing = false;
    public Chapter currentChapter = null;

    /**
     * Null until set; every click handler checks it, so taps made before a listener is registered
     * are only tracked.
     */
    public OnAudioContinueBarClickListener listener = null;

    public interface OnAudioContinueBarClickListener {
        void onBannerClick();

        void onContinuePlay();

        void onPauseOrPlay();

        void onClose();
    }

    public BottomContinueAudioView(@NonNull Context context) {
        this(context, null);
    }

    public BottomContinueAudioView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflates the layout attached to this view, then applies fonts and wires the four click
        // targets to the handlers below.
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_continue_audio_view, this, true);
        TextViewUtils.setPopSemiBoldStyle(binding.tvNameContinue);
        TextViewUtils.setPopRegularStyle(binding.tvChapterCurr);
        TextViewUtils.setPopMediumStyle(binding.tvContinue);

        binding.continueBar.setOnClickListener(this::onContinueBarClick);

        binding.llContinuePlay.setOnClickListener(this::onContinuePlayClick);

        binding.ivPauseOrPlaying.setOnClickListener(this::onPauseOrPlayClick);

        binding.ivCloseContinue.setOnClickListener(this::onCloseClick);
    }

    private void updateProgress(@NotNull Chapter curr) {
        long playTime = curr.playTime;
        long duration = curr.playDuration;
        // Progress is shown only when both values are positive and playTime minus
        // playDuration/1000 exceeds 5; then max = playTime*1000 and progress = playDuration.
        // Example: playTime 300 and playDuration 120000 give 300 - 120 = 180 > 5, so max is 300000
        // and progress is 120000. Otherwise progress resets to 0 and max keeps its last value.
        if (playTime > 0 && duration > 0 && (playTime - duration / 1000) > 5) {
            setMaxProgress((int) (float) (playTime * 1000L));
            setProgress((int) duration);
        } else {
            setProgress(0);
        }
    }

    public Chapter getCurrentChapter() {
        return currentChapter;
    }

    @SensorsDataInstrumented
    public final void onContinueBarClick(View v) {
        if (listener != null) {
            listener.onBannerClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public final void onContinuePlayClick(View v) {
        if (listener != null) {
            listener.onContinuePlay();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public final void onPauseOrPlayClick(View v) {
        if (listener != null) {
            listener.onPauseOrPlay();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public final void onCloseClick(View v) {
        if (listener != null) {
            listener.onClose();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void updateContinueState(Book book, Chapter curr) {
        // The continue button is shown only when the book's open-reader status is 2 and the read
        // mode is 1; in every other case the pause/play icon is shown instead.
        if (book.getOpenReaderStatus() == 2 && SpData.getReadMode() == 1) {
            setContinuePlayVisible(true);
        } else {
            setContinuePlayVisible(false);
        }

        // 章节无封面时使用书籍封面
        if (TextUtils.isEmpty(curr.cover) && !TextUtils.isEmpty(book.cover)) {
            curr.setCover(book.cover);
            loadCover(book.cover);
        }
    }

    public final void loadBookForChapter(Chapter curr) {
        // Called on a child thread from setContinueData, so the database read stays off the main
        // thread and only the UI update is posted back; when the book is not found, the bar is
        // left as it is.
        Book book = DBUtils.getBookInstance().findBookInfo(curr.bookId);
        if (book != null) {
            NRSchedulers.main(() -> updateContinueState(book, curr));
        }
    }

    public final void loadCover(String cover) {
        ImageLoaderUtils.with(getContext()).loadRounded(cover, binding.ivCoverContinue,
                DimensionPixelUtil.dip2px(getContext(), 2), SkinUtils.getTargetRes(R.drawable.default_cover));
    }

    public void setPlayingStatus(boolean playing) {
        // Swaps only the icon; the playing field is not changed here.
        if (playing) {
            binding.ivPauseOrPlaying.setImageResource(R.drawable.ic_playing);
        } else {
            binding.ivPauseOrPlaying.setImageResource(R.drawable.ic_pause);
        }
    }

    public final void setContinuePlayVisible(boolean visible) {
        // Exactly one of the two controls is visible after each call.
        if (visible) {
            binding.llContinuePlay.setVisibility(View.VISIBLE);
            binding.ivPauseOrPlaying.setVisibility(View.GONE);
        } else {
            binding.llContinuePlay.setVisibility(View.GONE);
            binding.ivPauseOrPlaying.setVisibility(View.VISIBLE);
        }
    }

    public void setContinueData(Chapter curr) {
        // Sets text directly, so it must run on the main thread with a non-null chapter. The
        // chapter's own cover loads first and is replaced by the book cover only when the
        // chapter's is empty.
        currentChapter = curr;
        binding.tvNameContinue.setText(curr.bookName);
        binding.tvChapterCurr.setText(curr.chapterName);
        // 封面兜底，如果有更新，优先击穿
        loadCover(curr.cover);
        updateProgress(curr);
        NRSchedulers.child(() -> loadBookForChapter(curr));
    }

    public void setProgress(int progress) {
        binding.viewProgressContinue.setProgress(progress);
    }

    public void setMaxProgress(int maxProgress) {
        binding.viewProgressContinue.setMaxProgress(maxProgress);
    }

    public void setOnAudioContinueBarClickListener(OnAudioContinueBarClickListener listener) {
        this.listener = listener;
    }

}
