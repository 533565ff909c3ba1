/*
 * Shows a paged list of US-stock filings and news for one stock code on a stock detail screen,
 * with a four-way category filter. requestNews queues command 711 with the stock code, page and
 * category. updateViewData parses the reply into newsData and either replaces the adapter's list
 * (first page) or appends to it. pageIndex and filterType are state shared by all of these:
 * refresh and a category change reset pageIndex to 0, load-more increments it, and every request
 * reads both. newsType chooses between a refreshable, pageable list and a fixed list with a footer
 * that opens the full news screen.
 */
package com.priroren.stock.activity.stockdetail.stock;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.USNewsHomeActivity;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.USNewsData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadListFragment;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.ProfileTabTitleView;
import com.priroren.stock.ui.component.ProfileTabTitleViewHelper;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.priroren.stock.util.filter.AnimUtils;
import com.priroren.stock.util.filter.FilterConfigBuilder;
import com.priroren.stock.util.filter.FilterSelectListener;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.b_2;

public class StockDetailBottomOfUSNewsFragment extends BaseLazyLoadListFragment implements FilterSelectListener {
	/**
	 * The row adapter that holds the items. The base class's adapter field wraps it so that a
	 * footer row can be added.
	 */
	private NewsAdapter adapter2;
	/** 美股新闻的类型 */
	private int newsType;
	/**
	 * Inflated in initView and attached only when newsType is not 1. Its more link opens
	 * USNewsHomeActivity for the current innerCode.
	 */
	private View footerView;
	LayoutInflater inflater;
	private LinearLayout moreLayout;
	private LinearLayout urlLayout;
	private View divider;
	/**
	 * Sent as the type parameter. selectNewsType keeps it in 0 to 3, matching the tab and popup
	 * positions.
	 */
	private int filterType = 0;
	/**
	 * Zero-based page counter. requestNews sends pageIndex + 1, and updateViewData uses pageIndex
	 * > 0 to choose between appending and replacing.
	 */
	private int pageIndex = 0;
	private int pageSize = 20;
	private ProfileTabTitleView tabTitleView;
	List<String> tabTitles= new ArrayList<>();
	private LinearLayout tabFilterLayout;
	private TextView filterText;
	private ImageView tabArrowImg;
	/**
	 * Built on the first tap of tabFilterLayout and reused for every later tap.
	 */
	private b_2 selectPopup;
	
	/**
	 * The last parsed reply. The url layout's click handler also reads it to get the description
	 * link.
	 */
	private USNewsData newsData;
	/**美股代码 */
	private String innerCode;
	private String stockMarket;

