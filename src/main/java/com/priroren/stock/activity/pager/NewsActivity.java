/*
 * Shows a paged list of news headlines for the request ID this screen was opened with. onCreate
 * copies the request ID, inner code and stock code from the launch request and maps ID 33 or 72 to
 * a type code. refreshData resets to page 1 and resends the launch request, while pull-up
 * increments page and asks ScreenRouter.openNewsListRequest for that page. updateViewData parses
 * replies with any of the listed IDs, replacing the list on page 1 and appending on later pages.
 * Tapping a row opens its URL through ScreenRouter.openWebUrl for ID 593, and the news detail
 * screen for any other ID.
 */
package com.priroren.stock.activity.pager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.data.entity.NewsData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.NewsParser;
import com.priroren.stock.ui.component.NetworkOutageView;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends SystemBasicListActivity {

	private NewsAdapter adapter;

	private List<NewsData> newsList = new ArrayList<NewsData>();

	private NetworkOutageView outageView;

	private int typeCode;
	/**
	 * updateViewData uses page > 1 to choose appending over replacing, so refreshData must reset
	 * it to 1 before it asks for the first page.
	 */
	private int page = 1;

	// 将新增的新闻添加到集合里,并刷新列表
	public void appendNews(List<NewsData> list) {
		newsList.addAll(list);
		adapter.notifyDataSetChanged();
		setList();
	}

	// 将更新新闻添加到集合里,并刷新列表
	public void replaceNews(List<NewsData> list) {
		// Keeps the given list object itself, so later appends go into that same list.
		newsList = list;
		adapter.notifyDataSetChanged();
		setList();
	}

	@Override
	protected void itemClick(int itemIndex) {
		if (newsList.size() > 0) {
			String nid = newsList.get(itemIndex).getNewsId();
			String title = newsList.get(itemIndex).getNewsTitle();
			// The item's time is what gets passed in the content position of
			// openNewsContentDetailed.
			String content = newsList.get(itemIndex).getNewsTime();
			String url = newsList.get(itemIndex).getCurl();
			if (requestID == 593) {
				ScreenRouter.openWebUrl(url);
			} else {
				ScreenRouter.openNewsContentDetailed(nid,
						initRequest.getMainTitleName(), typeCode, url, title,
						content);
			}

		}
	}

	@Override
	public void networkRetryRequest() {
		super.networkRetryRequest();
		// The adapter check stops a retry that comes before onCreate has set up the list from
		// sending a request.
		if (adapter != null)
			refreshData();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, so the flag is already true while the base class's onCreate
		// runs.
		this.networkUnavailableTag = true;
		super.onCreate(savedInstanceState);

		outageView = (NetworkOutageView) findViewById(R.id.networkoutageview);

		titleNameView.setText(initRequest.getMainTitleName());
		adapter = new NewsAdapter(this);
		listView.setAdapter(adapter);
		requestID = initRequest.getRequestID();

		innerCode = initRequest.getInnerCode();
		stockCode = initRequest.getStockCode();
		// Only IDs 33 and 72 get a type code, 16 and 17; for any other ID typeCode stays 0 when it
		// is passed to the detail screen.
		if (requestID == 33) {
			typeCode = 16;
		} else if (requestID == 72) {
			typeCode = 17;
		}
	}

	@Override
	public void onNetworkChanged(boolean isConnected) {
		super.onNetworkChanged(isConnected);
		if (isConnected) {
			if (adapter != null) {
				refreshData();
			}
		}

		if (outageView != null) {
			outageView.onNetworkChanged(isConnected);
		}
	}

	@Override
	protected void pullDownRefresh() {
		refreshData();
	}

	@Override
	protected void pullUpRefresh() {
		// page is incremented before the request, so the first pull-up asks for page 2; a reply
		// that arrives while page is above 1 is appended in updateViewData.
		page++;
		ScreenRouter.openNewsListRequest(requestID, innerCode, stockCode, page,
				"", false);

	}

	@Override
	protected void refreshData() {
		page = 1;
		addRequestToRequestCache(initRequest);

	}

	// 布局
	@Override
	protected void setLayout() {
		setContentView(R.layout.news_list);
	}

	@Override
	protected void updateViewData(int requestId, String result) {
		super.updateViewData(requestId, result);
		switch (requestId) {
		case 33:
		case 72:
		case 141:
		case 142:
		case 158:
		case 159:
		case 845:
		case 593:
		case 193: {
			// 新闻
			List<NewsData> list = NewsParser.parseNewsList(result);

			// A null or empty result ends the list and leaves the rows already shown in place.
			if (list == null || list.size() == 0) {
				setEnd();
			} else {
				if (page > 1) {
					// 将新增的新闻添加到集合里,并刷新列表
					appendNews(list);
				} else {
					setStart();
					// 将更新新闻添加到集合里,并刷新列表
					replaceNews(list);
				}
			}

			break;
		}
		default:
			break;
		}
	}

	@Override
	public void netChanged(boolean isConneted) {

	}

	private class NewsAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public NewsAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {

			// getItem returns null and getItemId returns 0; itemClick reads newsList directly by
			// index instead.
			return newsList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			NewsViewHolder holder;
			View view;
			if (convertView == null) {
				holder = new NewsViewHolder();
				view = inflater.inflate(R.layout.news_listitem, null);
				holder.layout = (LinearLayout) view
						.findViewById(R.id.listitemlayout);
				holder.rowLayout = (RelativeLayout) view
						.findViewById(R.id.itemlayout);
				holder.titleView = (TextView) view
						.findViewById(R.id.news_item_title);
				holder.timeView = (TextView) view
						.findViewById(R.id.news_item_time);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (NewsViewHolder) view.getTag();
			}

			NewsData news = newsList.get(position);

			holder.titleView.setText(news.getNewsTitle());
			holder.timeView.setText(news.getNewsTime());
			return view;
		}
	}

	public final class NewsViewHolder {
		LinearLayout layout;
		RelativeLayout rowLayout; // 行布局
		TextView titleView; // 标题
		TextView timeView; // 时间
	}

}
