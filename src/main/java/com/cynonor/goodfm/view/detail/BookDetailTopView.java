/*
 * Builds the collapsing header of a book detail page: cover, title, author, rating, age grade,
 * views, introduction, promotion countdown or cover badge, library and play buttons, and the tab
 * strip for the pages below. A caller fills it with bindBookDetail, which goes on to
 * bindPromotion, bindMemberPrice and setAddedToLibrary. The caller then sets library state with
 * setInLibrary, and wires tabs with setupWithViewPager followed by setupTabs. Most user actions
 * leave through one DetailTopViewListener given to setListener, which is also what installs most
 * click handlers. App bar scrolling feeds onOffsetChanged, which keeps a three-value State,
 * restyles the toolbar only when that state changes and fades the toolbar background in between.
 */
package com.cynonor.goodfm.view.detail;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.TooltipCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.bookDetails.BookDetailAdapter;
import com.cynonor.goodfm.databinding.ItemDetailTopViewBinding;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.manager.MemberManager;
import com.cynonor.goodfm.model.BookDetailInfo;
import com.cynonor.goodfm.model.PromotionInfo;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.ImageLoaderUtils;
import com.cynonor.goodfm.utils.PaletteHelper;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.view.ExpandableTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Extends AppBarLayout and inflates its content into itself, so the same object is the app bar
 * whose offsets it listens to; both constructors run init.
 */
public class BookDetailTopView extends AppBarLayout {

    /**
     * Generated binding for the inflated layout, created once in init and used by every method to
     * reach its views.
     */
    private ItemDetailTopViewBinding binding;
    /**
     * True when the book is in the library, as last passed to setAddedToLibrary; dispatchAction
     * reads it to decide whether to write the open mode.
     */
    private boolean addedToLibrary;
    /**
     * Last value given to setLibrarySelected; it only chooses the library button styling.
     */
    private boolean librarySelected;

    /**
     * The book held inside bookDetailInfo; both stay null until bindBookDetail runs, and
     * dispatchAction checks book for that case.
     */
    private Book book;
    private BookDetailInfo bookDetailInfo;

    /**
     * 状态栏高度
     */
    private int statusBarHeight;
    /**
     * 工具栏折叠状态标志
     */
    private State state = State.IDLE;
    /**
     * 整个AppbarLayout折叠值
     */
    private int collapseOffset;

    /**
     * The app bar whose offsets drive onOffsetChanged and which receives extra listeners from
     * setListener; see init for how it is obtained.
     */
    private AppBarLayout appBarLayout;
    private Context context;

    /**
     * Receiver of taps, tab changes and collapse changes; it may stay null, and every use checks
     * for that.
     */
    private DetailTopViewListener listener;

    public BookDetailTopView(@NonNull Context context) {
        super(context);
        init(context);
    }


    public BookDetailTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Order matters: the binding must exist and statusBarHeight must be read before
     * adjustTopInsets and initOffsetListener run, because both add the status bar height to sizes.
     */
    private void init(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_detail_top_view, this, true);
        setOrientation(LinearLayout.VERTICAL);

        // getRootView climbs to the topmost parent; while the constructor runs this view has no
        // parent yet, so the result is this view itself.
        appBarLayout = (AppBarLayout) getRootView();
        // 去掉AppBarLayout的阴影
        setStateListAnimator(null);
        // The context must be an Activity, since it is cast here; the height is reused by the
        // inset and collapse calculations that follow.
        statusBarHeight = ImmersionBar.getStatusBarHeight((Activity) getContext());

        // With dp4 as one 4dp unit, the minimum width below is 23 × 4 = 92dp, converted to pixels.
        final int dp4 = DimensionPixelUtil.dip2px(getContext(), 4);
        binding.tvPlay.setSolidColor(SkinUtils.Companion.getTargetColor2(R.color.color_detail_play_bg));
        binding.tvPlay.setMinWidth(dp4 * 23);

