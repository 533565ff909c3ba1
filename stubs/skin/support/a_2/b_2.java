// Stand-in for skin-support (ximsfei skin-support 3.x/4.x): the decompiled name (a_2.b) of SkinLoaderListener: a() onStart,
// b() onSuccess, a(String) onFailed.
package skin.support.a_2;

public interface b_2 {
    void a();

    void b();

    void a(String errMsg);
}
