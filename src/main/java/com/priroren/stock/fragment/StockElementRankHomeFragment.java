/*
 * Shows one ranking list for a stock inside infoLayout. The factory stores a ranking id, a
 * stockType selector and the stock identifiers in the arguments. initView reads them, keeping
 * identifiers that onArgumentsChanged has already replaced, and loadRanking builds a
 * StockElementRankingView, asks it to request data and shows a loading view. onResponse accepts
 * only replies tagged with this fragment's id and type, then puts the ranking view in the layout
 * and binds the data to it.
 */
package com.priroren.stock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.priroren.stock.R;
import com.priroren.stock.data.manager.ContextManager;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.ui.component.StockElementRankingView;

public class StockElementRankHomeFragment extends BaseFragment {
    LayoutInflater layoutInflater;
    /**
     * 内部码
     */
    private String innerCode;
    /**
     * 股票代码
     */
    private String stockCode;
    /**
     * 股票名称
     */
    private String stockName;
    /**
     * 股票所属市场
     */
    private String stockMarket;
    private StockElementRankingView rankingView;
    /**
     * Selects the load path: 0 loads by id, 1 by type, 2 the default ranking with id 1; other
     * values request nothing.
     */
    private int stockType;
    private int rankId;
    private LinearLayout infoLayout;

    public static StockElementRankHomeFragment newInstance(int stockType, int id, String innerCode, String stockCode, String stockName, String stockMarket) {
        Bundle args = new Bundle();
        args.putInt("stockType", stockType);
        args.putInt("id", id);
        args.putString("EXTRA_INNER_CODE", innerCode);
        args.putString("EXTRA_STOCK_CODE", stockCode);
        args.putString("EXTRA_STOCK_NAME", stockName);
        args.putString("EXTRA_STOCK_MARKET", stockMarket);
        StockElementRankHomeFragment fragment = new StockElementRankHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onArgumentsChanged(Bundle bundle, boolean hindden) {
        super.onArgumentsChanged(bundle, hindden);
        if (bundle != null) {
            innerCode = bundle.getString("EXTRA_INNER_CODE");
            stockCode = bundle.getString("EXTRA_STOCK_CODE");
            stockName = bundle.getString("EXTRA_STOCK_NAME");
            stockMarket = bundle.getString("EXTRA_STOCK_MARKET");
            // Reloads only when hindden is true; otherwise the new identifiers are used by the
            // next loadRanking.
            if (hindden) {
                loadRanking();
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        if (isVisibleToUser) {
            loadRanking();
        }
    }

    @Override
    public void onResponse(int requestCode, String response_url, String result) {
    // The expected tag is rankId and stockType joined by "&", for example id 5 and type 1 give
    // "5&1"; replies with any other result are dropped.
    Object requestObj=    this.rankId+"&"+this.stockType;
        if (!(requestObj+"").equals(result)){
            return;
        }
        // Only these three request codes are bound; other codes that pass the tag check are
        // ignored.
        if (requestCode == 477 ||
                requestCode == 480
                || requestCode == 481) {
            // Clearing first detaches the ranking view from a previous response, since adding a
            // view that still has a parent throws.
            infoLayout.removeAllViews();
            // loadRanking normally creates the view, so the newest one is reused; a new one is
            // built only if none exists yet.
            if (rankingView == null) {
                rankingView = new StockElementRankingView(ContextManager.context);
                rankingView.setup(innerCode, rankId, infoLayout, stockType);
            }
            if (getLoadingView() != null) {
                getLoadingView().hideLoading();
            }
            infoLayout.addView(rankingView);
            rankingView.bindData(requestCode, response_url);
        }
    }

    @Override
    protected void initView(View view) {
        stockType = getArguments().getInt("stockType");
        rankId = getArguments().getInt("id");
        // If the arguments were updated through onArgumentsChanged, those newer stock identifiers
        // are kept over the originals.
        if (!hasUpdatedArguments()) {
            innerCode = getArguments().getString("EXTRA_INNER_CODE");
            stockCode = getArguments().getString("EXTRA_STOCK_CODE");
            stockName = getArguments().getString("EXTRA_STOCK_NAME");
            stockMarket = getArguments().getString("EXTRA_STOCK_MARKET");
        }
        layoutInflater = getLayoutInflater();
        infoLayout = (LinearLayout) view.findViewById(R.id.viewinfoLayout);
        adjustLayout(infoLayout);
        loadRanking();
    }

    /**
     * The loading indicator is shown whatever stockType is, and onResponse hides it when a
     * matching reply arrives.
     */
    public void loadRanking() {
        if (stockType == 0) {
            loadRankingById(rankId);
        } else if (stockType == 1) {
            loadRankingByType(rankId);
        } else if (stockType==2){
            loadDefaultRanking();
        }
        if (getLoadingView() != null) {
            getLoadingView().showLoading(true, true);
        }
    }

    /**
     * 根据ID显示排名
     */
    private void loadRankingById(int rankId) {
        // Each load replaces rankingView with a new instance, and onResponse binds data to that
        // newest one.
        rankingView = new StockElementRankingView(ContextManager.context);
        rankingView.setup(innerCode, rankId, infoLayout, stockType);
        rankingView.requestData();
    }

    /**
     * 根据TYPE显示排名
     */
    private void loadRankingByType(int rankId) {
        rankingView = new StockElementRankingView(ContextManager.context);
        rankingView.setup(innerCode, rankId, infoLayout, stockType);
        rankingView.requestData();
    }

    /**
     * 根据默认显示排名
     */
    private void loadDefaultRanking() {
        rankingView = new StockElementRankingView(ContextManager.context);
        // The default ranking always uses id 1, not rankId.
        rankingView.setup(innerCode,1, infoLayout, stockType);
        rankingView.requestData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_up_down_home;
    }
}
