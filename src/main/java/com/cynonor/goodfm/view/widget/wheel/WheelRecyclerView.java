/*
 * RecyclerView that bends its real child views onto a horizontal wheel while drawing them, using
 * the same camera transform as WheelDecoration. init fixes three visible rows per side and takes
 * the row width from a dimension resource. onLayout records the view's own bounds, and drawChild
 * uses their center as the wheel center. Rows at 90 degrees or more are clamped to 90 degrees
 * rather than skipped.
 */
package com.cynonor.goodfm.view.widget.wheel;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import util.LayoutUtils;

import com.cynonor.goodfm.R;

public class WheelRecyclerView extends RecyclerView {
    public Camera camera; // 用于 3D 旋转
    public Matrix matrix; // 变换矩阵
    public Rect viewBounds; // 视图的位置
    public int itemSize; // 单个item尺寸 单位:px
    public int visibleItemCount; // 可见的item数量
    public float anglePerItem; // 角度步长
    public float radius; // 轮轴半径

    public WheelRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public WheelRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        camera = new Camera();
        matrix = new Matrix();
        viewBounds = new Rect();
        // 设置单屏幕的可见数
        visibleItemCount = 3;
        itemSize = context.getResources().getDimensionPixelOffset(R.dimen.dp_60);
        // 计算步长，180度被平均划分
        anglePerItem = 180f / (visibleItemCount * 2 + 1);
        // 计算最大半径
        radius = (float) LayoutUtils.computeRadius(itemSize, anglePerItem);
        // Places the camera at z -32, which sets how strong the perspective looks when rows
        // rotate.
        camera.setLocation(0, 0, -32);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Stores the bounds in local coordinates so that drawChild can compare them with child
        // positions; until the first layout the center is (0, 0).
        viewBounds.set(0, 0, r - l, b - t);
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        float centerX = viewBounds.exactCenterX();
        float centerY = viewBounds.exactCenterY();

        Rect currentRect = new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
        float itemCenterX = currentRect.exactCenterX(); // 当前Item中心点 x 轴
        float offset = itemCenterX - centerX; // 偏移值: Item 中心点与 RecycleView 中心点的差值
        float angle = anglePerItem * offset / (float) itemSize; // Item 的角度, 轮轴的直径与 wheelSize 等长

        // Any angle of magnitude 90 or more is clamped to 90 keeping its sign, making sin +-1 and
        // translateX offset minus or plus radius.
        if (Math.abs(angle) >= 90) {
            // With visibleItemCount 3 and a row width of w, this clamp applies once a child is 3.5
            // * w or more from the center.
            angle = angle > 0 ? 90 : -90;
        }
        float sinRadius = (float) Math.sin(Math.toRadians(angle));
        float translateX = offset - radius * sinRadius;

        // 在原始图形上的变换
        // 线性轴 -> Tx
        canvas.save();
        canvas.translate(-translateX, 0);

        // 旋转轴 -> Rx
        camera.save();
        double cosRotateZ1 = Math.abs(Math.cos(Math.toRadians(angle)));
        camera.translate(0, 0, (float) (radius * (1 - cosRotateZ1)));

        // 径向轴 -> Ry
        camera.rotateY(angle);

        camera.getMatrix(matrix);
        camera.restore();

        // 在移动后的图形上作变换
        // 最小偏移 -> Cx
        matrix.preTranslate(-itemCenterX, -centerY);
        // 基准偏移 -> Bx
        matrix.postTranslate(itemCenterX, centerY);

        canvas.concat(matrix);
        // The child draws into the transformed canvas, and restore removes the transform before
        // the next child.
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return more;
    }
}
