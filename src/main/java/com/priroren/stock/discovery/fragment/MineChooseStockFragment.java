/*
 * Lists the user's strategies in a refreshable list built on BaseRefreshListFragment, which calls
 * fetchPage and passes each response to handleData. The request sends the user or device token and
 * ignores the page index, so each response replaces the whole list. Tapping a row opens that
 * strategy's detail screen. The empty view's button scrolls the host activity to its smart tab
 * unless openFirstPreIfLoggedOut returns true. Pull-to-refresh is disabled, and a regained network
 * connection triggers a refresh instead.
 */
package com.priroren.stock.discovery.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.adapter.StrategyAdapter;
import com.priroren.stock.data.entity.BaseRequest;
import com.priroren.stock.data.entity.StrategyEntity;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.discovery.activity.StrategyChooseStockActivity;
import com.priroren.stock.discovery.activity.StrategyDetailActivity;
import com.priroren.stock.discovery.base.BaseRefreshListFragment;
import com.priroren.stock.network.ServiceFactory;

import io.reactivex.Observable;

import java.util.List;

/**
 * 页面名称：选股-我的选股
 */
public class MineChooseStockFragment extends BaseRefreshListFragment<StrategyAdapter, BaseRequest<List<StrategyEntity>>> {

    @Override
    protected Observable<BaseRequest<List<StrategyEntity>>> fetchPage(int pageIndex) {
        return ServiceFactory.getAuthService().getMyStrategyList(
                UserSession.getUserTokenOrDeviceToken());
    }

    @Override
    protected View createEmptyView() {
        View view = super.createEmptyView();
        // The button listener and the empty image are applied to the view the base class creates
        // each time this method runs.
        view.findViewById(R.id.tv_empty_button).setOnClickListener(this::onEmptyButtonClick);
        ((ImageView) view.findViewById(R.id.iv_empty_image))
                .setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.smart_default_nodata_icon));
        return view;
    }

    private void onEmptyButtonClick(View v) {
        // When openFirstPreIfLoggedOut returns false, the host is cast to
        // StrategyChooseStockActivity, so this fragment must sit in that activity for the button
        // to work.
        if (!UserSession.openFirstPreIfLoggedOut(getContext())) {
            ((StrategyChooseStockActivity) getActivity()).scrollToSmartTab();
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        StrategyEntity entity = adapter.getItem(position);
        StrategyDetailActivity.launch(getContext(), entity.getStrategyId());
    }

    @Override
    protected StrategyAdapter createAdapter() {
        return new StrategyAdapter();
    }

    @Override
    protected void netChanged(boolean netWorkState) {
        super.netChanged(netWorkState);
        if (netWorkState) {
            // Regaining the network reloads the list through the refresh layout, because the pull
            // gesture is turned off for this screen.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void handleData(BaseRequest<List<StrategyEntity>> response) {
        // setNewData replaces every row with the server's list, so an empty response clears the
        // screen and shows the empty view.
        List<StrategyEntity> data = response.getData();
        adapter.setNewData(data);
    }

    @Override
    protected boolean isRefreshEnabled() {
        //该界面的刷新控件不需要下拉刷新
        return false;
    }
}
