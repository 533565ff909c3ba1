/*
 * Drives a compose screen for a post made of a title, a body and at most one image, with emoticon
 * input and locally stored drafts. One click listener dispatches on view id: the photo menu starts
 * a camera capture (request code 0) or an image picker (request code 1), and the draft button
 * opens a draft list (request code 2), and onActivityResult handles all three. The chosen image
 * path is kept in photoPath or imagePath and copied into the shared draftData, while the
 * thumbnail's visibility and the tag on attachMoreLayout (0 none, 1 camera, 2 picked or from a
 * draft) record whether an image is attached. Text watchers enable the send button while either
 * field has text, and goBack offers to save a draft under draftKey when anything was entered.
 * Subclasses implement onTalkClick, which the send button calls.
 */
package com.priroren.stock.activity.basic;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.DraftListActivity;
import com.priroren.stock.activity.pager.LocalSearchActivity2;
import com.priroren.stock.data.entity.DraftLocalData;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.DraftManager;
import com.priroren.stock.face.ContentFormatter;
import com.priroren.stock.face.FaceEmoticonPanel;
import com.priroren.stock.tool.BitmapUtils;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.keyboard.FaceKeyboardHelper;
import com.priroren.stock.ui.keyboard.InputMethodUtil;

import java.io.File;
import java.io.IOException;

public abstract class SystemBasicTalkActivity extends SystemBasicSubActivity {
    protected RelativeLayout titleBarLayout;
    protected EditText titleEdit;
    protected EditText commentEdit;
    protected String stockName;
    protected String stockCode;
    protected String innerCode;
    protected String mid;
    protected String sid;
    protected String parentId;
    /**
     * Starts as "1" and is overwritten from initRequest in onCreate when a request is present.
     */
    protected String fid = "1";
    protected int isInCharge;
    protected int type = 0;
    protected RelativeLayout photoMenuLayout;
    protected RelativeLayout previewLayout;
    protected RelativeLayout imageContainerLayout;
    protected TextView cameraText;
    protected TextView galleryText;
    protected TextView cancelText;
    protected ImageView previewImage;
    protected ImageView leftTabImage;
    protected ImageView rightTabImage;
    protected RelativeLayout attachMoreLayout;
    protected RelativeLayout draftLayout;
    protected RelativeLayout stockSearchLayout;
    protected RelativeLayout faceLayout;
    protected RelativeLayout commendLayout;
    /**
     * Small bitmap shown in attachImage; the old one is recycled before each replacement and again
     * in onDestroy.
     */
    protected Bitmap thumbnailBitmap;
    /**
     * Larger bitmap for the preview overlay; recycled before each new decode, on delete and in
     * onDestroy.
     */
    protected Bitmap previewBitmap;
    private ImageView deleteImage;
    private File photoFile;
    /**
     * File path of the latest camera capture; the preview decodes it when imagePath is empty.
     */
    protected String photoPath;
    private View facePad;
    private FaceEmoticonPanel facePanel;
    private boolean facePadShowing;
    /**
     * Created in onCreate and replaced by a draft chosen from the draft list; image results write
     * their path into it.
     */
    private DraftLocalData draftData;
    protected TextView draftCountText;
    protected String draftKey;
    protected String defaultTitle = "";
    /**
     * Path of a picked or draft-restored image; an empty value tells the preview to use photoPath
     * instead.
     */
    protected String imagePath = "";

    private int focusedEdit = 0; // 0 标题输入框 1 内容输入框

    /**
     * Number of characters inserted by the most recent change to the body field, set in
     * onTextChanged.
     */
    private int lastInputCount = 0;
    /**
     * Held in a field so that onDestroy can close the cursor from the last gallery query.
     */
    private Cursor cursor = null;
    protected ImageView attachImage;

