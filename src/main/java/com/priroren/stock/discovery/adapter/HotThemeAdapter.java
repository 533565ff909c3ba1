/*
 * Binds one hot-theme card from HotThemeBean.DataBean: a rank icon, title and memo, related
 * articles and related stocks. convert picks by list size: one entry goes to bindArticle1 or
 * bindStock1. Two or more go to bindArticle2 or bindStock2, which run the one-entry method first
 * and then fill slot two. A null or empty list takes the other branch for the whole section. Null
 * text fields are skipped, so a recycled view keeps its earlier text for those fields.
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
import com.priroren.stock.discovery.bean.HotThemeBean;
import com.priroren.stock.image.basic.ColorUtil;
import com.bramevan.library.widget.glide.GlideTransformation;

import java.util.List;

/**
 * Each theme row shows at most two articles and two stocks; lists with more items show the
 * first two.
 */
public class HotThemeAdapter extends BaseQuickAdapter<HotThemeBean.DataBean,BaseViewHolder>{
    public HotThemeAdapter(){
        super(R.layout.item_hot_theme,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotThemeBean.DataBean item) {

        List<HotThemeBean.DataBean.ArticleListBean> list = item.getArticleList();
        List<HotThemeBean.DataBean.StockListBean> list1 = item.getStockList();

        String memo = item.getThemeMemo();
        String title = item.getThemeTitle();

        setRankIcon(helper);


        if (title != null){
            helper.a(R.id.tv_title,title);
        }
        if (memo != null){
            helper.a(R.id.tv_memo,memo);
        }
        if (list!=null && list.size() > 0){
            helper.b(R.id.rl_information_about,true);
            if(list.size() == 1){
                bindArticle1(helper,list);
            }else if (list.size() >= 2){
                bindArticle2(helper,list);
            }

        }else {

            helper.a(R.id.rl_information_about,false);
        }

        if (list1!= null && list1.size()  > 0){
            helper.b(R.id.ll_hot_stock,true);
            if(list1.size()==1){
                bindStock1(helper,list1);
            }else if (list1.size() >= 2){
                bindStock2(helper,list1);
            }

        }else {
            helper.a(R.id.ll_hot_stock,false);
        }


        helper.a(new int[]{R.id.ll_hot_desc});
        helper.a(new int[]{R.id.rl_information_1});
        helper.a(new int[]{R.id.rl_information_2});



    }

    /**
     * Null name or rate fields keep their old text; a null bean hides the slot. The second slot
     * is hidden first, so a one-stock row never keeps a recycled second stock.
     */
    private void bindStock1(BaseViewHolder helper, List<HotThemeBean.DataBean.StockListBean> list){
        helper.a(R.id.ll_hot_stock_2,false);
        HotThemeBean.DataBean.StockListBean bean1 = list.get(0);
        if (bean1 != null){
            helper.b(R.id.ll_hot_stock_1,true);
            if (bean1.getStockName()!= null){
                helper.a(R.id.tv_stock_name_1,bean1.getStockName());
            }
            if (bean1.getRate()!= null){
                String rate =  bean1.getRate();
                // The rate text and its color come from the same string, so they stay in step.
                helper.a(R.id.tv_stock_rate_1,rate);
                helper.d(R.id.tv_stock_rate_1, ColorUtil.getColorByUpDown(rate));
            }
        }else {

            helper.a(R.id.ll_hot_stock_1,false);
        }

    }

    private void bindStock2(BaseViewHolder helper, List<HotThemeBean.DataBean.StockListBean> list) {
        HotThemeBean.DataBean.StockListBean bean1 = list.get(0);
        HotThemeBean.DataBean.StockListBean bean2 = list.get(1);

        // bindStock1 must run first because it passes false for ll_hot_stock_2. Running it after
        // the slot-two code would undo a shown second stock.
        bindStock1(helper,list);

        // A null second bean passes false for slot two, while the first stock stays as bindStock1
        // left it.
        if (bean2 != null){
            helper.b(R.id.ll_hot_stock_2,true);
            if (bean2.getStockName()!= null){
                helper.a(R.id.tv_stock_name_2,bean2.getStockName());
            }
            if (bean2.getRate()!= null){
                String rate =  bean2.getRate();
                helper.d(R.id.tv_stock_rate_2, ColorUtil.getColorByUpDown(rate));
                helper.a(R.id.tv_stock_rate_2,rate);
            }
        }else {

            helper.a(R.id.ll_hot_stock_2,false);
        }
    }

    /**
     * 当相关资讯为1条时
     */
    private void bindArticle1(BaseViewHolder helper, List<HotThemeBean.DataBean.ArticleListBean> list) {
        // Slot two is passed false up front so a one-article card does not show an article left in
        // a recycled view. bindArticle2 reverses this when it has a second bean.
        helper.a(R.id.rl_information_2,false);
        HotThemeBean.DataBean.ArticleListBean bean1 = list.get(0);
        if (bean1 !=null){
            helper.b(R.id.rl_information_1,true);

            if (bean1.getTitle()!=null){
                helper.a(R.id.tv_title_information_1, bean1.getTitle());
            }
            if (bean1.getAddTime()!=null){
                helper.a(R.id.tv_time_1, bean1.getAddTime());
            }
            // With a null icon no load starts, so the image view keeps whatever it showed before.
            if (bean1.getIcon()!=null){
                Glide.with(mContext).load(bean1.getIcon())
                        .transform(new CenterCrop(), new GlideTransformation(mContext))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into((ImageView) helper.a(R.id.iv_about_1));
            }
        }else {
            helper.a(R.id.rl_information_1,false);
        }

    }

    /**
     * 当相关资讯为2条时绑定数据
     */
    private void bindArticle2(BaseViewHolder helper, List<HotThemeBean.DataBean.ArticleListBean> list) {
        HotThemeBean.DataBean.ArticleListBean bean1 = list.get(0);
        HotThemeBean.DataBean.ArticleListBean bean2 = list.get(1);

        // This follows the same order as bindStock2: calling bindArticle1 afterwards would pass
        // false for rl_information_2 over a shown second article.
        bindArticle1(helper,list);

        if (bean2 !=null){

            helper.b(R.id.rl_information_2,true);
            if (bean2.getTitle()!=null){
                helper.a(R.id.tv_title_information_2, bean2.getTitle());
            }
            if (bean2.getAddTime()!=null){
                helper.a(R.id.tv_time_2, bean2.getAddTime());
            }
            if (bean2.getIcon()!=null){
                Glide.with(mContext).load(bean2.getIcon())
                        .transform(new CenterCrop(), new GlideTransformation(mContext))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into((ImageView) helper.a(R.id.iv_about_2));
            }
        }else {
            // A null second bean leaves slot 2 hidden and the first article shown.
            helper.a(R.id.rl_information_2,false);
        }
    }


    /**
     * 展示序列号
     */
    private void setRankIcon(BaseViewHolder helper){
        // Positions 0, 1 and 2 map to discover_icon_no1, no2 and no3. Position 3 and beyond take
        // the default branch, so only the top three cards carry a rank image.
        switch (helper.getLayoutPosition()){

            case 0:
                helper.b(R.id.iv_title_icon,true);
                helper.a(R.id.iv_title_icon, R.drawable.discover_icon_no1);
                break;
            case 1:
                helper.b(R.id.iv_title_icon,true);
                helper.a(R.id.iv_title_icon, R.drawable.discover_icon_no2);
                break;
            case 2:
                helper.b(R.id.iv_title_icon,true);
                helper.a(R.id.iv_title_icon, R.drawable.discover_icon_no3);

                break;
            default:
                helper.a(R.id.iv_title_icon,false);

                break;
        }
    }
}
