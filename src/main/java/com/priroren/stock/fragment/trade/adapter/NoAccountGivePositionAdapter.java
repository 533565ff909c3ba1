/*
 * Lists held positions from GivePositionData with name, price, share count, symbol and market
 * label, and animates each row's market value from the number the view last showed up or down to
 * the new one. bindHolder has parseDecimalPlaces record the new value's decimal count in the
 * shared decimalPlaces field, then builds a ValueAnimator that it stores as a tag on the value
 * view, so a later bind of the same view can end it first. Tapping a row opens the stock detail
 * screen when the item has both an inner code and a detailed market. Any exception during a bind
 * is caught and printed, and whatever follows the failing step in that bind is skipped.
 */
package com.priroren.stock.fragment.trade.adapter;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.GivePositionData;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;

import java.util.List;

public class NoAccountGivePositionAdapter extends RecyclerView.Adapter  {
    /**
     * Null means no rows; no method of this class assigns it.
     */
    List<GivePositionData.DataBean> dataList;

    /**
     * Scratch value written by parseDecimalPlaces on each bind and shared by all rows, which is
     * why each bind copies it into a final local.
     */
    int decimalPlaces;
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
        if(dataList==null){return 0;}
        return dataList.size();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_n_a_give_position_item, parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        return holder;
    }

    public void bindHolder(final BaseViewHolder holder,int position) {
        try {

            // A null entry binds nothing, so a reused holder keeps showing its previous row.
            if(dataList.get(position)!=null){
                final  GivePositionData.DataBean bean = dataList.get(position);
                final TextView marketType=(TextView) holder.getView(R.id.marketType);
                final  TextView marketValue=(TextView) holder.getView(R.id.marketValue);

                holder.setText(R.id.stockNmae,bean.getStockName()); //股票名称
                holder.setText(R.id.stockPrice, ColorUtil.formatPrice(bean.getNowv()));
                holder.setTextColor(R.id.stockPrice, ColorUtil.getPriceColor(bean.getNowv()));

                holder.setText(R.id.stockNum,bean.getQuantity());  //股数
                holder.setText(R.id.innerCode,bean.getSymbol());

                // This sets the decimalPlaces field; the animation below formats with that many
                // decimals.
                parseDecimalPlaces(bean.getMarketValue());
                // The copy is needed because the next row's bind overwrites the field while this
                // row's animation may still be running, and this row's update listener must keep
                // its own decimal count.
                final int places = decimalPlaces;

                // The start value is parsed from the text already shown, so on a first bind the
                // layout's default text must be a number, or the parse throws and the animation is
                // skipped, leaving the new value shown as it is.
                ValueAnimator running = (ValueAnimator) marketValue.getTag(R.id.marketValue);
                // end() jumps the earlier animator to its final value and fires one last update,
                // so the text read next is that animator's target, e.g. 150.50 rather than a
                // mid-way 120.37.
                if (running != null) {
                    running.end();
                }
                String shown = marketValue.getText().toString();
                marketValue.setText(bean.getMarketValue());
                // Parsing comes after setText, so a non-numeric new value still appears as plain
                // text, but the catch then skips the market label, click listener and animation
                // below.
                float s = Float.parseFloat( shown);
                float e = Float.parseFloat(  bean.getMarketValue());

                ColorUtil.setMarketLabel(bean.getDetailedMarket(),marketType);

                // The handler captures this bean and is replaced on every bind, so a reused holder
                // opens the row it now shows.
                holder.setOnClickListener(R.id.position_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if(!StringUtils.isEmpty(bean.getInnerCode())
                                &&!StringUtils.isEmpty(bean.getDetailedMarket())){
                            // MarketTypeResolver turns the detailed market into the market type
                            // passed as the first argument, and the detailed market is also passed
                            // as it stands.
                            StockNavigator.openStockDetail(MarketTypeResolver.toMarketType(bean.getDetailedMarket()), bean.getInnerCode(),bean.getSymbol(),bean.getStockName()
                                    ,bean.getDetailedMarket(),bean.getBeforetradingstatus());
                        }
                    }
                });

                // The animation runs over 1000 ms. Example: a view showing 100.00 with a new value
                // of 150.5 shows values from 100.0 up to 150.5. An earlier animation still running
                // on a recycled view is ended before the start value is read.
                ValueAnimator animator = ValueAnimator.ofFloat(s,e);
                // The view's own id serves as the tag key, so the next bind of this view can find
                // this animator and end it.
                marketValue.setTag(R.id.marketValue, animator);
                animator.setDuration(1000);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    @SuppressLint("DefaultLocale")
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        // Example: with places 2, an animated value of 123.456 shows as "123.46";
                        // this s is local to the listener and separate from the start value s
                        // outside it.
                        String s = String.format("%." + places + "f",Double.parseDouble(valueAnimator.getAnimatedValue().toString()));
                        marketValue.setText(s);
                    }
                });
                animator.start();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }

    /**
     * Takes the decimal count from the text after the last dot and defaults to 2: "1234.567" gives
     * 3, while "1234", an empty string and "1234." (nothing after the dot) all give 2.
     */
    private void parseDecimalPlaces( String marketValue) {

        decimalPlaces=2;
        if(StringUtils.isEmpty(marketValue)){
            return;
        }

        if(marketValue.contains(".")){
            int index = marketValue.lastIndexOf(".");

            if(index<=-1){
                return;
            }
            int decimalPlaces = marketValue.substring(index + 1).length();
            if(decimalPlaces>0){
                this.decimalPlaces=decimalPlaces;
            }
        }


    }


}
