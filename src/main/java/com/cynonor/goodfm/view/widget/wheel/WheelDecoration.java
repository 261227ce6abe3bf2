/*
 * Turns a RecyclerView of blank rows into a 3D wheel by drawing every row itself in onDraw rather
 * than drawing the row views. For each visible row, onDraw measures the row's offset from the
 * center and turns it into an angle, a fade and a camera rotation, then hands the transformed
 * canvas to the subclass's drawItem. The same pass records the first row lying within half a row
 * of the center in currentIndex, which WheelView reads for selection and clicks. Padding rows at
 * both ends are skipped, and drawSeparators runs last so the dividers sit on top.
 */
package com.cynonor.goodfm.view.widget.wheel;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.LayoutUtils;

/**
 * A base {@link RecyclerView.ItemDecoration} simulating wheel layout
 *
 */
abstract class WheelDecoration extends RecyclerView.ItemDecoration {
    public final Camera camera; // 用于 3D 旋转
    public final Matrix matrix; // 变换矩阵
    public final float radius; // 轮轴半径 固定值
    public final float anglePerItem; // 角度步长 固定值
    public final int padding;       // 左右填充 固定值
    public final int wheelSize; // 单个item尺寸 单位:px 固定值
    public final int gravity;          // 对齐方式

    public float halfSize;      // 单个item尺寸的一半
    public boolean centered;   // 已居中对齐?
    /**
     * Content index of the centered row. It is reset to -1 at the start of every onDraw and stays
     * -1 if no row lies within halfSize of the center.
     */
    public int currentIndex = -1; // 记录居中item索引 无效值-1

    public WheelDecoration(int padding, int wheelSize, int gravity) {
        this.padding = padding;
        this.wheelSize = wheelSize;
        halfSize = (float) wheelSize / 2;
        // Spreads 180 degrees over the 2 * padding + 1 rows of the window: padding 3 gives 180 / 7
        // ≈ 25.7 degrees per row.
        this.anglePerItem = 180f / (padding * 2 + 1); // 计算步长，180度被平均划分
        this.gravity = gravity;
        this.radius = (float) LayoutUtils.computeRadius(wheelSize, anglePerItem); // 计算最大半径
        this.camera = new Camera();
        this.matrix = new Matrix();
    }

    /**
     * Fades linearly with the absolute angle: 0 degrees gives 255, 45 gives 127, and 90 or more
     * gives 0.
     */
    public int computeAlpha(float angle) {
        angle = Math.abs(angle);
        if (angle >= 90) return 0;
        return (int) ((90 - angle) / 90 * 255);
    }

    /**
     * @param indexOnAdapter item的索引, 范围:[padding, adapter.getItemCount() - padding)
     */
    public void drawHorizontalItem(Canvas c, Rect currentRect, int indexOnAdapter, float centerX, float centerY) {
        // 转换为可见内容区间索引值，范围:[0, adapter.getItemCount() - 2 * padding)
        int index = indexOnAdapter - padding;

        float itemCenterX = currentRect.exactCenterX(); // 当前Item中心点 x 轴
        float offset = itemCenterX - centerX; // 偏移值: Item 中心点与 RecycleView 中心点的差值
        // One full row of offset adds one anglePerItem step. The angle reaches 90 degrees at an
        // offset of wheelSize * (2 * padding + 1) / 2, the edge of the window: with padding 3 that
        // is 3.5 rows from the center.
        float angle = anglePerItem * offset / wheelSize; // Item 的角度, 轮轴的直径与 wheelSize 等长

        int alpha = computeAlpha(angle);
        // Rows at or beyond 90 degrees are not drawn at all, and cannot become the centered row.
        if (alpha <= 0) return;

        float sinRadius = (float) Math.sin(Math.toRadians(angle));
        // Shifting the canvas by -translateX moves the row center from centerX + offset to centerX
        // + radius * sin(angle), its projected place on the circle.
        float translateX = offset - radius * sinRadius;

        boolean isContentItem = false;
        if (!centered) {
            // Only the first row in draw order that lies within half a row of the center is
            // marked. The centered flag prevents a second row from being marked when two rows sit
            // exactly half a row away.
            if (Math.abs(offset) <= halfSize) {
                isContentItem = true;
                currentIndex = index;
                centered = true;
            }
        }

        // 线性轴 -> Tx
        c.save();
        c.translate(-translateX, 0);

        // 旋转轴 -> Rx
        camera.save();
        double cosRotateZ1 = Math.abs(Math.cos(Math.toRadians(angle)));
        // Pushes the row away from the viewer by radius * (1 - cos): 0 at the center and radius at
        // 90 degrees.
        camera.translate(0, 0, (float) (radius * (1 - cosRotateZ1)));

        // 径向轴 -> Ry
        camera.rotateY(angle);

        camera.getMatrix(matrix);
        camera.restore();

        // 最小偏移 -> Cx
        matrix.preTranslate(-itemCenterX, -centerY);
        // 基准偏移 -> Bx
        matrix.postTranslate(itemCenterX, centerY);

        // The pre- and post-translate make the camera's rotation pivot on the row's own center
        // rather than on the canvas origin.
        c.concat(matrix);
        drawItem(c, currentRect, index, alpha, isContentItem, false);
        c.restore();
    }

