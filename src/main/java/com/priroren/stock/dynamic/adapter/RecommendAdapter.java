/*
 * Binds each recommendation entry to a row layout chosen by its integer item type. It fills in the
 * title, source or author, time, up to two stock quotes, cover images, tags and a read or unread
 * title color. Codes in the 100 range take text and covers from the entry itself. Codes in the 300
 * range take them from the entry's BbsInfo, but stocks, tags and the id still come from the entry.
 * Code 200 builds a nested horizontal list whose clicks open a web page or a topic. Every bind
 * reads the read-state string from PreferenceStore afresh, and every row except code 200 goes
 * through bindTags.
 */
package com.priroren.stock.dynamic.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.dynamic.bean.RecommendBean;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.ui.component.QuoteDetailsTopInfoView;
import com.bramevan.library.widget.glide.ImageLoader2;
import com.bramevan.library.widget.glide.ImagePlaceholder;

import java.util.List;

/**
 * @describe 推荐的适配器
 */
public class RecommendAdapter extends BaseMultiItemQuickAdapter<RecommendBean.ItemsBean, BaseViewHolder> {
    /**
     * Registers nine type codes, and convert has a case for exactly these nine. Codes 101 and 301,
     * 102 and 302, 103 and 303, and 104 and 304 share a layout, so each pair of cases in convert
     * writes to the same view ids. A change to one of these layouts must be matched in both of its
     * cases. An entry whose type is not registered here matches no case in convert, so nothing is
     * bound for it.
     */
    public RecommendAdapter(List<RecommendBean.ItemsBean> data) {
        super(data);
        addItemType(101, R.layout.item_recommend_news_no_image);
        addItemType(102, R.layout.item_recommend_news_one_image);
        addItemType(103, R.layout.recommend_news_three_image);
        addItemType(200, R.layout.recommend_column);
        addItemType(301, R.layout.item_recommend_news_no_image);
        addItemType(302, R.layout.item_recommend_news_one_image);
        addItemType(303, R.layout.recommend_news_three_image);
        addItemType(104, R.layout.item_recommend_news_one_image_no_stock);
        addItemType(304, R.layout.item_recommend_news_one_image_no_stock);
    }


