/*
 * Binds push news items to a RecyclerView through BaseMultiItemQuickAdapter. The constructor
 * registers one layout for each item type from 501 to 504. The library then calls convert for each
 * item, and convert switches on getItemType to fill that layout's views. Every type fills title,
 * source, time and the separator dot. Types 502 and 504 load one cover with Glide and 503 loads
 * three, while 501 loads none. Types 501, 502 and 503 fill up to two stock rows from the item's
 * stock list, 504 passes false for both rows, and all four finish in bindTags for the label and
 * four tag slots.
 */
package com.priroren.stock.dynamic.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.dynamic.bean.PushBean;
import com.priroren.stock.image.basic.ColorUtil;

import java.util.List;

/**
 * Items are PushBean.DatalistBean values, and the code each one returns from getItemType picks
 * both its layout and its case in convert.
 */
public class PushAdapter extends BaseMultiItemQuickAdapter<PushBean.DatalistBean, BaseViewHolder>{

    /**
     * The list goes to the base adapter as its data. Each addItemType call links a type code to a
     * layout resource, so the library can only find a layout for items whose type is one of these
     * four codes.
     */
    public PushAdapter(List<PushBean.DatalistBean> data) {
        super(data);
        addItemType(501, R.layout.item_recommend_news_no_image);
        addItemType(502, R.layout.item_recommend_news_one_image);
        addItemType(503, R.layout.recommend_news_three_image);
        addItemType(504, R.layout.item_recommend_news_one_image_no_stock);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushBean.DatalistBean item) {
        int type = item.getItemType();
        // This call comes before the switch, so an item whose type matches no case still gets it;
        // each case then repeats it.
        helper.a(R.id.view_column_first_bg, false);
        switch (type) {
            case 501:
                helper.a(R.id.view_column_first_bg, false);
                helper.a(R.id.tv_title_no_image_news, item.getTitle());
                helper.a(R.id.tv_source_no_image_news, item.getSource());
                helper.a(R.id.tv_time_no_image_news, item.getTime());

                // The dot gets false when source or time is null or empty, and true only when both
                // hold text. For example, a source of "A" with a time of "" gives false. The null
                // tests come first, so equals is never called on a null string.
                if (item.getSource() == null || item.getSource().equals("") || item.getTime() == null || item.getTime().equals("")) {
                    helper.a(R.id.tv_source_dot_no, false);
                } else {
                    helper.a(R.id.tv_source_dot_no, true);
                }

                // The item's stock list is read once and feeds both stock rows below.
                List<PushBean.DatalistBean.StockListBean> stockList = item.getStockList();
                // Row one gets true, the first entry's name and rate, and a rate-based colour only
                // when the list is non-null, non-empty and its entry 0 is non-null. A null list,
                // an empty list or a null first entry all give false.
                if (stockList != null && stockList.size() > 0 && stockList.get(0) != null) {
                    helper.a(R.id.ll_stock1_no_image_news, true);
                    PushBean.DatalistBean.StockListBean sub11 = stockList.get(0);
                    helper.a(R.id.tv_stock1_name_no_image_news, sub11.getStockName());
                    helper.a(R.id.tv_stock1_price_no_image_news, sub11.getUpDownRate());
                    // The name and rate views both take the colour ColorUtil.getRateColor derives
                    // from the same up/down rate string, so the two views share one colour.
                    helper.d(R.id.tv_stock1_name_no_image_news, ColorUtil.getRateColor(sub11.getUpDownRate()));
                    helper.d(R.id.tv_stock1_price_no_image_news, ColorUtil.getRateColor(sub11.getUpDownRate()));
                } else {
                    helper.a(R.id.ll_stock1_no_image_news, false);
                }
                // The same rule applies to index 1. A list with one stock gives row one true and
                // row two false, and entries past index 1 are never read.
                if (stockList != null && stockList.size() > 1 && stockList.get(1) != null) {
                    helper.a(R.id.ll_stock2_no_image_news, true);
                    PushBean.DatalistBean.StockListBean sub2 = stockList.get(1);
                    helper.a(R.id.tv_stock2_name_no_image_news, sub2.getStockName());
                    helper.a(R.id.tv_stock2_price_no_image_news, sub2.getUpDownRate());
                    helper.d(R.id.tv_stock2_name_no_image_news, ColorUtil.getRateColor(sub2.getUpDownRate()));
                    helper.d(R.id.tv_stock2_price_no_image_news, ColorUtil.getRateColor(sub2.getUpDownRate()));
                } else {
                    helper.a(R.id.ll_stock2_no_image_news, false);
                }

                // These calls are made for both row ids whatever the list held, including when a
                // row got false above.
                helper.a(new int[]{R.id.ll_stock1_no_image_news});
                helper.a(new int[]{R.id.ll_stock2_no_image_news});


                // This layout's own label and tag ids are passed in, which lets one bindTags serve
                // all four layouts.
                bindTags(item, helper, R.id.tv_is_top_no_image_news, R.id.tv_tag1_no_image_news
                        , R.id.tv_tag2_no_image_news, R.id.tv_tag3_no_image_news, R.id.tv_tag4_no_image_news);

                break;
            case 502:
                helper.a(R.id.view_column_first_bg, false);
                helper.a(R.id.tv_title_one_image_news, item.getTitle());
                helper.a(R.id.tv_source_one_image_news, item.getSource());
                helper.a(R.id.tv_time_one_image_news, item.getTime());
                if (item.getSource() == null || item.getSource().equals("") || item.getTime() == null || item.getTime().equals("")) {
                    helper.a(R.id.tv_source_dot_one, false);
                } else {
                    helper.a(R.id.tv_source_dot_one, true);
                }
                // The cast needs the view with this id in this layout to be an ImageView; any
                // other view type throws ClassCastException here.
                ImageView iv = (ImageView) helper.a(R.id.iv_image_news);
                // The cover is loaded only when a URL exists; with none, the view shows the default
                // news drawable instead of an image a recycled holder last held.
                if (item.getCoverimg() != null && item.getCoverimg().size() >= 1) {
                    Glide.with(mContext).load((String) item.getCoverimg().get(0)).placeholder(R.drawable.img_default_news).into(iv);
                } else {
                    // Casting null to String selects Glide's load(String) overload, since a bare
                    // null would match several load overloads and not compile.
                    Glide.with(mContext).load((String) null).placeholder(R.drawable.img_default_news).into(iv);
                }
                // The stock rows follow the same two-row rule as type 501, using this layout's
                // ids.
                List<PushBean.DatalistBean.StockListBean> stockList3 = item.getStockList();

                if (stockList3 != null && stockList3.size() > 0 && stockList3.get(0) != null) {
                    helper.a(R.id.ll_stock1_one_image_news, true);
                    PushBean.DatalistBean.StockListBean sub3 = stockList3.get(0);
                    helper.a(R.id.tv_stock1_name_one_image_news, sub3.getStockName());
                    helper.a(R.id.tv_stock1_price_one_image_news, sub3.getUpDownRate());
                    helper.d(R.id.tv_stock1_name_one_image_news, ColorUtil.getRateColor(sub3.getUpDownRate()));
                    helper.d(R.id.tv_stock1_price_one_image_news, ColorUtil.getRateColor(sub3.getUpDownRate()));
                } else {
                    helper.a(R.id.ll_stock1_one_image_news, false);
                }
                if (stockList3 != null && stockList3.size() > 1  && stockList3.get(1) != null) {
                    helper.a(R.id.ll_stock2_one_image_news, true);
                    PushBean.DatalistBean.StockListBean  sub4 = stockList3.get(1);
                    helper.a(R.id.tv_stock2_name_one_image_news, sub4.getStockName());
                    helper.a(R.id.tv_stock2_price_one_image_news, sub4.getUpDownRate());
                    helper.d(R.id.tv_stock2_name_one_image_news, ColorUtil.getRateColor(sub4.getUpDownRate()));
                    helper.d(R.id.tv_stock2_price_one_image_news, ColorUtil.getRateColor(sub4.getUpDownRate()));
                } else {
                    helper.a(R.id.ll_stock2_one_image_news, false);
                }

                helper.a(new int[]{R.id.ll_stock1_one_image_news});
                helper.a(new int[]{R.id.ll_stock2_one_image_news});


                bindTags(item, helper, R.id.tv_is_top_one_image_news, R.id.tv_tag1_one_image_news
                        , R.id.tv_tag2_one_image_news, R.id.tv_tag3_one_image_news, R.id.tv_tag4_one_image_news);

                break;
            // Text and dot are bound exactly as in 501 and 502; the difference in this case is the
            // three cover views.
            case 503:
                helper.a(R.id.view_column_first_bg, false);
                helper.a(R.id.tv_title_three_image_news, item.getTitle());
                helper.a(R.id.tv_source_three_image_news, item.getSource());
                helper.a(R.id.tv_time_three_image_news, item.getTime());
                if (item.getSource() == null || item.getSource().equals("") || item.getTime() == null || item.getTime().equals("")) {
                    helper.a(R.id.tv_source_dot_three, false);
                } else {
                    helper.a(R.id.tv_source_dot_three, true);
                }
                // Each of the three covers loads only if the list holds at least that many URLs;
                // with two URLs the third view shows the default news drawable.
                ImageView iv1 = (ImageView) helper.a(R.id.iv_image1_three_news);
                if (item.getCoverimg() != null && item.getCoverimg().size() >= 1) {
                    Glide.with(mContext).load((String) item.getCoverimg().get(0)).placeholder(R.drawable.img_default_news).into(iv1);
                } else {
                    Glide.with(mContext).load((String) null).placeholder(R.drawable.img_default_news).into(iv1);
                }
                ImageView iv2 = (ImageView) helper.a(R.id.iv_image2_three_news);
                if (item.getCoverimg() != null && item.getCoverimg().size() >= 2) {
                    Glide.with(mContext).load((String) item.getCoverimg().get(1)).placeholder(R.drawable.img_default_news).into(iv2);
                } else {
                    Glide.with(mContext).load((String) null).placeholder(R.drawable.img_default_news).into(iv2);
                }
                ImageView iv3 = (ImageView) helper.a(R.id.iv_image3_three_news);
                // With two URLs this test fails, so get(2) is never reached on a list that has no
                // third entry.
                if (item.getCoverimg() != null && item.getCoverimg().size() >= 3) {
                    Glide.with(mContext).load((String) item.getCoverimg().get(2)).placeholder(R.drawable.img_default_news).into(iv3);
                } else {
                    Glide.with(mContext).load((String) null).placeholder(R.drawable.img_default_news).into(iv3);
                }

                // The stock rows use the same index 0 and index 1 checks as the other types, with
                // this layout's ids.
                List<PushBean.DatalistBean.StockListBean> stockList2 = item.getStockList();

                if (stockList2 != null && stockList2.size() > 0 && stockList2.get(0) != null) {
                    helper.a(R.id.ll_stock1_three_image_news, true);
                    PushBean.DatalistBean.StockListBean sub31 = stockList2.get(0);
                    helper.a(R.id.tv_stock1_name_three_image_news, sub31.getStockName());
                    helper.a(R.id.tv_stock1_price_three_image_news, sub31.getUpDownRate());
                    helper.d(R.id.tv_stock1_name_three_image_news, ColorUtil.getRateColor(sub31.getUpDownRate()));
                    helper.d(R.id.tv_stock1_price_three_image_news, ColorUtil.getRateColor(sub31.getUpDownRate()));
                } else {
                    helper.a(R.id.ll_stock1_three_image_news, false);
                }
                if (stockList2 != null && stockList2.size() > 1  && stockList2.get(1) != null) {
                    helper.a(R.id.ll_stock2_three_image_news, true);
                    PushBean.DatalistBean.StockListBean  sub41 = stockList2.get(1);
                    helper.a(R.id.tv_stock2_name_three_image_news, sub41.getStockName());
                    helper.a(R.id.tv_stock2_price_three_image_news, sub41.getUpDownRate());
                    helper.d(R.id.tv_stock2_name_three_image_news, ColorUtil.getRateColor(sub41.getUpDownRate()));
                    helper.d(R.id.tv_stock2_price_three_image_news, ColorUtil.getRateColor(sub41.getUpDownRate()));
                } else {
                    helper.a(R.id.ll_stock2_three_image_news, false);
                }

                helper.a(new int[]{R.id.ll_stock1_three_image_news});
                helper.a(new int[]{R.id.ll_stock2_three_image_news});


                bindTags(item, helper, R.id.tv_is_top_three_image_news, R.id.tv_tag1_three_image_news
                        , R.id.tv_tag2_three_image_news, R.id.tv_tag3_three_image_news, R.id.tv_tag4_three_image_news);
                break;

            // This type binds the same text, dot and single cover as 502 but never reads the stock
            // list.
            case 504:
                helper.a(R.id.view_column_first_bg, false);
                helper.a(R.id.tv_title_one_image_news_no_stock, item.getTitle());
                helper.a(R.id.tv_source_one_image_news_no_stock, item.getSource());
                helper.a(R.id.tv_time_one_image_news_no_stock, item.getTime());
                if (item.getSource() == null || item.getSource().equals("") || item.getTime() == null || item.getTime().equals("")) {
                    helper.a(R.id.tv_source_dot_one_no_stock, false);
                } else {
                    helper.a(R.id.tv_source_dot_one_no_stock, true);
                }
                ImageView iv11 = (ImageView) helper.a(R.id.iv_image_news_no_stock);
                if (item.getCoverimg() != null && item.getCoverimg().size() >= 1) {
                    Glide.with(mContext).load((String) item.getCoverimg().get(0)).placeholder(R.drawable.img_default_news).into(iv11);
                } else {
                    Glide.with(mContext).load((String) null).placeholder(R.drawable.img_default_news).into(iv11);
                }

                // Both stock rows get false for every item of this type, even one whose stock list
                // has entries.
                helper.a(R.id.ll_stock1_one_image_news_no_stock, false);
                helper.a(R.id.ll_stock2_one_image_news_no_stock, false);

                bindTags(item, helper, R.id.tv_is_top_one_image_news_no_stock, R.id.tv_tag1_one_image_news_no_stock
                        , R.id.tv_tag2_one_image_news_no_stock, R.id.tv_tag3_one_image_news_no_stock, R.id.tv_tag4_one_image_news_no_stock);

                break;



            // An unmatched type binds nothing beyond the call made before the switch.
            default:
                break;
        }

    }

