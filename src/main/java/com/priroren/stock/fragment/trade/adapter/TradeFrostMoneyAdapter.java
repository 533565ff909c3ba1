/*
 * Binds MultiItemEntity rows by item type: type 1 shows a total, types 2 and 4 are titles for
 * entrust and IPO frozen funds, and type 3 shows one entrust entry's stock name, market image and
 * currency. Title rows show icon_open2 when expanded and icon_open otherwise. A click on a title
 * calls g when it is expanded or f when it is not, passing the row's current adapter position.
 * Types outside 1 to 4 are left unbound.
 */
package com.priroren.stock.fragment.trade.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.FrostEntrustTitleBean;
import com.priroren.stock.data.entity.TradeFrostMoneyData;
import com.priroren.stock.image.basic.ColorUtil;

public class TradeFrostMoneyAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, final MultiItemEntity item) {
        // Each case casts item to a fixed class, so an entity whose type number does not match its
        // class throws ClassCastException.
        switch (item.getItemType()) {
            // total frozen amount
            case 1:
                TradeFrostMoneyData itemTotal = (TradeFrostMoneyData) item;
                helper.a(R.id.frozenTotalTxt,itemTotal.getFrozenTotal());
                break;
            // entrust frozen title, toggles expansion
            case 2:
                final FrostEntrustTitleBean itemTitle = (FrostEntrustTitleBean) item;
                helper.a(R.id.titleTxt,"委托冻结资金");
                helper.a(R.id.iv_open_daily, itemTitle.isExpanded() ? R.drawable.icon_open2 : R.drawable.icon_open);
                helper.itemView.setOnClickListener(v -> {
                    // The position is read at click time rather than at bind time, because rows
                    // above this one may have been inserted or removed since it was bound.
                    int pos = helper.getAdapterPosition();
                    if (itemTitle.isExpanded()) {
                        g(pos);
                    } else {
                        f(pos);
                    }
                });
                break;
            // entrust frozen entry
            case 3:
                TradeFrostMoneyData.EntrustFrozenListBean itementrustFrozenList = (TradeFrostMoneyData.EntrustFrozenListBean) item;
                helper.a(R.id.stockName,itementrustFrozenList.getStockName());
                ColorUtil.setMarketImage(itementrustFrozenList.getDetailMarket(), helper.a(R.id.marketImg));
                helper.a(R.id.unitTxt,itementrustFrozenList.getCurrency());
                break;

            // IPO frozen title, toggles expansion
            case 4:
                final FrostEntrustTitleBean itemIPOTitle = (FrostEntrustTitleBean) item;
                helper.a(R.id.titleTxt,"IPO冻结资金");
                helper.a(R.id.iv_open_daily, itemIPOTitle.isExpanded() ? R.drawable.icon_open2 : R.drawable.icon_open);
                helper.itemView.setOnClickListener(v -> {
                    int pos = helper.getAdapterPosition();
                    if (itemIPOTitle.isExpanded()) {
                        g(pos);
                    } else {
                        f(pos);
                    }
                });
                break;
        }
    }

    /**
     * The constructor is protected, so instances are created only through a subclass or from
     * within this package.
     */
    protected TradeFrostMoneyAdapter() {
        super( null);
    }
}
