// Stand-in for the Sobot customer-service SDK's SharedPreferencesUtil (com.sobot.chat), which no registry serves here.
// Objects are kept in the "sobot_config" shared preferences as Base64 of their Java serialization.
package com.sobot.chat.utils;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;

public class SharedPreferencesUtil {
    private static final String FILE_NAME = "sobot_config";

    /**
     * The object kept under this key, or null when there is none or it cannot be read.
     */
    public static Object getObject(Context context, String key) {
        if (context == null) {
            return null;
        }
        String stored = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, null);
        if (stored == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.DEFAULT)))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
