/*
 * Shows grouped stock lists from one request and lets the user open a full ranking or a single
 * stock. onCreate reads hkOrUs and listType from the incoming request, builds a sectioned adapter
 * wrapped in LRecyclerViewAdapter, then calls refreshData, which queues request 408 when hkOrUs is
 * 0 and 410 otherwise. The reply arrives in updateViewData, which parses it into changelistData
 * and rebuilds one ChangelistSection per non-empty group. A header tap reads changelistData again
 * by group index to build the ranking request, and an item tap passes the bound row to the stock
 * router.
 */
package com.priroren.stock.activity.pager;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicRecyclerActivity;
import com.priroren.stock.data.entity.HKUSTransactionData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.JsonDataResolver;
import com.priroren.stock.image.basic.DisplayUtil;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.priroren.stock.ui.component.lrecyclerview.section.SectionedRecyclerViewAdapter;
import com.priroren.stock.ui.component.lrecyclerview.section.StatelessSection;

import java.util.ArrayList;
import java.util.List;

public class HKUSTransactionActivity extends SystemBasicRecyclerActivity {
	/**
	 * pageIndex and pageSize go out as page and pagesize on every request; nothing in this class
	 * changes them, so each request asks for page 0 with 5 rows.
	 */
	int pageIndex = 0;
	int pageSize = 5;
	/**
	 * Last reply that parsed with at least one group; it stays null until then, and fillSections
	 * and openRanking both read groups from it.
	 */
	private HKUSTransactionData changelistData;

	private LinearLayout headerLayout;

	private SectionedRecyclerViewAdapter sectionAdapter;
	/**
	 * listType comes from the incoming request's type and is sent as the type parameter and copied
	 * into the ranking request; hkOrUs picks the request id and is forwarded the same way.
	 */
	int listType;
	int hkOrUs;

	/**
	 * Load-more is switched off, matching the empty pullUpRefresh, so only pull-down refresh
	 * reloads the list.
	 */
	private void initRecyclerView() {
		sectionAdapter = new SectionedRecyclerViewAdapter();
		mRecyclerView.setFocusableInTouchMode(false);
		mLRecyclerViewAdapter = new LRecyclerViewAdapter(sectionAdapter);
		mRecyclerView.setAdapter(mLRecyclerViewAdapter);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setLoadMoreEnabled(false);
	}

	private void fillSections() {
		// Sections are rebuilt from scratch on each fill, so repeated replies replace the old
		// sections instead of stacking on them.
		sectionAdapter.removeAllSections();
		for (int i = 0; i < changelistData.getChangelist().size(); i++) {
			// Groups with a null or empty list are skipped, but the section key and sectionType
			// keep the group's own index i: with group 1 empty, the sections are keyed "0" and
			// "2", and tapping the second header calls openRanking(2), which reads group 2.
			if (changelistData.getChangelist().get(i).getList() == null || changelistData.getChangelist().get(i).getList().size() <= 0) {
				continue;
			}
			sectionAdapter.addSection(i + "", new ChangelistSection(i, changelistData.getChangelist().get(i).getTitle(),
					changelistData.getChangelist().get(i).getList()));
		}
		// The RecyclerView holds the LRecyclerViewAdapter wrapper, so it is notified as well as
		// the inner sectionAdapter.
		sectionAdapter.notifyDataSetChanged();
		mLRecyclerViewAdapter.notifyDataSetChanged();
	}

	/**
	 * sectionType is an index into changelistData's changelist, not a position on screen; subtype
	 * and sort direction come from that group, while type and the market flag come from this
	 * activity.
	 */
	private void openRanking(int sectionType) {
		ActivityRequestContext requestContext = new ActivityRequestContext();
		requestContext.setType(listType);
		requestContext.setSubtype(changelistData.getChangelist().get(sectionType).getSubtype());
		requestContext.setHKOrUS(hkOrUs);
		requestContext.setSortType(changelistData.getChangelist().get(sectionType).getDir());
		moveNextActivity(StockRankingNewActivity.class, requestContext);
	}

