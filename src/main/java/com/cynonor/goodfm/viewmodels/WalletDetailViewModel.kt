/*
 * Adds nothing beyond the state that BaseViewModel already provides.
 */
package com.cynonor.goodfm.viewmodels

import android.app.Application

import com.cynonor.goodfm.base.BaseViewModel

class WalletDetailViewModel(application: Application) : BaseViewModel(application)
