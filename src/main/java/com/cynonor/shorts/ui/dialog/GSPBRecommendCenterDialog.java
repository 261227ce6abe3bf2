/*
 * Shows a centered carousel of recommended books in a dialog that cannot be cancelled, and reports
 * when a book is viewed, played or closed. bindItems gives the list to the adapter and starts at
 * position items.size(). Each item change runs selectItem, which copies the chosen book's fields
 * into this dialog's public fields, and then snaps the position back into a middle copy of the
 * looped list. The play button and both close paths read those fields when they log and launch. A
 * lifecycle observer is added in initListener and removed in dismiss; it pauses or clears the
 * helper's current view as the host activity pauses and resumes.
 */
package com.cynonor.shorts.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseDialog;
import com.cynonor.goodfm.databinding.GsDialogBackRecommendCenterLayoutBinding;
import com.cynonor.goodfm.utils.CheckDoubleClick;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.shorts.adapter.GSBackRecomemdAdapter;
import com.cynonor.shorts.config.GSAppConst;
import com.cynonor.shorts.helper.GSBackRecommendHelper;
import com.cynonor.shorts.helper.GSPBRecommendHelper;
import com.cynonor.shorts.listener.GSPBRecommendListener;
import com.cynonor.shorts.model.GSPlayerBackItemInfo;
import com.cynonor.shorts.view.discretescrollview.DiscreteScrollView;
import com.cynonor.shorts.view.discretescrollview.transform.ScaleTransformer;

import java.util.List;

public class GSPBRecommendCenterDialog extends BaseDialog {

    /**
     * Host activity. The constructor casts the given Activity to AppCompatActivity, so any other
     * kind fails there. The play button casts it again, to BaseActivity.
     */
    public AppCompatActivity activity;

    /**
     * Fields of the selected book. selectItem overwrites all of them, but bindItems sets only
     * firstChapterId and bookId, so the others keep their earlier values until an item change runs
     * selectItem.
     */
    public long firstChapterId;
    public String bookId;
    public String bookName;
    public String ext;
    public String actionType;
    public String moduleId;
    public String experimentId;
    public String recommendSource;
    public String sessionId;
    /**
     * Zero-based index of the selected book within items; reports send position+1.
     */
    public int position;
    /**
     * Stays null when the list has a single item, because selectItem only runs for lists of two or
     * more.
     */
    public GSPlayerBackItemInfo currentItem;

    public GsDialogBackRecommendCenterLayoutBinding binding;
    public GSBackRecomemdAdapter adapter;
    public LifecycleEventObserver lifecycleObserver;

    /**
     * The list as passed to bindItems, not the looped adapter range. Adapter positions beyond its
     * size map back to it with a modulo.
     */
    public List<GSPlayerBackItemInfo> items;

    public void setListener(GSPBRecommendListener listener) {
        this.listener = listener;
    }

    /**
     * Called by both the close button and the back key. The close report is sent only when a
     * listener is set.
     */
    public GSPBRecommendListener listener;

