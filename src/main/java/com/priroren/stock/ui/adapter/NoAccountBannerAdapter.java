/*
 * Shows each HKUSNoAccountData item as a banner. The banner holds a center-cropped image loaded
 * from the item's URL, a title, a memo and bottom padding that depends on the compact flag.
 * BaseQuickAdapter supplies the rows, and setCompact chooses the padding used on later binds.
 */
package com.priroren.stock.ui.adapter;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.priroren.stock.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.priroren.stock.data.entity.HKUSNoAccountData;
import com.priroren.stock.tool.DensityUtils;
import com.bramevan.library.widget.glide.ImageLoader2;
import com.bramevan.library.widget.glide.ImageScaleType;

public class NoAccountBannerAdapter extends BaseQuickAdapter<HKUSNoAccountData.ItemlistBean, BaseViewHolder> {

    /**
     * When compact is true the bottom padding is halved.
     */
    private boolean compact;

    public NoAccountBannerAdapter() {
        super(com.priroren.stock.R.layout.item_no_account_banner);
    }

    @Override
    protected void convert(BaseViewHolder holder, HKUSNoAccountData.ItemlistBean bean) {
        ImageView iv = holder.getView(com.priroren.stock.R.id.img);
        // The image view's own context is used, so loading is tied to the view being bound.
        ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder()
                .context(iv.getContext())
                .url(bean.getImgurl())
                .imageView(iv)
                .scaleType(ImageScaleType.CENTERCROP)
                .build());
        holder.m(R.id.title, bean.getTitle());
        holder.m(R.id.info, bean.getMemo());

        ConstraintLayout layoutInfo = holder.getView(com.priroren.stock.R.id.layoutInfo);
        // Gives 13 dp when compact and 26 dp otherwise, converted to pixels before being applied.
        // For example, at density 3 the result is 39 px or 78 px.
        int padding = compact ? 26 / 2 : 26;
        layoutInfo.setPadding(0, 0, 0, DensityUtils.dpToPx(layoutInfo.getContext(), padding));
    }

    /**
     * Does not refresh the list, so rows already bound keep their old padding until they are bound
     * again.
     */
    public void setCompact(boolean compact) {
        this.compact = compact;
    }
}
