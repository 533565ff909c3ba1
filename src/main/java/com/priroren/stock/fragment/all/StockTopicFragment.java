/*
 * Shows a paged, pull-to-refresh list of discussion topics for one stock, with inline replies,
 * like votes, expandable text, image grids and tappable spans inside the text. requestData queues
 * request 121; updateViewData parses the JSON and either replaces topicList on the first page or
 * appends to it on later pages, and TopicListAdapter reads topicList by position. Row views, the
 * post button, the report box and the reply bar's buttons all share itemClickListener, which
 * dispatches by view ID and hands unmatched IDs to handleItemClick. Opening a reply stores the
 * target in fields (replyPosition, replyMode, replyTarget, mainId, topId); sending runs an upload
 * on a new thread with submitHandler, and a success message adds a local copy of the reply to the
 * topic. A global-layout listener on the activity's decor view watches for the soft keyboard and
 * scrolls the tapped row to sit just above it.
 */
package com.priroren.stock.fragment.all;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.activity.detail.MarketStickyHeader;
import com.priroren.stock.activity.pager.ImagePagerActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.StockRankingActivity;
import com.priroren.stock.activity.pager.StockTalkActivity;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.data.entity.ImageSizeData;
import com.priroren.stock.data.entity.TopicContentData;
import com.priroren.stock.data.entity.TopicData;
import com.priroren.stock.data.entity.TopicReplyData;
import com.priroren.stock.data.entity.TopicStockData;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.TopicTextHelper;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.data.resolver.impl.TopicJsonParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.text.ContentFormatter;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.UploadHelper;
import com.priroren.stock.ui.component.MultiGridView;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.RoundImageView;
import com.priroren.stock.ui.component.StockFastReplyView;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lazily loaded fragment that is also the refresh layout's listener, so onRefresh and onLoadMore
 * are what move pageIndex.
 */
public class StockTopicFragment extends BaseLazyLoadFragment implements OnRefreshLoadMoreListener {
    /**
     * 主题图片数据
     */
    private ImageSizeData imageSize;
    /**
     * 是否自动刷新，第一次自动刷新，网络异常自动刷新
     */
    private boolean canAutoLoad = true;
    /**
     * 侩论数据，topicList主要用来存储数据
     */
    protected List<TopicData> topicList = new ArrayList<TopicData>();;
    /**
     * One-based page number. onRefresh resets it to 1 and onLoadMore adds 1. responseErrorCallBack
     * takes 1 back off after a failed page above 1, so the next load-more asks for the same page
     * again. updateViewData uses pageIndex <= 1 to choose between replacing and appending.
     */
    private int pageIndex = 1;
    /**
     * Created in initView. It stays null until the fragment is first visible, and setTopicList
     * checks for that.
     */
    private TopicListAdapter adapter;
    /**
     * Endpoint passed to UploadHelper.uploadArticle when a reply is sent.
     */
    private String apiUrl = "https://bbsapi.forum.example/api/bbspost_app.ashx";
    /***
     * 保存当前点击回复的位置
     */
    private int replyPosition = -1;
    /***
     * 回复列表最大条数
     */
    protected int pageSize = 30;
    /**
     * Index of the topic whose reply count is raised by one on send. It is always set together
     * with replyPosition when a reply input is opened.
     */
    private int selectedPosition=0;
    /**
     * Read from the "type" argument; sent with each reply upload and set on the request that opens
     * the post page.
     */
    private int contentType;
    /**
     * Sent with the list request and the reply upload. It is also the first half of the draft keys
     * "innerCode&id" given to StockFastReplyView.loadTopic.
     */
    private String innerCode;
    private String stockName;
    private String stockCode;
    private String marketCode;

    /**
     * Set once a send thread starts and cleared by submitHandler for any message, so a second tap
     * on send does nothing until the first result comes back.
     */
    private boolean isSubmitting = false;
    /**
     * Keyboard height plus the reply bar's height, stored on each keyboard show and used to find
     * the line the tapped row must end above.
     */
    private int keyboardHeight = 0;

    /**
     * Defaults to true but onCreate overwrites it from the arguments. Bundle.getBoolean gives
     * false for a missing key, so arguments without "isShowTopView" hide the sticky header.
     */
    boolean showTopView = true;
    /**
     * 长按选中的主题MainId
     */
    private String selectedMainId = "";
    /**
     * 下拉刷新控件
     */
    @BindView(R.id.swipe_container)
    SmartRefreshLayout refreshLayout;

    /**
     * Topic list. It is also the view handed to setTipView and getTipsHelper for the loading and
     * empty tips.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Shows the network state; netChanged passes each change to it.
     */
    @BindView(R.id.nov_tips)
    NetworkOutageView novTips;

    /**
     * Bottom reply bar. Its edit text, draft storage (loadTopic, saveDraft, deleteDraft,
     * closeTopic) and buttons are used directly by the reply flow.
     */
    @BindView(R.id.stock_fast_reply)
    StockFastReplyView stockFastReplyView;

    /***
     * 回复按钮预览框
     */
    @BindView(R.id.input_layout)
    LinearLayout btnLayout;
    /**
     * 回复目标回复
     */
    private TopicReplyData replyTarget;
    /**
     * 当前页掉旗下的mianID，只需要保持最后一项就行
     */
    private String mainId, topId;
    /**
     * 回复内容
     */
    private String replyContent;
    /**
     * View the user tapped to start a reply, either a topic's reply_layout or a reply line. The
     * keyboard listener measures its on-screen bottom to decide how far to scroll.
     */
    private View replyAnchorView;
    /**
     * 回复类型 0 主题回复，1 回复回复
     */
    private int replyMode;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    /***
     * 功能按钮
     */
    @BindView(R.id.function_layout)
    RelativeLayout functionLayout;
    /**
     * Report button inside functionLayout, which a long press on a topic's text shows.
     */
    @BindView(R.id.report_btn)
    TextView reportBtn;
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;

    /**
     * Opens the post page; both click paths for this ID first check UserSession.tryOpenTradePage.
     */
    @BindView(R.id.right_btn_layout)
    RelativeLayout stockTopicBtn;

    /**
     * Hidden in initView when showTopView is false.
     */
    @BindView(R.id.sticky_market_header)
    MarketStickyHeader stickyMarketHeader;

