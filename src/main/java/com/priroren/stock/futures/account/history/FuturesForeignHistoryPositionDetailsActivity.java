/*
 * Shows the details of one closed futures position, identified by a transaction id passed in the
 * launching intent. onCreate reads that id, then initData builds the list with an inflated header
 * and the record adapter, and initView finds the header's views. Both must run in that order
 * because initView reads views from the header that initData inflates. refreshData then queues
 * request 804, and updateViewData parses the reply into detailsData. refreshExeRecords binds the
 * header from that data and refills exeRecords, which the inner adapter reads directly, so these
 * two fields are the state shared between the screen and the list rows.
 */
package com.priroren.stock.futures.account.history;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.futures.data.entity.FuturesHistoryPositionDetailsData;
import com.priroren.stock.futures.data.entity.FuturesHistoryPositionDetailsData.DataBean.ExeRecordBean;
import com.priroren.stock.futures.data.entity.FuturesHistoryPositionDetailsData.DataBean.PositionInfoBean;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.futures.token.StopOrderUtils;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.RoundImageView;
import com.priroren.stock.ui.component.dialog.ShareDialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 历史仓位的详情
 */
public class FuturesForeignHistoryPositionDetailsActivity extends SystemBasicListActivity {

	/**
	 * Backing list for ExeRecordAdapter. It starts empty, so the list shows only the header until
	 * a reply arrives. It is refilled in place with clear and addAll, never reassigned, so the
	 * adapter always reads the same instance.
	 */
	private List<ExeRecordBean> exeRecords = new ArrayList<ExeRecordBean>();

	/**
	 * Reset to 1 by pullDownRefresh and incremented by pullUpRefresh before each refreshData call.
	 */
	private int pageIndex = 1;
	/**
	 * Read from the "transID" intent extra and sent as the "transId" request parameter.
	 */
	private String transId;

	/**
	 * Inflated in initData and added as the list header. initView looks up most views inside it,
	 * so it must be non-null before initView runs.
	 */
	private View headerView;
	/**
	 * Stays null until the first parsable reply. showPositionInfo and bindPositionInfo check it,
	 * and the adapter reads its position info for each row.
	 */
	private FuturesHistoryPositionDetailsData.DataBean detailsData;

	private RelativeLayout positionInfoLayout;
	View headerDivider;
	RoundImageView logoView;
	TextView headerLabelView;
	TextView headerValueView;
	TextView headerTimeView;
	TextView headerExtraView;

	private RelativeLayout contractClickLayout;
	private TextView nameTagView;
	private TextView contractNameView;
	private TextView contractCodeView;
	private TextView dlpView;
	private ImageView shortIconView;
	private TextView currencyView;
	private TextView profitView;
	private TextView profitRateView;
	private TextView positionSecondsView;
	private TextView miscView;

	private TextView positionPointView;
	private TextView closePositionPointView;
	private TextView openDateView;
	private TextView closeDateView;

	private TextView longShortView;
	private TextView directionView;
	private TextView settlementView;
	private TextView settlementTagView;

	private LinearLayout detailsContainer;
	private TextView commissionView;
	private TextView feeView;
	private TextView marginView;
	private View footerDivider;

	/**
	 * The extra key "transID" must match the key that onCreate reads back.
	 */
	public static void launch(Context context, String transId) {

		Intent intent = new Intent(context, FuturesForeignHistoryPositionDetailsActivity.class);

		intent.putExtra("transID", transId);

		context.startActivity(intent);
	}

	@Override
	protected void setLayout() {
		setContentView(R.layout.activity_systembasiclist);
	}

