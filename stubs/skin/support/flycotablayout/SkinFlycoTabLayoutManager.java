// Stand-in for skin-support (ximsfei skin-support 3.x/4.x): the flycotablayout add-on's initializer
// skin.support.flycotablayout.SkinFlycoTabLayoutManager; init(context) registers nothing more here, as the tab layouts stand-ins read their
// colors through SkinCompatResources already.
package skin.support.flycotablayout;

import android.content.Context;

import skin.support.SkinCompatManager;

public class SkinFlycoTabLayoutManager {
    public static SkinCompatManager init(Context context) {
        return SkinCompatManager.init(context);
    }
}
