/*
 * Builds a store page as a vertical list of sections, each drawn by a component view chosen from
 * the section's view type and wrapped in a StoreViewHolder. updateSections loads or appends
 * section data. onCreateViewHolder builds the component for a type and passes in any stored banner
 * or countdown listener, and onBindViewHolder calls the matching bind method with the page
 * identifiers given to the constructor. Cover banner components are also collected so stopBanners
 * and clearBanners can act on all of them at once.
 */
package com.cynonor.goodfm.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.base.BaseRecyclerAnimAdapter;
import com.cynonor.goodfm.model.SectionInfo;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.view.CountDownTimeFreeBookView;
import com.cynonor.goodfm.view.bookstore.component.BookCategoryComponent;
import com.cynonor.goodfm.view.bookstore.component.BookCoverBannerComponent;
import com.cynonor.goodfm.view.bookstore.component.BookCoverGalleryComponent;
import com.cynonor.goodfm.view.bookstore.component.BookDigitalListComponent;
import com.cynonor.goodfm.view.bookstore.component.BookFreeComponent;
import com.cynonor.goodfm.view.bookstore.component.BookGuessYouLikeComponent;
import com.cynonor.goodfm.view.bookstore.component.BookRankComponent;
import com.cynonor.goodfm.view.bookstore.component.BookSmallCoverComponent;
import com.cynonor.goodfm.view.bookstore.component.NavigationPositionComponent;
import com.cynonor.goodfm.view.bookstore.component.SlideBannerComponent;
import com.cynonor.goodfm.view.bookstore.component.SlideBannerComponentNew;
import com.cynonor.goodfm.view.bookstore.component.StoreViewHolder;
import com.cynonor.goodfm.view.bookstore.component.TagModuleComponent;

import java.util.ArrayList;
import java.util.List;

public class StoreAdapter extends BaseRecyclerAnimAdapter {
    public Context context;
    public List<SectionInfo> sections;
    /**
     * Each BookCoverBannerComponent created for view type 19 is appended here; only clearBanners
     * empties the list.
     */
    public List<BookCoverBannerComponent> bannerComponents;
    /**
     * Forwarded unchanged, together with tabIndex, to every section bind call.
     */
    public String pageName, pageId, pageSource;
    public int tabIndex;

    /**
     * Read only when a type 6 or 7 section view is created, so it must be set before those views
     * exist.
     */
    public SlideBannerComponent.BannerChangedListener bannerListener;
    public CountDownTimeFreeBookView.OnCountDownTimeListener countDownListener;

    public StoreAdapter(Context context, String pageName, String pageId, String pageSource, int tabIndex) {
        this.context = context;
        this.pageName = pageName;
        this.pageId = pageId;
        this.pageSource = pageSource;
        this.tabIndex = tabIndex;
        this.sections = new ArrayList<>();
        this.bannerComponents = new ArrayList<>();
    }

