/*
 * Lists GivePositionListBean entries, showing each one's market tag, name, quantity, market value
 * and expected give time. Tapping a row opens that stock through ScreenRouter, but only when both
 * its inner code and detailed market are present. setStocks replaces the list and rebinds every
 * row.
 */
package com.priroren.stock.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.GivePositionListBean;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.image.basic.ChartDrawUtil;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;

import java.util.List;

public class GivePositionAdapter extends RecyclerView.Adapter<BaseViewHolder>{
    List<GivePositionListBean> stocks;
    private Context context;
    /**
     * A null list leaves stocks null, and getItemCount then returns 0.
     */
    public GivePositionAdapter(List<GivePositionListBean> stocks,Context context) {
        if(stocks!=null){
            this.stocks = stocks;
        }
        if(context!=null){
            this.context = context;
        }

    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_give_position,parent,false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Any exception while binding is printed, and the holder keeps whatever it showed before.
        try {
            if (stocks.get(position)!=null){
                GivePositionListBean stock = stocks.get(position);
                TextView marketTv = (TextView) holder.getView(R.id.marketType);
                ChartDrawUtil.setMarketTag(stock.getDetailedMarket(),marketTv);
                holder.setText(2131301798,stock.getStockName());
                holder.setText(2131301800,stock.getQuantity());
                holder.setText(2131300080,stock.getMarketValue());
                holder.setText(R.id.givetime,stock.getExpectGiveTime());
                holder.setOnClickListener(R.id.position_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both the inner code and the detailed market are required. The market
                        // code id is derived from the detailed market, and the inner code
                        // identifies the stock.
                        if (!StockCommonUtils.isEmpty(stock.getInnerCode()) && !StockCommonUtils.isEmpty(stock.getDetailedMarket())){
                            ScreenRouter.openStockQuiet(StockMarketUtil.getMarketCodeId(stock.getDetailedMarket()),
                                    stock.getInnerCode(), stock.getSymbol(), stock.getStockName(), stock.getDetailedMarket(), stock.getBeforetradingstatus());
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        if (stocks==null){
            return 0;
        }else{
            return stocks.size();
        }

    }

    /**
     * A null argument keeps the current list, but every row is still rebound.
     */
    public void setStocks(List<GivePositionListBean> stocks){
        if(stocks!=null){
            this.stocks = stocks;
        }
        notifyDataSetChanged();
    }
}
