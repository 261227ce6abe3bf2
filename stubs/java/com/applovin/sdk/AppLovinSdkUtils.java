// Stand-in for AppLovin MAX (com.applovin:applovin-sdk): no ad network can be reached here, so every ad load
// answers "no fill" (MaxErrorCode.NO_FILL) through its listener on the main thread, as the SDK reports a load with no ad.
// Only the members the app calls.
package com.applovin.sdk;

public class AppLovinSdkUtils {

    /** An ad's size in dp. */
    public static class Size {
        private final int width;
        private final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }
    }

    /** Runs the task on the main thread, after what is queued there (the SDK calls its listeners this way). */
    public static void runOnUiThread(Runnable task) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(task);
    }
}
