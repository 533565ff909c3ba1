/*
 * Connects an IssuedView to an IssuedModelImpl that it builds for itself: requestIssued starts the
 * load, and the model calls back handleData or onError. handleData parses the JSON once and then
 * fills the three sections independently. A missing section shows its own empty state while the
 * others still render. Only a missing bean or a missing data payload switches the whole screen to
 * an error view.
 */
package com.priroren.stock.ipo.issued.presenter;

import com.priroren.stock.util.GsonHelper;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.fragment.newstock.issued.bean.IPOInformationBean;
import com.priroren.stock.fragment.newstock.issued.bean.IssuedBasicInfoBean;
import com.priroren.stock.fragment.newstock.issued.bean.IssuedDividerEntity;
import com.priroren.stock.ipo.issued.contract.IssuedModel;
import com.priroren.stock.ipo.issued.contract.IssuedPresenter;
import com.priroren.stock.ipo.issued.contract.IssuedView;
import com.priroren.stock.ipo.issued.model.IssuedModelImpl;
import com.priroren.stock.util.StockUtils;

import java.util.List;

public class IssuedPresenterImpl implements IssuedPresenter {

    private IssuedView view;

    private IssuedModel model;

    private MultiHeaderEntity basicInfoHeader;
    private MultiHeaderEntity investorsHeader;
    private MultiHeaderEntity managersHeader;
    private IssuedDividerEntity basicInfoDivider;
    private IssuedDividerEntity investorsDivider;

    public IssuedPresenterImpl(IssuedView view) {
        this.model = new IssuedModelImpl(this);
        this.view = view;
        this.basicInfoHeader = new MultiHeaderEntity("基础信息", 0);
        this.investorsHeader = new MultiHeaderEntity("基石投资者", 0);
        this.managersHeader = new MultiHeaderEntity("公司高管", 0);
        this.basicInfoDivider = new IssuedDividerEntity();
        this.investorsDivider = new IssuedDividerEntity();
    }

    @Override
    public void requestIssued(String code) {
        model.loadIssued(code);
    }

    @Override
    public void handleData(String message) {
        // The raw string from the model is parsed here, and the view only ever receives parsed
        // beans or lists.
        IPOInformationBean data = GsonHelper.getInstance().fromJson(message, IPOInformationBean.class);
        // These error types differ from the finance presenter's: 2 for no bean, 0 for no payload,
        // and 4 for a request failure.
        if (data != null) {
            if (data.getData() != null) {
                IPOInformationBean.DataBean.InformationBean information = data.getData().getInformation();
                if (information != null) {
                    // StockUtils.buildIpoBasicInfo turns the information object into a list of
                    // IssuedBasicInfoBean rows; the document URL goes alongside as the path
                    // argument.
                    List<IssuedBasicInfoBean> basicInfo = StockUtils.buildIpoBasicInfo(information);
                    view.showBasicInfo(basicInfo, information.getDocumentsUrl());
                } else {
                    view.showEmptyInfo();
                }
                List<IPOInformationBean.DataBean.InvestorsBean> investors = data.getData().getInvestors();
                // An empty list is treated like null: with zero investors, showEmptyInvestors is
                // called rather than showInvestors with an empty list. The investor content text
                // is passed only together with a non-empty list.
                if (investors != null && investors.size() > 0) {
                    view.showInvestors(investors, data.getData().getInvestorContent());
                } else {
                    view.showEmptyInvestors();
                }
                List<IPOInformationBean.DataBean.ManagersBean> managers = data.getData().getManagers();
                // The same rule applies here: both a null list and a zero-size list lead to
                // showEmptyManagers.
                if (managers != null && managers.size() > 0) {
                    view.showManagers(managers);
                } else {
                    view.showEmptyManagers();
                }
            } else {
                view.showErrorView(0);
            }
        } else {
            view.showErrorView(2);
        }
    }

    @Override
    public void onError(Throwable error) {
        // Any request failure maps to type 4, whatever the throwable.
        view.showErrorView(4);
    }
}
