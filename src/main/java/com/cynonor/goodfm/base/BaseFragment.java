/*
 * Base for data-bound screens. onCreateView inflates the binding once, binds the view model from
 * createViewModel into it and runs preInit, initViewLayout, initData and initListener; when the
 * view is recreated it reuses the same root view. Lazy loading depends on two flags: onResume sets
 * visible, and loadDataIfVisible calls loadData once while needsInit is true. Each created view
 * subscribes to the RxBus and forwards events to onBusEvent until onDestroyView disposes the
 * subscription and drops the web dialog. A static per-name cache caps BookDetailFragment
 * instances, and the bar helpers delegate to the host BaseActivity's ImmersionBar.
 */
package com.cynonor.goodfm.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.cynonor.goodfm.AppContext;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.SensorLog;
import com.cynonor.goodfm.manager.FragmentHelper;
import com.cynonor.goodfm.model.DialogActivityModel;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.ui.dialog.DialogWebView;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.order.BulkOrderActivity;
import com.cynonor.goodfm.ui.order.UnlockChapterActivity;
import com.cynonor.goodfm.ui.player.PlayerFloatingMenuManager;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.CheckUtils;
import com.cynonor.goodfm.utils.LanguageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.viewmodels.AppPlayerViewModel;
import com.cynonor.shorts.player.GSVideoPlayerActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    /**
     * Set in onAttach by casting the context, so hosts must be BaseActivity; it is also the owner
     * for activity-scoped view models.
     */
    public BaseActivity activity;

    /**
     * Created once in onCreateView and kept after onDestroyView; a non-null value means setup has
     * already run.
     */
    public V binding;

    public VM viewModel;
    /**
     * Cached root returned by every onCreateView call; it is detached from its old parent before
     * reuse because a view can have only one parent.
     */
    public View rootView;

    /**
     * True between onResume and onPause; loadDataIfVisible checks it.
     */
    public boolean visible;

    /**
     * Subscription made in onViewCreated and disposed in onDestroyView.
     */
    public Disposable busDisposable;

    /**
     * Shared by all instances and keyed by fragment simple name; each list is ordered oldest
     * first.
     */
    public static HashMap<String, LinkedList<Fragment>> fragmentCache = new HashMap<>();

    /**
     * The three providers below are created on first request and reused afterwards.
     */
    public ViewModelProvider fragmentProvider;

    public ViewModelProvider activityProvider;

    public ViewModelProvider appProvider;

    /**
     * Cleared before the first loadData call, so later resumes do not reload unless a subclass
     * sets it back to true.
     */
    public boolean needsInit = true; // 标记是否需要初始化数据

    /**
     * At most one web dialog is held; showWebDialog replaces any existing one and dismissWebDialog
     * clears it.
     */
    public DialogWebView webDialog;

    /**
     * When true, the next onResume at which FragmentHelper reports no current fragment shows the
     * web dialog and clears this flag.
     */
    public boolean activityDialogPending = false;

    public boolean dialogShown = false;

    public AppPlayerViewModel appPlayerViewModel;

    public boolean isTrackEnabled() {
        return false; // 默认不开启
    }

    public abstract void initData();

    public abstract void initListener();

    public abstract int getVariableId();

    public abstract void loadData();

    public abstract void initViewLayout();

    public abstract int getLayoutId();

    public abstract VM createViewModel();

    public abstract void onBusEvent(BusEvent busEvent);

    public boolean isLoggedIn() {
        return SpData.getLoginStatus();
    }

    public boolean isActivityFinishing() {
        if (CheckUtils.activityIsDestroy(getActivity())) {
            return true;
        }
        return ((BaseActivity) getActivity()).isPhone;
    }

    public boolean isBindingNull() {
        return binding == null;
    }

    public void preInit(){}

    /**
     * Called by onCreateView only on the first inflation. Layout, data and listeners are set up in
     * that order after preInit, and the language is applied last.
     */
    private void setupView() {
        preInit();
        initViewLayout();
        initData();
        initListener();
        LanguageUtils.applyCurrentLanguage(getContext(), getFragmentName());
    }

    public boolean needsSkinBackground() {
        return true;
    }

    public boolean isImmersionEnabled() {
        return true;
    }

    public void onVisibleChanged(Boolean isVisible) {

    }

    /**
     * Shows the prepared web dialog only if the host is alive and the dialog exists and has
     * finished loading, then posts bus event 10023; otherwise it does nothing and is not retried.
     */
    public void showActivityDialog() {
        LogUtils.d("ActivityDialog isVisible : " + visible + ", fragment : " + getFragmentName());
            if (CheckUtils.activityIsNotDestroy(getActivity())) {
                if (null != webDialog && !webDialog.isLoading) {
                    webDialog.showIfReady();
                    RxBus.getDefault().post(new BusEvent(10023));
                }
            }
    }

    public void showLoadingView() {
        if (CheckUtils.activityIsDestroy(getActivity())) {
            return;
        }

        ((BaseActivity) getActivity()).showCircleLoading();
    }

    public void hideLoadingView() {
        if (CheckUtils.activityIsDestroy(getActivity())) {
            return;
        }

        ((BaseActivity) getActivity()).showLoadingDialog();
    }

    public void trackDialogHit(DialogActivityModel.Info info) {
        if (null != info) {
            SensorLog.getInstance().tacticsHit(info.getType(), info.getTracks());
        }
    }

    /**
     * Each non-null entry is reported; a null or empty list reports nothing.
     */
    public void trackDialogHits(List<DialogActivityModel.Info> items) {
        if (!ListUtils.isEmpty(items)) {
            for (DialogActivityModel.Info info : items) {
                trackDialogHit(info);
            }
        }
    }

    /**
     * Each bar helper does nothing when the host is destroyed; otherwise it chains its settings
     * onto the host's ImmersionBar and calls init to apply them.
     */
    public void setNavigationBarColor(@ColorRes int barColor) {
        if (null != getImmersionBar()) {
            getImmersionBar().navigationBarColor(barColor).init();
        }
    }

    public void setNavigationBarDarkIcon(boolean isDark) {
        if (null != getImmersionBar()) {
            getImmersionBar().navigationBarDarkIcon(isDark).init();
        }
    }

    public void setStatusAndNavigationBarColor(@ColorRes int barColor) {
        if (null != getImmersionBar()) {
            getImmersionBar().statusBarColor(barColor).navigationBarColor(barColor).init();
        }
    }

    /**
     * In these four hosts, closing goes through the activity's own back handling; in any other
     * host the fragment is popped through FragmentHelper.
     */
    public void finish() {
        if (CheckUtils.activityIsDestroy(getActivity())) {
            return;
        }

        if (getActivity() instanceof MainActivity || getActivity() instanceof UnlockChapterActivity ||
        getActivity() instanceof BulkOrderActivity || getActivity() instanceof GSVideoPlayerActivity) {
            getActivity().onBackPressed();
        } else {
            FragmentHelper.Companion.getInstance().popFragment(getActivity());
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param colorRes
     */
    public void setStatusBarColor(@ColorRes int colorRes) {
        if (null != getImmersionBar()) {
            getImmersionBar().statusBarColor(colorRes).init();
        }
    }

    /**
     * 设置状态栏图标深色
     *
     * @param isLight
     */
    public void setStatusBarDarkFont(boolean isLight) {
        if (null != getImmersionBar()) {
            // The status bar is also forced transparent along with the font choice.
            getImmersionBar().statusBarColor(R.color.transparent).statusBarDarkFont(isLight).init();
        }
    }

    /**
     * 设置状态栏和导航栏 图标深色模式
     *
     * @param isLight
     */
    public void setBarDarkMode(boolean isLight, boolean isBtn) {
        if (null != getImmersionBar()) {
            getImmersionBar().statusBarDarkFont(isLight).navigationBarDarkIcon(isBtn).init();
        }
    }

    /**
     * needsInit is cleared before loadData runs, so a nested call made from inside loadData does
     * not load twice.
     */
    public final void loadDataIfVisible() {
        if (visible && needsInit) {
            needsInit = false;

            loadData();
        }
    }

    /**
     * Scoped to this fragment, so each fragment gets its own instance. The activity and
     * application variants below share instances across the host's fragments or across the whole
     * app.
     */
    public <T extends ViewModel> T getFragmentViewModel(@NonNull Class<T> modelClass) {
        if (fragmentProvider == null) {
            fragmentProvider = new ViewModelProvider(this);
        }
        return fragmentProvider.get(modelClass);
    }

    /**
     * Uses activity, which is set in onAttach, so this must be called after attach.
     */
    public <T extends ViewModel> T getActivityViewModel(@NonNull Class<T> modelClass) {
        if (activityProvider == null) {
            activityProvider = new ViewModelProvider(activity);
        }
        return activityProvider.get(modelClass);
    }

    public <T extends ViewModel> T getAppViewModel(@NonNull Class<T> modelClass) {
        if (appProvider == null) {
            appProvider = new ViewModelProvider((AppContext) Global.getApplication());
        }
        return appProvider.get(modelClass);
    }

    /**
     * A showing dialog is dismissed, and one that is not showing has its WebView released
     * directly; either way the reference is cleared. With no dialog, only the null reference is
     * reassigned.
     */
    public void dismissWebDialog() {
        if (null != webDialog && webDialog.isShowing()) {
            webDialog.dismiss();
        } else if (null != webDialog) {
            webDialog.releaseWebView();
        }

        webDialog = null;
    }

    /**
     * Posts to the main thread through NRSchedulers and checks the host and info inside the task,
     * since the host may be destroyed before it runs. Any earlier dialog is dismissed or released
     * first. The new DialogWebView gets the info's track match, or null when tracks are absent,
     * and loads its URL through showWebUrl. Both cancel and dismiss post bus event 10024.
     */
    public void showWebDialog(DialogActivityModel.Info info, String module, String page) {
        LogUtils.d("isVisible : " + visible + ", fragment : " + getFragmentName());

        NRSchedulers.main(new Runnable() {
            @Override
            public void run() {
                if (CheckUtils.activityIsDestroy(getActivity())) {
                    return;
                }

                if (null == info) return;

                if (null != webDialog) {
                    if (webDialog.isShowing()) webDialog.dismiss();
                    else webDialog.releaseWebView();

                    webDialog = null;
                }

                webDialog = new DialogWebView((BaseActivity) getActivity(), module, (null != info.getTracks() ? info.getTracks().getMatch() : null), page);
                webDialog.showWebUrl(info.getAction(), info.getId(), info.getActionType(), info.getPosition(),
                        info.getName(), info.getLayerId(), info.getLinkedActivityId(), info.getExtStr());

                webDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        RxBus.getDefault().post(new BusEvent(10024));
                    }
                });

                webDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        RxBus.getDefault().post(new BusEvent(10024));
                    }
                });
            }
        });
    }

    /**
     * Back press offered to the fragment first; true means it was handled here.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void onFragmentReady() {

    }

    /**
     * Does not finish the activity itself; it calls the host's hideDialogSafely, and does nothing
     * once the host is destroyed.
     */
    public void closeActivity() {
        if (CheckUtils.activityIsDestroy(getActivity())) return;
        ((BaseActivity) getActivity()).hideDialogSafely();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addToFragmentCache();

        if (LogUtils.isDebuggable()) {
            LogUtils.d(getFragmentName() + ".onCreate()");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding outlives onDestroyView, so on return from the back stack the existing views and
        // view model are reused and setup is not repeated.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            viewModel = createViewModel();
            binding.setVariable(getVariableId(), viewModel);
            // Applies the just-set view model at once rather than on the next frame.
            binding.executePendingBindings();
            binding.setLifecycleOwner(this);

            setupView();
        }

        // On the first pass rootView is null and comes from the binding. On later passes the
        // cached view may still sit in the previous container and must be removed first, since
        // adding a view that has a parent throws.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = binding.getRoot();
        }
        return rootView;
    }

    /**
     * Removes the floating mini-player from the host activity (pages that must not show it call
     * this on resume).
     */
    public void dismissFloatingMenu() {
        if (getActivity() instanceof BaseActivity) {
            PlayerFloatingMenuManager.getInstance().removeDecorView((BaseActivity) getActivity());
        }
    }

    /**
     * Hook for pages that restyle themselves when the light/dark skin changes.
     */
    public void changeTheme(boolean isDarkMode) {
    }

    public boolean isTransparentBackground() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (LogUtils.isDebuggable()) {
            LogUtils.d(getFragmentName() + ".onDestroy()");
        }

        // The instance leaves the cache only here, not in onDestroyView, so a back-stack instance
        // whose view is destroyed still counts toward the limit.
        removeFromFragmentCache();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (LogUtils.isDebuggable()) {
            LogUtils.d(getFragmentName() + ".onDestroyView()");
        }

        // A new subscription is made for each created view, so the old one is disposed here;
        // otherwise it would keep delivering events to a fragment with no view.
        if (null != busDisposable && !busDisposable.isDisposed()) {
            busDisposable.dispose();
            busDisposable = null;
        }

        // The web dialog is tied to the view's lifetime and is released along with it.
        dismissWebDialog();
    }

    /**
     * The FragmentTrackHelper calls in these lifecycle overrides feed fragment page tracking in
     * the Sensors Data SDK.
     */
    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void onPause() {
        super.onPause();

        if (LogUtils.isDebuggable()) {
            LogUtils.d(getFragmentName() + ".onPause()");
        }
        // Cleared so loadDataIfVisible does nothing while paused.
        visible = false;
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so a language change made elsewhere takes effect on return.
        LanguageUtils.applyCurrentLanguage(getContext(), getFragmentName());

        if (LogUtils.isDebuggable()) {
            LogUtils.d(getFragmentName() + ".onResume(), isMainActivityStackEmpty : " + FragmentHelper.getInstance().hasNoCurrentFragment());
        }
        visible = true;

        // visible is set just above, so the first resume triggers loadData.
        loadDataIfVisible();

        NRLog.getInstance().onFragmentResumed(this, isTrackEnabled());

        // The deferred web dialog appears only when FragmentHelper reports no current fragment;
        // otherwise the flag stays set for a later resume.
        if (FragmentHelper.getInstance().hasNoCurrentFragment() && activityDialogPending) {
            activityDialogPending = false;
            LogUtils.d("ActivityDialog showActivityDialog");
            showActivityDialog(); // 重点：触发弹窗
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setClickable(true); // 防止穿透

        if (needsSkinBackground()) {
            SkinUtils.Companion.setBackgroundColor(getView(), R.color.color_bg_level1);
        }

        // Exceptions from onBusEvent are caught and printed, so one failing handler does not
        // terminate the subscription for later events.
        busDisposable = RxBus.getDefault().toObservable().subscribe(new Consumer<BusEvent>() {
            @Override
            public void accept(BusEvent busEvent) throws Exception {
                try {
                    onBusEvent(busEvent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    // Keeps at most getMaxCacheSize() BookDetailFragment instances, removing the oldest one
    public void addToFragmentCache() {
        // The name check limits the cache to BookDetailFragment; other fragments never enter it.
        String fragmentName = getFragmentName();
        if (!TextUtils.equals(fragmentName, "BookDetailFragment")) {
            return;
        }

        if (getMaxCacheSize() < 1) return;

        LinkedList<Fragment> fragments = fragmentCache.get(fragmentName);
        if (fragments == null) {
            fragments = new LinkedList<>();
            fragmentCache.put(fragmentName, fragments);
        }
        // Example with limit 3: with the cache at [A,B,C], adding D removes A from FragmentHelper
        // and from the list, giving [B,C,D]. At most one entry is evicted per add, and nothing is
        // evicted when the oldest entry is this same instance.
        if (fragments.size() >= getMaxCacheSize()) {
            Fragment removeFragment = fragments.getFirst();
            if (!removeFragment.equals(this)) {
                if (removeFragment instanceof BaseFragment) {
                    FragmentHelper.Companion.getInstance().removeFragment(removeFragment);
                }
                fragments.remove(removeFragment);
            }
        }
        fragments.add(this);
    }

    public void removeFromFragmentCache() {
        // Runs for every fragment name; for names never cached the lookup finds no list and
        // nothing changes.
        if (getMaxCacheSize() < 1) return;

        String fragmentName = getFragmentName();
        LinkedList<Fragment> fragments = fragmentCache.get(fragmentName);
        if (fragments != null) {
            fragments.remove(this);
        }
    }

    /**
     * Subclasses may override this; a value below 1 turns off both adding to and removing from the
     * cache.
     */
    public int getMaxCacheSize() {
        return 3;
    }

    public String getFragmentName() {
        return getClass().getSimpleName();
    }

    /**
     * Null once the host is destroyed, which is why every bar helper checks for null first.
     */
    public ImmersionBar getImmersionBar() {
        if (CheckUtils.activityIsDestroy(getActivity())) {
            return null;
        }

        return ((BaseActivity) getActivity()).getImmersionBar();
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
