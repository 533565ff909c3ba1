/*
 * Binds each TodayTaskBean to a tab_my_dayjob_item row: task name, done description, integral
 * amount, an optional centre-cropped icon with a mode-specific placeholder, and a drawable chosen
 * by whether the task reads as completed.
 */
package com.priroren.stock.mytab.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.mytab.bean.MyTabBean;
import com.bramevan.library.widget.glide.ImageLoader2;
import com.bramevan.library.widget.glide.ImagePlaceholder;
import com.bramevan.library.widget.glide.ImageScaleType;

import java.util.List;

public class TodayTaskAdapter extends BaseQuickAdapter<MyTabBean.TodayTaskBean, BaseViewHolder> {

    public TodayTaskAdapter(@Nullable List<MyTabBean.TodayTaskBean> data) {
        super(R.layout.tab_my_dayjob_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTabBean.TodayTaskBean bean) {
        helper.m(R.id.tx_task_title, bean.getTaskName());
        helper.m(R.id.tx_task_always, bean.getDoneDesc());
        // The integral gets a trailing space, so 20 becomes "20 ".
        helper.m(R.id.task_integer, String.valueOf(bean.getTaskIntegral()) + " ");
        ImageView imageView = helper.getView(R.id.image_icon);
        // With no icon URL, the image left from the row's last binding is cleared.
        if (bean.getPic() != null) {
            //加载图片
            ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder()
                    .context(mContext)
                    .url(bean.getPic())
                    .imageView(imageView)
                    .scaleType(ImageScaleType.CENTERCROP)
                    .placeholder(ImagePlaceholder.PLACEHOLDER)
                    .placeholderResId(MyApplicationLike.isDayMode() ?
                            2131231255 : 2131231254)
                    .build());
        } else {
            imageView.setImageDrawable(null);
        }

        String doneDesc = bean.getDoneDesc();
        bean.getColor();
        // Only the exact text "已完成" selects the finish drawable. Because the comparison starts
        // from the constant, a null doneDesc causes no error and, like any other text, gets the
        // not-finish drawable.
        if ("已完成".equals(doneDesc)){
            helper.h(R.id.tx_task_always, R.drawable.myinfo_dayjob_finish);
        } else {
            helper.h(R.id.tx_task_always, R.drawable.myinfo_dayjob_not_finish);
        }
    }
}
