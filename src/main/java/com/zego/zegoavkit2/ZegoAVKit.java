/*
 * Wraps a process-wide native audio/video engine, obtained from ZegoAVKitJNI.getInstance(), behind
 * a Java facade. Most public methods reject null arguments, unwrap enum arguments to their integer
 * code and forward them to the native side. The constructor makes this object the native callback
 * target and builds receivers for wired headset, network and bluetooth changes, but init registers
 * them and unInit unregisters them. Two headset flags pick the audio route: a wired headset wins
 * over bluetooth, and bluetooth wins over the built-in speaker. Native status callbacks are
 * reposted to the main thread, while render, audio-record and aux callbacks are answered on the
 * calling thread.
 */
package com.zego.zegoavkit2;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zego.zegoavkit2.callback.ZegoAudioRecordCallback;
import com.zego.zegoavkit2.callback.ZegoDeviceEventCallback;
import com.zego.zegoavkit2.callback.ZegoExternalRenderCallback;
import com.zego.zegoavkit2.callback.ZegoLiveCallback;
import com.zego.zegoavkit2.callback.ZegoLiveCallback_jni;
import com.zego.zegoavkit2.callback.ZegoLiveEventCallback;
import com.zego.zegoavkit2.entity.MixStreamInfo;
import com.zego.zegoavkit2.entity.ZegoUser;
import com.zego.zegoavkit2.listener.OnBluetoothHeadsetChangeListener;
import com.zego.zegoavkit2.listener.OnNetworkStateChangeListener;
import com.zego.zegoavkit2.listener.OnWiredHeadsetChangeListener;
import com.zego.zegoavkit2.receiver.BluetoohBroadcastReceiver;
import com.zego.zegoavkit2.receiver.NetworkStateChangeReceiver;
import com.zego.zegoavkit2.receiver.WiredHeadsetChangeReceiver;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.HashMap;

public class ZegoAVKit implements ZegoLiveCallback_jni {

	/**
	 * Equals 3,145,728 bytes, or three mebibytes.
	 */
	public static final int LOG_FILE_MAX_SIZE = 1024 * 1024 * 3;
	/**
	 * Levels run from 0 to 4. createLog clamps any requested level into this range before passing
	 * it to the native side.
	 */
	public static final int LOG_LEVEL_GRIEVOUS = 0; // 断言级别
	public static final int LOG_LEVEL_ERROR = 1; // 错误级别
	public static final int LOG_LEVEL_WARNING = 2; // 警告级别
	public static final int LOG_LEVEL_GENERIC = 3; // 正常级别
	public static final int LOG_LEVEL_DEBUG = 4; // 详细级别

	/**
	 * Set only by init. setNetworkState, handleHeadsetState, GetNetType and unInit read it, so
	 * init must run before publishing or playing.
	 */
	private Context mContext = null;
	private WiredHeadsetChangeReceiver mWiredHeadsetChangeReceiver = null;
	private NetworkStateChangeReceiver mNetworkStateChangeReceiver = null;
	private BluetoohBroadcastReceiver  mBluetoohBroadcastReceiver = null;
	/**
	 * Shared by the receiver listeners and handleHeadsetState. Both flags are cleared in unInit
	 * after the receivers are unregistered.
	 */
	private boolean mIsWiredHeadsetOn = false;
	private boolean mIsBluetoothHeadsetOn = false;

	private ZegoLiveCallback mZegoLiveCallback = null;
	private ZegoExternalRenderCallback mZegoExternalRenderCallback = null;
	private ZegoAudioRecordCallback mZegoAudioRecordCallback = null;
	private ZegoLiveEventCallback mZegoLiveEventCallback = null;
	private ZegoDeviceEventCallback mZegoDeviceEventCallback = null;
	/**
	 * Singleton engine handle. Every instance of this class uses the same object, and each
	 * constructor registers itself on it as the callback target.
	 */
	private ZegoAVKitJNI mZegoAVKitJNI=null;

	/**
	 * Bound to the main looper, so posted callbacks run on the UI thread whichever thread built
	 * this object.
	 */
	private Handler mUIHandler=null;

	/**
	 * @param cbExternalRender 外部渲染的回调
	 */
	public void setZegoExternalRenderCallback(ZegoExternalRenderCallback cbExternalRender) {
		mZegoExternalRenderCallback = cbExternalRender;
	}

	/**
	 * -1 means the cameras have not been probed yet. 2 marks a device whose camera count is not
	 * one. Any other value is the facing of the single camera.
	 */
	private int mCamType = -1;

	/**
	 * 用户录制音频的回调
	 * 
	 * @param cbAudioRecord
	 */
	public void setZegoAudioRecordCallback(ZegoAudioRecordCallback cbAudioRecord) {
		mZegoAudioRecordCallback = cbAudioRecord;
	}

	public void setZegoLiveEventCallback(ZegoLiveEventCallback zegoLiveEventCallback){
		mZegoLiveEventCallback = zegoLiveEventCallback;
	}

	public void setZegoDeviceEventCallback(ZegoDeviceEventCallback zegoDeviceEventCallback){
		mZegoDeviceEventCallback = zegoDeviceEventCallback;
	}

