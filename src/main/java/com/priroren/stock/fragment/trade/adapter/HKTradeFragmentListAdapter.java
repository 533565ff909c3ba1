/*
 * Shows three kinds of trade rows in one RecyclerView list, all inflated from the same
 * position-item layout and told apart by each item's getItemType(): 0 is bound as an EntrustStock,
 * 1 as a PositionStock and 2 as a ConditionStock. setData replaces the held rows and refreshes the
 * list, and bindHolder then fills the shared views for the row's kind and wires its buttons. Every
 * tap on a row, its name or its buttons goes to the single TradeActionListener given to
 * setListener, and only when that listener is non-null and ClickThrottle.canClick() lets the tap
 * through. Holders are reused across kinds, so each branch sets the visibility of the shared buy
 * button and DTType tag on every bind.
 */
package com.priroren.stock.fragment.trade.adapter;

import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.ConditionStock;
import com.priroren.stock.data.entity.EntrustStock;
import com.priroren.stock.data.entity.PositionStock;
import com.priroren.stock.data.entity.TradeStock;
import com.priroren.stock.data.manager.StockColorUtil;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.tool.ClickThrottle;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * getItemViewType is not overridden, so every row gets the same holder and layout whatever its
 * item kind; the kind only changes what bindHolder writes into it.
 */
