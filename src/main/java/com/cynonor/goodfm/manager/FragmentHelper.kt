/*
 * Drives the stack of fragments shown in MainActivity's home_container, through a lazily created
 * process-wide singleton. setMainActivity has to run first: the add and replace paths return early
 * while mainActivity is null, and the stored manager and transaction come from it. Each add or
 * replace pushes a back stack entry and records currentFragment; popping through
 * restoreTopFragment infers the new top from the manager's fragment list, then updates the bottom
 * tabs and system bar colours. removeFragment takes a fragment out without popping and records its
 * position in removedIndexes, which later pops and getBackStackDepth take into account. A 1000 ms
 * lastClickTime window drops repeated add and replace calls.
 */
package com.cynonor.goodfm.manager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.cynonor.goodfm.R
import com.cynonor.goodfm.ui.detail.BookDetailFragment
import com.cynonor.goodfm.ui.home.MainActivity
import com.cynonor.goodfm.ui.home.genres.GenresFragment
import com.cynonor.goodfm.ui.wallet.ExpenseRecordContainerFragment
import com.cynonor.goodfm.ui.wallet.ExpenseRecordFragment
import com.cynonor.goodfm.ui.wallet.WalletDetailFragment
import com.cynonor.goodfm.utils.CheckUtils
import com.cynonor.goodfm.utils.JumpPageUtils
import com.cynonor.goodfm.utils.SkinUtils
import com.cynonor.shorts.ui.home.wallet.GSExpenseRecordFragment

class FragmentHelper {
    private val tag = "FragmentHelper"

    // Back stack positions of fragments removed without popping their entries
    private val removedIndexes = ArrayList<String>()

    /**
     * Taken from mainActivity or given through setFragmentManager; the pop, depth, clear and
     * remove methods all read this stored manager.
     */
    private var fragmentManager: FragmentManager? = null
    /**
     * A transaction can be committed only once, so the add and replace paths call beginTransaction
     * again before each use.
     */
    private var fragmentTransaction: FragmentTransaction? = null
    private var currentFragment: Fragment? = null
    private var mainActivity: MainActivity? = null
    /**
     * Shared by addFragmentToHome, replaceFragment and addFragmentToContainer, so a call to any of
     * them blocks the others for a second; resetClickTime lifts the block.
     */
    private var lastClickTime = 0L
    /**
     * Count of fragments already in the manager when the back stack was empty at an add;
     * removeFragment subtracts it to turn a fragment-list position into a back stack position.
     */
    private var baseBackStackCount = 0

    fun setMainActivity(activity: MainActivity?) {
        // A null activity is ignored, and any activity set earlier stays in place.
        activity ?: return
        mainActivity = activity
        setFragmentManager(activity.supportFragmentManager)
        beginTransaction()
    }

    @JvmOverloads
    fun addFragmentToHome(
        fragmentActivity: FragmentActivity?,
        fragment: Fragment,
        args: Bundle? = null,
    ) {
        mainActivity?:return
        // Example: a call at t=1000 followed by one at t=1500 ms is dropped. lastClickTime is set
        // only after the check passes, so dropped calls do not extend the window.
        if (System.currentTimeMillis() - lastClickTime < 1000) return
        fragment.arguments = args
        lastClickTime = System.currentTimeMillis()

        // The bottom tabs are hidden only for the first fragment pushed over the home screen,
        // while nothing is current yet.
        if (currentFragment == null && fragmentActivity is MainActivity) {
            fragmentActivity.onBottomTabVisible(false)
        }

        currentFragment = fragment

        setFragmentManager(mainActivity!!.supportFragmentManager)
        beginTransaction()

        // Captured only while the back stack is empty; for example, three fragments already
        // present then give baseBackStackCount 3.
        fragmentManager?.let { fm ->
            if (fm.backStackEntryCount == 0) {
                baseBackStackCount = fm.fragments.size
            }
        }

        fragmentTransaction?.add(R.id.home_container, fragment)
            ?.addToBackStack(null)
            ?.commitAllowingStateLoss()

        // The transaction always goes to MainActivity's manager, whichever activity is passed; a
        // caller that is another live activity is then handed to JumpPageUtils.launchMain.
        mainActivity!!.onResumeHook()
        if (!CheckUtils.activityIsDestroy(fragmentActivity) && fragmentActivity !is MainActivity) {
            JumpPageUtils.launchMain(fragmentActivity)
        }
        if (!CheckUtils.activityIsDestroy(fragmentActivity) && fragmentActivity is MainActivity) {
            fragmentActivity.onBadgeCount(2)
        }
    }

