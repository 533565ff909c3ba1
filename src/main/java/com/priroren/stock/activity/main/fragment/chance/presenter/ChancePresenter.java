package com.priroren.stock.activity.main.fragment.chance.presenter;

import com.priroren.stock.activity.main.fragment.chance.contract.ChanceLoadListener;
import com.priroren.stock.activity.main.fragment.chance.contract.ChanceView;
import com.priroren.stock.activity.main.fragment.discovery.chance.constant.ADList;
import com.priroren.stock.data.entity.DiscoveryADSEntity;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.StockCommonUtils;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;

/**
 * Presenter of the chance page. The ad banner comes from the ad list whose id the page gives; the
 * module and message feed has no source in this code base, so those loads end in the page's error
 * state.
 */
public class ChancePresenter implements ChanceLoadListener {
    private final ChanceView view;
    private final ADList<DiscoveryADSEntity.ItemlistBean> adList = new ADList<>();
    /**
     * Set by the page while it loads more.
     */
    private boolean refreshing;

    public ChancePresenter(ChanceView view) {
        this.view = view;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public void onStart() {
        view.showError2(0, 0);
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
        view.showError2(page, 2);
    }
}