    // Hides the top label and shows up to four tags of the item.
    private void bindTags(PushBean.DatalistBean item, BaseViewHolder helper, int idLabel, int id1, int id2, int id3, int id4) {
        helper.a(idLabel, false);

        // The branches test from the largest count down, so each size lands in exactly one of
        // them: 4 or more, then 3, then 2, then 1.
        List<String> tagList = item.getTags();
        // A null or empty list gives false to all four slots, so the get calls below only run on a
        // list with at least one tag.
        if (tagList == null || tagList.size() == 0) {
            helper.a(id1, false);
            helper.a(id2, false);
            helper.a(id3, false);
            helper.a(id4, false);
        } else {
            // With six tags only indices 0 to 3 are read, and the rest are dropped.
            if (tagList.size() >= 4) {
                helper.a(id1, true);
                helper.a(id2, true);
                helper.a(id3, true);
                helper.a(id4, true);

                helper.a(id1, tagList.get(0) );
                helper.a(id2, tagList.get(1));
                helper.a(id3, tagList.get(2));
                helper.a(id4, tagList.get(3));
            } else if (tagList.size() >= 3) {
                helper.a(id1, true);
                helper.a(id2, true);
                helper.a(id3, true);

                helper.a(id1, tagList.get(0) );
                helper.a(id2, tagList.get(1));
                helper.a(id3, tagList.get(2));
                // Each branch passes false for the slots past the count. For example, three tags
                // leave slot four false, so all four slots get a value on every bind.
                helper.a(id4, false);
            } else if (tagList.size() >= 2) {
                helper.a(id1, true);
                helper.a(id2, true);

                helper.a(id1, tagList.get(0) );
                helper.a(id2, tagList.get(1));
                helper.a(id3, false);
                helper.a(id4, false);
            } else {
                // This branch is reached only with exactly one tag, because size 0 was caught
                // above, so get(0) has an entry to return.
                helper.a(id1, true);
                helper.a(id1, tagList.get(0));
                helper.a(id2, false);
                helper.a(id3, false);
                helper.a(id4, false);
            }
        }

    }
}
