/*
 * Shows a stock's discussion topics in a paged RecyclerView, with like toggles, expandable text,
 * image grids, inline replies and a quick-reply bar. loadData sends a list request for pageIndex,
 * and onRequestSuccess either replaces topicList (page 1) or appends to it before TopicAdapter
 * rebinds each TopicData through bindItem, bindContent, bindReplies and setupImageGrid. Every tap
 * goes through itemClickListener, which falls back to handleItemClick. Tapping a reply button or a
 * reply line fills the shared reply fields (replyPosition, replyType, replyMainId, replyTopId,
 * replyTarget). Sending reads those fields and replyContent on a background thread and reports
 * back through sendHandler, which calls onReplySent to add the reply locally. A global-layout
 * listener on the window's decor view detects the soft keyboard and scrolls the replied-to item
 * above it, and onDestroy removes that listener.
 */
package com.priroren.stock.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.RequestContextFactory;
import com.priroren.stock.activity.detail.MarketStickyHeader;
import com.priroren.stock.activity.detail.DetailChildFragment;
import com.priroren.stock.activity.pager.ImagePagerActivity;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.activity.pager.StockRankingActivity;
import com.priroren.stock.activity.pager.StockTalkActivity;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.entity.ImageSizeData;
import com.priroren.stock.data.entity.TopicContentData;
import com.priroren.stock.data.entity.TopicData;
import com.priroren.stock.data.entity.TopicReplyData;
import com.priroren.stock.data.entity.TopicStockData;
import com.priroren.stock.data.manager.TopicSpanBuilder;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.data.manager.ScreenUtil;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.data.resolver.impl.TopicDataResolver;
import com.priroren.stock.face.FaceEmojiHelper;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.TopicReplySender;
import com.priroren.stock.ui.component.MultiGridView;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.RoundImageView;
import com.priroren.stock.ui.component.StockFastReplyView;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One page cursor, pageIndex, is shared by refresh, load-more, resume, visibility and
 * context-change reloads, so each path must set it before calling loadData. The list the adapter
 * shows is the topicList field itself, and item positions stored as view tags index straight into
 * it.
 */
public class StockTopicFragment extends BaseLazyLoadFragment implements DetailChildFragment, e {

    /**
     * Request id passed to requestData and matched in onRequestSuccess and onRequestError to tell
     * the topic list response apart from other requests.
     */
    private static final int ACTION_TOPIC_LIST = 121;
    /**
     * Message codes that the reply sender posts to sendHandler: ACTION_SEND_REPLY for success and
     * ACTION_SEND_ERROR for a failure carrying a "message" string.
     */
    private static final int ACTION_SEND_REPLY = 0;
    private static final int ACTION_SEND_ERROR = 1;
    /**
     * Argument keys written by newInstance and read back in onCreate. Both methods must use the
     * same constants or the values come back null, 0 or false.
     */
    private static final String EXTRA_INNER_CODE = "EXTRA_INNER_CODE";
    private static final String EXTRA_STOCK_MARKET = "EXTRA_STOCK_MARKET";
    private static final String EXTRA_STOCK_CODE = "EXTRA_STOCK_CODE";
    private static final String EXTRA_STOCK_NAME = "EXTRA_STOCK_NAME";
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_IS_SHOW_TOP_VIEW = "isShowTopView";

    /**
     * Number of topics asked for per list request. It is separate from pageSize, which only limits
     * the replies shown or kept under each topic.
     */
    private static final int REQUEST_PAGE_SIZE = 20;

