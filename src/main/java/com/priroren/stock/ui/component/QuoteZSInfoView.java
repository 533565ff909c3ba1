/*
 * Compound view that inflates an index layout holding a vertical marquee, feeds it a list of index
 * entries, and opens a quote detail screen when an entry is tapped. setIndexData stores the data
 * and hands it to the marquee only when the list has at least three entries, with a click callback
 * that routes the tapped position to openQuoteDetail. All of the stop, clear, release and
 * landscape methods make the view GONE, and setVerticalScreenChange makes it visible again under
 * the same three-entry rule. Navigation casts the view's Context to SystemBasicActivity.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.stockdetail.stock.StockQuoteDetailActivity;
import com.priroren.stock.data.entity.ScrollbarZSDataInfo;

/**
 * @Description: 控件-滚动行情
 */
public class QuoteZSInfoView extends LinearLayout {
    /**
     * Assigned in initView once the layout is inflated, and again in onFinishInflate when this
     * view is inflated from XML.
     */
    private MarqueeVerticalTextView marqueeView;
    /**
     * Last data passed to setIndexData. Taps resolve against this field, not against the data
     * given to setVerticalScreenChange.
     */
    ScrollbarZSDataInfo indexData;
    /**
     * Constructor Context, kept for the activity cast in openQuoteDetail.
     */
    Context context;

    public QuoteZSInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        this.context = context;
    }

    public QuoteZSInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        this.context = context;
    }

    public QuoteZSInfoView(Context context) {
        super(context);
        initView(context);
        this.context = context;
    }

    /**
     * 初始化控件
     */
    private void initView(Context context) {
        // attachToRoot true puts the layout's children directly under this LinearLayout, so the
        // findViewById on this view can reach marqueeView.
        LayoutInflater.from(context).inflate(R.layout.layout_quote_index, this, true);
        marqueeView = (MarqueeVerticalTextView) findViewById(R.id.marqueeView);

    }

    /***
     * 打开行情
     *
     * */
    private void openQuoteDetail(int position) {

        // Any exception thrown while resolving the entry or starting the activity is caught and
        // printed, so a failed tap leaves the screen as it was.
        try {
            if (indexData != null) {
                // This is the same three-entry rule as in setIndexData. Positions 0 to 2 map to
                // the first three entries, e.g. tapping position 1 opens getIndexinfo().get(1).
                if (indexData.getIndexinfo() != null && indexData.getIndexinfo().size() >= 3) {

                    ScrollbarZSDataInfo.IndexinfoBean indexinfoBean = null;
                    switch (position) {
                        case 0:
                            indexinfoBean = indexData.getIndexinfo().get(0);
                            break;
                        case 1:
                            indexinfoBean = indexData.getIndexinfo().get(1);
                            break;
                        case 2:
                            indexinfoBean = indexData.getIndexinfo().get(2);
                            break;
                    }

                    // Builds the request from the chosen entry's inner code, stock code, name and
                    // market, then asks the hosting activity to open StockQuoteDetailActivity with
                    // it.
                    ActivityRequestContext requestContext = ActivityRequestFactory.createMarketRequest(
                            6,
                            indexinfoBean.getInnercode(),
                            indexinfoBean.getStockcode(),
                            indexinfoBean.getIndexname(),
                            indexinfoBean.getMarket());
                    ((SystemBasicActivity) context).moveNextActivity(StockQuoteDetailActivity.class, requestContext);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /****
     * 隐藏
     * **/
    public void hide() {
        this.setVisibility(GONE);
    }


    /***
     * 设置数据
     * **/
    public void setIndexData(ScrollbarZSDataInfo indexData) {
        // The data is stored even when it fails the checks below, so a later tap uses whatever was
        // set last.
        this.indexData = indexData;

        if (indexData != null) {

            // With fewer than three entries the marquee keeps its previous data and listener.
            if (indexData.getIndexinfo() != null && indexData.getIndexinfo().size() >= 3) {
                marqueeView.setData(indexData.getIndexinfo(), new MarqueeVerticalTextView.OnItemClickListener2() {
                    @Override
                    public void onItemClick(View textView, int position) {
                        openQuoteDetail(position);
                    }
                });

            }

        }


    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Looks the marquee child up again once XML inflation has finished.
        marqueeView = (MarqueeVerticalTextView) findViewById(R.id.marqueeView);
    }

    /**
     * Only changes visibility and never passes indexData to the marquee, so the shown content
     * still comes from setIndexData. Nothing happens if marqueeView is null or the list has fewer
     * than three entries.
     */
    public void setVerticalScreenChange(ScrollbarZSDataInfo indexData) {
        if (marqueeView != null) {
            if (indexData != null) {
                if (indexData.getIndexinfo() != null && indexData.getIndexinfo().size() >= 3) {

                    setVisibility(VISIBLE);

                }
            }
        }
    }

    // The names below are the ones the stock screens call; each hands on to the method above.

    public void setData(ScrollbarZSDataInfo indexData) {
        setIndexData(indexData);
    }

    public void stop() {
        hide();
    }

    public void clear() {
        hide();
    }

    public void release() {
        hide();
    }

    public void hideInfo() {
        hide();
    }

    /** In landscape the index bar is not shown. */
    public void setHorizontalScreenChange() {
        hide();
    }

    public void switchLandscape() {
        hide();
    }

    public void hideLandscape() {
        hide();
    }
}