	/**
	 * The receivers built here stay inactive until init registers them with a Context.
	 */
	public ZegoAVKit() {
		mZegoAVKitJNI=ZegoAVKitJNI.getInstance();
		mZegoAVKitJNI.setZegoLiveCallback_jni(this);
		mUIHandler = new Handler(Looper.getMainLooper());
		mWiredHeadsetChangeReceiver = new WiredHeadsetChangeReceiver(new OnWiredHeadsetChangeListener() {

			@Override
			public void onWiredHeadsetOn() {
				// 耳机插入
				if (mIsBluetoothHeadsetOn)
				{
					// When a wired headset is plugged in while bluetooth is active, bluetooth is
					// switched off first so the wired headset takes the route. The bluetooth flag
					// stays true, so unplugging can hand the route back.
					mZegoAVKitJNI.setBluetoothOn(false);
				}
				mIsWiredHeadsetOn = true;
				mZegoAVKitJNI.setBuiltInSpeakerOn(false);
			}

			@Override
			public void onWiredHeadsetOff() {
				// 耳机拔出
				mIsWiredHeadsetOn = false;
				// On unplug the route falls back to a still-connected bluetooth headset, and
				// otherwise to the built-in speaker.
				if (mIsBluetoothHeadsetOn)
				{
					mZegoAVKitJNI.setBluetoothOn(true);
				}
				else
				{
					mZegoAVKitJNI.setBuiltInSpeakerOn(true);
				}
			}
		});

		mNetworkStateChangeReceiver = new NetworkStateChangeReceiver(new OnNetworkStateChangeListener() {

			@Override
			public void onNetworkStateChange() {
				// Depends on mContext, which is set in init before this receiver is registered.
				setNetworkState();

			}
		});

		mBluetoohBroadcastReceiver = new BluetoohBroadcastReceiver(new OnBluetoothHeadsetChangeListener(){
			@Override
			public void onBluetoothHeadsetOn() {
				mIsBluetoothHeadsetOn = true;
				// Connecting bluetooth routes to it only when no wired headset holds the route.
				if (!mIsWiredHeadsetOn) {
					mZegoAVKitJNI.setBluetoothOn(true);
				}
			}

			@Override
			public void onBluetoothHeadsetOff() {
				mIsBluetoothHeadsetOn  = false;
				// Bluetooth is always turned off. The speaker is turned back on only when no wired
				// headset holds the route.
				mZegoAVKitJNI.setBluetoothOn(false);
				if (!mIsWiredHeadsetOn)	{
					mZegoAVKitJNI.setBuiltInSpeakerOn(true);
				}
			}		
		});
	}
	/**
	 * Reports the connection state to the native side. A null active network counts as
	 * disconnected; otherwise isConnected() decides, so a link that is still connecting reports
	 * false here.
	 */
	private void setNetworkState() {
		// 网络变化
		ConnectivityManager connectionManager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo networkInfo = connectionManager.getActiveNetworkInfo();
		if (networkInfo == null)		{
			mZegoAVKitJNI.setNetworConnected(false);
		}else			{
			mZegoAVKitJNI.setNetworConnected(networkInfo.isConnected());
		}
	}

	/**
	 * 用户登陆房间回调
	 *
	 * @param zegoLiveCallback
	 */
	public void setZegoLiveCallback(ZegoLiveCallback zegoLiveCallback) {
		mZegoLiveCallback = zegoLiveCallback;
	}

	/**
	 * 初始化ZegoAVKit
	 *
	 * @param appID
	 *            开发者在即构的ID唯一标识
	 * @param context
	 *            当前界面的Context
	 * @return 返回设置是否成功 true: 设置成功 false：设置失败
	 */
	public boolean init(long appID, byte[] signKey, Context context) {

		// appID must fit in an unsigned 32-bit value. The cast below keeps the low 32 bits, so
		// 0xFFFFFFFF reaches native code as the int -1 with the same bit pattern.
		if (appID > 0xFFFFFFFFL || context == null)	{
			return false;
		}
		mContext = context;
		boolean ret= mZegoAVKitJNI.initAVKit((int)appID, signKey, context);
		// Runs whether or not initAVKit succeeded. The receivers below are registered in either
		// case too.
		reportOsInfo();

		IntentFilter mNetworkStateChangeReceiverIntentFilter = new IntentFilter();
		// These action strings are the platform's connectivity-change, headset-plug, bluetooth
		// adapter state and bluetooth headset connection broadcasts.
		mNetworkStateChangeReceiverIntentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		mContext.registerReceiver(mNetworkStateChangeReceiver,mNetworkStateChangeReceiverIntentFilter);

		IntentFilter mWiredHeadsetChangeReceiverIntentFilter = new IntentFilter();
		mWiredHeadsetChangeReceiverIntentFilter.addAction("android.intent.action.HEADSET_PLUG");
		mContext.registerReceiver(mWiredHeadsetChangeReceiver,mWiredHeadsetChangeReceiverIntentFilter);

		IntentFilter btIntentFilter = new IntentFilter();
		btIntentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
		btIntentFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
		mContext.registerReceiver(mBluetoohBroadcastReceiver,btIntentFilter);

		return ret;
	}

	/**
	 * Builds the string manufacturer_model_release_hardware from Build fields. For example, the
	 * fields M, X, 9 and H give M_X_9_H.
	 */
	private void reportOsInfo() {
		// 得到版本信息
		String releaseVersion = android.os.Build.VERSION.RELEASE;
		String model = android.os.Build.MODEL;
		String manufacturer = android.os.Build.MANUFACTURER;
		String hardware = android.os.Build.HARDWARE;

		// 拼装成一个系统信息字符串
		String sVersion = manufacturer + "_" + model + "_" + releaseVersion + "_" + hardware;

		// 把逗号替换掉
		String replace = sVersion.replaceAll(",", ".");
		// 修改完后，调用setHostOSInfo
		mZegoAVKitJNI.setHostOSInfo(replace);
	}

