/*
 * Connects the view to the model by building its own IPOModelImpl around itself, so model
 * callbacks return here. Load calls pass straight through. Each response is parsed into a bean,
 * which goes to the view or is turned into a numeric code for showErrorView. Finance JSON goes
 * through GsonHelper and the other two responses through fastjson.
 */
package com.priroren.stock.ipo.presenter;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.util.GsonHelper;
import com.priroren.stock.fragment.newstock.detail.bean.IPODetailInfoBean;
import com.priroren.stock.fragment.newstock.detail.bean.OptionalWarnBean;
import com.priroren.stock.fragment.newstock.finance.bean.IPOFinanceBean;
import com.priroren.stock.ipo.contract.IPOModel;
import com.priroren.stock.ipo.contract.IPOPresenter;
import com.priroren.stock.ipo.contract.IPOView;
import com.priroren.stock.ipo.model.IPOModelImpl;
import com.priroren.stock.tool.ToastTool;

public class IPOPresenterImpl implements IPOPresenter {

    private IPOModel model;
    private IPOView view;

    public IPOPresenterImpl(IPOView view) {
        // Passing this lets the model call the on*Loaded and on*Error methods below.
        this.model = new IPOModelImpl(this);
        this.view = view;
    }

    @Override
    public void loadFinance(String code) {
        model.loadFinance(code);
    }

    @Override
    public void loadDetail(String code, int type) {
        model.loadDetail(code, type);
    }

    @Override
    public void loadOptionalWarn(String recid) {
        // A null or non-numeric recid such as "12a" makes parseInt throw, which is caught, so the
        // request is still sent with 0.
        int recidInt = 0;
        try {
            recidInt = Integer.parseInt(recid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.loadOptionalWarn(recidInt);
    }

    @Override
    public void onFinanceLoaded(String response) {
        // Finance codes: 0 when parsing yields no bean, 1 when the bean has no data; this path has
        // no catch of its own.
        IPOFinanceBean financeBean = GsonHelper.getInstance().fromJson(response, IPOFinanceBean.class);
        if (financeBean != null) {
            if (financeBean.getData() != null) {
                view.showFinance(financeBean);
            } else {
                view.showErrorView(1);
            }
        } else {
            view.showErrorView(0);
        }
    }

    @Override
    public void onDetailLoaded(String response) {
        try {
            // Detail succeeds only with data present and code 0; otherwise the server message is
            // toasted and code 6 is sent, with 6 also for no bean and 7 when parsing throws.
            IPODetailInfoBean detailBean = JSON.parseObject(response, IPODetailInfoBean.class);
            if (detailBean != null) {
                if (detailBean.getData() != null && detailBean.getCode() == 0) {
                    view.showDetail(detailBean.getData());
                } else {
                    ToastTool.showToast(detailBean.getMessage());
                    view.showErrorView(6);
                }
            } else {
                view.showErrorView(6);
            }
        } catch (Exception e) {
            view.showErrorView(7);
        }

    }

    @Override
    public void onOptionalWarnLoaded(String response) {
        try {
            // Only the presence of data is checked here, not the response code; missing data
            // toasts the message and sends 12, no bean sends 11, and a parse exception sends 14.
            OptionalWarnBean warnBean = JSON.parseObject(response, OptionalWarnBean.class);
            if (warnBean != null) {
                if (warnBean.getData() != null) {
                    view.showOptionalWarn(warnBean.getData());
                } else {
                    ToastTool.showToast(warnBean.getMessage());
                    view.showErrorView(12);
                }
            } else {
                view.showErrorView(11);
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.showErrorView(14);
        }
    }

    @Override
    public void onFinanceError(Throwable e) {
        // Request failures map to fixed codes without passing on the Throwable: 3 for finance, 5
        // for detail, 13 for the loadOptionalWarn request.
        view.showErrorView(3);
    }

    @Override
    public void onDetailError(Throwable e) {
        view.showErrorView(5);
    }

    @Override
    public void onOptionalWarnError(Throwable e) {
        view.showErrorView(13);
    }

}
