package com.priroren.stock.activity.main.fragment.chance.presenter;

import com.priroren.stock.activity.main.fragment.chance.contract.ChanceLoadListener;
import com.priroren.stock.activity.main.fragment.chance.contract.ChanceView;
import com.priroren.stock.activity.main.fragment.discovery.chance.bean.ChanceModuleBean;
import com.priroren.stock.activity.main.fragment.discovery.chance.bean.ChanceMsgBean;
import com.priroren.stock.activity.main.fragment.discovery.chance.constant.ADList;
import com.priroren.stock.activity.main.fragment.discovery.chance.constant.ModuleList;
import com.priroren.stock.data.entity.DiscoveryADSEntity;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.StockCommonUtils;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.callback.ApiCallback;
import com.teldavan.library.network.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter of the chance page. The ad banner comes from the ad list whose id the page gives; the
 * message feed comes from the discovery news (/api/DiscoveryNews), a load-more asking for what
 * comes before the last answer's endTimestamp. The module grid comes from the module list
 * (/api/AppInfo/ModuleListChangeUI).
 */
public class ChancePresenter implements ChanceLoadListener {
    private final ChanceView view;
    private final ADList<DiscoveryADSEntity.ItemlistBean> adList = new ADList<>();
    /**
     * Set by the page while it loads more.
     */
    private boolean refreshing;
    /**
     * The last feed answer's endTimestamp, where a load-more continues.
     */
    private long endTimestamp;

    public ChancePresenter(ChanceView view) {
        this.view = view;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public void onStart() {
        Map<String, Object> param = new HashMap<>();
        if (refreshing) {
            param.put("endTimestamp", endTimestamp);
        }
        ServiceFactory.getQuoteService().getDiscoveryNews(param).getCall().enqueue(new ApiCallback<String>(false) {
            @Override
            public void onSuccess(String result) {
                ChanceMsgBean entity = CommonDataParser.fromJson2(result, ChanceMsgBean.class);
                if (entity != null && entity.getData() != null && entity.getData().getList() != null) {
                    endTimestamp = entity.getData().getEndTimestamp();
                    view.showMessages(entity.getData());
                } else {
                    view.showError2(0, 0);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                view.showError2(0, 0);
            }
        });
    }

    @Override
    public void loadMore(int adListId) {
        ServiceFactory.getAuthService().getAdList(adListId)
                .subscribe(new ApiObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        DiscoveryADSEntity entity = CommonDataParser.fromJson2(result, DiscoveryADSEntity.class);
                        if (entity != null && "1".equals(entity.getCode())
                                && !StockCommonUtils.isListEmpty(entity.getItemlist())) {
                            adList.clear();
                            adList.addAll(entity.getItemlist());
                            view.showAds(adList);
                        } else {
                            view.showAds(null);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        view.showError2(adListId, 1);
                    }
                });
    }

    @Override
    public void loadData(int page) {
        ServiceFactory.getUserService().getModuleListChangeUi().getCall().enqueue(new ApiCallback<String>(false) {
            @Override
            public void onSuccess(String result) {
                ChanceModuleBean entity = CommonDataParser.fromJson2(result, ChanceModuleBean.class);
                if (entity != null && entity.getData() != null
                        && !StockCommonUtils.isListEmpty(entity.getData().getModuleList())) {
                    ModuleList<ChanceModuleBean.DataBean.ModuleBean> modules = new ModuleList<>();
                    modules.addAll(entity.getData().getModuleList());
                    view.showModules(modules);
                } else {
                    view.showError2(page, 2);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                view.showError2(page, 2);
            }
        });
    }
}
