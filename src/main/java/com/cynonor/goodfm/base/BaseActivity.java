/*
 * Base class for data-bound activities. onCreate runs a fixed setup sequence: language, window
 * bounds, orientation, immersion bar, binding and view model, optional player-service bind,
 * subclass hooks, bus subscription and stack registration. onDestroy undoes the bind, the player
 * listeners, the subscription, the dialog and the stack entry. A static map of per-class activity
 * lists caps how many instances of one class stay alive and lets callers finish or clear them by
 * class name. Chapter playback starts at playChapterWithCdn, which either queues the chapter
 * directly or, for DRM sources, loads a DASH manifest on a child thread, stores its first default
 * id, fetches a random string if needed and then queues it on the main thread.
 */
package com.cynonor.goodfm.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.media.MediaBrowserServiceCompat;
import androidx.media3.common.Format;
import androidx.media3.datasource.DefaultDataSource;
import androidx.window.layout.WindowMetricsCalculator;

import com.gyf.immersionbar.ImmersionBar;
import com.lib.player.PlayerListener;
import com.lib.player.PlayerManager;
import com.lib.player.WhiteNoisePlayerManager;
import com.lib.player.dash.ExoDashUtils;
import com.lib.player.service.AudioPlayerService;
import com.lib.player.service.WhiteNoiseAudioPlayerService;
import com.cynonor.goodfm.AppConst;
import com.cynonor.goodfm.AppContext;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.config.Global;
import com.cynonor.goodfm.db.entity.Chapter;
import com.cynonor.goodfm.db.manager.ChapterManager;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.log.NRTrackLog;
import com.cynonor.goodfm.model.ChapterOrderInfo;
import com.cynonor.goodfm.model.JumpOrderInfo;
import com.cynonor.goodfm.thread.NRSchedulers;
import com.cynonor.goodfm.ui.dialog.CircleLoadingDialog;
import com.cynonor.goodfm.ui.dialog.LoadingDialog;
import com.cynonor.goodfm.ui.player.PlayerActivity;
import com.cynonor.goodfm.ui.player.PlayerFloatingMenuManager;
import com.cynonor.goodfm.utils.AppUtils;
import com.cynonor.goodfm.utils.BusEvent;
import com.cynonor.goodfm.utils.DeviceUtils;
import com.cynonor.goodfm.utils.ImmersiveUtils;
import com.cynonor.goodfm.utils.LanguageUtils;
import com.cynonor.goodfm.utils.ListUtils;
import com.cynonor.goodfm.utils.LogUtils;
import com.cynonor.goodfm.utils.PlayerHelper;
import com.cynonor.goodfm.utils.SkinUtils;
import com.cynonor.goodfm.utils.SpData;
import com.cynonor.goodfm.utils.rxbus.RxBus;
import com.cynonor.goodfm.view.toast.ToastAlone;
import com.cynonor.goodfm.viewmodels.AppPlayerViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import skin.support.widget.SkinCompatSupportable;

/**
 * V is the generated binding for getLayoutId(); VM comes from createViewModel() and is bound to
 * the layout variable getBindingVariableId(). The activity is its own ServiceConnection and
 * PlayerListener, so it both binds the player services and receives their callbacks.
 */
