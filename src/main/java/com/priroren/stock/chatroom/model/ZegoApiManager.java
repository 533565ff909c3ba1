/*
 * Fetches the video SDK's app id and key from a remote endpoint, initializes one shared ZegoAVKit
 * with them, and reports the outcome to registered observers. initSDK runs the HTTP request on a
 * single-thread executor and parses the JSON into a ZegoInfo. It then posts message 0 with that
 * info, or message 1 on failure, to mHandler. The handler performs the SDK init, updates the
 * isInit and isIniting flags and notifies each observer. releaseSDK un-initializes the kit and
 * drops the reference, so getZegoAVKit returns null until the handler creates a new kit after the
 * next successful fetch.
 */
package com.priroren.stock.chatroom.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priroren.stock.chatroom.model.entity.CommResponse;
import com.priroren.stock.chatroom.window.FloatingWindowManager;
import com.priroren.stock.tool.StringUtils;
import com.zego.zegoavkit2.ZegoAVKit;
import com.zego.zegoavkit2.ZegoAvConfig;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ZegoApiManager {

    /**
     * Created eagerly. Its no-argument Handler is therefore bound to the looper of the thread that
     * first loads this class, and handleMessage runs there instead of on the executor thread.
     */
    private static ZegoApiManager sInstance = new ZegoApiManager();

    // 即构SDK
    private ZegoAVKit mZegoAVKit = new ZegoAVKit();

    /**
     * A single worker thread, so fetches queued by initSDK run one after another.
     */
    private ExecutorService mExecutorService = Executors.newSingleThreadExecutor();

    /**
     * Set by the handler only after init has run with fetched credentials. It is cleared on a
     * failed fetch and by releaseSDK.
     */
    private boolean isInit = false;

    /**
     * Stops initSDK from starting a second fetch while one is pending. The handler clears it on
     * both success and failure.
     */
    private boolean isIniting = false;

    public interface StateObserver {
        void onStateChange(boolean initState);
    }

    private List<StateObserver> mObservers = new ArrayList<StateObserver>();

    /**
     * An observer already in the list is not added again, so it gets one callback per state
     * change.
     */
    public void registerObserver(StateObserver observer) {
        if (!mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public void unRegisterObserver(StateObserver observer) {
        mObservers.remove(observer);
    }

    private Context appContext = null;

    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // What 0 carries a ZegoInfo from a successful fetch, and what 1 marks a failed fetch.
            // Any other value only re-notifies observers with the current state.
            if (msg.what == 0) {

                // Returns before the flags change or any observer is told.
                if (appContext == null) {
                    return;
                }

                // releaseSDK nulls the kit, so a fresh instance is needed before init can use it
                // again.
                if (mZegoAVKit == null) {
                    mZegoAVKit = new ZegoAVKit();
                }
                //设置SDK的appid和appKey
                ZegoApiManager.this.init(appContext.getApplicationContext(), (ZegoInfo) msg.obj);
                isInit = true;
                isIniting = false;
            } else if (msg.what == 1) {
                isInit = false;
                isIniting = false;
            }

            for (StateObserver observer : mObservers) {
                observer.onStateChange(isInit());
            }

        }
    };

    public static ZegoApiManager getInstance() {
        return sInstance;
    }

    public void initSDK(Context context) {
        if (context == null) {
            return;
        }

        // The context is stored before the busy check, so the handler uses the latest application
        // context even when no new fetch starts.
        appContext = context.getApplicationContext();
        // A call made while a fetch is pending, or after a successful init, starts nothing.
        if (this.isInit || this.isIniting) {
            return;
        }
        this.isIniting = true;
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // 请求SDK的appid和appKey
                    Request request = new Request.Builder()
                            .url("https://live.videoapi.example/video/app/getkey")
                            .get()
                            .build();
                    OkHttpClient httpClient = new OkHttpClient();

                    Response resp = httpClient.newCall(request).execute();
                    ResponseBody body = resp.body();
                    byte[] data = body.bytes();
                    if (data != null) {
                        String content = StringUtils.bytesToString(data);
                        // The body is read as a CommResponse wrapper whose data field holds appid
                        // and appKey.
                        Type type = new TypeToken<CommResponse<ZegoInfo>>() {
                        }.getType();
                        Gson gson = new Gson();
                        CommResponse<ZegoInfo> commData = gson.fromJson(content, type);
                        if (commData != null && commData.getData() != null) {

                            ZegoInfo zegoInfo = commData.getData();
                            if (zegoInfo == null) {
                                return;
                            }
                            Message message = Message.obtain(mHandler);
                            message.what = 0;
                            message.obj = zegoInfo;
                            mHandler.sendMessage(message);

                            return;
                        }

                    }

                    // Reached when the body yields no bytes or the wrapper has no data, and
                    // reported to the handler as a failure.
                    mHandler.sendEmptyMessage(1);

                } catch (IOException e) {
                    // All three catch blocks log the exception and report failure the same way, so
                    // observers hear about every error path.
                    ThrowableExtension.printStackTrace(e);
                    mHandler.sendEmptyMessage(1);
                } catch (RuntimeException e) {
                    ThrowableExtension.printStackTrace(e);
                    mHandler.sendEmptyMessage(1);
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                    mHandler.sendEmptyMessage(1);
                }

            }
        });
    }

    private void init(Context context, ZegoInfo zegoInfo) {
        if (zegoInfo == null) {
            return;
        }

        // appKey is comma-separated, and the two characters at index 2 and 3 of each entry are
        // parsed base 16. For example, the entry "0x1f" gives 31, while "0xa0" gives 160, which
        // wraps to -96 as a byte. An entry shorter than four characters throws
        // StringIndexOutOfBoundsException.
        String[] keyArray = zegoInfo.appKey.split(","); // 分割字符串
        byte[] key = new byte[keyArray.length];
        for (int i = 0; i < keyArray.length; i++) {
            key[i] = Integer.valueOf(keyArray[i].substring(2, 4), 16).byteValue();
        }
        //设置SDK的LOG
        mZegoAVKit.setLogLevel(context, 4, null);
        // appid must be a decimal integer string, because parseInt throws on anything else.
        mZegoAVKit.init(Integer.parseInt(zegoInfo.appid),
                key, context);

        mZegoAVKit.setAVConfig(new ZegoAvConfig(ZegoAvConfig.Level.High));
    }

    /**
     * 释放sdk.
     * 悬浮窗显示时不释放
     */
    public void releaseSDK() {

        if (FloatingWindowManager.isShowing()) {
            return;
        }

        if (mZegoAVKit == null) {
            return;
        }

        // Only isInit is cleared here; isIniting is left unchanged.
        isInit = false;
        mZegoAVKit.unInit();
        mZegoAVKit = null;
    }

    public ZegoAVKit getZegoAVKit() {

        return mZegoAVKit;
    }

    public void setZegoConfig(ZegoAvConfig zegoConfig) {
        mZegoAVKit.setAVConfig(zegoConfig);
    }

    /**
     * Observers receive this value, read after the handler has already updated the flags.
     */
    public synchronized boolean isInit() {

        return isInit;

    }

    private static class ZegoInfo   {

        private String appid;

        private String appKey;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }
    }
}
