// Stand-in for skin-support: the decompiled name (widget.a) of SkinCompatBackgroundHelper.
package skin.support.widget;

import android.view.View;

public class a extends SkinCompatBackgroundHelper {
    public a(View view) {
        super(view);
    }
}
