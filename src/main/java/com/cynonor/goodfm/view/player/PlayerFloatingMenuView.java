/*
 * Draggable round mini player: a 52dp square that shows a book cover, a progress ring, a play icon
 * and a loading spinner. onInterceptTouchEvent claims every gesture, so onTouchEvent handles both
 * dragging and taps. On down it records the parent's screen position and size, on move it drags
 * the view inside the parent, and on release it either snaps the view to the nearest side or
 * treats the gesture as a tap. setPlayingStatus drives the cover rotation, whose single animator
 * is shared by the rotation methods. setMarginRect must be called before the first drag, because
 * move and up read marginRect.
 */
package com.cynonor.goodfm.view.player;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.utils.AnimatorUtils;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;

import skin.support.widget.SkinCompatSupportable;

public class PlayerFloatingMenuView extends FrameLayout implements SkinCompatSupportable {

    public PlayProgressView progressView;
    public ImageView bookCover, playIcon;
    public ImageView background;
    public ProgressBar progressBar;

    // 触摸相关变量
    public float downX, downY;
    /**
     * The raw position at touch-down, kept fixed so that movement is measured from where the
     * finger first landed.
     */
    private float startX, startY;
    /**
     * Maximum raw-pixel distance between the last recorded position and the release point for the
     * gesture to count as a tap.
     */
    public float touchSlop = 18;
    /**
     * Reset on each touch-down; it becomes true once the finger has moved 2px or more from the
     * down point.
     */
    public boolean moved = true;

    public Rect marginRect;
    /**
     * A snapshot of the parent's screen origin and measured size taken on each touch-down. The
     * default values apply only until the first touch.
     */
    public int parentWidth = 0,
            parentHeight = 0,
            parentY = 80,
            parentX = 0;
    /**
     * The x the view was last snapped to. Tap handling subtracts it to turn a raw x into a
     * position inside this view.
     */
    public int originX;
    public boolean playing;

    /**
     * The smallest y a drag may reach; setFitWindows sets it.
     */
    public int topInset;
    public ObjectAnimator rotateAnimator;

    public PlayerFloatingMenuView(@NonNull Context context) {
        super(context);
        initViews();
    }

