package com.cynonor.goodfm.ui.login;

import android.view.View;
import android.view.autofill.AutofillManager;

import androidx.annotation.NonNull;

import com.cynonor.goodfm.thread.NRSchedulers;

/**
 * Autofill callback of the email page. When the autofill list closes (a suggestion may have been
 * filled in), the email's registration status is queried again through PasswordResetTask on the
 * main thread. Registered in EmailLoginActivity.registerAutofillCallback (API 26+).
 */
public class AutofillHandler extends AutofillManager.AutofillCallback {
    public final EmailLoginActivity activity;

    public AutofillHandler(EmailLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAutofillEvent(@NonNull View view, int event) {
        super.onAutofillEvent(view, event);
        if (event == EVENT_INPUT_HIDDEN) {
            NRSchedulers.main(new PasswordResetTask(this));
        }
    }
}
