/*
 * Adapts a `ScrollListener` to the fuller `ScrollStateChangeListener` interface. Scroll updates
 * are forwarded, and the start and end callbacks are dropped.
 */
package com.cynonor.shorts.view.discretescrollview.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.shorts.view.discretescrollview.DiscreteScrollView;

public class ScrollListenerAdapter<T extends RecyclerView.ViewHolder> implements DiscreteScrollView.ScrollStateChangeListener<T> {

    public DiscreteScrollView.ScrollListener<T> listener;

    /**
     * Two adapters are equal when their wrapped listeners are equal. Any other object falls back
     * to identity. `listener` must be non-null for this comparison.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ScrollListenerAdapter) {
            return listener.equals(((ScrollListenerAdapter) obj).listener);
        } else {
            return super.equals(obj);
        }
    }

    /**
     * Passes every argument through unchanged to the wrapped listener.
     */
    @Override
    public void onScroll(float currentPosition, int currentIndex, int newIndex, @Nullable T currentHolder, @Nullable T newCurrentHolder) {
        listener.onScroll(currentPosition, currentIndex, newIndex, currentHolder, newCurrentHolder);
    }

    @Override
    public void onScrollStart(@NonNull T currentItemHolder, int adapterPosition) {}

    @Override
    public void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition) {}
}
