/*
 * Shows one book in the auto-unlock settings list, with its name, author, cover and an auto-pay
 * switch. Each constructor runs initView and then initClickListener, so the binding exists before
 * the switch gets its listener. bindBook stores the book that the click handler reads. A tap on
 * the switch saves the switch's new state for that book through DBUtils, logs a module event and
 * reports the click to the Sensors analytics helper. Before any book is bound, a tap is only
 * reported to the analytics helper.
 */
package com.cynonor.goodfm.view.wallet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ItemAutoUnlockBinding;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

/**
 * auto unlock set list item
 */
public class BookAutoUnlockItemView extends LinearLayout {

    /**
     * Set only by bindBook with a non-null book; the click handler and trackAutoPay read it.
     */
    public Book book;
    public ItemAutoUnlockBinding binding;

    public BookAutoUnlockItemView(@NonNull Context context) {
        super(context);
        initView();
        initClickListener();
    }

    public void bindBook(Book book) {
        // A null book leaves the previous book and its displayed data in place.
        if (book == null){
            return;
        }
        this.book = book;
        binding.bookName.setText(book.getBookName());
        binding.author.setText(book.getPseudonym());
        ImageLoaderUtils.with(getContext()).loadCover(book.getCover(),binding.bookImage);

        boolean autoPay = book.getAutoPay();
        // The switch uses a click listener, not a checked-change listener, so setting its state
        // here does not write to the database or log an event.
        binding.switchAutoLock.setChecked(autoPay);
    }

    public final void initView() {
        setOrientation(HORIZONTAL);
        // The row is a fixed 84dp high with a 16dp gap below, both converted to pixels for the
        // current screen.
        int height = DimensionPixelUtil.dip2px(getContext(), 84);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, height);
        lp.bottomMargin = DimensionPixelUtil.dip2px(getContext(), 16);
        setLayoutParams(lp);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.item_auto_unlock,this,true);
    }

    /**
     * Needs book to be non-null; the click handler only calls it after checking that.
     */
    public final void trackAutoPay(boolean autoPay) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("bid",book.bookId);
        params.put("autoPay",autoPay);
        NRLog.getInstance().logModuleEvent("zddggl","autogl",null,params);
    }

    public final void initClickListener() {
        binding.switchAutoLock.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                if (book == null) {
                    // The click is still reported to analytics on the early return, so every tap
                    // is tracked.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // update local data
                boolean checked = binding.switchAutoLock.isChecked();
                // The switch has already toggled when onClick runs, so checked is the new state
                // that gets saved for this book id.
                DBUtils.getBookInstance().setAutoPayStatus(book.getBookId(), 1, checked);
                trackAutoPay(checked);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public BookAutoUnlockItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
        initClickListener();
    }

    public BookAutoUnlockItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initClickListener();
    }
}
