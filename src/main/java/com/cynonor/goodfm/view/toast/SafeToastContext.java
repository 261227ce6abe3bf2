package com.cynonor.goodfm.view.toast;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * Context for a toast's view (Android 7.1, where a toast shown after its window token expired
 * throws BadTokenException from the system). The window manager it hands out drops that exception
 * instead of crashing.
 */
public final class SafeToastContext extends ContextWrapper {

    private final android.widget.Toast toast;

    public SafeToastContext(@NonNull Context base, @NonNull android.widget.Toast toast) {
        super(base);
        this.toast = toast;
    }

    @Override
    public Context getApplicationContext() {
        return new ApplicationContextWrapper(getBaseContext().getApplicationContext());
    }

    private final class ApplicationContextWrapper extends ContextWrapper {

        ApplicationContextWrapper(Context base) {
            super(base);
        }

        @Override
        public Object getSystemService(@NonNull String name) {
            if (Context.WINDOW_SERVICE.equals(name)) {
                return safeWindowManager((WindowManager) getBaseContext().getSystemService(name));
            }
            return super.getSystemService(name);
        }
    }

    /**
     * The base window manager with addView guarded: a BadTokenException is dropped (the toast is
     * not shown). Every other call goes straight to the base.
     */
    private WindowManager safeWindowManager(@NonNull WindowManager base) {
        InvocationHandler handler = (proxy, method, args) -> {
            try {
                return method.invoke(base, args);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if ("addView".equals(method.getName()) && cause instanceof WindowManager.BadTokenException) {
                    Log.i("SafeToastContext", "toast dropped: " + cause.getMessage() + " " + toast);
                    return null;
                }
                throw cause;
            }
        };
        return (WindowManager) Proxy.newProxyInstance(WindowManager.class.getClassLoader(),
                new Class<?>[]{WindowManager.class}, handler);
    }
}
