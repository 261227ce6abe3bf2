/*
 * Pager adapter whose pages come from the public fragments field; the first page is titled as the
 * play list and every other page as bookmarks. finishUpdate catches an IllegalStateException from
 * the base commit and prints it instead of crashing.
 */
package com.cynonor.goodfm.adapter.player;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cynonor.goodfm.R;
import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.utils.StringUtil;

import java.util.List;

public class BookEpisodesPageAdapter extends FragmentStatePagerAdapter {
    /**
     * getItem and getCount read this list directly, so it has to be assigned before the pager is
     * attached.
     */
    public List<BaseFragment> fragments;

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return StringUtil.getStrWithResId(R.string.str_player_play_list);
        } else {
            return StringUtil.getStrWithResId(R.string.str_bookmark);
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (IllegalStateException e) {
            e.printStackTrace();

        }
    }

    protected BookEpisodesPageAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }
}
