/*
 * Lists stock entries from RedEnvelopeData with name, market value and quantity, sizing the value
 * text from the value string through ColorUtil.fitValueTextSize. The list comes from the
 * constructor or setData and is kept by reference, not copied, so the adapter reads whatever the
 * caller's list holds at the time of the next refresh or bind.
 */
package com.priroren.stock.fragment.trade.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.RedEnvelopeData;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;

import java.util.List;

public class RedEnvelopeAdapter extends RecyclerView.Adapter  {
    List<RedEnvelopeData.DataBean> dataList;
    private Context context;

    /**
     * A null list or context is ignored and leaves that field null; with a null list getItemCount
     * reports zero rows.
     */
    public RedEnvelopeAdapter(List<RedEnvelopeData.DataBean>data, Context ctx){
        if(data!=null){
            dataList = data;
        }
        if(ctx!=null){
            context=ctx;
        }

    }

    /**
     * Null is ignored and the previous list kept, but notifyDataSetChanged still runs and rebinds
     * the rows shown.
     */
    public void setData(List<RedEnvelopeData.DataBean>data){
        if(data!=null){
            dataList = data;
        }
        notifyDataSetChanged();
    }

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
        // One row is counted for each entry in the list.
        if(dataList==null){return 0;}
        return dataList.size();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.red_envelope_item, parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        return holder;
    }

    public void bindHolder(final BaseViewHolder holder, int position) {
        try {

            // A null entry binds nothing, and an exception thrown while binding is printed,
            // leaving the holder with whatever it showed before.
            if(dataList.get(position)!=null){
                RedEnvelopeData.DataBean bean = dataList.get(position);

                holder.setText(R.id.stockNmae,bean.getStockName());
                holder.setText(R.id.value,bean.getMarketValue());
                // The size is set after the text and comes from the same value string, with the
                // arguments 15, 18 and 6.
                holder.setTextSize(R.id.value, ColorUtil.fitValueTextSize(bean.getMarketValue(),15,18,6));
                holder.setText(R.id.stockNum,bean.getQuantity());
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }
}
