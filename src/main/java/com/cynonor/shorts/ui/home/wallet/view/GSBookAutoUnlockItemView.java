/*
 * A list row for one book showing its name, its cover and a switch for automatic unlocking, stored
 * per book id in the local database. bind fills the row from a Book and loads the saved flag into
 * the switch. The click listener is installed once by each constructor. It writes the switch state
 * back to the database and reports the change to two logging paths plus analytics.
 */
package com.cynonor.shorts.ui.home.wallet.view;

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
import com.cynonor.goodfm.databinding.GsItemAutoUnlockBinding;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class GSBookAutoUnlockItemView extends LinearLayout {
    public GsItemAutoUnlockBinding binding;
    /**
     * Stays null until bind gets a non-null book. The click handler checks it before touching the
     * database.
     */
    public Book book;
    public GSBookAutoUnlockItemView(@NonNull Context context) {
        super(context);
        initView();
        initListener();
    }

    public void bind(Book book) {
        // A null book leaves the row unchanged, including any book kept from an earlier bind.
        if (book == null) {
            return;
        }
        this.book = book;
        binding.bookName.setText(book.getBookName());
        ImageLoaderUtils.with(getContext()).displayImage(book.getCover(), binding.bookImage);

        boolean isAutoPay = DBUtils.getGSBookInstance().isAutoPayByBookId(book.bookId);
        binding.switchAutoLock.setChecked(isAutoPay);
    }
    public final void initView() {
        setOrientation(HORIZONTAL);
        // The row sets its own layout params: full width, a fixed 84 dp height and a 16 dp gap
        // below, converted to pixels for the current screen.
        int itemHeight = DimensionPixelUtil.dip2px(getContext(), 84);
        ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(LayoutParams.MATCH_PARENT, itemHeight);
        mlp.bottomMargin = DimensionPixelUtil.dip2px(getContext(), 16);
        setLayoutParams(mlp);
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.gs_item_auto_unlock,
                this,
                true
        );
    }

    /**
     * Reads book.bookId without a null check. It is only called from the click handler, after that
     * handler has checked for a book.
     */
    public final void reportAutoPayChange(boolean autoPayByBookId) {
        HashMap<String, Object> details = new HashMap<>();
        details.put("bid", book.bookId);
        details.put("autoPay", autoPayByBookId);
        NRLog.getInstance().logModuleEvent("zddggl",
                 "autogl", null, details);
    }
    public final void initListener() {
        binding.switchAutoLock.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Before any bind there is no book id to store, so the tap is only tracked.
                if (book == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The switch's state at click time is taken as the user's choice and saved under
                // the book id, so the database and the switch match until the next bind reads it
                // back.
                boolean isChecked = binding.switchAutoLock.isChecked();
                DBUtils.getGSBookInstance().setAutoPay(book.getBookId(), isChecked);
                reportAutoPayChange(isChecked);
                NRTrackLog.INSTANCE.logChapterAutoUnlock(book.getBookId(), book.getBookName(), isChecked, "USER");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    public GSBookAutoUnlockItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
        initListener();
    }

    public GSBookAutoUnlockItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListener();
    }

}
