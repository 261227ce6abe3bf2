// Stand-in for skin-support's SkinPreference (skin.support:skin-support), which no registry serves here.
// The name of the current skin, kept in the app's shared preferences ("meta-data", key "skin-name");
// the empty name is the default skin.
package skin.support.utils;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

public class SkinPreference {
    private static final String FILE_NAME = "meta-data";
    private static final String KEY_SKIN_NAME = "skin-name";
    private static SkinPreference sInstance;

    public static synchronized SkinPreference getInstance() {
        if (sInstance == null) {
            sInstance = new SkinPreference();
        }
        return sInstance;
    }

    private SkinPreference() {
    }

    public String getSkinName() {
        // Read on each call: the skin name follows the preferences of the running app.
        Application app = ActivityThread.currentApplication();
        if (app == null) {
            return "";
        }
        return app.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(KEY_SKIN_NAME, "");
    }
}