	private void openStockDetail(HKUSTransactionData.ChangelistBean.ListBean listBean){
		// Market, inner code and stock code are turned into strings by concatenation with ""; the
		// market value is both converted to a market code id and passed on unchanged.
		ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId("" + listBean.getMarket()), "" + listBean.getInnercode(), "" + listBean.getStockcode(),listBean.getStockname(),"" + listBean.getMarket());
	}

	private void initData() {
		titleNameView.setText("异动股票榜");
		// With no initRequest, hkOrUs and listType stay 0, which selects request 408 and type 0.
		if (initRequest != null) {
			hkOrUs = initRequest.getHKOrUS();
			listType = initRequest.getType();
		}
	}

	private void initView() {
		headerLayout = (LinearLayout) findViewById(R.id.emptyview_top);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Order matters: initData must set hkOrUs and listType before refreshData builds the
		// request, and initRecyclerView must create sectionAdapter before a reply can reach
		// fillSections.
		initView();
		initData();
		initRecyclerView();

		refreshData();
	}

	@Override
	protected void pullDownRefresh() {
		refreshData();
	}

	@Override
	protected void pullUpRefresh() {

	}

	@Override
	protected void refreshData() {
		ActivityRequestContext requestContext = new ActivityRequestContext();
		// Only 0 selects 408; any other value, such as 1 or 2, selects 410.
		if (hkOrUs == 0) {
			requestContext.setRequestID(408);
		} else {
			requestContext.setRequestID(410);
		}

		List<KeyValueData> list = new ArrayList<>();
		list.add(new KeyValueData("type", listType));
		list.add(new KeyValueData("dir", "0"));
		list.add(new KeyValueData("page", pageIndex + ""));
		list.add(new KeyValueData("pagesize", "" + pageSize));
		list.add(new KeyValueData("deviceid", AppEnvironment.imei));
		requestContext.setKeyValueDatas(list);
		addRequestToRequestCache(requestContext);
	}

	@Override
	protected void setLayout() {
		setContentView(R.layout.hk_us_transaction_layout);
	}

	@Override
	protected void itemClick(int position) {
	}

	@Override
	protected void updateViewData(int requestid, String checkCodeValValue) {
		super.updateViewData(requestid, checkCodeValValue);
		// setList runs for every reply, before the request id is checked.
		setList();
		// Replies with other ids get only the base handling above.
		if (requestid == 408 || requestid == 410) {
			HKUSTransactionData data = JsonDataResolver.fromJson2(checkCodeValValue, HKUSTransactionData.class);
			// An empty or unparsable reply leaves the sections from the previous fill on screen,
			// together with the changelistData that openRanking reads.
			if (data != null && data.getChangelist() != null && data.getChangelist().size() > 0) {
				changelistData = data;
				fillSections();
			}
		}
	}

	@Override
	public void netChanged(boolean isavailable) {
	}

	/**
	 * Looks up the four text views once per inflated row, so binding only sets values.
	 */
	class ItemViewHolder extends RecyclerView.ViewHolder {
		private final View rootView;
		private final TextView nameView;
		private final TextView priceView;
		private final TextView valueView;
		private final TextView codeView;

		public ItemViewHolder(View view) {
			super(view);
			rootView = view;
			nameView = (TextView) view.findViewById(2131300286);
			priceView = (TextView) view.findViewById(2131296835);
			valueView = (TextView) view.findViewById(2131304521);
			codeView = (TextView) view.findViewById(2131297451);
		}
	}

	class HeaderViewHolder extends RecyclerView.ViewHolder {
		private final View rootView;
		private final View dividerView;
		private final TextView titleView;
		private final ImageView arrowView;
		private final TextView moreView;

		HeaderViewHolder(View view) {
			super(view);
			rootView = view;
			dividerView = itemView.findViewById(R.id.divider);
			titleView = (TextView) view.findViewById(2131303427);
			arrowView = (ImageView) view.findViewById(2131298671);
			moreView = (TextView) view.findViewById(2131303420);
		}
	}

	class ChangelistSection extends StatelessSection {

		private final HKUSTransactionActivity outerActivity() {
			return HKUSTransactionActivity.this;
		}

		private String title;
		private List<HKUSTransactionData.ChangelistBean.ListBean> items = new ArrayList<>();
		private int sectionType;// 区分section

		public ChangelistSection(int sectionType, String title, List<HKUSTransactionData.ChangelistBean.ListBean> items) {
			// The two ids are handed to StatelessSection for the header and item layouts;
			// sectionType is the group index chosen in fillSections.
			super(2131493724, 2131494714);
			this.sectionType = sectionType;
			this.title = title;
			this.items = items;
		}

		@Override
		public int getContentItemsTotal() {
			// A null list counts as zero rows.
			return items != null ? items.size() : 0;
		}

		@Override
		public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
			return new HeaderViewHolder(view);
		}

		@Override
		public RecyclerView.ViewHolder getItemViewHolder(View view) {
			return new ItemViewHolder(view);
		}

		@Override
		public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
			HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

			headerHolder.titleView.setText(title);

			headerHolder.moreView.setVisibility(View.VISIBLE);

			// 单独修改样式
			switch (sectionType) {
			case 0:
				headerHolder.dividerView.setVisibility(View.GONE);
				break;
			case 1:
				headerHolder.dividerView.setVisibility(View.VISIBLE);
				break;
			case 2:
				headerHolder.dividerView.setVisibility(View.VISIBLE);
				break;
			case 3:
				headerHolder.dividerView.setVisibility(View.VISIBLE);
				break;
			default:
				headerHolder.dividerView.setVisibility(View.VISIBLE);
				break;
			}

			// The listener is set again on each bind and captures this section's sectionType, so a
			// recycled header opens the ranking for the group it now shows.
			headerHolder.rootView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					outerActivity().openRanking(sectionType);
				}
			});
		}

		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
			ItemViewHolder itemHolder = (ItemViewHolder) holder;
			final HKUSTransactionData.ChangelistBean.ListBean bean = items.get(position);

			itemHolder.nameView.setText(bean.getStockname());
			itemHolder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DisplayUtil.getTextSizeForWidth(bean.getStockname()));
			// The price text is shown through stripSignOrDash, while its color below is taken from
			// the raw nowv value, so the sign still drives the color.
			itemHolder.priceView.setText(DisplayUtil.stripSignOrDash(bean.getNowv()));
			itemHolder.valueView.setText(bean.getSelectvalue());
			itemHolder.codeView.setText("" + bean.getStockcode());

			itemHolder.priceView.setTextColor(DisplayUtil.getThemeChangeColor(bean.getNowv()));
			itemHolder.valueView.setTextColor(DisplayUtil.getThemeChangeColor(bean.getSelectvalue()));

			itemHolder.rootView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// bean is captured as final per bind, so each row opens the stock it currently
					// shows.
					openStockDetail(bean);
				}
			});
		}
	}
}
