package com.cynonor.shorts.view.discretescrollview.transform;

import android.view.View;

/**
 * Scales items by their distance from the center: the centered item is full size, and an item one
 * place or more away is shrunk to the minimum scale. Scaling is about the item's center.
 */
public class ScaleTransformer implements DiscreteScrollItemTransformer {

    private final Pivot pivotX = Pivot.X.CENTER.create();
    private final Pivot pivotY = Pivot.Y.CENTER.create();
    private float minScale = 0.8f;

    @Override
    public void transformItem(View view, float position) {
        pivotX.applyTo(view);
        pivotY.applyTo(view);
        float closenessToCenter = 1f - Math.min(Math.abs(position), 1f);
        float scale = minScale + (1f - minScale) * closenessToCenter;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    public static class Builder {

        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
