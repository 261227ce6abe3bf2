// Stand-in for the Sobot customer-service SDK's ResourceUtils (com.sobot.chat), which no registry serves here.
package com.sobot.chat.utils;

import android.content.Context;

public class ResourceUtils {

    /**
     * The app's string resource of this name, or "" when there is none.
     */
    public static String getResString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
}
