/*
 * Shows a paged list of posts for one topic, where the first entry is the topic being replied to,
 * under a reply bar with emoticon, image and mention tools and with drafts kept per topic.
 * refreshData queues request 314 for the current page. updateViewData parses the result, replaces
 * or extends topicList, and calls bindListeners again so that the send button and the input field
 * carry the first topic as their tag. The field topicId picks which stored draft DraftManager
 * reads and writes, and it falls back to defaultTopicId whenever the input is collapsed. A send
 * stores the reply in the pending fields and uploads it on a worker thread, and resultHandler gets
 * the outcome back on the UI thread as message 0 or 1.
 */
package com.priroren.stock.activity.pager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.data.entity.DraftLocalData;
import com.priroren.stock.data.entity.TopicData;
import com.priroren.stock.data.entity.UserData;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.DraftManager;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.TopicTextHelper;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.TopicJsonParser;
import com.priroren.stock.data.resolver.impl.UserResponseResolver;
import com.priroren.stock.face.ContentFormatter;
import com.priroren.stock.face.FaceEmoticonPanel;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.UploadHelper;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.BitmapUtils;
import com.priroren.stock.ui.keyboard.FaceKeyboardHelper;
import com.priroren.stock.ui.keyboard.InputMethodUtil;
import com.priroren.stock.ui.component.TopicListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 话题回复界面
 */
public class TopicReplyActivity extends SystemBasicListActivity implements View.OnTouchListener {
    /**
     * Page number, counted from 1. Pull-down sets it back to 1, pull-up adds one, and refreshData
     * sends it as the page index.
     */
    private int pageIndex = 1;
    /**
     * List given to the adapter. showTopics replaces it and appendTopics extends it, and element 0
     * is used as the reply target and as the holder of the like list.
     */
    private List<TopicData> topicList = new ArrayList<>();
    protected Bitmap previewBitmap;
    /**
     * Topic whose draft is being edited and whose id is sent with a reply. openTopic sets it, and
     * resetInput and the success path set it back to defaultTopicId.
     */
    public String topicId;
    public EditText contentEdit;
    public ImageView sendButton;
    /**
     * File the camera writes into. It is set to null straight after the capture intent starts, so
     * only tempImagePath carries the path on to onActivityResult.
     */
    private File tempFile;
    /**
     * Path of the last camera photo. The draft preview decodes this path when no gallery or draft
     * path is in selectedImagePath.
     */
    protected String tempImagePath;
    /**
     * Id of the topic this screen lists, taken from initRequest in initData. It can stay null when
     * no request was passed in.
     */
    private String defaultTopicId;
    /**
     * In-memory draft for topicId. Several paths set it to null after saving, so each user creates
     * a new one when it is missing.
     */
    private DraftLocalData draftData;
    private UserData currentUser;
    private View inputBar;
    private LinearLayout headerLayout;
    private RelativeLayout toolbarLayout;
    private RelativeLayout bottomBar;
    private LinearLayout replyPanel;
    private ImageView emojiToggle, imageIndicator, keyboardToggle, faceToggle;
    private FaceEmoticonPanel faceEmoticonPanel;
    /**
     * Panel whose helper showRunnable is posted after the soft keyboard is hidden. initView sets
     * it to faceContainer first, and the toggles and the picker change it later.
     */
    private View focusView;
    private View faceContainer;
    private boolean faceShown;
    private LinearLayout extraPanel;
    private TopicListAdapter topicAdapter;
    /**
     * Copies of the static TopicTextHelper flags. onPause saves them and onResume restores them,
     * so values changed by other screens are undone here.
     */
    private boolean savedReplyFlag = false;
    private boolean savedLikeFlag = false;
    /**
     * Reply values captured by sendReply and read later by the upload thread. pendingContextId
     * always equals topicId at the time of the send.
     */
    private String pendingMainId, pendingContextId, pendingContent;
    /**
     * Path of the picked image, or an empty string when none is picked. The upload uses this path
     * before it falls back to a draft image.
     */
    protected String selectedImagePath = "";
    private ImageView previewImage;
    private RelativeLayout previewContainer;
    private ImageView draftImageBadge, imagePreview, clearImageButton, placeholderButton, searchUserButton, pictureToggle, addImageButton, deleteDraftButton;
    /**
     * Thumbnail shown in imagePreview. Each path that replaces it recycles the old bitmap first.
     */
    protected Bitmap imageBitmap;
    private RelativeLayout pickerPopup, imagePanel;
    private TextView cameraOption, galleryOption, cancelOption;
    /**
     * Last cursor used to resolve a gallery image. onDestroy closes it.
     */
    private Cursor imageCursor = null;
    /**
     * Users mentioned in the current reply. Duplicates are skipped by user id, and
     * buildMentionsJson serialises the list for the upload.
     */
    private List<MentionedUser> mentionedUsers = new ArrayList<>();
    /**
     * Post endpoint that submitReply passes to UploadHelper.
     */
    private String postUrl = "https://bbsapi.stockapp.example/api/bbspost_app.ashx";
    /**
     * Set while a reply is in flight, so repeated taps on send are ignored. It is cleared on empty
     * content and in both resultHandler cases.
     */
    private boolean sending = false;
    
