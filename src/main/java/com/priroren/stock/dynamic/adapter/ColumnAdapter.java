/*
 * Binds news rows in four layouts chosen by each item's type code: 401 text only, 402 one image,
 * 403 three images, and 404 one image without stock slots. The first three cases run the same
 * steps on their own view ids: title, source and time, a dot flag that needs both source and time,
 * up to two stock slots from the stock list, and then bindTags. Case 404 skips the stock slots.
 * Cover images load through Glide, and img_default_news is used when a cover is missing. bindTags
 * drives the top flag and four tag views from the item's isTop value and tags.
 */
package com.priroren.stock.dynamic.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.dynamic.bean.ColumnBean;
import com.priroren.stock.image.basic.ColorUtil;

import java.util.List;

/**
 * 最新资讯adapter
 */
public class ColumnAdapter extends BaseMultiItemQuickAdapter<ColumnBean.DataListBean, BaseViewHolder> {

    public ColumnAdapter(List<ColumnBean.DataListBean> data) {
        // The library adapter reads getItemType from each item in this list to pick which
        // registered layout the item uses.
        super(data);
        // Each item's getItemType must return one of these four codes to get a bound layout;
        // convert's default branch binds nothing for any other code.
        addItemType(401, R.layout.item_recommend_news_no_image);
        addItemType(402, R.layout.item_recommend_news_one_image);
        addItemType(403, R.layout.recommend_news_three_image);
        addItemType(404, R.layout.item_recommend_news_one_image_no_stock);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColumnBean.DataListBean item) {
        int itemType = item.getItemType();
        // Only the row at layout position 1, not position 0, passes true for view_column_first_bg;
        // every other position passes false, so a reused row does not keep the flag.
        if (helper.getLayoutPosition() == 1) {
            helper.a(R.id.view_column_first_bg, true);
        } else {
            helper.a(R.id.view_column_first_bg, false);
        }
        // Each case uses only view ids from its own layout, and each repeats the same title,
        // source, time and dot rules on that layout's views.
        switch (itemType) {
            case 401:
                //设置标题
                helper.a(R.id.tv_title_no_image_news, item.getTitle());
                //新闻来源
                helper.a(R.id.tv_source_no_image_news, item.getSource());
                //时间
                helper.a(R.id.tv_time_no_image_news, item.getTime());
                //如果不都有则将小圆点去掉
                if (item.getSource() == null || item.getSource().equals("")) {
                    // The dot flag is true only when both source and time are non-null and
                    // non-empty; for example, source "abc" with time "" reaches the second branch
                    // and passes false.
                    helper.a(R.id.tv_source_dot_no, false);
                } else if (item.getTime() == null || item.getTime().equals("")) {
                    helper.a(R.id.tv_source_dot_no, false);
                } else {
                    helper.a(R.id.tv_source_dot_no, true);
                }
                //股票信息
                List<ColumnBean.DataListBean.StockBean> stockList = item.getStockList();
                //股票一
                if (stockList == null || stockList.size() < 1) {
                    // A null stock list and an empty one are treated the same: both stock slots
                    // get false.
                    helper.a(R.id.ll_stock1_no_image_news, false);
                } else {
                    helper.a(R.id.ll_stock1_no_image_news, true);
                    // Reached only when the list has at least one element, so get(0) stays in
                    // range.
                    ColumnBean.DataListBean.StockBean stockBean = stockList.get(0);
                    //设置名称
                    helper.a(R.id.tv_stock1_name_no_image_news, stockBean.getStockName());
                    //设置涨跌信息
                    helper.a(R.id.tv_stock1_price_no_image_news, stockBean.getUpDownRate());
                    // The name and the rate text both take their color from getRateTextColor of
                    // the same rate, so the two colors always match.
                    helper.d(R.id.tv_stock1_name_no_image_news, ColorUtil.getRateTextColor(stockBean.getUpDownRate()));
                    helper.d(R.id.tv_stock1_price_no_image_news, ColorUtil.getRateTextColor(stockBean.getUpDownRate()));
                }
                //股票二
                if (stockList == null || stockList.size() < 2) {
                    // The second slot needs at least two stocks: a one-stock list passes true for
                    // slot 1 and false for slot 2, and a list of five still shows only indices 0
                    // and 1.
                    helper.a(R.id.ll_stock2_no_image_news, false);
                } else {
                    helper.a(R.id.ll_stock2_no_image_news, true);
                    ColumnBean.DataListBean.StockBean stockBean = stockList.get(1);
                    //设置名称
                    helper.a(R.id.tv_stock2_name_no_image_news, stockBean.getStockName());
                    //设置涨跌信息
                    helper.a(R.id.tv_stock2_price_no_image_news, stockBean.getUpDownRate());
                    helper.d(R.id.tv_stock2_name_no_image_news, ColorUtil.getRateTextColor(stockBean.getUpDownRate()));
                    helper.d(R.id.tv_stock2_price_no_image_news, ColorUtil.getRateTextColor(stockBean.getUpDownRate()));
                }
                helper.a(new int[]{R.id.ll_stock1_no_image_news});
                helper.a(new int[]{R.id.ll_stock2_no_image_news});
                //标签是否置顶
                bindTags(item, helper, R.id.tv_is_top_no_image_news, R.id.tv_tag1_no_image_news, R.id.tv_tag2_no_image_news, R.id.tv_tag3_no_image_news, R.id.tv_tag4_no_image_news);
                break;
            // Adds one cover image to the rules of the text-only case, using its own set of view
            // ids.
            case 402:
                //设置标题
                helper.a(R.id.tv_title_one_image_news, item.getTitle());
                //新闻来源
                helper.a(R.id.tv_source_one_image_news, item.getSource());
                //时间
                helper.a(R.id.tv_time_one_image_news, item.getTime());
                //如果不都有则将小圆点去掉
                if (item.getSource() == null || item.getSource().equals("")) {
                    helper.a(R.id.tv_source_dot_one, false);
                } else if (item.getTime() == null || item.getTime().equals("")) {
                    helper.a(R.id.tv_source_dot_one, false);
                } else {
                    helper.a(R.id.tv_source_dot_one, true);
                }
                // The image view is taken from the holder and handed to Glide, which loads into it
                // asynchronously.
                ImageView iv_image_news = helper.a(R.id.iv_image_news);
                //设置图片
                if (item.getCoverImg() != null && item.getCoverImg().size() >= 1) {
                    // 加载 图片
                    Glide.with(mContext).load(item.getCoverImg().get(0)).placeholder(R.drawable.img_default_news).into(iv_image_news);
                } else {
                    // With no cover, the default drawable is still loaded through Glide rather
                    // than set directly; in the URL branch the same drawable appears only as a
                    // placeholder while the URL loads.
                    Glide.with(mContext).load(R.drawable.img_default_news).into(iv_image_news);
                }
                //股票信息
                List<ColumnBean.DataListBean.StockBean> StockList = item.getStockList();
                //股票一
                if (StockList == null || StockList.size() < 1) {
                    helper.a(R.id.ll_stock1_one_image_news, false);
                } else {
                    helper.a(R.id.ll_stock1_one_image_news, true);
                    // Name and rate are passed as the bean returns them, with no formatRate step,
                    // unlike the strategy adapters.
                    ColumnBean.DataListBean.StockBean stockBean = StockList.get(0);
                    //设置名称
                    helper.a(R.id.tv_stock1_name_one_image_news, stockBean.getStockName());
                    //设置涨跌信息
                    helper.a(R.id.tv_stock1_price_one_image_news, stockBean.getUpDownRate());
                    helper.d(R.id.tv_stock1_name_one_image_news, ColorUtil.getRateTextColor(stockBean.getUpDownRate()));
                    helper.d(R.id.tv_stock1_price_one_image_news, ColorUtil.getRateTextColor(stockBean.getUpDownRate()));
                }
                //股票二
                if (StockList == null || StockList.size() < 2) {
                    // The null test comes first in the condition, so size() is never called on a
                    // null list.
                    helper.a(R.id.ll_stock2_one_image_news, false);
                } else {
                    helper.a(R.id.ll_stock2_one_image_news, true);
                    ColumnBean.DataListBean.StockBean stockBean = StockList.get(1);
                    //设置名称
                    helper.a(R.id.tv_stock2_name_one_image_news, stockBean.getStockName());
                    //设置涨跌信息
                    helper.a(R.id.tv_stock2_price_one_image_news, stockBean.getUpDownRate());
                    helper.d(R.id.tv_stock2_name_one_image_news, ColorUtil.getRateTextColor(stockBean.getUpDownRate()));
                    helper.d(R.id.tv_stock2_price_one_image_news, ColorUtil.getRateTextColor(stockBean.getUpDownRate()));
                }
                helper.a(new int[]{R.id.ll_stock1_one_image_news});
                helper.a(new int[]{R.id.ll_stock2_one_image_news});
                //标签是否置顶
                bindTags(item, helper, R.id.tv_is_top_one_image_news, R.id.tv_tag1_one_image_news, R.id.tv_tag2_one_image_news, R.id.tv_tag3_one_image_news, R.id.tv_tag4_one_image_news);

                break;
            // Three-image layout: cover index 0 goes to image1, index 1 to image2 and index 2 to
            // image3, and URLs past index 2 are never used.
            case 403:
                //设置标题
                helper.a(R.id.tv_title_three_image_news, item.getTitle());
                //新闻来源
                helper.a(R.id.tv_source_three_image_news, item.getSource());
                //时间
                helper.a(R.id.tv_time_three_image_news, item.getTime());
                //如果不都有则将小圆点去掉
                if (item.getSource() == null || item.getSource().equals("")) {
                    helper.a(R.id.tv_source_dot_three, false);
                } else if (item.getTime() == null || item.getTime().equals("")) {
                    helper.a(R.id.tv_source_dot_three, false);
                } else {
                    helper.a(R.id.tv_source_dot_three, true);
                }
                //设置图片
                ImageView image_one = helper.a(R.id.iv_image1_three_news);
                // Example: a cover list with one URL loads it into image1 and the default drawable
                // into image2 and image3, while a null list gives the default in all three.
                if (item.getCoverImg() != null && item.getCoverImg().size() >= 1) {
                    // 加载 图片
                    Glide.with(mContext).load(item.getCoverImg().get(0)).placeholder(R.drawable.img_default_news).into(image_one);
                } else {
                    Glide.with(mContext).load(R.drawable.img_default_news).into(image_one);
                }
                ImageView image_two = helper.a(R.id.iv_image2_three_news);
                // Each of the three slots loads only if the list is long enough; shorter lists
                // show the default image in the later slots.
                if (item.getCoverImg() != null && item.getCoverImg().size() >= 2) {
                    // 加载 图片
                    Glide.with(mContext).load(item.getCoverImg().get(1)).placeholder(R.drawable.img_default_news).into(image_two);
                } else {
                    Glide.with(mContext).load(R.drawable.img_default_news).into(image_two);
                }
                ImageView image_three = helper.a(R.id.iv_image3_three_news);
                if (item.getCoverImg() != null && item.getCoverImg().size() >= 3) {
                    // 加载 图片
                    Glide.with(mContext).load(item.getCoverImg().get(2)).placeholder(R.drawable.img_default_news).into(image_three);
                } else {
                    Glide.with(mContext).load(R.drawable.img_default_news).into(image_three);
                }
                //股票信息
                List<ColumnBean.DataListBean.StockBean> stockList2 = item.getStockList();
                //股票一
                if (stockList2 == null || stockList2.size() < 1) {
                    // The stock list is read again under its own variable for this case; the
                    // two-slot rules are the same as in the 401 case.
                    helper.a(R.id.ll_stock1_three_image_news, false);
                } else {
                    helper.a(R.id.ll_stock1_three_image_news, true);
                    ColumnBean.DataListBean.StockBean stockBean = stockList2.get(0);
                    //设置名称
                    helper.a(R.id.tv_stock1_name_three_image_news, stockBean.getStockName());
                    //设置涨跌信息
                    helper.a(R.id.tv_stock1_price_three_image_news, stockBean.getUpDownRate());
                    helper.d(R.id.tv_stock1_name_three_image_news, ColorUtil.getRateTextColor(stockBean.getUpDownRate()));
                    helper.d(R.id.tv_stock1_price_three_image_news, ColorUtil.getRateTextColor(stockBean.getUpDownRate()));
                }
                //股票二
                if (stockList2 == null || stockList2.size() < 2) {
                    helper.a(R.id.ll_stock2_three_image_news, false);
                } else {
                    helper.a(R.id.ll_stock2_three_image_news, true);
                    ColumnBean.DataListBean.StockBean stockBean = stockList2.get(1);
                    //设置名称
                    helper.a(R.id.tv_stock2_name_three_image_news, stockBean.getStockName());
                    //设置涨跌信息
                    helper.a(R.id.tv_stock2_price_three_image_news, stockBean.getUpDownRate());
                    helper.d(R.id.tv_stock2_name_three_image_news, ColorUtil.getRateTextColor(stockBean.getUpDownRate()));
                    helper.d(R.id.tv_stock2_price_three_image_news, ColorUtil.getRateTextColor(stockBean.getUpDownRate()));
                }
                helper.a(new int[]{R.id.ll_stock1_three_image_news});
                helper.a(new int[]{R.id.ll_stock2_three_image_news});
                //标签是否置顶
                bindTags(item, helper, R.id.tv_is_top_three_image_news, R.id.tv_tag1_three_image_news, R.id.tv_tag2_three_image_news, R.id.tv_tag3_three_image_news, R.id.tv_tag4_three_image_news);

                break;
            // This layout binds no stock slots at all, only title, source, time, the dot, one
            // cover image and the tags.
            case 404:
                //设置标题
                helper.a(R.id.tv_title_one_image_news_no_stock, item.getTitle());
                //新闻来源
                helper.a(R.id.tv_source_one_image_news_no_stock, item.getSource());
                //时间
                helper.a(R.id.tv_time_one_image_news_no_stock, item.getTime());
                //如果不都有则将小圆点去掉
                if (item.getSource() == null || item.getSource().equals("")) {
                    helper.a(R.id.tv_source_dot_one_no_stock, false);
                } else if (item.getTime() == null || item.getTime().equals("")) {
                    helper.a(R.id.tv_source_dot_one_no_stock, false);
                } else {
                    helper.a(R.id.tv_source_dot_one_no_stock, true);
                }
                // As in the 402 case, only cover index 0 is used, and any further URLs are
                // ignored.
                ImageView imageView = helper.a(R.id.iv_image_news_no_stock);
                //设置图片
                if (item.getCoverImg() != null && item.getCoverImg().size() >= 1) {
                    // 加载 图片
                    Glide.with(mContext).load(item.getCoverImg().get(0)).placeholder(R.drawable.img_default_news).into(imageView);
                } else {
                    Glide.with(mContext).load(R.drawable.img_default_news).into(imageView);
                }
                //标签是否置顶
                bindTags(item, helper, R.id.tv_is_top_one_image_news_no_stock, R.id.tv_tag1_one_image_news_no_stock, R.id.tv_tag2_one_image_news_no_stock, R.id.tv_tag3_one_image_news_no_stock, R.id.tv_tag4_one_image_news_no_stock);
                break;
            // Unregistered type codes reach here having received only the first-row flag set
            // before the switch.
            default:
                break;

        }
    }

