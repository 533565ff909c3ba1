/*
 * Shows one strategy as a list: a header with name, market, type, daily return, memo and stock
 * count, followed by the strategy's stocks. The base constructor first calls initViews, which
 * finds the list inside the given parent and wires up the adapter and the header holder, then
 * onEntityBound, which fills the header and hands the stock list to the adapter. Tapping a stock
 * opens its quote with the market code worked out by the base class, and tapping the header mark
 * opens a risk warning dialog.
 */
package com.priroren.stock.strategy.detail;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.adapter.StrategyStockAdapter;
import com.priroren.stock.data.entity.StrategyEntity;
import com.priroren.stock.data.entity.StrategyStock;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.ui.component.MessageDialog;
import com.teldavan.library.rx.CommonUtils;

import java.util.List;

/**
 * Describe: 策略股票卡片
 */
public class StrategyStockCard extends BaseStrategyCard {
    /**
     * These fields have no initializers, so the values assigned in initViews during the super
     * constructor survive after it returns; adding an initializer would overwrite them.
     */
    private StrategyStockAdapter adapter;
    private MessageDialog warnDialog;
    private StrategyHeaderHolder holder;
    private RecyclerView recyclerView;

    public StrategyStockCard(@NonNull StrategyEntity entity, @NonNull ViewGroup parent) {
        super(entity, parent);
    }

    @Override
    protected void initViews(ViewGroup parent) {
        recyclerView = (RecyclerView) parent.findViewById(R.id.rv_stocks);
        // sourceType is already set here because bindEntity runs before initViews in the base
        // constructor.
        adapter = new StrategyStockAdapter(sourceType);
        adapter.setOnItemClickListener((adapter1, view, position) -> onStockItemClick(adapter1, view, position));
        holder = new StrategyHeaderHolder(context, v -> onWarnClick(v));
        adapter.l(holder.rootView);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onEntityBound(StrategyEntity entity) {
        // bindData already returns on a null entity before calling here, so this repeats that
        // guard.
        if (entity == null) {
            return;
        }
        holder.strategyNameText.setText(entity.getStrategyName());
        String market = entity.getMarket();
        // A market other than HK or US leaves the market label unchanged.
        if ("HK".equals(market)) {
            holder.marketText.setText("港股");
        } else if ("US".equals(market)) {
            holder.marketText.setText("美股");
        }
        // Strategy type "0" reads as 技术面; any other value, null included, reads as 财务面.
        holder.strategyTypeText.setText("0".equals(entity.getStrategyType()) ? "技术面" : "财务面");
        SpannableStringBuilder ssb = StockMarketUtil.formatPercentChange(entity.getDayReturnRate());
        holder.dayReturnText.setText(ssb);
        holder.memoText.setText(entity.getMemo());
        List<StrategyStock> stocks = entity.getStockList();
        // A null or empty stock list is counted as 0 in the format string.
        holder.stockCountText.setText(String.format(context.getString(R.string.included_stock_count), CommonUtils.isListEmpty(stocks) ? 0 : stocks.size()));

        adapter.R0(stocks);
    }

    private void onStockItemClick(BaseQuickAdapter ad, View view, int position) {
        StrategyStock stock = adapter.getItem(position);
        // marketCode comes from bindEntity and stays null when the market was neither HK nor US.
        openStock(stock.getInnerCode(), stock.getStockCode(), stock.getStockName(), marketCode);
    }

    private void onWarnClick(View view) {
        showWarnDialog();
    }

    private void showWarnDialog() {
        // The handler and the dialog are built on first use and then reused, so the dialog keeps
        // the warning text present at the first tap; an empty warnText falls back to the built-in
        // risk warning string.
        if (handler == null) {
            handler = new MessageHandler();
        }
        if (warnDialog == null) {
            warnDialog = new MessageDialog(context, handler,
                    false,
                    "风险提示",
                    TextUtils.isEmpty(warnText) ? context.getString(R.string.label_risk_warning_content) : warnText,
                    "", "", "");
        }

        warnDialog.show();
    }

    public static class StrategyHeaderHolder {
        LinearLayout clickArea;
        TextView extraText;
        TextView strategyNameText;
        TextView marketText;
        TextView strategyTypeText;
        TextView dayReturnText;
        TextView memoText;
        TextView stockCountText;
        View rootView;

        public StrategyHeaderHolder(Context context, View.OnClickListener clickListener) {
            // Inflated without a parent; the root view is handed to the adapter in initViews.
            rootView = LayoutInflater.from(context).inflate(R.layout.rv_item_strategy_header, null);
            strategyNameText = rootView.findViewById(R.id.strategy_name);
            marketText = rootView.findViewById(R.id.market_type);
            strategyTypeText = rootView.findViewById(R.id.plan_type);
            dayReturnText = rootView.findViewById(R.id.day_return);
            memoText = rootView.findViewById(R.id.strategy_memo);
            stockCountText = rootView.findViewById(R.id.stock_count);
            clickArea = rootView.findViewById(R.id.strategy_mark);
            clickArea.setOnClickListener(clickListener);
            extraText = rootView.findViewById(R.id.tv_show_more);
        }
    }
}
