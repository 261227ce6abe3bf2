/*
 * Shows a bottom sheet of recommended titles in a looping, centre-snapping carousel. The centred
 * card sets the title, introduction and label chips shown below it, and the tracking fields sent
 * with each report. setData fills the adapter and jumps into the repeated positions; the
 * item-changed callback then calls onItemSelected and, for more than one item, scrolls back toward
 * the middle when the user nears either end. The container is capped at 480dp wide, and leftSize,
 * half that width, feeds both the carousel layout and the label width budget. Clicking the card
 * logs and opens the player for the selected book; the close button and back key dismiss and
 * notify the listener.
 */
package com.cynonor.shorts.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseDialog;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.databinding.GsDialogBackRecommendBottomLayoutBinding;
import com.cynonor.goodfm.utils.CheckDoubleClick;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.shorts.adapter.GSBackRecomemdAdapter;
import com.cynonor.shorts.config.GSAppConst;
import com.cynonor.shorts.helper.GSBackRecommendHelper;
import com.cynonor.shorts.helper.GSPBRecommendHelper;
import com.cynonor.shorts.listener.GSPBRecommendListener;
import com.cynonor.shorts.model.GSPlayerBackItemInfo;
import com.cynonor.shorts.utils.TextStringUtils;
import com.cynonor.shorts.view.discretescrollview.DiscreteScrollView;
import com.cynonor.shorts.view.discretescrollview.transform.ScaleTransformer;
import com.sobot.chat.notchlib.utils.ScreenUtil;

import java.util.List;

public class GSPBRecommendBottomDialog extends BaseDialog {
    public GsDialogBackRecommendBottomLayoutBinding binding;
    public AppCompatActivity activity;
    /**
     * Set only by setData; carousel positions run past its size and are mapped back with a modulo.
     */
    public List<GSPlayerBackItemInfo> items;
    public String bookId;
    public long firstChapterId;
    /**
     * Index into items of the centred card, never a raw carousel position.
     */
    public int position;
    /**
     * Half the container width in pixels; used as the carousel's left size and, doubled, as the
     * width budget for labels.
     */
    public int leftSize = 0;
    public GSPBRecommendListener listener;
    public GSBackRecomemdAdapter adapter;
    /**
     * These tracking fields are copied from currentItem in onItemSelected and passed as-is to
     * logRecommendEvent.
     */
    public String bookName;
    public String actionType;
    public String moduleId;
    public String recommendSource;
    public String sessionId;
    public String experimentId;
    public String ext;
    public GSPlayerBackItemInfo currentItem;
    /**
     * Registered on the activity in initListener and removed in dismiss, so the activity stops
     * holding this dialog once it closes.
     */
    public LifecycleEventObserver lifecycleObserver;


