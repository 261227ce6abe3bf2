/*
 * Shows a bottom-sheet list of chapter actions and reports the tapped entry to a
 * DialogCommonSelectListener before dismissing. initData finds the swipe layout and list, and
 * initListener makes a completed swipe dismiss the dialog. initView builds the entries: a detail
 * entry every time, a remove entry when the chapter is in the library, and a delete-download entry
 * when isDownload is "0". initData must run before initView, which attaches the adapter to the
 * list that initData finds.
 */
package com.cynonor.goodfm.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.model.PlayerMoreBean;
import com.cynonor.goodfm.view.swipe.SwipeBackLayout;

import java.util.ArrayList;
import java.util.List;

public class DialogShelfDownLoad extends BaseDialog {
    public List<PlayerMoreBean> menuItems;
    public Chapter chapter;
    public RecyclerView optionList;

    public PlayerMoreAdapter adapter;

    public SwipeBackLayout swipeBackLayout;
    public DialogCommonSelectListener selectListener;

    /**
     * Passes a null context to the base dialog and leaves chapter, listener and menuItems null.
     */
    protected DialogShelfDownLoad() {
        super(null);
    }

    /**
     * menuItems starts empty; initView fills it from the chapter's state.
     */
    public DialogShelfDownLoad(BaseActivity context, String module, Chapter chapter, DialogCommonSelectListener selectListener) {
        super(context, module);
        this.chapter = chapter;
        this.selectListener = selectListener;
        this.menuItems = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shelf_down);
    }

    @Override
    public void fitWindowToScreen() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialogWindowAnim);
            window.getDecorView().setPadding(0, 0, 0, 0);
            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = display.getWidth();
            window.setAttributes(attributes);
        }
    }

    @Override
    public void initData() {
        swipeBackLayout = findViewById(R.id.sbl);
        optionList = findViewById(R.id.rc_option);
        swipeBackLayout.setDirectionMode(SwipeBackLayout.FROM_TOP);
        // The list needs its layout manager here, before initView sets the adapter.
        optionList.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void initListener() {
        swipeBackLayout.setSwipeBackListener(new SwipeBackLayout.OnSwipeBackListener() {
            @Override
            public void onSwipePositionChanged(View view, float leftOrRightScrollDistance, float upAndDownScrollDistance) {

            }

            @Override
            public void onSwipeFinished(View view, boolean hide) {
                if (hide) {
                    dismiss();
                }
            }
        });
    }

    /**
     * Dismisses only when a listener is present; with no listener, a tap leaves the dialog open.
     */
    private void onOptionSelected(int position, Object item) {
        if (selectListener != null) {
            selectListener.onItemSelected(position, item);
            dismiss();
        }
    }

    @Override
    public void initView() {
        // 列表
        adapter = new PlayerMoreAdapter(this::onOptionSelected);
        optionList.setAdapter(adapter);
        // 列表组
        menuItems.add(new PlayerMoreBean(R.drawable.ic_player_details, context.getResources().getString(R.string.str_book_detail)));
        // 已入书架
        if (chapter.isAddLibrary) {
            menuItems.add(new PlayerMoreBean(R.drawable.ic_shelf_remove, context.getResources().getString(R.string.str_delete_episodes),
                    R.color.color_100_FA361A));
        }
        // 已下载
        if (TextUtils.equals(chapter.isDownload, "0")) {
            menuItems.add(new PlayerMoreBean(R.drawable.ic_shelf_delete, context.getResources().getString(R.string.str_delete_download),
                    R.color.color_100_FA361A));
        }
        // Items go to the adapter only after every conditional entry is appended, in the order
        // detail, remove, delete download.
        adapter.updateItems(menuItems, true);

    }
}
