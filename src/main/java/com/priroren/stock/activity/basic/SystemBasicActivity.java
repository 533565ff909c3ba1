/*
 * Base activity that the app's screens extend: it turns incoming request contexts into refreshing
 * server requests, delivers their results on the main thread, and handles loading dialogs,
 * screenshot sharing, permission prompts and status-bar styling. A request enters through
 * getInitBundle or addRequestToRequestCache, is flagged by setRefresh, queued in requestCache
 * under the static mLock, and drained by mHandler into the RefreshCache singleton, keyed by
 * intentAction. Replies come back through onReceive or requestErrorCallBack, which repost them to
 * mHandler; mHandler then calls updateViewData or onRequestErrorCallBack and every registered
 * NestedFragmentResponseListener. onResume starts the periodic refresh for this key, onPause stops
 * it, and onDestroy clears it from the cache.
 */
package com.priroren.stock.activity.basic;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.Splash;
import com.priroren.stock.data.manager.AccountStorage;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.CollectManager;
import com.priroren.stock.data.manager.OptionalStockManager;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.TopicNumCache;
import com.priroren.stock.data.manager.UiModeUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.request.BaseRequest2;
import com.priroren.stock.mvs.service.PrivacyAgreementService;
import com.priroren.stock.network.NetworkMonitor;
import com.priroren.stock.service.basic.RefreshCache;
import com.priroren.stock.tool.ActivityStackManager;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.TradeNavigator;
import com.priroren.stock.ui.component.dialog.factory.ShareDialogs;
import com.priroren.stock.ui.component.dialog.share.ScreenshotDialog;
import com.priroren.stock.ui.component.dialog.saveimage.SaveImageBaseDialog;
import com.priroren.stock.ui.component.loading.LoadingDialog;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.BitmapUtil;
import com.priroren.stock.util.PermissionManager;
import com.priroren.stock.util.ScreenUtils;
import com.priroren.stock.util.StatusBarUtil;
import com.priroren.stock.util.screenshot.ScreenShotManager;
import com.priroren.stock.util.screenshot.callback.ScreenShotListener;
import com.teldavan.library.base.LoadingDialogHost;
import com.teldavan.library.requestbody.ErrorLogUploader;
import com.teldavan.library.network.bean.ErrUploadBean;
import com.teldavan.library.network.exception.ApiException;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tendcloud.tenddata.TCAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * Registered as an Observer of NetworkMonitor in onCreate, so network changes reach netChanged
 * through update. It acts as the LoadingDialogHost through showLoadingDialog and dismiss, and as
 * the dialog callback that TradeNavigator is given through setCurrentActivity.
 */
public abstract class SystemBasicActivity extends AppCompatActivity implements TradeNavigator.DialogClickCallback, LoadingDialogHost, Observer {
    /**
     * Message codes for mHandler: SERVICE_OK drains the request queue, DATA_UPDATE carries a
     * result and DATA_ERROR carries a failure.
     */
    private static final int SERVICE_OK = 1;
    private static final int DATA_UPDATE = 2;
    private static final int DATA_ERROR = 3;
    public final static int Process_Dialog = 0;
    public final static int Syn_Dialog = 1;
    /**
     * Static, so one lock is shared by every activity instance; it guards both the adding to and
     * the draining of each instance's requestCache.
     */
    private static final Object mLock = new Object();

    /**
     * 唯一intentAction
     */
    private String intentAction;

    /**
     * 进入加载对话框
     */
    private LoadingDialog loadingDialog;

    /**
     * 当前页面股票code
     */
    protected String stockCode;
    protected String innerCode;

    /**
     * 刷新类
     */
    protected RefreshCache refreshRequestManager;

    /**
     * 重新刷新标识
     */
    private boolean reStartRequestBoo = false;

    /**
     * 当前页面请求ID
     */
    protected int requestID;

    /**
     * 当前fragment是否刷新
     */
    private boolean refreshState = false;

    /**
     * 开启刷新
     */
    protected boolean autoRequestFlag = true;

    /**
     * Listeners are called in registration order for every result and error. onDestroy sets this
     * to null, after which an add throws while a remove is skipped.
     */
    private List<NestedFragmentResponseListener> listenerList = new ArrayList<NestedFragmentResponseListener>();

    /**
     * 是否设置临时控制
     */
    private boolean isTempControl = true;

    /**
     * Starts as an empty context and is replaced by the serialized "initRequest" extra if the
     * starting intent carries one.
     */
    protected ActivityRequestContext initRequest = new ActivityRequestContext();

