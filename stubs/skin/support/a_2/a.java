// Stand-in for skin-support (ximsfei skin-support 3.x/4.x): a decompiled name (a_2.a) of SkinCompatManager: a() is
// getInstance, a(name, listener) loadSkin, f() restoreDefaultTheme.
package skin.support.a_2;

import skin.support.SkinCompatManager;

public class a {
    private static final a sInstance = new a();

    public static a a() {
        return sInstance;
    }

    public void a(String skinName, final b_2 listener) {
        SkinCompatManager.getInstance().loadSkin(skinName, new SkinCompatManager.SkinLoaderListener() {
            @Override
            public void onStart() {
                listener.a();
            }

            @Override
            public void onSuccess() {
                listener.b();
            }

            @Override
            public void onFailed(String errMsg) {
                listener.a(errMsg);
            }
        });
    }

    public void f() {
        SkinCompatManager.getInstance().restoreDefaultTheme();
    }
}
