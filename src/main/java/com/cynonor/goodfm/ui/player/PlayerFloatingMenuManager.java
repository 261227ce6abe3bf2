/*
 * Keeps one floating player menu view that is shared across activities, attaching it into each
 * activity's content container and detaching it when that activity leaves. addDecorView creates
 * the view on demand, positions it, and records the activity's tag name so each tag gets it at
 * most once. removeDecorView saves the view's on-screen rectangle and the activity's fit-windows
 * flag before detaching, so the next attach can shift the view by the status bar height. A cover
 * bitmap and playing status set before the first attach are cached and applied when the view is
 * created. onDestroy clears this state and drops the singleton.
 */
package com.cynonor.goodfm.ui.player;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.view.player.PlayerFloatingMenuView;

import java.util.HashMap;
import java.util.Map;

public class PlayerFloatingMenuManager {
    private static volatile PlayerFloatingMenuManager mInstance;
    private boolean floatingButtonEnable;
    /**
     * Only the presence of a tag name is checked; the stored value is always true.
     */
    private final Map<String, Boolean> activityFloatingVisibleMap = new HashMap<>();
    private PlayerFloatingMenuView playerFloatingMenuView;
    private Bitmap bitmap;

    private boolean currentPlayingStatus;
    /**
     * anchorRect and rootViewRect are screen-coordinate rectangles of the view and the content
     * container; marinRect holds the pixel margins.
     */
    private Rect anchorRect, rootViewRect, marinRect;
    /**
     * lastFitWindow is the flag of the activity the view was last removed from; nowFitWindows is
     * the flag of the activity being attached.
     */
    private boolean lastFitWindow = true, nowFitWindows;
    /**
     * Stays true until the first initPlayerFloatingMenuView call; it gates caching in the setters
     * and the initial placement.
     */
    private boolean isFirstCreate = true;

    public void setFloatingButtonEnable(boolean enable) {
        floatingButtonEnable = enable;
    }

    public boolean isFloatingButtonEnable() {
        return floatingButtonEnable;
    }

    /**
     * Double-checked locking; the volatile field makes the constructed instance visible to other
     * threads.
     */
    public static PlayerFloatingMenuManager getInstance() {
        if (mInstance == null) {
            synchronized (PlayerFloatingMenuManager.class) {
                if (mInstance == null) {
                    mInstance = new PlayerFloatingMenuManager();
                }
            }
        }
        return mInstance;
    }

    {
        // Runs before any margin is written, so marinRect is never null.
        marinRect = new Rect();
    }

    /**
     * playerFloatingMenuView must already exist, since its rectangle is read here.
     */
    private void getRect(BaseActivity baseActivity) {
        // 获取根布局视图
        ViewGroup rootView = (ViewGroup) baseActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        rootViewRect = new Rect();
        rootView.getGlobalVisibleRect(rootViewRect);

        anchorRect = new Rect();
        playerFloatingMenuView.getGlobalVisibleRect(anchorRect);
    }