    /**
     * Maps each permission request code, from 100 upward, to the listener waiting for its result;
     * entries are never removed.
     */
    private Map<Integer, OnToggleListener> permissionMap;

    private boolean isShowProcessDialog = false;

    private View emptyView;

    /**
     * Created lazily by addDispose and disposed by unSubscribe in onDestroy.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Requests waiting between addRequestToRequestCache and the SERVICE_OK message that forwards
     * them to RefreshCache.
     */
    private final Vector<ActivityRequestContext> requestCache = new Vector<ActivityRequestContext>();

    /**
     * 分享或保存截屏对话框
     */
    private ScreenshotDialog screenShareDialog;
    private SaveImageBaseDialog shareDialog;

    /**
     * 截屏工具类
     */
    private ScreenShotManager mScreenShotManager;

    /**
     * 截屏Bitmap
     */
    private Bitmap shareScreenBitmap;

    /**
     * Unchecked cast of the found view: a wrong target type fails with ClassCastException where
     * the caller assigns the result, and a missing id returns null.
     */
    public <TT> TT $(int id) {
        return (TT) findViewById(id);
    }

    public <TT> TT $(int id, View view) {
        return (TT) view.findViewById(id);
    }

    /**
     * Exceptions from creating or adding to the container are printed and swallowed, so the
     * disposable is then not tracked.
     */
    public void addDispose(Disposable disposable) {
        try {
            if (compositeDisposable == null) {
                compositeDisposable = new CompositeDisposable();
            }
            compositeDisposable.add(disposable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addNestedFragmentResponseListener(NestedFragmentResponseListener listener) {
        listenerList.add(listener);
    }

    public void removeNestedFragmentResponseListener(NestedFragmentResponseListener listener) {
        if (listenerList != null) {
            listenerList.remove(listener);
        }
    }

    /**
     * Inflates once and returns the same cached view on later calls, so a caller must detach it
     * before adding it to another parent. The parent argument is not used, and inflating with a
     * null root means the layout's root attributes get no layout params.
     */
    public View getEmptyView(ViewGroup parent) {
        if (emptyView == null) {
            emptyView = LayoutInflater.from(SystemBasicActivity.this).inflate(R.layout.layout_empty_list, null);
        }
        return emptyView;
    }

    /**
     * These helpers differ only in the fixed icon type code they pass; the exclamation, failure
     * and success variants pass true, so their dialog closes itself after one second.
     */
    public void showExclamationDialog(String message, Context context) {
        showLoadingDialogView(message, true, 4, context);
    }

    public void showFailueDialog(String message, Context context) {
        showLoadingDialogView(message, true, 5, context);
    }

    public void showSuccessDialog(String message, Context context) {
        showLoadingDialogView(message, true, 2, context);
    }

    public void showLoadingDialog(String message, Context context) {
        showLoadingDialog(message, false, context);
    }

    /**
     * With showSuccess false the dialog stays until hideLoading or dismiss is called.
     */
    public void showLoadingDialog(String message, boolean showSuccess, Context context) {
        showLoadingDialogView(message, showSuccess, 1, context);
    }

    /**
     * 根据不同的状态设置显示不同的提示加载对话框
     */
    private void showLoadingDialogView(final String message, final boolean isSuccess, final int type, Context context) {
        // Hiding the current dialog first keeps a single dialog on screen; hideLoading also sets
        // the field to null before it is replaced.
        try {
            if (loadingDialog != null && (loadingDialog).isShowing()) {
                hideLoading();
            }
            loadingDialog = new LoadingDialog.Builder(this).setIconType(type).setMessage(message).create();
            loadingDialog.show();

            if (isSuccess) {
                // The delayed hideLoading acts on whatever dialog is current when it runs, so a
                // dialog shown within that second is dismissed too. Handler() binds to the calling
                // thread's looper, so this must run on a thread that has one.
                new Handler().postDelayed(this::hideLoading, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses only a showing dialog of a live activity; otherwise the field keeps its reference.
     */
    public void hideLoading() {
        if (loadingDialog != null
                && (loadingDialog).isShowing()
                && !isDestroyed()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 加载
     */
    @Override
    public void showLoadingDialog() {
        // Uses the escaped default message with the plain loading type and no auto-hide.
        showLoadingDialog("\u52a0\u8f7d\u4e2d...", this);
    }

    /**
     * 关闭
     */
    @Override
    public void dismiss() {
        hideLoading();
    }

    /**
     * Used by onCreate when AppEnvironment.displayMetrics is null: finishes this screen and
     * restarts Splash in a new task that replaces the current one.
     */
    protected void protectApp() {
        finish();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Queues the "initRequest" context only when its requestID is above zero and autoRequestFlag
     * is set; for example, a context with requestID 0 is kept in initRequest but sends nothing.
     */
    public void getInitBundle() {

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        try {
            if (bundle.getSerializable("initRequest") != null)
                initRequest = (ActivityRequestContext) bundle.getSerializable("initRequest");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (initRequest != null && initRequest.getRequestID() > 0 && autoRequestFlag) {
            addRequestToRequestCache(initRequest);
        }
    }

    /**
     * Unlike the no-argument version, there is no requestID check here, so a context with
     * requestID 0 is also queued.
     */
    public void getInitBundle(Intent intent) {
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }

        try {
            if (bundle.getSerializable("initRequest") != null)
                initRequest = (ActivityRequestContext) bundle.getSerializable("initRequest");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (initRequest != null && autoRequestFlag) {
            addRequestToRequestCache(initRequest);
        }
    }

    /**
     * The refresh flag is set under the lock before the request becomes visible to sendRequest;
     * the SERVICE_OK message is posted after the lock is released, so the send happens later on
     * mHandler's looper.
     */
    public void addRequestToRequestCache(ActivityRequestContext requestContext) {
        if (requestContext == null) {
            return;
        }
        synchronized (mLock) {
            setRefresh(requestContext);
            requestCache.add(requestContext);
        }

        mHandler.sendEmptyMessage(SERVICE_OK);
    }

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case SERVICE_OK:
                    sendRequest();
                    break;
                case DATA_UPDATE:
                    Bundle bundle = msg.getData();
                    // Reads back the keys written by onReceive; the refresh flag is stored before
                    // updateViewData so the subclass can check isRefreshState while it handles the
                    // data.
                    int requetsID = bundle.getInt("requestID");
                    String resuliString = bundle.getString("resultData");
                    boolean refresh = bundle.getBoolean("refresh");
                    setRefreshState(refresh);
                    if (isTempControl) {
                        hideLoading();
                    }
                    updateViewData(requetsID, resuliString);

                    //设置类默认返回东西，有需要返回数据的方法，请重写nestedFragmentResponseCallBack
                    if (listenerList != null) {
                        for (int i = 0; i < listenerList.size(); i++) {
                            listenerList.get(i).nestedFragmentResponseCallBack(requetsID, resuliString, bundle.getString("tag"));
                        }
                    }
                    break;
                case DATA_ERROR:
                    Bundle bundle2 = msg.getData();
                    int requetsID2 = bundle2.getInt("requestID");
                    final String requestUrl = bundle2.getString("requestUrl");
                    // Listeners are told first, then the dialog is hidden and
                    // onRequestErrorCallBack runs; the error is reported only when an exception is
                    // present and the requestID is not 0.
                    Exception exception = (Exception) bundle2.getSerializable("exception");
                    //有需要返回错误的方法，请重写responseErrorCallBack
                    if (listenerList != null && !listenerList.isEmpty()) {
                        for (int i = 0; i < listenerList.size(); i++) {
                            listenerList.get(i).responseErrorCallBack(requetsID2, exception);
                        }
                    }
                    if (isTempControl) {
                        hideLoading();
                    }
                    onRequestErrorCallBack(requetsID2, exception);
                    if (exception != null && requetsID2 != 0) {
                        // Attaches the request URL to the exception as a suppressed throwable, so
                        // the uploaded report shows which URL failed.
                        exception.addSuppressed(new Throwable("url: " + requestUrl));
                        ErrorLogUploader.reportException(exception, ApiException.handleException(exception), ErrUploadBean.Level.ERROR);
                    }
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };

    /**
     * Runs under the lock so no add can interleave. Every queued non-null context is forwarded
     * with this activity's key, and the queue is then emptied, so each context is sent once per
     * SERVICE_OK.
     */
    private void sendRequest() {
        synchronized (mLock) {
            if (requestCache.isEmpty()) {
                return;
            }
            for (int i = 0; i < requestCache.size(); i++) {
                ActivityRequestContext requestContext = requestCache.get(i);
                if (requestContext != null) {
                    refreshRequestManager.request(intentAction, requestContext, this);
                }
            }
            requestCache.clear();
        }

    }

    /**
     * Only sets the needRefresh flag and never clears it. IDs in the first group refresh unless
     * their type is 1 or -1; for example, ID 5 with type 0 is flagged, while ID 5 with type 1 is
     * left as it is. IDs in the second group are flagged whatever their type, and any other ID is
     * left as it is.
     */
    private void setRefresh(ActivityRequestContext requestContext) {
        if (requestContext == null) return;
        try {
            int requestID = requestContext.getRequestID();
            // 以下请求在非单次类型时需要定时刷新
            if (requestID == 5 ||
                    requestID == 7 ||
                    requestID == 146 ||
                    requestID == 6 ||
                    requestID == 102
            ) {
                int type = requestContext.getType();
                if (type == 1 || type == -1) {
                } else {
                    requestContext.setNeedRefresh(true);
                }
            }
            // 以下请求始终需要定时刷新
            else if (requestID == 105 ||
                    requestID == 1 ||
                    requestID == 420 ||
                    requestID == 32 ||
                    requestID == 185 ||
                    requestID == 224 ||
                    requestID == 533 ||
                    requestID == 725 ||
                    requestID == 400 ||
                    requestID == 602 ||
                    requestID == 603 ||
                    requestID == 604 ||
                    requestID == 511 ||
                    requestID == 722 ||
                    requestID == 735 ||
                    requestID == 747 ||
                    requestID == 781 ||
                    requestID == 789 ||
                    requestID == 792 ||
                    requestID == 793 ||
                    requestID == 796 ||
                    requestID == 794 ||
                    requestID == 795 ||
                    requestID == 808 ||
                    requestID == 809 ||
                    requestID == 790
            ) {
                requestContext.setNeedRefresh(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() inside protectApp does not return from onCreate, so the rest of the setup still
        // runs for a screen that is closing.
        if (AppEnvironment.displayMetrics == null && !(this instanceof Splash)) {
            protectApp();
        }

        NetworkMonitor.getInstance().addObserver(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor("#000000"));
        }

        // Lets views under the decor view find this activity as their lifecycle, ViewModel store
        // and saved-state owner.
        ViewTreeLifecycleOwner.set(getWindow().getDecorView(), this);
        ViewTreeViewModelStoreOwner.set(getWindow().getDecorView(), this);
        ViewTreeSavedStateRegistryOwner.set(getWindow().getDecorView(), this);

        // The cache is a singleton; setActivity is called here and again in onResume, so the last
        // created or resumed activity is the one it holds.
        refreshRequestManager = RefreshCache.getInstance();
        refreshRequestManager.setActivity(this);

        // Must exist before the screenshot listener runs, because shareScreenshot posts its
        // auto-dismiss message to it.
        screenHandler = new ScreenHandler(this);
        //屏幕截屏更新类注册
        mScreenShotManager = ScreenShotManager.newInstance(this);
        mScreenShotManager.setListener(new ScreenShotListener() {
            @Override
            public void onScreenShot(String path) {
                // The share dialog is built only through the privacy-agreement callback, so no
                // dialog is shown from here until that callback runs.
                PrivacyAgreementService.Companion.getInstance().onAgreedPrivacyAgreement(() -> shareScreenshot(path));
            }

            private void shareScreenshot(String path) {
                // The dialog is created before the file is read; a missing or undecodable file
                // leaves it built but not shown.
                screenShareDialog = ShareDialogs.createHandlerDialog(SystemBasicActivity.this, screenHandler);
                try (FileInputStream in = new FileInputStream(path)) {
                    // A missing or undecodable file is skipped and no dialog appears.
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap == null) {
                        return;
                    }
                    // Scaled to the screen width while keeping the decoded height, so the aspect
                    // ratio changes when the widths differ.
                    shareScreenBitmap = BitmapUtil.scaleBitmap(bitmap, ScreenUtils.getScreenWidth(), bitmap.getHeight());
                    if (screenShareDialog != null && !isFinishing() && !isDestroyed()) {
                        screenShareDialog.setBitmap(shareScreenBitmap);
                        screenShareDialog.show();
                    }
                    // Removing the pending message first restarts the timer, so each new
                    // screenshot stays visible for a full 5000 ms.
                    screenHandler.removeMessages(ScreenHandler.DISMISS_DIALOG);
                    screenHandler.sendEmptyMessageDelayed(ScreenHandler.DISMISS_DIALOG, 5000);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        // 截屏保存
        if (!(this instanceof Splash)) {
            shareDialog = new SaveImageBaseDialog(this);
            shareDialog.setSaveListener(new SaveImageBaseDialog.SaveListener() {
                @Override
                public void onSave() {
                    if (shareScreenBitmap != null) {
                        if (BitmapUtil.saveToGallery(SystemBasicActivity.this, shareScreenBitmap)) {
                            ToastTool.showToast("\u4fdd\u5b58\u6210\u529f");
                        } else {
                            ToastTool.showToast("\u4fdd\u5b58\u5931\u8d25");
                        }
                    }
                }
            });
        }
        ScreenRouter.setCurrentActivity(this);
        TradeNavigator.setCurrentActivity(this);

        // Object.toString gives the class name plus an identity hash, so each instance gets its
        // own key unless a subclass overrides toString.
        intentAction = this.toString();
        ToastTool.initToast(this);

        //获取Bundle
        getInitBundle();
        ActivityStackManager.getInstance().addActivity(this);

    }

    private ScreenHandler screenHandler;

    /**
     * Posts screenshot dialog events for this activity; each case checks that the activity is
     * still alive and that its dialog exists before touching it.
     */
    private static class ScreenHandler extends Handler {
        /*隐藏截屏*/
        public static final int DISMISS_DIALOG = 1027;
        public static final int PRESENT_QRCODE_FIX = 1028;

        private WeakReference<SystemBasicActivity> activityRef;
        private SystemBasicActivity activity;

        public ScreenHandler(SystemBasicActivity activity) {
            activityRef = new WeakReference<SystemBasicActivity>(activity);
            this.activity = activityRef.get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DISMISS_DIALOG:
                    if (isActivityAlive(activity.screenShareDialog)) {
                        activity.screenShareDialog.dismiss();
                    }
                    break;
                case PRESENT_QRCODE_FIX:
                    // The sender must put a Bitmap in msg.obj; it is merged onto the current
                    // screenshot, stored back as the image to save, and previewed in the save
                    // dialog.
                    Bitmap logo_bitmap = (Bitmap) msg.obj;
                    if (isActivityAlive(activity.shareDialog)) {
                        Bitmap bitmap = BitmapUtil.mergeBitmap(activity.shareScreenBitmap, logo_bitmap);
                        activity.shareScreenBitmap = bitmap;
                        activity.shareDialog.setPreviewBitmap(bitmap);
                        activity.shareDialog.show();
                    }
                    break;
            }
        }

        private boolean isActivityAlive(Dialog shareDialog) {
            return activity != null && shareDialog != null && !activity.isFinishing() && !activity.isDestroyed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Destroys the shared RefreshCache and then closes this screen.
     */
    @Override
    public void onDialogClick() {
        refreshRequestManager.destroy();
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Stops the next showSuccessToast from firing until onResume sets the flag again.
        setReStartRequestBoo(false);
        /**
         *  当应用程序处于后台时，保持会话数据
         */
        if (!AppEnvironment.isAppInForeground(this)) {
            AppEnvironment.isInitialized = false;
            OptionalStockManager.saveCodeList(this, 0);
            OptionalStockManager.saveCodeList(this, 1);
            OptionalStockManager.saveCodeList(this, 2);
            UserSession.saveUserToPrefs(this);
            CollectManager.saveCollects(this);
        }
    }

    @Override
    protected void onResume() {
        // Re-registers this activity with the shared cache and routers before resuming, since
        // another screen may have claimed them while this one was paused.
        refreshRequestManager.setActivity(this);
        ScreenRouter.setCurrentActivity(this);
        TradeNavigator.setCurrentActivity(this);

        startRefresh();

        super.onResume();
        if (mScreenShotManager != null) {
            mScreenShotManager.startListen();
        }

        // 页面统计
        TCAgent.onPageStart(this, getComponentName().getClassName());

        setReStartRequestBoo(true);
        // The global isInitialized flag makes these loads run once per foreground session, in
        // whichever activity resumes first.
        if (!AppEnvironment.isInitialized) {
            AppEnvironment.isInitialized = true;
            ScreenRouter.requestRequest29();
            ScreenRouter.loadOpenAccountInfo(null);
            ScreenRouter.loadUserInfo(null);
            OptionalStockManager.loadCodeList(this, 0);
            OptionalStockManager.loadCodeList(this, 1);
            OptionalStockManager.loadCodeList(this, 2);
            UserSession.restoreSession(this);
            CollectManager.loadCollects(this);
            TopicNumCache.loadTopicNums(this);//版面数量缓存
            StockMarketUtil.loadPeriodTime(this);
        }
    }

    @Override
    protected void onPause() {
        // Stops the periodic requests for this key before the activity pauses; onResume starts
        // them again.
        stopRefresh();
        super.onPause();
        TCAgent.onPageEnd(this, getComponentName().getClassName());
        if (screenHandler != null) {
            // Cancels the pending auto-dismiss so it does not fire while the screen is paused.
            screenHandler.removeMessages(ScreenHandler.DISMISS_DIALOG);
        }
        if (mScreenShotManager != null) {
            mScreenShotManager.stopListen();
        }
    }

    /**
     * Pins fontScale to 1 on every access, so the system font-size setting does not enlarge text;
     * for example, a scale of 1.3 is reset to 1 before the Resources object is returned.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        float fontScal = resources.getConfiguration().fontScale;
        if (fontScal != 1) {
            //重新获取立即设置字体大小
            resources.getConfiguration().fontScale = 1;
            resources.updateConfiguration(null, null);
        }
        return resources;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued result and error messages so no callback reaches a destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
        ToastTool.uninit(this);
        NetworkMonitor.getInstance().deleteObserver(this);
        listenerList.clear();
        // After this, removeNestedFragmentResponseListener skips its work and mHandler's null
        // checks skip the listener loops.
        listenerList = null;

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        unSubscribe();
        dismiss();
        // Clears this instance's requests from the shared cache by its key.
        removeFromRefreshCache();

        // The saved "dynamic_notlogin_tips" value is reset when five activities are on the stack.
        if (5 == ActivityStackManager.size()) {
            AccountStorage.saveInitValue(this, "dynamic_notlogin_tips", 0);
        }
        ActivityStackManager.getInstance().removeActivity(this);
        AppLogger.errorWithTag("onDestroy", getClass().getSimpleName());
    }

    /**
     * Empty hook that subclasses may override.
     */
    public void closeDialog(int whichDialog) {

    }

    /**
     * 网络切换时回调
     */
    public abstract void netChanged(boolean isWifi);

    /**
     * 数据更新完成后调用
     */
    protected abstract void updateViewData(int requestId, String resultData);

    /**
     * 数据更新失败后调用
     */
    protected void onRequestErrorCallBack(int requestId, Exception exception) {

    }

    /**
     * May be called off the main thread: the failure is packed into a Bundle and handled later by
     * mHandler as DATA_ERROR.
     */
    public void requestErrorCallBack(int requestID, String requestUrl, Exception e) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putInt("requestID", requestID);
        bundle.putString("requestUrl", requestUrl);
        bundle.putSerializable("exception", e);
        message.setData(bundle);
        message.what = DATA_ERROR;
        mHandler.sendMessage(message);
    }

    /**
     * Packs the reply into a DATA_UPDATE message for the main thread. String.valueOf turns null
     * data into the text "null", and a failure while building the message, such as a null
     * baseRequest, is printed and the reply is dropped.
     */
    public void onReceive(int requestID, BaseRequest2 baseRequest, boolean refresh) {
        try {
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putInt("requestID", requestID);
            bundle.putString("resultData", String.valueOf(baseRequest.getData()));
            bundle.putBoolean("refresh", refresh);
            bundle.putBoolean("isFragmentRequest", baseRequest.isFragmentRequest());
            bundle.putString("tag", baseRequest.getTag());
            bundle.putString("requestUrl", baseRequest.getRequestUrl());
            message.setData(bundle);
            message.what = DATA_UPDATE;
            mHandler.sendMessage(message);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof Boolean) {
            netChanged((boolean) arg);
        }
    }

    private void removeFromRefreshCache() {
        if (refreshRequestManager != null) {
            refreshRequestManager.clearCache(intentAction);
        }
    }

    /**
     * 进入新的Activity
     */
    public void moveNextActivity(Class<?> next, boolean bool) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("boo", bool);
        intent.putExtras(bundle);
        intent.setClass(SystemBasicActivity.this, next);
        startActivity(intent);
    }

    /**
     * 进入新的Activity
     */
    public void moveNextActivity(Class<?> next, ActivityRequestContext requestContext) {
        Intent intent = new Intent();
        if (requestContext != null) {
            Bundle requestBundle = new Bundle();
            requestBundle.putSerializable("initRequest", requestContext);
            intent.putExtras(requestBundle);
        }

        intent.setClass(SystemBasicActivity.this, next);
        startActivity(intent);
    }

    /**
     * 进入新的Activity
     */
    public void moveActivityForResult(Class<?> next, ActivityRequestContext requestContext, int requestCode) {
        Intent intent = new Intent();
        if (requestContext != null) {
            Bundle requestBundle = new Bundle();
            requestBundle.putSerializable("initRequest", requestContext);
            intent.putExtras(requestBundle);
        }

        intent.setClass(SystemBasicActivity.this, next);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 进入新的Activity
     */
    public void moveNextActivity(Class<?> next, ActivityRequestContext requestContext, int flags) {
        Intent intent = new Intent();
        if (requestContext != null) {
            Bundle requestBundle = new Bundle();
            requestBundle.putSerializable("initRequest", requestContext);
            intent.putExtras(requestBundle);
        }

        intent.setFlags(flags);
        intent.setClass(SystemBasicActivity.this, next);
        startActivity(intent);
    }

    /**
     * 设置刷新状态
     *
     * @param refreshState
     */
    public void setRefreshState(boolean refreshState) {
        this.refreshState = refreshState;
    }

    /**
     * 获取fragment刷新状态
     */
    public boolean isRefreshState() {
        return refreshState;
    }

    /**
     * isShown also checks the ancestors, so a VISIBLE view inside a hidden parent counts as hidden
     * and both views are set VISIBLE.
     */
    protected void showHideView(final View view, final RelativeLayout openOrClose) {
        if (view.isShown()) {
            view.setVisibility(View.GONE);
            openOrClose.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            openOrClose.setVisibility(View.VISIBLE);
        }
    }

    protected void showHideView(View view) {
        if (view.isShown()) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新
     */
    private void startRefresh() {
        if (refreshRequestManager == null) {
            return;
        }
        refreshRequestManager.startRefresh(intentAction);
    }

    /**
     * 刷新
     */
    protected void reStartRefresh() {
        startRefresh();
    }

    /**
     * Stops refreshing when the global period is not positive, or when the given period is null or
     * "0"; showError passes "0", so it always stops.
     */
    public void stopRefresh(String mobilePeriodTime) {
        if (StockMarketUtil.mobilePeriodTime <= 0 || mobilePeriodTime == null || "0".equals(mobilePeriodTime)) {
            stopRefresh();
        }
    }

    /**
     * 停止刷新
     */
    private void stopRefresh() {
        if (refreshRequestManager == null) {
            return;
        }
        refreshRequestManager.stopRefresh(intentAction);
    }

    /**
     * 停止刷新
     */
    public void stopRefresh(int requestId) {
        if (refreshRequestManager != null) {
            refreshRequestManager.removeRequests(intentAction, requestId);
        }
    }

    /**
     * 停止刷新
     */
    public void stopRefresh(int... requestId) {
        if (refreshRequestManager != null) {
            refreshRequestManager.removeRequests(intentAction, requestId);
        }
    }

    /**
     * 当前页面回调
     */
    public interface NestedFragmentResponseListener {
        void nestedFragmentResponseCallBack(int requestID, String resultData, String tag);

        void responseErrorCallBack(int requestId, Exception exception);
    }

    /**
     * 获取自适应后的尺寸
     * 在布局等控件大小设置时 请使用 该尺寸
     */
    public int getDpi(int id) {
        return getResources().getDimensionPixelOffset(id);
    }

    /**
     * 获取Drawable
     */
    public Drawable getBasicDrawable(int id) {
        return getResources().getDrawable(id);
    }

    /**
     * 获取颜色
     */
    public int getResColor(int id) {
        return getResources().getColor(id);
    }

    /**
     * 小米机型在特定字号等级下视为大字体
     */
    public boolean isBigFont() {
        // True only when AppEnvironment.deviceBrand matches the compared brand string and the font
        // level is 11, 14 or 15.
        if (!StringUtil.isEmpty(AppEnvironment.deviceBrand) && AppEnvironment.deviceBrand.equals("xiaomi")) {
            int fontSizeLevel = UiModeUtil.getFontSizeLevel();
            if (fontSizeLevel == 14 || fontSizeLevel == 15 || fontSizeLevel == 11) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置顶部状态栏颜色
     */
    protected void setStatusBar() {
        // Does nothing below API 23. Skin mode 1 uses the main_head color with dark-mode icons,
        // and any other mode uses background_style with light-mode icons.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        if (MyApplicationLike.SKIN_MODE == 1) {
            com.priroren.stock.util.StatusBarUtil.setColor(this, getResColor(R.color.main_head));
            com.priroren.stock.util.StatusBarUtil.setDarkMode(this);
        } else {
            com.priroren.stock.util.StatusBarUtil.setColor(this, getResColor(R.color.background_style));
            com.priroren.stock.util.StatusBarUtil.setLightMode(this);
        }
    }

    protected void setStatusBarPaddingAndHeight(View headLayout) {
        // Top padding becomes the status-bar height and the view height becomes that plus 45dp;
        // for example, with a 72 px status bar at density 3.0 the height is 72 + 135 = 207 px. The
        // view must already have layout params.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || headLayout == null) return;
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        headLayout.setPadding(headLayout.getPaddingLeft(), statusBarHeight, headLayout.getPaddingRight(), headLayout.getPaddingBottom());
        headLayout.getLayoutParams().height = statusBarHeight + ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics()));
    }

    public void setStatusBarPaddingAndHeightInsertView(View eptView) {
        // Below API 23 the spacer view is hidden; otherwise its height is set to the status-bar
        // height.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            eptView.setVisibility(View.GONE);
            return;
        }
        if (null != eptView) {
            eptView.getLayoutParams().height =
                    com.priroren.stock.util.StatusBarUtil.getStatusBarHeight(SystemBasicActivity.this);
        }
    }

    /**
     * 透明状态栏
     */
    public void translatedStatusBar() {
        // Makes the status bar translucent and picks the icon mode with the same skin-mode rule as
        // setStatusBar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        StatusBarUtil.setTranslucent(this);
        if (MyApplicationLike.SKIN_MODE == 1) {
            StatusBarUtil.setDarkMode(this);
        } else {
            StatusBarUtil.setLightMode(this);
        }
    }

    public void setTempControl(boolean isTempControl) {
        this.isTempControl = isTempControl;
    }

    /**
     * Empty hook that subclasses may override; it is reached through showSuccessToast.
     */
    public void showUpdateToast(final boolean isLoading, final int resID) {

    }

    /**
     * Runs the hook only while the resume flag is set, then clears it, so repeated successes after
     * one resume show a single toast.
     */
    public void showSuccessToast(final boolean isLoading, final int resID) {
        if (reStartRequestBoo) {
            showUpdateToast(isLoading, resID);
            reStartRequestBoo = false;
        }
    }

    public void showError(int resID) {
        stopRefresh("0");
    }

    public boolean getAutoRequestFlag() {
        return autoRequestFlag;
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {

        // Uses the skin library's delegate instead of the default, fetched anew on each call.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    public boolean isReStartRequestBoo() {
        return reStartRequestBoo;
    }

    public void setReStartRequestBoo(boolean reStartRequestBoo) {
        this.reStartRequestBoo = reStartRequestBoo;
    }

    public void checkPermission(String permissions[], OnToggleListener listener) {
        // The request code is one more than the highest code already in the map, starting at 100;
        // for example, with 100 and 101 stored, the next code is 102. Below API 23, when every
        // permission is granted, or when the array is empty, the listener is called right away
        // with true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 23
            boolean hasPermission = true;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    // 没有权限，申请权限。
                    hasPermission = false;
                    break;
                }
            }

            if (!hasPermission) {
                int requestCode = 100;
                if (permissionMap == null) {
                    permissionMap = new HashMap<>();
                } else {
                    for (int code : permissionMap.keySet()) {
                        if (code > requestCode) {
                            requestCode = code;
                        }
                    }
                    requestCode += 1;
                }
                permissionMap.put(requestCode, listener);
                ActivityCompat.requestPermissions(this, permissions, requestCode);
                return;
            }
        }
        // 有权限，直接回调
        if (listener != null) listener.onToggled(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("PermissionUtil", "permissionResult: grantResults = " + Arrays.toString(grantResults));

        // Allowed only if every result is granted. An empty result array, such as an interrupted
        // request, counts as not allowed.
        boolean isAllowed = grantResults.length > 0;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                isAllowed = false;
            }
        }
        // Only the listener stored under this request code is told; codes not created by
        // checkPermission are ignored here.
        if (permissionMap != null && permissionMap.keySet().contains(requestCode)) {
            OnToggleListener toggleListener = permissionMap.get(requestCode);
            if (toggleListener != null) toggleListener.onToggled(isAllowed);
        }

        // PermissionManager is passed the fixed code 100, not the actual request code.
        PermissionManager.getInstance().onRequestPermissionsResult(this, 100, permissions, grantResults);
    }

    public void unSubscribe() {
        if (compositeDisposable != null) {
            // Disposed, then the container is reset with clear() before the next addDispose.
            compositeDisposable.dispose();
            compositeDisposable.clear();
        }
    }

    /**
     * Footer with a 20 ms finish duration for the refresh layout.
     */
    protected RefreshFooter getRefreshFooter() {
        return new ClassicsFooter(this).setFinishDuration(20);
    }

    /**
     * Header with a 100 ms finish duration that moves with the content and uses the app's wave
     * icon as its arrow.
     */
    protected RefreshHeader getRefreshHeader() {
        return new ClassicsHeader(this).setFinishDuration(100).setSpinnerStyle(SpinnerStyle.Translate).setArrowDrawable(ContextCompat.getDrawable(this, R.drawable.iv_run_wave_icon));
    }

}
