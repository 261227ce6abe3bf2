package util;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Geometry helpers for the wheel picker. */
public final class LayoutUtils {

    private LayoutUtils() {
    }

    /**
     * Radius of the wheel on which an item of length size spans degree degrees (size is the chord):
     * size / 2 / sin(degree / 2).
     */
    public static double computeRadius(int size, float degree) {
        return size / 2d / Math.sin(Math.toRadians(degree / 2d));
    }

    /** Fills the cross axis and takes size along the scroll axis (vertical or horizontal). */
    public static ViewGroup.LayoutParams createLayoutParams(int orientation, int size) {
        if (orientation == RecyclerView.VERTICAL) {
            return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size);
        }
        return new ViewGroup.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
