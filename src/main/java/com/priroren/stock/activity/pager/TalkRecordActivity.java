/*
 * Runs a one-to-one chat screen: it loads history as request 59 through the base class's request
 * cache, shows it through MessageAdapter, sends text through ScreenRouter and uploads picked
 * images on background threads. Picked images are compressed one at a time and posted to
 * sendHandler as what 3, which adds a placeholder to both messageList and pendingMessages and then
 * starts the upload. sendHandler is also handed to UploadHelper and treats what 0 as a confirmed
 * message and what 1 as a failure. A history reload re-appends pendingMessages so unconfirmed
 * images stay visible, and deletions go out as request 275.
 */
package com.priroren.stock.activity.pager;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.MessageData;
import com.priroren.stock.data.entity.TopicContentData;
import com.priroren.stock.data.entity.TopicStockData;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.TopicLinkHandler;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.MessageParser;
import com.priroren.stock.face.FaceEmoticonPanel;
import com.priroren.stock.face.ContentFormatter;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.UploadHelper;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.BitmapLoader;
import com.priroren.stock.ui.keyboard.FaceKeyboardHelper;
import com.priroren.stock.ui.keyboard.InputMethodUtil;
import com.priroren.stock.ui.component.AutoSplitTextView;
import com.priroren.stock.ui.component.RoundRectImageView;
import com.priroren.stock.ui.component.LinkMovementHelper;
import com.priroren.stock.ui.component.MessageDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.nereo.multi_image_selector.MultiImageSelector;

public class TalkRecordActivity extends SystemBasicSubActivity {

    /**
     * Backing list that MessageAdapter reads directly; setMessageList swaps in a new list object
     * on every history reload, so any reference taken to the old list stops reflecting what is on
     * screen.
     */
    private List<MessageData> messageList = new ArrayList<>();
    private Button sendButton;
    private ListView listView;
    /**
     * Stays -1 unless readIntentExtras finds the "notifactionId" extra; a non-numeric value there
     * makes Integer.parseInt throw during onCreate.
     */
    private int notificationId = -1;
    private EditText inputEdit;

    private View inputPanel;

    private ImageView faceButton, pictureButton;

    /**
     * name, userId and from come from the launching intent and are copied into initRequest by
     * requestHistory, which only runs when name is non-empty.
     */
    private String name = "";
    private String userId = "";
    private int from = 0;

    /**
     * While true, the next goBack call is swallowed and the flag is cleared; resetInputPanel and
     * onResume also clear it.
     */
    private boolean backPending;

    private FaceEmoticonPanel facePanel;

    /**
     * Static so other code can see which conversation is open: initData sets it from the request
     * and onDestroy resets it to null.
     */
    public static String currentRelationId = null;
    private MessageReceiver receiver;

    private MessageAdapter adapter;

    /**
     * relationId is sent with every image upload and text reply; relationName is the title shown
     * in the header.
     */
    private String relationId, relationName;

    /**
     * Holds the text captured when send is tapped; handleSendResult shows this captured copy,
     * because the edit box is cleared on success.
     */
    private String msgContent;

    /**
     * Position of the row whose request 275 is in flight, or -1; updateViewData removes that
     * position when the 275 reply arrives.
     */
    private int resendIndex = -1;

    /**
     * Paths from the last picker result, passed back to the picker as its origin so those images
     * start out selected.
     */
    private ArrayList<String> selectedImagePaths;

    /**
     * Locally created image messages not yet confirmed by an upload result; updateViewData appends
     * them after the server history so a reload does not hide them mid-upload.
     */
    private List<MessageData> pendingMessages = new ArrayList<>();

