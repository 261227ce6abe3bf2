/*
 * Supplies two fixed unlock-management pages for a pager: audio first with type 1, then short
 * drama with type 2. The list is filled in the constructor, and getCount and getItem read it
 * directly. The count is 2 unless addFragments is called again, which would append two more pages.
 */
package com.cynonor.goodfm.adapter.wallet;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.ui.wallet.UnlockMangerFragment;
import com.cynonor.shorts.ui.home.wallet.GSUnlockMangerFragment;

import java.util.ArrayList;
import java.util.List;

public class UnlockManagerPageAdapter extends FragmentStatePagerAdapter {
    public List<BaseFragment> fragments = new ArrayList<>();
    public Context context;

    public UnlockManagerPageAdapter(Context context, @NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.context = context;
        addFragments();
    }

    public final void addFragments() {
        //广播剧解锁管理
        Fragment audioFragment = new UnlockMangerFragment();
        Bundle audioBundle = new Bundle() ;
        // Audio gets type 1 and short drama type 2 here, the reverse of the numbering the expense
        // pager uses.
        audioBundle.putInt("type",1);
        audioFragment.setArguments(audioBundle);
        ((List) fragments).add(audioFragment);
        //短剧解锁管理
        Fragment shortsFragment = new GSUnlockMangerFragment();
        Bundle shortsBundle = new Bundle() ;
        shortsBundle.putInt("type",2);
        shortsFragment.setArguments(shortsBundle);
        ((List) fragments).add(shortsFragment);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // position comes from the pager and stays below getCount.
        return fragments.get(position);
    }
}