	/**
	 * 反初始化ZegoAVKit
	 * 
	 * @return 返回设置是否成功 true: 设置成功 false：设置失败
	 */
	public boolean unInit() {

		// If any unregister throws, for example because init never ran or returned early, the
		// remaining unregisters and the flag resets are skipped. Native uninitialisation still
		// runs after the catch.
		try{
			mContext.unregisterReceiver(mNetworkStateChangeReceiver);
			mContext.unregisterReceiver(mWiredHeadsetChangeReceiver);
			mContext.unregisterReceiver(mBluetoohBroadcastReceiver);
			mIsWiredHeadsetOn = false;
			mIsBluetoothHeadsetOn = false;
		}catch (Exception e){
			e.printStackTrace();
		}

		return mZegoAVKitJNI.unInitAVKit();
	}

	/**
	 * 设置业务类型
	 * @param businessType 业务类型
	 */
	public void setBusinessType(int businessType){
		// Passed straight to the native side without range checking.
		mZegoAVKitJNI.setBusinessType(businessType);
	}

	/**
	 * 设置远端预览窗口
	 * 
	 * @param viewIndex
	 *            远端View索引
	 * @param view
	 *            用户为显示视频而创建的View
	 * @return 返回设置是否成功 true: 设置成功 false：设置失败
	 */
	public boolean setRemoteView(ZegoAVKitCommon.ZegoRemoteViewIndex viewIndex, View view) {
		if (viewIndex == null) {
			return false;
		}
		// The native side gets the enum's code, not the enum itself.
		return mZegoAVKitJNI.setRemoteView(viewIndex.code, view);
	}

	/**
	 * 设置远端预览窗口模式
	 * 
	 * @param viewIndex
	 *            远端View索引
	 * @param viewMode
	 *            显示窗口模式
	 * @return 返回设置是否成功 true: 设置成功 false：设置失败
	 */
	public boolean setRemoteViewMode(ZegoAVKitCommon.ZegoRemoteViewIndex viewIndex, ZegoAVKitCommon.ZegoVideoViewMode viewMode) {

		if (viewIndex == null || viewMode == null) {
			return false;
		}
		return mZegoAVKitJNI.setRemoteViewMode(viewIndex.code, viewMode.code);
	}
		
	
	/**
	 * 设置本地预览窗口
	 * 
	 * @param view
	 *            用户为显示视频而创建的View
	 * @return 返回设置是否成功 true: 设置成功 false：设置失败
	 */
	public boolean setLocalView(View view) {

		// The view is forwarded unchecked, including null.
		return mZegoAVKitJNI.setLocalView(view);
	}

	/**
	 * 设置本地预览窗模式
	 * 
	 * @param viewMode
	 *            显示窗口模式
	 * @return 返回设置是否成功 true: 设置成功 false：设置失败
	 */
	public boolean setLocalViewMode(ZegoAVKitCommon.ZegoVideoViewMode viewMode) {
		if (viewMode == null) {
			return false;
		}
		return mZegoAVKitJNI.setLocalViewMode(viewMode.code);
	}

	/**
	 * 设置音视频编码参数
	 *
	 * @param zegoAvConfig
	 *            设置音视频编码参数
	 * @return 返回设置是否成功 true: 设置成功 false：设置失败
	 */
	public boolean setAVConfig(ZegoAvConfig zegoAvConfig) {
		if (zegoAvConfig == null) {
			return false;
		}

		// The four setters are chained with &&, so they stop at the first one that fails, and
		// settings applied before it stay applied. If setVideoFPS fails, both resolutions are
		// already changed and the bitrate is never set.
		return mZegoAVKitJNI.setVideoEncodeResolution(zegoAvConfig.getVideoEncodeResolutionWidth(),zegoAvConfig.getVideoEncodeResolutionHeight())
				&& mZegoAVKitJNI.setVideoCaptureResolution(zegoAvConfig.getVideoCaptureResolutionWidth(),zegoAvConfig.getVideoCaptureResolutionHeight())
				&& mZegoAVKitJNI.setVideoFPS(zegoAvConfig.getVideoFPS())
				&& mZegoAVKitJNI.setVideoBitrate(zegoAvConfig.getVideoBitrate());
	}


	/**
	 * 启动预览
	 *
	 * @return 返回设置是否成功 true: 设置成功 false：设置失败
	 */
	public boolean startPreview() {

		return mZegoAVKitJNI.startPreview();
	}

	/**
	 * 停止预览
	 *
	 * @return 返回设置是否成功 true: 设置成功 false：设置失败
	 */
	public boolean stopPreview() {

		return mZegoAVKitJNI.stopPreview();
	}

	/**
	 * 设置前后摄像头
	 * 
	 * @param isFrontCam
	 *            true: 前置摄像头 false：后置摄像头
	 * @return 返回设置是否成功 true: 设置成功 false：设置失败
	 */
	public boolean setFrontCam(boolean isFrontCam) {
		// Cameras are probed once, lazily, and the result is cached in mCamType for later calls.
		if (mCamType == -1) {
	        Camera.CameraInfo info = new Camera.CameraInfo();
	        int cameraCount = Camera.getNumberOfCameras();
	        // Zero cameras also takes the else branch and becomes 2, the same as a multi-camera
	        // device.
	        if (cameraCount == 1) {
	        	// 只有一个摄像头时，记录其朝向
	        	Camera.getCameraInfo(0, info);
	        	mCamType = info.facing;
	            
	        } else {
	        	// 2 is this class's own marker. CameraInfo facing values are 0 for back and 1 for
	        	// front, so it cannot clash with them.
	        	mCamType = 2;
	        }
	        Log.i("ZegoAVKit", "camera count: " + cameraCount + " type: " + mCamType);
		}
        // With more than one camera, the request goes through unchanged.
        if (mCamType == 2) {
        	return mZegoAVKitJNI.setFrontCam(isFrontCam);
        }
        
        // With a single camera, the request succeeds only if it names that camera's side. For
        // example, with only a back camera, isFrontCam=true selects the back camera anyway and
        // returns false.
        boolean success = (isFrontCam && mCamType == Camera.CameraInfo.CAMERA_FACING_FRONT)
				|| (!isFrontCam && mCamType == Camera.CameraInfo.CAMERA_FACING_BACK);
        if (success) {
        	return mZegoAVKitJNI.setFrontCam(isFrontCam);
        } else {
        	mZegoAVKitJNI.setFrontCam(!isFrontCam);
        	return false;
        }
	}

