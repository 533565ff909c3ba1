/*
 * Binds the futures trading account list, choosing each row's layout and binding by a numeric item
 * type. Rows cover positions, open and finished orders, condition orders and history positions,
 * plus title and footer rows. Row binding is handed to PositionRowBinder, and the position
 * variants also receive the current showMode. Titles of types 1006 and 1007 come from an
 * EntrustFuturesOrderTitleBean and carry an expand or collapse click, while 1005 and 1008 set
 * fixed column captions. setShowMode replaces showMode and rebinds every row.
 */
package com.priroren.stock.futures.account.list;

import android.view.View;

import com.priroren.stock.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.EntrustFuturesOrderTitleBean;
import com.priroren.stock.data.entity.FuturesTradePositionLisData;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.futures.data.entity.FuturesForeignHistoryPositionData;
import com.priroren.stock.futures.data.entity.FuturesTradeDlpDataBean;

import java.util.List;

public class FuturesTradeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * showMode starts at 0 and is read only by the dlp-position, position and history-position
     * binders; a change takes effect through setShowMode.
     */
    private int showMode;

    public FuturesTradeAdapter(List<MultiItemEntity> data) {
        super(data);
        showMode = 0;

        // Exceptions during registration are printed, and the adapter carries on with whatever
        // types were registered before the failure.
        try {
            addItemType(1000, R.layout.account_futures_position_day_item_skin);
            addItemType(1001, R.layout.account_futures_position_item_skin);
            addItemType(1002, R.layout.account_futures_entrust_item);
            addItemType(1003, R.layout.account_futures_finish_entrust_item);
            addItemType(1004, R.layout.account_futures_conditions_item);
            addItemType(1012, R.layout.futures_position_history_item_skin);
            // Types 1005 and 1008 use the old title layout and 1006 and 1007 the newer one; only
            // 1006 and 1007 are bound from an EntrustFuturesOrderTitleBean.
            addItemType(1005, R.layout.account_futures_item_title_old_skin);
            addItemType(1006, R.layout.account_futures_item_title_skin);
            addItemType(1007, R.layout.account_futures_item_title_skin);
            addItemType(1008, R.layout.account_futures_item_title_old_skin);
            addItemType(1009, R.layout.account_futures_bottom_item);
            // Footer types 1009, 10010 and 1011 share the bottom layout, and each binds only a
            // MultiHeaderEntity title.
            addItemType(10010, R.layout.account_futures_bottom_item);
            addItemType(1011, R.layout.account_futures_bottom_item);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Each case casts item to the class its type expects, so an item whose type and class
        // disagree throws ClassCastException; unlisted types fall to default and bind nothing.
        switch (item.getItemType()) {
            case 1000:
                PositionRowBinder.bindDlpPosition(helper, (FuturesTradeDlpDataBean) item, showMode);
                break;
            // Types 1002 and 1003 both hold OrderListtBean items; the type alone decides between
            // bindCancelableOrder and bindOrder.
            case 1002:
                PositionRowBinder.bindCancelableOrder(helper, (FuturesTradePositionLisData.DataBean.OrderListtBean) item);
                break;
            case 1001:
                PositionRowBinder.bindPosition(helper, (FuturesTradePositionLisData.DataBean.PositionListBean) item, showMode);
                break;
            case 1003:
                PositionRowBinder.bindOrder(helper, (FuturesTradePositionLisData.DataBean.OrderListtBean) item);
                break;
            case 1004:
                PositionRowBinder.bindConditionOrder(helper, (FuturesTradePositionLisData.DataBean.ConditionListBean) item);
                break;
            case 1012:
                PositionRowBinder.bindHistoryPosition(helper, (FuturesForeignHistoryPositionData.DataBean) item, showMode);
                break;
            case 1009:
            case 10010:
            case 1011:
                MultiHeaderEntity headerEntityPosition = (MultiHeaderEntity) item;
                helper.m(2131302402, headerEntityPosition.getTitle());
                break;
            case 1006:
                EntrustFuturesOrderTitleBean dlpOrderBean = (EntrustFuturesOrderTitleBean) item;
                helper.i(2131297177, true);
                helper.i(R.id.line1, true);
                // The four captions read contract/margin, current price/order price, order
                // quantity/filled quantity and direction/status.
                helper.m(R.id.title1, "合约/保证金");
                helper.m(R.id.title2, "现价/委托价");
                helper.m(2131302283, "委托量/成交量");
                helper.m(R.id.title4, "方向/状态");
                helper.m(2131297994, dlpOrderBean.getTitle());
                // The bean's isExpanded flag picks one of the two values passed to j, so the
                // header follows the stored state on every rebind.
                helper.i(2131299096, dlpOrderBean.isExpanded());
                helper.j(2131299463, dlpOrderBean.isExpanded() ? 2131233616 : 2131233615);
                // The listener captures this holder and bean and reads the position when clicked,
                // not at bind time, so it stays correct after rows above are inserted or removed.
                helper.l(2131297177, view -> onHeaderClick(helper, dlpOrderBean, view));
                break;
            case 1007:
                EntrustFuturesOrderTitleBean orderTitleBean = (EntrustFuturesOrderTitleBean) item;
                helper.i(2131297177, true);
                helper.i(R.id.line1, true);
                helper.m(R.id.title1, "合约/保证金");
                helper.m(R.id.title2, "现价/委托价");
                helper.m(2131302283, "委托量/成交量");
                helper.m(R.id.title4, "方向/状态");
                helper.m(2131297994, orderTitleBean.getTitle());
                helper.i(2131299096, orderTitleBean.isExpanded());
                helper.j(2131299463, orderTitleBean.isExpanded() ? 2131233616 : 2131233615);
                helper.l(2131297177, view -> onHeaderToggle(helper, orderTitleBean, view));
                // Only 1007 titles choose a day or night background from
                // MyApplicationLike.isDayMode, so a theme switch shows on that row's next bind.
                helper.h(2131299095, MyApplicationLike.isDayMode()
                        ? R.color.function_finish_order_selector_color_bg
                        : R.color.function_finish_order_selector_color_bg_night);
                break;
            case 1008:
                // Types 1008 and 1005 pass false where the expandable titles pass true, and they
                // attach no click listener.
                helper.i(2131297177, false);
                helper.i(R.id.line1, false);
                helper.m(R.id.title1, "名称/价格");
                helper.m(R.id.title2, "数量/触发价格");
                helper.m(2131302283, "触发类型");
                helper.m(R.id.title4, "状态");
                break;
            case 1005:
                helper.i(2131297177, false);
                helper.i(R.id.line1, false);
                helper.m(R.id.title1, "合约名称");
                helper.m(R.id.title2, "现价/成本");
                helper.m(2131302283, "持仓/待平");
                helper.m(R.id.title4, "盈亏");
                break;
            default:
                break;
        }
    }

    /**
     * The branch follows the bean's isExpanded value as it stands when clicked, before t or C run.
     * getAdapterPosition can return RecyclerView.NO_POSITION once the holder is no longer bound.
     */
    private void onHeaderClick(BaseViewHolder helper, EntrustFuturesOrderTitleBean titleBean, View v) {
        int adapterPosition = helper.getAdapterPosition();
        if (titleBean.isExpanded()) {
            helper.i(2131299096, true);
            t(adapterPosition);
        } else {
            helper.i(2131299096, false);
            C(adapterPosition);
        }
    }

    /**
     * Used by type 1007 titles; it reads the position and branches on isExpanded at click time.
     */
    private void onHeaderToggle(BaseViewHolder helper, EntrustFuturesOrderTitleBean titleBean, View v) {
        int adapterPosition = helper.getAdapterPosition();
        if (titleBean.isExpanded()) {
            helper.i(2131299096, true);
            t(adapterPosition);
        } else {
            helper.i(2131299096, false);
            C(adapterPosition);
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, which is needed because showMode is read inside
     * convert rather than stored on the items; passing the same mode still redraws the whole list.
     */
    public void setShowMode(int mode) {
        showMode = mode;
        notifyDataSetChanged();
    }
}
