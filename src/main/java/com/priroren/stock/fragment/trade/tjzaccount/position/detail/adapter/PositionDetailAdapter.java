/*
 * Binds the position-detail list: a type 0 summary of one holding, type 1 rows with no bound data,
 * and type 2 detail rows. Summary rows format price and profit text and colour the profit values.
 * Detail rows choose their styling by detail type and bsType, draw a quantity change with an
 * inline image and fill an expandable list of charges. An arrow and a second clickable view both
 * lead to one shared toggle in updateArrow.
 */
package com.priroren.stock.fragment.trade.tjzaccount.position.detail.adapter;

import com.priroren.stock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.hk.bean.TjzPositionDetailBean;
import com.priroren.stock.image.basic.ChartDrawUtil;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.ExpandableLayout;
import com.priroren.stock.util.SpanTextUtils;

import java.util.List;

public class PositionDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Created on the first charges row that needs it and reused for every later row.
     */
    private LayoutInflater inflater;

    public PositionDetailAdapter(List<MultiItemEntity> list) {
        super(list);
        addItemType(0, R.layout.stock_now_position_details_top);
        addItemType(1, R.layout.stock_now_position_details_title);
        addItemType(2, R.layout.stock_now_position_details_item);
    }

    /**
     * Toggles the layout, then picks the arrow image from the new expansion. The int cast
     * truncates, so only an expansion of 1 or more gives the first image, and anything below, such
     * as 0.5, gives the second. Returns without toggling if either view is null.
     */
    private void updateArrow(ExpandableLayout layout, ImageView arrow) {
        if (layout == null || arrow == null) {
            return;
        }
        layout.toggle();
        if ((int) layout.getExpansion() == 1) {
            arrow.setImageResource(2131232415);
        } else {
            arrow.setImageResource(2131232419);
        }
    }

    /**
     * Both click handlers ignore the clicked view and run the same toggle, so the arrow and the
     * other clickable view act alike.
     */
    private void onExpandClicked(ExpandableLayout layout, ImageView arrow, View view) {
        updateArrow(layout, arrow);
    }

    private void onArrowClicked(ExpandableLayout layout, ImageView arrow, View view) {
        updateArrow(layout, arrow);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Type 1 has no case here, so its rows keep whatever their layout holds.
        switch (item.getItemType()) {
            case 0:
                //顶层
                helper.c(R.id.stockName);
                helper.c(R.id.marketType);
                helper.c(2131301764);
                helper.c(2131297777);
                helper.c(2131302264);

                // Type 0 items must be TjzPositionDetailBean.DataBean, or this cast throws.
                TjzPositionDetailBean.DataBean dataBean = (TjzPositionDetailBean.DataBean) item;
                helper.m(R.id.stockName, dataBean.getStockName());
                helper.m(2131301764, dataBean.getSymbol());
                //行情标识
                TextView market_tv = helper.getView(R.id.marketType);
                ChartDrawUtil.setMarketTag(String.valueOf(dataBean.getDetailMarket()), market_tv);
                helper.m(2131300759, dataBean.getPositionRate());
                helper.m(2131300815, dataBean.getProfit());
                String percent = ChartDrawUtil.stripPlusSign(dataBean.getProfitPercent());
                helper.m(2131297899, percent);
                helper.m(2131297604, dataBean.getCost());
                // An empty now price shows as an empty string; otherwise every plus and minus sign
                // is removed, so -12.30 shows as 12.30.
                String now_price = StringUtil.isEmpty(dataBean.getNowPrice()) ? "" : dataBean.getNowPrice().replace("+", "").replace("-", "");
                helper.m(2131300431, now_price);
                helper.m(2131300463, String.valueOf(dataBean.getQuantity()));
                helper.m(2131297082, String.valueOf(dataBean.getAvailable()));
                // If getProfit returns null, replace throws and the catch skips both colour calls,
                // so neither value is recoloured.
                try {
                    //盈亏颜色
                    int profit_color = ChartDrawUtil.getParsedColor(dataBean.getProfit().replace("+", ""));
                    helper.n(2131300815, profit_color);
                    int percent_color = ChartDrawUtil.getParsedColor(dataBean.getProfitPercent());
                    helper.n(2131297899, percent_color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                // Type 2 items must be TjzPositionDetailBean.DataBean.DetailsBean, or this cast
                // throws.
                TjzPositionDetailBean.DataBean.DetailsBean detailBean = (TjzPositionDetailBean.DataBean.DetailsBean) item;
                helper.i(2131297777, 1 != detailBean.getType());
                // Type 1 details use the red colour resource and fill two text views with a
                // quantity label and the to-quantity. Type 2 uses C901 when bsType is S and C902
                // otherwise. Any other type adds no styling of its own.
                switch (detailBean.getType()) {
                    case 1:
                        helper.g(2131304463, x.getResources().getColor(R.color.red));

                        helper.i(2131302273, true);
                        helper.i(2131302274, true);
                        helper.i(2131300723, true);
                        helper.i(2131300724, true);
                        helper.i(2131297607, true);
                        helper.i(2131297611, true);

                        helper.m(2131302273, "数量");
                        helper.m(2131302274, String.valueOf(detailBean.getToQty()));
                        break;
                    case 2:
                        // Because the constant comes first in the comparison, a null bsType falls
                        // to C902 instead of throwing.
                        int color = x.getResources().getColor("S".equals(detailBean.getBsType()) ?
                                R.color.C901 : R.color.C902);
                        helper.g(2131304463, color);
                        helper.i(2131300723, true);
                        helper.i(2131300724, true);
                        helper.i(2131297424, true);
                        helper.i(2131297425, true);
                        helper.i(2131297607, true);
                        helper.i(2131297611, true);
                        break;
                    default:
                        break;
                }
                //加上一个类型的标签
                helper.m(2131304463, detailBean.getBsName());
                // The text is the from-quantity, a space, placeholder text with the day- or
                // night-mode image resource set on the builder, a space and the to-quantity, for
                // example 100 [image] 200. If building throws, the text is left as it was.
                try {
                    helper.m(2131300724, SpanTextUtils.newBuilder(String.valueOf(detailBean.getFromQty()) + " ")
                            .append("图片占位符")
                            .setImageResource(MyApplicationLike.isDayMode() ? 2131231103 : 2131231026)
                            .append(" " + String.valueOf(detailBean.getToQty()))
                            .create());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                helper.m(2131297425, ChartDrawUtil.stripSignOrDash(detailBean.getExePrice()));
                helper.m(2131297611, detailBean.getCostFee());
                helper.m(2131302244, detailBean.getOrderTime());
                helper.i(2131297603, false);
                helper.i(2131297604, false);
                helper.i(2131302273, 1 == detailBean.getType());
                helper.i(2131302274, 1 == detailBean.getType());
                //佣金费
                helper.m(2131297475, detailBean.getCommissionFee());
                helper.m(2131297461, detailBean.getTotalFee());
                // A recycled row still holds charge views from its previous item, so they are
                // cleared before the new charges are added.
                LinearLayout more_layout = helper.getView(2131297459);
                more_layout.removeAllViews();
                //首先判断是否有其他的项目
                if (!StringUtil.isListEmpty(detailBean.getCharges())) {
                    helper.i(2131297458, true);
                    // Each charge inflates its own row with no parent and fills in the name and
                    // value. The line and name take C906 and the value takes C905, or their night
                    // variants when day mode is off.
                    for (TjzPositionDetailBean.DataBean.DetailsBean.ChargesBean chargesBean : detailBean.getCharges()) {
                        View view = null;
                        if (inflater == null) {
                            inflater = LayoutInflater.from(x);
                        }
                        view = inflater.inflate(R.layout.history_position_details_bottom_list,
                                null);
                        TextView line_tv = view.findViewById(2131302066);
                        TextView key_tv = view.findViewById(2131296884);
                        TextView value_tv = view.findViewById(2131296889);
                        key_tv.setText(chargesBean.getName());
                        value_tv.setText(chargesBean.getValue());
                        int key_color = x.getResources().getColor(MyApplicationLike.isDayMode() ? R.color.C906 : R.color.C906_night);
                        line_tv.setTextColor(key_color);
                        key_tv.setTextColor(key_color);
                        int value_color = x.getResources().getColor(MyApplicationLike.isDayMode() ? R.color.C905 : R.color.C905_night);
                        value_tv.setTextColor(value_color);
                        more_layout.addView(view);
                    }
                } else {
                    // With no charges, a row still partly expanded from an earlier item is toggled
                    // through updateArrow, so its arrow image is reset as well.
                    helper.i(2131297458, false);
                    ExpandableLayout expand_layout = helper.getView(2131298077);
                    if (expand_layout != null && expand_layout.getExpansion() > 0) {
                        updateArrow(expand_layout, helper.getView(2131297458));
                    }
                }
                // Both views are fetched on every bind and captured by the listeners, so each
                // click acts on the current layout and arrow of this row.
                final ImageView arrow = helper.getView(2131297458);
                final ExpandableLayout layout = helper.getView(2131298077);
                helper.l(2131297460, view -> onExpandClicked(layout, arrow, view));
                arrow.setOnClickListener(view -> onArrowClicked(layout, arrow, view));
                helper.c(2131297777);
                break;
            default:
                break;
        }
    }
}
