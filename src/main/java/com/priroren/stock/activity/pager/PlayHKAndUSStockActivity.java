/*
 * Builds a scrolling discovery screen. A list of recommended forum posts sits under one header
 * that holds a banner carousel, entry icons, three hot-stock cards, a hot-spot flipper,
 * hot-concept and hot-topic strips, a live entry and an open-account image. refreshData queues
 * requests 399 (posts, hot topics, live rooms), 702 (header discovery data) and 296 (unread
 * count), and updateViewData routes each answer by ID to the binder methods. Parsed answers stay
 * in fields that later taps and post binding read. initView must run before initData, and the
 * title bar's background alpha follows the scroll offset.
 */
package com.priroren.stock.activity.pager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.basic.SystemBasicRecyclerActivity;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.hottopic.HotTopicActivity;
import com.priroren.stock.chatroom.model.LiveManager;
import com.priroren.stock.chatroom.ui.text_live.RoomActivity;
import com.priroren.stock.data.entity.ADLinkData;
import com.priroren.stock.data.entity.DiscoverData;
import com.priroren.stock.data.entity.HotTopicBean;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.OpenAccountData;
import com.priroren.stock.data.entity.PlayHKAndUSStockInfo;
import com.priroren.stock.data.manager.AdLinkNavigator;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.TopicTextHelper;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.data.resolver.impl.DynamicDataParser;
import com.priroren.stock.format.ContentFormatter;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.manager.ActivityUtil;
import com.priroren.stock.ui.component.CarouselView;
import com.priroren.stock.ui.component.HeadButtonLinearLayout;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.priroren.stock.ui.component.lrecyclerview.GridSpacingItemDecoration;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerView;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.priroren.stock.util.StatusBarUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the shared recycler activity, from which it gets mRecyclerView, addRequestToRequestCache
 * and the updateViewData override that this class treats as the answer handler for each request
 * ID. It also listens to the list's scroll so onScrolled can fade the title bar.
 */
public class PlayHKAndUSStockActivity extends SystemBasicRecyclerActivity implements LRecyclerView.LScrollListener {
    /**
     * Snapshot of the global skin mode taken when the activity is built. onResume compares it with
     * the current mode and reapplies the title bar color only after a change.
     */
    int skinMode = MyApplicationLike.SKIN_MODE;
    View statusBarView;
    LinearLayout emptyLayout;
    LinearLayout titleBar;
    TextView titleText;
    LinearLayout titleLeftLayout;
    ImageView titleLeftIcon;
    ImageView searchIcon;
    TextView titleExtraText;
    LinearLayout headerAuxLayout;
    RelativeLayout messageLayout;
    TextView messageBadge;
    LinearLayout openAccountLayout;
    ImageView openAccountImage;
    /**
     * Banner items from the latest 702 answer. They are replaced only when that answer carries a
     * topbanner list, and both the carousel handler and openBanner read them.
     */
    List<ADLinkData> bannerList = new ArrayList();
    BbsAdapter bbsAdapter = null;
    /**
     * Backing list handed to bbsAdapter in initData. Later 399 answers replace or extend the
     * adapter's data list through setDataList or addAll.
     */
    List<PlayHKAndUSStockInfo.BbsRecommendBean> bbsList = new ArrayList();
    /**
     * Local icon images, indexed by the icon's position in the discovery icon list and used when
     * that icon's islocal flag is "0". It holds four entries, so only the first four icons can use
     * it.
     */
    private final int[] iconResIds = new int[]{2131231744, 2131231686, 2131231709, 2131231708};
    LayoutInflater inflater;
    LinearLayout headerView;
    LinearLayout hotTopicContainer;
    CarouselView bannerCarousel;
    LinearLayout iconBar;
    LinearLayout iconItem0;
    LinearLayout iconItem1;
    LinearLayout iconItem2;
    View iconItem3;
    ImageView iconItemImage;
    TextView iconItemText;
    LinearLayout stockCard1;
    LinearLayout stockCard2;
    LinearLayout stockCard3;
    TextView stockName1;
    TextView stockName2;
    TextView stockName3;
    TextView stockTitle1;
    TextView stockTitle2;
    TextView stockTitle3;
    TextView stockRate1;
    TextView stockRate2;
    TextView stockRate3;
    TextView stockReason1;
    TextView stockReason2;
    TextView stockReason3;
    RelativeLayout popStockLayout;
    RecyclerView hotTopicList;
    HotTopicAdapter hotTopicAdapter;
    RelativeLayout hotTopicEntry;
    RecyclerView liveRecyclerView;
    LiveAdapter liveAdapter;
    ViewStub liveViewStub;
    /**
     * Live recommendations from the latest 399 answer. The list is cleared and refilled in place,
     * because LiveAdapter reads this field directly rather than holding its own copy.
     */
    List<PlayHKAndUSStockInfo.LiveRecommendBean> liveList = new ArrayList();
    ViewFlipper hotSpotFlipper;
    RelativeLayout hotConceptContainer;
    TextView hotConceptMore;
    RecyclerView hotConceptList;
    /**
     * Last parsed 702 answer, or null when parsing gave nothing. onIconClicked reads the icon item
     * URLs from it.
     */
    DiscoverData discoverData;
    /**
     * Last parsed 399 answer. BbsAdapter.bindImages reads the image-size settings from it while
     * binding each post.
     */
    PlayHKAndUSStockInfo playInfo;
    /**
     * Page of the post feed. At 1, a 399 answer replaces the list; above 1, it is appended.
     * pullDownRefresh sets it back to 1.
     */
    int pageIndex = 1;
    int pageSize = 20;
    HotConceptAdapter hotConceptAdapter;
    List<DiscoverData.HotconceptBean.HotlistsBean> hotConceptItems;