        adjustTopInsets();

        initOffsetListener();

        initNoop();

        initListeners();
    }

    /**
     * Wires the back button, tab styling and introduction expand events; the share, play, library
     * and read buttons are wired in setListener.
     */
    private void initListeners() {
        binding.back.setOnClickListener(this::onBackClicked);

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@Nullable TabLayout.Tab tab) {
                // Tabs without a custom view are skipped, because all styling targets the
                // tabBottom and tabName views that setupTabs inflates.
                if (tab != null && tab.getCustomView() != null) {
                    tab.getCustomView().findViewById(R.id.tabBottom).setVisibility(VISIBLE);
                    // When SkinUtils gives 0, the base color resource is used instead, so
                    // ContextCompat never receives an id of 0.
                    int color_select_id = SkinUtils.getTargetResId(R.color.player_tab_color_select);
                    if (color_select_id == 0) {
                        color_select_id = R.color.player_tab_color_select;
                    }
                    ((TextView) (tab.getCustomView().findViewById(R.id.tabName))).setTextColor(ContextCompat.getColor(getContext(), color_select_id));
                    TextViewUtils.setPopSemiBoldStyle(((TextView) (tab.getCustomView().findViewById(R.id.tabName))));
                    // The list play row belongs to the first tab only; setupTabs applies the same
                    // rule for the initial tab.
                    if (tab.getPosition() == 0) {
                        binding.listPlayLayout.setVisibility(VISIBLE);
                    } else {
                        binding.listPlayLayout.setVisibility(GONE);
                    }

                    if (listener != null) {
                        listener.onTabPositionSelected(tab.getPosition());
                    }
                }
                // Tracking runs for every selection, including tabs skipped above.
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(@Nullable TabLayout.Tab tab) {
                // Mirrors onTabSelected: the indicator turns INVISIBLE, keeping its space, and the
                // name gets the default color and medium style.
                if (tab == null || tab.getCustomView() == null) return;
                tab.getCustomView().findViewById(R.id.tabBottom).setVisibility(INVISIBLE);
                int color_def_id = SkinUtils.getTargetResId(R.color.player_tab_color_def);
                if (color_def_id == 0) {
                    color_def_id = R.color.player_tab_color_def;
                }
                ((TextView) (tab.getCustomView().findViewById(R.id.tabName))).setTextColor(ContextCompat.getColor(getContext(), color_def_id));
                TextViewUtils.setPopMediumStyle(((TextView) (tab.getCustomView().findViewById(R.id.tabName))));
            }

            @Override
            public void onTabReselected(@Nullable TabLayout.Tab tab) {

            }

        });

        // Opening and closing the introduction are posted on RxBus as two distinct event codes for
        // any subscriber, with no reference to this view needed.
        binding.introduction.setExpandListener(new ExpandableTextView.OnExpandListener() {
            @Override
            public void onExpand(@NonNull ExpandableTextView view) {
                RxBus.getDefault().post(new BusEvent(10026));
            }

            @Override
            public void onCollapse(@NonNull ExpandableTextView view) {
                RxBus.getDefault().post(new BusEvent(10025));
            }
        });
    }

    /**
     * Pushes content below the status bar. Each call adds statusBarHeight to the current top
     * margin again; init calls it once. The toolbar gets the status bar as top padding and a
     * height of 48dp plus that padding, e.g. 144 + 72 = 216px at density 3 with a 72px bar.
     */
    public final void adjustTopInsets() {
        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) binding.contentLayout.getLayoutParams();
        layoutParams.setMargins(0, layoutParams.topMargin + statusBarHeight, 0, 0);
        binding.contentLayout.setLayoutParams(layoutParams);
        // 避免状态栏侵入导航栏 适配

        // 背景图+状态栏  适配
        binding.toolbar.setPadding(0, statusBarHeight, 0, 0);
        // 重新设置高度 适配
        binding.toolbar.getLayoutParams().height = DimensionPixelUtil.dip2px(getContext(), 48) + statusBarHeight;

        // On phones the cover becomes a square scaled to screen width: on a 1080px-wide screen,
        // 1080 × 230 / 375 = 662 after integer division. Multiplying first keeps the fraction
        // until the final division.
        if (context != null && DeviceUtils.isPhone(context)) {
            ConstraintLayout.LayoutParams coverParams = (ConstraintLayout.LayoutParams) binding.bookImage.getLayoutParams();

            coverParams.height = coverParams.width = (DeviceUtils.getWidthReturnInt() * 230) / 375;
        }
    }

    /**
     * Loads the cover as a bitmap with default_cover as placeholder; when it arrives, both cover
     * views get it and PaletteHelper paints a gradient from it into viewBg.
     */
    private void setPageTopBackground(String cover) {
        ImageLoaderUtils.with(getContext())
                .loadWithTarget(cover, R.drawable.default_cover, new CustomTarget<Bitmap>() {

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        binding.bookImage.setImageBitmap(resource);
                        binding.titleImg.setImageBitmap(resource);
                        PaletteHelper.setLinearGradientBitmap(resource, binding.viewBg);
                    }
                });


    }

    /**
     * The collapse threshold is dp_52 plus the status bar, e.g. 156 + 72 = 228px at density 3.
     * onAppBarOffsetChanged passes it to onOffsetChanged as the scroll range, so the header counts
     * as collapsed after that many pixels, not after the app bar's full range.
     */
    public final void initOffsetListener() {
        collapseOffset = getResources().getDimensionPixelOffset(R.dimen.dp_52) + statusBarHeight;
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onAppBarOffsetChanged);
    }

    public final void initNoop() {

    }

    /**
     * Picks padding by comparing status with the localized play and resume strings: play gets 20dp
     * left and 16dp right, resume 12dp on both sides, and any other text keeps the previous
     * padding. The text is set in every case.
     */
    public void setHasRead(String status) {
        final int dp4 = DimensionPixelUtil.dip2px(getContext(), 4);
        if (TextUtils.equals(status, StringUtil.getStrWithResId(R.string.str_book_details_play))) {
            binding.tvPlay.setPadding(dp4 * 5, 0, dp4 * 4, 0);
        } else if (TextUtils.equals(status, StringUtil.getStrWithResId(R.string.str_detail_resume))) {
            binding.tvPlay.setPadding(dp4 * 3, 0, dp4 * 3, 0);
        }
        TextViewUtils.setTextWithPopSemiBold(binding.tvPlay, status);
    }


    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }


    /**
     * Must run after the TabLayout has tabs, e.g. after setupWithViewPager, because missing tabs
     * are skipped. Custom views are inflated only once, so later calls restyle the existing ones.
     * tabPos only decides which tab is drawn as selected; it does not select that tab in the
     * TabLayout.
     */
    public void setupTabs(BookDetailAdapter adapter, int tabPos) {
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tabAt = binding.tabLayout.getTabAt(i);
            if (tabAt == null) continue;
            if (tabAt.getCustomView() == null) {
                tabAt.setCustomView(R.layout.tab_pop_item);
            }

            TextView tabName = tabAt.getCustomView().findViewById(R.id.tabName);
            tabName.setText(adapter.getPageTitle(i));
            tabAt.getCustomView().findViewById(R.id.tabBottom).setBackgroundResource(R.drawable.shape_player_tab_indicator);
            if (i == tabPos) {
                //选中
                TextViewUtils.setPopSemiBoldStyle(tabName);
                tabAt.getCustomView().findViewById(R.id.tabBottom).setVisibility(VISIBLE);
                int color_select_id = SkinUtils.getTargetResId(R.color.player_tab_color_select);
                if (color_select_id == 0) {
                    color_select_id = R.color.player_tab_color_select;
                }
                tabName.setTextColor(ContextCompat.getColor(getContext(), color_select_id));
            } else {
                //未选中
                TextViewUtils.setPopMediumStyle(tabName);
                int color_def_id = SkinUtils.getTargetResId(R.color.player_tab_color_def);
                if (color_def_id == 0) {
                    color_def_id = R.color.player_tab_color_def;
                }
                tabAt.getCustomView().findViewById(R.id.tabBottom).setVisibility(INVISIBLE);
                tabName.setTextColor(ContextCompat.getColor(getContext(), color_def_id));
            }
            // Clearing the tooltip stops the tab from showing its title on long press.
            TooltipCompat.setTooltipText(tabAt.view, null);
        }

        // Same rule as onTabSelected: the list play row shows only for the first tab.
        if (tabPos != 0) {
            binding.listPlayLayout.setVisibility(GONE);
        } else {
            binding.listPlayLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Links the tabs to the pager and sets the strip background from the skin; call this before
     * setupTabs so the tabs exist.
     */
    public void setupWithViewPager(ViewPager adapter) {
        binding.tabLayout.setupWithViewPager(adapter);
        binding.tabLayout.setBackgroundResource(SkinUtils.Companion.getTargetRes2(R.color.color_bg_level1));
    }

    /**
     * Only restyles the library controls; which of them are visible is decided by
     * setAddedToLibrary. Both branches use skin-mapped resources from SkinUtils.
     */
    public void setLibrarySelected(boolean isAdded) {
        librarySelected = isAdded;
        if (librarySelected) {
            SkinUtils.Companion.setTextColor2(binding.tvLibrary, R.color.color_detail_library_text_sel);
            binding.llLibraryBtn.setBackgroundResource(SkinUtils.Companion.getTargetRes2(R.drawable.shape_book_detail_library_btn_select_bg));
            binding.ivLibraryIcon.setImageResource(SkinUtils.Companion.getTargetRes2(R.drawable.ic_player_added));
            SkinUtils.Companion.setTextColor2(binding.tvLibraryText, R.color.color_detail_library_text_select);
            binding.ivLibraryTopIcon.setImageResource(SkinUtils.Companion.getTargetRes2(R.drawable.ic_player_add_big_select));
        } else {
            SkinUtils.Companion.setTextColor2(binding.tvLibrary, R.color.color_detail_library_text_nor);
            binding.llLibraryBtn.setBackgroundResource(SkinUtils.Companion.getTargetRes2(R.drawable.shape_book_detail_library_btn_default_bg));
            binding.ivLibraryIcon.setImageResource(SkinUtils.Companion.getTargetRes2(R.drawable.ic_player_add));
            SkinUtils.Companion.setTextColor2(binding.tvLibraryText, R.color.color_detail_library_text);
            binding.ivLibraryTopIcon.setImageResource(SkinUtils.Companion.getTargetRes2(R.drawable.ic_player_add_big_normal));
        }

    }

    public void expandIntroduction() {
        binding.introduction.setExpandState(ExpandableTextView.EXPAND_STATE_EXPANDED);

    }

    /**
     * The argument and its book field must be non-null, since both are dereferenced right away.
     * The header is filled from the book. Then bindPromotion chooses a countdown or a badge, and
     * setAddedToLibrary(false) resets the buttons to the not-added layout, so callers set library
     * state with setInLibrary after this call.
     */
    public void bindBookDetail(BookDetailInfo book) {
        this.bookDetailInfo = book;
        this.book = bookDetailInfo.book;
        setPageTopBackground(this.book.getCover());
        ImageLoaderUtils.with(getContext()).loadCover(this.book.getCover(), binding.bookImage);
        ImageLoaderUtils.with(getContext()).loadCover(this.book.getCover(), binding.titleImg);
        TextViewUtils.setTextWithPopMedium(binding.titleName, this.book.bookName);
        TextViewUtils.setText(binding.subtitleName, this.book.pseudonym);
        TextViewUtils.setTextWithPopSemiBold(binding.tvBookName, this.book.getBookName());
        TextViewUtils.setText(binding.author, this.book.pseudonym);


        // A missing write status falls back to an empty string, and null or empty ratings fall
        // back to "0.0", so neither view gets null text.
        String bookStatus = this.book.writeStatus != null ? this.book.writeStatus : "";
        String age = "";
        String rate = TextUtils.isEmpty(this.book.ratings) ? "0.0" : this.book.ratings;
        // The comment count is shortened by changeNumToKOrM and followed by the localized reviews
        // label.
        binding.tvReviewsNum.setText(StringUtil.changeNumToKOrM(book.book.commentCount)
                + " " + StringUtil.getStrWithResId(R.string.str_reviews));
        // Maps the grade code to an age label, e.g. PLUS16 becomes 16+; any other or empty grade
        // leaves age empty.
        if (!TextUtils.isEmpty(this.book.grade)) {
            switch (this.book.grade) {
                case "PLUS12":
                    age = "12+";
                    break;
                case "PLUS16":
                    age = "16+";
                    break;
                case "PLUS17":
                    age = "17+";
                    break;
                case "PLUS18":
                    age = "18+";
                    break;
                case "PLUS4":
                    age = "4+";
                    break;
            }
        }
        TextViewUtils.setPopSemiBoldStyle(binding.tvLibrary);
        TextViewUtils.setPopSemiBoldStyle(binding.tvPlayNow);
        TextViewUtils.setPopSemiBoldStyle(binding.tvRead);
        TextViewUtils.setTextWithPopSemiBold(binding.tvWriteStatus, bookStatus);
        TextViewUtils.setTextWithPopSemiBold(binding.tvAge, age);
        // Each stat gets a content description built from a localized prefix plus its value, for
        // screen readers.
        String describeBookStatus = StringUtil.getStrWithResId(R.string.str_help_book_status) + bookStatus;
        binding.tvWriteStatus.setContentDescription(describeBookStatus);
        TextViewUtils.setTextWithPopMedium(binding.tvWriteStatus, bookStatus);
        String describeRate = StringUtil.getStrWithResId(R.string.str_help_book_rating) + rate;
        binding.tvRate.setContentDescription(describeRate);
        TextViewUtils.setTextWithPopSemiBold(binding.tvRate, rate);
        String describeAge = StringUtil.getStrWithResId(R.string.str_help_book_status) + age;
        binding.tvAge.setContentDescription(describeAge);
        TextViewUtils.setTextWithPopMedium(binding.tvAge, age);
        String describeHit = StringUtil.getStrWithResId(R.string.str_help_book_status) + this.book.playCountDisplay;
        binding.tvViews.setContentDescription(describeHit);
        TextViewUtils.setTextWithPopMedium(binding.tvViews, this.book.playCountDisplay);

        // Without an introduction the view is hidden; with one, its text, skin color and spoken
        // description are set.
        if (!StringUtil.isEmpty(this.book.introduction)) {
            binding.introduction.setText(this.book.introduction, TextView.BufferType.NORMAL);
            SkinUtils.Companion.setTextColor2(binding.introduction, R.color.color_detail_introduce);
            String describeIntro = StringUtil.getStrWithResId(R.string.str_help_book_introduction) + this.book.introduction;
            binding.introduction.setContentDescription(describeIntro);
        } else {
            binding.introduction.setVisibility(GONE);
        }

        bindPromotion(this.book);
        setAddedToLibrary(false);
    }


    /**
     * Callbacks to the hosting screen. onActionPerformed gets the codes the play controls send
     * through dispatchAction; onAppBarExpanded gets true for both the expanded and the middle
     * state, and false only when collapsed.
     */
    public interface DetailTopViewListener {
        void onActionPerformed(int actionId);

        void onShareClicked();

        void onLibraryClicked();

        void onReadClicked();

        void onTabPositionSelected(int position);

        void onCollapsed();

        void onAppBarExpanded(boolean isExpand);
    }

    /**
     * 工具栏折叠状态标志
     */
    public enum State {
        /**
         * 完全展开
         */
        EXPANDED, //完全展开
        /**
         * 完全折叠
         */
        COLLAPSED,  //完全折叠
        /**
         * 中间状态
         */
        IDLE   //中间位置
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Each call adds another offset listener to the app bar, and earlier ones stay registered;
     * this overload is separate from the DetailTopViewListener one below.
     */
    public void setListener(AppBarLayout.OnOffsetChangedListener listener) {
        appBarLayout.addOnOffsetChangedListener(listener);
    }

    /**
     * Any running countdown is cancelled first, so rebinding leaves no old timer running. A type 2
     * promotion whose end time is still ahead gets a countdown, and on phones the name sits 16dp
     * below it. Every other case goes straight to bindMemberPrice. The extra info row is shown in
     * all cases.
     */
    public void bindPromotion(Book book) {
        binding.promotionCountDown.cancelTimer();
        if (book.getPromotionInfo() != null && book.getPromotionInfo().getPromotionType() == 2
                && System.currentTimeMillis() < book.getPromotionInfo().getEndTime()) {
            //限时促销
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.tvBookName.getLayoutParams();
            if (DeviceUtils.isPhone(getContext())) {
                marginLayoutParams.topMargin = DimensionPixelUtil.dip2px(getContext(), 16);
            }
            binding.promotionCountDown.setVisibility(VISIBLE);
            binding.promotionCountDown.setCountDown(book.getPromotionInfo().getEndTime(), 0, isFinish -> {

                // When the countdown ends, the timer is stopped and hidden, the name margin goes
                // to 32dp on phones, and the cover badge is chosen as if no countdown applied.
                if (isFinish) {
                    binding.promotionCountDown.cancelTimer();
                    binding.promotionCountDown.setVisibility(GONE);
                    if (DeviceUtils.isPhone(getContext())) {
                        marginLayoutParams.topMargin = DimensionPixelUtil.dip2px(getContext(), 32);
                    }
                    bindMemberPrice(book.getMember(), book.getPromotionInfo());
                }

            });
        } else {
            //会员抵扣、促销
            bindMemberPrice(book.getMember(), book.getPromotionInfo());
        }
        binding.bookMoreLayout.setVisibility(VISIBLE);
    }

    /**
     * Picks at most one cover badge. A type 1 promotion with a positive ratio clears the member
     * badge and shows the discount badge, e.g. ratio 30 fills the short-off string with "30%".
     * Otherwise the member badge shows when MemberManager allows a prompt for this member value,
     * else it is cleared. A type 2 promotion always takes one of the member branches here.
     */
    public final void bindMemberPrice(int member, PromotionInfo promotionInfo) {
        if (promotionInfo != null && promotionInfo.getPromotionType() == 1
                && promotionInfo.getReductionRatio() > 0) {
            //促销标签 标记
            binding.bookImage.setMemberBadge(false, false);
            binding.bookImage.setDiscountBadge(true, 1,
                    String.format(StringUtil.getStrWithResId(R.string.str_premium_off_short2), promotionInfo.getReductionRatio() + "%"));
        } else if (MemberManager.companion.getInstance().isPromptAllowed(member)) {
            //会员标签 标记
            binding.bookImage.setMemberBadge(true, true);
        } else {
            binding.bookImage.setMemberBadge(false, false);
        }
    }

    /**
     * Stops the countdown timer without changing its visibility; bindPromotion does the same
     * before rebinding.
     */
    public void resetPromotion() {
        binding.promotionCountDown.cancelTimer();
    }

    /**
     * Back is handled only when the context is a MainActivity; in any other host the tap is only
     * tracked.
     */
    private void onBackClicked(View view) {
        if (getContext() != null && getContext() instanceof MainActivity) {
            ((MainActivity) getContext()).onBackPressed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Forces the stored state: 1 means EXPANDED, any other value COLLAPSED. onOffsetChanged
     * restyles only on a state change, so the next offset that matches the forced state brings no
     * callback or restyling; e.g. after setToolBarStatus(1), an offset of 0 is ignored.
     */
    public void setToolBarStatus(int status) {
        if (status == 1) {
            state = State.EXPANDED;
        } else {
            state = State.COLLAPSED;
        }
    }

    /**
     * Keeps RGB and scales only alpha: an opaque color with ratio 0.5 gets alpha (int)(255 × 0.5)
     * = 127. onOffsetChanged passes ratios strictly between 0 and 1.
     */
    public int blendColor(int color, float ratio) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        int a = Color.alpha(color);
        return Color.argb((int) (a * ratio), r, g, b);
    }

    /**
     * Stores the listener and installs the share, play, library and read click handlers, so these
     * buttons do nothing until this is called. The lambdas check the parameter, while the play
     * handlers go through dispatchAction, which reads the field.
     */
    public void setListener(DetailTopViewListener listener) {
        this.listener = listener;

        binding.imageViewShare.setOnClickListener(view -> {
            if (listener != null) {
                listener.onShareClicked();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.ivPlayNow.setOnClickListener(this::onPlayNowIconClicked);
        binding.llPlayNowBtn.setOnClickListener(this::onPlayNowClicked);
        // The library button and the add-library row both report onLibraryClicked;
        // setAddedToLibrary shows only one of them at a time.
        binding.llLibraryBtn.setOnClickListener(view -> {
            if (listener != null) {
                listener.onLibraryClicked();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.llAddLibraryLayout.setOnClickListener(view -> {
            if (listener != null) {
                listener.onLibraryClicked();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.llReadBtn.setOnClickListener(view -> {
            if (listener != null) {
                listener.onReadClicked();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.tvPlay.setOnClickListener(this::onPlayClicked);
    }

    /**
     * Ignores the app bar's own scroll range and passes collapseOffset as the full range.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int offset) {
        onOffsetChanged(offset, this.collapseOffset);
    }

    /**
     * AppBarLayout reports offsets from 0 down to minus the scroll range, so the absolute value is
     * compared. There are three bands: 0 is expanded, at least totalScrollRange is collapsed,
     * anything between is idle. View changes and callbacks run only on entering a band, while in
     * the middle band the toolbar fade is updated on every call.
     */
    public void onOffsetChanged(int verticalOffset, int totalScrollRange) {
        if (verticalOffset == 0) {
            // 完全展开
            if (state != State.EXPANDED) {
                state = State.EXPANDED;
                if (listener != null) {
                    // 状态变化回调
                    listener.onAppBarExpanded(true);
                }
                binding.toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
                binding.toolbar.setAlpha(1.0f);
                binding.titleImg.setVisibility(GONE);
                // The title stays INVISIBLE rather than GONE when expanded, keeping its space in
                // the toolbar.
                binding.titleName.setVisibility(INVISIBLE);
                binding.subtitleName.setVisibility(GONE);
                binding.toolbarLine.setVisibility(INVISIBLE);
                binding.back.setImageResource(R.drawable.ic_page_back);
                binding.imageViewShare.setImageResource(R.drawable.ic_player_share);
            }
        } else if (Math.abs(verticalOffset) >= totalScrollRange) {
            // 完全折叠
            if (state != State.COLLAPSED) {
                state = State.COLLAPSED;
                if (listener != null) {
                    // 状态变化回调
                    listener.onAppBarExpanded(false);
                }
                binding.toolbar.setAlpha(1.0f);
                binding.back.setImageResource(R.drawable.ic_page_back);
                SkinUtils.Companion.setBackgroundColor2(binding.toolbar, SkinUtils.Companion.getTargetRes2(R.color.color_bg_level1));
                binding.imageViewShare.setImageResource(R.drawable.ic_player_share);
                binding.titleImg.setVisibility(GONE);
                binding.titleName.setVisibility(VISIBLE);
                binding.titleName.requestFocus();
                binding.subtitleName.setVisibility(GONE);
                binding.toolbarLine.setVisibility(VISIBLE);
                // onCollapsed fires after onAppBarExpanded(false), and only on entering this band.
                if (listener != null) {
                    listener.onCollapsed();
                }
            }
        } else {
            if (state != State.IDLE) {
                state = State.IDLE;
                if (listener != null) {
                    // 状态变化回调
                    listener.onAppBarExpanded(true);
                }
                // Title views are hidden only if the title is showing, as it is after the
                // collapsed band.
                if (binding.titleName.getVisibility() == VISIBLE) {
                    binding.titleName.setVisibility(GONE);
                    binding.titleImg.setVisibility(GONE);
                    binding.subtitleName.setVisibility(GONE);
                }
                binding.toolbarLine.setVisibility(GONE);
                binding.imageViewShare.setImageResource(R.drawable.ic_player_share);
                binding.back.setImageResource(R.drawable.ic_page_back);

            }
            // This division is reached only with 0 < |offset| < totalScrollRange, so the range is
            // positive and the ratio below 1; e.g. offset -114 with range 228 gives 0.5, half the
            // background alpha.
            float alp = Math.abs(verticalOffset * 1.0f) / totalScrollRange;
            int bgColor = ContextCompat.getColor(getContext(), SkinUtils.Companion.getTargetRes2(R.color.color_bg_level1));
            int alpColor = blendColor(bgColor, alp);
            binding.toolbar.setBackgroundColor(alpColor);
        }
    }

    /**
     * The three play controls map to action codes: the icon sends 1, the play-now row sends 2 and
     * tvPlay sends 4.
     */
    private void onPlayNowIconClicked(View view) {
        dispatchAction(1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onPlayNowClicked(View view) {
        dispatchAction(2);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onPlayClicked(View view) {
        dispatchAction(4);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Only code 2 touches the database, and only when the book is in the library and already
     * bound; before bindBookDetail the book is null and the write is skipped. The listener is told
     * about every code after that.
     */
    public final void dispatchAction(int action) {
        // 已加入书架时点击立即播放，记录打开方式
        if (action == 2) {
            if (addedToLibrary && book != null) {
                DBUtils.getBookInstance().updateBookOpenMode(book.bookId, 1);
            }
        }

        if (listener != null) {
            listener.onActionPerformed(action);
        }
    }

    /**
     * Shows whether the book is in the library: which buttons are shown and how the library
     * button is styled.
     */
    public void setInLibrary(boolean inLibrary) {
        setAddedToLibrary(inLibrary);
        setLibrarySelected(inLibrary);
    }

    /**
     * Switches between two button layouts. When added, the read button and add-library row show
     * and the play label reads listen. When not added, the library button shows with its icon and
     * text and the label reads play now. Library button styling is left to setLibrarySelected.
     */
    public void setAddedToLibrary(boolean isAdded) {
        addedToLibrary = isAdded;
        if (addedToLibrary) {
            binding.llReadBtn.setVisibility(VISIBLE);
            binding.llLibraryBtn.setVisibility(GONE);
            binding.tvPlayNow.setText(R.string.str_listen);
            binding.llAddLibraryLayout.setVisibility(VISIBLE);
        } else {
            binding.llReadBtn.setVisibility(GONE);
            binding.llLibraryBtn.setVisibility(VISIBLE);
            binding.ivLibraryIcon.setVisibility(VISIBLE);
            binding.tvLibrary.setVisibility(VISIBLE);
            binding.tvPlayNow.setText(R.string.str_play_now);
            binding.llAddLibraryLayout.setVisibility(GONE);
        }
    }
}
