/* Stand-in for the Zego live-video SDK (zegoavkit2; not served by any registry): no native engine,
 * so nothing is captured, published or played and the engine calls report failure. */
package com.zego.zegoavkit2;

import android.content.Context;
import android.view.View;

import com.zego.zegoavkit2.callback.ZegoLiveCallback_jni;
import com.zego.zegoavkit2.entity.MixStreamInfo;

/** The engine behind ZegoAVKit; without the native library every call fails and no event comes. */
public class ZegoAVKitJNI {

    private static final ZegoAVKitJNI INSTANCE = new ZegoAVKitJNI();

    private ZegoLiveCallback_jni callback;

    public static ZegoAVKitJNI getInstance() {
        return INSTANCE;
    }

    public void setZegoLiveCallback_jni(ZegoLiveCallback_jni callback) {
        this.callback = callback;
    }

    public static boolean setPlayQualityMoniterCycle(int cycle) {
        return false;
    }

    public boolean initAVKit(int appID, byte[] signKey, Context context) {
        return false;
    }

    public boolean unInitAVKit() {
        return false;
    }

    public void setHostOSInfo(String info) {
    }

    public void setBusinessType(int businessType) {
    }

    public boolean setRemoteView(int index, View view) {
        return false;
    }

    public boolean setRemoteViewMode(int index, int mode) {
        return false;
    }

    public boolean setLocalView(View view) {
        return false;
    }

    public boolean setLocalViewMode(int mode) {
        return false;
    }

    public boolean setVideoEncodeResolution(int width, int height) {
        return false;
    }

    public boolean setVideoCaptureResolution(int width, int height) {
        return false;
    }

    public boolean setVideoFPS(int fps) {
        return false;
    }

    public boolean setVideoBitrate(int bitrate) {
        return false;
    }

    public boolean startPreview() {
        return false;
    }

    public boolean stopPreview() {
        return false;
    }

    public boolean setFrontCam(boolean front) {
        return false;
    }

    public boolean enableMic(boolean enable) {
        return false;
    }

    public boolean takeRemoteViewSnapshot(int index) {
        return false;
    }

    public boolean takeLocalViewSnapshot() {
        return false;
    }

    public boolean enableTorch(boolean enable) {
        return false;
    }

    public boolean enableSpeaker(boolean enable) {
        return false;
    }

    public boolean setBuiltInSpeakerOn(boolean on) {
        return false;
    }

    public boolean setBluetoothOn(boolean on) {
        return false;
    }

    public boolean setNetworConnected(boolean connected) {
        return false;
    }

    public boolean loginChannel(String userId, String userName, String roomId, int netType) {
        return false;
    }

    public boolean logoutChannel() {
        return false;
    }

    public boolean startPublishWithTitle(String streamId, String title) {
        return false;
    }

    public boolean startPublishMixStream(String streamId, String title, String mixStreamId, int mixStyle, int soundLevelStreamId, int soundLevelId) {
        return false;
    }

    public boolean updateMixStreamConfig(MixStreamInfo[] info) {
        return false;
    }

    public boolean stopPublish() {
        return false;
    }

    public boolean startPlayStream(String streamId, int index) {
        return false;
    }

    public boolean stopPlayStream(String streamId) {
        return false;
    }

    public boolean enableBeautifying(int feature) {
        return false;
    }

    public boolean setFilter(int filter) {
        return false;
    }

    public boolean setPolishStep(float step) {
        return false;
    }

    public boolean setPolishFactor(float factor) {
        return false;
    }

    public boolean setWhitenFactor(float factor) {
        return false;
    }

    public boolean setSharpenFactor(float factor) {
        return false;
    }

    public void uploadLog() {
    }

    public boolean setCaptureRotation(int rotation) {
        return false;
    }

    public boolean setDisplayRotation(int rotation) {
        return false;
    }

    public boolean setRemoteViewRotation(int rotation, int index) {
        return false;
    }

    public boolean setLocalViewRotation(int rotation) {
        return false;
    }

    public boolean setAppOrientation(int orientation) {
        return false;
    }

    public boolean enableCamera(boolean enable) {
        return false;
    }

    public boolean enableNoiseSuppress(boolean enable) {
        return false;
    }

    public boolean setVideoCaptureFactory(ZegoVideoCaptureFactory factory) {
        return false;
    }

    public String version() {
        return "";
    }

    public void setTestEnv(boolean enable) {
    }

    public boolean enableRateControl(boolean enable) {
        return false;
    }

    public boolean enableAux(boolean enable) {
        return false;
    }

    public void setVerbose(boolean enable) {
    }

    public void setExternalRender(boolean enable) {
    }

    public boolean setLogLevel(int level, String path) {
        return false;
    }

    /**
     * Always 0 in this stub, while the real engine reports the current level of the sound the
     * microphone captures.
     */
    public float getCaptureSoundLevel() {
        return 0f;
    }

    /**
     * Always 0 in this stub for every index, while the real engine reports the level of the stream
     * played in that remote view.
     */
    public float getRemoteSoundLevel(int index) {
        return 0f;
    }

    public boolean enablePreviewMirror(boolean enable) {
        return false;
    }

    public boolean enableCaptureMirror(boolean enable) {
        return false;
    }

    public boolean enableAudioRecord(boolean enable) {
        return false;
    }
}
