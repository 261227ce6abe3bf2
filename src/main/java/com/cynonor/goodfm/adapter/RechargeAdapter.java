/*
 * Backs a RecyclerView of recharge amount options, building one of three item view classes
 * according to the style fixed at construction and binding each RechargeMoneyInfo with the shared
 * gift ratio, book id and track info. addItems loads data and picks the initially selected item.
 * It chooses by restoring the current money, by the items' default-selected flag or by falling
 * back to the first item, and reports the choice to the ItemCellListListener. Item clicks go to
 * that listener and then mark the clicked position as the only selected item. Countdown
 * completions go to the listener as finishCount.
 */
package com.cynonor.goodfm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.model.RechargeMoneyInfo;
import com.cynonor.goodfm.model.TrackInfo;
import com.cynonor.goodfm.ui.recharge.OnRechargeButtonStatusChangeListener;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.view.recharge.NewRechargeGridItemView;
import com.cynonor.goodfm.view.recharge.RechargeItemViewListStyle;
import com.cynonor.goodfm.view.recharge.RechargeItemViewListStyleNew;

import java.util.ArrayList;
import java.util.List;

public class RechargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private int style;
    private final OnRechargeButtonStatusChangeListener onRechargeButtonStatusChangeListener;
    /**
     * When this is 0, addItems selects the first item whose getDefaultSelected() is 1;
     * setRechargeViewType can change it before a load.
     */
    private int rechargeViewType = 0; // 0 时按默认选中项选中
    private ItemCellListListener mListMoreListener;

    /**
     * Stays -1 until addItems finds a default-selected item, then holds that item's index and is
     * passed to the listener.
     */
    private int defaultSelected_pos = -1;
    private int extraGiftRatio;
    private String bookId;
    private TrackInfo trackInfo;

    /**
     * Only recomputed by addItems for style 5 and handed to every style-5 item so their buttons
     * share one width.
     */
    private float measuredButtonWidth = 0;

    public RechargeAdapter(Context context, int style, OnRechargeButtonStatusChangeListener onRechargeButtonStatusChangeListener) {
        mContext = context;
        this.style = style;
        this.onRechargeButtonStatusChangeListener = onRechargeButtonStatusChangeListener;
        mList = new ArrayList<>();
    }

    private List<RechargeMoneyInfo> mList;

    /**
     * Host callbacks: setClick on a tap, setDefaultSelected_pos and setTotalTipsData when addItems
     * picks an item, finishCount when an item's countdown ends.
     */
    public interface ItemCellListListener {
        void setClick(View itemView, RechargeMoneyInfo rechargeMoneyInfo);

        void setDefaultSelected_pos(int defaultSelected_pos);

        void setTotalTipsData(RechargeMoneyInfo rechargeMoneyInfo);

        void finishCount();
    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only reused for
        // the same position.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // style is only assigned in the constructor, so the holder class made here always matches
        // the cast in onBindViewHolder; 5 is the new list style, 4 linear, 2 grid, and any other
        // value falls back to linear.
        if (style == 5) {
            // 新样式
            holder = new RechargeItemViewListStyleViewHolder(new RechargeItemViewListStyleNew(mContext));
        } else if (style == 4) {  // 线性布局
            holder = new NewLinearViewHolder(new RechargeItemViewListStyle(mContext));
        } else if (style == 2) {  // 网格布局
            holder = new NewRechargeGridItemViewHolder(new NewRechargeGridItemView(mContext));
        } else {
            holder = new NewLinearViewHolder(new RechargeItemViewListStyle(mContext));
        }

        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (style == 5) {
            RechargeItemViewListStyleViewHolder rechargeItemViewListStyleViewHolder = (RechargeItemViewListStyleViewHolder) holder;
            // Assumes position < mList.size(), which getItemCount guarantees for normal binds.
            rechargeItemViewListStyleViewHolder.bindData(mList.get(position), position);
        } else if (style == 4) {
            NewLinearViewHolder newLinearViewHolder = (NewLinearViewHolder) holder;
            newLinearViewHolder.bindData(mList.get(position), position);
        } else if (style == 2) {
            NewRechargeGridItemViewHolder newrechargeGridItemViewHolder = (NewRechargeGridItemViewHolder) holder;
            newrechargeGridItemViewHolder.bindData(mList.get(position), position);
        } else {
            NewLinearViewHolder newLinearViewHolder = (NewLinearViewHolder) holder;
            newLinearViewHolder.bindData(mList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class RechargeItemViewListStyleViewHolder extends RecyclerView.ViewHolder {
        public RechargeItemViewListStyleNew itemView;
        private int pos;

        RechargeItemViewListStyleViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = (RechargeItemViewListStyleNew) itemView;
            this.itemView.setListener(new RechargeItemViewListStyleNew.ItemListener() {

                @Override
                public void onItemClick(View view, RechargeMoneyInfo rechargeMoneyInfo) {
                    if (mListMoreListener != null) {
                        mListMoreListener.setClick(view, rechargeMoneyInfo);
                        // Runs only when a listener is set, so without one a tap changes no
                        // selection; pos is the value stored by the last bindData.
                        refreshSelectItem(rechargeMoneyInfo, pos);
                    }
                }

                @Override
                public void onCountdownFinished() {
                    if (mListMoreListener != null) {
                        mListMoreListener.finishCount();
                    }
                }
            });
        }

        public void bindData(RechargeMoneyInfo info, int position) {
            // Kept so the click callback can tell refreshSelectItem which row was tapped.
            this.pos = position;

            // Passes the list size and the shared measured button width so a style-5 item can size
            // itself against the whole set.
            itemView.bind(info, position, 0, extraGiftRatio, bookId, trackInfo, mList.size(), null, 0, measuredButtonWidth, onRechargeButtonStatusChangeListener);
        }
    }

    public class NewRechargeGridItemViewHolder extends RecyclerView.ViewHolder {
        public NewRechargeGridItemView itemView;

        private int pos;

        NewRechargeGridItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = (NewRechargeGridItemView) itemView;
            this.itemView.setListener(new NewRechargeGridItemView.ItemListener() {


                @Override
                public void onItemClick(View view, RechargeMoneyInfo rechargeMoneyInfo) {
                    if (mListMoreListener != null) {
                        mListMoreListener.setClick(view, rechargeMoneyInfo);
                        refreshSelectItem(rechargeMoneyInfo, pos);
                    }
                }

                public void exposure(int pos) {
                }

                @Override
                public void onCountdownFinish() {
                    if (mListMoreListener != null) {
                        mListMoreListener.finishCount();
                    }
                }
            });
        }

        public void bindData(RechargeMoneyInfo info, int position) {
            this.pos = position;
            // The grid view takes fewer arguments than the list views: no list size or button
            // width.
            itemView.bindData(info, extraGiftRatio, bookId, trackInfo, position);
        }
    }

    public class NewLinearViewHolder extends RecyclerView.ViewHolder {
        public RechargeItemViewListStyle itemView;
        private int pos;

        NewLinearViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = (RechargeItemViewListStyle) itemView;
            this.itemView.setListener(new RechargeItemViewListStyle.ItemListener() {

                @Override
                public void onItemClick(View view, RechargeMoneyInfo rechargeMoneyInfo) {
                    if (mListMoreListener != null) {
                        mListMoreListener.setClick(view, rechargeMoneyInfo);
                        refreshSelectItem(rechargeMoneyInfo, pos);
                    }
                }

                @Override
                public void onCountdownFinished() {
                    if (mListMoreListener != null) {
                        mListMoreListener.finishCount();
                    }
                }
            });
        }

        public void bindData(RechargeMoneyInfo info, int position) {
            this.pos = position;

            // Same inputs as the style-5 bind except the measured button width.
            itemView.bindData(info, position, 0, extraGiftRatio, bookId, trackInfo, mList.size(), null, 0);
        }
    }

    /**
     * @param list                   数据源
     * @param clear                  清空刷新
     * @param autoSelect             为 1 时按默认选中项选中
     * @param flag                   按当前金额恢复选中
     */
    public void addItems(List<RechargeMoneyInfo> list, int extraGiftRatio, boolean clear
            , String bookId, TrackInfo trackInfo, int autoSelect, Boolean defaultSelectOne, Boolean flag) {
        // These shared values are stored before any selection work, so every later bind, including
        // rebinding old rows, uses the newest values.
        this.extraGiftRatio = extraGiftRatio;
        this.bookId = bookId;
        this.trackInfo = trackInfo;
        if (clear) {
            mList.clear();
        }

        // Without clear the new items are appended, and selection is then recomputed over the
        // combined list.
        mList.addAll(list);
        int selectPos = 0;
        // Restore path: find the item whose id equals currentMoney's id and deselect all as it
        // scans; if several match, the last wins. Example: ids A, B, C with currentMoney B gives
        // selectPos 1. With no currentMoney, or no match, selectPos becomes 0.
        if (flag) {
            selectPos = -1;
            if (currentMoney != null) {
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getId().equals(currentMoney.getId())) {
                        selectPos = i;
                    }
                    mList.get(i).setSelect(false);
                }
            }

            if (selectPos == -1) {
                selectPos = 0;
            }
            // Guards against an empty list so an empty load selects nothing and skips the
            // listener.
            if (ListUtils.isNotEmpty(mList) && selectPos < mList.size()) {
                mList.get(selectPos).setSelect(true);
                if (mListMoreListener != null) {
                    mListMoreListener.setTotalTipsData(mList.get(selectPos));

                }
            }
        } else {
            boolean isSelect = false;
            // Default pass: the first item flagged defaultSelected == 1 is marked, remembered in
            // defaultSelected_pos and reported.
            if (rechargeViewType == 0) {
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getDefaultSelected() == 1) {
                        mList.get(i).setSelect(true);
                        isSelect = true;

                        defaultSelected_pos = i;
                        if (mListMoreListener != null) {
                            mListMoreListener.setTotalTipsData(mList.get(i));
                            mListMoreListener.setDefaultSelected_pos(defaultSelected_pos);

                        }
                        break;
                    }
                }
            }

            // Runs the same search when autoSelect is 1, independent of rechargeViewType; if both
            // passes run they pick the same item and the listener gets the calls twice.
            if (autoSelect == 1) {
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getDefaultSelected() == 1) {
                        mList.get(i).setSelect(true);
                        isSelect = true;

                        defaultSelected_pos = i;
                        if (mListMoreListener != null) {
                            mListMoreListener.setTotalTipsData(mList.get(i));
                            mListMoreListener.setDefaultSelected_pos(defaultSelected_pos);
                        }

                        break;
                    }
                }
            }

            // Fallback when no item is flagged: select index 0 and report it, e.g. three items all
            // with defaultSelected 0 select the first.
            if (!isSelect) {
                if (ListUtils.isNotEmpty(mList)) {
                    mList.get(0).setSelect(true);
                    if (mListMoreListener != null) {
                        mListMoreListener.setTotalTipsData(mList.get(0));
                    }
                }

            }
        }

        if (style == 5) {
            // Width is measured from the list passed in, not from the combined mList.
            measuredButtonWidth = RechargeItemViewListStyleNew.getMeasuredButtonWidth(mContext, list);
        }

        // A full refresh is used because selection flags may have changed on any row.
        notifyDataSetChanged();
    }


    public void changeTheme() {
        // Rebinds every visible row so item views can reapply their appearance.
        notifyDataSetChanged();
    }

    // 设置充值类型
    public void setRechargeViewType(int rechargeViewType) {
        this.rechargeViewType = rechargeViewType;
    }

    public void setItemCellListListener(ItemCellListListener listener) {
        this.mListMoreListener = listener;
    }

    /**
     * 刷新 选中充值项
     *
     * @param pos 选中时pos，全为-1，会刷新为都未选择，
     */
    private void refreshSelectItem(RechargeMoneyInfo selected, int pos) {
        // Empty list, null selection or a position past the end leaves the state untouched and
        // skips the refresh.
        if (ListUtils.isEmpty(mList)) {
            return;
        }
        if (selected == null) {
            return;
        }
        if (pos >= mList.size()) {
            return;
        }

        // Makes selection exclusive: only index pos stays selected. A negative pos such as -1
        // matches no index, so every item ends up deselected.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSelect(i == pos);
        }

        notifyDataSetChanged();
    }

    /**
     * Read only by addItems when flag is true, to restore the selection by id after a reload.
     */
    private RechargeMoneyInfo currentMoney;

    public void setRechargeMoneyInfo(RechargeMoneyInfo money) {
        this.currentMoney = money;
    }

}
