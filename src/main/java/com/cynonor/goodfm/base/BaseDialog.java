/*
 * Base for full-screen app dialogs. Every setContentView variant runs the subclass hooks initData,
 * initView and initListener in that order, then stretches the window to the display size. show
 * logs a "tczs" event carrying page and module, with page defaulting to the class's simple name
 * and LoadingDialog excluded. Unless skipImmersion is set, show styles the bars through
 * ImmersionBar and dismiss tears that styling down; both cast context to Activity, so such dialogs
 * need an Activity context. Each constructor applies the current language to the context before
 * anything else runs.
 */
package com.cynonor.goodfm.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.gyf.immersionbar.ImmersionBar;
import com.cynonor.goodfm.R;
import com.cynonor.goodfm.log.NRLog;
import com.cynonor.goodfm.utils.LanguageUtils;

import java.util.HashMap;

public abstract class BaseDialog extends Dialog {

    public Context context;

    /**
     * When true, show and dismiss skip ImmersionBar setup and teardown; only the three-argument
     * constructor sets it.
     */
    public boolean skipImmersion;

    /**
     * Sent with the display event; it stays empty unless a module-taking constructor supplies it.
     */
    public String module = "";

    /**
     * Page name for the display event; if still empty at show time it becomes the class's simple
     * name, which is also what the LoadingDialog exclusion compares against.
     */
    public String page = "";

    public BaseDialog(Context context) {
        super(context, R.style.dialog_normal);
        this.context = context;
        applyLanguage(context);
    }

    public BaseDialog(Context context, String module) {
        super(context, R.style.dialog_normal);
        this.module = module;
        this.context = context;
        applyLanguage(context);
    }

    public BaseDialog(Context context, String module, boolean skipImmersion) {
        super(context, R.style.dialog_normal);
        this.module = module;
        this.skipImmersion = skipImmersion;
        this.context = context;
        applyLanguage(context);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        applyLanguage(context);
    }

    public BaseDialog(Context context, String module, int theme) {
        super(context, theme);
        this.module = module;
        this.context = context;
        applyLanguage(context);
    }

    public abstract void initData();

    public abstract void initView();

    public abstract void initListener();

    /**
     * Hides the navigation bar and registers a listener, so whenever the system changes UI
     * visibility, such as revealing the bar after a touch, restoreImmersiveMode reapplies the
     * immersive flags. A null decor view is ignored, and any exception from these calls is
     * swallowed.
     */
    public void applyImmersiveMode(View decorView) {
        if (decorView == null) {
            return;
        }

        try {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    restoreImmersiveMode(visibility);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * The visibility argument is not consulted. The same sticky-immersive, fullscreen and
     * layout-stable flags are set on this dialog's own window each time, so the bar hides again
     * after a swipe.
     */
    public final void restoreImmersiveMode(int visibility) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The hooks run after the content is set, so initView can already find views in the
        // layout; the window is resized last.
        initData();
        initView();
        initListener();

        fitWindowToScreen();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initData();
        initView();
        initListener();

        fitWindowToScreen();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initData();
        initView();
        initListener();

        fitWindowToScreen();
    }

    public void reportEvent(String areaBlock, String positionNum) {

    }

    public void reportPageEvent(String areaBlock, String positionNum) {

    }

    @Override
    public void show() {
        // super.show runs first, so the event is logged only if showing did not throw. Any
        // exception here, including a failed Activity cast, is caught and dropped.
        try {
            super.show();
            if (TextUtils.isEmpty(page)) {
                page = getClass().getSimpleName();
            }

            // For example, a subclass named LoadingDialog with no page set gets page
            // "LoadingDialog" and logs no event.
            if (!TextUtils.equals("LoadingDialog", page)) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("page", page);
                map.put("module", module);
                NRLog.getInstance().logEvent2("tczs", map);
            }

            if (!skipImmersion) {
                initImmersionBar((Activity) context, this);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void dismiss() {
        try {
            // The same skipImmersion flag gates teardown as gated setup in show, so every dialog
            // styled there is destroyed here.
            super.dismiss();
            if (!skipImmersion) {
                destroyImmersion((Activity) context, this);
            }
        } catch (Exception e) {

        }
    }

    public void destroyImmersion(final Activity activity, final Dialog dialog) {
        ImmersionBar.destroy(activity, dialog);
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void applyLanguage(Context context) {

        // The tag passed is the host context's class name, not this dialog's.
        LanguageUtils.applyCurrentLanguage(context, context.getClass().getSimpleName());
    }

    public void initImmersionBar(final Activity activity, final Dialog dialog) {
        ImmersionBar.with(activity, dialog).navigationBarColor(R.color.white).init();
    }

    /**
     * Width and height are set to the display's pixel size, e.g. a 1080x2340 display yields a
     * 1080x2340 window, replacing whatever size the window attributes held.
     */
    public void fitWindowToScreen() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int screenHeight = getWindow().getWindowManager().getDefaultDisplay().getHeight();
        int screenWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        params.height = screenHeight;
        params.width = screenWidth;
        getWindow().setAttributes((WindowManager.LayoutParams) params);
    }
}
