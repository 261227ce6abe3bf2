package com.cynonor.shorts.store;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cynonor.goodfm.driver.AppDriver;
import com.cynonor.goodfm.ui.home.MainActivity;
import com.cynonor.goodfm.ui.splash.SplashActivity;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the short-drama home tests share: the app's start up to the main screen, and the texts a fragment shows. */
public final class ShortsHomeTestSupport {

    private ShortsHomeTestSupport() {
    }

    /** Launches the app from its launcher and runs it until the main screen is up and the store tab shows its sections. */
    public static MainActivity startApp(AppDriver driver) {
        driver.launch(SplashActivity.class);
        until(driver, () -> driver.top() instanceof MainActivity, Duration.ofSeconds(20));
        Activity top = driver.top();
        if (!(top instanceof MainActivity)) {
            throw new AssertionError("the start did not reach the main screen: " + top);
        }
        GSStoreNativeFragment store = fragment(top, GSStoreNativeFragment.class);
        until(driver, () -> store.getView() != null && texts(store.getView()).contains("Trending Dramas"), Duration.ofSeconds(10));
        return (MainActivity) top;
    }

    /** Runs the app until the condition holds or the time is up; whether it holds. */
    public static boolean until(AppDriver driver, BooleanSupplier condition, Duration max) {
        long end = System.nanoTime() + max.toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                return false;
            }
            driver.run(Duration.ofMillis(100));
        }
        return true;
    }

    /** The first fragment of the type in the activity's fragment manager (one level of children too). */
    public static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(c)) {
                    return type.cast(c);
                }
            }
        }
        return null;
    }

    /** Taps the shown text as a finger does, at its centre; false if none is shown. */
    public static boolean tapText(View root, String text) {
        TextView found = AppDriver.viewWithText(root, text);
        if (found != null) {
            AppDriver.tap(found);
        }
        return found != null;
    }

    /** The texts shown under the view, in view order. */
    public static List<String> texts(View root) {
        return AppDriver.texts(root);
    }
}