    @JvmOverloads
    fun addFragment(fragmentActivity: FragmentActivity?, fragment: Fragment, args: Bundle? = null) {
        addFragmentToHome(fragmentActivity, fragment, args)
    }

    // into the given container of the activity (see addFragmentToContainer)
    fun addFragment(fragmentActivity: FragmentActivity?, containerId: Int, fragment: Fragment, args: Bundle?) {
        addFragmentToContainer(fragmentActivity, containerId, fragment, args)
    }

    fun resetClickTime() {
        lastClickTime = 0L
    }

    /**
     * restoreTopFragment gives these fragments a transparent status bar and colours only the
     * navigation bar.
     */
    fun isSpecialFragment(fragment: Fragment?): Boolean {
        return when (fragment) {
            is BookDetailFragment,
            is GenresFragment,
            is WalletDetailFragment,
            is ExpenseRecordContainerFragment,
            is GSExpenseRecordFragment,
            is ExpenseRecordFragment -> true

            else -> false
        }
    }

    fun popFragment(fragmentActivity: FragmentActivity?) {
        // A destroyed activity pops the stored manager; MainActivity also restores the top
        // fragment and bar styles; any other activity pops its own manager without touching
        // currentFragment.
        when {
            CheckUtils.activityIsDestroy(fragmentActivity) -> {
                popBackStackSafely(fragmentManager)
            }

            fragmentActivity is MainActivity -> {
                restoreTopFragment()
            }

            else -> {
                popBackStackSafely(fragmentActivity?.supportFragmentManager)
            }
        }
    }

    private fun restoreTopFragment() {
        val currentCount = fragmentManager?.backStackEntryCount ?: 0
        when {
            // With no entries there is nothing to pop, so only the UI is reset to the home state.
            currentCount <= 0 -> {
                currentFragment = null
            }

            else -> {
                // The new top is taken as the second-last fragment in the manager's list; for
                // example, [tabA, tabB, f1, f2] gives f1. With one entry, popping returns to home,
                // so it becomes null.
                currentFragment = if (currentCount > 1) {
                    val fragments = fragmentManager?.fragments
                    fragments?.get(
                        maxOf(
                            (fragments.size - 2),
                            0
                        )
                    )
                } else {
                    null
                }
                popBackStackSafely(fragmentManager)
                // If the position below the top was recorded by removeFragment, its entry has no
                // fragment left, so one more pop is issued per recorded index and the record is
                // emptied. Example: removedIndexes ["1"] with a count of 2 after the pop gives one
                // extra pop.
                if (removedIndexes.isNotEmpty() &&
                    removedIndexes.contains(((fragmentManager?.backStackEntryCount ?: 0) - 1).toString())
                ) {
                    for (i in removedIndexes) {
                        popBackStackSafely(fragmentManager)
                    }
                    removedIndexes.clear()
                }

            }
        }

        // No fragment shows the bottom tabs with a transparent status bar; special fragments
        // colour only the navigation bar; others colour both bars. resetSystemBarStyle runs in
        // every case.
        mainActivity?.apply {
            when {
                currentFragment == null -> {
                    onBottomTabVisible(true)
                    onPauseExtra()
                    setStatusBarColor(R.color.transparent)
                }

                isSpecialFragment(currentFragment) -> {
                    setStatusBarColor(R.color.transparent)
                    setNavigationBarColor(
                        SkinUtils.getTargetRes2(
                            R.color.color_bg_level1
                        )
                    )
                }

                else -> {
                    setStatusAndNavBarColor(
                        SkinUtils.getTargetRes2(
                            R.color.color_bg_level1
                        )
                    )
                }
            }

            resetSystemBarStyle()
        }
    }

    // Pops the current fragment off the main container, as the back key does.
    fun popBackStack() {
        popFragment(mainActivity)
    }

