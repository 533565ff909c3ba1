/*
 * Account and security settings screen that loads account details and the user profile, then lets
 * the user change the avatar, gender, bio, nickname, login password and WeChat binding. Account
 * data comes through AccountPresenter into showAccount, and profile data comes through
 * updateViewData under action code 67; later clicks read the state those two calls fill in. Avatar
 * changes run as a chain: permission check, camera or album, a system crop with request code 2,
 * decoding the crop file, a background upload, and then AvatarUploadHandler asks for the profile
 * again. Two preference keys mark whether the user has already opened the password item and the
 * WeChat switch, and each marker hides that row's arrow.
 */
package com.priroren.stock.mytab.activity.accountsafe.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.FileProvider;

import com.priroren.stock.R;
import com.priroren.stock.account.verify.UnbindPopup;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.ChangePasswordActivity;
import com.priroren.stock.activity.pager.EditActivity;
import com.priroren.stock.activity.pager.FindPwdNewActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.PwUpdateActivity;
import com.priroren.stock.activity.pager.SetLoginPwd;
import com.priroren.stock.activity.pager.UpdateUserNameActivity;
import com.priroren.stock.data.entity.PersonData;
import com.priroren.stock.data.entity.UserData;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.FundResponseParser;
import com.priroren.stock.data.resolver.impl.PersonParser;
import com.priroren.stock.data.resolver.impl.UserResponseResolver;
import com.priroren.stock.holder.EmptyHolder;
import com.priroren.stock.mytab.activity.account.contract.AccountPresenter;
import com.priroren.stock.mytab.activity.account.contract.AccountView;
import com.priroren.stock.mytab.activity.account.presenter.AccountPresenterImpl;
import com.priroren.stock.mytab.bean.AccountBean;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.UploadHelper;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.MessageDialog;
import com.priroren.stock.ui.component.SlipButton;
import com.priroren.stock.util.PermissionHelper;
import com.priroren.stock.util.WsEventHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountAndSafeActivity extends SystemBasicSubActivity implements AccountView {
    private TextView albumOption;
    private TextView avatarItem;
    private CircleImageView avatarImage;
    private TextView cameraOption;
    private boolean isVisible;
    private TextView photoCancel;
    private RelativeLayout photoPanel;
    private TextView userIdView;
    private Group userIdGroup;
    private TextView mobileView;
    private TextView phoneView;
    private int mobileStatus;
    private AccountBean.DataBean accountData;
    private PersonData personData;
    private TextView passwordText;
    private ImageView passwordArrow;
    private SlipButton weChatSwitch;
    private TextView weChatView;
    private ImageView weChatArrow;
    private TextView usernameItem, genderItem, introductionItem, maleOption, femaleOption, genderCancel;
    private TextView usernameView, genderView, sloganView;
    private int weChatStatus;
    private ConstraintLayout weChatContainer;
    private AccountPresenter presenter = new AccountPresenterImpl(this);
    /**
     * Takes getIsSetPassword from the act 67 profile. It starts at 1, so a tap on the login
     * password row before that response arrives takes the change-password branch, not the
     * set-password one.
     */
    private int isPasswordSet = 1;
    private String phoneNum;
    private String zoneCode;
    private RelativeLayout genderPanel;
    /**
     * Holds the label picked in the gender panel so that the act 63 response can show it once the
     * server reports success.
     */
    private String selectedGender;

    private AvatarUploadHandler avatarHandler;
    private UpdateNameHandler nameHandler;
    /**
     * Set by both crop launchers and read back in onActivityResult and uploadAvatar, so a crop
     * must be started before case 2 or an upload runs.
     */
    private File cropFile;
    private Uri cropUri;

    private String slogan; // 个人简介

    /**
     * Receives the confirm message from the nickname MessageDialog. It holds the activity weakly
     * so a queued message does not keep a closed screen alive; when what is 1 and the activity
     * still exists, it opens UpdateUserNameActivity.
     */
    static class UpdateNameHandler extends Handler {

        private final WeakReference<AccountAndSafeActivity> activityRef;

        UpdateNameHandler(AccountAndSafeActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1 && activityRef.get() != null) {
                activityRef.get().moveNextActivity(UpdateUserNameActivity.class, null);
            }
            super.handleMessage(msg);
        }
    }

    // 点击事件
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // One listener serves every tappable row and panel. Each panel background and its
            // cancel text both hide the panel, so a tap outside the options closes it.
            switch (v.getId()) {
                case R.id.avatarItem:
                    photoPanel.setVisibility(View.VISIBLE);
                    MarketKeyUtil.trackEvent(AccountAndSafeActivity.this, "me.setting.profile.photo");
                    break;
                case R.id.photoPanel:
                    photoPanel.setVisibility(View.GONE);
                    break;

                case R.id.cameraView: // 相机
                    // The result callback gets one boolean. On false it shows a toast telling the
                    // user to enable the permissions in settings, and the camera is not opened.
                    checkPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, this::openCameraIfGranted);
                    break;
                case R.id.tvAlbumView: // 图库
                    checkPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, this::openAlbumIfGranted);
                    break;
                case R.id.tvCancle2:
                    photoPanel.setVisibility(View.GONE);
                    break;

                case R.id.genderItem: // 性别
                    genderPanel.setVisibility(View.VISIBLE);
                    MarketKeyUtil.trackEvent(AccountAndSafeActivity.this, "me.setting.profile.gender");
                    break;

                case R.id.tv_man: // 男性
                    genderPanel.setVisibility(View.GONE);
                    selectedGender = "男";
                    // Sends the profile change with code 63 and value 0 for male or 1 for female.
                    // The label on screen only changes when the act 63 response reports result
                    // "1".
                    ScreenRouter.requestModifyUserInfo(63, 0, "");
                    break;

                case R.id.tv_femme: // 女性
                    genderPanel.setVisibility(View.GONE);
                    selectedGender = "女";
                    ScreenRouter.requestModifyUserInfo(63, 1, "");
                    break;

                case R.id.genderPanel:
                case R.id.tvCancle3: // 取消
                    genderPanel.setVisibility(View.GONE);
                    break;

                case R.id.usernameItem: // 用户昵称
                    if (personData == null) {
                        return;
                    }
                    // The rename dialog only appears when the login state is "-1" or "-2"; for any
                    // other state the tap does nothing. Its confirm button reaches nameHandler.
                    if ("-1".equals(personData.getLoginState()) || "-2".equals(personData.getLoginState())) {
                        new MessageDialog(AccountAndSafeActivity.this, nameHandler, true, "", "用户名只能修改一次哦", "", "取消", "去修改").show();
                    }

                    break;
                case R.id.introductionItem: // 个人简介

                    if (personData == null) {
                        return;
                    }
                    if (!StringUtil.isEmptyList(personData.getUserIcons())) { // 判空
                        // An icon list that contains 3 blocks editing with the not_edit toast. An
                        // empty list and a list without 3 both open EditActivity with the current
                        // slogan.
                        if (personData.getUserIcons().contains(3)) {
                            ToastTool.showToast(getResources().getString(R.string.not_edit));
                            return;
                        }
                        ActivityRequestContext icontext = new ActivityRequestContext(-1);
                        icontext.setContent(slogan);
                        moveNextActivity(EditActivity.class, icontext);
                    } else {
                        ActivityRequestContext context = new ActivityRequestContext(-1);
                        context.setContent(slogan);
                        moveNextActivity(EditActivity.class, context);
                    }
                    MarketKeyUtil.trackEvent(AccountAndSafeActivity.this, "me.setting.profile.introduction");
                    break;

                case R.id.tvAccountView: // 帐号

                    // Without account data or a mobile number the tap is ignored. Otherwise
                    // FindPwdNewActivity opens with request code 1111 and gets the mobile number
                    // and zone code.
                    if (accountData == null || StringUtil.isEmpty(accountData.getMobile())) {
                        return;
                    }
                    ActivityRequestContext context = new ActivityRequestContext();
                    context.setBoo(true);

                    if (StringUtil.isEmpty(accountData.getMobile())) {
                        // 没有手机号码
                        context.setType(2);
                    } else {
                        // 有手机号码
                        context.setType(1);
                        context.setUserPhone(accountData.getMobile());
                        context.setZoneCode(accountData.getZoneCode());
                    }

                    moveActivityForResult(FindPwdNewActivity.class, context, 1111);
                    MarketKeyUtil.trackEvent(AccountAndSafeActivity.this, "me.setting.account.number");
                    break;

                case R.id.tvLoginView: // 登录密码
                    // Writing "1" marks the row as visited. onCreate and the act 67 branch both
                    // check this marker, so the arrow stays hidden from then on.
                    passwordArrow.setVisibility(View.GONE);
                    PreferenceStore.putString(AccountAndSafeActivity.this, "ACCOUNT_AND_SAFE_PASSWORD", "1");
                    // Zero means no password yet: SetLoginPwd opens with the phone and zone code
                    // from the profile. Otherwise a layer built from popup_fund_push offers two
                    // ways to change the password.
                    if (isPasswordSet == 0) {
                        ActivityRequestContext context11 = new ActivityRequestContext();
                        context11.setUserPhone(phoneNum);
                        context11.setZoneCode(zoneCode);
                        moveNextActivity(SetLoginPwd.class, context11);
                    } else {
                        per.goweii.anylayer.b_2.L(AccountAndSafeActivity.this)
                                .u(R.layout.popup_fund_push)
                                .q(R.color.transparent)
                                .z(Gravity.BOTTOM)
                                .s(true)
                                .r(true)
                                .t(new per.goweii.anylayer.b_2.d_2() {
                                    @Override
                                    public long a(View target) {
                                        per.goweii.anylayer.a.c(target, 350L);
                                        return 350L;
                                    }

                                    @Override
                                    public long b(View target) {
                                        per.goweii.anylayer.a.d(target, 350L);
                                        return 350L;
                                    }
                                })
                                .E(R.id.btnPush, new per.goweii.anylayer.b_2.f() {
                                    @Override
                                    public void a(per.goweii.anylayer.b_2 layer, View v) {
                                        // btnPush leads to changing the password with the old one
                                        // (PwUpdateActivity). btnHome leads to changing it by
                                        // phone verification (ChangePasswordActivity). Each logs
                                        // its own tracking event first.
                                        MarketKeyUtil.trackEvent(AccountAndSafeActivity.this, "login.password.byold");
                                        layer.w();
                                        moveNextActivity(PwUpdateActivity.class, null);
                                    }
                                })
                                .E(R.id.btnHome, new per.goweii.anylayer.b_2.f() {
                                    @Override
                                    public void a(per.goweii.anylayer.b_2 layer, View v) {
                                        MarketKeyUtil.trackEvent(AccountAndSafeActivity.this, "login.password.byphone");
                                        layer.w();
                                        ChangePasswordActivity.start(AccountAndSafeActivity.this, phoneNum, zoneCode);
                                    }
                                })
                                .F();
                    }
                    MarketKeyUtil.trackEvent(AccountAndSafeActivity.this, "me.setting.account.signinpw");
                    break;

                default:
                    break;

            }

        }

        private void openCameraIfGranted(boolean aBoolean) {
            if (aBoolean) {
                PermissionHelper.openCamera(AccountAndSafeActivity.this);
            } else {
                ToastTool.showToast("请在设置中打开相关权限");
            }
        }

        private void openAlbumIfGranted(boolean aBoolean) {
            if (aBoolean) {
                PermissionHelper.openAlbum(AccountAndSafeActivity.this);
            } else {
                ToastTool.showToast("请在设置中打开相关权限");
            }
        }
    };

    /**
     * Asks the presenter for account data. The answer comes back in showAccount. It runs from
     * onBindFinished and on every onResume, so the WeChat and mobile rows refresh after returning
     * from another screen.
     */
    private void initData() {
        presenter.requestAccount();
    }

    private void bindClickListeners() {
        avatarItem.setOnClickListener(clickListener);
        usernameItem.setOnClickListener(clickListener);
        genderItem.setOnClickListener(clickListener);
        introductionItem.setOnClickListener(clickListener);
        photoPanel.setOnClickListener(clickListener);
        genderPanel.setOnClickListener(clickListener);
        passwordText.setOnClickListener(clickListener);
        phoneView.setOnClickListener(clickListener);
        cameraOption.setOnClickListener(clickListener);
        albumOption.setOnClickListener(clickListener);
        photoCancel.setOnClickListener(clickListener);
        maleOption.setOnClickListener(clickListener);
        femaleOption.setOnClickListener(clickListener);
        genderCancel.setOnClickListener(clickListener);

        // Besides the shared listener, the close button simply finishes the activity.
        findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDialogClick() {

    }

    private boolean wechatLoginPending = false;


    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_account_and_safe);
    }

    @Override
    protected void refreshData() {

    }

    /**
     * Starts the system crop on the camera shot for request code 2. The input is output.png in the
     * external cache directory, and the 150×150, 1:1 result is written to cutcamera.png in
     * external storage. That file is deleted and created again first so each crop starts from an
     * empty file.
     */
    @NonNull
    private void startCropFromCamera() {
        try {
            // 设置裁剪 后存放的路径
            String cacheDir = getExternalCacheDir().getPath();
            String path = Environment.getExternalStorageDirectory().getPath();
            cropFile = new File(path, "cutcamera.png");
            if (cropFile.exists()) {
                cropFile.delete();
            }
            cropFile.createNewFile();
            Intent intent = new Intent("com.android.camera.action.CROP");
            File file = new File(cacheDir, "output.png");

            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(this, "com.priroren.stock.fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            cropUri = Uri.fromFile(cropFile);
            intent.putExtra("crop", true);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 150);
            intent.putExtra("outputY", 150);
            intent.putExtra("scale", true);
            // With return-data false the cropper writes its image to EXTRA_OUTPUT and puts no
            // bitmap in the result. onActivityResult therefore reads the picture back through
            // cropUri.
            intent.putExtra("return-data", false);
            intent.putExtra("scaleUpIfNeeded", true);

            if (uri != null) {
                intent.setDataAndType(uri, "image/*");
            }

            if (cropUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);

            }
            intent.putExtra("noFaceDetection", true);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            startActivityForResult(intent, 2);
        } catch (IOException e) {
            e.printStackTrace();
            ToastTool.showToast("裁剪失败");
        }
    }

    @NonNull
    private void startCrop(Uri img) {

        try {
            Intent intent = new Intent("com.android.camera.action.CROP");

            String path = Environment.getExternalStorageDirectory().getPath();
            cropFile = new File(path, "cutcamera.png");
            if (cropFile.exists()) {
                cropFile.delete();
            }
            cropFile.createNewFile();


            cropUri = Uri.fromFile(cropFile);
            intent.putExtra("crop", true);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 150);
            intent.putExtra("outputY", 150);
            intent.putExtra("scale", true);
            intent.putExtra("return-data", false);
            if (img != null) {
                intent.setDataAndType(img, "image/*");
            }
            if (cropUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
            }

            intent.putExtra("noFaceDetection", true);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            startActivityForResult(intent, 2);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void bindWeChatSwitch() {
        weChatSwitch.SetOnChangedListener((checkState) -> onWeChatSwitchChanged(checkState));
    }

    private void onWeChatSwitchChanged(boolean checkState) {
        weChatArrow.setVisibility(View.GONE);
        weChatView.setVisibility(View.GONE);
        // The first toggle in either direction writes "1". showAccount never overwrites "1", so
        // the arrow and hint stay hidden after that.
        PreferenceStore.putString(this, "ACCOUNT_AND_SAFE_WEIXIN", "1");

        // Turning the switch on starts WeChat authorization. Turning it off opens the unbind
        // popup: cancel sets the switch back on, and confirm closes the popup and unbinds.
        if (checkState) {
            sendWeChatAuth();
            MarketKeyUtil.trackEvent(this, "me.setting.account.wechat");
        } else {
            UnbindPopup.getInstance().setOnUnBingClickListener(new UnbindPopup.UnbindListener() {
                @Override
                public void onConfirm() {
                    UnbindPopup.getInstance().dismiss();
                    unbindWeChat();
                }

                @Override
                public void onCancel() {
                    weChatSwitch.setCheck(true);
                }
            });
            UnbindPopup.getInstance().show(this, weChatContainer);
        }
    }

    /**
     * Queues request 251, type 8, in the base class request cache. Its response comes back through
     * updateViewData under act 251.
     */
    private void requestUserInfo() {
        ActivityRequestContext context = new ActivityRequestContext();
        context.setRequestID(251);
        context.setType(8);
        addRequestToRequestCache(context);
    }


    /**
     * 解绑微信
     */

    private void unbindWeChat() {
        showLoadingDialog();
        presenter.requestBindWx();
    }

    private boolean isVisibleUploadUrlPlaceholder;

    private String uploadUrl = "https://photo.example/photo/uploadlogo.ashx";

    /**
     * Sends cropFile with the upload token on a new thread, because network I/O is not allowed on
     * the main thread. The result is passed back through avatarHandler, and an exception thrown
     * there is only printed.
     */
    private void uploadAvatar() {
        photoPanel.setVisibility(View.GONE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    UploadHelper.uploadFile(cropFile, uploadUrl, UserSession.getUploadToken(), avatarHandler);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void initView() {
        passwordText = (TextView) findViewById(R.id.tvLoginView);
        userIdView = (TextView) findViewById(R.id.tvUserIDView);
        mobileView = (TextView) findViewById(R.id.tvMobileView);
        weChatView = (TextView) findViewById(R.id.tvWeixinView);
        phoneView = (TextView) findViewById(R.id.tvAccountView);
        weChatSwitch = (SlipButton) findViewById(R.id.weixin2);
        weChatContainer = (ConstraintLayout) findViewById(R.id.weixin_container);
        passwordArrow = (ImageView) findViewById(R.id.loginSignFlagImageView);
        weChatArrow = (ImageView) findViewById(R.id.wexinFlagImageView);
        userIdGroup = (Group) findViewById(R.id.userIdGroup);

        photoPanel = (RelativeLayout) findViewById(R.id.photoPanel);
        genderPanel = (RelativeLayout) findViewById(R.id.genderPanel);
        cameraOption = (TextView) findViewById(R.id.cameraView); // 相机
        albumOption = (TextView) findViewById(R.id.tvAlbumView); // 图库
        photoCancel = (TextView) findViewById(R.id.tvCancle2); // 相机取消
        maleOption = (TextView) findViewById(R.id.tv_man); // 男性
        femaleOption = (TextView) findViewById(R.id.tv_femme); // 女性
        genderCancel = (TextView) findViewById(R.id.tvCancle3); // 性别取消

        avatarItem = (TextView) findViewById(R.id.avatarItem); // 头像
        usernameItem = (TextView) findViewById(R.id.usernameItem); // 用户昵称
        genderItem = (TextView) findViewById(R.id.genderItem); // 性别
        introductionItem = (TextView) findViewById(R.id.introductionItem); // 个人简介

        avatarImage = (CircleImageView) findViewById(R.id.ivLogoView); // 头像
        usernameView = (TextView) findViewById(R.id.tvUsernameView); // 用户昵称
        genderView = (TextView) findViewById(R.id.tvGenderView); // 性别
        sloganView = (TextView) findViewById(R.id.tvSloganView); // 个人简介

        // The cancel-account entry opens a web page only when the app-level H5 config and its
        // cancel URL are both present; otherwise the tap does nothing.
        findViewById(R.id.cance5).setOnClickListener(view -> {
            // 注销账号

            if (MyApplicationLike.getInstance().accountH5ConfigData != null) {
                if (MyApplicationLike.getInstance().accountH5ConfigData.getCancelAccountUrl() != null) {
                    ScreenRouter.openWebPage(MyApplicationLike.getInstance().accountH5ConfigData.getCancelAccountUrl());
                }
            }
        });
    }

    @Override
    public void onBindFinished() {
        initData();
    }

    @Override
    public void showAccount(AccountBean.DataBean dataBean) {
        // Fills the account rows from the presenter data. A user id of 0 hides the whole id group.
        // Mobile status 1 shows the number masked; any other status shows the server's mobile text
        // instead.
        weChatSwitch.setVisibility(View.VISIBLE);
        accountData = dataBean;

        // 用户id
        if (accountData.getUserId() != 0) {
            userIdView.setText(String.valueOf(accountData.getUserId()));
        } else {
            userIdGroup.setVisibility(View.GONE);

        }

        mobileStatus = accountData.getMobileStatus();
        if (mobileStatus == 1) {
            mobileView.setText(StringUtil.maskPhoneNumber(accountData.getMobile()));
        } else {
            mobileView.setText(accountData.getMobileView());
        }
        weChatStatus = accountData.getWeChatStatus();

        // 微信列表开关
        String weixininofmiao = PreferenceStore.getString(this, "ACCOUNT_AND_SAFE_WEIXIN");
        // The arrow and hint show only while WeChat is unbound (status 0) and the marker is "".
        // For example, a new user with status 0 sees them; after one toggle the marker is "1" and
        // they stay hidden on every later refresh.
        if (weChatStatus == 0 && weixininofmiao.equals("")) {
            weChatArrow.setVisibility(View.VISIBLE);
            weChatView.setVisibility(View.VISIBLE);
        } else {
            weChatArrow.setVisibility(View.GONE);
            weChatView.setVisibility(View.GONE);
        }
        weChatView.setText(accountData.getWeChatView());
        // The bound state sets the switch. The marker becomes "0" when bound and "" when unbound,
        // unless it is already "1".
        if (weChatStatus == 1) {
            weChatSwitch.setCheck(true);
            if (!weixininofmiao.equals("1")) {
                PreferenceStore.putString(this, "ACCOUNT_AND_SAFE_WEIXIN", "0");
            }

        } else {
            weChatSwitch.setCheck(false);
            if (!weixininofmiao.equals("1")) {
                PreferenceStore.putString(this, "ACCOUNT_AND_SAFE_WEIXIN", "");
            }
        }

    }

    /**
     * Runs after the unbind request succeeds: the switch ends up off and the pending WeChat login
     * flag is cleared.
     */
    @Override
    public void onBindSucceeded() {
        wechatLoginPending = false;
        weChatSwitch.setCheck(false);
    }

    /**
     * On failure the switch goes back on, so it matches the binding that still exists.
     */
    @Override
    public void onBindFailed() {
        weChatSwitch.setCheck(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * Requests the snsapi_userinfo scope from the WeChat SDK. If the app is not installed, the
     * switch is turned back off and a toast says so, so the switch does not stay on without an
     * authorization.
     */
    public void sendWeChatAuth() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo";

        IWXAPI wxApi = MyApplicationLike.getInstance().getIWXAPI(false);
        if (wxApi.isWXAppInstalled()) {
            // 发起登录授权
            wxApi.sendReq(req);
        } else {
            weChatSwitch.setCheck(false);
            ToastTool.showToast("未安装微信");
        }
    }

    /**
     * Runs on the main thread when the websocket helper posts an unregister event, and closes this
     * screen unless it is already closing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnregisterEvent(WsEventHelper.UnregisterEvent unregisterEvent) {
        if (!isFinishing()) {
            finish();
        }
    }

    @Subscribe
    public void onThridLogin(EmptyHolder holder) {
        if (holder == null) {
            return;
        }
        if (!wechatLoginPending) {
            wechatLoginPending = true;
            throw null;
        }
    }

    /**
     * Sends server responses by action code. 251 is the queued user-info request, 67 the profile
     * fetch, and 63 the gender change; when parsing returns null the screen is left as it was.
     */
    @Override
    protected void updateViewData(final int act, String str) {
        super.updateViewData(act, str);
        if (act == 251) {
            if (FundResponseParser.parse(str) == null) {
                return;
            }
        } else if (act == 67) {
            PersonData person = PersonParser.parse(str);
            if (person == null) {
                return;
            }

            personData = person;
            // The slogan goes into both this screen and UserSession.slogan, which onResume reads
            // back after the user returns from another screen.
            UserSession.slogan = (slogan = personData.getSlogan());

            // 用户昵称
            usernameView.setText(person.getUserName());

            // 性别
            genderView.setText(person.getGenderView());

            // 个人简介
            sloganView.setText(person.getSlogan());

            // 加载头像
            StringUtil.loadImage(person.getLogoPhoneUrl(), avatarImage, R.drawable.no_login);

            isPasswordSet = person.getIsSetPassword();
            phoneNum = person.getPhoneNum();
            zoneCode = person.getZoneCode();
            // When no password is set the row offers to set one, and the arrow shows unless the
            // visited marker is "1". When a password is set the text offers a change, the arrow is
            // hidden and the marker becomes "0". The arrow will then appear again if the password
            // is ever missing.
            if (isPasswordSet == 0) {
                passwordText.setText("设置登录密码");
                String weixinNO = PreferenceStore.getString(this, "ACCOUNT_AND_SAFE_PASSWORD");
                if (weixinNO.equals("1")) {
                    passwordArrow.setVisibility(View.GONE);
                } else {
                    passwordArrow.setVisibility(View.VISIBLE);
                    PreferenceStore.putString(this, "ACCOUNT_AND_SAFE_PASSWORD", "");
                }
            } else {
                passwordText.setText("修改登录密码");
                passwordArrow.setVisibility(View.GONE);
                PreferenceStore.putString(this, "ACCOUNT_AND_SAFE_PASSWORD", "0");
            }
        } else {
            if (act == 63) {
                UserData userData = UserResponseResolver.parse(str);
                String result;
                if (userData == null) {
                    return;
                }
                result = userData.getResult();
                // The server message is shown either way. Only result "1" copies the chosen gender
                // label into the row.
                if (result != null && "1".equals(result)) {
                    ToastTool.showToast(userData.getMessage());
                    genderView.setText(selectedGender);
                } else {
                    ToastTool.showToast(userData.getMessage());
                }
            }

        }
    }

    @Override
    public void netChanged(boolean isConnected) {

    }

    /**
     * Created on the main thread in onCreate, so upload results posted from the worker thread are
     * handled there. Message 0 shows a success toast and fetches the profile again under act 67,
     * which reloads the avatar; message 1 shows a failure toast.
     */
    static class AvatarUploadHandler extends Handler {

        private final WeakReference<Context> contextRef;

        AvatarUploadHandler(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 0: // 成功
                    ToastTool.showToast("上传头像成功");
                    ScreenRouter.requestPersonInfo(67, UserSession.getUserToken(), false);
                    break;
                case 1: // 失败
                    ToastTool.showToast("上传头像失败");
                    break;
            }

            super.handleMessage(msg);
        }

    }

    /**
     * Undoes what onCreate registered: the EventBus subscription, and the shared UnbindPopup
     * instance whose listener captures this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        UnbindPopup.getInstance().reset();
    }

    /**
     * initView must run first because everything after it touches views. The password arrow starts
     * hidden only when the visited marker is already "1".
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initView();

        if (PreferenceStore.getString(this, "ACCOUNT_AND_SAFE_PASSWORD").equals("1")) {
            passwordArrow.setVisibility(View.GONE);
        } else {
            passwordArrow.setVisibility(View.VISIBLE);
        }

        // Both handlers exist before the click listeners are bound, because the rename dialog and
        // the upload take them from these fields.
        avatarHandler = new AvatarUploadHandler(this);
        nameHandler = new UpdateNameHandler(this);
        bindClickListeners();
        requestUserInfo();
        bindWeChatSwitch();

        EventBus.getDefault().register(this);
        // Marks the first showing. onPause clears it and nothing sets it again, so every resume
        // after the first pause reloads the slogan from UserSession.
        isVisible = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
    }

    /**
     * Cancelled results are ignored. By the switch's own labels, 0 is the album pick and 1 is the
     * camera shot; both feed a crop that comes back as 2.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case 0: // 图库
                Uri imgUri = data.getData();
                startCrop(imgUri);
                break;
            case 1: // 相机
                startCropFromCamera();
                break;
            case 2: // 裁剪完成
                // Opening cropUri and decoding it checks that the crop really produced an image. A
                // null bitmap shows a toast and uploads nothing. The upload itself sends cropFile,
                // not the decoded bitmap.
                try (InputStream in = getContentResolver().openInputStream(cropUri)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap == null) {
                        ToastTool.showToast("上传失败");
                    } else {
                        uploadAvatar();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each resume reloads account data and the act 67 profile. After the first pause it also shows
     * the UserSession slogan right away, before the profile response arrives.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
        if (!isVisible) {
            sloganView.setText(UserSession.slogan);
            slogan = UserSession.slogan;
        }

        // 获取个人信息
        ScreenRouter.requestPersonInfo(67, UserSession.getUserToken(), false);

    }


}
