/*
 * Abstract activity that builds a page URL from a subclass's base address plus token and app
 * parameters, hosts it in a WebView, and registers itself as the page's "android" script object.
 * setLayout builds paramStr and then calls the subclass's setUrl, so url must be ready before
 * onCreate's initWebView loads it. Bridge methods run on the WebView's background thread, so many
 * of them post a numbered Message to handler or use runOnUiThread or webView.post, and results go
 * back to the page as javascript: calls. File-chooser callbacks wait in mUploadMessage or
 * mUploadMessage2 until onActivityResult or cancelShowSelectPic answers them.
 */
package com.priroren.stock.activity.basic;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.R;
import com.priroren.stock.activity.hottopic.HotTopicActivity;
import com.priroren.stock.activity.hottopic.detail.HotTopicDetailActivity;
import com.priroren.stock.activity.main.fragment.discovery.bulletin.bean.BulletinListBean;
import com.priroren.stock.activity.main.fragment.optional_group.bean.OptionalBean;
import com.priroren.stock.activity.open_account.video.RecordVideoTJZOpenActivity;
import com.priroren.stock.activity.pager.ForeignPortfolioActivity;
import com.priroren.stock.activity.pager.ForgetTradePwdActivity;
import com.priroren.stock.activity.pager.HKUSHotConceptActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.StockTalkActivity;
import com.priroren.stock.activity.pager.TradePwdSetResetActivity;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.activity.pager.optional.contract.OptionalPresenter;
import com.priroren.stock.activity.pager.optional.contract.OptionalView;
import com.priroren.stock.activity.pager.optional.contract.OptionalViewHelper;
import com.priroren.stock.activity.pager.optional.presenter.OptionalUpdatePresenter;
import com.priroren.stock.chatroom.model.LiveManager;
import com.priroren.stock.data.entity.BrokerData;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.CourseManager;
import com.priroren.stock.data.manager.EventTracker;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.OptionalStockManager;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.ForeignJsonParser;
import com.priroren.stock.discovery.activity.ThemeDetailActivity;
import com.priroren.stock.dynamic.activity.ColumnActivity;
import com.priroren.stock.fragment.trade.fragments.HKTradeActivity;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.api.AccountActions;
import com.priroren.stock.holder.IntHolder;
import com.priroren.stock.ipo.newstock.activity.NewStockCenterActivity;
import com.priroren.stock.ipo.newstock.activity.ToBuyIPOActivity;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.live.view.LiveActivity;
import com.priroren.stock.mvs.service.PrivacyAgreementService;
import com.priroren.stock.sdk.face.util.FaceVerifyUtil;
import com.priroren.stock.soter.base.TokenCallback;
import com.priroren.stock.soter.base.TokenJsonBuilder;
import com.priroren.stock.tool.ActivityStackManager;
import com.priroren.stock.tool.BitmapLoader;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.InputListener;
import com.priroren.stock.tool.LocalDataHelper;
import com.priroren.stock.tool.NetworkUtils;
import com.priroren.stock.tool.StockInfoManager;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.TradeDialogs2;
import com.priroren.stock.ui.component.CommonDialog;
import com.priroren.stock.ui.component.PdfDownloadDialog;
import com.priroren.stock.ui.component.dialog.saveimage.SaveImageBaseDialog;
import com.priroren.stock.ui.component.dialog.share.LargeImageShareDialog;
import com.priroren.stock.ui.keyboard.KeyboardHelper;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.BitmapUtil;
import com.priroren.stock.util.FileHelper;
import com.priroren.stock.util.MapUtil;
import com.priroren.stock.util.PermissionManager;
import com.priroren.stock.util.SessionManager;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.WsEventHelper;
import com.priroren.stock.util.groupadd.GroupAddHelper;
import com.priroren.stock.util.settings.TjzCache;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 基础webView
 */

public abstract class SystemBasicVasWebActivity extends SystemBasicShareActivity implements OptionalView {
    public static final int FUTURE_ADD = 0;
    //tjz视频验证返回码
    public static final int RECORD_VIDEO_TJZ_REQUEST_CODE = 2200;
    /**
     * Handler case 17 passes this value to RecordVideoTJZOpenActivity.start as the request code.
     * onActivityResult therefore matches it against requestCode and expects
     * RECORD_VIDEO_TJZ_REQUEST_CODE (2200) as the resultCode.
     */
    public static final int RECORD_VIDEO_TJZ_RESULT_CODE = 2100;

    //相册
    private static final int REQUEST_CODE_PICK_IMAGE = 0;
    //相机
    private static final int REQUEST_CODE_IMAGE_CAPTURE = 1;
    //office格式文档
    private static final int REQUEST_CODE_PICK_OFFICE = 0xa8;
    //跳转课程缓存
    private static final int REQUEST_CODE_TO_COURSE_DETAIL = 1100;
    //视频缓存
    private final static int REQUEST_CODE_VIDEO = 1200;

    //文件上传回调
    private ValueCallback<Uri[]> mUploadMessage2;
    /**
     * Single-Uri chooser callback on the pre-Lollipop paths. onActivityResult checks it alongside
     * the Uri[] form in mUploadMessage2, and nulls it after answering so a later chooser starts
     * fresh.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Full page address produced by updateUrl/getUrl and loaded in initWebView. isPageHost also
     * uses its host to decide which links stay inside this WebView.
     */
    protected String url = "";

    /**
     * Kept so updateViewData can check isShowing() before calling show() on the trade-password
     * failure dialog.
     */
    private Dialog findTradePwdDialog;
    /**
     * Query fragment of channel, version, device, package type, source and day/night style.
     * setLayout builds it before setUrl runs, so getUrl can append it.
     */
    private String paramStr;
    //图片
    private List<String> localImgPathList;

    //外部传入分享数据
    protected String shareTitle;
    /**
     * Set by initShare or startInviteFriend from the page; read when the title share button falls
     * back to openShare.
     */
    protected String shareContent;
    protected String shareUrl;
    /**
     * Only the five-argument initShare sets this; shareUrl passes it on, and it stays 0 until set.
     */
    protected int shareType;

    //邀请好友
    private String appUrl = "http://www.invite-host.example/app_invitation.aspx";

    /**
     * If a subclass assigns a WebView with no parent before initWebView runs, that instance is
     * reused and isGlobalWebView becomes true. Otherwise a new WebView is created.
     */
    protected WebView webView;
    protected boolean refresh = true;
    /**
     * Handed to CustomWebChromeClient at construction; handler case 5 hides it.
     */
    protected ProgressBar progressBar;
    private TextView cameraBtn;
    private TextView choosePhotoBtn;
    private TextView cancelChoose;
    private TextView msgBtn, wxBtn, weiboBtn, qqBtn, cancelBtn;
    private RelativeLayout webLayout, inviteLayout, shareLayout, selectPicLayout;
    private RelativeLayout closePageBtn;
    private ImageView shareImg;
    /**
     * Written by the page through setCloseSate. A value of 1 makes goBack finish the activity
     * instead of stepping back in WebView history.
     */
    private int closeState = -1;
    /**
     * Toggled by initClose and re-posted to handler case 6 on every history step in goBack, so the
     * close button keeps the page's last choice.
     */
    private boolean showCloseBoo = true;
    protected int refreshState = 0;
    /**
     * Shown when the device is offline at startup or a main-frame load fails. Tapping it clears
     * isReceiveError and reloads.
     */
    private View errorLayout;
    /**
     * Set when the page calls loadKaihuInTrade; after that, onPause calls
     * ScreenRouter.loadOpenAccountInfo(null).
     */
    private boolean isForeignKaihu = false;
    private boolean showSkipBoo = true;

    /**
     * Last pick or capture intent launched. onActivityResult hands it to
     * StringUtil.getImagePathFromResult together with the returned data to locate the image.
     */
    private Intent mSourceIntent;
    /**
     * Set by onReceivedError. While true, onPageCommitVisible and onPageFinished leave the WebView
     * hidden, until a tap on errorLayout resets it.
     */
    private boolean isReceiveError = false;
    private boolean isFirstLoad = true;//是否是缓存的WebView的首次加载

    private String brokerID;//当前涉及到的券商身份信息
    private BrokerData openBrokerData;//开户涉及到的券商信息

    /**
     * Created lazily by initFastNewsShare. While it is null, the share button's fast-news path
     * shows nothing.
     */
    private LargeImageShareDialog shareBulletinDialog;

    /**
     * 是否是用的全局的预先创建的WebView
     */
    private boolean isGlobalWebView = false;

    //邀请有礼分享
    private void inviteViaMsg() {
        // Shows a failure toast and closes the invite sheet without sending anything; the Weibo,
        // WeChat and QQ variants below do the same.
        KotlinBridgeKt.toastCenter("短信邀请失败,SDK已失效");
        inviteLayout.setVisibility(View.GONE);
    }

    private void inviteViaWeibo() {
        KotlinBridgeKt.toastCenter("微博邀请失败,SDK已失效");
        inviteLayout.setVisibility(View.GONE);
    }

    private void inviteViaWx() {
        KotlinBridgeKt.toastCenter("微信邀请失败,SDK已失效");
        inviteLayout.setVisibility(View.GONE);
    }

    private void inviteViaQQ() {
        KotlinBridgeKt.toastCenter("QQ邀请失败,SDK已失效");
        inviteLayout.setVisibility(View.GONE);
    }

