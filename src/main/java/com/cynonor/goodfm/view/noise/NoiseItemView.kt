/*
 * Shows one white-noise entry as a tile sized for a two-column grid, with cover, name, author,
 * view-count corner mark and a playing animation. Construction inflates the layout and fixes the
 * cover size from the screen width. bindData then fills the views for one RecordsBean. The playing
 * animation follows the shared WhiteNoisePlayerManager state only on home. Each bindData call also
 * reports an exposure event built from the whole bean.
 */
package com.cynonor.goodfm.view.noise

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.lib.player.WhiteNoisePlayerManager
import com.cynonor.goodfm.R
import com.cynonor.goodfm.databinding.ViewItemNoiseBinding
import com.cynonor.goodfm.log.NRLog
import com.cynonor.goodfm.model.RecordsBean
import com.cynonor.goodfm.utils.DeviceUtils
import com.cynonor.goodfm.utils.DimensionPixelUtil
import com.cynonor.goodfm.utils.ImageLoaderUtils
import com.cynonor.goodfm.utils.JsonUtils
import com.cynonor.goodfm.utils.TextViewUtils

class NoiseItemView : ConstraintLayout {
    private var binding: ViewItemNoiseBinding? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * initLayout must run first because it creates the binding that every later access goes
     * through.
     */
    private fun init() {
        initLayout()
        initCallbacks()
        initListeners()
        initObservers()
    }

    fun initCallbacks() {
    }

    private fun initListeners() {
    }

    fun initObservers() {
    }

    private fun initLayout() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_item_noise, this, true)
        // Two covers per row, each with a 164:92 aspect ratio
        val params: MarginLayoutParams = binding?.cover?.layoutParams as LayoutParams
        // The space left after 48dp of margins is split into two columns. For example, a 1080px
        // screen with 48dp at 144px gives (1080-144)/2 = 468, and 468*92/164 = 262 by integer
        // division. The multiplication comes first so the ratio is not truncated early.
        val width: Int = (DeviceUtils.getWidthReturnInt() - DimensionPixelUtil.dip2px(
            context,
            48
        )) / 2
        params.width = width
        params.height = width * 92 / 164
    }

    /**
     * Every call both refreshes the views and logs an exposure, so rebinding the same item logs
     * again.
     */
    fun bindData(recordsBean: RecordsBean, isHome: Boolean) {
        binding?.cover?.let { ImageLoaderUtils.with(context).loadRoundImage(recordsBean.cover, it, DimensionPixelUtil.dip2px(context, 8), R.drawable.default_cover) }
        TextViewUtils.setTextWithPopMedium(binding?.tvName, recordsBean.bookName)
        TextViewUtils.setText(binding?.tvDesc, recordsBean.pseudonym)
        // The empty first argument leaves only the view-count display on the corner mark.
        binding?.cover?.setCornerMark("", recordsBean.viewCountDisplay)
        if (recordsBean.isSelected) {
            binding?.playingAnim?.visibility = View.VISIBLE
            // The animation state is only driven on home. Elsewhere a selected item just shows the
            // view without playAnimation() or pauseAnimation() being called.
            if (isHome) {
                if (WhiteNoisePlayerManager.getInstance().isPlaying) {
                    binding?.playingAnim?.playAnimation()
                } else {
                    binding?.playingAnim?.pauseAnimation()
                }
            }
        } else {
            binding?.playingAnim?.visibility = View.GONE
        }

        reportItem(recordsBean, isHome)
    }

    /**
     * A null bean returns with no event. Otherwise the whole bean is turned into JSON and then
     * into a map, so every serialized field is sent under event "bzylb". The action "1" and the
     * isHome flag are added to that map.
     */
    fun reportItem(bean: RecordsBean?, isHome: Boolean) {
        if(bean == null) return

        var map:HashMap<String, Any> = JsonUtils.getMap(Gson().toJson(bean))
        map["action"] = "1"
        map["isHome"] = isHome
        NRLog.getInstance().logEvent2("bzylb", map)
    }
}
