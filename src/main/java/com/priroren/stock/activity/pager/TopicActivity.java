/*
 * Shows the pages of one discussion thread in a list and lets the user reply with text, emoticons,
 * one image and mentions of other users. The list is requested page by page through ScreenRouter,
 * and updateViewData takes every response by request type: it either rebuilds or extends
 * topicList, or it applies a favorite, report, like or relation result. The reply box keeps a
 * per-thread draft through DraftManager. hideInputBar and onPause save it, loadDraft shows it
 * again behind a red marker, and normalizeDraftText strips the marker before editing. Sending
 * copies the reply into fields, uploads it on a worker thread and reports back through uiHandler,
 * which clears the draft and releases the isSending lock. Static flags in TopicTextHelper,
 * UserSession and StockMarketUtil carry state between this screen and others across pause and
 * resume.
 */
package com.priroren.stock.activity.pager;

import android.annotation.SuppressLint;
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
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.SuperButton;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.data.entity.DraftLocalData;
import com.priroren.stock.data.entity.FriendData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.TopicData;
import com.priroren.stock.data.entity.TopicPrize;
import com.priroren.stock.data.entity.UserData;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.TopicTextHelper;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.DraftManager;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.TopicJsonParser;
import com.priroren.stock.data.resolver.impl.UserResponseResolver;
import com.priroren.stock.emoticon.ContentFormatter;
import com.priroren.stock.emoticon.FaceEmoticonPanel;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.UploadHelper;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.BitmapUtils;
import com.priroren.stock.ui.keyboard.FaceKeyboardHelper;
import com.priroren.stock.ui.keyboard.InputMethodUtil;
import com.priroren.stock.ui.component.TopicListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明: 帖子详情页 (TopicActivity)
 * 功能: 展示贴数据、浏览/评论交互、用户分享与点赞逻辑、草稿保存及恢复、
 *       文字大小的动态调节及键盘/表情区域控制。
 */
public class TopicActivity extends SystemBasicListActivity implements View.OnTouchListener {

    // ===================== 📦 数据集合与管理 =====================
    private List<TopicData> topicList = new ArrayList<>();          // 当前展示的帖子列表
    /**
     * Cursor from the gallery lookup in onActivityResult, kept in a field so that onDestroy can
     * close whichever cursor it last held.
     */
    private Cursor queryCursor = null;                               // 用于处理选择图片的系统资源游标
    /**
     * Users mentioned in the reply. addAtUser fills it when another screen hands over a name,
     * buildAtUsersJson serializes it for the upload, and a successful send empties it. An entry
     * whose user id is already present is not added again.
     */
    private List<MentionUser> atUsers = new ArrayList<>();          // 文章下文本输入框中被 @过的用户提及列表

    // ===================== 🖼️ UI 组件 =====================
    private LinearLayout networkErrorLayout;
    private SuperButton sendSuperButton;
    private LinearLayout listPanel;
    private RelativeLayout favoriteButton;
    private RelativeLayout searchButton;
    private RelativeLayout headerPanel;
    private ImageView favIcon;
    private RelativeLayout longPressMenu;
    private TextView reportButton;
    private TextView copyOption;
    private TextView longPressCancelOption;
    private RelativeLayout searchPanel;
    private RelativeLayout rangeFilterLayout;
    private RelativeLayout extraEntryLayout;
    private EditText pageInput;
    private TextView pageInfoText;
    private RelativeLayout filterPanel;
    private LinearLayout topicListLayout;
    private RelativeLayout searchBarLayout;
    private LinearLayout landlordOnlyOption;
    private LinearLayout allTopicsOption;
    private LinearLayout searchEntry;
    private SeekBar fontSizeSeekBar;
    private Button filterButton;
    private LinearLayout editToolsLayout;
    private ImageView emojiIcon;
    private ImageView imageThumbIcon;
    private ImageView postIcon;
    private ImageView keyboardIcon;
    private EditText contentEdit;
    private Button sendButton;
    private View faceLayout;
    private LinearLayout imageSelectLayout;
    private ImageView imageRemoveIcon;
    private ImageView galleryIcon;
    private ImageView searchIcon;
    private ImageView mentionIcon;
    private RelativeLayout imagePanel;
    private ImageView draftImageView;
    private ImageView clearImageIcon;
    private ImageView addImageIcon;
    private LinearLayout toolbarLayout;
    private RelativeLayout pickerLayout;
    private TextView cameraOption;
    private TextView galleryOption;
    private TextView cancelOption;
    private RelativeLayout previewPanel;
    private ImageView previewImage;
    private ImageView deleteImageButton;
    private View maskView;
    private TopicListAdapter topicAdapter;                           // 帖子列表适配器
    private FaceEmoticonPanel faceView;

    // ===================== 📈 状态标识 =====================
    protected String draftKey;                                      // 草稿存储主键
    private DraftLocalData draftData;                                // 当前草稿内容
    protected Bitmap draftBitmap;
    protected Bitmap previewBitmap;
    public FriendData atFriend;                                     // 用户关系状态
    /**
     * sendTopic sets it before anything else. It is cleared on an empty reply or by either
     * uiHandler case, so a second tap while a send is running returns at once.
     */
    private boolean isSending = false;                               // 上传发送待命锁
    String shareLink;                                               // 分享外链链接
    protected String imagePath = "";                                // 图片本地路径
    protected String tempImagePath;
    /**
     * The all-topics option sets 0 and the landlord-only option sets 1. The value is sent with
     * every list request and picks the title prefix in updateTitle.
     */
    private int filterMode = 0;                                      // 过滤模式：全部帖子/只看楼主
    /**
     * When true, the next list response replaces topicList instead of being appended. refreshData,
     * jumpToPage and onResume set it, and pullUpRefresh clears it.
     */
    private boolean isJumpPage = false;                              // 是否执行定位跳页
    /**
     * Stays true until the first list response arrives. setTopics or appendTopics then scroll to
     * the first row's position once and clear it, and onResume skips its reload while it is still
     * true.
     */
    private boolean isFirstLoad = false;                             // 冷启动锁
    /**
     * Row to select after a page loads, taken from the launch request. updateViewData applies it
     * once and then resets it to 0.
     */
    private int startIndex = 0;                                      // 初始化滚动坐标
    private String mainId;                                          // 当前帖子核心ID
    /**
     * Copies of the two TopicTextHelper flags. onPause takes them and onResume puts them back,
     * because other screens may change those statics in between.
     */
    private boolean savedReloadFlag = false;                         // 刷新暂停状态
    private boolean savedRefreshFlag = false;                        // 刷新暂停状态
    public String mainUserId;                                       // 楼主ID
    /**
     * A value of 1 means the thread is favorited. The favorite click sends the opposite state, and
     * only a successful type 52 reply flips this field.
     */
    private int favSign;                                             // 收藏标志位
    private int firstPosition;
    private int totalPage;                                          // 页码总数
    /**
     * Page number counted from 1. initData turns a launch value of 0 into 1, and list requests
     * send whatever value the caller left here.
     */
    private int currentPage = 1;                                    // 当前页码
    /**
     * Row index set by the long-click listener. The report and copy options read it only after
     * checking it against the list size.
     */
    private int selectedPosition;                                   // 选中的列表索引坐标
    private String postTitle;
    private String postContent;
    private String postMid;
    private UserData likeUser;
    /**
     * View whose FaceKeyboardHelper runnable is posted when input is hidden. It starts as
     * imageSelectLayout, and the emoji, keyboard and image buttons switch it.
     */
    private View currentInputView;
    public static TopicPrize prize;
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    /**
     * Upload endpoint passed to UploadHelper.uploadArticle in sendTopicAsync.
     */
    private String apiUrl = "https://bbsapi.stockapp.example/api/bbspost_app.ashx";
    private File tempImageFile;
    /**
     * goBack reads this flag and closes the face layout before leaving the screen; hideFaceLayout
     * clears it.
     */
    private boolean isFaceShowing;
    /**
     * 获取系统自定义字体大小配置
     */
    private void loadFontSizeState() {
        TopicTextHelper.loadTopicTextSize(this);
        // The three values compared are the sizes that applyFontSizeProgress saves (15, 17 and
        // 20), and each maps back to the thumb position that saves it. A stored 17, for example,
        // puts the thumb at 50. Any other value leaves the bar unchanged.
        if (AppEnvironment.toastGravity == 20) {
            fontSizeSeekBar.setProgress(100);
        } else if (AppEnvironment.toastGravity == 15) {
            fontSizeSeekBar.setProgress(0);
        } else if (AppEnvironment.toastGravity == 17) {
            fontSizeSeekBar.setProgress(50);
        }
    }

    /**
     * 发送帖子至服务器
     */
    private void sendTopic() {
        // Returns at once while a previous send is still running. The lock is released by
        // uiHandler or by the empty check below.
        if (isSending) {
            return;
        }
        isSending = true;
        String content = contentEdit.getText().toString().trim();
        // The text is checked after trimming, so a reply of only spaces counts as empty and the
        // lock is released before returning.
        if (StockCommonUtils.isEmpty(content)) {
            ToastTool.showToast("内容不能为空");
            isSending = false;
            return;
        }
        ToastTool.showToast("发送中...");
        ActivityRequestContext context = new ActivityRequestContext(37);
        context.setMid(mainId);
        context.setTitle("回复贴子");
        context.setContent(content);

        // The upload thread reads postTitle, postContent and postMid rather than the request
        // context, so these three must be set before sendTopicAsync starts.
        postTitle = "回复贴子";
        postContent = content;
        postMid = context.getMid();

        sendTopicAsync();
    }

