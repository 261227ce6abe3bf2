/*
 * Helpers that map resource ids to the current skin and apply colours, backgrounds and images to
 * views. The setters do nothing for a null view or a 0 id. The *2 variants first resolve the id
 * through the skin using the application context, while getTargetRes(resId), getTargetResId and
 * getTargetColor do no skin lookup.
 */
package com.cynonor.goodfm.utils

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cynonor.goodfm.AppConst
import skin.support.content.res.SkinCompatResources

open class SkinUtils {

    companion object {
        @JvmStatic
        public fun checkResourceId(resId: Int): Int {
            // An id whose hex form, without leading zeros, starts with 1 becomes 0, which the
            // setters below skip: 0x01060000 gives "1060000" and so 0, while 0x7f060000 gives
            // "7f060000" and is kept.
            return if (Integer.toHexString(resId).startsWith("1")) 0 else resId
        }

        @JvmStatic
        public fun getTargetRes(resId: Int): Int {
            // Returns the id unchanged; the skin-aware lookup is the overload that takes a
            // Context.
            return resId
        }

        /**
         * The current skin's version of resId (SkinCompatResources: "<name>_<skin>"), or resId itself when
         * the default skin is in use or the skin has no version of it. The *2 members below resolve
         * through it.
         */
        @JvmStatic
        fun getTargetRes(context: Context, resId: Int): Int {
            val skinResId = SkinCompatResources.getInstance().getTargetResId(context, resId)
            return if (skinResId != 0) skinResId else resId
        }

        @JvmStatic
        fun getTargetRes2(resId: Int): Int {
            return getTargetRes(AppConst.getApp(), resId)
        }

        @JvmStatic
        fun getTargetColor2(resId: Int): Int {
            // The skin lookup happens before the colour is read, so a colour the skin lacks falls
            // back to resId's own colour.
            return CompatUtils.getColor(getTargetRes2(resId))
        }

        @JvmStatic
        fun setTextColor2(view: TextView?, resId: Int) {
            setTextColor(view, getTargetRes2(resId))
        }

        @JvmStatic
        fun setBackgroundColor2(view: View?, resId: Int) {
            setBackgroundColor(view, getTargetRes2(resId))
        }

        @JvmStatic
        fun setBackgroundResource2(view: View?, resId: Int) {
            setBackgroundResource(view, getTargetRes2(resId))
        }

        @JvmStatic
        fun setImageResource2(view: ImageView?, resId: Int) {
            setImageResource(view, getTargetRes2(resId))
        }

        @JvmStatic
        fun getTargetResId(resId: Int): Int {
            return getTargetRes(resId)
        }

        @JvmStatic
        public fun getTargetColor(resId: Int): Int {
            return CompatUtils.getColor(resId)
        }

        @JvmStatic
        fun setTextColor(view: TextView?, resId: Int) {
            // A null view or an id of 0, such as checkResourceId returns, leaves the view as it
            // is; the three setters below use the same guard.
            if (null != view && 0 != resId) {
                view.setTextColor(CompatUtils.getColor(resId))
            }
        }

        /**
         * 设置背景颜色
         */
        @JvmStatic
        fun setBackgroundColor(view: View?, resId: Int) {
            if (null != view && 0 != resId) {
                view.setBackgroundColor(CompatUtils.getColor(resId))
            }
        }

        /**
         * 设置背景资源
         */
        @JvmStatic
        fun setBackgroundResource(view: View?, resId: Int) {
            if (null != view && 0 != resId) {
                view.setBackgroundResource(resId)
            }
        }

        /**
         * 设置图片资源
         */
        @JvmStatic
        fun setImageResource(view: ImageView?, resId: Int) {
            if (null != view && 0 != resId) {
                view.setImageResource(resId)
            }
        }
    }

}
