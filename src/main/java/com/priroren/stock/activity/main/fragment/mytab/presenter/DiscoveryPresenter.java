/*
 * Presenter for the tab screen: it asks the model for data and turns the raw strings that come
 * back into view calls. onStart and onRetry first replay their cached string, so the view fills at
 * once, then request fresh data that passes through the same handler and refreshes the cache.
 * Failures map to showErrorView codes: 0 for a tab list without items, 1 for a failed tab list
 * request, 2 for a failed ad request. onMenuFinished and onEmpty start the menu entry and sign-in
 * requests.
 */
package com.priroren.stock.activity.main.fragment.mytab.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.activity.main.fragment.discovery.chance.constant.ADList;
import com.priroren.stock.activity.main.fragment.mytab.bean.SignInBean;
import com.priroren.stock.activity.main.fragment.mytab.contract.MyTabListener;
import com.priroren.stock.activity.main.fragment.mytab.contract.MyTabPresenter;
import com.priroren.stock.activity.main.fragment.mytab.contract.MyTabView;
import com.priroren.stock.activity.main.fragment.mytab.model.DiscoveryModelImpl;
import com.priroren.stock.util.GsonHelper;
import com.priroren.stock.data.entity.DiscoveryADSEntity;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.mytab.bean.MenuEntryBean;
import com.priroren.stock.mytab.bean.MyTabBean;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.util.CacheUtils;
import com.teldavan.library.network.exception.ApiException;

public class DiscoveryPresenter implements MyTabListener {

    private MyTabPresenter model;
    private MyTabView view;
    /**
     * One list instance, emptied and refilled on each good response, so the view always receives
     * the same object.
     */
    private ADList<DiscoveryADSEntity.ItemlistBean> adList;

    public DiscoveryPresenter(MyTabView view) {
        adList = new ADList<>();
        model = new DiscoveryModelImpl(this);
        this.view = view;
    }

    @Override
    public void onStart() {
        // The cached string is parsed by onMessageLoaded, which also writes it back to the same
        // cache.
        if (!StockCommonUtils.isEmpty(CacheUtils.getMyTab())) {
            onMessageLoaded(CacheUtils.getMyTab());
        }
        model.loadMenu();
    }

    @Override
    public void onMenuLoaded(String result) {
        view.showErrorView(2);
    }

    @Override
    public void onMenuFinished() {
        model.loadAll();
    }

    @Override
    public void onRetry() {
        if (!StockCommonUtils.isEmpty(CacheUtils.getMyTabAd())) {
            onMyTabLoaded(CacheUtils.getMyTabAd());
        }
        model.release();
    }

    @Override
    public void onAdsLoaded(String result) {
        view.showErrorView(1);
    }

    @Override
    public void onMyTabLoaded(String result) {
        DiscoveryADSEntity entity = CommonDataParser.fromJson2(result, DiscoveryADSEntity.class);
        // Only code "1" changes anything; a null result or any other code leaves the view and both
        // caches untouched.
        if (entity != null && "1".equals(entity.getCode())) {
            if (!StockCommonUtils.isListEmpty(entity.getItemlist())) {
                // The data copy is written only when the text differs from what is stored.
                if (!TextUtils.equals(result, CacheUtils.getMyTabAdData()))
                    CacheUtils.setMyTabAdData(result);
                adList.clear();
                adList.addAll(entity.getItemlist());
                view.showAds(adList);
            } else {
                view.showAds(null);
            }
            // Stored whether or not items came back, so the next onRetry replays this response.
            CacheUtils.setMyTabAd(result);
        }
    }

    @Override
    public void onMyTabCached(String result) {
        SignInBean entity = GsonHelper.getInstance().fromJson(result, SignInBean.class);
        // Only a code of 1 updates the view, passing isTodaySignIn from the data to setLoading.
        if (entity != null && entity.getCode() == 1) {
            view.setLoading(entity.getData().isTodaySignIn());
        }
    }

    @Override
    public void onAdsCached(String result) {
        MenuEntryBean entity = GsonHelper.getInstance().fromJson(result, MenuEntryBean.class);
        if (entity != null) {
            // An empty or missing entry list leaves the menu as it was.
            if (entity.getData() != null && entity.getData().size() > 0) {
                view.showMenu(entity);
            }
        }
    }

    @Override
    public void onEmpty() {
        model.refreshAll();
    }

    @Override
    public void onMessageLoaded(String result) {
        // If this parse throws, nothing below runs and the cache keeps its old value.
        MyTabBean entity = JSON.parseObject(result, MyTabBean.class);
        if (entity != null && entity.getItemlist() != null) {
            if (!TextUtils.equals(result, CacheUtils.getMyTabList()))
                CacheUtils.setMyTabList(result);
            view.showMyTab(entity);
        } else {
            view.showErrorView(0);
        }
        // Stored even when itemlist is missing, so onStart replays that response, and shows error
        // 0 again, until a good one replaces it.
        CacheUtils.setMyTab(result);
    }

    @Override
    public void onMenuError(ApiException e) {

    }

    @Override
    public void onAdsError(ApiException e) {

    }
}
