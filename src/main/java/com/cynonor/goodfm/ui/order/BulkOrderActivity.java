/*
 * Runs the bulk chapter-unlock purchase screen: it lists the price options from a BulkOrderInfo in
 * a grid, shows the coin and bonus balance, and sends the chosen option to
 * BulkOrderViewModel.unlockChaptersInBatch. initData reads the intent extras, sets up a two-column
 * grid and binds the order info it was given, then logs the page view on a background thread.
 * Tapping an option updates selectedItem and the buy button's text, and tapping buy unlocks with
 * recharge allowed. After a balance-refresh bus event, the screen stores the new balance in
 * orderInfo and retries the unlock with recharge disallowed. Fresh order info from the view model
 * is bound again through bindOrderInfo.
 */
package com.cynonor.goodfm.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodfm.BR;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.adapter.BulkOrderAdapter;
import com.cynonor.goodfm.base.BaseActivity;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.databinding.ActivityBulkOrderBinding;
import com.cynonor.goodfm.db.DBUtils;
import com.cynonor.goodfm.db.entity.Book;
import com.cynonor.goodfm.log.GHUtils;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.model.BulkOrderInfo;
import com.cynonor.goodfm.model.BulkOrderItemModel;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.TextViewUtils;
import com.cynonor.goodfm.view.TitleCommonView;
import com.cynonor.goodfm.viewmodels.BulkOrderViewModel;
import com.cynonor.shorts.ui.recharge.GSRechargeFragment;

import java.util.HashMap;
import java.util.List;

public class BulkOrderActivity extends BaseActivity<ActivityBulkOrderBinding, BulkOrderViewModel> {

    /**
     * Created in initData, and setupListeners uses it, so initData has to run first.
     */
    public BulkOrderAdapter adapter;
    public BulkOrderItemModel selectedItem;
    public String bookId;
    public String bookName, coinsText, bonusText;
    /**
     * Position of the item that spans both grid columns. It stays -1 unless the last list item has
     * its all flag set.
     */
    public int allItemIndex = -1;
    public BulkOrderInfo orderInfo;
    public long nextNoDownloadId;
    /**
     * Set after a balance refresh event. From then on, each bindOrderInfo call starts an unlock
     * with the first item on its own.
     */
    public boolean balanceLoaded;
    /**
     * Replaced in initData by the "readerModel" extra, which is null if the caller left it out.
     */
    public String readerModel = "listen";

