package com.priroren.stock.fundflow.paging;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.fragment.trade.cash_record.bean.FundFlowBean;
import com.priroren.stock.fundflow.contract.FundFlowCallback;
import com.priroren.stock.fundflow.contract.FundFlowModel;
import com.priroren.stock.fundflow.contract.FundFlowView;
import com.priroren.stock.fundflow.model.FundFlowModelImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages the fund flow records of one account for the cash record screen: the business type, the
 * flow direction and the date range are the filters; refresh starts again at page 1, loadMore asks
 * for the next page. The subclasses choose the request.
 */
public abstract class FundFlowPresenter implements FundFlowCallback {

    protected static final int PAGE_SIZE = 20;

    protected final FundFlowView view;
    protected final FundFlowModel model = new FundFlowModelImpl(this);

    /** Business type (0 = all). */
    protected int queryType;
    /** Flow direction (0 = all); the screen sets it through setOffset. */
    protected int flowType;
    /** Start of the date range; the screen sets it through setStockCode. */
    protected String startTime = "";
    /** End of the date range; the screen sets it through setMarketCode. */
    protected String endTime = "";
    protected int pageNum = 1;
    private boolean loadingMore;

    protected FundFlowPresenter(FundFlowView view) {
        this.view = view;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public void setOffset(int flowType) {
        this.flowType = flowType;
    }

    public void setStockCode(String startTime) {
        this.startTime = startTime;
    }

    public void setMarketCode(String endTime) {
        this.endTime = endTime;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void refresh() {
        loadingMore = false;
        pageNum = 1;
        request(queryType, flowType, startTime, endTime, PAGE_SIZE, pageNum);
    }

    public void loadMore() {
        loadingMore = true;
        pageNum++;
        request(queryType, flowType, startTime, endTime, PAGE_SIZE, pageNum);
    }

    /** Sends the request for one page. */
    protected abstract void request(int bizType, int flowType, String startTime, String endTime, int pageSize, int pageNum);

    @Override
    public void onFlowLoaded(String string) {
        FundFlowBean bean;
        try {
            bean = JSON.parseObject(string, FundFlowBean.class);
        } catch (Exception e) {
            bean = null;
        }
        if (bean == null || bean.getCode() != 0 || bean.getData() == null) {
            if (loadingMore) {
                pageNum--;
            }
            view.showErrorView(bean == null ? -1 : bean.getCode());
            return;
        }
        List<FundFlowBean.DataBean.FundFlowListBean> list = bean.getData().getFundFlowList();
        if (list == null) {
            list = new ArrayList<>();
        }
        view.showFlowList(list);
        if (list.size() < PAGE_SIZE) {
            view.showNoMoreData();
        }
    }

    @Override
    public void onFlowFailed(Throwable e) {
        if (loadingMore) {
            pageNum--;
        }
        view.showErrorView(-1);
    }
}