    fun finishCurrentFragment() {
        popFragment(mainActivity)
    }

    /**
     * Once the manager's state is saved, popBackStack would throw IllegalStateException, so the
     * pop request is dropped instead.
     */
    private fun popBackStackSafely(fragmentManager: FragmentManager?) {
        if (fragmentManager == null) {
            return
        }
        if (!fragmentManager.isStateSaved) {
            fragmentManager.popBackStack()
        }
    }

    fun getBackStackDepth(): Int {
        val backStackEntryCount = fragmentManager?.backStackEntryCount ?: 0
        // Entries left by removed fragments are not counted; for example, 5 entries and 2 removed
        // indexes give 3, and the result is never negative.
        return maxOf(backStackEntryCount - removedIndexes.size, 0)
    }

    fun getCurrentFragment(): Fragment? {
        return currentFragment
    }

    fun clearAllFragments() {
        if (CheckUtils.activityIsDestroy(mainActivity)) {
            return
        }
        // Pops once per fragment in the manager's list, which can be more than there are back
        // stack entries, then forgets currentFragment and all removed indexes.
        val fragmentMgr = fragmentManager ?: return

        if (fragmentMgr.backStackEntryCount > 0 && !fragmentMgr.isDestroyed) {
            for (fragment in fragmentMgr.fragments) {
                popBackStackSafely(fragmentMgr)
            }
        }
        currentFragment = null
        removedIndexes.clear()
    }

    fun removeFragment(fragment: Fragment) {
        val fragmentMgr = fragmentManager
        if (fragmentMgr == null || fragmentMgr.backStackEntryCount <= 0) {
            return
        }

        try {
            // Example: baseBackStackCount 3, fragments [t1, t2, t3, f1, f2], nothing removed yet,
            // removing f2 gives 4+0+1-3 = 2. A fragment not in the list gives -1+0+1-3 = -3 and is
            // skipped.
            val index =
                fragmentMgr.fragments.indexOf(fragment) + removedIndexes.size + 1 - baseBackStackCount
            if (index >= 0) {
                removedIndexes.add(index.toString())
                fragmentMgr.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun replaceFragment(fragment: Fragment, args: Bundle? = null) {
        mainActivity?:return
        if (System.currentTimeMillis() - lastClickTime < 1000) return
        lastClickTime = System.currentTimeMillis()

        // Opening a fragment with the same simple class name as the current one is ignored, even
        // if it is a new instance.
        if (currentFragment?.javaClass?.simpleName == fragment.javaClass.simpleName) return

        fragment.arguments = args
        currentFragment = fragment

        setFragmentManager(mainActivity!!.supportFragmentManager)
        beginTransaction()

        // replace swaps out whatever is in the container but still adds a back stack entry; unlike
        // add, it does not change the bottom tabs.
        fragmentTransaction?.replace(R.id.home_container, fragment)
            ?.addToBackStack(null)
            ?.commitAllowingStateLoss()
    }

    private fun beginTransaction() {
        fragmentTransaction = fragmentManager?.beginTransaction()
    }

    fun setFragmentManager(fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
    }

    fun hasNoCurrentFragment(): Boolean {
        return currentFragment == null
    }

    @JvmOverloads
    fun addFragmentToContainer(
        fragmentActivity: FragmentActivity?,
        containerId: Int,
        fragment: Fragment,
        args: Bundle? = null,
    ) {
        // Works on the given activity's own manager and container; currentFragment and
        // baseBackStackCount are left unchanged, though the shared click window still applies.
        if (CheckUtils.activityIsDestroy(fragmentActivity)) return
        if (System.currentTimeMillis() - lastClickTime < 1000) return
        lastClickTime = System.currentTimeMillis()
        fragmentActivity?.let {
            fragment.arguments = args
            with(it) {
                supportFragmentManager.beginTransaction()
                    .add(containerId, fragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            }
        }
    }

    companion object {
        /**
         * SYNCHRONIZED makes every caller, on any thread, get the same helper.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FragmentHelper()
        }

        @JvmStatic
        fun getInstance(): FragmentHelper = instanceLazy.value
    }
}
