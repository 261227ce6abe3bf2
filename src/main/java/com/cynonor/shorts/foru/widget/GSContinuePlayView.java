/*
 * Shows a bottom "continue watching" bar with a book's cover, name, current and total episode
 * labels, and a bar for how far the saved chapter was watched. bind fills the bar from caller
 * data, then loads chapter info asynchronously to set the progress. refreshContinue later re-reads
 * the last chapter and the book record for the stored bookId, and then either hides and clears
 * everything or refreshes the labels and progress. The bookId and chapterId fields are shared
 * state: bind or the book lookup writes them, reset clears them, and the click listeners read them
 * at click time. The ContinuePlayHelper singleton is also updated from several of these paths.
 */
package com.cynonor.shorts.foru.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.GsBottomContinueVideoViewBinding;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.db.manager.BookObserver;
import com.cynonor.goodfm.db.manager.ChapterObserver;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.shorts.db.manager.GSBookManager;
import com.cynonor.shorts.db.manager.GSChapterManager;
import com.cynonor.shorts.helper.ContinuePlayHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Objects;

public class GSContinuePlayView extends ConstraintLayout {
    /**
     * Created in initView, so it is non-null once either constructor returns; every other method
     * reaches the child views through it.
     */
    public GsBottomContinueVideoViewBinding binding;
    /**
     * Starts empty, and reset empties it again; refreshContinue does nothing while it is empty.
     */
    public String bookId = "";
    /**
     * Zero means no chapter; progress lookups run only for a positive value, and both listener
     * callbacks receive whatever value is stored when the click happens.
     */
    public long chapterId;

    public GSContinuePlayView(Context context) {
        // Chains to the two-argument constructor so both paths inflate the layout.
        this(context, null);
    }

