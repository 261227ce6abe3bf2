/*
 * Supplies fragments from the public fragments list to a ViewPager and titles from navItems.
 * getItemPosition returns POSITION_NONE, so every page is recreated on notifyDataSetChanged.
 * destroyItem removes fragments past a shrunken count. instantiateItem replaces a restored
 * fragment whose channelId argument differs from its slot's nav item. fragments, navItems and
 * fragmentManager are not set by the constructor and must be assigned before the pager uses the
 * adapter.
 */
package com.cynonor.shorts.store.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.shorts.model.GSNavItemInfo;

import java.util.List;

public class StorePageAdapter extends FragmentStatePagerAdapter {
    public List<BaseFragment> fragments;
    public List<GSNavItemInfo> navItems;

    public FragmentManager fragmentManager;

    protected StorePageAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
        // If the list shrinks from 5 to 3, positions 3 and 4 are also removed through
        // fragmentManager. commitAllowingStateLoss lets this run after state has been saved.
        if (position >= getCount()) {
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            beginTransaction.remove((Fragment) object).commitAllowingStateLoss();
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no nav items the base title is used, which is null for PagerAdapter.
        if (navItems == null || navItems.size() == 0)
            return super.getPageTitle(position);
        else
            return navItems.get(position).getTitle();
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The base class returns either a fragment restored from saved state or one from getItem.
        Fragment object = (Fragment) super.instantiateItem(container, position);
        if (object == null) {
            return object;
        }
        // A fragment restored into this slot may carry another channel's id. Matching ids keep it
        // as is, as does a slot with no nav item.
        String channelId = object.getArguments() != null ? object.getArguments().getString("channelId") : null;
        if (navItems == null || position >= navItems.size()
                || TextUtils.equals(channelId, navItems.get(position).getChannelId())) {
            return object;
        }

        // Restored fragment belongs to another channel: replace it with the current one
        String fragmentTag = object.getTag();
        // The stale fragment is swapped for the list's fragment in the same container under the
        // same tag, in one transaction.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.remove(object);
        object = getItem(position);
        ft.add(container.getId(), object, fragmentTag);
        ft.attach(object);
        ft.commit();

        return object;
    }
}
