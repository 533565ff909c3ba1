/*
 * Shows the new stocks that are waiting to list and opens a stock's quote page from a row. The
 * adapter is built in the constructor over items. onFirstVisible, after initView has found the
 * list view, reads the broker type, attaches the adapter and requests list type 2. Each reply
 * replaces items and notifies the adapter, and an empty or unusable reply shows the empty view.
 * Besides the first load, only reloadData requests the list; resuming the page just calls
 * StockUtils.getChannelItems.
 */
package com.priroren.stock.ipo.newstock.fragment.newstockcenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.SubscriptionData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.ipo.newstock.activity.NewStockCenterActivity;
import com.priroren.stock.ipo.newstock.adapter.UnlistedSubscribeAdapter;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.TradeNavigator;
import com.priroren.stock.ui.component.dialog.factory.ShareDialogs;
import com.priroren.stock.ui.component.loading.SubscribeRecordHolder;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.rx.RxSchedulers;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 待上市页面
 */
public class WaitListedFragment extends BaseLazyLoadFragment implements BaseQuickAdapter.OnItemChildClickListener,
		BaseQuickAdapter.OnItemClickListener , NewStockCenterActivity.Refreshable {
	protected final String tag = getClass().getSimpleName();
	private int brokerType;
	private FrameLayout tipContainer;
	private RecyclerView recyclerView;
	private SubscribeRecordHolder pickerView;
	private DisposableObserver requestDisposable;
	private View rootView;

	/**
	 * Last parsed reply, or null when the latest reply could not be parsed; handleError checks it
	 * to decide whether to offer the retry view.
	 */
	private SubscriptionData subscriptionData;

	/**
	 * 没有数据的空图..
	 */
	private View createEmptyView() {
		View emptyView = LayoutInflater.from(this.baseActivity).inflate(R.layout.ngw_tips_empty, (ViewGroup) null);
		((ImageView) emptyView.findViewById(R.id.icon)).setImageResource(2131232429);
		((TextView) emptyView.findViewById(R.id.text)).setText("暂无待上市数据");
		return emptyView;
	}

	private UnlistedSubscribeAdapter adapter;

	/**
	 * The adapter and its click listeners exist from construction on, so the adapter field is
	 * never null, even before any view is created.
	 */
	public WaitListedFragment() {
		adapter = new UnlistedSubscribeAdapter(items);
		adapter.setOnItemClickListener(this);
		adapter.setOnItemChildClickListener(this);
	}

	/**
	 * Needs the list view found by initView; there is no null check, so this must not run before
	 * initView.
	 */
	private void setupRecyclerView(View root) {
		recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false));
		recyclerView.setHasFixedSize(true);
		recyclerView.setVerticalFadingEdgeEnabled(false);
		recyclerView.setAdapter(adapter);
	}

	/**
	 * The broker type is stored under "assignBrokertype" and read in onFirstVisible, so it stays 0
	 * until then.
	 */
	public static WaitListedFragment newInstance(int brokerType) {
		WaitListedFragment framgent = new WaitListedFragment();
		Bundle args = new Bundle();
		args.putInt("assignBrokertype", brokerType);
		framgent.setArguments(args);
		return framgent;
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
			SubscriptionData.DataBean.UnlistedListBean item = (SubscriptionData.DataBean.UnlistedListBean) warpBaseEntity;
			String detailMarket = String.format("%s", item.getDetailMarket());
			int marketID = StockMarketUtil.getMarketCodeId(detailMarket);
			ScreenRouter.openStockRouted(marketID, String.format("%s", item.getInnerCode()),
					item.getStockCode(), item.getStockName(), detailMarket, String.valueOf(item.getBeforeTradingStatus()),
					"0", brokerType);
		}
	}

	@Override
	public void reloadData() {
		if (adapter != null) {
			requestData();
		}
	}

	private void initDefaults() {

	}

	@Override
	protected void netChanged(boolean isConnected) {
		super.netChanged(isConnected);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.new_stock_wait_listed;
	}

	@Override
	protected void initView(View view) {
		rootView = view;
		pickerView = ShareDialogs.createPickerView(baseActivity);
		tipContainer = view.findViewById(R.id.tip_container);
		recyclerView = view.findViewById(2131299775);
	}

	@Override
	public void onFirstVisible() {
		super.onFirstVisible();
		if (this.getArguments() != null) {
			this.brokerType = this.getArguments().getInt("assignBrokertype");
		}
		initDefaults();
		setupRecyclerView(rootView);
		this.setTipView(this.tipContainer);
		requestData();
		getTipsHelper().showLoading(true, true);
	}

	@Override
	public void onFragmentResume() {
		super.onFragmentResume();
		StockUtils.getChannelItems();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void requestData() {
		String token = UserSession.getUserTokenOrDeviceToken();
		ServiceFactory.getAccountService().getNewStockList(token, 2, brokerType)
				.compose(RxSchedulers.applySchedulers())
				.subscribe(requestDisposable = new BaseApiObserver<String>() {
					private void retry(View v) {
						requestData();
					}

					@Override
					public void handleError(Throwable e) {
						ToastTool.showToast("待上市加载失败，请刷新页面");
						if (getTipsHelper() != null) {
							getTipsHelper().hideLoading();
							if (!StringUtil.isEmpty(MyApplicationLike.getInstance().userOpenAccountStatusValue) && subscriptionData == null)
								getTipsHelper().showError("", new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										retry(v);
									}
								});
						}
					}

					@Override
					public void onSuccess(String response) {
						if (getTipsHelper() != null)
							getTipsHelper().hideLoading();
						subscriptionData = CommonDataParser.fromJson2(response, SubscriptionData.class);
						if (subscriptionData != null && subscriptionData.getData() != null
								&& !StringUtil.isListEmpty(subscriptionData.getData().getUnlistedList())) {
							updateEmptyState(false);
							items.clear();
							items.addAll(subscriptionData.getData().getUnlistedList());
							adapter.notifyDataSetChanged();
						} else {
							// An empty or unparsable reply clears items and shows the empty view.
							items.clear();
							adapter.notifyDataSetChanged();
							updateEmptyState(true);
						}
					}
				});
		mDisposables.add(requestDisposable);
	}

	@Override
	public void responseErrorCallBack(int requestID, Exception ex) {
		super.responseErrorCallBack(requestID, ex);
	}

	@Override
	public void updateViewData(int requestID, String result, String servicId) {
		AppLogger.logWithClassTag(this, "tag " + servicId);
		if (!tag.equals(servicId)) {
		}
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		MultiItemEntity warpBaseEntity = this.adapter.getItem(position);
		if (warpBaseEntity == null)
			return;
		if (warpBaseEntity.getItemType() == 1000) {
			SubscriptionData.DataBean.UnlistedListBean item = (SubscriptionData.DataBean.UnlistedListBean) warpBaseEntity;
			switch (view.getId()) {
				case R.id.tv_more:
					//此处直接打开行情页
					String detailMarket = String.format("%s", item.getDetailMarket());
					int marketID = StockMarketUtil.getMarketCodeId(detailMarket);
					ScreenRouter.openStockRouted(marketID, String.format("%d", item.getInnerCode()),
							item.getStockCode(), item.getStockName(), detailMarket, String.valueOf(item.getBeforeTradingStatus()),
							"0", brokerType);
					break;
				case R.id.tv_cancel:
					if (!TradeNavigator.checkClickDebounce()) return;
					break;
			}
		}
	}
}
