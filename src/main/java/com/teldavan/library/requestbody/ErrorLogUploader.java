/*
 * Reports an error to a server and keeps a local text copy when the report fails. reportException
 * checks the network on the caller's thread. It then builds an ErrUploadBean on a new thread from
 * the Throwable and ApiException, with a formatted time, device info, level and stack trace, and
 * hands it to upload. upload posts the bean through BbsService.pushLog, using the JSON body from
 * TradeRequestBodies.buildErrorReportBody. On a transport error, or any reply other than
 * "success", it calls writeLogFile, which saves the bean as a text file under getLogDir. The
 * shared static dateFormat is locked whenever it formats.
 */
package com.teldavan.library.requestbody;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.teldavan.library.AppInfo;
import com.teldavan.library.network.ApiClient;
import com.teldavan.library.network.BbsService;
import com.teldavan.library.network.bean.ErrUploadBean;
import com.teldavan.library.network.callback.ResultCallback;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.LogUtil;
import com.teldavan.library.rx.RxSchedulers;
import com.bramevan.library.BaseApplication;
import com.bramevan.library.utils.AppUtils;
import com.bramevan.library.utils.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okio.BufferedSink;
import okio.Okio;

/**
 * 错误日志上报工具类
 */
public class ErrorLogUploader {

    /**
     * 日期格式化工具
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 异步队列
     */
    private static ExecutorService executor = Executors.newCachedThreadPool();


    /**
     * 获取设备信息
     */
    public static String getDeviceInfo() {
        // Three labelled lines for device name, Android release and SDK level; the last has no
        // trailing newline, so callers add one, as writeLogFile does.
        StringBuilder info = new StringBuilder();
        info.append("手机型号：").append(Build.DEVICE).append("\n");
        info.append("系统版本：").append(Build.VERSION.RELEASE).append("\n");
        info.append("SDK版本：").append(Build.VERSION.SDK_INT);

        return info.toString();
    }

    /**
     * 获取日志存储路径
     */
    public static String getLogDir() {
        // Relies on the trailing slash of getAppDir; writeLogFile uses the result both to create
        // the folder and as the parent of each file.
        return getAppDir() + "log/";
    }

    /**
     * 获取app目录
     */
    public static String getAppDir() {
        // Rooted at the external storage directory with a fixed folder name, ending in a slash so
        // getLogDir can append to it.
        return Environment.getExternalStorageDirectory().toString() + "/com.example.stock/";
    }