	/**
	 * 启用或禁用Mic， 如果禁用Mic，则发布时，这里麦克风是静音状态
	 * 
	 * @param bEanble
	 *            true: 启用 false： 禁用
	 * @return 返回设置是否成功 true: 设置成功 false：设置失败
	 */
	public boolean enableMic(boolean bEanble) {
		// The native side decides the effect. Per the Javadoc, a disabled mic publishes silence.
		return mZegoAVKitJNI.enableMic(bEanble);
	}

	/**
	 * 截取远端View索引为viewIndex 的画面
	 * 
	 * @param viewIndex
	 *            远端View索引
	 * @return 返回设置是否成功 true: 设置成功 false：设置失败
	 */
	public boolean takeRemoteViewSnapshot(ZegoAVKitCommon.ZegoRemoteViewIndex viewIndex) {

		if (viewIndex == null) {
			return false;
		}
		return mZegoAVKitJNI.takeRemoteViewSnapshot(viewIndex.code);
	}

	/**
	 * 截取本地预览画面
	 * 
	 * @return 返回设置是否成功 true: 设置成功 false：设置失败
	 */
	public boolean takeLocalViewSnapshot() {

		return mZegoAVKitJNI.takeLocalViewSnapshot();
	}

	/**
	 * 启用或关闭闪光灯
	 * 
	 * @param bEnable
	 *            true：启用闪光灯 false：不启用闪光灯
	 * @return 返回设置是否成功 true: 设置成功 false：设置失败
	 */
	public boolean enableTorch(boolean bEnable) {
		return mZegoAVKitJNI.enableTorch(bEnable);
	}

	/**
	 * 启用或禁用扬声器
	 * 
	 * @param bEnable
	 *            true: 使用扬声器 false：不使用扬声器
	 * @return 返回设置是否成功 true: 设置成功 false：设置失败
	 */
	public boolean enableSpeaker(boolean bEnable) {
		// Separate from setBuiltInSpeakerOn, which the headset listeners use to switch the route.
		return mZegoAVKitJNI.enableSpeaker(bEnable);
	}

	/**
	 * 设置内置扬声器
	 * 
	 * @param bEnable
	 *            true: 选择内置扬声器 false: 不选择内置扬声器
	 * @return 返回设置是否成功 true: 设置成功 false：设置失败
	 */
	public boolean setBuiltInSpeakerOn(boolean bEnable) {
		return mZegoAVKitJNI.setBuiltInSpeakerOn(bEnable);
	}

	/**
	 * 设置使用蓝牙耳机
	 * 
	 * @param bEnable
	 *            true: 使用蓝牙耳机 false: 不使用蓝牙耳机
	 * @return 返回设置是否成功 true: 设置成功 false：设置失败
	 */
	public boolean setBluetoothOn(boolean bEnable) {
		// The headset listeners also change this, so a later plug or unplug event can override a
		// manual setting.
		return mZegoAVKitJNI.setBluetoothOn(bEnable);
	}

	/**
	 * 登陆房间
	 * 
	 * @param zegoUser
	 *            用户对象
	 * @param roomID
	 *            房间号
	 * @return 返回设置是否成功 true: 设置成功 false：设置失败
	 */
	public boolean loginChannel(ZegoUser zegoUser, String roomID) {
		if (zegoUser == null) {
			return false;
		}
		// The network class from GetNetType goes along as its numeric code. roomID and the user's
		// fields are not checked here.
		return mZegoAVKitJNI.loginChannel(zegoUser.getUserId(), zegoUser.getUserName(), roomID,
				GetNetType().mNetType);
	}

	/**
	 * 退出房间
	 * 
	 * @return 返回设置是否成功 true: 设置成功 false：设置失败
	 */
	public boolean logoutChannel() {
		return mZegoAVKitJNI.logoutChannel();
	}

	/**
	 * Receivers report only changes, so this reads the current headset state before streaming
	 * starts. It only ever sets the flags to true and never clears them, and it needs mContext
	 * from init.
	 */
	private void handleHeadsetState() {
		AudioManager audioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
		if (audioManager.isWiredHeadsetOn()){
			mIsWiredHeadsetOn = true;
			mZegoAVKitJNI.setBuiltInSpeakerOn(false);
		}

		// Bluetooth is queried through a static helper on the receiver class, and the route goes
		// to bluetooth only when no wired headset was found.
		if (BluetoohBroadcastReceiver.isBlueToothHeadsetConnected()){
			mIsBluetoothHeadsetOn = true;
			if (!mIsWiredHeadsetOn) {
				mZegoAVKitJNI.setBluetoothOn(true);
			}
		}
	}
	
	
	/**
	 * 开始发布
	 * @param streamID  流id
	 * @param title     流描述
	 * @return          返回函数调用是否成功
	 */
	public boolean startPublish(String streamID, String title) {
		// The headset route is synchronised first so audio starts on the correct output.
		handleHeadsetState();
		return mZegoAVKitJNI.startPublishWithTitle(streamID, title);
	}

	/**
	 * 开始发布混流
	 *
	 * @param streamID  流id
	 * @param title 流描述
	 * @param mixStreamID  混流ID
	 * @param mixStyle  混流样式
	 * @param soundLevelStreamID  取音浪源流id
	 * @param soundLevelID  取音浪编号
	 * @return          返回函数调用是否成功
	 */
	public boolean startPublishMixStream(String streamID, String title,String mixStreamID,int mixStyle,int soundLevelStreamID,int soundLevelID){
		handleHeadsetState();
		// The arguments are forwarded unchanged. No null or range checks are made here.
		return mZegoAVKitJNI.startPublishMixStream(streamID, title,mixStreamID,mixStyle,soundLevelStreamID,soundLevelID);
	}

