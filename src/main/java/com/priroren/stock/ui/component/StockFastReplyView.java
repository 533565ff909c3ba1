/*
 * Provides a reply input bar that switches between the soft keyboard and an emoji panel and keeps
 * a local draft for each topic through DraftManager. The host calls loadTopic to show the bar for
 * a topic and restore its draft, and closeTopic to hide it and save the text under that topic.
 * Losing focus also hides the keyboard and saves, and pressing delete on empty text clears the
 * topic's drafts. Focus and taps on the edit text first go through UserSession.tryOpenAccountPage,
 * which can stop them. The face and keyboard icons are swapped so that the one shown offers the
 * other input mode.
 */
package com.priroren.stock.ui.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.data.entity.DraftLocalData;
import com.priroren.stock.data.manager.DraftManager;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.face.ContentFormatter;
import com.priroren.stock.face.FaceEmoticonPanel;
import com.priroren.stock.tool.StockCommonUtils;

public class StockFastReplyView extends RelativeLayout {

    /**
     * Null when the context is not a SystemBasicActivity; hideKeyboard then fails silently inside
     * its catch.
     */
    SystemBasicActivity activity;
    // 回复浮层跟控件
    public LinearLayout toolbar;//专题或回复内容页的工具条
    public RelativeLayout inputContainer;//底部输入框的容器
    public EditText editText;
    public ImageView switchIcon;//透明条左侧推荐按钮图标
    public ImageView faceIcon, keyboardIcon;
    public View facePanel;
    public Button sendButton, cancelButton;//回复框的发送、取消按钮，点击由宿主页面处理
    public FaceEmoticonPanel faceKeyboard;
    /**
     * True while the emoji panel is visible; toggleFacePanel reads it to decide which way to
     * switch.
     */
    public boolean faceShown;
    /**
     * Draft of the current topic; it keeps fields such as the image URI between loads and saves.
     */
    public DraftLocalData draft;

    public String topicId;//当前打开的评论或者回复ID

    public StockFastReplyView(Context context) {
        super(context);
        if (context instanceof SystemBasicActivity) {
            activity = (SystemBasicActivity) context;
        }
        LayoutInflater.from(context).inflate(R.layout.view_stock_fast_reply, this, true);
        bindViews();
        bindListeners();
    }

