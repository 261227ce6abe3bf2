/*
 * Shows the recommended list carried in a serialized WaitModel passed as the "bean" argument, or
 * an empty-state message when that list is empty. Of the base class hooks, only initData and
 * initListener do work here. initData chooses between the recommend view and the status view.
 * initListener makes the status view's click open the main screen.
 */
package com.cynonor.goodfm.ui.order.fragment

import android.view.View

import com.cynonor.goodfm.BR
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.BaseFragment
import com.cynonor.goodfm.databinding.FragmentWaitFreeBinding
import com.cynonor.goodfm.model.WaitModel
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.JumpPageUtils
import com.cynonor.goodfm.utils.ListUtils
import com.cynonor.goodfm.utils.StringUtil
import com.cynonor.goodfm.viewmodels.WaitUnlockListViewModel

class WaitFreeFragment : BaseFragment<FragmentWaitFreeBinding, WaitUnlockListViewModel>() {

    var waitModel: WaitModel? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_wait_free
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
        // The "bean" argument must be present and hold a WaitModel; the cast is to a non-null
        // type, so a missing argument throws here instead of reaching the let below.
        waitModel = arguments?.getSerializable("bean") as WaitModel
        waitModel?.let {
            // A non-empty popular list fills the recommend view and hides the status view;
            // otherwise the recommend view is removed from layout and the status view shows the
            // empty text, button text and icon.
            if (!ListUtils.isEmpty(it.popular)) {
                binding.waitRecommend.setRecords(it.popular)
                binding.waitRecommend.visibility = View.VISIBLE
                binding.statusView.hideView()
            } else {
                binding.waitRecommend.visibility = View.GONE
                // The empty state is only drawn while the fragment has an activity.
                activity?.let { it1 ->
                    binding.statusView.showState(
                        StringUtil.getStrWithResId(R.string.str_wait_unlock_empty),
                        StringUtil.getStrWithResId(R.string.str_shelf_browser),
                        R.drawable.ic_empty_unlock
                    )
                }
            }
        }
    }


    override fun loadData() {

    }


    override fun initListener() {
        // The click passes 1 to launchMain along with the current activity.
        binding.statusView.setClickSetListener {
            JumpPageUtils.launchMain(activity, 1)
        }
    }


    override fun onBusEvent(busEvent: BusEvent?) {

    }

    override fun needsSkinBackground(): Boolean {
        return false
    }
}
