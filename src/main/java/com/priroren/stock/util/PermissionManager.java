/*
 * Requests runtime permissions and reports the outcome through one PermissionCallback held by a
 * lazily created singleton. requestPermissions stores the callback and grants at once below API 23
 * or when nothing is missing; otherwise it asks the system with request code 100. The activity
 * must forward its result to onRequestPermissionsResult, which calls onGranted or, on any denial,
 * either onDenied or a dialog linking to the app's settings page. Only the latest callback is
 * kept, so overlapping requests report to the last caller.
 */
package com.priroren.stock.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.priroren.stock.activity.pager.Splash;
import com.priroren.stock.tool.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PermissionManager {

    public static final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * When false, a denial goes straight to onDenied without the dialog; the field is static, so
     * it applies to every request.
     */
    public static boolean dialogEnabled = true;

    private static PermissionManager instance;

    private final int requestCode = 100;

    private PermissionCallback callback;

    AlertDialog permissionDialog;

    /**
     * Created on the first call and reused after that.
     */
    public static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    private void showDefaultPermissionDialog(final Activity activity) {
        showPermissionDialog(activity, "");
    }

    /**
     * @param permissionName 没有权限的权限名, 为空表示还没有设置集合
     */
    private void showPermissionDialog(final Activity activity, String permissionName) {

        // No dialog is shown from Splash, and in that case no callback is called either.
        if (activity instanceof Splash) {
            return;
        }

        final String packageName = activity.getPackageName();
        // An existing dialog is reused, so its message keeps the permission names it was built
        // with until dismissDialog clears it.
        if(permissionDialog == null){
            permissionDialog = new AlertDialog.Builder(activity).setMessage(String.format("已禁用%s相关权限，请手动授予", StringUtil.isEmpty(permissionName)?"":permissionName)).setPositiveButton("设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The settings button only opens the app details page, and neither callback is
                    // called on this path.
                    dismissDialog();
                    Uri packageURI = Uri.parse("package:" + packageName);
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    activity.startActivity(intent);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismissDialog();
                    if (callback != null) {
                        callback.onDenied();
                    }
                }
            }).create();
        }
        permissionDialog.show();
    }

    /**
     * Cancels the dialog and drops the reference, so the next showPermissionDialog builds a fresh
     * dialog with new text.
     */
    public void dismissDialog(){
        if(permissionDialog != null){
            permissionDialog.cancel();
            permissionDialog = null;
        }
    }

    /**
     * 请求存储权限
     */
    public void requestStoragePermissions(Activity activity, @NonNull PermissionCallback callback) {
        requestPermissions(activity, storagePermissions, callback);
    }

    /**
     * 检查并请求权限
     */
    public void requestPermissions(Activity activity, String[] permissions, @NonNull PermissionCallback callback) {
        // Stored before the version check, so a later result goes to this caller.
        this.callback = callback;
        if (Build.VERSION.SDK_INT < 23) {
            callback.onGranted();
            return;
        }

        int i = 0;
        List<String> mPermissionList = new ArrayList<>();
        // Missing permissions are collected only to decide whether to ask; the system request
        // below passes the full array.
        for (i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        if (mPermissionList.size() > 0) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        } else {
            callback.onGranted();
        }
    }

    /**
     * 权限请求回调
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        int i = 0;
        // Results with any other request code are ignored, and the callback is not called for
        // them.
        if (this.requestCode == requestCode) {
            // An empty result array, as when the request is interrupted, counts as denied.
            boolean hasPermissionDismiss = grantResults.length == 0;//有权限没有通过
            for (i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDismiss = true;
                }
            }
            //如果有权限没有被允许
            if (hasPermissionDismiss) {
                if (dialogEnabled) {
                    StringBuilder stringBuilder = new StringBuilder(); //没有权限的集合
                    // Names come from every requested permission, not only the denied ones. For
                    // example, a denied write with a granted read still lists both storage
                    // entries.
                    for (String value : permissions) {
                        if (value.equals(Manifest.permission.CAMERA)) {
                            stringBuilder.append("相机;");
                        }
                        if (value.equals(Manifest.permission.RECORD_AUDIO)) {
                            stringBuilder.append("录音;");
                        }
                        if (value.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            stringBuilder.append("读取存储;");
                        }
                        if (value.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            stringBuilder.append("写入存储;");
                        }
                    }
                    // A request that holds none of the four known permissions falls back to the
                    // dialog without names.
                    if (!StringUtil.isEmpty(stringBuilder.toString())) {
                        showPermissionDialog(activity, stringBuilder.toString());
                    } else {
                        showDefaultPermissionDialog(activity);
                    }
                } else {
                    if (callback != null) {
                        callback.onDenied();
                    }
                }
            } else {
                if (callback != null) {
                    callback.onGranted();
                }
            }
        }
    }

    /**
     * 权限结果回调
     */
    public interface PermissionCallback {
        void onDenied();

        void onGranted();
    }

    public void requestStoragePermission(Activity activity, @NonNull PermissionCallback callback) {
        requestStoragePermissions(activity, callback);
    }
}