	/**
	 * 更新混流布局
	 *
	 * @param pMixStreamInfo  混流描述
	 * @return          返回函数调用是否成功
	 */
	public boolean updateMixStreamConfig(MixStreamInfo[] pMixStreamInfo ){

		// The array goes to the native side as given, including null or empty.
		return mZegoAVKitJNI.updateMixStreamConfig(pMixStreamInfo);
	}



/**
	 * 停止发布
	 * 
	 * @return true 调用成功 false 调用失败
	 */
	public boolean stopPublish() {
		
		return mZegoAVKitJNI.stopPublish();
	}
	
	
	/**
	 * 开始播放流
	 * 
	 * @param streamID  流id
	 * @param viewIndex  索引号
	 * @return          返回函数调用是否成功
	 */
	public boolean startPlayStream(String streamID, ZegoAVKitCommon.ZegoRemoteViewIndex viewIndex){
		if (viewIndex == null)
		{
			return false;
		}
		// The view index is checked before the headset sync, so a null index returns false with no
		// side effects.
		handleHeadsetState();
		return mZegoAVKitJNI.startPlayStream(streamID, viewIndex.code);
	}
	
	
	/**
	 * 停止播放流
	 * 
	 * @param streamID  流id
	 * @return          返回函数调用是否成功
	 */
	public boolean stopPlayStream(String streamID){
		
		return mZegoAVKitJNI.stopPlayStream(streamID);
	}
	
	

	/**
	 * 开启自动美颜和美白功能
	 * @param feature ZegoBeautifyFeature中的feature的按位或
	 * @return   true：打开滤镜设置  false：启动设置失败
	 */
	public boolean enableBeautifying(int feature){
		
		// feature is a bitwise OR of beautify flags and is not validated here.
		return mZegoAVKitJNI.enableBeautifying(feature);
	}
		
	/**
	 * 设置滤镜效果
	 * @param filter        传递 ZegoFilter 参数
	 * @return    true：打开滤镜设置  false：启动设置失败
	 */
	public boolean setFilter(ZegoAVKitCommon.ZegoFilter filter){
		if (filter == null) {
			return false;
		}
		return mZegoAVKitJNI.setFilter(filter.code);
	}
		
	/**
	 * 设置美颜磨皮粒度
	 * @param polishStep        传递 磨皮粒度 参数
	 * @return    true：设置成功  false：设置失败
	 */
	public boolean setPolishStep(float polishStep){
			
			return mZegoAVKitJNI.setPolishStep(polishStep);
	}
		
	/**
	 * 设置美颜磨皮系数
	 * @param factor        传递 磨皮系数 参数
	 * @return    true：设置成功  false：设置失败
	 */
	public boolean setPolishFactor(float factor){
		
		return mZegoAVKitJNI.setPolishFactor(factor);
	}
		
	
	/**
	 * 设置美颜美白系数
	 * @param factor        传递 美白系数 参数
	 * @return    true：设置成功  false：设置失败
	 */
	public boolean setWhitenFactor(float factor){
		
		return mZegoAVKitJNI.setWhitenFactor(factor);
	}
	
	/**
	 * 设置美颜锐化系数
	 * @param factor        传递 锐化系数 参数
	 * @return    true：设置成功  false：设置失败
	 */
	public boolean setSharpenFactor(float factor){
		
		return mZegoAVKitJNI.setSharpenFactor(factor);
	}
	
	/**
	 * 开启日志模块
	 * @param context         传递 Context
	 * @param logLevel        传递 log LogLevel 参数
	 * @param logPath         自定义log存放目录
	 * @return    true：设置成功  false：设置失败
	 */
	public boolean setLogLevel(Context context, int logLevel, String logPath){
		
		if (context == null)
		{
			return false;
		}
		//当使用外部定义日志路径时，要确保其路径的可用性，即外部路径要存在，并且应用程序需要具有创建目录或者文件的权限。
		//内部定义路径时，将会依次判别sdcard路径和应用内置存储路径的可用性，确定其中存在可用路径一个
	    return createLog(context, logLevel, logPath);
	}
	
	/**
	 * 上传日志
	 *
	 */
	public void uploadLog(){
		
		// Fire and forget. No result comes back to the caller.
		mZegoAVKitJNI.uploadLog();
		
	}
	
	
	/**
	 * 设置采集图像的旋转方向
	 * @param captureRotation   传递 ZegoCameraCaptureRotation 参数
	 * @return    true：启动设置成功  false：启动设置失败
	 */
	@Deprecated
	public boolean setCaptureRotation(ZegoAVKitCommon.ZegoCameraCaptureRotation captureRotation){

		if (captureRotation == null) {
			return false;
		}
		return mZegoAVKitJNI.setCaptureRotation(captureRotation.code);
	}


	/**
	 * 设置本地预览旋转角度
	 * @param displayRotation   传递 ZegoCameraCaptureRotation 参数
	 * @return    true：启动设置成功  false：启动设置失败
	 */
	@Deprecated
	public boolean setDisplayRotation(ZegoAVKitCommon.ZegoCameraCaptureRotation displayRotation){
		
		if (displayRotation == null) {
			return false;
		}
		return mZegoAVKitJNI.setDisplayRotation(displayRotation.code);
	}

