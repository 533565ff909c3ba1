/*
 * Binds each home-list entry to one row of the adapter_tjz_home_list_item layout: convert loads
 * the entry's icon URL into iv_icon through ImageLoader2, then passes tv_item_name and the entry's
 * name to the row holder.
 */
package com.priroren.stock.fragment.trade.tjzaccount.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.fragment.trade.tjzaccount.account.hs_page.bean.TjzHSAccountModuleBean;
import com.bramevan.library.widget.glide.ImageLoader2;

import java.util.List;

public class HomeListAdapter extends BaseQuickAdapter<TjzHSAccountModuleBean.HomeListBean, BaseViewHolder> {
    public HomeListAdapter(@Nullable List<TjzHSAccountModuleBean.HomeListBean> data) {
        super(R.layout.adapter_tjz_home_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TjzHSAccountModuleBean.HomeListBean item) {
        // Image loading has its own try block, so an exception there is printed and the next step
        // for the row still runs.
        try {
            ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder().context(x)
                    .url(item.getIconUrl())
                    .imageView((ImageView) helper.getView(R.id.iv_icon)).build());

        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.m(R.id.tv_item_name, item.getName());
    }
}
