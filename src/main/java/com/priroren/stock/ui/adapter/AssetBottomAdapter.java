/*
 * Binds a list of AssetBottomData into cells that are each a third of the screen width. Each cell
 * shows a title, with or without an arrow, and a value. The value is either masked as "****" or
 * formatted by StopProfitLossHelper.passThroughText from the currency, base value and ratio that
 * updateData supplies. Tapping a cell passes the item's jump type to the registered
 * OnJumpClickListener, together with whether that type is "0" or "-1". Until updateData runs,
 * currency is null, baseValue and ratio are 0.0 and hidden is false, so the first binds use those
 * defaults.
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

import com.priroren.stock.activity.service.YlTradeService;
import com.priroren.stock.calc.StopProfitLossHelper;
import com.priroren.stock.data.entity.AssetBottomData;
import com.priroren.stock.tool.DensityUtils;
import com.priroren.stock.ui.util.ActivityUtil;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;

import com.priroren.stock.di.ServiceLocator;

import java.util.List;

public class AssetBottomAdapter extends RecyclerView.Adapter<BaseViewHolder>{
    List<AssetBottomData> assetList;
    Context context;
    /**
     * Kept only to be passed to passThroughText on each bind. Only updateData replaces them.
     */
    private double baseValue,ratio;
    private String currency;
    private boolean hidden;
    /**
     * Resolved once, when the adapter is built, and used only to switch the arrow beside each
     * title.
     */
    private YlTradeService tradeService = (YlTradeService) ServiceLocator.getService(YlTradeService.class);

    public void setOnJumpListener(OnJumpClickListener listener) {
        this.jumpListener = listener;
    }

    public OnJumpClickListener jumpListener;
    /**
     * A null list or context leaves the field null. A null list then makes getItemCount report 0
     * instead of failing.
     */
    public AssetBottomAdapter(List<AssetBottomData> assetList,Context context) {
        if(assetList!=null){
            this.assetList = assetList;
        }
        if(context!=null){
            this.context = context;
        }

    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(com.priroren.stock.R.layout.item_pullright_bottom_asset,parent,false);

        try {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int widthV = DensityUtils.getScreenWidth(parent.getContext());
            // Splits the screen into three cells after reserving 27 dp. For example, a 1080 px
            // screen with dpToPx(27) = 81 gives (1080 - 81) / 3 = 333 px, with integer division
            // dropping any remainder. Any exception here is printed and the layout's own width is
            // kept.
            lp.width=(widthV-ActivityUtil.dpToPx(27))/3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new BaseViewHolder(view);
    }

    /**
     * isNeedLogin is true only for the jump types "0" and "-1". Without a listener the tap does
     * nothing.
     */
    private void onJumpClick(AssetBottomData data,View view ) {
        if (jumpListener!=null){
            this.jumpListener.onJumpClick(data.getJumptype(), ("0".equals(data.getJumptype())
                    || "-1".equals(data.getJumptype())));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (assetList.get(position)!=null){
            AssetBottomData data = assetList.get(position);
            String title = data.getTitle();
            TextView tv = (TextView) holder.getView(R.id.title);
            // The arrow appears for every jump type other than "0" and "-1", including null. These
            // are exactly the types for which onJumpClick reports isNeedLogin as false.
            if (!"0".equals(data.getJumptype()) && !"-1".equals(data.getJumptype())){

                tradeService.setTitleArrow(tv,true);
            }else {
                tradeService.setTitleArrow(tv,false);
            }
            holder.setText(R.id.title,title);
            // When hidden is true the value is masked regardless of the data, so no formatting
            // happens.
            holder.setText(2131304876, hidden?"****": StopProfitLossHelper.passThroughText(currency,data.getValue(),baseValue,ratio));
            // The lambda captures this row's data item, so a recycled holder reports whichever
            // item was bound to it last.
            holder.setOnClickListener(com.priroren.stock.R.id.linearlayout, view -> {
                onJumpClick(data,view);
            });

        }
    }

    @Override
    public int getItemCount() {
        if (assetList ==null){
            return 0;
        }else{
            return assetList.size();
        }

    }
    /**
     * A null list keeps the previous one. The currency, base value, ratio and hidden flag are
     * always overwritten, and every row is rebound.
     */
    public void updateData(List<AssetBottomData> assetList, String currency, double baseValue, double ratio, boolean hidden){
        this.hidden = hidden;
        if(assetList!=null){
            this.assetList = assetList;
        }
        this.baseValue = baseValue;
        this.ratio = ratio;
        this.currency = currency;
        notifyDataSetChanged();
    }

    /**
     * type is the raw jump type string, and isNeedLogin is derived from it as described in
     * onJumpClick.
     */
    public interface OnJumpClickListener{
        void onJumpClick(String type,boolean isNeedLogin);
    }

}
