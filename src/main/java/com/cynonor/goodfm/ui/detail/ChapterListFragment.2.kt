package com.cynonor.goodfm.ui.detail
