/*
 * Displays one book row in a ranking list: name, play count, cover and a rank marker. Each
 * constructor inflates the binding, then installs the click listener. bindData stores the item and
 * the logging context (module name, position, rank, experiment id), fills the views, and then logs
 * exposure "1". A click logs "2" and opens the item as a book. Before any non-null item is bound,
 * a click only reports to Sensors analytics.
 */
package com.cynonor.goodfm.view.bookstore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewItemBookChildRankBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.model.StoreItemInfo;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * package: com.cynonor.goodfm.view.bookstore
 */
public class BookRankChildItemView extends ConstraintLayout {
    public ViewItemBookChildRankBinding binding;
    public StoreItemInfo storeItem;
    public String sourcePage;
    public String moduleName;
    public int position;
    /**
     * Zero-based rank. Ranks 0 to 2 pick an image marker, and it is logged as given.
     */
    public int rank;
    public String experimentId;

    public BookRankChildItemView(Context context) {
        super(context);
        initBinding();
        initClickListener();
    }

    public BookRankChildItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
        initClickListener();
    }

    public BookRankChildItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
        initClickListener();
    }

    /**
     * 曝光("1")或点击("2")打点
     * @param itemType 打点类型
     */
    private  void trackExposure(String itemType){
        if(storeItem == null){
            return;
        }
        NRLog.getInstance().logItemClick("ssym", itemType, "ssym", "SearchPage", "0",
                "ssph", moduleName, String.valueOf(position),
                storeItem.getBookId(), storeItem.getBookName(), String.valueOf(rank), "BOOK" ,
                TimeUtils.getFormatDate(), "",
                storeItem.getBookId(), experimentId);
    }

    private void initClickListener() {
        setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Nothing is bound yet, so only the Sensors click report runs.
                if (storeItem == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                //点击
                trackExposure( "2");
                // The row always navigates as "BOOK", with the book id as both action values,
                // empty channel and column ids, and the book id as the last id.
                JumpPageUtils.storeCommonClick(getContext(),
                        "BOOK",
                        storeItem.getBookType(),
                        storeItem.getBookId(),
                        storeItem.getBookId(),
                        "", "",
                        String.valueOf(storeItem.getBookId()));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void initBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_item_book_child_rank, this, true);
    }

    public void bindData(StoreItemInfo storeItem, String sourcePage, String moduleName, int position, int rank, String experimentId) {
        // A null item returns before any field is assigned, so the previous item and logging
        // context remain.
        if(storeItem ==null)return;
        this.rank = rank;
        this.storeItem = storeItem;
        this.sourcePage= sourcePage;
        this.moduleName= moduleName;
        this.position = position;
        this.experimentId = experimentId;
        TextViewUtils.setTextWithPopMedium(binding.bookName,  storeItem.getBookName());
        // Clearing the text first means a reused view showing a top-three image does not keep an
        // old number.
        binding.bookRankLevel.setText("");
        // " Plays" is appended literally, so a display value of "12K" shows "12K Plays".
        binding.playCount.setText(storeItem.getViewCountDisplay() + " Plays");
        // Ranks 0, 1 and 2 use skinned level images, and any other rank shows rank + 1 as text
        // with no background. For example, rank 5 shows "6".
        if (rank == 0) {
            binding.bookRankLevel.setBackground(ContextCompat.getDrawable(getContext(), SkinUtils.Companion.getTargetRes2(R.drawable.icon_store_rank_level1_copy)));
        } else if (rank == 1) {
            binding.bookRankLevel.setBackground(ContextCompat.getDrawable(getContext(), SkinUtils.Companion.getTargetRes2(R.drawable.icon_store_rank_level2_copy)));
        } else if (rank == 2) {
            binding.bookRankLevel.setBackground(ContextCompat.getDrawable(getContext(), SkinUtils.Companion.getTargetRes2(R.drawable.icon_store_rank_level3_copy)));
        } else {
            binding.bookRankLevel.setBackground(null);
            binding.bookRankLevel.setText((rank + 1) + "");
        }

        ImageLoaderUtils.with(binding.bookImage).displayImage(storeItem.getCover(), binding.bookImage);
        // The exposure is logged on every bind, after the views are filled.
        trackExposure( "1");
    }
}
