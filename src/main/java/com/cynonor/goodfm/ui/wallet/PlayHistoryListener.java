/*
 * Callbacks through which PlayHistoryFragment reports its list results and delete outcomes to its
 * host.
 */
package com.cynonor.goodfm.ui.wallet;

public interface PlayHistoryListener {

    void onDeleteSuccess();

    void onLoadMoreFailed();

    void onRefreshFailed();

    /**
     * Receives 0 when the loaded records are null or empty.
     */
    void onCountChanged(int count);

    void onDataEmpty();

}
