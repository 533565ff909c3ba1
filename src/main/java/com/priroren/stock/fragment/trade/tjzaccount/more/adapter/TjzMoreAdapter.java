/*
 * Binds rows for a GridLayoutManager list: type 0 items are headers with a title, and type 1 items
 * are entries with a remote icon and a name. Each type has its own layout, and spanSizeFor gives
 * headers a wider span than entries.
 */
package com.priroren.stock.fragment.trade.tjzaccount.more.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.fragment.trade.tjzaccount.tjzmore.bean.TjzMoreBean;

import java.util.List;

public class TjzMoreAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public TjzMoreAdapter(List<MultiItemEntity> list) {
        super(list);
        try {
            addItemType(0, R.layout.tjz_more_header_layout);
            addItemType(1, R.layout.tjz_more_item_layout);
            X0((gridLayoutManager, position) -> {
                return spanSizeFor(gridLayoutManager, position);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when A or its element at position is null, 12 for any type other than 1, and 3 for
     * type 1, so four entries take the width of one header.
     */
    private int spanSizeFor(GridLayoutManager gridLayoutManager, int position) {
        if (A == null || A.get(position) == null) {
            return 0;
        }
        if (A.get(position).getItemType() != 1) {
            return 12;
        } else {
            return 3;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                // Type 0 items must be MultiHeaderEntity and type 1 items
                // TjzMoreBean.ItemListBean, or these casts throw.
                MultiHeaderEntity headerEntity = (MultiHeaderEntity) item;
                helper.m(R.id.tv_name, headerEntity.getTitle());
                break;
            case 1:
                TjzMoreBean.ItemListBean listBean = (TjzMoreBean.ItemListBean) item;
                ImageView icon = helper.getView(R.id.icon);
                com.bumptech.glide.Glide.with(x).load(listBean.getIconUrl()).into(icon);
                helper.m(R.id.tv_more_item, listBean.getName());
                break;
            default:
                break;
        }
    }
}
