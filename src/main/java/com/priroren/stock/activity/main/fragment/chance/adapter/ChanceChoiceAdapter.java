/*
 * Binds each choice item into a row that shows its title, formatted publish time and feed name.
 * The row background and the logo are chosen by market code ("HK" against any other value) and by
 * the day or night mode read from the skin service.
 */
package com.priroren.stock.activity.main.fragment.chance.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.main.fragment.discovery.chance.bean.ChanceChoiceBean;
import com.priroren.stock.mvs.service.SkinSwitcher;

import com.priroren.stock.di.ServiceLocator;

import java.util.List;

public class ChanceChoiceAdapter extends BaseQuickAdapter<ChanceChoiceBean, BaseViewHolder> {

    /**
     * Resolved from ServiceLocator once, when the adapter is built. Each bind reads the day-mode
     * flag afresh, so rows bound after a mode switch pick the matching background.
     */
    private SkinSwitcher statusService = (SkinSwitcher) ServiceLocator.get(SkinSwitcher.class);

    public ChanceChoiceAdapter(List<ChanceChoiceBean> data) {
        super(R.layout.item_chance_choice, data);
    }

    /**
     * True only for the exact string "HK". Null, lowercase or any other code falls to the non-HK
     * branch, and TextUtils.equals accepts null without throwing.
     */
    private boolean isHongKong(String marketCode) {
        return TextUtils.equals(marketCode, "HK");
    }

    @Override
    protected void convert(BaseViewHolder helper, ChanceChoiceBean item) {

        ConstraintLayout container = helper.getView(R.id.cl_choice_container);
        TextView newsTitleTv = helper.getView(R.id.tv_choice_news_title);
        TextView publicTimeTv = helper.getView(R.id.tv_public_time);
        TextView newsFeedNameTv = helper.getView(R.id.tv_newsFeedName);
        ImageView logoIv = helper.getView(R.id.iv_logo);
        newsTitleTv.setText(item.getTitle());
        publicTimeTv.setText(item.getFormatPublicTime());
        newsFeedNameTv.setText(item.getNewsFeedName());
        container.setBackgroundResource(isHongKong(item.getMarketCode()) ? R.drawable.shape_item_chance_choice_hk : R.drawable.shape_item_chance_choice_usa);
        //当前白天模式
        if ( isHongKong(item.getMarketCode())){
            // Hong Kong rows take the light or the dark variant of their background according to
            // the current mode.
            container.setBackgroundResource( this.statusService.isDayMode() ?R.drawable.shape_item_chance_choice_bg : R.drawable.shape_item_chance_choice_bg_dark);
        }else {
            container.setBackgroundResource( this.statusService.isDayMode() ?R.drawable.shape_item_chance_choice_bg_1 : R.drawable.shape_item_chance_choice_bg_dark_1);
        }
        // The logo follows the same market test: "HK" gets the HK icon and every other code gets
        // the USA icon.
        logoIv.setBackgroundResource(isHongKong(item.getMarketCode()) ? R.drawable.ic_theme_hk : R.drawable.ic_theme_usa);
    }
}
