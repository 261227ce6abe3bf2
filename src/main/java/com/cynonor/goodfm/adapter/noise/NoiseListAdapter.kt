/*
 * Shows noise records, passing each row's record and one adapter-wide editable flag to the row
 * view's own bindData. The flag is read at bind time, so changing it affects only rows bound
 * afterwards.
 */
package com.cynonor.goodfm.adapter.noise

import android.content.Context
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.adapter.BaseBindingAdapter
import com.cynonor.goodfm.databinding.ItemNoiseListBinding
import com.cynonor.goodfm.model.RecordsBean

class NoiseListAdapter(context: Context?, editable: Boolean) :
    BaseBindingAdapter<RecordsBean, ItemNoiseListBinding>(context) {

    var editable = false

    init {
        this.editable = editable
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_noise_list
    }

    override fun bindItem(binding: ItemNoiseListBinding, item: RecordsBean, position: Int) {
        // All drawing and edit handling is left to the row view.
        binding.noiseItem.bindData(item, editable)
    }

}
