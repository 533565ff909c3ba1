/* Stand-in for the Zego live-video SDK (zegoavkit2; not served by any registry): no native engine,
 * so nothing is captured, published or played and the engine calls report failure. */
package com.zego.zegoavkit2.callback;

import android.graphics.Bitmap;

import com.zego.zegoavkit2.AuxData;
import com.zego.zegoavkit2.ZegoAVKitCommon;

import java.nio.ByteBuffer;
import java.util.HashMap;

/** Engine events, received by ZegoAVKit. */
public interface ZegoLiveCallback_jni {
    void onLoginChannel(String roomId, int errorCode);

    void onPublishSucc(String streamId, String referStreamId, HashMap<String, Object> info);

    void onPublishStop(int errorCode, String streamId, String referStreamId);

    void onMixStreamConfigUpdate(int errorCode,String streamId, HashMap<String, Object> info);

    void onPlaySucc(String streamId, String referStreamId);

    void onPlayStop(int errorCode, String streamId, String referStreamId);

    void onVideoSizeChanged(String streamId, int width,int height);

    void onTakeRemoteViewSnapshot(Bitmap img, ZegoAVKitCommon.ZegoRemoteViewIndex idx);

    void onTakeLocalViewSnapshot(Bitmap img);

    void onCaptureVideoSize(int width,int height);

    void onPlayQualityUpdate(String streamId, int quality, double videoFPS, double videoBitrate);

    void onPublishQulityUpdate(String streamId, int quality, double videoFPS, double videoBitrate);

    AuxData onAuxCallback(int auxDataLen);

    int dequeueInputBuffer(int iWidth, int iHeight, int iTimeoutUs);

    ByteBuffer getInputBuffer(int index);

    void queueInputBuffer(int index, int offset, int size, int presentationTimeUs, int flags);

    void onAudioRecordCallback(byte[] zegoAudioData, int iMicType, int iSampleRate, int iChannalCount);

    void onLiveEvent(int err,HashMap<String, String> info);

    void onDeviceError(String deviceName,int errorCode);
}
