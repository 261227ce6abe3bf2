/*
 * Builds the fixed list of five bottom-tab fragments held by a process-wide singleton.
 * loadTabFragments first looks through the fragments the FragmentManager already holds, such as
 * those restored after the activity is recreated, and reuses any of the five kinds it finds; only
 * missing kinds are created new. The list and the five typed fields then point at the same
 * instances, so callers can reach a tab either by position or by field.
 */
package com.cynonor.goodfm.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.ui.home.HomeMineFragment;
import com.cynonor.goodfm.ui.home.HomeRewardsFragment;
import com.cynonor.goodfm.ui.home.HomeStoreFragment;
import com.cynonor.shorts.foru.GSForYouFragment;
import com.cynonor.shorts.store.GSStoreNativeFragment;

import java.util.ArrayList;
import java.util.List;

public class BottomTabUtils {

    /**
     * Double-checked locking; volatile makes a fully built instance visible to other threads.
     */
    public static volatile BottomTabUtils INSTANCE;

    public static BottomTabUtils getInstance() {
        if (INSTANCE == null) {
            synchronized (BottomTabUtils.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BottomTabUtils();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Cleared and refilled by each loadTabFragments call, so a list returned earlier is this same
     * object and changes with it.
     */
    public List<BaseFragment> tabFragments = new ArrayList<>();

    public GSStoreNativeFragment storeFragment = null;
    public GSForYouFragment forYouFragment = null;
    public HomeRewardsFragment rewardsFragment = null;
    public HomeStoreFragment homeStoreFragment = null;
    public HomeMineFragment mineFragment = null;

    public List<BaseFragment> loadTabFragments(FragmentManager fm) {
        // Reset first so a fragment from an earlier call is not kept when the manager no longer
        // holds it.
        tabFragments.clear();
        storeFragment = null;
        forYouFragment = null;
        rewardsFragment = null;
        homeStoreFragment = null;
        mineFragment = null;

        List<Fragment> fragments = fm.getFragments();
        if (ListUtils.isNotEmpty(fragments)) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment tabFragment = fragments.get(i);
                // If the manager holds two fragments of one kind, the later one in its list wins.
                if (tabFragment instanceof GSStoreNativeFragment) {
                    storeFragment = (GSStoreNativeFragment) tabFragment;
                } else if (tabFragment instanceof GSForYouFragment) {
                    forYouFragment = (GSForYouFragment) tabFragment;
                } else if (tabFragment instanceof HomeRewardsFragment) {
                    rewardsFragment = (HomeRewardsFragment) tabFragment;
                } else if (tabFragment instanceof HomeStoreFragment) {
                    homeStoreFragment = (HomeStoreFragment) tabFragment;
                } else if (tabFragment instanceof HomeMineFragment) {
                    mineFragment = (HomeMineFragment) tabFragment;
                }
            }
        }

        // The order of the adds fixes the tab positions: store 0, for-you 1, rewards 2, home store
        // 3, mine 4.
        if (storeFragment == null) {
            storeFragment = new GSStoreNativeFragment();
        }
        tabFragments.add(storeFragment);

        if (forYouFragment == null) {
            forYouFragment = new GSForYouFragment();
        }
        tabFragments.add(forYouFragment);

        if (rewardsFragment == null) {
            rewardsFragment = new HomeRewardsFragment();
        }
        tabFragments.add(rewardsFragment);

        if (homeStoreFragment == null) {
            homeStoreFragment = new HomeStoreFragment();
        }
        tabFragments.add(homeStoreFragment);

        if (mineFragment == null) {
            mineFragment = new HomeMineFragment();
        }
        tabFragments.add(mineFragment);

        return tabFragments;
    }

    public HomeRewardsFragment getRewardsFragment() {
        return rewardsFragment;
    }
}
