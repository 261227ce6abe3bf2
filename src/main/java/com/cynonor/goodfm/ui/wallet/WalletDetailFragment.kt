/*
 * Shows the wallet screen: coin and bonus balances read from SpData, an auto-unlock switch saved
 * back to SpData, and links to the recharge, recharge-history, expense and bonus-history pages.
 * Balances are reloaded in initData, on every onResume, and when a bus event of type 20054
 * arrives. A single onClick routes the text views by id, while the switch has its own listener.
 * `open` adds the fragment to a hosting BaseActivity through FragmentHelper.
 */
package com.cynonor.goodfm.ui.wallet

import android.app.Activity
import android.view.View

import com.cynonor.goodfm.BR
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.base.BaseFragment
import com.cynonor.goodfm.databinding.FragmentWalletDetailBinding
import com.cynonor.goodfm.log.NRLog
import com.cynonor.goodfm.log.NRTrackLog
import com.cynonor.goodfm.manager.FragmentHelper
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.JumpPageUtils
import com.cynonor.goodfm.utils.SpData
import com.cynonor.goodfm.utils.TextViewUtils
import com.cynonor.goodfm.utils.TimeUtils
import com.cynonor.goodfm.viewmodels.WalletDetailViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class WalletDetailFragment :
    BaseFragment<FragmentWalletDetailBinding, WalletDetailViewModel>(),
    View.OnClickListener {
    override fun getLayoutId(): Int = R.layout.fragment_wallet_detail
    override fun getVariableId(): Int = BR.walletDetailViewModel
    override fun createViewModel(): WalletDetailViewModel {
        return getFragmentViewModel(WalletDetailViewModel::class.java)
    }

    override fun initViewLayout() {

    }

    override fun initData() {

        binding.titleCommonView.setCenterTitle(getString(R.string.str_wallet))
        TextViewUtils.setEucSemiBoldStyle(binding.tvCoins)
        TextViewUtils.setEucSemiBoldStyle(binding.tvBonus)
        TextViewUtils.setPopSemiBoldStyle(binding.tvTopUp)
        TextViewUtils.setPopMediumStyle(binding.tvRechargeHistory)
        TextViewUtils.setPopMediumStyle(binding.tvChapterUnlocked)
        TextViewUtils.setPopMediumStyle(binding.tvBonusReceived)
        // The switch is nullable in the binding, so it is skipped when absent; otherwise it starts
        // from the stored auto-pay flag.
        binding.switchAutoLock?.isChecked = SpData.getAutoPaySwitch()
        refreshCoinsAndBonus()
    }

    override fun initListener() {

        binding.tvTopUp.setOnClickListener(this)
        binding.tvRechargeHistory.setOnClickListener(this)
        binding.tvChapterUnlocked.setOnClickListener(this)
        binding.tvBonusReceived.setOnClickListener(this)
        // The listener is attached only when the switch exists, which is what the `!!` below
        // relies on. isChecked already holds the new state here, so turning it on saves true and
        // logs 1, and turning it off logs 2.
        binding.switchAutoLock?.setOnClickListener { v: View ->
            val open: Boolean = binding.switchAutoLock!!.isChecked
            SpData.setAutoPaySwitch(open)
            NRTrackLog.logAutoUnlockSwitch("wallet", if (open) 1 else 2)

            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    override fun onBusEvent(event: BusEvent?) {
        when (event?.type) {
            // A null event or any other type does nothing.
            20054 -> refreshCoinsAndBonus()
        }
    }

    /**
     * Stored strings are shown as they are, with no formatting.
     */
    fun refreshCoinsAndBonus() {
        binding.tvCoins.text = SpData.getUserCoins()
        binding.tvBonus.text = SpData.getUserBonus()
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvTopUp -> {
                // Opens recharge with an empty first argument and source "wdqb", then logs the
                // click with the current formatted date.
                JumpPageUtils.launchRecharge(activity,"","wdqb")
                NRLog.getInstance().logItemClick("wallet","2","wallet","WalletDetail","0",
                    "czdj", "recharge","0",
                    "czdj", "recharge","0",
                    "RECHARGE_LIST",TimeUtils.getFormatDate(),"","","")
            }

            R.id.tvRechargeHistory -> {
                JumpPageUtils.launchCoinsHistoryPage(activity)
            }

            R.id.tvChapterUnlocked -> {
                JumpPageUtils.launchExpensePage(activity)
            }

            R.id.tvBonusReceived -> {
                JumpPageUtils.launchBonusHistoryPage(activity)
            }
        }

        // Runs for every click, including ids that match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onResume() {
        super.onResume()
        // Reloads balances whenever the fragment returns to the foreground, such as after coming
        // back from one of the pages it opened.
        refreshCoinsAndBonus()
        setStatusBarColor(R.color.transparent)
    }

    override fun loadData() {}

    companion object {
        fun open(context: Activity) {
            val fragment = WalletDetailFragment()
            val fragmentHelper = FragmentHelper.getInstance()
            // The caller must be a BaseActivity; any other Activity throws ClassCastException
            // here.
            fragmentHelper.addFragment(context as BaseActivity<*, *>, fragment)
        }
    }
}
