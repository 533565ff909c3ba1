/*
 * Binds the position-detail list by item type. Type 0 is the holding summary taken from a
 * DataBean, type 1 maps to a title layout that convert leaves unbound, and type 2 is one order
 * record taken from a DetailsBean with a collapsible fee section. Each case runs in its own try
 * block, so an exception in one row prints a trace and leaves that row partly bound while the rest
 * of the list still renders. The fee section of a type 2 row can be toggled from two click
 * targets, and both go through updateExpandIcon. The activity relies on child id 2131297777 for
 * opening an order's entrust detail.
 */
package com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.hs.adapter;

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
import com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.hs.bean.TjzHSPositionDetailBean;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.ExpandableLayout;
import com.priroren.stock.util.SpanTextUtils;

import java.util.List;

public class PositionDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Created lazily on the first charge row and reused for all later rows.
     */
    private LayoutInflater inflater;

    public PositionDetailAdapter(List<MultiItemEntity> data) {
        super(data);

        // These three types are the values convert switches on; convert binds only types 0 and 2.
        addItemType(0, R.layout.stock_now_position_details_top);
        addItemType(1, R.layout.stock_now_position_details_title);
        addItemType(2, R.layout.stock_now_position_details_item);

    }

    /**
     * Toggles first, then reads getExpansion; the (int) cast truncates, so only a value of 1.0 or
     * more selects 2131232415, and anything lower selects 2131232419 (for example, 0.5 becomes 0).
     */
    private void updateExpandIcon(ExpandableLayout expandableLayout, ImageView arrowIcon) {
        if (expandableLayout == null || arrowIcon == null) {
            return;
        }
        expandableLayout.toggle();
        float value = expandableLayout.getExpansion();
        if ((int) value == 1) {
            arrowIcon.setImageResource(2131232415);
        } else {
            arrowIcon.setImageResource(2131232419);
        }
    }

    /**
     * Both toggles ignore the clicked view and do the same thing, so tapping either target flips
     * the same section.
     */
    private void onDetailToggle(ExpandableLayout expandableLayout, ImageView arrowIcon, View v) {
        updateExpandIcon(expandableLayout, arrowIcon);
    }

    private void onArrowToggle(ExpandableLayout expandableLayout, ImageView arrowIcon, View v) {
        updateExpandIcon(expandableLayout, arrowIcon);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                try {
                    // 2131297777, among the ids passed here, is the id the activity's child-click
                    // listener compares against; for this summary row the listener's DetailsBean
                    // cast fails, so that click does nothing.
                    helper.c(R.id.stockName);
                    helper.c(R.id.marketType);
                    helper.c(2131301764);
                    helper.c(2131297777);
                    helper.c(2131302264);
                    // A type 0 item must be a DataBean; any other class throws here, and the catch
                    // below skips the rest of the row.
                    TjzHSPositionDetailBean.DataBean tjzPositionDetailBean = (TjzHSPositionDetailBean.DataBean) item;

                    // 股票名字
                    helper.m(R.id.stockName, tjzPositionDetailBean.getStockName());
                    // 代码
                    helper.m(2131301764, tjzPositionDetailBean.getSymbol());
                    // 市场
                    TextView marketTv = helper.getView(R.id.marketType);
                    // The market tag view is styled from the numeric market turned into a string.
                    StockQuoteFormatter.setMarketTag(String.valueOf(tjzPositionDetailBean.getDetailMarket()), marketTv);
                    // 仓位比例
                    helper.m(2131300759, tjzPositionDetailBean.getPositionRate());
                    // 盈亏
                    helper.m(2131300815, tjzPositionDetailBean.getProfit());
                    // 盈亏%
                    helper.m(2131297899, StockQuoteFormatter.stripPlusSign(tjzPositionDetailBean.getProfitPercent()));
                    // 成本
                    helper.m(2131297604, tjzPositionDetailBean.getCost());
                    // 现价
                    helper.m(2131300431, tjzPositionDetailBean.getNowPrice().replace("+", "").replace("-", ""));
                    // 数量
                    helper.m(2131300463, String.valueOf(tjzPositionDetailBean.getQuantity()));
                    // 可卖
                    helper.m(2131297082, String.valueOf(tjzPositionDetailBean.getAvailable()));

                    // Only '+' is removed before parsing the profit color, so "+15.20" becomes
                    // "15.20" while "-3.10" keeps its sign; the percent on the next line is parsed
                    // exactly as given.
                    helper.n(2131300815, StockQuoteFormatter.getParsedColor(tjzPositionDetailBean.getProfit().replace("+", "")));
                    helper.n(2131297899, StockQuoteFormatter.getParsedColor(tjzPositionDetailBean.getProfitPercent()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:

                try {
                    // A type 2 item must be a DetailsBean; otherwise the cast throws and the whole
                    // row is left unbound.
                    final TjzHSPositionDetailBean.DataBean.DetailsBean detailsBean = (TjzHSPositionDetailBean.DataBean.DetailsBean) item;

                    // The flag for 2131297777 is false only for type 1 and true for every other
                    // type, including values other than 1 and 2.
                    if (1 != detailsBean.getType()) {
                        helper.i(2131297777, true);
                    } else {
                        helper.i(2131297777, false);
                    }
                    int statue = detailsBean.getType();
                    // Types other than 1 and 2 skip both branches, so they get no color and no
                    // section flags here.
                    switch (statue) {
                        case 1:
                            helper.g(2131304463, x.getResources().getColor(R.color.red));
                            helper.i(2131302273, true);
                            helper.i(2131302274, true);
                            helper.i(2131300723, true);
                            helper.i(2131300724, true);
                            helper.i(2131297607, true);
                            helper.i(2131297611, true);
                            // 数量
                            helper.m(2131302273, "数量");
                            helper.m(2131302274, String.valueOf(detailsBean.getToQty()));
                            break;
                        case 2:
                            // Any bsType other than exactly "S", null included, picks C902.
                            int color = "S".equals(detailsBean.getBsType()) ? R.color.C901 : R.color.C902;
                            helper.g(2131304463, x.getResources().getColor(color));
                            helper.i(2131300723, true);
                            helper.i(2131300724, true);
                            helper.i(2131297424, true);
                            helper.i(2131297425, true);
                            helper.i(2131297607, true);
                            helper.i(2131297611, true);
                            break;
                    }
                    helper.m(2131304463, detailsBean.getBsName());
                    // 原数量、图标、新数量
                    CharSequence span = SpanTextUtils.newBuilder(detailsBean.getFromQty() + " ").append("图片占位符").setImageResource(MyApplicationLike.isDayMode() ? 2131231103 : 2131231026).append(" " + detailsBean.getToQty()).create();
                    helper.m(2131300724, span);
                    // 成交均价
                    helper.m(2131297425, StockQuoteFormatter.stripSignOrDash(detailsBean.getExePrice()));
                    // 费用合计
                    helper.m(2131297611, detailsBean.getCostFee());
                    helper.m(2131302244, detailsBean.getOrderTime());

                    // The cost is hidden for every detail row; the quantity label and value show
                    // only for type 1.
                    helper.i(2131297603, false);
                    helper.i(2131297604, false);
                    helper.i(2131302273, 1 == detailsBean.getType());
                    helper.i(2131302274, 1 == detailsBean.getType());

                    helper.m(2131297475, detailsBean.getCommissionFee());
                    helper.m(2131297461, detailsBean.getTotalFee());

                    // Rows are recycled, so charge views inflated for an earlier item are removed
                    // first; without this, charges would pile up on every rebind.
                    LinearLayout chargesContainer = (LinearLayout) helper.getView(2131297459);
                    chargesContainer.removeAllViews();
                    //按钮显示隐藏
                    if (!StringUtil.isListEmpty(detailsBean.getCharges())) {
                        helper.i(2131297458, true);
                        for (TjzHSPositionDetailBean.DataBean.DetailsBean.ChargesBean charges : detailsBean.getCharges()) {
                            if (inflater == null) {
                                inflater = LayoutInflater.from(x);
                            }
                            // Inflated with no parent and then added to the container below.
                            View priceView = inflater.inflate(R.layout.history_position_details_bottom_list, null);
                            //费用 标签
                            TextView feeTitleTV = (TextView) priceView.findViewById(2131302066);
                            //费用 名称
                            TextView price_nameTV = (TextView) priceView.findViewById(2131296884);
                            //费用 金额
                            TextView price_valueTV = (TextView) priceView.findViewById(2131296889);
                            price_nameTV.setText(charges.getName());
                            price_valueTV.setText(charges.getValue());
                            // The label and name share the C906 pair and the value uses the C905
                            // pair; the day or night variant is chosen again on every bind.
                            feeTitleTV.setTextColor(x.getResources().getColor(MyApplicationLike.isDayMode() ? R.color.C906 : R.color.C906_night));
                            price_nameTV.setTextColor(x.getResources().getColor(MyApplicationLike.isDayMode() ? R.color.C906 : R.color.C906_night));
                            price_valueTV.setTextColor(x.getResources().getColor(MyApplicationLike.isDayMode() ? R.color.C905 : R.color.C905_night));
                            chargesContainer.addView(priceView);
                        }
                    } else {
                        // With no charges the arrow is hidden.
                        helper.i(2131297458, false);
                    }

                    // The arrow and the expandable section are taken from this row's holder, so
                    // the lambdas below act on the row being bound.
                    final ImageView arrowIcon = helper.getView(2131297458);
                    // 费用详情
                    final ExpandableLayout costDetailView = helper.getView(2131298077);

                    // Both lambdas capture this row's costDetailView and arrowIcon;
                    // setOnClickListener on the arrow replaces any listener left from an earlier
                    // item in this recycled holder.
                    helper.l(2131297460, v -> PositionDetailAdapter.this.onDetailToggle(costDetailView, arrowIcon, v));
                    arrowIcon.setOnClickListener(v -> onArrowToggle(costDetailView, arrowIcon, v));
                    // 2131297777 is the id the activity's child-click listener checks before
                    // opening the order's entrust detail.
                    helper.c(2131297777);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