    /**
     * Closes the picker sheet and answers any pending chooser callback with null, which ends the
     * page's pending file request. Both fields are nulled so the next onFileChooser call begins
     * from a clean state.
     */
    private void cancelShowSelectPic(){
        selectPicLayout.setVisibility(View.GONE);
        if (null != mUploadMessage) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
        if (null != mUploadMessage2) {
            mUploadMessage2.onReceiveValue(null);
            mUploadMessage2 = null;
        }
    }

    /**
     * One listener shared by the title share button, invite buttons, close button and the
     * photo-picker sheet; it dispatches on view id and catches any exception from a branch. The
     * sheet itself is registered too, and since its id matches no branch, taps on its background
     * are consumed without effect.
     */
    View.OnClickListener btnListener = new View.OnClickListener() {
        // Shows the fast-news image dialog only if initFastNewsShare created it and the activity
        // is neither finishing nor destroyed, since showing a dialog on a dead window throws.
        private void showShareDialog() {
            if (shareBulletinDialog != null) {
                if (!isFinishing() && !isDestroyed()) {
                    shareBulletinDialog.show();
                }
            }
        }

        // Receives the camera-permission result. When granted, it launches the capture intent that
        // writes to output.png and hides the sheet; when denied, it shows a toast asking for the
        // permission.
        private void openCamera(boolean isOpen) {
            if (isOpen) {
                mSourceIntent = takeBigPicture();
                startActivityForResult(mSourceIntent, REQUEST_CODE_IMAGE_CAPTURE);
                selectPicLayout.setVisibility(View.GONE);
            } else {
                ToastTool.showToast("请在设置中打开相关权限");
            }
        }

        @Override
        public void onClick(View v) {
            try {
                int id = v.getId();
                if (id == R.id.title_share_layout_id) {
                    // The fast-news path is used only when description, title and publish time are
                    // all non-empty. Otherwise the generic share runs with the initShare fields,
                    // share type -1 and the user id, or "" when logged out.
                    if (newsData != null && !TextUtils.isEmpty(newsData.getDescription()) && !TextUtils.isEmpty(newsData.getTitle()) && !TextUtils.isEmpty(newsData.getPublishTime()))     {
                        // showShareDialog is handed to the privacy-agreement service as the action
                        // to run once the agreement is accepted.
                        PrivacyAgreementService.Companion.getInstance().onAgreedPrivacyAgreement(this::showShareDialog);
                    } else {
                        String temp;
                        if (UserSession.isLoggedIn()) {
                            temp = UserSession.getUserId();
                        } else {
                            temp = "";
                        }
                        openShare(shareTitle, shareContent, shareUrl, -1, temp);
                    }
                } else if (id == R.id.invite_weixin_btn) {
                    inviteViaWx();
                } else if (id == R.id.invite_weibo_btn) {
                    inviteViaWeibo();
                } else if (id == R.id.invite_msg_btn) {
                    inviteViaMsg();
                } else if (id == R.id.invite_qq_btn) {
                    inviteViaQQ();
                } else if (id == R.id.invite_cancel_btn) {
                    inviteLayout.setVisibility(View.GONE);
                } else if (id == R.id.webview_close_page) {
                    finish();
                } else if (id == R.id.webview_camera) {
                    // Camera permission is requested here; openCamera decides between launching
                    // the camera and showing the denial toast.
                    checkPermission(new String[]{Manifest.permission.CAMERA}, isOpen -> openCamera(isOpen));
                } else if (id == R.id.webview_choose_photo) {
                    // Gallery picks need storage permission first. On grant, the pick intent is
                    // stored in mSourceIntent so onActivityResult can resolve the chosen path.
                    new PermissionManager().requestStoragePermission(SystemBasicVasWebActivity.this, new PermissionManager.PermissionCallback() {
                        @Override
                        public void onDenied() {
                            ToastTool.showToast("请在设置中打开相关权限");
                        }

                        @Override
                        public void onGranted() {
                            mSourceIntent = StringUtil.createImagePickIntent();
                            startActivityForResult(mSourceIntent, REQUEST_CODE_PICK_IMAGE);
                            selectPicLayout.setVisibility(View.GONE);
                        }
                    });
                } else if (id == R.id.webview_cancel_choose) {
                    cancelShowSelectPic();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Runs bridge requests on the main thread, keyed by msg.what. The same handler is also given
     * to CustomWebChromeClient and MapUtil.openPdfFromUrl. Any exception inside a case is caught
     * and printed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String str;
            try {
                switch (msg.what) {
                    // Codes 0, 1 and 9 usually come from showShareBtn, so the page's param value
                    // picks the title-bar state. Code 0 hides share and shows refresh.
                    case 0:
                        shareLayout.setVisibility(View.GONE);
                        titleRefreshBtn.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        progressBar.setVisibility(View.GONE);
                        break;
                    // Shows share unless a source parameter is set, matching the check in
                    // initViews; refresh is hidden.
                    case 1:
                        shareImg.setImageResource(R.drawable.title_share_img);
                        if (!AppEnvironment.hasSourceParam()) {
                            shareLayout.setVisibility(View.VISIBLE);
                        }
                        titleRefreshBtn.setVisibility(View.GONE);
                        break;
                    // A null or empty title is ignored, so the page cannot blank the title bar
                    // through setWebTitle.
                    case 2:
                        str = (String) msg.obj;
                        if (str != null && !"".equals(str)) {
                            titleNameView.setText("" + str);
                        }
                        break;
                    case 3:
                        str = (String) msg.obj;
                        if (str != null && !"".equals(str)) {
                            ToastTool.showToast(str);
                        }
                        break;
                    case 4:
                        String pdfStr = (String) msg.obj;
                        // The name is placed between single quotes as the argument of the page's
                        // changePdfTitle.
                        if (pdfStr != null && !"".equals(pdfStr)) {
                            webView.loadUrl("javascript:changePdfTitle('" + pdfStr + "')");
                        }
                        break;
                    // obj must be a Boolean, as setClosePage and initClose supply; a different
                    // type throws ClassCastException, which the outer catch absorbs.
                    case 6:
                        boolean closeBoo = (boolean) msg.obj;
                        if (closeBoo) {
                            closePageBtn.setVisibility(View.VISIBLE);
                        } else {
                            closePageBtn.setVisibility(View.GONE);
                        }
                        break;
                    // True shows the right title button relabelled as a skip action in skin_4
                    // colour; false hides it.
                    case 8:
                        boolean skipBoo = (boolean) msg.obj;
                        if (skipBoo) {
                            talkBtn.setVisibility(View.VISIBLE);
                            talkText.setTextColor(getResColor(R.color.skin_4));
                            talkText.setText("跳过");
                        } else {
                            talkBtn.setVisibility(View.GONE);
                        }
                        break;
                    case 9:
                        shareLayout.setVisibility(View.GONE);
                        break;
                    // Adds a subscription-record link to the title bar. If
                    // UserSession.tryOpenTradePage(this, 1) returns false, a tap loads the URL the
                    // page supplied in toStocksList.
                    case 10:
                        String showStockUrl = (String) msg.obj;
                        recordTxt.setText("认购记录");
                        recordTxtRlayout.setVisibility(View.VISIBLE);
                        recordTxtRlayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!UserSession.tryOpenTradePage(SystemBasicVasWebActivity.this, 1)) {
                                    webView.loadUrl(showStockUrl);
                                }
                            }
                        });
                        break;
                    // Undoes case 10: hides the link, clears its text and drops its click
                    // listener.
                    case 11:
                        recordTxtRlayout.setVisibility(View.GONE);
                        recordTxt.setText("");
                        recordTxtRlayout.setOnClickListener(null);
                        break;
                    case 12:
                        String toWebJson = (String) msg.obj;
                        // On KitKat and above, evaluateJavascript runs the call without a
                        // navigation. toWebJson is inserted as a literal object, for example
                        // {"didDownload":"1"} from gspeedPdf.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            webView.evaluateJavascript("javascript:pdfDownloadSuccess(" + toWebJson + ")", null);
                        } else {
                            webView.loadUrl("javascript:pdfDownloadSuccess(" + toWebJson + ")");
                        }
                        break;
                    case 13:
                        // Trade login dialog. Cancel tells the page through tradeMasterLoginClose;
                        // success sends the current trade token through tradeMasterLoginSuccess.
                        TradeDialogs2.startTradeLogin(SystemBasicVasWebActivity.this, new InputListener() {
                            @Override
                            public void onCancel() {
                                tradeMasterLoginClose();
                            }

                            @Override
                            public void onSuccess() {
                                tradeMasterLoginSuccess(StockUtils.getTradeToken2());
                            }
                        });
                        break;
                    case 14:
                        // Account-login dialog. Each input change hides the keyboard for both
                        // fields and briefly shows an updateDialog-style dialog that dismisses
                        // itself after 300 ms.
                        final InputListener listener = new InputListener() {
                            @Override
                            public void onInputChanged(EditText tradeAccount, EditText tradePwd) {
                                KeyboardHelper.hideKeyboard(SystemBasicVasWebActivity.this, tradePwd);
                                KeyboardHelper.hideKeyboard(SystemBasicVasWebActivity.this, tradeAccount);

                                final Dialog dialog = new Dialog(SystemBasicVasWebActivity.this, R.style.updateDialog);
                                dialog.show();
                                //延迟关闭
                                new Handler().postDelayed(() -> dialog.dismiss(), 300L);
                            }

                            @Override
                            public void onCancel() {
                                tradeMasterLoginClose();
                            }

                            @Override
                            public void onSuccess() {
                                tradeMasterAccountLoginSuccess();
                            }
                        };
                        TradeDialogs2.showAccountLoginDialog(SystemBasicVasWebActivity.this, listener);
                        break;
                    case 15:
                        // Maps the page's index to a main tab: 0 goes to tab 1, 1 goes to tab 0,
                        // and 2 goes to tab 3. Index 2 first opens trade login when TjzCache
                        // reports no login, and other values do nothing.
                        int index = (int) msg.obj;
                        if (0 == index) {
                            AccountActions.jumpToMainTab(SystemBasicVasWebActivity.this, 1);
                        } else if (1 == index) {
                            AccountActions.jumpToMainTab(SystemBasicVasWebActivity.this, 0);
                        } else if (2 == index) {
                            if (TjzCache.isTjzLogin()) {
                                AccountActions.jumpToMainTab(SystemBasicVasWebActivity.this, 3);
                            } else {
                                TradeDialogs2.startTradeLogin(SystemBasicVasWebActivity.this, new InputListener() {
                                    @Override
                                    public void onSuccess() {
                                        AccountActions.jumpToMainTab(SystemBasicVasWebActivity.this, 3);
                                    }
                                });
                            }
                        }
                        break;
                    case 16:
                        // Opens the set/reset trade-password screen and raises
                        // isToSetTradePwdPage, so onResume tells the page when the user comes
                        // back.
                        ActivityRequestContext mContext = new ActivityRequestContext(-1);
                        mContext.setIndex(1);
                        mContext.setBoo(true);
                        moveNextActivity(TradePwdSetResetActivity.class, mContext);
                        isToSetTradePwdPage = true;
                        break;
                    case 17:
                        // Reads the keys written by setOpenAccountVideoDateTJZ; a message without
                        // data starts nothing.
                        Bundle data = msg.getData();
                        if (data != null) {
                            RecordVideoTJZOpenActivity.start(SystemBasicVasWebActivity.this, data.getString("tipStr"), data.getInt("durationRecord"), data.getInt("caVersionTag"), RECORD_VIDEO_TJZ_RESULT_CODE);
                        }
                        break;
                    case 18:
                        // Biometric check; its token reaches tradeSuccessSoter and then
                        // updateViewData case 232, the same path as a typed password.
                        DialogTool.startBiometricPayment("提现解锁", tradeSuccessSoter);
                        break;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    /**
     * Pre-Lollipop host callback with no overrides; initWebView passes it to CustomWebChromeClient
     * below Lollipop.
     */
    CustomWebChromeClient.HostCallback openFile = new CustomWebChromeClient.HostCallback() {

    };

    /**
     * Lollipop and later file chooser. It stores the callback first, then branches on the chooser
     * intent's MIME type.
     */
    CustomWebChromeClient.FileChooserHandler showFIle = new CustomWebChromeClient.FileChooserHandler() {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            mUploadMessage2 = filePathCallback;
            boolean isVideo = false;
            boolean isImage = false;
            if (fileChooserParams != null && fileChooserParams.createIntent() != null) {
                String type = fileChooserParams.createIntent().getType(); //格式image/*,video/*
                if (!TextUtils.isEmpty(type)) {
                    isVideo = type.contains("video");
                    isImage = type.contains("image");
                }
            }
            fileChooserParams.getAcceptTypes();
            if (isVideo) {
                //视频
                recordVideo(SystemBasicVasWebActivity.this);
            } else if (isImage) {
                //如果已经打开 不重复弹窗
                if (selectPicLayout.isShown()) {
                    // The picker sheet is already open, so no second sheet is shown and false is
                    // returned to WebView.
                    return false;
                }
                //图片
                selectPicLayout.setVisibility(View.VISIBLE);
                // Creates the upload image directory before the sheet's camera or gallery buttons
                // are used.
                fixDirPath();
            } else {
                //office格式文档上传
                selectOfficeFile(fileChooserParams.createIntent().getType());
            }
            return true;
        }
    };

