/*
 * Shows a paged list of replies addressed to the user, with one recycled row per TopicData.
 * onCreate calls initData to set up the adapter. onResume, pull-down and pull-up enqueue request
 * 272 for pageIndex, and updateViewData parses the result and either replaces or extends replyList
 * before updating the empty view and end-of-list state. Text in each row becomes a SpannableString
 * carrying a TopicStockSpan over every stock range. The shared textTouchListener finds the span
 * under a tap and clicks it. The span stores its TopicStockData in the view's tag and forwards to
 * a listener that routes by type, while other row taps go through itemClickListener2, which reads
 * the TopicData set as each view's tag.
 */
package com.priroren.stock.activity.pager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.content.ContentFormatter;
import com.priroren.stock.data.entity.TopicContentData;
import com.priroren.stock.data.entity.TopicData;
import com.priroren.stock.data.entity.TopicStockData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.TopicTextHelper;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.DynamicDataParser;
import com.priroren.stock.tool.StockCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageReplyMeActivity extends SystemBasicListActivity {
    private LayoutInflater inflater;
    private ReplyMeAdapter adapter;
    /**
     * Backing list for ReplyMeAdapter; setReplies swaps the whole reference, so the adapter reads
     * this field on every call and getCount and updateEmptyState both accept null.
     */
    private List<Object> replyList = new ArrayList<>();
    /**
     * One-based page sent as curPage; pull-down resets it to 1 and pull-up increments it, and
     * updateViewData appends only when it is above 1.
     */
    private int pageIndex = 1;
    private RelativeLayout emptyLayout;
    private TextView emptyText3;

    /**
     * Copies the text into a SpannableString, places one TopicStockSpan over [index, index +
     * length) for each stock entry, then runs ContentFormatter on the result. For example, index 3
     * and length 4 cover characters 3 to 6. Any exception, such as a null stock list or an offset
     * past the text, is caught, so the string comes back with the spans set before the failure and
     * without formatting. style is passed to each span and only selects its background drawable.
     */
    private SpannableString buildClickableContent(TopicContentData contentData, int style) {
        // A single listener serves all spans built in this call; it learns which stock was tapped
        // only from the view tag that TopicStockSpan.onClick sets just before calling it.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // A missing or wrong-typed tag throws here and is swallowed by the catch
                    // below, so the tap does nothing.
                    TopicStockData stockData = (TopicStockData) view.getTag();
                    int type = stockData.getType();
                    if (type == 1) {
                        ActivityRequestContext request = new ActivityRequestContext();
                        request.setRequestID(-1);
                        request.setUrl(stockData.getUrl());
                        moveNextActivity(WebActivity.class, request);
                    } else if (type == 3) {
                        int plateType = stockData.getPlateType();
                        ActivityRequestContext request;
                        // The plate type is remapped before the ranking request is built: 1
                        // becomes 4, 2 becomes 135 and anything else becomes -1; e.g. plate type 2
                        // is sent as 135.
                        if (plateType == 1) {
                            plateType = 4;
                        } else if (plateType == 2) {
                            plateType = 135;
                        } else {
                            plateType = -1;
                        }
                        request = ActivityRequestFactory.createRankingRequest(plateType, stockData.getPlateID(), 0, 45, 1, 15);
                        request.setMainTitleName(stockData.getPlateName());
                        request.setRankingIndex(1);
                        moveNextActivity(StockRankingActivity.class, request);
                    } else if (type == 0) {
                        // Type 0 opens the stock screen, passing the market id derived from the
                        // market string together with the raw codes and name.
                        String stockCode = stockData.getStockCode();
                        String stockName = stockData.getStockName();
                        String innerCode = stockData.getInnerCode();
                        String market = stockData.getStockMarket();
                        ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(market), innerCode, stockCode, stockName, market);
                    } else if (type == 5) {
                        stockData.getNativeType();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        SpannableString contentString = new SpannableString(contentData.getText());

        try {
            List<TopicStockData> stockDataList = contentData.getStockList();
            for (int i = 0; i < stockDataList.size(); i++) {
                TopicStockData stockData = stockDataList.get(i);
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range outside
                // the span.
                contentString.setSpan(new TopicStockSpan(clickListener, stockData, style), stockData.getIndex(),
                        stockData.getIndex() + stockData.getLength(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            ContentFormatter.format(this, contentString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contentString;
    }

    /**
     * Looks up every child view once per inflated row so getView can reuse them from the holder;
     * each id must exist in activity_msg_info_reply_list_item or the field stays null.
     */
    private void bindViewHolder(ReplyViewHolder holder, View convertView) {
        holder.userLogo = (ImageView) convertView.findViewById(R.id.user_logo);
        holder.vipBadge = (ImageView) convertView.findViewById(R.id.vip_type);
        holder.userName = (TextView) convertView.findViewById(R.id.user_name);
        holder.floorText = (TextView) convertView.findViewById(R.id.floor);
        holder.userIcon1 = (ImageView) convertView.findViewById(R.id.user_icon_1);
        holder.userIcon2 = (ImageView) convertView.findViewById(R.id.user_icon_2);
        holder.userIcon3 = (ImageView) convertView.findViewById(R.id.user_icon_3);
        holder.userIcon4 = (ImageView) convertView.findViewById(R.id.user_icon_4);
        holder.timeText = (TextView) convertView.findViewById(R.id.time);
        holder.titleText = (TextView) convertView.findViewById(R.id.title);
        holder.contentText = (TextView) convertView.findViewById(R.id.content);
        holder.contentImage = (ImageView) convertView.findViewById(R.id.imgUrl);
        holder.sourceContainer = (LinearLayout) convertView.findViewById(R.id.item_source_card);
        holder.sourceUserName = (TextView) convertView.findViewById(R.id.source_user_name);
        holder.sourceTitle = (TextView) convertView.findViewById(R.id.source_title);
        holder.secondContentText = (TextView) convertView.findViewById(R.id.item_second_content);
        holder.sourceImage = (ImageView) convertView.findViewById(R.id.source_img_url);
        holder.sourceTag = (TextView) convertView.findViewById(R.id.source_tag);
        holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.listview_item);
        holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.bottom_layout);
        holder.replyButton = (Button) convertView.findViewById(R.id.reply_btn);
        holder.actionLayout = (LinearLayout) convertView.findViewById(R.id.action_item);
    }

    // Dispatches taps to the ClickableSpan under the touch point
    View.OnTouchListener textTouchListener = new View.OnTouchListener() {
        // Maps the touch point to a character offset by removing the total padding, adding the
        // scroll, then asking the Layout for the line and the horizontal offset; e.g. x 50 with
        // left padding 10 and no scroll becomes 40. Only the first span at that offset is used.
        // ACTION_DOWN on a span is consumed so the matching ACTION_UP is delivered, and only UP
        // fires the click. Touches off any span return false, so the TextView and its parents
        // handle them as usual.
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            TextView widget = (TextView) view;
            CharSequence text = widget.getText();
            // The Factory copies the text together with its spans, so the TopicStockSpan objects
            // set in buildClickableContent can be found here.
            Spannable buffer = Spannable.Factory.getInstance().newSpannable(text);
            boolean consumed = false;

            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();
                x += widget.getScrollX();
                y += widget.getScrollY();
                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);
                if (spans.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        spans[0].onClick(widget);
                    }
                    consumed = true;
                }
            }
            return consumed;
        }
    };

    /**
     * Shared by the reply button, the action layout, the source card, the user logo and the item
     * layout, each tagged with its TopicData in bindItemView; it dispatches on view id, and ids
     * other than the three checked here fall through with no action.
     */
    View.OnClickListener itemClickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int itemId = v.getId();
            if (itemId == R.id.reply_btn) {
                // When this returns true the reply screen is not opened and no request is built.
                if (UserSession.tryOpenAccountPage(MessageReplyMeActivity.this)) {
                    return;
                }
                TopicData topicData = (TopicData) v.getTag();
                ActivityRequestContext request = new ActivityRequestContext();
                request.setRequestID(-1);
                request.setParentId(topicData.getParentID());
                request.setMid(topicData.getMainID());
                // The sid is attached only when the sign is anything other than "0".
                if (!topicData.getSign().equals("0")) {
                    request.setSid(topicData.getTopId());
                }
                moveNextActivity(StockTalkActivity.class, request);
            } else if (itemId == R.id.action_item) {
                // instanceof also rejects a null tag, so an untagged action view does nothing.
                if(v.getTag() instanceof TopicData){
                    TopicData topicData = (TopicData) v.getTag();
                    openTopic(topicData, 1);
                }
            } else if (itemId == R.id.item_source_card) {
                TopicData topicData = (TopicData) v.getTag();
                openTopic(topicData, 2);
            }
        }
    };

    /**
     * For types "1", "2" and "3", flag 1 picks topId and flag 2 picks sourceID; any other type or
     * flag keeps topId. The detail screen then opens under the main id. A null topicData opens
     * nothing.
     */
    private void openTopic(TopicData topicData, int flag) {
        if (topicData != null) {
            String type = topicData.getType();
            String topicId = topicData.getTopId();
            if ("1".equals(type)) {
                if (flag == 1) {
                    topicId = topicData.getTopId();
                } else if (flag == 2) {
                    topicId = topicData.getSourceID();
                }
            } else if ("2".equals(type)) {
                if (flag == 1) {
                    topicId = topicData.getTopId();
                } else if (flag == 2) {
                    topicId = topicData.getSourceID();
                }
            } else if ("3".equals(type)) {
                if (flag == 1) {
                    topicId = topicData.getTopId();
                } else if (flag == 2) {
                    topicId = topicData.getSourceID();
                }
            }
            ScreenRouter.openTopicDetail(topicData.getMainID(), topicId, true);
        }
    }

    /**
     * Rows are recycled, so every view shown or hidden conditionally here has a matching reset
     * branch; time, user name and source user name are set only when non-empty and otherwise keep
     * the text already in the view.
     */
    private void bindItemView(ReplyViewHolder holder, Object item, int position) {
        // Non-TopicData items, including null, return before anything is bound, leaving the
        // recycled row as it was.
        if(item == null || !(item instanceof TopicData)){
            return;
        }
        TopicData topicData = (TopicData) item;
        StockCommonUtils.loadImage(topicData.getUserLogoUrl(), holder.userLogo, R.drawable.user_default_logo);

        if (!StockCommonUtils.isEmpty(topicData.getTitle())) {
            holder.titleText.setVisibility(View.VISIBLE);
            holder.titleText.setText(topicData.getTitle());
        } else {
            holder.titleText.setVisibility(View.GONE);
        }

        List<TopicContentData> imageList = topicData.getImageList();
        loadImages(topicData, imageList, holder.contentImage);
        if (!StockCommonUtils.isEmpty(topicData.getAddTime())) {
            holder.timeText.setText(topicData.getAddTime());
        }
        if (!StockCommonUtils.isEmpty(topicData.getUserName())) {
            holder.userName.setText(topicData.getUserName());
        }
        if (!StockCommonUtils.isEmpty(topicData.getSourceUserName())) {
            holder.sourceUserName.setText(topicData.getSourceUserName());
        }
        List<TopicContentData> contentList = topicData.getContentList();
        // Only the first content entry is shown, built with style 0; an empty or missing list
        // clears the text.
        if (contentList != null && contentList.size() > 0) {
            TopicContentData contentData = contentList.get(0);
            holder.contentText.setText(buildClickableContent(contentData, 0));
            holder.contentText.setHighlightColor(-3748132);
            holder.contentText.setOnTouchListener(textTouchListener);
        } else {
            holder.contentText.setText("");
        }
        holder.actionLayout.setTag(topicData);
        holder.actionLayout.setOnClickListener(itemClickListener2);

        // Type "1" hides the source card and "2" or "3" show it; any other type leaves its
        // visibility as it was.
        String type = topicData.getType();
        if ("1".equals(type)) {
            holder.sourceContainer.setVisibility(View.GONE);
        } else if ("2".equals(type) || "3".equals(type)) {
            holder.sourceContainer.setVisibility(View.VISIBLE);
            if (!StockCommonUtils.isEmpty(topicData.getSourceSign())) {
                holder.floorText.setVisibility(View.VISIBLE);
                // The floor label is the source sign followed by a fixed suffix.
                holder.floorText.setText(topicData.getSourceSign() + "楼");
            } else {
                holder.floorText.setVisibility(View.GONE);
            }
            holder.sourceContainer.setTag(topicData);
            holder.sourceContainer.setOnClickListener(itemClickListener2);

            List<TopicContentData> sourceImageList = topicData.getSourceImageList();
            loadImages(topicData, sourceImageList, holder.sourceImage);
            if ("2".equals(type)) {
                holder.sourceTitle.setVisibility(View.VISIBLE);
                holder.sourceTitle.setText(topicData.getSourceTitle());
            } else {
                holder.sourceTitle.setVisibility(View.GONE);
            }
            // Type "3" shows the source title in sourceTag and hides sourceTitle; type "2" does
            // the reverse.
            if ("3".equals(type)) {
                holder.sourceTag.setVisibility(View.VISIBLE);
                holder.sourceTag.setText(topicData.getSourceTitle());
                if (contentList != null && contentList.size() > 0) {
                    TopicContentData topicContentData = contentList.get(0);
                    holder.contentText.setText(buildClickableContent(topicContentData, 0));
                    holder.contentText.setHighlightColor(-3748132);
                }
            } else {
                holder.sourceTag.setVisibility(View.GONE);
            }
        }

        // The second content uses style 1, so its spans switch to the value background drawable
        // when tapped.
        List<TopicContentData> sContentList = topicData.getsContentList();
        if (sContentList != null && sContentList.size() > 0) {
            TopicContentData topicContentData = sContentList.get(0);
            holder.secondContentText.setText(buildClickableContent(topicContentData, 1));
            holder.secondContentText.setHighlightColor(-3748132);
            holder.secondContentText.setOnTouchListener(textTouchListener);
        } else {
            holder.secondContentText.setText("");
        }
        holder.userLogo.setTag(topicData);
        holder.userLogo.setOnClickListener(itemClickListener2);
        holder.itemLayout.setTag(topicData);
        holder.itemLayout.setOnClickListener(itemClickListener2);
        holder.replyButton.setTag(topicData);
        holder.replyButton.setOnClickListener(itemClickListener2);
        TopicTextHelper.showUserIcons(topicData.getUserIcons(), holder.userIcon1, holder.userIcon2, holder.userIcon3,
                holder.userIcon4);

        // sourceUserName is made visible again on every bind; when sourceDeleteSign is "1" it is
        // hidden together with the source title and tag, while the source card keeps the
        // visibility chosen from the type.
        holder.sourceUserName.setVisibility(View.VISIBLE);
        if (!StockCommonUtils.isEmpty(topicData.getSourceDeleteSign())) {
            if (topicData.getSourceDeleteSign().equals("1")) {
                holder.sourceUserName.setVisibility(View.GONE);
                holder.sourceTitle.setVisibility(View.GONE);
                holder.sourceTag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * titleNameView, titleRefreshBtn and listView come from the superclass; inflater must be set
     * here before the adapter's first getView uses it.
     */
    private void initData() {
        emptyLayout = (RelativeLayout) findViewById(R.id.empty_main_layout);
        emptyText3 = (TextView) findViewById(R.id.empty_text3);
        titleNameView.setText("回复我的");
        titleRefreshBtn.setVisibility(View.GONE);
        emptyText3.setText("暂无回复");

        inflater = LayoutInflater.from(this);
        adapter = new ReplyMeAdapter();
        listView.setPadding(0, 20, 0, 0);
        listView.setCacheColorHint(0);
        listView.setAdapter(adapter);
    }

    /**
     * Adds to the current list in place, so the list held in replyList must accept additions.
     */
    public void appendReplies(List<Object> list) {
        replyList.addAll(list);
        adapter.notifyDataSetChanged();
        setList();
    }

    /**
     * The given list becomes the adapter's backing list itself, so later appends write into it.
     */
    public void setReplies(List<Object> list) {
        replyList = list;
        adapter.notifyDataSetChanged();
        setList();
    }

    class ReplyMeAdapter extends BaseAdapter {
        /**
         * Holder for the row being bound in the current getView call; it is overwritten on each
         * call.
         */
        ReplyViewHolder holder;

        @Override
        public int getCount() {
            if (replyList != null) {
                return replyList.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            // getView reads replyList directly, so this null result does not affect row binding.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            getItemViewType(position);
            if (convertView == null) {
                // Inflating with a null parent gives a fresh row whose holder is stored in its tag
                // for reuse.
                view = inflater.inflate(R.layout.activity_msg_info_reply_list_item, null);
                holder = new ReplyViewHolder();
                bindViewHolder(holder, view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ReplyViewHolder) view.getTag();
            }

            Object item = replyList.get(position);
            bindItemView(holder, item, position);
            return view;
        }
    }

    /**
     * Exactly one of the empty layout and pullListView is visible; a null or empty list shows the
     * empty layout.
     */
    private void updateEmptyState() {
        if (replyList == null || replyList.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            pullListView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            pullListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows only the first image. The displayed URL is the image URL with the thumbnail suffix
     * from size data appended when present, while a tap previews the plain URL. The click listener
     * is replaced on every bind, so a recycled view previews its current image. A null or empty
     * list hides the view.
     */
    private void loadImages(final TopicData topicData, List<TopicContentData> imageList, ImageView imageView) {
        if (imageList != null && imageList.size() > 0) {
            imageView.setVisibility(View.VISIBLE);
            String url = imageList.get(0).getImgUrl();
            if (topicData.getSizeData() != null) {
                if (topicData.getSizeData().getThumbnail() != null) {
                    url += topicData.getSizeData().getThumbnail();
                }
            }
            StockCommonUtils.loadImage(url, imageView, R.drawable.user_default_logo);
            final String imageUrl = imageList.get(0).getImgUrl();
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StockCommonUtils.openImagePreview(0, new String[]{imageUrl}, MessageReplyMeActivity.this);
                }
            });
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches only when nothing is loaded yet, so coming back to a filled list keeps it and
        // its pageIndex.
        if (replyList == null || replyList.size() == 0) {
            refreshData();
        }
    }

    @Override
    protected void pullDownRefresh() {
        // Resetting to page 1 makes updateViewData replace the list rather than append.
        pageIndex = 1;
        refreshData();
    }

    @Override
    protected void pullUpRefresh() {
        pageIndex++;
        refreshData();
    }

    @Override
    protected void itemClick(int position) {

    }

    @Override
    protected void refreshData() {
        // The result is handled by the 272 case of updateViewData, which uses pageIndex as it
        // stands when the response arrives.
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(272);
        request.setCurPage(pageIndex);
        addRequestToRequestCache(request);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_reply_me_layout);
    }

    @Override
    public void updateViewData(int requestId, String result) {
        switch (requestId) {
            case 272:
                // Page 1 calls setStart and replaces the list; later pages append. A null or empty
                // result calls setEnd; e.g. an empty page 1 replaces the list, shows the empty
                // layout and ends paging.
                List<Object> replies = DynamicDataParser.parseDynamicList(result);
                if (pageIndex > 1) {
                    appendReplies(replies);
                } else {
                    setStart();
                    setReplies(replies);
                }
                updateEmptyState();
                if (replies == null || replies.size() <= 0) {
                    setEnd();
                }
                break;
            default:
                break;
        }
    }

    private class ReplyViewHolder {
        ImageView userLogo;
        ImageView vipBadge;
        TextView userName;
        TextView floorText;
        ImageView userIcon1;
        ImageView userIcon2;
        ImageView userIcon3;
        ImageView userIcon4;
        TextView timeText;
        TextView titleText;
        TextView contentText;
        ImageView contentImage;
        LinearLayout sourceContainer;
        TextView sourceUserName;
        TextView sourceTitle;
        TextView secondContentText;
        ImageView sourceImage;
        TextView sourceTag;
        RelativeLayout itemLayout;
        LinearLayout bottomLayout;
        Button replyButton;
        LinearLayout actionLayout;
    }

    /**
     * Click target placed over one stock range: onClick stores its data in the clicked view's tag,
     * sets a background chosen by style, then calls the shared listener. updateDrawState draws the
     * range in a fixed colour without underline.
     */
    class TopicStockSpan extends ClickableSpan implements View.OnClickListener {
        private View.OnClickListener listener;
        private TopicStockData stockData;
        private int style;

        public TopicStockSpan(View.OnClickListener listener, TopicStockData data, int style) {
            stockData = data;
            this.listener = listener;
            this.style = style;
        }

        @Override
        public void onClick(View view) {
            // The tag must be set before listener.onClick, because the listener reads the stock
            // only from it.
            view.setTag(stockData);
            if (style == 1) {
                view.setBackgroundResource(R.drawable.tag_stock_name_value_bg);
            } else {
                view.setBackgroundResource(R.drawable.tag_stock_name_bg);
            }
            listener.onClick(view);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(0xff52668c);
            ds.setUnderlineText(false);
        }
    }

    @Override
    public void netChanged(boolean isNetAvailable) {

    }
}
