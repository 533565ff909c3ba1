// Stand-in for skin-support: skin.support.widget.SkinCompatHelper.
package skin.support.widget;

public abstract class SkinCompatHelper {
    public static final int INVALID_ID = 0;

    /** A resource id, or INVALID_ID for none (ids below the app's resource range). */
    public static int checkResourceId(int resId) {
        return (resId >>> 24) < 0x01 ? INVALID_ID : resId;
    }

    public abstract void applySkin();
}