    //指纹验证交易密码结果
    TokenCallback tradeSuccessSoter = result -> updateViewData(232, TokenJsonBuilder.encodeToken(result));

    /**
     * Launches the system recorder with a 10-second limit; the clip returns in onActivityResult
     * under REQUEST_CODE_VIDEO.
     */
    public void recordVideo(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);//"android.media.action.VIDEO_CAPTURE"
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        activity.startActivityForResult(intent, REQUEST_CODE_VIDEO);
    }

    /**
     * This activity is the presenter's OptionalView, so results return through updateUserOptional
     * and showErrorView.
     */
    private OptionalPresenter iLocalSearchPresenter = new OptionalUpdatePresenter(this);
    /**
     * Filled by initFastNewsShare; its presence with non-empty fields switches the share button to
     * the image dialog.
     */
    private BulletinListBean.DataBean.NewsListBean newsData = null;
    private int isFuture = 1;

    @Override
    protected void setLayout() {
        // Style is 0 in day mode and 1 otherwise. The string is built before setUrl so a subclass
        // calling updateUrl there gets the parameters appended.
        paramStr = "s=" + AppEnvironment.channelCode
                + "&version=" + AppEnvironment.versionName
                + "&deviceid=" + AppEnvironment.imei
                + "&packtype=" + AppEnvironment.marketCode
                + AppEnvironment.getSourceParam()
                + "&style=" + (MyApplicationLike.isDayMode() ? 0 : 1);
        setUrl();
        setContentView(R.layout.system_web_layout);
    }

    /**
     * Subclasses set url here, directly or through updateUrl. It runs from setLayout before
     * setContentView, so views cannot be looked up yet.
     */
    protected abstract void setUrl();

    protected void updateUrl(String baseUrl, int isLogin) {
        // isLogin 1 adds a usertoken parameter; any other value appends only paramStr.
        this.url = getUrl(baseUrl, isLogin);
    }

    private String getUrl(String baseUrl, int isLogin) {
        // A null base produces an empty url rather than throwing.
        if (baseUrl == null) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer(baseUrl);
        // Parameters are inserted before the first '#' so the fragment stays last; with no '#',
        // they go at the end.
        int mIndex = baseUrl.length();
        int isIndex = stringBuffer.indexOf("#");
        if (-1 != isIndex) {
            mIndex = isIndex;
        }

        if (isLogin == 1) {
            // When logged out, the token stays empty, giving usertoken= with no value.
            String token = "";
            if (UserSession.isLoggedIn()) {
                token = UserSession.getUserTokenOrDeviceToken();
            }
            if (baseUrl.contains("?usertoken=") || baseUrl.contains("?userToken=")) {
                stringBuffer.insert(mIndex, token + "&" + paramStr);
            } else if (baseUrl.contains("?")) {
                stringBuffer.insert(mIndex, "&usertoken=" + token + "&" + paramStr);
            } else {
                stringBuffer.insert(mIndex, "?usertoken=" + token + "&" + paramStr);
            }
        } else {
            // Without login, only the separator changes: & when a query already exists, ?
            // otherwise.
            if (baseUrl.contains("?")) {
                stringBuffer.insert(mIndex, "&" + paramStr);
            } else {
                stringBuffer.insert(mIndex, "?" + paramStr);
            }
        }
        return stringBuffer.toString();
    }

    //日志中隐藏usertoken
    private static String maskToken(String url) {
        // Null passes through so callers can log any url.
        if (url == null) {
            return null;
        }
        // Case-insensitive. It keeps the key and replaces its value up to the next & or #, so
        // "a=1&userToken=abc#x" is logged as "a=1&userToken=***#x".
        return url.replaceAll("(?i)(usertoken=)[^&#]*", "$1***");
    }

    //链接是否在本页面打开的网址所在站点上
    private boolean isPageHost(String link) {
        // Hosts are compared ignoring case. A link or url without a host, such as tel:123, gives
        // false and goes down the external-intent path.
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(link).getHost());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initWebView comes first because it finds selectPicLayout and progressBar, which
        // CustomWebChromeClient receives at construction. initViews then finds the remaining
        // views.
        initWebView();
        initViews();

        // Applies the isFullScreen=1 rule to the first url; shouldOverrideUrlLoading reapplies it
        // on later navigations.
        isNeedGoneTItleLayout(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A reused global WebView is detached instead of destroyed. The bridge and clients are
        // removed and its base context is switched to the application context, so it no longer
        // points at this activity. A WebView created here is destroyed.
        if (webView != null) {
            if (isGlobalWebView) {
                //如果使用搜索预先创建的全局WebView，需要将WebView从父容器移除
                webLayout.removeView(webView);
                webView.removeJavascriptInterface("android");
                webView.setWebViewClient(new WebViewClient());
                webView.setWebChromeClient(null);
                ((MutableContextWrapper) webView.getContext()).setBaseContext(getApplicationContext());
            } else {
                webView.removeAllViews();
                webView.destroy();
            }
        }
    }

    private void initViews(){
        // selectPicLayout and progressBar are looked up again here, returning the same views found
        // in initWebView.
        inviteLayout = (RelativeLayout) findViewById(R.id.webview_invite_layout);
        selectPicLayout = (RelativeLayout) findViewById(R.id.webview_select_pic_layout);

        cameraBtn = (TextView)findViewById(R.id.webview_camera);
        choosePhotoBtn = (TextView)findViewById(R.id.webview_choose_photo);
        cancelChoose = (TextView)findViewById(R.id.webview_cancel_choose);

        progressBar = (ProgressBar) findViewById(R.id.prograssbar);
        shareLayout = (RelativeLayout) findViewById(R.id.title_share_layout_id);
        shareImg = (ImageView) findViewById(R.id.title_share_img);
        shareLayout.setOnClickListener(btnListener);
        // Hidden when a source parameter is set; handler case 1 applies the same rule when the
        // page asks to show sharing.
        if (AppEnvironment.hasSourceParam()) {
            shareLayout.setVisibility(View.GONE);
        }
        closePageBtn = (RelativeLayout) findViewById(R.id.webview_close_page);
        closePageBtn.setOnClickListener(btnListener);
        wxBtn = (TextView) findViewById(R.id.invite_weixin_btn);
        msgBtn = (TextView) findViewById(R.id.invite_msg_btn);
        cancelBtn = (TextView) findViewById(R.id.invite_cancel_btn);
        qqBtn = (TextView) findViewById(R.id.invite_qq_btn);
        weiboBtn = (TextView) findViewById(R.id.invite_weibo_btn);

        wxBtn.setOnClickListener(btnListener);
        msgBtn.setOnClickListener(btnListener);
        cancelBtn.setOnClickListener(btnListener);
        qqBtn.setOnClickListener(btnListener);
        weiboBtn.setOnClickListener(btnListener);
        cameraBtn.setOnClickListener(btnListener);
        choosePhotoBtn.setOnClickListener(btnListener);
        cancelChoose.setOnClickListener(btnListener);
        selectPicLayout.setOnClickListener(btnListener);
    }

    private void initWebView(){
        selectPicLayout = (RelativeLayout) findViewById(R.id.webview_select_pic_layout);
        progressBar = (ProgressBar) findViewById(R.id.prograssbar);
        errorLayout = findViewById(R.id.error_layout_id);
        // Offline at start shows the error view at once; the WebView stays hidden until a load
        // commits without error.
        if (!NetworkUtils.isConnected()) {
            errorLayout.setVisibility(View.VISIBLE);
        }
        errorLayout.setOnClickListener(v -> {
            // Clearing the flag first lets the page-finished callbacks reveal the WebView after
            // the reload.
            isReceiveError = false;
            webView.reload();
        });

        // A WebView that already has a parent cannot be added here, so a new one is created in
        // that case as well.
        if (webView == null || webView.getParent() != null) {
            isGlobalWebView = false;
            //使用新的独立的WebView
            AppLogger.infoWithTag("webView_reuse", "webView was not be reused!");
            // MutableContextWrapper lets the base context be swapped later, which onDestroy does
            // for reused views.
            webView = new WebView(new MutableContextWrapper(this));
            webView.setBackgroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.skin_1 : R.color.night_skin_1));
        } else {
            isGlobalWebView = true;
        }
        // Kept hidden until onPageCommitVisible or onPageFinished reports a load without error, so
        // a blank or failed page is not shown.
        webView.setVisibility(View.GONE);
        webLayout = (RelativeLayout) findViewById(R.id.webView_layout);
        // Index 0 places the WebView beneath the other children of webLayout, so overlays such as
        // the picker sheet draw above it.
        webLayout.addView(webView, 0, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((MutableContextWrapper) webView.getContext()).setBaseContext(this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // Runs once for a reused WebView: the first history update clears earlier entries,
                // so back does not return to pages loaded before this activity.
                if (isGlobalWebView && isFirstLoad) {
                    //进到这个界面后，再加载网页时，清除之前的历史
                    isFirstLoad = false;
                    view.clearHistory();
                }
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                // Commit and finish both check the same three conditions, so whichever comes first
                // reveals the page and hides the error view.
                if (webView.getVisibility() != View.VISIBLE && !isReceiveError && NetworkUtils.isConnected()) {
                    webView.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (webView.getVisibility() != View.VISIBLE && !isReceiveError && NetworkUtils.isConnected()) {
                    webView.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // From Android 6.0 the request-based overload below handles errors, so this one
                // returns early there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //6.0以上的回调改用onReceivedError(WebView view, WebResourceRequest request,WebResourceError error)
                    return;
                }
                isReceiveError = true;
                if (errorLayout.getVisibility() != View.VISIBLE) {
                    errorLayout.setVisibility(View.VISIBLE);
                    // Content is cleared and the WebView hidden once, when the error view is first
                    // shown.
                    webView.removeAllViews();
                    webView.clearView();
                    if (webView.getVisibility() == View.VISIBLE) {
                        webView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures show the error view; failed images or scripts inside a
                // page are ignored.
                if (null == request || !request.isForMainFrame()) {
                    return;
                }
                isReceiveError = true;
                if (errorLayout.getVisibility() != View.VISIBLE) {
                    errorLayout.setVisibility(View.VISIBLE);
                    webView.removeAllViews();
                    webView.clearView();
                    if (webView.getVisibility() == View.VISIBLE) {
                        webView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The url is logged with its token masked.
                AppLogger.errorWithTag("shouldOverrideUrlLoading", maskToken(url));
                isNeedGoneTItleLayout(url);
                // Returning false lets the WebView load http(s) links on the same host as url. Any
                // other link is handled below and never loaded in this WebView, which exposes the
                // android bridge.
                if ((url.startsWith("http:") || url.startsWith("https:")) && isPageHost(url)) {
                    return false;
                }
                // 其他站点的链接交给浏览器打开，不留在带有android接口的本页面中
                // Otherwise do something to launch the customer app
                // 否则进行启动应用的一些程序
                try {
                    // Non-payment links go to ACTION_VIEW. A missing handler throws, and the
                    // exception is discarded, so a link that cannot be opened is simply dropped.
                    if (!url.startsWith("weixin://wap/pay?")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                }

                if (url.indexOf("tel:") >= 0) {
                    return true;
                } else if (url.indexOf("mailto:") >= 0) {
                    return true;
                } else if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);

                    SystemBasicVasWebActivity.this.finish();
                }
                return true;
            }
        });
        WebChromeClient webChromeClient = null;
        // On Lollipop and later, showFIle handles file chooser requests; earlier versions get the
        // empty openFile callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webChromeClient = new CustomWebChromeClient(showFIle, progressBar, handler);
        } else {
            webChromeClient = new CustomWebChromeClient(openFile, progressBar, handler);
        }
        ((CustomWebChromeClient) webChromeClient).setCustomViewListener(new CustomWebChromeClient.CustomViewListener() {
            // Fullscreen video: the custom view replaces the WebView in landscape, and hiding it
            // restores the WebView in portrait.
            @Override
            public void onCustomViewHidden(View customView) {
                webView.setVisibility(View.VISIBLE);
                if (customView != null) {
                    webLayout.removeView(customView);
                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            @Override
            public void onCustomViewShown(View customView) {
                webLayout.addView(customView, new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
                webView.setVisibility(View.GONE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
        webView.setWebChromeClient(webChromeClient);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        
        WebSettings webSettings = webView.getSettings();
        // Text zoom is fixed at 100 so the system font scale does not resize page text.
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptEnabled(true);
        // Removing before adding keeps a reused WebView from holding an earlier activity under the
        // same name. The object is added before loadUrl so the first page can see it.
        webView.removeJavascriptInterface("android");
        webView.addJavascriptInterface(this, "android");
        webSettings.setBlockNetworkImage(false);
        webSettings.setSupportZoom(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);  //配置缓存
        // Password and form data are not stored by the WebView.
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级
        AppLogger.infoWithTag("webUrl", maskToken(url));
        webView.loadUrl(url);
    }

    private void isNeedGoneTItleLayout(String url) {
        // Only a plain substring test: any url containing isFullScreen=1 hides the title bar, and
        // any other url shows it.
        if (mainTitleLayout != null) {
            if (url.contains("isFullScreen=1")) {
                mainTitleLayout.setVisibility(View.GONE);
            } else {
                mainTitleLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(3846);
    }

    private void showSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(1792);
    }

    public void setClosePage(boolean isShow) {
        // Posts to handler case 6 so the view change happens on the main thread even when called
        // from a bridge method.
        Message msg = new Message();
        msg.obj = isShow;
        msg.what = 6;
        handler.sendMessage(msg);
    }
    /**
     * Raised by handler case 16 and consumed once in onResume.
     */
    boolean isToSetTradePwdPage;

    @Override
    protected void onResume() {
        super.onResume();
        // Reset before notifying so later resumes do not repeat the page callback.
        if (isToSetTradePwdPage) {
            isToSetTradePwdPage = false;
            setYingluTradePasswordSuccess();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // After the page has called loadKaihuInTrade, leaving the page triggers
        // ScreenRouter.loadOpenAccountInfo(null).
        if (isForeignKaihu) {
            ScreenRouter.loadOpenAccountInfo(null);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the shared MapUtil.isOpeningPdf flag whenever this page stops.
        MapUtil.isOpeningPdf = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branch order matters. Verification and course results are handled first, and then a
        // result other than RESULT_OK cancels any pending chooser, so the image, document and
        // video branches below only see RESULT_OK.
        try {
            //tjz视频验证
            if (requestCode == RECORD_VIDEO_TJZ_RESULT_CODE && resultCode == RECORD_VIDEO_TJZ_REQUEST_CODE) {

                if (null == data) return;
                // The recorder reports success in the isSuccess2200 extra; a missing extra counts
                // as failure.
                boolean isSuccess = data.getBooleanExtra("isSuccess2200", false);
                if (isSuccess) {
                    trademasterFaceVerifySuccess();
                }

            } else if (requestCode == REQUEST_CODE_TO_COURSE_DETAIL) {
                if (data == null) {
                    return;
                }
                String courseId = data.getStringExtra("courseID");
                String payType = data.getStringExtra("payType");
                //课程状态回调
                webView.loadUrl("javascript:courseStateCallback(" + courseId + "," + payType + ")");
                return;
            } else if (resultCode != RESULT_OK) {
                cancelShowSelectPic();
            } else if (requestCode == REQUEST_CODE_PICK_IMAGE
                    || requestCode == REQUEST_CODE_IMAGE_CAPTURE) {
                try {
                    // Nothing is done unless a chooser callback is waiting.
                    if (mUploadMessage != null || mUploadMessage2 != null) {
                        String imgPath = StringUtil.getImagePathFromResult(this, mSourceIntent, data);
                        // When the path cannot be resolved from the result, the camera file
                        // output.png in the external cache is tried.
                        if (imgPath == null) {
                            File file = new File(getExternalCacheDir(), "output.png");
                            imgPath = FileHelper.resolveImagePath(file.getPath(), this);
                        }
                        if (!TextUtils.isEmpty(imgPath) && new File(imgPath).exists()) {
                            if (localImgPathList == null) {
                                localImgPathList = new ArrayList<>();
                            }
                            // Camera originals are recorded for deletion; gallery originals are
                            // not, since they belong to the user.
                            if (requestCode != REQUEST_CODE_PICK_IMAGE) {
                                localImgPathList.add(imgPath);
                            }
                            // Compresses toward 512 KB or less. The compressed copy is what the
                            // page receives and is also recorded for deletion.
                            final String Path = BitmapLoader.compressImage(this, imgPath, 512L);//压缩目标数值 小于等于512Kb
                            Uri outputUri = Uri.fromFile(new File(Path));
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                if (mUploadMessage2 != null) {
                                    mUploadMessage2.onReceiveValue(new Uri[]{outputUri});
                                    mUploadMessage2 = null;
                                }
                            } else {
                                if (mUploadMessage != null) {
                                    mUploadMessage.onReceiveValue(outputUri);
                                    mUploadMessage = null;
                                }
                            }
                            // uploadImageFinished later deletes the paths in this list.
                            localImgPathList.add(Path);
                        } else {
                            cancelShowSelectPic();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == REQUEST_CODE_PICK_OFFICE) {
                //文档选择器
                if (mUploadMessage != null || mUploadMessage2 != null) {
                    if (resultCode == RESULT_OK) {
                        Uri outputUri = null;
                        if (data != null && data.getData() != null) {
                            //选取文件
                            outputUri = data.getData();
                        }
                        if (outputUri != null) {
                            // The document picker answers through mUploadMessage2, the Uri[]
                            // callback set by onFileChooser.
                            mUploadMessage2.onReceiveValue(new Uri[]{outputUri});
                        } else {
                            mUploadMessage2.onReceiveValue(null);
                        }
                    } else {
                        mUploadMessage2.onReceiveValue(null);
                    }
                    mUploadMessage2 = null;
                }
            } else if (requestCode == REQUEST_CODE_VIDEO) {
                //视频
                if (mUploadMessage2 == null && mUploadMessage == null) {
                    return;
                }
                // A missing result intent sends a null Uri to the page.
                Uri outputUri = data == null ? null : data.getData();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (mUploadMessage2 != null) {
                        mUploadMessage2.onReceiveValue(new Uri[]{outputUri});
                        mUploadMessage2 = null;
                    }
                } else {
                    if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(outputUri);
                        mUploadMessage = null;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showErrorView(int errCode) {
        // Chooser and optional-stock errors both go through OptionalViewHelper.reportError.
        OptionalViewHelper.reportError(this, errCode);
    }

    private void selectOfficeFile(String type) {
        // Storage permission comes first. Denial answers the pending callback with null so the
        // page is not left waiting.
        new PermissionManager().requestStoragePermission(this, new PermissionManager.PermissionCallback() {
            @Override
            public void onDenied() {
                if (null != mUploadMessage2) {
                    mUploadMessage2.onReceiveValue(null);
                    mUploadMessage2 = null;
                }
                ToastTool.showToast("请在设置中打开相关权限");
            }

            @Override
            public void onGranted() {
                //选取文件
                Intent officeIntent = KotlinBridgeKt.pickAllTypeFile();
                // Stored in mSourceIntent like the image pick intents; the result arrives as
                // REQUEST_CODE_PICK_OFFICE.
                mSourceIntent = officeIntent;
                startActivityForResult(mSourceIntent, REQUEST_CODE_PICK_OFFICE);
            }
        });
    }


    private void fixDirPath() {
        // Called each time the image sheet opens; mkdirs creates missing parent directories too.
        final String path = StringUtil.getUploadImageDir();
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public Intent takeBigPicture() {
        //指定目录
        File file = new File(getExternalCacheDir(), "output.png");
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri imageUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, "com.priroren.stock.fileprovider", file) : Uri.fromFile(file);

        Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        return mIntent;
    }

    /**
     * scanJson must begin with '{'. The image field goes right after it, so {"a":1} with image X
     * becomes {"image":"X", "a":1}.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void setImageToH5(String scanJson, String image) {
        StringBuffer stringBuffer = new StringBuffer(scanJson);
        stringBuffer.insert(1, "\"image\":\"" + image + "\", ");
        String json = stringBuffer.toString();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.evaluateJavascript("javascript:getScanData(" + json + ")", null);
                }
            });
        } else {
            webView.loadUrl("javascript:getScanData(" + json + ")");
        }
    }

    /**
     * Called by SaveBitmapPermissionCallback after permission is granted; a null bitmap shows no
     * toast.
     */
    final void saveWebShareBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            if (BitmapUtil.saveToGallery(this, bitmap)) {
                ToastTool.showToast("保存成功");
            } else {
                ToastTool.showToast("保存失败");
            }
        }
    }

    /**
     * Returns "" when TjzCache has no account.
     */
    @JavascriptInterface
    public String getTradeMasterTradeToken() {
        return TjzCache.getAccount() == null ? "" : TjzCache.getAccount().getTradeToken();
    }
    /****************js交互****************************/
    @JavascriptInterface
    public void TDClickEvent(String eventId) {
        // Page event ids get an H5_ prefix, so an id of "buy" is tracked as "H5_buy".
        EventTracker.onEvent(this, "H5_" + eventId);
    }

    @JavascriptInterface
    public void TDClickEventLabel(String eventId, String label) {
        EventTracker.onEventWithLabel(this, "H5_" + eventId, label);
    }

    @JavascriptInterface
    public void startInviteFriend(String title, String content, String url) {
        // The fields are written on the bridge thread, and only the view change is moved to the UI
        // thread.
        appUrl = url;
        shareTitle = title;
        shareContent = content;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                inviteLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @JavascriptInterface
    public void goInviteFriend(String title, String url) {
        // When tryOpenTradePage returns true, nothing else happens; otherwise a non-empty url
        // opens in a new WebActivity with the given title.
        if (UserSession.tryOpenTradePage(this, 1)) {
            return;
        }
        if (!StringUtil.isEmpty(url)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ActivityRequestContext mContext = new ActivityRequestContext();
                    mContext.setRequestID(-1);
                    mContext.setUrl(url);
                    mContext.setTitle(title);
                    mContext.setType(1);
                    moveNextActivity(WebActivity.class, mContext);
                }
            });
        }
    }

    @JavascriptInterface
    public int getAppStyle() {
        return MyApplicationLike.SKIN_MODE;
    }

    @JavascriptInterface
    public String getGMToken() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("niuguToken", UserSession.getUserTokenOrDeviceToken());
            jsonObject.put("tradeToken", ForeignTradeManager.tradeToken);
            // flowno is the current ForeignTradeManager.tradeMode, which is post-incremented.
            // Successive calls return 5, 6, 7 if it starts at 5, and the shared counter advances
            // each time.
            jsonObject.put("flowno", ForeignTradeManager.tradeMode++);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @JavascriptInterface
    public String getUserToken() {
        // Logged-out users get an empty string, not the device token.
        if (UserSession.isLoggedIn()) {//没有返回空字符串
            return UserSession.getUserTokenOrDeviceToken();
        }
        return "";
    }

    @JavascriptInterface
    public void getShareResult() {
        SessionManager.getInstance().setLoggedIn(true);
    }

    @JavascriptInterface
    public void toActivityID(String activityId) {
        SessionManager.getInstance().setActivityId(activityId);
    }

    @JavascriptInterface
    public String switchPdfName(String url) {
        try {
            // Returns {"didDownload":"1"} when the pdf is already cached complete; otherwise, or
            // on error, it returns "".
            if (MapUtil.isCachedFileComplete(url, "pdf")) {
                String json = "{\"didDownload\":\"1\"}";
                return json;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @JavascriptInterface
    public String getTradeMasterFundAccountId() {
        // Null values become "", so the page always gets four string keys.
        Map<String, String> map = new HashMap<String, String>();
        map.put("tradeToken", StringUtil.nullToEmpty(StockUtils.getTradeToken2()));
        map.put("fundAccountId", StringUtil.nullToEmpty(StockUtils.getFundAccountId2()));
        map.put("fundAccountType", StringUtil.nullToEmpty(StockUtils.getAccountType2()));
        map.put("taojinFullFundAccountId", StringUtil.nullToEmpty(StockUtils.getFullFundAccountId2()));
        return JSON.toJSONString(map);
    }

    @JavascriptInterface
    public void telPhone(String tel) {
        LocalDataHelper.dialPhone(this, tel);
    }

    @JavascriptInterface
    public void hideNavigationBar() {
        // The decor view must be changed on the main thread.
        runOnUiThread(() -> getWindow().getDecorView().setSystemUiVisibility(2050));
    }

    @JavascriptInterface
    public void toLogout() {
        // Posts the logout event and requests code 62, closes any showing CommonDialog, and then
        // finishes.
        WsEventHelper.postEmpty();
        ScreenRouter.requestContent(62, -1, "");
        if (CommonDialog.showing) {
            CommonDialog.dismissShowing();
        }
        finish();
    }

    @JavascriptInterface
    public void toStockPage(String stockName, String stockCode, String marketCodeId, String innerCodeId) {
        ScreenRouter.openStockWithRouting(marketCodeId, stockCode, innerCodeId, stockName, "0", "", 0);
    }

    @JavascriptInterface
    public void toDayHarmonyPage() {
        ForeignTradeManager.startDayTrade(this);
    }

    @JavascriptInterface
    public void toTrademasterFaceVerify(String tip, int durationTime) {
        setOpenAccountVideoDateTJZ(tip, durationTime, 1);
    }

    @JavascriptInterface
    public void toTrademasterFaceVerify(String tip, int durationTime, int caTag) {
        setOpenAccountVideoDateTJZ(tip, durationTime, caTag);
    }

    @JavascriptInterface
    public void toDiscoStockPage(String type) {
        // The page returns to a main-screen section by posting an IntHolder code and finishing;
        // toMyStock, toTradeTab and toAuditPage follow the same pattern.
        EventBus.getDefault().post(new IntHolder(2));
        finish();
    }

    @JavascriptInterface
    public void toMyStock() {
        EventBus.getDefault().post(new IntHolder(0));
        finish();
    }

    @JavascriptInterface
    public void toTradeTab() {
        EventBus.getDefault().post(new IntHolder(11));
        finish();
    }

    @JavascriptInterface
    public void toAuditPage() {
        EventBus.getDefault().post(new IntHolder(11));
        finish();
    }

    @JavascriptInterface
    public void toPlayHKUSStock() {
        AppLogger.errorWithTag("toPlay", "123");
        ForeignTradeManager.startPlayHKUS(this);
    }

    @JavascriptInterface
    public void refresh() {
        refreshData();
    }

    @JavascriptInterface
    public void toBuyNewStock(String exchangeType, String code, String name) {
        ToBuyIPOActivity.start(this, exchangeType, code, name);
    }

    @JavascriptInterface
    public void toNewStock(int tabIndex) {
        NewStockCenterActivity.launchWithDefaultTab(this, tabIndex);
    }

    @JavascriptInterface
    public void toMyVirtualForeignAccount(String type) {
        if (UserSession.tryOpenTradePage(this, 1)) {
            return;
        }
        AppLogger.errorWithTag("toPlay", "4");
        ForeignTradeManager.tradeAccount = type;
        ForeignTradeManager.tradeStatus = 1;
        moveNextActivity(HKTradeActivity.class, null);
    }

    @JavascriptInterface
    public void toFutureQuote(String stockCode, String stockName) {
        //期货
        ScreenRouter.openFuturesByName(stockCode, stockName);
    }

    @JavascriptInterface
    public void toQuote(String stockCode, String stockName, String market, String exchnageType) {
        ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(exchnageType), stockCode, stockName, market, exchnageType);
    }

    @JavascriptInterface
    public void toQuote(String stockCode, String exchnageType) {
        try {
            // Entries in StockInfoManager.stockList are matched after dropping their first two
            // characters and splitting on commas. For example, "ab001,SYM,n,HK,K" becomes fields
            // 001, SYM, n, HK, K, so toQuote("SYM", "HK") opens inner code 001 with exchange type
            // K.
            String exchnage = "";
            String innerCode = "";
            for (int i = 0, length = StockInfoManager.stockList.size(); i < length; i++) {
                String packStr = StockInfoManager.stockList.get(i);
                String stockDetail = packStr.substring(2);
                String[] stockArr = stockDetail.split(",");
                String code = stockArr[0];
                String stockName = stockArr[1];
                String market = stockArr[3];
                String exchangeType = stockArr[4];
                // The stockCode argument is compared with the second field and exchnageType with
                // the fourth.
                if (exchnageType.equals(market) && stockCode.equals(stockName)) {
                    innerCode = code;
                    exchnage = exchangeType;
                    break;

                }
            }
            // No match opens nothing. Entries with fewer than five fields throw, and the catch
            // below absorbs the exception.
            if (innerCode == null || "".equals(innerCode)) {
                return;
            }
            ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(exchnage), innerCode, stockCode, exchnageType, exchnage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void toQuoteNew(String marketCodeId, String innerCodeId, String market, String exchangeType, String stockCode) {
        ScreenRouter.openStockQuiet(StockMarketUtil.getMarketCodeId(exchangeType), marketCodeId, innerCodeId, market, exchangeType, stockCode);
    }

    @JavascriptInterface
    public void toMarketPlatePage(int isHK, int plateId) {
        //概念板块详情
        ActivityRequestContext mContext = new ActivityRequestContext();
        // The plate id is passed as a string, with isHK selecting the market.
        mContext.setPlateid("" + plateId);
        mContext.setHKOrUS(isHK);
        moveNextActivity(HKUSHotConceptActivity.class, mContext);
    }

    @JavascriptInterface
    public void toOpenScreenLive(String roomId, String roomTitle, String larkCover, String larkJson) {
        LiveManager.moveToVideo(this, roomId, roomTitle, larkCover, larkJson);
    }

    @JavascriptInterface
    public void toOpenNativeLive(String roomId, String roomDesc) {
        LiveManager.moveToTextLive(this, roomId);
    }

    @JavascriptInterface
    public void toVirtualForeignAccount(String id) {
        AppLogger.errorWithTag("toPlay", "5");
        ActivityRequestContext mContext = new ActivityRequestContext(-1);
        mContext.setId(id);
        moveNextActivity(ForeignPortfolioActivity.class, mContext);
    }

    @JavascriptInterface
    public void toHotTopic() {
        startActivity(new Intent(this, HotTopicActivity.class));
    }

    @JavascriptInterface
    public void toHotTopicNews(int themeType, int level, int topicId) {
        ThemeDetailActivity.start(this, level, themeType, topicId);
    }

    @JavascriptInterface
    public void toNewsTopicList(int pageType) {
        //新闻专题列表
        ColumnActivity.start(this, pageType);
    }

    @JavascriptInterface
    public void toCoursePayment(String courseId, String payType) {
        // Loads course details with a callback that overrides nothing.
        CourseManager.loadCourseDetail(this, courseId, payType, new CourseManager.CourseCallback() {
        });
    }
    @JavascriptInterface
    public void toHotTopicDetails(String topicIndex) {
        // A non-numeric topicIndex makes parseInt throw NumberFormatException.
        int topicID = Integer.parseInt(topicIndex);
        Intent intent = new Intent(SystemBasicVasWebActivity.this, HotTopicDetailActivity.class);
        intent.putExtra("id", topicID);
        startActivity(intent);
    }

    @JavascriptInterface
    public void toLiveRoom(long liveRoomID, int openFrom, int hkUsType) {
        LiveActivity.startLiveRoom(this, liveRoomID, openFrom, hkUsType);
    }

    @JavascriptInterface
    public void toPrivateChat(long liveRoomID, int openFrom, int hkUsType) {
        LiveActivity.startLiveRoomToC2C(this, liveRoomID, openFrom, hkUsType, true);
    }

    @JavascriptInterface
    public void toFinancialView(int type, String id, String title) {
        ForeignTradeManager.startFinancing(this, type, id, title);
    }

    @JavascriptInterface
    public void toOnlineConsulting() {
    }

    @JavascriptInterface
    public void closePage() {
        AppLogger.errorWithTag("toPlay", "2");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @JavascriptInterface
    public void openByDefaultBrowser(String urlStr, boolean isPdf) {
        //跳转到第三方浏览器下载
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(urlStr);
        intent.setData(content_url);
        startActivity(intent);
    }

    @JavascriptInterface
    public void startOpenAccount(final String username) {

    }

    @JavascriptInterface
    public String loadKaihuInTrade() {
        // Raises isForeignKaihu so onPause loads account-opening info; the page always gets "0".
        isForeignKaihu = true;
        return "0";
    }

    @JavascriptInterface
    public void login() {
        UserSession.tryOpenTradePage(this, 1);
    }

    @JavascriptInterface
    public void toGMDetail(String extras) {
        AppLogger.errorWithTag("toPlay", "to" + extras);
        // When tryOpenTradePage returns true, the method stops. Otherwise it opens the trade entry
        // and closes this page.
        if (UserSession.tryOpenTradePage(this, 1)) {
            return;
        }
        ForeignTradeManager.openTradeEntry(this, false);
        finish();
    }

    @JavascriptInterface
    public void startToKaihu() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ScreenRouter.loadOpenAccountInfo(null);
            }
        });
    }

    @JavascriptInterface
    public void setWebTitle(final String title) {
        // Goes through handler case 2, which drops null or empty titles.
        Message msg = new Message();
        msg.what = 2;
        msg.obj = title;
        handler.sendMessage(msg);
    }

    @JavascriptInterface
    public void toQuotationMarket(final int type) {
        // Unwinds to the main screen, then posts 400 plus type (type 2 gives 402) before
        // finishing.
        ActivityStackManager.getInstance().finishToMain();
        EventBus.getDefault().post(new IntHolder(400 + type));

        finish();
    }

    @JavascriptInterface
    public void toTradeAccountTab() {
        ActivityStackManager.getInstance().finishToMain();
        EventBus.getDefault().post(new IntHolder(1));
        finish();
    }

    @JavascriptInterface
    public void initShare(String title, String content, String url, int param) {
        AppLogger.errorWithTag("bac", "initshare " + param);
        // param becomes the handler code, so 1 shows the share button, 0 hides it and shows
        // refresh, and 9 just hides it. Other numbers run whichever handler case they match.
        shareTitle = title;
        shareContent = content;
        shareUrl = url;
        showShareBtn(param);
    }

    @JavascriptInterface
    public void initShare(String title, String content, String url) {
        shareTitle = title;
        shareContent = content;
        shareUrl = url;
    }

    @JavascriptInterface
    public void initFastNewsShare(String publishTime, String title, String description) {
        if (newsData == null) {
            newsData = new BulletinListBean.DataBean.NewsListBean();
        }
        newsData.setTitle(title);
        newsData.setDescription(description);
        newsData.setPublishTime(publishTime);
        if (shareBulletinDialog == null) {
            shareBulletinDialog = new LargeImageShareDialog(this);
        }
        shareBulletinDialog.setNewsBean(newsData);
    }

    @JavascriptInterface
    public void share(String title, String content, String url, int shareType, String value) {
        // Both share overloads only show a failure toast and send nothing.
        if (UserSession.isLoggedIn()) {
            value = UserSession.getUserId();
        }
        KotlinBridgeKt.toastCenter("分享失败,SDK已失效");
    }

    @JavascriptInterface
    public void share(String title, String content, String url, int shareType) {
        KotlinBridgeKt.toastCenter("分享失败,SDK已失效");
    }

    @JavascriptInterface
    public void initShare(String title, String content, String url, int shareType, int param) {
        shareTitle = title;
        shareContent = content;
        shareUrl = url;
        // Only this overload records shareType, which shareUrl later passes to openShare.
        this.shareType = shareType;
        showShareBtn(param);
    }

    public void showShareBtn(int what) {
        // Any int becomes msg.what, so the value picks a handler case directly.
        Message msg = new Message();
        msg.what = what;
        handler.sendMessage(msg);
    }

    @JavascriptInterface
    public void goLiveHotList() {
        LiveManager.moveToRmdLive(this, 0);
    }

    @JavascriptInterface
    public void setCloseSate(int state) {
        // Only a value of 1 changes goBack; the value is stored as given.
        closeState = state;
    }

    @JavascriptInterface
    public void initClose(int state) {
        // Only 0 and 1 change the setting; other values re-post the current one.
        if (state == 0) {
            showCloseBoo = false;
        } else if (state == 1) {
            showCloseBoo = true;
        }
        setClosePage(showCloseBoo);
    }

    @JavascriptInterface
    public void initRefresh(int state) {
        // Stored for the base refresh logic; the value is kept as given.
        refreshState = state;
    }

    @JavascriptInterface
    public void skipTest(int state) {
        // Same 0/1 pattern as initClose; the result goes to handler case 8.
        if (state == 0) {
            showSkipBoo = false;
        } else if (state == 1) {
            showSkipBoo = true;
        }
        Message msg = new Message();
        msg.obj = showSkipBoo;
        msg.what = 8;
        handler.sendMessage(msg);
    }

    @JavascriptInterface
    public void showToast(String text) {
        // Routed through handler case 3 so the toast is created on the main thread; empty text is
        // dropped.
        Message msg = new Message();
        msg.obj = text;
        msg.what = 3;
        handler.sendMessage(msg);
    }

    @JavascriptInterface
    public void openPDF(String url, String fileName) {
        // The download runs on a new thread into a folder under external storage, and MapUtil
        // reports back through handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String savePath = Environment.getExternalStorageDirectory().toString() + "/com.priroren.stock/";  //设定存储的路径
                MapUtil.openPdfFromUrl(savePath, fileName, url, SystemBasicVasWebActivity.this, handler);
            }
        }).start();
    }

    @JavascriptInterface
    public void copy(String shareURL) {
        // Clipboard failures are printed and otherwise ignored.
        try {
            StringUtil.copyToClipboard(shareURL, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void goTopic(String topic) {
        ScreenRouter.openTopic(topic, topic, true);
    }

    @JavascriptInterface
    public void sendTopic() {
        if (UserSession.tryOpenTradePage(this, 1)) {
            return;
        }
        ActivityRequestContext mContext = new ActivityRequestContext();
        // fid is the literal text "null", not a null reference.
        mContext.setFid("null");
        moveNextActivity(StockTalkActivity.class, mContext);
    }

    @JavascriptInterface
    public void goFundDetails(String marketCode, String stockCode, String stockName, String stockId) {
        ScreenRouter.openStockWithParent(StockMarketUtil.getMarketCodeId(marketCode), stockCode, stockName, stockId, marketCode, "virtual");
    }

    @JavascriptInterface
    public void goBbsBlock(int tipType, String btnName) {

        ActivityRequestContext mContext = new ActivityRequestContext();
        mContext.setReplyType(tipType);
        // Opens the board page with page code 117 and the tip type as reply type.
        ScreenRouter.openBbsPage(mContext, 117, 1, 1, btnName, true);
    }

    @JavascriptInterface
    public void goNoteRankList() {
        ScreenRouter.doNothing();
    }

    @JavascriptInterface
    public void goForDialogue(String dialogueUrl, String roomId) {
        ScreenRouter.openTalkRecordPage(1, dialogueUrl, roomId, true);
    }


    @JavascriptInterface
    public void downloadFileBase64(String fileBase64) {
        // Input may be a data URL. "data:image/png;base64,AAAA" splits into two parts, and only
        // the part after the comma is decoded; input with more than one comma is decoded whole.
        if (StringUtil.isEmpty(fileBase64)) {
            return;
        }
        //根据“,”分割"0"为字符串类型"url"为字节流
        if (fileBase64.contains(",")) {
            String[] fileArr = fileBase64.split(",");
            if (fileArr.length == 2) {
                fileBase64 = fileArr[1];
            }
        }
        try {
            byte[] bitmapArray;
            // Invalid Base64 throws IllegalArgumentException, which the catch turns into the
            // failure toast; bytes that decode to no image give a null bitmap and the same toast.
            bitmapArray = Base64.decode(fileBase64, Base64.DEFAULT);
            Bitmap b = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            if (b == null) {
                ToastTool.showToast("保存失败，请重试");
                return;
            }
            File appDir = new File(Environment.getExternalStorageDirectory().getPath());
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
            // A random UUID name keeps saves from overwriting each other. The image is written as
            // JPEG at quality 80 under DCIM/Camera.
            String fileName = UUID.randomUUID().toString() + ".jpg";
            File file = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName);
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));

            b.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
            bos.close();
            // The media-scanner broadcast lets gallery apps see the new file.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            sendBroadcast(intent);
            ToastTool.showToast("保存成功");
        } catch (Exception e) {
            e.printStackTrace();
            ToastTool.showToast("保存失败，请重试");
        }
    }

    @JavascriptInterface
    public void shareImage(String url) {
        if (StringUtil.isEmpty(url)) {
            return;
        }
        //根据“,”分割"0"为字符串类型"url"为字节流
        if (url.contains(",")) {
            String[] urlArr = url.split(",");
            if (urlArr.length == 2) {
                url = urlArr[1];
            }
        }

        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(url, Base64.DEFAULT);
            // A null bitmap still opens the dialog without a preview. Saving then reaches
            // saveWebShareBitmap with null, which shows nothing.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            // The dialog is built on the UI thread; the bitmap is decoded on the bridge thread.
            runOnUiThread(() -> {
                try {
                    SaveImageBaseDialog mSaveImageDialog = new SaveImageBaseDialog(this);
                    mSaveImageDialog.setSaveListener(new ShareImageSaver(this, bitmap));
                    if (bitmap != null) {
                        mSaveImageDialog.setPreviewBitmap(bitmap);
                    }
                    mSaveImageDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastTool.showToast("分享失败，请重试");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastTool.showToast("分享失败，请重试");
        }
        // Logs the decoded payload string after prefix stripping, whether or not the dialog
        // opened.
        AppLogger.error("urlData: " + url);
    }

    @JavascriptInterface
    public String getVersion(){
        return AppEnvironment.versionName;
    }

    @JavascriptInterface
    public String getPacktype(){
        return AppEnvironment.marketCode;
    }

    @Override
    protected void refreshData() {
        // Reloads the current page; the refresh button and the page's refresh() bridge call both
        // lead here.
        webView.reload();
    }

    @Override
    protected void goBack() {
        // Back closes, in order, the invite sheet, then the picker sheet (answering its callback
        // with null), then steps back in WebView history unless closeState is 1. If none applies,
        // it finishes.
        if (inviteLayout.isShown()) {
            inviteLayout.setVisibility(View.GONE);
        } else if(selectPicLayout.isShown()){
            cancelShowSelectPic();
        } else if (webView.canGoBack() && closeState != 1) {
            setClosePage(showCloseBoo);
            webView.goBack();
        } else {
            finish();
        }
    }

    @JavascriptInterface
    public void updateOptionalStatusAndShowEditOptionalGroup(String innerCode, String stockCode) {
        // innerCode takes precedence over stockCode; with both empty, nothing is submitted.
        if (!StringUtil.isEmpty(innerCode)) {
            iLocalSearchPresenter.submitUpdate(innerCode, "", "", 0);
        } else if (!StringUtil.isEmpty(stockCode)) {
            iLocalSearchPresenter.submitUpdate("", stockCode, "", 0);
        }
    }

    @Override
    public void updateUserOptional(String innerCode, int optionalType, int updateState) {
        // When updateState is 0, the code joins the local optional list and the add-to-group tip
        // opens. optionalType 4 sets isFuture 1, 3 sets 2, and other types leave the bean's
        // default.
        if (updateState == 0) {
            OptionalStockManager.addOptionalCode(innerCode);
            OptionalBean optionalBean = new OptionalBean();
            optionalBean.setInnerCode(innerCode);
            if (optionalType == 4) {
                optionalBean.setIsFuture(1);
            } else if (optionalType == 3) {
                optionalBean.setIsFuture(2);
            }
            GroupAddHelper.showAddTip(this, optionalBean);
        }
    }

    @Override
    protected void updateViewData(final int requestType, final String resultStr) {
        switch (requestType) {
            //验证交易密码
            case 232:
                hideLoading();
                // Empty or unparseable results show the failure toast and stop.
                if (StringUtil.isEmpty(resultStr)) {
                    ToastTool.showToast("交易密码验证失败");
                    return;
                }
                final TradeForeignBasicData tradeBasicData = ForeignJsonParser.parseTradeBasic(resultStr);
                if (tradeBasicData == null) {
                    ToastTool.showToast("交易密码验证失败");
                    return;
                }
                final int errorNo = tradeBasicData.getErrorNo();
                // errorNo 0 sends the new token to the page. Other codes open a dialog whose first
                // action opens the forget-password screen; for -3 the second button only cancels,
                // and for other codes it also calls DialogTool.retryTradePassword.
                if (errorNo == 0) {
                    verifyTradePasswordSuccess(tradeBasicData.getTradeToken());
                } else {
                    findTradePwdDialog = DialogTool.showOptionDialog(this, new DialogTool.DialogActionCallback() {
                        @Override
                        public void onCancel() {
                            if (errorNo != -3) {
                                DialogTool.retryTradePassword();
                            }
                        }

                        @Override
                        public void onDialogClick() {
                            //【忘记密码】
                            moveNextActivity(ForgetTradePwdActivity.class, null);
                        }
                    }, tradeBasicData.getErrorInfo(), "忘记密码", errorNo == -3 ? "取消" : "重试");
                    if (!findTradePwdDialog.isShowing()) {
                        findTradePwdDialog.show();
                    }
                }
                break;
            default:
                break;
        }
    }

    @JavascriptInterface
    public void uploadImageFinished() {
        // Deletes every recorded temp image, then empties the list so the next upload starts
        // fresh; the page calls this after uploading.
        if (localImgPathList != null && !localImgPathList.isEmpty()) {
            for (int i = 0; i < localImgPathList.size(); i++) {
                MapUtil.deleteFile(localImgPathList.get(i));
            }
            if (localImgPathList != null && !localImgPathList.isEmpty()) {
                localImgPathList.clear();
            }
        }
    }

    private void tradeMasterLoginClose() {
        // Posting to the WebView runs the script on the UI thread, since callers may run
        // elsewhere.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript("javascript:tradeMasterLoginClose()", null);
            }
        });
    }

    private void tradeMasterLoginSuccess(String tradeToken) {
        // A null token becomes "", so the page receives {"tradeToken":""}.
        Map<String, String> map = new HashMap<>();
        map.put("tradeToken", StringUtil.nullToEmpty(tradeToken));
        String json = JSON.toJSONString(map);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.evaluateJavascript("javascript:tradeMasterLoginSuccess(" + json + ")", null);
                }
            });
        } else {
            webView.loadUrl("javascript:tradeMasterLoginSuccess(" + json + ")");
        }
    }

    private void verifyTradePasswordSuccess(String tradeToken) {
        // Same JSON shape as tradeMasterLoginSuccess, sent to a different page function after
        // password verification.
        Map<String, String> map = new HashMap<>();
        map.put("tradeToken", StringUtil.nullToEmpty(tradeToken));
        String json = JSON.toJSONString(map);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.evaluateJavascript("javascript:verifyTradePasswordSuccess(" + json + ")", null);
                }
            });
        } else {
            webView.loadUrl("javascript:verifyTradePasswordSuccess(" + json + ")");
        }
    }

    private void setYingluTradePasswordSuccess() {
        // Called from onResume after returning from the set-password screen.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript("javascript:setYingluTradePasswordSuccess()", null);
            }
        });
    }

    private void trademasterFaceVerifySuccess() {
        // Called when the verification recorder reports isSuccess2200.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript("javascript:trademasterFaceVerifySuccess()", null);
            }
        });
    }

    @JavascriptInterface
    public void toFaceVerify() {
        // The first call only creates FaceVerifyUtil; startVerify runs from the second call on.
        if (faceVerifyUtil == null) {
            faceVerifyUtil = new FaceVerifyUtil(this);

        } else {
            faceVerifyUtil.startVerify();
        }
    }

    @JavascriptInterface
    public void shareUrl(String title, String content, String url) {
        // Uses shareType from the last five-argument initShare, or 0 if it was never set.
        String userId = "";
        if (UserSession.isLoggedIn()) {
            userId = UserSession.getUserId();
        }
        openShare(title, content, url, shareType, userId);
    }

    @JavascriptInterface
    public void toSetYingluTradePassword() {
        // Handled in case 16 on the main thread because it starts an activity.
        Message msg = new Message();
        msg.what = 16;
        handler.sendMessage(msg);
    }

    @JavascriptInterface
    public void toStocksList(String stockListUrl, String type) {
        Message msg = new Message();
        // Only type "1" with a non-empty url adds the record link; anything else removes it.
        if ("1".equals(type) && !StringUtil.isEmpty(stockListUrl)) {
            msg.what = 10;
            msg.obj = stockListUrl;
        } else {
            msg.what = 11;
        }
        handler.sendMessage(msg);
    }

    @JavascriptInterface
    public void toVerifyTradePassword(int type) {
        // The type argument is not forwarded; case 18 always starts the withdrawal biometric
        // check.
        Message msg = new Message();
        msg.what = 18;
        handler.sendMessage(msg);
    }


    private void setOpenAccountVideoDateTJZ(String tip, int durationTime, int caVersionTag) {
        // Bundle keys must match the ones read in handler case 17.
        Message msg = new Message();
        msg.what = 17;
        Bundle d = new Bundle();
        d.putString("tipStr", tip);
        d.putInt("durationRecord", durationTime);
        d.putInt("caVersionTag", caVersionTag);
        msg.setData(d);
        handler.sendMessage(msg);
    }

    @JavascriptInterface
    public void openSpeedPdf(String speedPdfUrl, String pdfFileName) {
        // The two-argument form supplies a default title for the download message.
        gspeedPdf(speedPdfUrl, pdfFileName, "招股书");
    }

    @JavascriptInterface
    public void openSpeedPdf(String speedPdfUrl, String pdfFileName, String pdfTitle) {
        gspeedPdf(speedPdfUrl, pdfFileName, pdfTitle);
    }

    private void gspeedPdf(String speedPdfUrl, String pdfFileName, String pdfTitle) {
        try {
            // Empty URLs stop before any permission prompt.
            if (StringUtil.isEmpty(speedPdfUrl)) {
                return;
            }
            new PermissionManager().requestStoragePermission(this, new PermissionManager.PermissionCallback() {
                @Override
                public void onDenied() {
                    ToastTool.showToast("请在设置中打开相关权限");
                }

                @Override
                public void onGranted() {
                    if (StringUtil.isEmpty(speedPdfUrl)) {
                        return;
                    }
                    PdfDownloadDialog dialog = new PdfDownloadDialog(SystemBasicVasWebActivity.this, speedPdfUrl, pdfFileName);
                    dialog.setMessage(String.format("%s下载中，请稍等", pdfTitle));
                    // When the download finishes, handler case 12 sends {"didDownload":"1"} to the
                    // page's pdfDownloadSuccess.
                    dialog.setOnFinishListener(new PdfDownloadDialog.OnFinishListener() {
                        @Override
                        public void onFinish() {
                            Message msg = new Message();
                            msg.what = 12;
                            msg.obj = "{\"didDownload\":\"1\"}";
                            handler.sendMessage(msg);
                        }
                    });
                    dialog.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @JavascriptInterface
    public void tradeMasterLogin() {
        // Posts handler case 13 so the login dialog is created on the main thread.
        Message msg = new Message();
        msg.what = 13;
        handler.sendMessage(msg);
    }

    @JavascriptInterface
    public void tradeMasterAccountLogin() {
        // Posts handler case 14 so the account login dialog is created on the main thread.
        Message msg = new Message();
        msg.what = 14;
        handler.sendMessage(msg);
    }

    @JavascriptInterface
    public void toAccountPage(int type) {
        Message msg = new Message();
        // handler case 15 maps this index to a main tab.
        msg.obj = type;
        msg.what = 15;
        handler.sendMessage(msg);
    }

    private void tradeMasterAccountLoginSuccess() {
        // Pushes the same four fields that getTradeMasterFundAccountId returns, with nulls turned
        // into "".
        Map<String, String> map = new HashMap<String, String>();
        map.put("tradeToken", StringUtil.nullToEmpty(StockUtils.getTradeToken2()));
        map.put("fundAccountId", StringUtil.nullToEmpty(StockUtils.getFundAccountId2()));
        map.put("fundAccountType", StringUtil.nullToEmpty(StockUtils.getAccountType2()));
        map.put("taojinFullFundAccountId", StringUtil.nullToEmpty(StockUtils.getFullFundAccountId2()));
        String json = JSON.toJSONString(map);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.evaluateJavascript("javascript:tradeMasterAccountLoginSuccess(" + json + ")", null);
                }
            });
        } else {
            webView.loadUrl("javascript:tradeMasterAccountLoginSuccess(" + json + ")");
        }
    }

    /**
     * Created on the first toFaceVerify call and reused afterwards.
     */
    FaceVerifyUtil faceVerifyUtil;
}
