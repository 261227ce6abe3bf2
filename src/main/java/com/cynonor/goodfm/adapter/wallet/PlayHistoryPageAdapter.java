/*
 * Builds the pages for a play-history pager. It reuses fragments the FragmentManager already
 * holds, such as those restored after recreation, instead of creating second copies. The
 * short-drama history page is always first, and the audio history page is added only when the flag
 * is true. getItemPosition and destroyItem let the pager drop fragments that are no longer in the
 * list.
 */
package com.cynonor.goodfm.adapter.wallet;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.ui.wallet.PlayHistoryFragment;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.shorts.ui.home.profile.GSPlayHistoryFragment;

import java.util.ArrayList;
import java.util.List;

public class PlayHistoryPageAdapter extends FragmentStatePagerAdapter {

    public List<BaseFragment> fragments = new ArrayList<>();
    public Context context;
    public FragmentManager fragmentManager ;

    public PlayHistoryPageAdapter(Context context, @NonNull FragmentManager fm, int behavior, boolean type) {
        super(fm, behavior);
        fragmentManager = fm;
        this.context = context;
        addFragments(type);
    }

    private void addFragments(boolean isGsOpen) {
        // Clears the list first so that a repeated call rebuilds it instead of appending
        // duplicates.
        fragments.clear();
        // Scans the fragments already known to the manager; the last match of each page class is
        // the one reused.
        List<Fragment> fragmentList = fragmentManager.getFragments();
        GSPlayHistoryFragment shortsFragment = null;
        PlayHistoryFragment audioFragment = null ;
        if(!ListUtils.isEmpty(fragmentList)){
            for(int i = 0 ; i < fragmentList.size() ; i ++){
                Fragment fragment = fragmentList.get(i);
                // An existing audio fragment is only picked up when isGsOpen is true; otherwise it
                // is left out of the list.
                if(isGsOpen && fragment instanceof PlayHistoryFragment){
                    audioFragment = (PlayHistoryFragment)fragment ;
                }else if(fragment instanceof GSPlayHistoryFragment){
                    shortsFragment = (GSPlayHistoryFragment)fragment ;
                }
            }
        }
        //短剧播放记录
        if (shortsFragment == null) {
            shortsFragment = new GSPlayHistoryFragment();
        }
        Bundle shortsBundle = new Bundle();
        shortsBundle.putInt("showType",1);
        // showType 1 is set every time, replacing any arguments a reused fragment already carried.
        shortsFragment.setArguments(shortsBundle);
        fragments.add(shortsFragment);


        // The audio page gets no arguments here; a reused instance keeps whatever it had.
        if (isGsOpen) {
            //广播剧播放记录
            if (audioFragment == null) {
                audioFragment = new PlayHistoryFragment();
            }
            fragments.add(audioFragment);
        }
    }

    public List<BaseFragment> getFragmentList() {
        return fragments;
    }



    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container,position,object);
        // A position at or past the current count belongs to a page no longer in the list. Its
        // fragment is removed from the manager as well, so it is not kept or restored.
        if (position >= getCount()) {
            fragmentManager.beginTransaction().remove((Fragment) object).commitAllowingStateLoss();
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
        // The instanceof check already excludes null. Returning the current index keeps a page
        // where it is, while POSITION_NONE makes the pager destroy it.
        if (object!=null&&object instanceof BaseFragment&&fragments.contains(object)){
            return fragments.indexOf(object);
        }
        return POSITION_NONE;
    }

}