	/**
	 * Every view except positionInfoLayout is looked up inside headerView. positionInfoLayout is
	 * looked up in the activity's own content view.
	 */
	private void initView() {
		positionInfoLayout = findViewById(R.id.rl_position_info);

		headerDivider = headerView.findViewById(R.id.header_divider);
		logoView = headerView.findViewById(R.id.income_logo_iv);
		headerLabelView = headerView.findViewById(R.id.income_info_label_tv);
		headerValueView = headerView.findViewById(R.id.income_info_value_tv);
		headerTimeView = headerView.findViewById(R.id.income_info_time_tv);
		headerExtraView = headerView.findViewById(2131298272);

		contractClickLayout = headerView.findViewById(R.id.rl_contract_click);
		nameTagView = headerView.findViewById(R.id.name_tag_tv);
		contractNameView = headerView.findViewById(R.id.contract_name_tv);
		contractCodeView = headerView.findViewById(R.id.contract_code_tv);
		dlpView = headerView.findViewById(R.id.dlp_tv);
		shortIconView = headerView.findViewById(R.id.short_icon_iv);
		currencyView = headerView.findViewById(R.id.currency_tv);
		profitView = headerView.findViewById(R.id.profit_tv);
		profitRateView = headerView.findViewById(R.id.profit_rate_tv);
		positionSecondsView = headerView.findViewById(R.id.position_day_seconds_tv);

		positionPointView = headerView.findViewById(R.id.position_point_tv);
		closePositionPointView = headerView.findViewById(R.id.close_position_point_tv);
		openDateView = headerView.findViewById(R.id.open_date_tv);
		closeDateView = headerView.findViewById(R.id.position);

		longShortView = headerView.findViewById(R.id.short_long_tv);
		directionView = headerView.findViewById(R.id.direction_tv);
		settlementView = headerView.findViewById(R.id.void_day_tv);
		settlementTagView = headerView.findViewById(R.id.void_day_tv_tag);

		detailsContainer = headerView.findViewById(R.id.info_ll);
		miscView = headerView.findViewById(R.id.misc_fees_tv);
		commissionView = headerView.findViewById(R.id.amount_tv);
		feeView = headerView.findViewById(R.id.fee_tv);
		marginView = headerView.findViewById(R.id.margin_tv);
		footerDivider = headerView.findViewById(R.id.footer_divider);

		// The layout is shown and clickable at once, but a tap does nothing until details have
		// loaded, because showPositionInfo returns early while detailsData is null.
		positionInfoLayout.setVisibility(View.VISIBLE);
		positionInfoLayout.setOnClickListener(v -> {
			showPositionInfo(v);
		});
	}

