/*
 * Shows DLP futures positions in a RecyclerView. The constructor and updateData supply a list of
 * FuturesTradeDlpDataBean, and getItemCount reads that same list, so the row count always follows
 * the current list. onCreateViewHolder inflates item_full_position_order at full screen width.
 * onBindViewHolder copies one bean's contract, price, stop-order and profit fields into that row.
 * The force-price question icon in each row opens a one-button dialog with the bean's explanation
 * text.
 */
package com.priroren.stock.futures.account.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.futures.data.entity.FuturesTradeDlpDataBean;
import com.priroren.stock.image.basic.ChartDrawUtil;
import com.priroren.stock.logic.price.calc.PriceStepCalculator;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.PxConverter;
import com.priroren.stock.ui.component.CommonDialog;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * DLP 持仓列表的 Adapter。
 */
public class PositionAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnItemListener {

    }

    private OnItemListener listener;
    private Context context;
    /**
     * Starts as an empty list so getItemCount returns 0 before any data arrives. The caller's list
     * is later assigned by reference, not copied, so changes the caller makes to it show up after
     * the next notify.
     */
    private List<FuturesTradeDlpDataBean> data = new ArrayList<>();
    private String placeholder = "";


    public PositionAdapter(Context context, List<FuturesTradeDlpDataBean> tradeDlpDataBeans) {
        // A list that StringUtil.isListEmpty reports as empty is ignored, and the initial empty
        // list stays in place.
        if (!StringUtil.isListEmpty(tradeDlpDataBeans)){
            data = tradeDlpDataBeans;
        }
        this.context = context;
    }

    @SuppressLint({"DefaultLocale", "ClickableViewAccessibility"})
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // position always lies in 0..data.size()-1, because getItemCount reports data.size().
        FuturesTradeDlpDataBean bean = data.get(position);
        ((TextView) holder.getView(R.id.hkfutures_item_orderdelete_conditiontitle_bottom_tv_tag)).setText("FU");
        // The short tag is shown only when getIsShort() is exactly 1; any other value passes
        // false.
        holder.setVisible(R.id.tv_trans_type, 1 == bean.getIsShort());
        // The %d conversion needs an integral leverage value; for example, 10 becomes "10X".
        holder.setText(R.id.futures_flag_leverage, String.valueOf(String.format("%dX", bean.getLeverage()))); //杠杆
        ((TextView) holder.getView(R.id.tv_name)).setTextSize(ChartDrawUtil.getTextSizeByLength(bean.getContractName(), 16));
        holder.setText(R.id.tv_name,bean.getContractName());
        holder.setText(R.id.futures_code_tv,bean.getContractCode());

        holder.setText(R.id.tv_surplus_number,bean.getSureMoney());
        // The now-price color and text both come from getNowPrice, and the text passes through
        // stripSignOrDash.
        holder.setTextColor(R.id.tv_qty_name, ChartDrawUtil.getColorForText(bean.getNowPrice()));
        holder.setText(R.id.tv_qty_name,ChartDrawUtil.stripSignOrDash(bean.getNowPrice()));
        holder.setText(R.id.tv_trigger_price,bean.getCost());
        holder.setText(R.id.tv_order_type, PriceStepCalculator.emptyToNoStop(bean.getEarnPrice())); //止盈价
        holder.setText( R.id.futures_hold_total_lossprice_tv ,ChartDrawUtil.dashIfEmpty(bean.getlossPrice())); //止损价

        // When there is no earn price, tv_everyone is cleared.
        if(!StringUtil.isEmpty(bean.getEarnPrice())){
            // Close order type 1 picks "市价" and every other value picks "限价", so type 2 gives
            // "(限价)".
            holder.setText(R.id.tv_everyone, String.format("(%s)", 1 == bean.getEarnCloseOrdType() ? "市价" : "限价"));
        } else {
            holder.setText(R.id.tv_everyone, "");
        }
        // Unlike the earn label, the loss label is written on every bind. Its test is inverted (1
        // !=), but the mapping is the same: 1 gives "(市价)" and anything else gives "(限价)".
        holder.setText(R.id.futures_hold_total_everylossndex_tv, String.format("(%s)", 1 != bean.getLossCloseOrdType() ? "限价" : "市价"));
        // The profit amount and the profit rate both take their color from getProfitPercent, so
        // they share one color even though the amount text comes from getProfit.
        holder.setTextColor(R.id.tv_optional_tigger_condition, ChartDrawUtil.getColorForText(bean.getProfitPercent())); //盈亏额
        holder.setText(R.id.tv_optional_tigger_condition,ChartDrawUtil.stripPlusSign(bean.getProfit()));
        ((TextView) holder.getView(R.id.tv_optional_tigger_condition)).setTextSize(ChartDrawUtil.pickSizeByLength(bean.getProfit(), 14, 18, 9));

        holder.setTextColor(R.id.tv_optional_status_name, ChartDrawUtil.getColorForText(bean.getProfitPercent())); //盈亏率
        holder.setText(R.id.tv_optional_status_name,ChartDrawUtil.stripPlusSign(bean.getProfitPercent()));
        holder.setText(R.id.futures_loss_forceprice_tv, bean.getDeadPrice());
        // The lambda captures this bind's bean. A recycled holder is rebound and gets a new
        // listener, so a tap always uses the current row's deadPriceTxt.
        holder.setOnClickListener(R.id.futures_loss_forceprice_qusetion_iv, view -> {
            if (!StringUtil.isEmpty(bean.getDeadPriceTxt())) {
                // The dialog context comes from the icon view rather than the adapter's context
                // field. An empty deadPriceTxt makes the tap do nothing.
                new CommonDialog.Builder(holder.getView(R.id.futures_loss_forceprice_qusetion_iv).getContext())
                        .hideTitle()
                        .setMessage(bean.getDeadPriceTxt())
                        .setPositiveButton("我知道了",
                                (dialog, which) -> {
                                    dialog.dismiss();
                                }).setSingleButton().create().show();
            }
        });
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_full_position_order, parent, false);
        // Inflating with a parent and attachToRoot false gives the view layout params generated by
        // the parent, so getLayoutParams is non-null when its width is forced to screen width
        // here.
        view.getLayoutParams().width = PxConverter.getScreenWidth(parent.getContext());
        return new BaseViewHolder(view);
    }

    /**
     * 更新数据源并刷新列表
     *
     * @param tradgeListData List<FuturesTradeDlpDataBean>
     */
    public void updateData(List<FuturesTradeDlpDataBean> tradgeListData) {
        // As in the constructor, an empty list keeps the current rows. notifyDataSetChanged still
        // runs in that case, so every visible row is rebound either way.
        if (!StringUtil.isListEmpty(tradgeListData)){
            data=tradgeListData;
        }
        notifyDataSetChanged();
    }


    public void setOnItemListener(OnItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }



}
