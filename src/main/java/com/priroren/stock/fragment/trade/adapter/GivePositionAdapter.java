/*
 * Lists GivePositionListBean entries, showing for each a market badge, name, price coloured by its
 * value, quantity, market value and expected time. RecyclerView creation and binding go through
 * createItemHolder and bindItem, and setData swaps the list and redraws. Tapping a row opens the
 * stock detail screen through StockNavigator, using the market type that MarketTypeResolver parses
 * from the detailed market string.
 */
package com.priroren.stock.fragment.trade.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.GivePositionListBean;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;

import java.util.List;

public class GivePositionAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied; it stays null until a non-null list is given, and
     * getItemCount then reports 0.
     */
    List<GivePositionListBean> positionList;
    private Context context;//上下文

    /**
     * Null arguments leave the matching fields null.
     */
    public GivePositionAdapter(List<GivePositionListBean> positionList, Context context){
        if (positionList != null) {
            this.positionList = positionList;
        }

        if (context != null) {
            this.context = context;
        }
    }


    /**
     * A null argument keeps the current list but still redraws every row.
     */
    public void setData(List<GivePositionListBean> positionList) {
        if (positionList != null) {
            this.positionList = positionList;
        }
        notifyDataSetChanged();
    }

    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_give_position_item,parent ,false);
        return new BaseViewHolder(view);
    }


    public void bindItem(BaseViewHolder holder, int position) {

        // Any exception during binding is caught and printed, which leaves the row partly filled.
        try {
            // A null entry returns before any view is touched.
            if (positionList.get(position) == null) {
                return;
            }
            final GivePositionListBean item = positionList.get(position);

            TextView marketTypeTxt = (TextView) holder.getView(R.id.marketType);
            ColorUtil.setMarketIcon(item.getDetailedMarket(), marketTypeTxt);
            holder.setText(R.id.stockNmae, item.getStockName());


            // ColorUtil formats the price text and also picks its colour from the same nowprice
            // value.
            holder.setText(R.id.stockPrice, ColorUtil.formatPriceText(item.getNowprice()));
            holder.setTextColor(R.id.stockPrice, ColorUtil.getColorForValue(item.getNowprice()));


            holder.setText(R.id.stockNum, item.getQuantity());


            holder.setText(R.id.marketValue, item.getMarketValue());//市值

            holder.setText(R.id.expectGiveTime, item.getExpectGiveTime());//预计到账时间

            holder.setOnClickListener(R.id.position_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stock detail screen opens only when both innerCode and detailedMarket
                    // are non-empty; otherwise the tap does nothing.
                    if (!StringUtils.isEmpty(item.getInnerCode()) && !StringUtils.isEmpty(item.getDetailedMarket())) {
                        // The item is captured when the row is bound, so a tap always uses the
                        // entry that was shown in that row.
                        StockNavigator.openStockDetail(MarketTypeResolver.parseMarketType(item.getDetailedMarket()), item.getInnerCode(),
                                item.getSymbol(), item.getStockName(), item.getDetailedMarket(), item.getBeforetradingstatus());
                    }
                }
            });

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return positionList == null ? 0 : positionList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  createItemHolder(parent,viewType);
    }
}