    public GSPBRecommendBottomDialog(@NonNull Activity context) {
        super(context);
        // The context must be an AppCompatActivity or this cast throws; the lifecycle observer and
        // the player launch both rely on it.
        this.activity = (AppCompatActivity) context;
        binding = GsDialogBackRecommendBottomLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initView() {
        adapter = new GSBackRecomemdAdapter(activity, GSBackRecomemdAdapter.styleBottom);
        // Takes leftSize as it is at this call; updateDialogWidth pushes a recomputed value later.
        binding.discreteScrollView.setLayoutManagerLeftSize(leftSize);
        binding.discreteScrollView.setSlideOnFling(false);
        binding.discreteScrollView.setOffscreenItems(0);
        binding.discreteScrollView.setSlideOnFlingThreshold(1000);
        // Cards away from the centre shrink toward 75% of their size, so the selected card stands
        // out.
        ScaleTransformer scaleTransformer = new ScaleTransformer.Builder()
                .setMinScale(0.75f)
                .build();
        binding.discreteScrollView.setItemTransformer(scaleTransformer);
        binding.discreteScrollView.setAdapter(adapter);
        binding.discreteScrollView.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int i) {
                // Every selection is applied, and looping is skipped for a single item. The view
                // holder is handed to the helper when present.
                onItemSelected(i);
                if (!ListUtils.isEmpty(items) && items.size() > 1) {
                    // jump back into the middle copies of the looped list when nearing either end
                    if (items.size() > 5) {
                        // With 6 items, positions 6 to 11 are kept: position 12 jumps to 12 % 6 +
                        // 6 = 6, and position 5 jumps to 5 + 6 = 11, showing the same book.
                        if (i >= items.size() * 2) {
                            binding.discreteScrollView.scrollToPosition(i % items.size() + items.size());
                        }
                        if (i <= items.size() - 1) {
                            binding.discreteScrollView.scrollToPosition(i % items.size() + items.size());
                        }
                    } else {
                        // Small lists keep positions 2n to 3n-1 instead: with 3 items, 9 jumps to
                        // 6 and 5 jumps to 8.
                        if (i >= items.size() * 3) {
                            binding.discreteScrollView.scrollToPosition(i % items.size() + items.size() * 2);
                        }
                        if (i <= items.size() * 2 - 1) {
                            binding.discreteScrollView.scrollToPosition(i % items.size() + items.size() * 2);
                        }

                    }
                }
                if (viewHolder != null) {
                    View view = viewHolder.itemView;
                    GSBackRecommendHelper.INSTANCE.setCurrentView(view);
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

    @Override
    public void initData() {
        setOnKeyListener(keyListener);
        setCanceledOnTouchOutside(false);
        int width = DeviceUtils.getWidthReturnInt();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.containerBottom.getLayoutParams();
        // A 1080px screen at density 3 is under 480dp (1440px), so the container gets 1080px and
        // leftSize 540; a 2000px screen at density 2 is capped at 960px with leftSize 480.
        if (width > DimensionPixelUtil.dip2px(getContext(), 480)) {
            layoutParams.width = DimensionPixelUtil.dip2px(getContext(), 480);
            leftSize = DimensionPixelUtil.dip2px(getContext(), 240);
        } else {
            layoutParams.width = DeviceUtils.getWidthReturnInt();
            leftSize = DeviceUtils.getWidthReturnInt() / 2;
        }

        binding.containerBottom.setLayoutParams(layoutParams);
        // Read now but applied in a posted runnable, because llPlay has no screen position or
        // height until it has been laid out.
        boolean hasNavigationBar = hasNavigationBar();
        binding.llPlay.post(new Runnable() {
            @Override
            public void run() {
                adjustPlayButtonMargin(hasNavigationBar);
            }
        });
    }

    @Override
    public void dismiss() {
        // The helper's view is released before the window goes away, and the observer is removed
        // afterwards so a later pause or resume cannot reach this dialog.
        GSBackRecommendHelper.INSTANCE.releaseCurrentView();
        super.dismiss();
        if (lifecycleObserver != null && activity != null) {
            activity.getLifecycle().removeObserver(lifecycleObserver);
        }
    }

    @Override
    public void initListener() {
        binding.viewClick.setOnClickListener(this::onBookClick);
        binding.imgClose.setOnClickListener(this::onCloseClick);
        // On pause the helper's current view is paused; on resume the helper is given null instead
        // of a view.
        lifecycleObserver = (source, event) -> {
            if (event.equals(Lifecycle.Event.ON_PAUSE)) {
                GSBackRecommendHelper.INSTANCE.pauseCurrentView();
            } else if (event.equals(Lifecycle.Event.ON_RESUME)) {
                GSBackRecommendHelper.INSTANCE.setCurrentView(null);
            }
        };

        if (activity != null) {
            activity.getLifecycle().addObserver(lifecycleObserver);
        }
    }

    @Override
    public void fitWindowToScreen() {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    public boolean hasNavigationBar() {
        boolean hasMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // 如果既没有菜单键也没有返回键，则可能有导航栏
        return !hasMenuKey && !hasBackKey;
    }

    /**
     * Rounds to the nearest pixel: 12dp at density 2.75 gives 33 + 0.5, which truncates to 33.
     */
    public final int dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public final int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        // Looks up the platform's own dimension by name; when the system has no such resource the
        // id is 0 and the height counts as 0.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * With screen height 2400, button bottom 2300 and density 3, the gap is 2400 - 2300 - 36 = 64;
     * a 126px navigation bar exceeds it, so the bottom margin becomes 162px.
     */
    public final void adjustPlayButtonMargin(boolean hasNavigationBar) {
        int[] location = new int[2];

        binding.llPlay.getLocationOnScreen(location);
        int[] screenSize = ScreenUtil.getScreenSize(activity);
        int screenHeight = screenSize[1];
        int buttonBottom = location[1] + binding.llPlay.getHeight();

        int margin = dpToPx(12);
        int navigationBarHeight = getNavigationBarHeight(activity);

        if (hasNavigationBar && screenHeight - buttonBottom - margin < navigationBarHeight) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.llPlay.getLayoutParams();
            layoutParams.bottomMargin = dpToPx(54);
            binding.llPlay.setLayoutParams(layoutParams);

        }
    }

    public DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Back presses are consumed by returning true, so the dialog's default back handling
            // does not run for them; a fast repeat is swallowed without closing.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                if (!CheckDoubleClick.isFastDoubleClick()) {
                    closeDialog();
                    if (listener != null) {
                        listener.onClose();
                        // Reported only when a listener is set; source "2" marks the back key,
                        // while the close button sends "1".
                        reportRecommendEvent("3", "2");
                    }
                }
                return true;
            }
            return false;
        }
    };

    private void onBookClick(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        // Event "2" is logged here directly because reportRecommendEvent adds logRecommendEvent
        // only for event "1".
        GSPBRecommendHelper.getInstance().logRecommendEvent("player", "2", "pbrb", "recommendBook", "brb", "bottomRecommendBook", bookId, bookName, "" + position, actionType, moduleId, recommendSource, sessionId, experimentId, ext);
        // Logs its own click event here because reportRecommendEvent adds logRecommendEvent only for event
        // "1". The dialog stays open after the jump.
        reportRecommendEvent("2", null);
        // Cleared before launching the player for the selected bookId.
        GSAppConst.isNeedRefreshMine = false;
        JumpPageUtils.launchVideoPlayerActivity((BaseActivity) activity, bookId, "", false, "tctj");
    }

    private void onCloseClick(View view) {
        closeDialog();
        if (listener != null) {
            listener.onClose();
            reportRecommendEvent("3", "1");
        }
    }

    public void closeDialog() {
        dismiss();
    }

    /**
     * Event "1" comes from onItemSelected, "2" from a card click and "3" from closing; every event
     * is tracked, but only "1" is also logged.
     */
    public void reportRecommendEvent(String event, String source) {
        if (TextUtils.equals(event, "1")) {
            GSPBRecommendHelper.getInstance().logRecommendEvent("player", "1", "pbrb", "recommendBook", "brb", "bottomRecommendBook", bookId, bookName, "" + position, actionType, moduleId, recommendSource, sessionId, experimentId, ext);
        }
        // The tracked position is one-based: the first book, position 0, is reported as 1.
        GSPBRecommendHelper.getInstance().trackRecommendEvent(event, GSBackRecomemdAdapter.styleBottom, currentItem, position + 1, source);
    }


    /**
     * Repeats the width rule from initData, then reapplies the carousel settings so it picks up
     * the new leftSize.
     */
    public void updateDialogWidth(Configuration newConfig) {
        int width = DeviceUtils.getWidthReturnInt();

        ConstraintLayout.MarginLayoutParams layoutParams = (ConstraintLayout.MarginLayoutParams) binding.containerBottom.getLayoutParams();

        if (width > DimensionPixelUtil.dip2px(getContext(), 480)) {
            layoutParams.width = DimensionPixelUtil.dip2px(getContext(), 480);
            leftSize = DimensionPixelUtil.dip2px(getContext(), 240);
        } else {
            layoutParams.width = DeviceUtils.getWidthReturnInt();
            leftSize = DeviceUtils.getWidthReturnInt() / 2;
        }

        binding.containerBottom.setLayoutParams(layoutParams);

        binding.discreteScrollView.setLayoutManagerLeftSize(leftSize);
        binding.discreteScrollView.setSlideOnFling(false);
        binding.discreteScrollView.setOffscreenItems(0);
        binding.discreteScrollView.setSlideOnFlingThreshold(1000);
        ScaleTransformer scaleTransformer = new ScaleTransformer.Builder()
                .setMinScale(0.75f)
                .build();
        binding.discreteScrollView.setItemTransformer(scaleTransformer);
    }


    public void setData(List<GSPlayerBackItemInfo> books) {
        // Nothing happens until initView has created the adapter, and an empty list keeps the
        // previous items.
        if (ListUtils.isEmpty(books) || adapter == null) {
            return;
        }
        this.items = books;
        adapter.updateItems(items, true);
        // Seeds the book fields from the first item so they are set before any selection callback
        // arrives.
        firstChapterId = books.get(0).getFirstChapterId();
        bookId = books.get(0).getBookId();
        // Position items.size() maps to index 0 via the modulo. For 3 items the callback sees 3,
        // which is at most 5, and moves on to 6, still index 0.
        binding.discreteScrollView.scrollToPosition(items.size());
        adapter.setSelectedPosition(this.items.size());
    }

    public final void onItemSelected(int p) {
        if (adapter != null) {
            adapter.setSelectedPosition(p);
        }
        if (ListUtils.isEmpty(items)) {
            return;
        }
        // Folds a looped position back to a list index: with 4 items, position 9 selects index 1.
        int realP = p % items.size();
        if (realP >= items.size()) {
            return;
        }
        position = realP;
        currentItem = items.get(position);
        if (currentItem != null) {
            firstChapterId = currentItem.getFirstChapterId();
            bookId = currentItem.getBookId();
            bookName = currentItem.getBookName();
            actionType = currentItem.getActionType();
            moduleId = currentItem.getModuleId();
            recommendSource = currentItem.getRecommendSource();
            sessionId = currentItem.getSessionId();
            experimentId = currentItem.getExperimentId();
            ext = currentItem.getExt();
            // Empty names or introductions clear the text views, so a previous book's text does
            // not linger.
            if (TextUtils.isEmpty(currentItem.getBookName())) {
                binding.bookName.setText("");
            } else {
                TextViewUtils.setText(binding.bookName, currentItem.getBookName());
            }
            if (TextUtils.isEmpty(currentItem.getIntroduction())) {
                binding.bookIntro.setText("");
            } else {
                TextViewUtils.setText(binding.bookIntro, currentItem.getIntroduction());
            }

            bindLabels(currentItem.getLabels());

            // Each selection, including the one made right after setData, reports event "1" for
            // the newly centred book.
            reportRecommendEvent("1", null);
        }
    }

    public final void bindLabels(List<String> labels) {
        if (!ListUtils.isEmpty(labels)) {
            int totalWidth = 0;
            int labelNums = 0;
            // find the index of the last label that still fits into the available width
            for (int i = 0; i < labels.size(); i++) {
                String label = labels.get(i);
                totalWidth += TextStringUtils.getLabelsShowWidth(getContext(), label, 11) + DimensionPixelUtil.dip2px(Global.getApplication(), 16);
                // At density 3 with leftSize 540 the budget is 1080 - 138 = 942px; labels of 200,
                // 300 and 500px with 48px padding sum to 248, 596 and 1144, so labelNums ends at
                // 1.
                if (totalWidth <= (leftSize * 2 - DimensionPixelUtil.dip2px(Global.getApplication(), 46))) {
                    labelNums = i;
                } else {
                    // A first label that is already too wide yields -1, so no labels are drawn and
                    // the container width is left as it was.
                    if (i == 0) {
                        labelNums = -1;
                    }
                    break;
                }
            }
            // Re-adds the widths of the kept labels so the flow container is exactly as wide as
            // the chips it will hold, 596px in the example above.
            if (labelNums >= 0) {
                int baseWidth = 0;
                for (int x = 0; x <= labelNums; x++) {
                    if (x < labels.size()) {
                        String label = labels.get(x);
                        baseWidth += TextStringUtils.getLabelsShowWidth(getContext(), label, 11) + DimensionPixelUtil.dip2px(Global.getApplication(), 16);
                    }
                }
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.labelFlow.getLayoutParams();
                layoutParams.width = baseWidth;
                binding.labelFlow.setLayoutParams(layoutParams);
            }
            int finalLabelNums = labelNums;
            // Chips are added after the new width has been applied, in a posted runnable.
            binding.labelFlow.post(new Runnable() {
                @Override
                public void run() {
                    addLabelViews(labels, finalLabelNums);
                }
            });
            binding.labelFlow.setVisibility(View.VISIBLE);
        } else {
            binding.labelFlow.removeAllViews();
            binding.labelFlow.setVisibility(View.GONE);
        }
    }

    public final void addLabelViews(List labels, int labelNums) {
        // Clears earlier chips first, so repeated selections do not pile up labels.
        binding.labelFlow.removeAllViews();
        // A labelNums of -1 or one past the list draws nothing; otherwise chips 0 through
        // labelNums are added in order.
        if (!ListUtils.isEmpty(labels) && labelNums < labels.size() && labelNums != -1) {
            for (int i = 0; i <= labelNums; i++) {
                TextView textView = new TextView(getContext());
                TextViewUtils.setPopRegularStyle(textView, (String) labels.get(i));
                TextViewUtils.setTextSizeDp(textView, 11.0f);
                textView.setIncludeFontPadding(false);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_100_FEF8C9));
                textView.setPadding(DimensionPixelUtil.dip2px(Global.getApplication(), 4),
                        DimensionPixelUtil.dip2px(Global.getApplication(), 1),
                        DimensionPixelUtil.dip2px(Global.getApplication(), 4),
                        DimensionPixelUtil.dip2px(Global.getApplication(), 1));
                textView.setBackgroundResource(R.drawable.gs_shape_recommend_bottom_label_bg);
                binding.labelFlow.addView(textView);
            }
        }
    }


    public void setListener(GSPBRecommendListener listener) {
        this.listener = listener;
    }

}
