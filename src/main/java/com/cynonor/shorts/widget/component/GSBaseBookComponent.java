/*
 * Shows one store section as a title above a RecyclerView, filled by a store adapter that each
 * subclass supplies. The constructor runs init(), which inflates the shared layout, calls the
 * configureRecyclerView hook and then attaches the adapter. The hook does nothing here, and
 * subclasses override it to set layout managers, decorations and margins. bindSection writes the
 * section name into the title and passes the tracking parameters, the items and the section itself
 * to the adapter. Subclasses override bindSection to change the layout first and then call this
 * version.
 */
package com.cynonor.shorts.widget.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.databinding.GsViewComponentCommonBinding;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.shorts.model.GSSectionInfo;
import com.cynonor.shorts.store.adapter.GSBaseStoreAdapter;

/**
 * T fixes the adapter type, so getAdapter() returns the subclass's own adapter without a cast.
 */
public class GSBaseBookComponent<T extends GSBaseStoreAdapter> extends LinearLayout {

    public T adapter;
    public Context context;
    public GsViewComponentCommonBinding binding;

    public int adapterType;


    /**
     * With this constructor adapterType stays 0.
     */
    public GSBaseBookComponent(@NonNull Context context, T adapter) {
        super(context);
        this.context = context;
        this.adapter = adapter;
        init();
    }

    public GSBaseBookComponent(@NonNull Context context, T adapter, int adapterType) {
        super(context);
        this.context = context;
        this.adapter = adapter;
        this.adapterType = adapterType;
        init();
    }


    /**
     * A null section changes nothing. An empty or null name keeps whatever text the title already
     * shows.
     */
    public void bindSection(GSSectionInfo sectionInfo, String source, String moduleName, String
            pageName, int sectionPosition,
                            String requestId, boolean showModuleName, String columnLocal,
                            String recommendSource) {
        if (sectionInfo != null) {
            if (!TextUtils.isEmpty(sectionInfo.getName())) {
                binding.tvTitle.setText(sectionInfo.getName());
            }
            // The column id is turned into a string by concatenation, so 12 becomes "12".
            adapter.setModuleParams(source, moduleName, pageName, sectionPosition, "" + sectionInfo.getColumnId(), sectionInfo.getName(), requestId, sectionInfo.getLayerId(), columnLocal);
            adapter.updateItems(sectionInfo.items, null, true, showModuleName, true, sectionInfo.getShowPv(), sectionInfo.getSlide(), recommendSource);
            adapter.setSectionInfo(sectionInfo);
        }

    }

    /**
     * The layout must be inflated first, because configureRecyclerView and bindAdapter both read
     * binding.recyclerView. init() runs inside the constructor, so subclass overrides execute
     * before the subclass's own constructor body and field initializers.
     */
    public void init() {
        inflateLayout();
        configureRecyclerView(binding.recyclerView);
        bindAdapter();
    }

    public final void bindAdapter() {
        binding.recyclerView.setAdapter(adapter);
    }

    public void configureRecyclerView(RecyclerView recyclerView) {

    }


    /**
     * The layout is inflated with attachToRoot set to true, so its views become children of this
     * LinearLayout.
     */
    public final void inflateLayout() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gs_view_component_common, this, true);
        TextViewUtils.setPopSemiBold(binding.tvTitle);
    }

    public T getAdapter() {
        return adapter;
    }

    public RecyclerView getRcV() {
        return binding.recyclerView;
    }

    public TextView getTvTitle() {
        return binding.tvTitle;
    }
}
