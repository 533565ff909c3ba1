/*
 * Binds each HomeListBean to an item_tjz_account_modules row. It loads the bean's icon URL into
 * imageView through ImageLoader2 and sets its name on tv_module.
 */
package com.priroren.stock.fragment.trade.tjzaccount.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.bean.TjzAccountModuleBean;
import com.bramevan.library.widget.glide.ImageLoader2;

import java.util.List;

public class TjzAccountModuleAdapter extends BaseQuickAdapter<TjzAccountModuleBean.HomeListBean, BaseViewHolder> {


    public TjzAccountModuleAdapter( @Nullable List<TjzAccountModuleBean.HomeListBean> data) {
        super(R.layout.item_tjz_account_modules, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TjzAccountModuleBean.HomeListBean item) {
        // A failure while loading the icon is printed and does not stop the name from being set
        // below.
        try {
            ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder()
                    .context(x)
                    .url(item.getIconUrl())
                    .imageView(helper.getView(R.id.imageView))
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.m(R.id.tv_module, item.getName());
    }
}
