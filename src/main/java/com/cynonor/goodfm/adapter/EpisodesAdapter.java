/*
 * Shows a list of Chapter records as ShelfListView rows in one of two modes. In common mode,
 * tapping a row or one of its buttons passes the chapter to a ShelfViewOperateListener. In manager
 * mode, rows show checkboxes and taps toggle each chapter's shelfIsChecked flag. The adapter keeps
 * its own list, filled by setData; mode switches and select-all change that list or the mode
 * field, then call notifyDataSetChanged so every row is redrawn. getAllSelectedChapters reads the
 * selection back, and each row works out a listening-progress percentage from the chapter's play
 * fields.
 */
package com.cynonor.goodfm.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.view.shelf.ShelfListView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EpisodesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int MODE_COMMON = 1;
    public static final int MODE_MANAGER = 2;
    /**
     * Holds one of the two constants above; rows are bound with the manager flag only when it
     * equals MODE_MANAGER.
     */
    private int currentManagerMode = MODE_COMMON;
    private BaseActivity mActivity;
    /**
     * setData replaces the contents of this list, not the list object, so a reference obtained
     * from getDataList stays valid.
     */
    private List<Chapter> list;
    private ManagerModeListener mManagerModeListener;
    private ShelfViewOperateListener operateListener;

    public EpisodesAdapter(BaseActivity activity) {
        this.mActivity = activity;
        list = new ArrayList<>();
    }

    public void setData(List<Chapter> chapters) {
        // The list is cleared before the check, so passing null or an empty list leaves the
        // adapter empty instead of keeping the old rows.
        list.clear();
        if (!ListUtils.isEmpty(chapters)) {
            list.addAll(chapters);
        }
        notifyDataSetChanged();
    }

    public int getDataSize() {
        return list == null ? 0 : list.size();
    }

    /**
     * Returns the internal list itself; changes made through it are not shown until the adapter is
     * notified.
     */
    public List<Chapter> getDataList() {
        return list;
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position it
        // was created for.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShelfListViewHolder(new ShelfListView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShelfListViewHolder) {
            Chapter chapter = list.get(position);
            ((ShelfListViewHolder) holder).setData(chapter, position);
        }
    }

    /**
     * Returns null when the adapter holds no chapters, but an empty list when chapters exist and
     * none is checked; callers must handle both cases.
     */
    public List<Chapter> getAllSelectedChapters() {
        if (!ListUtils.isEmpty(list)) {
            List<Chapter> tempChapters = new ArrayList<>();
            for (Chapter chapter : list) {
                if (chapter.shelfIsChecked) {
                    tempChapters.add(chapter);
                }
            }
            return tempChapters;
        }
        return null;
    }

    public void setAllItemSelectStatus(boolean status) {
        if (!ListUtils.isEmpty(list)) {
            for (Chapter chapter : list) {
                chapter.shelfIsChecked = status;
            }
        }
        // Redraws rows so the checkboxes match the new flags, then tells the listener once for the
        // whole batch rather than once per chapter.
        notifyDataSetChanged();
        if (operateListener != null) {
            operateListener.onCheckedChanged();
        }
    }

    public void setOnManagerModeListener(ManagerModeListener mListener) {
        mManagerModeListener = mListener;
    }

    /**
     * Only the mode changes and the rows are redrawn; existing checked flags are kept until
     * exitManagerMode clears them.
     */
    public void entryManagerMode() {
        currentManagerMode = MODE_MANAGER;
        if (mManagerModeListener != null) {
            mManagerModeListener.entryManagerMode();
        }
        notifyDataSetChanged();
    }

    public void exitManagerMode() {
        currentManagerMode = MODE_COMMON;
        if (mManagerModeListener != null) {
            mManagerModeListener.exitManagerMode();
        }
        // Clearing the selection also performs the redraw that puts the rows back in common mode,
        // and fires onCheckedChanged.
        setAllItemSelectStatus(false);
    }

    public void setOperateClickListener(ShelfViewOperateListener operateListener) {
        this.operateListener = operateListener;
    }

    public boolean isCommonMode() {
        return Objects.equals(MODE_COMMON, currentManagerMode);
    }

    public class ShelfListViewHolder extends RecyclerView.ViewHolder {
        private Chapter chapter;
        /**
         * Index into list, set by setData, where the checkbox state is written back.
         */
        private int position;
        public ShelfListView shelfListView;

        public ShelfListViewHolder(@NonNull View itemView) {
            super(itemView);
            shelfListView = (ShelfListView) itemView;
            setListener();
        }

        private void setListener() {
            shelfListView.setOnCheckedChangeListener(status -> {
                // The checked state is stored on the list element at the bound position, and
                // nothing is written until setData has bound a non-null chapter.
                if (chapter != null) {
                    list.get(position).shelfIsChecked = status;
                }
                if (operateListener != null) {
                    operateListener.onCheckedChanged();
                }
            });
            shelfListView.setOnItemClickListener(v -> {
                // A visible checkbox means manager mode, so a row tap changes the selection on the
                // view and no clickItem is sent.
                if (shelfListView.isCheckboxVisible()) {
                    // 列表点击操作，管理模式选中切换操作
                    shelfListView.setSelected(!shelfListView.isChecked());
                } else {
                    if (operateListener != null) {
                        operateListener.clickItem(chapter);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            shelfListView.setMenuClickListener(v -> {
                if (operateListener != null) {
                    operateListener.clickMenu(chapter);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            shelfListView.setDownLoadClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (operateListener != null) {
                        operateListener.clickDownload(chapter);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            shelfListView.setDeleteClickListener(v -> {
                if (operateListener != null) {
                    operateListener.clickDelete(chapter);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            shelfListView.setDownloadStateClickListener(v -> {
                if(operateListener != null){
                    operateListener.clickDownloadState(chapter);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        public void setData(Chapter chapter, int position) {
            this.position = position;
            if (null != chapter) {
                this.chapter = chapter;

                long playDuration = chapter.playDuration; //排除异常情况
                int progressRate = 0;
                // Progress is computed only when the duration is over one second, playTime scaled
                // to milliseconds is over one second, and the duration does not exceed that total;
                // otherwise it stays 0. Example: playDuration 90000 and playTime 300 give 90000 *
                // 100 / 300000 = 30 percent, and integer division drops any fraction.
                if (playDuration > 1 * 1000L && (chapter.playTime * 1000L) > 1 * 1000L
                        && chapter.playDuration <= chapter.playTime * 1000L) { //防止异常数据
                    progressRate = Math.round((int) (chapter.playDuration * 100L / (chapter.playTime * 1000L)));
                }

                // The last argument tells the row whether to show its manager-mode controls.
                shelfListView.setChapterInfo(chapter, Math.min(progressRate, 100), position, currentManagerMode == MODE_MANAGER);
            }
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged();
    }

    public interface ManagerModeListener {
        /**
         * 进入管理模式
         */
        void entryManagerMode();

        /**
         * 退出管理模式
         */
        void exitManagerMode();
    }

    /**
     * Receives row actions; each click passes the holder's bound chapter, which is null if the
     * holder was never bound with one.
     */
    public interface ShelfViewOperateListener {
        // 书籍点击事件
        void clickItem(Chapter chapter);

        // 书籍菜单点击事件
        void clickMenu(Chapter chapter);

        // 多选状态改变事件
        void onCheckedChanged();

        void clickDownload(Chapter chapter);

        void clickDownloadState(Chapter chapter);

        void clickDelete(Chapter chapter);
    }

}
