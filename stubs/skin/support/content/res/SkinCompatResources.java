// Stand-in for skin-support (ximsfei skin-support 3.x/4.x): skin.support.content.res.SkinCompatResources (the colors and drawables
// of the current skin: the loaded skin pack's resource of the same name and type, else the app's).
package skin.support.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import skin.support.SkinCompatManager;

public class SkinCompatResources {

    /** The loaded pack's id of the app resource's name and type, or 0. */
    private static int skinResId(Context context, int resId) {
        SkinCompatManager manager = SkinCompatManager.getInstance();
        if (manager == null || manager.getSkinResources() == null || resId == 0) {
            return 0;
        }
        try {
            Resources res = context.getResources();
            return manager.getSkinResources().getIdentifier(res.getResourceEntryName(resId),
                    res.getResourceTypeName(resId), manager.getSkinPackageName());
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }

    public static int getColor(Context context, int resId) {
        int skin = skinResId(context, resId);
        return skin != 0 ? SkinCompatManager.getInstance().getSkinResources().getColor(skin, null)
                : ContextCompat.getColor(context, resId);
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        int skin = skinResId(context, resId);
        return skin != 0 ? SkinCompatManager.getInstance().getSkinResources().getColorStateList(skin, null)
                : ContextCompat.getColorStateList(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        int skin = skinResId(context, resId);
        return skin != 0 ? SkinCompatManager.getInstance().getSkinResources().getDrawable(skin, null)
                : ContextCompat.getDrawable(context, resId);
    }
}
