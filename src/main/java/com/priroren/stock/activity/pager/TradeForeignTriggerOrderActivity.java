/*
 * Shows a paged list of triggered conditional orders for foreign trading, filtered by a date range
 * and a trigger status. onCreate binds the views, resets the filter to the last 3650 days and
 * sends the first request. Pull-down, pull-up, the filter dialog's handler message and the
 * clear-filter icon each set pageIndex and call refreshData, which queues request 536.
 * updateViewData parses the reply and either replaces the list (page 1) or appends to it.
 * updateList then flags the rows that start a new date and redraws. The fields startDate, endDate,
 * statusType and pageIndex hold the request state that all of these paths share.
 */
package com.priroren.stock.activity.pager;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.soter.base.TokenCallback;
import com.priroren.stock.soter.base.TokenJsonBuilder;
import com.priroren.stock.data.entity.TradeForeignTriggerOrderData;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.ForeignJsonParser;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.TradeFilterDialog;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 条件单
 */
public class TradeForeignTriggerOrderActivity extends SystemBasicListActivity {

	private LinearLayout emptyLayout;// 获取的数据为空时，默认的背景
	private TextView emptyText8;
	private RelativeLayout filterResultBar;// 点击筛选后显示的条件
	private TextView startDateView, endDateView, triggerStatusView;// 开始，结束时间，触发状态
	private ImageView filterButton;// 清除筛选
	private String startDate, endDate;// 开始时间，结束时间
	private Calendar calendar;
	private OrderAdapter adapter;// 适配器
	private List<TradeForeignTriggerOrderData.OrdlistBean> orderList = new ArrayList<>();// 记录集合
	/**
	 * Page 1 replaces the list and higher pages append to it; the value is stepped back when a
	 * load-more is refused or its reply reports an error.
	 */
	private int pageIndex = 1;
	private int statusType = 0;// 0全部，1：成功，2：失败

