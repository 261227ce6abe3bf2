/*
 * Holds one store section view for a RecyclerView row and forwards section data to it. The
 * constructor tests the item view against each component type in turn and stores it in the one
 * matching field, leaving every other field null. Each bind method dereferences only its own
 * field, so the adapter must call the bind method that matches the view it built, or a
 * NullPointerException follows. Every bind passes the same page ids, and the row position is
 * passed on as each component's last argument or as its layoutStyle.
 */
package com.cynonor.goodfm.view.bookstore.component;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.model.SectionInfo;

public class StoreViewHolder extends RecyclerView.ViewHolder {
    public BookSmallCoverComponent bookSmallCoverView;
    public BookRankComponent bookRankView;
    public SlideBannerComponent slideBannerView;
    public SlideBannerComponentNew slideBannerNewView;
    public BookFreeComponent bookFreeView;

    public NavigationPositionComponent navigationView;

    public BookCoverBannerComponent bookCoverBannerView;
    public BookCoverGalleryComponent bookCoverGalleryView;
    public BookDigitalListComponent bookDigitalListView;
    public BookGuessYouLikeComponent bookGuessYouLikeView;
    public TagModuleComponent tagModuleView;
    public BookCategoryComponent bookCategoryView;
    /**
     * Only the first matching instanceof branch runs. A view of none of these types leaves every
     * field null.
     */
    public StoreViewHolder(@NonNull View itemView) {
        super(itemView);
        if (itemView instanceof BookSmallCoverComponent) {
            bookSmallCoverView = (BookSmallCoverComponent) itemView;
        } else if (itemView instanceof BookRankComponent) {
            bookRankView = (BookRankComponent) itemView;
        } else if (itemView instanceof SlideBannerComponent) {
            slideBannerView = (SlideBannerComponent) itemView;
        } else if (itemView instanceof SlideBannerComponentNew) {
            slideBannerNewView = (SlideBannerComponentNew) itemView;
        } else if (itemView instanceof BookFreeComponent) {
            bookFreeView = (BookFreeComponent) itemView;
        } else if (itemView instanceof NavigationPositionComponent) {
            navigationView = (NavigationPositionComponent) itemView;
        } else if (itemView instanceof BookCoverBannerComponent) {
            bookCoverBannerView = (BookCoverBannerComponent) itemView;
        } else if (itemView instanceof BookCoverGalleryComponent) {
            bookCoverGalleryView = (BookCoverGalleryComponent) itemView;
        }  else if (itemView instanceof BookDigitalListComponent) {
            bookDigitalListView = (BookDigitalListComponent) itemView;
        } else if (itemView instanceof BookGuessYouLikeComponent) {
            bookGuessYouLikeView = (BookGuessYouLikeComponent) itemView;
        } else if (itemView instanceof TagModuleComponent) {
            tagModuleView = (TagModuleComponent) itemView;
        } else if(itemView instanceof BookCategoryComponent){
            bookCategoryView = (BookCategoryComponent) itemView;
        }
    }

    /**
     * The small-cover binds differ only in the last int: 2 here, 4 for the grid and 21 for the
     * feed. They take the source type string instead of the raw moduleType.
     */
    public void bindSmallCoverList(SectionInfo sectionInfo, String pageId, String tabId, String sourceId, int moduleType, int position) {
        bookSmallCoverView.bindData(sectionInfo, pageId, tabId, sourceId, position, getSourceType(moduleType), true, "", 2);
    }

    public void bindSmallCoverGrid(SectionInfo sectionInfo, String pageId, String tabId, String sourceId, int moduleType, int position) {
        bookSmallCoverView.bindData(sectionInfo, pageId, tabId, sourceId, position, getSourceType(moduleType), true, "", 4);
    }

    public void bindRank(SectionInfo sectionInfo, String pageId, String tabId, String sourceId, int moduleType, int position) {
        bookRankView.bindData(sectionInfo, pageId, tabId, sourceId, moduleType, position);
    }

    /**
     * The row position goes where the banner expects layoutStyle, so in SlideBannerComponent only
     * the row at position 0 shows its custom layout.
     */
    public void bindSlideBanner(SectionInfo sectionInfo, String pageId, String tabId, String sourceId, int moduleType, int position) {
        slideBannerView.bindSection(sectionInfo, pageId, tabId, sourceId, moduleType, position);
    }

    public void bindSlideBannerNew(SectionInfo sectionInfo, String pageId, String tabId, String sourceId, int moduleType, int position) {
        // The position is passed as layoutStyle here too, and SlideBannerComponentNew uses it only
        // in its logs.
        slideBannerNewView.bindSection(sectionInfo, pageId, tabId, sourceId, moduleType, position);
    }


    public void bindFree(SectionInfo sectionInfo, String pageId, String tabId, String sourceId, int moduleType, int position) {
        // The free list receives both the raw moduleType and its source type string.
        bookFreeView.bindData(sectionInfo, pageId, tabId, sourceId, moduleType, position, getSourceType(moduleType), true, "");
    }

    public void bindNavigation(SectionInfo sectionInfo, String pageId, String tabId, String sourceId, int moduleType, int position) {
        navigationView.bindData(sectionInfo, pageId, tabId, sourceId, moduleType, position);
    }


    public void bindSmallCoverFeed(SectionInfo sectionInfo, String pageId, String tabId, String sourceId, int moduleType, int position) {
        bookSmallCoverView.bindData(sectionInfo, pageId, tabId, sourceId, position, getSourceType(moduleType), true, "", 21);
    }

    public void bindDigitalList(SectionInfo sectionInfo, String pageId, String tabId, String sourceId, int moduleType, int position) {
        // Takes the same arguments as the small-cover binds, with 22 as the last int.
        bookDigitalListView.bindData(sectionInfo, pageId, tabId, sourceId, position, getSourceType(moduleType), true, "", 22);
    }


    public void bindCoverBanner(SectionInfo sectionInfo, String pageId, String tabId, String sourceId, int moduleType, int position) {
        bookCoverBannerView.bindData(sectionInfo, pageId, tabId, sourceId, moduleType, position);
    }

    public void bindCoverGallery(SectionInfo sectionInfo, String pageId, String tabId, String sourceId, int moduleType, int position) {
        bookCoverGalleryView.bindData(sectionInfo, pageId, tabId, sourceId, moduleType, position);
    }

    public void bindGuessYouLike(SectionInfo sectionInfo, String pageId, String tabId, String sourceId, int moduleType, int position) {
        bookGuessYouLikeView.bindData(sectionInfo, pageId, tabId, sourceId, moduleType, position);
    }
    public void bindTagModule(SectionInfo sectionInfo, String pageId, String tabId, String sourceId, int moduleType, int position) {
        // Tag modules bind through bindSection rather than bindData.
        tagModuleView.bindSection(sectionInfo, pageId, tabId, sourceId, moduleType, position);
    }

    public void bindCategory(SectionInfo sectionInfo, String pageId, String tabId, String sourceId, int moduleType, int position) {
        bookCategoryView.bindData(sectionInfo, pageId, tabId, sourceId, moduleType, position);
    }

    /**
     * A moduleType of 1 maps to "hysc", and every other value, 0 and negatives included, maps to
     * "sc". This is the same mapping both banner components use when logging.
     */
    public final String getSourceType(int moduleType) {
        return moduleType == 1 ? "hysc" : "sc";
    }
}
