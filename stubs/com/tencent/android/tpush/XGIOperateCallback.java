// Stand-in for the Tencent push SDK (TPNS) callback interface com.tencent.android.tpush.XGIOperateCallback.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flags);

    void onFail(Object data, int errCode, String msg);
}
