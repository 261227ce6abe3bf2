/*
 * Callback contract for the follow guide dialog's confirm and cancel actions.
 */
package com.cynonor.shorts.ui.dialog

interface GSFollowGuideDialogListener{
    fun onConfirm()

    fun onCancel()
}
