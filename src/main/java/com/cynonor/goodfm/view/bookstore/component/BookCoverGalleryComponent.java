/*
 * Shows a store section as a horizontal cover carousel with a detail panel for the centered book,
 * plus play and add-to-library buttons. bindData copies the section's items into bookList, hands
 * them to the adapter and jumps back to the first page. Page selection then sets currentBook and
 * currentIndex, which the panel, both buttons and the event logging read. An event bus
 * subscription keeps library state in step across items and the button, and it is unregistered
 * when the hosting lifecycle is destroyed. Adding to the library updates the UI at once, sends a
 * network request and saves the book to the local database on a background thread.
 */
package com.cynonor.goodfm.view.bookstore.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.storeAdapter.StoreBookCoverGalleryAdapter;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.bookload.PlayerLoad;
import com.cynonor.goodfm.databinding.ViewBookCoverGalleryLayoutBinding;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.db.manager.BookManager;
import com.cynonor.goodfm.log.AdjustLog;
import com.cynonor.goodfm.log.GHUtils;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.model.BookInLibraryState;
import com.cynonor.goodfm.model.LogInfo;
import com.cynonor.goodfm.model.SectionInfo;
import com.cynonor.goodfm.model.ShelfAdded;
import com.cynonor.goodfm.model.StoreItemInfo;
import com.cynonor.goodfm.net.BaseObserver;
import com.cynonor.goodfm.net.RequestApiLib;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.DimensionPixelUtil;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.StringUtil;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.view.recyclerview.GalleryLayoutManager;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.to.aboomy.pager2banner.ScaleInTransformer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 书籍封面画廊组件
 */
public class BookCoverGalleryComponent extends ConstraintLayout {

    /**
     * Inflated in initView, and every view reference in this class goes through it, so it must
     * exist before initListeners runs.
     */
    public ViewBookCoverGalleryLayoutBinding binding;

    /**
     * Kept from the constructor and used for the dp-to-pixel conversions in updatePadding.
     */
    public Context context;

    /**
     * Last section bound; logBannerEvent returns without logging while this is null.
     */
    public SectionInfo sectionInfo;


    /**
     * Banner index of the selected book, set in onBookSelected and reported with play and
     * add-button clicks.
     */
    public int currentIndex;

    /**
     * Position of the whole section within the page, not the banner index; it is logged as the
     * section position.
     */
    public int position;

    public String sourceType;

    public String sourceId;

    public String sourceName;

    /**
     * Created in initView after the listeners are set, which is fine because those listeners read
     * it only from callbacks that run later.
     */
    public List<StoreItemInfo> bookList;

    public StoreBookCoverGalleryAdapter adapter = null;

    /**
     * Null until a page is selected; the panel and both buttons act on this book.
     */
    public StoreItemInfo currentBook = null;
    /**
     * Rebuilt by each logBannerEvent call for the logged item, and the item click handler passes
     * it to the page jump.
     */
    public LogInfo logInfo;

