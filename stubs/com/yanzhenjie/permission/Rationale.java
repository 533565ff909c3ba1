// Stand-in for AndPermission's com.yanzhenjie.permission.Rationale (not served by the registry):
// asked to explain a request before it is made; it goes on with executor.execute() or stops with
// executor.cancel().
package com.yanzhenjie.permission;

import android.content.Context;

public interface Rationale<T> {

    void showRationale(Context context, T data, RequestExecutor executor);
}
