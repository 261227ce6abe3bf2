/*
 * Scales a bitmap to a given size and applies a RenderScript Gaussian blur to it, returning a new
 * bitmap. A lazily created shared instance is reached through getInstance, while blurBitmap keeps
 * no state between calls: it creates its own RenderScript context, script and allocations on each
 * call and destroys them before returning.
 */
package com.cynonor.goodfm.transformation;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurBitmapUtil {

    public static volatile BlurBitmapUtil instance;

    /**
     * Double-checked locking: the outer null check skips the lock once the instance exists, the
     * inner check under the class lock stops two threads from both creating one, and the volatile
     * field makes the finished object visible to other threads.
     */
    public static BlurBitmapUtil getInstance() {
        if (instance == null) {
            synchronized (BlurBitmapUtil.class) {
                if (instance == null) {
                    instance = new BlurBitmapUtil();
                }
            }
        }
        return instance;
    }

    /**
     * @param context
     * @param image
     * @param blurRadius 大于0时作为模糊半径，最大25.f
     * @param width      模糊前缩放到的目标宽度
     * @param height     模糊前缩放到的目标高度
     * @return
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public Bitmap blurBitmap(Context context, Bitmap image, float blurRadius, int width, int height) {

        // 将缩小后的图片做为预渲染的图片。
        Bitmap tmp = Bitmap.createScaledBitmap(image, width, height, false);
        // 创建一张渲染后的输出图片。
        Bitmap result = Bitmap.createBitmap(tmp);
        RenderScript rs = RenderScript.create(context);
        // 创建高斯模糊脚本
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        // 创建用于输入的脚本类型
        Allocation input = Allocation.createFromBitmap(rs, tmp);
        // 创建用于输出的脚本类型
        Allocation output = Allocation.createFromBitmap(rs, result);

        // With a radius of zero or less setRadius is skipped and the script keeps its own default
        // radius; ScriptIntrinsicBlur rejects radii above 25.
        if (blurRadius > 0) {
            // 设置模糊半径
            blur.setRadius(blurRadius);
        }
        // 设置blur脚本的输入内容
        blur.setInput(input);
        // 将处理结果填充到output中
        blur.forEach(output);
        // 将内存中的数据复制到result
        output.copyTo(result);
        // Destroying the allocations, script and context frees the native memory this call took;
        // result already holds the copied pixels and stays usable.
        input.destroy();
        output.destroy();
        blur.destroy();
        rs.destroy();

        return result;
    }


}
