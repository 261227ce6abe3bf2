/*
 * Shows a promotional pendant image on the store or shelf page and slides it in or out
 * horizontally. bindData stores the model and page type, loads the image (as a GIF when the URL
 * ends in "gif") and logs an exposure with status "1". A later tap logs status "2", sets the
 * global entry label and passes the model's action fields to the shared jump helper. Taps before
 * bindData or after release only record the tracking click.
 */
package com.cynonor.goodfm.view.common;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.model.DialogActivityModel;
import com.cynonor.goodfm.utils.CheckDoubleClick;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class PendantView extends AppCompatImageView {
    /**
     * Null until a successful bindData and again after release; while it is null, clicks and
     * reportEvent do nothing beyond tracking.
     */
    public DialogActivityModel.Info info;
    public String pageType;

    public PendantView(@NonNull Context context) {
        super(context);
        setupClickListener();
    }

    public PendantView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupClickListener();
    }

    public PendantView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupClickListener();
    }


    private void setupClickListener() {
        // Every exit path calls trackViewOnClick, so the analytics click is recorded even when a
        // repeated tap or a missing model stops the jump.
        setOnClickListener(v -> {
            if (CheckDoubleClick.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            if (info == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            reportEvent("2");

            // Only "sc" and "sj" set the entry label; any other page type leaves AppConst.textM as
            // it was.
            if (TextUtils.equals("sc", pageType)) {
                AppConst.textM = "storePendant";
            } else if (TextUtils.equals("sj", pageType)) {
                AppConst.textM = "shelfPendant";
            }

            // The context is cast to BaseActivity, so this view must live inside a BaseActivity or
            // the tap throws ClassCastException. When tracks is null, null is passed as the match
            // value.
            JumpPageUtils.shelfOperationJump((BaseActivity) getContext(),
                    info.getAction(), info.getActionType(), info.getBookType(),
                    info.getLinkedActivityId(), null, info.getTracks() == null ? null : info.getTracks().getMatch());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void reportEvent(String status) {
        if (info == null) {
            return;
        }
        String linkedActivityId = info.getLinkedActivityId();
        // The id defaults to the linked activity id; the concatenation turns a null id into the
        // text "null".
        String bookId = linkedActivityId + "";
        String locBid;

        locBid = "";
        // For BOOK and READER actions the action string is the book id, so both bookId and locBid
        // take it; other types keep locBid empty.
        if (TextUtils.equals(info.getActionType(), "BOOK") || TextUtils.equals(info.getActionType(), "READER")) {
            bookId = info.getAction();
            locBid = bookId;
        }
        String tab = TextUtils.equals("sc", pageType) ? "Store" : "Shelf";
        NRLog.getInstance().logItemClick(pageType, status, pageType, tab, "0", "pendant", "pendant", "0", bookId, info.getName(), "0", info.getActionType(), TimeUtils.getFormatDate(), info.getLayerId(), locBid, "");

    }

    public void bindData(DialogActivityModel.Info info, String pageType) {
        if (info == null) {
            return;
        }

        // Returning before the fields are assigned keeps any earlier binding, so a model without
        // an image does not clear the previous pendant.
        if (TextUtils.isEmpty(info.getImg())) {
            return;
        }

        this.pageType = pageType;
        this.info = info;

        if (info.getImg().endsWith("gif")) {
            ImageLoaderUtils.with(getContext()).loadGif(info.getImg(), this);
        } else {
            ImageLoaderUtils.with(getContext()).loadImage(info.getImg(), this);
        }

        reportEvent("1");
    }

    public void release() {
        info = null;
        setImageResource(0);
    }

    public void startShowAnim() {
        // Slides in from one measured width to the right back to rest over 400 ms; before the
        // first layout the width is 0 and nothing moves.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", getMeasuredWidth(), 0);
        animator.setDuration(400);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
    }

    public void startHideAnim() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", 0,  getMeasuredWidth());
        animator.setDuration(400);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
    }

    public void expand() {
        startShowAnim();
    }

    public void resetPosition() {
        startShowAnim();
    }

    public void collapse() {
        startHideAnim();
    }

    public void startToRight() {
        startHideAnim();
    }
}
