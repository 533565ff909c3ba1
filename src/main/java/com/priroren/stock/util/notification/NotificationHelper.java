/*
 * Prepares a notification builder on a channel with id chat. On Android 8.0 (API 26) and later it
 * first registers that channel at low importance; on older versions it only fetches the
 * NotificationManager.
 */
package com.priroren.stock.util.notification;

import com.priroren.stock.R;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * 创建简单的Notification通知
 */
public class NotificationHelper {

    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    /**
     * Shared by the channel and the builder; notifications reach a channel only when these ids
     * match.
     */
    private String channelId = "chat";
    private Context context;

    public NotificationHelper(Context context) {
        this.context = context;

        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(channelId, "调用方法行", NotificationManager.IMPORTANCE_LOW);
            // getSystemService can return null here, so the channel is created only when a manager
            // is present.
            NotificationManager systemService = this.context.getSystemService(NotificationManager.class);
            notificationManager = systemService;
            if (systemService != null) {
                systemService.createNotificationChannel(channel);
            }
        } else {
            notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // Uses a fixed title and text, the current time, and the launcher icon as both the small
        // and the large icon.
        builder = new NotificationCompat.Builder(this.context, channelId)
                .setContentTitle("create Notification")
                .setContentText("this is the content")
                .setAutoCancel(true)    //设置点击后自己被清除
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.ic_launcher));


    }

}
