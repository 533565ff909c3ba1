/*
 * Provides the shared behaviour of topic list screens. Topic text becomes spans that open a web
 * page, a ranking page or a stock page when tapped. A full-screen image preview can save the image
 * to the gallery, and each item has toggles for full text and pinning. bindTopicContent calls
 * createClickableText for each content part and installs textTouchListener so span taps fire by
 * hand. All view clicks are routed by id through clickListener. List positions travel in view tags
 * and index into topicList, which the full-text and pin toggles change before calling refreshList.
 * previewBitmap is set by a thumbnail tap and read by the save button.
 */
package com.priroren.stock.activity.basic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.StockRankingActivity;
import com.priroren.stock.activity.pager.StockTopicActivity;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.data.entity.TopicContentData;
import com.priroren.stock.data.entity.TopicData;
import com.priroren.stock.data.entity.TopicStockData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.text.ContentFormatter;
import com.priroren.stock.tool.BitmapUtils;
import com.priroren.stock.tool.ToastTool;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 基于SystemBasicListActivity的话题类基类。
 * 支持：股票项高亮、点击打开股票/WebView/排行页、长按监听、
 * 图片预览+保存到相册、全文展开/收起、置顶切换。
 */
public abstract class SystemBasicTopicActivity extends SystemBasicListActivity {
    /** 图片缓存 */
    private ConcurrentHashMap<String, SoftReference<Bitmap>> imageCache;
    /** 图片预览浮层 */
    protected RelativeLayout previewLayout;
    /** 预览大图 */
    private ImageView previewImage;
    /** 保存截图按钮 */
    private ImageView saveImageButton;
    /** 当前点击的缩略图 */
    private ImageView clickedImage;
    /** 预览 Bitmap，用于保存到相册 */
    private Bitmap previewBitmap;
    /** 是否已点击内容中的可点击项 */
    protected boolean contentClicked;
    /** 当前话题列表 */
    protected List<TopicData> topicList = new ArrayList<>();
    protected int pageIndex = 1;
    protected int pageSize = 30;
    protected int loadCount = 0;
    /** 列表滑动空闲标志 */
    protected boolean scrollIdle = true;