    /**
     * 标签+置顶操作
     */
    private void bindTags(ColumnBean.DataListBean item, BaseViewHolder helper, int tv_is_top_id, int tv_tag1_id, int tv_tag2_id, int tv_tag3_id, int tv_tag4_id) {
        //标签是否置顶
        if (item.getIsTop() == 1) {
            // Only an isTop value of exactly 1 passes true; 0, 2 or any other value passes false.
            helper.a(tv_is_top_id, true);
        } else {
            helper.a(tv_is_top_id, false);
        }
        //标签的显示
        List<String> tagsList = item.getTags();
        // The checks run from the largest size down, so each count lands in exactly one branch;
        // null and size 0 both pass false for all four tag views.
        if (tagsList == null || tagsList.size() == 0) {
            helper.a(tv_tag1_id, false);
            helper.a(tv_tag2_id, false);
            helper.a(tv_tag3_id, false);
            helper.a(tv_tag4_id, false);
        } else if (tagsList.size() >= 4) {
            helper.a(tv_tag1_id, true);
            helper.a(tv_tag2_id, true);
            helper.a(tv_tag3_id, true);
            helper.a(tv_tag4_id, true);
            helper.a(tv_tag1_id, tagsList.get(0));
            helper.a(tv_tag2_id, tagsList.get(1));
            helper.a(tv_tag3_id, tagsList.get(2));
            helper.a(tv_tag4_id, tagsList.get(3));
        } else if (tagsList.size() >= 3) {
            helper.a(tv_tag1_id, true);
            helper.a(tv_tag2_id, true);
            helper.a(tv_tag3_id, true);
            helper.a(tv_tag1_id, tagsList.get(0));
            helper.a(tv_tag2_id, tagsList.get(1));
            helper.a(tv_tag3_id, tagsList.get(2));
            helper.a(tv_tag4_id, false);
        } else if (tagsList.size() >= 2) {
            helper.a(tv_tag1_id, true);
            helper.a(tv_tag2_id, true);
            helper.a(tv_tag1_id, tagsList.get(0));
            helper.a(tv_tag2_id, tagsList.get(1));
            helper.a(tv_tag3_id, false);
            helper.a(tv_tag4_id, false);
        } else {
            // Reached only with exactly one tag, because null and empty lists are handled first,
            // so get(0) is in range.
            helper.a(tv_tag1_id, true);
            helper.a(tv_tag1_id, tagsList.get(0));
            helper.a(tv_tag2_id, false);
            helper.a(tv_tag3_id, false);
            helper.a(tv_tag4_id, false);
        }
    }
}
