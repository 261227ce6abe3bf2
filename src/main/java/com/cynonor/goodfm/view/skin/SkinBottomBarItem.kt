/*
 * Keeps a bottom-bar item's colors and icons in step with the current skin. Resource ids are read
 * from the styleable at construction and stored; applySkin runs each through
 * SkinUtils.checkResourceId and, when that gives a nonzero id, asks SkinUtils for a skinned
 * replacement, falling back to the checked id when the lookup returns 0. Colors are written into
 * parent fields by reflection and icons go through parent setters. refreshSkin applies the skin
 * and then calls setStatus again with the last recorded status.
 */
package com.cynonor.goodfm.view.skin

import android.content.Context
import android.util.AttributeSet
import com.cynonor.goodfm.R
import com.cynonor.goodfm.nav.BottomBarItem
import com.cynonor.goodfm.utils.SkinUtils
import skin.support.widget.SkinCompatSupportable

class SkinBottomBarItem : BottomBarItem, SkinCompatSupportable {
    private var normalColorResId = 0
    private var selectedColorResId = 0
    private var normalIconResId = 0
    private var selectedIconResId = 0
    /**
     * Holds the last value passed to setStatus; it starts false, so a refreshSkin before any
     * setStatus call passes false.
     */
    private var statusFlag = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val tarray = context.obtainStyledAttributes(attrs, R.styleable.BottomBarItem, defStyle, 0)
        // 索引对应 R.styleable.BottomBarItem 中的属性顺序
        normalColorResId = tarray.getResourceId(14, 0);
        selectedColorResId = tarray.getResourceId(
            15, 0
        );
        selectedIconResId = tarray.getResourceId(2, 0);
        normalIconResId = tarray.getResourceId(1, 0);
        tarray.recycle();
        // Runs after all four ids are read and the array is recycled, so the first skin pass sees
        // the attribute values; the superclass constructor has already finished at this point.
        refreshSkin()
    }

    /**
     * 应用皮肤
     */
    override fun applySkin() {
        // Each stored id goes through checkResourceId first, and a checked result of 0 skips the
        // skin lookup for that value.
        var realColorId = SkinUtils.checkResourceId(selectedColorResId)
        var normalColorId = SkinUtils.checkResourceId(normalColorResId)
        var realIconId = SkinUtils.checkResourceId(selectedIconResId)
        var normalIconId = SkinUtils.checkResourceId(normalIconResId)

        if(realColorId != 0){
            // When getTargetColor2 returns 0 there is no skinned value, so the checked id itself
            // is passed on; for example, a checked id X with a lookup of 0 leads to
            // setSelectedColor(X).
            var targetColor = SkinUtils.getTargetColor2(realColorId)
            if(targetColor != 0){
                setSelectedColor(targetColor)
            } else{
                setSelectedColor(realColorId)
            }
        } else{
            setSelectedColor(realColorId)
        }

        if(normalColorId != 0){
            var targetColor = SkinUtils.getTargetColor2(normalColorId)
            if(targetColor != 0){
                setNormalColor(targetColor)
            } else{
                setNormalColor(normalColorId)
            }
        } else{
            setNormalColor(normalColorId)
        }


        // Unlike the colors, an icon whose checked id is 0 is not set at all, so the parent keeps
        // the icon it already has.
        if(realIconId != 0){
            var targetIcon = SkinUtils.getTargetRes2(realIconId)
            if(targetIcon != 0){
                setSelectedIconResourceId(targetIcon)
            } else{
                setSelectedIconResourceId(realIconId)
            }
        }

        if(normalIconId != 0){
            var targetIcon = SkinUtils.getTargetRes2(normalIconId)
            if(targetIcon != 0){
                setNormalIconResourceId(targetIcon)
            } else{
                setNormalIconResourceId(normalIconId)
            }
        }
    }

    private fun setNormalColor(color: Int){
        // Writes through reflection into a declared field of BottomBarItem. Any failure is only
        // printed, and the previous value stays in place.
        // A zero value leaves the parent's color untouched.
        if(color == 0) return
        try{
            //之父类通过反射实现获取到该变量实现变量赋值
            var normalColor = BottomBarItem::class.java.getDeclaredField("g")
            normalColor.isAccessible = true
            normalColor.set(this,color)
        }catch (e: Exception){
            e.printStackTrace();
        }
    }

    /**
     * Uses the same reflective write as setNormalColor, but targets the parent's declared field
     * named h.
     */
    private fun setSelectedColor(color: Int){
        if(color == 0) return
        try{
            var selectColor = BottomBarItem::class.java.getDeclaredField("h")
            selectColor.isAccessible = true
            selectColor.set(this,color)
        }catch (e: Exception){
            e.printStackTrace();
        }
    }

    fun refreshSkin() {
        applySkin()
        // 更新完皮肤后，刷新UI
        setStatus(statusFlag);
    }

    /**
     * Only stores the id; it takes effect on the next applySkin or refreshSkin call.
     */
    fun setImageSelectResId(imageSelectResId: Int) {
        selectedIconResId = imageSelectResId
    }

    /**
     * Only stores the id; the parent's icon changes on the next applySkin or refreshSkin call.
     */
    fun setImageUnSelectResId(imageUnSelectResId: Int) {
        normalIconResId = imageUnSelectResId
    }

    override fun setStatus(status: Boolean) {
        // The status is recorded after the parent handles it, so refreshSkin can replay it.
        super.setStatus(status)
        statusFlag = status
    }
}