    public BookCoverGalleryComponent(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BookCoverGalleryComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    /**
     * Returns before touching any state if the section or its item list is null, so a bad section
     * leaves the previous books shown.
     */
    public void bindData(SectionInfo sectionInfo, String sourceType, String sourceId, String sourceName,
                         int currentIndex, int position) {
        if (null == sectionInfo || null == sectionInfo.items) {
            return;
        }

        this.position = position;
        this.sectionInfo = sectionInfo;
        this.sourceType = sourceType;
        this.sourceId = sourceId;
        this.sourceName = sourceName;
        // 渲染视图，数据
        bookList.clear();
        // Clearing and refilling keeps the same list object that the bus subscription and page
        // callbacks read.
        bookList.addAll(sectionInfo.items);
        adapter.refreshItems(bookList, true);
        // Jumps back to page 0 so the carousel starts from the first book of the new data.
        refreshBanner();

        // banner surface埋点参数
        adapter.setParams(sourceType, sourceId, sourceName, position, sectionInfo.getColumnId() + "",
                sectionInfo.getName(), "", sectionInfo.getLayerId(),"");
    }

    private void initView(Context context) {
        this.context = context;
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        setLayoutParams(params);

        // Passing attachToRoot as true adds the inflated layout as this component's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_book_cover_gallery_layout, this, true);
        initListeners();

        bookList = new ArrayList<>();

        // These calls affect only the container itself; its child views keep their own focus and
        // accessibility settings.
        setFocusable(false);
        setFocusableInTouchMode(false);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    private void initListeners() {
        // Must run first because the banner adapter is created here, and bindData later uses it.
        initBanner();

        TextViewUtils.setPopSemiBoldStyle(binding.tvBookName);
        TextViewUtils.setPopRegularStyle(binding.tvBookDesc);
        TextViewUtils.setPopSemiBoldStyle(binding.tvPlayNow);

        binding.llPlayNowBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // 数据埋点
                logBannerEvent(currentBook, "2", currentIndex, 4);

                // The cast requires the hosting context to be a BaseActivity, and currentBook is
                // read without a null check, so a page must have been selected first.
                PlayerLoad.openPlayer(
                        (BaseActivity) getContext(),
                        currentBook.getBookId(),
                        -1L,
                        true);
            }
        });

        binding.ivAddBook.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // 数据埋点
                logBannerEvent(currentBook, "2", currentIndex, 3);

