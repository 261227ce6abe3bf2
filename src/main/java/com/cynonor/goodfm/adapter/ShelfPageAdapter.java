/*
 * Supplies the pages of a shelf ViewPager from a fragment list that the adapter builds at
 * construction. createFragmentList reuses a ShelfPageFragment the FragmentManager already holds,
 * or creates a new one, gives it the status listener and adds it as the only page. Titles come
 * from string resources chosen by position. removeAllTab, getItemPosition and destroyItem work
 * together so that dropped pages leave the pager and their fragments leave the manager.
 */
package com.cynonor.goodfm.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.listener.StoreStatusChangedListener;
import com.cynonor.goodfm.ui.home.shelf.BookmarkFragment;
import com.cynonor.goodfm.ui.home.shelf.ShelfPageFragment;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ShelfPageAdapter extends FragmentStatePagerAdapter {

    private FragmentManager fragmentManager;
    private List<BaseFragment> list = new ArrayList<>();
    private StoreStatusChangedListener listener;

    public ShelfPageAdapter(@NonNull FragmentManager fm, int behavior, StoreStatusChangedListener listener) {
        super(fm, behavior);
        this.listener = listener;
        this.fragmentManager = fm;
        createFragmentList();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    private void createFragmentList() {
        list.clear();
        BaseFragment fragment = null;

        // If more than one ShelfPageFragment exists, each has changeLayout called and the last one
        // found is kept.
        List<Fragment> fragments = fragmentManager.getFragments();
        if (!ListUtils.isEmpty(fragments)) {
            // 复用已存在的书架页面
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment1 = fragments.get(i);
                if (fragment1 instanceof ShelfPageFragment) {
                    fragment = (ShelfPageFragment) fragment1;
                    ((ShelfPageFragment) fragment).changeLayout();
                }
            }
        }

        // No existing page was found, so a new fragment is created.
        if (fragment == null) {
            fragment = new ShelfPageFragment();
        }

        ((ShelfPageFragment) fragment).setListener(listener);
        list.add(fragment);

    }

    public List<BaseFragment> getFragments() {
        return list;
    }

    /**
     * Emptying the list makes getCount return 0, and notifyDataSetChanged then lets
     * getItemPosition report POSITION_NONE for the old fragments.
     */
    public void removeAllTab() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
        // A position at or beyond the current count no longer exists in the list, so its fragment
        // is also removed in a separate transaction; commitAllowingStateLoss lets this commit run
        // even after the host has saved its state.
        if (position >= this.getCount()) {
            FragmentTransaction trans = fragmentManager.beginTransaction();
            trans.remove((Fragment) object);
            trans.commitAllowingStateLoss();
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Fragments still in the list keep their index; anything else returns POSITION_NONE so the
        // pager drops it on the next data change.
        if (object instanceof BaseFragment) {
            if (list.contains(object)) {
                return list.indexOf(object);
            }
        }
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        // Positions 0 to 3 have fixed titles; any other position falls back to the superclass.
        if (position == 0) {
            return StringUtil.getStrWithResId(R.string.str_my_library);
        } else if (position == 1) {
            return StringUtil.getStrWithResId(R.string.str_bookmark);
        } else if (position == 2) {
            return StringUtil.getStrWithResId(R.string.str_chapters);
        } else if (position == 3) {
            return StringUtil.getStrWithResId(R.string.str_shelf_downloads);
        }
        return super.getPageTitle(position);
    }

    public ShelfPageFragment getBookListFragment() {
        if (!ListUtils.isEmpty(list)) {
            if (list.get(0) instanceof ShelfPageFragment) {
                return (ShelfPageFragment) list.get(0);
            }
        }
        return null;
    }

    public BookmarkFragment getBookmarkFragment() {
        if (!ListUtils.isEmpty(list)) {
            // Needs at least two pages with a BookmarkFragment at index 1; otherwise returns null.
            if (list.size() > 1 && list.get(1) instanceof BookmarkFragment) {
                return (BookmarkFragment) list.get(1);
            }
        }
        return null;
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        // An IllegalStateException thrown while finishing the update is printed and swallowed, so
        // the pager update does not crash.
        try {
            super.finishUpdate(container);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


}