    /**
     * 写入日志文件到txt格式
     */
    private static void writeLogFile(ErrUploadBean bean) {
        String dateTime = bean.getDateTime();
        // Spaces in the timestamp become "--" and colons become "-" so the filename has neither,
        // for example "2020-01-02 03:04:05" becomes "2020-01-02--03-04-05".
        if (dateTime.contains(" ")) {
            dateTime = dateTime.replace(" ", "--");
        }
        dateTime = dateTime.replace(":", "-");
        // The millisecond suffix separates two reports from the same second, e.g.
        // "2020-01-02--03-04-05_1577934245000_log.txt".
        String fileName = dateTime + "_" + System.currentTimeMillis() + "_log.txt";

        BufferedSink bufferedSink = null;
        try {
            File dir = new File(getLogDir());
            // mkdirs also creates a missing app folder; its result is ignored, so a failure shows
            // up as an IOException from createNewFile, caught below.
            if(!dir.exists()){
                dir.mkdirs();
            }
            File file = new File(getLogDir(), fileName);

            // A file that already has this name is reused; Okio.sink opens it without append, so
            // its old content is replaced.
            boolean fileCreated = file.exists() ? true : file.createNewFile();

            if (fileCreated) {
                // 使用 Okio 写入文件
                bufferedSink = Okio.buffer(Okio.sink(file));
                bufferedSink.writeUtf8(String.format("日志类型: %s\n", bean.getLevel()));
                bufferedSink.writeUtf8(String.format("异常发生时间: %s\n", bean.getDateTime()));
                bufferedSink.writeUtf8(String.format("%s\n", bean.getDeviceInfo()));
                bufferedSink.writeUtf8(String.format("app版本: %s\n", String.valueOf(AppUtils.getVersionCode(BaseApplication.getContext()))));
                bufferedSink.writeUtf8(String.format("packType: %s\n", "601"));

                // The message goes last with no trailing newline; it carries the stack trace built
                // in reportException.
                bufferedSink.writeUtf8(bean.getMessage());
                bufferedSink.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the file even when a write throws; the sink stays null
            // when no file was opened.
            if (bufferedSink != null) {
                try {
                    bufferedSink.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 抛出异常，上报至服务器
     */
    public synchronized static void upload(ErrUploadBean bean) {
        String channel = AppInfo.getAppChannel();
        // The channel string sits directly before the host name, so the base URL changes with
        // AppInfo.getAppChannel(); the class lock is held while this call is built and subscribed.
        ApiClient.create("https://"+ channel +"api.broker.example/")
                .createService(BbsService.class).pushLog(TradeRequestBodies.buildErrorReportBody(bean))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultCallback<String>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // 异常上报失败时，写入日志到txt文件
                        writeLogFile(bean);
                        LogUtil.logError("errUpload errUploadErr");
                    }

                    @Override
                    public void onSuccess(String s) {

                        // TextUtils.equals accepts null, so a null reply or any text other than
                        // exactly "success" is saved to disk like a failed request.
                        if(!TextUtils.equals(s, "success")) {
                            // 异常上报失败时，写入日志到txt文件
                            writeLogFile(bean);
                            LogUtil.logError("errUpload errUploadSuccessErr");
                        }else{
                            LogUtil.logError("errUpload errUploadSuccess");
                        }
                    }
                });
    }

    /**
     * 全局异常上报
     */
    public static void reportException(Throwable throwable, ApiException e, ErrUploadBean.Level level) {
        // Checked before the thread starts; with no network nothing is sent and nothing is written
        // to file.
        if(!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())){
            return;
        }
        // Each report runs on its own new thread, so the caller returns right after start().
        new Thread(() -> {
            if (throwable == null) {
                return;
            }
            try {

                StringBuffer sb = new StringBuffer();
                StackTraceElement[] stack = throwable.getStackTrace();
                // Each frame is followed by "\n\t"; together with the "\n\t" before the last %s
                // below, every frame line starts with a tab.
                for (int i = 0, count = stack.length; i < count; i++) {
                    String s = stack[i].toString();
                    sb.append(s);
                    sb.append("\n");
                    sb.append("\t");
                }
                ErrUploadBean bean = new ErrUploadBean();
                bean.setPackType("601");
                // dateFormat is a shared SimpleDateFormat, which is not thread-safe, so it is
                // locked while used here from a new thread on each call.
                String dateTime;
                synchronized (dateFormat) {
                    dateTime = dateFormat.format(new Date(System.currentTimeMillis()));
                }
                bean.setDateTime(dateTime);
                bean.setDeviceInfo(ErrorLogUploader.getDeviceInfo());
                bean.setLevel(level.name());// 日志类型
                // The first line is the message of the first suppressed exception when there is
                // one, else "url: ---". e must not be null: its message fills the second line, and
                // a null e throws here, which the catch below prints, so no report is sent.
                bean.setMessage(String.format("%s\n异常信息: %s\nmessage: %s\nlocalMessage: %s\ncause: %s\nstackTrace: \n\t%s",
                        throwable.getSuppressed() != null && throwable.getSuppressed().length > 0 ? throwable.getSuppressed()[0].getMessage() : "url: ---",
                        e.getMessage(),
                        throwable.getMessage(),
                        throwable.getLocalizedMessage(),
                        throwable.getCause(),
                        sb));
                upload(bean);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }).start();
    }
}
