// Stand-in for skin-support's SkinCompatResources (skin.support:skin-support), which no registry serves here.
// A skin's version of a resource is the resource of the same type named "<name>_<skin name>" in the same
// package, as the built-in skins of the library are named.
package skin.support.content.res;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import skin.support.utils.SkinPreference;

public class SkinCompatResources {
    private static SkinCompatResources sInstance;

    public static synchronized SkinCompatResources getInstance() {
        if (sInstance == null) {
            sInstance = new SkinCompatResources();
        }
        return sInstance;
    }

    private SkinCompatResources() {
    }

    /**
     * The current skin's version of resId, or 0 when the default skin is in use or the skin has no version
     * of it.
     */
    public int getTargetResId(Context context, int resId) {
        String skinName = SkinPreference.getInstance().getSkinName();
        if (TextUtils.isEmpty(skinName) || resId == 0) {
            return 0;
        }
        Resources resources = context.getResources();
        try {
            return resources.getIdentifier(resources.getResourceEntryName(resId) + "_" + skinName,
                    resources.getResourceTypeName(resId), resources.getResourcePackageName(resId));
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }
}
