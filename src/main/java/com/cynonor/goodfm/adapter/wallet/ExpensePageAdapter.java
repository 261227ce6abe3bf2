/*
 * Builds the pages for an expense-record pager. There is one or two record fragments, and each is
 * told its kind through an int "type" argument. The fragments are created once in the constructor
 * and kept in a list that getCount and getItem read directly. The page count and order therefore
 * stay fixed unless addFragments is called again, which would append further pages.
 */
package com.cynonor.goodfm.adapter.wallet;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cynonor.goodfm.base.BaseFragment;
import com.cynonor.goodfm.ui.wallet.ExpenseRecordFragment;
import com.cynonor.shorts.ui.home.wallet.GSExpenseRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class ExpensePageAdapter extends FragmentStatePagerAdapter {

    public List<BaseFragment> fragments = new ArrayList<>();
    public Context context;

    public ExpensePageAdapter(Context context, @NonNull FragmentManager fm, int behavior, boolean isGsOpen) {
        super(fm, behavior);
        this.context = context;
        addFragments(isGsOpen);
    }

    /**
     * The short-drama record page (type 1) is always first. The audio page (type 2) is added
     * second only when isGsOpen is true, so the pager has 1 or 2 pages.
     */
    public final void addFragments(boolean isGsOpen) {
        //短剧消费记录
        Fragment expenseRecordShortFragment = new GSExpenseRecordFragment();
        Bundle bundleShort = new Bundle() ;
        bundleShort.putInt("type",1);
        // The argument has to be set before the fragment is attached so the fragment can read it
        // on creation.
        expenseRecordShortFragment.setArguments(bundleShort);
        ((List) fragments).add(expenseRecordShortFragment);
        //广播剧消费记录
        if(isGsOpen){
            Fragment expenseRecordFragment = new ExpenseRecordFragment();
            Bundle bundle = new Bundle() ;
            bundle.putInt("type",2);
            expenseRecordFragment.setArguments(bundle);
            ((List) fragments).add(expenseRecordFragment);
        }
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // position comes from the pager and stays below getCount, so the lookup stays within the
        // list.
        return fragments.get(position);
    }

}
