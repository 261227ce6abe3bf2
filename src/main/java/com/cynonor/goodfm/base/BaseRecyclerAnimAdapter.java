/*
 * Adapter base that fades items in with anim_in_alpha the first time a higher position is
 * attached, tracking the highest animated position in lastAnimatedPosition. Scrolling back to
 * lower positions does not animate them again. Detaching clears any running animation so recycled
 * views start fresh.
 */
package com.cynonor.goodfm.base;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;

public abstract class BaseRecyclerAnimAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int lastAnimatedPosition = -1;

    public final void runEnterAnimation(View view, int position) {
        // Strictly greater, so NO_POSITION (-1) never animates and a position animates only once
        // until resetAnimationState lowers the bound.
        if (position > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.anim_in_alpha);
                // A view that is already animating is left alone and the bound is not raised, so
                // that position can still animate on a later attach.
                if (view.getAnimation() == null) {
                    view.startAnimation(animation);
                    lastAnimatedPosition = position;
                }
        }
    }

    // 在适配器初始化或需要重置动画状态时调用此方法
    public void resetAnimationState() {
        lastAnimatedPosition = -1;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.itemView.getAnimation() != null) return;

        // Example: after positions 0 to 5 have animated the bound is 5, so reattaching 3 does
        // nothing while attaching 6 animates and raises the bound to 6.
        int position = holder.getAdapterPosition();
        runEnterAnimation(holder.itemView, position);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clearing on detach lets the view pass the null-animation checks when it is reused for
        // another position.
        if (holder.itemView.getAnimation() != null) {
            holder.itemView.clearAnimation();
            holder.itemView.setAnimation(null);
        }
    }
}
