/*
 * Binds a column's news items into one list layout, type 402 mapped to the item4 layout. The base
 * BaseMultiItemQuickAdapter chooses the layout from each item's getItemType and then calls convert
 * for each row. convert writes the title, author and publish time, and loads one cover image or
 * sets a placeholder drawable. It then fills up to two stock rows and finishes with bindTags for
 * the top flag and up to four tags. Each id gets a value in both outcomes of its check, so nothing
 * from an earlier item stays untouched on a reused holder.
 */
package com.priroren.stock.dynamic.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.dynamic.bean.ColumnBean;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.StockCommonUtils;
import com.bramevan.library.widget.glide.ImageLoader2;
import com.bramevan.library.widget.glide.ImagePlaceholder;

import java.util.List;

public class ColumnNewsAdapter extends BaseMultiItemQuickAdapter<ColumnBean.DataBean.NewsListBean, BaseViewHolder> {


    /**
     * The list goes straight to the base adapter as its data. Only type 402 is registered here,
     * mapped to dynamic_list_item4_news.
     */
    public ColumnNewsAdapter(List<ColumnBean.DataBean.NewsListBean> newsArrBeans) {
        super(newsArrBeans);

        addItemType(402, R.layout.dynamic_list_item4_news);

    }

    //绑定标签
    private void bindTags(ColumnBean.DataBean.NewsListBean itemBean, BaseViewHolder helper, int nameDynamicTitleToptag,
                          int tagTv1, int tagTv2, int tagTv3, int tagTv4) {
        //是否是置顶新闻
        if (itemBean.isIsTop()) {
            helper.i(nameDynamicTitleToptag, true);
        } else {
            helper.i(nameDynamicTitleToptag, false);
        }


        // Tags fill the four slots in order: with n tags, the first min(n, 4) ids get true and
        // tags 0 to n-1, and the rest get false. For example, 3 tags give tagTv1 to tagTv3 the
        // tags 0 to 2 and tagTv4 false. With 6 tags only tags 0 to 3 are used.
        List<String> tags = itemBean.getTags();
        // A null list is handled the same as an empty one, so all four tag ids get false.
        if (tags == null || tags.size() == 0) {
            helper.i(tagTv1, false);
            helper.i(tagTv2, false);
            helper.i(tagTv3, false);
            helper.i(tagTv4, false);

        } else {
            if (tags.size() >= 4) {
                helper.i(tagTv1, true);
                helper.i(tagTv2, true);
                helper.i(tagTv3, true);
                helper.i(tagTv4, true);

                helper.m(tagTv1, tags.get(0));
                helper.m(tagTv2, tags.get(1));
                helper.m(tagTv3, tags.get(2));
                helper.m(tagTv4, tags.get(3));
            } else if (tags.size() >= 3) {
                helper.i(tagTv1, true);
                helper.i(tagTv2, true);
                helper.i(tagTv3, true);
                helper.m(tagTv1, tags.get(0));
                helper.m(tagTv2, tags.get(1));
                helper.m(tagTv3, tags.get(2));

                helper.i(tagTv4, false);
            } else if (tags.size() >= 2) {
                helper.i(tagTv1, true);
                helper.i(tagTv2, true);
                helper.m(tagTv1, tags.get(0));
                helper.m(tagTv2, tags.get(1));

                helper.i(tagTv3, false);
                helper.i(tagTv4, false);
            } else {
                // Only a list of exactly one tag reaches this branch, because the empty case was
                // handled above.
                helper.i(tagTv1, true);
                helper.m(tagTv1, tags.get(0));
                helper.i(tagTv2, false);
                helper.i(tagTv3, false);
                helper.i(tagTv4, false);
            }
        }

    }

