/*
 * Shows the signed-in user's profile (nickname, gender, slogan, avatar and an authentication link)
 * and lets the owner edit it. Each onResume requests the profile under request id 67, and
 * updateViewData fills the views and keeps the parsed PersonData, which several click branches
 * need before they act. A gender choice goes out as request 63, and the chosen label is shown only
 * when that reply reports success. Avatar changes pass through onActivityResult with request codes
 * 0 (gallery), 1 (camera) and 2 (crop), and the cropped file is uploaded on a worker thread whose
 * outcome comes back through uploadHandler. The slogan is shared with other screens through
 * UserSession.cachedToken, which onDestroy clears.
 */
package com.priroren.stock.mytab.activity;

import android.Manifest;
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
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.EditActivity;
import com.priroren.stock.activity.pager.FindPwdNewActivity;
import com.priroren.stock.activity.pager.UpdateUserNameActivity;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.data.entity.PersonData;
import com.priroren.stock.data.entity.UserData;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.AnalyticsTracker;
import com.priroren.stock.data.resolver.impl.PersonParser;
import com.priroren.stock.data.resolver.impl.UserResponseResolver;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.UploadHelper;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.MessageDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 用户个人信息
 */
public class NewUserSettingActivity extends SystemBasicSubActivity {
    private CircleImageView avatarImage;
    private TextView userNameText, sloganText, genderText;
    private TextView infoText;

    private TextView maleText, femaleText, cameraText, albumText, cancelPhotoText, cancelGenderText;

    private RelativeLayout introLayout, userNameLayout, genderLayout, authLayout, photoLayout, genderPanel, photoPanel;

    /**
     * Last profile parsed from a request 67 reply. It stays null until one arrives, and while it
     * is null the intro, username, auth and password branches do nothing.
     */
    private PersonData personData;

    /**
     * userId comes from the launching request and is compared with the session to decide whether
     * this is the user's own profile; slogan mirrors the shown signature and is handed to
     * EditActivity as its starting text.
     */
    private String userId, slogan;

    /**
     * True from onCreate until the first onPause, so the first onResume keeps the layout's slogan
     * and only later resumes reload it from UserSession.cachedToken.
     */
    private boolean resumed;

    /**
     * Gender code sent with request 63: 0 from the male view's tag, 1 from the female view's tag.
     */
    private int pendingGender;
    private File cropFile;// 裁剪后的文件
    private Uri cropUri;// 裁剪后的uri
    private LinearLayout contentLayout;
    /**
     * 上传图像服务器
     */
    private String uploadUrl = "https://swww.stockapp.example/photo/uploadlogo.ashx";

    // 用于保存调用相机拍照后所生成的文件
    private String photoImgPath, headerImgPath;
    // 用于保存调用相机拍照后所生成的文件的Uri
    private Uri photoUri;

    /**
     * -1 marks that no gender has been picked yet; uploadUrl is set again to the same address as
     * its initializer.
     */
    public NewUserSettingActivity() {
        pendingGender = -1;
        this.uploadUrl = "https://swww.stockapp.example/photo/uploadlogo.ashx";
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_usersetting);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleNameView.setText("个人资料");

        // initRequest is supplied by the base activity; its user id is checked against the session
        // in onResume and on every click.
        userId = initRequest.getUserId();

        contentLayout = findViewById(R.id.content_layout);
        userNameText = findViewById(R.id.username_text);
        userNameLayout = findViewById(R.id.username_layout);
        genderText = findViewById(R.id.gender_text);
        sloganText = findViewById(R.id.slogan_text);
        infoText = findViewById(R.id.info_text);
        avatarImage = findViewById(R.id.avatar_image);

        // 描述
        introLayout = findViewById(R.id.intro_layout);
        genderLayout = findViewById(R.id.gender_layout);
        authLayout = findViewById(R.id.auth_layout);
        introLayout.setOnClickListener(clickListener);
        genderLayout.setOnClickListener(clickListener);
        authLayout.setOnClickListener(clickListener);

        // 性别
        genderPanel = findViewById(R.id.gender_panel);
        maleText = findViewById(R.id.male_text);
        femaleText = findViewById(R.id.female_text);
        // These tags carry the gender codes that onClick casts back to int, so they must stay
        // Integer values.
        maleText.setTag(0);
        femaleText.setTag(1);

        photoLayout = findViewById(R.id.photo_layout);
        photoPanel = findViewById(R.id.photo_panel);
        photoPanel.setOnClickListener(clickListener);
        photoLayout.setOnClickListener(clickListener);

        cameraText = findViewById(R.id.camera_text);
        albumText = findViewById(R.id.album_text);
        cancelPhotoText = findViewById(R.id.cancel_photo_text);

