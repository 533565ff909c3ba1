// Stand-in for AndPermission's com.yanzhenjie.permission.Action (not served by the registry): told
// the outcome of a permission request.
package com.yanzhenjie.permission;

public interface Action<T> {

    void onAction(T data);
}
