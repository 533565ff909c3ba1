/*
 * Started service whose start command builds a File for the error-log directory from
 * ErrorLogUploader and then returns the default start result; onBind returns null, so clients
 * cannot bind to it.
 */
package com.priroren.stock.service.basic;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.teldavan.library.requestbody.ErrorLogUploader;

import java.io.File;

public class ErrUploadService extends Service {


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //获取当前Log日志
        File dir = new File(ErrorLogUploader.getLogDir());
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