        cancelGenderText = findViewById(R.id.cancel_gender_text);
        cameraText.setOnClickListener(clickListener);
        albumText.setOnClickListener(clickListener);
        cancelPhotoText.setOnClickListener(clickListener);
        cancelGenderText.setOnClickListener(clickListener);
        maleText.setOnClickListener(clickListener);
        femaleText.setOnClickListener(clickListener);
        genderPanel.setOnClickListener(clickListener);
        userNameLayout.setOnClickListener(clickListener);
        photoImgPath =
                Environment.getExternalStorageDirectory() + "/stockapp" + "header" + "Img.jpg";
        headerImgPath =
                Environment.getExternalStorageDirectory() + "/stockapp" + "photo" + "header"
                        + "Img.jpg";
        photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                "stockapp" + "photo" + "header" + "Img.jpg"));
        // Lets onResume skip reading the shared slogan until the activity has been paused once.
        resumed = true;
    }


    @Override
    protected void refreshData() {

    }

    @Override
    public void netChanged(boolean hasNets) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears both shared session strings when the screen goes away; cachedToken holds the
        // slogan that updateViewData stored.
        UserSession.cachedToken = "";
        UserSession.cachedUserId = "";

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Tells the next onResume that the user left this screen, for example to EditActivity, so
        // the slogan is reloaded on return.
        resumed = false;
    }

    @Override
    protected void onResume() {

        Log.d("UserSettingActivity", "onResume: ");
        super.onResume();

        // Only after a pause: takes the slogan from UserSession.cachedToken, the same field
        // updateViewData writes.
        if (resumed == false) {
            sloganText.setText(UserSession.cachedToken);
            slogan = UserSession.cachedToken;
        }

        // The editable rows are hidden when the profile belongs to someone else.
        if (UserSession.isCurrentUser(userId)) {
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.GONE);
        }

        // Refetching on every resume makes changes from other screens appear when the user
        // returns; the reply reaches updateViewData under id 67.
        if (UserSession.isLoggedIn() && UserSession.isCurrentUser(userId)) {
            // 获取所在用户账户资料
            ScreenRouter.openUserSettingPage(67, UserSession.getUserId(), false);
        }
    }

    /**
     * 功能按钮操作事件
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ActivityRequestContext requestContext;
            final int id = v.getId();

            // Every branch below, including closing the panels, is skipped for another user's
            // profile.
            if (!UserSession.isCurrentUser(userId)) {
                // 若当前访问是其它用户，则不允许进行修改信息
                return;
            }

            // 描述
            if (id == R.id.intro_layout) {
                // 文本编辑框
                if (personData == null) {
                    return;
                }
                // A user whose icon list contains 3 gets the error_msg_100 toast instead of the
                // editor; an empty list passes.
                if (!StringUtil.isListEmpty(personData.getUserIcons())
                        && personData.getUserIcons().contains(3)) {
                    // 认证用户不允许修改用户
                    String message = getResources().getString(R.string.error_msg_100);
                    ToastTool.showToast(message);
                    return;
                } else {
                    // Opens EditActivity with the current slogan as its starting text.
                    requestContext = new ActivityRequestContext(-1);
                    requestContext.setContent(slogan);
                    moveNextActivity(EditActivity.class, requestContext);
                }
                // Reached only when the editor opened, since the blocked case returns first.
                AnalyticsTracker.clearStoredValue(NewUserSettingActivity.this, "me.setting.profile.introduction");
            }

            // 用户名
            else if (id == R.id.username_layout) {
                if (personData == null) {
                    return;
                }
                // Other login states get no reaction to a tap; for -1 and -2 the dialog posts its
                // choice to userNameHandler.
                if ("-1".equals(personData.getLoginState())
                        || "-2".equals(personData.getLoginState())) {// 才可以修改用户名
                    // 弹出一次修改用户名提示框
                    new MessageDialog(NewUserSettingActivity.this, userNameHandler, true,
                            "","用户名只能修改一次哦", "", "取消",
                            "去修改").show();
                }
            }

            // 认证
            else if (id == R.id.auth_layout) {
                if (personData == null) {
                    return;
                }
                // 加载浏览器
                requestContext = new ActivityRequestContext();
                // The title and URL for the web page come straight from the last loaded profile.
                requestContext.setRequestID(-1);
                requestContext.setTitle(personData.getAuthTitle());
                requestContext.setUrl(personData.getAuthUrl());
                requestContext.setType(1);
                moveNextActivity(WebActivity.class, requestContext);
            }

            // 性别
            else if (id == R.id.gender_layout) {
                genderPanel.setVisibility(View.VISIBLE);
                AnalyticsTracker.clearStoredValue(NewUserSettingActivity.this, "me.setting.profile.gender");
            } else if (id == R.id.male_text) {
                // The tag (0) becomes the gender code, and the visible text is kept so the row can
                // be updated once request 63 succeeds.
                pendingGender = (int) maleText.getTag();
                pendingValue = maleText.getText().toString();
                genderPanel.setVisibility(View.GONE);
                // The reply is handled in updateViewData under id 63; the panel is already closed.
                ScreenRouter.requestContent(63, pendingGender, "");
            } else if (id == R.id.female_text) {
                pendingGender = (int) femaleText.getTag();
                pendingValue = femaleText.getText().toString();
                genderPanel.setVisibility(View.GONE);
                ScreenRouter.requestContent(63, pendingGender, "");
            } else if (id == R.id.gender_panel) {
                genderPanel.setVisibility(View.GONE);
            } else if (id == R.id.cancel_gender_text) {
                genderPanel.setVisibility(View.GONE);
            }

            // 头像
            else if (id == R.id.photo_layout) {
                photoPanel.setVisibility(View.VISIBLE);
                AnalyticsTracker.clearStoredValue(NewUserSettingActivity.this, "me.setting.profile.photo");
            } else if (id == R.id.camera_text) {
                // Camera capture needs the camera and both storage permissions; the callback
                // either opens the camera or shows a hint to enable them in settings.
                checkPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest
                        .permission.WRITE_EXTERNAL_STORAGE}, granted -> openCameraAfterPermission(granted));
            } else if (id == R.id.album_text) {
                checkPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        granted -> openGalleryAfterPermission(granted));
            } else if (id == R.id.cancel_photo_text) {
                photoPanel.setVisibility(View.GONE);
            } else if (id == R.id.photo_panel) {
                photoPanel.setVisibility(View.GONE);
            }
            else if(id==R.id.modify_password_layout){
                // Needs a loaded profile with a non-empty mobile value.
                if (personData == null || StringUtil.isEmpty(personData.getMobile())) {
                    return;
                }
                requestContext = new ActivityRequestContext();
                requestContext.setBoo(true);
                // With no phone number the password page gets type 2; otherwise it gets type 1
                // together with the number. The result comes back under request code 1111.
                if(StringUtil.isEmpty(personData.getPhoneNum())) {
                    requestContext.setType(2);
                } else {
                    requestContext.setType(1);
                    requestContext.setUserPhone(personData.getPhoneNum());
                }
                moveActivityForResult(FindPwdNewActivity.class, requestContext, 1111);
                AnalyticsTracker.clearStoredValue(NewUserSettingActivity.this, "profile_number");
            }

        }

        /**
         * 相机权限校验通过后操作
         * @param isAllow 是否允许
         */
        private void openCameraAfterPermission(boolean isAllow) {
            // Runs only once the permission callback reports a grant; a denial shows the settings
            // hint instead.
            if (isAllow) {
                takePhotoWithCamera();
            } else{
                ToastTool.showToast("请在设置中打开相关权限");
            }
        }

        /**
         * 图库权限校验通过后操作
         * @param isAllow 是否允许
         */
        private void openGalleryAfterPermission(boolean isAllow) {
            // Same rule as the camera path, but it opens the gallery picker.
            if (isAllow) {
                pickImageFromGallery();
            } else {
                ToastTool.showToast("请在设置中打开相关权限");
            }
        }
    };


    /**
     * Label of the gender last tapped, written to genderText once request 63 reports success.
     */
    private String pendingValue;

    // 用于修改用户名的handler
    private Handler userNameHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 from the username dialog opens UpdateUserNameActivity; any other message
            // is ignored.
            switch (msg.what) {
                case 1:// 进入修改用户名页面
                    moveNextActivity(UpdateUserNameActivity.class, null);
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Receives the upload outcome: what 0 shows success and refetches the profile so the new
     * avatar loads, what 1 shows a failure toast. It is built on the main thread with the
     * no-argument Handler constructor, so messages sent to it from the upload thread are handled
     * on the main thread.
     */
    Handler uploadHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    // 上传图像
                    ToastTool.showToast("上传头像成功");
                    if (UserSession.isCurrentUser(userId)) {
                        // 获取所在用户账户资料
                        ScreenRouter.openUserSettingPage(67, userId, false);
                    }
                    break;
                }
                case 1: {
                    ToastTool.showToast("上传头像失败");
                    break;
                }
                default:
                    break;
            }
            super.handleMessage(msg);
        }

    };

    /**
     * Starts the system crop activity on a gallery image. cutcamera.png in external storage is
     * deleted and recreated empty so the crop writes a fresh file, and its file URI goes out as
     * EXTRA_OUTPUT. The extras ask for a square 1:1 region scaled to 150x150 px, with return-data
     * false so the result is read from cropUri instead of the reply intent. The result arrives as
     * request 2. An IOException while creating the file shows a toast, and no crop starts.
     */
    private void cropImage(Uri uri) {
        try {
            final Intent intent = new Intent("com.android.camera.action.CROP");

            cropFile = new File(Environment.getExternalStorageDirectory().getPath(),
                    "cutcamera.png");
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
            // A null URI leaves the intent without source data.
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
            ToastTool.showToast("图片裁剪失败");
        }
    }

    @NonNull
    private void cropCameraImage() {
        try {
            String path = getExternalCacheDir().getPath();
            cropFile = new File(Environment.getExternalStorageDirectory().getPath(),
                    "cutcamera.png");
            if (cropFile.exists()) {
                cropFile.delete();
            }
            cropFile.createNewFile();
            final Intent intent = new Intent("com.android.camera.action.CROP");
            Uri uri;
            File file = new File(path, "output.png");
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
        }
    }

    private void pickImageFromGallery() {
        // Both branches start a chooser under request 0, and onActivityResult passes the returned
        // URI to cropImage. Below API 19 any content provider can answer GET_CONTENT; from 19 on,
        // the picker lists MediaStore external images.
        if (Build.VERSION.SDK_INT < 19) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), 0);
        } else {// 4.4及以上版本
            // 直接调用系统相册选取图片
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), 0);
        }
    }

    private void takePhotoWithCamera() {
        // Deletes and recreates output.png in the external cache so the camera writes a new file
        // there, then starts capture as request 1. The camera reply carries no image;
        // cropCameraImage reopens the same file. If creating the file fails, the error is only
        // logged and capture still starts.
        File file = new File(this.getExternalCacheDir(), "output.png");
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this,
                    "com.priroren.stock.fileprovider", file);

        } else {
            uri = Uri.fromFile(file);
        }

        // 激活相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 此处的作用是当我们拍照完以后需要保存到哪个路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, 1);
    }

    private void uploadAvatar() {
        // Hides the photo panel, then uploads cropFile to uploadUrl on a new thread, passing
        // UserSession.getUserTokenOrDeviceToken() and uploadHandler. An exception on that thread
        // is only logged, so no toast appears for it.
        photoPanel.setVisibility(View.GONE);

        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    UploadHelper.uploadFile(cropFile, uploadUrl, UserSession.getUserTokenOrDeviceToken(),
                            uploadHandler);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result is dropped here for every request code, so an abandoned
        // pick, photo or crop leaves the avatar unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 0:
                // The gallery reply's data URI points at the chosen image.
                Uri uri = data.getData();
                cropImage(uri);
                break;
            case 1:
                cropCameraImage();
                break;
            case 2:
                // Decoding the crop output checks that it is a readable image. The bitmap itself
                // is discarded and the file is uploaded. A null decode, such as an empty
                // cutcamera.png, stops with a toast.
                try (InputStream in = getContentResolver().openInputStream(cropUri)) {
                    Bitmap bm = BitmapFactory
                            .decodeStream(in);
                    if (bm == null) {
                        ToastTool.showToast("上传失败");
                        return;
                    }
                    uploadAvatar();

                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void updateViewData(int requestId, String result) {
        super.updateViewData(requestId, result);

        // Id 67 is the profile reply requested in onResume and after a successful upload.
        if (requestId == 67) {
            // 账户资料
            PersonData personData = PersonParser.parsePersonData(result);
            // An unparsable reply keeps the previous profile and views unchanged.
            if (personData == null) {
                return;
            }
            this.personData = personData;

            slogan = personData.getSlogan();
            // Storing the slogan in the shared field lets onResume restore it after a pause.
            UserSession.cachedToken = slogan;

            // 用户名
            userNameText.setText(personData.getUserName());

            // 性别
            String gender = personData.getGenderView();

            genderText.setText(gender);

            // 个性签名
            sloganText.setText(personData.getSlogan());

            // 用户头像
            StringUtil.loadImage(personData.getLogoPhoneUrl(), avatarImage, R.drawable.logo);

        } else if (requestId == 63) {
            // The gender reply is parsed with the login response resolver; a result of "1" means
            // success, and either way its message is shown.
            UserData modifyGenderData = UserResponseResolver.parseLoginResponse(result);
            if (modifyGenderData == null) {
                return;
            }
            String res = modifyGenderData.getResult();
            if (res != null && "1".equals(res)) {
                // 只显示提示信息
                String msg = modifyGenderData.getMessage();
                ToastTool.showToast(msg);

                // 性别
                genderText.setText(pendingValue);
            } else {
                // 只显示提示信息
                String msg = modifyGenderData.getMessage();
                ToastTool.showToast(msg);
            }

        }
    }
}