                // Logged at location 3 before this call; addToShelf itself returns early when no
                // book is selected.
                addToShelf();
            }
        });

        // Sets inLibrary on every item with a matching book id, so pages scrolled to later show
        // the right state; the button is redrawn only when the update is for the current book.
        RxBus.getDefault().subscribe(this, "book_in_library_state", new RxBus.Callback<BookInLibraryState>() {
            @Override
            public void onEvent(BookInLibraryState state) {
                if (state != null && ListUtils.isNotEmpty(bookList)) {
                    for (StoreItemInfo item : bookList) {
                        if (item.getBookId().equals(state.bookId)){
                            item.setInLibrary(state.inLibrary);
                        }
                    }
                    if (currentBook != null && currentBook.getBookId().equals(state.bookId)) {
                        currentBook.setInLibrary(state.inLibrary);
                        updateAddButton(currentBook.isInLibrary());
                    }
                }
            }
        });
        // The bus holds this view until it is unregistered, so the subscription ends with the
        // hosting activity.
        ((LifecycleOwner) getContext()).getLifecycle().addObserver(new DefaultLifecycleObserver() {
            // The context cast just above requires the host to implement LifecycleOwner, or
            // construction throws ClassCastException.
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                RxBus.getDefault().unregister(BookCoverGalleryComponent.this);
            }
        });
    }

    /**
     * Configures the carousel once per instance; later bindData calls only swap the data, so these
     * settings persist across rebinds.
     */
    private void initBanner() {
        adapter = new StoreBookCoverGalleryAdapter(getContext(), new GalleryLayoutManager.OnGalleryItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // This local variable shadows the field, so a tap on a side page logs and opens
                // that page's book without changing the selection.
                StoreItemInfo currentBook = bookList.get(position);
                // 数据埋点
                logBannerEvent(currentBook, "2", position, 0);
                // action 处理
                if (TextUtils.equals(currentBook.getActionType(), "READER")) {
                    // For READER actions a global source tag is set before the jump: "playerStore"
                    // when sourceType is "bfq", otherwise "storeOperatingBit".
                    if (TextUtils.equals("bfq", sourceType)) {
                        AppConst.textM = "playerStore";
                    } else {
                        AppConst.textM = "storeOperatingBit";
                    }
                }
                // Runs after logBannerEvent has rebuilt logInfo for the tapped item and position,
                // so the jump carries matching log data.
                JumpPageUtils.storeCommonClick(getContext(), "BOOK", currentBook.getBookType(), currentBook.getAction(),
                        currentBook.getAction(), null, null, currentBook.getId() + "", logInfo);
            }
        });
        binding.bannerTop.setAdapter(adapter);
        // Posted because the measured width is still zero during construction, and updatePadding
        // needs the laid-out width.
        post(() -> updatePadding());
        binding.bannerTop.setPagerScrollDuration(700L);
        binding.bannerTop.setAutoPlay(false);
        binding.bannerTop.setCurrentItem(0);
        binding.bannerTop.addPageTransformer(new ScaleInTransformer(0.8f));

        binding.bannerTop.setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The panel is updated first so that the exposure logged next reads the newly
                // selected currentBook.
                onBookSelected(position);
                // 数据埋点
                logBannerEvent(currentBook, "1", position, 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Centers a 236 dp page by using half the leftover width as the page margin, with 16 dp as the
     * second margin argument. For example, a width of 1080 px with dip2px returning 708 px gives
     * (1080 - 708) / 2 = 186 px.
     */
    public final void updatePadding() {
        int width = getMeasuredWidth();
        int itemWidth = 236;
        int padding = (width - DimensionPixelUtil.dip2px(context, itemWidth)) / 2;
        binding.bannerTop.setPageMargin(padding, DimensionPixelUtil.dip2px(context, 16));
        // Resets to page 0 so the first page is laid out again with the new margins.
        refreshBanner();
    }


    /**
     * The position must be a valid index into bookList, or get throws IndexOutOfBoundsException.
     */
    public final void onBookSelected(int position) {
        currentBook = bookList.get(position);
        currentIndex = position;
        updateBookInfo();
    }

    /**
     * Marks the item and button as added before the request so the UI reacts at once; the request
     * result only produces a toast.
     */
    public void addToShelf() {
        if (currentBook == null) {
            return;
        }
        // 已收藏，不再添加
        if (BookManager.getInstance().findBookInfoAddedShelf(currentBook.getBookId()) != null) {
            return;
        }

        currentBook.setInLibrary(true);
        updateAddButton(true);

        RequestApiLib.getInstance().addToShelf(currentBook.getBookId(), new BaseObserver<ShelfAdded>() {
            @Override
            public void onNetSuccess(ShelfAdded data) {
                ToastAlone.showShort(R.string.str_success);
            }

            @Override
            public void onNetError(int errorCode, String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastAlone.showShort(message);
                } else {
                    ToastAlone.showFailure(R.string.str_fail);
                }
            }
        });
        // The database write and the logging run on a background scheduler and are not ordered
        // against the network request.
        NRSchedulers.child(new Runnable() {
            // Snapshot taken when the task is created, so a page change before the task runs
            // cannot redirect the write to another book.
            private final StoreItemInfo currentBook = BookCoverGalleryComponent.this.currentBook;

            @Override
            public void run() {
                boolean isBookOrFroadBook = false;
                // A found row keeps its stored fields and is updated; a missing row is built from
                // the store item and inserted.
                Book book = DBUtils.getBookInstance().findBookInfo(currentBook.getBookId());
                if (book == null) {
                    isBookOrFroadBook = true;

                    book = new Book();
                    book.bookId = currentBook.getBookId();
                    book.bookName = currentBook.getBookName();
                    book.chapterCount = currentBook.getChapterCount();
                    book.viewCountDisplay = currentBook.getViewCountDisplay();
                    book.playCount = currentBook.getPlayCount();
                    book.playCountDisplay = currentBook.getPlayCountDisplay();
                    book.cover = currentBook.getCover();
                    book.introduction = currentBook.getIntroduction();
                    book.pseudonym = currentBook.getPseudonym();
                    book.totalTime = currentBook.getTotalTime();
                }

                String readerFrom = "";
                // The last GH info JSON, if present, is saved on the book as readerFrom; otherwise
                // readerFrom stays empty.
                JSONObject jsonObject = GHUtils.lastGhInfo;
                if (jsonObject != null) {
                    readerFrom = jsonObject.toString();
                }

                // These four fields are applied to both new and existing rows before saving.
                book.isAddBook = 1;
                book.initStatus = 2;
                book.bookMark = "normal";
                book.readerFrom = readerFrom;


                if (isBookOrFroadBook) {
                    DBUtils.getBookInstance().insertBook(book);
                } else {
                    DBUtils.getBookInstance().updateBook(book);
                }

                AdjustLog.logAddShelf();
                AdjustLog.logAddToWishlistEvent(currentBook.getBookName(), currentBook.getBookId());
                NRLog.getInstance().logAddShelf(currentBook.getBookId(),currentBook.getBookName(), "STORE_BIG_COVER_BTN_ADD_SHELF");
                // Posted after the save on this same thread, so receivers run after the row has
                // been written.
                RxBus.getDefault().post(new BusEvent(10006));
            }
        });


    }

    /**
     * Only swaps the icon; callers keep the item's inLibrary flag in step themselves.
     */
    public final void updateAddButton(boolean isInLibrary) {
        if (isInLibrary) {
            binding.ivAddBook.setImageResource(R.drawable.ic_add_book_success);
        } else {
            binding.ivAddBook.setImageResource(R.drawable.ic_add_book);
        }
    }

    /**
     * Does nothing before a book is selected. With a play count display of 1.2K and 40 chapters,
     * the line reads "1.2K <plays> | 40 <chapters> | <writeStatus>".
     */
    public final void updateBookInfo() {
        if (currentBook == null) {
            return;
        }
        binding.tvBookName.setText(currentBook.getBookName());

        //播放量 | 章节数 | 连载状态
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(currentBook.getPlayCountDisplay()).append(" ")
                .append(StringUtil.getStrWithResId(R.string.str_detail_plays))
                .append(" | ")
                .append(currentBook.getChapterCount()).append(" ")
                .append(StringUtil.getStrWithResId(R.string.str_chapters))
                .append(" | ")
                .append(currentBook.getWriteStatus());
        binding.tvBookDesc.setText(stringBuffer);

        updateAddButton(currentBook.isInLibrary());
    }

    /**
     * Jumps to page 0 without animation and redraws only that page; called after new data arrives
     * and after the margins change.
     */
    public final void refreshBanner() {
        binding.bannerTop.setCurrentItem(0, false);
        adapter.notifyItemChanged(0);
    }

    /**
     * 上报banner曝光或点击
     *
     * @param curItem  当前书籍
     * @param event    "1" 曝光，"2" 点击
     * @param position banner下标
     * @param location 点击位置
     */
    private void logBannerEvent(StoreItemInfo curItem, String event, int position, int location) {
        // Nothing is logged until a section is bound or when no book is given, and in that case
        // logInfo keeps its previous value.
        if (sectionInfo == null || curItem == null) {
            return;
        }
        String action = curItem.getActionType();
        String bookId = curItem.getId() + "";
        String otherId = curItem.getLinkedActivityId();

        JsonObject extObject = new JsonObject();
        // The logged content falls back to the item id when the action is empty.
        String content = TextUtils.isEmpty(curItem.getAction()) ? bookId : curItem.getAction();

        extObject.addProperty("location", location); //点击位置
        extObject.addProperty("style", sectionInfo.getStyle());
        extObject.addProperty("member", String.valueOf(curItem.getMember()));
        // The ext object is stored on the item instead of being passed to the log call directly.
        curItem.setExt(extObject);

        // The page name is "bfq" only when sourceType is "bfq", and "sc" otherwise.
        String pageName = "bfq";
        if (!TextUtils.equals("bfq", sourceType)) {
            pageName = "sc";
        }

        logInfo = new LogInfo(pageName, sourceType, sourceId,
                sourceName, curItem.getColumnId() + "", curItem.getName(), position + "", String.valueOf(position),
                null,null, null);

        // this.position is the section's position on the page, while position is the banner index
        // of the item.
        NRLog.getInstance().logItemExposure(pageName, event, sourceType, sourceId, sourceName, sectionInfo.getColumnId() + "",
                sectionInfo.getName(), String.valueOf(this.position), otherId, curItem.getName(), String.valueOf(position), action,"",
                TimeUtils.getFormatDate(), sectionInfo.getLayerId(), content,curItem.getModuleId(),curItem.getRecommendSource(),curItem.getSessionId(),
                curItem.getExperimentId(),curItem.getExtStr());
    }

}
