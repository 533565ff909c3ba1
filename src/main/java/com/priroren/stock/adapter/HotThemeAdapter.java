/*
 * Binds hot-theme rows: a rank badge for the first three positions, the theme title and memo, then
 * up to two related articles and two related stocks. convert checks each list and dispatches by
 * size. One item goes to bindArticle or bindStock; two or more go to bindArticles or bindStocks,
 * which first call the single-item method for index 0 and then bind index 1 into the second slot.
 * Items past the second are never read. A null title, time, icon, name or rate skips that call, so
 * the view keeps whatever a recycled holder last held.
 */
package com.priroren.stock.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.discovery.bean.HotThemeBean;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.bramevan.library.widget.glide.DiskCacheStrategyType;
import com.bramevan.library.widget.glide.ImageLoader2;
import com.bramevan.library.widget.glide.ImageScaleType;
import com.bramevan.library.widget.glide.ImageShapeType;

import java.util.List;

public class HotThemeAdapter extends BaseQuickAdapter<HotThemeBean.DataBean, BaseViewHolder> {

    public HotThemeAdapter() {
        super(R.layout.item_hot_theme, null);
    }

    /**
     * Reads only index 0, so callers must pass a non-empty list; convert guarantees this by
     * checking size() > 0 first. A null first element takes the else branch and passes false for
     * ll_article1 instead of binding fields.
     */
    private void bindArticle(BaseViewHolder holder, List<HotThemeBean.DataBean.ArticleListBean> dataBeans) {
        // bindArticles calls this before its own ll_article2 step, so for a two-article row the
        // call made there is the one that stands.
        holder.i(R.id.ll_article2, false);
        HotThemeBean.DataBean.ArticleListBean model1 = dataBeans.get(0);
        if (model1 != null) {
            holder.o(R.id.ll_article1, true);
            if (model1.getTitle() != null) {
                holder.m(R.id.tv_title1, model1.getTitle());
            }
            if (model1.getAddTime() != null) {
                holder.m(R.id.tv_des1, model1.getAddTime());
            }
            if (model1.getIcon() != null) {
                // Icons load with center-crop, a round shape and full disk caching, the same
                // settings used for the second slot.
                ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder()
                        .context(mContext)
                        .url(model1.getIcon())
                        .imageView((ImageView)
                                holder.getView(R.id.iv_icon1))
                        .scaleType(ImageScaleType.CENTERCROP)
                        .diskCacheStrategy(DiskCacheStrategyType.ALL)
                        .shapeType(ImageShapeType.Round)
                        .build());

            }
        } else {
            holder.i(R.id.ll_article1, false);
        }
    }

    /**
     * Like bindArticle, this hides ll_stock2, so a one-stock row never keeps a second stock
     * visible from a recycled holder.
     */
    private void bindStock(BaseViewHolder holder, List<HotThemeBean.DataBean.StockListBean> stockListBeans) {
        holder.i(R.id.ll_stock2, false);
        // Only index 0 is read; convert calls this only with a non-empty list.
        HotThemeBean.DataBean.StockListBean model1 = stockListBeans.get(0);
        if (model1 != null) {
            holder.o(R.id.ll_stock1, true);
            if (model1.getStockName() != null) {
                holder.m(R.id.tv_stockname1, model1.getStockName());

            }
            if (model1.getRate() != null) {
                String rangupdownrate = model1.getRate();
                holder.m(R.id.tv_uprate1, rangupdownrate);
                // The rate string itself picks the tint through StockQuoteFormatter.getTintColor,
                // so the text and the color come from the same value.
                holder.n(R.id.tv_uprate1, StockQuoteFormatter.getTintColor(rangupdownrate));
            }
        } else {
            holder.i(R.id.ll_stock1, false);
        }
    }

    /**
     * Expects at least two items and binds the first two; get(1) throws on a shorter list.
     */
    private void bindArticles(BaseViewHolder holder, List<HotThemeBean.DataBean.ArticleListBean> dataBeans) {
        HotThemeBean.DataBean.ArticleListBean model1 = dataBeans.get(0);
        HotThemeBean.DataBean.ArticleListBean model2 = dataBeans.get(1);
        // bindArticle binds the first article and makes its own ll_article2 call before the lines
        // below handle model2.
        bindArticle(holder, dataBeans);
        if (model2 != null) {
            holder.o(R.id.ll_article2, true);
            if (model2.getTitle() != null) {
                holder.m(R.id.tv_title2, model2.getTitle());
            }
            if (model2.getAddTime() != null) {
                holder.m(R.id.tv_des2, model2.getAddTime());
            }
            if (model2.getIcon() != null) {
                ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder()
                        .context(mContext)
                        .url(model2.getIcon())
                        .imageView((ImageView)
                                holder.getView(R.id.iv_icon2))
                        .scaleType(ImageScaleType.CENTERCROP)
                        .shapeType(ImageShapeType.Round)
                        .diskCacheStrategy(DiskCacheStrategyType.ALL)
                        .build());
            }
        } else {
            // When the second item is null this hides ll_article2 and leaves the first article shown.
            holder.i(R.id.ll_article2, false);
        }
    }

    /**
     * Same shape as bindArticles: needs at least two items, binds index 0 through bindStock and
     * binds index 1 into the second stock slot.
     */
    private void bindStocks(BaseViewHolder holder, List<HotThemeBean.DataBean.StockListBean> stockListBeans) {
        HotThemeBean.DataBean.StockListBean model1 = stockListBeans.get(0);
        HotThemeBean.DataBean.StockListBean model2 = stockListBeans.get(1);
        // bindStock runs first, so its ll_stock2 call is followed by the one made here for model2.
        bindStock(holder, stockListBeans);
        if (model2 != null) {
            holder.o(R.id.ll_stock2, true);
            if (model2.getStockName() != null) {
                holder.m(R.id.tv_stockname2, model2.getStockName());
            }
            if (model2.getRate() != null) {
                String rangupdownrate = model2.getRate();
                holder.n(R.id.tv_uprate2, StockQuoteFormatter.getTintColor(rangupdownrate));
                holder.m(R.id.tv_uprate2, rangupdownrate);
            }
        } else {
            holder.i(R.id.ll_stock2, false);
        }
    }

    private void bindRankIcon(BaseViewHolder helper) {
        // Layout positions 0, 1 and 2 each get their own rank drawable and pass true for iv_rank.
        // Every later position passes false, so a recycled holder does not keep an earlier rank.
        switch (helper.getLayoutPosition()) {
            case 0:
                helper.o(R.id.iv_rank, true);
                helper.j(R.id.iv_rank, R.drawable.hot_theme_1st);
                break;
            case 1:
                helper.o(R.id.iv_rank, true);
                helper.j(R.id.iv_rank, R.drawable.hot_theme_2nd);
                break;
            case 2:
                helper.o(R.id.iv_rank, true);
                helper.j(R.id.iv_rank, R.drawable.hot_theme_3rd);
                break;
            default:
                helper.i(R.id.iv_rank, false);
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, HotThemeBean.DataBean s) {
        List<HotThemeBean.DataBean.ArticleListBean> articleLists = s.getArticleList();
        List<HotThemeBean.DataBean.StockListBean> stockList = s.getStockList();
        String memo = s.getThemeMemo();
        String themeTitle = s.getThemeTitle();
        // The rank is bound before any null checks, so every row sets its badge state whatever its
        // data.
        bindRankIcon(holder);
        if (themeTitle != null) {
            holder.m(R.id.tv_theme_title, themeTitle);
        }
        if (memo != null) {
            holder.m(R.id.tv_theme_memo, memo);
        }
        //相关资讯
        if (articleLists != null && articleLists.size() > 0) {
            // A null or empty list takes the else branch and passes false for the whole ll_article
            // section.
            holder.o(R.id.ll_article, true);
            // Example: a list of three articles skips this branch and goes to bindArticles, which
            // binds articles 0 and 1; the third is not read.
            if (articleLists.size() == 1) {
                bindArticle(holder, articleLists);
            } else if (articleLists.size() >= 2) {
                bindArticles(holder, articleLists);
            }
        } else {
            holder.i(R.id.ll_article, false);
        }
        //相关个股
        if (stockList != null && stockList.size() > 0) {
            // Stocks follow the same rule. A null or empty list passes false for ll_stock, one
            // stock binds only slot 1, and two or more bind slots 1 and 2.
            holder.o(R.id.ll_stock, true);
            if (stockList.size() == 1) {
                bindStock(holder, stockList);
            } else if (stockList.size() >= 2) {
                bindStocks(holder, stockList);
            }
        } else {
            holder.i(R.id.ll_stock, false);
        }
        // These three ids are passed to c for every row, whether or not its article slots were
        // bound.
        holder.c(R.id.ll_root);
        holder.c(R.id.ll_article1);
        holder.c(R.id.ll_article2);
    }


}