    /**
     * @param indexOnAdapter item的索引, 范围:[padding, adapter.getItemCount() - padding)
     */
    public void drawVerticalItem(Canvas c, Rect currentRect, int indexOnAdapter, float centerX, float centerY) {
        // 转换为可见内容区间索引值，范围:[0, adapter.getItemCount() - 2 * padding)
        int index = indexOnAdapter - padding;

        float itemCenterY = currentRect.exactCenterY(); // 当前Item中心点 y 轴
        float offset = itemCenterY - centerY; // 偏移值: Item 中心点与 RecycleView 中心点的差值
        float angle = anglePerItem * offset / wheelSize; // Item 的角度, 轮轴的直径与 wheelSize 等长

        int alpha = computeAlpha(angle);
        if (alpha <= 0) return;

        float sinRadius = (float) Math.sin(Math.toRadians(angle));
        float translateY = offset - radius * sinRadius;

        boolean isContentItem = false;
        if (!centered) {
            if (Math.abs(offset) <= halfSize) {
                isContentItem = true;
                currentIndex = index;
                centered = true;
            }
        }

        // 线性轴 -> Ty
        c.save();
        c.translate(0, -translateY);

        // 旋转轴 -> Rx
        camera.save();
        // This method repeats the horizontal one on the other axis: it translates in y and rotates
        // around the x axis by the negated angle, pivoting on centerX and the row's center y.
        double cosRotateZ1 = Math.abs(Math.cos(Math.toRadians(angle)));
        camera.translate(0, 0, (float) (radius * (1 - cosRotateZ1)));

        // 径向轴 -> Ry
        camera.rotateX(-angle);

        camera.getMatrix(matrix);
        camera.restore();

        // 最小偏移 -> Cx
        matrix.preTranslate(-centerX, -itemCenterY);
        // 基准偏移 -> Bx
        matrix.postTranslate(centerX, itemCenterY);

        c.concat(matrix);
        drawItem(c, currentRect, index, alpha, isContentItem, true);
        c.restore();
    }

    /**
     * callback to draw wheel divider lines
     */
    public abstract void drawSeparators(Canvas c, Rect parentRect, boolean isVertical);

    /**
     * callback to draw an item
     *
     * @param index     range [0, adapter.getItemCount() - 2 * padding)
     * @param isContent center content, not padding area
     */
    public abstract void drawItem(Canvas c, Rect currentItemRect, int index, int alpha, boolean isContent, boolean isVertical);

    /**
     * Returns the x used as the pivot for vertical rows: the view's center x scaled by 0.25 when
     * gravity is 3 and by 1.75 when gravity is 1, and left unchanged for any other value.
     */
    public final float getCenterOffset(Rect parentRect) {
        float offset = parentRect.exactCenterX();
        switch (gravity) {
            case 3:
                offset *= 0.25f;
                break;
            case 1:
                offset *= 1.75f;
                break;
        }
        return offset;
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        currentIndex = -1;

        // Needs LinearLayoutManager for its orientation and visible-position queries; with any
        // other layout manager nothing is drawn and currentIndex stays -1.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        boolean isVertical = layoutManager.getOrientation() == RecyclerView.VERTICAL;
        Rect parentRect = new Rect(0, 0, parent.getWidth(), parent.getHeight());

        int first = layoutManager.findFirstVisibleItemPosition();
        if (first < 0) return;
        int last = layoutManager.findLastVisibleItemPosition();
        // The centered flag is reset here, after the empty-list return, so the first centered row
        // found in this pass wins.
        centered = false;

        for (int position = first; position <= last; position++) {
            // Positions below padding, and the last padding positions, are the blank rows from
            // WheelViewAdapter and are never drawn.
            if (position < padding) continue;
            if (position >= layoutManager.getItemCount() - padding) break;

            View child = layoutManager.findViewByPosition(position);
            Rect currentRect = new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());

            if (isVertical) {
                drawVerticalItem(c, currentRect, position, getCenterOffset(parentRect), parentRect.exactCenterY());
            } else {
                drawHorizontalItem(c, currentRect, position, parentRect.exactCenterX(), parentRect.exactCenterY());
            }
        }

        // The dividers are drawn after the rows so they appear over the text.
        drawSeparators(c, parentRect, isVertical);
    }
}
