/*
 * Composes and sends a forum post or reply in two steps: a compose step with title and body, then
 * a second step where the user picks a board (request 116) or, when isInCharge is 1, a course from
 * a fragment built from request 465. The nav layout decides what to do from its label. "下一步"
 * validates the input and moves to the second step, and "发表" runs the final checks and calls
 * onTalkClick. onTalkClick stores the title, body and ids in fields, and sendPost uploads them on
 * a worker thread. Results come back through the handler as what 0 for success or 1 for failure.
 * The submitting flag, selectedIndex and fid, and the @ user list filled from UserSession in
 * onResume are shared across these steps.
 */
package com.priroren.stock.activity.pager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicTalkActivity;
import com.priroren.stock.data.entity.BbsBlockData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.PostSelectCourseResponse;
import com.priroren.stock.data.entity.UserData;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.TopicTextHelper;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.BbsBlockParser;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.data.resolver.impl.UserResponseResolver;
import com.priroren.stock.fragment.all.SelectCourseFragment;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.UploadHelper;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StockTalkActivity extends SystemBasicTalkActivity implements
        View.OnClickListener {
    /**
     * Endpoint that every upload call in sendPost posts to, for new posts and replies alike.
     */
    private String postUrl = "https://bbsapi.forum.example/api/bbspost_app.ashx";// 发帖回帖链接
    private RelativeLayout nextStepLayout;
    private ListView blockListView;
    /**
     * Holds the boards from the 116 reply after status-3 entries are dropped. The adapter and the
     * item click both index into it by row position.
     */
    private List<BbsBlockData> blockList = new ArrayList<BbsBlockData>();// 存放版块信息的集合
    private RelativeLayout publishLayout;
    private LayoutInflater inflater;
    private BlockAdapter blockAdapter;
    /**
     * Row position of the chosen board. It starts at 0, so the first board is preselected and its
     * id is copied to fid when the list arrives.
     */
    private int selectedIndex = 0;
    /**
     * Copies of the mid, inner code and sid read from the request built in onTalkClick. The worker
     * thread reads these fields, not the request.
     */
    private String mid2, innerCode2, sid2;
    /**
     * Users picked for @ mention, deduplicated by user id in addAtUser and serialized to JSON for
     * each upload.
     */
    private List<TalkUser> atUsers = new ArrayList<TalkUser>();
    /**
     * Read from the course fragment on the final tap. Only course posts use courseId and
     * promoWords.
     */
    private String courseId;
    private String promoWords;
    /**
     * The trimmed title and body saved by onTalkClick for the worker thread to send.
     */
    private String title;
    private String content;

    /**
     * Guards against double submission. It is set on the first tap and cleared when validation
     * fails or the handler reports failure. On success the activity finishes instead.
     */
    private boolean submitting = false;

    /**
     * A title is required only when mid is empty, that is for a new post, while the body is always
     * required. Each failure shows a toast and returns false, so callers just stop. Example: a
     * reply with mid set, an empty title and body "hi" passes.
     */
    private boolean checkInput(String title, String text) {
        if (StockCommonUtils.isEmpty(mid) && StockCommonUtils.isEmpty(title)) {
            ToastTool.showToast("请输入标题");

            return false;
        }

        if (StockCommonUtils.isEmpty(text)) {
            ToastTool.showToast("请输入内容");

            return false;
        }

        return true;
    }

    /**
     * Builds a JSON array of {userName, userID} objects, so two users give a two-element array
     * string. An empty list or a JSONException returns "", so the upload then receives an empty
     * string and not "[]".
     */
    private String buildAtUsersJson() {
        if (atUsers != null && atUsers.size() > 0) {
            JSONArray rootJsonArray = new JSONArray();
            try {
                JSONObject jsonObj = null;
                for (TalkUser user : atUsers) {
                    jsonObj = new JSONObject();
                    jsonObj.put("userName", user.getUserName());
                    jsonObj.put("userID", user.getUserId());
                    rootJsonArray.put(jsonObj);
                }
                return rootJsonArray.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    /**
     * Returns to the compose step. It hides the course container (isInCharge 1) or the board list,
     * shows the compose layout and resets the label to "下一步", which onClick reads to choose its
     * action. The back button is hidden again, and onKeyDown and the title_back_btn case test that
     * visibility to know which step is showing.
     */
    private void switchToPublishStep() {
        if (isInCharge == 1) {
            fragmentContainer.setVisibility(View.GONE);
            publishLayout.setVisibility(View.VISIBLE);
            talkText.setText("下一步");
            titleNameView.setText("发表贴子");
            titleBackBtn.setVisibility(View.GONE);
            titleCloseBtn.setVisibility(View.VISIBLE);
        } else {
            blockListView.setVisibility(View.GONE);
            publishLayout.setVisibility(View.VISIBLE);
            talkText.setText("下一步");
            titleNameView.setText("发表贴子");
            titleBackBtn.setVisibility(View.GONE);
            titleCloseBtn.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Finds the container and fires the course list request. The reply (465) is what creates the
     * fragment that goes into it.
     */
    private void initFragmentContainer() {
        fragmentContainer = findViewById(R.id.fragmentContainer);
        requestCourseList();
    }

    FrameLayout fragmentContainer;

    SelectCourseFragment courseFragment;

    /**
     * Queues request 465 with the current user id under "nrid" and the action "getnrcourselist".
     * updateViewData handles the reply.
     */
    private void requestCourseList() {
        List<KeyValueData> keyvalues = new ArrayList<KeyValueData>();
        keyvalues.add(new KeyValueData("nrid", UserSession.getUserId()));
        keyvalues.add(new KeyValueData("action", "getnrcourselist"));
        ActivityRequestContext faceText = new ActivityRequestContext();
        faceText.setRequestID(465);
        faceText.setKeyValueDatas(keyvalues);
        addRequestToRequestCache(faceText);
    }

    /**
     * Builds a user from the pending session fields and appends it only if TalkUser.equals matches
     * no entry. Because equals needs non-null ids on both sides, a user whose id is null is never
     * matched and is always added.
     */
    private void addAtUser() {
        TalkUser user2 = new TalkUser();
        user2.setUserId(UserSession.pendingUserId);
        user2.setUserName(UserSession.pendingToken);

        boolean addToAtList = true;
        for (TalkUser user : atUsers) {
            if (user.equals(user2)) {
                addToAtList = false;
            }
        }

        if (addToAtList) {
            atUsers.add(user2);
        }
    }

    /**
     * Moves to the second step. The label becomes "发表", so the next nav tap submits. The soft
     * keyboard is hidden, and this activity becomes the back button's listener so the
     * title_back_btn case in onClick handles it.
     */
    private void switchToBlockStep() {
        if (isInCharge == 1) {
            fragmentContainer.setVisibility(View.VISIBLE);
            publishLayout.setVisibility(View.GONE);
            talkText.setText("发表");
            titleNameView.setText("选择课程");
            titleBackBtn.setVisibility(View.VISIBLE);
            titleCloseBtn.setVisibility(View.GONE);
            hideSoftInput(this);
            titleBackBtn.setOnClickListener(this);
        } else {
            blockListView.setVisibility(View.VISIBLE);
            publishLayout.setVisibility(View.GONE);
            talkText.setText("发表");
            titleNameView.setText("选择板块");
            titleBackBtn.setVisibility(View.VISIBLE);
            titleCloseBtn.setVisibility(View.GONE);
            hideSoftInput(this);
            titleBackBtn.setOnClickListener(this);
        }
        // Night colour when SKIN_MODE is 1, normal blue otherwise.
        talkText.setTextColor(getResColor(1 == MyApplicationLike.SKIN_MODE ? R.color.text_blue_NIGHT
                : R.color.text_blue));
    }

    /**
     * Taken from the initial request in onCreate. When it is non-empty, sendPost uses the upload
     * variant that also carries this id.
     */
    String topicId;
    /**
     * Sets up the board step: it shows the nav layout, creates the adapter and requests the list.
     * The adapter is attached to the ListView only when the reply arrives in updateViewData.
     */
    private void initBlockList() {
        nextStepLayout = findViewById(R.id.talkTitle_NavLayout);
        talkText.setText("下一步");
        blockListView = findViewById(R.id.block_list);
        nextStepLayout.setVisibility(View.VISIBLE);
        blockListView.setDividerHeight(0);
        inflater = LayoutInflater.from(this);
        blockAdapter = new BlockAdapter();
        nextStepLayout.setOnClickListener(this);
        requestBlockList(false);
        // A tap records the position, redraws so the check mark moves, and copies that board's id
        // into fid, which is the value sent with the post.
        blockListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedIndex = position;
                blockAdapter.notifyDataSetChanged();
                if (blockList != null && blockList.size() > 0) {
                    fid = blockList.get(position).getId();
                }
            }
        });
    }

    /**
     * The compose layout and board list are looked up, and the board request sent, only when fid
     * holds the text "null". Otherwise nextStepLayout stays null, which is why later code checks
     * it before use. The body edit box then takes focus.
     */
    private void initView() {
        if (fid != null && fid.equals("null")) {
            publishLayout = findViewById(R.id.writeposttxtAndphotoAndlocal_Layout);
            initBlockList();
        }
        this.commentEdit.setFocusable(true);
        this.commentEdit.setFocusableInTouchMode(true);
        this.commentEdit.requestFocus();
    }

    /**
     * 请求版块列表
     */
    public void requestBlockList(boolean mine) {
        // Queues request 116 only when the refresh manager's activity is this activity type. The
        // reply is handled in updateViewData.
        if (this.refreshRequestManager.getActivity() instanceof StockTalkActivity) {
            ActivityRequestContext topic = null;
            topic = new ActivityRequestContext();
            topic.setRequestID(116);
            addRequestToRequestCache(topic);
        }
    }

    /**
     * Image decoding and the upload run on a new thread, and the nav layout is disabled right
     * after the start. Any exception on that thread becomes a what=1 message, so the handler's
     * failure path restores the button and the submitting flag.
     */
    public void sendPost() {
        Thread mThread = new Thread() {
            public void run() {
                try {
                    byte[] imgByteArray = null;
                    // The attach button's tag must hold an Integer. Type 1 reads from photoPath
                    // and type 2 from imagePath. Any other value sends no image, and imgByteArray
                    // stays null.
                    int type = (Integer) attachMoreLayout.getTag();
                    if (type == 1) {
                        previewBitmap = BitmapUtils.decodeFileAdaptive(photoPath, 4);
                        imgByteArray = BitmapUtils.toJpegBytes(previewBitmap);
                    } else if (type == 2) {
                        previewBitmap = BitmapUtils.decodeLimitWidth(imagePath);
                        imgByteArray = BitmapUtils.toJpegBytes(previewBitmap);
                    }
                    // Course posts use the summary upload with the fixed values 61 and "14" plus
                    // the course id and promo phrase. Other posts pass the activity's type and the
                    // board fid.
                    if (1 == isInCharge) {
                        UploadHelper.uploadArticleWithSummary(imgByteArray, postUrl,
                                UserSession.getUserTokenOrDeviceToken(), innerCode2, 61, mid2, sid2,
                                title, content, "14", "", buildAtUsersJson(),
                                courseId, promoWords, handler);
                    } else {
                        // Without a topic id the plain upload is used. With one, the variant that
                        // also sends topicId is used.
                        if (TextUtils.isEmpty(topicId)) {
                            UploadHelper.uploadArticle(imgByteArray, postUrl,
                                    UserSession.getUserTokenOrDeviceToken(), innerCode2, StockTalkActivity.this.type,
                                    mid2, sid2, title, content, fid, "", buildAtUsersJson(), handler);
                        } else {
                            UploadHelper.uploadArticleWithTid(imgByteArray, postUrl,
                                    UserSession.getUserTokenOrDeviceToken(), innerCode2, StockTalkActivity.this.type,
                                    mid2, sid2, title, content, fid, "", buildAtUsersJson(), topicId, handler);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // This message carries no data, so getData yields an empty Bundle and the
                    // handler's message lookup gets null. That sends it down the network-error
                    // branch, which also saves a draft.
                    Message failMassage = new Message();
                    failMassage.what = 1;
                    handler.sendMessage(failMassage);
                }
            }
        };
        mThread.start();
        if (nextStepLayout != null)
            nextStepLayout.setEnabled(false);
        talkText.setTextColor(getResColor(1 == MyApplicationLike.SKIN_MODE ? R.color.text_blue_NIGHT
                : R.color.text_blue));
    }

    /**
     * Created on the activity's thread, so results posted from the upload calls and from the
     * worker's catch block are handled there.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:// 发送成功
                    // On success the shareError string goes to TopicTextHelper, the body is
                    // cleared and the activity finishes with a fade-out. submitting stays true
                    // because the screen closes.
                    Bundle b = msg.getData();
                    String shareError = b.getString("shareError");
                    TopicTextHelper.loadShareState(shareError, StockTalkActivity.this);
                    ToastTool.showToast("发表成功");
                    commentEdit.setText("");
                    finish();
                    overridePendingTransition(R.anim.null_anim, R.anim.fade_out);
                    break;
                // On failure, the submitting flag and the button state are both restored so the
                // user can send again. If the flag were left true, onTalkClick would ignore every
                // later tap.
                case 1:// 发送失败
                    // A message from the sender is shown as is and no draft is saved. With no
                    // message, a network toast is shown and the draft is kept.
                    String errorMsg = msg.getData().getString("message");
                    if (errorMsg != null) {
                        ToastTool.showToast(errorMsg);
                    } else {
                        ToastTool.showToast("请检测网络状态");
                        saveDraft();
                    }
                    if (nextStepLayout != null)
                        nextStepLayout.setEnabled(true);
                    talkText.setTextColor(getResColor(R.color.color_10));
                    submitting = false;

                    closeDialog(0);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onTalkClick() {
        if (!submitting) {
            submitting = true;

            String title = titleEdit.getText().toString().trim();
            String text = commentEdit.getText().toString().trim();

            if (StockCommonUtils.isEmpty(title)) {
                // defaultTitle is set in onCreate from the stock name and code. For example, name
                // "A" and code "600000" give "A(600000)".
                title = defaultTitle;
            }

            if (!checkInput(title, text)) {
                submitting = false;
                return;
            }

            ActivityRequestContext talkRequest = new ActivityRequestContext(37);
            // With no innerCode, parentId is used as the inner code and mid and sid are attached.
            // Otherwise only innerCode is set on the request.
            if (StockCommonUtils.isEmpty(innerCode)) {
                talkRequest.setInnerCode(parentId);
                talkRequest.setMid(mid);
                talkRequest.setSid(sid);
            } else {
                talkRequest.setInnerCode(innerCode);
            }
            talkRequest.setTitle(title);
            talkRequest.setContent(text);

            this.title = title;
            this.content = text;
            mid2 = talkRequest.getMid();
            innerCode2 = talkRequest.getInnerCode();
            sid2 = talkRequest.getSid();
            sendPost();
        }
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.talkTitle_NavLayout:
                if (talkText.getText().toString().equals("下一步")) {// 发表帖子界面点击-->跳转到版块列表
                    String title = titleEdit.getText().toString().trim();
                    String content = commentEdit.getText().toString().trim();
                    if (StockCommonUtils.isEmpty(title)) {
                        title = defaultTitle;
                    }
                    if (checkInput(title, content)) {
                        switchToBlockStep();
                    }
                } else {// 版块列表点击-->发送帖子
                    // Course posts (isInCharge 1) require both a promo phrase and a selected
                    // course from the fragment. courseFragment is only created once the course
                    // list reply succeeds.
                    if (isInCharge == 1) {
                        if (courseFragment == null) {
                            ToastTool.showToast("至少选择一个课程");
                            return;
                        }
                        courseId = courseFragment.courseId;
                        promoWords = courseFragment.keyword;
                        if (StockCommonUtils.isEmpty(promoWords)) {
                            ToastTool.showToast("宣传语不能为空");
                            return;
                        }
                        if (StockCommonUtils.isEmpty(courseId)) {
                            ToastTool.showToast("至少选择一个课程");
                            return;
                        }
                    }
                    // The nav layout is disabled and recoloured before the submit path begins.
                    if (nextStepLayout != null) {
                        nextStepLayout.setEnabled(false);
                    }
                    talkText.setTextColor(getResColor(1 == MyApplicationLike.SKIN_MODE ? R.color.text_blue_NIGHT
                            : R.color.text_blue));
                    onTalkClick();
                }
                break;
            case R.id.title_back_btn:
                // Handled only while the back button is visible, which is on the second step.
                if (titleBackBtn.getVisibility() == View.VISIBLE)// 发表状态-->返回发表帖子界面
                    switchToPublishStep();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleNameView.setText("发表贴子");
        draftKey = "draft_publish_List";
        topicId = initRequest.getTopicId();
        if (!StockCommonUtils.isEmpty(stockName)) {
            if (!StockCommonUtils.isEmpty(stockCode)) {
                defaultTitle = stockName + "(" + stockCode + ")";
            } else {
                defaultTitle = stockName;
                draftKey = "draft_reply_List";
            }
            previewLayout.setVisibility(View.GONE);
        }

        if (!StockCommonUtils.isEmpty(mid)) {
            previewLayout.setVisibility(View.GONE);
            titleNameView.setText("回复贴子");
            draftKey = "draft_reply_List";
        }

        initView();
        initFragmentContainer();
        setStatusBar();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        // On the second step the back key returns to the compose step and is consumed.
        // Other keys, and all keys on the compose step, go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && titleBackBtn.getVisibility() == View.VISIBLE) {
            switchToPublishStep();
        } else {
            return super.onKeyDown(keyCode, msg);
        }
        return true;
    }

    /**
     * Caches a row's subviews so getView looks them up only once per inflated row.
     */
    public class ViewHolder {
        View headerView, footerView, dividerView;
        ImageView logoView, checkView;
        TextView nameView, descView;
    }

    class BlockAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            if (blockList != null)
                return blockList.size();
            return 0;
        }

        @Override
        public Object getItem(int arg0) {
            // Returns null when the list is empty.
            if (blockList != null && blockList.size() > 0)
                return blockList.get(arg0);
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            // Every row reports id 0. The item click uses the position, not the id.
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            View rowView = view;
            ViewHolder holder;
            /**
             * 做一个优化，如果缓存view为空，才去new对象，否则不new了，节省new对象的开销
             */
            if (rowView == null) {
                // 状态类
                holder = new ViewHolder();
                rowView = inflater.inflate(R.layout.item_talk_block_withline, null);
                holder.dividerView = rowView.findViewById(R.id.divider);
                holder.logoView = rowView.findViewById(R.id.image);
                holder.nameView = rowView.findViewById(R.id.text);
                holder.headerView = rowView.findViewById(R.id.header);
                holder.footerView = rowView.findViewById(R.id.bottom);
                holder.checkView = rowView.findViewById(R.id.select_status);
                holder.descView = rowView.findViewById(R.id.desc);
                // 把view对应的holder与convertView关联
                rowView.setTag(holder);
            } else {
                // 取出holder
                holder = (ViewHolder) rowView.getTag();
            }
            // Each bound row resets these states: header shown, divider and footer hidden,
            // description collapsed to 1 pixel. Without this, a recycled row could keep the states
            // it had before.
            holder.headerView.setVisibility(View.VISIBLE);
            holder.dividerView.setVisibility(View.GONE);
            holder.footerView.setVisibility(View.GONE);
            holder.descView.setHeight(1);
            if (blockList != null && blockList.size() > 0) {
                BbsBlockData bbsBlockData = blockList.get(position);
                holder.nameView.setText(bbsBlockData.getForumName());
                StockCommonUtils.loadImage(bbsBlockData.getForumLogo(), holder.logoView,
                        R.drawable.talk_face);
                // A selectedIndex of -1 shows no check mark. It starts at 0, so the first block
                // appears selected before any tap, and fid is set to it when the list loads.
                if (selectedIndex != -1 && selectedIndex == position) {
                    holder.checkView.setVisibility(View.VISIBLE);
                } else {
                    holder.checkView.setVisibility(View.GONE);
                }
            }
            return rowView;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Text placed in StockMarketUtil.placeholderText elsewhere is appended to whichever edit
        // box has focus. It is cleared once appended, so it is inserted only once.
        getFocusedEdit().append(StockMarketUtil.placeholderText);
        StockMarketUtil.placeholderText = "";

        String pendingToken = UserSession.pendingToken;
        // The pending @ user is added to the text and to the list once, and the pending fields
        // are then cleared.
        if (pendingToken != null && !"".equals(pendingToken)) {
            this.commentEdit.append("@" + UserSession.pendingToken);
            addAtUser();
            UserSession.pendingToken = "";
            UserSession.pendingUserId = "";
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        StockMarketUtil.placeholderText = "";

        UserSession.pendingToken = "";
        UserSession.pendingUserId = "";
    }


    /**
     * Equality uses the user id only, and the name is ignored. Two users with id "42" and
     * different names are equal, while a null id on either side is never equal.
     */
    class TalkUser {
        private String userId;
        private String userName;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        @Override
        public boolean equals(Object obj) {
            TalkUser user = (TalkUser) obj;
            return userId != null && user.getUserId() != null && userId.equals(user.getUserId());
        }

    }

    @Override
    public void netChanged(boolean isNetConnected) {

    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_stock_talk_new);
    }

    @Override
    protected void updateViewData(int pageRequestID, String jsonString) {
        super.updateViewData(pageRequestID, jsonString);
        if (pageRequestID == 37) {

            UserData result = UserResponseResolver.parseLoginResponse(jsonString);


            if (result == null) {
                ToastTool.showToast("发表失败");
                return;
            }

            String resultCode = result.getResult();
            // Only the code "1" counts as success. Any other code shows the server's message.
            if (resultCode != null && "1".equals(resultCode)) {
                ToastTool.showToast("发表成功");
                finish();
            } else {
                ToastTool.showToast(result.getMessage());
            }
        } else if (pageRequestID == 116) {
            List<BbsBlockData> blocks = BbsBlockParser.parseBlockListByKey(jsonString, "data");
            // A missing or empty board list leaves the current list and adapter untouched.
            if (blocks == null || blocks.size() == 0) {
                return;
            }
            blockList.clear();
            blockList.addAll(blocks);
            List<BbsBlockData> list = new ArrayList<>();
            // Boards with forum status 3 are collected first and removed in one removeAll, which
            // avoids changing the list while iterating it. For example, five boards with one at
            // status 3 leave four rows.
            for (BbsBlockData data : blockList) {
                if (data.getForumStatus() == 3) {
                    list.add(data);
                }
            }
            blockList.removeAll(list);
            // fid is read again after filtering so it matches the row now at selectedIndex. An
            // index out of range leaves fid as it was.
            if (selectedIndex >= 0 && selectedIndex < blockList.size()) {
                fid = blockList.get(selectedIndex).getId();
            }
            blockListView.setAdapter(blockAdapter);
        } else if (pageRequestID == 465) {
            PostSelectCourseResponse response = CommonDataParser.fromJson2(jsonString,
                    PostSelectCourseResponse.class);
            // The fragment is created only when the result is 1, then added to the container and
            // the back stack. commitAllowingStateLoss lets the commit go ahead even after the
            // activity state has been saved.
            if (response != null && response.getResult() == 1) {
                courseFragment = new SelectCourseFragment(StockTalkActivity.this, response);
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fragmentContainer, courseFragment).addToBackStack(null)
                        .commitAllowingStateLoss();
            }
        }
    }
}
