// Stand-in for skin-support: the decompiled name (widget.a_2) of SkinCompatBackgroundHelper.
package skin.support.widget;

import android.view.View;

public class a_2 extends SkinCompatBackgroundHelper {
    public a_2(View view) {
        super(view);
    }
}
