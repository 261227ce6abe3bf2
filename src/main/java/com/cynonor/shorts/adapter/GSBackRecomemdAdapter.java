/*
 * Shows recommended books as a looping carousel of either centre or bottom cards. The row count is
 * inflated to several copies of the list, and each position is folded back onto a real item by
 * modulo. The owner sets selectedPosition to the card in focus, and a tap acts only on that card:
 * it logs the recommendation, opens the video player for the book and records a tracking event.
 * Both holders read the adapter's items, itemCount, context and selectedPosition.
 */
package com.cynonor.shorts.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.shorts.config.GSAppConst;
import com.cynonor.shorts.helper.GSPBRecommendHelper;
import com.cynonor.shorts.model.GSPlayerBackItemInfo;
import com.cynonor.shorts.player.GSRecommendBookBottomView;
import com.cynonor.shorts.player.GSRecommendBookCenterView;

import java.util.ArrayList;
import java.util.List;

public class GSBackRecomemdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public Context context;
    /**
     * Style codes: style picks which holder and card view are built, and the same code is passed
     * to trackRecommendEvent.
     */
    public  static int styleBottom = 0;
    public  static  int styleCenter = 1;
    public List<GSPlayerBackItemInfo> items ;
    public int itemCount;
    public int style;
    public int selectedPosition;
    public GSBackRecomemdAdapter(Context context, int style){
        this.context = context;
        this.style = style;
        items = new ArrayList<>();
    }


    /**
     * With refresh the new items replace the list; otherwise they are appended.
     */
    public void updateItems(List<GSPlayerBackItemInfo> items,boolean refresh){
        if(refresh){
            this.items.clear();
        }
        // itemCount takes the size of the whole list after this call, and every position is reduced
        // modulo it.
        this.items.addAll(items);
        itemCount = this.items.size();
        notifyDataSetChanged();
    }

    /**
     * Must follow an updateItems call that left at least one item, because itemCount 0 makes the
     * modulo throw ArithmeticException. With 4 items, setSelectedPosition(9) stores 1, the folded
     * index that the click check compares against.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition % itemCount;
    }

    @Override
    public int getItemCount() {
        // Repeats the list so it can be scrolled past its ends: 4 items give 20 rows and 7 items
        // give 21, while 1 item gives 1 row and an empty list none.
        if(itemCount>1){
            if(itemCount>5){
                return  itemCount*3;
            }else {
                return  itemCount*5;
            }
        }
        return  itemCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(style == styleCenter){
            // Folds the row back onto a real item, so row 13 of 4 items binds items[1] at index 1.
            // A single item is bound directly, since its only row is 0.
            if(itemCount>1){
                ((RecommendPlayCenterViewHolder)holder).bind(items.get(position%itemCount),position%itemCount);
            }else{
                ((RecommendPlayCenterViewHolder)holder).bind(items.get(position),position);
            }

        }else{
            if(itemCount>1){
                ((RecommendPlayViewHolder)holder).bind(items.get(position%itemCount),position%itemCount);
            }else{
                ((RecommendPlayViewHolder)holder).bind(items.get(position),position);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All rows share one view type, so the holder class follows the adapter's style alone.
        if(style == styleCenter){
            return new RecommendPlayCenterViewHolder(new GSRecommendBookCenterView(context));
        }else{
            return new RecommendPlayViewHolder(new GSRecommendBookBottomView(context));
        }
    }


    public class RecommendPlayViewHolder extends RecyclerView.ViewHolder{

        public GSRecommendBookBottomView view;
        public RecommendPlayViewHolder(View itemView) {
            super(itemView);
            view = (GSRecommendBookBottomView) itemView;
        }

        public void bind(GSPlayerBackItemInfo info,int position){
            view.bindData(info,position);
            view.setRecommendBookViewListener((itemInfo, itemPosition) -> handleRecommendClick(itemInfo, itemPosition));
        }

        private void handleRecommendClick(GSPlayerBackItemInfo itemInfo,int position) {
            if(itemInfo ==null){
                return;
            }
            // Taps on any card other than the selected one are ignored; the comparison uses the
            // folded index.
            if(selectedPosition != position){
                return;
            }

            GSPBRecommendHelper.getInstance().logRecommendEvent("player",
                    "2", "pbrb", "recommendBook",
                    "brb","bottomRecommendBook",itemInfo.getBookId(), itemInfo.getBookName(),
                    selectedPosition+ "",itemInfo.getActionType(),itemInfo.getModuleId(),itemInfo.getRecommendSource(),
                    itemInfo.getSessionId(),itemInfo.getExperimentId(),itemInfo.getExt());
            // The flag is cleared just before the launch, so the player always receives false from
            // here. context must be a BaseActivity or the cast throws.
            GSAppConst.isNeedRefreshMine = false;
            JumpPageUtils.launchVideoPlayerActivity((BaseActivity) context, itemInfo.getBookId(), "",
                    GSAppConst.isNeedRefreshMine, "tctj");
            // The tracked position is 1-based, while the logged position is the 0-based
            // selectedPosition.
            GSPBRecommendHelper.getInstance().trackRecommendEvent("2",styleBottom,itemInfo,selectedPosition + 1,null);

        }

    }


    public class RecommendPlayCenterViewHolder extends RecyclerView.ViewHolder{

        public GSRecommendBookCenterView view;
        public RecommendPlayCenterViewHolder(View itemView) {
            super(itemView);
            view = (GSRecommendBookCenterView) itemView;
        }

        public void bind(GSPlayerBackItemInfo info,int position){
            view.bindData(info,position);
            view.setRecommendBookViewListener((itemInfo, itemPosition) -> handleRecommendClick(itemInfo, itemPosition));
        }

        public final void handleRecommendClick(GSPlayerBackItemInfo itemInfo,int position) {
            if(itemInfo ==null){
                return;
            }
            // Same rule as the bottom card; only the logged labels and the style code sent to
            // trackRecommendEvent differ.
            if(selectedPosition != position){
                return;
            }

            GSPBRecommendHelper.getInstance().logRecommendEvent("player",
                    "2", "pbrb", "recommendBook",
                    "crb","centerRecommendBook",itemInfo.getBookId(), itemInfo.getBookName(),
                    selectedPosition+ "",itemInfo.getActionType(),itemInfo.getModuleId(),itemInfo.getRecommendSource(),
                    itemInfo.getSessionId(),itemInfo.getExperimentId(),itemInfo.getExt());
            GSAppConst.isNeedRefreshMine = false;
            JumpPageUtils.launchVideoPlayerActivity((BaseActivity) context, itemInfo.getBookId(), "",
                    GSAppConst.isNeedRefreshMine, "tctj");
            GSPBRecommendHelper.getInstance().trackRecommendEvent("2",styleCenter,itemInfo,selectedPosition + 1,null);

        }

    }
}
