/*
 * Handles the result of the batch recharge list request for BatchOrderActivity. On success it
 * closes the activity without its fade-out and opens the recharge page with the screen's current
 * book, switch state, chapter and selected option. On failure it shows a short toast and hides the
 * loading dialog.
 */
package com.cynonor.goodfm.ui.order

import com.cynonor.goodfm.R
import com.cynonor.goodfm.model.RechargeInfo
import com.cynonor.goodfm.utils.JumpPageUtils
import com.cynonor.goodfm.view.toast.ToastAlone
import com.cynonor.goodfm.viewmodels.BatchOrderViewModel

class BatchRechargeListener(private val activity: BatchOrderActivity) :
    BatchOrderViewModel.OnGetBatchRechargeListListener {

    override fun onSuccess(rechargeInfo: RechargeInfo?) {
        activity.finishSuper() // 先关闭 bottomSheet

        // Exceptions from hiding the dialog or launching the page are printed and not rethrown.
        try {
            activity.hideDialogSafely()
            JumpPageUtils.launchBatchRecharge(
                activity,
                activity.bookId,
                activity.binding.switchAutoUnlock.isChecked,
                activity.simpleChapterInfo,
                rechargeInfo,
                activity.orderInfo,
                activity.selectedBatchOrderInfo,
                activity.readerModel,
                activity.selectedLogModel
            )} catch (e: Exception)  {
            e.printStackTrace()
        }
    }

    override fun onError() {
        ToastAlone.showShort(R.string.str_fail)
        activity.hideDialogSafely()
    }
}
