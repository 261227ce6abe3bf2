/*
 * Shows one book cell with a square cover and opens that book when tapped. There is no bind
 * method: the owner sets the public fields directly, including logInfo, which supplies the module,
 * channel and column values of the click event. init sizes and pads the cell, and each constructor
 * calls init before bindClick. A click with an empty bookId is only reported to Sensors; otherwise
 * the click is logged and JumpPageUtils opens the book as a BOOK target.
 */
package com.cynonor.goodfm.view.bookstore;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ItemStoreBookListBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import skin.support.widget.SkinCompatSupportable;

public class StoreBookListItemView extends ConstraintLayout implements SkinCompatSupportable {

    public ItemStoreBookListBinding binding;
    public String bookId;

    public String bookName;

    public LogInfo logInfo;
    public int bookType;
    public int position;
    /**
     * These log fields start as empty strings, so a field the owner never sets is logged as "".
     */
    public String moduleId ="";
    public String recommendSource ="";
    public String experimentId ="";
    public String sessionId ="";
    public String extStr ="";
    public String pageTag ="";

    public StoreBookListItemView(Context context) {
        super(context);
        init();
        bindClick();
    }

    private void logClick(String type) {
        // The owner must set logInfo first, because its module, channel and column values are read
        // here. The item type is fixed to "BOOK", and bookId fills both the action and the
        // actionType positions.
        NRLog.getInstance().logItemExposure(logInfo.getModule(),
                type,
                logInfo.getChannel_id(),
                logInfo.getChannel_name(),
                logInfo.getChannel_pos(),
                logInfo.getColumn_id(),
                logInfo.getColumn_name(),
                logInfo.getColumn_pos(),
                bookId,
                bookName,
                String.valueOf(position),
                "BOOK",
                "",
                TimeUtils.getFormatDate(),
                pageTag,
                bookId,
                moduleId,
                recommendSource,
                sessionId,
                experimentId,
                extStr);
    }

    private void bindClick() {
        setOnClickListener(view -> onItemClick(view));
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_store_book_list, this, true);
        // margin is 4 dp converted to pixels; the padding uses twice that on every side.
        int margin = DimensionPixelUtil.dip2px(getContext(), 4);
        // The background drawable id is resolved through SkinUtils before it is set.
        setBackgroundResource(SkinUtils.Companion.getTargetRes2(R.drawable.shape_store_cover_bg));
        this.setPadding(margin * 2, margin * 2, margin * 2, margin * 2);
        // Example: if 4 dp is 12 px on a 1080 px wide screen, the cover is 540 - 108 = 432 px
        // square.
        int width = DeviceUtils.getWidthReturnInt() / 2 - margin * 9;
        LayoutParams params = (LayoutParams) binding.image.getLayoutParams();
        params.width = width;
        params.height = width;
    }

    @SensorsDataInstrumented
    private void onItemClick(View view) {
        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(bookId)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        logClick("2");
        // bookType and bookId come straight from the public fields, and no LogInfo is passed to
        // the jump.
        JumpPageUtils.storeCommonClick(getContext(), "BOOK", bookType, null, bookId, null, null, null);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    public StoreBookListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        bindClick();
    }

    public StoreBookListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        bindClick();
    }
}
