/*
 * Downloads an APK from the static downloadUrl on a background thread and reports progress,
 * failure and completion in one custom notification. onStartCommand only acts when external
 * storage is mounted and a URL has been set: it deletes any previous APK file, builds the
 * notification with a 0% progress bar and starts DownloadTask. The download thread never touches
 * the notification itself; it sends what codes to the Handler, whose handleMessage rewrites the
 * RemoteViews and re-posts under the same notification id. On success the notification's tap
 * action is switched from opening MainActivity to opening the installer for the downloaded file.
 */
package com.priroren.stock.service.basic;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.priroren.stock.R;
import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.util.MapUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

//开始升级
public class UpdateService extends Service {
    /**
     * Must be set before the service is started; while it is empty, onStartCommand does nothing.
     */
    public static String downloadUrl = "";
    private Intent mainIntent;
    /**
     * Message what codes shared between the download thread and the handler.
     */
    private final int msgInstall = 1;
    private final int msgProgress = 2;
    private final int msgFailed = 3;
    private PendingIntent pendingIntent;
    /**
     * 用户界面更新通知id
     */
    private int notificationId = 12345678;
    private NotificationManager notificationManager;
    private RemoteViews remoteViews;

    private File apkFile;
    private final IBinder binder = new UpdateBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    class DownloadTask implements Runnable {
        /**
         * Obtained once per task and used for either the install or the failed message, never
         * both; a download that returns 0 bytes sends neither, leaving the notification at its
         * last progress.
         */
        Message message = handler.obtainMessage();

        @Override
        public void run() {
            try {
                long total = downloadFile(downloadUrl, apkFile);
                if (total > 0) {
                    message.what = msgInstall;
                    handler.sendMessage(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
                message.what = msgFailed;
                handler.sendMessage(message);
            }
        }
    }

    private NotificationCompat.Builder notificationBuilder;

    @SuppressWarnings("deprecation")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (MapUtil.isExternalStorageMounted() && !StringUtil.isEmpty(downloadUrl)) {
                apkFile = MapUtil.getApkFile(this);
                // Removes an APK left from an earlier run before downloading to the same path.
                if (apkFile.exists()) {
                    try {
                        apkFile.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Built with the application context taken from MyApplicationLike; the same
                // builder is reused by every later handler update.
                notificationBuilder = new NotificationCompat.Builder(MyApplicationLike.getInstance().getContext());

                notificationBuilder.setTicker(this.getResources().getString(R.string.app_name) + "新版本升级");//第一次弹出等显示，稍微等一会，自动消失
                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
                notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(MyApplicationLike.getInstance().getContext().getResources(), R.mipmap.ic_launcher));
                notificationBuilder.setWhen(System.currentTimeMillis());//设置对通知的时间

                notificationBuilder.setAutoCancel(false);
                remoteViews = new RemoteViews(getPackageName(), R.layout.layout_notification_download);//通知栏
                remoteViews.setImageViewResource(R.id.img_icon, R.drawable.logo);//设置logo。
                remoteViews.setProgressBar(R.id.progress, 100, 0, false);//设置进度条
                notificationBuilder.setContent(remoteViews);

                mainIntent = new Intent(this, MainActivity.class);
                // Until the download succeeds, tapping the notification opens MainActivity.
                pendingIntent = PendingIntent.getActivity(UpdateService.this, 0, mainIntent, 0);
                notificationBuilder.setContentIntent(pendingIntent);  //点击跳转到指定的页面
                notificationManager.notify(notificationId, notificationBuilder.build());

                new Thread(new DownloadTask()).start();// 开启线程去下载
            }
        } catch (Exception e) {
            // Any failure while setting up is only printed; the service still returns the default
            // start result.
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Created when the service is constructed, so messages from the download thread are handled on
     * that thread's looper, which is the main thread for a service.
     */
    private Handler handler = new Handler() {

        @SuppressWarnings("deprecation")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case msgFailed:
                    //下载失败
                    remoteViews.setViewVisibility(R.id.progress, View.GONE);
                    // Hides the progress bar, percentage and size views and shows only the status
                    // text.
                    remoteViews.setViewVisibility(R.id.arg1, View.GONE);
                    remoteViews.setViewVisibility(R.id.progress_text, View.GONE);
                    remoteViews.setViewVisibility(R.id.filesize, View.GONE);
                    remoteViews.setViewVisibility(R.id.tv_status, View.VISIBLE);
                    remoteViews.setTextViewText(R.id.tv_status, "下载失败");
                    notificationBuilder.setTicker(getResources().getString(R.string.app_name) + "下载失败");
                    notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
                    Notification notification1 = notificationBuilder.build();
                    notification1.flags = Notification.FLAG_AUTO_CANCEL;
                    notificationBuilder.setContent(remoteViews);
                    notificationManager.notify(notificationId, notificationBuilder.build());
                    stopService(mainIntent);

                    break;
                case msgInstall:
                    //安装应用
                    Uri uri = Uri.fromFile(apkFile);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    // The tap action now opens the downloaded file through ACTION_VIEW with the
                    // APK MIME type, which hands it to the system package installer.
                    pendingIntent = PendingIntent.getActivity(UpdateService.this, 0, intent, 0);
                    notificationBuilder.setContentIntent(pendingIntent);
                    notificationBuilder.setTicker(getResources().getString(R.string.app_name) + "新版本下载完成");
                    notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
                    Notification notification = notificationBuilder.build();
                    notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_NO_CLEAR;
                    remoteViews.setTextViewText(R.id.progress_text, "下载成功,点击安装。");
                    // The progress values are set to 100% but then hidden, leaving the status line
                    // as the only visible text.
                    remoteViews.setProgressBar(R.id.progress, 100, 100, false);
                    remoteViews.setTextViewText(R.id.arg1, "100%");
                    remoteViews.setViewVisibility(R.id.progress, View.GONE);
                    remoteViews.setViewVisibility(R.id.arg1, View.GONE);
                    remoteViews.setViewVisibility(R.id.progress_text, View.GONE);
                    remoteViews.setViewVisibility(R.id.filesize, View.GONE);
                    remoteViews.setViewVisibility(R.id.tv_status, View.VISIBLE);
                    remoteViews.setTextViewText(R.id.tv_status, "下载成功,点击安装。");
                    notificationBuilder.setContent(remoteViews);
                    notificationManager.notify(notificationId, notificationBuilder.build());
                    stopService(mainIntent);
                    break;
                case msgProgress:
                    //更新下载进度
                    remoteViews.setTextViewText(R.id.progress_text, getResources().getString(R.string.app_name) + "下载中");
                    // arg1 is the percentage from downloadFile, a multiple of 10 between 10 and
                    // 90.
                    remoteViews.setProgressBar(R.id.progress, 100, msg.arg1, false);
                    remoteViews.setTextViewText(R.id.arg1, msg.arg1 + "%");
                    notificationBuilder.setContent(remoteViews);
                    notificationManager.notify(notificationId, notificationBuilder.build());
                    break;
                default:
                    stopService(mainIntent);
                    break;
            }
        }
    };

    // 自定义网络流下载文件
    public long downloadFile(String downloadUrl, File saveFile) throws Exception {
        // Streams the response body into saveFile in 1 KB chunks and returns the number of bytes
        // written. Connect and read timeouts are 10 s and 20 s. A 404 status or any other
        // exception reaches the caller as a new Exception, and the connection and both streams are
        // closed in every case.
        FileOutputStream fos = null;
        InputStream is = null;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(downloadUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestProperty("User-Agent", "PacificHttpClient");
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(20 * 1000);
            // getContentLength gives -1 when the server sends no length, so total can be unknown.
            long total = conn.getContentLength();// 从返回的流中获取总字节数
            int process_percent = 0;
            if (conn.getResponseCode() == 404)
                throw new Exception("conection net 404！");
            is = conn.getInputStream();
            fos = new FileOutputStream(saveFile);
            // 当前下载的字节数
            long download = 0;
            int count = 0;// 数据长度
            byte byteBuffer[] = new byte[1024];
            while ((count = is.read(byteBuffer)) != -1) {
                fos.write(byteBuffer, 0, count);
                download += count;
                int percent = total > 0 ? (int) ((download * 100) / total) : 0;
                // Progress rises by exactly 10 per message. The first chunk always reports 10, and
                // each later report needs the real percentage to exceed the reported one by more
                // than 10. With total 1000 bytes, reaching 21% moves the report to 20, and a jump
                // to 50% in one read still only moves it to 20, catching up on later reads. The
                // report tops out at 90, since 100 − 10 > 90 is false. When total is unknown the
                // percentage stays 0 and only the first 10 is ever sent.
                if (process_percent == 0 || percent - 10 > process_percent) {
                    process_percent += 10;
                    // 发送下载信息
                    Message msg = handler.obtainMessage();
                    msg.what = msgProgress;
                    msg.arg1 = process_percent;
                    handler.sendMessage(msg);
                }
            }
            return download;
        } catch (Exception e) {
            throw new Exception();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            if (is != null)
                is.close();
            if (fos != null)
                fos.close();
        }
    }

    /**
     * Empty binder handed back by onBind; it exposes no methods to bound clients.
     */
    public class UpdateBinder extends Binder {

    }

}
