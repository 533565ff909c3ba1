/*
 * Renders one section of a sectioned RecyclerView list that holds either entrusted orders or held
 * positions. The constructor fixes the header and empty-state layouts and the mode. The header
 * binder turns the mode and the list size into a title and four column captions. The item binder
 * fills each row according to the item's own trade item type, casting it to EntrustStock or
 * PositionStock. Row taps and action buttons go to an optional TradeStockListener, which can be
 * set after construction because each click handler checks it only when the click happens.
 */
package com.priroren.stock.fragment.trade.fragments;

import com.priroren.stock.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.data.entity.EntrustStock;
import com.priroren.stock.data.entity.PositionStock;
import com.priroren.stock.data.entity.TradeStock;
import com.priroren.stock.data.manager.TradeDirectionUtil;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.ui.adapter.TradeStockListener;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.priroren.stock.ui.component.lrecyclerview.section.Section;

import java.util.ArrayList;
import java.util.List;

public class TradeOrderSection extends Section {

    /**
     * Holds the caller's list itself, not a copy, because the constructor stores the reference.
     * Additions or removals made by the caller show up in the header count and the row total the
     * next time the section is bound.
     */
    private List<? extends TradeStock> items = new ArrayList<>();
    /**
     * Optional receiver for row and button taps. While it is null, every click handler below does
     * nothing.
     */
    private TradeStockListener listener;
    // 列表类型（0 委托，1 持仓）
    private int mode = 0;

    public void setListener(TradeStockListener listener) {
        this.listener = listener;
    }

    /**
     * Passes the header layout, the section id, a 0 and the empty-state layout to Section. The
     * mode is not checked here, so a value other than 0 or 1 is accepted; it later gives the
     * position title and leaves the column captions unchanged.
     */
    public TradeOrderSection(List<? extends TradeStock> items, int mode, int sectionId) {
        super(R.layout.layout_trade_tab_item_header, sectionId, 0, R.layout.tradeforeign_empty);
        this.items = items;
        this.mode = mode;
    }

    @Override
    public int getContentItemsTotal() {
        // The section's row count is exactly the list size, so an empty list reports zero rows and
        // each bound position indexes this list directly.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        // Header and rows both use the generic BaseViewHolder, whose id-based setters the bind
        // methods rely on.
        return new BaseViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        super.onBindHeaderViewHolder(holder);
        BaseViewHolder baseHolder = (BaseViewHolder)holder;
        // The title embeds the live count. For example, three items in mode 0 give 当前委托(3), and
        // any mode other than 0 gives the position title.
        if (mode == 0) {
            baseHolder.setText(R.id.tv_title, "当前委托(" + items.size() + ")");
        }else {
            baseHolder.setText(R.id.tv_title, "当前持仓(" + items.size() + ")");
        }
        bindHeaderColumns(baseHolder);
    }

