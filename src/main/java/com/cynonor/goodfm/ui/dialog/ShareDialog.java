/*
 * Shows the share options as a bottom sheet that covers the screen width. initData finds the
 * buttons, shows a book card when module is "h5hd" and bookId is set, and starts the sheet
 * expanded. initListener builds one share text from the constructor fields. Each button then
 * shares, calls sendShareCallback, logs the channel with trackShareType and dismisses. Dragging
 * the sheet down to any partial state closes it.
 */
package com.cynonor.goodfm.ui.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.gridlayout.widget.GridLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseDialog;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.ClipboardUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.utils.share.ShareUtils;
import com.cynonor.goodfm.view.toast.ToastAlone;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * app 分享弹窗
 */

public class ShareDialog extends BaseDialog {

    public Disposable shareSubscription;
    public LinearLayout rootLayout;
    public LinearLayout facebookButton;
    public LinearLayout whatsappButton;
    public LinearLayout instagramButton;
    public LinearLayout copyButton;
    // 不同社交平台的包名
    public final String facebookPackage="com.facebook.katana";
    public final String twitterPackage="com.twitter.android";
    public final String whatsappPackage="com.whatsapp";
    public final String instagramPackage="com.instagram.android";
    public String bookId;
    public String coverUrl;
    public String shareUrl;
    public String bookName;
    public BaseActivity activity;
    public String bookIntro;

    public ShareDialog(BaseActivity activity, String bookId, String bookName, String coverUrl, String shareUrl, String module) {
        super(activity, module);
        this.activity = activity;
        this.bookId = bookId;
        this.coverUrl = coverUrl;
        this.shareUrl = shareUrl;
        this.bookName = bookName;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike RateUsDialog, the layout is set in onCreate, so the view lookups in initData
        // depend on onCreate having run.
        setContentView(R.layout.share_layout);
    }

    @Override
    public void initData() {
        rootLayout=findViewById(R.id.llRoot);
        facebookButton = findViewById(R.id.Facebook);
        whatsappButton = findViewById(R.id.whatsapp);
        instagramButton = findViewById(R.id.instagram);
        copyButton = findViewById(R.id.copy);

        TextViewUtils.setPopBoldStyle(findViewById(R.id.title));
        // In module "h5hd" the image-share button is removed; the book card appears only when a
        // bookId exists.
        if (TextUtils.equals(module,"h5hd")){
            instagramButton.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bookId)) {
                showBookInfo();
            }
        }

        setupBottomSheet();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss() and only when a subscription is set and not yet disposed.
        if (shareSubscription != null && !shareSubscription.isDisposed()) {
            shareSubscription.dispose();
        }
    }

    @Override
    public void initListener() {
        String shareContent = shareUrl;
        // With a bookId, the share text is the formatted str_share_tip with bookName, then a
        // newline, then shareUrl; without one it is shareUrl alone.
        if (!TextUtils.isEmpty(bookId)) {
            String bookPlayUrl = String.format(StringUtil.getStrWithResId(activity, R.string.str_share_tip), bookName);
            shareContent = bookPlayUrl+ "\n" + shareUrl;
        }

        // A final copy, because the anonymous listeners below capture it.
        final String finalShareContent = shareContent;

        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 调起Facebook应用并分享内容
                ShareUtils.shareContent(context, finalShareContent, facebookPackage);

                sendShareCallback();
                trackShareType("FACEBOOK");
                dismiss();
            }
        });

        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 调起WhatsApp应用并分享内容
                ShareUtils.shareContent(context, finalShareContent, whatsappPackage);

                sendShareCallback();

                trackShareType("WHATSAPP");
                dismiss();
            }
        });

        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 调起Instagram应用并分享内容
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_ins_share);
                ShareUtils.shareBitmap(context, bitmap, instagramPackage, null);

                sendShareCallback();

                trackShareType("INSTAGRAM");
                dismiss();
            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 复制内容到剪切板
                ClipboardUtils.copyText(context, shareUrl);

                sendShareCallback();

                trackShareType("COPYLINK");

                dismiss();
                // The toast is shown after dismiss; it comes from ToastAlone, not from the dialog
                // window.
                ToastAlone.showSuccess(R.string.str_link_copied);
            }
        });

    }

    private void setupBottomSheet() {
        // rootLayout must sit inside a CoordinatorLayout with bottom sheet behavior, or
        // BottomSheetBehavior.from fails.
        final BottomSheetBehavior<LinearLayout> bottomSheetBehavior = BottomSheetBehavior.from(rootLayout);
        // 设置默认展开
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // Casts context to Activity, so the dialog must be built on an Activity. The
                    // check avoids dismissing when the activity is destroyed or the dialog is
                    // already closed.
                    if (!CheckUtils.activityIsDestroy((Activity) context) && isShowing()) {
                        dismiss();
                    }
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    // 用户部分展开时自动关闭
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    @Override
    public void fitWindowToScreen() {
        Window window = getWindow();
        // 设置对话框的宽度为屏幕宽度，并置于窗口的底部
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full display width at the bottom edge, so the sheet spans the screen.
        lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(lp);
    }

    public final void finishActivity() {
        if (activity != null && !activity.isFinishing()) {
            activity.hideDialogSafely();
        }
    }

    /**
     * 分享内容 切换到 书籍信息
     */
    public final void showBookInfo() {
        // 切换到 书籍信息视图
        findViewById(R.id.clBookInfo).setVisibility(View.VISIBLE);
        ImageView ivCover = findViewById(R.id.ivCover);
        TextView tvBookName = findViewById(R.id.tvBookName);
        TextView tvBookIntro = findViewById(R.id.tvIntro);

        // 获取 GridLayout 实例
        GridLayout gridLayout = findViewById(R.id.gridLayout);
        // 获取 GridLayout 的 LayoutParams
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) gridLayout.getLayoutParams();
        // 设置 topMargin 为 24dp
        lp.topMargin = DimensionPixelUtil.dip2px(activity, 24);
        // 设置 bottomMargin 为 42dp
        lp.bottomMargin = DimensionPixelUtil.dip2px(activity, 42);

        TextViewUtils.setPopSemiBoldStyle(tvBookName);
        TextViewUtils.setPopRegularStyle(tvBookIntro);

        tvBookName.setText(bookName);
        tvBookIntro.setText(bookIntro);
        // Loads the cover asynchronously into ivCover through ImageLoaderUtils.
        ImageLoaderUtils.with(activity).displayImage(coverUrl, ivCover);

    }

    /**
     * 统计不同渠道的占比
     *
     * @param shareType 分享渠道
     */
    public final void trackShareType(String shareType) {
        Map<String, Object> data = new HashMap<>();
        // "bid" is null when no book was given.
        data.put("page", module);
        data.put("bid", bookId);
        data.put("type", shareType);
        data.put("shareUrl", shareUrl);
        // Logs under the "sjfx" event with the page, book, channel and URL fields.
        NRLog.getInstance().logEvent2("sjfx", data);
    }

    public final void sendShareCallback() {
        // 上报分享回调
        RequestApiLib.getInstance().getServerStatus(new BaseObserver<Object>() {
            @Override
            public void onNetSuccess(Object o) {
                if (!TextUtils.isEmpty(bookId)) {
                    // Posts BusEvent 10080 only for book shares, after the server call succeeds.
                    RxBus.getDefault().post(new BusEvent(10080));
                }
            }

            @Override
            public void onNetError(int code, String msg) {

            }
        });
    }
}
