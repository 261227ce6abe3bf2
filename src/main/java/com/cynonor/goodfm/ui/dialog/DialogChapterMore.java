/*
 * Shows a chapter's name and formatted duration above a one-entry action list, and passes the
 * tapped entry to a DialogCommonSelectListener before closing. The gravity given to the
 * constructor, forced to CENTER on non-phones, drives the styling. applyGravityStyle picks the
 * background and close icon and sets useBottomSwipe, initData turns that flag into a swipe
 * direction, initListener wires the matching close view, and fitWindowToScreen positions and sizes
 * the window. initData creates the adapter and initView fills it, so initData must run before
 * initView.
 */
package com.cynonor.goodfm.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.player.PlayerMoreAdapter;
import com.cynonor.goodfm.base.BaseDialog;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.model.PlayerMoreBean;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.cynonor.goodfm.view.swipe.SwipeBackLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class DialogChapterMore extends BaseDialog {

    public PlayerMoreAdapter optionAdapter;

    public RecyclerView optionRecycler;
    public List<PlayerMoreBean> optionItems = new ArrayList<>();
    public DialogCommonSelectListener selectListener;

    public TextView chapterNameText, chapterDurationText;
    public int gravity;

    public Chapter chapter;

    public ImageView closeIconButton;
    public ImageView closeButton;

    public ConstraintLayout rootLayout;
    public boolean useBottomSwipe;

    public SwipeBackLayout swipeBackLayout;


    public DialogChapterMore(Context context, Chapter chapter, String chapterId, int gravity, DialogCommonSelectListener selectListener) {
        super(context, chapterId);
        this.selectListener = selectListener;
        this.gravity = gravity;
        this.chapter = chapter;
        // Replaces any requested gravity on non-phone devices, so TOP and BOTTOM styling is only
        // reachable on phones.
        if (!DeviceUtils.isPhone(context)) {
            this.gravity = Gravity.CENTER;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chapter_more);
    }

    @Override
    public void initView() {
        chapterNameText.setText(chapter.chapterName.trim());
        // The 1000l literal makes the multiplication use long arithmetic before formatting; for
        // example, a playTime of 95 becomes 95000.
        chapterDurationText.setText(TimeUtils.getFormatTimeUnitStr(chapter.playTime * 1000l));

        // optionItems starts empty from its field initializer, so this play entry is the only
        // option listed.
        optionItems.add(new PlayerMoreBean(R.drawable.ic_chapter_play, context.getResources().getString(R.string.str_book_details_chapter_play), false));

        optionAdapter.updateItems(optionItems, false);

    }

    @Override
    public void initData() {
        swipeBackLayout = (SwipeBackLayout) findViewById(R.id.sbl);
        rootLayout = (ConstraintLayout) findViewById(R.id.cl_dialog);
        closeButton = (ImageView) findViewById(R.id.close);
        closeIconButton = (ImageView) findViewById(R.id.ivClose);
        chapterNameText = (TextView) findViewById(R.id.tv_chapter_name);
        chapterDurationText = (TextView) findViewById(R.id.tv_chapter_duration);
        optionRecycler = (RecyclerView) findViewById(R.id.rc_option);

        // This must run before the swipe mode is chosen because it sets useBottomSwipe. CENTER and
        // any unlisted gravity leave it false, which gives FROM_BOTTOM.
        applyGravityStyle();

        if (useBottomSwipe) {
            swipeBackLayout.setDirectionMode(SwipeBackLayout.FROM_TOP);
        }else {
            swipeBackLayout.setDirectionMode(SwipeBackLayout.FROM_BOTTOM);
        }

        optionRecycler.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is created here but filled in initView, and taps go through
        // onOptionSelected.
        optionAdapter = new PlayerMoreAdapter((position, o) -> onOptionSelected(position, o));
        optionRecycler.setAdapter(optionAdapter);

    }

    public final void onOptionSelected(final int position, Object object) {
        // With no listener the tap is ignored and the dialog stays open; otherwise the listener is
        // notified before dismiss.
        if (selectListener != null) {
            selectListener.onItemSelected(position, object);
            dismiss();
        }
    }


    @Override
    public void initListener() {

        swipeBackLayout.setSwipeBackListener(new SwipeBackLayout.OnSwipeBackListener() {
            @Override
            public void onSwipeProgress(View v, float scrollPercent, float topPercent) {

            }

            @Override
            public void onSwipeFinished(View v, boolean isEnd) {
                if (isEnd) {
                    dismiss();
                }
            }
        });

        // Only BOTTOM and CENTER get a close handler, each on the view applyGravityStyle made
        // usable. With TOP neither close view gets a listener here, and swiping remains the way
        // out.
        if (gravity == Gravity.BOTTOM) {
            closeButton.setOnClickListener(v -> onCloseButtonClick(v));
        } else if (gravity == Gravity.CENTER) {
            closeIconButton.setOnClickListener(v -> onCloseIconClick(v));
        }
    }

    /**
     * Must run after rootLayout, closeButton and closeIconButton are bound. TOP also removes the
     * background dim, CENTER hides the bottom close button and shows the icon, and any other
     * gravity changes nothing.
     */
    public void applyGravityStyle() {
        switch (gravity) {
            case Gravity.TOP: {
                useBottomSwipe = false;
                rootLayout.setBackgroundResource(SkinUtils.Companion.getTargetRes2(R.drawable.shape_dialog_bottom_radius));
                getWindow().setDimAmount(0.f);
            }
            break;
            case Gravity.BOTTOM: {
                useBottomSwipe = true;
                rootLayout.setBackgroundResource(SkinUtils.Companion.getTargetRes2(R.drawable.shape_dialog_bg_level2_top));
            }
            break;
            case Gravity.CENTER: {
                closeButton.setVisibility(View.GONE);
                closeIconButton.setVisibility(View.VISIBLE);
                rootLayout.setBackgroundResource(SkinUtils.Companion.getTargetRes2(R.drawable.shape_dialog_radius));
            }
            break;

        }
    }

    @SensorsDataInstrumented
    private void onCloseButtonClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public final void onCloseIconClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void fitWindowToScreen() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
            // Decor padding is zeroed. CENTER uses half the display width, so 1080 gives 540;
            // every other gravity uses the full width.
            window.getDecorView().setPadding(0, 0, 0, 0);
            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();

            if (gravity == Gravity.CENTER) {
                lp.width = (int) (display.getWidth() / 2f);
            } else {
                lp.width = display.getWidth();
            }

            window.setAttributes(lp);
        }
    }
}