public abstract class BaseActivity<V extends ViewDataBinding,VM extends BaseViewModel>
        extends AppCompatActivity implements ServiceConnection, PlayerListener, SkinCompatSupportable {

    /**
     * Shared by every instance. The key is getActivityName(), the simple class name, and each
     * value lists live instances of that class oldest first, because pushActivityToStack appends
     * at the end and evicts from the front.
     */
    public static HashMap<String, LinkedList<Activity>> activityStacks = new HashMap<>();

    /**
     * Reassigned in every onResume to the instance being resumed.
     */
    public static Activity currentActivity;
    /**
     * Assigned in initBinding; viewModel stays null when DataBindingUtil returns no binding, and
     * startViewModel then skips it.
     */
    public V binding;
    public VM viewModel;

    /**
     * Both providers are created lazily on first request; see getActivityViewModel and
     * getAppViewModel.
     */
    public ViewModelProvider activityViewModelProvider;
    public ViewModelProvider appViewModelProvider;
    public AppPlayerViewModel playerViewModel;

    /**
     * One dialog slot shared by showLoadingDialog and showCircleLoading; whichever dialog type is
     * created first is reused by both.
     */
    public BaseDialog loadingDialog;
    /**
     * Subscription made by subscribeBusEvents in onCreate and disposed in onDestroy.
     */
    public Disposable busDisposable;

    public ImmersionBar immersionBar;
    /**
     * Assigned only in bindPlayerService; while it is null, startChapterPlaybackAfterDrm returns
     * without queuing anything.
     */
    public PlayerManager playerManager;
    /**
     * Chooses which service bindPlayerService binds; the two switch methods flip it before binding
     * the other service.
     */
    public boolean isWhiteNoiseMode;
    /**
     * Recomputed from DeviceUtils in onCreate. It gates the portrait lock in
     * applyScreenOrientation and the orientation changes in onPause, onResume and onStop.
     */
    public boolean needForbidRotation = true;
    public boolean isPhone = true;
    public int screenWidth;
    public int dialogWidth;
    public int screenHeight;
    /**
     * True from startActivity until the next onResume, so onPause can tell a pause caused by
     * startActivity from other pauses.
     */
    public boolean isStartingActivity;
    /**
     * Filled by updateWindowBounds from WindowMetricsCalculator: the current window's bounds and
     * the largest bounds the window could take.
     */
    public Rect currentWindowBounds;
    public Rect maxWindowBounds;
    public Chapter currentChapter;
    // Set by a subclass before super.onCreate; onCreate then makes the window translucent.
    public boolean isTransparentPage;

    /**
     * Layout inflated by DataBindingUtil.setContentView in initBinding.
     */
    public abstract int getLayoutId();

    /**
     * Binding variable id that receives the view model in initBinding.
     */
    public  abstract  int getBindingVariableId();

    /**
     * Called once per onCreate from initBinding, and only if a binding was produced.
     */
    public abstract VM createViewModel();

    /**
     * Called after the view model's onInit and onReload and before the player service is bound.
     */
    public abstract void observeViewModel();

    public abstract void initData();

    /**
     * Receives every event posted to the default RxBus from onCreate's subscription until
     * onDestroy disposes it; exceptions it throws are caught and printed.
     */
    public abstract void onBusEvent(BusEvent event);

    public abstract void setupListeners();

    /**
     * Return true to bind the player service in onCreate. The same value decides unbindService in
     * onDestroy, so it has to stay constant for the activity's whole life.
     */
    public boolean shouldBindPlayerService(){
        return false;
    }

    /**
     * Binds the white-noise service when isWhiteNoiseMode is set, otherwise the audio service; the
     * managers receive the binder later in onServiceConnected. A bind failure is printed and
     * swallowed, leaving playerManager set but no binder delivered.
     */
    public void bindPlayerService(){
        playerManager = PlayerManager.getInstance();
        try {
            if (isWhiteNoiseMode) {
                bindService(new Intent(this, WhiteNoiseAudioPlayerService.class),this, BIND_AUTO_CREATE);
            } else {
                bindService(new Intent(this, AudioPlayerService.class), this, BIND_AUTO_CREATE);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void onPostInit(){
    }

    public void onActivityReady(Activity activity) {
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The language is applied to newBase before super attaches it; onCreate and onResume apply
        // it again to the activity itself.
        LanguageUtils.applyCurrentLanguage(newBase, getActivityName());
        super.attachBaseContext(newBase);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate and before the content view is set.
        if (isTransparentPage) {
            convertToTranslucent();
        }
        LanguageUtils.applyCurrentLanguage(this, getActivityName());
        if(LogUtils.isDebuggable()){
            LogUtils.d(getActivityName() + " -> onCreate.");
        }
        // Window bounds and the device checks come before applyScreenOrientation, which reads
        // needForbidRotation.
        updateWindowBounds();
        needForbidRotation = DeviceUtils.isnNeedForbidX(this);
        isPhone = DeviceUtils.isPhone(this);
        applyScreenOrientation();
        // When shouldInitImmersion is false, immersionBar stays null and every status-bar or
        // navigation-bar setter further down becomes a no-op.
        if (shouldInitImmersion()){
            immersionBar = ImmersiveUtils.init(getActivityContext(), getNavigationBarColor(), getStatusBarColor(),
                    shouldUseImmersiveStatusBar(), getActivityName(), isFullScreenImmersive(), isImmersiveStatusDark());
            immersionBar.init();
        }
        // The order matters. initBinding creates the view model, startViewModel runs its onInit
        // and then onReload, and only after that does observeViewModel run against it.
        initBinding();
        startViewModel();
        observeViewModel();
        if(shouldBindPlayerService()){
            bindPlayerService();
        }
        initView();
        initData();
        setupListeners();
        subscribeBusEvents();
        // Registered after all setup hooks; this can finish the oldest live instance of the same
        // class.
        pushActivityToStack();
        // Runs after the immersion bar is set up, so by default it turns off dark status font and
        // dark navigation icons whatever was chosen there.
        if (shouldResetSystemBar()) {
            resetSystemBarStyle();
        }
    }

    /**
     * The view model is created inside setVariable's argument, so no view model exists at all when
     * setContentView returns null. setLifecycleOwner ties LiveData used in the layout to this
     * activity's lifecycle.
     */
    public final void initBinding() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        if (binding != null) {
            binding.setVariable(getBindingVariableId(), viewModel = createViewModel());
            binding.executePendingBindings();
            binding.setLifecycleOwner(this);
        }
    }

    public void initView(){

    }

    public final void startViewModel(){
        if(viewModel!=null){
            viewModel.onInit();
            viewModel.onReload();
        }
    }

    public Activity getActivityContext(){
        return this;
    }

    public void onResumeHook() {
    }

    /**
     * This run of overrides forwards to PlayerListener's default methods. onCurrentIndexChanged
     * has an empty body instead, and onPlayStatusChanged only logs the code in debug builds.
     */
    @Override
    public void loadBookStore(String parentId, MediaBrowserServiceCompat.Result result) {
        PlayerListener.super.loadBookStore(parentId, result);
    }

    @Override
    public void loadLibrary(String parentId, MediaBrowserServiceCompat.Result result) {
        PlayerListener.super.loadLibrary(parentId, result);
    }

    @Override
    public void loadSearch(String query, Bundle options, MediaBrowserServiceCompat.Result result) {
        PlayerListener.super.loadSearch(query, options, result);
    }

    @Override
    public void onPlayFromSearch(String query) {
        PlayerListener.super.onPlayFromSearch(query);
    }

    @Override
    public void loadRecentPlaceholder(String query, MediaBrowserServiceCompat.Result result) {
        PlayerListener.super.loadRecentPlaceholder(query, result);
    }

    @Override
    public void loadRecent(String parentId, MediaBrowserServiceCompat.Result result) {
        PlayerListener.super.loadRecent(parentId, result);
    }

    @Override
    public void onSessionChanged(MediaSessionCompat sessionCompat) {
        PlayerListener.super.onSessionChanged(sessionCompat);
    }

    @Override
    public void onPlayerErrorDetails(String causeName, String cause, String errorCodeName, String message){
        PlayerListener.super.onPlayerErrorDetails(causeName, cause, errorCodeName, message);
    }

    @Override
    public void onPlayerErrorMessage(String message) {
        PlayerListener.super.onPlayerErrorMessage(message);
    }

    @Override
    public void onFirstItemTransition(boolean isPlaying) {
        PlayerListener.super.onFirstItemTransition(isPlaying);
    }

    @Override
    public void onNoisePlayingChanged(boolean isPlaying) {
        PlayerListener.super.onNoisePlayingChanged(isPlaying);
    }

    @Override
    public void onModeChanged(boolean enabled) {
        PlayerListener.super.onModeChanged(enabled);
    }

    @Override
    public void onSkipToQueueItem(long id) {
        PlayerListener.super.onSkipToQueueItem(id);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        PlayerListener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public void onLongBuffering(int bufferTicks) {
        PlayerListener.super.onLongBuffering(bufferTicks);
    }

    @Override
    public void onSkipToPreviousAtQueueStart() {
        PlayerListener.super.onSkipToPreviousAtQueueStart();
    }

    @Override
    public void onSkipToNextAtQueueEnd() {
        PlayerListener.super.onSkipToNextAtQueueEnd();
    }

    @Override
    public void onPlayWithEmptyQueue() {
        PlayerListener.super.onPlayWithEmptyQueue();
    }

    @Override
    public void onProgressUpdated(long duration, long currentPosition, long bufferedPosition, int bufferedPercentage) {
        PlayerListener.super.onProgressUpdated(duration, currentPosition, bufferedPosition, bufferedPercentage);
    }

    @Override
    public void onPlaybackAction(int action) {
        PlayerListener.super.onPlaybackAction(action);
    }

    @Override
    public void onCurrentIndexChanged(int index) {
    }

    @Override
    public void onFormatChanged(Format format) {
        PlayerListener.super.onFormatChanged(format);
    }

    @Override
    public void onSleepTimerChanged(long remaining) {
        PlayerListener.super.onSleepTimerChanged(remaining);
    }

    @Override
    public void onPlaybackPositionChanged(long position) {
        PlayerListener.super.onPlaybackPositionChanged(position);
    }

    @Override
    public void onNoiseSleepTimerChanged(long remaining) {
        PlayerListener.super.onNoiseSleepTimerChanged(remaining);
    }

    @Override
    public void onPlayStatusChanged(int errorCode, String errorMessage) {
        if(LogUtils.isDebuggable()){
            LogUtils.d("playerState: " + errorCode);
        }
    }

    @Override
    public void onPlayFromMediaId(String mediaId) {
        PlayerListener.super.onPlayFromMediaId(mediaId);
    }

    /**
     * Opt-in hook. onPause, onResume and onStop change the requested orientation only when it
     * returns true, needForbidRotation holds and the AppUtils device check matches.
     */
    public boolean isOppoFoldOrientationLocked() {
        return false;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onPause() {
        super.onPause();
        // Only the player screen posts event 10103 on pause. readTimeScene is set before posting
        // because the event itself carries only its code.
        if (getActivityName().equals(PlayerActivity.class.getSimpleName())) {
            AppConst.readTimeScene = "player";
            if(LogUtils.isDebuggable()){
                LogUtils.d("Tiger_reader_model send CODE_SUBMIT_READ_TIME_LOG.");
            }
            RxBus.getDefault().post(new BusEvent(10103));
        }
        onPauseExtra();
        // Detaches the floating mini-player from this window; onResume re-adds it when
        // needFloatingMenu() is true.
        PlayerFloatingMenuManager.getInstance().removeDecorView(this);
        NRLog.getInstance().onActivityPaused(this, shouldTrackPage());
        // With the hook on, a pause not caused by startActivity releases the activity to sensor
        // rotation. A pause caused by startActivity keeps portrait, or restores it if something
        // else was requested.
        if (needForbidRotation && isOppoFoldOrientationLocked() && AppUtils.isOPPOFold()) {
            if (!isStartingActivity){
                if(LogUtils.isDebuggable()){
                    LogUtils.d("MED>>>>onPause setOri = SCREEN_ORIENTATION_UNSPECIFIED，position = " + getLocalClassName());
                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
                if(LogUtils.isDebuggable()){
                    LogUtils.d("MED>>>>onPause setOri = SCREEN_ORIENTATION_PORTRAIT，position = " + getLocalClassName());
                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    public void onPauseExtra(){

    }

    @Override
    public void onResume() {
        super.onResume();
        currentActivity = this;
        LanguageUtils.applyCurrentLanguage(this, getActivityName());
        if(LogUtils.isDebuggable()){
            LogUtils.d(getActivityName() + " -> onResume.");
        }
        // A return from background takes precedence: the flag is consumed once and the scene
        // "background" is posted. Otherwise only the player screen posts, with the scene
        // "playerOutside"; other screens post nothing.
        if (AppConst.returnFromBackground) {
            AppConst.returnFromBackground = false;
            AppConst.readTimeScene = "background";
            RxBus.getDefault().post(new BusEvent(10103));
        }else if (getActivityName().equals(PlayerActivity.class.getSimpleName())) {
            AppConst.readTimeScene = "playerOutside";
            RxBus.getDefault().post(new BusEvent(10103));
        }
        // Cleared here, so the startActivity flag only covers the one pause that follows the
        // launch.
        isStartingActivity = false;
        // Re-locks portrait that onPause may have released to sensor rotation.
        if (needForbidRotation && isOppoFoldOrientationLocked() && AppUtils.isOPPOFold() && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            if(LogUtils.isDebuggable()){
                LogUtils.d("MED>>>>onResume setOri = SCREEN_ORIENTATION_PORTRAIT，position = " + getLocalClassName());
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        LanguageUtils.applyCurrentLanguage(this, getActivityName());
        // Records the top screen's name; launchPlayerIfNeeded compares it with PlayerActivity's
        // name.
        AppConst.topActivityName=getActivityName();
        onResumeHook();
        if (needFloatingMenu()) {
            PlayerFloatingMenuManager.getInstance().addDecorView(this);
        }
        NRLog.getInstance().onActivityResumed(this, shouldTrackPage());
    }

    /**
     * Called once in onCreate; onConfigurationChanged only calls super and does not refresh these
     * bounds.
     */
    public final void updateWindowBounds() {
        WindowMetricsCalculator calculator = WindowMetricsCalculator.getOrCreate();
        currentWindowBounds = calculator.computeCurrentWindowMetrics(this).getBounds();
        maxWindowBounds = calculator.computeMaximumWindowMetrics(this).getBounds();
        if(LogUtils.isDebuggable()){
            LogUtils.e(currentWindowBounds.flattenToString() + ",,,," + maxWindowBounds.flattenToString());
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onStop() {
        super.onStop();
        // Same portrait re-lock as onResume, applied when the activity stops.
        if (needForbidRotation && isOppoFoldOrientationLocked() && AppUtils.isOPPOFold() && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            if(LogUtils.isDebuggable()){
                LogUtils.d("MED>>>>onPause setOri = SCREEN_ORIENTATION_PORTRAIT，position = " + getLocalClassName());
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the conditional bind in onCreate.
        if(shouldBindPlayerService()){
            unbindService(this);
        }
        if (playerManager != null) {
            playerManager.removePlayerListener(BaseActivity.this);
        }
        // The white-noise manager is always told to drop this listener, whether or not it was ever
        // added.
        WhiteNoisePlayerManager.getInstance().removePlayerListener(BaseActivity.this);
        disposeBusSubscription();
        hideDialogSafely();
        removeFromStack();
        loadingDialog = null;
    }

    /**
     * True when at least one instance keyed "MainActivity" is registered. This depends on that
     * class being pushed under its simple name with a stack limit of at least 1.
     */
    public boolean isMainActivityAlive(){
        try {
            LinkedList<Activity> list = activityStacks.get("MainActivity");
            if (ListUtils.isNotEmpty(list))
                return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Finishes only the oldest instance under the name, then empties the whole list, so newer
     * instances keep running but are no longer tracked.
     */
    public void finishFirstAndClear(String activityName) {
        if (!TextUtils.isEmpty(activityName)) {
            for (Map.Entry<String, LinkedList<Activity>> entry : activityStacks.entrySet()) {
                if (activityName.equals(entry.getKey())) {
                    LinkedList<Activity> value = entry.getValue();
                    if (!ListUtils.isEmpty(value)) {
                        if (value.getFirst() != null)
                            value.getFirst().finish();
                        value.clear();
                    }
                }
            }
        }
    }

    /**
     * Finishes every tracked instance of the named class and empties its list; an empty name or a
     * name with no list does nothing.
     */
    public void finishStack(String activityName) {
        if (!TextUtils.isEmpty(activityName)) {
            LinkedList<Activity> linkedList = activityStacks.get(activityName);
            if (linkedList != null) {
                for (Activity activity : linkedList) {
                    activity.finish();
                }
                linkedList.clear();
            }
        }
    }

    /**
     * Empties the list of every other class without finishing those activities; they keep running
     * untracked.
     */
    public void clearOtherStacks(String activityName) {
        if (!TextUtils.isEmpty(activityName)) {
            for (Map.Entry<String, LinkedList<Activity>> entry : activityStacks.entrySet()) {
                if (!activityName.equals(entry.getKey())) {
                    LinkedList<Activity> value = entry.getValue();
                    if (!ListUtils.isEmpty(value)) {
                        value.clear();
                    }
                }
            }
        }
    }

    /**
     * Pushes this activity onto the stack kept for its name,
     * finishing the oldest one when the stack is full.
     */
    public void pushActivityToStack() {
        // A limit below 1 turns tracking off; removeFromStack checks the same limit, so pushes and
        // removals stay paired.
        if (getMaxStackSize() < 1)
            return;

        final String activityName = getActivityName();
        LinkedList<Activity> activities = activityStacks.get(activityName);
        if (activities == null) {
            activities = new LinkedList<Activity>();
            activityStacks.put(activityName, activities);
        }

        // Example with the default limit of 3: a fourth instance finds size 3, finishes and
        // removes the oldest entry, then appends itself, leaving 3 entries.
        if (activities.size() >= getMaxStackSize()) {
            Activity activity = activities.getFirst();
            if (!activity.equals(this)) {
                activity.finish();
                activities.remove(activity);
            }
        }
        activities.add(this);
    }

    public void removeFromStack() {
        if (getMaxStackSize() < 1)
            return;

        final String activityName = getActivityName();
        LinkedList<Activity> activities = activityStacks.get(activityName);
        if (activities != null) {
            // Removal goes by equals, so only this instance leaves the list.
            activities.remove(this);
        }
    }

    /**
     * get the max stack size
     */
    public int getMaxStackSize() {
        // Override to change how many instances of one class may coexist; 0 or less disables
        // tracking for that class.
        return 3;
    }

    /**
     * Should use immersive statusbar
     *
     * @return true means need to deal with the status bar
     * false means no need to deal with the status bar
     */
    public boolean shouldUseImmersiveStatusBar() {
        return true;
    }

    public boolean shouldInitImmersion() {
        return true;
    }

    /**
     * Immersion mode, is it a full screen layout?
     */
    public boolean isFullScreenImmersive() {
        return false;
    }

    /**
     * Gets whether the current Immersion mode is dark mode
     */
    public boolean isImmersiveStatusDark() {
        return false;
    }

    /**
     * Gets the current Activity name
     */
    public String getActivityName() {
        // Used as the key for activityStacks and topActivityName and as the name passed to
        // language and immersion setup. Two classes with the same simple name share one stack.
        return this.getClass().getSimpleName();
    }

    /**
     * Tells this activity instance apart from others of the same class (PlayerFloatingMenuManager's key).
     */
    public String getTagName() {
        // Example: an instance whose hashCode is 255 yields "PlayerActivity@ff".
        return getActivityName() + "@" + Integer.toHexString(hashCode());
    }

    /**
     * Whether the content sits below the status bar; the floating mini-player shifts by the bar
     * height when this differs between two pages.
     */
    public boolean getFitWindows() {
        return true;
    }

    /**
     * Whether the floating mini-player is added on resume (when PlayerFloatingMenuManager has it enabled).
     */
    protected boolean needFloatingMenu() {
        return true;
    }

    /**
     * The activity-scoped provider returns the same instance per class for as long as this
     * activity's ViewModelStore lives.
     */
    public <T extends ViewModel> T getActivityViewModel(@NonNull Class<T> modelClass) {
        if (activityViewModelProvider == null)
            activityViewModelProvider = new ViewModelProvider(this);

        return activityViewModelProvider.get(modelClass);
    }

    /**
     * Scoped to the application object, so every activity asking for the same class gets the same
     * instance. The cast requires Global.getApplication() to be the AppContext.
     */
    public <T extends ViewModel> T getAppViewModel(@NonNull Class<T> modelClass) {
        if (appViewModelProvider == null)
            appViewModelProvider = new ViewModelProvider((AppContext) Global.getApplication());

        return appViewModelProvider.get(modelClass);
    }

    public AppPlayerViewModel getPlayerViewModel() {
        return playerViewModel;
    }

    // Determine the requested color of the status bar
    public int getStatusBarColor() {
        // Resolves the skin-specific level-1 background color; the navigation bar uses the same
        // color by default.
        return SkinUtils.Companion.getTargetRes2(R.color.color_bg_level1);
    }

    /**
     * Gets the requested color of the current navigation bar
     */
    public int getNavigationBarColor() {
        return SkinUtils.Companion.getTargetRes2(R.color.color_bg_level1);
    }

    /**
     * Subscribe to events
     */
    public final void subscribeBusEvents() {
        // Subscribes to every RxBus event without filtering, and onBusEvent decides what to
        // handle. The catch inside the consumer matters because an exception escaping an RxJava
        // consumer would end the subscription.
        busDisposable = RxBus.getDefault()
                .toObservable()
                .subscribe(new Consumer<BusEvent>() {
                    @Override
                    public void accept(BusEvent event) throws Exception {
                        try {
                            onBusEvent(event);
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Checks isDisposed, so a second call does nothing.
     */
    public final void disposeBusSubscription() {
        if (busDisposable != null && !busDisposable.isDisposed()) {
            busDisposable.dispose();
        }
    }



    /**
     * Entry point for normal playback; long-play mode is always off here.
     */
    public void playChapter(Chapter chapter, boolean isBook) {
        playChapterWithCdn(chapter, isBook, false);
    }


    public void playChapterWithCdn(Chapter chapter, boolean isBook, boolean isLongPlay) {
        // For a missing chapter or an empty primary CDN it reports type 0 (null chapter) or 1
        // (empty CDN) and returns without playing.
        if (chapter == null || TextUtils.isEmpty(chapter.getCdn())) {
            trackPlayEvent(chapter, chapter == null ? 0 : 1);
            return;
        }
        LogUtils.e("chapter-cdn1 : " + chapter.cdn);
        PlayerHelper.Companion manager = PlayerHelper.Companion;
        // PlayerHelper picks the source: cdn when useDefaultCdn holds, otherwise cdn2.
        String cdn = manager.useDefaultCdn(chapter) ? chapter.getCdn() : chapter.getCdn2();
        LogUtils.e("chapter-cdn2 needUseDrm : " + manager.shouldUseDrm(chapter));
        LogUtils.e("chapter-cdn2 : " + TextUtils.isEmpty(chapter.cdn));

        // The DRM path is taken only for URLs containing none of ".mp3", ".m3u8" or ".mpd". For
        // example, a cdn ending in ".m3u8" is queued directly even when DRM is wanted.
        if (manager.shouldUseDrm(chapter)
                && !cdn.contains(".mp3")
                && !cdn.contains(".m3u8")
                && !cdn.contains(".mpd")) {
            // Without a stored default id, the manifest has to be read first, and that runs on an
            // NRSchedulers child thread. A stored id goes straight to the DRM start.
            if (TextUtils.isEmpty(chapter.defaultId)) {
                NRSchedulers.child(() -> loadDashManifest(cdn, chapter, isBook, isLongPlay));
            } else {
                startChapterPlaybackAfterDrm(chapter, isBook, isLongPlay);
            }
        } else {
            LogUtils.e("chapter-cdn3 : " + TextUtils.isEmpty(chapter.cdn));
            manager.addPlayQueue(getApplicationContext(), chapter, isBook, isLongPlay);
        }
    }

    /**
     * Type codes used in this class: 0 null chapter, 1 empty CDN, 2 manifest without a default id,
     * 3 chapter missing from the database. Book fields are added only when a chapter is given.
     */
    public final void trackPlayEvent(Chapter chapter, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        if (chapter != null) {
            map.put("bid", chapter.bookId);
            map.put("cid", chapter.id);
            map.put("bookName", chapter.bookName);
        }
        NRTrackLog.INSTANCE.reportTrackMap("bfzytjsb", map);
    }

    /**
     * Builds the manifest URL by appending ".mpd" to the chosen cdn, so ".../ch1" becomes
     * ".../ch1.mpd". The default-id list from the manifest reaches handleDashManifest through the
     * callback.
     */
    public final void loadDashManifest(String cdnUrl, Chapter chapter, boolean isBook, boolean isLongPlay) {
        String mpdUrl = cdnUrl + ".mpd";
        if (!TextUtils.isEmpty(mpdUrl)) {
            try {
                ExoDashUtils.loadManifest(
                        new DefaultDataSource(getApplicationContext(), true),
                        Uri.parse(mpdUrl),
                        defaultIdList -> handleDashManifest(chapter, isBook, isLongPlay, defaultIdList)
                );
            } catch (Exception e) {
                // A message exactly equal to "Response code: 403" shows a not-found toast and
                // blocks the fallback. Every failure is reported with book, chapter and the
                // cause's class and text, which default to "loadManifest" and an empty string when
                // there is no cause.
                boolean playFallback = true;
                HashMap<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(e.getMessage())) {
                    if (TextUtils.equals(e.getMessage(), "Response code: 403")) {
                        ToastAlone.showShort(R.string.str_player_source_not_found);
                        playFallback = false;
                    }
                    map.put("errorMsg", e.getMessage());
                }

                String expType = "loadManifest";
                String expMsg = "";
                if (e.getCause() != null) {
                    expType = e.getCause().getClass().getName();
                    expMsg = e.getCause().toString();
                }
                map.put("bid", chapter.bookId);
                map.put("cid", chapter.id);
                map.put("bookName", chapter.bookName);
                map.put("action", "play");
                map.put("expType", expType);
                map.put("expMsg", expMsg);
                NRTrackLog.INSTANCE.reportEventRecord("mpdjxyc", map);

                // Only book playback falls back. It does so on the main thread, where
                // fallbackToNonDrmPlay turns DRM off and starts playback again.
                if (playFallback && isBook) {
                    NRSchedulers.main(() -> fallbackToNonDrmPlay(chapter));
                }
                e.printStackTrace();
            }
        }
    }

    /**
     * Works on the database copy of the chapter rather than the one passed in, so the default id
     * or rewritten CDNs are persisted. A missing row reports type 3 and stops.
     */
    public final void handleDashManifest(Chapter chapter, boolean isBook, boolean isLongPlay, List<String> defaultIdList) {
        Chapter dbChapter = ChapterManager.getInstance()
                .findChapterInfo(chapter.bookId, chapter.id);
        if (dbChapter == null) {
            trackPlayEvent(null, 3);
            return;
        }

        // The first default id is kept. Playback starts before the row is saved, and the started
        // chapter already carries the id in memory.
        if (defaultIdList != null && defaultIdList.size() > 0) {
            dbChapter.defaultId = defaultIdList.get(0);
            if (LogUtils.isDebuggable()) LogUtils.i("====defaultId" + dbChapter.defaultId);
            startChapterPlaybackAfterDrm(dbChapter, isBook, isLongPlay);
            ChapterManager.getInstance().updateChapter(dbChapter);
        } else {
            // With no default id, the chapter switches to its plain DASH CDN pair, clears
            // defaultId, is saved and is then queued on the main thread.
            trackPlayEvent(dbChapter, 2);
            if (LogUtils.isDebuggable())
                LogUtils.i("====defaultId is null,playing not with drm voice");
            dbChapter.setCdn(dbChapter.getDashCdn(true));
            dbChapter.setCdn2(dbChapter.getDashCdn(false));
            dbChapter.setDefaultId(""); // no drm
            ChapterManager.getInstance().updateChapter(dbChapter);

            LogUtils.e("chapter-cdn2-2 : " + dbChapter.cdn);
            NRSchedulers.main(() -> startChapterPlayback(dbChapter, isBook, isLongPlay));
        }
    }

    /**
     * Posts event 20005, records in SpData that DRM is unsupported, then replays through
     * playChapter as a book without long play.
     */
    public final void fallbackToNonDrmPlay(Chapter chapter) {
        RxBus.getDefault()
                .post(new BusEvent(20005));
        SpData.setSupportDrm(false);
        playChapter(chapter, true);
    }

    public final void startChapterPlaybackAfterDrm(Chapter chapter, boolean isBook, boolean isLongPlay) {
        // Returns without playing if the service was never bound through bindPlayerService. The
        // fetch below uses the view model's rxManager, so viewModel has to be non-null on this
        // path.
        if (playerManager == null) {
            return;
        }
        // The random string has to be fetched before playing with drm
        if (TextUtils.isEmpty(SpData.getRandomString())) {
            PlayerHelper.Companion.fetchRandomString(viewModel.rxManager,
                    (success, message) -> onRandomStringResult(chapter, isBook, isLongPlay, success, message));
        } else {
            NRSchedulers.main(() -> playWithDrm(chapter, isBook, isLongPlay));
        }
    }

    /**
     * On success the chapter is queued on the main thread; on failure only a generic failure toast
     * appears and nothing is queued.
     */
    public final void onRandomStringResult(Chapter chapter, boolean isBook, boolean isLongPlay, boolean success, String message) {
        if (success) {
            NRSchedulers.main(() -> playAfterRandomFetched(chapter, isBook, isLongPlay));
        } else {
            ToastAlone.showShort(R.string.str_fail);
        }
    }

    /**
     * Same queuing call as playWithDrm and startChapterPlayback; the three differ only in which
     * path reaches them.
     */
    public final void playAfterRandomFetched(Chapter chapter, boolean isBook, boolean isLongPlay) {
        PlayerHelper.Companion.addPlayQueue(getApplicationContext(), chapter, isBook, isLongPlay);
    }

    public final void playWithDrm(Chapter chapter, boolean isBook, boolean isLongPlay) {
        PlayerHelper.Companion.addPlayQueue(getApplicationContext(), chapter, isBook, isLongPlay);
    }

    /**
     * Start playing
     *
     * @param chapter
     */
    public final void startChapterPlayback(Chapter chapter, boolean isBook, boolean isLongPlay) {
        PlayerHelper.Companion.addPlayQueue(getApplicationContext(), chapter, isBook, isLongPlay);
    }

    /**
     * Does nothing when the player is already the top screen, or when PlayerManager holds no valid
     * chapter (empty book id, or chapter id 0 or less).
     */
    public void launchPlayerIfNeeded() {
        if (TextUtils.equals(PlayerActivity.class.getSimpleName(), AppConst.topActivityName)) {
            return;
        }
        if (!TextUtils.isEmpty(PlayerManager.getInstance().getCurrentBookId())
                && PlayerManager.getInstance().getCurrentChapterId() > 0L) {
            PlayerActivity.launchPlayer(this, PlayerManager.getInstance().getCurrentBookId(),
                    PlayerManager.getInstance().getCurrentChapterId());
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        LogUtils.i("==== service name: " + name.getClassName());
        // Dispatches on the binder's type, not on the component name. The audio binder goes to
        // PlayerManager with this activity as its listener; the white-noise binder goes to
        // WhiteNoisePlayerManager, which adds this activity to its listeners.
        if (binder instanceof AudioPlayerService.AudioPlayerBinder) {
            PlayerManager.getInstance().setServiceBinder((AudioPlayerService.AudioPlayerBinder) binder);
            PlayerManager.getInstance().setPlayerListener(this);
        } else if (binder instanceof WhiteNoiseAudioPlayerService.AudioPlayerBinder) {
            WhiteNoisePlayerManager.getInstance().setServiceBinder((WhiteNoiseAudioPlayerService.AudioPlayerBinder) binder);
            WhiteNoisePlayerManager.getInstance().addPlayerListener(this);
        }
    }

    /**
     * Posts the dismissal through NRSchedulers.main, so callers on any thread can use it.
     */
    public void hideDialogSafely() {
        NRSchedulers.main(() -> {
            dismissDialog();
        });
    }

    /**
     * Does nothing when no dialog was created or it is not showing.
     */
    public final void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        if(LogUtils.isDebuggable()){
            LogUtils.i("==== service name: " + name.getClassName());
        }
        // Matched by service class name, the counterpart of onServiceConnected's binder-type
        // check.
        if (TextUtils.equals(AudioPlayerService.class.getName(), name.getClassName())) {
            PlayerManager.getInstance().removePlayerListener(this);
        } else if (TextUtils.equals(WhiteNoiseAudioPlayerService.class.getName(), name.getClassName())) {
            WhiteNoisePlayerManager.getInstance().removePlayerListener(this);
        }
    }

    /**
     * Passed to NRLog on both pause and resume; off by default.
     */
    public boolean shouldTrackPage(){
        return false;
    }

    public boolean shouldResetSystemBar() {
        return true;
    }

    /**
     * False only on API 26.
     */
    public boolean isNotAndroidO() {
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O;
    }

    /**
     * Acts only in white-noise mode. It clears the white-noise binder's listeners, binds the audio
     * service and registers this activity with PlayerManager straight away, before the new binder
     * arrives.
     */
    public void switchToAudioService() {
        try {
            if (isWhiteNoiseMode) {
                isWhiteNoiseMode = false;
                if (WhiteNoisePlayerManager.getInstance().getServiceBinder() != null) {
                    WhiteNoisePlayerManager.getInstance().getServiceBinder().getListeners().clear();
                }

                bindService(new Intent(this, AudioPlayerService.class), this, BIND_AUTO_CREATE);
                PlayerManager.getInstance().setPlayerListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counterpart of switchToAudioService for the white-noise side, using addPlayerListener
     * instead of setPlayerListener.
     */
    public void switchToWhiteNoiseService() {
        try {
            if (!isWhiteNoiseMode) {
                isWhiteNoiseMode = true;
                if (PlayerManager.getInstance().getServiceBinder() != null) {
                    PlayerManager.getInstance().getServiceBinder().getListeners().clear();
                }

                bindService(new Intent(this, WhiteNoiseAudioPlayerService.class), this, BIND_AUTO_CREATE);
                WhiteNoisePlayerManager.getInstance().addPlayerListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the window background transparent and converts this activity to translucent via reflection.
     */
    public void convertToTranslucent() {
        // The window and decor backgrounds are cleared first, so the page is see-through even if
        // the reflection fails. It then reads the hidden activity options and calls
        // Activity.convertToTranslucent with a null listener. The listener type is found by
        // scanning Activity's nested classes for a name containing TranslucentConversionListener,
        // with the last match winning, and any failure is swallowed.
        try {
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getWindow().getDecorView().setBackgroundColor(0);
            Method getOptionsMethod = Activity.class.getDeclaredMethod("getActivityOptions");
            getOptionsMethod.setAccessible(true);
            Object options = getOptionsMethod.invoke(this);
            Class<?>[] declaredClasses = Activity.class.getDeclaredClasses();
            int length = declaredClasses.length;
            Class<?> listenerClass = null;
            for (int i = 0; i < length; i++) {
                Class<?> declaredClass = declaredClasses[i];
                if (declaredClass.getSimpleName().contains("TranslucentConversionListener")) {
                    listenerClass = declaredClass;
                }
            }
            Method convertMethod = Activity.class.getDeclaredMethod("convertToTranslucent", listenerClass, ActivityOptions.class);
            convertMethod.setAccessible(true);
            convertMethod.invoke(this, null, options);
        } catch (Throwable e) {
        }
    }

    /**
     * Creates a LoadingDialog on first use and shows it on the main thread; if a
     * CircleLoadingDialog already fills the slot, that one is shown instead.
     */
    public void showLoadingDialog() {
        NRSchedulers.main(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(getActivityContext());
                }
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        });
    }

    /**
     * Counterpart of showLoadingDialog; if a LoadingDialog already fills the slot, that one is
     * shown.
     */
    public void showCircleLoading() {
        NRSchedulers.main(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null) {
                    loadingDialog = new CircleLoadingDialog(getActivityContext());
                }
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        });
    }

    @Override
    @NonNull
    public AppCompatDelegate getDelegate() {
        return super.getDelegate();
    }

    /**
     * Returns only BaseFragment instances when the manager has fragments, the manager's own empty
     * list when it has none, and an immutable empty list if reading them throws.
     */
    public List<Fragment> getBaseFragments() {
        try {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (ListUtils.isNotEmpty(fragments)) {
                List<Fragment> list = new ArrayList<>();
                for (int i = 0; i < fragments.size(); i++) {
                    Fragment fragment = fragments.get(i);
                    if (fragment instanceof BaseFragment) {
                        list.add(fragment);
                    }
                }
                return list;
            }
            return fragments;
        } catch (Throwable e) {
            return Collections.emptyList();
        }
    }

    /**
     * Does nothing while playerViewModel is null. postValue can be called off the main thread, and
     * the pending copy is posted as well when AppConst.cacheJumpOrderInfo is on.
     */
    public void postJumpOrderInfo(JumpOrderInfo jumpOrderInfo){
        if(playerViewModel != null){
            playerViewModel.jumpOrderInfo.postValue(jumpOrderInfo);
            if(AppConst.cacheJumpOrderInfo){
                playerViewModel.pendingJumpOrderInfo.postValue(jumpOrderInfo);
            }
        }
    }

    /**
     * Uses setValue, so this has to be called on the main thread.
     */
    public void postChapterOrderInfo(ChapterOrderInfo chapterOrderInfo){
        if(playerViewModel != null){
            playerViewModel.chapterOrderInfo.setValue(chapterOrderInfo);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // The flag is set after super.startActivity returns; onPause reads it and onResume clears
        // it.
        super.startActivity(intent);
        isStartingActivity = true;
    }

    public static void openAnim(Activity currentActivity) {
    }

    public void resetSystemBarStyle() {
        // Turns off both dark status-bar font and dark navigation-bar icons.
        setStatusAndNavDarkMode(false, false);
    }

    /**
     * Each setter changes one bar attribute and calls init() to apply it; all of them are no-ops
     * when the immersion bar was never created.
     */
    public void setNavigationBarDarkIcon(boolean darkIcon) {
        if (immersionBar != null) {
            immersionBar.navigationBarDarkIcon(darkIcon).init();
        }
    }

    public void setNavigationBarColor(@ColorRes int color) {
        if (immersionBar != null) {
            immersionBar.navigationBarColor(color).init();
        }
    }

    public void setStatusBarDarkFont(boolean darkFont) {
        if (immersionBar != null) {
            immersionBar.statusBarDarkFont(darkFont).init();
        }
    }

    public void setStatusBarColor(@ColorRes int color) {
        if (immersionBar != null) {
            immersionBar.statusBarColor(color).init();
        }
    }

    public void setStatusAndNavBarColor(@ColorRes int color) {
        if (immersionBar != null) {
            immersionBar.statusBarColor(color).navigationBarColor(color).init();
        }
    }

    /**
     * firstBool sets dark status-bar font and secondBool sets dark navigation-bar icons; both are
     * applied with one init().
     */
    public void setStatusAndNavDarkMode(boolean firstBool, boolean secondBool) {
        if (immersionBar != null) {
            immersionBar.statusBarDarkFont(firstBool).navigationBarDarkIcon(secondBool).init();
        }
    }

    public ImmersionBar getImmersionBar() {
        return immersionBar;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public final void applyScreenOrientation() {
        try {
            // Locks portrait only when rotation is forbidden and the device is not on API 26;
            // otherwise orientation is left unspecified. For example, a device on API 26 always
            // stays unspecified. Exceptions from setRequestedOrientation are ignored.
            if (needForbidRotation && isNotAndroidO()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        } catch (Exception e) {
        }
    }
}
