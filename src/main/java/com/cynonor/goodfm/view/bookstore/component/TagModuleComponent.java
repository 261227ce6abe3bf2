/*
 * Shows a store section as a titled flow of tappable tag chips and reports tag exposure and clicks
 * to the logging layer. bindSection stores the section and its source fields, rebuilds the chips
 * from the section's items and logs each chip as it is added. trackClick, onTagClick and the
 * title's more-click handler all read those stored fields later. Each constructor calls initView
 * first, so the binding exists before any bind.
 */
package com.cynonor.goodfm.view.bookstore.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.ViewComponentTagModuleBinding;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.model.SectionInfo;
import com.cynonor.goodfm.model.StoreItemInfo;
import com.cynonor.goodfm.utils.JumpPageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.utils.TimeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class TagModuleComponent extends LinearLayout {
    /**
     * Set once in initView; holds the title view and the flow layout that receives the tag chips.
     */
    public ViewComponentTagModuleBinding binding;

    /**
     * These fields are copied in by bindSection and read later by trackClick and the click
     * handlers; they stay null or zero until a non-null section is bound.
     */
    public String sourcePage;
    public String sourceModule;
    public String sourceTag;
    public SectionInfo section;
    public int channelType;
    public int position;

    public TagModuleComponent(@NonNull Context context) {
        super(context);
        initView();
    }

    public TagModuleComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TagModuleComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Sends one item event for a tag: eventType is "1" when bindSection adds the chip and "2" when
     * it is tapped. position is the section's place on the page, while itemPos is the tag's index
     * inside the section. Nothing is sent before a section is bound.
     */
    public final void trackClick(String eventType, String itemId, String itemName, String trackRef, int itemPos) {
        if (section == null) {
            return;
        }

        String module;
        // Only channelType 1 selects "hysc"; every other value, including 0, falls back to "sc".
        if (channelType == 1) {
            module = "hysc";
        }else{
            module = "sc";
        }

        // The column id is turned into a string by concatenation, so a numeric id of 42 is sent as
        // "42".
        NRLog.getInstance().logItemClick(module,
                eventType,
                sourcePage, sourceModule, sourceTag,
                section.getColumnId() + "", section.getName(), String.valueOf(position),
                itemId, itemName, String.valueOf(itemPos), "LABEL_SEARCH", TimeUtils.getFormatDate(), section.getLayerId(),
                "", trackRef);
    }

    public void bindSection(SectionInfo sectionInfo, String sourcePage,
                            String sourceModule, String sourceTag, int position, int channelType) {
        // A null section leaves every field and view as it was.
        if (sectionInfo == null) {
            return;
        }

        this.position = position;
        this.section = sectionInfo;
        this.sourcePage = sourcePage;
        this.sourceModule = sourceModule;
        this.sourceTag = sourceTag;
        this.channelType = channelType;

        List<StoreItemInfo> datas = sectionInfo.items;


        // An empty or null item list returns after the fields are updated but before the title and
        // chips are touched, so whatever was shown before stays on screen.
        if (ListUtils.isEmpty(datas)) {
            return;
        }

        binding.title.setHasMore(sectionInfo.isMore());
        binding.title.setTitle(sectionInfo.getName());
        // Old chips are cleared so that rebinding a reused view does not append to the previous
        // tags.
        binding.tipFlowLayout.clearTags();
        for (int i = 0; i < datas.size(); i++) {
            StoreItemInfo bean = datas.get(i);
            // Inflating with a null parent means the chip's root layout attributes are not
            // applied; the flow layout supplies default params when the chip is added.
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_store_tag_item, null);
            textView.setText(bean.getName());
            TextViewUtils.setPopRegularStyle(textView);
            // A copy of the loop index, because the lambda can only capture effectively final
            // locals; the third chip captures 2.
            int finalI = i;
            textView.setOnClickListener(v -> {
                onTagClick(bean, finalI, v);
            });
            binding.tipFlowLayout.addView(textView);

            trackClick("1", bean.getId() + "", bean.getName(), bean.getExtStr(), i);
        }
    }

    public final void initView() {
        setOrientation(LinearLayout.VERTICAL);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        setLayoutParams(params);
        // Attaches the inflated layout as children of this LinearLayout, which is set to vertical
        // just above.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_component_tag_module, this, true);

        binding.title.setOnMoreClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The cast requires this view to be created with an Activity context. sourcePage
                // is whatever the last bindSection stored, or null before any bind.
                JumpPageUtils.launchTagGather((Activity) getContext(), sourcePage);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @SensorsDataInstrumented
    public final void onTagClick(StoreItemInfo item, int position, View view) {
        long tagId = item.getId();

        // Opens the tag search page for this tag's id and name, which needs the same Activity
        // context, then logs event "2" with the tapped index.
        JumpPageUtils.launchTagSearch((Activity) getContext(), "", tagId, item.getName(),
                null, 1);

        trackClick("2", item.getId() + "", item.getName(), item.getExtStr(), position);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
