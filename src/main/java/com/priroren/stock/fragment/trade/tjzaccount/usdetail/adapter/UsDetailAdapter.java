/*
 * Binds a mixed list of rows for one US position into a multi-type recycler list. Each entity's
 * item type picks a layout registered in the constructor and a branch in convert. Type 0 is cast
 * to the position data bean and fills the summary header. Type 2 is cast to a detail record and
 * fills one trade line with its fee breakdown. Each detail row has a collapsible charges section
 * whose arrow image follows its expansion state. One inflater, created lazily, builds a child view
 * for each charge.
 */
package com.priroren.stock.fragment.trade.tjzaccount.usdetail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.us.bean.TjzUSPositionDetailBean;
import com.priroren.stock.image.basic.ChartDrawUtil;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.ExpandableLayout;
import com.priroren.stock.util.TextSpanBuilder;

import java.util.List;

public class UsDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Null until the first charge view is built, then reused for every later row.
     */
    private LayoutInflater inflater;


    /**
     * The numbers registered here must match what each entity returns from getItemType, or no
     * layout is found for it.
     */
    public UsDetailAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_tjz_us_detail_title);
        addItemType(1, R.layout.item_tjz_us_detail_desc);
        addItemType(2, R.layout.item_tjz_us_detail);
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity entity) {
        // Each branch casts the entity to the bean class it expects for its type, so an entity
        // whose type does not match its class throws ClassCastException.
        int itemViewType = entity.getItemType();
        switch (itemViewType) {
            case 0:
                helper.c(R.id.tv_tag);
                helper.c(R.id.tv_marketTag);
                helper.c(R.id.tv_code);
                helper.c(R.id.ll_title);
                helper.c(R.id.iv_tradingDay);
                TjzUSPositionDetailBean.DataBean dataBean = (TjzUSPositionDetailBean.DataBean) entity;
                helper.m(R.id.tv_tag, dataBean.getStockName());
                helper.m(R.id.tv_code, dataBean.getSymbol());
                TextView tv_marketTag = helper.getView(R.id.tv_marketTag);
                ChartDrawUtil.setMarketTag(String.valueOf(dataBean.getDetailMarket()), tv_marketTag);

                helper.m(R.id.tv_exenumText, dataBean.getPositionRate());
                helper.m(R.id.tv_profit, dataBean.getProfit());
                // Only the displayed percent goes through stripPlusSign. The colour below is
                // parsed from the raw value with its sign kept.
                helper.m(R.id.tv_profitPercent, ChartDrawUtil.stripPlusSign(dataBean.getProfitPercent()));
                helper.m(R.id.tv_cost, dataBean.getCost());
                // Both signs are dropped for display, so "-12.30" shows as "12.30". The price must
                // be non-null, because this call sits outside the try below.
                helper.m(R.id.tv_curPrice, dataBean.getNowPrice().replace("+", "").replace("-", ""));
                helper.m(R.id.tv_available, String.valueOf(dataBean.getQuantity()));
                helper.m(R.id.tv_total, String.valueOf(dataBean.getAvailable()));


                // A failure while parsing a colour is only logged, and the row keeps the text it
                // was already given. Profit loses its plus sign before parsing, so "+5.20" is
                // parsed as "5.20".
                try {
                    helper.n(R.id.tv_profit, ChartDrawUtil.getParsedColor(dataBean.getProfit().replace("+", "")));
                    helper.n(R.id.tv_profitPercent, ChartDrawUtil.getParsedColor(dataBean.getProfitPercent()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                TjzUSPositionDetailBean.DataBean.DetailsBean bean_desc = (TjzUSPositionDetailBean.DataBean.DetailsBean) entity;
                // The flag passed with ll_title is false only for detail type 1.
                helper.i(R.id.ll_title, 1 != bean_desc.getType());
                // Detail type 2 is coloured by its side: "S" gets the sell colour, anything else
                // gets the buy colour. Type 1 uses a neutral colour and shows the target
                // quantity. Other types skip both.
                switch (bean_desc.getType()) {
                    case 2:
                        // Calling equals on the literal means a null side picks the buy colour
                        // rather than throwing.
                        helper.g(R.id.tv_title, x.getResources().getColor("S".equals(bean_desc.getBsType()) ?
                                R.color.new_sale_color : R.color.new_buy_color));
                        helper.i(R.id.tv_num, true);
                        helper.i(R.id.tv_rate, true);
                        helper.i(R.id.tv_currentPrice, true);
                        helper.i(R.id.tv_costPirce, true);
                        helper.i(R.id.tv_remark, true);
                        helper.i(R.id.tv_deal, true);
                        break;
                    case 1:
                        helper.g(R.id.tv_title, x.getResources().getColor(R.color.z3_color));
                        helper.i(R.id.tv_detail, true);
                        helper.i(R.id.tv_statusRemark, true);
                        helper.i(R.id.tv_num, true);
                        helper.i(R.id.tv_rate, true);
                        helper.i(R.id.tv_remark, true);
                        helper.i(R.id.tv_deal, true);

                        helper.m(R.id.tv_detail, "数量");
                        helper.m(R.id.tv_statusRemark, String.valueOf(bean_desc.getToQty()));
                        break;
                }
                // The title text is set after the colour switch for every detail type, including
                // types the switch skips.
                helper.m(R.id.tv_title, bean_desc.getBsName());
                // from quantity, an arrow image, then the target quantity
                try {
                    // With a from quantity of 100 and a to quantity of 200, the text becomes "100
                    // ", then the placeholder carrying the day or night drawable, then " 200". A
                    // failure while building the text is only logged.
                    String date = bean_desc.getFromQty() + " ";
                    helper.m(R.id.tv_rate, TextSpanBuilder.newBuilder(date)
                            .append("图片占位符")
                            .setImage(MyApplicationLike.isDayMode() ? R.drawable.bg_calendar : R.drawable.bg_calendar_night)
                            .append(" " + bean_desc.getToQty())
                            .create());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                helper.m(R.id.tv_costPirce, ChartDrawUtil.stripSignOrDash(bean_desc.getExePrice()));
                helper.m(R.id.tv_deal, bean_desc.getCostFee());

                helper.m(R.id.tv_statusName, bean_desc.getOrderTime());
                helper.i(R.id.tv_costTitle, false);
                helper.i(R.id.tv_cost, false);

                // These labels are set at the end and are shown only for detail type 1.
                helper.i(R.id.tv_detail, 1 == bean_desc.getType());
                helper.i(R.id.tv_statusRemark, 1 == bean_desc.getType());

                //***************************1.更新交易费用***********************
                helper.m(R.id.tv_commissionFee, bean_desc.getCommissionFee());
                helper.m(R.id.tv_totalFee, bean_desc.getTotalFee());


                // Rows are recycled, so the old charge views are cleared before re-inflating. With
                // no charges the container is cleared and the arrow is set to false.
                LinearLayout ll_charges = helper.getView(R.id.ll_charges);
                ll_charges.removeAllViews();
                if(!StringUtil.isListEmpty(bean_desc.getCharges())){
                    helper.i(R.id.iv_arrowDetail, true);
                    for (TjzUSPositionDetailBean.DataBean.DetailsBean.ChargesBean charge : bean_desc.getCharges()) {
                        if (inflater == null)
                            inflater = LayoutInflater.from(x);
                        // The view is inflated with no parent, so it takes default layout params
                        // when it is added to ll_charges.
                        View itemView = inflater.inflate(R.layout.item_calculator_charges, null);

                        TextView tv_name = itemView.findViewById(R.id.tv_name);
                        // The charge name goes into tv_chargeName, while tv_name is only
                        // recoloured and never given text.
                        TextView tv_commission=itemView.findViewById(R.id.tv_chargeName);
                        TextView tv_value = itemView.findViewById(R.id.tv_value);
                        tv_commission.setText(charge.getName());
                        tv_value.setText(charge.getValue());

                        // Colours are picked from the day or night mode at bind time, so a mode
                        // change shows only after the row binds again.
                        tv_name.setTextColor(x.getResources().getColor(MyApplicationLike.isDayMode() ? R.color.textPrimary : R.color.textPrimary_night));
                        tv_commission.setTextColor(x.getResources().getColor(MyApplicationLike.isDayMode() ? R.color.textPrimary : R.color.textPrimary_night));
                        tv_value.setTextColor(x.getResources().getColor(MyApplicationLike.isDayMode() ? R.color.text262626 : R.color.textDarkPrimary));

                        ll_charges.addView(itemView);
                    }
                } else {
                    helper.i(R.id.iv_arrowDetail, false);
                }


                ImageView iv_arrowDetail=helper.getView(R.id.iv_arrowDetail);
                ExpandableLayout el_detail=helper.getView(R.id.el_detail);
                // Listeners are set again on every bind so that their lambdas capture this row's
                // el_detail and arrow, not those from an earlier binding of the recycled view.
                helper.l(R.id.tv_commission, v -> onExpandClick(el_detail,iv_arrowDetail,v));
                iv_arrowDetail.setOnClickListener(view -> onIconClick(el_detail,iv_arrowDetail,view));

                helper.c(R.id.ll_title);
                break;

        }
    }

    /**
     * The toggle happens before the expansion is read. The int cast truncates, so only an
     * expansion of exactly 1 picks the pack-up arrow, while 0.99 becomes 0 and picks the down
     * arrow. If either view is null, nothing happens.
     */
    private void updateArrow(ExpandableLayout el_detail, ImageView iv_arrow) {
        if (el_detail != null && iv_arrow != null) {
            el_detail.toggle();
            if ((int) el_detail.getExpansion() == 1) {//打开
                iv_arrow.setImageResource(R.drawable.stock_detail_gray_arrow_pack_up);
            } else {//关闭
                iv_arrow.setImageResource(R.drawable.stock_detail_gray_arrow_down);
            }
        }
    }

    /**
     * The clicked view is ignored, and both click handlers share updateArrow.
     */
    private void onExpandClick(ExpandableLayout el_detail, ImageView iv_arrow, View v) {
        updateArrow(el_detail, iv_arrow);
    }

    private void onIconClick(ExpandableLayout el_detail, ImageView iv_arrow, View view) {
        updateArrow(el_detail, iv_arrow);
    }

}
