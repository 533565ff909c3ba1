/*
 * Binds one broker's subscription result inside an expanded publish row: a broker label, the
 * result text in a status-dependent color, and a broker logo loaded from a URL chosen by day or
 * night mode.
 */
package com.priroren.stock.ipo.winlot.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.ipo.newstock.dialog.win_lot_result.bean.SubResultBean;
import com.priroren.stock.util.StockUtils;
import com.bramevan.library.widget.glide.ImageLoader2;

import java.util.List;

public class ResultListAdapter extends BaseQuickAdapter<SubResultBean.DataBean.PublishListBean.ResultListBean, BaseViewHolder> {

    public ResultListAdapter(@Nullable List<SubResultBean.DataBean.PublishListBean.ResultListBean> data) {
        super(R.layout.item_result_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SubResultBean.DataBean.PublishListBean.ResultListBean resultBean) {
        // Broker type 1 gets the first fixed label; any other value, unknown types included, gets
        // the second.
        viewHolder.m(R.id.tv_broker, resultBean.getBrokerType() == 1 ? "星河金融" : "远山金融");
        viewHolder.m(R.id.tv_result_text, resultBean.getResultText());
        // The default color depends on day or night mode. Status 0 uses c13, status 1 uses btn_bg
        // only when the allotted quantity is above zero, and -1 or any other status keeps the
        // default.
        int textColor = StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.c2 : R.color.c9);
        switch (resultBean.getIpoStatus()) {
            case 0:
                textColor = StockUtils.getColorById(R.color.c13);
                break;
            case 1:
                textColor = resultBean.getIpoQuantity() > 0 ? StockUtils.getColorById(R.color.btn_bg) : StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.c2 : R.color.c9);
                break;
            case -1:
            default:
                break;
        }
        viewHolder.n(R.id.tv_result_text, textColor);
        ImageView ivLogo = viewHolder.getView(R.id.iv_broker_logo);
        MyApplicationLike myApp = MyApplicationLike.getInstance();
        // Day or night mode crossed with broker type 1 or other gives four possible logo URLs. Any
        // exception while reading the config or loading, such as a missing config object, is
        // swallowed, and no image is loaded for this bind.
        try {
            ImageLoader2.ImageLoaderBuilder loadBuilder = new ImageLoader2.ImageLoaderBuilder()
                    .context(x)
                    .imageView(ivLogo)
                    .url(MyApplicationLike.isDayMode() ? (resultBean.getBrokerType() == 1 ? myApp.accountH5ConfigData.getLogoUrl() : myApp.accountH5ConfigData.getTaojinLogoUrl())
                            : (resultBean.getBrokerType() == 1 ? myApp.accountH5ConfigData.getLogoUrlBlack() : myApp.accountH5ConfigData.getTaojinLogoUrlBlack()));
            ImageLoader2.load(loadBuilder.build());
        } catch (Exception e) {
        }
    }

}
