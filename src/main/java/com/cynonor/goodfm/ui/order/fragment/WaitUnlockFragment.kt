/*
 * Lists the entries of a serialized WaitModel, passed as the "bean" argument, in a vertical
 * RecyclerView through WaitListAdapter. The same list is handed to the view model's
 * skipExpiredBooks. Only initData does work. It attaches the layout manager and adapter before
 * giving the adapter its data.
 */
package com.cynonor.goodfm.ui.order.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cynonor.goodfm.BR
import com.cynonor.goodfm.R
import com.cynonor.goodfm.adapter.WaitListAdapter
import com.cynonor.goodfm.base.BaseFragment
import com.cynonor.goodfm.databinding.FragmentWaitUnlockBinding
import com.cynonor.goodfm.model.WaitModel
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.viewmodels.WaitUnlockListViewModel

class WaitUnlockFragment : BaseFragment<FragmentWaitUnlockBinding, WaitUnlockListViewModel>() {

    var waitModel: WaitModel? = null

    /**
     * Created in initData and null before that.
     */
    var adapter: WaitListAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_wait_unlock
    }

    override fun getVariableId(): Int {
        return BR.waitUnlockListViewModel
    }

    override fun createViewModel(): WaitUnlockListViewModel {
        return getFragmentViewModel(WaitUnlockListViewModel::class.java)
    }


    override fun initViewLayout() {

    }

    override fun initData() {
        // As in the free tab, a missing or wrongly typed "bean" argument makes this non-null cast
        // throw.
        waitModel = arguments?.getSerializable("bean") as WaitModel

        adapter = WaitListAdapter(activity)

        // The layout manager is built on the application context, while the adapter receives the
        // activity.
        val layoutManager = LinearLayoutManager(activity?.applicationContext)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.unlockRecycler.layoutManager = layoutManager
        binding.unlockRecycler.adapter = adapter

        // The adapter is filled first, then the same list goes to skipExpiredBooks.
        waitModel?.let {
            adapter?.setData(it.list, true)
            viewModel.skipExpiredBooks(it.list)
        }

    }


    override fun loadData() {

    }


    override fun initListener() {

    }


    override fun onBusEvent(busEvent: BusEvent?) {

    }

    override fun needsSkinBackground(): Boolean {
        return false
    }

}