    /**
     * One listener shared by the search icon, message area, icon entries and the hot-stock and
     * hot-concept headers; it routes on the clicked view's ID. The numeric cases match the IDs
     * initView looks up for searchIcon, iconItem3, messageLayout, popStockLayout and
     * hotConceptContainer. Each route also clears a stored value under its own discovery key.
     */
    View.OnClickListener entryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case 2131301485: //搜索
                    moveNextActivity(LocalSearchActivity2.class, null);
                    MarketKeyUtil.clearStoredValue(PlayHKAndUSStockActivity.this, "discovery_search");
                    break;
                case R.id.genius_school:
                    onIconClicked(0);
                    break;
                case R.id.virtual_trade:
                    onIconClicked(1);
                    break;
                case R.id.foreign_account_or_open_account:
                    onIconClicked(2);
                    break;
                case 2131297542:
                    onIconClicked(3);
                    break;
                case 2131302366: //消息中心
                    // When tryOpenAccountPage returns true the click ends here. The message center
                    // is not opened and its key is not cleared.
                    if (UserSession.tryOpenAccountPage(PlayHKAndUSStockActivity.this)) {
                        return;
                    }
                    moveNextActivity(MessageCenterActivity.class, null);
                    MarketKeyUtil.clearStoredValue(PlayHKAndUSStockActivity.this, "discovery_message");
                    break;
                case 2131298733: //热门股票
                    ForeignTradeManager.startHotStockList(PlayHKAndUSStockActivity.this);
                    MarketKeyUtil.clearStoredValue(PlayHKAndUSStockActivity.this, "discovery_popstock_1");
                    break;
                case 2131298742: //热门概念
                    moveNextActivity(HotConceptHKUSActivity.class, null);
                    MarketKeyUtil.clearStoredValue(PlayHKAndUSStockActivity.this, "discovery_popconcept_1");
                    break;
            }
        }
    };

    /**
     * Opens the banner at the given carousel position through AdLinkNavigator and clears its
     * numbered key; position 0 clears "discovery_banner_1". The position must lie inside
     * bannerList, since the guard only covers a null or empty list.
     */
    private void openBanner(int position) {
        if (bannerList == null || bannerList.isEmpty()) {
            return;
        }
        AdLinkNavigator.handleAdLink(bannerList.get(position), this);
        MarketKeyUtil.clearStoredValue(this, "discovery_banner_" + (position + 1));
    }

    /**
     * Queues request 702 with the user or device token and the screen size. The answer fills
     * discoverData and the header sections in updateViewData.
     */
    private void requestDiscover() {
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        keyValueDatas.add(new KeyValueData("vt", 1));
        keyValueDatas.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        keyValueDatas.add(new KeyValueData("width", AppEnvironment.screenWidth));
        keyValueDatas.add(new KeyValueData("height", AppEnvironment.screenHeight));
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(702);
        activityRequestContext.setKeyValueDatas(keyValueDatas);
        addRequestToRequestCache(activityRequestContext);
    }

    /**
     * Asks for the user's unread message count (request 296); the answer sets the message badge in
     * updateViewData.
     */
    private void requestInforNew() {
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        keyValueDatas.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(296);
        activityRequestContext.setKeyValueDatas(keyValueDatas);
        addRequestToRequestCache(activityRequestContext);
    }

    /**
     * Posts a check that runs 600 ms later on the calling thread's looper. If no open-account info
     * is held yet, the check shows the open-account layout; otherwise updateOpenAccountVisibility
     * decides from the fund account ID. Each refreshData posts one such check.
     */
    private void checkOpenAccount() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (MyApplicationLike.getInstance().userOpenAccountInfo == null) {
                    openAccountLayout.setVisibility(View.VISIBLE);
                } else {
                    updateOpenAccountVisibility(MyApplicationLike.getInstance().userOpenAccountInfo);
                }
            }
        }, 600);
    }

    /**
     * Opens WebActivity at the given URL with a fixed title and type 1. Request ID -1 is also what
     * the post links pass when they open a web page.
     */
    private void openAccountPage(final String url) {
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(-1);
        activityRequestContext.setUrl(url);
        activityRequestContext.setTitle("港美股开户");
        activityRequestContext.setType(1);
        moveNextActivity(WebActivity.class, activityRequestContext);
    }

    /**
     * Shows the hot-concept header and strip only when the first hotconcept group has a non-empty
     * hotlists list; a null or empty value at any level hides both. A fresh adapter is built on
     * every call.
     */
    private void bindHotConcept(DiscoverData discoverData) {
        if (discoverData == null
                || discoverData.getHotconcept() == null || discoverData.getHotconcept().size() <= 0
                || discoverData.getHotconcept().get(0) == null
                || discoverData.getHotconcept().get(0).getHotlists() == null
                || discoverData.getHotconcept().get(0).getHotlists().size() <= 0) {
            hotConceptContainer.setVisibility(View.GONE);
            hotConceptList.setVisibility(View.GONE);
            return;
        }
        hotConceptContainer.setVisibility(View.VISIBLE);
        hotConceptList.setVisibility(View.VISIBLE);
        hotConceptItems = discoverData.getHotconcept().get(0).getHotlists();
        hotConceptAdapter = new HotConceptAdapter(this, hotConceptItems);
        hotConceptList.setFocusableInTouchMode(false);
        // A grid with span count 1 in HORIZONTAL orientation lays the items out in a single row
        // that scrolls sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        hotConceptList.setLayoutManager(gridLayoutManager);
        hotConceptList.setAdapter(hotConceptAdapter);
    }

    /**
     * Called only when the hot-topic list is non-empty. It builds a new adapter for the topics
     * each time, in the same single sideways row used for the hot concepts.
     */
    private void bindHotTopic(List<HotTopicBean> hotTopics) {
        hotTopicContainer.setVisibility(View.VISIBLE);
        hotTopicList.setVisibility(View.VISIBLE);
        hotTopicAdapter = new HotTopicAdapter(this, hotTopics);
        hotTopicList.setFocusableInTouchMode(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        hotTopicList.setLayoutManager(gridLayoutManager);
        hotTopicList.setAdapter(hotTopicAdapter);
    }

    /**
     * A ViewStub inflates only once. The first call swaps in the live layout, finds its list and
     * attaches a LiveAdapter with a vertical linear layout. On later refreshes inflate throws
     * because the stub has left its parent. The catch then calls setVisibility, which on an
     * already inflated stub applies to the inflated layout, and the first adapter stays in use.
     */
    private void inflateLiveList() {
        try {
            liveRecyclerView = (RecyclerView) liveViewStub.inflate().findViewById(2131299802);
            liveAdapter = new LiveAdapter();
            liveRecyclerView.setFocusableInTouchMode(false);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(PlayHKAndUSStockActivity.this);
            //设置列表样式
            liveRecyclerView.setLayoutManager(layoutManager);
            liveRecyclerView.setAdapter(liveAdapter);
        } catch (Exception e) {
            liveViewStub.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bound to the hot-topic header in initView. It opens the hot-topic screen and clears the
     * "discovery_poptopic_1" key.
     */
    private void openHotTopic(View view) {
        startActivity(new Intent(this, HotTopicActivity.class));
        MarketKeyUtil.clearStoredValue(this, "discovery_poptopic_1");
    }

    /**
     * Opens the first open-account entry's URL. When tryOpenAccountPage returns true,
     * ScreenRouter.showProgressForCurrent(false) is called instead and no page opens.
     */
    private void onOpenAccountClick(final List<DiscoverData.OpenAccountBean> item, View view) {
        if (UserSession.tryOpenAccountPage(this)) {
            ScreenRouter.showProgressForCurrent(false);
            return;
        }
        openAccountPage(item.get(0).getUrl());
    }

    /**
     * Resets the carousel and sends message 100, so bannerHandler fills it with the current
     * bannerList on a later turn of the message loop.
     */
    private void startBannerCarousel() {
        bannerCarousel.resetCarousel();
        bannerCarousel.setPointerGravity(5);
        bannerHandler.sendEmptyMessage(100);
    }

    /**
     * Handles only message 100. With a non-empty bannerList the carousel becomes visible,
     * autoplays and receives the items with bannerListener. With a null or empty list it is made
     * invisible, so it keeps its space in the header.
     */
    private Handler bannerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                if (bannerCarousel == null) {
                    return;
                }
                bannerCarousel.setIsCarouseAutoPlay(true);
                if (bannerList != null && bannerList.size() > 0) {
                    bannerCarousel.setVisibility(View.VISIBLE);
                    bannerCarousel.setBannerData(bannerList, bannerListener);
                    bannerCarousel.setEnabled(false);
                }
                if (bannerList == null || bannerList.size() == 0) {
                    bannerCarousel.setVisibility(View.INVISIBLE);
                }
            }
        }
    };
    /**
     * Carousel callback: bindImage loads each banner's display content as an image URL, and
     * onBannerClick forwards the tapped position to openBanner.
     */
    private CarouselView.Callback bannerListener = new CarouselView.Callback() {

        @Override
        public void bindImage(ADLinkData result, CarouselView.Holder holder, ImageView img) {
            // The same resource is shown for an empty URL and for a failed load. RGB_565 decodes
            // at two bytes a pixel instead of four, and resetViewBeforeLoading clears a recycled
            // view's old image before the new one arrives.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(2131231244).showImageOnFail(2131231244)
                    .bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true).cacheInMemory(true)
                    .displayer(new SimpleBitmapDisplayer()).build();
            try {
                String url = result.getDisplayContent();
                ImageLoader.getInstance().displayImage(url, img, options);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onBannerClick(int position, View view) {
            openBanner(position);
        }
    };

    /**
     * Rebuilds the hot-spot flipper from the discovery hot-spot list, one full-size text line per
     * spot that has content. A null answer or a null or empty list leaves the flipper as it was.
     */
    private void bindHotSpot(DiscoverData discoverData) {
        if (discoverData == null) {
            return;
        }
        if (discoverData.getHotspotlist() == null
                || discoverData.getHotspotlist().size() <= 0) {
            return;
        }
        try {
            // The flipper is cleared before views are added on every refresh. Null or
            // empty-content spots are skipped.
            hotSpotFlipper.removeAllViews();
            for (int i = 0; i < discoverData.getHotspotlist().size(); i++) {
                final DiscoverData.HotspotlistBean spot = discoverData.getHotspotlist().get(i);
                if (spot == null || StringUtil.isEmpty(spot.getContent())) continue;
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                TextView hotTextView = new TextView(this);
                hotTextView.setLayoutParams(lp);
                hotTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                hotTextView.setText(spot.getContent());
                hotTextView.setTextColor(PlayHKAndUSStockActivity.this.getResColor(R.color.C1));
                hotSpotFlipper.addView(hotTextView);
                //点击跳转
                if (!StringUtil.isEmpty(spot.getJumptype())) {
                    hotTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (spot.getJumptype()) {
                                case "2":
                                    // The market number is turned into a string, both to look up
                                    // the market code ID and to pass as the market argument; the
                                    // stock name passed is empty.
                                    ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(String.valueOf(spot.getMarket()))
                                            , String.valueOf(spot.getInnercode()), spot.getSymbol()
                                            , "", String.valueOf(spot.getMarket()));
                                    break;
                                case "3":
                                    ScreenRouter.openWebUrl(spot.getUrl());
                                    break;
                                case "5":
                                    RoomActivity.launchFromActivity(PlayHKAndUSStockActivity.this, spot.getZbjid(), "", 0);
                                    break;
                                case "6":
                                    ScreenRouter.openTopicAndRequest(120, spot.getTzid(), 1, 0);
                                    break;
                            }
                            MarketKeyUtil.clearStoredValue(PlayHKAndUSStockActivity.this, "discovery_poprecomm");
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills up to three stock cards from the first hotstock group, after handing that group's
     * update value to stopRefresh. The caller has already checked discoverData for null. With a
     * list of two entries, cards one and two are filled, and the third card keeps its earlier text
     * and listener.
     */
    private void bindHotStock(DiscoverData discoverData) {
        if (discoverData.getHotstock() == null
                || discoverData.getHotstock().size() <= 0
                || discoverData.getHotstock().get(0).getLists() == null
                || discoverData.getHotstock().get(0).getLists().size() <= 0) {
            return;
        }
        stopRefresh(discoverData.getHotstock().get(0).getUpdate());
        final List<DiscoverData.HotstockBean.ListsBean> lists = discoverData.getHotstock().get(0).getLists();
        if (lists.size() > 0) {
            stockName1.setText(lists.get(0).getStockname());
            stockTitle1.setText(lists.get(0).getRangtitle());
            stockRate1.setText(lists.get(0).getRangupdownrate());
            // The rate color and the title color both come from the rate string, so a card's title
            // is tinted the same way as its change.
            stockRate1.setTextColor(StockQuoteFormatter.getThemeChangeColor(lists.get(0).getRangupdownrate()));
            stockReason1.setText(lists.get(0).getShortrecreason());
            stockTitle1.setTextColor(StockQuoteFormatter.getThemeChangeColor(lists.get(0).getRangupdownrate()));
            // Each card opens its own list entry. The keys it clears are numbered from 2, because
            // "discovery_popstock_1" is cleared by the hot-stock header in entryClickListener.
            stockCard1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onStockClicked(lists, 0);
                    MarketKeyUtil.clearStoredValue(PlayHKAndUSStockActivity.this, "discovery_popstock_2");
                }
            });
        }
        if (lists.size() > 1) {
            stockName2.setText(lists.get(1).getStockname());
            stockTitle2.setText(lists.get(1).getRangtitle());
            stockRate2.setText(lists.get(1).getRangupdownrate());
            stockRate2.setTextColor(StockQuoteFormatter.getThemeChangeColor(lists.get(1).getRangupdownrate()));
            stockReason2.setText(lists.get(1).getShortrecreason());
            stockTitle2.setTextColor(StockQuoteFormatter.getThemeChangeColor(lists.get(1).getRangupdownrate()));

            stockCard2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onStockClicked(lists, 1);
                    MarketKeyUtil.clearStoredValue(PlayHKAndUSStockActivity.this, "discovery_popstock_3");
                }
            });
        }
        if (lists.size() > 2) {
            stockName3.setText(lists.get(2).getStockname());
            stockTitle3.setText(lists.get(2).getRangtitle());
            stockRate3.setText(lists.get(2).getRangupdownrate());
            stockRate3.setTextColor(StockQuoteFormatter.getThemeChangeColor(lists.get(2).getRangupdownrate()));
            stockReason3.setText(lists.get(2).getShortrecreason());
            stockTitle3.setTextColor(StockQuoteFormatter.getThemeChangeColor(lists.get(2).getRangupdownrate()));
            stockCard3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onStockClicked(lists, 2);
                    MarketKeyUtil.clearStoredValue(PlayHKAndUSStockActivity.this, "discovery_popstock_4");
                }
            });
        }
    }

    /**
     * Walks the discovery icons in step with iconBar's children: icon i controls child i, which is
     * shown only when isshow is "1". An islocal of "0" sets the child's image from iconResIds[i];
     * any other value sets its text to the item name. The list must not be longer than iconBar's
     * children, nor longer than iconResIds for local icons. An exception here is caught in
     * updateViewData and skips the rest of that answer's binding.
     */
    private void bindIconList(List<DiscoverData.IconlilstBean> iconlilst) {
        for (int i = 0; i < iconlilst.size(); i++) {
            DiscoverData.IconlilstBean icon = iconlilst.get(i);
            HeadButtonLinearLayout header = (HeadButtonLinearLayout) iconBar.getChildAt(i);
            if ("1".equals(icon.getIsshow())) {
                header.setVisibility(View.VISIBLE);
            } else {
                header.setVisibility(View.GONE);
            }
            if ("0".equals(icon.getIslocal())) {
                header.getMImageView().setImageResource(iconResIds[i]);
            } else {
                header.getMTextView().setText(icon.getItemname());
            }
        }
    }

    /**
     * A fund account ID of exactly "0" shows the open-account layout; any other value, null
     * included, hides it.
     */
    private void updateOpenAccountVisibility(OpenAccountData openAccountData) {
        if ("0".equals(openAccountData.getFundAccountID())) {
            openAccountLayout.setVisibility(View.VISIBLE);
        } else {
            openAccountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Binds only the first entry, and only when it has both an image and a URL. Glide loads the
     * image, and a tap passes the whole list to onOpenAccountClick. The caller guarantees the list
     * is non-empty.
     */
    private void bindOpenAccount(final List<DiscoverData.OpenAccountBean> openAccount) {
        if (openAccount.get(0) != null
                && !StringUtil.isEmpty(openAccount.get(0).getImg())
                && !StringUtil.isEmpty(openAccount.get(0).getUrl())) {
            Glide.with(PlayHKAndUSStockActivity.this).load(openAccount.get(0).getImg()).into(openAccountImage);
            openAccountImage.setOnClickListener(view -> onOpenAccountClick(openAccount, view));
        }
    }

    /**
     * Skin mode 1 picks the tool_bar_new title bar color; every other mode picks C13.
     */
    private void applySkinColor() {
        if (MyApplicationLike.SKIN_MODE == 1) {
            titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.tool_bar_new));
        } else {
            titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.C13));
        }
    }

    /**
     * Appearance 0 is the see-through style: the bar's background alpha follows the scroll and the
     * extra title text is hidden. Any other value gives the opaque style, with alpha 255,
     * different icons and the extra text shown; the alpha argument is then ignored. Both styles
     * keep title color C4.
     */
    private void applyTitleStyle(int appearance, int alpha) {
        if (appearance == 0) {
            titleBar.getBackground().setAlpha(alpha);
            titleText.setTextColor(PlayHKAndUSStockActivity.this.getResColor(R.color.C4));
            titleLeftLayout.setBackgroundResource(2131232924);
            titleLeftIcon.setImageResource(2131232278);
            searchIcon.setImageResource(2131232694);
            titleExtraText.setVisibility(View.GONE);
        } else {
            titleText.setTextColor(PlayHKAndUSStockActivity.this.getResColor(R.color.C4));
            titleLeftLayout.setBackgroundResource(2131232924);
            titleLeftIcon.setImageResource(2131232420);
            searchIcon.setImageResource(2131232707);
            titleBar.getBackground().setAlpha(255);
            titleExtraText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When the list's first child sits exactly at the top, the title bar background is made fully
     * transparent again. Any other offset is left to onScrolled.
     */
    private void resetTitleAlpha() {
        if (mRecyclerView != null && titleBar != null && mRecyclerView.getChildAt(0) != null) {
            if (mRecyclerView.getChildAt(0).getTop() == 0) {
                titleBar.getBackground().mutate().setAlpha(0);
            }
        }
    }

    /**
     * Handles a tap on entry icon index 0 to 3. It needs discoverData with at least index + 1
     * icons; otherwise nothing happens. An empty item URL opens the built-in screen for index 0 or
     * 1 and nothing for 2 or 3. A non-empty URL opens as a web page for any index.
     */
    private void onIconClicked(int index) {
        if (discoverData == null
                || discoverData.getIconlilst() == null
                || discoverData.getIconlilst().size() <= index) {
            return;
        }
        MarketKeyUtil.clearStoredValue(this, "discovery_function_" + innerCode + "1");
        if (StringUtil.isEmpty(discoverData.getIconlilst().get(index).getItemurl())) {
            if (index == 0) {
                ForeignTradeManager.startGeniusSchool(this);
            } else if (index == 1) {
                ForeignTradeManager.startDayTrade(this);
            }
        } else {
            ScreenRouter.openWebUrl(discoverData.getIconlilst().get(index).getItemurl());
        }
    }

    /**
     * Wraps bbsAdapter in an LRecyclerViewAdapter so headerView sits above the posts, turns
     * load-more off and registers this activity for scroll callbacks. headerView must already be
     * inflated, which is why initView runs first.
     */
    private void initData() {
        mRecyclerView.setFocusableInTouchMode(false);
        bbsAdapter = new BbsAdapter(this);
        bbsAdapter.setDataList(bbsList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(bbsAdapter);
        setRcyclerItemClicklistener(false);
        mRecyclerView.setBackgroundColor(getResColor(R.color.color_standard_white));
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setLoadMoreEnabled(false);
        mLRecyclerViewAdapter.addHeaderView(headerView);
        disableItemAnimation(mRecyclerView);
        mRecyclerView.setLScrollListener(this);
    }

    /**
     * Looks up the title bar and header views and wires their click listeners. The header is
     * inflated from its own layout with no parent, and initData later adds it to the list. Its
     * sections stay empty until the 702 and 399 answers arrive.
     */
    private void initView() {
        statusBarView = findViewById(R.id.statusBarInsert);
        translatedStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        setStatusBarPaddingAndHeightInsertView(statusBarView);

        emptyLayout = (LinearLayout) findViewById(2131296598);
        headerAuxLayout = (LinearLayout) findViewById(2131300301);
        headerAuxLayout.setVisibility(View.GONE);
        // The empty layout's height is set in code from AppEnvironment.getBottomOffset(134, this)
        // instead of coming from the layout file.
        emptyLayout.getLayoutParams().height = AppEnvironment.getBottomOffset(134, this);

        titleBar = (LinearLayout) findViewById(2131298356);
        titleText = (TextView) findViewById(2131302375);
        titleLeftLayout = (LinearLayout) findViewById(2131302376);
        titleLeftIcon = (ImageView) findViewById(2131302312);
        searchIcon = (ImageView) findViewById(2131301485);
        titleExtraText = (TextView) findViewById(2131298355);
        searchIcon.setOnClickListener(entryClickListener);
        // mutate gives this bar its own background drawable, so later setAlpha calls do not change
        // other views that share the same drawable resource.
        titleBar.getBackground().mutate().setAlpha(0);
        messageLayout = (RelativeLayout) findViewById(2131302366);
        messageLayout.setOnClickListener(entryClickListener);
        messageBadge = (TextView) findViewById(2131302367);

        inflater = LayoutInflater.from(this);
        headerView = (LinearLayout) inflater.inflate(2131494574, null);
        openAccountLayout = (LinearLayout) headerView.findViewById(2131300701);
        openAccountImage = (ImageView) headerView.findViewById(2131300700);
        hotTopicContainer = (LinearLayout) headerView.findViewById(2131298180);
        hotTopicEntry = (RelativeLayout) headerView.findViewById(2131298741);
        hotTopicEntry.setOnClickListener(v -> openHotTopic(v));
        bannerCarousel = (CarouselView) headerView.findViewById(2131297116);
        iconBar = (LinearLayout) headerView.findViewById(2131298176);

        // The four icon items are indexes 0 to 3 in entryClickListener, which forwards them to
        // onIconClicked.
        iconItem0 = (LinearLayout) $(R.id.genius_school, headerView);
        iconItem1 = (LinearLayout) $(R.id.virtual_trade, headerView);
        iconItem2 = (LinearLayout) $(R.id.foreign_account_or_open_account, headerView);
        iconItem3 = (View) $(2131297542, headerView);

        iconItemImage = (ImageView) $(R.id.foreign_account_or_open_account_img, headerView);
        iconItemText = (TextView) $(R.id.foreign_account_or_open_account_txt, headerView);

        stockName1 = (TextView) headerView.findViewById(2131298736);
        stockName2 = (TextView) headerView.findViewById(2131298737);
        stockName3 = (TextView) headerView.findViewById(2131298738);
        stockTitle1 = (TextView) headerView.findViewById(2131300961);
        stockTitle2 = (TextView) headerView.findViewById(2131300962);
        stockTitle3 = (TextView) headerView.findViewById(2131300963);
        stockRate1 = (TextView) headerView.findViewById(2131300964);
        stockRate2 = (TextView) headerView.findViewById(2131300965);
        stockRate3 = (TextView) headerView.findViewById(2131300966);
        stockReason1 = (TextView) headerView.findViewById(2131301615);
        stockReason2 = (TextView) headerView.findViewById(2131301616);
        stockReason3 = (TextView) headerView.findViewById(2131301617);
        stockCard1 = (LinearLayout) headerView.findViewById(2131298730);
        stockCard2 = (LinearLayout) headerView.findViewById(2131298731);
        stockCard3 = (LinearLayout) headerView.findViewById(2131298732);
        popStockLayout = (RelativeLayout) headerView.findViewById(2131298733);
        hotConceptContainer = (RelativeLayout) headerView.findViewById(2131298742);
        hotConceptMore = (TextView) headerView.findViewById(2131298743);
        hotConceptList = (RecyclerView) headerView.findViewById(2131298704);
        // The spacing decorations are added once here, so repeated loads keep the same spacing.
        hotConceptList.addItemDecoration(new GridSpacingItemDecoration(1, AppEnvironment.dpToPx(2.0f, this), 0));

        hotTopicList = (RecyclerView) headerView.findViewById(2131298714);
        hotTopicList.addItemDecoration(new GridSpacingItemDecoration(1, AppEnvironment.dpToPx(2.0f, this), 0));
        liveViewStub = (ViewStub) headerView.findViewById(2131299808);
        hotSpotFlipper = (ViewFlipper) headerView.findViewById(R.id.marqueeView);

        bannerCarousel.setHighLightPointer(2131233317);
        bannerCarousel.setLowLightPointer(2131233318);
        bannerCarousel.setPointerMargins(0, 0, 15, 10);

        popStockLayout.setOnClickListener(entryClickListener);

        iconItem0.setOnClickListener(entryClickListener);
        iconItem1.setOnClickListener(entryClickListener);
        iconItem2.setOnClickListener(entryClickListener);
        iconItem3.setOnClickListener(entryClickListener);
        hotConceptContainer.setOnClickListener(entryClickListener);

        applySkinColor();
    }

    /**
     * Opens the stock page for one hot-stock entry. The market and inner code numbers are turned
     * into strings, and the market string also picks the market code ID.
     */
    private void onStockClicked(final List<DiscoverData.HotstockBean.ListsBean> lists, int index) {
        DiscoverData.HotstockBean.ListsBean list = lists.get(index);
        int marketCodeId = StockMarketUtil.getMarketCodeId("" + list.getMarket());
        String innerCode = "" + list.getInnercode();
        String symbol = list.getStockcode();
        String name = list.getStockname();
        String market = "" + list.getMarket();
        ScreenRouter.openStockIfValid(marketCodeId, innerCode, symbol, name, market);
    }

    /**
     * Zero durations plus disabled change animations make item updates redraw in place. The cast
     * requires the list's animator to be a SimpleItemAnimator, as RecyclerView's default animator
     * is.
     */
    public void disableItemAnimation(RecyclerView recyclerView) {
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Adapter for the recommended posts below the header. Its rows come from mDataList, which
     * updateViewData sets through setDataList or addAll. bindItem fills each row,
     * createContentSpannable builds the clickable links in the text, and linkTouchListener handles
     * taps on them.
     */
    private class BbsAdapter extends RecyclerListBaseAdapter<PlayHKAndUSStockInfo.BbsRecommendBean> {

        private LayoutInflater inflater;

        public BbsAdapter(Context mContext) {
            this.inflater = LayoutInflater.from(mContext);
            this.mContext = mContext;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BbsViewHolder(inflater.inflate(R.layout.item_find_dynamic_play_hk_us, parent,
                    false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
            bindItem((BbsViewHolder) viewHolder, pos);
        }

        /**
         * Finds the link under the finger directly from the text layout. Touch coordinates are
         * shifted into text space by subtracting the padding and adding the scroll; for example, a
         * tap at x 50 with 10 left padding and no scroll gives x 40. The layout then gives the
         * line for y and the character offset for x, and any ClickableSpan at that offset is
         * looked up.
         */
        private View.OnTouchListener linkTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean ret = false;
                final TextView widget = (TextView) v;
                final CharSequence text = widget.getText();
                final Spannable stext = Spannable.Factory.getInstance().newSpannable(text);
                ClickableSpan[] links;

                //点击链接跳转
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    links = stext.getSpans(off, off, ClickableSpan.class);
                    // Both DOWN and UP over a link are consumed, so the text view's own handling
                    // does not also act on that tap; only UP fires the first link's onClick.
                    // Touches off every link return false and reach the view's normal handling.
                    if (links.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            links[0].onClick(widget);
                        }
                        ret = true;
                    }
                }

                return ret;
            }
        };

        /**
         * Fills one row from the post at index; an empty data list binds nothing. Add time, user
         * name and source user name are set only when non-empty, so an empty field leaves whatever
         * text the recycled row held before. Only the first content format is turned into text,
         * and the card's tap and link listeners are attached only when that format exists.
         */
        private void bindItem(final BbsViewHolder holder, final int index) {
            List<PlayHKAndUSStockInfo.BbsRecommendBean> list = this.mDataList;
            if (list == null || list.size() <= 0) {
                return;
            }
            final PlayHKAndUSStockInfo.BbsRecommendBean bbsRecommendBean = mDataList.get(index);

            StringUtil.loadImage(bbsRecommendBean.getUserLogoUrl(), holder.avatarImage, 2131230951);
            if (!StringUtil.isEmpty(bbsRecommendBean.getTitle())) {
                holder.titleText.setVisibility(View.VISIBLE);
                holder.titleText.setText(bbsRecommendBean.getTitle());
            } else {
                holder.titleText.setVisibility(View.GONE);
            }
            //附加标签
            TopicTextHelper.bindTopicIcons(bbsRecommendBean.getUserIcons()
                    , holder.userIcon1, holder.userIcon2, holder.userIcon3, holder.userIcon4);
            //图片
            bindImages(bbsRecommendBean, bbsRecommendBean.getImageFormat(), holder.contentImage);
            if (!StringUtil.isEmpty(bbsRecommendBean.getAddTime())) {
                holder.addTimeText.setText(bbsRecommendBean.getAddTime());
            }
            if (!StringUtil.isEmpty(bbsRecommendBean.getUserName())) {
                holder.userNameText.setText(bbsRecommendBean.getUserName());
            }
            if (!StringUtil.isEmpty(bbsRecommendBean.getSourceUserName())) {
                holder.sourceUserNameText.setText(bbsRecommendBean.getSourceUserName());
            }
            List<PlayHKAndUSStockInfo.BbsRecommendBean.ContentFormatBean> cfs = bbsRecommendBean.getContentFormat();
            if (cfs != null && cfs.size() > 0) {
                holder.contentText.setText(createContentSpannable(cfs.get(0), 0, bbsRecommendBean));
                holder.contentText.setHighlightColor(-3748132);
                holder.contentText.setOnTouchListener(linkTouchListener);
                holder.cardLayout.setTag(bbsRecommendBean);
                holder.cardLayout.setOnClickListener(itemClickListener);
            }
            // A reply count of "0" shows a fixed reply label instead of the number. An empty count
            // leaves the view as it was.
            if (!StringUtil.isEmpty(bbsRecommendBean.getReplyNum())) {
                holder.replyCountText.setVisibility(View.VISIBLE);
                holder.replyCountText.setText(bbsRecommendBean.getReplyNum());
                if ("0".equals(bbsRecommendBean.getReplyNum())) {
                    holder.replyCountText.setText("回复");
                }
            }
            //帖子点赞
            TopicTextHelper.bindBbsLikeButton((SystemBasicSubActivity) mContext, index, mDataList
                    , holder.replyIcon, holder.replyLabelText, holder.footerLayout, this, 0, TopicTextHelper.TYPE_NONE);
            //帖子-评论点击跳转
            holder.replyLayout.setTag(bbsRecommendBean);
            TopicTextHelper.bindBbsReplyClick(PlayHKAndUSStockActivity.this, holder.replyLayout, TopicTextHelper.TYPE_NONE, true);
        }

        /**
         * 创建跳转文本
         */
        private SpannableString createContentSpannable(final PlayHKAndUSStockInfo.BbsRecommendBean.ContentFormatBean contentFormat, final int groupIndex, final PlayHKAndUSStockInfo.BbsRecommendBean parentItem) {
            // Shared by all spans of one text. It reads the tapped link from the view's tag, which
            // LinkSpan.onClick sets right before the call, and routes by link type: 0 opens a
            // stock, 3 a plate ranking, 1 a web page. Any exception, such as a missing tag, is
            // printed and the tap does nothing.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        PlayHKAndUSStockInfo.BbsRecommendBean.ContentFormatBean.LinkifyBean linkify = (PlayHKAndUSStockInfo.BbsRecommendBean.ContentFormatBean.LinkifyBean) v.getTag();
                        int linkifyType = linkify.getLinkifyType();
                        if (linkifyType == 0) {
                            String stockCode = linkify.getStockCode();
                            String stockName = linkify.getStockName();
                            String innerCode = linkify.getInnerCode();
                            String market = linkify.getMarket();
                            int marketCodeId = StockMarketUtil.getMarketCodeId(market);
                            ScreenRouter.openStockIfValid(marketCodeId, innerCode, stockCode, stockName, market);
                        } else if (linkifyType == 3) {
                            // Plate type 1 maps to ranking type 4, type 2 to 135, and anything
                            // else to -1, before the result is passed to createRankingRequest with
                            // the plate ID.
                            int type = linkify.getPlateType();
                            if (type == 1) {
                                type = 4;
                            } else if (type == 2) {
                                type = 135;
                            } else {
                                type = -1;
                            }
                            ActivityRequestContext context = ActivityRequestFactory.createRankingRequest(type, linkify.getPlateID(),
                                    0, 45, 1, 15);
                            context.setMainTitleName(linkify.getPlateName());
                            context.setRankingIndex(1);
                            ((SystemBasicActivity) mContext).moveNextActivity(StockRankingActivity.class, context);
                        } else if (linkifyType == 1) {
                            ActivityRequestContext context = new ActivityRequestContext();
                            context.setRequestID(-1);
                            context.setUrl(linkify.getUrl());
                            ((SystemBasicActivity) mContext).moveNextActivity(WebActivity.class, context);
                        } else if (linkifyType == 5) {
                            int nativeType = linkify.getNativeType();
                            if (nativeType == 2) {
                                if (linkify.getNativeParams() != null && linkify.getNativeParams().size() > 0) {
                                    linkify.getNativeParams().get(0).getValue();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // Each span runs from getIndex0 to getIndex0 + getLength, so an entry at 3 with length
            // 4 covers characters 3 to 6. An out-of-range entry or a null linkify list throws.
            // That ends the loop and skips ContentFormatter, and the text is returned with only
            // the spans set so far.
            SpannableString contentString = new SpannableString(contentFormat.getContent());
            try {
                List<PlayHKAndUSStockInfo.BbsRecommendBean.ContentFormatBean.LinkifyBean> linkifys = contentFormat.getLinkify();
                //创建链接文本
                for (int i = 0; i < linkifys.size(); i++) {
                    PlayHKAndUSStockInfo.BbsRecommendBean.ContentFormatBean.LinkifyBean linkify = linkifys.get(i);
                    LinkSpan clickspan = new LinkSpan(clickListener, linkify, groupIndex);
                    contentString.setSpan(clickspan, linkify.getIndex0(), linkify.getIndex0() + linkify.getLength(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                //格式化内容
                ContentFormatter.applyContentFormat(mContext, contentString);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return contentString;
        }

        /**
         * 绑定条目中的控件
         */
        private void bindItemViews(BbsViewHolder viewHolder, View itemView) {
            // Looks up every view of a post row once, when its holder is created, so binding never
            // searches the row again.
            viewHolder.cardLayout = (LinearLayout) itemView.findViewById(R.id.dynamic_content_layout);
            viewHolder.avatarImage = (ImageView) itemView.findViewById(R.id.userImg);
            viewHolder.vipIcon = (ImageView) itemView.findViewById(R.id.user_indentify);
            viewHolder.userNameText = (TextView) itemView.findViewById(R.id.user_name);
            viewHolder.userIcon1 = (ImageView) itemView.findViewById(R.id.img1);
            viewHolder.userIcon2 = (ImageView) itemView.findViewById(R.id.img2);
            viewHolder.userIcon3 = (ImageView) itemView.findViewById(R.id.img3);
            viewHolder.userIcon4 = (ImageView) itemView.findViewById(R.id.img4);
            viewHolder.addTimeText = (TextView) itemView.findViewById(R.id.time);
            viewHolder.titleText = (TextView) itemView.findViewById(R.id.title);
            viewHolder.contentText = (TextView) itemView.findViewById(R.id.content);
            viewHolder.contentImage = (ImageView) itemView.findViewById(R.id.content_img);
            viewHolder.sourceLayout = (LinearLayout) itemView.findViewById(R.id.source_content_layout);
            viewHolder.sourceUserNameText = (TextView) itemView.findViewById(R.id.source_user_name);
            viewHolder.sourceTitleText = (TextView) itemView.findViewById(R.id.sourceTitle);
            viewHolder.sourceLabelText = (TextView) itemView.findViewById(R.id.sourceContent);
            viewHolder.sourceIcon = (ImageView) itemView.findViewById(R.id.source_content_img);
            viewHolder.sourceContentText = (TextView) itemView.findViewById(R.id.source_topic);
            viewHolder.footerLayout = (LinearLayout) itemView.findViewById(R.id.good_btn);
            viewHolder.replyLayout = (LinearLayout) itemView.findViewById(R.id.replyBtn);
            viewHolder.replyIcon = (ImageView) itemView.findViewById(R.id.good_img);
            viewHolder.replyLabelText = (TextView) itemView.findViewById(R.id.good_num);
            viewHolder.replyCountText = (TextView) itemView.findViewById(R.id.replyNum);
            viewHolder.imageContainer = (RelativeLayout) itemView.findViewById(R.id.person_layout);
            viewHolder.bottomLayout = (LinearLayout) itemView.findViewById(R.id.contentLayout);
        }

        /**
         * Opens the topic for a tapped post. For post types "1", "2" and "3", point 2 selects the
         * source ID and point 1 the post's own ID; other types always use the post's own ID. For
         * example, a type "2" post opened with point 2 goes to its source ID. A null post does
         * nothing.
         */
        private void reportPointSelected(PlayHKAndUSStockInfo.BbsRecommendBean topicItem, int pointIndex) {
            if (topicItem == null) {
                return;
            }
            String type = "" + topicItem.getType();
            String requestId = topicItem.getId();
            if ("1".equals(type)) {
                if (pointIndex == 1) {
                    requestId = topicItem.getId();
                } else if (pointIndex == 2) {
                    requestId = topicItem.getSourceID();
                }
            } else if ("2".equals(type)) {
                if (pointIndex == 1) {
                    requestId = topicItem.getId();
                } else if (pointIndex == 2) {
                    requestId = topicItem.getSourceID();
                }
            } else if ("3".equals(type)) {
                if (pointIndex == 1) {
                    requestId = topicItem.getId();
                } else if (pointIndex == 2) {
                    requestId = topicItem.getSourceID();
                }
            }
            ScreenRouter.openTopic(topicItem.getMainID(), requestId, true);
            MarketKeyUtil.clearStoredValue(PlayHKAndUSStockActivity.this, "discovery_selectedpoint_");
        }

        /**
         * Handles taps on a row's content card. The card's tag holds its post, set in bindItem,
         * and the post is opened as point 1.
         */
        View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.dynamic_content_layout:
                        if (v.getTag() instanceof PlayHKAndUSStockInfo.BbsRecommendBean) {
                            PlayHKAndUSStockInfo.BbsRecommendBean topicItem = (PlayHKAndUSStockInfo.BbsRecommendBean) v.getTag();
                            reportPointSelected(topicItem, 1);
                        }
                        break;
                }
            }
        };

        /**
         * Shows only the first image format and hides the view when there is none. The list image
         * URL is the source with the feed's small-size suffix appended, so source "a.jpg" with
         * suffix "X" loads "a.jpgX", while a tap previews the source without the suffix. The
         * settings come from playInfo, which updateViewData assigns before handing the posts to
         * the adapter.
         */
        private void bindImages(final PlayHKAndUSStockInfo.BbsRecommendBean item, final List<PlayHKAndUSStockInfo.BbsRecommendBean.ImageFormatBean> imageFormats, final
                                ImageView contentImage) {
            if (imageFormats != null && imageFormats.size() > 0) {
                contentImage.setVisibility(View.VISIBLE);
                TopicTextHelper.applyImageSize(mContext, contentImage, imageFormats.get(0));
                //绑定图片源
                String imgSrc = imageFormats.get(0).getSrc();
                if (playInfo.getBbsRecommend().getSettings().getImageSize() != null
                        && playInfo.getBbsRecommend().getSettings().getImageSize().getSmall() != null) {
                    imgSrc += playInfo.getBbsRecommend().getSettings().getImageSize().getSmall();
                }
                StringUtil.loadImage(imgSrc, contentImage, 2131230951);
                final String imageSrc = imageFormats.get(0).getSrc();
                contentImage.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        StringUtil.openImagePreview(0, new String[]{imageSrc}, mContext);
                    }
                });
            } else {
                //不显示
                contentImage.setVisibility(View.GONE);
            }
        }

        /**
         * Holds the looked-up views of one post row; the constructor fills them through
         * bindItemViews.
         */
        class BbsViewHolder extends RecyclerView.ViewHolder {
            LinearLayout cardLayout;
            ImageView avatarImage;
            ImageView vipIcon;
            TextView userNameText;
            ImageView userIcon1;
            ImageView userIcon2;
            ImageView userIcon3;
            ImageView userIcon4;
            TextView addTimeText;
            TextView titleText;
            TextView contentText;
            ImageView contentImage;
            LinearLayout sourceLayout;
            TextView sourceUserNameText;
            TextView sourceTitleText;
            TextView sourceLabelText;
            ImageView sourceIcon;
            TextView sourceContentText;
            LinearLayout footerLayout;
            LinearLayout replyLayout;
            ImageView replyIcon;
            TextView replyLabelText;
            TextView replyCountText;
            RelativeLayout imageContainer;
            LinearLayout bottomLayout;

            public BbsViewHolder(View itemView) {
                super(itemView);
                bindItemViews(this, itemView);
            }

        }

        /**
         * Click span for one linked range. It carries its link entry and hands each click to the
         * shared listener; position records the content group index, which createContentSpannable
         * passes as 0.
         */
        class LinkSpan extends ClickableSpan implements View.OnClickListener {

            private View.OnClickListener clickAction;
            private PlayHKAndUSStockInfo.BbsRecommendBean.ContentFormatBean.LinkifyBean linkBean;
            private int position;

            public LinkSpan(View.OnClickListener clickAction, PlayHKAndUSStockInfo.BbsRecommendBean.ContentFormatBean.LinkifyBean linkBean, int position) {
                this.linkBean = linkBean;
                this.clickAction = clickAction;
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                // The tag is how the shared listener learns which link was tapped. The background
                // is then set to color 0, which is fully transparent.
                v.setTag(linkBean);
                v.setBackgroundColor(0);
                clickAction.onClick(v);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in a fixed color with no underline, after the default link style
                // has been applied.
                ds.setColor(-11243347);
                ds.setUnderlineText(false);
            }
        }
    }

    /**
     * Adapter for the live-room entry. It reads the activity's liveList directly and reports at
     * most one item, so only the first live recommendation is shown; imageUrl is shared by every
     * row.
     */
    private class LiveAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        String imageUrl = "";

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(PlayHKAndUSStockActivity.this).inflate(2131494571, liveRecyclerView, false);
            return new BaseViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            if (position == (getItemCount() - 1)) {
                holder.getView(2131301258);
            }
            if (liveList != null) {
                final PlayHKAndUSStockInfo.LiveRecommendBean liveBean = liveList.get(position);
                if (liveBean != null) {
                    holder.setText(2131304617, liveBean.getUserName());
                    holder.setText(2131299811, liveBean.getLiveTitle());
                    ImageView liveNotice = (ImageView) holder.getView(2131299798);
                    holder.setText(2131299805, liveBean.getBtnText());
                    // Any button text other than "直播中" is shown as-is, with a static icon and the
                    // notice image hidden. "直播中" loads the notice image through Glide, shows it,
                    // and uses the fixed "进入直播" label.
                    if (!TextUtils.equals(liveBean.getBtnText(), "直播中")) {
                        liveNotice.setVisibility(View.INVISIBLE);
                        holder.setImageResource(2131299806, 2131232521);
                        holder.setText(2131299800, liveBean.getBtnText());
                    } else {
                        Glide.with(getApplicationContext()).load(2131231526).into(liveNotice);
                        liveNotice.setVisibility(View.VISIBLE);
                        holder.setImageResource(2131299806, 2131232519);
                        holder.setText(2131299800, "进入直播");
                    }
                    holder.setImageUrl(2131299794, imageUrl);
                    // Tapping opens the text live room for the host's user ID and clears the
                    // "discovery_live" key.
                    holder.setOnClickListener(2131301258, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LiveManager.moveToTextLive(PlayHKAndUSStockActivity.this, liveBean.getUserId(), "");
                            MarketKeyUtil.clearStoredValue(PlayHKAndUSStockActivity.this, "discovery_live");
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            if (liveList.size() > 0) {
                return 1;
            }
            return liveList.size();
        }

        /**
         * Set from the 399 answer's live extension image when one is present; otherwise the
         * previous value stays.
         */
        public void setLiveImage(String imageStr) {
            this.imageUrl = imageStr;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView runs before initData because initData attaches headerView, which initView
        // inflates.
        super.onCreate(savedInstanceState);
        ActivityUtil.addActivity(this);
        initView();
        initData();
    }

    /**
     * When connected, the empty layout is hidden and all data reloads. When disconnected with no
     * posts loaded, the empty layout is shown; its touch listener returns true, so it consumes
     * every touch and nothing beneath it reacts.
     */
    @Override
    public void onNetworkChanged(boolean isConnected) {
        super.onNetworkChanged(isConnected);
        if (isConnected) {
            emptyLayout.setVisibility(View.GONE);
            refreshData();
        } else {
            if (bbsAdapter.getDataList().isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Reloads everything on each resume once the list exists. It also reapplies the title color if
     * the skin mode changed while the screen was away, and restores a transparent bar when the
     * list is back at its top.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mRecyclerView != null) {
            refreshData();
        }
        if (skinMode != MyApplicationLike.SKIN_MODE) {
            applySkinColor();
            skinMode = MyApplicationLike.SKIN_MODE;
        }
        titleText.setTextColor(PlayHKAndUSStockActivity.this.getResColor(R.color.C4));
        resetTitleAlpha();
    }

    @Override
    protected void itemClick(int arg2) {
    }

    @Override
    public void onScrollDown() {
    }

    @Override
    public void onScrollStateChanged(int arg0) {
    }

    @Override
    public void onScrollUp() {
    }

    /**
     * Fades the title bar while the header scrolls off. With position 1 first visible and its top
     * at or above 0, the scrolled distance d gives alpha round(d / 183.4 * 255) up to d = 110. For
     * example, d = 110 gives round(152.9) = 153, so the fade stops at about 60 percent. Past 110,
     * or once position 1 is no longer first, the opaque style applies.
     */
    @Override
    public void onScrolled(int dx, int dy) {
        if (((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 1 && mRecyclerView.getChildAt(0).getTop() <= 0) {
            int sound = Math.abs(mRecyclerView.getChildAt(0).getTop());
            if (sound <= 110) {
                applyTitleStyle(0, Math.round(Math.abs(sound) / 183.4f * 255));
            } else {
                // Drawable.getAlpha exists from API 19. Only on those versions can an already
                // opaque bar skip reapplying the opaque style on every scroll event.
                if (Build.VERSION.SDK_INT >= 19 && titleBar.getBackground().getAlpha() == 255) {
                    return;
                }
                applyTitleStyle(1, 0);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 19 && titleBar.getBackground().getAlpha() == 255) {
                return;
            }
            applyTitleStyle(1, 0);
        }
    }

    @Override
    public void netChanged(boolean isConnected) {

    }

    @Override
    protected boolean hasNetworkUnavailableLayout() {
        return true;
    }

    /**
     * Sets the feed back to page 1, so the next 399 answer replaces the post list instead of
     * appending to it.
     */
    @Override
    protected void pullDownRefresh() {
        pageIndex = 1;
        refreshData();
    }

    @Override
    protected void pullUpRefresh() {
    }

    /**
     * Queues request 399 with no parameters, then request 702 and the unread-count request, and
     * finally schedules the delayed open-account check.
     */
    @Override
    protected void refreshData() {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(399);
        addRequestToRequestCache(requestContext);
        requestDiscover();
        requestInforNew();
        checkOpenAccount();
    }

    @Override
    protected void setLayout() {
        setContentView(2131494573);
    }

    @Override
    protected void updateViewData(int requestId, String result) {
        // Each answer is matched by request ID. setEnd runs before parsing, so it is called even
        // when parsing fails. Any exception while binding is printed and drops the rest of that
        // answer's handling.
        super.updateViewData(requestId, result);
        setEnd();
        try {
            // Answer 399 carries hot topics, live recommendations and recommended posts. An empty
            // hot-topic list hides its container. Live data updates only when non-empty, so an
            // empty answer keeps the earlier live entry; an empty post list keeps the current
            // posts.
            if (requestId == 399) {
                PlayHKAndUSStockInfo info = CommonDataParser.fromJson2(result, PlayHKAndUSStockInfo.class);
                if (info == null) {
                    setEnd();
                    return;
                }
                if (info.getHotTopic() != null && info.getHotTopic().size() > 0) {
                    hotTopicContainer.setVisibility(View.VISIBLE);
                    bindHotTopic(info.getHotTopic());
                } else {
                    hotTopicContainer.setVisibility(View.GONE);
                }
                // Stored before the posts reach the adapter, because binding a post image reads
                // its settings.
                playInfo = info;
                //直播推荐
                if (playInfo.getLiveRecommend() != null && playInfo.getLiveRecommend().size() > 0) {
                    inflateLiveList();
                    liveList.clear();
                    liveList.addAll(playInfo.getLiveRecommend());
                    if (playInfo.getLiveExtend() != null
                            && !StringUtil.isEmpty(playInfo.getLiveExtend().getLiveImage())) {
                        liveAdapter.setLiveImage(playInfo.getLiveExtend().getLiveImage());
                    }
                    liveAdapter.notifyDataSetChanged();
                }
                //话题推荐
                if (playInfo.getBbsRecommend() != null && playInfo.getBbsRecommend().getData() != null
                        && playInfo.getBbsRecommend().getData().size() > 0) {
                    if (pageIndex > 1) {
                        bbsAdapter.addAll(playInfo.getBbsRecommend().getData());
                    } else {
                        bbsAdapter.setDataList(playInfo.getBbsRecommend().getData());
                    }
                } else {
                    setEnd();
                }
            } else if (requestId == 296) {
                // The badge appears only for counts above 0, and any count above 99 reads "99+".
                // The background is chosen by the digit count of the raw number: 5 gets one
                // resource, while 12 or 150 get the other.
                int messageCount = DynamicDataParser.parseUnreadCount(result);
                if (messageCount > 0) {
                    messageBadge.setVisibility(View.VISIBLE);
                    String messageCountStr = String.valueOf(messageCount);
                    if (messageCount > 99) {
                        messageCountStr = "99+";
                    }
                    messageBadge.setText(messageCountStr);
                    if (String.valueOf(messageCount).length() > 1) {
                        messageBadge.setBackgroundResource(2131231374);
                    } else {
                        messageBadge.setBackgroundResource(2131231373);
                    }
                } else {
                    messageBadge.setVisibility(View.GONE);
                }
            } else if (requestId == 702) {
                // The field is overwritten even with null, so a failed parse makes icon taps do
                // nothing until the next good answer. The banner, icons and open-account sections
                // change only when their lists are present.
                DiscoverData discoverData = CommonDataParser.fromJson2(result, DiscoverData.class);
                this.discoverData = discoverData;
                if (discoverData == null) {
                    return;
                }
                if (discoverData.getTopbanner() != null) {
                    bannerList = discoverData.getTopbanner();
                    startBannerCarousel();
                }
                if (discoverData.getIconlilst() != null && discoverData.getIconlilst().size() > 0) {
                    bindIconList(discoverData.getIconlilst());
                }
                if (discoverData.getOpenAccount() != null && discoverData.getOpenAccount().size() > 0) {
                    bindOpenAccount(discoverData.getOpenAccount());
                }
                // The hot-spot and hot-concept binders check for missing sections themselves;
                // bindHotStock relies on the null check above.
                bindHotStock(discoverData);
                bindHotSpot(discoverData);
                bindHotConcept(discoverData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