    /**
     * With refesh the list is replaced and fully redrawn; otherwise the new sections are appended
     * and only the inserted range is announced. For example, with 5 sections and 3 new ones,
     * startPos is 5 and notifyItemRangeInserted(5, 3) is sent.
     */
    public void updateSections(List<SectionInfo> newSets, boolean refesh) {
        if (refesh) {
            sections.clear();
        }

        // Read before addAll so that it points at the first new row.
        int startPos = sections.size();
        sections.addAll(newSets);

        if (refesh) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(startPos, newSets.size());
        }
    }

    /**
     * Only drops the references; the components themselves are not called.
     */
    public void clearBanners() {
        if (!ListUtils.isEmpty(bannerComponents)) {
            bannerComponents.clear();
        }
    }

    public void setBannerListener(SlideBannerComponent.BannerChangedListener listener) {
        this.bannerListener = listener;
    }

    /**
     * Calls initBackground on every tracked cover banner component, skipping null entries.
     */
    public void stopBanners() {
        if (!ListUtils.isEmpty(bannerComponents)) {
            for (int i = 0; i < bannerComponents.size(); i++) {
                BookCoverBannerComponent bannerComponent = bannerComponents.get(i);
                if (bannerComponent != null) {
                    bannerComponent.initBackground();
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The section's own view type drives both onCreateViewHolder and onBindViewHolder, so each
        // number handled in one must also be handled in the other.
        return sections.get(position).getViewType();
    }

    /**
     * 限时免费的倒计时
     */
    public void setCountDownListener(CountDownTimeFreeBookView.OnCountDownTimeListener listener) {
        // Passed only to the BookFreeComponent views created for type 15 after it is set.
        this.countDownListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Types 2 and 16 both use bindSmallCoverList, type 4 uses bindSmallCoverGrid and type 21
        // uses bindSmallCoverFeed. bindNavigation and bindTagModule receive position before
        // tabIndex, while the other bind calls receive tabIndex first. A type with no branch is
        // left unbound.
        if (getItemViewType(position) == 2) {
            ((StoreViewHolder) holder).bindSmallCoverList(sections.get(position), pageName, pageId, pageSource, tabIndex, position);
        } else if (getItemViewType(position) == 12) {
            ((StoreViewHolder) holder).bindRank(sections.get(position), pageName, pageId, pageSource, tabIndex, position);
        } else if (getItemViewType(position) == 4) {
            ((StoreViewHolder) holder).bindSmallCoverGrid(sections.get(position), pageName, pageId, pageSource, tabIndex, position);
        } else if (getItemViewType(position) == 6) {
            ((StoreViewHolder) holder).bindSlideBanner(sections.get(position), pageName, pageId, pageSource, tabIndex, position);
        } else if (getItemViewType(position) == 7) {
            ((StoreViewHolder) holder).bindSlideBannerNew(sections.get(position), pageName, pageId, pageSource, tabIndex, position);
        } else if (getItemViewType(position) == 15) {
            ((StoreViewHolder) holder).bindFree(sections.get(position), pageName, pageId, pageSource, tabIndex, position);
        } else if (getItemViewType(position) == 16) {
            ((StoreViewHolder) holder).bindSmallCoverList(sections.get(position), pageName, pageId, pageSource, tabIndex, position);
        } else if (getItemViewType(position) == 17) {
            ((StoreViewHolder) holder).bindGuessYouLike(sections.get(position), pageName, pageId, pageSource, tabIndex, position);
        } else if (getItemViewType(position) == 18) {
            ((StoreViewHolder) holder).bindNavigation(sections.get(position), pageName, pageId, pageSource, position, tabIndex);
        } else if (getItemViewType(position) == 19) {
            ((StoreViewHolder) holder).bindCoverBanner(sections.get(position), pageName, pageId, pageSource, tabIndex, position);
        } else if (getItemViewType(position) == 13) {
            ((StoreViewHolder) holder).bindTagModule(sections.get(position), pageName, pageId, pageSource, position, tabIndex);
        } else if (getItemViewType(position) == 20) {
            ((StoreViewHolder) holder).bindCoverGallery(sections.get(position), pageName, pageId, pageSource, tabIndex, position);
        } else if (getItemViewType(position) == 21) {
            ((StoreViewHolder) holder).bindSmallCoverFeed(sections.get(position), pageName, pageId, pageSource, tabIndex, position);
        } else if (getItemViewType(position) == 22) {
            ((StoreViewHolder) holder).bindDigitalList(sections.get(position), pageName, pageId, pageSource, tabIndex, position);
        } else if (getItemViewType(position) == 23) {
            ((StoreViewHolder) holder).bindCategory(sections.get(position), pageName, pageId, pageSource, tabIndex, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 2, 4, 16 and 21 all build a BookSmallCoverComponent; types 6 and 7 receive
        // bannerListener, and type 15 receives countDownListener, at construction.
        if (viewType == 2) {
            return new StoreViewHolder(
                    new BookSmallCoverComponent(context)
            );
        } else if (viewType == 12) {
            return new StoreViewHolder(
                    new BookRankComponent(context)
            );
        } else if (viewType == 4) {
            return new StoreViewHolder(
                    new BookSmallCoverComponent(context)
            );
        } else if (viewType == 6) {
            return new StoreViewHolder(
                    new SlideBannerComponent(context, bannerListener)
            );
        } else if (viewType == 7) {
            return new StoreViewHolder(
                    new SlideBannerComponentNew(context, bannerListener)
            );
        } else if (viewType == 15) {
            return new StoreViewHolder(
                    new BookFreeComponent(context, countDownListener));
        } else if (viewType == 16) {
            return new StoreViewHolder(
                    new BookSmallCoverComponent(context));
        } else if (viewType == 17) {
            return new StoreViewHolder(
                    new BookGuessYouLikeComponent(context));
        } else if (viewType == 18) {
            return new StoreViewHolder(
                    new NavigationPositionComponent(context));
        } else if (viewType == 19) {
            // Registered so that stopBanners can reach it later; an entry is added each time the
            // recycler creates one of these views.
            BookCoverBannerComponent bannerComponent = new BookCoverBannerComponent(context);
            bannerComponents.add(bannerComponent);
            return new StoreViewHolder(bannerComponent);
        } else if (viewType == 13) {
            return new StoreViewHolder(
                    new TagModuleComponent(context));
        } else if (viewType == 20) {
            return new StoreViewHolder(
                    new BookCoverGalleryComponent(context));
        } else if (viewType == 21) {
            return new StoreViewHolder(
                    new BookSmallCoverComponent(context));
        } else if (viewType == 22) {
            return new StoreViewHolder(
                    new BookDigitalListComponent(context));
        } else if (viewType == 23) {
            return new StoreViewHolder(
                    new BookCategoryComponent(context));
        }
        // Any view type not listed above yields null instead of a holder.
        return null;
    }
}
