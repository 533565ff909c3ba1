/*
 * Lists new-stock issues grouped into sections, with each row's columns chosen by the entry's
 * type. onCreate installs CalendarAdapter on the list and queues request 149; updateViewData swaps
 * in the parsed list and tells the adapter to redraw. getView shows a section header on rows that
 * have a first title, labels it from columnTitles by type, and tags the clickable area.
 * RowClickListener reads that tag to either open NewStockCalendarDetails or open the stock through
 * ScreenRouter. Pull-up does nothing, and setEnd is called both at start and after each load.
 */
package com.priroren.stock.activity.pager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.data.entity.NewStockCalendar;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.StockJsonParser;
import com.priroren.stock.tool.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class NewStockCalendarListActivity extends SystemBasicListActivity {

	/**
	 * Replaced in full on each reply to request 149; getCount returns 0 while it is null.
	 */
	List<NewStockCalendar> calendarList = new ArrayList<NewStockCalendar>();

	private CalendarAdapter adapter;

	private LayoutInflater inflater;

	/**
	 * One row per entry type, 0 to 4, each holding the four column headings of a section; getView
	 * indexes it directly with the entry's type, so type must stay within 0..4.
	 */
	private String[][] columnTitles = {
			{ "申购代码", "发行价", "发行市盈率", "可申购上限" },
			{ "股票代码", "发行价", "发行市盈率", "上市日期" },
			{ "股票代码", "发行价", "发行市盈率", "中签率" },
			{ "股票代码", "发行价", "中签公布", "上市日期" },
			{ "申购代码", "发行价", "发行市盈率", "申购日期" }, };

	private void initData() {
		inflater = LayoutInflater.from(this);

		titleNameView.setText("新股日历");
		// Rows draw their own top and bottom divider views, so the list's own dividers are set to
		// zero height.
		listView.setDividerHeight(0);

		adapter = new CalendarAdapter();
		listView.setAdapter(adapter);

	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initData();

		refreshData();

		setEnd();

	}

	@Override
	protected void setLayout() {
		setContentView(R.layout.newstockcalendar_stocklist);
	}

	@Override
	protected void updateViewData(int requestCode, String json) {
		super.updateViewData(requestCode, json);

		switch (requestCode) {

		case 149: {
			// The whole list is replaced, not appended, so a pull-down refresh shows only the rows
			// from the new reply.
			calendarList = StockJsonParser.parseCalendarList(json);
			setEnd();
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}

			break;
		}

		default:
			break;
		}
	}

	@Override
	protected void itemClick(int itemIndex) {

	}

	@Override
	public void netChanged(boolean isConneted) {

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
		ActivityRequestContext reqparam = new ActivityRequestContext();
		reqparam.setRequestID(149);

		addRequestToRequestCache(reqparam);
	}

	class CalendarAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			if (calendarList != null) {
				return calendarList.size();
			}

			return 0;
		}

		@Override
		public Object getItem(int position) {
			// Returns null when the list is null or empty.
			if (calendarList != null && calendarList.size() > 0) {
				return calendarList.get(position);
			}
			return null;
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			RowViewHolder holder = null;
			View view = null;

			// Rows are recycled: a new view has its children looked up once and cached in a
			// RowViewHolder through setTag, and a recycled convertView reuses that holder.
			if (convertView == null) {
				holder = new RowViewHolder();

				view = inflater.inflate(R.layout.newstockcalendar_listitem,
						null);
				holder.titleView = (TextView) view
						.findViewById(R.id.calendarTitleId);
				holder.titleLayout = (LinearLayout) view
						.findViewById(R.id.rowTitle);
				holder.actionLayout = (LinearLayout) view
						.findViewById(R.id.rowLayout);

				holder.columnValue1 = (TextView) view
						.findViewById(R.id.columnValue1);

				holder.columnValue2 = (TextView) view
						.findViewById(R.id.columnValue2);

				holder.columnValue3 = (TextView) view
						.findViewById(R.id.columnValue3);

				holder.columnValue4 = (TextView) view
						.findViewById(R.id.columnValue4);

				holder.nameView = (TextView) view
						.findViewById(R.id.calendarSecurityNameId);

				holder.codeView = (TextView) view
						.findViewById(R.id.calendarSecurityCodeId);

				holder.priceView = (TextView) view
						.findViewById(R.id.calendarPriceId);

				holder.peView = (TextView) view.findViewById(R.id.calendarPeId);

				holder.extraView = (TextView) view
						.findViewById(R.id.calendarExtraId);

				holder.topDivider = (View) view.findViewById(R.id.divider_top);
				holder.bottomDivider = (View) view.findViewById(R.id.divider);

				view.setTag(holder);
			} else {
				view = convertView;
				holder = (RowViewHolder) view.getTag();
			}

			NewStockCalendar stock = calendarList.get(position);
			if (stock != null) {
				int type = stock.getType();
				// Only the first row shows the top divider; both branches set visibility because a
				// recycled view would otherwise keep the previous row's state.
				if (position == 0) {
					holder.topDivider.setVisibility(View.VISIBLE);
				} else {
					holder.topDivider.setVisibility(View.GONE);
				}
				// A non-empty first title marks the first entry of a section. The row then shows
				// the title and the column headings from columnTitles[type] and hides its bottom
				// divider; for example, type 2 labels the columns 股票代码, 发行价, 发行市盈率, 中签率.
				if (!StringUtil.isEmpty(stock.getFirstTitle())) {
					holder.titleView.setVisibility(View.VISIBLE);
					holder.titleLayout.setVisibility(View.VISIBLE);
					holder.titleView.setText(stock.getFirstTitle());
					holder.columnValue1.setText(columnTitles[type][0]);
					holder.columnValue2.setText(columnTitles[type][1]);
					holder.columnValue3.setText(columnTitles[type][2]);
					holder.columnValue4.setText(columnTitles[type][3]);
					holder.bottomDivider.setVisibility(View.GONE);
				} else {
					holder.titleView.setVisibility(View.GONE);
					holder.titleLayout.setVisibility(View.GONE);
					holder.bottomDivider.setVisibility(View.VISIBLE);
				}
				// 股票名称
				holder.nameView.setText(stock.getSecuabbr());
				// 股票代码
				holder.codeView.setText(stock.getStockcode());
				// 发行市盈率
				if (!StringUtil.isEmpty(stock.getIssuingpe())) {
					holder.peView.setText(stock.getIssuingpe());
				} else {
					// Empty values are cleared on purpose, so a recycled row doesn't keep the
					// previous entry's text.
					holder.peView.setText("");
				}
				// 发行价格
				if (!StringUtil.isEmpty(stock.getIssuingpx())) {
					holder.priceView.setText(stock.getIssuingpx());
				} else {
					holder.priceView.setText("");
				}
				// 参数区
				holder.actionLayout.setTag("0");

				// type decides which values fill the code, pe and extra columns, matching the
				// headings in columnTitles[type]. For example, type 0 replaces the stock code with
				// the purchase code, and type 3 puts the lot publication date into the pe column.
				switch (type) {
				case 0:// 申购代码(可申购上限)
					holder.codeView.setText(stock.getPurchasecode());
					holder.extraView.setText(stock.getPurchaselimit());

					break;
				case 1:// 股票代码(上市日期)
					holder.extraView.setText(stock.getListingdate());
					break;
				case 2:// 股票代码(中签率)
					holder.actionLayout.setTag("1");
					holder.extraView.setText(stock.getLotrate());
					break;
				case 3:// 股票代码(上市日期)
					holder.peView.setText(stock.getLotpubdate());
					holder.extraView.setText(stock.getListingdate());
					break;
				case 4:// 申购代码(申购日期)
					// Type 4 overwrites the price and pe set above with versions padded by two
					// spaces.
					holder.priceView.setText("  " + stock.getIssuingpx());
					holder.peView.setText(stock.getIssuingpe() + "  ");
					holder.extraView.setText(stock.getPurchasedate());
					break;
				default:
					break;
				}

				// A new listener is made on each bind and carries this row's position, so a
				// recycled view always points at the entry it currently shows.
				holder.actionLayout.setOnClickListener(new RowClickListener(
						position));
			}

			return view;
		}
	}

	class RowViewHolder {
		public TextView titleView;
		public LinearLayout titleLayout;
		public LinearLayout actionLayout;
		public TextView columnValue1;
		public TextView columnValue2;
		public TextView columnValue3;
		public TextView columnValue4;
		public TextView nameView;
		public TextView codeView;
		public TextView priceView;
		public TextView peView;
		public TextView extraView;
		public View topDivider;
		public View bottomDivider;
	}

	/**
	 * Handles taps on a row's action area, using the tag set in getView and the position captured
	 * when the row was bound.
	 */
	private class RowClickListener implements View.OnClickListener {
		int position = 0;

		public RowClickListener(int pos) {
			this.position = pos;
		}

		@Override
		public void onClick(View v) {
			String flag = (String) v.getTag();
			NewStockCalendar stock = calendarList.get(position);
			if (flag.equals("0")) {
				ActivityRequestContext reqparam = new ActivityRequestContext();
				reqparam.setMainTitleName(stock.getSecuabbr());
				// When both codes are present, the purchase code wins because it is set second;
				// with neither, the inner code is left unset.
				if (!StringUtil.isEmpty(stock.getStockcode())) {
					reqparam.setInnerCode(stock.getStockcode());
				}
				if (!StringUtil.isEmpty(stock.getPurchasecode())) {
					reqparam.setInnerCode(stock.getPurchasecode());
				}
				// NewStockCalendarDetails uses its launch request's main title and inner code, so
				// these two fields are what it needs.
				moveNextActivity(NewStockCalendarDetails.class, reqparam);
			} else if (flag.equals("1")) {
				ScreenRouter.openStockIfValid(
						5,
						stock.getInnercode(), stock.getStockcode(),
						stock.getSecuabbr(), stock.getDetailmarket());
			}
		}
	}
}