    /**
     * Injected from the layout by ButterKnife. setupViews and the click handlers use most of these
     * without null checks, so they must be bound before onLazyInit runs.
     */
    @BindView(R.id.dataListView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nov_my_tab)
    NetworkOutageView novTips;
    @BindView(R.id.fastReplyLayout)
    StockFastReplyView stockFastReplyView;
    @BindView(R.id.btnLayout)
    LinearLayout btnLayout;
    @BindView(R.id.stockTopicBtn)
    RelativeLayout stockTopicBtn;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.stickyMarketHeader)
    MarketStickyHeader stickyMarketHeader;

    private int topicType;
    private String innerCode;
    private String stockName;
    private String stockCode;
    private String stockMarket;
    /**
     * When false, setupViews hides the sticky market header. onCreate overwrites it from the
     * arguments, and Bundle.getBoolean gives false for a missing key, so a bundle without that key
     * hides the header.
     */
    boolean showTopView = true;

    private TopicAdapter topicAdapter;
    private KeyboardVisibilityListener keyboardListener;
    /**
     * Stays true until the first successful list response. onPageSelected reloads only while it is
     * true and pageIndex is 1.
     */
    private boolean needsReload = true;
    /**
     * Replaced wholesale by setTopicList on page 1 and extended by appendTopicList on later pages.
     * Positions saved as tags on item views, and replyPosition, are indexes into this list, so
     * replacing it can leave those indexes pointing at different topics.
     */
    protected List<TopicData> topicList = new ArrayList<TopicData>();
    /**
     * 1-based page number sent with each list request. It is reset to 1 by refresh, resume,
     * becoming visible and a request context change, increased by load-more, and stepped back by
     * onRequestError when a later page fails.
     */
    private int pageIndex = 1;
    private String topicUrl = "https://forum.example/api/bbspost_app.ashx";
    /**
     * Position in topicList of the topic being replied to, with -1 meaning none yet. The
     * optimistic count increase in handleItemClick only runs when it is within the list.
     */
    private int replyPosition = -1;
    /**
     * Reply limit per topic. bindReplies adds a "view all" link when the reply count is above it,
     * and appendLocalReply drops the oldest reply to keep the local list at this size.
     */
    protected int pageSize = 30;
    /**
     * The reply being answered. It is only read when replyType is 1, to fill the source user of
     * the locally added reply.
     */
    private TopicReplyData replyTarget;
    /**
     * 0 when replying to the topic itself and 1 when replying to one of its replies.
     * appendLocalReply uses it to decide whether the new reply names a source user.
     */
    private int replyType;
    /**
     * Set true when a send thread starts and cleared by sendHandler on any message, so further
     * taps on send do nothing until the sender reports back.
     */
    private boolean isSending = false;
    private String replyMainId;
    private String replyTopId;
    private String replyContent;
    /**
     * Taken from the first topic of each non-empty response. ImageGridAdapter appends its small or
     * thumbnail suffix to every image URL, so grids can only load images once a response has set
     * it.
     */
    private ImageSizeData imageSizeData;
    /**
     * Keyboard height plus the bottom button bar height, recomputed each time the keyboard
     * appears. It is the part of the screen the replied item must stay above.
     */
    private int headerHeight = 0;
    /**
     * The view tapped to start a reply (the reply button or a reply line). The keyboard callback
     * measures its position on screen to decide how far to scroll.
     */
    private View replyItemView;
    /**
     * False until onStockDataLoaded first sets the list's top margin. It forces the first header
     * update to apply the margin even if the stock name already matches.
     */
    private boolean headerMarginSet = false;
    /**
     * Kept so onDestroy can remove the global-layout listener from the same decor view it was
     * added to.
     */
    private View keyboardRoot;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    /**
     * Puts every constructor argument into the fragment's arguments Bundle under the EXTRA_ keys.
     * onCreate reads them back, so the values survive the system recreating the fragment.
     */
    public static StockTopicFragment newInstance(String innerCode, String stockCode, String market, String stockName, int type, boolean isShowTopView) {
        Bundle args = new Bundle();
        final StockTopicFragment fragment = new StockTopicFragment();
        args.putString(EXTRA_INNER_CODE, innerCode);
        args.putString(EXTRA_STOCK_CODE, stockCode);
        args.putString(EXTRA_STOCK_MARKET, market);
        args.putString(EXTRA_STOCK_NAME, stockName);
        args.putInt(EXTRA_TYPE, type);
        args.putBoolean(EXTRA_IS_SHOW_TOP_VIEW, isShowTopView);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run before any list response is handled, because setTopicList drops a page while
     * topicAdapter is still null. It wires the quick-reply bar, the send button and the open-talk
     * button to itemClickListener, and registers this fragment as the refresh layout's listener.
     * Finally it hooks keyboard tracking onto the activity window.
     */
    private void setupViews() {
        if (stickyMarketHeader != null && !showTopView) {
            stickyMarketHeader.setVisibility(View.GONE);
        }
        topicAdapter = new TopicAdapter(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(topicAdapter);
        stockFastReplyView.replyLayout.setOnClickListener(itemClickListener);
        stockFastReplyView.sendButton.setOnClickListener(itemClickListener);
        stockTopicBtn.setOnClickListener(itemClickListener);
        refreshLayout.d(true);
        refreshLayout.a(this);
        keyboardListener = new KeyboardVisibilityListener() {
            @Override
            public void onKeyboardVisibilityChanged(boolean keyboardVisible, int keyboardHeight) {
                // Scroll the list so the item being replied to stays above the keyboard
                if (keyboardVisible && replyItemView != null) {
                    // For example, with a 1920 px screen, an 800 px keyboard and a 120 px button
                    // bar, headerHeight is 920 and the target bottom computed below is 1920 - 920
                    // + 40 = 1040.
                    headerHeight = keyboardHeight + btnLayout.getHeight();
                    int[] location = new int[2];
                    replyItemView.getLocationOnScreen(location);
                    int itemWidth = replyItemView.getHeight();
                    int bottom = location[1] + itemWidth;
                    // Both branches scroll by bottom - value, which lines the item's bottom up
                    // with this limit. With the numbers above, an item ending at 1300 scrolls down
                    // by 260, and one ending at 900 scrolls by -140, which moves the list the
                    // other way.
                    int value = ScreenUtil.screenHeight - headerHeight + 40;
                    if (replyItemView != null) {
                        if (bottom > value) {
                            mRecyclerView.smoothScrollBy(0, bottom - value);
                        } else {
                            mRecyclerView.smoothScrollBy(0, -(value - bottom));
                        }
                    }
                }
            }
        };
        // Listens on the activity's whole window rather than the fragment's view, because the
        // keyboard shrinks the window's visible frame. The listener is removed again in onDestroy.
        registerKeyboardListener(activity, keyboardListener);
    }

    /**
     * Runs once, the first time the fragment is lazily initialised. setupViews has to come before
     * loadData so the adapter exists when the response arrives. The empty view is attached here so
     * onRequestSuccess can show the no-comments text on it.
     */
    @Override
    public void onLazyInit() {
        super.onLazyInit();
        setupViews();
        attachEmptyView(mRecyclerView);
        getStatusView().show(true, true);
        loadData();
    }

    /**
     * Pushes new stock data into the sticky header, then sets the list's top margin to the
     * header's measured height so the first topic starts below it. The margin is recomputed only
     * on the first call or when the stock name changes, which avoids re-laying out the list on
     * every data tick. It uses whatever height the header has been measured at when the call
     * happens.
     */
    @Override
    public void onStockDataLoaded(IEntityData stockData) {
        if (stockData != null && stickyMarketHeader != null) {
            stickyMarketHeader.setStockIcon(stockData.getStockImageIcon());
            stickyMarketHeader.updateData(true, stockData);
            if (!headerMarginSet || stickyMarketHeader.getStickyStockName() == null || !stickyMarketHeader.getStickyStockName().equals(stockData.stockName())) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mRecyclerView.getLayoutParams();
                params.topMargin = stickyMarketHeader.getMeasuredHeight();
                mRecyclerView.setLayoutParams(params);
                headerMarginSet = true;
            }
        }
    }

    /**
     * Takes only the market and inner code from the new context and restarts at page 1. If the
     * fragment is hidden it doesn't load now, and onVisibilityChanged loads page 1 when it becomes
     * visible.
     */
    @Override
    public void onRequestContextChanged(ActivityRequestContext eventContext) {
        if (eventContext != null) {
            stockMarket = eventContext.getStockMark();
            innerCode = eventContext.getInnerCode();
            pageIndex = 1;
            if (isVisibleToUser()) {
                loadData();
            }
        }
    }

    /**
     * lazyLoadEnabled is set before super.onCreate so it is already in place while the base
     * class's onCreate runs. A null arguments bundle leaves every field at its default.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        lazyLoadEnabled = true;
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            innerCode = bundle.getString(EXTRA_INNER_CODE);
            stockMarket = bundle.getString(EXTRA_STOCK_MARKET);
            stockCode = bundle.getString(EXTRA_STOCK_CODE);
            stockName = bundle.getString(EXTRA_STOCK_NAME);
            topicType = bundle.getInt(EXTRA_TYPE);
            showTopView = bundle.getBoolean(EXTRA_IS_SHOW_TOP_VIEW);
        }
    }

    /**
     * Every time the fragment becomes visible it reloads from page 1, which drops any pages loaded
     * earlier.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (novTips != null) {
            novTips.updateVisibility(visible);
        }
        if (visible) {
            pageIndex = 1;
            loadData();
        }
    }

    /**
     * Each lazy resume also restarts at page 1, so coming back to the screen shows fresh
     * first-page data.
     */
    @Override
    public void onResumeLazy() {
        super.onResumeLazy();
        pageIndex = 1;
        loadData();
    }

    /**
     * Reads pageIndex at call time, so callers set the page first. An empty market defaults to "1"
     * before MarketTypeResolver maps it to a request type. The response comes back through
     * onRequestSuccess or onRequestError with ACTION_TOPIC_LIST as its id.
     */
    @Override
    public void loadData() {
        if (StringUtils.isEmpty(stockMarket)) {
            stockMarket = "1";
        }
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(ACTION_TOPIC_LIST);
        requestContext.setInnerCode(innerCode);
        requestContext.setIndex(pageIndex);
        requestContext.setSize(REQUEST_PAGE_SIZE);
        requestContext.setType(MarketTypeResolver.resolveType(stockMarket));
        requestContext.setFid("1");
        requestData(requestContext);
    }

    /**
     * Only list responses are handled. Any response clears needsReload, even an empty one. An
     * empty or unparsable page leaves topicList as it was and shows the empty text only when
     * nothing has been loaded yet. A page with data replaces the list on page 1 and is appended on
     * later pages.
     */
    @Override
    public void onRequestSuccess(int requestId, String result, String requestTag) {
        if (requestId == ACTION_TOPIC_LIST) {
            needsReload = false;
            List<TopicData> parsed = TopicDataResolver.parseTopicList(result);
            if (parsed == null || parsed.size() <= 0) {
                if (topicList == null || topicList.size() == 0) {
                    getEmptyTip(mRecyclerView).setEmptyText("还没有人评论，快来说两句吧！");
                }
                refreshLayout.a(1, true);
                refreshLayout.a(1, true, false);
                return;
            }
            getEmptyTip(mRecyclerView).hide();
            // The first topic's size data stands for the whole page, and any older value is
            // overwritten.
            imageSizeData = parsed.get(0).getSizeData();
            if (pageIndex <= 1) {
                refreshLayout.g(true);
                setTopicList(parsed);
            } else {
                refreshLayout.h(true);
                appendTopicList(parsed);
            }
            if (topicAdapter != null) {
                topicAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Hides the status view with any exception printed and swallowed, then tells the refresh
     * layout to stop. For a failed later page it steps pageIndex back. For example, a load-more
     * from 2 to 3 that fails returns to 2, so the next load-more asks for page 3 again.
     */
    @Override
    public void onRequestError(int requestId, Exception e) {
        super.onRequestError(requestId, e);
        try {
            if (getStatusView() != null) {
                getStatusView().hide();
            }
        } catch (Exception err) {
            ThrowableExtension.printStackTrace(err);
        }
        if (refreshLayout != null) {
            refreshLayout.g(false);
            refreshLayout.h(false);
        }
        if (requestId == ACTION_TOPIC_LIST && pageIndex > 1) {
            pageIndex--;
        }
    }

    /**
     * Reloads only while nothing has loaded yet and the cursor is on the first page. In every
     * other case, including the page being deselected, it only tells the refresh layout to stop.
     */
    @Override
    public void onPageSelected(boolean selected) {
        super.onPageSelected(selected);
        if (selected && needsReload && pageIndex == 1) {
            loadData();
        } else {
            refreshLayout.g(false);
            refreshLayout.h(false);
        }
    }

    /**
     * Keeps a reference to the caller's list instead of copying it, so later appends change that
     * list. A null list is ignored, and so is any list while the adapter doesn't exist yet.
     */
    public void setTopicList(List<TopicData> listData) {
        if (listData == null || topicAdapter == null) return;
        this.topicList = listData;
        topicAdapter.notifyDataSetChanged();
    }

    /**
     * Adds to whatever list setTopicList last stored and assumes both topicList and topicAdapter
     * are non-null.
     */
    public void appendTopicList(List<TopicData> dataList) {
        topicList.addAll(dataList);
        topicAdapter.notifyDataSetChanged();
    }

    // Load more
    @Override
    public void b(j refreshLayout) {
        // Moves the cursor forward before loadData reads it. onRequestError moves it back if the
        // request fails.
        pageIndex++;
        loadData();
    }

    // Refresh
    @Override
    public void a(j refreshLayout) {
        // Restarts at the first page. onRequestSuccess then replaces the whole list instead of
        // appending.
        pageIndex = 1;
        loadData();
    }

    /**
     * The URLs passed to the image pager are the raw URLs, without the size suffix the grid cells
     * add. imageList must be non-null. Four images use a 2-column grid two cells wide, and any
     * other count uses 3 columns. For example, on a 1080 px screen where the 117 dp offset is 351
     * px, four images get ((1080 - 351) / 3) * 2 - 10 = 476 px and any other count gets 1080 - 351
     * - 10 = 719 px.
     */
    private void setupImageGrid(MultiGridView imageGrid, List<TopicContentData> imageList) {
        if (imageGrid == null) return;
        final String[] imageUrls = new String[imageList.size()];
        for (int i = 0; i < imageList.size(); i++) {
            imageUrls[i] = imageList.get(i).getImgUrl();
        }
        if (imageList.size() == 4) {
            imageGrid.setNumColumns(2);
            int offset = ScreenUtil.dpToPx(117f, getActivity());
            int width = ((ScreenUtil.screenWidth - offset) / 3) * 2 - 10;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, -2);
            imageGrid.setLayoutParams(params);
        } else {
            imageGrid.setNumColumns(3);
            int offset = ScreenUtil.dpToPx(117f, getActivity());
            int width = ScreenUtil.screenWidth - offset - 10;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, -2);
            imageGrid.setLayoutParams(params);
        }
        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openImagePager(position, imageUrls);
            }
        });
    }

    /**
     * Backs one topic's image grid. It reads imageSizeData from the enclosing fragment, so
     * getImageUrl throws if no response has set it yet. getCount treats a null list as empty, but
     * getImageUrl does not check for null.
     */
    public class ImageGridAdapter extends BaseAdapter {
        private List<TopicContentData> imageList;
        private LayoutInflater inflater;

        public ImageGridAdapter(List<TopicContentData> imageList, Context context) {
            super();
            this.imageList = imageList;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            if (imageList == null) {
                return 0;
            }
            return imageList.size();
        }

        @Override
        public Object getItem(int position) {
            return getImageUrl(position);
        }

        /**
         * A lone image asks for the small size and grids of two or more ask for thumbnails. The
         * suffix is appended directly to the stored URL.
         */
        public String getImageUrl(int position) {
            if (imageList.size() == 1) {
                return imageList.get(position).getImgUrl() + imageSizeData.getSmall();
            }
            return imageList.get(position).getImgUrl() + imageSizeData.getThumbnail();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Cell sizes are worked out only when a new view is inflated. A recycled convertView keeps
         * the layout params it was given for its first image, and only the image is reloaded. For
         * example, on a 1080 px screen with a 351 px offset, a multi-image cell is a square of
         * (1080 - 351) / 3 - 10 = 233 px.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageViewHolder holder = null;
            View view = convertView;
            if (view == null) {
                holder = new ImageViewHolder();
                view = inflater.inflate(R.layout.stockimgeitem, parent, false);
                holder.imageView = (ImageView) view.findViewById(R.id.stockimage);
                int offset = ScreenUtil.dpToPx(117f, getActivity());
                int margin = (ScreenUtil.screenWidth - offset) / 3 - 10;
                AbsListView.LayoutParams itemParams = new AbsListView.LayoutParams(-2, -2);
                view.setMinimumWidth(margin);
                view.setMinimumHeight(margin);
                if (imageList.size() == 1) {
                    // A single image keeps its aspect ratio, capped at 1.5 times its width
                    int imgW = imageList.get(position).getBitmapWidth();
                    int imgH = imageList.get(position).getBitmapHeight();
                    int screenW = ScreenUtil.screenWidth / 3 - 10;
                    // A single image is scaled to a third of the screen width and keeps its aspect
                    // ratio. Once the height reaches twice the width, it is set to 1.5 times the
                    // width. For example, on a 1080 px screen the width is 350, and an image of
                    // 400x800 gives 700, which becomes 525. A bitmap width of 0 gives a square cell.
                    int height = imgW > 0 ? (imgH * screenW) / imgW : screenW;
                    if (height >= screenW * 2) {
                        height = (3 * screenW) / 2;
                    }
                    itemParams = new AbsListView.LayoutParams(screenW, height);
                } else {
                    int margin2 = (ScreenUtil.screenWidth - offset) / 3 - 10;
                    itemParams = new AbsListView.LayoutParams(margin2, margin2);
                }
                view.setLayoutParams(itemParams);
                view.setTag(holder);
            } else {
                holder = (ImageViewHolder) view.getTag();
            }
            // The default drawable shows while the URL loads. The URL is rebuilt on every call, so
            // new and recycled views both show the current position.
            StringUtils.loadImage(getImageUrl(position), holder.imageView, R.drawable.bbs_img_default_rect, true);
            return view;
        }

        private class ImageViewHolder {
            ImageView imageView;
        }
    }

    /**
     * Has no list of its own. getItemCount and bindItem read the fragment's topicList, so any
     * change to that list shows up on the next notifyDataSetChanged.
     */
    private class TopicAdapter extends RecyclerListBaseAdapter<TopicData> {
        private LayoutInflater inflater;

        public TopicAdapter(Context context) {
            super();
            this.inflater = LayoutInflater.from(context);
            this.mContext = context;
        }

        @Override
        public int getItemCount() {
            return topicList == null ? 0 : topicList.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.stocktopicitem_skin, parent, false);
            return new TopicViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((TopicViewHolder) holder, position);
        }

        /**
         * Runs once per holder from its constructor, so bindItem can reuse these references
         * instead of searching the row on every bind.
         */
        private void bindViews(TopicViewHolder holder, View itemView) {
            holder.userAvatar = itemView.findViewById(R.id.userImg);
            holder.contentText = itemView.findViewById(R.id.topicContent);
            holder.lookAllText = itemView.findViewById(R.id.lookAll);
            holder.userNameText = itemView.findViewById(R.id.topicUserName);
            holder.timeText = itemView.findViewById(R.id.topicTime);
            holder.replyButton = itemView.findViewById(R.id.topicReplyBtn);
            holder.stockLinkText = itemView.findViewById(R.id.stockLink);
            holder.stockLinkTipText = itemView.findViewById(R.id.stockLinkTip);
            holder.replyNumText = itemView.findViewById(R.id.topicReplyNum);
            holder.topicImgLayout = itemView.findViewById(R.id.topicImgLayout);
            holder.imgGridView = itemView.findViewById(R.id.imgGridView);
            holder.imgHeaderLayout = itemView.findViewById(R.id.imgheaderLayout);
            holder.mainLayout = itemView.findViewById(R.id.topicMainLayout);
            holder.dividerLine = itemView.findViewById(R.id.divierLine);
            holder.img1 = itemView.findViewById(R.id.img1);
            holder.img2 = itemView.findViewById(R.id.img2);
            holder.img3 = itemView.findViewById(R.id.img3);
            holder.img4 = itemView.findViewById(R.id.img4);
            holder.goodButton = itemView.findViewById(R.id.topicGoodBtn);
            holder.goodImage = itemView.findViewById(R.id.topicGoodImg);
            holder.goodNumText = itemView.findViewById(R.id.topicGoodNum);
            holder.sourceLayout = itemView.findViewById(R.id.sourceLayout);
        }

        class TopicViewHolder extends RecyclerView.ViewHolder {
            RoundImageView userAvatar;
            TextView contentText;
            TextView lookAllText;
            TextView userNameText;
            TextView timeText;
            RelativeLayout replyButton;
            TextView stockLinkText;
            TextView stockLinkTipText;
            TextView replyNumText;
            LinearLayout topicImgLayout;
            MultiGridView imgGridView;
            RelativeLayout imgHeaderLayout;
            RelativeLayout mainLayout;
            View dividerLine;
            ImageView img1;
            ImageView img2;
            ImageView img3;
            ImageView img4;
            LinearLayout goodButton;
            ImageView goodImage;
            TextView goodNumText;
            LinearLayout sourceLayout;

            public TopicViewHolder(View itemView) {
                super(itemView);
                bindViews(this, itemView);
            }
        }

        /**
         * Fully rebinds a recycled row, overwriting text, visibility, tags and listeners left over
         * from the previous topic.
         */
        private void bindItem(TopicViewHolder holder, int position) {
            TopicData topicData = topicList.get(position);
            // parseInt throws on a null or non-numeric reply count. A count of 0 or less clears
            // the text.
            if (Integer.parseInt(topicData.getReplyNum()) > 0) {
                holder.replyNumText.setText(topicData.getReplyNum());
            } else {
                holder.replyNumText.setText("");
            }
            TopicSpanBuilder.setUserIcons(topicData.getUserIcons(), holder.img1, holder.img2, holder.img3, holder.img4);
            holder.dividerLine.setVisibility(View.VISIBLE);
            StringUtils.loadImage(topicData.getUserLogoUrl(), holder.userAvatar, R.drawable.user_male, true);
            if (holder.imgGridView != null) {
                // A new grid adapter is created for every bind, so a recycled row never shows the
                // images of the topic it showed before.
                ImageGridAdapter imageGridAdapter = new ImageGridAdapter(topicData.getImageList(), StockTopicFragment.this.getContext());
                holder.imgGridView.setAdapter(imageGridAdapter);
            }
            bindContent(topicData, holder.contentText, holder.lookAllText, 0);
            // The position is stored as a tag on contentText. Clicks reach it in two hops: the
            // "look all" view's tag is contentText, and the like button's tag is goodNumText,
            // which carries the position too.
            holder.contentText.setTag(Integer.valueOf(position));
            holder.lookAllText.setTag(holder.contentText);
            holder.lookAllText.setOnClickListener(itemClickListener);
            List<TopicContentData> imageList = topicData.getImageList();
            // Grid size and click handling are only reset when the topic has images. getImageList
            // must not return null here, because size() is called on it directly.
            if (imageList.size() > 0) {
                setupImageGrid(holder.imgGridView, imageList);
            }
            holder.userNameText.setText(topicData.getUserName());
            // A time type of 1 shows when the topic was posted, and any other value shows the time
            // of the last reply.
            if (topicData.getTimeType() == 1) {
                holder.timeText.setText(topicData.getAddTime());
            } else {
                holder.timeText.setText(topicData.getLastReplyTime());
            }
            holder.replyButton.setTag(Integer.valueOf(position));
            holder.replyButton.setOnClickListener(itemClickListener);
            holder.goodNumText.setTag(Integer.valueOf(position));
            // Zero or negative like counts show blank instead of "0".
            int topNum = topicData.getTopNum();
            if (topNum <= 0) {
                holder.goodNumText.setText("");
            } else {
                holder.goodNumText.setText("" + topNum);
            }
            holder.goodButton.setTag(holder.goodNumText);
            holder.goodButton.setOnClickListener(itemClickListener);
            // Only the string "1" counts as liked. A null or any other value gets the unliked icon
            // and grey count, matching the rule toggleTopState uses.
            if (topicData.getTopDownValue() != null) {
                if (topicData.getTopDownValue().equals("1")) {
                    holder.goodImage.setImageResource(R.drawable.find_like_press);
                    holder.goodNumText.setTextColor(ContextCompat.getColor(StockTopicFragment.this.getContext(), R.color.color_standard_blue));
                } else {
                    holder.goodImage.setImageResource(R.drawable.find_like);
                    holder.goodNumText.setTextColor(ContextCompat.getColor(StockTopicFragment.this.getContext(), R.color.C906));
                }
            } else {
                holder.goodImage.setImageResource(R.drawable.find_like);
                holder.goodNumText.setTextColor(ContextCompat.getColor(StockTopicFragment.this.getContext(), R.color.C906));
            }
            List<TopicReplyData> replyList = topicData.getReplyList();
            bindReplies(holder.sourceLayout, topicData, replyList, position);
            holder.userAvatar.setTag(topicData);
            holder.userNameText.setTag(topicData);
            holder.userNameText.setOnClickListener(itemClickListener);
            holder.userAvatar.setOnClickListener(itemClickListener);
            // Only the first linked stock is shown. INVISIBLE, unlike GONE, keeps the link's space
            // so rows with and without a stock line up.
            if (topicData.getStockList() == null || topicData.getStockList().size() <= 0) {
                holder.stockLinkText.setVisibility(View.INVISIBLE);
                holder.stockLinkTipText.setVisibility(View.INVISIBLE);
            } else {
                holder.stockLinkText.setVisibility(View.VISIBLE);
                holder.stockLinkTipText.setVisibility(View.VISIBLE);
                // The element is cast to StockDataContext. The stock-link click handler reads the
                // same object back from the tag.
                StockDataContext topicStockData = (StockDataContext) topicData.getStockList().get(0);
                holder.stockLinkText.setText(topicStockData.getStockName());
                holder.stockLinkText.setTag(topicStockData);
                holder.stockLinkText.setOnClickListener(itemClickListener);
            }
            holder.imgGridView.setOnTouchInvalidPositionListener(new MultiGridView.OnTouchInvalidPositionListener() {
                @Override
                public boolean onInvalidPositionTouch(int motionEvent) {
                    return false;
                }
            });
        }
    }

    /**
     * Shared by every clickable view in the list and the bottom bar, and told apart by view id.
     * Any exception in a branch, for example a missing tag, is printed and swallowed so a bad row
     * cannot crash the screen.
     */
    protected View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                int viewId = view.getId();
                // A user who still needs to log in gets no change. Otherwise the like state and
                // count change locally, and the whole list rebinds to show them.
                if (viewId == R.id.topicGoodBtn) {
                    if (UserManager.needLogin(activity, 1))
                        return;
                    LinearLayout goodButton = (LinearLayout) view;
                    TextView goodNumText = (TextView) goodButton.getTag();
                    toggleTopState(goodNumText);
                    topicAdapter.notifyDataSetChanged();
                } else if (viewId == R.id.stockLink) {
                    StockDataContext stockData = (StockDataContext) view.getTag();
                    if (stockData != null) {
                        String innerCode = stockData.getInnerCode();
                        String stockCode = stockData.getStockCode();
                        String stockName = stockData.getStockName();
                        String stockMarket = stockData.getStockMarket();
                        StockNavigator.openStock(MarketTypeResolver.resolveMarket(stockMarket), innerCode, stockCode, stockName, stockMarket);
                    }
                } else if (viewId == R.id.topicUserName || viewId == R.id.userImg) {
                    TopicData topicData = (TopicData) view.getTag();
                } else if (viewId == R.id.lookAll) {
                    TextView contentText = (TextView) view.getTag();
                    int position = (Integer) contentText.getTag();
                    TopicData topicData = topicList.get(position);
                    if (topicData.getShowAll() == 0) {
                        topicData.setShowAll(1);
                    } else {
                        topicData.setShowAll(0);
                    }
                    topicList.set(position, topicData);
                    topicAdapter.notifyDataSetChanged();
                } else if (viewId == R.id.stockTopicBtn) {
                    if (UserManager.needLogin(activity, 1))
                        return;
                    ActivityRequestContext context = RequestContextFactory.create(
                            -1, innerCode, stockCode, stockName, "");
                    context.setType(topicType);
                    activity.moveNextActivity(StockTalkActivity.class, context);
                    activity.overridePendingTransition(R.anim.bottom_in, R.anim.nochange_inout);
                } else {
                    handleItemClick(view);
                }
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    };

    /**
     * Holds the click cases itemClickListener does not handle itself. Reply state set here is read
     * later by the send thread and by appendLocalReply, so the two reply branches must fill every
     * field the other one relies on.
     */
    protected void handleItemClick(View view) {
        int viewId = view.getId();
        // The reply fields are set before the login check, so a user who is sent to log in leaves
        // them in place. The hint and the reply target key, innerCode&mainID, tell the reply box
        // which topic it answers.
        if (viewId == R.id.topicReplyBtn) {
            replyPosition = (int) view.getTag();
            TopicData topicData = topicList.get(replyPosition);
            replyType = 0;
            replyMainId = topicData.getMainID();
            replyTopId = topicData.getTopId();
            if (UserManager.needLogin(activity, 1))
                return;
            btnLayout.setVisibility(View.GONE);
            stockFastReplyView.inputEdit.setHint("评论 " + topicData.getUserName());
            showReplyBox(innerCode + "&" + topicData.getMainID());
            replyItemView = view;
        } else if (viewId == R.id.replyText) {
            TopicData topicData = (TopicData) view.getTag();
            StockNavigator.openTopic(topicData.getMainID(), topicData.getTopId(), true);
        } else if (viewId == R.id.sendBtn) {
            replyContent = stockFastReplyView.inputEdit.getText().toString();
            if (StringUtils.isEmpty(replyContent)) {
                ToastTool.showToast("请输入评论内容");
                return;
            }
            if (!UserManager.isLogin())
                return;
            if (!isSending) {
                // The send runs off the main thread, and its result arrives as a message on
                // sendHandler, which runs onReplySent or shows the error.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        TopicReplySender.send(null, topicUrl, UserManager.getToken(), innerCode, topicType, replyMainId, replyTopId, "", replyContent, "1", "", "", sendHandler);
                    }
                }).start();
                isSending = true;
                // The count goes up as soon as the send starts, not when it succeeds, and it is
                // not undone if the send fails.
                if (topicList != null && replyPosition >= 0 && topicList.size() > replyPosition) {
                    // Adds one to the existing count so that bindItem shows the new reply count
                    // straight away.
                    TopicData sentTopic = topicList.get(replyPosition);
                    sentTopic.setReplyNum(String.valueOf(Integer.parseInt(sentTopic.getReplyNum()) + 1));
                    topicAdapter.notifyDataSetChanged();
                }
            }
        } else if (viewId == R.id.replyLayout) {
            stockFastReplyView.hideInputView(stockFastReplyView.inputLayout);
            btnLayout.setVisibility(View.VISIBLE);
            StringUtils.hideKeyboard(activity, stockFastReplyView.inputEdit);
            stockFastReplyView.inputEdit.getText().clear();
            stockFastReplyView.inputEdit.setHint("");
        } else if (viewId == R.id.stockTopicBtn) {
            if (UserManager.needLogin(activity, 1))
                return;
            ActivityRequestContext context = RequestContextFactory.create(
                    -1, innerCode, stockCode, stockName, "");
            context.setType(topicType);
            activity.moveNextActivity(StockTalkActivity.class, context);
            activity.overridePendingTransition(R.anim.bottom_in, R.anim.nochange_inout);
        } else {
            // Click on a single reply line: reply to that reply
            if (UserManager.needLogin(activity, 1))
                return;
            // Both tags are set on each reply line by bindReplies. Any other view that reaches
            // this branch without them throws, and the exception is caught in itemClickListener.
            replyTarget = (TopicReplyData) view.getTag(R.id.tag_second);
            replyPosition = (Integer) view.getTag(R.id.tag_third);
            replyType = 1;
            btnLayout.setVisibility(View.GONE);
            stockFastReplyView.setReplyTarget(innerCode + "&" + replyTarget.getId());
            stockFastReplyView.inputEdit.requestFocus();
            StringUtils.showKeyboard(activity, stockFastReplyView.inputEdit);
            stockFastReplyView.inputEdit.setHint("回复 " + replyTarget.getUserName());
            replyItemView = view;
            // A reply to a reply still belongs to the same topic, taken from the reply's main id.
            // The reply's own id is sent as the top id.
            replyMainId = replyTarget.getMainId();
            replyTopId = replyTarget.getId();
        }
    }

    /**
     * Created with the no-argument Handler constructor, so it uses the looper of the thread that
     * builds the fragment, and the send thread's results are handled there instead of on the send
     * thread.
     */
    @SuppressLint("HandlerLeak")
    protected Handler sendHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Cleared before the switch so that both success and error allow another send.
            isSending = false;
            switch (msg.what) {
                case ACTION_SEND_REPLY:
                    ToastTool.showToast("发表成功");
                    onReplySent();
                    break;
                // The error text comes from the "message" key of the message's data bundle, and
                // the dialog with id 0 is closed.
                case ACTION_SEND_ERROR:
                    Bundle data = msg.getData();
                    String errorMessage = data.getString("message");
                    ToastTool.showToast(errorMessage);
                    activity.closeDialog(0);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * The parameter is the like-count view, whose tag is the topic position set in bindItem. For
     * example, a topic with 5 likes that isn't liked yet becomes "1" with 6, and a liked topic at
     * 0 becomes "0" and stays at 0. The request is sent with action code 89 and the new state.
     */
    protected void toggleTopState(TextView contentText) {
        try {
            int position = (Integer) contentText.getTag();
            TopicData topicData = topicList.get(position);
            String topDownValue = topicData.getTopDownValue();
            String mainId = topicData.getMainID();
            String topId = topicData.getTopId();
            int topNum = topicData.getTopNum();
            int newTopNum = 0;
            // A topDownValue of "1" means already liked, and a null value counts as not liked.
            // Liking adds one and unliking subtracts one, never going below 0. The local
            // count changes whether or not the request succeeds.
            if (!"1".equals(topDownValue)) {
                topicData.setTopDownValue("1");
                StockNavigator.sendTopAction(89, mainId, topId, 1);
                newTopNum = topNum + 1;
            } else {
                if (topNum > 0) {
                    newTopNum = topNum - 1;
                } else {
                    newTopNum = 0;
                }
                topicData.setTopDownValue("0");
                StockNavigator.sendTopAction(89, mainId, topId, 0);
            }
            if (newTopNum < 0) {
                newTopNum = 0;
            }
            topicData.setTopNum(newTopNum);
            topicList.set(position, topicData);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Joins only "Complex" and "Text" items, in order, into one spanned text. Other item types
     * such as images are left out. A null topic or content list leaves the views as they were, so
     * a recycled row can keep the previous topic's text. clickType is passed on to each span to
     * pick its pressed background.
     */
    protected void bindContent(TopicData topicData, TextView contentText, TextView lookAllText, int clickType) {
        if (topicData == null)
            return;
        List<TopicContentData> contentList = topicData.getContentList();
        if (contentList == null)
            return;
        int size = contentList.size();
        SpannableStringBuilder combined = new SpannableStringBuilder();
        StringBuffer textBuffer = new StringBuffer();
        for (int i = 0; i < size; i++) {
            TopicContentData contentItem = contentList.get(i);
            if (contentItem.getType().equals("Complex") || contentItem.getType().equals("Text")) {
                combined.append(buildClickableText(contentItem, clickType));
                textBuffer.append(contentItem.getText());
            }
        }
        // Long content is collapsed to 148 characters unless expanded
        if (combined.length() > 150) {
            if (topicData.getShowAll() == 0) {
                contentText.setText(combined.subSequence(0, 148));
                contentText.append("...");
                lookAllText.setText("查看全文");
            } else {
                contentText.setText(combined);
                lookAllText.setText("收起");
            }
            lookAllText.setVisibility(View.VISIBLE);
        } else {
            contentText.setText(combined);
            lookAllText.setVisibility(View.GONE);
        }
        // A touch listener handles the spans here instead of LinkMovementMethod, so taps outside a
        // span are not consumed by the text view.
        contentText.setOnTouchListener(textTouchListener);
        contentText.setHighlightColor(-3748132);
    }

    /**
     * Each call builds its own click listener, and each span covers index to index + length of the
     * item's text. A span range outside the text throws inside the try, which also skips the
     * remaining spans and the emoji faces. The plain text is then returned.
     */
    protected SpannableString buildClickableText(TopicContentData contentItem, int clickType) {
        View.OnClickListener linkClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // TopicStockSpan.onClick stores its data under tag_first just before calling
                    // this listener, so the tag always belongs to the span that was tapped.
                    TopicStockData stockData = (TopicStockData) view.getTag(R.id.tag_first);
                    int type = stockData.getType();
                    // Type 1 opens a web page, type 2 (user names from bindReplyText) does
                    // nothing, type 3 opens a plate ranking and type 0 opens a stock. A plate type
                    // other than 1 or 2 keeps request id -1.
                    if (type == 1) {
                        ActivityRequestContext context = new ActivityRequestContext();
                        context.setRequestID(-1);
                        context.setTitle(stockData.getText());
                        context.setUrl(stockData.getUrl());
                        context.setType(1);
                        activity.moveNextActivity(WebActivity.class, context);
                    } else if (type != 2) {
                        if (type == 3) {
                            int requestId = -1;
                            if (stockData.getPlateType() == 1)
                                requestId = 4;
                            else if (stockData.getPlateType() == 2)
                                requestId = 135;
                            ActivityRequestContext context = RequestContextFactory.create(requestId, stockData.getPlateID(), 0, 45, 1, 15);
                            context.setMainTitleName(stockData.getPlateName());
                            context.setRankingIndex(1);
                            activity.moveNextActivity(StockRankingActivity.class, context);
                        } else if (type == 0) {
                            String code = stockData.getStockCode();
                            String name = stockData.getStockName();
                            String innerCode = stockData.getInnerCode();
                            String market = stockData.getStockMarket();
                            StockNavigator.openStock(MarketTypeResolver.resolveMarket(market), innerCode, code, name, market);
                        }
                    }
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        };
        SpannableString spannableString = new SpannableString(contentItem.getText());
        try {
            List<TopicStockData> stockDataList = contentItem.getStockList();
            for (int i = 0; i < stockDataList.size(); i++) {
                TopicStockData stockData = stockDataList.get(i);
                spannableString.setSpan(new TopicStockSpan(linkClickListener, stockData, clickType), stockData.getIndex(), stockData.getIndex() + stockData.getLength(), 33);
            }
            FaceEmojiHelper.addFaces(activity, spannableString);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return spannableString;
    }

    // Dispatches touches on clickable spans without making the whole text view clickable
    View.OnTouchListener textTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            TextView widget = (TextView) view;
            CharSequence text = widget.getText();
            // Wraps the view's text as a Spannable so the clickable spans can be looked up by
            // character offset.
            Spannable buffer = Spannable.Factory.getInstance().newSpannable(text);
            int action = event.getAction();
            // Only down (0) and up (1) are handled. Returning true on down makes the view receive
            // the matching up, where the span's click fires. Touch x and y are moved into text
            // coordinates by removing padding and adding scroll before the line and offset lookup.
            if (action == 1 || action == 0) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();
                x += widget.getScrollX();
                y += widget.getScrollY();
                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
                if (link.length != 0) {
                    if (action == 1) {
                        link[0].onClick(widget);
                    }
                    return true;
                }
            }
            // A touch that misses every span, or any other action, is left to the view's normal
            // handling.
            return false;
        }
    };

    /**
     * A link span that draws in a fixed colour without underline. On click it passes its data on
     * through the view's tag and lets a shared listener decide where to go.
     */
    class TopicStockSpan extends ClickableSpan implements View.OnClickListener {
        private TopicStockData topicStock;
        private View.OnClickListener clickListener;
        private int spanType;

        public TopicStockSpan(View.OnClickListener onClickListener, TopicStockData topicStockData, int spanType) {
            super();
            this.topicStock = topicStockData;
            this.clickListener = onClickListener;
            this.spanType = spanType;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(-13150049);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View view) {
            // Must be set before clickListener runs, because the listener reads the data back from
            // this tag. The pressed background depends on skin mode first, then on the span type
            // passed from bindContent or bindReplyText.
            view.setTag(R.id.tag_first, topicStock);
            if (1 == MyApplication.SKIN_MODE) {
                view.setBackgroundResource(R.drawable.toolselector_lucency);
            } else {
                if (spanType == 1) {
                    view.setBackgroundResource(R.drawable.stextselector);
                } else if (spanType == 2) {
                    view.setBackgroundResource(R.drawable.stocktopictextselector);
                } else {
                    view.setBackgroundResource(R.drawable.textselector);
                }
            }
            clickListener.onClick(view);
        }
    }

    /**
     * The pager gets the full URL array and the tapped index under the "image_urls" and
     * "image_index" extras.
     */
    private void openImagePager(int position, String[] imageUrls) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putExtra("image_urls", imageUrls);
        intent.putExtra("image_index", position);
        activity.startActivity(intent);
    }

    /**
     * Rebuilds the reply block from scratch on every bind, with one new TextView per reply,
     * because rows are recycled. Each line carries its reply and the topic position as tags, which
     * handleItemClick's reply-to-reply branch reads.
     */
    protected void bindReplies(LinearLayout replyLayout, TopicData topicData, List<TopicReplyData> replyList, int position) {
        if (replyList == null) {
            replyLayout.setVisibility(android.view.View.GONE);
            return;
        }
        int size = replyList.size();
        replyLayout.setVisibility(android.view.View.VISIBLE);
        // An empty or null list hides the block.
        if (size <= 0) {
            replyLayout.setVisibility(android.view.View.GONE);
            return;
        }
        if (replyLayout.getRootView() != null) {
            replyLayout.removeAllViews();
        }
        int padding = ScreenUtil.dpToPx(2f, activity);
        for (int i = 0; i < size; i++) {
            TopicReplyData replyData = replyList.get(i);
            TextView replyText = new TextView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            replyText.setLayoutParams(params);
            replyText.setPadding(0, padding, 0, padding);
            bindReplyText(replyData, replyText);
            replyText.setTag(R.id.tag_second, replyData);
            replyText.setTag(R.id.tag_third, Integer.valueOf(position));
            replyText.setOnClickListener(itemClickListener);
            replyLayout.addView(replyText);
        }
        try {
            // A "view all" link is added only when the total reply count is above pageSize. For
            // example, 45 replies with pageSize 30 adds a link naming 45. A reply count that won't
            // parse is printed and no link is added.
            int replyNum = Integer.valueOf(topicData.getReplyNum()).intValue();
            if (replyNum > pageSize) {
                TextView moreReplyText = new TextView(activity);
                if (1 == MyApplication.SKIN_MODE) {
                    moreReplyText.setTextColor(activity.getResColor(R.color.C3_skin_night));
                } else {
                    moreReplyText.setTextColor(activity.getResColor(R.color.C3));
                }
                moreReplyText.setId(R.id.replyText);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                moreReplyText.setLayoutParams(params);
                moreReplyText.setPadding(0, padding, 0, padding);
                moreReplyText.setGravity(Gravity.RIGHT);
                moreReplyText.setText("查看全部" + replyNum + "条评论>");
                moreReplyText.setTag(topicData);
                moreReplyText.setOnClickListener(itemClickListener);
                replyLayout.addView(moreReplyText);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Builds "name, reply word, source name, ' : ', content". The source part only appears when
     * sourceId is above 0. Null or empty content leaves the TextView empty. The user-name spans
     * have type 2, which the shared link listener ignores.
     */
    private void bindReplyText(TopicReplyData replyData, TextView replyText) {
        if (replyData == null)
            return;
        String userId = replyData.getUserId();
        String userName = replyData.getUserName();
        String sourceUserName = replyData.getSourceUserName();
        String sourceUserId = replyData.getSourceUserId();
        int sourceId = replyData.getSourceId();
        String content = replyData.getContent();
        if (content == null || "".equals(content))
            return;
        StringBuffer replyText2 = new StringBuffer();
        replyText2.append(userName);
        if (sourceId > 0) {
            replyText2.append("回复");
            replyText2.append(sourceUserName);
        }
        replyText2.append(" : ").append(content);
        TopicContentData contentData = new TopicContentData();
        contentData.setText(replyText2.toString());
        try {
            // User names in the reply line become clickable spans
            if (!StringUtils.isEmpty(userName)) {
                List<TopicStockData> stockDataList = new ArrayList<TopicStockData>();
                TopicStockData stockData1 = new TopicStockData();
                stockData1.setType(2);
                stockData1.setUserId(userId);
                stockData1.setUserName(userName);
                stockData1.setIndex(0);
                stockData1.setLength(userName.length());
                stockDataList.add(stockData1);
                if (sourceId > 0 && !StringUtils.isEmpty(sourceUserName)) {
                    // The source name starts after the user name and the two-character reply word.
                    // For example, user "Ann" and source "Bob" give spans at 0 to 3 and at 5 to 8.
                    int index = userName.length() + 2;
                    TopicStockData stockData2 = new TopicStockData();
                    stockData2.setType(2);
                    stockData2.setUserId(sourceUserId);
                    stockData2.setUserName(sourceUserName);
                    stockData2.setIndex(index);
                    stockData2.setLength(sourceUserName.length());
                    stockDataList.add(stockData2);
                }
                contentData.setStockList(stockDataList);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        // Reply lines use LinkMovementMethod for their spans, unlike the topic body, which uses
        // textTouchListener.
        replyText.setText(buildClickableText(contentData, 2));
        replyText.setMovementMethod(LinkMovementMethod.getInstance());
        if (MyApplication.SKIN_MODE == 0) {
            replyText.setTextColor(-16777216);
        } else {
            replyText.setTextColor(-1);
        }
        replyText.setHighlightColor(-3748132);
    }

    /**
     * Resets the input bar, then adds the sent reply to the cached topic and rebinds, so the reply
     * appears without reloading the list.
     */
    protected void onReplySent() {
        StringUtils.hideKeyboard(activity, stockFastReplyView.inputEdit);
        stockFastReplyView.inputEdit.getText().clear();
        stockFastReplyView.inputEdit.setHint("");
        stockFastReplyView.sendButton.setVisibility(View.GONE);
        btnLayout.setVisibility(View.VISIBLE);
        appendLocalReply(replyTarget, replyPosition, replyType);
        topicAdapter.notifyDataSetChanged();
        stockFastReplyView.reset();
    }

    /**
     * The new reply uses the logged-in user, replyMainId and replyContent. It names a source user
     * only for replyType 1. Once the list holds pageSize replies the oldest is dropped first, so
     * 30 replies stay at 30. A null reply list gets nothing added, and a position outside the list
     * is caught and printed.
     */
    private void appendLocalReply(TopicReplyData replyTarget, int position, int replyType) {
        try {
            TopicReplyData replyData = new TopicReplyData();
            replyData.setUserId(UserManager.getUserId());
            replyData.setUserName(UserManager.getUserName());
            replyData.setMainId(replyMainId);
            replyData.setContent(replyContent);
            if (replyType == 0) {
                replyData.setSourceId(0);
            } else {
                if (replyType == 1) {
                    replyData.setSourceId(1);
                    replyData.setSourceUserId(replyTarget.getUserId());
                    replyData.setSourceUserName(replyTarget.getUserName());
                }
            }
            TopicData topicData = topicList.get(position);
            List<TopicReplyData> replyList = topicData.getReplyList();
            if (replyList != null) {
                int size = replyList.size();
                if (size >= pageSize) {
                    replyList.remove(0);
                }
                replyList.add(replyData);
            }
            topicList.set(position, topicData);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * The target key tells the reply box what is being answered. The container's background
     * changes 1.5 seconds after the box opens.
     */
    public void showReplyBox(String target) {
        stockFastReplyView.setReplyTarget(target);
        stockFastReplyView.inputEdit.requestFocus();
        showKeyboard(activity);
        stockFastReplyView.replyContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                stockFastReplyView.replyContainer.setBackgroundResource(R.drawable.stocktopicbg);
            }
        }, 1500L);
    }

    /**
     * toggleSoftInput switches the keyboard's state instead of always showing it.
     */
    public void showKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Called by registerKeyboardListener only when the keyboard's shown state changes, with the
     * height the window lost.
     */
    public interface KeyboardVisibilityListener {
        void onKeyboardVisibilityChanged(boolean keyboardVisible, int keyboardHeight);
    }

    /**
     * Lets the reply view pause its own work when the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (stockFastReplyView != null) {
            stockFastReplyView.pause();
        }
    }

    /**
     * Last keyboard state seen, so the callback fires only on a change and not on every layout
     * pass.
     */
    boolean keyboardShown = false;

    /**
     * For example, with a 2000 px window and a 1200 px visible frame the ratio is 0.6, so the
     * keyboard counts as shown and is 800 px tall. A 1700 px frame gives 0.85 and counts as
     * hidden.
     */
    public void registerKeyboardListener(Activity activity, KeyboardVisibilityListener keyboardVisibilityListener) {
        final View activityRoot = activity.getWindow().getDecorView();
        keyboardRoot = activityRoot;
        keyboardLayoutListener = () -> {
            Rect r = new Rect();
            activityRoot.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.bottom - r.top;
            int windowHeight = activityRoot.getHeight();
            int keyboardHeight = windowHeight - visibleHeight;
            // The keyboard counts as shown when less than 80% of the window is visible
            double heightRatio = (double) visibleHeight / windowHeight;
            boolean keyboardVisible = heightRatio < 0.8;
            if (keyboardVisible != keyboardShown) {
                keyboardVisibilityListener.onKeyboardVisibilityChanged(keyboardVisible, keyboardHeight);
            }
            keyboardShown = keyboardVisible;
        };
        activityRoot.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    /**
     * Pending send results are dropped so they cannot update views after destruction, and the
     * window listener is removed so it no longer holds on to this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sendHandler != null) {
            sendHandler.removeCallbacksAndMessages(null);
        }
        if (keyboardRoot != null && keyboardLayoutListener != null) {
            keyboardRoot.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_stocktopic;
    }

}