    /**
     * One listener for every tool in the reply bar, dispatched by view id. bindListeners attaches
     * it to each view.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            //话题
            if (id == R.id.edit_content) {
                // The tag is set only by bindListeners and resetInput, and only after a page has
                // loaded, so tapping the field before that does nothing.
                TopicData topic = (TopicData) v.getTag();
                if (topic != null) {
                    emojiToggle.setImageResource(R.drawable.add_picture);
                    faceToggle.setImageResource(R.drawable.emoji_icon);
                    openTopic(defaultTopicId);
                }

            } 
            //隐藏文本框
            else if (id == R.id.ll_input) {
                // Collapses the bar. saveDraft stores any text and then clears the field and
                // draftData, so resetInput usually finds nothing left to save and only restores
                // the default topic.
                inputBar.setVisibility(View.GONE);
                hideKeyboard();
                configureEditText();
                saveDraft();
                resetInput();

            } 
            //键盘显示
            else if (id == R.id.toggle_keyboard) {
                showKeyboardInput();

            } 
            //表情显示
            else if (id == R.id.toggle_face) {
                // The emoticon panel becomes the target. When the helper reports it as showing,
                // the keyboard is hidden and the helper's showRunnable runs 500 ms later;
                // otherwise the helper hides the panel and the icon turns into a keyboard.
                focusView = faceContainer;
                initFacePanel();
                if (FaceKeyboardHelper.getHelper(TopicReplyActivity.this, faceContainer).isShowing()) {
                    faceToggle.setImageResource(R.drawable.emoji_icon);
                    InputMethodUtil.hideSoftInput(TopicReplyActivity.this.getCurrentFocus());
                    faceContainer.postDelayed(FaceKeyboardHelper.getHelper(TopicReplyActivity.this, faceContainer).showRunnable, 500);
                } else {
                    emojiToggle.setImageResource(R.drawable.add_picture);
                    faceToggle.setImageResource(R.drawable.keyboard_icon);
                    FaceKeyboardHelper.getHelper(TopicReplyActivity.this, faceContainer).hidePanel();
                }

            } 
            //扩展面板显示
            else if (id == R.id.toggle_emoji) {
                // The image and emoticon panels are closed before the extra panel is switched, so
                // only one panel is visible at a time.
                if (imagePanel.getVisibility() == View.VISIBLE) {
                    imagePanel.setVisibility(View.GONE);
                }
                focusView = extraPanel;
                if (faceContainer.getVisibility() == View.VISIBLE) {
                    faceContainer.setVisibility(View.GONE);
                }
                if (pictureToggle.getVisibility() == View.GONE) {
                    pictureToggle.setVisibility(View.VISIBLE);
                }
                if (FaceKeyboardHelper.getHelper(TopicReplyActivity.this, extraPanel).isShowing()) {
                    emojiToggle.setImageResource(R.drawable.add_picture);
                    InputMethodUtil.hideSoftInput(TopicReplyActivity.this.getCurrentFocus());
                    extraPanel.postDelayed(FaceKeyboardHelper.getHelper(TopicReplyActivity.this, extraPanel).showRunnable, 500);
                } else {
                    faceToggle.setImageResource(R.drawable.emoji_icon);
                    emojiToggle.setImageResource(R.drawable.keyboard_icon);
                    FaceKeyboardHelper.getHelper(TopicReplyActivity.this, extraPanel).hidePanel();
                }

            } 
            //搜索话题中的用户
            else if (id == R.id.toggle_user_search) {
                //跳转到搜索页
                ActivityRequestContext requestContext = new ActivityRequestContext();
                // Opens the search screen with request id -1 and type 2. The user picked there
                // comes back through UserSession.pendingToken and pendingUserId, which onResume
                // reads.
                requestContext.setRequestID(-1);
                requestContext.setType(2);
                moveNextActivity(LocalSearchActivity2.class, requestContext);
            } 
            //占位符的点击事件
            else if (id == R.id.toggle_placeholder) {

            } 
            //清理已选图片
            else if (id == R.id.iv_clear) {
                clearImage();
            } 
            else if (id == R.id.iv_prev) {
                //查看草稿
                if (draftData == null || StockCommonUtils.isEmpty(draftData.getImageUri())) {
                    return;
                }

                previewContainer.setVisibility(View.VISIBLE);
                previewImage.setVisibility(View.VISIBLE);

                if (previewBitmap != null && !previewBitmap.isRecycled()) {
                    previewBitmap.recycle();
                }
                if (StockCommonUtils.isEmpty(selectedImagePath)) {
                    // With no picked path, the camera file is decoded with a sample factor of 10.
                    // A picked or draft path is scaled to the screen width instead.
                    previewBitmap = BitmapUtils.decodeFileSampled(tempImagePath, 10);
                    previewImage.setImageBitmap(previewBitmap);
                } else {
                    previewBitmap = BitmapUtils.decodeAndScale(selectedImagePath, AppEnvironment.screenWidth);
                    previewImage.setImageBitmap(previewBitmap);
                }
                hideKeyboard();
            } 
            else if (id == R.id.prev_container) {
                // Tapping the full-screen preview closes it again.
                previewContainer.setVisibility(View.GONE);
                previewImage.setVisibility(View.GONE);
            
                //删除草稿图片
            } else if (id == R.id.toggle_del_draft) {
                //将草稿图片清空,变成无草稿状态
                draftData.setImageUri(null);
                previewContainer.setVisibility(View.GONE);
                previewImage.setVisibility(View.GONE);
                imagePreview.setImageDrawable(null);
                imagePreview.setVisibility(View.GONE);
                previewImage.setImageDrawable(null);
                clearImage();
                if (previewBitmap != null && !previewBitmap.isRecycled()) {
                    previewBitmap.recycle();
                }
                // clearImage has already cleared the stored drafts. If text remains, it has also
                // put a new text-only draft into draftData, and this block saves that draft.
                DraftManager.clearDrafts(topicId);
                if (!StockCommonUtils.isEmpty(contentEdit.getText().toString())) {
                    if (draftData == null) {
                        draftData = new DraftLocalData();
                    }
                    draftData.setContent(contentEdit.getText().toString());
                    draftData.setTopicId(topicId);

                    DraftManager.saveDraftByTopic(topicId, draftData);
                }
            }
            //拍摄图片
            else if (id == R.id.photo_option) {
                // Camera capture needs mounted external storage. The output file is deleted and
                // created empty each time, and the result comes back with request code 0.
                pickerPopup.setVisibility(View.GONE);
                String status = Environment.getExternalStorageState();
                if (status.equals(Environment.MEDIA_MOUNTED)) {
                    try {
                        final String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/stockapp_cache";
                        File directoryFile = new File(path);
                        if (!directoryFile.exists()) {
                            directoryFile.mkdirs();
                        }
                        tempImagePath = path + "/stockapp_temp.jpg";
                        tempFile = new File(tempImagePath);
                        tempFile.delete();
                        if (!tempFile.exists()) {
                            tempFile.createNewFile();
                        }
                        Intent mintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        mintent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                        startActivityForResult(mintent, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastTool.showToast("数据为空");
                    }
                } else {
                    ToastTool.showToast("无sd卡");
                }
                // Runs on every path, including failure and a missing SD card, so no File
                // reference outlives this click.
                tempFile = null;
                //相册 打开相册
            } else if (id == R.id.gallery_option) {
                // Opens a chooser for any openable image. The result comes back with request code
                // 1.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "选择图片"), 1);
                pickerPopup.setVisibility(View.GONE);
                
                //取消选择
            } else if (id == R.id.cancel_option) {
                pickerPopup.setVisibility(View.GONE);
            }             
            //回复
            else if (id == R.id.send_change) {
                // The reply is sent only when tryOpenAccountPage returns false. The topic comes
                // from the tag that bindListeners put on the send button.
                if (!UserSession.tryOpenAccountPage(TopicReplyActivity.this)) {

                    TopicData topic = (TopicData) v.getTag();
                    sendReply(topic);
                }

            } 
            //图片显示
            else if (id == R.id.toggle_picture || id == R.id.add_pic) {
                // Both the picture toggle and the add button open the image picker.
                // showImagePicker then sets focusView to imagePanel.
                emojiToggle.setImageResource(R.drawable.add_picture);
                focusView = pictureToggle;
                showImagePicker();

            } 
        }
    };

    /**
     * Hides the emoticon container and clears faceShown, which goBack checks.
     */
    private void hideFacePanel() {
        faceShown = false;
        faceContainer.setVisibility(View.GONE);
    }

