/*
 * Holds a list of store items plus page and tracking strings, and binds each item to a
 * GSSearchBookCoverView built with a width computed once from the screen. onBindViewHolder passes
 * the current field values to every holder on each bind. setParams must therefore be called before
 * data is bound for the views to get the right page values. setData replaces or appends items and
 * then redraws all rows.
 */
package com.cynonor.shorts.ui.home.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.shorts.model.GSStoreItemInfo;
import com.cynonor.shorts.ui.home.search.view.GSSearchBookCoverView;
import com.cynonor.shorts.utils.PixyUtilsKt;
import com.sobot.chat.camera.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class GSSearchBookCoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<GSStoreItemInfo> coverItems;

    public String pageId;

    public String pageName;

    public String pageSource;
    public String pageExt;

    public String sourceId;

    public String keyword = "";

    /**
     * 根据屏幕宽度动态调整 cover宽度
     */
    public final int coverWidth;

    public GSSearchBookCoverAdapter(Context context) {
        this.context = context;
        this.coverItems = new ArrayList<>();

        // The check uses the screen width in dp. Only widths from 351 to 559 dp get a computed
        // cover width. Any other screen gets MATCH_PARENT, which is -1, and the cover view's
        // coverWidth > 0 checks then skip all fixed sizing.
        int width = DeviceUtils.getScreenWidthDP(context);
        boolean isable = width > 350 && width < 560;
        int screenWidth = ScreenUtils.getScreenWidth(context);

        if (isable) {
            // Example: a 1080 px screen where dp2px(42) gives 126 px yields (1080 - 126) / 3.24 ≈
            // 294 px per cover, so a little over three covers fit across the screen.
            this.coverWidth = (int) ((screenWidth - PixyUtilsKt.dp2px(context, 42)) / 3.24f);
        } else {
            this.coverWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    /**
     * isClear false appends. Here data is added without a null check.
     */
    public void setData(List<GSStoreItemInfo> data, boolean isClear) {
        if (isClear) {
            coverItems.clear();
        }
        coverItems.addAll(data);
        notifyDataSetChanged();
    }

    public void setParams(String pageId,
                          String pageName,
                          String pageSource,
                          String keyword,
                          String sourceId,
                          String pageExt
    ) {
        this.pageId = pageId;
        this.pageName = pageName;
        this.pageSource = pageSource;
        this.keyword = keyword;
        this.sourceId = sourceId;
        this.pageExt = pageExt;
    }

    @Override
    public int getItemCount() {
        return coverItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecordViewHolder viewHolder = (RecordViewHolder) holder;

        // The whole list goes to the view together with the position. The view reads its own entry
        // by position for display and keeps the list for tracking. sourceId arrives there as
        // moduleId.
        viewHolder.bindData(coverItems, position, pageId, pageName, pageSource, keyword, sourceId, pageExt);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is built with the adapter's stored context and the width fixed in the
        // constructor.
        return new RecordViewHolder(new GSSearchBookCoverView(context, coverWidth));
    }

    public static class RecordViewHolder extends RecyclerView.ViewHolder {

        public GSSearchBookCoverView coverView;

        public RecordViewHolder(View itemView) {
            super(itemView);
            this.coverView = (GSSearchBookCoverView) itemView;
        }

        public void bindData(List<GSStoreItemInfo> items, int position, String pageId, String pageName, String pageSource,
                             String keyword, String moduleId, String pageExt) {
            coverView.setExtras(pageId, pageName, pageSource, keyword, moduleId, pageExt);
            coverView.bindData(items, position);
        }
    }
}
