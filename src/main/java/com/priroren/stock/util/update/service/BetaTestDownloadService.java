/*
 * Downloads a beta package off the main thread. startDownload packs the package address and the
 * beta version into an intent and starts the service. onHandleIntent runs on the IntentService
 * worker thread and asks FileDownloader to save the file in the app's external downloads folder.
 * When the file is ready, an install intent for the apk is started from the application context.
 */
package com.priroren.stock.util.update.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.priroren.stock.data.entity.JsonRespGetBetaInfo;
import com.priroren.stock.util.download.DownloadObserver;
import com.priroren.stock.util.download.FileDownloader;

import java.io.File;

/**
 * Downloads the package of a beta test version, then opens it for installing.
 */
public class BetaTestDownloadService extends IntentService {

    /**
     * Extra keys shared by startDownload and onHandleIntent; both sides must use the same names.
     */
    private static final String EXTRA_URL = "package_url";
    private static final String EXTRA_VERSION = "beta_version";

    public BetaTestDownloadService() {
        super("BetaTestDownloadService");
    }

    public static void startDownload(Context context, JsonRespGetBetaInfo.DataBean.TestInfoBean testInfo) {
        // Returns before starting the service when the beta info or its package address is
        // missing.
        if (context == null || testInfo == null || TextUtils.isEmpty(testInfo.getPackageUrl())) {
            return;
        }
        Intent intent = new Intent(context, BetaTestDownloadService.class);
        intent.putExtra(EXTRA_URL, testInfo.getPackageUrl());
        intent.putExtra(EXTRA_VERSION, testInfo.getBetaVersion());
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String url = intent.getStringExtra(EXTRA_URL);
        String version = intent.getStringExtra(EXTRA_VERSION);
        // Null when external storage is unavailable; the download is then dropped without notice.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (TextUtils.isEmpty(url) || dir == null) {
            return;
        }
        final Context appContext = getApplicationContext();
        // A null version gives the name beta_.apk; version 2.1 saves as beta_2.1.apk.
        FileDownloader.getInstance().download(url, dir.getPath(), "beta_" + (version == null ? "" : version) + ".apk",
                new DownloadObserver() {
                    @Override
                    public void onFileReady(File file) {
                        Intent install = new Intent(Intent.ACTION_VIEW);
                        install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        // NEW_TASK is needed because the activity is started from the application
                        // context, not from an activity.
                        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        try {
                            appContext.startActivity(install);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
