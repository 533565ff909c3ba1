// Stand-in for multi-image-selector's picker builder under the shortened name its callers use
// (me.nereo.multi_image_selector.a; not served by the registry): b(context) starts it, then
// camera, count, multi mode and earlier picks; h(activity, requestCode) opens the picker screen
// (MultiImageSelectorActivity), which returns the chosen paths under "select_result".
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class a {

    private boolean showCamera = true;
    private int maxCount = 9;
    private boolean multi = true;
    private ArrayList<String> origin;

    private a() {
    }

    public static a b(Context context) {
        return new a();
    }

    /** Whether the first choice takes a photo. */
    public a g(boolean show) {
        showCamera = show;
        return this;
    }

    /** Most images that can be chosen. */
    public a a(int count) {
        maxCount = count;
        return this;
    }

    /** Several images can be chosen. */
    public a e() {
        multi = true;
        return this;
    }

    /** Images chosen before, shown as chosen. */
    public a f(ArrayList<String> images) {
        origin = images;
        return this;
    }

    public void h(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, showCamera);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, multi ? maxCount : 1);
        if (origin != null) {
            intent.putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, origin);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
