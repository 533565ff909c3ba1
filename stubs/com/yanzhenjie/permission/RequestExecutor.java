// Stand-in for AndPermission's com.yanzhenjie.permission.RequestExecutor (not served by the
// registry): continues (execute) or drops (cancel) a permission request held for a rationale.
package com.yanzhenjie.permission;

public interface RequestExecutor {

    void execute();

    void cancel();
}