    /**
     * Creates an empty jpg under demo_cache on external storage, named with currentTimeMillis so
     * each capture gets its own path, then asks a camera app to write into it and return under
     * request code 0.
     */
    private void takePhoto() {
        try {
            String imgSaveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/demo_cache";
            File dirFile = new File(imgSaveDir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            photoPath = imgSaveDir + "/demo_temp_" + System.currentTimeMillis() + ".jpg";
            photoFile = new File(photoPath);
            // Delete and recreate the file so every capture starts from an empty file at its own
            // path.
            photoFile.delete();
            if (!photoFile.exists()) {
                photoFile.createNewFile();
            }
            Uri uri;
            //判断是否是AndroidN以及更高的版本
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 24) {
                uri = FileProvider.getUriForFile(this, "com.priroren.stock.fileprovider", photoFile);
            } else {
                uri = Uri.fromFile(photoFile);
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, 0);
        } catch (IOException e) {
            e.printStackTrace();

            ToastTool.showToast("数据为空");
        }

    }

    /**
     * Called when the send button is clicked.
     */
    protected abstract void onTalkClick();

    /**
     * Shared by every clickable view on the screen and dispatched on the view id.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.talk_btn) {
                onTalkClick();
            } else if (id == R.id.btn_gallery) {
                // 照相
                photoMenuLayout.setVisibility(View.GONE);

                // The camera is offered only when external storage is mounted, because takePhoto
                // writes there. The permission request is asynchronous and takePhoto runs only in
                // its callback.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    checkPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, granted -> {
                        if (granted) {
                            takePhoto();
                        } else {
                            ToastTool.showToast("请在设置中打开相关权限");
                        }
                    });
                } else {
                    ToastTool.showToast("无sd卡");
                }
                photoFile = null;
            } else if (id == R.id.btn_photo) {
                //打开系统相册
                Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                innerIntent.addCategory(Intent.CATEGORY_OPENABLE);
                innerIntent.setType("image/*");
                Intent photoIntent = Intent.createChooser(innerIntent, "选择图片");
                startActivityForResult(photoIntent, 1);
                photoMenuLayout.setVisibility(View.GONE);

            } else if (id == R.id.rl_attach_more) {
                // Hides the emoticon pad and the keyboard so that they do not cover the photo
                // menu.
                photoMenuLayout.setVisibility(View.VISIBLE);
                facePadShowing = false;
                facePad.setVisibility(View.GONE);
                hideSoftInput(SystemBasicTalkActivity.this);
            } else if (id == R.id.btn_cancle) {
                photoMenuLayout.setVisibility(View.GONE);
            } else if (id == R.id.rl_attach_img) {
                // Any earlier preview bitmap is recycled before the new decode so that only one
                // full preview is held.
                previewLayout.setVisibility(View.VISIBLE);
                previewImage.setVisibility(View.VISIBLE);

                if (previewBitmap != null && !previewBitmap.isRecycled()) {
                    previewBitmap.recycle();
                }
                // An empty imagePath means the attachment came from the camera, so photoPath is
                // decoded with an argument of 10. Otherwise imagePath is decoded and scaled to the
                // screen width.
                if (StringUtil.isEmpty(imagePath)) {
                    previewBitmap = BitmapUtils.decodeFileSampled(photoPath, 10);
                    previewImage.setImageBitmap(previewBitmap);
                } else {
                    previewBitmap = BitmapUtils.decodeAndScale(imagePath, AppEnvironment.screenWidth);
                    previewImage.setImageBitmap(previewBitmap);
                }
                hideSoftInput(SystemBasicTalkActivity.this);
            } else if (id == R.id.img_show) {
                previewLayout.setVisibility(View.GONE);
                previewImage.setVisibility(View.GONE);
            } else if (id == R.id.btn_delete) {
                // Removes the image from the draft and resets the thumbnail to its placeholder and
                // hides it; tag 0 marks that nothing is attached.
                draftData.setImageUri(null);
                previewLayout.setVisibility(View.GONE);
                previewImage.setVisibility(View.GONE);
                attachImage.setImageDrawable(null);
                attachImage.setImageResource(R.drawable.topic_pre_imgs_tag_image_btn_background);
                attachImage.setVisibility(View.GONE);
                attachMoreLayout.setTag(0);
                previewImage.setImageDrawable(null);
                imageContainerLayout.postInvalidate();
                if (previewBitmap != null && !previewBitmap.isRecycled()) {
                    previewBitmap.recycle();
                }
            } else if (id == R.id.btn_gone) {
                photoMenuLayout.setVisibility(View.GONE);
            } else if (id == R.id.rl_attach_face) {
                // Opens LocalSearchActivity2 with a request of id -1 and type 2. The emoticon
                // panel is created lazily once and reused by the face button below.
                ActivityRequestContext btnItem = new ActivityRequestContext();
                btnItem.setRequestID(-1);
                btnItem.setType(2);
                if (facePanel == null) {
                    facePanel = new FaceEmoticonPanel(SystemBasicTalkActivity.this, facePad);
                    facePanel.setFaceOpreateListener(faceListener);
                }
                // When the keyboard helper is active, the keyboard is hidden first and the
                // helper's pending runnable runs 500 ms later, after the keyboard has had time to
                // close.
                if (FaceKeyboardHelper.getInstance(SystemBasicTalkActivity.this, facePad).isActive()) {
                    InputMethodUtil.hideSoftInput(getCurrentFocus());
                    facePad.postDelayed(FaceKeyboardHelper.getInstance(SystemBasicTalkActivity.this, facePad).pendingRunnable, 500L);
                }
                moveNextActivity(LocalSearchActivity2.class, btnItem);
            } else if (id == R.id.rl_attach_draft) {
                // Passes draftKey to the draft list in the "initRequest" extra; the chosen draft
                // returns under request code 2.
                ActivityRequestContext btnItem = new ActivityRequestContext();
                btnItem.setId(draftKey);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("initRequest", btnItem);
                Intent mIntent = new Intent(SystemBasicTalkActivity.this, DraftListActivity.class);
                mIntent.putExtras(mBundle);
                startActivityForResult(mIntent, 2);
            } else if (id == R.id.rl_talk_comment_face) {
                // Emoticons go only into the body field, since faceListener edits commentEdit, so
                // the button does nothing while the title has focus.
                if (focusedEdit == 0) {
                    return;
                }
                if (facePanel == null) {
                    facePanel = new FaceEmoticonPanel(SystemBasicTalkActivity.this, facePad);
                    facePanel.setFaceOpreateListener(faceListener);
                }

                // While the helper is active the keyboard is hidden and the pad switch is delayed
                // 500 ms; otherwise the pad is toggled at once.
                if (FaceKeyboardHelper.getInstance(SystemBasicTalkActivity.this, facePad).isActive()) {
                    InputMethodUtil.hideSoftInput(getCurrentFocus());

                    facePad.postDelayed(FaceKeyboardHelper.getInstance(SystemBasicTalkActivity.this, facePad).pendingRunnable, 500L);
                } else {
                    FaceKeyboardHelper.getInstance(SystemBasicTalkActivity.this, facePad).togglePad();
                }
            } else if (id == R.id.et_talk_comment || id == R.id.et_talk_title) {
                // Tapping either field brings the keyboard back, and an active helper gets its
                // pending runnable 500 ms later.
                InputMethodUtil.showSoftInput(true);
                if (FaceKeyboardHelper.getInstance(SystemBasicTalkActivity.this, facePad).isActive()) {
                    facePad.postDelayed(FaceKeyboardHelper.getInstance(SystemBasicTalkActivity.this, facePad).pendingRunnable, 500L);
                }
            }
        }
    };

    /**
     * Records which field has focus in focusedEdit, highlights the matching tab image, grays the
     * other and closes the emoticon pad.
     */
    View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            int j = v.getId();
            if (hasFocus) {
                if (j == R.id.et_talk_title) {
                    focusedEdit = 0;
                    leftTabImage.setImageResource(R.drawable.pop_talk_comment_left);
                    rightTabImage.setImageResource(R.drawable.pop_talk_comment_right_gray);
                } else if (j == R.id.et_talk_comment) {
                    focusedEdit = 1;
                    leftTabImage.setImageResource(R.drawable.pop_talk_comment_left_gray);
                    rightTabImage.setImageResource(R.drawable.pop_talk_comment_right);
                }
                facePadShowing = false;
                facePad.setVisibility(View.GONE);
            }
        }
    };

    /***
     * 表情处理类
     */
    FaceEmoticonPanel.FaceListener faceListener = new FaceEmoticonPanel.FaceListener() {

        @Override
        public void onDelete() {
            // 通知组件执行按删除键的操作
            int selection = commentEdit.getSelectionStart();
            String text = commentEdit.getText().toString();
            if (selection > 0) {
                // When the character before the cursor is "]" and a "[" precedes it, the whole
                // bracketed token is removed, from that "[" up to the cursor.
                String text2 = text.substring(selection - 1, selection);
                if ("]".equals(text2)) {
                    int start = text.lastIndexOf("[", selection - 1);
                    int end = selection;
                    if (start >= 0) {
                        commentEdit.getText().delete(start, end);
                        return;
                    }
                }
                commentEdit.getText().delete(selection - 1, selection);
            }
        }

        @Override
        public void onFaceSelected(SpannableString spannableString) {
            if (spannableString != null) {
                commentEdit.append(spannableString);
            }
        }
    };

    /**
     * The send button is enabled as soon as the title has text. It is disabled only when the title
     * becomes empty and the body is also empty, so each watcher checks the other field.
     */
    private TextWatcher titleWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                talkBtn.setEnabled(true);
                talkText.setTextColor(getResColor( R.color.white));
            } else {
                if (commentEdit.getText().length() <= 0) {
                    talkBtn.setEnabled(false);
                    talkText.setTextColor(getResColor( R.color.colorA3AED5));
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    /**
     * Mirrors titleWatcher for the body: any body text enables sending, and emptying it disables
     * sending only if the title is empty too.
     */
    private TextWatcher commentWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                talkBtn.setEnabled(true);
                talkText.setTextColor(getResColor(R.color.white));
                char c = s.charAt(s.length() - 1);
                if (c == '@') {
                    int selection = lastInputCount;
                }
            } else {
                if (titleEdit.getText().length() <= 0) {
                    talkBtn.setEnabled(false);
                    talkText.setTextColor(getResColor( R.color.colorA3AED5));
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // count is the number of characters that replaced the changed range, so a single typed
            // character gives 1 and a pasted word gives its length.
            lastInputCount = count;
        }

    };

    /**
     * 获得当前处在编辑状态的编辑框
     */
    protected EditText getFocusedEdit() {
        EditText et = null;

        et = focusedEdit == 0 ? titleEdit : commentEdit;

        return et;
    }


    /**
     * Hides the keyboard using the window token of the context's focused view. Any exception, such
     * as one from having no focused view, is swallowed, so the call is a no-op then.
     */
    public void hideSoftInput(Context context) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {

        }
    }

    protected void saveDraft() {
        // Nothing is stored when the body and the title are blank after trimming and no thumbnail
        // is visible.
        if (StringUtil.isEmpty(commentEdit.getText().toString().trim()) && (StringUtil.isEmpty(titleEdit.getText().toString().trim()) && attachImage.getVisibility() == View.GONE)) {
        } else {
            if (draftData == null) {
                draftData = new DraftLocalData();
            }
            // Reply drafts, stored under "draft_reply_List", always get a fixed title. Other
            // drafts use the typed title, then defaultTitle, then an empty string.
            if ("draft_reply_List".equals(draftKey)) {
                draftData.setTitle("新回复");
            } else {
                if (!StringUtil.isEmpty(titleEdit.getText().toString())) {
                    draftData.setTitle(titleEdit.getText().toString());
                } else {
                    if (!StringUtil.isEmpty(defaultTitle)) {
                        draftData.setTitle(defaultTitle);
                    } else {
                        draftData.setTitle("");
                    }
                }
            }

            draftData.setContent(commentEdit.getText().toString());
            draftData.setIsInCharge(isInCharge);

            // Stores the draft under draftKey and then refreshes the draft button with the same
            // rule as onResume: hidden when there are no drafts, otherwise showing the count.
            DraftManager.saveDraft(draftKey, draftData);

            if (DraftManager.loadDrafts(draftKey) == null || DraftManager.loadDrafts(draftKey).size() == 0) {
                draftLayout.setVisibility(View.GONE);
            } else {
                if (DraftManager.loadDrafts(draftKey).size() == 0) {
                    draftLayout.setVisibility(View.VISIBLE);
                    draftCountText.setText("...");
                } else {
                    draftLayout.setVisibility(View.VISIBLE);
                    draftCountText.setText("" + DraftManager.loadDrafts(draftKey).size());
                }
            }

        }

    }

    @Override
    protected void goBack() {
        // The first back press only closes an open emoticon pad, and the next one handles leaving.
        if (facePadShowing) {
            facePadShowing = false;
            facePad.setVisibility(View.GONE);
        } else {
            // With nothing entered, or with no draftKey to save under, the screen closes at once
            // with the slide-down animation. Otherwise the dialog's callback saves the draft
            // before closing.
            if (StringUtil.isEmpty(commentEdit.getText().toString().trim()) && (StringUtil.isEmpty(titleEdit.getText().toString().trim()) && attachImage.getVisibility() == View.GONE)) {
                finish();
                overridePendingTransition(R.anim.activity_none, R.anim.activity_down);
            } else {
                if (StringUtil.isEmpty(draftKey)) {
                    finish();
                    overridePendingTransition(R.anim.activity_none, R.anim.activity_down);
                } else {
                    DialogTool.showDraftDialog("是否将内容保存至草稿箱？", new DialogTool.DialogClickCallback() {
                        @Override
                        public void onDialogClick() {
                            saveDraft();

                            finish();
                            overridePendingTransition(R.anim.activity_none, R.anim.activity_down);

                        }
                    });
                }
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                // A cancelled capture keeps the current attachment. Otherwise the old thumbnail is
                // dropped and imagePath is cleared.
                if (resultCode != RESULT_OK) {
                    return;
                }
                imagePath = "";
                if (thumbnailBitmap != null && !thumbnailBitmap.isRecycled()) {
                    thumbnailBitmap.recycle();
                }
                if (photoPath == null || "".equals(photoPath)) {
                    return;
                } else {
                    draftData.setImageUri(photoPath);
                    // Decodes the capture with an argument of 100 for the thumbnail; tag 1 marks a
                    // camera attachment.
                    thumbnailBitmap = BitmapUtils.decodeSubsampled(photoPath, 100);
                    attachImage.setVisibility(View.VISIBLE);
                    attachImage.setImageBitmap(thumbnailBitmap);
                    attachMoreLayout.setTag(1);
                }
                break;
            case 1:
                try {
                    // imagePath is cleared first so that a failed pick does not leave the previous
                    // picked path in place.
                    imagePath = "";
                    if (data == null)
                        return;
                    final Uri uri = data.getData();
                    if (uri == null) {
                        Toast.makeText(SystemBasicTalkActivity.this, "选择图片文件出错", Toast.LENGTH_LONG).show();
                        return;
                    }
                    String[] proj = {MediaStore.Images.Media.DATA};
                    // Asks the content provider for the DATA column to turn the Uri into a file
                    // path; managedQuery ties the cursor to the activity, and the field lets
                    // onDestroy close it.
                    cursor = managedQuery(uri, proj, null, null, null);

                    if (cursor != null) {
                        int photo_column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        imagePath = cursor.getString(photo_column_index);
                        if (imagePath == null) {
                            // Document Uris often have no DATA value. Their id looks like
                            // "image:42", so split(":")[1] gives "42", which is looked up as _ID
                            // among external images.
                            if (uri.toString().contains("documents") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                String wholeID = DocumentsContract.getDocumentId(uri);
                                String id = wholeID.split(":")[1];
                                proj = new String[]{MediaStore.Images.Media.DATA};
                                String sel = MediaStore.Images.Media._ID + "=?";
                                Cursor docCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj, sel, new String[]{id}, null);
                                int columnIndex = docCursor.getColumnIndex(proj[0]);
                                if (docCursor.moveToFirst()) {
                                    imagePath = docCursor.getString(columnIndex);
                                }
                                docCursor.close();
                            }
                        }
                    } else {
                        imagePath = uri.toString().split("://")[1];
                    }
                    draftData.setImageUri(imagePath);
                    if (thumbnailBitmap != null && !thumbnailBitmap.isRecycled()) {
                        thumbnailBitmap.recycle();
                    }
                    thumbnailBitmap = BitmapUtils.decodeSubsampled(imagePath, 100);
                    attachImage.setVisibility(View.VISIBLE);
                    attachImage.setImageBitmap(thumbnailBitmap);
                    // Tag 2 marks an image that came from a file path rather than a fresh capture.
                    attachMoreLayout.setTag(2);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(SystemBasicTalkActivity.this, "选择图片文件出错", Toast.LENGTH_LONG).show();
                }
                break;
            case 2:
                if (resultCode != Activity.RESULT_OK) {
                    break;
                }
                // The chosen draft replaces draftData, and its content is run through
                // ContentFormatter so emoticon tokens show as images again.
                draftData = (DraftLocalData) data.getSerializableExtra("result");
                isInCharge = draftData.getIsInCharge();
                titleEdit.setText(draftData.getTitle());
                commentEdit.setText(ContentFormatter.buildEmojiText(SystemBasicTalkActivity.this, draftData.getContent()));
                if (thumbnailBitmap != null && !thumbnailBitmap.isRecycled()) {
                    thumbnailBitmap.recycle();
                }
                // A draft without an image clears the attachment and returns, like the early
                // returns in cases 0 and 1, so super.onActivityResult is not called on those
                // paths.
                if (draftData.getImageUri() == null || "".equals(draftData.getImageUri())) {
                    imagePath = "";
                    attachImage.setImageDrawable(null);
                    attachImage.setVisibility(View.GONE);
                    attachMoreLayout.setTag(0);
                    return;
                } else {
                    imagePath = draftData.getImageUri();
                    thumbnailBitmap = BitmapUtils.decodeSubsampled(draftData.getImageUri(), 100);
                    attachImage.setVisibility(View.VISIBLE);
                    attachImage.setImageBitmap(thumbnailBitmap);
                    attachMoreLayout.setTag(2);
                    break;
                }

            default:
                break;
        }
        // Reached only through the break paths of the switch.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void refreshData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class runs first because talkBtn, talkText and initRequest come from it.
        // Sending stays disabled until a text watcher sees text.
        super.onCreate(savedInstanceState);
        // 初始化基类的控件
        talkBtn.setVisibility(View.VISIBLE);
        talkBtn.setEnabled(false);
        talkText.setTextColor(getResColor( R.color.colorA3AED5));
        talkBtn.setOnClickListener(clickListener);

        if (initRequest != null) {
            stockName = initRequest.getStockName();
            stockCode = initRequest.getStockCode();
            innerCode = initRequest.getInnerCode();
            mid = initRequest.getMid();
            sid = initRequest.getSid();
            parentId = initRequest.getParentId();
            fid = initRequest.getFid();
            type = initRequest.getType();
            // isInCharge is taken from the request's index value.
            isInCharge = initRequest.getIndex();
        }

        titleBarLayout = findViewById(R.id.rl_talk_comment_titlebar);

        titleEdit = findViewById(R.id.et_talk_title);
        titleEdit.getText().clear();
        titleEdit.setOnClickListener(clickListener);
        titleEdit.setOnFocusChangeListener(focusChangeListener);
        titleEdit.addTextChangedListener(titleWatcher);

        draftCountText = findViewById(R.id.tv_attach_draft_count);

        commentEdit = findViewById(R.id.et_talk_comment);
        commentEdit.setOnClickListener(clickListener);
        commentEdit.setOnFocusChangeListener(focusChangeListener);

        commentEdit.addTextChangedListener(commentWatcher);

        attachMoreLayout = findViewById(R.id.rl_attach_more);
        // Tag 0 means no image attached; the result handlers set 1 or 2 and delete resets it to 0.
        attachMoreLayout.setTag(0);

        draftLayout = findViewById(R.id.rl_attach_draft);
        stockSearchLayout = findViewById(R.id.rl_attach_face);
        faceLayout = findViewById(R.id.rl_talk_comment_face);
        commendLayout = findViewById(R.id.rl_attach_commend);
        attachMoreLayout.setOnClickListener(clickListener);
        draftLayout.setOnClickListener(clickListener);
        stockSearchLayout.setOnClickListener(clickListener);
        faceLayout.setOnClickListener(clickListener);
        commendLayout.setOnClickListener(clickListener);

        attachImage = findViewById(R.id.rl_attach_img);
        leftTabImage = findViewById(R.id.iv_talk_comment_left);
        rightTabImage = findViewById(R.id.iv_talk_comment_right);
        attachImage.setOnClickListener(clickListener);

        // The menu container uses the btn_gone id, so a tap on it goes to the btn_gone branch and
        // hides the menu.
        photoMenuLayout = findViewById(R.id.btn_gone);
        cameraText = findViewById(R.id.btn_gallery);
        galleryText = findViewById(R.id.btn_photo);
        cancelText = findViewById(R.id.btn_cancle);
        cameraText.setOnClickListener(clickListener);
        galleryText.setOnClickListener(clickListener);
        cancelText.setOnClickListener(clickListener);
        photoMenuLayout.setOnClickListener(clickListener);

        imageContainerLayout = findViewById(R.id.rl_talk_comment_content);
        previewLayout = findViewById(R.id.img_show);
        previewImage = findViewById(R.id.iv_img_show);
        previewLayout.setOnClickListener(clickListener);

        deleteImage = findViewById(R.id.btn_delete);
        deleteImage.setOnClickListener(clickListener);
        facePad = findViewById(R.id.ll_talk_comment_content_pad);
        // A fresh draft object exists before any result arrives, because the image handlers write
        // into draftData without a null check.
        draftData = new DraftLocalData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        FaceKeyboardHelper.getInstance(SystemBasicTalkActivity.this, facePad).release();
        if (previewBitmap != null && !previewBitmap.isRecycled()) {
            previewBitmap.recycle();
        }

        if (thumbnailBitmap != null && !thumbnailBitmap.isRecycled()) {
            thumbnailBitmap.recycle();
        }

        if (cursor != null)
            cursor.close();

        System.gc(); // 系统回收
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (DraftManager.loadDrafts(draftKey) == null || DraftManager.loadDrafts(draftKey).size() == 0) {
            draftLayout.setVisibility(View.GONE);
        } else {
            if (DraftManager.loadDrafts(draftKey).size() == 0) {
                draftLayout.setVisibility(View.VISIBLE);
                draftCountText.setText("...");
            } else {
                draftLayout.setVisibility(View.VISIBLE);
                draftCountText.setText("" + DraftManager.loadDrafts(draftKey).size());
            }
        }

        // Resets the pad flag so that the next back press handles leaving rather than only closing
        // the pad.
        facePadShowing = false;
    }

}
