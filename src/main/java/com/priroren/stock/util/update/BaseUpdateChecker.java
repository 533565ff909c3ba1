package com.priroren.stock.util.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Checks for a new version of the app (see {@link UpdateConfig#checkNewApp}). By default a new
 * version is offered in a dialog whose confirm button opens the download address.
 */
public abstract class BaseUpdateChecker {

    /** Turns the server's answer into the update info. */
    protected abstract UpdateAppBean parseJson(String json);

    protected void onBefore() {
    }

    protected void onAfter() {
    }

    protected void onNoNewApp(String error) {
    }

    protected void onNewApp(UpdateAppBean updateAppBean, UpdateConfig config) {
        final Activity activity = config.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(TextUtils.isEmpty(updateAppBean.getUpdateDefDialogTitle()) ? "发现新版本" : updateAppBean.getUpdateDefDialogTitle())
                .setMessage(updateAppBean.getUpdateLog() == null ? "" : updateAppBean.getUpdateLog())
                .setPositiveButton("立即更新", (dialog, which) -> {
                    if (!TextUtils.isEmpty(updateAppBean.getApkFileUrl())) {
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateAppBean.getApkFileUrl())));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        if (!updateAppBean.isConstraint()) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.setCancelable(!updateAppBean.isConstraint());
        builder.show();
    }
}
