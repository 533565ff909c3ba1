/*
 * Shows a list of DlpType options as selectable chips and keeps one of them selected. setItems
 * copies the given list and redraws. Each bind styles its row as selected or not by comparing
 * dlpType with the current selection. When nothing is selected yet, the first item becomes the
 * selection on the first bind, so getSelectedItem returns null until a row has been bound. A click
 * stores the item, tells the registered listener, and redraws every row so the highlight moves.
 */
package com.priroren.stock.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.ForeignBuyPageData;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class ForeignBuyTypeAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private ArrayList<ForeignBuyPageData.DlpTypeListBean> items = new ArrayList<>();
    /**
     * Matched by dlpType rather than by identity, so it survives setItems with fresh objects of
     * the same type. If the new list has no item of that type, no row is highlighted and the old
     * object stays selected.
     */
    private ForeignBuyPageData.DlpTypeListBean selectedItem;
    private Context context;


    public ForeignBuyTypeAdapter(Context context) {
        this.context = context;
    }

    public ForeignBuyPageData.DlpTypeListBean getSelectedItem(){
        return selectedItem;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Any exception, for example a null dlpType in the comparison below, is caught and
        // printed, leaving that row partly styled.
        try {
            ForeignBuyPageData.DlpTypeListBean item = items.get(position);
            holder.setText(R.id.tv_foreign_buy_page_type_text,item.getDlpTypeName());

            if (!StringUtil.isEmpty(item.getDlpDiscountName())){
                holder.setVisiblity(R.id.tv_foreign_buy_page_type_discount,true);
                holder.setVisible(com.tencent.qcloud.tim.uikit.R.id.topView,true);
                holder.setText(R.id.tv_foreign_buy_page_type_discount,item.getDlpDiscountName());
            }else {
                holder.setVisiblity(R.id.tv_foreign_buy_page_type_discount,false);
                holder.setVisible(com.tencent.qcloud.tim.uikit.R.id.topView,false);
            }

            if (selectedItem == null){
                // Runs only when items is non-empty, since binding happens only for positions
                // below getItemCount.
                selectedItem = items.get(0);
            }

            TextView textView = (TextView) holder.getView(R.id.tv_foreign_buy_page_type_text);
            if (selectedItem.getDlpType().equals(item.getDlpType())){
                textView.setBackground(KotlinBridgeKt.rectangleDrawable(Color.parseColor("#1A4C8BFF"), 4.0F));
                textView.setTextColor(Color.parseColor("#ff4c8bff"));
                holder.setTextColor(R.id.tv_foreign_buy_page_type_text,context.getResources().getColor(R.color.C901));
                // Re-points the selection at this list's object of the same type, for example
                // after setItems has replaced the objects.
                selectedItem = item;
                KotlinBridgeKt.setTextStyleBold(textView, true);
            }else {
                textView.setBackground(KotlinBridgeKt.rectangleDrawable(Color.parseColor("#14919cad"), 4.0F));
                textView.setTextColor(SkinCompatResources.getColor(textView.getContext(), R.color.C906_skin));
                holder.setTextColor(R.id.tv_foreign_buy_page_type_text,context.getResources().getColor(MyApplicationLike.isDayMode() ? R.color.C906 : R.color.C906_night));
                KotlinBridgeKt.setTextStyleBold(textView, false);
            }

            holder.setOnClickListener(R.id.rl_foreign_buy_page_type_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedItem = item;
                    if (listener != null){
                        // position is the one captured at bind time. notifyDataSetChanged below
                        // rebinds all rows, so the position stays current for later clicks.
                        listener.onTypeClick(selectedItem,position);
                    }
                    notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_trade_dt_time_item, parent, false);
        return new BaseViewHolder(itemView);
    }

    public void setItems(List<ForeignBuyPageData.DlpTypeListBean> list){
        items.clear();
        // addAll throws on a null list after items has already been cleared.
        items.addAll(list);
        notifyDataSetChanged();
    }

    OnTypeClickListener listener;

    public void setOnTypeClickListener(OnTypeClickListener listener){
        this.listener = listener;
    }

    public interface OnTypeClickListener{
        void onTypeClick(ForeignBuyPageData.DlpTypeListBean dlpTypeListBean,int position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
