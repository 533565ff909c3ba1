/*
 * Shows the new-stock subscriptions that are still in progress, opens a stock's quote page from a
 * row, and cancels a subscription after the user confirms. requestData fetches list type 1 for the
 * broker type read from the arguments and refills items, the same list the adapter was built over,
 * then notifies the adapter. Cancelling takes one of two paths set up in initAdapter. onCancel
 * goes through confirmCancelByCode to submitCancel, whose request 706 is answered in
 * updateViewData or responseErrorCallBack. onEdit goes through confirmCancelByName to
 * cancelSubscription, whose CancelRequestCallback may start a trade login and repeat the cancel
 * through CancelDialogCallback. initView must run before onFirstVisible, which builds the adapter
 * and starts the first load.
 */
package com.priroren.stock.ipo.newstock.fragment.newstockcenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.ResultData;
import com.priroren.stock.data.entity.SubscriptionData;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.data.resolver.impl.ForeignJsonParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.daytrade.DayTradeView;
import com.priroren.stock.fragment.daytrade.DayTradeViewDispatcher;
import com.priroren.stock.ipo.newstock.activity.NewStockCenterActivity;
import com.priroren.stock.ipo.newstock.adapter.SubscribeAdapter;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.InputListener;
import com.priroren.stock.tool.ListenerNotifier;
import com.priroren.stock.tool.LoginChecker;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.TradeNavigator;
import com.priroren.stock.ui.component.dialog.factory.ShareDialogs;
import com.priroren.stock.ui.component.loading.SubscribeRecordHolder;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.rx.RxSchedulers;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 认购中页面
 */
