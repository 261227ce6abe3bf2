/*
 * Shows a two-column grid of noise records in a RecyclerView that is built in code and added to
 * the layout's root view. initData creates the adapter and the grid, then asks WhiteNoiseViewModel
 * to load the list. The noiseList observer copies each non-empty result into the adapter's items.
 * A tap starts WhiteNoisePlayerActivity with the tapped position. The observer and the click
 * listener reach the adapter through safe calls, so they act only once initData has set it.
 */
package com.cynonor.goodfm.ui.noise

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cynonor.goodfm.BR
import com.cynonor.goodfm.R
import com.cynonor.goodfm.adapter.noise.NoiseListAdapter
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.base.adapter.OnItemClickListener
import com.cynonor.goodfm.databinding.ActivityWhiteNoiseBinding
import com.cynonor.goodfm.model.RecordsBean
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.ListUtils
import com.cynonor.goodfm.viewmodels.noise.WhiteNoiseViewModel

/**
 * White-noise list page: a two-column grid of the noises from WhiteNoiseViewModel. Its layout is
 * an empty frame, so the grid is added in code. A tap opens the white-noise player on the tapped
 * sound, which plays it.
 */
class WhiteNoiseActivity : BaseActivity<ActivityWhiteNoiseBinding?, WhiteNoiseViewModel>() {

    /**
     * Stays null until initData runs.
     */
    var noiseListAdapter: NoiseListAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_white_noise
    }

    override fun getBindingVariableId(): Int {
        return BR.whiteNoiseViewModel
    }

    override fun createViewModel(): WhiteNoiseViewModel {
        return getActivityViewModel(WhiteNoiseViewModel::class.java)
    }

    override fun initData() {
        noiseListAdapter = NoiseListAdapter(this, false)
        val recyclerView = RecyclerView(this)
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        recyclerView.adapter = noiseListAdapter
        (binding!!.root as ViewGroup).addView(
            recyclerView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        viewModel!!.loadNoiseList()
    }

    override fun observeViewModel() {
        // A null or empty list leaves the items already shown; any other list replaces them all,
        // with clear before addAll.
        viewModel!!.noiseList.observe(this) { recordsBeans: List<RecordsBean>? ->
            if (!ListUtils.isEmpty(recordsBeans)) {
                noiseListAdapter?.items?.clear()
                noiseListAdapter?.items?.addAll(recordsBeans!!)
            }
        }
    }

    override fun setupListeners() {
        noiseListAdapter?.setItemClickListener(object : OnItemClickListener<RecordsBean> {
            override fun onItemClick(view: View, position: Int, recordsBean: RecordsBean) {
                // Only the grid position is passed, not the tapped record.
                WhiteNoisePlayerActivity.launch(this@WhiteNoiseActivity, position)
            }
        })
    }

    override fun onBusEvent(event: BusEvent?) {
    }

    companion object {
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity as Context, WhiteNoiseActivity::class.java))
        }
    }
}
