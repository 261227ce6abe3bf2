/*
 * Builds the one or two pages of a wait-to-unlock screen from a WaitModel. A WaitUnlockFragment
 * comes first, but only when the model's list is non-empty. A WaitFreeFragment is always added
 * last, and both pages receive the same Bundle with the model under "bean". Page titles follow
 * from the page count, and destroyItem, finishUpdate and getItemPosition let the page list shrink
 * without leaving stale fragments.
 */
package com.cynonor.goodfm.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.model.WaitModel;
import com.cynonor.goodfm.ui.order.fragment.WaitFreeFragment;
import com.cynonor.goodfm.ui.order.fragment.WaitUnlockFragment;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class WaitUnlockPageAdapter extends FragmentStatePagerAdapter {

    public List<BaseFragment> fragments = new ArrayList<>();
    public FragmentManager fragmentManager;

    public WaitUnlockPageAdapter(@NonNull FragmentManager fm, int behavior, WaitModel model) {
        super(fm, behavior);
        this.fragmentManager = fm;
        buildPages(model);
    }

    /**
     * Clears and rebuilds without notifying the pager, so a later rebuild must be followed by
     * notifyDataSetChanged.
     */
    public final void buildPages(WaitModel model) {
        fragments.clear();
        Bundle bundle = new Bundle();
        // The same Bundle object is passed to both fragments.
        bundle.putSerializable("bean", model);

        // Example: with an empty or missing list only WaitFreeFragment is built, so getCount is 1
        // and that page sits at position 0.
        if (!ListUtils.isEmpty(model.getList())) {
            WaitUnlockFragment waitUnlockFragment = new WaitUnlockFragment();
            waitUnlockFragment.setArguments(bundle);
            fragments.add(waitUnlockFragment);
        }

        WaitFreeFragment waitFreeFragment = new WaitFreeFragment();
        waitFreeFragment.setArguments(bundle);
        fragments.add(waitFreeFragment);
    }

    public List<BaseFragment> getFragments() {
        return fragments;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
        // When the list has shrunk past this position, the fragment is also removed in a separate
        // transaction that commits even after state has been saved.
        if(position >= getCount()){
            FragmentTransaction trans=fragmentManager.beginTransaction();
            trans.remove((Fragment)object);
            trans.commitAllowingStateLoss();
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        try {
            // An IllegalStateException thrown while the base class commits its pending transaction
            // is printed and swallowed instead of leaving the pager update.
            super.finishUpdate(container);
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt instance; position must be below getCount().
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only the two-page layout has a my-list page at 0; with one page, position 0 is the free
        // page and gets the "more" title.
        if(position == 0 && fragments.size() == 2){
            return StringUtil.getStrWithResId(R.string.str_wait_my_list);
        }
        return  StringUtil.getStrWithResId(R.string.str_wait_more);
    }

    /**
     * 获取fragment集合的数量
     */
    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * 使FragmentPagerAdapter具有可以删除刷新的功能
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // A page still in the list keeps its index; one that is not gets POSITION_NONE, so the
        // pager destroys it on notifyDataSetChanged.
        if (object instanceof BaseFragment && fragments.contains(object)) {
            return fragments.indexOf(object);
        }
        return POSITION_NONE;
    }
}