    @Override
    protected void convert(BaseViewHolder holder, ColumnBean.DataBean.NewsListBean item) {
        // Any type other than 402 falls to default and binds nothing.
        switch (item.getItemType()) {
            case 402:
                //标题
                holder.m(R.id.nameDynamicItem4Title, item.getTitle());
                //设置作者名
                holder.m(R.id.dynamicItemAuthor, item.getNewsFeedName());
                //设置发布时间
                holder.m(R.id.dynamicItemTime, item.getFormatPublicTime());
                //如果作者、发布时间任意一个未获取到弹框隐藏下划线
                if (item.getNewsFeedName() == null || item.getNewsFeedName().equals("") || item.getFormatPublicTime() == null || item.getFormatPublicTime().equals("")) {
                    // This id is passed false only when the author or the time is null or empty.
                    // Otherwise it is passed true.
                    holder.i(R.id.dynamicItemSlideLine, false);
                } else {
                    holder.i(R.id.dynamicItemSlideLine, true);
                }

                //图片加载
                ImageView coverImage = holder.getView(R.id.dynamicItemImg);
                // The load is skipped when the cover URL is empty according to
                // StockCommonUtils.isEmpty. In that case the view shows the placeholder drawable.
                if (!StockCommonUtils.isEmpty(item.getCoverImg())) {
                    // The builder takes the adapter's mContext, the URL and the target view, and
                    // uses the same drawable as placeholder that the empty branch sets directly.
                    ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder().context(mContext)
                            .url(item.getCoverImg())
                            .imageView(coverImage)
                            .placeholder(ImagePlaceholder.PLACEHOLDER)
                            .placeholderResId(R.drawable.icon_nodata_zixuan_nozixuan)
                            .build());

                } else {
                    coverImage.setImageResource(R.drawable.icon_nodata_zixuan_nozixuan);
                }

                // At most two stocks are shown, and entries from index 2 onward are ignored. Both
                // slots check the same list for null and for its size.
                List<ColumnBean.DataBean.NewsListBean.StockListBean> stockList = item.getStockList();

                if (stockList != null && stockList.size() >= 1) {
                    holder.i(R.id.dynamicItemStockLayout1, true);
                    ColumnBean.DataBean.NewsListBean.StockListBean stockListBean = stockList.get(0);
                    // For productType 2 the contract name is shown in place of the stock name. For
                    // example, productType 2 shows getContractName, and any other value shows
                    // getStockName.
                    holder.m(R.id.dynamicItemStockName1, 2 == stockListBean.getProductType() ? stockListBean.getContractName() : stockListBean.getStockName());
                    holder.m(R.id.dynamicItemStockPersent1, stockListBean.getUpDownRate());
                    // The tint from StockQuoteFormatter.getTintColor for the rate is passed to n
                    // for both the name id and the percent id, so both follow the same rate.
                    holder.n(R.id.dynamicItemStockName1, StockQuoteFormatter.getTintColor(stockListBean.getUpDownRate()));
                    holder.n(R.id.dynamicItemStockPersent1, StockQuoteFormatter.getTintColor(stockListBean.getUpDownRate()));
                } else {
                    holder.i(R.id.dynamicItemStockLayout1, false);
                }

                if (stockList != null && stockList.size() >= 2) {
                    holder.i(R.id.dynamicItemStockLayout2, true);
                    ColumnBean.DataBean.NewsListBean.StockListBean stockListBean = stockList.get(1);
                    holder.m(R.id.dynamicItemStockName2, 2 == stockListBean.getProductType() ? stockListBean.getContractName() : stockListBean.getStockName());
                    holder.m(R.id.dynamicItemStockPersent2, stockListBean.getUpDownRate());
                    holder.n(R.id.dynamicItemStockName2, StockQuoteFormatter.getTintColor(stockListBean.getUpDownRate()));
                    holder.n(R.id.dynamicItemStockPersent2, StockQuoteFormatter.getTintColor(stockListBean.getUpDownRate()));

                } else {
                    holder.i(R.id.dynamicItemStockLayout2, false);
                }
                // c is called on both stock layout ids in every case, whether they were passed
                // true or false above.
                holder.c(R.id.dynamicItemStockLayout1);
                holder.c(R.id.dynamicItemStockLayout2);

                // Tags are bound last, using the item4 layout's top flag id and its four tag ids.
                bindTags(item, holder, R.id.nameDynamicTitleToptag, R.id.dynamicListTag1, R.id.dynamicListTag2,
                        R.id.dynamicListTag3, R.id.dynamicListTag4);

                break;
            default:

        }
    }
}
