/*
 * Binds genre entries into cards with a background color, a shadow color, a name and a cover
 * image, and logs each bind through NRLog. Missing colors fall back to fixed defaults, narrow
 * screens get a smaller image, and each bind starts a rotation animation on the shadow container.
 */
package com.cynonor.goodfm.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.widget.FrameLayout
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.adapter.BaseBindingAdapter
import com.cynonor.goodfm.databinding.ViewListItemGenresBinding
import com.cynonor.goodfm.log.NRLog
import com.cynonor.goodfm.model.GenresListInfo
import com.cynonor.goodfm.utils.AnimatorUtils
import com.cynonor.goodfm.utils.DeviceUtils
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.ImageLoaderUtils
import com.cynonor.goodfm.utils.TextViewUtils
import com.cynonor.goodfm.utils.TimeUtils

class GenresListAdapter(context: Context?) :
    BaseBindingAdapter<GenresListInfo, ViewListItemGenresBinding>(
        context
    ) {
    override fun getLayoutId(position: Int): Int {
        return R.layout.view_list_item_genres
    }

    fun logExposure(model: GenresListInfo?, position: Int) {
        if (null == model) {
            return
        }
        // Called from bindItem, so an entry is logged again every time its row is rebound, with
        // the current formatted date.
        NRLog.getInstance().logItemClick("fl", "1", "fl",
            "Genres",
            "0",
            model.getId(),
            model.getName(),
            position.toString(),
            model.getId(),
            model.getName(),
            position.toString(),
            "CATEGORY",
            TimeUtils.getFormatDate(),
            "",
            "", "")
    }


    override fun bindItem(
        binding: ViewListItemGenresBinding,
        item: GenresListInfo,
        position: Int
    ) {
        binding.model=item
        logExposure(item,position)

        TextViewUtils.setPopMediumStyle(binding.tvGenresName)
        if(!TextUtils.isEmpty(item.getColor())){
            binding.itemBg.setBackgroundColor(Color.parseColor(item.getColor()))
        }else{
            binding.itemBg.setBackgroundColor(Color.parseColor("#14FFFFFF"))
        }
        if(!TextUtils.isEmpty(item.getShadowColor())){
            // Replaces the first character with an alpha prefix, e.g. "#0F0131" becomes
            // "#990F0131", so parseColor gets an eight-digit value.
            binding.shadowContest.setmShadowColor(Color.parseColor("#99"+item.getShadowColor().substring(1)));
        }else{
            binding.shadowContest.setmShadowColor(Color.parseColor("#990F0131"));
        }
        binding.tvGenresName.text = item.getName()

        // Only a smallest width from 280 up to 320 shrinks the image to 60dp square; other widths
        // keep the layout's size.
        val screenWidth = DeviceUtils.getSmallestScreenWidth(context)

        //低于等于320之间的适配处理
        if (screenWidth >= 280 && screenWidth < 321) {
            val ivBgLayoutParams = binding.image.layoutParams as FrameLayout.LayoutParams
            ivBgLayoutParams.width =
                DimensionPixelUtil.dip2px(context, 60)
            ivBgLayoutParams.height =
                DimensionPixelUtil.dip2px(context, 60)


        }

        if(!TextUtils.isEmpty(item.getImg())){
            ImageLoaderUtils.with(context).loadCover(item.getImg(),binding.image)
        }else{
            // Without an image the shadow color set above is replaced by the same translucent
            // white used as the default background.
            binding.image.setImageResource(R.drawable.default_cover)
            binding.shadowContest.setmShadowColor(Color.parseColor("#14FFFFFF"));
        }
        AnimatorUtils.rotateView(binding.shadowContest,100,25f).start()
    }
}