    /**
     * Binds a row's top marker and up to four tag labels, given the five view ids of whichever
     * layout the caller uses. viewRootTop is passed true only when getIsTop() is exactly 1; 0, 2
     * or any other value passes false. Callers pass the big, small, three or nopic id set to match
     * the layout of their case.
     */
    private void bindTags(RecommendBean.ItemsBean item, BaseViewHolder helper, int viewRootTop, int t1, int t2, int t3, int t4) {
        if (item.getIsTop() == 1) {
            helper.i(viewRootTop, true);
        } else {
            helper.i(viewRootTop, false);
        }
        // Only the first four tags are used; a fifth and any later ones are ignored.
        List<String> tagList = item.getTags();
        if (tagList != null && tagList.size() != 0) {
            // The branches run from most tags to fewest, so each list size lands in exactly one
            // branch. Every branch passes true or false for all four slots. A recycled row
            // therefore never keeps a tag slot left over from the entry it showed before.
            if (tagList.size() >= 4) {
                helper.i(t1, true);
                helper.i(t2, true);
                helper.i(t3, true);
                helper.i(t4, true);
                helper.m(t1, tagList.get(0));
                helper.m(t2, tagList.get(1));
                helper.m(t3, tagList.get(2));
                helper.m(t4, tagList.get(3));
            } else if (tagList.size() >= 3) {
                helper.i(t1, true);
                helper.i(t2, true);
                helper.i(t3, true);
                helper.m(t1, tagList.get(0));
                helper.m(t2, tagList.get(1));
                helper.m(t3, tagList.get(2));
                helper.i(t4, false);
            } else if (tagList.size() >= 2) {
                helper.i(t1, true);
                helper.i(t2, true);
                helper.m(t1, tagList.get(0));
                helper.m(t2, tagList.get(1));
                helper.i(t3, false);
                helper.i(t4, false);
            } else {
                helper.i(t1, true);
                helper.m(t1, tagList.get(0));
                helper.i(t2, false);
                helper.i(t3, false);
                helper.i(t4, false);
            }
        } else {
            // A null list and an empty list both land here, and all four slots are passed false.
            helper.i(t1, false);
            helper.i(t2, false);
            helper.i(t3, false);
            helper.i(t4, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean.ItemsBean item) {
        int itemType = item.getItemType();

        // Read fresh on every bind, so an id stored after a tap takes effect the next time its row
        // is bound. Each case checks whether this string contains the entry's id, turned into
        // text, anywhere within it.
        String readArrayStr = PreferenceStore.getStringValueOrEmpty(mContext, "DYNAMIC_RECOMMEND_READ");
        // SKIN_MODE 0 selects the day resources, and any other value selects the _night ones. The
        // same rule picks both the read color and the unread color, so a row never mixes the two
        // modes.
        int readIntColor = mContext.getResources().getColor(MyApplicationLike.SKIN_MODE == 0 ?
                R.color.hot_information_have_read : R.color.hot_information_have_read_night);
        int unReadIntColor = mContext.getResources().getColor(MyApplicationLike.SKIN_MODE == 0 ?
                R.color.hot_information_normal_recommend : R.color.hot_information_normal_recommend_night);
        // The cases follow the codes registered in the constructor. Nothing is done after the
        // switch, so each case finishes its own row.
        switch (itemType) {
            case 101:
                // Codes 101 to 104 read title, source and time straight from the entry.
                helper.i(R.id.item_info_root, false);
                helper.m(R.id.recommend_item_big_title_label, item.getTitle());
                helper.m(R.id.recommend_item_big_source_label, item.getSource());
                helper.m(R.id.recommend_item_big_time_label, item.getTime());

                // Both stock slots are passed false first. The two checks below then pass true for
                // each slot the list can fill.
                helper.i(R.id.view_big_1, false);
                helper.i(R.id.view_big_2, false);

                // The source/time row is passed false when either value is null or empty. It takes
                // both a non-empty source and a non-empty time to pass true.
                if (item.getSource() == null || item.getSource().equals("") || item.getTime() == null || item.getTime().equals("")) {
                    helper.i(R.id.recommend_item_big_source_time, false);
                } else {
                    helper.i(R.id.recommend_item_big_source_time, true);
                }
                // With one stock, only slot 1 is filled and slot 2 is passed false. With three or
                // more stocks, only indices 0 and 1 are used.
                List<RecommendBean.ItemsBean.StockBean> stockList = item.getStockList();
                if (stockList != null && stockList.size() >= 1) {
                    helper.i(R.id.view_big_1, true);
                    RecommendBean.ItemsBean.StockBean stockFirst = stockList.get(0);
                    helper.m(R.id.recommend_item_big_name_label_1, stockFirst.getStockName());
                    helper.m(R.id.recommend_item_big_rate_label_1, stockFirst.getUpDownRate());
                    // The name and the rate get the same tint, which StockQuoteFormatter derives
                    // from the rate text. The two labels of a slot therefore always share a color.
                    helper.n(R.id.recommend_item_big_name_label_1,
                            StockQuoteFormatter.getTintColor(stockFirst.getUpDownRate()));
                    helper.n(R.id.recommend_item_big_rate_label_1,
                            StockQuoteFormatter.getTintColor(stockFirst.getUpDownRate()));
                } else {
                    helper.i(R.id.view_big_1, false);
                }

                if (stockList != null && stockList.size() >= 2) {
                    helper.i(R.id.view_big_2, true);
                    RecommendBean.ItemsBean.StockBean stockSecond = stockList.get(1);
                    helper.m(R.id.recommend_item_big_name_label_2, stockSecond.getStockName());
                    helper.m(R.id.recommend_item_big_rate_label_2, stockSecond.getUpDownRate());
                    helper.n(R.id.recommend_item_big_name_label_2,
                            StockQuoteFormatter.getTintColor(stockSecond.getUpDownRate()));
                    helper.n(R.id.recommend_item_big_rate_label_2, StockQuoteFormatter.getTintColor(stockSecond.getUpDownRate()));
                } else {
                    helper.i(R.id.view_big_2, false);
                }
                helper.c(R.id.view_big_1);
                helper.c(R.id.view_big_2);

                // The read test is a plain substring search on the stored text. For an id of 57,
                // any stored text containing "57" gives the title readIntColor; otherwise it gets
                // unReadIntColor.
                if (readArrayStr.contains("" + item.getId())) {
                    helper.n(R.id.recommend_item_big_title_label, readIntColor);
                } else {
                    helper.n(R.id.recommend_item_big_title_label, unReadIntColor);
                }
                // Passes the big layout's tag ids. Case 301 passes the same five ids because it
                // inflates the same layout.
                bindTags(item, helper, R.id.top_layout_big, R.id.top_layout_big_1, R.id.top_layout_big_2, R.id.top_layout_big_3, R.id.top_layout_big_4);
                break;
            case 102:
                // The one-image layout. It fills the small ids and loads at most one cover.
                helper.i(R.id.item_info_root, false);
                helper.m(R.id.recommend_item_small_title_label, item.getTitle());
                helper.m(R.id.recommend_item_small_source_label, item.getSource());
                helper.m(R.id.recommend_item_small_time_label, item.getTime());
                // Uses the same rule as case 101: the row is passed true only when both the source
                // and the time are non-null and non-empty.
                if (item.getSource() == null || item.getSource().equals("") || item.getTime() == null || item.getTime().equals("")) {
                    helper.i(R.id.recommend_item_small_source_time, false);
                } else {
                    helper.i(R.id.recommend_item_small_source_time, true);
                }

                ImageView ivCover = helper.getView(R.id.recommend_item_small_cover_image);
                // The cover is loaded only when at least one URL is present. With none, the view
                // is cleared.
                if (item.getCoverImg() != null && item.getCoverImg().size() >= 1) {
                    // Every cover load in this adapter uses the same placeholder setting and
                    // placeholder resource id. Only the URL and the target view differ from one
                    // load to the next.
                    ImageLoader2.load(
                            new ImageLoader2.ImageLoaderBuilder()
                                    .context(mContext)
                                    .url(item.getCoverImg().get(0))
                                    .imageView(ivCover)
                                    .placeholder(ImagePlaceholder.PLACEHOLDER)
                                    .placeholderResId(2131231801)
                                    .build());
                } else {
                    // Clearing the view stops a reused row from keeping a cover loaded for the
                    // entry it showed earlier.
                    ivCover.setImageDrawable(null);
                }
                helper.i(R.id.view_small_1, false);
                helper.i(R.id.view_small_2, false);
                // The same two-slot rule as case 101, applied to the small ids.
                List<RecommendBean.ItemsBean.StockBean> stockList2 = item.getStockList();
                if (stockList2 != null && stockList2.size() >= 1) {
                    helper.i(R.id.view_small_1, true);
                    RecommendBean.ItemsBean.StockBean stockFirst = stockList2.get(0);
                    helper.m(R.id.recommend_item_small_name_label_1, stockFirst.getStockName());
                    helper.m(R.id.recommend_item_small_rate_label_1, stockFirst.getUpDownRate());
                    helper.n(R.id.recommend_item_small_name_label_1,
                            StockQuoteFormatter.getTintColor(stockFirst.getUpDownRate()));
                    helper.n(R.id.recommend_item_small_rate_label_1,
                            StockQuoteFormatter.getTintColor(stockFirst.getUpDownRate()));
                    // Only the one-image layouts (102 and 302) also pass each slot a background
                    // tint, derived from the same rate text as the text tint.
                    helper.g(R.id.view_small_1, StockQuoteFormatter.getBackgroundTint(stockFirst.getUpDownRate()));
                } else {
                    helper.i(R.id.view_small_1, false);
                }

                if (stockList2 != null && stockList2.size() >= 2) {
                    helper.i(R.id.view_small_2, true);
                    RecommendBean.ItemsBean.StockBean stockSecond = stockList2.get(1);
                    helper.m(R.id.recommend_item_small_name_label_2, stockSecond.getStockName());
                    helper.m(R.id.recommend_item_small_rate_label_2, stockSecond.getUpDownRate());
                    helper.n(R.id.recommend_item_small_name_label_2,
                            StockQuoteFormatter.getTintColor(stockSecond.getUpDownRate()));
                    helper.n(R.id.recommend_item_small_rate_label_2,
                            StockQuoteFormatter.getTintColor(stockSecond.getUpDownRate()));
                    helper.g(R.id.view_small_2, StockQuoteFormatter.getBackgroundTint(stockSecond.getUpDownRate()));
                } else {
                    helper.i(R.id.view_small_2, false);
                }

                // The same substring read test as case 101, applied to the small title label.
                if (readArrayStr.contains("" + item.getId())) {
                    helper.n(R.id.recommend_item_small_title_label, readIntColor);
                } else {
                    helper.n(R.id.recommend_item_small_title_label, unReadIntColor);
                }
                helper.c(R.id.view_small_1);
                helper.c(R.id.view_small_2);

                // Tags for the one-image layout use the small id set, which is shared with case
                // 302.
                bindTags(item, helper, R.id.top_layout_small, R.id.top_layout_small_1, R.id.top_layout_small_2, R.id.top_layout_small_3, R.id.top_layout_small_4);
                break;
            case 103:
                // The three-image layout. It fills the three ids and loads up to three covers.
                helper.i(R.id.item_info_root, false);
                helper.m(R.id.recommend_item_three_title_label, item.getTitle());
                helper.m(R.id.recommend_item_three_source_label, item.getSource());
                helper.m(R.id.recommend_item_three_time_label, item.getTime());
                // The source and time rule here matches cases 101 and 102.
                if (item.getSource() == null || item.getSource().equals("") || item.getTime() == null || item.getTime().equals("")) {
                    helper.i(R.id.recommend_item_three_source_time, false);
                } else {
                    helper.i(R.id.recommend_item_three_source_time, true);
                }

                // Each of the three covers is loaded only when the list is long enough for it. For
                // example, 2 URLs load covers 1 and 2, and cover 3 is cleared.
                ImageView ivCover1 = helper.getView(R.id.recommend_item_three_cover_image_1);
                if (item.getCoverImg() != null && item.getCoverImg().size() >= 1) {
                    ImageLoader2.load(
                            new ImageLoader2.ImageLoaderBuilder()
                                    .context(mContext)
                                    .url(item.getCoverImg().get(0))
                                    .imageView(ivCover1)
                                    .placeholder(ImagePlaceholder.PLACEHOLDER)
                                    .placeholderResId(2131231801)
                                    .build());
                } else {
                    ivCover1.setImageDrawable(null);
                }

                ImageView ivCover2 = helper.getView(R.id.recommend_item_three_cover_image_2);
                if (item.getCoverImg() != null && item.getCoverImg().size() >= 2) {
                    ImageLoader2.load(
                            new ImageLoader2.ImageLoaderBuilder()
                                    .context(mContext)
                                    .url(item.getCoverImg().get(1))
                                    .imageView(ivCover2)
                                    .placeholder(ImagePlaceholder.PLACEHOLDER)
                                    .placeholderResId(2131231801)
                                    .build());
                } else {
                    ivCover2.setImageDrawable(null);
                }

                ImageView ivCover3 = helper.getView(R.id.recommend_item_three_cover_image_3);
                if (item.getCoverImg() != null && item.getCoverImg().size() >= 3) {
                    ImageLoader2.load(
                            new ImageLoader2.ImageLoaderBuilder()
                                    .context(mContext)
                                    .url(item.getCoverImg().get(2))
                                    .imageView(ivCover3)
                                    .placeholder(ImagePlaceholder.PLACEHOLDER)
                                    .placeholderResId(2131231801)
                                    .build());
                } else {
                    ivCover3.setImageDrawable(null);
                }
                // Both stock slots are passed false first, then set again by the checks below, as
                // in case 101.
                helper.i(R.id.view_three_1, false);
                helper.i(R.id.view_three_2, false);
                List<RecommendBean.ItemsBean.StockBean> stockList3 = item.getStockList();
                // Slot 1 needs at least one stock and slot 2 needs at least two. Any stocks after
                // index 1 are never read.
                if (stockList3 != null && stockList3.size() >= 1) {
                    helper.i(R.id.view_three_1, true);
                    RecommendBean.ItemsBean.StockBean stockFirst = stockList3.get(0);
                    helper.m(R.id.recommend_item_three_name_label_1, stockFirst.getStockName());
                    helper.m(R.id.recommend_item_three_rate_label_1, stockFirst.getUpDownRate());
                    helper.n(R.id.recommend_item_three_name_label_1,
                            StockQuoteFormatter.getTintColor(stockFirst.getUpDownRate()));
                    helper.n(R.id.recommend_item_three_rate_label_1,
                            StockQuoteFormatter.getTintColor(stockFirst.getUpDownRate()));
                } else {
                    helper.i(R.id.view_three_1, false);
                }

                if (stockList3 != null && stockList3.size() >= 2) {
                    helper.i(R.id.view_three_2, true);
                    RecommendBean.ItemsBean.StockBean stockSecond = stockList3.get(1);
                    helper.m(R.id.recommend_item_three_name_label_2, stockSecond.getStockName());
                    helper.m(R.id.recommend_item_three_rate_label_2, stockSecond.getUpDownRate());
                    helper.n(R.id.recommend_item_three_name_label_2,
                            StockQuoteFormatter.getTintColor(stockSecond.getUpDownRate()));
                    helper.n(R.id.recommend_item_three_rate_label_2,
                            StockQuoteFormatter.getTintColor(stockSecond.getUpDownRate()));
                } else {
                    helper.i(R.id.view_three_2, false);
                }

                // The title color follows the same substring read test as the other news cases.
                if (readArrayStr.contains("" + item.getId())) {
                    helper.n(R.id.recommend_item_three_title_label, readIntColor);
                } else {
                    helper.n(R.id.recommend_item_three_title_label, unReadIntColor);
                }
                helper.c(R.id.view_three_1);
                helper.c(R.id.view_three_2);
                // Uses the three-image tag ids, which are shared with case 303.
                bindTags(item, helper, R.id.top_layout_three, R.id.top_layout_three_1, R.id.top_layout_three_2, R.id.top_layout_three_3, R.id.top_layout_three_4);
                break;
            case 200:
                // The column row sets only its title, its nested list and the more button. It does
                // not touch item_info_root and does not call bindTags.
                helper.m(R.id.recommend_item_news_special_title_label, item.getSpecialColumnName());
                RecyclerView recyclerView = helper.getView(R.id.recommend_news_recyclerview);
                // A new horizontal LinearLayoutManager and a new RecommendNewsAdapter are built on
                // every bind. They replace whatever the nested list held from an earlier entry.
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setFocusable(false);
                List<RecommendBean.ItemsBean.SpecialNewsArrBean> specialNewsArr = item.getSpecialNewsArr();
                // Before the nested adapter is built, each sub-entry's type is rewritten from its
                // article type: 1 becomes 401 and any other value becomes 402. The loop changes
                // the bean objects themselves, so these types stay set after this bind.
                // specialNewsArr must be non-null here, because size() is called on it with no
                // check.
                for (int i = 0; i < specialNewsArr.size(); i++) {
                    RecommendBean.ItemsBean.SpecialNewsArrBean subItem = specialNewsArr.get(i);
                    if (subItem.getArticleType() == 1) {//文章
                        subItem.setItemType(401);
                    } else {//帖子
                        subItem.setItemType(402);
                    }
                }
                RecommendNewsAdapter newsAdapter = new RecommendNewsAdapter(item.getSpecialNewsArr());
                recyclerView.setAdapter(newsAdapter);
                helper.c(R.id.recommend_news_special_more_button);
                // The handler looks up the tapped sub-entry by position in specialNewsArr and
                // branches on its article type. Type 1 opens WebActivity with the detail URL, a
                // fixed title and type 0. Type 2 calls ScreenRouter.openTopicAndRequest with the
                // sub-entry's bbs id. Any other article type does nothing.
                newsAdapter.setOnItemClickListener((adapter1, view, position1) -> {
                    RecommendBean.ItemsBean.SpecialNewsArrBean subItem = specialNewsArr.get(position1);
                    switch (subItem.getArticleType()) {
                        case 1://文章

                            // A new ActivityRequestContext is built for each tap, so no URL or
                            // title carries over from an earlier tap.
                            ActivityRequestContext requestContext = new ActivityRequestContext();
                            requestContext.setUrl(subItem.getDetailurl());
                            requestContext.setTitle("要闻详情");
                            requestContext.setType(0);

                            QuoteDetailsTopInfoView.openActivity(WebActivity.class, requestContext);
                            break;
                        case 2://帖子
                            ScreenRouter.openTopicAndRequest(120, subItem.getBbsId(), 1, 0);
                            break;
                    }
                });
                break;
            case 301:
                // Codes 301 to 304 take title, user name and time from BbsInfo instead of from the
                // entry. When BbsInfo is null, these text views and the source/time row are not
                // set on this bind. Stocks, tags and the read color are still bound from the
                // entry.
                helper.i(R.id.item_info_root, false);

                RecommendBean.ItemsBean.BbsInfo bbsInfo = item.getBbsInfo();
                if (bbsInfo != null) {
                    helper.m(R.id.recommend_item_big_title_label, bbsInfo.getTitle());
                    helper.m(R.id.recommend_item_big_source_label, bbsInfo.getUserName());
                    helper.m(R.id.recommend_item_big_time_label, bbsInfo.getTime());
                    // The user name stands in the source position. The row is passed true only
                    // when both the user name and the time are non-empty.
                    if (bbsInfo.getUserName() == null || bbsInfo.getUserName().equals("") || bbsInfo.getTime() == null || bbsInfo.getTime().equals("")) {
                        helper.i(R.id.recommend_item_big_source_time, false);
                    } else {
                        helper.i(R.id.recommend_item_big_source_time, true);
                    }
                }

                // Unlike case 101, the stock slots are not passed false first. Each slot gets
                // exactly one true or false in the checks below, so the end state is the same.
                List<RecommendBean.ItemsBean.StockBean> stockList51 = item.getStockList();
                if (stockList51 != null && stockList51.size() >= 1) {
                    helper.i(R.id.view_big_1, true);
                    RecommendBean.ItemsBean.StockBean stockFirst = stockList51.get(0);
                    helper.m(R.id.recommend_item_big_name_label_1, stockFirst.getStockName());
                    helper.m(R.id.recommend_item_big_rate_label_1, stockFirst.getUpDownRate());
                    helper.n(R.id.recommend_item_big_name_label_1,
                            StockQuoteFormatter.getTintColor(stockFirst.getUpDownRate()));
                    helper.n(R.id.recommend_item_big_rate_label_1,
                            StockQuoteFormatter.getTintColor(stockFirst.getUpDownRate()));
                } else {
                    helper.i(R.id.view_big_1, false);
                }

                if (stockList51 != null && stockList51.size() >= 2) {
                    helper.i(R.id.view_big_2, true);
                    RecommendBean.ItemsBean.StockBean stockSecond = stockList51.get(1);
                    helper.m(R.id.recommend_item_big_name_label_2, stockSecond.getStockName());
                    helper.m(R.id.recommend_item_big_rate_label_2, stockSecond.getUpDownRate());
                    helper.n(R.id.recommend_item_big_name_label_2,
                            StockQuoteFormatter.getTintColor(stockSecond.getUpDownRate()));
                    helper.n(R.id.recommend_item_big_rate_label_2,
                            StockQuoteFormatter.getTintColor(stockSecond.getUpDownRate()));
                } else {
                    helper.i(R.id.view_big_2, false);
                }
                // bindTags runs before the read color here, while case 101 runs it after. Neither
                // step reads what the other one writes, so the order has no effect.
                bindTags(item, helper, R.id.top_layout_big, R.id.top_layout_big_1, R.id.top_layout_big_2, R.id.top_layout_big_3, R.id.top_layout_big_4);
                helper.c(R.id.view_big_1);
                helper.c(R.id.view_big_2);

                // The read test uses the entry's own id, not anything from BbsInfo.
                if (readArrayStr.contains("" + item.getId())) {
                    helper.n(R.id.recommend_item_big_title_label, readIntColor);
                } else {
                    helper.n(R.id.recommend_item_big_title_label, unReadIntColor);
                }
                break;
            case 302:
                // The one-image post row. Text and the cover both come from BbsInfo.
                helper.i(R.id.item_info_root, false);
                RecommendBean.ItemsBean.BbsInfo bbsInfo2 = item.getBbsInfo();
                if (bbsInfo2 != null) {
                    helper.m(R.id.recommend_item_small_title_label, bbsInfo2.getTitle());
                    helper.m(R.id.recommend_item_small_source_label, bbsInfo2.getUserName());
                    helper.m(R.id.recommend_item_small_time_label, bbsInfo2.getTime());
                    if (bbsInfo2.getUserName() == null || bbsInfo2.getUserName().equals("") || bbsInfo2.getTime() == null || bbsInfo2.getTime().equals("")) {
                        helper.i(R.id.recommend_item_small_source_time, false);
                    } else {
                        helper.i(R.id.recommend_item_small_source_time, true);
                    }

                    // The cover view is looked up and set only inside the BbsInfo null check. When
                    // BbsInfo is null, this bind leaves the cover view untouched.
                    ImageView ivCover21 = helper.getView(R.id.recommend_item_small_cover_image);
                    if (bbsInfo2.getCoverImg() != null && bbsInfo2.getCoverImg().size() >= 1) {
                        ImageLoader2.load(
                                new ImageLoader2.ImageLoaderBuilder()
                                        .context(mContext)
                                        .url(bbsInfo2.getCoverImg().get(0))
                                        .imageView(ivCover21)
                                        .placeholder(ImagePlaceholder.PLACEHOLDER)
                                        .placeholderResId(2131231801)
                                        .build());
                    } else {
                        ivCover21.setImageDrawable(null);
                    }
                }


                // Stocks come from the entry even for a post row. As in 301, each slot is passed
                // true or false once, with no clearing first.
                List<RecommendBean.ItemsBean.StockBean> stockList2t = item.getStockList();
                if (stockList2t != null && stockList2t.size() >= 1) {
                    helper.i(R.id.view_small_1, true);
                    RecommendBean.ItemsBean.StockBean stockFirst = stockList2t.get(0);
                    helper.m(R.id.recommend_item_small_name_label_1, stockFirst.getStockName());
                    helper.m(R.id.recommend_item_small_rate_label_1, stockFirst.getUpDownRate());
                    helper.n(R.id.recommend_item_small_name_label_1,
                            StockQuoteFormatter.getTintColor(stockFirst.getUpDownRate()));
                    helper.n(R.id.recommend_item_small_rate_label_1,
                            StockQuoteFormatter.getTintColor(stockFirst.getUpDownRate()));
                    // This background tint is shared with case 102, because both use the one-image
                    // layout.
                    helper.g(R.id.view_small_1, StockQuoteFormatter.getBackgroundTint(stockFirst.getUpDownRate()));
                } else {
                    helper.i(R.id.view_small_1, false);
                }

                if (stockList2t != null && stockList2t.size() >= 2) {
                    helper.i(R.id.view_small_2, true);
                    RecommendBean.ItemsBean.StockBean stockSecond = stockList2t.get(1);
                    helper.m(R.id.recommend_item_small_name_label_2, stockSecond.getStockName());
                    helper.m(R.id.recommend_item_small_rate_label_2, stockSecond.getUpDownRate());
                    helper.n(R.id.recommend_item_small_name_label_2,
                            StockQuoteFormatter.getTintColor(stockSecond.getUpDownRate()));
                    helper.n(R.id.recommend_item_small_rate_label_2,
                            StockQuoteFormatter.getTintColor(stockSecond.getUpDownRate()));
                    helper.g(R.id.view_small_2, StockQuoteFormatter.getBackgroundTint(stockSecond.getUpDownRate()));
                } else {
                    helper.i(R.id.view_small_2, false);
                }

                // Uses the small tag ids, shared with case 102.
                bindTags(item, helper, R.id.top_layout_small, R.id.top_layout_small_1, R.id.top_layout_small_2, R.id.top_layout_small_3, R.id.top_layout_small_4);
                if (readArrayStr.contains("" + item.getId())) {
                    helper.n(R.id.recommend_item_small_title_label, readIntColor);
                } else {
                    helper.n(R.id.recommend_item_small_title_label, unReadIntColor);
                }
                helper.c(R.id.view_small_1);
                helper.c(R.id.view_small_2);
                break;
            case 303:
                // The three-image post row. All three covers come from BbsInfo and are bound only
                // when BbsInfo is non-null.
                helper.i(R.id.item_info_root, false);
                RecommendBean.ItemsBean.BbsInfo bbsInfo1 = item.getBbsInfo();

                if (bbsInfo1 != null) {
                    helper.m(R.id.recommend_item_three_title_label, bbsInfo1.getTitle());
                    helper.m(R.id.recommend_item_three_source_label, bbsInfo1.getUserName());
                    helper.m(R.id.recommend_item_three_time_label, bbsInfo1.getTime());
                    if (bbsInfo1.getUserName() == null || bbsInfo1.getUserName().equals("") || bbsInfo1.getTime() == null || bbsInfo1.getTime().equals("")) {
                        helper.i(R.id.recommend_item_three_source_time, false);
                    } else {
                        helper.i(R.id.recommend_item_three_source_time, true);
                    }

                    ImageView ivCover1k = helper.getView(R.id.recommend_item_three_cover_image_1);
                    // Each cover needs a list long enough for its index. For example, one URL
                    // loads cover 1 and clears covers 2 and 3.
                    if (bbsInfo1.getCoverImg() != null && bbsInfo1.getCoverImg().size() >= 1) {
                        ImageLoader2.load(
                                new ImageLoader2.ImageLoaderBuilder()
                                        .context(mContext)
                                        .url(bbsInfo1.getCoverImg().get(0))
                                        .imageView(ivCover1k)
                                        .placeholder(ImagePlaceholder.PLACEHOLDER)
                                        .placeholderResId(2131231801)
                                        .build());
                    } else {
                        ivCover1k.setImageDrawable(null);
                    }

                    ImageView ivCover2k = helper.getView(R.id.recommend_item_three_cover_image_2);
                    if (bbsInfo1.getCoverImg() != null && bbsInfo1.getCoverImg().size() >= 2) {
                        ImageLoader2.load(
                                new ImageLoader2.ImageLoaderBuilder()
                                        .context(mContext)
                                        .url(bbsInfo1.getCoverImg().get(1))
                                        .imageView(ivCover2k)
                                        .placeholder(ImagePlaceholder.PLACEHOLDER)
                                        .placeholderResId(2131231801)
                                        .build());
                    } else {
                        ivCover2k.setImageDrawable(null);
                    }

                    ImageView ivCover3k = helper.getView(R.id.recommend_item_three_cover_image_3);
                    if (bbsInfo1.getCoverImg() != null && bbsInfo1.getCoverImg().size() >= 3) {
                        ImageLoader2.load(
                                new ImageLoader2.ImageLoaderBuilder()
                                        .context(mContext)
                                        .url(bbsInfo1.getCoverImg().get(2))
                                        .imageView(ivCover3k)
                                        .placeholder(ImagePlaceholder.PLACEHOLDER)
                                        .placeholderResId(2131231801)
                                        .build());
                    } else {
                        ivCover3k.setImageDrawable(null);
                    }
                }

                // The stock slots follow the same one-pass rule as case 301, using the
                // three-layout ids.
                List<RecommendBean.ItemsBean.StockBean> stockList2k = item.getStockList();
                if (stockList2k != null && stockList2k.size() >= 1) {
                    helper.i(R.id.view_three_1, true);
                    RecommendBean.ItemsBean.StockBean stockFirst = stockList2k.get(0);
                    helper.m(R.id.recommend_item_three_name_label_1, stockFirst.getStockName());
                    helper.m(R.id.recommend_item_three_rate_label_1, stockFirst.getUpDownRate());
                    helper.n(R.id.recommend_item_three_name_label_1,
                            StockQuoteFormatter.getTintColor(stockFirst.getUpDownRate()));
                    helper.n(R.id.recommend_item_three_rate_label_1,
                            StockQuoteFormatter.getTintColor(stockFirst.getUpDownRate()));
                } else {
                    helper.i(R.id.view_three_1, false);
                }

                if (stockList2k != null && stockList2k.size() >= 2) {
                    helper.i(R.id.view_three_2, true);
                    RecommendBean.ItemsBean.StockBean stockSecond = stockList2k.get(1);
                    helper.m(R.id.recommend_item_three_name_label_2, stockSecond.getStockName());
                    helper.m(R.id.recommend_item_three_rate_label_2, stockSecond.getUpDownRate());
                    helper.n(R.id.recommend_item_three_name_label_2,
                            StockQuoteFormatter.getTintColor(stockSecond.getUpDownRate()));
                    helper.n(R.id.recommend_item_three_rate_label_2,
                            StockQuoteFormatter.getTintColor(stockSecond.getUpDownRate()));
                } else {
                    helper.i(R.id.view_three_2, false);
                }

                // Uses the three-image tag ids, shared with case 103.
                bindTags(item, helper, R.id.top_layout_three, R.id.top_layout_three_1, R.id.top_layout_three_2, R.id.top_layout_three_3, R.id.top_layout_three_4);
                if (readArrayStr.contains("" + item.getId())) {
                    helper.n(R.id.recommend_item_three_title_label, readIntColor);
                } else {
                    helper.n(R.id.recommend_item_three_title_label, unReadIntColor);
                }
                helper.c(R.id.view_three_1);
                helper.c(R.id.view_three_2);
                break;

            case 104:
                // This layout loads at most one cover. Both of its stock slot ids are passed
                // false, and getStockList is never read here.
                helper.i(R.id.item_info_root, false);
                helper.m(R.id.recommend_item_nopic_title_label, item.getTitle());
                helper.m(R.id.recommend_item_nopic_source_label, item.getSource());
                helper.m(R.id.recommend_item_nopic_time_label, item.getTime());

                // Uses the same source and time rule as the other news cases.
                if (item.getSource() == null || item.getSource().equals("") || item.getTime() == null || item.getTime().equals("")) {
                    helper.i(R.id.recommend_item_nopic_source_time, false);
                } else {
                    helper.i(R.id.recommend_item_nopic_source_time, true);
                }

                ImageView ivCover0 = helper.getView(R.id.recommend_item_nopic_cover_image);
                if (item.getCoverImg() != null && item.getCoverImg().size() >= 1) {
                    ImageLoader2.load(
                            new ImageLoader2.ImageLoaderBuilder()
                                    .context(mContext)
                                    .url(item.getCoverImg().get(0))
                                    .imageView(ivCover0)
                                    .placeholder(ImagePlaceholder.PLACEHOLDER)
                                    .placeholderResId(2131231801)
                                    .build());
                } else {
                    ivCover0.setImageDrawable(null);
                }

                // These slots are passed false on every bind, so no stock quote from an earlier
                // entry can remain in this layout.
                helper.i(R.id.view_nopic_1, false);
                helper.i(R.id.view_nopic_2, false);

                // The title color follows the same substring read test on the entry id.
                if (readArrayStr.contains("" + item.getId())) {
                    helper.n(R.id.recommend_item_nopic_title_label, readIntColor);
                } else {
                    helper.n(R.id.recommend_item_nopic_title_label, unReadIntColor);
                }
                bindTags(item, helper, R.id.top_layout_nopic, R.id.top_layout_nopic_1, R.id.top_layout_nopic_2, R.id.top_layout_nopic_3, R.id.top_layout_nopic_4);
                break;

            case 304:
                // BbsInfo is read before item_info_root is passed false. Neither step depends on
                // the other, so the order has no effect.
                RecommendBean.ItemsBean.BbsInfo bb3 = item.getBbsInfo();
                helper.i(R.id.item_info_root, false);
                if (bb3 != null) {
                    helper.m(R.id.recommend_item_nopic_title_label, bb3.getTitle());
                    helper.m(R.id.recommend_item_nopic_source_label, bb3.getUserName());
                    helper.m(R.id.recommend_item_nopic_time_label, bb3.getTime());

                    // The user name fills the source position, under the same non-empty rule as
                    // cases 301 to 303.
                    if (bb3.getUserName() == null || bb3.getUserName().equals("") || bb3.getTime() == null || bb3.getTime().equals("")) {
                        helper.i(R.id.recommend_item_nopic_source_time, false);
                    } else {
                        helper.i(R.id.recommend_item_nopic_source_time, true);
                    }

                    ImageView ivCover0j = helper.getView(R.id.recommend_item_nopic_cover_image);
                    // With no cover URLs the view is cleared. With a null BbsInfo, the view is not
                    // looked up at all.
                    if (bb3.getCoverImg() != null && bb3.getCoverImg().size() >= 1) {
                        ImageLoader2.load(
                                new ImageLoader2.ImageLoaderBuilder()
                                        .context(mContext)
                                        .url(bb3.getCoverImg().get(0))
                                        .imageView(ivCover0j)
                                        .placeholder(ImagePlaceholder.PLACEHOLDER)
                                        .placeholderResId(2131231801)
                                        .build());
                    } else {
                        ivCover0j.setImageDrawable(null);
                    }
                }
                // Passed false outside the null check, so the stock slots are set the same way
                // whether or not BbsInfo exists.
                helper.i(R.id.view_nopic_1, false);
                helper.i(R.id.view_nopic_2, false);

                // Tags and the top marker come from the entry, not from BbsInfo, and use the nopic
                // ids shared with case 104.
                bindTags(item, helper, R.id.top_layout_nopic, R.id.top_layout_nopic_1, R.id.top_layout_nopic_2, R.id.top_layout_nopic_3, R.id.top_layout_nopic_4);
                if (readArrayStr.contains("" + item.getId())) {
                    helper.n(R.id.recommend_item_nopic_title_label, readIntColor);
                } else {
                    helper.n(R.id.recommend_item_nopic_title_label, unReadIntColor);
                }
                break;
        }
    }
}