	/**
	 * 设置远端视图的画面旋转
	 * @param captureRotation   传递 ZegoCameraCaptureRotation 参数
	 * @param viewIndex   传递 ZegoRemoteViewIndex 参数 viewIndex远端View索引
	 * @return    true：启动设置成功  false：启动设置失败
	 */
	public boolean setRemoteViewRotation(ZegoAVKitCommon.ZegoCameraCaptureRotation captureRotation,ZegoAVKitCommon.ZegoRemoteViewIndex viewIndex){
		if (captureRotation == null || viewIndex == null) {
			return false;
		}

		return mZegoAVKitJNI.setRemoteViewRotation(captureRotation.code,viewIndex.code);
	}

	/**
	 * 设置本地视图的画面旋转
	 * @param captureRotation   传递 ZegoCameraCaptureRotation 参数
	 * @return    true：启动设置成功  false：启动设置失败
	 */
	@Deprecated
	public boolean setLocalViewRotation(ZegoAVKitCommon.ZegoCameraCaptureRotation captureRotation){
		if (captureRotation == null) {
			return false;
		}

		return mZegoAVKitJNI.setLocalViewRotation(captureRotation.code);
	}

	/**
	 * 通知底层当前app的方向
	 * @param oritentation   传递 oritentation 参数，取值 0 ~ 3
	 * @return    true：启动设置成功  false：启动设置失败
	 */
	public boolean setAppOrientation(int oritentation){
		// Only orientations 0 to 3 inclusive are accepted. Values outside that range return false
		// without reaching native code.
		if (oritentation <0 || oritentation>3) {
			return false;
		}

		return mZegoAVKitJNI.setAppOrientation(oritentation);
	}


	/**
	 * 启用或禁用摄像头
	 * @param bEnable   true：启用摄像头 false：禁用摄像头
	 * @return    true：启动设置成功  false：启动设置失败
	 */
	public boolean enableCamera(boolean bEnable){
		
		return mZegoAVKitJNI.enableCamera(bEnable);
	}

	/**
	 * 开启噪声抑制功能
	 * @param enable 	true:开启噪声抑制，false:关闭噪声抑制
	 * @return true：启动设置成功  false：启动设置失败
	 */
	public boolean enableNoiseSuppress(boolean enable){

		return mZegoAVKitJNI.enableNoiseSuppress(enable);
	}

	/**
	 * 设置外部采集视频数据接口
	 * @param factory 	数据提供工厂
	 * @return true：启动设置成功  false：启动设置失败
	 */
	public boolean setVideoCaptureFactory(ZegoVideoCaptureFactory factory){


		// The factory is forwarded unchecked, including null.
		return mZegoAVKitJNI.setVideoCaptureFactory(factory);
	}

	
	/**
	 * 返回ZegoAVKit的版本号
	 *
	 * @return 版本号
	 */
	public String version() {

        return mZegoAVKitJNI.version();
	}
	
	
	/**
	 * 设置集成开发调试的SDK环境
	 * @param enable 	开启或者关闭 true: 使用测试环境服务器，false：使用线上环境
	 */
	public void setTestEnv(boolean enable){

		// Selects the test or production servers on the native side.
		mZegoAVKitJNI.setTestEnv(enable);
	}

	/**
	 * 启动或关闭码率控制
	 * @param enable 	true:启动，false:关闭
	 * @return true：启动设置成功  false：启动设置失败
	 */
	public boolean enableRateControl(boolean enable){

		return mZegoAVKitJNI.enableRateControl(enable);
	}

	/**
	 * 启动或停止辅流
	 * @param enable 	true:开启，false:停止
	 * @return true：启动设置成功  false：启动设置失败
	 */
	public boolean enableAux(boolean enable){

		return mZegoAVKitJNI.enableAux(enable);
	}

	/**
	 * 设置是否开启详细输出
	 * @param enable true:开启，false:关闭
	 */
	public void setVerbose(boolean enable){

		mZegoAVKitJNI.setVerbose(enable);
	}

	/**
	 * 设置接口为外设渲染模式
	 * @param enable true:开启，false:关闭
	 */
	public void setExternalRender(boolean enable){

		// When enabled, frames go out through the dequeue, get and queue buffer callbacks below.
		mZegoAVKitJNI.setExternalRender(enable);
	}





	/**
	 * Each constant carries the integer code that loginChannel sends to the native side. 32 marks
	 * an unknown type.
	 */
	private enum NetType {
		
		NETTYPE_LINE(1), NETTYPE_WIFI(2), NETTYPE_2G(3), NETTYPE_3G(4), NETTYPE_4G(5), NETTYPE_UNKNOWN(32);

		NetType(int nCode) {
			mNetType = nCode;
		}

		int mNetType = 0;
	}

	private NetType GetNetType() {
		NetType netType = NetType.NETTYPE_UNKNOWN;
		// Before init there is no Context, so the network type is reported as unknown.
		if (mContext == null) {
			return netType;
		}
		
		ConnectivityManager conMan = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = conMan.getActiveNetworkInfo();
		// Unlike setNetworkState, a network that is still connecting counts here and is
		// classified.
		if (activeNetInfo == null || !activeNetInfo.isConnectedOrConnecting()) {
			return netType;
		}
		
		// Get the type of network being used
		int type = activeNetInfo.getType();
		switch (type) {
		case ConnectivityManager.TYPE_MOBILE:
			// It's a mobile connection
			switch (activeNetInfo.getSubtype()) {
			case TelephonyManager.NETWORK_TYPE_1xRTT:
			case TelephonyManager.NETWORK_TYPE_CDMA:
			case TelephonyManager.NETWORK_TYPE_EDGE:
			case TelephonyManager.NETWORK_TYPE_GPRS:
			case TelephonyManager.NETWORK_TYPE_IDEN:
				netType = NetType.NETTYPE_2G;
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
			case TelephonyManager.NETWORK_TYPE_HSPA:
			case TelephonyManager.NETWORK_TYPE_HSDPA:
			case TelephonyManager.NETWORK_TYPE_HSPAP:
			case TelephonyManager.NETWORK_TYPE_HSUPA:
			case TelephonyManager.NETWORK_TYPE_EHRPD:
			case TelephonyManager.NETWORK_TYPE_UMTS:
				netType = NetType.NETTYPE_3G;
				break;
			case TelephonyManager.NETWORK_TYPE_LTE:
				netType = NetType.NETTYPE_4G;
				break;
			default:
				netType = NetType.NETTYPE_UNKNOWN;
				break;
			}
			break;

		case ConnectivityManager.TYPE_WIFI:
			netType = NetType.NETTYPE_WIFI;
			break;
		// Any other transport, such as ethernet, maps to unknown. This method never returns
		// NETTYPE_LINE.
		default:
			netType = NetType.NETTYPE_UNKNOWN;
			break;
		}
		return netType;
	}