    private FrameLayout.LayoutParams initPlayerFloatingMenuView(BaseActivity activity) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nowFitWindows = activity.getFitWindows();
        if (playerFloatingMenuView == null) {
            // Built with the application context so the single view can move between activities.
            playerFloatingMenuView = new PlayerFloatingMenuView(activity.getApplicationContext());
            marinRect.left = DimensionPixelUtil.dip2px(activity, 24);
            marinRect.right = DimensionPixelUtil.dip2px(activity, 24);
            marinRect.bottom = DimensionPixelUtil.dip2px(activity, 40);
            playerFloatingMenuView.setMarginRect(marinRect);
            // The cover and status cached by the setters before creation are applied only here.
            if (isFirstCreate) {
                getRect(activity);
                playerFloatingMenuView.setPlayingStatus(currentPlayingStatus);
                if (bitmap != null && !bitmap.isRecycled()) {
                    playerFloatingMenuView.setBookCover(bitmap);
                }
            }
        }
        // Runs on every attach, even when the view already exists, so each activity can get its
        // own vertical position.
        setFitWindows(activity.getFitWindows());
        isFirstCreate = false;
        return layoutParams;
    }

    private void setFitWindows(boolean fitWindows) {
        if (playerFloatingMenuView == null) return;
        playerFloatingMenuView.setFitWindows(fitWindows);
        if (isFirstCreate) {
            // For example, a 2400 px screen with a 120 px bottom margin puts Y at 2400 - 360 =
            // 2040.
            playerFloatingMenuView.setY(DeviceUtils.getHeightReturnInt() - marinRect.bottom * 3);
            playerFloatingMenuView.setX(anchorRect.left + marinRect.left);
        } else {
            // Y changes only when the fit-windows flag differs between the previous and the new
            // activity. For example, with anchor top 1500, root top 80 and status bar 80, non-fit
            // gives 1500 and fit gives 1340.
            if (nowFitWindows != lastFitWindow) {
                if (!nowFitWindows) {
                    playerFloatingMenuView.setY(anchorRect.top - rootViewRect.top + DeviceUtils.getStatusBarHeightByIdentifier());
                } else {
                    playerFloatingMenuView.setY(anchorRect.top - rootViewRect.top - DeviceUtils.getStatusBarHeightByIdentifier());
                }
            }
        }
    }


    private Animator getInAnim() {
        // Fades alpha from 0 to 1; each call makes a new animator, so each transition type gets
        // its own instance.
        return ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofFloat("alpha", 0f, 1f));
    }

    public void addDecorView(BaseActivity activity) {
        if (!floatingButtonEnable) return;
        if (activityFloatingVisibleMap.containsKey(activity.getTagName())) return;
        if (activity.isDestroyed()) return;
        FrameLayout.LayoutParams layoutParams = initPlayerFloatingMenuView(activity);
        ViewGroup rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // 创建布局过渡对象
        LayoutTransition transition = new LayoutTransition();
        // 设置布局过渡的持续时间为500毫秒
        transition.setDuration(LayoutTransition.APPEARING, 500);
        // All five transition types use the same 500 ms duration and the same fade-in animator.
        transition.setDuration(LayoutTransition.DISAPPEARING, 500);
        transition.setDuration(LayoutTransition.CHANGE_APPEARING, 500);
        transition.setDuration(LayoutTransition.CHANGE_DISAPPEARING, 500);
        transition.setDuration(LayoutTransition.CHANGING, 500);
        transition.setAnimator(LayoutTransition.APPEARING, getInAnim());
        transition.setAnimator(LayoutTransition.DISAPPEARING, getInAnim());
        transition.setAnimator(LayoutTransition.CHANGE_APPEARING, getInAnim());
        transition.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, getInAnim());
        transition.setAnimator(LayoutTransition.CHANGING, getInAnim());
        // 将布局过渡对象设置给ViewGroup容器
        rootView.setLayoutTransition(transition);
        // If the view still has a parent, for example because a posted removal has not run yet,
        // addView throws. The map entry is then not recorded, so a later add can retry.
        try {
            rootView.addView(playerFloatingMenuView, layoutParams);
            playerFloatingMenuView.applySkin();
            activityFloatingVisibleMap.put(activity.getTagName(), true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void removeDecorView(BaseActivity activity) {
        if (!floatingButtonEnable) return;
        if (!activityFloatingVisibleMap.containsKey(activity.getTagName())) return;
        // For a destroyed activity, the map entry is dropped and the shared view is detached
        // from its root without animation.
        if (activity.isDestroyed()) {
            // Removal happens without animation.
            activityFloatingVisibleMap.remove(activity.getTagName());
            ViewGroup destroyedRoot = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            if (playerFloatingMenuView != null && destroyedRoot != null && playerFloatingMenuView.getParent() == destroyedRoot) {
                destroyedRoot.setLayoutTransition(null);
                destroyedRoot.removeView(playerFloatingMenuView);
            }
            return;
        }
        try {
            // Saved before detaching so the next attach can compare it with the new activity's
            // flag.
            lastFitWindow = activity.getFitWindows();
            ViewGroup rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            rootView.setLayoutTransition(null);
            // Captured while the view is still attached, so the next attach can reuse this
            // position.
            getRect(activity);
            if (playerFloatingMenuView != null) {
                // Removal is posted to the view's queue, while the map entry is dropped at once.
                playerFloatingMenuView.post(() -> rootView.removeView(playerFloatingMenuView));
            }
            activityFloatingVisibleMap.remove(activity.getTagName());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setProgress(int progress, int max) {
        if (playerFloatingMenuView != null) {
            playerFloatingMenuView.setProgress(progress, max);
        }
    }

    public void setBookCove(Bitmap bitmap) {
        // After the first creation the bitmap is only forwarded, not cached.
        if (isFirstCreate) {
            this.bitmap = bitmap;
        }
        // Null or recycled bitmaps are ignored.
        if (playerFloatingMenuView == null || bitmap == null || bitmap.isRecycled()) return;
        playerFloatingMenuView.setBookCover(bitmap);
    }

    public void setPlayingStatus(boolean playing) {
        if (isFirstCreate) {
            this.currentPlayingStatus = playing;
        }
        if (playerFloatingMenuView != null) {
            playerFloatingMenuView.setPlayingStatus(playing);
        }
    }

    public void setOnFloatingClickListener(PlayerFloatingMenuView.OnFloatingClickListener onFloatingClickListener) {
        // A listener set before the view exists is not kept.
        if (playerFloatingMenuView != null) {
            playerFloatingMenuView.setOnFloatingClickListener(onFloatingClickListener);
        }
    }


    public void onDestroy() {
        // Also disables the button, so add and remove do nothing until it is re-enabled.
        activityFloatingVisibleMap.clear();
        floatingButtonEnable = false;
        if (bitmap != null && !bitmap.isRecycled()) {
            // Only the bitmap cached before the first creation is recycled.
            bitmap.recycle();
        }
        if (playerFloatingMenuView != null) {
            playerFloatingMenuView.cancelRotateAnimation();
        }
        playerFloatingMenuView = null;
        // Clears the singleton, so the next getInstance builds a fresh manager.
        mInstance = null;
    }
}