    /**
     * attrs is ignored, so XML attributes have no effect on this view.
     */
    public PlayerFloatingMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context);
    }

    public PlayerFloatingMenuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    private void initViews() {
        // Replaces any params set from outside with a fixed 52x52 dp FrameLayout size.
        setLayoutParams(new LayoutParams(DimensionPixelUtil.dip2px(getContext(), 52), DimensionPixelUtil.dip2px(getContext(), 52)));
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_player_floating_menu, this, true);
        background = view.findViewById(R.id.ivBg);
        bookCover = view.findViewById(R.id.book_cover);
        playIcon = view.findViewById(R.id.play);
        progressBar = view.findViewById(R.id.player_progress);
        progressView = view.findViewById(R.id.progress);
        progressBar.setIndeterminateDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_floating_player_loading));

    }

    public final synchronized void pauseRotation() {
        if (rotateAnimator != null) {
            rotateAnimator.pause();
        }
    }

    /**
     * Creates the animator once on first use and reuses it afterwards. A paused animator resumes
     * from its current angle, and in every other case the animation starts from the beginning.
     */
    public final synchronized void startRotation() {
        if (rotateAnimator == null) {
            rotateAnimator = AnimatorUtils.rotateView(bookCover,5000);
        }
        if (rotateAnimator.isPaused()) {
            rotateAnimator.resume();
        } else {
            rotateAnimator.start();
        }
    }


    /**
     * Stops the cover rotation for good; the next startRotation creates a new animator.
     */
    public final synchronized void cancelRotateAnimation() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
    }

    /**
     * Play progress on the ring around the cover.
     */
    public void setProgress(int progress, int max) {
        progressView.setMax(max);
        progressView.setProgress(progress);
    }

    /**
     * Also resets originX to the left margin, which makes the left side the assumed snap position
     * until the first drag ends.
     */
    public void setMarginRect(Rect rect) {
        this.marginRect = rect;
        originX = marginRect.left;

    }

    /**
     * Claiming every event means the children never receive touches, and all hit-testing happens
     * in onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float curX = event.getRawX();
        float curY = event.getRawY();

        switch (event.getAction()) {
            // Raw screen coordinates are used throughout, so the parent's screen location is read
            // here to compare against them.
            case MotionEvent.ACTION_DOWN:
                moved = false;
                downX = curX;
                downY = curY;
                startX = curX;
                startY = curY;
                ViewGroup viewGroup = ((ViewGroup) getParent());
                if (viewGroup != null) {
                    int[] location = new int[2];
                    viewGroup.getLocationOnScreen(location);
                    parentHeight = viewGroup.getMeasuredHeight();
                    parentWidth = viewGroup.getMeasuredWidth();
                    parentY = location[1];
                    parentX = location[0];
                }
                break;
            case MotionEvent.ACTION_MOVE:

                // Move events are ignored while the finger is outside the parent's area narrowed
                // by the margins. The view then stays put until the finger comes back.
                if (curX < parentX + marginRect.left
                        || curX > parentX + parentWidth - marginRect.left * 2
                        || curY < parentY
                        || curY > parentY + parentHeight) {
                    break;
                }

                // downX and downY are updated after every applied move, so these deltas are
                // per-event steps, not totals since touch-down.
                float deltaX = curX - downX;
                float deltaY = curY - downY;

                if (!moved) {
                    moved = !(Math.hypot(curX - startX, curY - startY) < 2);
                }

                // Clamps the new position into the parent: with parentWidth 1080 and a view width
                // of 156, maxX is 924, so a computed x of 1000 becomes 924. y is kept between
                // topInset and the parent's height minus the view's height.
                float x = getX() + deltaX;
                float y = getY() + deltaY;
                float maxX = parentWidth - getWidth();
                float maxY = parentHeight - getHeight();

                if (x < 0) {
                    x = 0;
                } else if ((x > maxX)) {
                    x = maxX;
                }
                if (y < topInset) {
                    y = topInset;
                } else if (y > maxY) {
                    y = maxY;
                }

                setX(x);
                setY(y);

                downX = curX;
                downY = curY;

                break;
            case MotionEvent.ACTION_UP:

                if (moved) {

                    // Snaps to the side where the finger was last recorded, compared with the
                    // parent's horizontal midpoint. originX is updated to match for later tap
                    // hit-testing.
                    if (downX <= (parentX + parentWidth / 2)) {
                        // 左边吸附
                        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", getX(), marginRect.left);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.setDuration(300).start();
                        originX = marginRect.left;
                    } else {
                        // 右边吸附 需要减去控件的宽度
                        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", getX(), parentWidth - getWidth() - marginRect.right);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.setDuration(300).start();
                        originX = parentWidth - getWidth() - marginRect.right;
                    }

                    // 剩余俩边高要减去margin 和控件本身的高
                    if (downY - parentY >= (parentHeight - marginRect.bottom - getHeight())) {
                        // 底部
                        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", getY(), parentHeight - marginRect.bottom - getHeight());
                        animator.setInterpolator(new LinearInterpolator());
                        animator.setDuration(300).start();
                    }


                } else {
                    // 说明本次是一次 点击事件
                    float v = event.getRawX() - parentX - originX;
                    if (Math.abs(curX - downX) < touchSlop && Math.abs(curY - downY) < touchSlop) {
                        if ((v >= bookCover.getLeft()
                                && v <= bookCover.getLeft()
                                + bookCover.getMeasuredWidth())) {
                            Log.e("PlayerFloatingMenuView","click=bookCover");

                        } else {
                            Log.e("PlayerFloatingMenuView","click=shelf");

                            performClick();
                        }
                    }
                }
                break;
            default:
                break;
        }

        return true;
    }

    public OnFloatingClickListener clickListener;

    public void setOnFloatingClickListener(OnFloatingClickListener onClickListener) {
        this.clickListener = onClickListener;

    }

    public void setBookCover(Bitmap bitmap) {
        bookCover.setImageBitmap(bitmap);
    }

    public void setBookCoverWithUrl(String url) {
        bookCover.setVisibility(VISIBLE);
        ImageLoaderUtils.with(getContext())
                .displayImage(url, bookCover);
    }

    /**
     * Does nothing if the state is unchanged, so repeated calls do not restart the rotation.
     * Pausing keeps the cover's angle for the next resume.
     */
    public void setPlayingStatus(boolean playing) {

        if(this.playing != playing)
        {
            if (!playing) {
                playIcon.setVisibility(VISIBLE);
                pauseRotation();
            } else {
                playIcon.setVisibility(GONE);
                startRotation();
            }
            this.playing = playing;

        }
    }

    /**
     * When the view does not fit system windows, the drag limit is the status bar height so the
     * view cannot slide under it. Otherwise the limit is a 16dp gap.
     */
    public void setFitWindows(boolean fitWindows) {
        if (!fitWindows){
            topInset = DeviceUtils.getStatusBarHeightByIdentifier();
        }
        else{
            topInset = DimensionPixelUtil.dip2px(getContext(), 16);
        }
    }

    public interface OnFloatingClickListener {

    }
}
