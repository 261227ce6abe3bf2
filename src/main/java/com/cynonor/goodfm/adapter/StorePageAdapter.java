/*
 * Supplies ViewPager pages from a list of navigation items: each item whose page type is "NATIVE"
 * becomes a StoreNativeFragment and each "WEB" item a StoreWebFragment, all built in the
 * constructor with their arguments in a Bundle, while items of other types get no page. getCount
 * and getItem index into that prebuilt list. getPageTitle finds titles by walking navItems again
 * with the same type filter. clear() empties both lists and notifies, and getItemPosition then
 * reports the old pages as gone so the pager drops them.
 */
package com.cynonor.goodfm.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.listener.StoreStatusChangedListener;
import com.cynonor.goodfm.model.NavItemInfo;
import com.cynonor.goodfm.ui.home.store.StoreNativeFragment;
import com.cynonor.goodfm.ui.home.web.StoreWebFragment;

import java.util.ArrayList;
import java.util.List;

public class StorePageAdapter extends FragmentStatePagerAdapter {

    /**
     * The adapter's own copy of the items the pages come from; getPageTitle relies on its order
     * matching the order of fragments.
     */
    public List<NavItemInfo> navItems = new ArrayList<>();
    /**
     * Pages in navItems order, with items of unknown type skipped, so a page index can be smaller
     * than the navItems index it came from.
     */
    public List<BaseFragment> fragments = new ArrayList<>();
    public int tabType;
    public int selectedPosition = 0;
    public StoreStatusChangedListener statusListener;
    public FragmentManager fragmentManager;

    public StorePageAdapter(@NonNull FragmentManager fm, int behavior, List<NavItemInfo> navItems, int tabType, StoreStatusChangedListener listener) {
        super(fm, behavior);
        this.statusListener = listener;
        this.fragmentManager = fm;
        // The items are copied into this adapter's list, so later changes to the caller's list do
        // not change the pages.
        this.navItems.addAll(navItems);
        this.tabType = tabType;
        buildFragments();
    }

    /**
     * Rebuilds every page from navItems but does not notify the pager; the constructor calls it
     * once, and a later rebuild must be followed by notifyDataSetChanged.
     */
    public final void buildFragments() {
        fragments.clear();
        for (int i = 0; i < navItems.size(); i++) {
            NavItemInfo itemInfo = navItems.get(i);
            if (TextUtils.equals(itemInfo.getPageType(), "NATIVE")) {
                StoreNativeFragment nativeFragment = new StoreNativeFragment();
                Bundle bundle = new Bundle();
                bundle.putString("channelId", itemInfo.getChannelId());
                bundle.putString("layerId", itemInfo.getLayerId());
                bundle.putString("channelName", itemInfo.getTitle());
                bundle.putInt("channelPos", i);
                // selectedPosition is read only while fragments are built, so calling
                // setCurrentPosition afterwards affects only later builds.
                bundle.putInt("selectEdPosition", selectedPosition);
                bundle.putInt("type",tabType);
                // Native pages get channel data, their position and the status listener; web pages
                // get only url, layer id and tab type.
                nativeFragment.setStatusChangedListener(statusListener);
                nativeFragment.setArguments(bundle);
                fragments.add(nativeFragment);
            } else if (TextUtils.equals(itemInfo.getPageType(), "WEB")) {
                StoreWebFragment webFragment = new StoreWebFragment();
                Bundle bundle = new Bundle();
                bundle.putString("url", itemInfo.getUrl());
                bundle.putString("layerId", itemInfo.getLayerId());
                bundle.putInt("type",tabType);
                webFragment.setArguments(bundle);
                fragments.add(webFragment);
            }
        }
    }

    public List<BaseFragment> getData() {
        return fragments;
    }

    /**
     * Both lists are emptied before notifying, so getCount becomes 0 and getItemPosition answers
     * POSITION_NONE for every live page.
     */
    public void clear() {
        fragments.clear();
        navItems.clear();
        notifyDataSetChanged();
    }

    public void setCurrentPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
        // When the list has shrunk past this position, for example after clear(), the fragment is
        // also removed in a separate transaction that commits even after state has been saved.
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
        // Returns the prebuilt instance rather than creating one; position must be below
        // getCount().
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read from the navItems entry that the page at this position was built from.
        // If no such entry exists, the base class title is used.
        if (navItems != null && navItems.size() != 0) {
            int index = -1;
            for (NavItemInfo item : navItems) {
                // Example: items of types NATIVE, some other type, WEB build two pages; for
                // position 1 the counter reaches 1 only at the WEB item, so that item's title is
                // returned.
                if (TextUtils.equals(item.getPageType(), "NATIVE") || TextUtils.equals(item.getPageType(), "WEB")) {
                    index++;
                    if (index == position) {
                        return item.getTitle();
                    }
                }
            }
        }
        return super.getPageTitle(position);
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
        // A fragment still in the list keeps its current index; one that is not gets
        // POSITION_NONE, which makes ViewPager destroy it on notifyDataSetChanged.
        if (object instanceof BaseFragment && fragments.contains(object)) {
            return fragments.indexOf(object);
        }
        return POSITION_NONE;
    }


}