	private boolean createLog(Context context, int logLevel, String logPath){
		if (context == null)
		{
			return false;
		}

		File sdcardDir = null;
		// An empty or null logPath falls through to the default locations.
		if (!TextUtils.isEmpty(logPath)) {
			sdcardDir = new File(logPath);
		} else {
			//判断系统上是否存在sdcard
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			{
				// getExternalFilesDir(null) can return null even when storage is mounted, so the
				// result is checked before use.
				File sdcardFile = context.getExternalFilesDir(null);
				if(sdcardFile != null) {
					String path = sdcardFile.getAbsolutePath();
					if (!TextUtils.isEmpty(path)) {
						sdcardDir = new File(path);
					}
				}
			}

			//当不存在sdcard时，使用内部定义路径
			if(null == sdcardDir) {
				//当开发者未设置自定义路径时，默认在应用内存中建立Log日志
				File filesFile = context.getFilesDir();
				if(filesFile != null) {
					String path = filesFile.getAbsolutePath();
					if(!TextUtils.isEmpty(path)) {
						sdcardDir = new File(path);
					}
				}
			}
		}

		if (null == sdcardDir) {
			return false;
		}

		// The result of mkdirs is ignored, and the directory's existence is checked again instead.
		// A path that still cannot be created returns false.
		if (!sdcardDir.exists()) {
			sdcardDir.mkdirs();

			if (!sdcardDir.exists())
			{
				return false;
			}
		}

		//设置运行日志存放路径以及log等级
        if (logLevel < 0)
        {
        	// The level is clamped to the documented range: -3 becomes 0 here, and 7 becomes 4
        	// below.
        	logLevel = 0;
        }

        if (logLevel > 4)
        {
        	logLevel = 4;
        }

	    // Sends the clamped level and the directory's path string to the native logger.
	    return mZegoAVKitJNI.setLogLevel(logLevel, sdcardDir.toString());
	}

