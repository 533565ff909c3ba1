/*
 * Reports whether the app may post notifications. It asks AppOpsManager, through reflection, for
 * the OP_POST_NOTIFICATION mode of this app's uid and package. Below KitKat it returns true
 * without checking. When any reflective lookup or call throws, it returns false.
 */
package com.priroren.stock.tool;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.priroren.stock.util.AppLogger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 检查app推送功能权限是否开启
 */
public class NotificationPermissions {
    public static boolean isNotificationEnabled(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            // checkOpNoThrow(int, int, String) and the OP_POST_NOTIFICATION field are looked up by
            // name, so a platform without them throws and ends in false.
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
            // The field is static, so the object passed to get is ignored; the op code is then
            // unboxed to int.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            // Only MODE_ALLOWED counts as enabled; every other mode returns false.
            return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        }catch (Exception e)
        {
            AppLogger.debugWithTag("NotificationsUtils","Exception");
            e.printStackTrace();
        }catch (Throwable t) {

        }
        return false;
    }
}
