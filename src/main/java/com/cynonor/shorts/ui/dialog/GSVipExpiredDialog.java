/*
 * Shows the VIP-expired prompt and logs an exposure with the book id and chapter on each show. The
 * close icon, the cancel text and the back key follow one rule. With a close listener they only
 * call it and leave dismissal to it; without one they open the video player for bookId and
 * dismiss.
 */
package com.cynonor.shorts.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseDialog;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.shorts.listener.GSVipDialogCloseListener;

/**
 * VIP过期弹窗
 */
public class GSVipExpiredDialog extends BaseDialog {
    public TextView cancelText;
    public ImageView closeImage;
    public TextView continueVipText;
    /**
     * The constructor's context, cast to BaseActivity when the player is launched, so it must be
     * one.
     */
    public Context context2;
    public String bookId;
    /**
     * Used only by the exposure log in show.
     */
    public Chapter chapter;
    /**
     * May be null; every close path then falls back to launching the player itself.
     */
    public GSVipDialogCloseListener closeListener;


    public GSVipExpiredDialog(Context context, String bookId, Chapter chapter, GSVipDialogCloseListener closeListener) {
        super(context);
        this.context2 = context;
        this.bookId = bookId;
        this.chapter = chapter;
        this.closeListener = closeListener;
        setContentView(R.layout.gs_dialog_vip_expired);
    }

    @Override
    public void initData() {
        // Views are looked up here and used by initListener, which needs them set first.
        continueVipText = findViewById(R.id.tv_continue_vip);
        cancelText = findViewById(R.id.tv_cancel);
        closeImage = findViewById(R.id.img_close);
    }

    @Override
    public void initView() {

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void initListener() {
        continueVipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (closeListener != null) {
                    closeListener.close();
                } else {
                    JumpPageUtils.launchVideoPlayerActivity((BaseActivity) context2, bookId, "", true, "");
                    dismiss();
                }
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (closeListener != null) {
                    closeListener.close();
                } else {
                    JumpPageUtils.launchVideoPlayerActivity((BaseActivity) context2, bookId, "", true, "");
                    dismiss();
                }
            }
        });


    }

    @Override
    public void onBackPressed() {
        if (closeListener != null) {
            closeListener.close();
        } else {
            JumpPageUtils.launchVideoPlayerActivity((BaseActivity) context2, bookId, "", true, "");
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        // Logs after super.show(), so an exposure is recorded on every show call, not once per
        // dialog.
        NRTrackLog.vipExpiredExposure(bookId, chapter);
    }
}