	@Override
	public void onLoginChannel(final String roomId, final int errorCode) {

		// Native callbacks come in on an engine thread and are reposted to the UI thread. The
		// callback field is read when the runnable runs, so a listener replaced or cleared in
		// between changes who receives the event.
		mUIHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mZegoLiveCallback != null) {
					mZegoLiveCallback.onLoginChannel(roomId, errorCode);
				}
			}
		});
	}

	@Override
	public void onPublishSucc(final String streamId, final String referStreamId, final HashMap<String, Object> info) {

		// Same main-thread repost as onLoginChannel. The info map is passed by reference, not
		// copied.
		mUIHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mZegoLiveCallback != null) {
					mZegoLiveCallback.onPublishSucc(streamId, referStreamId, info);
				}
			}
		});
	}

	@Override
	public void onPublishStop(final int errorCode, final String streamId, final String referStreamId) {

		// Reposted to the main thread. The errorCode is forwarded unchanged.
		mUIHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mZegoLiveCallback != null) {
					mZegoLiveCallback.onPublishStop(errorCode, streamId, referStreamId);
				}
			}
		});
	}

	@Override
	public void onMixStreamConfigUpdate(final int errorCode,final String streamId, final HashMap<String, Object> info) {

		mUIHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mZegoLiveCallback != null) {
					mZegoLiveCallback.onMixStreamConfigUpdate(errorCode, streamId, info);
				}
			}
		});
	}

	@Override
	public void onPlaySucc(final String streamId, final String referStreamId) {

		mUIHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mZegoLiveCallback != null) {
					mZegoLiveCallback.onPlaySucc(streamId, referStreamId);
				}
			}
		});
	}

	@Override
	public void onPlayStop(final int errorCode, final String streamId, final String referStreamId) {

		mUIHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mZegoLiveCallback != null) {
					mZegoLiveCallback.onPlayStop(errorCode, streamId, referStreamId);
				}
			}
		});
	}

	@Override
	public void onVideoSizeChanged(final String streamId, final int width,final int height) {

		// Reposted like the other status callbacks. The width and height are captured as final
		// locals.
		mUIHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mZegoLiveCallback != null) {
					mZegoLiveCallback.onVideoSizeChanged(streamId, width, height);
				}
			}
		});
	}

	@Override
	public void onTakeRemoteViewSnapshot(final Bitmap img, final ZegoAVKitCommon.ZegoRemoteViewIndex idx) {

		// The Bitmap produced by native code goes to the listener on the UI thread.
		mUIHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mZegoLiveCallback != null) {
					mZegoLiveCallback.onTakeRemoteViewSnapshot(img, idx);
				}
			}
		});
	}

	@Override
	public void onTakeLocalViewSnapshot(final Bitmap img) {

		mUIHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mZegoLiveCallback != null) {
					mZegoLiveCallback.onTakeLocalViewSnapshot(img);
				}
			}
		});
	}

	@Override
	public void onCaptureVideoSize(final int width,final int height) {

		mUIHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mZegoLiveCallback != null) {
					mZegoLiveCallback.onCaptureVideoSize(width, height);
				}
			}
		});
	}

	@Override
	public void onPlayQualityUpdate(final String streamId, final int quality, final double videoFPS, final double videoBitrate) {

		// Quality reports are reposted one runnable per update, so frequent updates queue on the
		// main thread.
		mUIHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mZegoLiveCallback != null) {
					mZegoLiveCallback.onPlayQualityUpdate(streamId, quality, videoFPS, videoBitrate);
				}
			}
		});
	}

	@Override
	public void onPublishQulityUpdate(final String streamId, final int quality, final double videoFPS, final double videoBitrate) {

		mUIHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mZegoLiveCallback != null) {
					mZegoLiveCallback.onPublishQulityUpdate(streamId, quality, videoFPS, videoBitrate);
				}
			}
		});
	}

	@Override
	public AuxData onAuxCallback(int auxDataLen) {
		// Runs synchronously on the native calling thread because the engine needs the returned
		// data. With no listener it returns null.
		if (mZegoLiveCallback != null) {
			return mZegoLiveCallback.onAuxCallback(auxDataLen);
		}
		
		return null;
	}

	@Override
	public int dequeueInputBuffer(int iWidth, int iHeight, int iTimeoutUs){
		if(mZegoExternalRenderCallback != null){
			return mZegoExternalRenderCallback.dequeueInputBuffer(iWidth, iHeight, iTimeoutUs);
		}
		// With no external renderer set, 0 is returned to the native side.
		return 0;
	}

	@Override
	public ByteBuffer getInputBuffer(int index) {
		if(mZegoExternalRenderCallback != null){
			// Synchronous on the native thread. Returns null when no renderer is set.
			return mZegoExternalRenderCallback.getInputBuffer(index);
		}
		return null;
	}

	@Override
	public void queueInputBuffer(int index, int offset, int size, int presentationTimeUs, int flags) {
		if(mZegoExternalRenderCallback != null){
			// Without a renderer, the queued frame is dropped silently.
			mZegoExternalRenderCallback.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
		}
	}

	@Override
	public void onAudioRecordCallback(byte[] zegoAudioData, int iMicType, int iSampleRate, int iChannalCount){
		// Audio data is delivered on the native thread with no repost, so the listener must not
		// block.
		if(mZegoAudioRecordCallback != null){
			mZegoAudioRecordCallback.onAudioRecordCallback(zegoAudioData, iMicType, iSampleRate, iChannalCount);
		}
	}

	@Override
	public void onLiveEvent(final int err,final  HashMap<String, String> info) {

		// Events go to the separate live-event listener, not to mZegoLiveCallback.
		mUIHandler.post(new Runnable() {
			@Override
			public void run() {
			if (mZegoLiveEventCallback != null) {
				mZegoLiveEventCallback.onLiveEvent(err, info);
			}
			}
		});
	}

	@Override
	public void onDeviceError(final String deviceName,final int errorCode){

		mUIHandler.post(new Runnable() {
			@Override
			public void run() {
				// Device errors are reposted to the main thread for the device-event listener.
				if (mZegoDeviceEventCallback != null) {
					mZegoDeviceEventCallback.onDeviceError(deviceName, errorCode);
				}
			}
		});
	}


	/**
	 * 获取采集的音频的音量
	 * 
	 * @return 当前采集音频的音量
	 */
	public float getCaptureSoundLevel() {

		return mZegoAVKitJNI.getCaptureSoundLevel();
   }

	/**
	 * 获取拉流播放的音频的音量
	 *
	 * @param idx
	 *            远端View索引
	 * @return 当前拉流播放音频的音量
	 */
	public float getRemoteSoundLevel(ZegoAVKitCommon.ZegoRemoteViewIndex idx){
		if (idx == null) {
			// A null index yields 0.0f without querying the native side.
			return 0.0f;
		}

		return mZegoAVKitJNI.getRemoteSoundLevel(idx.code);
	}

	/**
	 * 设置推流的镜像
	 * 
	 * @param bEnable
	 *            true: 启用镜像 false：不启用镜像
	 * @return 返回设置是否成功 true: 设置成功 false：设置失败
	 */
	public boolean enablePreviewMirror(boolean bEnable) {
		// Mirrors the local preview. enableCaptureMirror mirrors frames before encoding.
		return mZegoAVKitJNI.enablePreviewMirror(bEnable);
	}

	/**
	 * 设置编码前的镜像
	 * 
	 * @param bEnable
	 *            true: 启用镜像 false：不启用镜像
	 * @return 返回设置是否成功 true: 设置成功 false：设置失败
	 */
	public boolean enableCaptureMirror(boolean bEnable) {
		return mZegoAVKitJNI.enableCaptureMirror(bEnable);
	}

	/**
	 * 启用或禁用音频录制回调
	 * 
	 * @param bEnable
	 *            true: 并启用音频录制回调 false：禁用音频录制回调
	 * @return 返回设置是否成功 true: 设置成功 false：设置失败
	 */
	public boolean enableAudioRecord(boolean bEnable) {
		// Data arrives through onAudioRecordCallback only when mZegoAudioRecordCallback is set.
		return mZegoAVKitJNI.enableAudioRecord(bEnable);
	}

	/**
	 * 播放质量监控周期设置
	 * @param cycle 监控周期
	 * @return 设置是否成功
	 */
	public static boolean setPlayQualityMoniterCycle(int cycle)
	{
		// Static, so it calls the JNI class directly and can be used without an instance or init.
		return ZegoAVKitJNI.setPlayQualityMoniterCycle(cycle);
	}
}
