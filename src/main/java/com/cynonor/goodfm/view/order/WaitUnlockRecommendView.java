/*
 * Renders one recommended book card in a wait-to-unlock list and turns taps on it into a reader
 * jump. Each constructor inflates and sizes the layout, then routes both the button and whole-card
 * clicks to jumpToBookPage. bindData stores the record, bookId, bookName and position in public
 * fields and logs with action "1". jumpToBookPage reads those same fields and logs with action
 * "2", so clicks before any bindData do nothing.
 */
package com.cynonor.goodfm.view.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ItemWaitUnlockRecomendBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.model.RecordsBean;
import com.cynonor.goodfm.utils.CompatUtils;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class WaitUnlockRecommendView extends ConstraintLayout {
    public ItemWaitUnlockRecomendBinding binding;
    public String bookId;
    public String bookName;
    public int position;
    public RecordsBean record;

    public WaitUnlockRecommendView(Context context) {
        super(context);
        initLayout();
        bindClickListeners();
    }

    public WaitUnlockRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
        bindClickListeners();
    }

    public WaitUnlockRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
        bindClickListeners();
    }

    /**
     * Every constructor calls initLayout first because this method reads binding.tvWaitGet, and
     * binding is only assigned during inflation.
     */
    private void bindClickListeners() {
        binding.tvWaitGet.setOnClickListener(this::onGetClick);
        setOnClickListener(this::onViewClick);
    }

    private void initLayout() {
        // Spacing comes from one 4dp unit: 16dp side padding, 24dp bottom padding, and a cover
        // width of screen width minus 32dp, which equals the two side paddings.
        int paddingDp4 = DimensionPixelUtil.dip2px(getContext(), 4);
        setPadding(paddingDp4 * 4, 0, paddingDp4 * 4,  paddingDp4 * 6);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_wait_unlock_recomend, this, true);
        ConstraintLayout.LayoutParams params = (LayoutParams) binding.image.getLayoutParams();
        params.width = DeviceUtils.getWidthReturnInt() - paddingDp4 * 8;
        // Integer math keeps a 343:192 aspect ratio. For example, if 4dp is 12px on a 1080px
        // screen, the width is 984 and the height is 984 × 192 / 343 = 550 after truncation.
        params.height = (params.width * 192) / 343 ;
    }

    /**
     * Skipped until bindData supplies a record, because the module, source, session and experiment
     * ids are read from it.
     */
    private void reportLog(String action) {
        if (record == null){
            return;
        }
        NRLog.getInstance()
                .logItemExposure("ddjsy",
                        action,
                        "ddjsy",
                        "WaitUnlockPage",
                        "0",
                        "ddjstj","Wait for Free","0",
                        bookId,
                        bookName,
                        String.valueOf(position),"BOOK","", TimeUtils.getFormatDate(),
                        "",bookId,record.getModuleId(), record.getRecommendSource(),
                        record.getSessionId(), record.getExperimentId(),"");
    }

    public void bindData(final RecordsBean data, final int position) {
        this.position = position;
        this.record  = data;
        bookId = data.getBookId();
        bookName = data.getBookName();
        TextViewUtils.setTextWithPopSemiBold(binding.bookName, bookName);
        TextViewUtils.setPopMediumStyle(binding.tvWaitGet);
        ImageLoaderUtils.with(getContext()).displayImage(data.getCover(), binding.image);
        // TextUtils.isEmpty covers both null and empty. INVISIBLE rather than GONE keeps the
        // author line's space, so the card does not shift.
        if (TextUtils.isEmpty(record.getPseudonym())) {
            binding.tvAuthor.setVisibility(INVISIBLE);
        } else {
            binding.tvAuthor.setVisibility(VISIBLE);
            binding.tvAuthor.setText(String.format(StringUtil.getStrWithResId(R.string.str_by), record.getPseudonym()));
        }
        binding.tvChapterCount.setText(String.format(StringUtil.getStrWithResId(R.string.str_total_chapters), record.getChapterCount()+""));
        // The 1000L factor makes the product long-typed, so a large total time cannot overflow int
        // before it is formatted.
        binding.tvTimeCount.setText(String.format(StringUtil.getStrWithResId(R.string.str_length), TimeUtils.getFormatTimeUnitStr(record.getTotalTime() * 1000L)));
        binding.tvIntro.setText(record.getIntroduction());
        binding.superBtn.setSolidColor(CompatUtils.getColor(SkinUtils.Companion.getTargetRes2(R.color.color_wait_btn_bg)));
        binding.tvWaitGet.setVisibility(VISIBLE);
        reportLog("1");
    }

    @SensorsDataInstrumented
    private void onGetClick(View view) {
        jumpToBookPage();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onViewClick(View view) {
        jumpToBookPage();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Returns silently when bookId is empty or no record is bound. The AppConst statics are
     * written before storeCommonClick runs, so they already hold this page's values at that point.
     */
    public final void jumpToBookPage() {
        if (TextUtils.isEmpty(bookId)) return;
        if (record == null) return;
        reportLog("2");

        AppConst.fromPage = "waitUnlockPage";
        AppConst.bookSource = "SourceWaitUnlockList";
        JumpPageUtils.storeCommonClick(getContext(), "READER", record.getBookType(), null, bookId, null, null, null);
    }
}
