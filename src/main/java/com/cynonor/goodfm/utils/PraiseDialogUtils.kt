/*
 * Decides whether a rating prompt is shown, and shows it. findPraiseModel returns the first entry
 * of AppContext's commentPopList at the given position whose trigger condition holds, but only
 * while SpData says no prompt has been shown. showPraiseDialog shows the chosen model in a
 * PraiseDialog and records it as shown, so later lookups return null.
 */
package com.cynonor.goodfm.utils

import android.text.TextUtils
import com.cynonor.goodfm.AppContext
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.model.CommentPopModel
import com.cynonor.goodfm.ui.dialog.PraiseDialog

class PraiseDialogUtils {

    companion object {
        /**
         * 获取是否弹框
         */
        fun findPraiseModel(position: Int): CommentPopModel? {
            var praiseModel: CommentPopModel? = null
            // An empty list or an earlier prompt gives null without checking any condition.
            if (!SpData.getPraiseShow() && !ListUtils.isEmpty(AppContext.getInstance().commentPopList)) {
                for (i in 0 until AppContext.getInstance().commentPopList.size) {
                    val model = AppContext.getInstance().commentPopList[i]
                    // Entries at other positions, or with a trigger condition other than 0, 1 or
                    // 2, are skipped.
                    if (model.position == position) {

                        // Condition 0 matches an installHour of 24 to 47; at exactly 48 neither
                        // this nor condition 1 matches.
                        if (model.triggerCondition == 0) {
                            val installHour = SpData.getInstallHour()
                            if (24 <= installHour && installHour < 48) {
                                praiseModel = model
                                break
                            }
                        } else if (model.triggerCondition == 1) {
                            val installHour = SpData.getInstallHour()
                            // Condition 1: installed more than 48 hours ago and a recorded
                            // recharge less than 604800000 ms (seven days) ago; a recharge time of
                            // 0 never matches.
                            if (installHour > 48 && SpData.getRechargeTime()
                                    .toLong() > 0 && System.currentTimeMillis() - SpData.getRechargeTime()
                                    .toLong() < 604800000L
                            ) {
                                praiseModel = model
                                break
                            }
                        } else if (model.triggerCondition == 2) {
                            try {
                                val installHour = SpData.getInstallHour()
                                val haveReadCidDayJson = SpData.getHaveReadCidDay()
                                // Condition 2: installed more than 24 hours ago and at least 9
                                // entries in the stored JSON list of read days.
                                if (installHour > 24 && !TextUtils.isEmpty(
                                        haveReadCidDayJson
                                    )
                                ) {
                                    val list = JsonUtils.getList<String>(
                                        haveReadCidDayJson,
                                        String::class.java
                                    )
                                    if (!ListUtils.isEmpty(list) && list.size >= 9) {
                                        praiseModel = model
                                        break
                                    }
                                }

                            } catch (e: Exception) {
                                // A parse failure is printed and the scan moves on to the next
                                // entry.
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
            return praiseModel
        }

        /**
         * @param module 弹框来源，bfq 与 signPage 在弹框关闭时结束页面
         */
        fun showPraiseDialog(activity: BaseActivity<*, *>, module: String, praiseModel: CommentPopModel?) {
            if (praiseModel != null) {
                val confirmDialog =
                    PraiseDialog(activity, module, praiseModel)
                confirmDialog.show()
                // Recorded when shown, not when dismissed, so findPraiseModel returns null from
                // now on.
                SpData.setPraiseShow(true)
                // For bfq and signPage, dismissing the dialog goes on with the back press it held:
                // WebActivity finishes, MainActivity closes only its top page (the WebFragment). It
                // is posted so the dialog's immersion-bar fragment has left the manager before
                // MainActivity takes the page below as its new top page.
                confirmDialog.setOnDismissListener { dialogInterface ->

                    if (module == "bfq" || module == "signPage") {
                        activity.window.decorView.post { activity.onBackPressed() }
                    }
                }
            }
        }
    }

}
