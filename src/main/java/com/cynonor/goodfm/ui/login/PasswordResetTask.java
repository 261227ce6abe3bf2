/*
 * A Runnable whose run calls checkEmailRegistered on the activity stored in the given
 * AutofillHandler.
 */
package com.cynonor.goodfm.ui.login;

// 在自动填充回调中触发邮箱注册状态查询
public class PasswordResetTask implements Runnable {
    public final AutofillHandler handler;

    public PasswordResetTask(AutofillHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.checkEmailRegistered();
    }
}