    /**
     * Receives emoticon events from FaceEmoticonPanel and edits contentEdit.
     */
    FaceEmoticonPanel.FaceListener faceListener = new FaceEmoticonPanel.FaceListener() {

        @Override
        public void onDelete() {
            // Example: with the text ab[smile] and the cursor at 9, the character before the
            // cursor is "]" and the last "[" before it is at 2, so the range 2 to 9 is deleted and
            // ab is left. The text a] with no "[" loses only the "]". With the cursor at 0,
            // nothing happens.
            int currentIndex = contentEdit.getSelectionStart();
            String target = contentEdit.getText().toString();
            if (currentIndex > 0) {
                // When the character before the cursor is a closing bracket with an opening
                // bracket before it, the whole face token from that "[" up to the cursor
                // is removed as one unit.
                if ("]".equals(target.substring(currentIndex - 1, currentIndex)) && target.lastIndexOf("[", currentIndex - 1) >= 0) {
                    int lastIndex = target.lastIndexOf("[", currentIndex - 1);
                    contentEdit.getText().delete(lastIndex, currentIndex);
                } else {
                    contentEdit.getText().delete(currentIndex - 1, currentIndex);
                }
            }
        }

        @Override
        public void onFaceSelected(SpannableString str) {
            // The emoticon is appended at the end of the text, not at the cursor, and a null
            // string is ignored.
            if (str != null)
                contentEdit.append(str);
        }
    };

    /**
     * Builds a mention from the pending id and name that the search screen left in UserSession. It
     * is added only when no existing entry has the same non-null id, so users with a null id are
     * always added.
     */
    private void addMentionedUser() {
        MentionedUser user = new MentionedUser();
        user.setUserId(UserSession.pendingUserId);
        user.setUserName(UserSession.pendingToken);
        boolean isNewUser = true;
        for (MentionedUser userItem : mentionedUsers) {
            if (userItem.equals(user)) {
                isNewUser = false;
            }
        }
        if (isNewUser) {
            mentionedUsers.add(user);
        }
    }

    /**
     * 显示图片
     */
    private void showImagePreview() {
        // Switches the image tools to the picture-selected state: the thumbnail and clear button
        // show and the add button hides.
        imageIndicator.setVisibility(View.VISIBLE);
        imagePreview.setVisibility(View.VISIBLE);
        addImageButton.setVisibility(View.GONE);
        clearImageButton.setVisibility(View.VISIBLE);
    }

    /**
     * 发送请求
     */
    private void sendReply(TopicData topic) {
        // The flag is set before validation and cleared again on the empty-text path. Otherwise
        // only resultHandler clears it, so at most one upload runs at a time.
        if (sending) {
            return;
        }
        sending = true;
        String content = contentEdit.getText().toString().trim();
        if (StockCommonUtils.isEmpty(content)) {
            ToastTool.showToast("内容不能为空");
            sending = false;
            return;
        }
        ToastTool.showToast("发送中...");
        // Request code 37 is used here only to carry the topic id and the content. Nothing queues
        // it, and the values are copied into the pending fields for submitReply.
        ActivityRequestContext requestContext = new ActivityRequestContext(37);
        requestContext.setId(topicId);
        requestContext.setContent(content);
        // topic comes from the send button's tag and must not be null here.
        pendingMainId = topic.getMainID();
        pendingContent = content;
        pendingContextId = requestContext.getId();
        submitReply();
    }

