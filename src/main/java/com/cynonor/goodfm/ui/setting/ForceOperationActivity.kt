/*
 * Shows one blocking dialog picked by the int extra "dialogType" and finishes immediately for any
 * other value. The update dialog cannot be dismissed, sends the user to the store, and stops
 * playback if anything is playing. The logout dialog shows a loading state and asks the view model
 * to log out. Its result arrives through the `logoutResult` observer, which clears user data,
 * restarts the boot service, relaunches the main screen and closes this activity.
 */
package com.cynonor.goodfm.ui.setting

import android.os.Build

import androidx.lifecycle.Observer

import com.lib.player.PlayerManager
import com.cynonor.goodfm.BR
import com.cynonor.goodfm.R
import com.cynonor.goodfm.base.BaseActivity
import com.cynonor.goodfm.databinding.ActivityForceOperationBinding
import com.cynonor.goodfm.log.NRLog
import com.cynonor.goodfm.ui.dialog.DialogCommonOne
import com.cynonor.goodfm.ui.dialog.DialogCommonTips
import com.cynonor.goodfm.utils.BusEvent
import com.cynonor.goodfm.utils.IntentUtils
import com.cynonor.goodfm.utils.JumpPageUtils
import com.cynonor.goodfm.utils.LogUtils
import com.cynonor.goodfm.utils.SpData
import com.cynonor.goodfm.viewmodels.ForceOperationViewModel
import com.cynonor.shorts.config.GSAppConst

import java.util.HashMap

class ForceOperationActivity :
    BaseActivity<ActivityForceOperationBinding, ForceOperationViewModel>() {
    companion object{
        private const val DIALOG_TYPE_FORCE: Int = 1// 强更
        private const val DIALOG_TYPE_LOGOUT: Int = 2  // 注销
    }
    /**
     * Holds the extra read in initData; stays 0 until then.
     */
    var dialogType = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_force_operation
    }
    override fun createViewModel(): ForceOperationViewModel =
        getActivityViewModel(ForceOperationViewModel::class.java)

    override fun getBindingVariableId(): Int {
        return BR.forceOperationViewModel
    }
    override fun initData() {
        // A missing extra yields 0, which falls to the else branch and closes the activity without
        // showing a dialog.
        dialogType = intent.getIntExtra("dialogType", 0)
        when(dialogType){
            DIALOG_TYPE_FORCE-> showForceDialog()

            DIALOG_TYPE_LOGOUT->{
                showLogoutDialog()
            }

            else ->finish()
        }
    }


    override fun setupListeners() {
    }
    override fun onBusEvent(event: BusEvent?) {

    }

    /**
     * Called with 0 when the logout dialog appears and with 1 when the logout result arrives; the
     * number is sent as a string.
     */
    fun logClickResult(result: Int) {
        val params = HashMap<String, Any>()
        // 0 弹出提示  1 点击ok
        params["click_ok"] = result.toString()
        NRLog.getInstance().logEvent2("dsbdltx", params)
    }

    fun showForceDialog(){

        val dialog = DialogCommonOne(this)
        dialog.setSelectListener {
            IntentUtils.openVending(this)
        }
        val title = getString(R.string.str_force_tips)
        val text = getString(R.string.str_force_content)
        val selectTxt = getString(R.string.str_force_confirm)
        // With closing disabled, the only way out of the dialog is the select button, which opens
        // the store.
        dialog.disableClose()
        dialog.showWithTexts(title,text,selectTxt)

        // close play when show force dialog
        if (PlayerManager.getInstance().isPlaying) {
            LogUtils.d("Tiger-AutoPlay clear saved bookId.")
            // The saved book is reset to type 1 with an empty id before the player stops; nothing
            // changes if nothing is playing.
            SpData.savePlayBookTypeAndId(1, "")
            PlayerManager.getInstance().stopPlayer()
        }
    }

    fun showLogoutDialog(){
        val dialog = DialogCommonTips(this,"",false)
        dialog.setListener(object:DialogCommonTips.DialogCommonTipsListener{
            override fun onClick() {
                // This loading dialog stays up until the logoutResult observer calls
                // hideDialogSafely.
                showLoadingDialog()
                viewModel.requestLogout()
            }
        })
        dialog.show()
        val btnStr = getString(R.string.str_ok)
        val tipsStr = getString(R.string.str_force_logout_tips)
        dialog.setContent(btnStr,tipsStr)
        logClickResult(0)
    }

    override fun observeViewModel() {
        // Each emission, whatever its value, hides the loading dialog, turns ad preloading back
        // on, logs 1, and clears user info. Only then does it restart the boot service, open the
        // main screen and finish.
        viewModel.logoutResult.observe(this, Observer {
            hideDialogSafely()

            GSAppConst.enableAdPreload = true

            logClickResult(1)

            viewModel.clearUserInfo()
            // 退出登录的时候重新启动启动服
            JumpPageUtils.startBootService(this)
            JumpPageUtils.launchMain(this)
            finish()
        })

    }

    override fun isNotAndroidO(): Boolean {
        // Returns false on API 26 exactly; every other version uses the base class answer.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return false
        }
        return super.isNotAndroidO()
    }
}
