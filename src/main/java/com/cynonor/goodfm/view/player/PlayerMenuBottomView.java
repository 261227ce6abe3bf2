/*
 * Shows the player's bottom bar: the current chapter's cover, which rotates while playback runs, a
 * progress indicator, and two tap targets on the cover. setPlayModel picks the cover URL from the
 * chapter. If the chapter has none, it reads the book's cover from the database on a background
 * thread, then loads it on the main thread. mCurrentChapter lets a late result for a replaced
 * chapter be dropped. setPlayingStatus switches the play button and mask and starts or pauses the
 * rotation. onDestroy recycles the bitmap given through setBookCover and cancels the animator.
 */
package com.cynonor.goodfm.view.player;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewPlayerMenuBottomLayoutBinding;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.AnimatorUtils;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class PlayerMenuBottomView extends ConstraintLayout {

    private ViewPlayerMenuBottomLayoutBinding mBinding;
    /**
     * Receives true from the placeholder tap area and false from the cover image itself.
     */
    private OnPlayerMenuClickListener playerMenuClickListener;
    /**
     * Created on the first start and then reused, so pause and resume continue the same rotation
     * instead of building a new one.
     */
    private ObjectAnimator mObjectAnimator;
    /**
     * Kept only so onDestroy can recycle the last bitmap accepted by setBookCover.
     */
    private Bitmap bitmap;
    /**
     * Set on every setPlayModel call, including null; the background cover lookup compares against
     * it by identity before loading.
     */
    private Chapter mCurrentChapter;

    public interface OnPlayerMenuClickListener {

        void onClickBookCoverClickListener(boolean isPlayQueue);
    }

    public PlayerMenuBottomView(Context context) {
        super(context);
        initView();
    }

    public PlayerMenuBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setLayoutParams(new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // attachToRoot is true, so the inflated views become children of this layout, and mBinding
        // reaches them.
        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.view_player_menu_bottom_layout, this, true);
        initListener();
    }

    private void initListener() {

        mBinding.bookCoverClick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The placeholder is visible only while no chapter is set (see setPlayModel), so
                // true signals a tap with nothing loaded.
                if(playerMenuClickListener != null)
                    playerMenuClickListener.onClickBookCoverClickListener(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mBinding.bookCover.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(playerMenuClickListener != null)
                    playerMenuClickListener.onClickBookCoverClickListener(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setPlayModel(Chapter chapter) {
        mCurrentChapter = chapter;
        if (chapter != null) {
            // Hiding the placeholder lets taps reach bookCover, which reports false to the
            // listener.
            mBinding.bookCoverClick.setVisibility(View.GONE);

            if (TextUtils.isEmpty(chapter.cover)) {
                // The database read runs off the main thread. Storing the found cover on the
                // chapter means a later call with the same chapter takes the direct branch.
                NRSchedulers.child(new Runnable() {
                    @Override
                    public void run() {
                        Book bookBean = DBUtils.getBookInstance().findBookInfo(chapter.bookId);
                        if (bookBean != null && !TextUtils.isEmpty(bookBean.cover)) {
                            chapter.setCover(bookBean.cover);

                            NRSchedulers.main(() -> {
                                // If setPlayModel was called again with another chapter or null
                                // before this runs, the comparison fails and the stale cover is
                                // skipped.
                                if (mCurrentChapter == chapter) {
                                    loadCoverImage(bookBean.cover);
                                }
                            });
                        }
                    }
                });
            } else {
                loadCoverImage(chapter.cover);
            }
        } else {
            mBinding.bookCoverClick.setVisibility(View.VISIBLE);
        }

        // The play icon is reset on every call, whether or not a chapter was given.
        mBinding.play.setImageResource(R.drawable.ic_play_mask_default);
    }

    private void loadCoverImage(String coverUrl) {
        mBinding.bookCover.setVisibility(View.VISIBLE);
        ImageLoaderUtils.with(getContext()).loadCover(coverUrl, mBinding.bookCover);
    }

    public void setMaxPregress(float max) {
        mBinding.progressView.setMax(max);
    }

    /**
     * A total of 0 is shown as the indeterminate progressBar. Otherwise current is passed
     * unscaled, so it must use the same units as the max given to setMaxPregress.
     */
    public void setProgress(int current, int total) {
        if(total == 0) {
            mBinding.progressView.setVisibility(GONE);
            mBinding.progressBar.setVisibility(VISIBLE);
        } else {
            mBinding.progressView.setVisibility(VISIBLE);
            mBinding.progressView.setProgress(current);
            mBinding.progressBar.setVisibility(GONE);
        }
    }

    public void setBookCover(Bitmap bitmap) {
        // Null or recycled bitmaps are ignored; the previous image and the stored bitmap stay as
        // they were.
        if(bitmap != null && !bitmap.isRecycled()) {
            this.bitmap = bitmap;
            mBinding.bookCover.setImageBitmap(bitmap);
        }
    }

    /**
     * Resumes a paused rotation from its current angle; otherwise (first call or after cancel)
     * start() runs it from the beginning. AnimatorUtils.rotateView is given the cover view and
     * 5000.
     */
    private synchronized void startRotateAnimation() {
        if(mObjectAnimator == null)
            mObjectAnimator = AnimatorUtils.rotateView(mBinding.bookCover, 5000);
        if(mObjectAnimator.isPaused()) {
            mObjectAnimator.resume();
        } else {
            mObjectAnimator.start();
        }
    }

    private synchronized void pauseRotateAnimation() {
        if(mObjectAnimator != null)
            mObjectAnimator.pause();
    }

    public synchronized void cancelRotateAnimation() {
        if(mObjectAnimator != null)
            mObjectAnimator.cancel();
    }

    public void setPlayPicture(boolean isPlaying) {

    }

    /**
     * Playing hides the play button and mask and spins the cover. Not playing shows both and
     * pauses the spin, so the next play resumes at the same angle.
     */
    public void setPlayingStatus(boolean isPlaying) {
        if (isPlaying) {
            mBinding.play.setVisibility(View.GONE);
            mBinding.bookCoverMask.setVisibility(View.GONE);
            startRotateAnimation();
        } else {
            mBinding.play.setVisibility(View.VISIBLE);
            mBinding.bookCoverMask.setVisibility(View.VISIBLE);
            pauseRotateAnimation();
        }
    }

    /**
     * Covers loaded by URL through loadCoverImage are not recycled here; only the bitmap passed to
     * setBookCover is.
     */
    public void onDestroy() {
        if(bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        cancelRotateAnimation();
    }

    public void setPlayerMenuClickListener(OnPlayerMenuClickListener playerMenuClickListener) {
        this.playerMenuClickListener = playerMenuClickListener;
    }
}
