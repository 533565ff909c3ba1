package com.priroren.stock.fragment.trade.tjzaccount.hkdetail.presenter;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.fragment.trade.tjzaccount.hkdetail.contract.HkDetailCallback;
import com.priroren.stock.fragment.trade.tjzaccount.hkdetail.contract.HkDetailModel;
import com.priroren.stock.fragment.trade.tjzaccount.hkdetail.contract.HkDetailView;
import com.priroren.stock.fragment.trade.tjzaccount.hkdetail.model.HkDetailModelImpl;
import com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.hk.bean.TjzPositionDetailBean;
import com.priroren.stock.tool.ToastTool;

/**
 * Turns the raw detail JSON into a view call. Error codes: 0 means the body parsed to null or
 * could not be parsed, 1 means the request failed, and 2 means the server returned no data.
 */
public class HkDetailPresenter implements HkDetailCallback {
    /**
     * The model is created during field initialisation with this presenter as its callback, so it
     * exists before the constructor sets the view.
     */
    private HkDetailModel model = new HkDetailModelImpl(this);
    private HkDetailView view;

    public HkDetailPresenter(HkDetailView view) {
        this.view = view;
    }

    @Override
    public void loadDetail(String bsType, String id, String accountId) {
        model.query(bsType,id,accountId);
    }


    @Override
    public void onError(Throwable e) {
        // The exception itself is not shown to the user; the view only receives code 1.
        view.showErrorCode(1);
    }

    @Override
    public void onDataLoaded(String o) {
        // A malformed body shows a toast, and the view is told about code 0.
        try {
            TjzPositionDetailBean bean = JSON.parseObject(o, TjzPositionDetailBean.class);
            if(bean!=null){
                if(bean.getData()!=null) {
                    view.showDetail(bean.getData());
                } else {
                    // When data is absent, the server's message is shown before the view is told
                    // about code 2.
                    ToastTool.showToast(bean.getMessage());
                    view.showErrorCode(2);
                }
            } else {
                view.showErrorCode(0);
            }

        }catch (Exception e){
            ToastTool.showToast("数据解析出错");
            view.showErrorCode(0);
        }
    }
}