    /**
     * 话题文本区域的 OnTouchListener
     * ClickableSpan 需要通过 LinkMovementMethod 或手动处理点击才能生效。
     * 此处手动计算触摸落点对应的 ClickableSpan 并触发其 onClick。
     */
    View.OnTouchListener textTouchListener = new View.OnTouchListener() {
        // Maps the touch point to a character offset in the text layout and fires the
        // ClickableSpan found there.
        public boolean onTouch(View v, MotionEvent event) {
            TextView textView = (TextView) v;
            // 获取文本并转为可读写的 Spannable
            CharSequence text = textView.getText();
            Spannable span = Spannable.Factory.getInstance().newSpannable(text);
            boolean touchResult = false;
            // 只处理 DOWN 和 UP（UP 时执行点击）
            switch (event.getAction()) {
                // DOWN is consumed over a span so that the matching UP is also delivered here; the
                // click itself runs only on UP.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_DOWN:
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // 减去内边距得到文本布局坐标
                    x -= textView.getTotalPaddingLeft();
                    y -= textView.getTotalPaddingTop();
                    // 加上滚动偏移得到文本内容坐标
                    x += textView.getScrollX();
                    y += textView.getScrollY();
                    // 通过行号 → 字符偏移 → ClickableSpan 查询
                    Layout layout = textView.getLayout();
                    // Example: with 10 px of top padding and no scrolling, a touch at y 40 is
                    // looked up at layout y 30, and the line holding y 30 then gives the character
                    // offset for x.
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);
                    // 查询该偏移位置上的所有 ClickableSpan
                    ClickableSpan[] spans = span.getSpans(off, off, ClickableSpan.class);
                    // When several spans overlap at the offset, only the first one returned gets
                    // the click.
                    if (spans.length != 0) {
                        if (event.getAction() == MotionEvent.ACTION_UP)
                            spans[0].onClick(textView);
                        touchResult = true; // 落在可点击项上时消费事件
                    }
                    break;
            }
            // Off a span, returning false leaves the event to the TextView, so the long-press
            // listener set in bindTopicContent still works there. A touch that starts on a span is
            // consumed and never reaches it.
            return touchResult;
        }
    };
    /**
     * 列表滚动监听：
     * - onScroll 不处理
     * - onScrollStateChanged：STATE_IDLE 时设scrollIdle=true并刷新列表，
     *   其余状态设 scrollIdle=false
     */
    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Idle sets scrollIdle and calls refreshList; every other state, such as touch scroll
            // or fling, clears the flag until the list stops.
            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    scrollIdle = true;
                    refreshList();
                    break;
                default:
                    scrollIdle = false;
                    break;
            }
        }

        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    };
    /**
     * Handler 用于异步消息传递：
     * - 0：发表成功→调用onPublishSuccess()
     * - 1：弹出消息 Toast 并关闭对话框
     */
    protected Handler messageHandler = new Handler() {
        // what 0 announces a successful publish and hands off to the subclass. what 1 shows the
        // text stored under key "message" in the data bundle and closes dialog 0. Other values
        // only reach super.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ToastTool.showToast("发表成功");
                    onPublishSuccess();
                    break;

                case 1:
                    String content = msg.getData().getString("message");
                    ToastTool.showToast(content);
                    closeDialog(0);
                    break;
            }

            super.handleMessage(msg);
        }
    };

    /**
     * 为内容中的每个股票项创建 ClickableSpan。
     * 点击后触发 clickListener，根据数据类型跳转页面。
     *
     * @param topic 内容数据（含股票字段列表）
     * @param style 样式标识（1/2/其他 对应不同背景），用于点击时高亮不同样式
     * @return SpannableString 供 TextView 渲染
     */
    protected SpannableString createClickableText(TopicContentData topic, int style) {
        // 内部匿名 OnClickListener：处理不同类型的点击事件
        View.OnClickListener clicklistenter = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The tag was set by TopicStockClickSpan.onClick just before this call, so
                    // this listener works only when a span invokes it.
                    TopicStockData data = (TopicStockData) v.getTag(R.id.topic_data);
                    // Type 1 opens the item's URL in WebActivity, 3 opens a plate ranking and 0
                    // opens a stock page; any other type opens nothing but still sets
                    // contentClicked.
                    int viewId = data.getType();
                    if (viewId == 1) {
                        // 外部链接 → 打开内嵌 WebView
                        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
                        activityRequestContext.setRequestID(-1);
                        activityRequestContext.setTitle(data.getText());
                        activityRequestContext.setUrl(data.getUrl());
                        activityRequestContext.setType(1);
                        moveNextActivity(WebActivity.class, activityRequestContext);
                    } else if (viewId == 3) {
                        // 板块标签 → 打开排行页，根据 plateType 区分
                        int type = data.getPlateType() == 1 ? 4
                                : data.getPlateType() == 2 ? 135
                                : -1;
                        // plateType 1 maps to ranking id 4, 2 to 135 and anything else to -1. Rows
                        // 0 to 45 are requested with sortType 1 and sort 15. Example: plateType 2
                        // with plate 12 becomes createRankingRequest(135, 12, 0, 45, 1, 15).
                        ActivityRequestContext stockRank = ActivityRequestFactory.createRankingRequest(type,
                                data.getPlateID(), 0, 45, 1, 15);
                        stockRank.setMainTitleName(data.getPlateName());
                        stockRank.setRankingIndex(1);
                        moveNextActivity(StockRankingActivity.class, stockRank);
                    } else if (viewId == 0) {
                        // 股票代码 → 根据市场代码跳转到股票页
                        String stockCode = data.getStockCode();
                        String stockName = data.getStockName();
                        String innerCode = data.getInnerCode();
                        String stockMark = data.getStockMarket();
                        // The market string is turned into its numeric id, and ScreenRouter
                        // receives both the id and the original string.
                        int market = StockMarketUtil.getMarketCodeId(stockMark);
                        ScreenRouter.openStockIfValid(market, innerCode, stockCode,
                                stockName, stockMark);
                    }
                    // Reached only when nothing above threw, so a failed cast or lookup leaves the
                    // flag as it was.
                    contentClicked = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        };
        // 将数据列表中的每个 TopicStockData 设置为 ClickableSpan
        SpannableString spanableInfo = new SpannableString(topic.getText());
        // The loop and the formatting share one try. A span whose range falls outside the text
        // stops the loop and skips ContentFormatter.format, and the text returns with only the
        // spans set so far.
        try {
            List<TopicStockData> languageList = topic.getStockList();
            for (int i = 0; i < languageList.size(); i++) {
                TopicStockData data = (TopicStockData) languageList.get(i);
                // Each item covers [index, index + length); for example, index 4 and length 6 mark
                // characters 4 to 9. EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is
                // inserted at its edges.
                spanableInfo.setSpan(new TopicStockClickSpan(clicklistenter, data, style), data.getIndex(),
                        data.getIndex() + data.getLength(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            ContentFormatter.format(this, spanableInfo);
        } catch (Exception e) {

            e.printStackTrace();
        }


        return spanableInfo;
    }

    /**
     * 自定义 ClickableSpan，在点击时记住 TopicStockData，
     * 并根据 style 设置不同的背景。
     *
     * style 和背景对应：
     * 1 → R.drawable.topic_bg
     * 2 → R.drawable.bg_graph1
     * default → R.drawable.topic_def_bg
     */
    class TopicStockClickSpan extends ClickableSpan implements View.OnClickListener {
        /** 关联的股票数据 */
        private TopicStockData topicStock;
        /** 外部传入的统一点击处理器 */
        private View.OnClickListener l;
        /** 当前的样式标识 */
        private int style;

        /**
         * Every span built in one createClickableText call shares the same listener; each span
         * tells it which item was tapped through the view tag.
         */
        public TopicStockClickSpan(View.OnClickListener l, TopicStockData text, int style) {
            topicStock = text;
            this.l = l;
            this.style = style;
        }

        /**
         * 覆写此方法自定义文本绘制样式。
         * 当前覆写：将文本染为 #52668C 且不加下划线。
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // The colour is fully opaque. super runs first, so only the colour and the underline
            // differ from the default link style.
            ds.setColor(0xff52668c);
            ds.setUnderlineText(false);
        }

        /**
         * 点击触发时的回调：
         * 1. 将当前 TopicStockData 绑定到 View 的 tag 上（供下一层 onClick 读取）
         * 2. 根据 style 切换 View 的背景 Drawable
         * 3. 转发到外部 clickListener 处理（跳转页面）
         */
        @Override
        public void onClick(View v) {
            // Must come before l.onClick, which reads the item back from this tag.
            v.setTag(R.id.topic_data, topicStock);
            // The background is set on the whole tapped TextView, not only on the span's
            // characters.
            switch (style) {
                case 1:
                    v.setBackgroundResource(R.drawable.topic_bg);
                    break;
                case 2:
                    v.setBackgroundResource(R.drawable.bg_graph1);
                    break;
                default:
                    v.setBackgroundResource(R.drawable.topic_def_bg);
            }
            l.onClick(v);
        }

    }

    /**
     * 点击回退：如果图片预览正在显示，先关闭预览层；
     * 否则 finish()。
     */
    @Override
    protected void goBack() {
        // While the preview overlay is visible, back only hides it; the screen finishes on the
        // next back press.
        if (previewLayout.isShown()) {
            previewLayout.setVisibility(View.GONE);
            return;
        }
        finish();
    }

    /**
     * 初始化：
     * 1. 创建图片缓存 ConcurrentHashMap
     * 2. findViewById各预览浮层组件并绑定监听
     * 3. 设置列表滚动监听（scrollIdle 管理）
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imageCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>();
        previewLayout = (RelativeLayout) findViewById(R.id.image_preview_layout);
        previewImage = (ImageView) findViewById(R.id.image_preview);
        saveImageButton = (ImageView) findViewById(R.id.image_preview_save);

        // Both views share clickListener, which tells them apart by view id.
        previewImage.setOnClickListener(clickListener);// 点击图片关闭预览
        saveImageButton.setOnClickListener(clickListener);// 点击保存图片到相册

        // Keeps scrollIdle current and refreshes the list whenever scrolling stops.
        pullListView.setOnScrollListener(scrollListener);
    }

    /**
     * 统一点击路由
     */
    protected View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                int viewId = v.getId();
                // Ids are compared in turn down this if-chain; an id matched by none of them falls
                // to onExtraClick.
                if (viewId == R.id.layout_top_topic) {// 置顶/取消置顶按钮

                    // 前置校验，返回 true 时不继续
                    if (UserSession.tryOpenTradePage(SystemBasicTopicActivity.this, 1))
                        return;

                    // 执行置顶/取消置顶
                    LinearLayout topDownLayout = (LinearLayout) v;
                    // Tag chain: the pin layout's tag is its TextView, and that TextView's tag is
                    // the list position that toggleTop reads.
                    TextView topDownText = (TextView) topDownLayout.getTag();
                    toggleTop(topDownText);

                } else if (viewId == R.id.topic_stocks) {// 话题中股票代码标签→打开股票页
                    // A missing tag is skipped; a tag of another type throws and is caught by the
                    // outer try.
                    StockDataContext stockData = (StockDataContext) v.getTag();
                    if (stockData != null) {
                        String innerCode = stockData.getInnerCode();//内码
                        String stockCode = stockData.getStockCode();//股票代码
                        String stockName = stockData.getStockName();//股票名称
                        String stockMark = stockData.getStockMarket();//市场标签
                        int marketType = StockMarketUtil.getMarketCodeId(stockMark);
                        ScreenRouter.openStockIfValid(marketType, innerCode, stockCode,
                                stockName, stockMark);
                    }
                } else if (viewId == R.id.item_userComment || viewId == R.id.content_reply) {
                    // 点击回复区域：仅读取 tag
                    TopicData topicData = (TopicData) v.getTag();
                } else if (viewId == R.id.topic_image) {// 话题缩略图→图片预览
                    // 图片预览显示
                    try {
                        // The thumbnail's tag holds the ImageView whose drawable is shown; an
                        // ImageView with no drawable opens no preview.
                        clickedImage = (ImageView) v.getTag();
                        Drawable drawable = clickedImage.getDrawable();
                        if (drawable == null) {
                            return;
                        }
                        // The preview reuses the thumbnail's drawable as is rather than loading a
                        // larger image.
                        previewLayout.setVisibility(View.VISIBLE);
                        previewImage.setImageDrawable(drawable);
                        // Non-bitmap drawables leave previewBitmap null, so save does nothing.
                        previewBitmap = drawable instanceof BitmapDrawable
                                ? ((BitmapDrawable) drawable).getBitmap() : null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (viewId == R.id.topic_btn_all) {// 全文展开/收起

                    // 全文显示/收缩
                    TextView textView = (TextView) v.getTag();
                    // Same kind of tag chain as pinning: the button's tag is the content TextView,
                    // whose own tag is the Integer position in topicList.
                    int position = (Integer) textView.getTag();
                    TopicData topicData = topicList.get(position);

                    // Only 0 counts as collapsed; 1 or any other value is collapsed back to 0.
                    if (topicData.getShowAll() == 0) {
                        // 展开→显示全部文本
                        topicData.setShowAll(1);
                    } else {
                        // 收起→恢复截断
                        topicData.setShowAll(0);
                    }
                    topicList.set(position, topicData);
                    // Only the data changes here; the visible text changes when the subclass
                    // redraws in refreshList.
                    refreshList();
                } else if (viewId == R.id.image_preview) {// 关闭图片预览

                    // Clearing the drawable drops the preview view's reference to the thumbnail
                    // image. previewBitmap is kept until another thumbnail is tapped.
                    previewLayout.setVisibility(View.GONE);
                    previewImage.setImageDrawable(null);
                } else if (viewId == R.id.image_preview_save) {// 保存预览图到相册

                    // Returns silently, with no toast.
                    if (previewBitmap == null) return;

                    // insertImage gets an empty title and description. The content URI it returns
                    // is turned into a file path so the media scanner can be pointed at that file.
                    // Any exception in these steps, including a failed insert or an unresolvable
                    // path, shows the failure toast instead of the success one.
                    try {
                        // 插入到MediaStore相册
                        String insertUrl = MediaStore.Images.Media.insertImage(getContentResolver(), previewBitmap, "", "");
                        // 发送广播刷新相册
                        String path = BitmapUtils.getFilePathFromUri(SystemBasicTopicActivity.this, Uri.parse(insertUrl));
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        mediaScanIntent.setData(Uri.fromFile(new File(path)));
                        sendBroadcast(mediaScanIntent);

                        ToastTool.showToast("已保存到手机相册");
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastTool.showToast("保存失败");
                    }
                } else {
                    onExtraClick(v);   // 其他点击交由子类处理
                }
            } catch (Exception e) {
                // Failures such as a tag of the wrong type are printed and otherwise ignored.
                e.printStackTrace();
            }
        }
    };

    /**
     * 渲染话题内容（核心方法）：
     * 1. 遍历 ContentList，对 Complex/Text 类型执行 createClickableText 生成可点击文本
     * 2. 拼接纯文本交给长按监听器
     * 3. 如果文本超过150字符：
     * - showAll=0：截断到148字符 + "..."，按钮显示"查看全文"
     * - showAll=1：显示全部文本，按钮显示"收起"
     * 4. 设置 OnLongClickListener 和 OnTouchListener（手动处理点击）
     *
     * @param topicData         话题数据
     * @param contentText       内容 TextView
     * @param seeAll            "查看全文/收起"按钮
     * @param style             样式标识（传递给 createClickableText 的 style 参数）
     * @param replyLongListener 长按监听器（StockTopicActivity.ReplyLongClickListener）
     */
    protected void bindTopicContent(TopicData topicData, TextView contentText, TextView seeAll, int style, StockTopicActivity.ReplyLongClickListener replyLongListener) {
        // With a null topic or a null content list, the views are not touched and keep whatever
        // they showed before.
        if (topicData == null) return;
        List<TopicContentData> contentData = topicData.getContentList();
        if (contentData == null) return;
        int length = contentData.size();
        // 拼接富文本（可点击的 Spannable）和纯文本
        SpannableStringBuilder spannableStr = new SpannableStringBuilder();
        StringBuffer replyText = new StringBuffer();
        for (int i = 0; i < length; i++) {
            TopicContentData contentClass = contentData.get(i);
            // Only "Complex" and "Text" parts are shown; other types are left out of both the
            // display and the copy text. getType must not be null, since equals is called on it.
            if (contentClass.getType().equals("Complex")
                    || contentClass.getType().equals("Text")) {
                spannableStr.append(createClickableText(contentClass, style));
                // The copy text gathers the raw text of every shown part and is never truncated,
                // even when the display is.
                replyText.append(contentClass.getText());
            }
        }

        // The threshold is 150 and the cut is at 148: content of exactly 150 characters is shown
        // whole, while 151 or more shows 148 characters plus "...", 151 in all. Spans within the
        // first 148 characters stay clickable.
        if (spannableStr.length() > 150) {
            // 内容超长：按展开状态截断或展示全文
            if (topicData.getShowAll() == 0) {
                contentText.setText(spannableStr.subSequence(0, 148));
                contentText.append("...");
                seeAll.setText("查看全文");
            } else {
                contentText.setText(spannableStr);
                seeAll.setText("收起");
            }
            seeAll.setVisibility(View.VISIBLE);
        } else {
            contentText.setText(spannableStr);
            seeAll.setVisibility(View.GONE);
        }

        // 绑定纯文本
        replyLongListener.setCopyText(replyText.toString());
        // The same listener object holds this item's copy text and handles the long press, so the
        // copy text is set on it before it is bound.
        contentText.setOnLongClickListener(replyLongListener);
        // Installed on every bind so that taps on spans fire through textTouchListener.
        contentText.setOnTouchListener(textTouchListener);
        contentText.setHighlightColor(0xffc6cedc);// 点击高亮色
    }

    /**
     * 切换话题置顶状态，并更新 UI：
     * 1. 从 tag 获取 position → 找到对应的 TopicData
     * 2. 读取当前 topDown 值（"1"=已置顶, "0"=未置顶）
     * 3. 取反并更新 topDown 和 topNum
     * 4. 调用 ScreenRouter.requestByIdSort(89, Oid, sign, topDown)
     */
    protected void toggleTop(TextView topDownText) {
        try {
            // The position comes from the TextView's tag; a missing or out-of-range position
            // throws, is caught below, and leaves the data unchanged.
            int position = (Integer) topDownText.getTag();
            TopicData topicData = topicList.get(position);

            String topDown = topicData.getTopDownValue();
            String Oid = topicData.getMainID();
            String sign = topicData.getTopId();
            String OidType = topicData.getSign();
            int topNum = topicData.getTopNum();

            // Any value other than "1", including "0" and null, counts as not topped.
            if ("1".equals(topDown)) {
                // 当前已置顶 → 取消置顶
                topNum = topNum - 1;
                // Example: a pinned item with topNum 3 becomes topNum 2 with topDown "0", and the
                // request carries 0.
                topDown = "0";
                topicData.setTopDownValue(topDown);
                // Sends code 89 with mainID and topId; the last argument is the new state, 0 to
                // unpin and 1 to pin. The local data is changed before any reply, and nothing here
                // rolls it back.
                ScreenRouter.requestByIdSort(89, Oid, sign, 0);
            } else {
                // 当前未置顶 → 执行置顶
                topNum = topNum + 1;
                // Example: an unpinned item with topNum 4 becomes 5 with topDown "1", and the
                // request carries 1.
                topDown = "1";
                topicData.setTopDownValue(topDown);
                ScreenRouter.requestByIdSort(89, Oid, sign, 1);
            }
            // Example: topNum 0 while topDown is "1" gives -1 after the decrement, which is stored
            // as 0.
            topicData.setTopNum(topNum >= 0 ? topNum : 0);// 确保置顶数不为负
            topicList.set(position, topicData);
            refreshList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when scrolling stops, after the full-text toggle and after a pin toggle.
     */
    protected abstract void refreshList();//刷新列表（由子类实现）

    /**
     * Called from messageHandler's what-0 case, after the success toast.
     */
    protected abstract void onPublishSuccess();//发表成功回调（由子类实现）

    /**
     * Receives every click whose id clickListener does not handle; anything it throws is caught
     * and printed by clickListener.
     */
    protected abstract void onExtraClick(View v);//扩展点击（由子类实现）
}
