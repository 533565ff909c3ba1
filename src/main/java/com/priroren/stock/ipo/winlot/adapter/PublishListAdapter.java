/*
 * Binds each publish entry of the win-lot result to a row with a title and a nested list of
 * per-broker results that can be shown or hidden. convert fills the title through bindTitle and
 * gives the row's inner RecyclerView a new ResultListAdapter over the entry's result list. It then
 * shows or hides that list and picks the arrow drawable from the entry's open flag.
 * WinLotResultDialog sets the open flags and rebinds rows, so this adapter only reads that state.
 */
package com.priroren.stock.ipo.winlot.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.ipo.newstock.dialog.win_lot_result.bean.SubResultBean;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.SpaceItemDecoration;
import com.teldavan.library.market.StockMarketUtil;

import java.util.List;

public class PublishListAdapter extends BaseQuickAdapter<SubResultBean.DataBean.PublishListBean, BaseViewHolder> {

    public PublishListAdapter(@Nullable List<SubResultBean.DataBean.PublishListBean> data) {
        super(R.layout.item_publish_list, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SubResultBean.DataBean.PublishListBean publishListBean) {
        ImageView ivArrowTip = viewHolder.getView(R.id.iv_arrow_tip);
        TextView tvTitle = viewHolder.getView(R.id.tv_title);
        bindTitle(tvTitle, publishListBean.getStockName(), publishListBean.getSymbol(), String.valueOf(publishListBean.getDetailMarket()));
        RecyclerView rvList = viewHolder.getView(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(x));
        // A new nested adapter is built on every bind, so the inner list always matches the entry
        // now bound to this recycled row.
        ResultListAdapter resultListAdapter = new ResultListAdapter(publishListBean.getResultList());
        rvList.setAdapter(resultListAdapter);
        // Decorations stay on a recycled RecyclerView, so adding one on every bind would stack the
        // spacing; the count check adds it only once.
        if (rvList.getItemDecorationCount() == 0) {
            rvList.addItemDecoration(new SpaceItemDecoration(5));
        }
        rvList.setVisibility(publishListBean.isOpen() ? View.VISIBLE : View.GONE);
        ivArrowTip.setImageResource(publishListBean.isOpen() ? R.drawable.ic_shangla : R.drawable.ic_xiala);
        viewHolder.i(R.id.iv_arrow_tip, !publishListBean.isHiddenIcon());
        viewHolder.i(R.id.view_line_result, !publishListBean.isHiddenIcon());
        // WinLotResultDialog toggles the open flags when an item-child click comes from a view
        // with the ll_title id.
        viewHolder.c(R.id.ll_title);
    }

    private void bindTitle(TextView titleView, String stockName, String symbol, String detailMarket) {
        // With an empty name or symbol the method returns before touching the view, so a recycled
        // row keeps whatever title and size it had.
        if (StockCommonUtils.isEmpty(stockName) || StockCommonUtils.isEmpty(symbol)) return;
        int fontSize = StockQuoteFormatter.pickSizeByWidth(stockName, 12, 14, 16, 10, 9, 8);
        StringBuilder sb = new StringBuilder(stockName);
        try {
            int stockNameWidth = StockQuoteFormatter.countTextWidth(stockName);
            // 名称过长时截断并追加省略号
            if (stockNameWidth > 20) {
                // A name wider than 23 is cut with limit 23, and a name wider than 20 but not over
                // 23 is cut with limit 20; a width of 22 therefore uses limit 20.
                if (23 < stockNameWidth) {
                    sb.replace(cutIndex(stockName, 23), stockName.length(), "...");
                } else {
                    sb.replace(cutIndex(stockName, 20), stockName.length(), "...");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The suffix is an em dash, the symbol, a dot and the market name looked up from
        // detailMarket.
        sb.append(String.format(" — %s.%s", symbol, StockMarketUtil.getMarketName(detailMarket)));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        titleView.setText(sb.toString());
    }

    /**
     * Returns the limit when the text is at least that long, otherwise the longest prefix length
     * whose display width stays within the limit.
     */
    private static int cutIndex(String text, int limit) {
        if (limit <= text.length()) return limit;
        int end = 0;
        // With limit 20 on a 12-character text, the first check fails because 20 exceeds 12, so
        // the loop grows end while the width of the first end+1 characters stays at or below 20,
        // stopping at the text length at most.
        while (end < text.length() && StockQuoteFormatter.countTextWidth(text.substring(0, end + 1)) <= limit) {
            end++;
        }
        return end;
    }

}
