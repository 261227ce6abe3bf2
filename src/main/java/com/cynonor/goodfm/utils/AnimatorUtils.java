/*
 * Static helpers that build view animations, mixing property animators with the older view
 * Animation classes. ObjectAnimator changes the view's real translation, scale and rotation, while
 * Animation only changes how the view is drawn. The class holds no state, and each call creates a
 * fresh animator or Animation. The filter-menu, alpha and trans helpers post their work to the
 * view's message queue, and setTransAnimator posts it with a delay, so those animations and their
 * listeners start after the call returns. Both rotateView methods return an animator without
 * starting it, and the two methods that use setAnimation attach the Animation without calling
 * startAnimation.
 */
package com.cynonor.goodfm.utils;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimatorUtils {


    /***
     * 上下移动
     * @param duration 间隔时常
     * @param start 起始位置
     * @param destination 目的地
     */
    public static void translationYView(View view, int duration, int start, int destination) {
        // Values are pixel offsets from the view's layout position, and the accelerate curve
        // starts slow and ends fast. For example, start 0 and destination 200 over 300 ms slides
        // the view down 200px.
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view, "translationY",
                start, destination);
        translationAnimator.setDuration(duration);
        translationAnimator.setInterpolator(new AccelerateInterpolator());
        translationAnimator.start();
    }



    /***
     * 上下移动
     */
    public static void translationYView(View view, int duration, int start, int destination, Animator.AnimatorListener animatorListener) {
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view, "translationY",
                start, destination);
        translationAnimator.setDuration(duration);
        translationAnimator.setInterpolator(new AccelerateInterpolator());
        // Same motion as the four-argument overload; the listener is added before start, so it
        // also receives onAnimationStart.
        translationAnimator.addListener(animatorListener);
        translationAnimator.start();
    }



    /***
     * 旋转动画
     */
    public static ObjectAnimator rotateView(View view, int duration) {
        // A full turn from 0 to 360 degrees, repeated forever at constant speed. RESTART jumps
        // back to 0, which looks seamless because 360 and 0 are the same angle. It runs until the
        // caller cancels it.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotation", 0, 360);
        rotation.setDuration(duration);
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setRepeatMode(ValueAnimator.RESTART);
        rotation.setInterpolator(new LinearInterpolator());
        return rotation;
    }


    public static ObjectAnimator rotateView(View view, int duration, float initAng) {
        // A single pass from 0 to initAng degrees with no repeat. It always begins at 0, whatever
        // the view's current rotation.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotation", 0, initAng);
        rotation.setDuration(duration);
        rotation.setInterpolator(new LinearInterpolator());
        return rotation;
    }


    /**
     * 左右震动动画-Animation
     */

    public static void setShakeAnimator(View view, float range, long duration, int direction) {
        // Rotates about the view's center from 0 to range degrees. direction is passed as the
        // repeat count, so 2 plays the swing three times, and with the default RESTART mode each
        // repeat snaps back to 0.
        Animation translateAnimation = new RotateAnimation(0, range, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator interpolator = new LinearInterpolator();
        translateAnimation.setInterpolator(interpolator);
        translateAnimation.setDuration(duration);
        translateAnimation.setRepeatCount(direction);
        view.setAnimation(translateAnimation);
    }

    /**
     * 缩放震动Animation
     * @param scaleStart X轴目标缩放
     * @param scaleEnd Y轴目标缩放
     * @param duration 震动持续时间
     * @param direction 重复次数
     */

    public static void setScaleAnimator(View view, long duration, int direction, float scaleStart, float scaleEnd) {
        // Scales around the center from 1 to scaleStart horizontally and from 1 to scaleEnd
        // vertically. REVERSE plays every other run backwards, so direction 1 grows once and
        // shrinks back, and fillAfter keeps the final frame drawn.
        Animation transAnimation = new ScaleAnimation(1, scaleStart, 1, scaleEnd, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator interpolator = new LinearInterpolator();
        transAnimation.setInterpolator(interpolator);
        transAnimation.setDuration(duration);
        transAnimation.setRepeatCount(direction);
        transAnimation.setRepeatMode(Animation.REVERSE);
        transAnimation.setFillAfter(true);
        view.setAnimation(transAnimation);
    }


    /**
     * @desc 左右上下震动
     */
    public static void setShakeAnimator(View shakeView, float scaleHorizontal, float scaleVertical,
                                        float initAng, long duration) {
        // Keyframe fractions are shares of the whole duration: scale is 1, then scaleHorizontal at
        // 25%, 1 at 50%, scaleVertical at 75% and 1 at the end. X and Y get the same values, so
        // the view scales evenly.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1.0f),
                Keyframe.ofFloat(0.25f, scaleHorizontal),
                Keyframe.ofFloat(0.5f, 1.0f),
                Keyframe.ofFloat(0.75f, scaleVertical),
                Keyframe.ofFloat(1.0f, 1.0f)
        );
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1.0f),
                Keyframe.ofFloat(0.25f, scaleHorizontal),
                Keyframe.ofFloat(0.5f, 1.0f),
                Keyframe.ofFloat(0.75f, scaleVertical),
                Keyframe.ofFloat(1.0f, 1.0f)
        );
        // Rotation alternates between -initAng and initAng every tenth of the duration and returns
        // to 0 at the end. For example, initAng 10 with duration 1000 tilts 10 degrees left or
        // right every 100 ms.
        PropertyValuesHolder scaleRotation = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.1f, -initAng),
                Keyframe.ofFloat(0.2f, initAng),
                Keyframe.ofFloat(0.3f, -initAng),
                Keyframe.ofFloat(0.4f, initAng),
                Keyframe.ofFloat(0.5f, -initAng),
                Keyframe.ofFloat(0.6f, initAng),
                Keyframe.ofFloat(0.7f, -initAng),
                Keyframe.ofFloat(0.8f, initAng),
                Keyframe.ofFloat(0.9f, -initAng),
                Keyframe.ofFloat(1.0f, 0f)
        );
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(shakeView, scaleX, scaleY, scaleRotation);
        animator.setDuration(duration);
        // A fixed 600 ms wait comes before the shake begins, on top of duration.
        animator.setStartDelay(600);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }


    /**
     * 上下浮动
     */
    public static void setTransAnimator(View view, long delayTime) {
        // Moves the drawn view up 15px and back, 600 ms each way, forever. These are absolute
        // pixels, not relative to the view size.
        Animation transAnimation = new TranslateAnimation(0, 0, 0
                ,-15f);
        transAnimation.setDuration(600);
        transAnimation.setRepeatCount(Animation.INFINITE);
        transAnimation.setRepeatMode(Animation.REVERSE);
        // Starts only after delayTime ms, then runs until the animation is cleared from the view.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.startAnimation(transAnimation);
            }
        }, delayTime);
    }



    /**
     * @desc 显示分类菜单
     */
    public static void showFilterMenu(View view, Animation.AnimationListener animationListener) {
        view.post(new Runnable() {
            @Override
            public void run() {

                // Y goes from -1 to 0 of the view's own height, so the menu slides down from one
                // height above into its place. Posting defers the start to the view's message
                // queue.
                Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0.0f);
                animation.setDuration(300);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setInterpolator(new AccelerateInterpolator());
                animation.setRepeatCount(0);
                animation.setFillAfter(true);
                animation.setAnimationListener(animationListener);
                view.startAnimation(animation);
            }
        });
    }


    /**
     * @desc 隐藏分类菜单
     */
    public static void hideFilterMenu(View view, Animation.AnimationListener animationListener) {
        view.post(new Runnable() {
            @Override
            public void run() {

                // Y goes from 0 to -1 of the view's height, sliding it up out of place. fillAfter
                // keeps it drawn there, but its real position and touch area stay where they were.
                Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1.0f);
                animation.setDuration(300);
                animation.setRepeatCount(0);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setInterpolator(new AccelerateInterpolator());
                animation.setFillAfter(true);
                animation.setAnimationListener(animationListener);
                view.startAnimation(animation);
            }
        });
    }


    /**
     * @desc 移动动画
     */
    public static void alphaAnimation(View view, Animation.AnimationListener animationListener) {
        view.post(new Runnable() {
            @Override
            public void run() {

                // The Animation is a translation: Y goes from one view height below to 0 over 1000
                // ms. The anticipate curve first pulls the view further down before it rises.
                Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
                animation.setDuration(1000);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setInterpolator(new AnticipateInterpolator());
                animation.setFillAfter(true);
                animation.setAnimationListener(animationListener);
                view.startAnimation(animation);
            }
        });
    }



    /**
     * @desc 移动动画
     */
    public static void transAnimation(View view, Animation.AnimationListener animationListener) {
        view.post(new Runnable() {
            @Override
            public void run() {

                // Y swings between +12% and -12% of the view height over 2000 ms and keeps
                // repeating until the animation is cleared.
                Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0.12f, Animation.RELATIVE_TO_SELF, -0.12f);
                animation.setDuration(2000);
                animation.setFillAfter(true);
                animation.setRepeatCount(Animation.INFINITE);
                animation.setRepeatMode(Animation.INFINITE);
                view.startAnimation(animation);
            }
        });
    }



}