    /**
     * Only modes 0 and 1 write captions, so any other mode keeps whatever text the layout or an
     * earlier bind left in the four header views.
     */
    private void bindHeaderColumns(BaseViewHolder baseHolder) {
        TextView column1 = (TextView) baseHolder.getView(R.id.title1);
        TextView column2 = (TextView) baseHolder.getView(R.id.title2);
        TextView column3 = (TextView) baseHolder.getView(2131302283);
        TextView column4 = (TextView) baseHolder.getView(R.id.title4);

        if (mode == 0) {
            column1.setText("名称/价格");
            column2.setText("委托量/价");
            column3.setText("成交量/价");
            column4.setText("状态");
        }else if (mode == 1){
            column1.setText("名称/市值");
            column2.setText("现价/成本");
            column3.setText("持仓/可交易");
            column4.setText("盈亏");
        }
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BaseViewHolder baseHolder = (BaseViewHolder)holder;
        // Rows are told apart by each item's own type code, not by the section mode: 1000 is bound
        // as an entrust order and 1001 as a position. The casts assume the code matches the
        // concrete class, and an item with any other code leaves the recycled row as it was.
        if (items.get(position).getTradeItemType() == 1000) {//委托
            final EntrustStock entrust = (EntrustStock)items.get(position);
            //股票名称及自动换字体大小
            baseHolder.setTextSize(2131304002, StockQuoteFormatter.getTextSizeByLength(entrust.getStockName(), 16));
            baseHolder.setText(2131304002, entrust.getStockName());
            // 最新价
            baseHolder.setTextColor(2131300755, StockQuoteFormatter.getColorForText(entrust.getNewPrice()));
            // The colour is computed from the unmodified price string, and only the displayed text
            // passes through stripSignOrDash.
            baseHolder.setText(2131300755, StockQuoteFormatter.stripSignOrDash(entrust.getNewPrice()));
            //设置市场标签值
            TextView marketTypeView = (TextView)baseHolder.getView(R.id.marketType);
            // The tag styling runs first and the market code text is written afterwards, so the
            // code is the text the tag view ends up showing.
            StockQuoteFormatter.setMarketTag(entrust.getStockMarket(), marketTypeView);
            //空仓
            baseHolder.setVisible(2131300066, entrust.isShort());
            //市场代码
            marketTypeView.setText(entrust.getMarketCode());
            //委托量
            baseHolder.setText(2131301839, StockQuoteFormatter.stripSignOrDash(entrust.getDelegateAmount()));
            //委托价
            baseHolder.setText(2131301840, entrust.getDelegateUnitPrice());
            //成交量
            baseHolder.setText(2131301874, entrust.getDealAmount());
            //成交价
            baseHolder.setText(2131300743, entrust.getExecPrice());
            //买卖方向
            baseHolder.setTextColor(2131300749, TradeDirectionUtil.getTrendColor(entrust.getType()));
            baseHolder.setText(2131300749, entrust.getDelegateType());
            //状态
            baseHolder.setText(2131300750, entrust.getDelegateState());
            //隐藏不用的操作按钮
            baseHolder.setVisible(2131300746, false);
            baseHolder.setVisible(2131296978, false);
            //状态为6时显示删除，否则显示撤单
            baseHolder.setText(2131296979, entrust.getState().equals("6")?"删除":"撤单");

            // Listeners are attached again on every bind because holders are recycled. Each
            // anonymous listener captures the item from this bind, so a tap reports the order
            // currently shown in the row; this one passes it to onCancelClick.
            baseHolder.setOnClickListener(2131296980, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.onCancelClick(entrust);
                    }
                }
            });

            // A tap on the whole row goes to onSellClick for entrust orders as well as for
            // positions.
            baseHolder.setOnClickListener(R.id.position_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.onSellClick(entrust);
                    }
                }
            });
            return;
        }
        if (items.get(position).getTradeItemType() == 1001) {//持仓
            final PositionStock position1 = (PositionStock)items.get(position);
            //市场标签
            TextView marketView = (TextView)baseHolder.getView(R.id.marketType);
            // Unlike the entrust branch, the market type text is written before setMarketTag runs,
            // so whatever that helper does to the view is applied last.
            marketView.setText(position1.getMarketType());
            StockQuoteFormatter.setMarketTag(position1.getStockMarket(), marketView);
            //空仓
            baseHolder.setVisible(2131300066, position1.isShort());
            //股票名称
            baseHolder.setTextSize(2131304002, StockQuoteFormatter.getTextSizeByLength(position1.getStockName(), 16));
            baseHolder.setText(2131304002, position1.getStockName());
            //市值
            baseHolder.setText(2131300755, position1.getMarketTotalPrice());
            //最新价
            baseHolder.setTextColor(2131301839, StockQuoteFormatter.getColorForText(position1.getNewPrice()));
            baseHolder.setText(2131301839, StockQuoteFormatter.stripSignOrDash(position1.getNewPrice()));
            //成本价
            baseHolder.setText(2131301840, position1.getPerStockCost());
            //持仓（数量）
            baseHolder.setTextSize(2131301874, StockQuoteFormatter.pickSizeByLength(position1.getActionAmount(), 14, 16, 5));
            baseHolder.setText(2131301874, position1.getActionAmount());
            //可交易（数量）
            baseHolder.setText(2131300743, position1.getTodaySellAmount());
            //盈亏
            baseHolder.setTextColor(2131300749, StockQuoteFormatter.getColorForText(position1.getFloatIncome()));
            // The colour comes from the raw profit value, and only the displayed text passes
            // through stripPlusSign. The yield below is handled the same way.
            baseHolder.setText(2131300749, StockQuoteFormatter.stripPlusSign(position1.getFloatIncome()));
            baseHolder.setTextSize(2131300749, StockQuoteFormatter.pickSizeByLength(position1.getFloatIncome(), 14, 16, 5));
            //盈亏率
            baseHolder.setTextColor(2131300750, StockQuoteFormatter.getColorForText(position1.getFloatYield()));
            baseHolder.setText(2131300750, StockQuoteFormatter.stripPlusSign(position1.getFloatYield()));
            //平仓/买入
            baseHolder.setText(2131296977, position1.isShort() ? "平仓" : "买入");

            //沽空/卖出
            baseHolder.setText(2131296979, position1.isShort() ? "沽空" : "卖出");

            //是否延时行情 1是 0 否(默认)
            baseHolder.setVisible(2131299020, "1".equals(position1.getIsDelay()));


            baseHolder.setOnClickListener(R.id.position_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.onSellClick(position1);
                    }
                }
            });

            // The remaining three buttons map to onDetailClick, onModifyClick and onCancelClick,
            // each given the position captured at this bind.
            baseHolder.setOnClickListener(2131300746, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.onDetailClick(position1);
                    }
                }
            });

            baseHolder.setOnClickListener(2131296978, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.onModifyClick(position1);
                    }
                }
            });

            baseHolder.setOnClickListener(2131296980, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.onCancelClick(position1);
                    }
                }
            });
        }
    }

}
