/*
 * Fills one RecyclerView from a DiscoveryHomeEntity that arrives through onDiscoveryHomeLoaded
 * rather than from a request of its own. The fragmentType argument picks the section: 1 builds the
 * strategy list, and any other value builds the theme list. rebuildItems flattens that section
 * into items as a header followed by parent rows, their children and footers, then notifies
 * stockAdapter. It runs in initView and again for each new entity once the fragment is added, so
 * data that arrives before the view exists is kept in homeEntity2 and shown when initView runs.
 */
package com.priroren.stock.discovery.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.DiscoveryHomeEntity;
import com.priroren.stock.data.entity.DiscoveryThemeFooterEntity;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.entity.StrategyEntity;
import com.priroren.stock.data.entity.StrategyStock;
import com.priroren.stock.discovery.base.BaseDiscoveryFragment;
import com.priroren.stock.adapter.DiscoveryHomeAdapter;
import com.priroren.stock.strategy.detail.DiscoveryHomeListener;
import com.teldavan.library.rx.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryPickStockFragment extends BaseDiscoveryFragment implements DiscoveryHomeListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private int fragmentType;

    /**
     * The list given to the adapter's constructor. rebuildItems clears and refills this same
     * instance rather than assigning a new one, then calls notifyDataSetChanged.
     */
    private List<MultiItemEntity> items = new ArrayList<>();

    /**
     * Headers are created on first use and reused on later rebuilds.
     */
    private MultiHeaderEntity strategyHeader, themeHeader;
    private DiscoveryHomeEntity homeEntity2;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discovery_strategy;
    }

    /**
     * Does nothing: the list changes only when onDiscoveryHomeLoaded delivers an entity.
     */
    @Override
    public void requestData() {
    }

    @Override
    public void updateViewData(int type, String location, String param) {
    }

    @Override
    protected void initView(View rootView) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        stockAdapter = new DiscoveryHomeAdapter(items);
        mRecyclerView.setAdapter(stockAdapter);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        stockAdapter.setOnItemClickListener(itemClickListener);
        stockAdapter.setOnItemChildClickListener(childClickListener);
        rebuildItems();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Defaults to 1 when arguments exist but lack the key. With no arguments at all,
            // fragmentType stays 0 and the theme branch is built.
            fragmentType = arguments.getInt("bundle_fragment_type", 1);
        }
    }

    @Override
    protected void netChanged(boolean isNetConnect) {
        super.netChanged(isNetConnect);
    }

    private void rebuildItems() {
        // Returns before clearing, so a call without data leaves the current items on screen.
        if (homeEntity2 == null) return;
        items.clear();
        if (fragmentType == 1) {
            List<StrategyEntity> strategyList = homeEntity2.getStrategystock();
            if (!CommonUtils.isListEmpty(strategyList)) {
                int size = strategyList.size();
                if (strategyHeader == null) {
                    strategyHeader = new MultiHeaderEntity("策略选股", 3);
                }
                items.add(strategyHeader);
                // Parent positions are 1-based. Example: strategy A with 3 stocks, B with none and
                // C with 2 gives header, A, a1, a2, a3 (footer), B, C, c1, c2 (footer); B gets no
                // stock rows and no footer.
                for (int i = 0; i < size; i++) {
                    StrategyEntity strategyEntity = strategyList.get(i);
                    List<StrategyStock> stockList = strategyEntity.getStatsList();
                    items.add(strategyEntity.setParentPosition(i + 1));
                    if (!CommonUtils.isListEmpty(stockList)) {
                        items.addAll(stockList.subList(0, stockList.size() - 1));
                        items.add(stockList.get(stockList.size() - 1).setFooter(true));
                        strategyEntity.setIsTopPadding(false);
                    }
                    // Top padding is true for the first strategy and otherwise only when the
                    // previous strategy has no stocks; in the example, A is true, B false and C
                    // true.
                    if (i != 0) {
                        int index = i - 1;
                        boolean isTopPadding = CommonUtils.isListEmpty(strategyList.get(index).getStatsList());
                        strategyEntity.setIsTopPadding(isTopPadding);
                    } else {
                        strategyEntity.setIsTopPadding(true);
                    }
                }
            }
        } else {
            List<DiscoveryHomeEntity.ThemeEntity> themeEntities = homeEntity2.getHottheme();
            if (!CommonUtils.isListEmpty(themeEntities)) {
                if (themeHeader == null) {
                    themeHeader = new MultiHeaderEntity("题材选股", 4);
                }
                items.add(themeHeader);
                int size = themeEntities.size();
                for (int i = 0; i < size; i++) {
                    DiscoveryHomeEntity.ThemeEntity themeEntity = themeEntities.get(i);
                    items.add(themeEntity.setParentPosition(i + 1));
                    if (!CommonUtils.isListEmpty(themeEntity.getArticleList())) {
                        // Articles are numbered from 1 within each theme and tagged with the
                        // theme's position; a footer is added only for themes that have articles.
                        int position = 1;
                        for (DiscoveryHomeEntity.ThemeNews themeNews : themeEntity.getArticleList()) {
                            themeNews.setPosition(position);
                            themeNews.setParentPosition(i + 1);
                            position++;
                        }
                        items.addAll(themeEntity.getArticleList());
                        items.add(new DiscoveryThemeFooterEntity());
                    }
                }
            }
        }
        stockAdapter.notifyDataSetChanged();
    }

    public static DiscoveryPickStockFragment newInstance(int params) {
        DiscoveryPickStockFragment fragment = new DiscoveryPickStockFragment();
        // Builds lazily inflated instances and stores the type under the key that onCreate reads
        // back.
        fragment.setInflateLazy(true);
        Bundle args = new Bundle();
        args.putInt("bundle_fragment_type", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDiscoveryHomeLoaded(DiscoveryHomeEntity entity) {
        homeEntity2 = entity;
        bindHomeData(entity);
        // Before the fragment is added only the entity is stored, and initView rebuilds from
        // homeEntity2 later.
        if (isAdded()) {
            rebuildItems();
        }
    }
}
