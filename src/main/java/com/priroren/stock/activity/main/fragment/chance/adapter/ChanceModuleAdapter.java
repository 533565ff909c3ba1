/*
 * Binds the module grid cells. Each cell gets its icon from a URL through ImageLoader2 and its
 * title through StockUtils.nonNullString. The placeholder icon depends on the cell's adapter
 * position: positions 0–6 get fixed day/night module icons, position 7 reflects whether the user
 * has opened an account, and any other position keeps the first module icon.
 */
package com.priroren.stock.activity.main.fragment.chance.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.main.fragment.discovery.chance.bean.ChanceModuleBean;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.util.DayNightIcons;
import com.priroren.stock.util.StockUtils;
import com.bramevan.library.widget.glide.ImageLoader2;
import com.bramevan.library.widget.glide.ImagePlaceholder;

import java.util.List;

public class ChanceModuleAdapter extends BaseQuickAdapter<ChanceModuleBean.DataBean.ModuleBean, BaseViewHolder> {
    public ChanceModuleAdapter(@Nullable List<ChanceModuleBean.DataBean.ModuleBean> data) {
        super(R.layout.item_discovery_module_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChanceModuleBean.DataBean.ModuleBean item) {
        ImageView imageView = helper.getView(R.id.iv_icon);
        // The placeholder follows the cell's position, not the item. If the holder is not
        // attached, the position is RecyclerView.NO_POSITION (-1) and falls to the default branch.
        int position = helper.getAdapterPosition();
        // This initial value serves the default branch; for example, position 9 shows the first
        // module icon.
        int defaultIcon = DayNightIcons.getFirstModuleIcon();
        switch (position) {
            case 0:
                defaultIcon = DayNightIcons.getFirstModuleIcon();
                break;
            case 1:
                defaultIcon = DayNightIcons.getSecondModuleIcon();
                break;
            case 2:
                defaultIcon = DayNightIcons.getThirdModuleIcon();
                break;
            case 3:
                defaultIcon = DayNightIcons.getFourthModuleIcon();
                break;
            case 4:
                defaultIcon = DayNightIcons.getFifthModuleIcon();
                break;
            case 5:
                defaultIcon = DayNightIcons.getSixthModuleIcon();
                break;
            case 6:
                defaultIcon = DayNightIcons.getSeventhModuleIcon();
                break;
            case 7:
                //是否开户
                defaultIcon = TextUtils.isEmpty(MyApplicationLike.getInstance().userOpenAccountStatusValue) ?
                        DayNightIcons.getUnopenedAccountIcon() : DayNightIcons.getOpenedAccountIcon();
                break;
            default:
                break;
        }

        // The position-based icon is passed as the placeholder resource, next to the item's icon
        // URL.
        ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder()
                .context(mContext)
                .url(item.getIconUrl())
                .imageView(imageView)
                .placeholder(ImagePlaceholder.PLACEHOLDER)
                .placeholderResId(defaultIcon).build());
        // nonNullString guards the title text from a null value.
        helper.m(R.id.tv_name, StockUtils.nonNullString(item.getTitle()));
    }
}
