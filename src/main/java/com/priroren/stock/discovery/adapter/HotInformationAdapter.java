/*
 * Binds one hot-theme article row. The first row passes true for line_information_hot and later
 * rows pass false. The title color depends on whether the article id appears in the
 * comma-separated read list stored under HOT_INFORMATION_READ. The icon loads through Glide with a
 * center crop followed by GlideTransformation, full disk caching and a cross-fade.
 */
package com.priroren.stock.discovery.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.manager.PreferenceHelper;
import com.priroren.stock.discovery.bean.HotDetailBean;
import com.bramevan.library.widget.glide.GlideTransformation;

public class HotInformationAdapter extends BaseQuickAdapter<HotDetailBean.DataBean.ArticleListBean, BaseViewHolder> {

    public HotInformationAdapter() {
        super(R.layout.item_hot_theme_information,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotDetailBean.DataBean.ArticleListBean item) {
        if (helper.getLayoutPosition() == 0){
            helper.a(R.id.line_information_hot,true);
        }else {
            helper.a(R.id.line_information_hot,false);
        }
        int normal = mContext.getResources().getColor(R.color.hot_information_normal);//未读
        int read = mContext.getResources().getColor(R.color.hot_information_have_read);
        // Read state matches whole ids between the commas of one stored string, so an id that
        // is contained in a longer stored id does not count as read.
        String informationIds = PreferenceHelper.getString(mContext,"HOT_INFORMATION_READ");
        String articleid = item.getArticleId() + "";
        // Prepending a comma lets the first stored id match too. For stored "12,34," the test
        // string is ",12,34," and id 34 matches ",34,", while an id stored without a comma after
        // it never matches.
        if (("," + informationIds).contains("," + articleid + ",")){
            helper.d(R.id.tv_information_title_hot, read);

        }else {
            helper.d(R.id.tv_information_title_hot, normal);
        }
        helper.a(R.id.tv_information_title_hot,item.getTitle());
        helper.a(R.id.tv_information_time_hot,item.getAddTime());
        Glide.with(mContext).load(item.getIcon())
                .transform(new CenterCrop(), new GlideTransformation(mContext))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView) helper.a(R.id.iv_information_picture));



    }
}
