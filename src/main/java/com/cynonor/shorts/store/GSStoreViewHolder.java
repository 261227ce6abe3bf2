/*
 * Wraps one store row view and keeps a typed reference to it in one of four fields, chosen by the
 * view's runtime class. The adapter can then bind section data without casting again. The
 * constructor picks the field. bindBook, bindBanner and bindVideo forward the section, its source
 * details and the row position to that component, and bindBook and bindBanner also pass the page
 * tag. Only the field that matches the view's class is set, and the other three stay null. The
 * caller must therefore call the bind method that matches the component it created for that view
 * type.
 */
package com.cynonor.shorts.store;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.shorts.model.GSSectionInfo;
import com.cynonor.shorts.widget.component.GSBaseBookComponent;
import com.cynonor.shorts.widget.component.GSBookMayLikeComponent;
import com.cynonor.shorts.widget.component.GSBookNTimesThreeComponent;
import com.cynonor.shorts.widget.component.GSBookOneTimesThreeComponent;
import com.cynonor.shorts.widget.component.GSBookSmallCoverComponent;
import com.cynonor.shorts.widget.component.GSBookThreeTimesNComponent;
import com.cynonor.shorts.widget.component.GSContinueWatchingComponent;
import com.cynonor.shorts.widget.component.GSFloatingBannerComponent;
import com.cynonor.shorts.widget.component.GSNoMoreDataComponent;
import com.cynonor.shorts.widget.component.GSVideoPlayHorizontalComponent;
import com.cynonor.shorts.widget.component.GSVideoPlayVerticalComponent;

public class GSStoreViewHolder extends RecyclerView.ViewHolder {
    public GSFloatingBannerComponent bannerComponent;
    public GSNoMoreDataComponent noMoreDataComponent;
    public GSBaseBookComponent bookComponent;
    public GSVideoPlayHorizontalComponent videoComponent;


    public GSStoreViewHolder(@NonNull View itemView) {
        super(itemView);
        // The first matching check wins. A view of none of these classes leaves all four fields
        // null.
        if (itemView instanceof GSBookSmallCoverComponent) {
            this.bookComponent = (GSBookSmallCoverComponent) itemView;

        } else if (itemView instanceof GSBookOneTimesThreeComponent) {
            this.bookComponent = (GSBookOneTimesThreeComponent) itemView;

        } else if (itemView instanceof GSFloatingBannerComponent) {
            this.bannerComponent = (GSFloatingBannerComponent) itemView;

        } else if (itemView instanceof GSBookMayLikeComponent) {
            this.bookComponent = (GSBookMayLikeComponent) itemView;
        } else if (itemView instanceof GSContinueWatchingComponent) {
            this.bookComponent = (GSContinueWatchingComponent) itemView;
        } else if (itemView instanceof GSNoMoreDataComponent) {
            this.noMoreDataComponent = (GSNoMoreDataComponent) itemView;
        } else if (itemView instanceof GSVideoPlayVerticalComponent) {
            // The vertical video component is stored as a book component and bound through
            // bindBook. The horizontal video component gets its own field and is bound through
            // bindVideo.
            this.bookComponent = (GSVideoPlayVerticalComponent) itemView;
        } else if (itemView instanceof GSVideoPlayHorizontalComponent) {
            this.videoComponent = (GSVideoPlayHorizontalComponent) itemView;
        } else if (itemView instanceof GSBookNTimesThreeComponent) {
            this.bookComponent = (GSBookNTimesThreeComponent) itemView;
        }
        else if (itemView instanceof GSBookThreeTimesNComponent) {
            this.bookComponent = (GSBookThreeTimesNComponent) itemView;
        }
    }

    public void bindBook(GSSectionInfo sectionInfo, String sourceName, String sourceId, String sourceType,int position, String pageTag) {
        // Fills the slots between position and pageTag with the fixed values "gssc", true and an
        // empty string. Every book-type row is bound with the same values.
        bookComponent.bindSection(sectionInfo, sourceName, sourceId, sourceType, position, "gssc", true,"",pageTag);
    }

    public void bindBanner(GSSectionInfo sectionInfo, String sourceName, String sourceId, String sourceType,int position, String pageTag) {
        // The banner binds through setSectionData rather than bindSection, and it gets no fixed
        // extra arguments.
        bannerComponent.setSectionData(sectionInfo, sourceName, sourceId, sourceType, position,pageTag);
    }

    public void bindVideo(GSSectionInfo sectionInfo, String sourceName, String sourceId, String sourceType,int position) {
        // Unlike the other two bind methods, the horizontal video binding takes no page tag. It
        // passes "gssc" and an empty string as fixed arguments.
        videoComponent.bindSection(sectionInfo, sourceName, sourceId, sourceType, position, "gssc","");
    }
}