	/**
	 * Shared by the title-bar filter button and the clear-filter icon; any exception thrown while
	 * handling a click is printed and swallowed.
	 */
	OnClickListener clickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			try {

				switch (v.getId()) {
				// Opens the dialog with the current status and the shown date texts so it starts
				// from the active filter; its result arrives in handler as a message with what ==
				// 1.
				case R.id.talk_btn:
					TradeFilterDialog myDialog = new TradeFilterDialog(TradeForeignTriggerOrderActivity.this,
							handler,"筛选",statusType,startDateView.getText().toString(),endDateView.getText().toString());
					myDialog.show();
					break;
				// Same id as filterButton in initView: hides the filter bar, restores the default
				// range and status, and reloads from page 1.
				case 2131297433:
					filterResultBar.setVisibility(View.GONE);
					resetFilter();
					pageIndex = 1;
					refreshData();
					break;
				default:
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};
	/**
	 * Passed to handleTradeError; a failure message is token-encoded and fed back through
	 * updateViewData under id 232, which this class's switch leaves to the superclass.
	 */
	TokenCallback resultCallback = (message)->{
		onRequestFailed(message);
	};
	/**
	 * Receives the filter dialog's result. startDate and endDate are the request values,
	 * startDateText and endDateText are only shown, and onlyexe is the status.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msgHandler) {
			if (msgHandler.what == 1) {
				// 获取筛选结果数据
				Bundle bundle = msgHandler.getData();
				startDate = bundle.getString("startDate");
				endDate = bundle.getString("endDate");
				statusType = bundle.getInt("onlyexe");
				startDateView.setText(bundle.getString("startDateText"));
				endDateView.setText(bundle.getString("endDateText"));
				// 显示筛选栏
				filterResultBar.setVisibility(View.VISIBLE);
				// A status outside 0 to 2 leaves the previous label in place.
				if (statusType == 1) {
					triggerStatusView.setText("触发成功");
				} else if (statusType == 2) {
					triggerStatusView.setText("触发失败");
				} else if (statusType == 0) {
					triggerStatusView.setText("全部");
				}
				// Any new filter restarts paging, so stale later pages are never appended to it.
				pageIndex = 1;
				refreshData();
			}

		}
	};

	/**
	 * Builds yyyy-MM-dd from calendar, adding 1 to the zero-based month and zero-padding month and
	 * day; for example MONTH 2 and day 5 give the suffix "-03-05".
	 */
	private String formatCalendarDate() {
		return new StringBuffer().append(calendar.get(Calendar.YEAR)).append("-")
				.append(calendar.get(Calendar.MONTH) + 1 < 10 ? "0" + (calendar.get(Calendar.MONTH) + 1)
						: (calendar.get(Calendar.MONTH) + 1))
				.append("-").append(calendar.get(Calendar.DAY_OF_MONTH) < 10
						? "0" + calendar.get(Calendar.DAY_OF_MONTH) : calendar.get(Calendar.DAY_OF_MONTH))
				.toString();
	}

	/**
	 * End is today and start is 3650 days earlier, both stored without dashes (yyyyMMdd) for the
	 * request. The date views are blanked so the dialog opens empty. This needs initView to have
	 * run first.
	 */
	private void resetFilter() {// 还原筛选条中的所有筛选条件
		calendar = Calendar.getInstance();
		endDate = formatCalendarDate();
		// This moves the shared calendar, so endDate must be formatted before this line.
		calendar.add(Calendar.DAY_OF_MONTH, -3650);
		startDate = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
		if (startDate != null) {
			startDate = startDate.replace("-", "");
		}
		if (endDate != null) {
			endDate = endDate.replace("-", "");
		}
		startDateView.setText("");
		endDateView.setText("");
		statusType = 0;
	}

	/**
	 * Routes a callback failure message into the normal reply path rather than handling it here.
	 */
	private void onRequestFailed(String message) {
		updateViewData(232, TokenJsonBuilder.encodeToken(message));
	}


	@Override
	protected void itemClick(int position) {

	}

	/**
	 * Strips a trailing " hh:mm" time and sets showDate only on the first row of each run of equal
	 * dates, mutating the beans in place. For example, times D 09:30, D 14:00 and E 10:00 give
	 * true, false, true. A row with an empty changeDate keeps its old flag and does not break the
	 * run.
	 */
	private List<TradeForeignTriggerOrderData.OrdlistBean> markDateHeaders(List<TradeForeignTriggerOrderData.OrdlistBean> orderList) {
		if (orderList.size() < 1) {
			return orderList;
		}
		String changeDate = "";
		if(!StringUtil.isEmpty(orderList.get(0).getChangeDate())){
			changeDate = orderList.get(0).getChangeDate().replaceAll("\\s+\\d+:\\d+", "");
		}
		for (int i = 0; i < orderList.size(); i++) {
			if(!StringUtil.isEmpty(orderList.get(i).getChangeDate())){
				if (changeDate.equals(orderList.get(i).getChangeDate().replaceAll("\\s+\\d+:\\d+", ""))) {
					orderList.get(i).setShowDate(false);
				} else {
					changeDate = orderList.get(i).getChangeDate().replaceAll("\\s+\\d+:\\d+", "");
					orderList.get(i).setShowDate(true);
				}
			}

		}
		// The first row always gets a header, even when its changeDate is empty.
		orderList.get(0).setShowDate(true);
		return orderList;
	}

	/**
	 * The date flags are recomputed before notifyDataSetChanged so getView reads fresh values.
	 * Only page 1 scrolls back to the top, so a load-more keeps the reading position.
	 */
	public void updateList() {
		setList();
		orderList = markDateHeaders(orderList);
		adapter.notifyDataSetChanged();// 刷新数据
		if (pageIndex == 1) {
			listView.setSelection(0);
		}

	}

	@Override
	protected void setLayout() {
		setContentView(2131493425);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// initData uses views found by initView, and refreshData needs the dates that initData
		// sets through resetFilter, so this order is required.
		initView();
		initData();
		refreshData();
	}

	private void initView() {// 初始化view
		emptyLayout = (LinearLayout) findViewById(R.id.emptyview);
		emptyText8 = (TextView) findViewById(2131297946);
		filterResultBar = (RelativeLayout) findViewById(2131297986);
		startDateView = (TextView) findViewById(2131301720);
		endDateView = (TextView) findViewById(2131297958);
		filterButton = (ImageView) findViewById(2131297433);
		triggerStatusView = (TextView) findViewById(2131304493);

	}

	private void initData() {// 初始化数据

		if (ForeignTradeManager.tradeStatus == 0) {
			titleNameView.setText("已触发条件单");
		} else if (ForeignTradeManager.tradeStatus == 1) {
			titleNameView.setText("已触发条件单");
		}
		emptyText8.setText("暂无触发记录");

		filterButton.setOnClickListener(clickListener);

		// The base class's title-bar button is reused as the entry point to the filter dialog.
		talkBtn.setVisibility(View.VISIBLE);

		talkText.setText("筛选");
		talkText.setTextColor(getResColor(MyApplicationLike.SKIN_MODE == 1 ? R.color.white : R.color.color_first_text));
		talkBtn.setOnClickListener(clickListener);

		// 设置界面颜色
		findViewById(R.id.pull_to_load_footer_content)
				.setBackgroundColor(getResColor(MyApplicationLike.isDayMode() ? R.color.C911 : R.color.C911_night));

		listView.setBackgroundColor(
				StockUtils.getColorById(!MyApplicationLike.isDayMode() ? R.color.C911_night : R.color.C911));

		// Must run before the first refreshData so startDate and endDate are not null.
		resetFilter();// 还原筛选条中的所有筛选条件
		adapter = new OrderAdapter(this);
		listView.setAdapter(adapter);
	}

	/**
	 * A reversed date range shows a toast and sends no request; a load-more page index is stepped
	 * back.
	 */
	@Override
	protected void refreshData() {
		if (!StringUtil.compareDates(startDate, endDate)) {
			ToastTool.showToast("开始日期不能大于结束日期");
			if (pageIndex > 1) {
				pageIndex--;
			}
			return;
		}
		// statusType is sent as the type; the dates are yyyyMMdd after a reset, or whatever the
		// dialog supplied.
		ActivityRequestContext requestContext = new ActivityRequestContext();
		if (ForeignTradeManager.tradeStatus == 0) {
			requestContext.setRequestID(536);
		} else if (ForeignTradeManager.tradeStatus == 1) {
			requestContext.setRequestID(536);
		}
		requestContext.setStartDate(startDate);
		requestContext.setEndDate(endDate);
		requestContext.setCurPage(pageIndex);
		requestContext.setType(statusType);// 类型 0全部 1成功 2失败
		addRequestToRequestCache(requestContext);
	}

	@Override
	protected void pullUpRefresh() {
		// Incremented before the request is sent; refreshData or the reply handler rolls it back
		// if no page is loaded.
		pageIndex++;
		refreshData();
	}

	@Override
	protected void pullDownRefresh() {
		pageIndex = 1;
		refreshData();
	}

	@Override
	protected void updateViewData(int requestID, String jsonContext) {
		super.updateViewData(requestID, jsonContext);

		switch (requestID) {

		case 536:
			emptyLayout.setVisibility(View.GONE);
			// A false result from handleTradeError means the reply is data. Otherwise a load-more
			// page is stepped back so the next pull-up asks for the same page again.
			if(!ForeignTradeManager.handleTradeError(ForeignJsonParser.parseTradeBasic(jsonContext),TradeForeignTriggerOrderActivity.this,null,resultCallback)) {
				TradeForeignTriggerOrderData data = CommonDataParser.fromDecodedJson(jsonContext, TradeForeignTriggerOrderData.class);

				// This local shadows the field; it defaults to an empty list so a null body or a
				// null ordlist counts as an empty page.
				List<TradeForeignTriggerOrderData.OrdlistBean> orderList = new ArrayList<>();
				if(data != null && data.getOrdlist() != null){
					orderList = data.getOrdlist();
				}

				// An empty page calls setEnd, whether it is page 1 or a later page.
				if (orderList == null || orderList.size() == 0) {
					setEnd();
				}

				// Later pages append to the field. Page 1 replaces it and shows the empty view
				// when nothing came back.
				if (pageIndex > 1) {
					this.orderList.addAll(orderList);
				} else {
					if (orderList == null || orderList.size() == 0) {
						emptyLayout.setVisibility(View.VISIBLE);
					}
					setStart();
					this.orderList = orderList;
				}
				updateList();
			} else if (pageIndex > 1) {
				pageIndex--;
			}

			break;
		default:
			break;
		}
	}

	@Override
	public void netChanged(boolean isConnect) {

	}

	/**
	 * Reads the outer orderList field on every call, so reassigning the field and then calling
	 * notifyDataSetChanged is enough to show new data.
	 */
	private class OrderAdapter extends BaseAdapter {

		private LayoutInflater inflater;// 视图容器

		public OrderAdapter(Context context) {

			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			if (orderList != null) {
				return orderList.size();
			}
			return 0;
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
			try {

				OrderViewHolder holder = null;
				// Views are looked up once per inflated row and cached in the tag for recycled
				// rows.
				if (convertView == null) {
					holder = new OrderViewHolder();
					convertView = inflater.inflate(2131493930, null);
					holder.headerDivider = convertView.findViewById(2131302439);
					holder.changeQtyView = (TextView) convertView.findViewById(2131297992);
					holder.changePriceView = (TextView) convertView.findViewById(2131297995);
					holder.bsTypeView = (TextView) convertView.findViewById(2131300527);
					holder.stockNameView = (TextView) convertView.findViewById(R.id.stockName);
					holder.noteView = (TextView) convertView.findViewById(2131301743);
					holder.symbolView = (TextView) convertView.findViewById(2131301764);
					holder.marketView = (TextView) convertView.findViewById(2131297732);
					holder.statusNameView = (TextView) convertView.findViewById(2131300553);
					holder.typeNameView = (TextView) convertView.findViewById(2131300544);
					holder.priceRowLayout = (LinearLayout) convertView.findViewById(2131301773);
					holder.itemDivider = convertView.findViewById(2131302469);
					holder.dateLayout = (LinearLayout) convertView.findViewById(2131301698);
					holder.dateView = (TextView) convertView.findViewById(2131302909);
					holder.noteLayout = (LinearLayout) convertView.findViewById(2131298105);
					holder.qtyLabelView = (TextView) convertView.findViewById(2131297996);
					holder.priceLabelView = (TextView) convertView.findViewById(2131297993);
					holder.typeLabelView = (TextView) convertView.findViewById(2131300525);
					holder.arrowImage = (ImageView) convertView.findViewById(2131300066);
					convertView.setTag(holder);
				} else {
					holder = (OrderViewHolder) convertView.getTag();
				}

				// Only the top row shows the header divider; every other row shows the item
				// divider.
				if (position == 0) {
					holder.headerDivider.setVisibility(View.VISIBLE);
					holder.itemDivider.setVisibility(View.GONE);
				} else {
					holder.headerDivider.setVisibility(View.GONE);
					holder.itemDivider.setVisibility(View.VISIBLE);
				}
				final TradeForeignTriggerOrderData.OrdlistBean order = orderList.get(position);
				holder.stockNameView.setText(order.getStockName());
				holder.stockNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, StockQuoteFormatter.pickSizeByLength(order.getStockName(), 12, 16, 6));

				holder.symbolView.setText("(" + order.getSymbol() + ")");
				holder.symbolView.setTextSize(TypedValue.COMPLEX_UNIT_SP, StockQuoteFormatter.pickSizeByLength(order.getStockName(), 12, 16, 6));

				// Tapping the name or the symbol opens the quote for the order captured in this
				// bind.
				holder.stockNameView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(order.getMarket()),order.getInnerCode(),order.getSymbol(),order.getStockName(),order.getMarket());
					}
				});
				holder.symbolView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(order.getMarket()),order.getInnerCode(),order.getSymbol(),order.getStockName(),order.getMarket());
					}
				});

				holder.bsTypeView.setText(order.getBsName());
				// Buy and sell rows get distinct background colours.
				if ("B".equals(order.getBsType())) {
					holder.bsTypeView.setBackgroundColor(getResColor(R.color.C12));
				} else if ("S".equals(order.getBsType())) {
					holder.bsTypeView.setBackgroundColor(getResColor(R.color.C13));
				}
				holder.statusNameView.setText(order.getContitionStatusName());
				// Status "3" uses C4, "1" uses C13, and every other value uses C12.
				if ("3".equals(order.getConditionStatus())) {
					holder.statusNameView.setTextColor(getResColor(R.color.C4));
				}else if ("1".equals(order.getConditionStatus())) {
					holder.statusNameView.setTextColor(getResColor(R.color.C13));
				} else {
					holder.statusNameView.setTextColor(getResColor(R.color.C12));
				}
				holder.typeNameView.setText(order.getTypeName());
				holder.changePriceView.setText(order.getChangeprice());
				holder.changeQtyView.setText(order.getChangeqty());

				// The note row appears only for status "2" with a non-empty note.
				if ("2".equals(order.getConditionStatus()) && !StringUtil.isEmpty(order.getNote())) {
					holder.noteLayout.setVisibility(View.VISIBLE);
					holder.noteView.setText(order.getNote());
				} else {
					holder.noteLayout.setVisibility(View.GONE);
				}


				// The date header shows only on rows flagged by markDateHeaders, and the time part
				// is stripped again for display.
				if (!order.isShowDate()) {
					holder.dateLayout.setVisibility(View.GONE);
					holder.dateView.setVisibility(View.GONE);
				} else {
					holder.dateLayout.setVisibility(View.VISIBLE);
					holder.dateView.setVisibility(View.VISIBLE);
					if(!StringUtil.isEmpty(order.getChangeDate())) {
						holder.dateView.setText(order.getChangeDate().replaceAll("\\s+\\d+:\\d+", ""));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return convertView;
		}
	}

	/**
	 * Holds one row's views; an instance is stored as the row's tag.
	 */
	public final class OrderViewHolder {

		View headerDivider, itemDivider;// 标题行分割线、item分割线
		TextView changeQtyView, changePriceView, bsTypeView, stockNameView, symbolView, marketView, noteView,
				statusNameView, typeNameView, dateView;
		TextView qtyLabelView,typeLabelView;
		TextView priceLabelView;//价格标签
		LinearLayout priceRowLayout, dateLayout, noteLayout;
		ImageView arrowImage;
	}

}
