/*
 * Joins a live video channel through the shared Zego kit and shows the stream in a floating
 * window, as a background service driven by start intents. A start intent with type 0 saves the
 * channel, stream and live ids, leaves any current channel and logs in. Type 1 leaves the channel,
 * removes the window and stops the service. The login result arrives later in the callback, which
 * sets loggedIn and opens the window; the play callbacks keep playing up to date, and stopLive
 * reads it. A call-state listener is registered in onCreate and unregistered in onDestroy.
 */
package com.priroren.stock.chatroom.window;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.priroren.stock.chatroom.model.ZegoApiManager;
import com.priroren.stock.data.manager.UserManager;
import com.zego.zegoavkit2.AuxData;
import com.zego.zegoavkit2.ZegoAVKit;
import com.zego.zegoavkit2.ZegoAVKitCommon;
import com.zego.zegoavkit2.callback.ZegoLiveCallback;
import com.zego.zegoavkit2.entity.ZegoUser;

import java.util.HashMap;

public class LiveWindowService extends Service {

    /**
     * Channel from the last start request; the call-state listener reuses it to log in again after
     * a call.
     */
    private String channel;
    private String streamId;
    private String liveId;
    /**
     * Only the login callback sets loggedIn, and stopLive clears it; playing follows the
     * play-success and play-stop callbacks and decides whether stopLive must stop the stream.
     */
    private boolean loggedIn, playing;
    private ZegoAVKit zegoAVKit;
    /**
     * Set when a ringing call forced a logout, so that idling only logs in again after an
     * interruption.
     */
    private boolean interrupted = false;
    private PhoneStateListener phoneStateListener;

    public LiveWindowService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The kit comes from a shared manager, so this service and the floating window it opens
        // drive the same instance.
        zegoAVKit = ZegoApiManager.getInstance().getZegoAVKit();
        initPhoneStateListener();
    }

    @Override
    public void onDestroy() {
        TelephonyManager tel = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Unregisters the call-state listener, so the telephony service stops calling into this
        // service after it is destroyed.
        tel.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null) {
            // A missing type extra reads as 0, so a start intent without a type is handled as a
            // start request.
            int type = intent.getIntExtra("type", 0);
            if (type == 0) {
                channel = intent.getStringExtra("channel");
                streamId = intent.getStringExtra("streamId");
                liveId = intent.getStringExtra("liveId");
                // A second start request while logged in leaves the old channel first, so only one
                // channel is joined at a time.
                if (loggedIn) {
                    stopLive();
                }
                // The callback is installed before login so that the login result reaches
                // onLoginChannel.
                initLiveCallback();
                ZegoUser user = new ZegoUser(UserManager.getUserId(true), UserManager.getUserName());
                zegoAVKit.loginChannel(user, channel);
            } else if (type == 1) {
                if (loggedIn) {
                    stopLive();
                }

                // The window goes first; stopSelf then leads to onDestroy, which unregisters the
                // call listener.
                FloatingWindowManager.removeWindow(getApplicationContext());
                stopSelf();
            }
        }

        // The default result lets the system restart the service with a null intent, which the
        // check above ignores.
        return super.onStartCommand(intent, flags, startId);
    }

    protected void initLiveCallback() {
        zegoAVKit.setZegoLiveCallback(new ZegoLiveCallback() {
            @Override
            public void onLoginChannel(String channel, int errorCode) {

                // An error code of 0 means success; only then is the window shown, using the live
                // and stream ids saved by the start request.
                if (errorCode == 0) {
                    loggedIn = true;
                    FloatingWindowManager.showWindow(getApplicationContext(), zegoAVKit, liveId, LiveWindowService.this.streamId);
                } else {
                    loggedIn = false;
                }

            }

            @Override
            public void onPublishSucc(String streamID, String streamInfo, HashMap<String, Object> flags) {


            }

            @Override
            public void onPublishStop(int errorCode, String streamID, String streamInfo) {


            }

            @Override
            public void onPlaySucc(String streamID, String streamInfo) {

                playing = true;

            }

            @Override
            public AuxData onAuxCallback(int dataLenth) {
                return null;
            }

            @Override
            public void onPlayStop(int errorCode, String streamID, String streamInfo) {
                Log.d("live", "onPlayStop --------------- \nretCode = " + errorCode);
                playing = false;
            }

            @Override
            public void onVideoSizeChanged(String streamID, int width, int height) {

            }

            @Override
            public void onCaptureVideoSize(int width, int height) {

            }

            @Override
            public void onTakeLocalViewSnapshot(Bitmap bitmap) {

            }

            @Override
            public void onTakeRemoteViewSnapshot(Bitmap bitmap, ZegoAVKitCommon.ZegoRemoteViewIndex index) {

            }

            @Override
            public void onMixStreamConfigUpdate(int errorCode, String streamID, HashMap<String, Object> info) {

            }

            @Override
            public void onPublishQulityUpdate(String streamID, int quality, double vkbps, double akbps) {

            }

            @Override
            public void onPlayQualityUpdate(String streamID, int quality, double vkbps, double akbps) {

            }
        });
    }

    // Leaves the channel while the phone rings and logs in again once the line is idle
    protected void initPhoneStateListener() {
        phoneStateListener = new PhoneStateListener() {

            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        // Relogin here uses the nickname, unlike the start request, which uses the
                        // user name.
                        if (interrupted) {
                            interrupted = false;
                            if (zegoAVKit != null) {
                                ZegoUser user = new ZegoUser(UserManager.getUserId(true), UserManager.getNickName());
                                zegoAVKit.loginChannel(user, channel);
                            }
                        }
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        interrupted = true;
                        // stopLive logs out here even if no login had succeeded yet; it returns
                        // early only when the kit is null.
                        stopLive();
                        break;
                }
            }
        };

        TelephonyManager tel = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        tel.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    public void stopLive() {
        // Without a kit nothing is stopped, and loggedIn keeps its value.
        if (zegoAVKit == null) return;
        // The stream is stopped and the first remote view slot cleared only while playback is
        // active; logout always follows.
        if (playing) {
            zegoAVKit.stopPlayStream(streamId);
            zegoAVKit.setRemoteView(ZegoAVKitCommon.ZegoRemoteViewIndex.First, null);
        }

        zegoAVKit.logoutChannel();
        loggedIn = false;
    }
}