    public StockFastReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof SystemBasicActivity) {
            activity = (SystemBasicActivity) context;
        }
        LayoutInflater.from(context).inflate(R.layout.view_stock_fast_reply, this, true);
        bindViews();
        bindListeners();
    }

    public StockFastReplyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context instanceof SystemBasicActivity) {
            activity = (SystemBasicActivity) context;
        }
        LayoutInflater.from(context).inflate(R.layout.view_stock_fast_reply, this, true);
        bindViews();
        bindListeners();
    }

    /**
     * Must run after inflation, which every constructor does first, because the lookups search the
     * inflated children.
     */
    private void bindViews() {
        inputContainer = findViewById(R.id.container);
        toolbar = findViewById(R.id.llToolbar);
        editText = findViewById(R.id.edit);
        switchIcon = findViewById(R.id.img_recommend);
        faceIcon = findViewById(R.id.imgbtn_face);
        keyboardIcon = findViewById(R.id.imgbtn_keyboard);
        facePanel = findViewById(R.id.rlayout_face);
        sendButton = findViewById(R.id.send_btn);
        cancelButton = findViewById(R.id.canle_btn);
    }

    private void bindListeners() {
        faceIcon.setOnClickListener(clickListener);
        keyboardIcon.setOnClickListener(clickListener);
        editText.setOnClickListener(clickListener);
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                editText.setMaxLines(5);
                if (hasFocus) {
                    // When this returns true, the keyboard setup below is skipped.
                    if (UserSession.tryOpenAccountPage(activity)) {
                        return;
                    }
                    // 显示键盘时，隐藏表情选择框
                    hideFacePanel();
                    setMultiLine();
                    // Puts the cursor after the last character.
                    editText.setSelection(editText.getText().toString().length());
                    editText.setSingleLine(false);
                    editText.setMaxLines(5);
                } else {
                    hideKeyboard();
                    // Saving on focus loss keeps typed text even if the host never calls
                    // closeTopic.
                    saveDraft();
                }
            }
        });
        editText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //监听删除按钮
                if (keyCode == KeyEvent.KEYCODE_DEL && StockCommonUtils.isEmpty(editText.getText().toString())) { //输入框为空时执行动作
                    //删除本地草稿
                    DraftManager.clearDrafts(topicId);
                }
                // Returning false lets the delete key still reach the EditText.
                return false;
            }
        });
    }

    public void deleteDraft() {
        //删除本地草稿
        Log.e("error", "删除：" + topicId);
        // Same clearing as the delete key on empty text, exposed for the host to call.
        DraftManager.clearDrafts(topicId);
    }

    /**
     * 设置edittext多行显示
     */
    public void setMultiLine() {
        editText.setSingleLine(false);
        editText.setMaxLines(5);
    }

    /**
     * 显示小键盘
     */
    public void showKeyboard(Context context) {
        InputMethodManager imm = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
        // Requests the soft keyboard for the edit text.
        if (imm != null) {
            // SHOW_IMPLICIT asks for the keyboard without forcing it.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 隐藏表情选择面板
     */
    public void hideFacePanel() {
        faceShown = false;
        facePanel.setVisibility(View.GONE);
    }

    /**
     * 关闭指定专题的输入框并保存草稿
     */
    public void closeTopic(String topicId) {
        // topicId is set before saving, so the text is stored under the topic passed in, even if
        // another one was loaded.
        this.topicId = topicId;
        inputContainer.setVisibility(View.GONE);
        saveDraft();
    }

    // 隐藏软键盘
    public void hideKeyboard() {
        try {
            InputMethodManager imm = ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
            // Any failure, such as a null activity, is swallowed.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * 获得草稿编辑文本
     */
    public void getDraftText() {
        // With no stored draft for the topic, both the text and the draft field are cleared.
        if (DraftManager.loadDrafts(topicId) == null || DraftManager.loadDrafts(topicId).size() <= 0) {
            editText.setText("");
            draft = null;
            return;
        }
        // Only the first stored draft is used.
        DraftLocalData draftLocalData = (DraftLocalData) DraftManager.loadDrafts(topicId).get(0);
        if (draftLocalData != null) {
            // Empty stored content leaves the current text as it is.
            if (!StockCommonUtils.isEmpty(draftLocalData.getContent())) {
                SpannableString spannableString = new SpannableString(draftLocalData.getContent());
                ContentFormatter.applyEmojis(activity, spannableString);
                editText.setText(spannableString);
                editText.setEllipsize(TextUtils.TruncateAt.END);
                editText.setSelection(editText.getText().toString().length());
            }
            if (draft == null) {
                draft = new DraftLocalData();
                // draft then refers to the loaded object itself.
                draft = draftLocalData;
            } else {
                // An existing draft keeps its own topicId and takes only the content and image URI
                // from the stored one.
                draft.setContent(draftLocalData.getContent());
                // The loaded image replaces the current draft's image.
                draft.setImageUri(draftLocalData.getImageUri());
            }
        }
    }

    /**
     * 保存数据到本地
     */
    public void saveDraft() {

        // Empty text saves nothing, so an earlier stored draft stays until it is cleared.
        if (!StockCommonUtils.isEmpty(editText.getText().toString())) {
            if (draft == null) {
                draft = new DraftLocalData();
            }

            // topicId and content are refreshed on each save; other fields such as the image URI
            // stay as loaded.
            draft.setTopicId(topicId);
            draft.setContent(editText.getText().toString());
            //保存草稿
            DraftManager.saveDraftByTopic(topicId, draft);
        }
    }

    /**
     * 显示或隐藏表情选择框
     */
    public void toggleFacePanel() {
        //表情选择功能
        if (faceKeyboard == null) {
            // The emoji panel is built on first use and reused afterwards.
            faceKeyboard = new FaceEmoticonPanel(activity, facePanel);
            faceKeyboard.setFaceOpreateListener(faceListener);
        }
        if (faceShown) {
            // Closing the panel does not swap the icons here; the face-button handler sets them
            // afterwards.
            faceShown = false;
            facePanel.setVisibility(View.GONE);
        } else {
            // The keyboard is hidden first so that it and the emoji panel are not shown together.
            hideKeyboard();
            faceShown = true;
            facePanel.setVisibility(View.VISIBLE);
            keyboardIcon.setVisibility(View.VISIBLE);
            faceIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 加载指定专题
     */
    public void loadTopic(String topicId) {
        this.topicId = topicId;
        //显示输入框
        inputContainer.setVisibility(View.VISIBLE);
        // Resets the icons to offer emojis and closes the panel before loading the draft, so each
        // topic opens with the panel closed and its own draft text.
        faceIcon.setVisibility(View.VISIBLE);
        keyboardIcon.setVisibility(View.GONE);
        hideFacePanel();
        getDraftText();
    }

    public void switchToKeyboard() {
        //展现键盘
        showKeyboard(activity);
        keyboardIcon.setVisibility(View.GONE);
        faceIcon.setVisibility(View.VISIBLE);
        hideFacePanel();
        editText.setMaxLines(5);
        editText.setSingleLine(false);
        setMultiLine();
    }

    /**
     * 表情选择接口监听
     */
    @SuppressLint("CheckResult")
    public FaceEmoticonPanel.FaceListener faceListener = new FaceEmoticonPanel.FaceListener() {

        @Override
        public void onFaceSelected(SpannableString spannableString) {

            if (null == spannableString) {
                return;
            } else {
                // append adds the emoji at the end of the text, not at the cursor; a null
                // selection is ignored.
                editText.append(spannableString);
            }
        }

        @Override
        public void onDelete() {

            // Deletes one character before the cursor, or a whole bracketed code. For "hi[smile]"
            // with the cursor at 9, the character before it is "]" and the last "[" is at 2, so 2
            // to 9 is removed, leaving "hi".
            int lengthCurrent = editText.getSelectionStart();
            String inputStr = editText.getText().toString();
            // With the cursor at 0 nothing is deleted; with a selection, only its start position
            // is used.
            if (lengthCurrent > 0) {
                CharSequence sequence = inputStr.substring(lengthCurrent - 1, lengthCurrent);
                if ("]".equals(sequence)) {
                    int index = inputStr.lastIndexOf("[", lengthCurrent - 1);
                    // A "]" without an earlier "[" falls back to deleting the single character.
                    if (index >= 0) {
                        editText.getText().delete(index, lengthCurrent);
                        return;
                    }
                }
                editText.getText().delete(lengthCurrent - 1, lengthCurrent);
            }
        }
    };

    /**
     * 各种点击事件处理
     */
    public OnClickListener clickListener = new OnClickListener() {
        @SuppressLint("CheckResult")
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.edit) {//点击评论跳转到输入框
                // The bar switches to keyboard input only when the account check lets the tap
                // through.
                if (!UserSession.tryOpenAccountPage(activity)) {
                    switchIcon.setVisibility(View.VISIBLE);
                    editText.setCompoundDrawables(null, null, null, null);
                    switchToKeyboard();
                    faceIcon.setVisibility(View.VISIBLE);
                    keyboardIcon.setVisibility(View.GONE);
                }
            } else if (id == R.id.imgbtn_face) {//表情
                toggleFacePanel();
                // 图标状态改变
                faceIcon.setVisibility(View.GONE);
                keyboardIcon.setVisibility(View.VISIBLE);
            } else if (id == R.id.imgbtn_keyboard) {
                // 切换到键盘
                switchToKeyboard();
            }
        }
    };

}
