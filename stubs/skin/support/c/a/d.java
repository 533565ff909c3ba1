// Stand-in for skin-support (ximsfei skin-support 3.x/4.x): the decompiled name (c.a.d) of SkinCompatResources' static
// helpers: b is getColor, c getColorStateList, d getDrawable.
package skin.support.c.a;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import skin.support.content.res.SkinCompatResources;

public class d {
    public static int b(Context context, int resId) {
        return SkinCompatResources.getColor(context, resId);
    }

    public static ColorStateList c(Context context, int resId) {
        return SkinCompatResources.getColorStateList(context, resId);
    }

    public static Drawable d(Context context, int resId) {
        return SkinCompatResources.getDrawable(context, resId);
    }
}
