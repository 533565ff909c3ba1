/*
 * Sends one request through b_2 and turns its reply into calls on a single static listener. The
 * listener has to be set with a(listener), since the callback reads the field and drops the reply
 * while it is null. The boolean chooses whether the request carries c() from the otaupdate f
 * singleton and whether a returned app's d() value goes to the "default" object of the b.e.f
 * cache.
 */
package com.huawei.updatesdk.b.d;

public class f {

    private static com.huawei.updatesdk.service.otaupdate.b_2 a;

    private static class a implements com.huawei.updatesdk.a.b.c.c.a {

        private boolean a = false;

        a(boolean isAppTouch) {
            this.a = isAppTouch;
        }

        @Override
        public void a(com.huawei.updatesdk.a.b.c.c.c_2 jsonReq, com.huawei.updatesdk.a.b.c.c.d_2 response) {

        }

        @Override
        public void b(com.huawei.updatesdk.a.b.c.c.c_2 jsonReq, com.huawei.updatesdk.a.b.c.c.d_2 response) {
            // The field is read here, when b runs, not when the request is made.
            if (f.a == null) {
                return;
            }
            if (response instanceof com.huawei.updatesdk.service.appmgr.bean.b_2) {
                com.huawei.updatesdk.service.appmgr.bean.b_2 resp = (com.huawei.updatesdk.service.appmgr.bean.b_2) response;
                if (!resp.e()) {
                    f.a.b(response.d());
                } else {
                    com.huawei.updatesdk.service.appmgr.bean.c_2 app = resp.f();
                    if (null == app) {
                        f.a.a(response.d());
                        return;
                    }
                    // Only a request built with isAppTouch false passes app.d() on, and it does so
                    // before the listener receives app.
                    if (!a) {
                        com.huawei.updatesdk.b.e.f.a(false).a(app.d());
                    }
                    f.a.a(app);
                }
            } else {
                f.a.a(response.d());
            }
        }
    }

    public static void a(com.huawei.updatesdk.service.otaupdate.b_2 listener) {
        f.a = listener;
    }

    public static void a(boolean isAppTouch) {
        com.huawei.updatesdk.service.appmgr.bean.a request = new com.huawei.updatesdk.service.appmgr.bean.a(
                isAppTouch ? com.huawei.updatesdk.service.otaupdate.f.e().c() : null);
        com.huawei.updatesdk.b.g.b_2.a(request, new a(isAppTouch));
    }
}
