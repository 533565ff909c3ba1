// Stand-in for the Tencent IM UI kit callback com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
// (the result of a kit call such as login). Written from the app's callers.
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