    public GSPBRecommendCenterDialog(@NonNull Activity context) {
        super(context);
        this.activity = (AppCompatActivity) context;
        binding = GsDialogBackRecommendCenterLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        // Back is handled by keyListener instead of the default cancel, and outside touches are
        // ignored, so the dialog closes only through that listener or the close button.
        setOnKeyListener(keyListener);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initView() {
        adapter = new GSBackRecomemdAdapter(activity, GSBackRecomemdAdapter.styleCenter);
        // Left size is half of DeviceUtils' screen width, e.g. 540 for a width of 1080.
        // onConfigChanged recomputes it.
        binding.discreteScrollView.setLayoutManagerLeftSize(DeviceUtils.getWidthReturnInt() / 2);

        binding.discreteScrollView.setSlideOnFling(false);
        binding.discreteScrollView.setOffscreenItems(0);
        binding.discreteScrollView.setSlideOnFlingThreshold(1000);

        // Items away from the center shrink to no less than 88% of full size.
        binding.discreteScrollView.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.88f)
                .build()
        );
        binding.discreteScrollView.setAdapter(adapter);
        binding.discreteScrollView.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {
                // A single item needs no looping or selection; only the current view is handed to
                // the helper below.
                if (!ListUtils.isEmpty(items) && items.size() > 1) {
                    selectItem(adapterPosition);

                    // Keep the position inside the middle copy of the looped list
                    if (items.size()>5){
                        // Lists of more than five keep positions in [size, 2*size-1]. With six
                        // items, position 12 becomes 12%6+6=6 and position 5 becomes 5%6+6=11, so
                        // the same book stays shown.
                        if (adapterPosition >= items.size() * 2) {
                            binding.discreteScrollView.scrollToPosition(adapterPosition % items.size() + items.size());
                        }

                        if (adapterPosition <= items.size() - 1) {
                            binding.discreteScrollView.scrollToPosition(adapterPosition % items.size() + items.size());
                        }
                    }else {
                        // Lists of five or fewer use [2*size, 3*size-1] instead. With three items,
                        // position 9 becomes 9%3+6=6, and the start position 3 set by bindItems
                        // becomes 3%3+6=6.
                        if (adapterPosition >= items.size() * 3) {
                            binding.discreteScrollView.scrollToPosition(adapterPosition % items.size() + items.size() * 2);
                        }

                        if (adapterPosition <= items.size() * 2 - 1) {
                            binding.discreteScrollView.scrollToPosition(adapterPosition % items.size() + items.size() * 2);
                        }
                    }


                }
                if (currentItemHolder != null) {
                    GSBackRecommendHelper.INSTANCE.setCurrentView(currentItemHolder.itemView);
                }
            }
        });

        binding.discreteScrollView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * Marks the adapter position as selected and maps it to the real index with a modulo; e.g.
     * position 8 of a three-item list gives index 2. It copies that book's fields, then sends an
     * exposure report of type 1.
     */
    private void selectItem(int adapterPosition) {
        if (adapter !=null ) {
            adapter.setSelectedPosition(adapterPosition);
            int realPos = adapterPosition % items.size();
            if (realPos < items.size()){
                position = realPos;
                currentItem = items.get(realPos);
                if (currentItem!=null){
                    firstChapterId = currentItem.getFirstChapterId();
                    bookId = currentItem.getBookId();
                    bookName = currentItem.getBookName();
                    actionType = currentItem.getActionType();
                    moduleId = currentItem.getModuleId();
                    recommendSource = currentItem.getRecommendSource();
                    sessionId = currentItem.getSessionId();
                    experimentId = currentItem.getExperimentId();
                    ext = currentItem.getExt();
                }

                // Runs even when the item is null; the report then carries the previous book's
                // fields and a null currentItem.
                reportAction("1",null);
            }

        }
    }

    @Override
    public void initListener() {
        binding.llPlay.setOnClickListener(view -> {
            // Fast repeated taps are dropped, so one tap logs and launches once.
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }

            // Logs the click as action 2, using the fields last set by selectItem or bindItems.
            GSPBRecommendHelper.getInstance().
                    logRecommendEvent("player",
                            "2",
                            "pbrb",
                            "recommendBook",
                            "crb",
                            "centerRecommendBook",
                            bookId,bookName,
                            position+"",
                            actionType,
                            moduleId,
                            recommendSource,
                            sessionId,
                            experimentId,
                            ext);
            // Type 2 skips the extra log inside reportAction and only sends the tracking event.
            reportAction("2",null);
            GSAppConst.isNeedRefreshMine = false;
            // The dialog stays open; only the player is launched, with bookId and the literal
            // tctj.
            JumpPageUtils.launchVideoPlayerActivity((BaseActivity) activity, bookId, "", false, "tctj");
        });

        binding.imgClose.setOnClickListener(view -> {
            // Dismisses first, then notifies the listener. Sub type 1 marks a close by the button.
            dismissDialog();
            if (listener != null) {
                listener.onClose();
                reportAction("3","1");
            }
        });

        lifecycleObserver = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                // On pause the helper pauses the current item view. On resume the helper's view is
                // set to null, and only the next item change sets one again.
                if (event.equals(Lifecycle.Event.ON_PAUSE)) {
                    GSBackRecommendHelper.INSTANCE.pauseCurrentView();
                }

                if (event.equals(Lifecycle.Event.ON_RESUME)) {
                    GSBackRecommendHelper.INSTANCE.setCurrentView(null);
                }
            }
        };

        if (activity != null) {
            activity.getLifecycle().addObserver(lifecycleObserver);
        }
    }

    @Override
    public void dismiss(){
        // Releases the helper's current view before dismissing. Removing the observer afterwards
        // stops the activity from calling into this dialog once it is gone.
        GSBackRecommendHelper.INSTANCE.releaseCurrentView();
        super.dismiss();
        if (lifecycleObserver != null) {
            if (activity != null) {
                activity.getLifecycle().removeObserver(lifecycleObserver);
            }
        }
    }

    @Override
    public void fitWindowToScreen() {
        Window window = this.getWindow();
        if (window != null) {
            // Centered, full width, and only as tall as its content.
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }

    public void dismissDialog() {
        this.dismiss();
    }

    public DialogInterface.OnKeyListener keyListener = (dialog, keyCode, event) -> {
        // Every back key event is consumed, so default handling never runs. Only events with
        // repeat count 0 that pass the fast-click check close the dialog, reporting sub type 2.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (!CheckDoubleClick.isFastDoubleClick()) {
                dismissDialog();
                if (listener != null) {
                    listener.onClose();
                    reportAction("3", "2");
                }
            }
            return true;
        }
        return false;
    };


    /**
     * Type 1 (selection) also logs the recommend event as action 1. Every type then sends a
     * tracking event with the 1-based position, so index 0 is sent as 1. Types used: 1 selection,
     * 2 play, 3 close, with sub type 1 for the button and 2 for back.
     */
    public void reportAction(String type,String subType){
        if (TextUtils.equals(type, "1")) {
            GSPBRecommendHelper.getInstance().
                    logRecommendEvent("player",
                            "1",
                            "pbrb",
                            "recommendBook",
                            "crb",
                            "centerRecommendBook",
                            bookId,
                            bookName,
                            position + "",
                            actionType,
                            moduleId,
                            recommendSource,
                            sessionId,
                            experimentId,
                            ext);
        }

        GSPBRecommendHelper.getInstance()
                .trackRecommendEvent(type,
                        GSBackRecomemdAdapter.styleCenter,
                        currentItem,
                        position+1,
                        subType);
    }

    /**
     * Reapplies the scroll view settings from initView with the current screen width and rebuilds
     * the item transformer.
     */
    public void onConfigChanged(Configuration newConfig) {
        binding.discreteScrollView.setLayoutManagerLeftSize(DeviceUtils.getWidthReturnInt() / 2);
        binding.discreteScrollView.setSlideOnFling(false);
        binding.discreteScrollView.setOffscreenItems(0);
        binding.discreteScrollView.setSlideOnFlingThreshold(1000);

        binding.discreteScrollView.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.88f)
                .build()
        );
    }

    /**
     * Ignores empty lists, and also any call made before initView has created the adapter.
     */
    public void bindItems(List<GSPlayerBackItemInfo> items) {
        if (ListUtils.isEmpty(items) || adapter == null) {
            return;
        }
        this.items = items;
        adapter.updateItems(items, true);
        firstChapterId = items.get(0).getFirstChapterId();
        bookId = items.get(0).getBookId();
        // Starts at index items.size(), the first book of the second copy. For lists of five or
        // fewer, the item-change handler moves it on to the third copy when it reports that
        // position.
        binding.discreteScrollView.scrollToPosition(this.items.size());
        adapter.setSelectedPosition(this.items.size());

    }
}