    /**
     * Closes the page-jump panel, brings the list back and hides the keyboard that was opened for
     * the page field.
     */
    private void hideSearchPanel() {
        searchPanel.setVisibility(View.GONE);
        listPanel.setVisibility(View.VISIBLE);
        hideKeyboard();
    }

    public void hideKeyboard() {
        // The soft input is hidden through pageInput's window token, which belongs to the same
        // window as the reply box. Any exception is swallowed, so callers never fail here.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(pageInput.getWindowToken(), 0);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters. initView finds the views that initData, bindListeners and the first
        // request use, and initData reads mainId from the launch request before requestBbsData
        // sends it. Any exception is printed and the screen stays open.
        try {
            this.initView();
            this.initData();
            this.bindListeners();
            this.requestBbsData(this.mainId, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        this.networkErrorLayout = (LinearLayout) this.findViewById(R.id.noDataLinearLayout);
        this.sendSuperButton = (SuperButton) this.findViewById(R.id.superBnt);
        this.listPanel = this.findViewById(R.id.listView_bbs_body);
        this.favoriteButton = this.findViewById(R.id.btn_Fav);
        this.searchButton = this.findViewById(R.id.btn_Search);
        this.headerPanel = this.findViewById(R.id.Title1);
        this.favIcon = this.findViewById(R.id.img_Search);
        this.longPressMenu = this.findViewById(R.id.layTabMenu);
        this.reportButton = this.findViewById(R.id.item1);
        this.copyOption = this.findViewById(R.id.item2);
        this.longPressCancelOption = this.findViewById(R.id.item3);
        this.searchPanel = this.findViewById(R.id.pageSelectPanelLayout);
        this.rangeFilterLayout = this.findViewById(R.id.panelO_bbs_body);
        this.extraEntryLayout = this.findViewById(R.id.jumpPageBntLayout);
        this.pageInput = this.findViewById(R.id.pageSelectInputEditText);
        this.pageInfoText = this.findViewById(R.id.pageSelectText);
        this.filterPanel = this.findViewById(R.id.layTabMenuo);
        this.topicListLayout = this.findViewById(R.id.panelListLayout);
        this.searchBarLayout = this.findViewById(R.id.pageSelectBarLayout);
        this.landlordOnlyOption = this.findViewById(R.id.oItem1);
        this.allTopicsOption = this.findViewById(R.id.oItem2);
        this.searchEntry = this.findViewById(R.id.listView_bbs_body_search);
        this.fontSizeSeekBar = this.findViewById(R.id.slSeekBar);
        this.filterButton = this.findViewById(R.id.btnFilter);
        this.editToolsLayout = this.findViewById(R.id.pageReplyLayout);
        this.emojiIcon = this.findViewById(R.id.btnEmoji);
        this.imageThumbIcon = this.findViewById(R.id.btnImageDraft);
        this.postIcon = this.findViewById(R.id.btnReplyIcon);
        this.keyboardIcon = this.findViewById(R.id.btnKey);
        this.contentEdit = this.findViewById(R.id.replyContentEditText);
        this.sendButton = this.findViewById(R.id.btnSendReep);
        this.faceLayout = this.findViewById(R.id.single_face_layout);
        // Chained assignment: currentInputView starts out as the same view as imageSelectLayout.
        this.currentInputView = this.imageSelectLayout = this.findViewById(R.id.menu_bar);
        this.imageRemoveIcon = this.findViewById(R.id.btnDeleteImage);
        this.galleryIcon = this.findViewById(R.id.btnImage);
        this.searchIcon = this.findViewById(R.id.btnSearch);
        this.mentionIcon = this.findViewById(R.id.btnAt);
        this.imagePanel = this.findViewById(R.id.layout_showImage);
        this.draftImageView = this.findViewById(R.id.image_draft);
        this.clearImageIcon = this.findViewById(R.id.btnRemoveImage);
        this.addImageIcon = this.findViewById(R.id.btnAddImage);
        this.toolbarLayout = this.findViewById(R.id.pageTabLayout);
        this.pickerLayout = this.findViewById(R.id.reepAddPhotoLayout);
        this.cameraOption = this.findViewById(R.id.friend_search_weixin);
        this.galleryOption = this.findViewById(R.id.friend_search_phone);
        this.cancelOption = this.findViewById(R.id.add_zjq_cancel);
        this.previewPanel = this.findViewById(R.id.img_preview_layout);
        this.previewImage = this.findViewById(R.id.enlarge_img_dismiss);
        this.deleteImageButton = this.findViewById(R.id.delete_img);
        this.maskView = this.findViewById(R.id.mask_view);
    }

    private void initData() {
        // The title starts as the plain all-topics label; updateTitle adds page numbers once data
        // arrives.
        this.titleNameView.setText("全部话题");
        this.titleRefreshBtn.setVisibility(View.GONE);
        this.titleMoreBtn.setVisibility(View.VISIBLE);
        // The launch request supplies the request id, the thread id, the starting page and the row
        // to select.
        this.requestID = this.initRequest.getRequestID();
        this.mainId = this.initRequest.getMid();
        this.currentPage = this.initRequest.getCurPage();
        // A page of 0 in the launch request is treated as the first page.
        if (this.currentPage == 0) {
            this.currentPage = 1;
        }

        this.startIndex = this.initRequest.getStartIndex();
        // The adapter is built over topicList. setTopics later swaps in a different list and hands
        // that list to the adapter again.
        this.topicAdapter = new TopicListAdapter(this, this.topicList);
        this.topicAdapter.setListId(this.mainId);
        this.listView.setAdapter(this.topicAdapter);
        this.listView.setOnItemLongClickListener(this.itemLongClickListener);
        this.headerPanel.setVisibility(View.GONE);
        this.draftData = new DraftLocalData();
        this.isFirstLoad = true;
        // Drafts are keyed by the thread id given at launch. parseTopicHeader can later replace
        // mainId, but draftKey keeps this value for the life of the screen.
        this.draftKey = this.mainId;
        // Both static flags are reset so that values left by an earlier screen do not change how
        // the first load scrolls or applies likes.
        TopicTextHelper.topicClicked = false;
        TopicTextHelper.shareLoaded = false;
        // The list starts in its end state. updateViewData calls setStart once a non-empty page
        // arrives.
        this.setEnd();
        this.loadFontSizeState();
        // loadDraft runs after draftData is created, so a saved draft's content is copied into it.
        // It also runs after the views are found, because it writes into contentEdit.
        this.loadDraft();
    }

    /**
     * 绑定所有点击、滑动监听
     */
    private void bindListeners() {
        // Every clickable view shares one listener, which branches on the view id.
        this.sendSuperButton.setOnClickListener(this.clickListener);
        this.favoriteButton.setOnClickListener(this.clickListener);
        this.searchButton.setOnClickListener(this.clickListener);
        this.headerPanel.setOnClickListener(this.clickListener);
        this.longPressMenu.setOnClickListener(this.clickListener);
        this.reportButton.setOnClickListener(this.clickListener);
        this.copyOption.setOnClickListener(this.clickListener);
        this.longPressCancelOption.setOnClickListener(this.clickListener);
        this.searchPanel.setOnClickListener(this.clickListener);
        this.rangeFilterLayout.setOnClickListener(this.clickListener);
        this.extraEntryLayout.setOnClickListener(this.clickListener);
        this.titleMoreBtn.setOnClickListener(this.clickListener);
        this.titleMoreBtn.setOnClickListener(this.clickListener);
        this.filterPanel.setOnClickListener(this.clickListener);
        this.filterButton.setOnClickListener(this.clickListener);
        this.landlordOnlyOption.setOnClickListener(this.clickListener);
        this.allTopicsOption.setOnClickListener(this.clickListener);
        this.searchEntry.setOnClickListener(this.clickListener);
        this.topicListLayout.setOnClickListener(this.clickListener);
        this.searchBarLayout.setOnClickListener(this.clickListener);
        this.postIcon.setOnClickListener(this.clickListener);
        this.keyboardIcon.setOnClickListener(this.clickListener);
        this.contentEdit.setOnClickListener(this.clickListener);
        this.emojiIcon.setOnClickListener(this.clickListener);
        this.cameraOption.setOnClickListener(this.clickListener);
        this.galleryOption.setOnClickListener(this.clickListener);
        this.galleryIcon.setOnClickListener(this.clickListener);
        this.cancelOption.setOnClickListener(this.clickListener);
        this.clearImageIcon.setOnClickListener(this.clickListener);
        this.addImageIcon.setOnClickListener(this.clickListener);
        this.searchIcon.setOnClickListener(this.clickListener);
        this.mentionIcon.setOnClickListener(this.clickListener);
        this.draftImageView.setOnClickListener(this.clickListener);
        this.deleteImageButton.setOnClickListener(this.clickListener);
        this.previewPanel.setOnClickListener(this.clickListener);
        this.sendButton.setOnClickListener(this.clickListener);
        this.maskView.setOnClickListener(this.clickListener);
        // Touching the list collapses the reply bar and saves any text as a draft; see onTouch.
        this.listView.setOnTouchListener(this);
        // The font size is applied only when the thumb is released, not while it is dragged.
        this.fontSizeSeekBar.setOnSeekBarChangeListener(new SeekBarChangeEvent());
        this.contentEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                TopicActivity.this.contentEdit.setMaxLines(5);
                if (hasFocus) {
                    // If tryOpenAccountPage returns true, nothing else happens on focus and the
                    // bar stays collapsed.
                    if (!UserSession.tryOpenAccountPage(TopicActivity.this)) {
                        TopicActivity.this.showInputBar();
                        TopicActivity.this.hideFaceLayout();
                        // The draft marker is stripped before the caret is moved, so the caret
                        // lands after the real text.
                        TopicActivity.this.normalizeDraftText();
                        TopicActivity.this.maskView.setVisibility(View.VISIBLE);
                        TopicActivity.this.imageSelectLayout.setVisibility(View.GONE);
                        TopicActivity.this.contentEdit.setSelection(TopicActivity
                                .this.contentEdit.getText().toString().length());
                        TopicActivity.this.contentEdit.setSingleLine(false);
                        TopicActivity.this.contentEdit.setMaxLines(5);
                    }
                } else {
                    // Losing focus only hides the keyboard; hideInputBar collapses the bar itself.
                    TopicActivity.this.hideKeyboard();
                }

            }
        });
    }

    private void hideFaceLayout() {
        // Clears the flag that goBack checks, together with hiding the panel.
        this.isFaceShowing = false;
        this.faceLayout.setVisibility(View.GONE);
    }

    private void showInputBar() {
        // Resets the face and keyboard icons and swaps the bottom toolbar for the edit tools and
        // the send button.
        this.emojiIcon.setImageResource(R.drawable.topic_face_normal_selector);
        this.keyboardIcon.setImageResource(R.drawable.bbs_keyboard_sign_selector);
        this.toolbarLayout.setVisibility(View.GONE);
        this.editToolsLayout.setVisibility(View.VISIBLE);
        this.sendButton.setVisibility(View.VISIBLE);
        // Removes the edit icon that hideInputBar draws at the left of the box.
        this.contentEdit.setCompoundDrawables(null, null, null, null);
        this.showInputMode();
    }

    private void showInputMode() {
        // Shows the soft input and the mask, which collapses the bar when tapped. The keyboard and
        // emoji buttons replace the reply icon.
        StockCommonUtils.showSoftInput(this, this.contentEdit);
        this.maskView.setVisibility(View.VISIBLE);
        this.postIcon.setVisibility(View.GONE);
        this.keyboardIcon.setVisibility(View.VISIBLE);
        this.emojiIcon.setVisibility(View.VISIBLE);
        this.contentEdit.setMaxLines(5);
        this.contentEdit.setSingleLine(false);
        this.normalizeDraftText();
        // The thumbnail and its remove icon appear only when the draft holds a non-empty image
        // path; a null draft or empty path hides both.
        if (this.draftData != null && !StockCommonUtils.isEmpty(this.draftData.getImageUri())) {
            this.imageThumbIcon.setVisibility(View.VISIBLE);
            this.imageRemoveIcon.setVisibility(View.VISIBLE);
        } else {
            this.imageThumbIcon.setVisibility(View.GONE);
            this.imageRemoveIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Shared click handler. The final else handles any view not matched above and expects an
     * Integer tag holding a list position.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        public void onClick(View view) {
            int id = view.getId();

            if (id == R.id.replyContentEditText) {
                // If the reply box carries a TopicData tag, a click opens that topic's talk screen
                // instead of editing.
                TopicData topic = (TopicData) view.getTag();
                if (topic != null) {
                    TopicTextHelper.openStockTalkFromTopic(TopicActivity.this, topic);
                } else if (!UserSession.tryOpenAccountPage(TopicActivity.this)) {
                    // Input is locked first. If the helper for the current input view reports
                    // showing, its showRunnable is posted after 500 ms, and then the bar opens.
                    InputMethodUtil.setLocked(true);
                    if (FaceKeyboardHelper.create(TopicActivity.this, TopicActivity.this.currentInputView)
                            .isShowing()) {
                        TopicActivity.this.currentInputView.postDelayed(FaceKeyboardHelper.create(
                                        TopicActivity.this, TopicActivity.this.currentInputView).showRunnable,
                                500L);
                    }

                    TopicActivity.this.showInputBar();
                }

                // Set on every click of the box, whichever branch ran, so the next setTopics keeps
                // the list position instead of jumping to the top.
                TopicTextHelper.topicClicked = true;
            } else if (id == R.id.mask_view) {
                // Tapping the mask collapses the bar. hideInputBar(true) also saves any typed text
                // as the draft.
                TopicActivity.this.maskView.setVisibility(View.GONE);
                TopicActivity.this.updateTitle();
                TopicActivity.this.hideKeyboard();
                TopicActivity.this.normalizeDraftText();
                TopicActivity.this.hideInputBar(true);
            } else if (id == R.id.btnReplyIcon) {
                TopicActivity.this.showInputMode();
            } else if (id == R.id.superBnt) {
                // The refresh button requests the current page again with the current filter.
                TopicActivity.this.requestTopicList();
                TopicActivity.this.onTopicsRefreshed();
            } else if (id == R.id.btnKey) {
                // Keyboard button: makes the face layout the current input view, then
                // showFaceKeyboard creates the emoticon panel on first use and hides the image
                // panels.
                TopicActivity.this.currentInputView = TopicActivity.this.faceLayout;
                TopicActivity.this.showFaceKeyboard();

                // If the helper reports the face layout showing, the soft input is hidden and the
                // helper's showRunnable is posted after 500 ms. Otherwise the helper's panel is
                // shown and the two icons swap images.
                if (FaceKeyboardHelper.create(TopicActivity.this, TopicActivity.this.faceLayout).isShowing()) {
                    TopicActivity.this.keyboardIcon.setImageResource(R.drawable.bbs_keyboard_sign_selector);
                    InputMethodUtil.hideInput(TopicActivity.this.getCurrentFocus());
                    TopicActivity.this.faceLayout.postDelayed(FaceKeyboardHelper.create(TopicActivity.this,
                            TopicActivity.this.faceLayout).showRunnable, 500L);
                } else {
                    TopicActivity.this.emojiIcon.setImageResource(R.drawable.topic_face_normal_selector);
                    TopicActivity.this.keyboardIcon.setImageResource(R.drawable.bbs_keyboard_faceicon_selector);
                    FaceKeyboardHelper.create(TopicActivity.this, TopicActivity.this.faceLayout).showPanel();
                }

            } else if (id == R.id.btnEmoji) {
                // The emoji button mirrors the keyboard button for imageSelectLayout. The image
                // and face panels are hidden first and the gallery button is made visible again.
                if (TopicActivity.this.imagePanel.getVisibility() == View.VISIBLE) {
                    TopicActivity.this.imagePanel.setVisibility(View.GONE);
                }

                TopicActivity.this.currentInputView = TopicActivity.this.imageSelectLayout;
                if (TopicActivity.this.faceLayout.getVisibility() == View.VISIBLE) {
                    TopicActivity.this.faceLayout.setVisibility(View.GONE);
                }

                if (TopicActivity.this.galleryIcon.getVisibility() == View.GONE) {
                    TopicActivity.this.galleryIcon.setVisibility(View.VISIBLE);
                }

                // Same showing check as the keyboard branch, with the roles of the two icons
                // swapped.
                if (FaceKeyboardHelper.create(TopicActivity.this, TopicActivity.this.imageSelectLayout)
                        .isShowing()) {
                    TopicActivity.this.emojiIcon.setImageResource(R.drawable.topic_face_normal_selector);
                    InputMethodUtil.hideInput(TopicActivity.this.getCurrentFocus());
                    TopicActivity.this.imageSelectLayout.postDelayed(FaceKeyboardHelper.create(TopicActivity
                            .this, TopicActivity.this.imageSelectLayout).showRunnable, 500L);
                } else {
                    TopicActivity.this.keyboardIcon.setImageResource(R.drawable.bbs_keyboard_sign_selector);
                    TopicActivity.this.emojiIcon.setImageResource(R.drawable.bbs_keyboard_faceicon_selector);
                    FaceKeyboardHelper.create(TopicActivity.this, TopicActivity.this.imageSelectLayout)
                            .showPanel();
                }

            } else if (id == R.id.rightButton8) {
                // 不处理
            } else if (id == R.id.btnSearch) {
                // Opens the local search screen with request id -1 and type 2.
                ActivityRequestContext context = new ActivityRequestContext();
                context.setRequestID(-1);
                context.setType(2);
                TopicActivity.this.moveNextActivity(LocalSearchActivity2.class, context);
            } else if (id == R.id.btnAt) {
                // 不处理
            } else if (id == R.id.btnRemoveImage) {
                TopicActivity.this.clearImage();
            } else if (id == R.id.image_draft) {
                // The preview opens only when the draft has an image. The old preview bitmap is
                // recycled before a new one is decoded, so only one full preview is held at a
                // time.
                if (TopicActivity.this.draftData != null && !StockCommonUtils.isEmpty(TopicActivity
                        .this.draftData.getImageUri())) {
                    TopicActivity.this.previewPanel.setVisibility(View.VISIBLE);
                    TopicActivity.this.previewImage.setVisibility(View.VISIBLE);
                    if (TopicActivity.this.previewBitmap != null && !TopicActivity.this.previewBitmap
                            .isRecycled()) {
                        TopicActivity.this.previewBitmap.recycle();
                    }

                    // An empty imagePath selects the camera file, which is decoded with a sample
                    // factor of 10. A gallery path is instead decoded scaled to the screen width.
                    if (StockCommonUtils.isEmpty(TopicActivity.this.imagePath)) {
                        TopicActivity.this.previewBitmap = BitmapUtils.decodeFileSampled(TopicActivity
                                .this.tempImagePath, 10);
                        TopicActivity.this.previewImage.setImageBitmap(TopicActivity.this.previewBitmap);
                    } else {
                        TopicActivity.this.previewBitmap = BitmapUtils.decodeAndScale(TopicActivity
                                .this.imagePath, AppEnvironment.screenWidth);
                        TopicActivity.this.previewImage.setImageBitmap(TopicActivity.this.previewBitmap);
                    }

                    TopicActivity.this.hideKeyboard();
                }
            } else if (id == R.id.img_preview_layout) {
                TopicActivity.this.previewPanel.setVisibility(View.GONE);
                TopicActivity.this.previewImage.setVisibility(View.GONE);
            } else if (id == R.id.delete_img) {
                // Deleting from the preview clears the draft image and both image views.
                // clearImage then resets the add and remove icons and the thumbnail.
                TopicActivity.this.draftData.setImageUri((String) null);
                TopicActivity.this.previewPanel.setVisibility(View.GONE);
                TopicActivity.this.previewImage.setVisibility(View.GONE);
                TopicActivity.this.draftImageView.setImageDrawable((Drawable) null);
                TopicActivity.this.draftImageView.setVisibility(View.GONE);
                TopicActivity.this.previewImage.setImageDrawable((Drawable) null);
                TopicActivity.this.clearImage();
                if (TopicActivity.this.previewBitmap != null && !TopicActivity.this.previewBitmap
                        .isRecycled()) {
                    TopicActivity.this.previewBitmap.recycle();
                }
            } else if (id == R.id.friend_search_weixin) {
                TopicActivity.this.pickerLayout.setVisibility(View.GONE);
                // The camera writes into one fixed file in a cache folder on external storage. The
                // file is deleted and created again on each capture, and the result comes back
                // with request code 0.
                if (Environment.getExternalStorageState().equals("mounted")) {
                    try {
                        String cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() +
                                "/stockapp_cache";
                        File cacheFolder = new File(cacheDir);
                        if (!cacheFolder.exists()) {
                            cacheFolder.mkdirs();
                        }

                        TopicActivity.this.tempImagePath = cacheDir + "/stockapp_temp.jpg";
                        TopicActivity.this.tempImageFile = new File(TopicActivity.this.tempImagePath);
                        TopicActivity.this.tempImageFile.delete();
                        if (!TopicActivity.this.tempImageFile.exists()) {
                            TopicActivity.this.tempImageFile.createNewFile();
                        }

                        Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                        // The camera receives a file URI as its output. onActivityResult later
                        // reads tempImagePath, not the returned intent.
                        captureIntent.putExtra("output", Uri.fromFile(TopicActivity.this.tempImageFile));
                        TopicActivity.this.startActivityForResult(captureIntent, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastTool.showToast("数据为空");
                    }
                } else {
                    ToastTool.showToast("无sd卡");
                }

                // Only the File object is dropped here. tempImagePath stays set for
                // onActivityResult and the preview.
                TopicActivity.this.tempImageFile = null;
            } else if (id == R.id.friend_search_phone) {
                // Gallery pick: any openable image through a chooser. The result comes back with
                // request code 1 and the picker sheet closes.
                Intent pickIntent = new Intent("android.intent.action.GET_CONTENT");
                pickIntent.addCategory("android.intent.category.OPENABLE");
                pickIntent.setType("image/*");
                TopicActivity.this.startActivityForResult(Intent.createChooser(pickIntent, "选择图片"), 1);
                TopicActivity.this.pickerLayout.setVisibility(View.GONE);
            } else if (id == R.id.add_zjq_cancel) {
                TopicActivity.this.pickerLayout.setVisibility(View.GONE);
            } else if (id == R.id.btnImage || id == R.id.btnAddImage) {
                TopicActivity.this.emojiIcon.setImageResource(R.drawable.topic_face_normal_selector);
                TopicActivity.this.currentInputView = TopicActivity.this.galleryIcon;
                // Both image buttons open the image panel through showEditMode, which also shows
                // the camera or gallery sheet when no image is attached.
                TopicActivity.this.showEditMode();
            } else if (id == R.id.btn_Fav) {
                // A login redirect stops the action. An empty list stops it too, because the
                // thread id comes from the first row.
                if (UserSession.tryOpenAccountPage(TopicActivity.this)) {
                    return;
                }

                if (TopicActivity.this.topicList.size() <= 0) {
                    return;
                }

                TopicData topic = TopicActivity.this.topicList.get(0);
                // 未收藏时请求收藏(1)，否则取消收藏(0)
                int favType = TopicActivity.this.favSign == 0 ? 1 : 0;

                // The reply arrives in updateViewData as type 52, which flips favSign and the icon
                // only when the result is "1".
                ScreenRouter.requestMidType(52, topic.getFirstMainId(), favType);
            } else if (id == R.id.btn_Search) {
                // Opens the page-jump panel with its field focused and the keyboard shown, then
                // writes the current and total page into it.
                TopicActivity.this.showSearchPanel();
                TopicActivity.this.pageInput.requestFocus();
                ((InputMethodManager) TopicActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(TopicActivity.this.pageInput, 2);
                int page = TopicActivity.this.currentPage;

                try {
                    // The total comes from the first row and the page from the top visible row; if
                    // either lookup throws, currentPage and the previous totalPage are shown. For
                    // example, a first row reporting 7 pages with the top row on page 3 gives
                    // "当前3/7页".
                    TopicActivity.this.totalPage = (TopicActivity.this.topicList.get(0)).getTotalPage();
                    int firstVisiblePosition = TopicActivity.this.listView.getFirstVisiblePosition();
                    page = (TopicActivity.this.topicList.get(firstVisiblePosition)).getCurPage();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                TopicActivity.this.pageInfoText.setText("当前" + page + "/" + TopicActivity.this.totalPage + "页");
            } else if (id == R.id.jump_to_page_btn_cancel) {
                TopicData topic = (TopicData) view.getTag();
            } else if (id == R.id.layTabMenu) {
                TopicActivity.this.longPressMenu.setVisibility(View.GONE);
            } else if (id == R.id.item1) {
                // Report: the login check comes first, then the menu closes, and the selected row
                // must lie inside the list. The reply arrives in updateViewData as type 90.
                if (UserSession.tryOpenAccountPage(TopicActivity.this)) {
                    return;
                }

                TopicActivity.this.longPressMenu.setVisibility(View.GONE);
                int size = TopicActivity.this.topicList.size();
                if (size <= 0) {
                    return;
                }

                if (TopicActivity.this.selectedPosition > size - 1) {
                    return;
                }

                ScreenRouter.requestMidType(90,
                        TopicActivity.this.topicList.get(TopicActivity.this.selectedPosition).getTopId(), -1);
            } else if (id == R.id.item2) {
                // Copy needs no login. It uses the same bounds check before putting the row's
                // content on the clipboard.
                TopicActivity.this.longPressMenu.setVisibility(View.GONE);
                int size = TopicActivity.this.topicList.size();
                if (size <= 0) {
                    return;
                }

                if (TopicActivity.this.selectedPosition > size - 1) {
                    return;
                }

                StockCommonUtils.copyToClipboard(
                        TopicActivity.this.topicList.get(TopicActivity.this.selectedPosition).getContent(),
                        TopicActivity.this);
                ToastTool.showToast("复制成功");
            } else if (id == R.id.item3) {
                TopicActivity.this.longPressMenu.setVisibility(View.GONE);
            } else if (id == R.id.oItem2) {
                // Both filter options restart at page 1 and request the list again. filterMode
                // travels with the request and also picks the title prefix.
                TopicActivity.this.filterMode = 0;
                TopicActivity.this.currentPage = 1;
                TopicActivity.this.requestTopicList();
                TopicActivity.this.filterPanel.setVisibility(View.GONE);
            } else if (id == R.id.oItem1) {
                TopicActivity.this.filterMode = 1;
                TopicActivity.this.currentPage = 1;
                TopicActivity.this.requestTopicList();
                TopicActivity.this.filterPanel.setVisibility(View.GONE);
            } else if (id == R.id.pageSelectPanelLayout) {
                TopicActivity.this.hideSearchPanel();
            } else if (id == R.id.jumpPageBntLayout) {
                TopicActivity.this.jumpToPage();
            } else if (id == R.id.panelO_bbs_body) {
                TopicActivity.this.hideSearchPanel();
            } else if (id == R.id.title_more_btn) {
                // The more button opens the filter panel. Tapping its background or the filter
                // button closes it and shows the list layout in place of the search bar.
                TopicActivity.this.filterPanel.setVisibility(View.VISIBLE);
            } else if (id == R.id.layTabMenuo || id == R.id.btnFilter) {
                TopicActivity.this.filterPanel.setVisibility(View.GONE);
                TopicActivity.this.topicListLayout.setVisibility(View.VISIBLE);
                TopicActivity.this.searchBarLayout.setVisibility(View.GONE);
            } else if (id == R.id.listView_bbs_body_search) {
                TopicActivity.this.topicListLayout.setVisibility(View.GONE);
                TopicActivity.this.searchBarLayout.setVisibility(View.VISIBLE);
            } else if (id == R.id.panelListLayout || id == R.id.pageSelectBarLayout) {
                // 不处理
            } else if (id == R.id.btnSendReep) {
                // Sending requires login; when tryOpenAccountPage returns true, nothing is sent.
                if (!UserSession.tryOpenAccountPage(TopicActivity.this)) {
                    TopicActivity.this.sendTopic();
                }
            } else {
                // Any other clicked view: the row at the tagged position supplies currentPage
                // before the talk screen opens. A sign other than "0" also passes the row's top id
                // as sid.
                if (UserSession.tryOpenAccountPage(TopicActivity.this)) {
                    return;
                }
                int position = (Integer) view.getTag();
                TopicData topic = TopicActivity.this.topicList.get(position);
                TopicActivity.this.currentPage = topic.getCurPage();

                ActivityRequestContext context = new ActivityRequestContext();
                context.setRequestID(-1);
                context.setMid(topic.getMainID());
                if (!topic.getSign().equals("0")) {
                    context.setSid(topic.getTopId());
                }

                TopicActivity.this.moveNextActivity(StockTalkActivity.class, context);
                TopicActivity.this.overridePendingTransition(R.anim.pushup_in, R.anim.scale_exit);
            }
        }
    };
    /**
     * Last page parsed from a list response. onNetworkChanged uses it to tell whether anything has
     * loaded yet.
     */
    private List<TopicData> parsedTopics = new ArrayList<>();
    /**
     * Built with no looper argument, so it binds to the thread that constructs the activity and
     * handleMessage runs there. The upload call receives this handler, and the catch in
     * sendTopicAsync sends what 1 with no data.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Success: the share state is loaded from the "shareError" value, and the reply
                // box, stored draft, image and mentions are cleared. The bar collapses and the
                // lock is released. With fewer than 10 rows loaded, the current page is requested
                // again.
                case 0:
                    Bundle bundle = msg.getData();
                    String error = bundle.getString("shareError");
                    TopicTextHelper.loadShareState(error, TopicActivity.this);
                    ToastTool.showToast("发表成功");
                    contentEdit.setText("");
                    DraftManager.clearDrafts(draftKey);
                    imageThumbIcon.setVisibility(View.GONE);
                    imageRemoveIcon.setVisibility(View.GONE);
                    clearImage();
                    atUsers.clear();
                    hideInputBar(true);
                    isSending = false;
                    int count = topicList.size();
                    if (count < 10) {
                        requestTopicList();
                    }
                    break;
                case 1:
                    // Failure: shows the server message if there is one, otherwise a network hint,
                    // then releases the lock and closes dialog 0.
                    String message = msg.getData().getString("message");
                    if (message != null) {
                        ToastTool.showToast(message);
                    } else {
                        ToastTool.showToast("请检测网络状态");
                    }

                    isSending = false;
                    closeDialog(0);
                    break;
            }

            super.handleMessage(msg);
        }
    };

    /**
     * Uploads the reply on a new thread. It takes the image path from the draft when one is set
     * and an empty path otherwise.
     */
    public void sendTopicAsync() {
        // The attached image is the path held by the draft: the camera file or the picked file.
        final String uploadPath = draftData != null && !StockCommonUtils.isEmpty(draftData.getImageUri())
                ? draftData.getImageUri() : "";
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The decoded bitmap is kept local to this thread, so the UI thread cannot
                    // recycle it while the upload is still using it.
                    Bitmap uploadBitmap = BitmapUtils.decodeLimitWidth(uploadPath);
                    // Passes the JPEG bytes, endpoint, user or device token, thread id, title,
                    // content and mention JSON. Any exception in decoding or uploading becomes a
                    // what 1 message.
                    UploadHelper.uploadArticle(BitmapUtils.toJpegBytes(uploadBitmap), apiUrl,
                            UserSession.getUserTokenOrDeviceToken(), "", 0, postMid, "", postTitle, postContent, "",
                            "", buildAtUsersJson(), uiHandler);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message message = new Message();
                    message.what = 1;
                    uiHandler.sendMessage(message);
                }
            }
        }).start();
    }

    protected void pullDownRefresh() {
        // A pull-down loads the page before the first loaded one and replaces the list with it.
        this.refreshData();
        onTopicsRefreshed();

    }

    protected void pullUpRefresh() {
        int size = this.topicList.size();
        if (size > 0) {
            // The next page is one past the last loaded row's page; a last row on page 2 gives
            // page 3. Clearing isJumpPage makes the response append.
            this.currentPage = (this.topicList.get(size - 1)).getCurPage();
            this.isJumpPage = false;
            ++this.currentPage;
            this.requestTopicList();
            // The request already carries the incremented page, and the clamp only limits the
            // stored value. With 3 pages and the last row on page 3, page 4 is requested and
            // currentPage is set back to 3.
            if (this.currentPage > this.totalPage) {
                this.currentPage = this.totalPage;
            }
        }

    }

    protected void refreshData() {
        try {
            // With nothing loaded, no request is made.
            if (this.topicList == null || this.topicList.size() == 0) {
                return;
            }

            // A first row on page 4 gives page 3, and a first row on page 1 stays at 1. An
            // exception also resets to page 1, and isJumpPage makes the response replace the list.
            this.currentPage = (this.topicList.get(0)).getCurPage();
            --this.currentPage;
            if (this.currentPage < 1) {
                this.currentPage = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.currentPage = 1;
        }

        this.isJumpPage = true;
        this.requestTopicList();
    }

    /**
     * 处理各请求返回的数据
     */
    protected void updateViewData(int requestType, String json) {
        super.updateViewData(requestType, json);
        // The no-network layout is hidden as soon as any response arrives.
        this.networkErrorLayout.setVisibility(View.GONE);

        JSONObject jsonObject;
        // Types 39 and 120 carry a page of the thread; every other type is a single result handled
        // below.
        if (requestType != 39 && requestType != 120) {
            if (requestType == 90) {
                // The report result goes through the login-response parser. A result of "1" means
                // success; otherwise the server's message is shown.
                UserData reportResult = UserResponseResolver.parseLoginResponse(json);
                if (reportResult == null) {
                    if (requestType == 90) {
                        ToastTool.showToast("举报失败");
                    }

                    return;
                }

                String result = reportResult.getResult();
                if (result != null && "1".equals(result)) {
                    if (requestType == 90) {
                        ToastTool.showToast("举报成功");
                    }
                } else {
                    ToastTool.showToast(reportResult.getMessage());
                }
            } else if (requestType == 52) {
                // A null favorite result shows a failure toast only when the thread is not already
                // favorited. On "1" the field and the icon flip together.
                UserData favResult = UserResponseResolver.parseLoginResponse(json);
                if (favResult == null) {
                    if (this.favSign != 1) {
                        ToastTool.showToast("收藏失败");
                    }

                    return;
                }

                String result = favResult.getResult();
                if (result != null && "1".equals(result)) {
                    ToastTool.showToast(favResult.getMessage());
                    if (this.favSign != 1) {
                        this.favSign = 1;
                        this.favIcon.setImageResource(R.drawable.l_v_bbs_fav_normal);
                    } else {
                        this.favSign = 0;
                        this.favIcon.setImageResource(R.drawable.l_v_bbs_fav_selected);
                    }
                } else {
                    ToastTool.showToast(favResult.getMessage());
                }
            } else if (requestType == 89) {
                // Applied only while shareLoaded is set. The user is removed from the first row's
                // like list if present and otherwise inserted at the front. Clearing the flag
                // afterwards makes a repeated response do nothing. contains and remove rely on
                // UserData's equality.
                this.likeUser = UserResponseResolver.parseUserIdAndLogo(json);
                if (TopicTextHelper.shareLoaded) {
                    if ((this.topicList.get(0)).getLikeList().contains(this.likeUser)) {
                        (this.topicList.get(0)).getLikeList().remove(this.likeUser);
                    } else {
                        (this.topicList.get(0)).getLikeList().add(0, this.likeUser);
                    }

                    this.topicAdapter.notifyDataSetChanged();
                    TopicTextHelper.shareLoaded = false;
                }
            } else if (requestType == 68) {
                // The relation with the thread owner is stored in atFriend and the list redrawn; a
                // null result changes nothing.
                this.atFriend = UserResponseResolver.parseFriendRelation(json);
                if (this.atFriend == null) {
                    return;
                }

                this.topicAdapter.notifyDataSetChanged();
            } else if (requestType == 46) {
                // Type 46 only shows the returned message, and nothing when parsing fails.
                UserData userData = UserResponseResolver.parseLoginResponse(json);
                if (userData == null) {
                    return;
                }

                ToastTool.showToast(userData.getMessage());
            }
        } else {
            // The page rows are parsed, the share fields are read from the top-level JSON, and the
            // share button is wired to shareTopic again on every page.
            this.parsedTopics = TopicJsonParser.parseTopicPageJson(json);

            try {
                jsonObject = new JSONObject(json);
                this.shareLink = jsonObject.optString("shareUrl");
                this.shareTitle = jsonObject.optString("title");
                this.shareContent = jsonObject.optString("content");
                this.titleShareBtn.setOnClickListener(v -> {
                    shareTopic(v);
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The share button is hidden when allowShare is 0 and shown when no source parameter
            // is present; otherwise its visibility is left as it was.
            if (TopicJsonParser.allowShare == 0) {
                this.titleShareBtn.setVisibility(View.GONE);
            } else if (!AppEnvironment.hasSourceParam()) {
                this.titleShareBtn.setVisibility(View.VISIBLE);
            }

            // For a non-empty page, thread-wide values come from the first row before the rows are
            // appended or used to replace the list.
            if (this.parsedTopics != null && this.parsedTopics.size() > 0) {
                this.parseTopicHeader(this.parsedTopics);
                TopicTextHelper.topicImageSize = (this.parsedTopics.get(0)).getSizeData();
                this.shareUrl = (this.parsedTopics.get(0)).getShareUrl();
                this.setStart();
                // A later page appends only when it is not a jump. Page 1 or a jump replaces the
                // list, records the thread owner and requests the relation with them. Fewer than
                // 20 rows marks the end of the list.
                if (this.currentPage > 1 && !this.isJumpPage) {
                    this.appendTopics(this.parsedTopics);
                } else {
                    if (this.parsedTopics != null && !this.parsedTopics.isEmpty()) {
                        this.mainUserId = (this.parsedTopics.get(0)).getMainUserID();
                        this.onTopicsRefreshed();
                        this.requestUserInfo();
                    }

                    this.setTopics(this.parsedTopics);
                    if (this.parsedTopics.size() < 20) {
                        this.setEnd();
                    }
                }

                this.updateTitle();
                // The launch row is selected once, after the first non-empty page, and then
                // forgotten.
                if (this.startIndex != 0) {
                    this.listView.setSelection(this.startIndex);
                    this.startIndex = 0;
                }

                return;
            }

            // An empty or unparsable page only marks the end of the list.
            this.setEnd();
        }

    }

    public void onTopicsRefreshed() {
    }

    /**
     * Makes the given list the screen's list, so later appends also modify the caller's list.
     */
    public void setTopics(List<TopicData> topics) {
        this.topicList = topics;
        // A first page with a single row gets a blank TopicData appended, so the list holds two
        // rows. The passed list itself gains that row.
        if (topics.size() == 1 && this.currentPage == 1) {
            TopicData emptyTopic = new TopicData();
            topics.add(emptyTopic);
        }

        this.topicAdapter.setMode(this.currentPage);
        this.topicAdapter.setTopics(this.topicList);
        this.topicAdapter.notifyDataSetChanged();
        this.setList();
        // On the first load the list scrolls to the first row's own position field, which is kept
        // in firstPosition. Later loads scroll to the top unless topicClicked is set, and the flag
        // is cleared either way.
        if (this.isFirstLoad) {
            int position = topics.get(0).getPosition();
            this.firstPosition = position;
            this.listView.setSelection(position);
            this.isFirstLoad = false;
        } else {
            if (!TopicTextHelper.topicClicked) {
                this.listView.setSelection(0);
            }

            TopicTextHelper.topicClicked = false;
        }
    }

    /**
     * Snaps the thumb to 0, 50 or 100 and saves 15, 17 or 20. A release at 60 snaps to 50 and
     * saves 17, 25 gives 0 and 15, and 76 gives 100 and 20. The adapter is then redrawn.
     */
    private void applyFontSizeProgress(int progress, SeekBar seekbar) {
        if (progress <= 25) {
            seekbar.setProgress(0);
            TopicTextHelper.saveTopicTextSize(this, 15);
        } else if (progress > 25 && progress <= 75) {
            seekbar.setProgress(50);
            TopicTextHelper.saveTopicTextSize(this, 17);
        } else {
            seekbar.setProgress(100);
            TopicTextHelper.saveTopicTextSize(this, 20);
        }
        this.topicAdapter.notifyDataSetChanged();
    }

    /**
     * Adds a later page to the end. The adapter mode follows currentPage, and the list scrolls
     * only when this is the first load.
     */
    public void appendTopics(List<TopicData> topics) {
        this.topicList.addAll(topics);
        this.topicAdapter.setMode(this.currentPage);
        this.topicAdapter.setTopics(this.topicList);
        this.topicAdapter.notifyDataSetChanged();
        this.setList();
        if (this.isFirstLoad) {
            int position = topics.get(0).getPosition();
            this.firstPosition = position;
            this.listView.setSelection(position);
            this.isFirstLoad = false;
        }

    }

    /**
     * The first row carries values for the whole thread: the main id, the total page count and the
     * favorite flag. The icon is set here only for a flag of 1.
     */
    private void parseTopicHeader(List<TopicData> topics) {
        TopicData firstTopic = topics.get(0);
        this.mainId = firstTopic.getFirstMainId();
        this.totalPage = firstTopic.getTotalPage();
        this.favSign = firstTopic.getFavSign();
        if (this.favSign == 1) {
            this.favIcon.setImageResource(R.drawable.l_v_bbs_fav_normal);
        }

    }

    /**
     * The relation is requested only for a known owner who is not the current user; the reply
     * arrives as type 68.
     */
    private void requestUserInfo() {
        if (!StockCommonUtils.isEmpty(this.mainUserId) && !UserSession.isCurrentUser(this.mainUserId)) {
            ScreenRouter.requestOperate(68, "", this.mainUserId);
        }
    }

    private void showSearchPanel() {
        this.searchPanel.setVisibility(View.VISIBLE);
        this.listPanel.setVisibility(View.GONE);
    }


    /**
     * Input between 1 and totalPage triggers a load that replaces the list. An out-of-range page
     * returns with the panel still open, empty input just closes the panel, and non-numeric input
     * is caught with the same toast.
     */
    private void jumpToPage() {
        try {
            String input = this.pageInput.getText().toString();
            if (!StockCommonUtils.isEmpty(input)) {
                int page = Integer.valueOf(input);
                if (page < 1 || page > this.totalPage) {
                    ToastTool.showToast("输入的页码有误");
                    return;
                }

                this.currentPage = page;
                this.isJumpPage = true;
                this.requestTopicList();
            }

            this.hideSearchPanel();
            this.hideKeyboard();
        } catch (Exception e) {
            e.printStackTrace();
            ToastTool.showToast("输入的页码有误");
        }

    }

    /**
     * Builds a title such as "全部话题(3/7)" from the top visible row's page. If the lookups throw,
     * currentPage and the previous totalPage are used, and a filterMode other than 0 or 1 gives no
     * prefix.
     */
    private void updateTitle() {
        int page = this.currentPage;

        try {
            this.totalPage = (this.topicList.get(0)).getTotalPage();
            int firstVisiblePosition = this.listView.getFirstVisiblePosition();
            page = (this.topicList.get(firstVisiblePosition)).getCurPage();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String title = "";
        if (this.filterMode == 0) {
            title = "全部话题";
        } else if (this.filterMode == 1) {
            title = "只看楼主";
        }

        this.titleNameView.setText(title + "(" + page + "/" + this.totalPage + ")");
    }

    /**
     * A long press remembers the row and opens the report and copy menu. Returning true keeps the
     * press from also counting as a click.
     */
    AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {

        public boolean onItemLongClick(AdapterView<?> parent, View itemView, int position, long itemId) {
            TopicActivity.this.selectedPosition = position;
            TopicActivity.this.longPressMenu.setVisibility(View.VISIBLE);
            return true;
        }
    };

    @SuppressLint({"NewApi"})
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 0 and 1 match the camera and gallery launches above. Code 2 returns a
        // DraftLocalData under the "result" extra.
        switch (requestCode) {
            case 0:
                // A camera result clears imagePath. An empty imagePath is how the preview path
                // tells that a camera image is in use.
                this.imagePath = "";
                if (this.draftBitmap != null && !this.draftBitmap.isRecycled()) {
                    this.draftBitmap.recycle();
                }

                // On cancel the old draft bitmap has already been recycled, but
                // draftImageView may still point to it.
                if (resultCode == RESULT_OK) {
                    if (this.tempImagePath != null && !"".equals(this.tempImagePath)) {
                        this.draftData.setImageUri(this.tempImagePath);
                        this.draftBitmap = BitmapUtils.decodeSubsampled(this.tempImagePath, 300);
                        this.draftImageView.setImageBitmap(this.draftBitmap);
                        this.showImagePreview();
                    }
                }
                break;
            case 1:
                try {
                    this.imagePath = "";
                    if (data == null) {
                        return;
                    }

                    Uri uri = data.getData();
                    if (uri == null) {
                        Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // The picked URI is queried for its _data column. If that column is null for a
                    // documents URI on API 19 or later, the part of the document id after ":" is
                    // looked up as an _id among the MediaStore images, so "image:42" gives "42".
                    this.queryCursor = this.managedQuery(uri, new String[]{"_data"}, (String) null, null,
                            null);
                    if (this.queryCursor != null) {
                        int columnIndex = this.queryCursor.getColumnIndexOrThrow("_data");
                        this.queryCursor.moveToFirst();
                        this.imagePath = this.queryCursor.getString(columnIndex);
                        if (this.imagePath == null && uri.toString().contains("documents")) {
                            if (Build.VERSION.SDK_INT >= 19) {
                                String documentId = DocumentsContract.getDocumentId(uri);
                                documentId = documentId.split(":")[1];
                                String[] projection = new String[]{"_data"};
                                this.queryCursor = this.getContentResolver().query(
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        projection, "_id=?", new String[]{documentId}, (String) null);
                                // The second cursor replaces queryCursor without closing the first
                                // one, which is managed; the second is closed once it is read.
                                int dataIndex = this.queryCursor.getColumnIndex(projection[0]);
                                if (this.queryCursor.moveToFirst()) {
                                    this.imagePath = this.queryCursor.getString(dataIndex);
                                }
                                this.queryCursor.close();
                            }
                        }
                    } else {
                        this.imagePath = uri.toString().split("://")[1];
                    }

                    // The path goes into the draft, and the old thumbnail is recycled before the
                    // new one is decoded at 300.
                    this.draftData.setImageUri(this.imagePath);
                    if (this.draftBitmap != null && !this.draftBitmap.isRecycled()) {
                        this.draftBitmap.recycle();
                    }

                    this.draftBitmap = BitmapUtils.decodeSubsampled(this.imagePath, 300);
                    this.draftImageView.setImageBitmap(this.draftBitmap);
                    this.showImagePreview();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    // The returned draft replaces draftData entirely. If it has no image path, the
                    // method returns after recycling the old thumbnail.
                    this.draftData = (DraftLocalData) data.getSerializableExtra("result");
                    if (this.draftBitmap != null && !this.draftBitmap.isRecycled()) {
                        this.draftBitmap.recycle();
                    }

                    if (this.draftData.getImageUri() == null || "".equals(this.draftData.getImageUri())) {
                        return;
                    }

                    this.imagePath = this.draftData.getImageUri();
                    this.draftBitmap = BitmapUtils.decodeSubsampled(this.draftData.getImageUri(), 300);
                    this.draftImageView.setImageBitmap(this.draftBitmap);
                    this.showImagePreview();
                }
        }

    }

    /**
     * Builds a mention from the id and name another screen left in UserSession. An entry with the
     * same user id is not added twice.
     */
    private void addAtUser() {
        boolean isNew = true;
        MentionUser newUser = new MentionUser();
        newUser.setUserID(UserSession.pendingUserId);
        newUser.setUserName(UserSession.pendingToken);

        for (int index = 0; index < this.atUsers.size(); ++index) {
            MentionUser existing = atUsers.get(index);
            if (existing.equals(newUser)) {
                isNew = false;
            }
        }

        if (isNew) {
            this.atUsers.add(newUser);
        }

    }

    /**
     * Mention entry. equals compares only non-null user ids, so two entries without an id never
     * match and both are kept.
     */
    class MentionUser {
        private String userName;
        private String userId;

        public String getUserID() {
            return this.userId;
        }

        public String getUserName() {
            return this.userName;
        }

        public void setUserID(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public boolean equals(Object other) {
            MentionUser user = (MentionUser) other;
            return this.userId != null && user.getUserID() != null && this.userId.equals(user.getUserID());
        }
    }

    /**
     * The emoticon panel is created on the first call with faceOperateListener, and the
     * image-related panels are hidden each time.
     */
    private void showFaceKeyboard() {
        if (this.faceView == null) {
            this.faceView = new FaceEmoticonPanel(this, this.faceLayout);
            this.faceView.setFaceOpreateListener(this.faceOperateListener);
        }

        if (this.imageSelectLayout.getVisibility() == View.VISIBLE) {
            this.imageSelectLayout.setVisibility(View.GONE);
        }

        if (this.imagePanel.getVisibility() == View.VISIBLE) {
            this.imagePanel.setVisibility(View.GONE);
        }

    }

    FaceEmoticonPanel.FaceListener faceOperateListener = new FaceEmoticonPanel.FaceListener() {

        public void onDelete() {
            int selectionStart = TopicActivity.this.contentEdit.getSelectionStart();
            String text = TopicActivity.this.contentEdit.getText().toString();
            if (selectionStart > 0) {
                // The check reads the one character before the caret.
                String tail = text.substring(selectionStart - 1, selectionStart);
                if ("]".equals(tail) && text.lastIndexOf("[", selectionStart - 1) >= 0) {
                    // The deleted range starts at the last "[" before the caret. For "a[x]" with
                    // the caret at 4 it deletes "[x]" and leaves "a". If there is no "[", only the
                    // one character is removed.
                    int faceStart = text.lastIndexOf("[", selectionStart - 1);
                    TopicActivity.this.contentEdit.getText().delete(faceStart, selectionStart);
                } else {
                    TopicActivity.this.contentEdit.getText().delete(selectionStart - 1, selectionStart);
                }
            }

        }

        // A chosen emoticon is appended at the end of the text, wherever the caret is.
        public void onFaceSelected(SpannableString face) {
            if (face != null) {
                TopicActivity.this.contentEdit.append(face);
            }

        }
    };

    /**
     * Collapses the bar. With hideInput true it also hides the soft input and posts the current
     * view's showRunnable after 100 ms. Non-empty text is saved as the draft and loaded back, so
     * typing "abc" leaves "[草稿]abc" on a single line.
     */
    private void hideInputBar(boolean hideInput) {
        this.toolbarLayout.setVisibility(View.VISIBLE);
        this.editToolsLayout.setVisibility(View.GONE);
        this.sendButton.setVisibility(View.GONE);
        if (hideInput) {
            InputMethodUtil.hideInput(this.getCurrentFocus());
            this.currentInputView.postDelayed(FaceKeyboardHelper.create(this, this.currentInputView).showRunnable,
                    100L);
        }

        // The edit icon gets bounds from its minimum size, because setCompoundDrawables draws
        // nothing without bounds.
        Drawable editDrawable = this.getResources().getDrawable(R.drawable.bbs_edit);
        editDrawable.setBounds(0, 0, editDrawable.getMinimumWidth(), editDrawable.getMinimumHeight());
        this.contentEdit.setCompoundDrawables(editDrawable, null, null, null);
        if (!StockCommonUtils.isEmpty(this.contentEdit.getText().toString())) {
            if (this.draftData == null) {
                this.draftData = new DraftLocalData();
            }

            this.draftData.setContent(this.contentEdit.getText().toString());
            this.draftData.setTopicId(this.mainId);
            DraftManager.saveDraftByTopic(this.draftKey, this.draftData);
            this.contentEdit.setText("");
            this.loadDraft();
        }

        this.hideKeyboard();
        this.maskView.setVisibility(View.GONE);
    }

    /**
     * Switches the image controls to the attached state: thumbnail and remove icon shown, add icon
     * hidden.
     */
    private void showImagePreview() {
        this.imageThumbIcon.setVisibility(View.VISIBLE);
        this.draftImageView.setVisibility(View.VISIBLE);
        this.addImageIcon.setVisibility(View.GONE);
        this.clearImageIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Only the first saved draft under draftKey is used. Its content is shown behind the marker.
     * draftData adopts the saved draft when it is null; otherwise it takes the content, and takes
     * the image only when it has none.
     */
    private void loadDraft() {
        if (DraftManager.loadDrafts(this.draftKey) != null && DraftManager.loadDrafts(this.draftKey)
                .size() > 0) {
            DraftLocalData savedDraft = (DraftLocalData) DraftManager.loadDrafts(this.draftKey).get(0);
            if (savedDraft != null) {
                if (!StockCommonUtils.isEmpty(savedDraft.getContent())) {
                    // The 4-character "[草稿]" marker is put in front of the draft, and the span
                    // 0..4 colours exactly that marker red.
                    SpannableString draftText = new SpannableString("[草稿]" + savedDraft.getContent());
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(-65536);
                    draftText.setSpan(redSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ContentFormatter.highlightDraft(this, draftText);
                    this.contentEdit.setText(draftText);
                    this.contentEdit.setCompoundDrawables(null, null, null, null);
                    this.contentEdit.setSingleLine(true);
                    this.contentEdit.setEllipsize(TextUtils.TruncateAt.END);
                }

                if (this.draftData == null) {
                    this.draftData = new DraftLocalData();
                    this.draftData = savedDraft;
                } else {
                    this.draftData.setContent(savedDraft.getContent());
                    if (StockCommonUtils.isEmpty(this.draftData.getImageUri()) && !StockCommonUtils.isEmpty(savedDraft
                            .getImageUri())) {
                        this.draftData.setImageUri(savedDraft.getImageUri());
                    }
                }
            }
        }

    }

    /**
     * 去掉输入框中的草稿标记并恢复多行输入
     */
    private void normalizeDraftText() {
        // "[草稿]abc" becomes "abc", reformatted, with the caret at the end. Multi-line input is
        // restored even when no marker was present.
        String text = this.contentEdit.getText().toString();
        if (text.contains("[草稿]")) {
            String plainText = text.replace("[草稿]", "");
            this.contentEdit.setText(ContentFormatter.formatText(this, plainText));
            this.contentEdit.setSelection(this.contentEdit.getText().toString().length());
        }

        this.contentEdit.setSingleLine(false);
        this.contentEdit.setMaxLines(5);
    }

    private void clearImage() {
        // Resets every image field and view to the no-image state and recycles the preview bitmap.
        // draftData must be non-null here.
        this.draftData.setImageUri((String) null);
        this.imagePath = "";
        this.draftImageView.setImageDrawable((Drawable) null);
        this.clearImageIcon.setVisibility(View.GONE);
        this.draftImageView.setVisibility(View.GONE);
        this.imageThumbIcon.setVisibility(View.GONE);
        this.addImageIcon.setVisibility(View.VISIBLE);
        if (this.previewBitmap != null && !this.previewBitmap.isRecycled()) {
            this.previewBitmap.recycle();
        }

    }

    /**
     * Serializes mentions as an array of {userName, userID} objects. It returns an empty string
     * when there are no mentions or when a JSONException occurs.
     */
    private String buildAtUsersJson() {
        if (this.atUsers != null && this.atUsers.size() > 0) {
            JSONArray usersArray = new JSONArray();

            try {
                Iterator<MentionUser> iterator = this.atUsers.iterator();

                while (iterator.hasNext()) {
                    TopicActivity.MentionUser user = iterator.next();
                    JSONObject userObject = new JSONObject();
                    userObject.put("userName", user.getUserName());
                    userObject.put("userID", user.getUserID());
                    usersArray.put(userObject);
                }

                return usersArray.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    /**
     * Only releasing the thumb acts; dragging changes nothing until then.
     */
    class SeekBarChangeEvent implements SeekBar.OnSeekBarChangeListener {

        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
            int progress = seekBar.getProgress();
            TopicActivity.this.applyFontSizeProgress(progress, seekBar);
        }
    }

    /**
     * Every touch on the list takes focus, refreshes the title, strips the marker and collapses
     * the bar without the delayed runnable. Returning false lets the list handle the touch and
     * scroll.
     */
    public boolean onTouch(View view, MotionEvent event) {
        view.performClick();
        view.requestFocus();
        this.updateTitle();
        this.normalizeDraftText();
        this.hideInputBar(false);
        return false;
    }

    /**
     * Shares the title, content and link from the last page response. The user id stays empty when
     * logged out, and then requestBbsData is sent with type 2.
     */
    private void shareTopic(View view) {
        String userId = "";
        if (UserSession.isLoggedIn()) {
            userId = UserSession.getUserId();
        }
        openShare(this.shareTitle, this.shareContent, shareLink, 1, userId, "https://h5.stockapp.example/images/share_icon.png");
        requestBbsData(this.mainId, 2);
    }

    /**
     * Sends mainId, currentPage and filterMode as they stand, so callers set those fields first.
     */
    private void requestTopicList() {
        ScreenRouter.requestCommunityList(this.mainId, this.currentPage, this.filterMode);
    }

    /**
     * Queues request 713 with the thread id, the type and the user or device token. onCreate sends
     * type 1 and shareTopic sends type 2.
     */
    private void requestBbsData(String bbsId, int type) {
        ActivityRequestContext context = new ActivityRequestContext();
        context.setRequestID(713);
        List<KeyValueData> params = new ArrayList<>();
        params.add(new KeyValueData("bbsId", bbsId));
        params.add(new KeyValueData("type", type));
        params.add(new KeyValueData("niuguToken", UserSession.getUserTokenOrDeviceToken()));
        context.setKeyValueDatas(params);
        this.addRequestToRequestCache(context);
    }

    protected void itemClick(int position) {
    }

    protected void setLayout() {
        this.setContentView(R.layout.activity_topic);
    }

    /**
     * Frees both bitmaps and the last cursor and clears the static prize.
     */
    protected void onDestroy() {
        super.onDestroy();
        prize = null;
        if (this.previewBitmap != null && !this.previewBitmap.isRecycled()) {
            this.previewBitmap.recycle();
        }

        if (this.draftBitmap != null && !this.draftBitmap.isRecycled()) {
            this.draftBitmap.recycle();
        }

        if (this.queryCursor != null) {
            this.queryCursor.close();
        }

        System.gc();
    }

    /**
     * Saves both TopicTextHelper flags. With no text and no image the stored drafts are cleared;
     * otherwise the draft is saved with the marker removed.
     */
    protected void onPause() {
        super.onPause();
        this.savedReloadFlag = TopicTextHelper.topicClicked;
        this.savedRefreshFlag = TopicTextHelper.shareLoaded;
        if (StockCommonUtils.isEmpty(this.contentEdit.getText().toString()) && (this.draftData == null || StockCommonUtils.isEmpty(this.draftData.getImageUri()))) {
            DraftManager.clearDrafts(this.draftKey);
        } else {
            this.draftData.setTopicId(this.mainId);
            this.draftData.setContent(this.contentEdit.getText().toString().replace("[草稿]", ""));
            DraftManager.saveDraftByTopic(this.draftKey, this.draftData);
        }

    }

    @Override
    protected void goBack() {
        if (this.searchPanel.isShown()) {
            this.hideSearchPanel();
            return;
        }

        if (this.isFaceShowing) {
            this.isFaceShowing = false;
            this.faceLayout.setVisibility(View.GONE);
            return;
        }

        finish();
    }

    protected boolean hasNetworkUnavailableLayout() {
        return true;
    }

    /**
     * 网络恢复且尚无数据时重新加载，断网时显示无网络布局
     */
    public void onNetworkChanged(boolean connected) {
        // Acts only when no page has loaded yet: it reloads on reconnect and shows the no-network
        // layout on disconnect.
        super.onNetworkChanged(connected);
        if (this.parsedTopics == null || this.parsedTopics.size() == 0) {
            if (connected) {
                this.requestTopicList();
                this.onTopicsRefreshed();
            } else {
                this.networkErrorLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    protected void onResume() {
        super.onResume();
        // The relation is checked again on every resume. After the first load the saved flags
        // return. If topicClicked is set, it is consumed with no reload. Otherwise it is set true
        // and isJumpPage is set, so the reload replaces the list and setTopics keeps the scroll
        // position.
        this.requestUserInfo();
        if (!this.isFirstLoad) {
            TopicTextHelper.topicClicked = this.savedReloadFlag;
            TopicTextHelper.shareLoaded = this.savedRefreshFlag;
            if (TopicTextHelper.topicClicked) {
                TopicTextHelper.topicClicked = false;
                return;
            }

            TopicTextHelper.topicClicked = true;
            this.isJumpPage = true;
            this.requestTopicList();
            this.onTopicsRefreshed();
        }

        // Text left in shared statics by other screens, such as a stock placeholder or an @ name,
        // is appended once and then cleared.
        if (!StockCommonUtils.isEmpty(StockMarketUtil.placeholderText)) {
            // The leading space separates the handed-over text from text already in the box.
            if (!StockCommonUtils.isEmpty(this.contentEdit.getText().toString())) {
                this.contentEdit.append(" " + StockMarketUtil.placeholderText);
            } else {
                this.contentEdit.append(StockMarketUtil.placeholderText);
            }
            StockMarketUtil.placeholderText = "";
        }

        // The pending name is appended as " @name" and recorded as a mention. Both statics are
        // then cleared, so the name is added only once.
        if (UserSession.pendingToken != null && !"".equals(UserSession.pendingToken)) {
            this.contentEdit.append(" @" + UserSession.pendingToken);
            this.addAtUser();
            UserSession.pendingToken = "";
            UserSession.pendingUserId = "";
        }

    }

    protected void onStop() {
        // Clearing on stop means the next resume appends only values other screens wrote after
        // this screen stopped.
        super.onStop();
        StockMarketUtil.placeholderText = "";
        UserSession.pendingToken = "";
        UserSession.pendingUserId = "";
    }

    /**
     * Opens the image panel after hiding the face panel and keyboard. An attached image shows its
     * thumbnail and remove icon; without one, the camera or gallery sheet opens.
     */
    private void showEditMode() {
        this.hideFaceLayout();
        this.hideKeyboard();
        this.imageSelectLayout.setVisibility(View.GONE);
        this.currentInputView = this.imagePanel;
        this.imagePanel.setVisibility(View.VISIBLE);
        this.keyboardIcon.setVisibility(View.VISIBLE);
        this.postIcon.setVisibility(View.GONE);
        this.emojiIcon.setVisibility(View.VISIBLE);
        if (this.draftData != null && !StockCommonUtils.isEmpty(this.draftData.getImageUri())) {
            this.imageThumbIcon.setVisibility(View.VISIBLE);
            this.addImageIcon.setVisibility(View.GONE);
            this.clearImageIcon.setVisibility(View.VISIBLE);
            this.draftImageView.setVisibility(View.VISIBLE);
            this.draftBitmap = BitmapUtils.decodeSubsampled(this.draftData.getImageUri(), 300);
            this.draftImageView.setImageBitmap(this.draftBitmap);
        } else {
            this.imageThumbIcon.setVisibility(View.GONE);
            this.pickerLayout.setVisibility(View.VISIBLE);
            this.addImageIcon.setVisibility(View.VISIBLE);
            this.clearImageIcon.setVisibility(View.GONE);
            this.draftImageView.setVisibility(View.GONE);
        }

    }

    public void netChanged(boolean connected) {
    }
}
