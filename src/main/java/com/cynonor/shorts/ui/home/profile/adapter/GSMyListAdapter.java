/*
 * Supplies a ViewPager with two fixed pages: a shelf page at index 0 and a history page at index
 * 1, whose arguments set showType to 1. On construction it first looks through the fragments the
 * FragmentManager already holds and reuses any of either kind, creating one only when none is
 * found, so restored pages are not duplicated. getItemPosition returns a page's index in the list
 * or POSITION_NONE. destroyItem also removes a page from the manager when its index has fallen
 * past the end of the list.
 */
package com.cynonor.shorts.ui.home.profile.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.shorts.ui.home.profile.GSMLHistoryFragment;
import com.cynonor.shorts.ui.home.shelf.GSShelfPageFragment;

import java.util.ArrayList;
import java.util.List;

public class GSMyListAdapter extends FragmentStatePagerAdapter {
    public List<BaseFragment> fragments = new ArrayList<>();

    public Context context;

    public FragmentManager fragmentManager;

    public GSMyListAdapter(Context context, @NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.fragmentManager = fm;
        this.context = context;
        initFragments();
    }

    /**
     * Clearing first keeps the list at exactly two entries if this runs again. When several
     * matching fragments exist, the last one found wins.
     */
    private void initFragments() {
        fragments.clear();
        List<Fragment> existFragments = fragmentManager.getFragments();
        GSShelfPageFragment shelfFragment = null;
        GSMLHistoryFragment collectFragment = null;
        if (!ListUtils.isEmpty(existFragments)) {
            for (int i = 0; i < existFragments.size(); i++) {
                Fragment fragment = existFragments.get(i);
                if (fragment instanceof GSShelfPageFragment) {
                    shelfFragment = (GSShelfPageFragment) fragment;
                } else if (fragment instanceof GSMLHistoryFragment) {
                    collectFragment = (GSMLHistoryFragment) fragment;
                }
            }
        }
        if (shelfFragment == null) {
            shelfFragment = new GSShelfPageFragment();
        }
        if (collectFragment == null) {
            collectFragment = new GSMLHistoryFragment();
        }
        fragments.add(shelfFragment);
        Bundle bundle = new Bundle();
        bundle.putInt("showType", 1);
        collectFragment.setArguments(bundle);
        fragments.add(collectFragment);
    }


    public List<BaseFragment> getFragmentList() {
        return fragments;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
        // Committing with state loss allowed lets the removal go through even after the host has
        // saved its state.
        if (position >= getCount()) {  //最后一个已被删除,把它从fragmentManager中删除
            FragmentTransaction trans = fragmentManager.beginTransaction();
            trans.remove((Fragment) object);
            trans.commitAllowingStateLoss();
        }

    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Fragments not in the list get POSITION_NONE, which makes the pager drop and recreate
        // them after notifyDataSetChanged.
        if (object instanceof BaseFragment) {
            if (fragments.contains(object)) {
                return fragments.indexOf(object);
            }
        }
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


}
