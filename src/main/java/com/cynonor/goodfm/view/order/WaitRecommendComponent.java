/*
 * Shows a vertical list of recommended records inside a vertical LinearLayout. Every constructor
 * runs initialize, which inflates the layout with a vertical LinearLayoutManager, calls the
 * setupExtra hook (empty here), then creates the adapter and attaches it. setRecords hands lists
 * to that adapter and relies on construction having finished.
 */
package com.cynonor.goodfm.view.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.WaitRecommendAdapter;
import com.cynonor.goodfm.databinding.ViewComponentWaitRecommendBinding;
import com.cynonor.goodfm.model.RecordsBean;

import java.util.List;

public class WaitRecommendComponent extends LinearLayout {

    public ViewComponentWaitRecommendBinding binding;

    /**
     * Created in initAdapter and attached to the recycler, so it is non-null once any constructor
     * returns.
     */
    public WaitRecommendAdapter adapter;

    public WaitRecommendComponent(@NonNull Context context) {
        super(context);
        initialize();
    }

    public WaitRecommendComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public WaitRecommendComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * A null list is ignored and the current rows stay; a non-null one goes to the adapter with
     * the flag true.
     */
    public void setRecords(List<RecordsBean> recordsBeanList) {
        if (recordsBeanList != null) {
            adapter.setData(recordsBeanList, true);
        }
    }

    /**
     * Order matters: initLayout creates the binding that initAdapter needs to reach the recycler
     * view.
     */
    public void initialize() {
        initLayout();
        setupExtra();
        initAdapter();
    }

    public void initAdapter() {
        adapter = new WaitRecommendAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
    }

    public void setupExtra() {

    }

    /**
     * Sets full-width, wrap-content params, inflates and attaches the layout, then gives the
     * recycler a vertical layout manager before any adapter exists.
     */
    public final void initLayout() {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_component_wait_recommend, this, true);
        setOrientation(VERTICAL);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
    }

}