	/**
	 * 显示仓位信息Dialog
	 */
	private void showPositionInfo(View view) {
		// Returns early when no reply has arrived yet or the reply has no position info, so the
		// dialog never receives null.
		if (detailsData == null || detailsData.getPositionInfo() == null) {
			return;
		}
		ShareDialogHelper.showPositionInfoDialog(this, detailsData.getPositionInfo());
	}
	private LayoutInflater inflater;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without an intent the method returns right after super.onCreate, so no views are set up
		// and no request is sent.
		Intent args = getIntent();
		if (args == null) {
			return;
		}
		transId = args.getStringExtra("transID");
		// Order matters: initData inflates headerView, initView reads from it, and refreshData
		// then sends the request.
		initData();
		initView();
		refreshData();
	}

	private void initData() {
		titleNameView.setText("");
		// The divider is chosen once, by day or night mode, when the screen is created.
		listView.setDivider(getBasicDrawable(MyApplicationLike.isDayMode() ? R.drawable.divideline
				: R.drawable.divideline_night));
		inflater = LayoutInflater.from(this);
		// The header is inflated without a parent and added before setAdapter, so it sits above
		// the record rows.
		headerView = inflater.inflate(R.layout.activity_future_positon_details_header, null);
		listView.addHeaderView(headerView);
		adapter = new ExeRecordAdapter(this);
		listView.setAdapter(adapter);
		setEnd();
	}

	/**
	 * 数据刷新成功后刷新
	 * （成交明细）
	 */
	private void refreshExeRecords(int requestID) {
		// The header is rebound on every reply. The record rows are replaced only when the reply
		// has a non-empty record list, so a reply with no records keeps the rows already shown.
		if (detailsData != null) {
			bindPositionInfo();
			setList();

			if (!StringUtil.isListEmpty(detailsData.getExeRecord())) {
				exeRecords.clear();
				exeRecords.addAll(detailsData.getExeRecord());
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * 组装数据
	 */
	private void bindPositionInfo() {
		// Both checks are needed because the header fields all come from the position info bean.
		if (detailsData == null || detailsData.getPositionInfo() == null) {
			return;
		}

		final PositionInfoBean positionInfo = detailsData.getPositionInfo();

		// 合约名字
		nameTagView.setText("");
		contractNameView.setText(positionInfo.getContractName());
		// Font size shrinks as the contract name gets longer, and the code view takes the same
		// size. For example, a 30-character name is over 25, giving 13sp, while a 10-character
		// name gets 17sp.
		if (positionInfo.getContractName().length() > 35) {
			contractNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			contractCodeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		} else if (positionInfo.getContractName().length() > 25) {
			contractNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
			contractCodeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		} else if (positionInfo.getContractName().length() > 15) {
			contractNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			contractCodeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		} else {
			contractNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
			contractCodeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		}

		contractCodeView.setText(
				String.format("",
						positionInfo.getContractCode()));

		// Dlp标识
		if (positionInfo.getIsDlp()) {
			// The DLP badge is collapsed with GONE rather than hidden, so it takes no space when
			// absent.
			dlpView.setVisibility(View.VISIBLE);
		} else {
			dlpView.setVisibility(View.GONE);
		}

		// The currency code is turned into a display name by StopOrderUtils.currencyName before
		// being formatted into currencyView.
		String currency = "" + StopOrderUtils.currencyName(positionInfo.getCurrency()) + ")";

		// 做多做空Icon
		shortIconView.setVisibility(1 == positionInfo.getIsShort() ? View.VISIBLE : View.GONE);

		// 货币代码
		currencyView.setText(
				String.format("",
						currency));

		commissionView.setText("");

		// Raw profit and rate values are used only as presence checks below. The pre-formatted
		// strings are what get displayed.
		String profit = positionInfo.getProfit();
		String profitFormat = positionInfo.getProfitFormat();
		String profitRate = positionInfo.getProfitRate();
		String profitRateFormat = positionInfo.getProfitRateFormat();

		// The plus sign is stripped for display, and the colour comes from the value with any
		// percent sign removed. For example, "+12.5" shows as "12.5", coloured from "+12.5". If
		// the formatted value is empty, the view keeps its previous text.
		if (!StringUtil.isEmpty(profitFormat)) {
			profitView.setText(profitFormat.replace("+", ""));
			profitView.setTextColor(StockQuoteFormatter.getColorByValue(profitFormat.replace("%", "")));
		}

		// The rate is shown only when raw profit, raw rate and the formatted rate are all
		// non-empty.
		if (!StringUtil.isEmpty(profitRate) && !StringUtil.isEmpty(profit)) {
			if (!StringUtil.isEmpty(profitRateFormat)) {
				profitRateView.setText(profitRateFormat.replace("+", ""));
				profitRateView.setTextColor(StockQuoteFormatter.getColorByValue(profitRateFormat.replace("%", "")));
			}
		}

		feeView.setText("");

		// 持仓时长
		positionSecondsView.setText(positionInfo.getPositionsSecondsFormat());

		// 做多做空、方向

		longShortView.setText(1 == positionInfo.getIsShort() ? "" : "");
		directionView.setText(1 == positionInfo.getIsShort() ? "" : "");
		settlementView.setText("");
		settlementTagView.setText("");

		// 建仓价/平仓价、建仓/平仓日期
		positionPointView.setText(String.valueOf(positionInfo.getPositionPoint()));
		closePositionPointView.setText(String.valueOf(positionInfo.getClosePositionPoint()));
		// The getter keeps its spelling "getOpenPositonDate" as declared on the bean.
		openDateView.setText(positionInfo.getOpenPositonDate());
		closeDateView.setText(positionInfo.getClosePositionDate());

		// The entry price is coloured by its own value through the same formatter used for profit.
		positionPointView.setTextColor(StockQuoteFormatter.getColorByValue(positionInfo.getPositionPoint()));

		// The listener captures the final positionInfo, and each bind replaces it, so a tap opens
		// the contract from the latest reply.
		contractClickLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ScreenRouter.openFuturesByName(positionInfo.getContractCode(),
						positionInfo.getContractName());
			}

		});
	}

	@Override
	protected void updateViewData(final int requestID, String content) {
		// The base class handles the reply first, and then this screen reacts to its own request
		// id.
		super.updateViewData(requestID, content);

		switch (requestID) {
			// 804 is the id that refreshData sets on its request, so only that reply is handled
			// here.
			case 804:
				setList();

				// CommonDataParser.fromJson2 parses the reply body into the details entity.
				FuturesHistoryPositionDetailsData data = CommonDataParser.fromJson2(content, FuturesHistoryPositionDetailsData.class);
				// A reply that does not parse, or has no data object, leaves detailsData and the
				// list unchanged.
				if (data == null || data.getData() == null) {
					return;
				}
				detailsData = data.getData();
				if (detailsData == null) {
					setEnd();
				}

				refreshExeRecords(requestID);
				break;

			default:
				break;
		}

	}

	@Override
	protected void refreshData() {
		// Each call builds a new request, with the user or device token and the transaction id as
		// parameters.
		ActivityRequestContext activityRequestContext = new ActivityRequestContext();
		activityRequestContext.setRequestID(804);

		List<KeyValueData> keyValueDatas = new ArrayList<>();
		keyValueDatas.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
		keyValueDatas.add(new KeyValueData("transId", transId));
		keyValueDatas.add(new KeyValueData("", "0"));

		activityRequestContext.setKeyValueDatas(keyValueDatas);
		// The request goes into the base class's request cache, and its reply comes back through
		// updateViewData with id 804.
		addRequestToRequestCache(activityRequestContext);
	}

	@Override
	public void netChanged(boolean isNet) {

	}

	@Override
	protected void itemClick(int position) {

	}

	private ExeRecordAdapter adapter;

	@Override
	protected void pullDownRefresh() {
		// Pull-down resets the page to 1 and requests the details again.
		this.pageIndex = 1;
		refreshData();
	}

	@Override
	protected void pullUpRefresh() {
		// Pull-up advances the page and requests the details again.
		this.pageIndex++;
		refreshData();
	}

	/**
	 * Reads the outer exeRecords and detailsData directly, so it holds no copy of the data and
	 * stays current after notifyDataSetChanged.
	 */
	private class ExeRecordAdapter extends BaseAdapter {
		private LayoutInflater layoutInflater;

		public ExeRecordAdapter(Context context) {
			layoutInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// Guarded against null, so an unset list counts as zero rows.
			if (exeRecords != null) {
				return exeRecords.size();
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
		public View getView(int position, View view, ViewGroup parent) {
			ExeRecordHolder holder;


			View v = view;
			// A new row is inflated and its views cached in a holder only when no recycled view is
			// passed in. Recycled rows reuse the holder stored in the tag.
			if (v == null) {

				holder = new ExeRecordHolder();
				// 通过布局加载器,获取到要显示的view视图
				v = layoutInflater.inflate(R.layout.item_history_position_detail, null);

				holder.titleView = (TextView) v.findViewById(R.id.title);
				holder.closePointTagView = (TextView) v.findViewById(R.id.close_point_tag_tv);
				holder.closePointView = (TextView) v.findViewById(R.id.close_point_tv);
				holder.closeTypeIcon = (ImageView) v.findViewById(R.id.close_type_iv);
				holder.quantityView = (TextView) v.findViewById(R.id.origin_quantity_tv);
				holder.quantityTagView = (TextView) v.findViewById(R.id.origin_quantity_tag_tv);
				holder.dealAmountTagView = (TextView) v.findViewById(R.id.deal_tag_tv);
				holder.dealAmountView = (TextView) v.findViewById(R.id.deal_amount_tv);
				holder.bsTypeView = (TextView) v.findViewById(R.id.bs_tv);
				holder.bsTypeIcon = (ImageView) v.findViewById(R.id.bs_iv);
				holder.timeView = (TextView) v.findViewById(R.id.time);
				holder.titleView = (TextView) v.findViewById(R.id.title);
				holder.currentQuantityView = (TextView) v.findViewById(R.id.current_quantity_tv);
				holder.originQuantityView = (TextView) v.findViewById(R.id.eq_quantity_tv);
				holder.extraInfoLayout = (LinearLayout) v.findViewById(R.id.ll_12);
				holder.quantityTitleView = (TextView) v.findViewById(R.id.origin_quantity_tag_tv_12);
				holder.positionChangeTitleView = (TextView) v.findViewById(R.id.current_quantity_tag_tv_12);
				holder.dealPriceTitleView = (TextView) v.findViewById(R.id.close_point_tag_tv_12);
				holder.contentLayout = (RelativeLayout) v.findViewById(R.id.rl_content);
				holder.quantityExtraView = (TextView) v.findViewById(R.id.origin_quantity_tv_12);

				v.setTag(holder);
			} else {
				// 通过tag获取holder对应的控件，不由重复的去实例化。
				holder = (ExeRecordHolder) v.getTag();
			}

			// Positions here exclude the list header, so they index exeRecords directly.
			final ExeRecordBean bean = exeRecords.get(position);
			if (bean != null) {
				// Any exception from reading detailsData's position info is caught and printed, so
				// the rest of the row is still filled.
				try {
					//交易方向
					if ("".equals(bean.getBsType())) {
						holder.bsTypeView.setText(1 == detailsData.getPositionInfo().getIsShort() ? "" : "");
						holder.bsTypeView.setBackgroundResource(R.drawable.profit_red);
					} else if ("".equals(bean.getBsType())) {
						holder.bsTypeView.setText(1 == detailsData.getPositionInfo().getIsShort() ? "" : "");
						holder.bsTypeView.setBackgroundResource(R.drawable.loss_green);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

				// Each title is set only when non-empty. Otherwise the view keeps whatever text it
				// already has, from the layout or from the row it was recycled from.
				if (!StringUtil.isEmpty(bean.getQuantityTitle())) {
					holder.quantityTitleView.setText(bean.getQuantityTitle());
				}

				if (!StringUtil.isEmpty(bean.getPositionChangeTitle())) {
					holder.positionChangeTitleView.setText(bean.getPositionChangeTitle());
				}

				if (!StringUtil.isEmpty(bean.getDealPriceTitle())) {
					holder.dealPriceTitleView.setText(bean.getDealPriceTitle());
				}

				if (!StringUtil.isEmpty(bean.getDealAmountTitle())) {
					holder.dealAmountTagView.setText(bean.getDealAmountTitle());
				}

				if (!StringUtil.isEmpty(bean.getDealAmount())) {
					holder.dealAmountView.setText(bean.getDealAmount());
				}

				// Quantity, the two quantity counts, price and time are set on every bind,
				// whatever their value.
				holder.quantityView.setText(bean.getQuantity());
				holder.originQuantityView.setText(String.valueOf(bean.getOriginQuantity()));
				holder.currentQuantityView.setText(String.valueOf(bean.getCurrentQuantity()));

				holder.closePointView.setText(String.valueOf(bean.getPrice()));
				holder.timeView.setText(bean.getExeTime());

				// Every row gets the same close_yet icon, whatever the record's type.
				holder.bsTypeIcon.setImageResource(R.drawable.close_yet);
			}

			return v;
		}
	}

	/**
	 * Caches a row's child views so getView looks them up only once per inflated row.
	 */
	public final class ExeRecordHolder {
		TextView titleView;
		TextView bsTypeView;
		TextView timeView;
		TextView quantityExtraView;
		TextView quantityView;
		TextView quantityTagView;
		TextView dealAmountTagView;
		TextView dealAmountView;
		TextView originQuantityView;
		TextView currentQuantityView;
		TextView closePointView;
		TextView closePointTagView;

		ImageView bsTypeIcon;
		ImageView closeTypeIcon;

		LinearLayout extraInfoLayout;
		TextView quantityTitleView;
		TextView positionChangeTitleView;
		TextView dealPriceTitleView;
		RelativeLayout contentLayout;

	}
}
