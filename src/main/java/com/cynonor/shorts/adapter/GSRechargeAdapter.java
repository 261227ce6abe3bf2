/*
 * Lists recharge price options, keeps the highlighted option and reports choices to an
 * ItemCellListListener. setData fills the list and, on a first page, picks the default row. For
 * view types 4 and 5 it also measures the widest discount price. Taps travel from each holder to
 * the listener and then to selectItem. Every row uses the same item view, bound with the current
 * pay type and rechargeType.
 */
package com.cynonor.shorts.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.ads.R;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.utils.CheckDoubleClick;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.shorts.model.GSPayTypeVo;
import com.cynonor.shorts.model.GSRechargeMoneyInfo;
import com.cynonor.shorts.view.recharge.GSNewRechargeItemViewStyle;

import java.util.ArrayList;
import java.util.List;

public class GSRechargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<GSRechargeMoneyInfo> items;
    public GSRechargeMoneyInfo selectedInfo;
    public ItemCellListListener listener;
    public int viewType = 0;
    public GSPayTypeVo payType;
    /**
     * Stays -1 until setData picks a default row.
     */
    public int selectedIndex = -1;
    /**
     * Set by setData only for view types 4 and 5.
     */
    public float maxPriceWidth = 0;

    public int rechargeType;
    public TextPaint textPaint;

    /**
     * A null payTypeVo drops the whole call, items included; refresh replaces the list, otherwise
     * rows are appended. When isMore is true, rows are only appended and redrawn, with no default
     * selection or width measuring. refreshSelect is unboxed, so it must not be null.
     */
    public void setData(boolean isMore, List<GSRechargeMoneyInfo> items, GSPayTypeVo payTypeVo, boolean refresh, Boolean refreshSelect) {
        if(payTypeVo == null){
            return;
        }
        if (refresh) {
            this.items.clear();
        }
        this.payType = payTypeVo;
        this.items.addAll(items);
        if (!isMore) {
            boolean isSelectedDefault = false;
            // Both branches run the same scan. The first row with defaultSelected 1 is marked,
            // stored in selectedIndex and reported through onDefaultSelected and
            // onSelectedIndexChanged, and the scan stops there.
            if(!refreshSelect){
                for (int i = 0; i < this.items.size(); i++) {
                    if (this.items.get(i).getDefaultSelected() == 1) {
                        this.items.get(i).setSelect(true);
                        selectedIndex = i;
                        if (listener != null) {
                            listener.onDefaultSelected(this.items.get(i));
                            listener.onSelectedIndexChanged(selectedIndex);
                        }
                        isSelectedDefault = true;
                        break;
                    }
                }
            }
            if (refreshSelect) {
                for (int i = 0; i < this.items.size(); i++) {
                    if (this.items.get(i).getDefaultSelected() == 1) {
                        this.items.get(i).setSelect(true);
                        selectedIndex = i;
                        if (listener != null) {
                            listener.onDefaultSelected(this.items.get(i));
                            listener.onSelectedIndexChanged(selectedIndex);
                        }
                        isSelectedDefault = true;
                        break;
                    }
                }
            }
            // The first-row fallback applies only with refreshSelect and a non-empty list. It
            // selects row 0, sets selectedIndex and reports onSelectedIndexChanged.
            if (refreshSelect && !isSelectedDefault && !this.items.isEmpty()) {
                this.items.get(0).setSelect(true);
                selectedIndex = 0;
                if (listener != null) {
                    listener.onDefaultSelected(this.items.get(0));
                    listener.onSelectedIndexChanged(selectedIndex);
                }
            }

            if (viewType == 4 || viewType == 5) {
                // Starts from a 77dp floor, then grows to the widest price: text width at 12dp
                // semibold, plus 4dp on each side, plus 15dp. At density 3 the floor is 231px, and
                // a price 60px wide needs 60 + 24 + 45 = 129px, so the floor stays.
                maxPriceWidth = DimensionPixelUtil.dip2px(context, 77);
                textPaint = new TextPaint();
                textPaint.setTextSize(DimensionPixelUtil.dip2px(context,12));
                textPaint.setColor(context.getResources().getColor(R.color.white));
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setAntiAlias(true);
                Typeface typeface = ResourcesCompat.getFont(Global.getApplication(), com.cynonor.goodfm.R.font.euc_semibold);
                textPaint.setTypeface(typeface);
                // items here is the argument, which shadows the field, so only rows passed in this
                // call are measured.
                for (int i = 0; i < items.size(); i++) {
                    String price = items.get(i).getDiscountPrice();
                    float width = textPaint.measureText(price) + DimensionPixelUtil.dip2px(context,4)*2 + DimensionPixelUtil.dip2px(context,15);
                    if (width > maxPriceWidth) {
                        maxPriceWidth = width;
                    }
                    LogUtils.logLongMsg("sssprice",width + ",,," + price +",,," + maxPriceWidth);
                }
            }
        }
        notifyDataSetChanged();

    }

    /**
     * Ignores an empty list, a null info or a position past the end; otherwise it marks only that
     * row selected and redraws.
     */
    public final void selectItem(GSRechargeMoneyInfo info,int position){
        if(ListUtils.isEmpty(items)){
            return;
        }

        if(info == null){
            return;
        }

        if(position>=items.size()){
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelect(i == position);
        }
        notifyDataSetChanged();

    }


    public void setItemListener(ItemCellListListener listener){
        this.listener = listener;
    }

    public void setSelectedInfo(GSRechargeMoneyInfo selectedInfo) {
        this.selectedInfo = selectedInfo;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public GSRechargeAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Every row reports the current viewType, but onCreateViewHolder ignores it. The type
        // therefore only keeps holders in separate pools, and the same item view is built for
        // each.
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof  NewStyleViewHolder){
            ((NewStyleViewHolder)holder).bind(items.get(position),position);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GSNewRechargeItemViewStyle view = new GSNewRechargeItemViewStyle(context);
        return new NewStyleViewHolder(view);
    }


    public class NewStyleViewHolder extends RecyclerView.ViewHolder{

        public GSNewRechargeItemViewStyle view;

        /**
         * Updated by each bind, so the listener set once in the constructor acts on the row this
         * holder shows now.
         */
        public int position;

        public NewStyleViewHolder(View itemView) {
            super(itemView);
            view = (GSNewRechargeItemViewStyle) itemView;
            view.setListener(new GSNewRechargeItemViewStyle.ItemListener() {
                @Override
                public void onCountdownFinished() {
                    // A finished countdown is passed on as onMoreClick.
                    if (listener != null) {
                        listener.onMoreClick();
                    }
                }

                @Override
                public void onExposed(int position) {
                    // An exposure is passed on as onItemSelected, with the position the view
                    // reports.
                    if (listener != null) {
                        listener.onItemSelected(position);
                    }
                }

                @Override
                public void onItemClick(View view, GSRechargeMoneyInfo info) {
                    // Fast repeat taps are dropped. Without a listener a tap changes nothing,
                    // since selectItem runs only after onItemClick.
                    if (CheckDoubleClick.isFastDoubleClick()) {
                        return;
                    }
                    if (listener != null) {
                        listener.onItemClick(info);
                        selectItem(info,position);
                    }
                }
            });
        }

        public void bind(GSRechargeMoneyInfo info,int position){
            this.position = position;
            view.bind(info, payType,position,rechargeType);
        }
    }


    public interface ItemCellListListener {

        void onItemClick(GSRechargeMoneyInfo info);

        void onItemSelected(int position);

        void onMoreClick();

        void onDefaultSelected(GSRechargeMoneyInfo info);

        void onSelectedIndexChanged(int selectIndex);
    }
}
