package com.cynonor.goodfm.view.reader;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.utils.LogUtils;

/**
 * Vertical linear layout manager of the reader's text list. The list is replaced while it is being
 * laid out (chapter switches); a layout pass that meets a stale position is dropped instead of
 * crashing, and the next pass lays out the new data.
 */
public class ReaderLinearLayoutManager extends LinearLayoutManager {

    public ReaderLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtils.e("ReaderLinearLayoutManager: " + e.getMessage());
        }
    }
}