    public GSContinuePlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        );
        // attachToRoot is true, so the layout's views are added directly into this
        // ConstraintLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.gs_bottom_continue_video_view, this, true);

        // Typefaces are applied once here; bind and refreshContinue only change the text.
        TextViewUtils.setPopSemiBold(binding.tvNameContinue);
        TextViewUtils.setEcaRegularStyle(binding.tvChapterCurr);
        TextViewUtils.setEcaRegularStyle(binding.tvChapterAll);
        TextViewUtils.setPopMediumStyle(binding.tvContinue);
    }

    /**
     * Clears only the local fields; it leaves visibility and ContinuePlayHelper untouched.
     */
    public void reset() {
        bookId = "";
        chapterId = 0;
    }

    public void hide() {
        setVisibility(GONE);
    }

    public String getBookId() {
        return bookId;
    }

    public void bind(String bookId, long chapterId, String coverUrl, String bookName,
                     int chapterSerial, int totalChapterCount) {
        // Skips all work when the hosting activity is already destroyed, so no image load or
        // database observer starts for a dead screen; a context that is not an Activity passes
        // this check.
        if (getContext() instanceof Activity && CheckUtils.activityIsDestroy((Activity) getContext()))
            return;
        this.bookId = bookId;
        this.chapterId = chapterId;
        // Stores the bookId in the helper through setChapterId; the close click later sets that
        // value to an empty string.
        ContinuePlayHelper.getHelper().setChapterId(bookId);
        ImageLoaderUtils.with(getContext()).loadCover(coverUrl, binding.ivCoverContinue);
        TextViewUtils.setText(binding.tvNameContinue, bookName);
        // The serial is turned into a string and substituted into the str_ep template; for
        // example, serial 3 fills in "3".
        String episodeStr = String.format(getContext().getString(R.string.str_ep), "" + chapterSerial);
        TextViewUtils.setText(binding.tvChapterCurr, episodeStr);
        String episodeStr2 = String.format(getContext().getString(R.string.str_ep2), "" + totalChapterCount);
        TextViewUtils.setText(binding.tvChapterAll, episodeStr2);

        // With a chapterId of zero or less, no lookup runs and the progress bar keeps its previous
        // value.
        if (chapterId > 0) {
            GSChapterManager.getInstance().observeChapterInfo(bookId, chapterId, new ChapterObserver() {
                @Override
                public void success(Chapter chapter) {
                    // A null chapter leaves the progress unchanged, as does the empty error
                    // callback.
                    if (chapter == null)
                        return;
                    long watchProgress = chapter.getReadTime();
                    if (chapter.getPlayTime() > 0) {
                        // playTime is multiplied by 1000 and compared with readTime, so playTime
                        // is used as seconds and readTime as milliseconds; a playTime of 1 gives
                        // exactly 1000 and is skipped by the next check.
                        long duration = chapter.getPlayTime() * 1000;
                        if (duration > 1000) {
                            // Example: a 60 s chapter read to 30000 ms leaves 30000 ms, so
                            // progress is 30000*100/60000 = 50; read to 56000 ms, only 4000 ms
                            // remain and the bar resets to 0, as it also does when readTime
                            // exceeds the duration.
                            if (duration - watchProgress > 5000) {
                                int progress = (int) (watchProgress * 100 / duration);
                                binding.viewProgressContinue.setProgress(progress);
                            } else
                                binding.viewProgressContinue.setProgress(0);
                        }
                    }
                }

                @Override
                public void error(int errorCode, String message) {

                }
            });
        }
    }

    /**
     * Uses the bookId argument, not the stored field, to decide visibility.
     */
    public void showIfAvailable(boolean isVideoPlay, String bookId, long chapterId) {
        if (!isVideoPlay || TextUtils.isEmpty(bookId))
            hide();
        else {
            this.setVisibility(VISIBLE);

            // The exposure event is logged only on the show path, with the helper's watched-video
            // value.
            NRTrackLog.bfqrk(0, "gs", bookId, chapterId, ContinuePlayHelper.getHelper().getWatchedVideo());
        }
    }

    /**
     * Requires that bind has set bookId and that the helper reports playable; otherwise it returns
     * without a lookup.
     */
    public void refreshContinue() {
        if (TextUtils.isEmpty(bookId) || !ContinuePlayHelper.getHelper().isPlayable())
            return;
        // Runs three nested asynchronous lookups in turn: last chapter, then book record, then
        // chapter info. Each error callback is empty, so a failure stops the chain silently.
        GSChapterManager.getInstance().observeLastChapter(bookId, new ChapterObserver() {
            @Override
            public void success(Chapter chapter) {
                if (chapter == null)
                    return;
                // 没有下一章且 isRead 为 "0" 时, 不再展示继续播放组件
                if (chapter.nextChapterId <= 0 && Objects.equals(chapter.isRead, "0")) {
                    // Hides the view and clears the local fields and the helper together, so a
                    // later refreshContinue returns early on the empty bookId.
                    hide();
                    reset();
                    ContinuePlayHelper.getHelper().reset();
                } else {
                    // 否则查询书籍信息
                    GSBookManager.getInstance().getBook(bookId, new BookObserver() {
                        @Override
                        public void success(Book book) {
                            // A null book stops the chain and leaves the current labels and
                            // chapterId as they were.
                            if (book == null)
                                return;
                            // 更新当前播放视频章节id
                            chapterId = book.currentCatalogId;
                            // 获取当前集数和总集数
                            int chapterSerial = book.chapterIndex;
                            int totalChapterCount = book.chapterCount;
                            // The labels are built the same way as in bind, but from the book
                            // record instead of caller arguments.
                            String episodeStr = String.format(getContext().getString(R.string.str_ep),
                                    "" + chapterSerial);
                            TextViewUtils.setText(binding.tvChapterCurr, episodeStr);
                            String episodeStr2 = String.format(getContext().getString(R.string.str_ep2),
                                    "" + totalChapterCount);
                            TextViewUtils.setText(binding.tvChapterAll, episodeStr2);
                            // The chapterId just taken from the book decides this; zero or less
                            // skips both the helper update and the progress lookup.
                            if (chapterId > 0) {
                                // The helper records chapter, serial and total before progress is
                                // fetched, so they are set even if the chapter lookup fails.
                                ContinuePlayHelper.getHelper().setProgress(chapterId,
                                        chapterSerial, totalChapterCount);
                                // 获取对应章节的播放时间
                                GSChapterManager.getInstance().observeChapterInfo(bookId, chapterId, new ChapterObserver() {
                                    @Override
                                    public void success(Chapter chapter) {
                                        if (chapter != null) {
                                            long watchProgress = chapter.getReadTime();
                                            if (chapter.getPlayTime() > 0) {
                                                long duration = chapter.getPlayTime() * 1000;
                                                if (duration > 1000) {
                                                    // Same remaining-time rule as in bind: more than
                                                    // 5000 ms left gives a percentage, otherwise 0.
                                                    if (duration - watchProgress > 5000) {
                                                        int progress = (int) (watchProgress * 100 / duration);
                                                        binding.viewProgressContinue.setProgress(progress);
                                                    } else {
                                                        binding.viewProgressContinue.setProgress(0);
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void error(int errorCode, String message) {

                                    }
                                });
                            }
                        }

                        @Override
                        public void error(int errorCode, String message) {

                        }
                    });
                }
            }

            @Override
            public void error(int errorCode, String message) {

            }
        });
    }

    /**
     * A null listener installs nothing and keeps any earlier click handlers; both lambdas read
     * chapterId when clicked, not when installed.
     */
    public void setContinuePlayViewListener(ContinuePlayViewListener listener) {
        if (listener != null) {
            binding.ivCloseContinue.setOnClickListener(v -> {
                // The listener is notified before the bar hides and the helper's match flag and
                // chapter value are cleared.
                listener.onClose(chapterId);
                this.setVisibility(GONE);
                ContinuePlayHelper.getHelper().setMatched(false);
                ContinuePlayHelper.getHelper().setChapterId("");
                // Reports the click to the analytics SDK after the handler's own work.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            this.setOnClickListener(v -> {
                // Tapping anywhere on the bar continues playback and marks the helper matched, but
                // does not hide the bar.
                listener.onContinue(chapterId);
                ContinuePlayHelper.getHelper().setMatched(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * The only way callers learn of taps; each method receives the chapterId stored at click time.
     */
    public interface ContinuePlayViewListener {
        void onContinue(long chapterId);

        void onClose(long chapterId);
    }


}
