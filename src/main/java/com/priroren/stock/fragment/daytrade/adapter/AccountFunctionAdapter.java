/*
 * Binds a sectioned grid of account functions. View types 0, 2, 4 and 6 inflate the header layout
 * and show a MultiHeaderEntity title. Types 1, 3, 5 and 7 inflate the item layout and show a
 * Glide-loaded icon and a name from trade, fund, fee or security beans. Each entity's item type
 * picks both the layout registered in the constructor and the cast in convert, so the type and the
 * class must agree. spanSizeOf, installed as the span lookup, gives items a quarter row and
 * headers a full one.
 */
package com.priroren.stock.fragment.daytrade.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.priroren.stock.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.data.entity.AccountFunctionMoreData;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.ui.component.pagerIndicator.util.DensityUtils;

import java.util.List;

public class AccountFunctionAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Pixel values converted once in the constructor from 20 dp and 8 dp.
     */
    private int spacingLarge;
    private int spacingSmall;

    public AccountFunctionAdapter(List<MultiItemEntity> list) {
        super(list);
        this.spacingSmall = DensityUtils.dp2px(8);
        this.spacingLarge = DensityUtils.dp2px(20);
        // If any registration throws, the trace is printed and the constructor still returns,
        // without the later types or the span lookup.
        try {
            addItemType(0, R.layout.account_function_header);
            addItemType(1, R.layout.account_function_item);
            addItemType(2, R.layout.account_function_header);
            addItemType(3, R.layout.account_function_item);
            addItemType(4, R.layout.account_function_header);
            addItemType(5, R.layout.account_function_item);
            addItemType(6, R.layout.account_function_header);
            addItemType(7, R.layout.account_function_item);
            setSpanSizeLookup((gridLayoutManager, i) -> spanSizeOf(gridLayoutManager, i));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Service items (odd types) take a quarter of the 12-column grid, headers the full row.
    private int spanSizeOf(GridLayoutManager gridLayoutManager, int i) {
        List<MultiItemEntity> list = this.mData;
        // A null data list or a null entry yields span 0 rather than throwing.
        if (list != null && list.get(i) != null) {
            int itemType = this.mData.get(i).getItemType();
            // Example: four items of type 3 take 3 + 3 + 3 + 3 = 12 spans and fill one row.
            return (itemType == 1 || itemType == 3 || itemType == 5 || itemType == 7) ? 3 : 12;
        }
        return 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity multiItemEntity) {
        // If getItemType does not match the entity's class, the cast in that case raises
        // ClassCastException; unknown types bind nothing.
        switch (multiItemEntity.getItemType()) {
            case 0:
            case 2:
            case 4:
            case 6:
                helper.m(2131303427, ((MultiHeaderEntity) multiItemEntity).getTitle());
                return;
            case 1:
                AccountFunctionMoreData.TradeListBean tradeListBean = (AccountFunctionMoreData.TradeListBean) multiItemEntity;
                // Glide is tied to the adapter's context and loads the icon URL straight into the
                // view with id icon.
                Glide.with(this.mContext).load(tradeListBean.getIconUrl()).into((ImageView) helper.getView(R.id.icon));
                helper.m(2131298841, tradeListBean.getName());
                return;
            case 3:
                AccountFunctionMoreData.FundListBean fundListBean = (AccountFunctionMoreData.FundListBean) multiItemEntity;
                Glide.with(this.mContext).load(fundListBean.getIconUrl()).into((ImageView) helper.getView(R.id.icon));
                helper.m(2131298841, fundListBean.getName());
                return;
            case 5:
                AccountFunctionMoreData.FeeListBean feeListBean = (AccountFunctionMoreData.FeeListBean) multiItemEntity;
                Glide.with(this.mContext).load(feeListBean.getIconUrl()).into((ImageView) helper.getView(R.id.icon));
                helper.m(2131298841, feeListBean.getName());
                return;
            case 7:
                AccountFunctionMoreData.SecurityListBean securityListBean = (AccountFunctionMoreData.SecurityListBean) multiItemEntity;
                Glide.with(this.mContext).load(securityListBean.getIconUrl()).into((ImageView) helper.getView(R.id.icon));
                helper.m(2131298841, securityListBean.getName());
                return;
            default:
                return;
        }
    }
}
