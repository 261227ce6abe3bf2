/*
 * Shows one genre tile in the store's category list. bindData stores the item and its logging
 * context, sets margins from the tile's position, fills in color, name and image, and logs an
 * exposure. The click listener installed at construction reads those fields later, logs a click
 * and opens GenresFragment in the home container with the genre's id, name, position and color.
 * trackClick builds both records, with pushType "1" for exposure and "2" for a click. Only the
 * five-argument constructor sets genreId, fromPage, pageName and extraInfo; the others leave
 * genreId at 0, the page names null and extraInfo as "".
 */
package com.cynonor.goodfm.view.bookstore;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewStoreCategoryListItemBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.model.StoreItemInfo;
import com.cynonor.goodfm.ui.home.genres.GenresFragment;
import com.cynonor.goodfm.utils.AnimatorUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BookCategoryItemView extends RelativeLayout {
    public ViewStoreCategoryListItemBinding binding;
    public StoreItemInfo itemInfo;
    public int position;
    public String source;
    public String subSource;
    public String tabName;
    public int mode;

    public String fromPage;
    public String pageName;
    public String extraInfo = "";
    public int genreId;

    public BookCategoryItemView(Context context) {
        super(context);
        initView();
        setupListeners();
    }

    public BookCategoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        setupListeners();
    }

    public BookCategoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        setupListeners();
    }

    /**
     * The fields are assigned after setupListeners, which is fine because the listeners read them
     * only when an event arrives.
     */
    public BookCategoryItemView(@NonNull Context context, int genreId, String fromPage, String pageName, String extraInfo) {
        super(context);
        initView();
        setupListeners();
        this.genreId = genreId;
        this.fromPage = fromPage;
        this.pageName = pageName;
        this.extraInfo = extraInfo;
    }

    /** 设置点击事件 */
    public final void setupListeners() {
        // Hover enter applies the app's item background when AppConst returns a positive id, and
        // hover exit resets it to transparent. Returning false leaves the event unconsumed.
        setOnHoverListener(new OnHoverListener() {
            @Override
            public boolean onHover(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_HOVER_ENTER:
                        if (AppConst.getItemBgId(getContext()) > 0) {
                            Drawable background =
                                    ResourcesCompat.getDrawable(getResources(),
                                            AppConst.getItemBgId(BookCategoryItemView.this.getContext()),
                                            null);
                            BookCategoryItemView.this.setBackground(background);
                        }
                        break;
                    case MotionEvent.ACTION_HOVER_EXIT:
                        setBackgroundResource(R.color.transparent);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        setOnClickListener(
                new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Before bindData, itemInfo is null, so the tap is only reported to
                        // analytics.
                        if (itemInfo == null) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        trackClick("2");
                        Bundle bundle = new Bundle();
                        // Every value goes in as a string, including the numeric type id and the
                        // position.
                        bundle.putString("genresId", String.valueOf(itemInfo.getTypeId()));
                        bundle.putString("genresName", itemInfo.getTypeName());
                        bundle.putString("genresPos", String.valueOf(position));
                        bundle.putString("color", itemInfo.getTypeColor());
                        bundle.putString("from", "sc");

                        // The cast requires the view's context to be a FragmentActivity; any other
                        // context type throws ClassCastException here.
                        FragmentHelper.Companion.getInstance()
                                .addFragmentToHome(
                                        (FragmentActivity) getContext(),
                                        new GenresFragment(),
                                        bundle
                                );
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
    }

    /** 初始化视图 */
    public final void initView() {
        // MarginLayoutParams are set here so that bindData can cast getLayoutParams() and edit the
        // margins.
        setLayoutParams(new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(getContext()), R.layout.view_store_category_list_item, this, true);
    }

    /** 绑定数据 */
    public void bindData(
            StoreItemInfo info,
            int position,
            String source,
            String subSource,
            String tabName,
            int mode,
            int listSize,
            String styleStr
    ) {

        // By default the left margin is 12dp and the right margin 0, and edge items get 16dp. With
        // listSize 6, positions 0 and 1 get a 16dp left margin and positions 4 and 5 a 16dp right
        // margin. With listSize 5, positions 0 and 1 still get 16dp on the left, but only position
        // 4 gets 16dp on the right.
        int size12 = DimensionPixelUtil.dip2px(getContext(), 12);
        int size16 = DimensionPixelUtil.dip2px(getContext(), 16);
        MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        layoutParams.leftMargin = size12;
        layoutParams.rightMargin = 0;
        // 设置最左边布局离父布局距离
        if (position < 2) {
            layoutParams.leftMargin = size16;
        }
        // 设置最右边布局离父布局距离
        if (listSize % 2 == 0) {
            if (position == listSize - 1 || position == listSize - 2) {
                layoutParams.rightMargin = size16;
            }
        } else {
            if (position == listSize - 1) {
                layoutParams.rightMargin = size16;
            }
        }

        // Stored after the margins are set; the click listener and trackClick read these fields.
        this.itemInfo = info;
        this.position = position;
        this.source = source;
        this.subSource = subSource;
        this.tabName = tabName;
        this.mode = mode;

        if (!TextUtils.isEmpty(info.getTypeColor())) {
            // Color.parseColor throws IllegalArgumentException for a non-empty string it cannot
            // parse; an empty color keeps the layout's background.
            binding.itemBg.setBackgroundColor(Color.parseColor(info.getTypeColor()));
        }
        TextViewUtils.setPopMediumStyle(binding.tvGenresName);
        binding.tvGenresName.setText(info.getTypeName());

        if (!TextUtils.isEmpty(info.getTypeImg())) {
            // An empty image URL falls back to the bundled default_cover drawable.
            ImageLoaderUtils.with(getContext()).loadImage(info.getTypeImg(), binding.image);
        } else {
            binding.image.setImageResource(R.drawable.default_cover);
        }

        // 添加动画控制
        AnimatorUtils.rotateView(binding.shadowContest, 100, 25.0F).start();
        // The ext object carries member and style and is set on the item before trackClick("1")
        // reads itemInfo.getExtStr().
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("member", String.valueOf(info.getMember()));
        jsonObject.addProperty("style", styleStr);
        info.setExt(jsonObject);
        trackClick("1");
    }

    /**
     * bindData calls this with "1" and the click listener with "2"; it does nothing until an item
     * is bound.
     */
    public final void trackClick(String pushType) {
        if (itemInfo == null) return;
        String sourceNR;
        // mode 1 gives "hysc" and any other mode gives "sc", but a source of "bfq" overrides both;
        // for example, mode 1 with source "bfq" logs "bfq".
        if (mode == 1) {
            sourceNR = "hysc";
        } else {
            sourceNR = "sc";
        }
        if (TextUtils.equals("bfq", source)) {
            sourceNR = "bfq";
        }

        // genreId is sent as text, so the default 0 becomes "0"; the book id fills two of the
        // arguments.
        NRLog.getInstance().logItemExposure(sourceNR, pushType, source, subSource, tabName,
                fromPage, pageName, "" + genreId, itemInfo.getBookId(), itemInfo.getBookName(),
                String.valueOf(position), "BOOK", "", TimeUtils.getFormatDate(), extraInfo,
                itemInfo.getBookId(),
                itemInfo.getModuleId(),
                itemInfo.getRecommendSource(),
                itemInfo.getSessionId(),
                itemInfo.getExperimentId(),
                itemInfo.getExtStr());

    }
}
