/*
 * Binds each broker in a selectable list: its name, a check mark whose selected state mirrors the
 * item's own flag, and a logo picked for day or night mode. Selection lives in the data items, so
 * changing it means updating the item and rebinding its row.
 */
package com.priroren.stock.ipo.newstock.auth;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.ipo.newstock.history_review.bean.AuthListBean;
import com.bramevan.library.widget.glide.ImageLoader2;

import java.util.List;

public class BrokerSelectAdapter extends BaseQuickAdapter<AuthListBean.DataBean, BaseViewHolder> {

    public BrokerSelectAdapter(@Nullable List<AuthListBean.DataBean> data) {
        super(R.layout.item_broker_select, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AuthListBean.DataBean item) {
        holder.setText(R.id.select_text, item.getBrokerName());
        View selectImage = holder.getView(R.id.select_image);
        selectImage.setSelected(item.isSelected());

        ImageView logo = holder.getView(R.id.broker_logo);
        String logoUrl = item.getBrokerLogo();
        String logoBlackUrl = item.getBrokerLogoBlack();

        // 日间或夜间 logo 任一缺失时隐藏 logo
        if (TextUtils.isEmpty(logoUrl) || TextUtils.isEmpty(logoBlackUrl)) {
            // Visibility is set in both branches because rows are recycled and may arrive already
            // hidden or shown.
            logo.setVisibility(View.GONE);
        } else {
            logo.setVisibility(View.VISIBLE);
            // The placeholder follows the same mode as the URL chosen below, so day and night
            // never mix in one row.
            boolean isDay = MyApplicationLike.isDayMode();
            ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder()
                    .context(mContext)
                    .url(isDay ? logoUrl : logoBlackUrl)
                    .imageView(logo)
                    .placeholderResId(isDay ? R.drawable.bullq_placeholder_icon : R.drawable.bullq_dark_placeholder_icon)
                    .build());
        }
    }
}