    /**
     * The order info goes in as a Serializable extra, and initData reads it back with
     * getSerializableExtra. The readerFrom argument is stored under the "readerModel" key.
     */
    public static void launch(Activity activity, String bookId, String bookName, String readerFrom, BulkOrderInfo orderInfo) {
        Intent intent = new Intent(activity, BulkOrderActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("bookName", bookName);
        intent.putExtra("BulkOrderInfo", orderInfo);
        intent.putExtra("readerModel", readerFrom);
        activity.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_bulk_order;
    }


    @Override
    public int getBindingVariableId() {
        return BR.bulkOrderViewModel;
    }

    @Override
    public boolean shouldUseImmersiveStatusBar() {
        return false;
    }

    @Override
    public boolean isImmersiveStatusDark() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getNavigationBarColor() {
        return R.color.transparent;
    }


    @Override
    public boolean shouldTrackPage() {
        return true;
    }


    @Override
    public void setupListeners() {

        // Unlocks the adapter's current selection instead of the selectedItem field, and copies it
        // into the field so a later balance event retries the same option.
        binding.tvBuyMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.setAllowRecharge(true);
                selectedItem = adapter.getSelectedItem();
                viewModel.unlockChaptersInBatch(adapter.getSelectedItem(), bookId, bookName, BulkOrderActivity.this, nextNoDownloadId, readerModel);
            }
        });
        // Picking a price option only records it and recomputes the button text. No purchase
        // starts until buy is tapped.
        adapter.setOnTogglePriceListener(new BulkOrderAdapter.OnTogglePriceListener() {
            @Override
            public void onTogglePrice(BulkOrderItemModel itemModel) {
                selectedItem = itemModel;
                updatePriceHint(itemModel);
            }
        });
    }

    @Override
    public void observeViewModel() {
        viewModel.orderInfoLiveData.observe(this, new Observer<BulkOrderInfo>() {
            @Override
            public void onChanged(BulkOrderInfo bulkOrderInfo) {
                // Only lists with items get this far, so the empty-list toast in bindOrderInfo is
                // reached only from the info passed in at launch.
                if (bulkOrderInfo != null && ListUtils.isNotEmpty(bulkOrderInfo.list)) {
                    bindOrderInfo(bulkOrderInfo);
                }
            }
        });

        viewModel.getEmptyState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A true state shows the loading dialog, and false hides it.
                if (aBoolean) {
                    showLoadingDialog();
                } else {
                    hideDialogSafely();
                }
            }
        });
    }


    @Override
    public void initData() {
        Intent intent = getIntent();
        bookId = intent.getStringExtra("bookId");
        bookName = intent.getStringExtra("bookName");
        orderInfo = (BulkOrderInfo) intent.getSerializableExtra("BulkOrderInfo");
        readerModel = intent.getStringExtra("readerModel");
        // The info passed to launch supplies the start point of the unlock range, which every
        // unlock call below reuses.
        nextNoDownloadId = orderInfo.nextNoDownLoadId;
        adapter = new BulkOrderAdapter();
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.titleCommonView.setCenterText(getResources().getString(R.string.str_bulk_title));
        binding.titleCommonView.setLeftIconWithListener(R.drawable.ic_page_back, new TitleCommonView.ClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleCommonView.setCenterTextColor(R.color.color_text_title);
        TextViewUtils.setEcaRegularStyle(binding.tvCoins);

        TextViewUtils.setEcaRegularStyle(binding.tvBonus);
        TextViewUtils.setPopMediumStyle(binding.tvBuyMore);
        // Binds the info that came in the intent straight away, before the view model sends
        // anything.
        bindOrderInfo(orderInfo);
        submitBulkOrder();
    }

    @Override
    public void initView() {
        super.initView();
        // On a non-phone screen in landscape, the content width is set to the screen height. For
        // example, a 2560×1600 screen gives a content width of 1600.
        if (!isPhone) {
            int widthReturnInt = DeviceUtils.getWidthReturnInt();
            int heightReturnInt = DeviceUtils.getHeightReturnInt();
            ViewGroup.LayoutParams layoutParams = binding.clContent.getLayoutParams();
            if (widthReturnInt > heightReturnInt) {
                layoutParams.width = heightReturnInt;
            }
        }
    }

    @Override
    public void onBusEvent(BusEvent event) {

        // Event 10012 shows the stored coin and bonus values, marks the balance as loaded and,
        // when an option is selected, retries the unlock with recharge turned off.
        if (event.type == 10012) {
            if (adapter != null) {
                TextViewUtils.setText(binding.tvCoins, SpData.getUserCoins());
                TextViewUtils.setText(binding.tvBonus, SpData.getUserBonus());
                balanceLoaded = true;
                try {
                    if (selectedItem != null) {
                        // The stored values are strings, so a non-numeric value throws here. The
                        // catch below then skips the retry, but the text views were already
                        // updated.
                        int userBonus = Integer.parseInt(SpData.getUserBonus());
                        int userCoins = Integer.parseInt(SpData.getUserCoins());
                        if (orderInfo.balance == null) {
                            orderInfo.balance = new BulkOrderInfo.Balance();
                        }
                        orderInfo.balance.coins = userCoins;
                        orderInfo.balance.bonus = userBonus;
                        // Coins and bonus are summed for the affordability check. For example, 120
                        // coins and 30 bonus give 150, enough for a 150-coin option but not a
                        // 200-coin one.
                        orderInfo.balance.sumAll = userCoins + userBonus;
                        viewModel.setAllowRecharge(false);
                        viewModel.unlockChaptersInBatch(selectedItem, bookId, bookName, this, nextNoDownloadId, readerModel);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public BulkOrderViewModel createViewModel() {
        return getActivityViewModel(BulkOrderViewModel.class);
    }

    public void updatePriceHint(BulkOrderItemModel itemModel) {
        // The "coins less" text is shown when the order info, balance or item is missing, or when
        // the balance total is below the item's price. A total equal to the price counts as
        // enough.
        if (orderInfo == null || orderInfo.balance == null || itemModel == null ||
                orderInfo.balance.sumAll < itemModel.coins) {
            setBuyButtonText(R.string.str_coins_less);
        } else {
            setBuyButtonText(R.string.str_buy_more);
        }
    }

    private void submitBulkOrder() {
        // The database lookup and page-view log run on NRSchedulers.child, off the main thread.
        NRSchedulers.child(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = new HashMap<>();
                map.put("bid", bookId);
                boolean autoPay = false;

                // If the book is in the local database, its readerFrom goes into the log map and
                // its auto-pay flag is used. Otherwise auto-pay stays false.
                Book tempBook = DBUtils.getBookInstance().findBookInfo(bookId);
                if (tempBook != null) {
                    map = GHUtils.addReaderFrom(map, tempBook.readerFrom);
                    autoPay = tempBook.getAutoPay();
                }
                NRLog.getInstance().logActivityView(BulkOrderActivity.this, map);

                viewModel.trackUnlockEvent(1, bookId, autoPay,
                        0, 0, orderInfo);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // When the topmost base fragment is a GSRechargeFragment with immersion disabled, the back
        // key is swallowed. Any other case falls through to normal back handling.
        List<Fragment> fragmentList = this.getBaseFragments();
        if (ListUtils.isNotEmpty(fragmentList)) {
            Fragment fragment = fragmentList.get(fragmentList.size() - 1);
            if (fragment instanceof GSRechargeFragment && !((BaseFragment) fragment).isImmersionEnabled()) {
                return;
            }
        }
        super.onBackPressed();
    }


    public void setBuyButtonText(int resId) {
        binding.tvBuyMore.setText(resId);
    }


    public void bindOrderInfo(BulkOrderInfo bulkOrderInfo) {
        if (bulkOrderInfo != null) {
            // Index of the last item, or -1 for an empty list. Only a last item with its all flag
            // set becomes the full-width row.
            int size = bulkOrderInfo.list.size() - 1;
            if (size >= 0) {
                boolean all = bulkOrderInfo.list.get(size).all;
                if (all) {
                    allItemIndex = size;
                }
            }
            // Screens at most 320dp wide use a single column and hide the two divider lines.
            if (DeviceUtils.getScreenWidthDP(this) <= 320) {
                binding.viewLineLeft.setVisibility(View.GONE);
                binding.viewLineRight.setVisibility(View.GONE);
                GridLayoutManager layoutManager = (GridLayoutManager) binding.recyclerView.getLayoutManager();
                layoutManager.setSpanCount(1);
            } else {
                binding.viewLineLeft.setVisibility(View.VISIBLE);
                binding.viewLineRight.setVisibility(View.VISIBLE);
                // The all item spans both columns and every other item spans one. For example,
                // with five items where the last is all, positions 0–3 form two rows of two and
                // position 4 fills the third row.
                if (allItemIndex >= 0) {
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) binding.recyclerView.getLayoutManager();
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (position == allItemIndex) {
                                return 2;
                            } else {
                                return 1;
                            }
                        }
                    });
                }
            }
            // The view model and the orderInfo field are updated before the empty check, so an
            // empty result still replaces the stored info.
            viewModel.setOrderInfo(bulkOrderInfo);
            orderInfo = bulkOrderInfo;
            if (ListUtils.isEmpty(bulkOrderInfo.list)) {
                viewModel.showNoChaptersToast(this);
                return;
            }
            adapter.setData(bulkOrderInfo.list, bulkOrderInfo.reductionRatio);
            // The first option is selected by default, and the button text is worked out for it.
            selectedItem = bulkOrderInfo.list.get(0);
            updatePriceHint(selectedItem);
            if (bulkOrderInfo.balance != null) {
                coinsText = bulkOrderInfo.balance.coins + "";
                bonusText = bulkOrderInfo.balance.bonus + "";
                TextViewUtils.setText(binding.tvCoins, coinsText);

                TextViewUtils.setText(binding.tvBonus, bonusText);
            }
            // After a balance refresh, any newly bound order info unlocks the first option
            // directly, with recharge turned off.
            if (balanceLoaded && selectedItem != null) {
                viewModel.setAllowRecharge(false);
                viewModel.unlockChaptersInBatch(selectedItem, bookId, bookName, this, nextNoDownloadId, readerModel);
            }

        } else {
            // A null order info asks the view model to start a bulk unlock for the book from
            // nextNoDownloadId instead of binding anything.
            viewModel.startBulkUnlock(bookId, nextNoDownloadId, this);
        }
    }
}
