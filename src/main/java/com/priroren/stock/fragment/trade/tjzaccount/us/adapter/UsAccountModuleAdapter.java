/*
 * Binds each US account home-list module into an item_account_module_tjz_us row, loading the
 * item's icon URL into iv_icon and then passing the item's name with tv_name to the view holder.
 */
package com.priroren.stock.fragment.trade.tjzaccount.us.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.fragment.trade.tjzaccount.account.us_page.bean.TjzUSAccountModuleBean;
import com.bramevan.library.widget.glide.ImageLoader2;

import java.util.List;

public class UsAccountModuleAdapter extends BaseQuickAdapter<TjzUSAccountModuleBean.HomeListBean, BaseViewHolder> {

    public UsAccountModuleAdapter(@Nullable List<TjzUSAccountModuleBean.HomeListBean> data) {
        // The row layout is fixed here, and the data list may be null, as its annotation allows.
        super(R.layout.item_account_module_tjz_us, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TjzUSAccountModuleBean.HomeListBean item) {

        // Any exception from building or starting the icon load is printed and swallowed, so a
        // failed icon still lets the name below be bound.
        try {
            ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder()
                    .context(x)
                    .url(item.getIconUrl())
                    .imageView((ImageView) helper.getView(R.id.iv_icon))
                    .build()
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

        helper.m(R.id.tv_name, item.getName());
    }
}
