// Stand-in for skin-support (ximsfei skin-support 3.x/4.x): the decompiled name (flycotablayout.a) of the flycotablayout add-on's
// initializer; a(context) registers nothing more here, as the tab layouts stand-ins read their
// colors through SkinCompatResources already.
package skin.support.flycotablayout;

import android.content.Context;

import skin.support.SkinCompatManager;

public class a {
    public static SkinCompatManager a(Context context) {
        return SkinCompatManager.init(context);
    }
}
