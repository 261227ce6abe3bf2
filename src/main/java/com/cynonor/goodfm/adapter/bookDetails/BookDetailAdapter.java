/*
 * Supplies a ViewPager with two pages, a chapter list at index 0 and a detail page at index 1,
 * whose state the FragmentStatePagerAdapter base saves and restores. Construction reuses fragments
 * the FragmentManager already holds, so the pager and the two getters share the instances the
 * manager restored. The chapters tab title embeds chapterCount, which callers set through
 * setChapterCount.
 */
package com.cynonor.goodfm.adapter.bookDetails;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.ui.detail.ChapterListFragment;
import com.cynonor.goodfm.ui.detail.DetailChildFragment;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class BookDetailAdapter extends FragmentStatePagerAdapter {

    /**
     * Order is fixed by initFragments; getChapterListFragment reads index 0 and
     * getDetailChildFragment reads index 1.
     */
    public List<BaseFragment> fragments = new ArrayList<>();
    public FragmentManager fragmentManager;


    public int chapterCount;

    public BookDetailAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
        fragmentManager = fm;
        initFragments();
    }

    /**
     * Clearing first means a repeat call never leaves more than two pages. If the manager holds
     * several fragments of one type, the last one in its list wins; a type it lacks gets a new
     * instance.
     */
    private void initFragments() {
        fragments.clear();
        ChapterListFragment chapterListFragment = null;
        DetailChildFragment detailChildFragment = null;

        // Reuse fragments the manager restored, if any
        List<Fragment> list = fragmentManager.getFragments();
        if (!ListUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                Fragment fragment = list.get(i);
                if (fragment instanceof ChapterListFragment) {
                    chapterListFragment = (ChapterListFragment) fragment;
                } else if (fragment instanceof DetailChildFragment) {
                    detailChildFragment = (DetailChildFragment) fragment;
                }
            }
        }

        if (null == chapterListFragment) {
            chapterListFragment = new ChapterListFragment();
        }
        if (null == detailChildFragment) {
            detailChildFragment = new DetailChildFragment();
        }


        fragments.add(chapterListFragment);
        fragments.add(detailChildFragment);
    }

    public ChapterListFragment getChapterListFragment() {
        if (!ListUtils.isEmpty(fragments)) {
            BaseFragment fragment = fragments.get(0);
            if (fragment instanceof ChapterListFragment) {
                return (ChapterListFragment) fragment;
            }
        }
        return null;
    }

    public DetailChildFragment getDetailChildFragment() {
        if (!ListUtils.isEmpty(fragments)) {
            if (fragments.size() > 1) {
                BaseFragment fragment = fragments.get(1);
                if (fragment instanceof DetailChildFragment) {
                    return (DetailChildFragment) fragment;
                }
            }
        }
        return null;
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

    /**
     * A fragment still in the list keeps its index; any other object gets POSITION_NONE, so the
     * pager drops that page on the next notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        if (object instanceof BaseFragment && fragments.contains(object)) {
            return fragments.indexOf(object);
        }
        return POSITION_NONE;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    /**
     * With chapterCount 120 the chapters resource is formatted with the string "120"; any position
     * past 1 falls back to the base class, which returns null.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return String.format(StringUtil.getStrWithResId(R.string.str_book_details_tab_chapters), "" + chapterCount);
        } else if (position == 1) {
            return StringUtil.getStrWithResId(R.string.str_book_details_tab_details);
        }
        return super.getPageTitle(position);
    }

    /**
     * A page whose position is at or beyond getCount is also removed in its own transaction,
     * committed with state loss allowed so it does not throw after the activity's state is saved.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
        if (position >= getCount()) {
            FragmentTransaction trans = fragmentManager.beginTransaction();
            trans.remove((Fragment) object);
            trans.commitAllowingStateLoss();
        }
    }

    /**
     * An IllegalStateException from the base commit is printed and swallowed rather than crashing
     * the screen.
     */
    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (IllegalStateException e) {
            e.printStackTrace();

        }
    }

}