    // 邦定监听器
    private void bindListeners() {
        toolbarLayout.setOnClickListener(clickListener);
        bottomBar.setOnClickListener(clickListener);
        searchUserButton.setOnClickListener(clickListener);
        cancelOption.setOnClickListener(clickListener);
        keyboardToggle.setOnClickListener(clickListener);
        faceToggle.setOnClickListener(clickListener);
        emojiToggle.setOnClickListener(clickListener);
        cameraOption.setOnClickListener(clickListener);
        galleryOption.setOnClickListener(clickListener);
        pictureToggle.setOnClickListener(clickListener);
        placeholderButton.setOnClickListener(clickListener);
        deleteDraftButton.setOnClickListener(clickListener);
        addImageButton.setOnClickListener(clickListener);
        imagePreview.setOnClickListener(clickListener);
        clearImageButton.setOnClickListener(clickListener);
        previewContainer.setOnClickListener(clickListener);
        inputBar.setOnClickListener(clickListener);
        // Before the first page has loaded, the list is empty, so the send button and the field
        // have no click listener yet.
        if (topicList != null && topicList.size() > 0 && topicList.get(0) != null) {
            sendButton.setTag(topicList.get(0));
            sendButton.setOnClickListener(clickListener);
            contentEdit.setTag(topicList.get(0));
            contentEdit.setOnClickListener(clickListener);
        }
        // Touching the list collapses the input through onTouch.
        listView.setOnTouchListener(this);
        contentEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                // When the field gains focus and no account page is opened, it switches to
                // topicId, loads that topic's draft and shows the bar. Losing focus only hides the
                // keyboard.
                contentEdit.setMaxLines(5);
                if (hasfocus) {
                    if (!UserSession.tryOpenAccountPage(TopicReplyActivity.this)) {
                        openTopic(topicId);
                        hideFacePanel();
                        configureEditText();
                        loadDraft();
                        inputBar.setVisibility(View.VISIBLE);
                        extraPanel.setVisibility(View.GONE);
                    }
                } else {
                    hideKeyboard();
                }
            }
        });

        contentEdit.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Backspace on an empty field updates the stored draft. Without a draft image all
                // drafts for the topic are removed; with one, the first draft keeps its image and
                // gets blank content.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    String content = contentEdit.getText().toString();
                    if (StockCommonUtils.isEmpty(content)) {
                        if (!hasDraftImage()) {
                            DraftManager.clearDrafts(topicId);
                        } else if (DraftManager.loadDrafts(topicId) != null && DraftManager.loadDrafts(topicId).size() > 0) {
                            DraftLocalData tempDraft = (DraftLocalData) DraftManager.loadDrafts(topicId).get(0);
                            tempDraft.setContent("");
                            DraftManager.saveDraft(topicId, tempDraft);
                        }
                    }
                }
                // Returning false lets the key still reach the field, so the deletion itself
                // happens as usual.
                return false;
            }
        });

    }

    /**
     * 设置点击表情时显示在输入框的内容
     */
    private void initFacePanel() {
        // The emoticon panel is created once and reused afterwards. The extra and image panels are
        // hidden so they do not overlap it.
        if (faceEmoticonPanel == null) {
            faceEmoticonPanel = new FaceEmoticonPanel(this, faceContainer);
            faceEmoticonPanel.setFaceOpreateListener(faceListener);
        }
        if (extraPanel.getVisibility() == View.VISIBLE) {
            extraPanel.setVisibility(View.GONE);
        }
        if (imagePanel.getVisibility() == View.VISIBLE) {
            imagePanel.setVisibility(View.GONE);
        }
    }

    /**
     * Collapses the reply bar. The focusView's showRunnable is posted 100 ms after the keyboard
     * hides, and the reply icon gets bounds from its minimum size, because setCompoundDrawables
     * draws nothing without bounds.
     */
    private void resetInput() {
        replyPanel.setVisibility(View.GONE);
        sendButton.setVisibility(View.GONE);
        InputMethodUtil.hideSoftInput(TopicReplyActivity.this.getCurrentFocus());
        focusView.postDelayed(FaceKeyboardHelper.getHelper(TopicReplyActivity.this, focusView).showRunnable, 100);
        Drawable nav_up = getResources().getDrawable(R.drawable.reply_icon);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        contentEdit.setCompoundDrawables(nav_up, null, null, null);

        if (topicList != null && topicList.size() > 0 && topicList.get(0) != null) {
            sendButton.setTag(topicList.get(0));
            sendButton.setOnClickListener(clickListener);
            contentEdit.setTag(topicList.get(0));
            contentEdit.setOnClickListener(clickListener);
        }
        // With no text and no draft image there is nothing to save, so only the topic is restored
        // and the bar is hidden. clearImage and saveDraft can leave draftData null, so the
        // branch below creates one when needed.
        if (StockCommonUtils.isEmpty(contentEdit.getText().toString()) && (draftData == null || StockCommonUtils.isEmpty(draftData.getImageUri()))) {
            topicId = defaultTopicId;
            hideKeyboard();
            inputBar.setVisibility(View.GONE);
            return;
        }
        // Saves the text together with any draft image under the current topic, then clears the
        // field and draftData, so the next topic opened starts from its own stored draft.
        if (draftData == null) {
            draftData = new DraftLocalData();
        }
        draftData.setContent(contentEdit.getText().toString());
        draftData.setTopicId(topicId);
        DraftManager.saveDraftByTopic(topicId, draftData);
        contentEdit.setText("");
        draftData = null;
        topicId = defaultTopicId;
        hideKeyboard();
        inputBar.setVisibility(View.GONE);

    }

    /**
     * Focuses the field, raises the keyboard and shows the face and extra toggles. The image panel
     * is closed, and the draft badge shows only when the stored draft for topicId has an image.
     */
    private void showKeyboardInput() {
        contentEdit.requestFocus();
        StockCommonUtils.showKeyboard(TopicReplyActivity.this, contentEdit);
        inputBar.setVisibility(View.VISIBLE);
        keyboardToggle.setVisibility(View.GONE);
        faceToggle.setVisibility(View.VISIBLE);
        emojiToggle.setVisibility(View.VISIBLE);
        imagePanel.setVisibility(View.GONE);
        imagePanel.setVisibility(View.GONE);
        contentEdit.setMaxLines(5);
        contentEdit.setSingleLine(false);
        configureEditText();
        if (hasDraftImage()) {
            imageIndicator.setVisibility(View.VISIBLE);
            draftImageBadge.setVisibility(View.VISIBLE);
        } else {
            imageIndicator.setVisibility(View.GONE);
            draftImageBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Must run after initView. It sets up the title, takes defaultTopicId from initRequest, binds
     * the adapter to the list and starts with an empty draft on the default topic.
     */
    private void initData() {
        titleNameView.setText("回复内容");
        titleRefreshBtn.setVisibility(View.GONE);
        // the rows' text takes the stored topic text size, as on a post's page (0 until loaded: no text shows)
        TopicTextHelper.loadTopicTextSize(this);
        TopicTextHelper.topicClicked = false;
        TopicTextHelper.shareLoaded = false;
        if (initRequest != null) {
            defaultTopicId = initRequest.getId();
        }
        topicAdapter = new TopicListAdapter(this, topicList);
        topicAdapter.setTopId(defaultTopicId);
        listView.setAdapter(topicAdapter);
        draftData = new DraftLocalData();
        topicId = defaultTopicId;
    }

    /**
     * Looks up every widget. focusView starts as faceContainer so that openTopic and resetInput
     * have a view to post to before any panel has been chosen.
     */
    private void initView() {
        sendButton = (ImageView) findViewById(R.id.send_change);
        inputBar = findViewById(R.id.ll_input);
        headerLayout = (LinearLayout) findViewById(R.id.headLayout);
        toolbarLayout = (RelativeLayout) findViewById(R.id.title2_layout);
        bottomBar = (RelativeLayout) findViewById(R.id.bottom_bar);
        replyPanel = (LinearLayout) findViewById(R.id.moduleReplyView);
        emojiToggle = (ImageView) findViewById(R.id.toggle_emoji);
        imageIndicator = (ImageView) findViewById(R.id.toggle_picture_badge);
        keyboardToggle = (ImageView) findViewById(R.id.toggle_keyboard);
        faceToggle = (ImageView) findViewById(R.id.toggle_face);
        contentEdit = (EditText) findViewById(R.id.edit_content);
        faceContainer = findViewById(R.id.faceContainer);
        focusView = faceContainer;
        extraPanel = (LinearLayout) findViewById(R.id.moduleContainer);
        draftImageBadge = (ImageView) findViewById(R.id.badge_draft);
        pictureToggle = (ImageView) findViewById(R.id.toggle_picture);
        searchUserButton = (ImageView) findViewById(R.id.toggle_user_search);
        placeholderButton = (ImageView) findViewById(R.id.toggle_placeholder);
        imagePanel = (RelativeLayout) findViewById(R.id.toggle_moduleContainer);
        imagePreview = (ImageView) findViewById(R.id.iv_prev);
        clearImageButton = (ImageView) findViewById(R.id.iv_clear);
        addImageButton = (ImageView) findViewById(R.id.add_pic);
        pickerPopup = (RelativeLayout) findViewById(R.id.tl_popwindow);
        cameraOption = (TextView) findViewById(R.id.photo_option);
        galleryOption = (TextView) findViewById(R.id.gallery_option);
        cancelOption = (TextView) findViewById(R.id.cancel_option);
        previewContainer = (RelativeLayout) findViewById(R.id.prev_container);
        previewImage = (ImageView) findViewById(R.id.img_new_pop1);
        deleteDraftButton = (ImageView) findViewById(R.id.toggle_del_draft);
    }

    /**
     * Closes the keyboard and other panels and shows the image panel. If a stored draft for
     * topicId has an image, it is loaded and shown as a 300-sample thumbnail; otherwise the
     * camera, gallery and cancel popup opens.
     */
    private void showImagePicker() {
        hideFacePanel();
        hideKeyboard();
        extraPanel.setVisibility(View.GONE);
        imagePanel.setVisibility(View.VISIBLE);
        focusView = imagePanel;
        faceToggle.setVisibility(View.VISIBLE);
        keyboardToggle.setVisibility(View.GONE);
        emojiToggle.setVisibility(View.VISIBLE);
        if (hasDraftImage()) {
            // hasDraftImage has just confirmed the stored list is non-empty, so get(0) exists.
            draftData = (DraftLocalData) DraftManager.loadDrafts(topicId).get(0);
            imageIndicator.setVisibility(View.VISIBLE);
            addImageButton.setVisibility(View.GONE);
            clearImageButton.setVisibility(View.VISIBLE);
            imagePreview.setVisibility(View.VISIBLE);
            imageBitmap = BitmapUtils.decodeSubsampled(draftData.getImageUri(), 300);
            imagePreview.setImageBitmap(imageBitmap);
        } else {
            imageIndicator.setVisibility(View.GONE);
            pickerPopup.setVisibility(View.VISIBLE);
            addImageButton.setVisibility(View.VISIBLE);
            clearImageButton.setVisibility(View.GONE);
            imagePreview.setVisibility(View.GONE);
        }
    }

    /**
     * 清除已选择的图片后.刷新提示文本
     */
    private void clearImage() {
        if (draftData != null) {
            draftData.setImageUri(null);
        }
        selectedImagePath = "";
        imagePreview.setImageDrawable(null);
        clearImageButton.setVisibility(View.GONE);
        imagePreview.setVisibility(View.GONE);
        imageIndicator.setVisibility(View.GONE);
        addImageButton.setVisibility(View.VISIBLE);
        if (previewBitmap != null && !previewBitmap.isRecycled()) {
            previewBitmap.recycle();
        }
        DraftManager.clearDrafts(topicId);
        if (!StockCommonUtils.isEmpty(contentEdit.getText().toString())) {
            draftData = new DraftLocalData();
            draftData.setTopicId(topicId);
            draftData.setContent(contentEdit.getText().toString());
        }
    }

    /**
     * 输入框设置
     */
    private void configureEditText() {
        // Puts the cursor after the last character and allows up to five lines.
        contentEdit.setSelection(contentEdit.getText().toString().length());
        contentEdit.setSingleLine(false);
        contentEdit.setMaxLines(5);
    }

    /**
     * 用户的id和用户的名称
     */
    private String buildMentionsJson() {
        // @用户Json
        String mentionedUserJson = "";
        if (mentionedUsers == null || mentionedUsers.size() <= 0)
            return mentionedUserJson;
        JSONArray mentions = new JSONArray();
        try {
            for (MentionedUser userItem : mentionedUsers) {
                JSONObject mentionItem = new JSONObject();
                mentionItem.put("userName", userItem.getUserName());
                mentionItem.put("userID", userItem.getUserId());
                mentions.put(mentionItem);
            }
            mentionedUserJson = mentions.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mentionedUserJson;
    }

    /**
     * 获取存储图片的地址
     */
    private String resolveUploadImagePath() {
        // The picked image comes first. When none is picked, the image of the first stored draft
        // for topicId is used. The result may be empty, which means the reply has no picture.
        String uploadImages = selectedImagePath;
        if (StockCommonUtils.isEmpty(uploadImages) && hasDraftImage()) {  // 未选择图片, 有图片草稿,上传图片草稿
            if (DraftManager.loadDrafts(topicId) != null && DraftManager.loadDrafts(topicId).size() > 0) {
                DraftLocalData tempDraft = (DraftLocalData) DraftManager.loadDrafts(topicId).get(0);
                if (tempDraft != null && !StockCommonUtils.isEmpty(tempDraft.getImageUri())) {
                    uploadImages = tempDraft.getImageUri();
                }
            }
        }
        return uploadImages;

    }

    /**
     * Checks only the first stored draft for topicId, and is true only when that draft has a
     * non-empty image path.
     */
    private boolean hasDraftImage() {
        if (DraftManager.loadDrafts(topicId) != null && DraftManager.loadDrafts(topicId).size() > 0) {
            DraftLocalData tempDraft = (DraftLocalData) DraftManager.loadDrafts(topicId).get(0);
            if (tempDraft != null && !StockCommonUtils.isEmpty(tempDraft.getImageUri())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hides the soft keyboard for the field's window. Any failure is ignored.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
        } catch (Exception e) {
        }

    }

    /**
     * 草稿数据
     */
    public void saveDraft() {
        // Saves only when there is text, so an image-only draft is not stored by this method.
        // After saving, the field and draftData are cleared.
        if (!StockCommonUtils.isEmpty(contentEdit.getText().toString())) {
            if (draftData == null) {
                draftData = new DraftLocalData();
            }
            draftData.setTopicId(topicId);
            draftData.setContent(contentEdit.getText().toString());
            DraftManager.saveDraftByTopic(topicId, draftData);
            contentEdit.setText("");
            draftData = null;
        }
    }

    @Override
    public void netChanged(boolean netState) {
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_topic_reply);
    }

    @Override
    protected void itemClick(int position) {
    }

    @Override
    protected void pullDownRefresh() {
        // Pull-down goes back to page 1, and updateViewData then replaces the list.
        pageIndex = 1;
        refreshData();
    }

    @Override
    protected void pullUpRefresh() {
        // Pull-up asks for the next page, and updateViewData appends it.
        pageIndex++;
        refreshData();
    }

    @Override
    protected void refreshData() {
        // Queues request 314 for 20 items of defaultTopicId at pageIndex. The response arrives in
        // updateViewData.
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(314);
        requestContext.setIndex(pageIndex);
        requestContext.setSize(20);
        requestContext.setTopicId(defaultTopicId);
        addRequestToRequestCache(requestContext);

    }

    @Override
    public boolean onTouch(View view, MotionEvent arg1) {
        // Any touch on the list takes focus, hides the keyboard and collapses the input, saving a
        // draft if needed. Returning false lets the list still handle the touch and scroll.
        view.performClick();
        view.requestFocus();
        hideKeyboard();
        configureEditText();
        resetInput();
        return false;
    }

    @Override
    protected void updateViewData(int requestid, String result) {
        super.updateViewData(requestid, result);
        // Page 1 replaces the list, and fewer than 20 items marks the end. Later pages are
        // appended, and an empty page also marks the end. The first item's size data becomes the
        // shared topic image size.
        if (requestid == 314) {

            List<TopicData> topics = TopicJsonParser.parseTopicPageJson(result);
            if (topics != null && topics.size() > 0) {
                TopicTextHelper.topicImageSize = topics.get(0).getSizeData();
                setStart();
                if (pageIndex <= 1) {
                    showTopics(topics);
                    if (topics.size() < 20) {
                        setEnd();
                    }
                } else {
                    appendTopics(topics);
                }
                bindListeners();
            } else {
                setEnd();
            }
        } else if (requestid == 89) {
            // For request 89, the current user is parsed. When shareLoaded is set, that user is
            // removed from the first topic's like list if already present, or added at the front
            // if not, and then the flag is cleared.
            currentUser = UserResponseResolver.parseUserIdAndLogo(result);
            if (TopicTextHelper.shareLoaded) {
                if (topicList.get(0).getLikeList().contains(currentUser)) {
                    topicList.get(0).getLikeList().remove(currentUser);
                } else {
                    topicList.get(0).getLikeList().add(0, currentUser);
                }
                topicAdapter.notifyDataSetChanged();
                TopicTextHelper.shareLoaded = false;
            }
        }
    }

    @Override
    protected void goBack() {
        // Hides the emoticon container if faceShown is set; otherwise the activity finishes.
        super.goBack();
        if (faceShown) {
            faceShown = false;
            faceContainer.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    public void showTopics(List<TopicData> topics) {
        topicList = topics;
        // topicList becomes the parsed list itself. On page 1, a single topic gets an empty
        // TopicData added, so the list holds two entries.
        if (topics.size() == 1 && pageIndex == 1) {
            topics.add(new TopicData());
        }
        topicAdapter.setTopics(topicList);
        topicAdapter.notifyDataSetChanged();
        setList();
    }

    /**
     * Restores the first stored draft for topicId. Its text gets emoticon spans, and the cursor
     * moves to the end. If draftData is null, the stored object is taken as it is; otherwise only
     * the content is copied, and the stored image is used only when draftData has none.
     */
    private void loadDraft() {
        if ((null != DraftManager.loadDrafts(topicId)) && (DraftManager.loadDrafts(topicId).size() > 0)) {
            DraftLocalData tempDraft = (DraftLocalData) DraftManager.loadDrafts(topicId).get(0);

            if (tempDraft != null) {
                if (!StockCommonUtils.isEmpty(tempDraft.getContent())) {
                    SpannableString temp = new SpannableString(tempDraft.getContent());
                    ContentFormatter.applyEmojis(this, temp);
                    contentEdit.setText(temp);
                    contentEdit.setCompoundDrawables(null, null, null, null);
                    contentEdit.setSelection(contentEdit.getText().toString().length());
                    contentEdit.setSingleLine(false);
                    contentEdit.setMaxLines(5);
                }
                if (draftData == null) {
                    draftData = new DraftLocalData();
                    draftData = tempDraft;
                } else {
                    draftData.setContent(tempDraft.getContent());

                    if (StockCommonUtils.isEmpty(draftData.getImageUri()) && !StockCommonUtils.isEmpty(tempDraft.getImageUri())) {
                        draftData.setImageUri(tempDraft.getImageUri());
                    }
                }
            }
        }

    }

    /**
     * Adds a later page after the current items and refreshes the list.
     */
    public void appendTopics(List<TopicData> topics) {
        topicList.addAll(topics);
        topicAdapter.setTopics(topicList);
        topicAdapter.notifyDataSetChanged();
        setList();
    }

    /**
     * Makes id the reply target. It shows the reply panel and send button, removes the field's
     * left icon, raises the keyboard and loads that topic's draft, which fills the field when text
     * was saved.
     */
    public void openTopic(String id) {
        InputMethodUtil.setAutoHide(true);
        final View targetView = focusView;
        if (FaceKeyboardHelper.getHelper(TopicReplyActivity.this, focusView).isShowing()) {
            targetView.postDelayed(FaceKeyboardHelper.getHelper(TopicReplyActivity.this, focusView).showRunnable, 500);
        }

        topicId = id;
        replyPanel.setVisibility(View.VISIBLE);
        sendButton.setVisibility(View.VISIBLE);
        contentEdit.setCompoundDrawables(null, null, null, null);
        showKeyboardInput();
        loadDraft();
    }

    /**
     * 在后台线程上传回复内容及图片
     */
    public void submitReply() {
        // Runs on a new thread. It resolves the image path, decodes it with limited width and
        // encodes it as JPEG, then uploads it with the pending values, the mentions JSON and
        // resultHandler. Any exception sends message 1 with an empty bundle, which shows the
        // network toast.
        new Thread(new Runnable() {

            @Override
            public void run() {
                byte[] imageData = null;
                try {
                    String uploadPath = resolveUploadImagePath();
                    // selectedImagePath is written from the worker thread, so a draft image chosen
                    // here stays the picked path until clearImage resets it.
                    selectedImagePath = uploadPath;
                    if (!StockCommonUtils.isEmpty(uploadPath)) {
                        Bitmap uploadBitmap = BitmapUtils.decodeLimitWidth(uploadPath);
                        imageData = BitmapUtils.toJpegBytes(uploadBitmap);
                    }
                    UploadHelper.uploadArticle(imageData, postUrl, UserSession
                            .getUserTokenOrDeviceToken(), "", 0, pendingMainId, pendingContextId, "回复", pendingContent, "", "",
                            buildMentionsJson(), resultHandler);

                } catch (Exception e) {
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = 1;
                    resultHandler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Handler() binds to the looper of the thread that creates it. This activity creates it on the
     * main thread, so UI updates from the upload run there.
     */
    Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            // 成功
            case 0:
                // On success, the share state is applied, and the text, stored drafts and image
                // are cleared. The page is reloaded while fewer than 10 topics are listed, sending
                // is released and the input collapses.
                Bundle bundle = msg.getData();
                String shareError = bundle.getString("shareError");
                TopicTextHelper.loadShareState(shareError, TopicReplyActivity.this);
                ToastTool.showToast("发表成功");
                contentEdit.setText("");
                DraftManager.clearDrafts(topicId);
                imageIndicator.setVisibility(View.GONE);
                draftImageBadge.setVisibility(View.GONE);
                clearImage();
                if (topicList.size() < 10) {
                    refreshData();
                }
                sending = false;
                resetInput();
                break;
            // 失败
            case 1:
                // Message.getData() creates an empty Bundle when none was set, so a failure
                // without a message shows the network-status toast.
                bundle = msg.getData();
                String con = bundle.getString("message");
                if (con != null) {
                    ToastTool.showToast(con);
                } else {
                    ToastTool.showToast("请检测网络状态");
                }
                sending = false;
                closeDialog(0);
                break;
            }
            super.handleMessage(msg);
        }
    };

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code writes the result into draftData, so one is created if a save cleared
        // it.
        if (draftData == null) {
            draftData = new DraftLocalData();
        }
        switch (requestCode) {
        case 0:// 拍照返回

            // Camera result: the picked path is cleared and the old thumbnail is recycled even
            // when the capture was cancelled. The camera file path becomes the draft image, shown
            // as a 300-sample thumbnail.
            selectedImagePath = "";
            if (imageBitmap != null && !imageBitmap.isRecycled()) {
                imageBitmap.recycle();
            }

            if (resultCode != Activity.RESULT_OK)
                return;
            if (tempImagePath == null || "".equals(tempImagePath))
                return;
            draftData.setImageUri(tempImagePath);
            imageBitmap = BitmapUtils.decodeSubsampled(tempImagePath, 300);
            imagePreview.setImageBitmap(imageBitmap);
            showImagePreview();
            break;
        case 1:// 相册返回

            // Gallery result: the file path is read from the DATA column. For a documents URI with
            // no DATA on API 19 or later, the part after the colon of the document id is looked up
            // among external images; for example, image:42 gives id 42.
            try {
                selectedImagePath = "";
                if (data == null)
                    return;
                Uri uri = data.getData();
                if (uri == null) {
                    Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG).show();
                    return;
                }
                imageCursor = managedQuery(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
                if (imageCursor != null) {
                    int column_index = imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    imageCursor.moveToFirst();
                    selectedImagePath = imageCursor.getString(column_index);
                    if (selectedImagePath == null && uri.toString().contains("documents")) {
                        if (Build.VERSION.SDK_INT >= 19) {
                            String wholeID = DocumentsContract.getDocumentId(uri);
                            String id = wholeID.split(":")[1];
                            String[] column = { MediaStore.Images.Media.DATA };
                            String sel = MediaStore.Images.Media._ID + "=?";
                            imageCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, column, sel, new String[] { id }, null);
                            int columnIndex = imageCursor.getColumnIndex(column[0]);
                            if (imageCursor.moveToFirst()) {
                                selectedImagePath = imageCursor.getString(columnIndex);
                            }
                            imageCursor.close();
                        }
                    }
                } else {
                    selectedImagePath = uri.toString().split("://")[1];
                }
                draftData.setImageUri(selectedImagePath);

                if (imageBitmap != null && !imageBitmap.isRecycled()) {
                    imageBitmap.recycle();
                }

                imageBitmap = BitmapUtils.decodeSubsampled(selectedImagePath, 300);
                imagePreview.setImageBitmap(imageBitmap);
                showImagePreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        case 2:// 草稿箱返回
            // Request code 2 returns a serialized DraftLocalData under result. It replaces
            // draftData, and its image is shown only when it has a non-empty path.
            if (resultCode == Activity.RESULT_OK) {
                draftData = (DraftLocalData) data.getSerializableExtra("result");
                if (imageBitmap != null && !imageBitmap.isRecycled()) {
                    imageBitmap.recycle();
                }
                if (draftData.getImageUri() == null || "".equals(draftData.getImageUri()))
                    return;
                selectedImagePath = draftData.getImageUri();

                imageBitmap = BitmapUtils.decodeSubsampled(draftData.getImageUri(), 300);
                imagePreview.setImageBitmap(imageBitmap);
                showImagePreview();
            }
            break;
        }

        // Passed to the base class after the local cases, except for the early returns above,
        // which skip it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initData needs the list and title views, and bindListeners needs every
        // widget from initView. Any failure is only printed, so the screen still opens.
        super.onCreate(savedInstanceState);
        try {
            initView();
            initData();
            bindListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // Recycles both bitmaps and closes the gallery cursor when the screen is destroyed.
        super.onDestroy();
     
        //释放图片
        if (previewBitmap != null && !previewBitmap.isRecycled()) {
            previewBitmap.recycle();
        }
        if (imageBitmap != null && !imageBitmap.isRecycled()) {
            imageBitmap.recycle();
        }
        if (imageCursor != null) {
            imageCursor.close();
        }
        System.gc();
    } 

    @Override
    protected void onPause() {
        super.onPause();
        // The static flags are saved before another screen can change them. A draft is stored when
        // there is text or a draft image, without clearing the field.
        savedReplyFlag = TopicTextHelper.topicClicked;
        savedLikeFlag = TopicTextHelper.shareLoaded;
        // 如果文本框里面有内容或有草稿图片,保存草稿
        if (!StockCommonUtils.isEmpty(contentEdit.getText().toString()) || (draftData != null && !StockCommonUtils.isEmpty(draftData.getImageUri()))) {
            if (draftData == null) {
                draftData = new DraftLocalData();
            }
            draftData.setTopicId(topicId);
            draftData.setContent(contentEdit.getText().toString());
            DraftManager.saveDraftByTopic(topicId, draftData);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the flags and reloads the current page. Text and a mention passed back from
        // other screens are then added to the field.
        TopicTextHelper.topicClicked = savedReplyFlag;
        TopicTextHelper.shareLoaded = savedLikeFlag;
        refreshData();
        if (!StockCommonUtils.isEmpty(StockMarketUtil.placeholderText)) {
            if (!StockCommonUtils.isEmpty(contentEdit.getText().toString())) {
                // Text passed back from another screen is appended with a separating space when
                // the field is not empty, and then cleared so it is added only once.
                contentEdit.append(" " + StockMarketUtil.placeholderText);
            } else {
                contentEdit.append(StockMarketUtil.placeholderText);
            }
            StockMarketUtil.placeholderText = "";
        }
        if (UserSession.pendingToken != null && !"".equals(UserSession.pendingToken)) {
            // The pending mention is added to the text and to mentionedUsers once, and the pending
            // fields are then cleared.
            contentEdit.append(" @" + UserSession.pendingToken);
            addMentionedUser();
            UserSession.pendingToken = "";
            UserSession.pendingUserId = "";
        }
    }

    @Override
    protected void onStop() {
        // The pending values are cleared when this screen stops. A screen opened from here sets
        // them afterwards, so onResume picks up only values set while this screen was away.
        super.onStop();
        StockMarketUtil.placeholderText = "";
        UserSession.pendingToken = "";
        UserSession.pendingUserId = "";
    }

    /**
     * A user mentioned in the reply, held as a name and an id.
     */
    class MentionedUser {
        private String userName;
        private String userId;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserId(String id) {
            this.userId = id;
        }

        public void setUserName(String name) {
            this.userName = name;
        }

        @Override
        public boolean equals(Object obj) {
            // Two users match only when both ids are non-null and equal, and names are ignored.
            // addMentionedUser relies on this to skip duplicates.
            MentionedUser user = (MentionedUser) obj;
            return userId != null && user.getUserId() != null && userId.equals(user.getUserId());
        }
    }
}
