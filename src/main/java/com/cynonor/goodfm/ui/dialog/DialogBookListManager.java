/*
 * Shows a swipe-dismissable list of option items supplied by the caller, reports the tapped item's
 * position and object to a DialogCommonSelectListener, and then closes. onCreate sets the layout,
 * initData binds the swipe container and list and gives the list a vertical layout manager,
 * initView builds the adapter and loads the items, and initListener dismisses when a swipe
 * completes. fitWindowToScreen casts context to BaseActivity to size the window, so the dialog
 * needs a BaseActivity context.
 */
package com.cynonor.goodfm.ui.dialog;

import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.player.PlayerMoreAdapter;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseDialog;
import com.cynonor.goodfm.model.PlayerMoreBean;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.view.swipe.SwipeBackLayout;

import java.util.List;

public class DialogBookListManager extends BaseDialog {
    public PlayerMoreAdapter optionAdapter;

    public RecyclerView recyclerView;
    public List<PlayerMoreBean> optionItems;
    public DialogCommonSelectListener selectListener;

    public SwipeBackLayout swipeBackLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_booklist_manager);
    }

    protected DialogBookListManager() {
        super(null);
    }

    /**
     * The item list is held by reference and only handed to the adapter in initView, so it must
     * hold its entries by the time the views are built.
     */
    public DialogBookListManager(BaseActivity context, String module, List<PlayerMoreBean> optionItems, DialogCommonSelectListener selectListener) {
        super(context, module);
        this.optionItems = optionItems;
        this.selectListener = selectListener;
    }

    @Override
    public void initView() {
        // Taps on items route through onOptionSelected. This needs recyclerView, which initData
        // binds, to be set first.
        optionAdapter = new PlayerMoreAdapter((position, o) -> onOptionSelected(position, o));
        recyclerView.setAdapter(optionAdapter);
        optionAdapter.updateItems(optionItems, true);
    }

    @Override
    public void initData() {
        swipeBackLayout = (SwipeBackLayout)findViewById(R.id.sbl);
        recyclerView = (RecyclerView) findViewById(R.id.rc_option);
        // Swipe direction is fixed to FROM_TOP for this dialog; a swipe that finishes with isEnd
        // true dismisses it.
        swipeBackLayout.setDirectionMode(SwipeBackLayout.FROM_TOP);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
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
    }

    @Override
    public void fitWindowToScreen() {
        Window window = getWindow();
        if (window != null) {
            // A 4dp unit gives 12dp of side padding and 24dp of bottom padding. If dip2px returns
            // 8 px for 4dp, the sides get 24 px and the bottom gets 48 px.
            int padding = DimensionPixelUtil.dip2px(context, 4);
            window.getDecorView().setPadding(padding * 3, 0, padding * 3, padding * 6);

            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = display.getWidth();

            // On a non-phone with a positive screenWidth, screenWidth becomes the pixel width
            // and the dialog is centred. Otherwise it spans the full display width at the bottom.
            if (!((BaseActivity) context).isPhone && ((BaseActivity) context).screenWidth > 0) {
                lp.width = ((BaseActivity) context).screenWidth;
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.dialog_normal);
            } else {
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.dialogWindowAnim);
            }

            window.setAttributes(lp);
        }
    }

    public final void onOptionSelected(final int position, Object object) {
        // With no listener the tap is ignored and the dialog stays open. Otherwise the listener
        // runs first and the dialog is dismissed after it returns.
        if (selectListener != null) {
            selectListener.onItemSelected(position, object);
            dismiss();
        }
    }
}