public class SubscriptionFragment extends BaseLazyLoadFragment implements BaseQuickAdapter.OnItemChildClickListener,
		BaseQuickAdapter.OnItemClickListener, NewStockCenterActivity.Refreshable {
	protected final String tag = getClass().getSimpleName();
	private int brokerType;
	private FrameLayout tipContainer;
	private RecyclerView recyclerView;
	private SubscribeRecordHolder pickerView;
	/**
	 * Holds the observer of the latest list request; each new request overwrites it after the
	 * previous one has been added to mDisposables.
	 */
	private DisposableObserver requestDisposable;
	private SubscribeAdapter adapter;
	private View rootView;
	/**
	 * Counts cancelSubscription calls. It returns to 0 when a cancel succeeds, or when
	 * CancelDialogCallback finds it above 3 and gives up.
	 */
	int retryCount = 0;

	/**
	 * Last list taken from a successful reply; handleError shows the retry view only while this is
	 * null or empty, so rows that already loaded stay on screen.
	 */
	private List<SubscriptionData.DataBean.SubscribingListBean> subscribingList;

	/**
	 * 没有数据的空图..
	 */
	private View createEmptyView() {
		View emptyView = LayoutInflater.from(this.baseActivity).inflate(R.layout.ngw_tips_empty, (ViewGroup) null);
		((ImageView) emptyView.findViewById(R.id.icon)).setImageResource(2131232429);
		((TextView) emptyView.findViewById(R.id.text)).setText("暂无认购中数据");
		return emptyView;
	}

	/**
	 * Returns early when initView found no list view; the adapter then stays null, so reloadData,
	 * onFragmentResume and updateEmptyState all do nothing. The adapter wraps items itself, so
	 * later refills only need notifyDataSetChanged.
	 */
	private void initAdapter(View root) {
		if (recyclerView == null) {
			return;
		}
		adapter = new SubscribeAdapter(items);
		adapter.setOnItemClickListener(this);
		adapter.setOnItemChildClickListener(this);

		recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false));
		recyclerView.setHasFixedSize(true);
		recyclerView.setVerticalFadingEdgeEnabled(false);
		recyclerView.setAdapter(adapter);
		// onEdit passes its four strings to confirmCancelByName unchanged; onCancel turns buylots
		// into an int with StringUtil.parseDigitsToInt before asking for confirmation.
		adapter.setListener(new SubscribeAdapter.SubscribeListener() {
			@Override
			public void onEdit(String stockCode, String symbol, String stockName, String currency) {
				confirmCancelByName(stockCode, symbol, stockName, currency);
			}

			@Override
			public void onCancel(String buylots, String financescale, String thebuylot, String market, String symbol) {
				confirmCancelByCode(StringUtil.parseDigitsToInt(buylots), financescale, thebuylot, market, symbol);
			}
		});
	}

	/**
	 * 请求撤销..
	 */
	private void submitCancel(final String market, final String symbol, final int cancelCount, final String funds) {
		ActivityRequestContext requestContext = new ActivityRequestContext();
		requestContext.setRequestID(706);
		List<KeyValueData> list = new ArrayList<>();
		list.add(new KeyValueData("market", market));
		list.add(new KeyValueData("symbol", symbol));
		list.add(new KeyValueData("buylots", cancelCount));
		list.add(new KeyValueData("buystatus", "0"));
		list.add(new KeyValueData("financescale", funds)); //融资系数
		list.add(new KeyValueData("niuguToken", UserSession.getUserTokenOrDeviceToken()));
		list.add(new KeyValueData("tradeToken", ForeignTradeManager.tradeToken));
		// Post-increment sends the shared counter's current value and advances it, so two cancels
		// in a row send, for example, 5 and then 6.
		list.add(new KeyValueData("flowno", ForeignTradeManager.tradeMode++));
		requestContext.setKeyValueDatas(list);
		requestContext.setFragmentRequest(true);
		addRequestToRequestCache(requestContext);
		showLoading();
	}

	/**
	 * The broker type is stored under "assignBrokertype" and read only in onFirstVisible, so
	 * brokerType stays 0 until the page is first visible.
	 */
	public static SubscriptionFragment newInstance(int brokerType) {
		SubscriptionFragment framgent = new SubscriptionFragment();
		Bundle args = new Bundle();
		args.putInt("assignBrokertype", brokerType);
		framgent.setArguments(args);
		return framgent;
	}

	/**
	 * 取消
	 */
	final void cancelSubscription(String name, String symbol, String code, String finaceSacle) {
		retryCount++;
		showLoading();
		ScreenRouter.queryTradeInfo(StringUtil.getMarketName(code), finaceSacle, new CancelRequestCallback(this, name, symbol, code, finaceSacle));
	}

	/**
	 * 设置空页面重置列表的高度
	 *
	 * @param empty
	 */
	private void updateEmptyState(boolean empty) {
		if (empty && this.adapter != null) {
			this.adapter.J0(this.createEmptyView());
			if (this.adapter.I() != null) {
				// The empty view takes its own
				// height instead of filling the list.
				this.adapter.I().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
			}
		}
	}

	private List<MultiItemEntity> items = new ArrayList<>();

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		MultiItemEntity warpBaseEntity = this.adapter.getItem(position);
		if (warpBaseEntity == null)
			return;
		if (warpBaseEntity.getItemType() == 1000) {
			SubscriptionData.DataBean.SubscribingListBean item = (SubscriptionData.DataBean.SubscribingListBean) warpBaseEntity;

			ScreenRouter.openStockRouted(StockMarketUtil.getMarketCodeId(String.format("%s", item.getDetailMarket())), String.format("%d", item.getInnerCode()),
				item.getStockCode(), item.getStockName(), String.format("%s", item.getDetailMarket()), "0",
				"",brokerType);
		}
	}

	@Override
	public void reloadData() {
		if (adapter != null) {
			requestData();
		}
	}

	private void setupDefaults() {

	}

	/**
	 * 确认是否要撤单
	 */
	public void confirmCancelByName(String stockCode, String symbol, String stockName, String currency) {
		TradeNavigator.showBottomOptionDialog("是否撤销" + symbol + stockCode.replace("股", "") + "股的认购申请？", "撤销确认",
			null, new TradeNavigator.DialogClickCallback() {
				@Override
				public void onDialogClick() {
					cancelSubscription(stockCode, symbol, stockName, currency);
				}
			}, true);
	}

	/**
	 * The prompt shows want followed by the count, e.g. 200. On confirm, the fourth and fifth
	 * arguments become submitCancel's market and symbol, in that order.
	 */
	public void confirmCancelByCode(int cancelCount, String funds, String want, String symbol, String suspendcode) {
		TradeNavigator.showBottomOptionDialog("是否撤销" + want + cancelCount + "股的认购申请？", "撤销确认",
			null, new TradeNavigator.DialogClickCallback() {
				@Override
				public void onDialogClick() {
					submitCancel(symbol, suspendcode, cancelCount, funds);
				}
			}, true);
	}

	@Override
	protected void netChanged(boolean isConnected) {
		super.netChanged(isConnected);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.new_stock_subscription_tjz_layout;
	}

	@Override
	protected void initView(View view) {
		rootView = view;
		pickerView = ShareDialogs.createPickerView(baseActivity);
		tipContainer = view.findViewById(R.id.tip_container);
		recyclerView = view.findViewById(2131301988);
	}

	@Override
	public void onFirstVisible() {
		super.onFirstVisible();
		if (this.getArguments() != null) {
			this.brokerType = this.getArguments().getInt("assignBrokertype");
		}
		setupDefaults();

		initAdapter(rootView);

		this.setTipView(this.tipContainer);
		requestData();
		getTipsHelper().showLoading(true, true);
	}

	@Override
	public void onFragmentResume(boolean isFirstVisiable) {
		super.onFragmentResume(isFirstVisiable);
		StockUtils.getChannelItems();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void requestData() {
		String userToken = UserSession.getUserTokenOrDeviceToken();
		ServiceFactory.getAccountService().getNewStockList(userToken, 1, brokerType)
			.compose(RxSchedulers.applySchedulers())
			.subscribe(requestDisposable = new BaseApiObserver<String>() {

				private void retry(View v) {
					requestData();
				}

				@Override
				public void handleError(Throwable e) {
					if (getTipsHelper() != null) {
						getTipsHelper().hideLoading();
						if (StringUtil.isListEmpty(subscribingList))
							getTipsHelper().showError("", new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									retry(v);
								}
							});
					}
					ToastTool.showToast("认购中加载失败，请刷新页面");
				}

				@Override
				public void onSuccess(String response) {
					if (getTipsHelper() != null)
						getTipsHelper().hideLoading();
					SubscriptionData data = CommonDataParser.fromJson2(response, SubscriptionData.class);
					if (data != null && data.getCode() == 0 && data.getData() != null) {
						subscribingList = data.getData().getSubscribingList();
						if (!StringUtil.isListEmpty(subscribingList)) {
							updateEmptyState(false);
							items.clear();
							items.addAll(subscribingList);
							if (adapter != null)
								adapter.notifyDataSetChanged();
						} else {
							updateEmptyState(true);
							items.clear();
							if (adapter != null)
								adapter.notifyDataSetChanged();
						}
					} else {
						updateEmptyState(true);
						ToastTool.showToast(data == null ? "" : data.getMessage());
					}

				}
			});
		mDisposables.add(requestDisposable);
	}

	@Override
	public void responseErrorCallBack(int requestID, Exception ex) {
		super.responseErrorCallBack(requestID, ex);
		if (706 == requestID) {
			hideLoading();
		}
	}

	@Override
	public void updateViewData(int requestID, String result, String servicId) {
		// Only the 706 cancel reply is handled. On success the list is reloaded after the dialog;
		// a null parse hides the loading and shows the failure toast.
		switch (requestID) {
			case 706:
				hideLoading();
				TradeForeignBasicData tradeBasicInfo = ForeignJsonParser.parseTradeBasic(result);
				// An errorNo of 0 counts as success and the dialog shows the server's errorInfo;
				// any other errorNo, or a failed parse, gives the fixed failure toast.
				if (tradeBasicInfo != null && tradeBasicInfo.getErrorNo() == 0) {
					showSuccessDialog(tradeBasicInfo.getErrorInfo(), this::requestData);
				} else {
					ToastTool.showToast("撤销失败，请重试");
				}

				break;
		}
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		MultiItemEntity warpBaseEntity = this.adapter.getItem(position);
		if (warpBaseEntity == null)
			return;
		if (warpBaseEntity.getItemType() == 1000) {
			SubscriptionData.DataBean.SubscribingListBean item = (SubscriptionData.DataBean.SubscribingListBean) warpBaseEntity;
			switch (view.getId()) {
				case R.id.tv_more:
					ScreenRouter.openStockRouted(StockMarketUtil.getMarketCodeId(String.format("%s", item.getDetailMarket())), String.format("%d", item.getInnerCode()),
						item.getStockCode(), item.getStockName(), String.format("%s", item.getDetailMarket()), "0",
						"",brokerType);
					MarketKeyUtil.clearStoredValue(baseActivity, "xingu.homepage.ipomoreinfo");
					break;
				case R.id.tv_cancel:
					if (!TradeNavigator.checkClickDebounce()) return;
					break;

			}
		}
	}

	/**
	 * 重新返回页面时的加载数据
	 */
	@Override
	public void onFragmentResume() {
		super.onFragmentResume();
		if (adapter != null) {
			requestData();
		}
	}

	/**
	 * View callback passed to ScreenRouter.queryTradeInfo. It keeps the fragment and the four
	 * cancel arguments so CancelDialogCallback can repeat the same cancel after a login.
	 */
	private static class CancelRequestCallback implements DayTradeView {
		final SubscriptionFragment fragment;
		final String name;
		final String symbol;
		final String code;
		final String extra;

		CancelRequestCallback(SubscriptionFragment fragment, String name, String symbol, String code, String extra) {
			this.fragment = fragment;
			this.name = name;
			this.symbol = symbol;
			this.code = code;
			this.extra = extra;
		}

		private void requestRefresh() {
			fragment.requestData();
		}

		@Override
		public void showToast(String message) {
			fragment.hideLoading();
			ToastTool.showToast("网络异常，撤销失败请重试或联系客服");
		}

		@Override
		public void showMessage(String message) {
			fragment.hideLoading();
			ResultData data = CommonDataParser.fromJson2(message, ResultData.class);
			if (data != null) {
				if (data.getRes() == 0) {
					fragment.retryCount = 0;
					fragment.showSuccessDialog(data.getMessage(), this::requestRefresh);
					return;
				}
				if(-2==data.getRes()){
					LoginChecker.startTradeLogin(fragment.baseActivity, new CancelDialogCallback(this));
				}
			}
			ToastTool.showToast(data != null ? data.getMessage() : "撤销失败请重试或联系客服");
		}

			/**
			 * Each remaining view method forwards itself and its arguments to
			 * DayTradeViewDispatcher.
			 */
			@Override
			public void showLoading() {
				DayTradeViewDispatcher.dispatchShowLoading(this);
			}

			@Override
			public void hideLoading() {
				DayTradeViewDispatcher.dispatchHideLoading(this);
			}

			@Override
			public void showConfirmDialog(String s, String s1, boolean b) {
				DayTradeViewDispatcher.dispatchShowConfirmDialog(this, s, s1, b);
			}

			@Override
			public void showResult(boolean b, String s, String s1, String s2) {
				DayTradeViewDispatcher.dispatchShowResult(this, b, s, s1, s2);
			}

			@Override
			public void showError(Throwable throwable) {
				DayTradeViewDispatcher.dispatchShowError(this, throwable);
			}

			@Override
			public void setRefreshing(boolean b) {
				DayTradeViewDispatcher.dispatchSetRefreshing(this, b);
			}

			@Override
			public void showData(Object o) {
				DayTradeViewDispatcher.dispatchShowData(this, o);
			}
		}

	/**
	 * Login listener for the res -2 case. Only the no-argument onSuccess retries; the other
	 * methods, including onSuccess(String), forward to ListenerNotifier.
	 */
	private static class CancelDialogCallback implements InputListener {
		final CancelRequestCallback callback;

		CancelDialogCallback(CancelRequestCallback d) {
			callback = d;
		}

		@Override
		public void onSuccess() {
			if (callback.fragment.retryCount > 3) {
				ToastTool.showToast("网络错误多次,请重新进入页面!");
				callback.fragment.retryCount = 0;
			} else {
				callback.fragment.cancelSubscription(callback.name, callback.symbol, callback.code, callback.extra);
			}
		}

		@Override
		public void onInputChanged(EditText passwd, EditText verify) {
			ListenerNotifier.notifyInput(this, passwd, verify);
		}

		@Override
		public void onCancel() {
			ListenerNotifier.notifyCancel(this);
		}

		@Override
		public void onDismiss() {
			ListenerNotifier.notifyDismiss(this);
		}

		@Override
		public void onError() {
			ListenerNotifier.notifyError(this);
		}

		@Override
		public void onSuccess(String name) {
			ListenerNotifier.notifySuccess(this, name);
		}
	}
}
