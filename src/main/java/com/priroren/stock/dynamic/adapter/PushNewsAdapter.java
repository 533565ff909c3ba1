/*
 * Binds pushed news items into four layouts chosen by item type: 501, 502, 503 and 504. Each case
 * writes the title, source and time, and passes false or true to a separator id depending on
 * whether both source and time are non-empty. It then loads zero, one or three cover images from
 * getCoverimg, with the placeholder drawable when a URL is missing. Next it fills up to two stock
 * rows, with none for 504, and ends with bindTags for that layout's top flag and four tag ids.
 * Several ids are written as integer literals rather than R.id names, and they are used exactly as
 * given.
 */
package com.priroren.stock.dynamic.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.dynamic.bean.PushBean;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.bramevan.library.widget.glide.ImageLoader2;
import com.bramevan.library.widget.glide.ImagePlaceholder;

import java.util.List;

public class PushNewsAdapter extends BaseMultiItemQuickAdapter<PushBean.DatalistBean, BaseViewHolder> {

    /**
     * Types 501 to 504 map to the item1, item4, item3 and item_2 layouts in that order, so one
     * list can mix all four.
     */
    public PushNewsAdapter(List<PushBean.DatalistBean> datalistBean) {
        super(datalistBean);
        addItemType(501, R.layout.dynamic_list_item1_news);
        addItemType(502, R.layout.dynamic_list_item4_news);
        addItemType(503, R.layout.dynamic_list_item3_news);
        addItemType(504, R.layout.dynamic_list_item_2_news);
    }