public class HKTradeFragmentListAdapter extends RecyclerView.Adapter {
    /**
     * The adapter's own list of rows: setData clears it and copies the new items in rather than
     * keeping the caller's list, so later changes to the caller's list do not appear until setData
     * is called again.
     */
    private ArrayList<TradeStock> items = new ArrayList<TradeStock>();
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inflates fragment_trade_position_item for any viewType, without attaching it to the parent
     * because RecyclerView adds the view itself.
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_trade_position_item, parent, false);
        return new BaseViewHolder(view);
    }
    /**
     * Null until setListener is called; each click handler reads it at tap time, so a listener set
     * after the rows were bound still receives their taps.
     */
    private TradeActionListener listener;
    /**
     * Picks the branch from the item's getItemType() and casts the item to the matching subclass,
     * so an item whose type number does not match its class throws ClassCastException; rows of any
     * other type number get no binding and keep what the holder last showed.
     */
    public void bindHolder(final BaseViewHolder holder, final int position) {

        if (items.get(position).getItemType() == 0){
            final TextView name = (TextView) holder.getView(R.id.tv_position_sysmbol);
            // The name width is capped at 6 ems here and at 8 ems for condition rows; it is set on
            // every bind because a reused holder keeps the last cap it was given.
            name.setMaxEms(6);

            final EntrustStock entrustStock = (EntrustStock) items.get(position);
            //股票名称
            holder.setTextSize(R.id.tv_position_sysmbol, ColorUtil.fitNameTextSize(entrustStock.getStockName(), 16));
            holder.setText(R.id.tv_position_sysmbol, entrustStock.getStockName());

            //最新价格
            holder.setTextColor(R.id.position_total_money, ColorUtil.getRiseFallColor(entrustStock.getNewPrice()));
            holder.setText(R.id.position_total_money, ColorUtil.formatPrice(entrustStock.getNewPrice()));

            TextView marketView = (TextView) holder.getView(R.id.marketType);
            ColorUtil.setMarketLabel(entrustStock.getStockMarket(), marketView);

            //沽空标签
            holder.setVisible(R.id.marketNull, entrustStock.isShort());

            //做市商标签
            TextView DTType = (TextView) holder.getView(R.id.DTType);
            // Only order rows can show the DTType tag; the condition and position branches hide it
            // explicitly.
            holder.setVisible(R.id.DTType,entrustStock.getIsdlp());

            //委托数量
            holder.setTextColor(R.id.stock_current_price, Color.WHITE);
            // The quantity is forced to white because position rows put a rise/fall colour on this
            // same view, and a reused holder would otherwise keep it.
            holder.setText(R.id.stock_current_price, entrustStock.getDelegateAmount());

            //委托价格
            holder.setText(R.id.stock_del_price, entrustStock.getDelegateUnitPrice());

            //成交数量
            holder.setText(R.id.stock_position_count, entrustStock.getDealAmount());

            //成交价格
            holder.setText(R.id.position_can_sell_count, entrustStock.getExecPrice());

            //买入卖出类型
            holder.setTextColor(R.id.position_profit, StockColorUtil.getTradeTypeColor(entrustStock.getType()));
            holder.setText(R.id.position_profit, entrustStock.getDelegateType());

            //委托状态
            holder.setText(R.id.position_profit_percent, entrustStock.getDelegateState());

            //买卖按钮
            holder.setVisible(R.id.btn_position_buy_llayout, false);
            // Order rows never show the buy button; the detail label is hidden here and shown
            // again below only for state "6".
            holder.setVisible(R.id.position_detail, false);
            final TextView detailButton = (TextView) holder.getView(R.id.position_detail);

            // The arrow drawable is put back on every bind because the state "6" case below clears
            // it, and a reused holder would otherwise keep the cleared label.
            detailButton.setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(detailButton.getContext(), R.drawable.trade_arrow_c4),null);
            // The sell button text defaults to "撤单" and becomes "删除" only for state "6"; in both
            // cases its tap reports onCancel with the order.
            holder.setText(R.id.btn_position_sell, "撤单");
            // getState() is compared as a string, and "6" is the only state for which
            // getStateText() is shown in the detail label.
            if (entrustStock.getState().equals("6")) {
                holder.setVisible(R.id.position_detail, true);
                holder.setText(R.id.position_detail, entrustStock.getStateText());
                detailButton.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                holder.setText(R.id.btn_position_sell, "删除");
            }

            // Handlers are replaced on every bind and capture the final local item, so a reused
            // holder always reports the order it now shows, not an earlier one.
            holder.setOnClickListener(R.id.btn_position_sell_llayout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != listener && ClickThrottle.canClick()) {
                        listener.onCancel(entrustStock);
                    }
                }
            });

            // A tap on the row and a tap on the name both report onItemClick2 with the same order.
            holder.setOnClickListener(R.id.position_item, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != listener && ClickThrottle.canClick()) {
                        listener.onItemClick2(entrustStock);
                    }
                }
            });

            holder.setOnClickListener(R.id.tv_position_sysmbol, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != listener && ClickThrottle.canClick()) {
                        listener.onItemClick2(entrustStock);
                    }
                }
            });
        }else if (items.get(position).getItemType() == 2){
            final TextView name = (TextView) holder.getView(R.id.tv_position_sysmbol);
            name.setMaxEms(8);

            final ConditionStock conditionStock = (ConditionStock) items.get(position);
            //股票名称
            holder.setTextSize(R.id.tv_position_sysmbol, ColorUtil.fitNameTextSize(conditionStock.getStockName(),16));
            holder.setText(R.id.tv_position_sysmbol,conditionStock.getStockName());

            //最新价格
            holder.setTextColor(R.id.position_total_money, ColorUtil.getRiseFallColor(conditionStock.getNowprice()));
            holder.setText(R.id.position_total_money, ColorUtil.formatPrice(conditionStock.getNowprice()));

            TextView marketView = (TextView) holder.getView(R.id.marketType);
            ColorUtil.setMarketLabel(conditionStock.getMarket(),marketView);

            //沽空标签
            holder.setVisible(R.id.marketNull, conditionStock.isShort());
            holder.setVisible(R.id.DTType, false);

            //价格类型
            holder.setText(R.id.stock_position_count, conditionStock.getPriceType());
            // Condition rows show their price type in the column before this one and nothing here,
            // so the text is emptied to keep a reused holder from showing an order's or position's
            // value.
            holder.setText(R.id.position_can_sell_count, "");

            //委托数量
            holder.setTextColor(R.id.stock_current_price, Color.WHITE);
            holder.setText(R.id.stock_current_price, conditionStock.getConditionQty());

            //委托价格
            holder.setText(R.id.stock_del_price, conditionStock.getConditionPrice());

            //买入卖出类型
            holder.setTextColor(R.id.position_profit, StockColorUtil.getTradeTypeColor(conditionStock.getBstype()));
            holder.setText(R.id.position_profit, conditionStock.getBsname());

            //委托状态
            holder.setText(R.id.position_profit_percent, conditionStock.getConditionStatusName());

            //买卖按钮
            holder.setVisible(R.id.position_detail,false);
            // Condition rows show the buy button relabelled "修改", and its tap reports onBuy with
            // the condition rather than opening a buy.
            holder.setVisible(R.id.btn_position_buy_llayout, true);
            holder.setText(R.id.btn_position_buy, "修改");
            holder.setOnClickListener(R.id.btn_position_buy_llayout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != listener && ClickThrottle.canClick()) {
                        listener.onBuy(conditionStock);
                    }
                }
            });
            // The sell button keeps the "撤单" label for condition rows and reports onCancel, the
            // same callback order rows use.
            holder.setText(R.id.btn_position_sell,"撤单");
            holder.setOnClickListener(R.id.btn_position_sell_llayout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != listener && ClickThrottle.canClick()) {
                        listener.onCancel(conditionStock);
                    }
                }
            });

            holder.setOnClickListener(R.id.position_item, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != listener && ClickThrottle.canClick()) {
                        listener.onItemClick2(conditionStock);
                    }
                }
            });

            holder.setOnClickListener(R.id.tv_position_sysmbol, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != listener && ClickThrottle.canClick()) {
                        listener.onItemClick2(conditionStock);
                    }
                }
            });
        }else if (items.get(position).getItemType() == 1){
            final TextView sysmbol = (TextView) holder.getView(R.id.tv_position_sysmbol);
            sysmbol.setMaxEms(6);

            final PositionStock positionStock = (PositionStock) items.get(position);

            TextView marketView = (TextView) holder.getView(R.id.marketType);
            // Unlike the other branches, position rows first put getMarketType() into the market
            // label and only then apply setMarketLabel with getStockMarket().
            marketView.setText(positionStock.getMarketType());
            ColorUtil.setMarketLabel(positionStock.getStockMarket(),marketView);

            //沽空标签
            holder.setVisible(R.id.marketNull, positionStock.isShort());
            holder.setVisible(R.id.DTType, false);

            //股票名称
            holder.setTextSize(R.id.tv_position_sysmbol, ColorUtil.fitNameTextSize(positionStock.getStockName(), 16));
            holder.setText(R.id.tv_position_sysmbol,positionStock.getStockName());

            //总市值
            holder.setText(R.id.position_total_money, positionStock.getMarketTotalPrice());

            //当前股价
            holder.setTextColor(R.id.stock_current_price, ColorUtil.getRiseFallColor(positionStock.getNewPrice()));
            // Position rows put the market value in position_total_money and the latest price in
            // stock_current_price, the reverse of order and condition rows, which show the latest
            // price in position_total_money.
            holder.setText(R.id.stock_current_price,ColorUtil.formatPrice(positionStock.getNewPrice()));

            //持有成本
            holder.setText(R.id.stock_del_price, positionStock.getPerStockCost());

            //持有数量
            holder.setText(R.id.stock_position_count, positionStock.getActionAmount());
            // The quantity text size is fitted from the same string with fitValueTextSize(value,
            // 14, 16, 5); the profit amount below is sized with the same arguments.
            holder.setTextSize(R.id.stock_position_count, ColorUtil.fitValueTextSize(positionStock.getActionAmount(), 14, 16, 5));
            //今日可卖
                holder.setText(R.id.position_can_sell_count,positionStock.getTodaySellAmount());
            //盈亏金额
            holder.setTextColor(R.id.position_profit, ColorUtil.getRiseFallColor(positionStock.getFloatIncome()));
            holder.setTextSize(R.id.position_profit, ColorUtil.fitValueTextSize(positionStock.getFloatIncome(), 14, 16, 5));
            // Amount and ratio are each coloured from their own value by getRiseFallColor and
            // shown through formatSignedValue.
            holder.setText(R.id.position_profit, ColorUtil.formatSignedValue(positionStock.getFloatIncome()));
                //盈亏比例
            holder.setTextColor(R.id.position_profit_percent, ColorUtil.getRiseFallColor(positionStock.getFloatYield()));
            holder.setText(R.id.position_profit_percent, ColorUtil.formatSignedValue(positionStock.getFloatYield()));

            holder.setVisible(R.id.btn_position_buy_llayout, true);
            // Button labels follow isShort(): "平仓" and "沽空" for short positions, "买入" and "卖出"
            // otherwise.
            holder.setText(R.id.btn_position_buy, positionStock.isShort() ? "平仓" : "买入");
            holder.setText(R.id.btn_position_sell,positionStock.isShort() ? "沽空" : "卖出");

            holder.setOnClickListener(R.id.position_item, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != listener && ClickThrottle.canClick()) {
                        listener.onItemClick2(positionStock);
                    }
                }
            });
            // Besides the row and the name, a tap on the market value also reports onItemClick2
            // for position rows.
            holder.setOnClickListener(R.id.position_total_money, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != listener && ClickThrottle.canClick()) {
                        listener.onItemClick2(positionStock);
                    }
                }
            });
            holder.setOnClickListener(R.id.tv_position_sysmbol, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != listener && ClickThrottle.canClick()) {
                        listener.onItemClick2(positionStock);
                    }
                }
            });
            // This is the only branch that wires the detail label, and its tap reports onDetail
            // with the position.
            holder.setOnClickListener(R.id.position_detail, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != listener && ClickThrottle.canClick()) {
                        listener.onDetail(positionStock);
                    }
                }
            });
            holder.setOnClickListener(R.id.btn_position_buy_llayout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != listener && ClickThrottle.canClick()) {
                        // The cast only widens PositionStock to TradeStock for the onBuy
                        // signature.
                        listener.onBuy((TradeStock) positionStock);
                    }
                }
            });
            // The sell button of a position row reports onCancel, the same callback that order and
            // condition rows use for their sell button.
            holder.setOnClickListener(R.id.btn_position_sell_llayout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != listener && ClickThrottle.canClick()) {
                        listener.onCancel(positionStock);
                    }
                }
            });
        }

    }


    /**
     * Replaces all rows: the held list is cleared first, and the new items are copied in only when
     * StringUtils.isEmptyList does not report the argument empty, so such an argument leaves the
     * adapter with no rows.
     */
    public void setData(List<? extends TradeStock> items){
        this.items.clear();
        if (!StringUtils.isEmptyList(items)){
            this.items.addAll(items);
        }

        // The refresh runs even when the list ends up empty, so rows shown before are removed.
        notifyDataSetChanged();
    }

    /**
     * Takes effect for taps from rows already bound, since the click handlers read the field when
     * they fire.
     */
    public void setListener(TradeActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks used by the click handlers in bindHolder; onBuy, onCancel, onDetail and
     * onItemClick2 each receive the tapped row's item.
     */
    public interface TradeActionListener{
        void onBuy(TradeStock stock);

        void onShareDayTradeClick(AbsShareDayTradeEntity stock);

        void onCancel(TradeStock stock);

        void onDetail(TradeStock stock);

        void onItemClick2(TradeStock stock);

    }
}