    /**
     * Callback created in initView that scrolls the list when the keyboard appears.
     */
    private KeyboardVisibilityListener keyboardListener;
    /**
     * Kept together with keyboardDecorView so the same listener object can be removed when
     * addKeyboardListener runs again and in onDestroy.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;
    private View keyboardDecorView;

    /**
     * The argument keys written here must match the ones onCreate reads back.
     */
    public static StockTopicFragment newInstance(String innerCode, String code, String market,
            String name, int contentType, boolean isShowTopView) {
        Bundle args = new Bundle();
        StockTopicFragment fragment = new StockTopicFragment();
        args.putString("EXTRA_INNER_CODE", innerCode);
        args.putString("EXTRA_STOCK_CODE", code);
        args.putString("EXTRA_STOCK_MARKET", market);
        args.putString("EXTRA_STOCK_NAME", name);
        args.putInt("type", contentType);
        args.putBoolean("isShowTopView", isShowTopView);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 添加本地回复信息
     *
     * @param reply
     * @param position
     * @param replyType
     */
    private void addLocalReply(TopicReplyData reply, int position, int replyType) {
        // Builds the reply from the session user, the mainId field and replyContent captured at
        // send time, then adds it to the reply list of the topic at position. The reply parameter
        // is only read in mode 1, for the name of the user being answered.
        try {
            TopicReplyData replyData = new TopicReplyData();
            replyData.setUserId(UserSession.getUserId());
            replyData.setUserName(UserSession.getUserName());
            replyData.setMainId(mainId);
            replyData.setContent(replyContent);

            // Mode 0 sets sourceId 0, so bindReplyText renders "name : content". Mode 1 sets
            // sourceId 1 and the source user, so it renders "name回复source : content" with both
            // names tappable. Any other mode leaves the source fields unset.
            if (replyType == 0) {
                replyData.setSourceId(0);
            } else if (replyType == 1) {
                replyData.setSourceId(1);
                replyData.setSourceUserId(reply.getUserId());
                replyData.setSourceUserName(reply.getUserName());
            }

            // A position of -1, left when no reply was opened, makes get throw; the catch below
            // prints it and the list is not changed.
            TopicData topic = topicList.get(position);

            List<TopicReplyData> list = topic.getReplyList();
            // The reply list is capped at pageSize. With 30 entries already present, the oldest
            // one at index 0 is removed before the new one is added, so the size stays 30. A topic
            // whose reply list is null gets nothing.
            if (list != null) {
                if (list.size() >= pageSize) {
                    list.remove(0);
                }
                list.add(replyData);
            }
            topicList.set(position, topic);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置图片网格
     */
    private void setupImageGrid(MultiGridView gridView, List<TopicContentData> imageList) {

        // bindItem only calls this when the image list is non-empty, so the array below always has
        // at least one URL.
        if (gridView == null) {
            return;
        }

        // URLs are collected in list order, so a grid position maps straight to the pager index
        // passed to openImagePager.
        final String[] imageUrls = new String[imageList.size()];
        for (int i = 0; i < imageUrls.length; i++) {
            imageUrls[i] = imageList.get(i).getImgUrl();
        }

        // 四张图片时两列显示
        if (imageList.size() == 4) {
            // The width is two thirds of (screen width minus the 117dp border), minus 10. Integer
            // division happens before the doubling. For example, a 1080 screen with a border of
            // 351 gives (729 / 3) * 2 - 10 = 476, which fits two columns of cells.
            gridView.setNumColumns(2);

            int border = AppEnvironment.dpToPx(117f, this.getActivity());
            int area_width = ((AppEnvironment.screenWidth - border) / 3 * 2) - 10;// 得到显示的区域

            gridView.setLayoutParams(new LinearLayout.LayoutParams(area_width, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            // With one to three or five or more images, three columns share the full width (screen
            // minus border) minus 10. With the same numbers that is 729 - 10 = 719.
            gridView.setNumColumns(3);

            int border = AppEnvironment.dpToPx(117f, this.getActivity());
            int area_width = (AppEnvironment.screenWidth - border) - 10;// 得到显示的区域

            gridView.setLayoutParams(new LinearLayout.LayoutParams(area_width, ViewGroup.LayoutParams.WRAP_CONTENT));

        }

        // The listener captures this row's URL array, so a tap opens the pager on that row's
        // images starting at the tapped cell.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                openImagePager(position, imageUrls);

            }
        });

    }

    /**
     * 查看大图
     */
    private void openImagePager(int position, String[] imageUrls) {
        // Sends the whole URL array and the starting index to ImagePagerActivity, started from the
        // host activity.
        Intent intent = new Intent(baseActivity, ImagePagerActivity.class);
        intent.putExtra("image_urls", imageUrls);
        intent.putExtra("image_index", position);
        baseActivity.startActivity(intent);
    }

    /**
     * Called once from onFirstVisible. It sets up the adapter, wires the shared click listener to
     * the fixed buttons, attaches the refresh listener and registers the keyboard watcher.
     */
    private void initView() {
        if (stickyMarketHeader != null && !showTopView) {
            stickyMarketHeader.setVisibility(View.GONE);
        }

        adapter = new TopicListAdapter(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        // The reply bar's buttons share itemClickListener. IDs not matched there reach
        // handleItemClick, where send_btn and canle_btn are handled.
        stockFastReplyView.sendButton.setOnClickListener(itemClickListener);
        stockFastReplyView.cancelButton.setOnClickListener(itemClickListener);

        stockTopicBtn.setOnClickListener(itemClickListener);
        reportBtn.setOnClickListener(itemClickListener);
        cancelBtn.setOnClickListener(itemClickListener);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // Acts only when the keyboard is being shown and a reply anchor exists; hiding the
        // keyboard does not scroll.
        keyboardListener = new KeyboardVisibilityListener() {

            @Override
            public void onKeyboardVisibilityChanged(boolean keyboardVisible, int height) {
                if (keyboardVisible && replyAnchorView != null) {

                    // The input bar's height is added so that the row ends above the bar as well
                    // as the keyboard.
                    keyboardHeight = height + btnLayout.getHeight();

                    int[] location = new int[2];
                    replyAnchorView.getLocationOnScreen(location);
                    int replyAnchorViewHeight = replyAnchorView.getHeight();
                    // viewEnd is the anchor's bottom edge on screen. screenEnd is the target line,
                    // screenHeight minus keyboardHeight plus 40. For example, with screenHeight
                    // 2000, a keyboard of 800 and a bar of 100, screenEnd is 1140. An anchor
                    // bottom of 1500 scrolls by 360, and an anchor bottom of 900 scrolls by -240,
                    // so the row lands on the same line either way.
                    int viewEnd = (int) (location[1] + replyAnchorViewHeight);
                    int screenEnd = AppEnvironment.screenHeight - keyboardHeight + 40;

                    if (replyAnchorView != null) {
                        if (viewEnd > screenEnd) {
                            mRecyclerView.smoothScrollBy(0, viewEnd - screenEnd);
                        } else {
                            mRecyclerView.smoothScrollBy(0, -(screenEnd - viewEnd));
                        }
                    }
                }
            }
        };

        addKeyboardListener(baseActivity, keyboardListener);

    }

    /**
     * 添加监听
     *
     * @param activity
     * @param keyboardListener
     */
    public void addKeyboardListener(final Activity activity, final KeyboardVisibilityListener keyboardListener) {
        // Each call replaces the previous registration. The decor view spans the whole window, so
        // its visible frame shrinks when the keyboard covers the window.
        final View decorView = activity.getWindow().getDecorView();
        // A recreated view runs initView again, so the listener of the old view goes first.
        if (keyboardDecorView != null && keyboardLayoutListener != null) {
            keyboardDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }

        // Runs on every global layout pass of the window; checkKeyboardState filters these passes
        // down to changes in keyboard visibility.
        keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                checkKeyboardState(decorView, keyboardListener);
            }
        };
        // This listener is added to the activity's decor view and is removed in onDestroy.
        keyboardDecorView = decorView;
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    /**
     * Last reported keyboard state. It lets the callback fire only when visibility flips, not on
     * every layout pass.
     */
    boolean keyboardShown = false;

    /**
     * 根据可见区域高度判断键盘是否显示
     *
     * @param decorView
     * @param keyboardListener
     */
    private void checkKeyboardState(View decorView, KeyboardVisibilityListener keyboardListener) {
        // The keyboard counts as shown when the visible frame is under 80% of the decor height.
        // For example, a decor height of 2000 and a visible height of 1200 give a ratio of 0.6, so
        // it is shown with a height of 800. The local keyboardHeight hides the field of the same
        // name.
        Rect r = new Rect();
        decorView.getWindowVisibleDisplayFrame(r);
        int height = r.bottom - r.top;
        int decorHeight = decorView.getHeight();
        int keyboardHeight = decorHeight - height;
        double ratio = (double) height / decorHeight;
        boolean isVisible = ratio < 0.8;
        if (isVisible != keyboardShown) {
            keyboardListener.onKeyboardVisibilityChanged(isVisible, keyboardHeight);
        }
        keyboardShown = isVisible;
    }

    /**
     * Receives the new visibility and the height the visible frame lost, which is zero or small
     * when the keyboard is hidden.
     */
    public interface KeyboardVisibilityListener {
        void onKeyboardVisibilityChanged(boolean keyboardVisible, int keyboardHeight);
    }

    /**
     * Runs from submitHandler after a successful send. It clears and hides the input, shows the
     * bar again, appends the local reply using the target, position and mode saved when the input
     * was opened, and drops the stored draft.
     */
    protected void onReplySubmitted() {
        // 用于回复之后添加内容
        StringUtil.hideKeyboard(baseActivity, stockFastReplyView.editText);
        stockFastReplyView.editText.getText().clear();
        stockFastReplyView.editText.setHint("");
        stockFastReplyView.cancelButton.setVisibility(View.GONE);
        btnLayout.setVisibility(View.VISIBLE);

        // replyContent was copied from the edit text before the upload, so clearing the edit text
        // above does not empty the local reply.
        addLocalReply(replyTarget, replyPosition, replyMode);

        stockFastReplyView.deleteDraft();
    }

    /**
     * 用户点击的按钮事件
     */
    protected View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            try {
                int ID = v.getId();

                // The top_button's tag is the count TextView, and that TextView's tag is the row
                // position. toggleTopVote reads the position through this chain.
                if (ID == R.id.top_button) {
                    // 点赞
                    if (UserSession.tryOpenTradePage(baseActivity, 1)) {
                        return;
                    }

                    TextView tv = (TextView) v.getTag();
                    toggleTopVote(tv);
                    adapter.notifyDataSetChanged();
                } else if (ID == R.id.user_name || ID == R.id.avatar_view) {
                    TopicData topic = (TopicData) v.getTag();

                } else if (ID == R.id.stock_name) {
                    // 股票名称跳转
                    StockDataContext stock = (StockDataContext) v.getTag();
                    if (stock != null) {
                        String innerCode = stock.getInnerCode();
                        String stockCode = stock.getStockCode();
                        String stockName = stock.getStockName();
                        String stockMarket = stock.getStockMarket();
                        int market = StockMarketUtil.getMarketCodeId(stockMarket);

                        ScreenRouter.openStockIfValid(market, innerCode, stockCode, stockName, stockMarket);
                    }
                } else if (ID == R.id.complex_btn_all) {
                    // 展开全文
                    TextView tv = (TextView) v.getTag();
                    Integer position = (Integer) tv.getTag();
                    TopicData topic = topicList.get(position);
                    if (topic.getShowAll() == 0) {
                        topic.setShowAll(1);
                    } else {
                        topic.setShowAll(0);
                    }
                    topicList.set(position, topic);
                    adapter.notifyDataSetChanged();
                } else if (ID == R.id.right_btn_layout) {
                    // 打开发帖页
                    if (UserSession.tryOpenTradePage(baseActivity, 1)) {
                        return;
                    }
                    // The request uses -1 as its ID and the fragment's stock fields. contentType
                    // tells the post page which kind of content this is.
                    ActivityRequestContext mContext = ActivityRequestFactory.createStockRequest(-1, innerCode,
                            stockCode, stockName, "");
                    mContext.setType(contentType);
                    baseActivity.moveNextActivity(StockTalkActivity.class, mContext);
                    baseActivity.overridePendingTransition(R.anim.zoom_enter, R.anim.left_out);
                } else if (R.id.report_btn == ID) {
                    //举报(需要传递话题的ID去做对应的处理)
                    if (!StringUtil.isEmpty(selectedMainId)) {
                        ScreenRouter.requestMidType(90, selectedMainId, -1);
                    }
                    functionLayout.setVisibility(View.GONE);
                } else if (R.id.cancel_btn == ID) {
                    //取消举报框
                    functionLayout.setVisibility(View.GONE);
                } else {
                    // Anything not matched above, including the reply bar's buttons and the reply
                    // lines, goes on to handleItemClick.
                    handleItemClick(v);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * 处理评论切换投票等操作
     *
     * @param v
     */
    protected void handleItemClick(View v) {
        final int ID = v.getId();
        // The reply_layout's tag is the row position. The reply fields are written before the
        // login check, so they change even when the check ends the click.
        if (ID == R.id.reply_layout) {
            // 回复信息
            replyPosition = (Integer) v.getTag();
            TopicData topicData = topicList.get(replyPosition);
            replyMode = 0;
            selectedPosition = replyPosition;
            mainId = topicData.getMainID();
            topId = topicData.getTopId();
            // The input bar is hidden only after the login check passes.
            if (UserSession.tryOpenTradePage(baseActivity, 1)) {
                return;
            }
            btnLayout.setVisibility(View.GONE);
            stockFastReplyView.editText.setHint("评论 " + topicData.getUserName());
            // Loads any saved draft under "innerCode&mainID", focuses the input and brings up the
            // keyboard.
            showReplyInput(innerCode + "&" + topicData.getMainID());
            // 滚动效果
            replyAnchorView = v;
        } else if (ID == R.id.send_btn) {
            // 回复按钮
            replyContent = stockFastReplyView.editText.getText().toString();
            if (StringUtil.isEmpty(replyContent)) {
                ToastTool.showToast("请输入评论内容");
                return;
            }
            // A logged-out user gets no message here; the text stays in the input.
            if (!UserSession.isLoggedIn()) {
                return;
            }
            // The upload runs off the main thread with the mainId and topId set when the input was
            // opened. For mode 0, topId is the topic's TopId. For mode 1, it is the id of the
            // reply being answered.
            if (!isSubmitting) {
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        UploadHelper.uploadArticle(null, apiUrl, UserSession.getUserTokenOrDeviceToken(), innerCode,
                                contentType, mainId, topId, "", replyContent,
                                "1", "", "", submitHandler);

                    }
                }).start();
                // Set on the main thread right after start. submitHandler clears it when any
                // result message arrives.
                isSubmitting = true;
                // The reply count is raised by one right away so that bindItem shows the count text
                // before the server confirms.
                if (topicList != null && topicList.size() > selectedPosition) {
                    TopicData repliedTopic = topicList.get(selectedPosition);
                    // The count is stored as a string. For example, "12" becomes "13". A
                    // non-numeric value throws here, after the thread has started, and
                    // itemClickListener's catch prints it.
                    repliedTopic.setReplyNum(String.valueOf(Integer.parseInt(repliedTopic.getReplyNum()) + 1));
                    adapter.notifyDataSetChanged();
                }

            }
        } else if (ID == R.id.canle_btn) {
            // Closes the draft for the current topicId of the reply bar, then restores the bottom
            // bar and clears the input and hint.
            stockFastReplyView.closeTopic(stockFastReplyView.topicId);
            // 回复取消按钮
            btnLayout.setVisibility(View.VISIBLE);
            StringUtil.hideKeyboard(baseActivity, stockFastReplyView.editText);
            stockFastReplyView.editText.getText().clear();
            stockFastReplyView.editText.setHint("");
        } else if (ID == R.id.right_btn_layout) {
            // 打开发帖页
            if (UserSession.tryOpenTradePage(baseActivity, 1)) {
                return;
            }
            // Opens the post page through the same steps as the branch of the same ID in
            // itemClickListener.
            ActivityRequestContext mContext = ActivityRequestFactory.createStockRequest(-1, innerCode, stockCode,
                    stockName, "");
            mContext.setType(contentType);
            baseActivity.moveNextActivity(StockTalkActivity.class, mContext);
            baseActivity.overridePendingTransition(R.anim.zoom_enter, R.anim.left_out);
        } else {
            if (UserSession.tryOpenTradePage(baseActivity, 1)) {
                return;
            }
            // Reaches here for the reply lines built in bindReplyList, which carry the reply under
            // tag_second and the topic position under tag.
            replyTarget = (TopicReplyData) v.getTag(R.id.tag_second);
            replyPosition = (Integer) v.getTag(R.id.tag);
            replyMode = 1;
            selectedPosition = replyPosition;
            btnLayout.setVisibility(View.GONE);

            // The draft key for a reply to a reply uses the reply's id instead of the topic's
            // MainID.
            stockFastReplyView.loadTopic(innerCode + "&" + replyTarget.getId());
            stockFastReplyView.editText.requestFocus();
            StringUtil.showKeyboard(baseActivity, stockFastReplyView.editText);
            stockFastReplyView.editText.setHint("回复 " + replyTarget.getUserName());
            replyAnchorView = v;

            // mainId comes from the reply, and topId is set to the reply's own id so the upload
            // answers that reply.
            mainId = replyTarget.getMainId();
            topId = replyTarget.getId();
        }
    }

    /**
     * A Handler built without a Looper argument is tied to the looper of the thread that creates
     * the fragment. The upload thread reports through it, so handleMessage runs on that thread.
     */
    @SuppressLint("HandlerLeak")
    protected Handler submitHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Cleared before the switch, so even a message with an unknown what allows a new send.
            isSubmitting = false;

            switch (msg.what) {
                // what 0 is treated as success and builds the local reply. what 1 shows the
                // "message" string from the message data and closes dialog 0.
                case 0: {
                    ToastTool.showToast("发表成功");
                    onReplySubmitted();
                }
                break;
                case 1: {
                    Bundle data = msg.getData();
                    String pubMsg = data.getString("message");
                    ToastTool.showToast(pubMsg);
                    baseActivity.closeDialog(0);
                }
                break;

            }
            super.handleMessage(msg);
        }
    };

    /**
     * The list is swapped only when the adapter already exists; before initView runs, the new list
     * is dropped. After the swap, replies, votes and expansion all change the new list.
     */
    public void setTopicList(List<TopicData> list) {
        if (list != null) {
            if (adapter != null) {
                topicList = list;
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 侩论内容文字
     *
     * @param topic
     * @param contentText
     * @param completeText
     * @param type
     */
    protected void bindContentText(TopicData topic, TextView contentText, TextView completeText, final int type) {
        if (topic == null) {
            return;
        }
        List<TopicContentData> list = topic.getContentList();
        if (list == null) {
            return;
        }
        int size = list.size();

        SpannableStringBuilder span = new SpannableStringBuilder();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < size; i++) {
            TopicContentData mData = list.get(i);
            if (mData.getType().equals("Complex") || mData.getType().equals("Text")) {
                span.append(buildClickableText(mData, type));
                sb.append(mData.getText());
            }
        }

        if (span.length() > 150) {
            if (topic.getShowAll() == 0) {
                // subSequence of a SpannableStringBuilder keeps the spans that fall inside the
                // kept range, so tappable names in the first 148 characters still work.
                contentText.setText(span.subSequence(0, 148));
                contentText.append("...");
                completeText.setText("查看全文");
            } else {
                contentText.setText(span);
                completeText.setText("收起");
            }
            completeText.setVisibility(View.VISIBLE);
        } else {
            contentText.setText(span);
            completeText.setVisibility(View.GONE);
        }
        // The touch listener runs span clicks itself and returns false when no span is hit. The
        // view's normal touch handling then goes on, which is what fires the long press that opens
        // the report box.
        contentText.setOnTouchListener(spanTouchListener);
        contentText.setHighlightColor(0xffc6cedc);
    }

    /**
     * @param replyList 回复数据
     */
    protected void bindReplyList(LinearLayout parent, TopicData topic, List<TopicReplyData> replyList, int position) {
        // A null reply list hides the container and returns.
        if (replyList == null) {
            parent.setVisibility(View.GONE);
            return;
        }

        int len = replyList.size();
        parent.setVisibility(View.VISIBLE);
        if (len > 0) {

            if (parent.getRootView() != null) {
                parent.removeAllViews();
            }

            // 填充新的内容
            TextView textView;
            // The 2dp vertical padding goes on each reply line.
            int padding = AppEnvironment.dpToPx(2f, baseActivity);

            for (int i = 0; i < len; i++) {
                TopicReplyData reply = replyList.get(i);
                textView = new TextView(baseActivity);

                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setPadding(0, padding, 0, padding);

                bindReplyText(reply, textView);

                // Each line carries its reply and its topic position as tags, which
                // handleItemClick's last branch reads to open a reply to that reply.
                textView.setTag(R.id.tag_second, reply);
                textView.setTag(R.id.tag, position);
                textView.setOnClickListener(itemClickListener);

                parent.addView(textView);
            }
            try {
                int replyNum = Integer.valueOf(topic.getReplyNum());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            parent.setVisibility(View.GONE);
        }
    }

    /**
     * 回复填充
     *
     * @param reply
     * @param textView
     */
    private void bindReplyText(TopicReplyData reply, TextView textView) {
        if (reply == null) {
            return;
        }
        String userId = reply.getUserId();
        String userName = reply.getUserName();
        String sourceUserName = reply.getSourceUserName();
        String sourceUserId = reply.getSourceUserId();
        int sourceId = reply.getSourceId();
        String content = reply.getContent();
        // An empty content returns before any text is set, so the new TextView stays blank.
        if (content == null || "".equals(content)) {
            return;
        }

        StringBuffer sb = new StringBuffer();
        sb.append(userName);// 发送方
        if (sourceId > 0) {
            sb.append("回复");
            sb.append(sourceUserName);// 来自某人的
        }
        StringBuffer sbTotal = sb.append(" : ").append(content);
        TopicContentData mContentData = new TopicContentData();

        mContentData.setText(sbTotal.toString());

        try {

            if (!StringUtil.isEmpty(userName)) {
                List<TopicStockData> ts = new ArrayList<TopicStockData>();

                TopicStockData tsd = new TopicStockData();
                tsd.setType(2);
                tsd.setUserId(userId);
                tsd.setUserName(userName);
                tsd.setIndex(0);
                tsd.setLength(userName.length());
                ts.add(tsd);

                // The source name span is added only when both sourceId and the name are present.
                // This matches the text above, which appends "回复" only when sourceId > 0.
                if (sourceId > 0 && !StringUtil.isEmpty(sourceUserName)) {
                    int pos = userName.length() + 2;// "回复"二字占两个字符

                    TopicStockData tsd1 = new TopicStockData();
                    tsd1.setType(2);
                    tsd1.setUserId(sourceUserId);
                    tsd1.setUserName(sourceUserName);
                    tsd1.setIndex(pos);
                    tsd1.setLength(sourceUserName.length());
                    ts.add(tsd1);
                }
                mContentData.setStockList(ts);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Color style 2 picks the user background selector in StockClickableSpan.onClick.
        CharSequence cs = buildClickableText(mContentData, 2);
        textView.setText(cs);

        // LinkMovementMethod lets taps on these reply lines reach the ClickableSpans. Topic text
        // uses spanTouchListener for this instead.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // SKIN_MODE 0 uses black text; any other mode uses white.
        if (MyApplicationLike.SKIN_MODE == 0) {
            textView.setTextColor(0xff000000);
        } else {
            textView.setTextColor(0xffffffff);
        }

        textView.setHighlightColor(0xffc6cedc);

    }

    /**
     * 显示回复框
     *
     * @param reviewedNo
     */
    public void showReplyInput(String reviewedNo) {

        stockFastReplyView.loadTopic(reviewedNo);
        stockFastReplyView.editText.requestFocus();
        showSoftKeyboard(baseActivity);

        stockFastReplyView.inputContainer.postDelayed(new Runnable() {

            @Override
            public void run() {
                // 恢复文本框背景
                stockFastReplyView.inputContainer.setBackgroundResource(R.drawable.box_bottom_background);
            }

        }, 1500);
    }

    /**
     * 顶踩处理
     */
    protected void toggleTopVote(TextView tv) {
        try {
            int position = (Integer) tv.getTag();
            TopicData topicData = topicList.get(position);

            String topDownValue = topicData.getTopDownValue();
            String mainId = topicData.getMainID();
            String topid = topicData.getTopId();
            int topNum = topicData.getTopNum(); // 点赞值

            boolean hasTop = "1".equals(topDownValue);// 已经点过顶
            int topTimes = 0;

            if (!hasTop) {
                topTimes = topNum + 1;
                topicData.setTopDownValue("1");

                ScreenRouter.requestByIdSort(89, mainId, topid, 1);
            } else {
                if (topNum > 0) {
                    topTimes = topNum - 1;
                } else {
                    topTimes = 0;
                }

                topicData.setTopDownValue("0");

                ScreenRouter.requestByIdSort(89, mainId, topid, 0);
            }

            // A count cannot go below zero, whatever TopNum held before.
            topTimes = topTimes >= 0 ? topTimes : 0;
            topicData.setTopNum(topTimes);
            topicList.set(position, topicData);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks InputMethodManager to toggle the soft input. A null manager does nothing.
     */
    public void showSoftKeyboard(Context act) {
        // 显示键盘
        final InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 用于快速跳转的股票信息
     */
    class StockClickableSpan extends ClickableSpan implements View.OnClickListener {
        private TopicStockData stockData;
        /**
         * 点击对象
         */
        private View.OnClickListener clickListener;

        private int colorStyle;

        public StockClickableSpan(View.OnClickListener clickListener, TopicStockData stockData, int colorStyle) {
            this.stockData = stockData;
            this.clickListener = clickListener;
            this.colorStyle = colorStyle;
        }

        @Override
        public void onClick(View widget) {
            widget.setTag(R.id.tag_first, stockData);
            if (1 == MyApplicationLike.SKIN_MODE) {// 夜间
                widget.setBackgroundResource(R.drawable.tel_block_selector_night);
            } else {
                if (colorStyle == 1) {
                    widget.setBackgroundResource(R.drawable.tel_high_stock_selector);
                } else if (colorStyle == 2) {
                    widget.setBackgroundResource(R.drawable.tel_high_user_selector);
                } else {
                    widget.setBackgroundResource(R.drawable.tel_high_selector);
                }
            }
            clickListener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Every span, whatever its type, is drawn in the same fixed color with no underline.
            ds.setColor(0xff37589f);
            ds.setUnderlineText(false);// 去掉下划线
        }

    }

    /**
     * 处理跳转
     *
     * @param topicData
     * @param colorStyle
     * @return
     */
    protected SpannableString buildClickableText(TopicContentData topicData, int colorStyle) {

        View.OnClickListener itemListener = new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    TopicStockData data = (TopicStockData) v.getTag(R.id.tag_first);

                    int type = data.getType();

                    if (type == 1) {// 网址跳转
                        ActivityRequestContext exLink = new ActivityRequestContext();
                        exLink.setRequestID(-1);
                        exLink.setTitle(data.getText());
                        exLink.setUrl(data.getUrl());
                        exLink.setType(1);

                        baseActivity.moveNextActivity(WebActivity.class, exLink);

                    } else if (type == 2) {// 用户跳转
                    } else if (type == 3) {// 板块跳转
                        int ID = -1;
                        // PlateType 1 gives ID 4 and 2 gives 135. Any other value keeps -1 for the
                        // ranking request.
                        if (data.getPlateType() == 1) {
                            ID = 4;
                        } else if (data.getPlateType() == 2) {
                            ID = 135;
                        }

                        ActivityRequestContext exLink = ActivityRequestFactory.createRankingRequest(ID,
                                data.getPlateID(), 0, 45, 1, 15);
                        exLink.setMainTitleName(data.getPlateName());
                        exLink.setRankingIndex(1);

                        baseActivity.moveNextActivity(StockRankingActivity.class, exLink);
                    } else if (type == 0) {// 股票跳转
                        String stockCode = data.getStockCode();
                        String stockName = data.getStockName();
                        String innerCode = data.getInnerCode();
                        String stockMarket = data.getStockMarket();
                        int market = StockMarketUtil.getMarketCodeId(stockMarket);

                        ScreenRouter.openStockIfValid(market, innerCode, stockCode, stockName, stockMarket);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        // A null stock list, or a range past the end of the text, throws inside the try. Remaining
        // entries and the ContentFormatter pass are then skipped, but the text is still returned.
        SpannableString span = new SpannableString(topicData.getText());

        try {
            List<TopicStockData> stockList = topicData.getStockList();

            for (int i = 0; i < stockList.size(); i++) {
                TopicStockData stockData = stockList.get(i);
                StockClickableSpan span1 = new StockClickableSpan(itemListener, stockData, colorStyle);
                span.setSpan(span1, stockData.getIndex(), stockData.getIndex() + stockData.getLength(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            ContentFormatter.format(baseActivity, span);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return span;
    }

    /**
     * Finds the span under the finger by mapping the touch to a character offset. It consumes DOWN
     * and UP over a span and runs the click on UP; MOVE, CANCEL and touches off a span return
     * false.
     */
    View.OnTouchListener spanTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View mView, MotionEvent mEvent) {
            TextView textView = (TextView) mView;
            CharSequence text = textView.getText();
            // Wrapping the text in a Spannable lets getSpans work the same way whether the
            // TextView holds a spanned or a plain CharSequence.
            Spannable tmpSpan = Spannable.Factory.getInstance().newSpannable(text);

            int action = mEvent.getAction();
            if ((action == MotionEvent.ACTION_UP) || (action == MotionEvent.ACTION_DOWN)) {
                int x = (int) mEvent.getX();
                int y = (int) mEvent.getY();
                int totalPaddingLeft = textView.getTotalPaddingLeft();
                int totalPaddingTop = textView.getTotalPaddingTop();

                // The touch is moved into layout coordinates: padding is subtracted and scroll is
                // added before looking up the line and offset.
                x -= totalPaddingLeft;
                y -= totalPaddingTop;

                x += textView.getScrollX();
                y += textView.getScrollY();

                Layout layout = textView.getLayout();
                int line = layout.getLineForVertical(y);
                int offset = layout.getOffsetForHorizontal(line, x);

                ClickableSpan[] link = tmpSpan.getSpans(offset, offset, ClickableSpan.class);
                if (link.length != 0) {

                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(textView);
                    }
                    return true;
                }
            }

            return false;
        }
    };

    //----生命周期START----->>
    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_list;
    }

    /**
     * networkUnavailableTag is set before super.onCreate runs. The arguments are read after it and
     * must use the keys written in newInstance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        networkUnavailableTag = true;
        super.onCreate(savedInstanceState);

        Bundle bundle = this.getArguments();//得到从Activity传来的数据
        if (bundle != null) {
            innerCode = bundle.getString("EXTRA_INNER_CODE");
            marketCode = bundle.getString("EXTRA_STOCK_MARKET");
            stockCode = bundle.getString("EXTRA_STOCK_CODE");
            stockName = bundle.getString("EXTRA_STOCK_NAME");
            contentType = bundle.getInt("type");
            showTopView = bundle.getBoolean("isShowTopView");
        }
    }

    /**
     * 数据请求
     */
    @Override
    public void requestData() {
        //请求数据
        if (StringUtil.isEmpty(marketCode)) {
            marketCode = "1";
        }

        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(121);
        requestContext.setInnerCode(innerCode);
        requestContext.setIndex(pageIndex);
        requestContext.setSize(20);
        requestContext.setType(StockMarketUtil.getMarketGroupId(marketCode));
        requestContext.setFid("1");

        // Results come back to updateViewData or responseErrorCallBack under request ID 121.
        addRequestToRequestCache(requestContext);
    }

    /**
     * 解析服务端回传的数据
     */
    @Override
    public void updateViewData(int requestID, String result, String hqUrl) {
        switch (requestID) {
            case 121:

                // The first response turns off auto-loading, so onNetWorkChange stops requesting
                // data by itself.
                canAutoLoad = false;
                List<TopicData> retData = TopicJsonParser.parseTopicPageJson(result);
                // With no topics returned, the empty tip is shown only if the list is still empty.
                // Both indicators are ended after 1 ms as successful, without marking that there
                // is no more data.
                if (retData == null || retData.size() <= 0) {
                    if (topicList == null || topicList.size() == 0) {
                        getTipsHelper(mRecyclerView).showEmpty("还没有人评论，快来说两句吧！");
                    }

                    refreshLayout.finishRefresh(1, true);
                    refreshLayout.finishLoadMore(1, true, false);

                } else {
                    getTipsHelper(mRecyclerView).hideLoading();

                    // The size data of the first topic supplies the URL suffixes that
                    // ImageGridAdapter.getItem appends to every image.
                    imageSize = retData.get(0).getSizeData();
                    // Page 1 replaces the list and any later page is appended. This relies on
                    // pageIndex having been set by onRefresh or onLoadMore before the request.
                    if (pageIndex <= 1) {
                        refreshLayout.finishRefresh(true);
                        setTopicList(retData);
                    } else {
                        refreshLayout.finishLoadMore(true);//结束加载
                        appendTopics(retData);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }

                break;
        }
    }

    @Override
    public void responseErrorCallBack(int requestID, Exception e) {
        // Stepping pageIndex back lets the next load-more ask for the failed page again; page 1 is
        // left as it is.
        super.responseErrorCallBack(requestID, e);
        if (requestID == 121 && pageIndex > 1) {
            pageIndex -= 1;
        }

        try {
            if (getTipsHelper() != null) {
                getTipsHelper().hideLoading();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * 增加集合
     */
    public void appendTopics(List<TopicData> retData) {
        topicList.addAll(retData);
        adapter.notifyDataSetChanged();
    }

    /**
     * 第一屏幕可见
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();

        initView();
        setTipView(mRecyclerView);
        //提示框
        getTipsHelper().showLoading(true, true);

        //数据请求
        requestData();

    }

    @Override
    public void netChanged(boolean connected) {
        super.netChanged(connected);
        if (novTips != null) {
            novTips.updateNetworkState(connected);
        }
        if (connected) {
            requestData();
        }
    }

    @Override
    public void networkRetryRequest() {
        super.networkRetryRequest();
        requestData();
    }

    @Override
    public void onNetWorkChange(boolean connected) {
        super.onNetWorkChange(connected);
        if (connected && canAutoLoad && pageIndex == 1) {
            // 有网络，如果自动刷新则刷新
            requestData();
        } else {
            // 取消刷新状态
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (stockFastReplyView != null) {
            stockFastReplyView.saveDraft();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (submitHandler != null) {
            submitHandler.removeCallbacksAndMessages(null);
        }
        if (keyboardDecorView != null && keyboardLayoutListener != null) {
            keyboardDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;

        //刷新信息流数据
        requestData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageIndex += 1;
        //加载更多信息流数据
        requestData();
    }

    /**
     * 热点话题适配器
     */
    private class TopicListAdapter extends RecyclerListBaseAdapter<TopicData> {
        private LayoutInflater inflater;

        public TopicListAdapter(Context mContext) {
            inflater = LayoutInflater.from(mContext);
            this.mContext = mContext;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TopicViewHolder(inflater.inflate(R.layout.topic_fragment_list_row, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TopicViewHolder viewHolder = (TopicViewHolder) holder;
            bindItem(viewHolder, position);
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return topicList == null ? 0 : topicList.size();
        }

        /**
         * 绑定View
         *
         * @param viewHolder
         */
        private void bindItem(TopicViewHolder viewHolder, int position) {
            final TopicData topic = topicList.get(position);
            // replyNum must be a numeric string. A non-number throws here. A zero count shows the
            // layout's "评论" label again.
            if (Integer.parseInt(topic.getReplyNum()) > 0) {
                viewHolder.replyCountText.setText(topic.getReplyNum());
            } else {
                viewHolder.replyCountText.setText("评论");
            }
            TopicTextHelper.bindTopicIcons(topic.getUserIcons(), viewHolder.userIcon1, viewHolder.userIcon2,
                    viewHolder.userIcon3, viewHolder.userIcon4);
            viewHolder.divider.setVisibility(View.VISIBLE);
            String userLogo = topic.getUserLogoUrl();
            StringUtil.loadImageWithCache(userLogo, viewHolder.avatarView, R.drawable.user_uncertified, true);
            if (viewHolder.imageGrid != null) {
                // A new ImageGridAdapter is made on each bind, so a recycled grid shows only this
                // topic's images.
                ImageGridAdapter adapter = new ImageGridAdapter(topic.getImageList(),
                        StockTopicFragment.this.getContext());
                viewHolder.imageGrid.setAdapter(adapter);
            }
            bindContentText(topic, viewHolder.contentText, viewHolder.expandText, 0);

            viewHolder.contentText.setTag(position);
            viewHolder.expandText.setTag(viewHolder.contentText);
            viewHolder.expandText.setOnClickListener(itemClickListener);
            List<TopicContentData> imgList = topic.getImageList();
            // The image list must not be null here. Column count and width are set only when
            // images exist.
            if (imgList.size() > 0) {
                setupImageGrid(viewHolder.imageGrid, imgList);
            }

            viewHolder.nameText.setText(topic.getUserName());
            // 显示侩论的时间
            if (topic.getTimeType() == 1) {
                viewHolder.timeText.setText(topic.getAddTime());
            } else {
                viewHolder.timeText.setText(topic.getLastReplyTime());
            }

            viewHolder.replyLayout.setTag(position);
            viewHolder.replyLayout.setOnClickListener(itemClickListener);

            viewHolder.topCountText.setTag(position);

            int topNum = topic.getTopNum();
            // Zero or negative counts show no number, only the icon.
            if (topNum <= 0) {
                viewHolder.topCountText.setText("");
            } else {
                viewHolder.topCountText.setText(topNum + "");
            }
            viewHolder.topButton.setTag(viewHolder.topCountText);
            viewHolder.topButton.setOnClickListener(itemClickListener);

            // "1" marks a voted topic with the red icon and white count. Null and any other value
            // show the plain icon and grey count.
            if (topic.getTopDownValue() != null) {
                if (topic.getTopDownValue().equals("1")) {
                    viewHolder.topIcon.setImageResource(R.drawable.icon_top_red);
                    viewHolder.topCountText.setTextColor(
                            ContextCompat.getColor(StockTopicFragment.this.getContext(), R.color.white_two));
                } else {
                    viewHolder.topIcon.setImageResource(R.drawable.icon_topic_top);
                    viewHolder.topCountText.setTextColor(
                            ContextCompat.getColor(StockTopicFragment.this.getContext(), R.color.gxsdkDarkGrey));
                }
            } else {
                viewHolder.topIcon.setImageResource(R.drawable.icon_topic_top);
                viewHolder.topCountText.setTextColor(
                        ContextCompat.getColor(StockTopicFragment.this.getContext(), R.color.gxsdkDarkGrey));
            }

            List<TopicReplyData> replyList = topic.getReplyList();

            bindReplyList(viewHolder.replyListLayout, topic, replyList, position);

            viewHolder.avatarView.setTag(topic);
            viewHolder.nameText.setTag(topic);
            viewHolder.nameText.setOnClickListener(itemClickListener);
            viewHolder.avatarView.setOnClickListener(itemClickListener);

            // Only the first stock of the topic is shown and tappable; the list items are cast to
            // StockDataContext.
            if (topic.getStockList() != null && topic.getStockList().size() > 0) {

                viewHolder.stockNameText.setVisibility(View.VISIBLE);
                viewHolder.stockTagText.setVisibility(View.VISIBLE);

                StockDataContext stockData = (StockDataContext) topic.getStockList().get(0);
                viewHolder.stockNameText.setText(stockData.getStockName());

                viewHolder.stockNameText.setTag(stockData);
                viewHolder.stockNameText.setOnClickListener(itemClickListener);
            } else {
                // INVISIBLE keeps the space of the stock name and tag, so rows without a stock
                // keep the same layout.
                viewHolder.stockNameText.setVisibility(View.INVISIBLE);
                viewHolder.stockTagText.setVisibility(View.INVISIBLE);
            }

            viewHolder.imageGrid.setOnTouchInvalidPositionListener(new MultiGridView.OnTouchInvalidPositionListener() {

                @Override
                public boolean onTouchInvalidPosition(int position) {
                    return false;
                }

            });

            //长按显示举报、取消框
            viewHolder.contentText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    selectedMainId = topic.getMainID();
                    functionLayout.setVisibility(View.VISIBLE);//显示举报框
                    return true;
                }
            });
        }

        /**
         * Holds the row's views, looked up once in bindViews when the holder is created.
         */
        private class TopicViewHolder extends RecyclerView.ViewHolder {
            RoundImageView avatarView;
            TextView nameText;
            TextView contentText;
            TextView expandText;
            TextView timeText;
            TextView replyCountText;

            TextView stockNameText;

            TextView stockTagText;
            ImageView userIcon1;
            ImageView userIcon2;
            ImageView userIcon3;
            ImageView userIcon4;
            RelativeLayout replyLayout;
            LinearLayout tagLayout;
            MultiGridView imageGrid;
            RelativeLayout stockLayout;
            RelativeLayout moreLayout;
            View divider;

            LinearLayout topButton;
            ImageView topIcon;
            TextView topCountText;

            LinearLayout replyListLayout;

            public TopicViewHolder(View view) {
                super(view);
                bindViews(this, view);
            }
        }

        /**
         * Each lookup uses an ID from topic_fragment_list_row. A missing ID leaves the field null,
         * and bindItem would then throw on it.
         */
        private void bindViews(TopicViewHolder viewHolder, View view) {
            viewHolder.avatarView = (RoundImageView) view.findViewById(R.id.avatar_view);
            viewHolder.contentText = (TextView) view.findViewById(R.id.content_text);
            viewHolder.expandText = (TextView) view.findViewById(R.id.complex_btn_all);
            viewHolder.nameText = (TextView) view.findViewById(R.id.user_name);
            viewHolder.timeText = (TextView) view.findViewById(R.id.time_text);
            viewHolder.replyLayout = (RelativeLayout) view.findViewById(R.id.reply_layout);
            viewHolder.stockNameText = (TextView) view.findViewById(R.id.stock_name);
            viewHolder.stockTagText = (TextView) view.findViewById(R.id.stock_tag);
            viewHolder.replyCountText = (TextView) view.findViewById(R.id.reply_count);
            viewHolder.tagLayout = (LinearLayout) view.findViewById(R.id.tag_layout);
            viewHolder.imageGrid = (MultiGridView) view.findViewById(R.id.multi_grid);
            viewHolder.stockLayout = (RelativeLayout) view.findViewById(R.id.stock_layout);
            viewHolder.moreLayout = (RelativeLayout) view.findViewById(R.id.more_layout);
            viewHolder.divider = (View) view.findViewById(R.id.divider);
            viewHolder.userIcon1 = (ImageView) view.findViewById(R.id.icon1);
            viewHolder.userIcon2 = (ImageView) view.findViewById(R.id.icon2);
            viewHolder.userIcon3 = (ImageView) view.findViewById(R.id.icon3);
            viewHolder.userIcon4 = (ImageView) view.findViewById(R.id.icon4);

            viewHolder.topButton = (LinearLayout) view.findViewById(R.id.top_button);
            viewHolder.topIcon = (ImageView) view.findViewById(R.id.top_icon);
            viewHolder.topCountText = (TextView) view.findViewById(R.id.top_text);

            viewHolder.replyListLayout = (LinearLayout) view.findViewById(R.id.reply_list_layout);
        }
    }

    /**
     * 缩略图适配器
     */
    public class ImageGridAdapter extends BaseAdapter {
        /**
         * 图片数据
         */
        private List<TopicContentData> images;
        private LayoutInflater inflater;

        /**
         * 构造函数
         *
         * @param images
         */
        public ImageGridAdapter(List<TopicContentData> images, Context context) {
            this.images = images;
            inflater = LayoutInflater.from(context);
        }

        /**
         * @param position
         * @return
         */
        @Override
        public String getItem(int position) {

            if (images.size() == 1) {// 如果只有一张图，显示大图
                return images.get(position).getImgUrl() + imageSize.getSmall();
            } else {
                return images.get(position).getImgUrl() + imageSize.getThumbnail();
            }
        }

        /**
         * @param position
         * @return
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            // A null image list gives an empty grid.
            return images == null ? 0 : images.size();
        }

        /**
         * @param position
         * @param convertView
         * @param parent
         * @return
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view;
            ImageHolder holder;
            AbsListView.LayoutParams parames = null;
            if (convertView == null) {
                holder = new ImageHolder();
                view = inflater.inflate(R.layout.item_list_image, parent, false);
                holder.imageView = (ImageView) view.findViewById(R.id.image_view);

                // The base cell is a square of (screen minus border) / 3 - 10. For example, 1080
                // and 351 give 233 pixels.
                int border = AppEnvironment.dpToPx(117f, getActivity());
                int screenWidth = AppEnvironment.screenWidth;
                int w = ((screenWidth - border) / 3) - 10;// 得到显示的区域
                int h = w;

                AbsListView.LayoutParams layoutParames = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT,
                        AbsListView.LayoutParams.WRAP_CONTENT);
                view.setMinimumWidth(w);
                view.setMinimumHeight(h);

                if (images.size() == 1) {
                    int pw = images.get(position).getBitmapWidth();
                    int ph = images.get(position).getBitmapHeight();

                    // A single image is sized from the whole screen width instead of the width
                    // left after the border. For example, a 1080 screen gives 350 pixels.
                    int size = (AppEnvironment.screenWidth / 3) - 10;
                    // Height keeps the bitmap's aspect ratio at a fixed width. For example, a
                    // 300x600 bitmap with size 350 gives h = 600*350/300 = 700. That reaches
                    // size*2, so h is capped to size*3/2 = 525. A bitmap width of zero gives a
                    // square cell.
                    h = pw > 0 ? (ph * size) / pw : size;

                    if (h >= size * 2) {
                        h = size * 3 / 2;
                    }

                    parames = new AbsListView.LayoutParams(size, h);
                } else {
                    // Several images get square cells with the same side as the base cell.
                    int Size = ((AppEnvironment.screenWidth - border) / 3) - 10;
                    parames = new AbsListView.LayoutParams(Size, Size);
                }

                view.setLayoutParams(parames);

                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ImageHolder) view.getTag();
            }

            // The URL is loaded on every getView, recycled or not, so a reused view never keeps an
            // old image.
            StringUtil.loadImageWithCache(getItem(position), holder.imageView, R.drawable.empty_photo, true);

            return view;
        }

        private class ImageHolder {
            ImageView imageView;
        }
    }

}