    //绑定标签
    private void bindTags(PushBean.DatalistBean itemBean, BaseViewHolder helper, int nameDynamicTitleToptag,
                          int tagTv1, int tagTv2, int tagTv3, int tagTv4) {
        //是否是置顶新闻 置顶新闻不做处理
        helper.i(nameDynamicTitleToptag, false);

        // The top flag above always gets false here. The tags fill slots in order: the first
        // min(n, 4) tag ids get true and their text, and the rest get false. For example, 2 tags
        // give true to tagTv1 and tagTv2 with tags 0 and 1, and false to tagTv3 and tagTv4.
        List<String> tags = itemBean.getTags();
        // A null list and an empty list take the same path, so all four tag ids get false.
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
                // Only a list of exactly one tag reaches this branch.
                helper.i(tagTv1, true);
                helper.m(tagTv1, tags.get(0));
                helper.i(tagTv2, false);
                helper.i(tagTv3, false);
                helper.i(tagTv4, false);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, PushBean.DatalistBean item) {
        // This id gets false before the switch, so an item of an unregistered type still passes
        // through this call. Each case passes false to it again.
        helper.i(2131304952, false);
        // Types outside 501 to 504 fall to default and bind nothing more.
        switch (item.getItemType()) {
            case 501:
                helper.i(2131304952, false);
                //标题
                helper.m(R.id.nameDynamicItem1ListTitle, item.getTitle());

                // Source and time go to the item1 layout's integer ids. The separator check below
                // reads the same two getters, so a null or empty value in either one gives false.
                helper.m(2131304188, item.getSource());
                helper.m(2131304341, item.getTime());
                // This id is passed false when the source or the time is null or empty, and true
                // otherwise.
                if (item.getSource() == null || item.getSource().equals("") || item.getTime() == null || item.getTime().equals("")) {
                    helper.i(2131304184, false);
                } else {
                    helper.i(2131304184, true);
                }
                // A stock slot is filled only when the list has an entry at that index and the
                // entry is non-null. For example, a list [null, s] gives false to the first layout
                // and true to the second, filled from s.
                List<PushBean.DatalistBean.StockListBean> stockList1 = item.getStockList();

                if (stockList1 != null && stockList1.size() > 0 && stockList1.get(0) != null) {
                    helper.i(2131299931, true);
                    // Only getStockName is shown here. The product type is not consulted, unlike
                    // in the column adapter.
                    PushBean.DatalistBean.StockListBean stockListBean1 = stockList1.get(0);
                    helper.m(2131304211, stockListBean1.getStockName());
                    helper.m(2131304215, stockListBean1.getUpDownRate());
                    // The tint from StockQuoteFormatter.getTintColor for the rate is passed to n
                    // for both the name id and the percent id.
                    helper.n(2131304211, StockQuoteFormatter.getTintColor(stockListBean1.getUpDownRate()));
                    helper.n(2131304215, StockQuoteFormatter.getTintColor(stockListBean1.getUpDownRate()));
                } else {
                    helper.i(2131299931, false);
                }

                if (stockList1 != null && stockList1.size() > 1 && stockList1.get(1) != null) {
                    helper.i(2131299936, true);
                    PushBean.DatalistBean.StockListBean stockListBean11 = stockList1.get(1);
                    helper.m(2131304219, stockListBean11.getStockName());
                    helper.m(2131304223, stockListBean11.getUpDownRate());
                    helper.n(2131304219, StockQuoteFormatter.getTintColor(stockListBean11.getUpDownRate()));
                    helper.n(2131304223, StockQuoteFormatter.getTintColor(stockListBean11.getUpDownRate()));

                } else {
                    helper.i(2131299936, false);
                }

                // c is called on both stock layout ids in every outcome, after their true or false
                // branch.
                helper.c(2131299931);
                helper.c(2131299936);

                // bindTags gets the item1 layout's top flag id and its four tag ids as integer
                // literals.
                bindTags(item, helper, 2131303491, 2131304311, 2131304316, 2131304320, 2131304324);
                break;
            case 502:
                helper.i(2131304952, false);
                // 502 binds the same item4 ids that the column adapter uses, but it fills them
                // from getSource and getTime.
                helper.m(R.id.nameDynamicItem4Title, item.getTitle());

                helper.m(R.id.dynamicItemAuthor, item.getSource());
                helper.m(R.id.dynamicItemTime, item.getTime());
                if (item.getSource() == null || item.getSource().equals("") || item.getTime() == null || item.getTime().equals("")) {
                    helper.i(R.id.dynamicItemSlideLine, false);
                } else {
                    helper.i(R.id.dynamicItemSlideLine, true);
                }

                //图片加载
                ImageView coverImage = helper.getView(R.id.dynamicItemImg);
                // Only the first cover URL is used for this layout. A null or empty list skips the
                // load and shows the placeholder.
                if (item.getCoverimg() != null && item.getCoverimg().size() >= 1) {

                    ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder().context(mContext)
                            .url(item.getCoverimg().get(0))
                            .imageView(coverImage)
                            .placeholder(ImagePlaceholder.PLACEHOLDER)
                            .placeholderResId(R.drawable.icon_nodata_zixuan_nozixuan)
                            .build());
                } else {
                    coverImage.setImageResource(R.drawable.icon_nodata_zixuan_nozixuan);
                }

                // The stock slots follow the same rule as 501: index 0 and then index 1, each
                // needing a non-null entry.
                List<PushBean.DatalistBean.StockListBean> stockList4 = item.getStockList();
                if (stockList4 != null && stockList4.size() > 0 && stockList4.get(0) != null) {
                    helper.i(R.id.dynamicItemStockLayout1, true);
                    PushBean.DatalistBean.StockListBean stockListBean1 = stockList4.get(0);
                    helper.m(R.id.dynamicItemStockName1, stockListBean1.getStockName());
                    helper.m(R.id.dynamicItemStockPersent1, stockListBean1.getUpDownRate());
                    helper.n(R.id.dynamicItemStockName1, StockQuoteFormatter.getTintColor(stockListBean1.getUpDownRate()));
                    helper.n(R.id.dynamicItemStockPersent1, StockQuoteFormatter.getTintColor(stockListBean1.getUpDownRate()));
                } else {
                    helper.i(R.id.dynamicItemStockLayout1, false);
                }

                if (stockList4 != null && stockList4.size() > 1 && stockList4.get(1) != null) {
                    helper.i(R.id.dynamicItemStockLayout2, true);
                    PushBean.DatalistBean.StockListBean stockListBean11 = stockList4.get(1);
                    helper.m(R.id.dynamicItemStockName2, stockListBean11.getStockName());
                    helper.m(R.id.dynamicItemStockPersent2, stockListBean11.getUpDownRate());
                    helper.n(R.id.dynamicItemStockName2, StockQuoteFormatter.getTintColor(stockListBean11.getUpDownRate()));
                    helper.n(R.id.dynamicItemStockPersent2, StockQuoteFormatter.getTintColor(stockListBean11.getUpDownRate()));

                } else {
                    helper.i(R.id.dynamicItemStockLayout2, false);
                }
                helper.c(R.id.dynamicItemStockLayout1);
                helper.c(R.id.dynamicItemStockLayout2);

                // The tag ids are the item4 layout's named R.id values, the same ones the column
                // adapter passes.
                bindTags(item, helper, R.id.nameDynamicTitleToptag, R.id.dynamicListTag1, R.id.dynamicListTag2,
                        R.id.dynamicListTag3, R.id.dynamicListTag4);
                break;
            case 503:
                helper.i(2131304952, false);
                //标题
                helper.m(R.id.nameDynamicItem3Title, item.getTitle());

                // 503 writes source and time to the item3 ids. Its own separator id gets false
                // unless both are non-empty.
                helper.m(R.id.dynamicItem3Author, item.getSource());
                helper.m(R.id.dynamicItem3Time, item.getTime());
                if (item.getSource() == null || item.getSource().equals("") || item.getTime() == null || item.getTime().equals("")) {
                    helper.i(R.id.dynamicItem3SlideLine, false);
                } else {
                    helper.i(R.id.dynamicItem3SlideLine, true);
                }

                //图片加载
                ImageView image1 = helper.getView(R.id.dynamicItemImg1);
                // Each of the three images loads only when the list is long enough for its index.
                // For example, with 2 URLs, image 1 and image 2 load and image 3 shows the
                // placeholder.
                if (item.getCoverimg() != null && item.getCoverimg().size() >= 1) {
                    ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder().context(mContext)
                            .url(item.getCoverimg().get(0))
                            .imageView(image1)
                            .placeholder(ImagePlaceholder.PLACEHOLDER)
                            .placeholderResId(R.drawable.icon_nodata_zixuan_nozixuan)
                            .build());

                } else {
                    image1.setImageResource(R.drawable.icon_nodata_zixuan_nozixuan);
                }
                ImageView image2 = helper.getView(R.id.dynamicItemImg2);
                // The second image uses index 1, so it needs at least two URLs. The third image
                // uses index 2 and needs at least three.
                if (item.getCoverimg() != null && item.getCoverimg().size() >= 2) {
                    ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder().context(mContext)
                            .url(item.getCoverimg().get(1))
                            .imageView(image2)
                            .placeholder(ImagePlaceholder.PLACEHOLDER)
                            .placeholderResId(R.drawable.icon_nodata_zixuan_nozixuan)
                            .build());
                } else {
                    image2.setImageResource(R.drawable.icon_nodata_zixuan_nozixuan);
                }
                ImageView image3 = helper.getView(R.id.dynamicItemImg3);
                if (item.getCoverimg() != null && item.getCoverimg().size() >= 3) {
                    ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder().context(mContext)
                            .url(item.getCoverimg().get(2))
                            .imageView(image3)
                            .placeholder(ImagePlaceholder.PLACEHOLDER)
                            .placeholderResId(R.drawable.icon_nodata_zixuan_nozixuan)
                            .build());

                } else {
                    image3.setImageResource(R.drawable.icon_nodata_zixuan_nozixuan);
                }
                // The stock slots use the item3 layout ids, with the same index and non-null rule
                // as the other cases.
                List<PushBean.DatalistBean.StockListBean> stockList3 = item.getStockList();
                if (stockList3 != null && stockList3.size() > 0 && stockList3.get(0) != null) {
                    helper.i(R.id.dynamicItem3StockLayout1, true);
                    PushBean.DatalistBean.StockListBean stockListBean1 = stockList3.get(0);
                    helper.m(R.id.dynamicItem3StockName1, stockListBean1.getStockName());
                    helper.m(R.id.dynamicItem3StockPersent1, stockListBean1.getUpDownRate());
                    helper.n(R.id.dynamicItem3StockName1, StockQuoteFormatter.getTintColor(stockListBean1.getUpDownRate()));
                    helper.n(R.id.dynamicItem3StockPersent1, StockQuoteFormatter.getTintColor(stockListBean1.getUpDownRate()));
                } else {
                    helper.i(R.id.dynamicItem3StockLayout1, false);
                }

                if (stockList3 != null && stockList3.size() > 1 && stockList3.get(1) != null) {
                    helper.i(R.id.dynamicItem3StockLayout2, true);

                    PushBean.DatalistBean.StockListBean stockListBean11 = stockList3.get(1);
                    helper.m(R.id.dynamicItem3StockName2, stockListBean11.getStockName());
                    helper.m(R.id.dynamicItem3StockPersent2, stockListBean11.getUpDownRate());
                    helper.n(R.id.dynamicItem3StockName2, StockQuoteFormatter.getTintColor(stockListBean11.getUpDownRate()));
                    helper.n(R.id.dynamicItem3StockPersent2, StockQuoteFormatter.getTintColor(stockListBean11.getUpDownRate()));

                } else {
                    helper.i(R.id.dynamicItem3StockLayout2, false);
                }
                // c is called on both item3 stock layout ids whatever the size of the list.
                helper.c(R.id.dynamicItem3StockLayout1);
                helper.c(R.id.dynamicItem3StockLayout2);

                // bindTags gets the item3 layout's top flag and tag ids as integer literals.
                bindTags(item, helper, 2131303494, 2131304314, 2131304319, 2131304323, 2131304327);
                break;
            case 504:
                helper.i(2131304952, false);
                //标题
                helper.m(R.id.nameDynamicItem2Title, item.getTitle());

                // 504 writes source and time to integer-literal ids and sets its separator id from
                // them in the same way.
                helper.m(2131304190, item.getSource());
                helper.m(2131304343, item.getTime());
                if (item.getSource() == null || item.getSource().equals("") || item.getTime() == null || item.getTime().equals("")) {
                    helper.i(2131304186, false);
                } else {
                    helper.i(2131304186, true);
                }

                //图片加载
                ImageView imageView = helper.getView(2131299372);
                // Only the first URL is used. A null or empty list takes the placeholder branch.
                if (item.getCoverimg() != null && item.getCoverimg().size() >= 1) {
                    ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder().context(mContext)
                            .url(item.getCoverimg().get(0))
                            .imageView(imageView)
                            .placeholder(ImagePlaceholder.PLACEHOLDER)
                            .placeholderResId(R.drawable.icon_nodata_zixuan_nozixuan)
                            .build());

                } else {
                    imageView.setImageResource(R.drawable.icon_nodata_zixuan_nozixuan);
                }

                // this layout shows no stocks
                helper.i(2131299933, false);
                helper.i(2131299938, false);

                // With no stock rows to fill, bindTags runs right after the two stock ids are
                // passed false, using the item_2 layout's integer ids.
                bindTags(item, helper, 2131303493, 2131304313, 2131304318, 2131304322, 2131304326);
                break;
            default:

        }
    }
}
