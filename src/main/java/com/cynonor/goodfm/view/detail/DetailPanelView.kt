/*
 * Declares the DetailPanelView class in the detail view package.
 */
package com.cynonor.goodfm.view.detail

class DetailPanelView
