package com.priroren.stock.util.hook;

import android.app.Application;
import android.os.Build;

import com.priroren.stock.util.AppLogger;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/**
 * Huawei's system limits how many broadcast receivers one app may register; an app over the limit
 * is killed with "Register too many Broadcast Receivers", and apps on the system's white list are
 * exempt. install() puts this app's package on that list, reached through the application's
 * LoadedApk.mReceiverResource. On other makers' devices it does nothing; where the system's fields
 * differ, the failure is only logged.
 */
public class HuaWeiHook {

    @SuppressWarnings("unchecked")
    public static void install(Application application) {
        if (!"huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
            return;
        }
        try {
            Field loadedApkField = Application.class.getDeclaredField("mLoadedApk");
            loadedApkField.setAccessible(true);
            Object loadedApk = loadedApkField.get(application);
            Field receiverResourceField = loadedApk.getClass().getDeclaredField("mReceiverResource");
            receiverResourceField.setAccessible(true);
            Object receiverResource = receiverResourceField.get(loadedApk);
            Field whiteListField = receiverResource.getClass().getDeclaredField("mWhiteList");
            whiteListField.setAccessible(true);
            Object whiteList = whiteListField.get(receiverResource);
            String packageName = application.getPackageName();
            if (whiteList instanceof List) {
                ((List<String>) whiteList).add(packageName);
            } else if (whiteList instanceof String[]) {
                String[] names = (String[]) whiteList;
                String[] extended = Arrays.copyOf(names, names.length + 1);
                extended[names.length] = packageName;
                whiteListField.set(receiverResource, extended);
            }
        } catch (Throwable e) {
            AppLogger.debug("HuaWeiHook: " + e);
        }
    }
}
