/*
 * Lays out the futures account function screen as section headers and icon entries. Item types 0,
 * 2, 4 and 6 are headers bound from MultiHeaderEntity titles. Types 1, 3, 5 and 7 are entries cast
 * to the trade, fund, fee and security list beans; each loads its icon URL with Glide and binds
 * its name. A span-size lookup gives headers 12 spans and entries 3, so on a 12-span grid a header
 * fills the row and four entries sit side by side.
 */
package com.priroren.stock.futures.account.list;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.priroren.stock.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.futures.data.entity.AccountFuturesMoreData;
import com.priroren.stock.ui.component.pagerIndicator.util.DensityUtils;

import java.util.List;

public class AccountFuturesMoreAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * smallSpacing and largeSpacing hold 8dp and 20dp, converted to pixels by DensityUtils.dp2px
     * when the adapter is built.
     */
    private int smallSpacing;
    private int largeSpacing;

    public AccountFuturesMoreAdapter(List<MultiItemEntity> list) {
        super(list);
        smallSpacing = DensityUtils.dp2px(8);
        largeSpacing = DensityUtils.dp2px(20);
        // Type registration and span setup run inside a try, so a failure is only printed and the
        // adapter keeps the types registered before it.
        try {
            addItemType(0, R.layout.account_function_header);
            addItemType(1, R.layout.account_function_item);
            addItemType(2, R.layout.account_function_header);
            addItemType(3, R.layout.account_function_item);
            addItemType(4, R.layout.account_function_header);
            addItemType(5, R.layout.account_function_item);
            addItemType(6, R.layout.account_function_header);
            addItemType(7, R.layout.account_function_item);

            X0((gridLayoutManager, position) -> {
                return getSpanSize(gridLayoutManager, position);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Entry rows span 3 columns, header rows span 12.
    private int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // When A or the entry at this position is null, the span is 0 and the item type is never
        // read.
        if (A == null || A.get(position) == null) {
            return 0;
        }
        int viewType = A.get(position).getItemType();
        // Worked example: a type-5 fee entry returns 3, a type-4 header falls to default and
        // returns 12, and any type not listed here also gets 12.
        switch (viewType) {
            case 1:
            case 3:
            case 5:
            case 7:
                return 3;
            default:
                return 12;
        }
    }


    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // Each case casts item to the bean class its type expects, so an item whose type number
        // does not match its class throws ClassCastException while binding; types outside 0 to 7
        // bind nothing.
        switch (item.getItemType()) {
            case 1:
                AccountFuturesMoreData.DataBean.TradeListBean tradeListBean = (AccountFuturesMoreData.DataBean.TradeListBean) item;
                // Glide's into cancels any earlier load on the same ImageView, so a recycled row
                // does not keep showing a previous entry's icon.
                com.bumptech.glide.Glide.with(x).load(tradeListBean.getIconUrl())
                        .into((ImageView)holder.getView(R.id.icon));
                holder.m(2131298841, tradeListBean.getName());
                break;
            case 0:
            case 2:
            case 4:
            case 6:
                MultiHeaderEntity headerEntity = (MultiHeaderEntity) item;
                holder.m(2131303427, headerEntity.getTitle());
                break;
            case 3:
                AccountFuturesMoreData.DataBean.FundListBean fundListBean = (AccountFuturesMoreData.DataBean.FundListBean) item;
                com.bumptech.glide.Glide.with(x).load(fundListBean.getIconUrl())
                        .into((ImageView)holder.getView(R.id.icon));
                holder.m(2131298841, fundListBean.getName());
                break;
            case 5:
                AccountFuturesMoreData.DataBean.FeeListBean feeListBean = (AccountFuturesMoreData.DataBean.FeeListBean) item;
                com.bumptech.glide.Glide.with(x).load(feeListBean.getIconUrl())
                        .into((ImageView)holder.getView(R.id.icon));
                holder.m(2131298841, feeListBean.getName());
                break;
            case 7:
                AccountFuturesMoreData.DataBean.SecurityListBean securityListBean = (AccountFuturesMoreData.DataBean.SecurityListBean) item;
                com.bumptech.glide.Glide.with(x).load(securityListBean.getIconUrl())
                        .into((ImageView)holder.getView(R.id.icon));
                holder.m(2131298841, securityListBean.getName());
                break;
        }
    }
}
