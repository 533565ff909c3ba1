/*
 * Turns raw response bodies into screen data for a DetailView. Request methods build parameter
 * maps with TradeRequestBodies and pass them to DetailDataSourceImpl, which calls back onSuccess
 * or onError with a request code. onSuccess routes the body to the matching parse method, which
 * deserializes it with fastjson and then calls either one show method or showError3. Parse
 * failures use error code -1 for a body that parses to null, 3 for missing or empty data and 2 for
 * exceptions; the order book also reports null data as -1. Transport failures reuse the request
 * code as the error code.
 */
package com.priroren.stock.activity.stockdetail.stock.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.BSPointBean;
import com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.OrderDataBean;
import com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.QuotationMarkBean;
import com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.SnapShotDataBean;
import com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.TradeDataBean;
import com.priroren.stock.activity.stockdetail.stock.mvp.contract.DetailDataSource;
import com.priroren.stock.activity.stockdetail.stock.mvp.contract.DetailPresenter;
import com.priroren.stock.activity.stockdetail.stock.mvp.contract.DetailView;
import com.priroren.stock.activity.stockdetail.stock.mvp.model.DetailDataSourceImpl;
import com.priroren.stock.data.entity.KeyValueItemData;
import com.priroren.stock.data.entity.TradePositionData;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.calendar.CalendarDateUtil;
import com.priroren.stock.util.MarketTypeUtil;
import com.priroren.stock.util.NumberFormatUtil;
import com.teldavan.library.requestbody.TradeRequestBodies;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DetailPresenterImpl implements DetailPresenter {
    /**
     * The data source is created with this presenter as its callback target, so responses come
     * back into onSuccess and onError here.
     */
    private DetailDataSource dataSource = new DetailDataSourceImpl(this);
    /**
     * Both row lists are reused: each parse clears and refills the same instance and passes it to
     * the view, so a list the view holds changes on the next response of that kind.
     */
    private List<TradePositionData> tradeList = new ArrayList<>();
    private List<TradePositionData> orderBookList = new ArrayList<>();

    private DetailView view;

    public DetailPresenterImpl(DetailView view) {
        this.view = view;
    }

    /**
     * Pairs ask and bid levels into TradePositionData rows, with sizes formatted by
     * NumberFormatUtil, and passes the bid and ask ratios through unchanged.
     */
    private void parseOrderBook(int requestCode, String responseBody) {
        try {
            OrderDataBean bean = JSON.parseObject(responseBody, OrderDataBean.class);
            if (bean == null) {
                view.showError3(requestCode, -1);
                return;
            } else if (bean.getData() == null) {
                view.showError3(requestCode, -1);
                return;
            }
            // If either side is null or empty, the view gets error 3 and orderBookList keeps its
            // previous rows.
            if (StringUtil.isListEmpty(bean.getData().getBidList())
                    || StringUtil.isListEmpty(bean.getData().getAskList())) {
                view.showError3(requestCode, 3);
            } else {
                List<OrderDataBean.DataBean.ItemListBean> askDataList = bean.getData().getAskList();
                List<OrderDataBean.DataBean.ItemListBean> bidDataList = bean.getData().getBidList();
                orderBookList.clear();
                // Rows follow the shorter of the ask and bid lists.
                int size = Math.min(askDataList.size(), bidDataList.size());
                // For example, 5 ask levels and 3 bid levels give 3 rows with indexes 0 to 2, and
                // ask levels 3 and 4 are dropped.
                for (int i = 0; i < size; i++) {
                    OrderDataBean.DataBean.ItemListBean askDataBeans = askDataList.get(i);
                    OrderDataBean.DataBean.ItemListBean bidDataBeans = bidDataList.get(i);
                    TradePositionData tradeData = new TradePositionData();
                    tradeData.setIndex(i);
                    tradeData.setAskp(askDataBeans.getPrice());
                    tradeData.setAskv(NumberFormatUtil.formatVolume(askDataBeans.getSize()));
                    tradeData.setBidp(bidDataBeans.getPrice());
                    tradeData.setBidv(NumberFormatUtil.formatVolume(bidDataBeans.getSize()));
                    orderBookList.add(tradeData);
                }

                view.showOrderBook(orderBookList, bean.getData().getBidRatio(), bean.getData().getAskRatio());
            }
        } catch (Exception e) {
            // Any exception while parsing or building rows, including one from the formatting
            // helpers, ends here as error 2.
            view.showError3(requestCode, 2);
        }
    }

    /**
     * Maps each trade to a row holding total volume, formatted time, price, formatted size,
     * direction and the raw timestamp.
     */
    private void parseTradeData(int requestCode, String responseBody) {
        try {
            TradeDataBean tradeDataBean = JSON.parseObject(responseBody, TradeDataBean.class);
            if (tradeDataBean == null) {
                view.showError3(requestCode, -1);
                return;
            }
            List<TradeDataBean.DataBean> tradeBeanList = tradeDataBean.getData();
            if (StringUtil.isListEmpty(tradeBeanList)) {
                view.showError3(requestCode, 3);
                return;
            }

            // The list is cleared only after the response is known to be non-empty, so a null or
            // empty response keeps the old rows.
            tradeList.clear();
            int l = tradeBeanList.size();
            for (int j = 0; j < l; j++) {
                TradeDataBean.DataBean tradeBean = tradeBeanList.get(j);
                TradePositionData data = new TradePositionData();
                data.setDayvolume(tradeBean.getTotalVol());
                // The timestamp is turned into a string for CalendarDateUtil.formatTime, while
                // setTimeStamp below keeps the raw value.
                data.setTime(CalendarDateUtil.formatTime(String.valueOf(tradeBean.getTimestamp())));
                data.setPrice(tradeBean.getPrice());
                data.setVol(NumberFormatUtil.formatVolume(tradeBean.getSize()));
                data.setBs(tradeBean.getDirection());
                data.setTimeStamp(tradeBean.getTimestamp());
                tradeList.add(data);
            }

            view.showTradeList(tradeList);
        } catch (Exception e) {
            // This passes 1 directly; onSuccess routes only request code 1 here, so it equals
            // requestCode.
            view.showError3(1, 2);
        }
    }

    private void parseSnapshot(int requestCode, String responseBody) {
        try {
            SnapShotDataBean snapshotDataBean = JSON.parseObject(responseBody, SnapShotDataBean.class);
            if (snapshotDataBean == null) {
                view.showError3(requestCode, -1);
                return;
            } else if (snapshotDataBean.getData() == null) {
                // Unlike the order book, missing data here counts as empty (3), not as -1.
                view.showError3(requestCode, 3);
                return;
            }
            view.showSnapshot(snapshotDataBean.getData());
        } catch (Exception e) {
            view.showError3(requestCode, 2);
        }
    }


    /**
     * Each item's content JSON object is split into name/value pairs in key order. Parse errors
     * are reported to the view as error 2.
     */
    private void parseQuotationMarks(int requestCode, String responseMessage) {
        try {
            QuotationMarkBean bean = JSON.parseObject(responseMessage, QuotationMarkBean.class);
            if (bean == null) {
                view.showError3(requestCode, -1);
                return;
            }
            if (bean.getData() == null || StringUtil.isListEmpty(bean.getData().getList())) {
                view.showError3(requestCode, 3);
                return;
            }
            List<QuotationMarkBean.DataBean.ListBean> list = bean.getData().getList();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                QuotationMarkBean.DataBean.ListBean item = list.get(i);
                // Items with empty content keep no key values but are still passed to the view.
                if (!TextUtils.isEmpty(item.getContent())) {
                    List<KeyValueItemData> keyValueList = new ArrayList<>();
                    // Content that fastjson cannot turn into an object aborts the whole list with
                    // error 2 instead of skipping just that item.
                    JSONObject jsonObject = JSON.parseObject(item.getContent());
                    Set<String> keySet = jsonObject.keySet();
                    for (String key : keySet) {
                        KeyValueItemData keyValueItemData = new KeyValueItemData();
                        keyValueItemData.setName(key);
                        keyValueItemData.setValue(jsonObject.getString(key));
                        keyValueList.add(keyValueItemData);
                    }
                    // Key values are written onto the bean item itself, so the view receives the
                    // original list enriched in place.
                    item.setKeyValues(keyValueList);
                }
            }
            view.showQuotationMarks(bean.getData().getList());
        } catch (Exception e) {
            e.printStackTrace();
            view.showError3(requestCode, 2);
        }
    }

    @Override
    public void onSuccess(int requestCode, String responseBody) {
        // The codes match those DetailDataSourceImpl uses; an unknown code is ignored and nothing
        // reaches the view.
        switch (requestCode) {
            case 1:
                parseTradeData(requestCode, responseBody);
                break;
            case 6:
                parseOrderBook(requestCode, responseBody);
                break;
            case 4:
                parseQuotationMarks(requestCode, responseBody);
                break;
            case 7:
                parseSnapshot(requestCode, responseBody);
                break;
            case 5:
                parseBsPoints(requestCode, responseBody);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int requestCode, Throwable throwable) {
        // The request code doubles as the error code, so a failed order book request shows as
        // showError3(6, 6). The codes 1, 4, 5, 6 and 7 never collide with the parse error codes
        // -1, 2 and 3.
        view.showError3(requestCode, requestCode);
    }

    @Override
    public DisposableObserver<String> requestOrderBook(String code) {
        // The returned observer may be one still live from an earlier call, in which case this
        // code is not requested.
        Map<String, Object> params = TradeRequestBodies.symbolParams(code);
        return dataSource.fetchOrderBook(params);

    }

    @Override
    public DisposableObserver<String> requestSnapshot(String code) {
        Map<String, Object> params = TradeRequestBodies.symbolQueryParams(code);
        return dataSource.fetchSnapshot(params);
    }

    @Override
    public void requestBsPoints(int type, String code, String market, String startTime, String endTime) {
        // Blank times are sent as empty strings; others are converted by
        // CalendarDateUtil.toQueryTime.
        String startStr = TextUtils.isEmpty(startTime) ? "" : CalendarDateUtil.toQueryTime(startTime);
        String endStr = TextUtils.isEmpty(endTime) ? "" : CalendarDateUtil.toQueryTime(endTime);
        // "0" is sent only when the request is no time chart (the intraday chart holds the quotation).
        String containQuotation = MarketTypeUtil.isTimeChart(type) ? "" : "0";
        // The code goes through StringUtil.getMarketName before it is sent, alongside the current
        // user token and the raw market argument.
        Map<String, Object> bsParams = TradeRequestBodies.buildKlineParams(
                UserSession.getUserToken(),
                StringUtil.getMarketName(code),
                market,
                startStr,
                endStr,
                containQuotation);
        dataSource.fetchBsPoints(bsParams);
    }


    @Override
    public void requestQuotationMarks(String code, String start, String end, String pageSize) {
        Map<String, Object> params = TradeRequestBodies.buildTimeRangeParams(start, end, pageSize);
        String busKey = "";
        String type = "";
        // Only HK and US stocks get a busKey and type; for any other code both stay empty and the
        // data source sends nothing.
        if (StockMarketUtil.isHkStock(code)) {
            busKey = "hk";
            type = "HKEvent";
        } else if (StockMarketUtil.isUsStock(code)) {
            busKey = "us";
            type = "USEvent";
        }
        dataSource.fetchQuotationMarks(busKey, type, params);
    }

    @Override
    public DisposableObserver<String> requestTradeData(String code, int marketId, long utcTime) {
        // As with the order book, a live trade observer is returned unchanged and this timestamp
        // is not requested.
        Map<String, Object> params = TradeRequestBodies.buildTimestampParams(code, marketId, utcTime);
        return dataSource.fetchTradeData(params);
    }


    /**
     * Unlike the other parsers, null or empty data still reaches showBsPoints as an empty list, so
     * the view can clear old points. The broker type is passed in string form, or null when
     * absent.
     */
    public void parseBsPoints(int requestCode, String responseBody) {
        try {
            BSPointBean bsPointBean = JSON.parseObject(responseBody, BSPointBean.class);
            if (bsPointBean == null) {
                view.showError3(requestCode, -1);
                return;
            }
            if (!StringUtil.isListEmpty(bsPointBean.getData())) {
                view.showBsPoints(bsPointBean.getData(), bsPointBean.getBrokerType() == null ? null : bsPointBean.getBrokerType().toString());
            } else {
                view.showBsPoints(new ArrayList<>(), bsPointBean.getBrokerType() == null ? null : bsPointBean.getBrokerType().toString());
            }

        } catch (Exception e) {
            view.showError3(requestCode, 2);
        }
    }

}