    /**
     * 长按删除
     */
    private AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {

        @Override
        public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
            MessageData msgData = messageList.get(arg2);

            // Image rows get no menu here; their image view carries viewLongClickListener instead,
            // bound in MessageAdapter.
            if (msgData != null && "1".equals(msgData.getIsImg())) {
                return true;
            }

            final int position = arg2;

            new AlertDialog.Builder(TalkRecordActivity.this)
                    .setItems(new String[]{"删除", "复制"},
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    if (which == 0) {
                                        // Delete is not local: request 275 carries the row's
                                        // msgId, and the row stays visible until the reply reaches
                                        // updateViewData.
                                        if (messageList != null
                                                && messageList.size() > 0) {
                                            ActivityRequestContext reqContext = new ActivityRequestContext();
                                            reqContext
                                                    .setRequestID(275);
                                            reqContext.setRelationId(messageList
                                                    .get(position).getMsgId());
                                            addRequestToRequestCache(reqContext);
                                            resendIndex = position;
                                            dialog.dismiss();
                                        }
                                    } else if (which == 1) {
                                        // Copies the raw msgContent, not the formatted text with
                                        // face and topic spans shown in the row.
                                        StringUtil.copyText(TalkRecordActivity.this, messageList.get(position).getMsgContent());
                                        ToastTool.showToast("复制成功");
                                        dialog.dismiss();
                                    }
                                }
                            }).show();

            return true;

        }
    };

    /**
     * Long press on an image message; the message is read from the view's tag, which
     * MessageAdapter sets to the bound MessageData.
     */
    View.OnLongClickListener viewLongClickListener = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View view) {

            new AlertDialog.Builder(TalkRecordActivity.this)
                    .setItems(new String[]{"删除", "取消"},
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    if (which == 0) {
                                        MessageData msgData = (MessageData) view
                                                .getTag();
                                        if (msgData == null) {
                                            dialog.dismiss();
                                            return;
                                        }
                                        // Progress -1 with upload state 0 is the state sendHandler
                                        // case 0 leaves after a confirmed upload, so such messages
                                        // are deleted on the server; uploading or failed ones
                                        // (state 0 with progress 0, or state -1) are only removed
                                        // from the local list.
                                        if (msgData.getSendingProgress() == -1
                                                && msgData.getUploadState() == 0) {
                                            // Matches by equalsId and queues one request per
                                            // match; if several rows match, resendIndex ends on
                                            // the last of them.
                                            for (int i = 0; i < messageList
                                                    .size(); i++) {
                                                if (messageList.get(i)
                                                        .equalsId(msgData)) {
                                                    ActivityRequestContext reqContext = new ActivityRequestContext();
                                                    reqContext
                                                            .setRequestID(275);
                                                    reqContext
                                                            .setRelationId(messageList
                                                                    .get(i)
                                                                    .getMsgId());
                                                    addRequestToRequestCache(reqContext);
                                                    resendIndex = i;
                                                }
                                            }
                                        } else {
                                            messageList.remove(msgData);
                                            adapter.notifyDataSetChanged();
                                        }

                                        dialog.dismiss();
                                    } else if (which == 1) {
                                        dialog.dismiss();
                                    }
                                }
                            }).show();
            // Returns false, so the long press is not marked as consumed and the view's click
            // listener can still run.
            return false;
        }
    };

    /**
     * One handler shared by the input controls and the adapter's rows, dispatched on view id; row
     * views carry their MessageData in the tag.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.chat_reply_btn: {
                    // The untrimmed text is kept in msgContent for display, while the trimmed text
                    // is what gets sent.
                    msgContent = inputEdit.getText().toString();
                    ScreenRouter.requestRelationAdd(relationId,
                            relationName, msgContent.trim());
                    break;
                }
                case R.id.customer_text_avatar: {
                    break;
                }
                case R.id.my_view:
                case R.id.my_text_avatar: {
                    MessageData msgData = (MessageData) v.getTag();
                    break;
                }
                case R.id.face_switch: {
                    toggleFacePanel();
                    break;
                }
                case R.id.chat_edit: {
                    // If the face panel is open it is hidden 500 ms later, giving the soft
                    // keyboard time to come up first so the input bar does not jump.
                    InputMethodUtil.setKeyboardVisible(true);
                    if (FaceKeyboardHelper.get(
                            TalkRecordActivity.this, inputPanel).isShowing()) {
                        inputPanel.postDelayed(FaceKeyboardHelper.get(TalkRecordActivity.this,
                                inputPanel).hideTask,
                                500);
                    }
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                            INPUT_METHOD_SERVICE);
                    // Flag 2 is InputMethodManager.SHOW_FORCED; the 100 ms delay below scrolls to
                    // the last row after the keyboard has resized the layout.
                    inputMethodManager.showSoftInput(inputEdit, 2);
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            listView.setSelection(adapter.getCount() - 1);
                        }
                    }, 100);
                    break;
                }
                case R.id.picture_btn: {
                    pickImages();
                    break;
                }
                case R.id.my_image_avatar:
                case R.id.customer_image_avatar: {
                    // For image messages msgContent is the image address, a decoded file URI for
                    // local placeholders, so a single-image preview opens at index 0.
                    MessageData msgData = (MessageData) v.getTag();
                    StringUtil.previewImages(0,
                            new String[]{msgData.getMsgContent()}, TalkRecordActivity.this);
                    break;
                }
                case R.id.resend_btn: {
                    // Resend keeps the file path and upload id in pendingSdPath and
                    // pendingUploadId, and resets progress and state to 0 so the adapter shows the
                    // progress overlay and hides the resend button.
                    MessageData msgData = (MessageData) v.getTag();
                    if (msgData != null) {
                        final MessageData reMessage = msgData;
                        pendingSdPath = reMessage.getSdPath();
                        pendingUploadId = reMessage.getUploadId();
                        reMessage.setSendingProgress(0);
                        reMessage.setUploadState(0);
                        // Also resets every list entry equal to the tagged message, in case the
                        // tag holds a different instance than the one in messageList.
                        for (MessageData message : messageList) {
                            if (message.equals(reMessage)) {
                                message.setSendingProgress(0);
                                message.setUploadState(0);
                            }
                        }
                        // The dialog is given uploadHandler; that handler's case 0 refreshes the
                        // rows and restarts the upload from the pending fields set above.
                        new MessageDialog(TalkRecordActivity.this, 0, uploadHandler,
                                true, "", "是否重发该消息").show();
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
    };

    /**
     * Bridges the face panel to the input box; faces are appended as spanned text, and delete
     * removes a whole bracketed token where possible.
     */
    FaceEmoticonPanel.FaceListener faceOperateListener = new FaceEmoticonPanel.FaceListener() {
        @Override
        public void onDelete() {
            // Nothing is deleted when the cursor is at position 0 or when there is no selection
            // start.
            int selectionCursor = inputEdit.getSelectionStart();
            String body = inputEdit.getText().toString();
            if (selectionCursor > 0) {
                // When the character before the cursor is "]", everything from the last "["
                // before it is deleted as one face token, for example "ab[smile]" becomes "ab".
                String tempStr2 = body.substring(selectionCursor - 1, selectionCursor);
                if ("]".equals(tempStr2)) {
                    // If the text has no "[" before that "]", only the "]" itself is
                    // deleted.
                    int start = body.lastIndexOf("[", selectionCursor - 1);
                    if (start < 0) {
                        start = selectionCursor - 1;
                    }
                    int end = selectionCursor;
                    inputEdit.getText().delete(start, end);
                } else {
                    inputEdit.getText().delete(selectionCursor - 1,
                            selectionCursor);
                }
            }
        }

        @Override
        public void onFaceSelected(SpannableString spannableString) {
            if (spannableString != null) {
                // Appends at the end of the text, not at the cursor.
                inputEdit.append(spannableString);
            }
        }
    };

    /**
     * Clickable span for one topic in a message; the span is both a ClickableSpan and a
     * View.OnClickListener, so either click path reaches the same code.
     */
    class TopicSpan extends ClickableSpan implements View.OnClickListener {

        private TopicStockData topicStock;

        private View.OnClickListener listener;

        public TopicSpan(View.OnClickListener clickListener,
                         TopicStockData topic) {
            this.topicStock = topic;
            this.listener = clickListener;
        }

        @Override
        public void onClick(View v) {
            // Puts the topic in the clicked view's tag so the single shared listener from
            // buildTopicSpan knows which topic was tapped, and clears the view's background.
            v.setTag(topicStock);
            v.setBackgroundColor(0);
            listener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Draws topic text in a fixed blue-grey with no underline.
            ds.setColor(0xFF52668C);
            ds.setUnderlineText(false);
        }

    }

    /**
     * Runs on the main thread because it is created while the activity is constructed; case 0
     * needs pendingSdPath and pendingUploadId set before it arrives, as the resend click does.
     */
    Handler uploadHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    adapter.notifyDataSetChanged();
                    uploadMessage(pendingSdPath, pendingUploadId);
                    break;
            }
        }
    };

    /**
     * Main-thread target for results: what 0 carries a confirmed MessageData, what 1 a failed one,
     * and what 3 a compressed image path from onActivityResult. Entries are matched to messageList
     * with equals.
     */
    Handler sendHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    MessageData newMessage = (MessageData) msg.obj;
                    if (newMessage == null) {
                        return;
                    }
                    for (MessageData message : messageList) {
                        if (message.equals(newMessage)) {
                            // Tells whether the confirmed message is still listed as pending, so
                            // it can be dropped there and not re-appended after the next history
                            // reload.
                            boolean isPending = false;
                            for (MessageData bottomMessage : pendingMessages) {
                                if (bottomMessage.equals(newMessage)) {
                                    isPending = true;
                                }
                            }
                            if (isPending) {
                                pendingMessages.remove(message);
                            }
                            // msg.what is 0 in this branch, so progress becomes -1; the adapter
                            // shows the overlay only for values 0 to 99, so the overlay
                            // disappears.
                            message.setSendingProgress(msg.what - 1);
                            message.setLogoPhotoUrl(newMessage
                                    .getLogoPhotoUrl());
                            message.setMsgContent(newMessage.getMsgContent());
                            message.setMsgId(newMessage.getMsgId());
                            message.setUploadState(0);
                            adapter.notifyDataSetChanged();
                            // Only local files whose path contains this marker are deleted after a
                            // confirmed upload; other picked files are left on disk.
                            if (!StringUtil.isEmpty(message
                                    .getSdPath()) && message
                                    .getSdPath()
                                    .contains(
                                            "ngwimage_")) {
                                File postFile = new File(
                                        message.getSdPath());
                                if (postFile.exists()) {
                                    postFile.delete();
                                }
                            }
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    listView.setSelection(adapter.getCount() - 1);
                                }
                            }, 100);
                        }
                    }
                    break;
                }
                case 1: {
                    MessageData failureMessage = (MessageData) msg.obj;
                    if (failureMessage != null) {
                        if (!StringUtil.isEmpty(failureMessage
                                .getInfo())) {
                            ToastTool.showToast(failureMessage
                                    .getInfo());
                        }
                        for (MessageData message : messageList) {
                            if (failureMessage
                                    .equals(message)) {
                                // Progress -1 hides the overlay, and upload state -1 makes the
                                // adapter show the resend button for this row.
                                message.setSendingProgress(-1);
                                message.setUploadState(-1);
                                adapter.notifyDataSetChanged();
                                new Handler().postDelayed(new Runnable() {

                                    @Override
                                    public void run() {
                                        listView.setSelection(adapter.getCount() - 1);
                                    }
                                }, 100);
                            }
                        }
                    }
                    break;
                }
                case 3: {
                    String imagePath = (String) msg.obj;
                    MessageData messageData = new MessageData();
                    messageData.setLogoPhotoUrl(UserSession
                            .getUserLogoUrl());
                    // msgType "0" puts the message in the adapter's left container, the branch
                    // with the progress overlay and resend button.
                    messageData.setMsgType("0");
                    messageData.setSendingProgress(0);
                    File postImage = new File(imagePath);
                    messageData.setIsImg("1");
                    messageData.setSdPath(imagePath);
                    // Content is the decoded file URI of the compressed image, so the image loader
                    // and preview read the local file until the upload result replaces the
                    // content.
                    messageData.setMsgContent(Uri.decode(String
                            .valueOf(Uri.fromFile(postImage))));
                    // A fresh upload id is stored on the message and passed to the upload for this
                    // image.
                    String uploadId = StringUtil.generateId();
                    messageData.setUploadId(uploadId);
                    // Added to pendingMessages before the upload starts, so a history reload
                    // during the upload keeps the placeholder.
                    pendingMessages.add(messageData);
                    appendMessage(messageData);
                    uploadMessage(imagePath, uploadId);
                    break;
                }
            }
        }
    };

    /**
     * Builds the face panel on first use, then toggles it: if the keyboard helper shows it, the
     * soft input is hidden and the panel hides after 500 ms, otherwise it is shown.
     */
    private void toggleFacePanel() {
        if (facePanel == null) {
            facePanel = new FaceEmoticonPanel(
                    this, inputPanel);
            facePanel.setFaceOpreateListener(faceOperateListener);
        }
        if (FaceKeyboardHelper.get(TalkRecordActivity.this, inputPanel).isShowing()) {
            InputMethodUtil.hideSoftInput(getCurrentFocus());
            inputPanel.postDelayed(FaceKeyboardHelper.get(TalkRecordActivity.this,
                    inputPanel).hideTask,
                    500);
        } else {
            FaceKeyboardHelper.get(TalkRecordActivity.this, inputPanel).show();
        }
    }

    /**
     * Builds the spanned text for one topic chunk; all spans share one click listener that routes
     * on the tapped topic's type. The color argument is not read.
     */
    private SpannableString buildTopicSpan(TopicContentData topicContent, int color) {
        View.OnClickListener topicClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final TopicStockData topic;
                try {
                    topic = (TopicStockData) view.getTag();
                    int type = topic.getType();
                    // Types: 0 opens stock detail, 1 opens a web page, 2 does nothing, 3 opens a
                    // plate ranking, 4 opens the topic page, 5 is handed to TopicLinkHandler;
                    // other values do nothing.
                    if (type == 0) {
                        // 证券
                        String stockCode = topic.getStockCode();
                        String name = topic.getStockName();
                        String innerCode = topic.getInnerCode();
                        String marketId = topic.getStockMarket();

                        int stockType = StockMarketUtil.getStockType(marketId);

                        ScreenRouter.openStockDetail(stockType, innerCode, stockCode, name, marketId);

                    } else if (type == 1) {
                        // 链接
                        ActivityRequestContext reqContext = new ActivityRequestContext();
                        reqContext.setRequestID(-1);
                        reqContext.setTitle(topic.getText());
                        reqContext.setUrl(topic.getUrl());
                        reqContext.setType(topic.getTokenType());
                        moveNextActivity(WebActivity.class, reqContext);
                    } else if (type == 2) {

                    } else if (type == 3) {
                        // 板块
                        int requestID = -1;
                        if (topic.getPlateType() == 1) {
                            requestID = 4;
                        } else if (topic.getPlateType() == 2) {
                            requestID = 135;
                        }

                        ActivityRequestContext rc = ActivityRequestFactory.createRankingRequest
                                (requestID, topic.getPlateID(),
                                        0, 45, 1, 15);
                        rc.setMainTitleName(topic.getPlateName());
                        rc.setRankingIndex(1);
                        moveNextActivity(StockRankingActivity.class, rc);
                    } else if (type == 4) {
                        ActivityRequestContext reqContext = new ActivityRequestContext();
                        reqContext
                                .setRequestID(120);
                        reqContext.setMid("" + topic.getMainID());
                        reqContext.setTopicId("" + topic.getId());
                        reqContext.setType(0);
                        reqContext.setContent(topicContent.getText());
                        reqContext.setIndex(1);
                        reqContext.setSize(20);
                        moveNextActivity(TopicActivity.class, reqContext);
                    } else if (type == 5) {
                        TopicLinkHandler.setSource(2);
                        TopicLinkHandler.handleLink(topic, TalkRecordActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        SpannableString sp = new SpannableString(
                topicContent.getText());
        try {
            List<TopicStockData> topicList = topicContent
                    .getStockList();
            for (int i = 0; i < topicList.size(); i++) {
                TopicStockData topicStock = topicList.get(i);

                // Each span covers getIndex up to getIndex plus getLength, end exclusive; index 3
                // with length 4 covers characters 3 to 6. A range past the text end makes setSpan
                // throw, and the catch then skips the remaining spans and the emoji pass.
                sp.setSpan(new TopicSpan(
                        topicClick, topicStock), topicStock
                                .getIndex(), topicStock.getIndex()
                                + topicStock.getLength(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            ContentFormatter.applyEmojis(this, sp);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return sp;
    }

    /**
     * Listens for "new_message", which reloads history, and "preview", which opens an image
     * preview; the receiver is not exported, so other apps cannot deliver these actions.
     */
    private void registerMessageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("new_message");
        filter.addAction("preview");
        receiver = new MessageReceiver();
        ContextCompat.registerReceiver(this, receiver, filter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * File path and upload id for the next resend; the resend click sets them before
     * uploadHandler's case 0 reads them.
     */
    private String pendingSdPath;

    private String pendingUploadId;

    /**
     * Runs after readIntentExtras, so initRequest may already hold values from requestHistory. A
     * title longer than 15 characters is cut to 13 plus "...", so a 20-character name shows as 16
     * characters.
     */
    private void initData() {
        if (initRequest != null) {
            relationId = initRequest.getRelationId();
            relationName = initRequest.getRelationName();
            currentRelationId = relationId;
        }
        titleRefreshBtn.setVisibility(View.VISIBLE);
        titleNameView.setText(relationName);
        if (!StringUtil.isEmpty(relationName)) {
            if (relationName.length() > 15) {
                titleNameView.setText(relationName.substring(0, 13) + "...");
            }
        }
        listView = (ListView) findViewById(R.id.msg_list_view);
        adapter = new MessageAdapter(this);
        listView.setAdapter(adapter);
        // Requests the account-opening info once if the application-level copy is still null.
        if (MyApplicationLike.getInstance().userOpenAccountInfo == null) {
            ScreenRouter.requestOpenAccountInfo(null);
        }
    }

    private void initView() {
        inputPanel = findViewById(R.id.chat_bottom_layout);
        faceButton = (ImageView) findViewById(R.id.face_switch);
        pictureButton = (ImageView) findViewById(R.id.picture_btn);
        inputEdit = (EditText) findViewById(R.id.chat_edit);
        sendButton = (Button) findViewById(R.id.chat_reply_btn);
    }

    /**
     * History is requested here only when the "name" extra is non-empty; otherwise the screen
     * relies on the initRequest supplied through the base class.
     */
    private void readIntentExtras() {
        Intent intent = this.getIntent();
        name = intent.getStringExtra("name");
        userId = intent.getStringExtra("userid");
        from = intent.getIntExtra("from", 0);
        String notificationIdStr = intent.getStringExtra("notifactionId");
        if (notificationIdStr != null) {
            notificationId = Integer.parseInt(notificationIdStr);
        }
        if (name != null && !name.equals("")) {
            requestHistory();
        }
    }

    /**
     * Result "1" means the text was accepted: the box is cleared and the captured msgContent is
     * appended as an own-side message. In both cases history is reloaded by queuing initRequest
     * again.
     */
    private void handleSendResult(String json) {
        MessageData message = MessageParser
                .parseSendResult(json);
        if (message == null) {
            return;
        }

        if (message.getResult() != null
                && "1".equals(message.getResult())) {
            inputEdit.getText().clear();
            message.setMsgType("0");
            message.setMsgContent(msgContent);
            appendMessage(message);
        } else {
            if (!StringUtil.isEmpty(message.getInfo())) {
                ToastTool.showToast(message.getInfo());
            }
        }
        addRequestToRequestCache(initRequest);
    }

    private void refreshNewMessages(int notificationId) {
    }

    /**
     * Clears the swallowed-back flag and hides the face panel after 100 ms.
     */
    private void resetInputPanel() {
        backPending = false;
        inputPanel.postDelayed(FaceKeyboardHelper.get(TalkRecordActivity.this, inputPanel).hideTask, 100);
    }

    /**
     * On API 16 and later, reading external storage must be granted first; request code 101 brings
     * control back here through onRequestPermissionsResult. The picker allows up to 9 images plus
     * the camera, and result code 2 is handled in onActivityResult.
     */
    private void pickImages() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissionWithRationale(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.open_the_read_storage_permissions), 101);
                return;
            }
        }
        MultiImageSelector picker = MultiImageSelector.create(this);
        picker.showCamera(true);
        picker.count(9);
        picker.multi();
        picker.origin(selectedImagePaths);
        picker.start(this, 2);
    }

    /**
     * 请求权限
     */
    private void requestPermissionWithRationale(final String permission, final String rationale, final int requestCode) {
        // Shows the rationale dialog when the system says so, and only asks for the permission
        // from its positive button; dismissing it with the negative button asks nothing.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle(R.string.permission_guide_dialog_warning)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.ok_i_know, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ActivityCompat.requestPermissions(TalkRecordActivity.this, new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton(R.string.leave_me_alone, null)
                    .create()
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    /**
     * Marks a message to show its time when it is first or more than 5 minutes after the last
     * marked message. For 10:00, 10:03, 10:06 and 10:12, the marked ones are 10:00, 10:06 and
     * 10:12, because 10:06 is compared with 10:00. The list is changed in place and returned.
     */
    private List<MessageData> markShowTime(List<MessageData> messages) {
        List<Long> timeList = new ArrayList<>();
        for (int i = 0; i < messages.size(); i++) {
            MessageData message = messages.get(i);
            String timeStr = message.getGetTime();
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm");
            try {
                long timec = sdf
                        .parse(timeStr).getTime();
                if (i == 0) {
                    timeList.add(timec);
                    message.setShowTime(true);
                    messages.set(i, message);
                    continue;
                }
                // Whole minutes, truncated by integer division; a gap of exactly 5 minutes does
                // not count, only 6 or more.
                long cha = (timec - timeList.get(timeList.size() - 1))
                        / 1000 / 60;
                if (cha > 5) {// 大于5分钟显示
                    timeList.add(timec);
                    message.setShowTime(true);
                    messages.set(i, message);
                    continue;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return messages;
    }

    /**
     * Must run after initView and initData, since it binds listeners to the views those two
     * methods look up.
     */
    private void bindListeners() {
        listView.setOnItemLongClickListener(itemLongClickListener);
        sendButton.setOnClickListener(clickListener);
        faceButton.setOnClickListener(clickListener);
        pictureButton.setOnClickListener(clickListener);
        inputEdit.setOnClickListener(clickListener);
        listView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the list hides the face panel and keyboard; returning false leaves
                // scrolling and row clicks working.
                resetInputPanel();
                hideKeyboard(TalkRecordActivity.this);
                return false;
            }
        });
    }

    /**
     * Loads an image message into the row and rescales it to screen-relative bounds; failures and
     * loading states show a 200-pixel minimum placeholder.
     */
    private void loadImageFitted(ImageView imageView, String imageUrl) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.home_portrait)
                .showImageForEmptyUri(R.drawable.home_portrait)
                .cacheInMemory(true).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();

        try {
            ImageLoader.getInstance().displayImage(imageUrl, imageView,
                    options, new ImageLoadingListener() {

                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            ImageView imgView = (ImageView) view;
                            imgView.setMinimumWidth(200);
                            imgView.setMinimumHeight(200);
                            imgView.setImageResource(R.drawable.home_portrait);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view,
                                                    FailReason failReason) {
                            ImageView imgView = (ImageView) view;
                            imgView.setMinimumWidth(200);
                            imgView.setMinimumHeight(200);
                            imgView.setImageResource(R.drawable.home_portrait);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri,
                                                      View view, Bitmap loadedImage) {
                            if (loadedImage == null) {
                                return;
                            }
                            int w = loadedImage.getWidth();// 加载图片的宽
                            int h = loadedImage.getHeight();// 加载图片的高
                            double whf = w * 1.0 / h;
                            int newW;
                            int newH;
                            // w >h宽 图片
                            if (w >= h) {
                                newW = AppEnvironment.screenWidth / 3;// 新的图片宽度为
                                // 手机屏幕的1/3
                                newH = (int) (newW / whf);
                            } else {
                                newH = AppEnvironment.screenHeight / 4;
                                newW = (int) (newH * whf);
                            }

                            float wsf = (float) newW / w;
                            float hsf = (float) newH / h;

                            Matrix matrix = new Matrix();
                            matrix.postScale(wsf, hsf);

                            loadedImage = Bitmap.createBitmap(loadedImage, 0,
                                    0, w, h, matrix, true);// 按照设定的缩放率缩放图片
                            ImageView imgView = (ImageView) view;
                            imgView.setImageBitmap(loadedImage);
                        }

                        @Override
                        public void onLoadingCancelled(String arg0, View arg1) {
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills initRequest for request 59 with the intent's user id, name and from value; refreshData
     * and the receiver queue this same object again, so later reloads reuse these values.
     */
    private void requestHistory() {
        if (initRequest == null) {
            initRequest = new ActivityRequestContext();
        }
        initRequest.setRelationId(userId);
        initRequest.setRelationName(name);
        initRequest.setRequestID(59);
        initRequest.setType(from);
        relationId = initRequest.getRelationId();
        relationName = initRequest.getRelationName();
        titleNameView.setText(relationName);
        refreshNewMessages(notificationId);
        addRequestToRequestCache(initRequest);
    }

    /**
     * Topic chunks become clickable spans; LinkMovementHelper is needed for taps on the spans to
     * reach them, and the highlight color shows while one is pressed. Messages without topics fall
     * back to StringUtil.toDisplayText.
     */
    private void setContentText(MessageData message,
                                AutoSplitTextView content) {
        if (message == null) {
            return;
        }
        List<TopicContentData> topics = message.getContentList();
        if (topics != null && topics.size() > 0) {
            for (int i = 0; i < topics.size(); i++) {
                SpannableString sp = buildTopicSpan(
                        topics.get(i), 0);
                content.setText(sp);
                content.setMovementMethod(LinkMovementHelper
                        .getInstance());
                content.setHighlightColor(0xFFC6CEDC);
            }
        } else {
            content.setText(StringUtil.toDisplayText(message.getMsgContent()));
        }
    }

    @Override
    protected void goBack() {
        // One back press is swallowed while backPending is set, and the flag is cleared.
        if (backPending) {
            backPending = false;
            return;
        }
        super.goBack();
    }

    /**
     * Hides the keyboard for the input box's window; any exception is ignored.
     */
    public void hideKeyboard(Context cot) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 is the image picker started by pickImages.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            // 发送图片消息
            selectedImagePaths = data.getStringArrayListExtra("select_result");

            // A single-thread executor keeps the order of the picked images: each is compressed,
            // posted to sendHandler as what 3, and followed by a 1-second sleep before the next,
            // spacing the placeholders and uploads. shutdown lets the queued tasks finish.
            ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

            for (final String path : selectedImagePaths) {
                singleThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String imagePath = BitmapLoader.compressImage(TalkRecordActivity.this, path, 512);
                            android.os.Message msg = new android.os.Message();
                            msg.obj = imagePath;
                            msg.what = 3;
                            sendHandler.sendMessage(msg);
                            Thread.sleep(1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            singleThreadExecutor.shutdown();
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // readIntentExtras may already queue the history request before any view is bound;
        // registerMessageReceiver runs last, so broadcasts are handled only after the list and
        // adapter exist.
        readIntentExtras();
        initView();
        initData();
        bindListeners();
        registerMessageReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            try {
                // IllegalArgumentException from unregistering a receiver that is not registered is
                // ignored.
                unregisterReceiver(receiver);
            } catch (IllegalArgumentException ise) {
            }
            receiver = null;
        }
        // Clears the static open-conversation id so other code no longer sees this chat as open.
        currentRelationId = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the face panel 100 ms after leaving the foreground.
        inputPanel.postDelayed(FaceKeyboardHelper.get(TalkRecordActivity.this, inputPanel).hideTask, 100);
    }

    @Override
    public void netChanged(boolean isConnected) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 101: {
                // Permission 101 was requested for the image picker; on grant the pick is retried,
                // and on denial nothing happens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 说明用户已经同意该权限
                    pickImages();
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        // Reloads history on every return to the foreground, including after the picker or a
        // preview closes.
        super.onResume();
        backPending = false;
        refreshData();
    }

    @Override
    protected void refreshData() {
        addRequestToRequestCache(initRequest);
    }

    /**
     * Adds to the end and scrolls there; the list is not re-sorted.
     */
    public void appendMessage(MessageData message) {
        messageList.add(message);
        adapter.notifyDataSetChanged();
        listView.setSelection(adapter.getCount() - 1);
    }

    /**
     * Each upload runs on its own new thread with the user or device token and the relation id;
     * sendHandler and the upload id go to UploadHelper with the file.
     */
    private void uploadMessage(final String filePath, final String uploadId) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                List<KeyValueData> params = new ArrayList<>();
                params.add(new KeyValueData("usertoken",
                        UserSession.getUserTokenOrDeviceToken()));
                params.add(new KeyValueData("relationid",
                        relationId));
                UploadHelper.uploadImage(
                        filePath, "https://smsg.example/api/addchatmessage.ashx",
                        params, sendHandler, uploadId);
            }
        }).start();
    }

    /**
     * Replaces the list reference rather than copying into it, then scrolls to the newest row.
     */
    public void setMessageList(List<MessageData> messageList) {
        this.messageList = messageList;
        adapter.notifyDataSetChanged();
        listView.setSelection(adapter.getCount() - 1);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.layout_talk_message_list);
    }

    @Override
    protected void updateViewData(int requestId, String responseValue) {
        super.updateViewData(requestId, responseValue);
        // 59 is history: times are marked, pending local images appended after the server list,
        // and the list replaced. 60 is a text-send result; 275 confirms a delete.
        if (requestId == 59) {
            List<MessageData> messages = MessageParser
                    .parseChatMessageList(responseValue);
            if (messages == null) {
                return;
            }
            List<MessageData> list = markShowTime(messages);
            if (!StringUtil.isEmptyList(pendingMessages)) {
                list.addAll(pendingMessages);
            }
            setMessageList(list);
        } else if (requestId == 60) {
            handleSendResult(responseValue);
        } else if (requestId == 275) {
            // The row is removed only if resendIndex is still inside the current list.
            if (resendIndex >= 0) {
                if (messageList.size() > resendIndex) {
                    messageList.remove(resendIndex);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 会话适配器
     *
     */
    private class MessageAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public MessageAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return messageList.size();
        }

        @Override
        public Object getItem(int position) {
            if (messageList == null || messageList.size() <= 0) {
                return null;
            } else {
                return messageList.get(position);
            }
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            MessageData message = null;
            // Views are looked up once per inflated row and cached in a ViewHolder stored in the
            // row's tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_talk_message,
                        null);
                holder.leftContainer = (RelativeLayout) convertView
                        .findViewById(R.id.my_view);
                holder.leftContent = (AutoSplitTextView) convertView
                        .findViewById(R.id.talk_msg_content);
                holder.leftTime = (TextView) convertView
                        .findViewById(R.id.talk_msg_date);
                holder.leftAvatar = (ImageView) convertView
                        .findViewById(R.id.my_text_avatar);
                holder.rightContainer = (LinearLayout) convertView
                        .findViewById(R.id.customer_view);
                holder.rightContent = (AutoSplitTextView) convertView
                        .findViewById(R.id.talk_customer_content);
                holder.rightTime = (TextView) convertView
                        .findViewById(R.id.talk_customer_date);
                holder.rightAvatar = (ImageView) convertView
                        .findViewById(R.id.customer_text_avatar);
                holder.rightImage = (RoundRectImageView) convertView
                        .findViewById(R.id.my_image_avatar);
                holder.leftImage = (RoundRectImageView) convertView
                        .findViewById(R.id.customer_image_avatar);
                holder.leftImageRow = (LinearLayout) convertView
                        .findViewById(R.id.my_image_view);
                holder.rightImageRow = (LinearLayout) convertView
                        .findViewById(R.id.customer_image_view);

                holder.resendButton = (ImageView) convertView
                        .findViewById(R.id.resend_btn);
                holder.rightTextRow = (LinearLayout) convertView
                        .findViewById(R.id.customer_view_content);
                holder.leftTextRow = (LinearLayout) convertView
                        .findViewById(R.id.my_view_content);

                holder.progressLayout = (LinearLayout) convertView.findViewById(R.id.progress_layout);

                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            message = messageList.get(position);


            if (!message.isShowTime()) {
                holder.leftTime.setVisibility(View.GONE);
                holder.rightTime.setVisibility(View.GONE);
            } else {
                holder.leftTime.setVisibility(View.VISIBLE);
                holder.rightTime.setVisibility(View.VISIBLE);
            }


            // Hidden by default so a recycled row from a failed message does not keep its resend
            // button.
            holder.resendButton.setVisibility(View.GONE);
            if (!StringUtil.isEmpty(message.getIsImg())
                    && "1".equals(message.getIsImg())) {
                holder.rightTextRow.setVisibility(View.GONE);
                holder.leftTextRow.setVisibility(View.GONE);
                if ("0".equals(message.getMsgType())) {
                    holder.leftContainer.setVisibility(View.VISIBLE);
                    holder.rightContainer.setVisibility(View.GONE);
                    holder.leftImageRow.setVisibility(View.VISIBLE);
                    holder.rightImageRow.setVisibility(View.GONE);
                    loadImageFitted(holder.leftImage,
                            message.getMsgContent());
                    StringUtil.loadImage(message
                            .getLogoPhotoUrl(), holder.leftAvatar, R.drawable.uer_photo_defult_icon);
                    holder.leftTime.setText(message.getGetTime());
                    holder.leftAvatar.setOnClickListener(clickListener);
                    holder.leftImage.setTag(message);
                    holder.leftImage.setOnClickListener(clickListener);
                    holder.leftImage.setOnLongClickListener(viewLongClickListener);
                    // Progress 0 to 99 greys the image and shows the overlay; -1, left after
                    // success or failure, clears both.
                    if (message.getSendingProgress() >= 0 && message.getSendingProgress() < 100) {
                        holder.leftImage.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                        holder.progressLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder.leftImage.clearColorFilter();
                        holder.progressLayout.setVisibility(View.GONE);
                        holder.resendButton.setVisibility(View.GONE);
                    }

                    // Upload state -1, set by sendHandler case 1, shows resend with the message in
                    // its tag for clickListener.
                    if (-1 == message.getUploadState()) {
                        holder.resendButton.setVisibility(View.VISIBLE);
                        holder.resendButton.setTag(message);
                        holder.resendButton
                                .setOnClickListener(clickListener);
                    } else {
                        holder.resendButton.setVisibility(View.GONE);
                    }

                } else {

                    // Right-side images get no progress overlay or resend handling.
                    holder.leftContainer.setVisibility(View.GONE);
                    holder.rightContainer.setVisibility(View.VISIBLE);
                    holder.leftImageRow.setVisibility(View.GONE);
                    holder.rightImageRow.setVisibility(View.VISIBLE);

                    loadImageFitted(holder.rightImage,
                            message.getMsgContent());
                    holder.rightTime.setText(message.getGetTime());
                    holder.rightAvatar.setOnClickListener(clickListener);
                    StringUtil.loadImage(message.getLogoPhotoUrl(),
                            holder.rightAvatar, R.drawable.customer_photo_defult);
                    holder.rightImage.setTag(message);
                    holder.rightImage.setOnClickListener(clickListener);
                    holder.rightImage
                            .setOnLongClickListener(viewLongClickListener);
                }

            } else {
                holder.leftImageRow.setVisibility(View.GONE);
                holder.rightImageRow.setVisibility(View.GONE);
                if ("0".equals(message.getMsgType())) {
                    holder.leftContainer.setVisibility(View.VISIBLE);
                    holder.rightContainer.setVisibility(View.GONE);

                    holder.rightTextRow.setVisibility(View.GONE);
                    holder.leftTextRow.setVisibility(View.VISIBLE);

                    StringUtil.loadImage(message
                            .getLogoPhotoUrl(), holder.leftAvatar, R.drawable.customer_photo_defult);
                    holder.leftTime.setText(message.getGetTime());
                    setContentText(message, holder.leftContent);
                    // The left container carries its message in the tag, but clickListener's case
                    // for it does not act on it.
                    holder.leftContainer.setTag(message);
                    holder.leftContainer.setOnClickListener(clickListener);
                } else {
                    holder.leftContainer.setVisibility(View.GONE);
                    holder.rightContainer.setVisibility(View.VISIBLE);

                    holder.rightTextRow.setVisibility(View.VISIBLE);
                    holder.leftTextRow.setVisibility(View.GONE);

                    StringUtil.loadImage(message.getLogoPhotoUrl(),
                            holder.rightAvatar, R.drawable.customer_photo_defult);
                    holder.rightTime.setText(message.getGetTime());

                    setContentText(message, holder.rightContent);
                    holder.rightAvatar.setOnClickListener(clickListener);
                }
            }
            return convertView;
        }
    }

    /**
     * View references for one row, filled once when the row is inflated.
     */
    public final class ViewHolder {
        RelativeLayout leftContainer;
        AutoSplitTextView leftContent;
        TextView leftTime;
        ImageView leftAvatar;
        LinearLayout rightContainer;
        AutoSplitTextView rightContent;
        TextView rightTime;
        ImageView rightAvatar;
        RoundRectImageView rightImage;
        RoundRectImageView leftImage;
        LinearLayout rightTextRow, leftTextRow;
        LinearLayout progressLayout;

        ImageView resendButton;
        LinearLayout leftImageRow;
        LinearLayout rightImageRow;
    }

    /**
     * Handles the two local actions registered in registerMessageReceiver.
     */
    private final class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A new message reloads the whole history through initRequest, not just the new
            // entries.
            if ("new_message".equals(action)) {
                refreshNewMessages(notificationId);
                addRequestToRequestCache(initRequest);
            } else if ("preview".equals(action)) {
                // Each path from "filePathList" becomes a decoded file URI, and the preview opens
                // on the first one.
                ArrayList<String> filePaths = intent.getStringArrayListExtra("filePathList");
                List<String> imageUris = new ArrayList<>();
                for (String imagePath : filePaths) {
                    File postImage = new File(imagePath);
                    imageUris.add(Uri.decode(String.valueOf(Uri.fromFile(postImage))));
                }
                StringUtil.previewImages(0,
                        imageUris.toArray(new String[imageUris.size()]), TalkRecordActivity.this);
            }
        }
    }

}