	/**
	 * Packs the news type, stock code and market under the same keys that onCreate reads back.
	 */
	public static StockDetailBottomOfUSNewsFragment newInstance(int param1, String innerCode, String stockMarket) {
		StockDetailBottomOfUSNewsFragment fragment = new StockDetailBottomOfUSNewsFragment();
		Bundle args = new Bundle();
		args.putInt("newsType", param1);
		args.putString("EXTRA_INNER_CODE", innerCode);
		args.putString("EXTRA_STOCK_MARKET", stockMarket);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			newsType = getArguments().getInt("newsType");
			// Code and market come from the arguments only when isHasChangeStock returns false.
			// Otherwise they are left as they are, and updateViewContent is the other place that
			// sets them.
			if (!isHasChangeStock()) {
				innerCode = getArguments().getString("EXTRA_INNER_CODE");
				stockMarket=getArguments().getString("EXTRA_STOCK_MARKET");
			}
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_stock_detail_bottom_of_usnews;
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		// Uses baseActivity from the base class, so that field must already be set when initView
		// runs.
		inflater = LayoutInflater.from(baseActivity);
		footerView = inflater.inflate(R.layout.layout_recycler_list_view_footview, null);
		moreLayout = (LinearLayout) footerView.findViewById(R.id.lratio_more);
		moreLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityRequestContext activityRequestContext = new ActivityRequestContext(-1);
				// innerCode is read when the tap happens, so a code changed later through
				// updateViewContent is the one passed on.
				activityRequestContext.setInnerCode(innerCode);
				baseActivity.moveNextActivity(USNewsHomeActivity.class, activityRequestContext);
			}
		});
		urlLayout = (LinearLayout) view.findViewById(R.id.usnews_url_layout);
		urlLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Does nothing until a reply has arrived that carries a non-empty description URL.
				if (newsData != null && !StringUtil.isEmpty(newsData.getDescUrl())) {
					ScreenRouter.openWebUrl(newsData.getDescUrl());
				}
			}
		});
		tabFilterLayout = (LinearLayout) view.findViewById(R.id.tab_filter_layout);
		filterText = (TextView) view.findViewById(R.id.filter_text);
		tabArrowImg = (ImageView) view.findViewById(R.id.tab_arrow_img);
		tabTitleView = (ProfileTabTitleView) view.findViewById(R.id.profile_tab_titles);

		// The list is cleared first so a repeated initView does not duplicate the titles. Tab
		// position i becomes filterType i through selectNewsType.
		tabTitles.clear();
		tabTitles.add("全部公告");
		tabTitles.add("财务报告");
		tabTitles.add("股东声明");
		tabTitles.add("新闻公告");
		tabTitleView.populate(tabTitles,0, new ProfileTabTitleView.TabSelectListener() {
			@Override
			public void onSelect(int newsType) {
				selectNewsType(newsType);
			}

			@Override
			public void onSelectView(int pos, ProfileTabTitleView mTitles) {
				ProfileTabTitleViewHelper.updateTab(this, pos, mTitles);
			}
		});
		tabFilterLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The popup starts at index 0 and shares the tab order. Its selections come back
				// through onFilterSelected.
				if (selectPopup == null) {
					List<String> list = new ArrayList<>();
					list.add("全部公告");
					list.add("财务报告");
					list.add("股东声明");
					list.add("新闻公告");
					selectPopup = AnimUtils.createPopup(FilterConfigBuilder.create().anchorView(tabFilterLayout).titles(list).listener(StockDetailBottomOfUSNewsFragment.this).selectedIndex(0).arrowView(tabArrowImg).textView(filterText));
				}
				selectPopup.F();
			}
		});
		divider = view.findViewById(R.id.divider_view);
	}

	/**
	 * Page is sent as pageIndex + 1 and size as 10, whatever pageSize holds; stockCode, page
	 * and filterType vary between requests.
	 */
	private void requestNews() {
		// 711 is the command id that updateViewData switches on, so the two values must stay
		// equal.
		ActivityRequestContext activityRequestContext = new ActivityRequestContext(711);
		List<KeyValueData> list = new ArrayList<>();
		// String.valueOf turns a null innerCode into the text "null" rather than failing.
		list.add(new KeyValueData("stockCode", String.valueOf(innerCode)));
		list.add(new KeyValueData("page",pageIndex + 1));
		list.add(new KeyValueData("size",10));
		list.add(new KeyValueData("type",filterType));
		activityRequestContext.setKeyValueDatas(list);
		// The request is handed to the base fragment. Replies with id 711 are handled in
		// updateViewData, and failures in responseErrorCallBack.
		addRequestToRequestCache(activityRequestContext);
	}

	@Override
	public void onFilterSelected(int positon, String text) {
		selectNewsType(positon);
	}

	// 业绩公告--美股新闻适配器
	private class NewsAdapter extends RecyclerListBaseAdapter
	{

		/**
		 * mContext is the base adapter's field. onCreateViewHolder uses it to inflate rows, so it
		 * must be set before any row is created.
		 */
		NewsAdapter(Context mContext)
		{
			this.mContext = mContext;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
		{
			try {
				// Each entry is cast to USNewsData.DataBean. mDataList is filled only by
				// setDataList and addAll in updateViewData, which both pass newsData.getData().
				USNewsData.DataBean item = (USNewsData.DataBean) mDataList.get(position);
				NewsViewHolder myViewHolder = (NewsViewHolder) holder;

				// The first row hides its top divider so the list does not begin with a line.
				if (position == 0) {
					myViewHolder.divider.setVisibility(View.GONE);
				} else {
					myViewHolder.divider.setVisibility(View.VISIBLE);
				}
				// When the year is empty the year layout is hidden.
				if (!StringUtil.isEmpty(item.getYear())) {
					// A year header appears only where a row's year differs from the row above.
					// For years A, A, B the header shows on rows 0 and 2 and is hidden on row 1.
					// If the previous row's year is null, equals returns false and the header
					// shows.
					boolean isSameYear = true;
					if (position == 0) {
						isSameYear = false;
					} else if (position > 0 && !item.getYear().equals(((USNewsData.DataBean) mDataList.get(position-1)).getYear())) {
						isSameYear = false;
					}
					if (!isSameYear) {
						myViewHolder.yearLayout.setVisibility(View.VISIBLE);
						myViewHolder.yearText.setText(item.getYear());
					} else {
						myViewHolder.yearLayout.setVisibility(View.GONE);
					}
				} else {
					myViewHolder.yearLayout.setVisibility(View.GONE);
				}

				myViewHolder.timeText.setText(item.getFormatTime());
				// Formats as name followed by type in 【】 brackets: name X and type Y give X【Y】,
				// and a null part prints as "null".
				myViewHolder.sourceText.setText(String.format("%s【%s】", item.getFromName(), item.getFromType()));
				myViewHolder.companyText.setText(item.getCompanyName());

				// A new listener is set on every bind, capturing this row's item, so a recycled
				// row opens its current filing.
				myViewHolder.rootView.setOnClickListener(v -> {
					ScreenRouter.openNewsContentDetailed(item.getFilingID(), item.getTitle(), 17, item.getUrl(), item.getTitle(), item.getUpdateTime());
				});

			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
		{
			// Inflated against parent without attaching, so the row takes its layout params from
			// the RecyclerView.
			return new NewsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.usnews_item_list_layout, parent, false));
		}

		/**
		 * Caches a row's subviews once per inflated row, so binding does no lookups.
		 */
		class NewsViewHolder extends RecyclerView.ViewHolder
		{
			final View rootView;
			/** 分割线 */
			View divider;
			/** 来源-来源类型*/
			TextView sourceText;
			/** 日期 */
			TextView timeText;
			/** 年 */
			TextView yearText;
			/** 年份布局 */
			LinearLayout yearLayout;
			/** 公司名 */
			TextView companyText;

			public NewsViewHolder(View itemView)
			{
				super(itemView);
				rootView = itemView;
				yearLayout = itemView.findViewById(R.id.year_layout);
				yearText = itemView.findViewById(R.id.year_text);
				divider = itemView.findViewById(2131304442);
				sourceText = itemView.findViewById(R.id.market_text);
				companyText = itemView.findViewById(R.id.company_text);
				timeText = itemView.findViewById(R.id.time_text);
			}
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		recyclerView.setFocusableInTouchMode(false);
		adapter2 = new NewsAdapter(view.getContext());
		// adapter2 receives the data, while the wrapping adapter is what the RecyclerView sees and
		// what holds the footer.
		adapter = new LRecyclerViewAdapter(adapter2);
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
		// newsType 1 gives a full list with pull-to-refresh and load-more. Any other value gives a
		// fixed first page with the footer link and a visible divider.
		if (1 == newsType) {
			recyclerView.setPullRefreshEnabled(true);
			recyclerView.setLoadMoreEnabled(true);
			divider.setVisibility(View.GONE);
		} else {
			recyclerView.setLoadMoreEnabled(false);
			recyclerView.setPullRefreshEnabled(false);
			adapter.addFooterView(footerView);
			divider.setVisibility(View.VISIBLE);
		}
		recyclerView.setNestedScrollingEnabled(false);
		recyclerView.setHasFixedSize(true);
		// Requests the first page as soon as the view exists.
		loadNews();
	}


	@Override
	protected void onRefreshData() {
		// Reset so that the reply replaces the list instead of being appended.
		pageIndex = 0;
		loadNews();
	}

	@Override
	protected void onLoadMoreData() {
		// Incremented before the request. After the first page, pageIndex becomes 1, page 2 is
		// requested, and the reply is appended.
		pageIndex++;
		loadNews();
	}

	@Override
	protected void onItemClicked(int position) {

	}

	@Override
	protected void netChanged(boolean isChanged) {
		super.netChanged(isChanged);
	}

	/**
	 * Only 0 to 3 change filterType. Any other value keeps the current category but still goes
	 * back to page 0 and reloads.
	 */
	public void selectNewsType(int type) {
		if (type == 0) { // 全部公告
			filterType = 0;
		} else if (type == 1){ // 财务报告
			filterType = 1;
		} else if (type == 2){ // 股东声明
			filterType = 2;
		} else if (type == 3){ // 新闻公告
			filterType = 3;
		}
		// Going back to the first page makes the reply replace the old category's rows instead of
		// adding to them.
		pageIndex = 0;
		loadNews();
	}

	/** 加载新闻列表*/
	public void loadNews() {
		// Every reload path (view creation, refresh, load-more, category change, requestData,
		// updateViewContent) goes through here.
		requestNews();
	}


	@Override
	public void requestData() {
		super.requestData();
		loadNews();
	}

	@Override
	public void responseErrorCallBack(int cmdId, Exception error) {
		super.responseErrorCallBack(cmdId, error);
		// Only positive command ids hide the loading tips and call finishLoading. Other ids get
		// only the base handling.
		if (cmdId > 0) {
			if (getTipsHelper() != null) {
				getTipsHelper().hideLoading();
			}
			finishLoading();
		}
	}

	@Override
	public void updateViewContent(Bundle bundle, boolean isShowLoadingView) {
		super.updateViewContent(bundle, isShowLoadingView);
		// A null bundle leaves code and market unchanged. A new code is fetched right away only
		// when isShowLoadingView is true, and otherwise the next load uses it. pageIndex is not
		// reset here.
		if (bundle != null) {
			innerCode = bundle.getString("EXTRA_INNER_CODE");
			stockMarket = bundle.getString("EXTRA_STOCK_MARKET");
			if (isShowLoadingView) {
				loadNews();
			}
		}
	}

	@Override
	public void updateViewData(int t, String result, String message) {
		// Only id 711, sent by requestNews, is handled. Other ids fall through without effect.
		switch (t) {
			case 711: { // 美股新闻
				endRefresh();
				newsData = CommonDataParser.fromJson2(result, USNewsData.class);
				// Three outcomes. With rows, loading is hidden and the list is updated. With no
				// rows on the first page, the empty state shows. With no rows on a later page, the
				// list ends without load-more.
				if (newsData != null && newsData.getData() != null && newsData.getData().size() > 0) {
					if (getTipsHelper() != null) {
						getTipsHelper().hideLoading();
					}

					// At pageIndex 0 the list is replaced and load-more is enabled again. At
					// pageIndex 2, the third page's rows are appended.
					if (pageIndex > 0) {
						adapter2.addAll(newsData.getData());
					} else {
						endRefreshWithLoadMore();
						adapter2.setDataList(newsData.getData());
					}

				} else if (pageIndex <= 0){//数据为空&&第一页
					if (getTipsHelper() != null) {
						getTipsHelper().showEmpty();
					}
				} else {
					endRefreshWithoutLoadMore();
				}
				break;
			}
		}
	}
}
