/*
 * Hosts a simulated foreign-market trade fragment and acts only as its container. onCreate finds
 * the views, then copies the trade fields from initRequest into an arguments Bundle. It then
 * places the fragment in forignBuyContainerLayout and wires the back button. Later, every response
 * the activity receives is passed on to the fragment, while error 233 reaches the fragment only
 * when userTradeType is 1.
 */
package com.priroren.stock.activity.pager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.fragment.trade.TradeForeignVirtualBuyFragment;

/**
 * 港美股模拟交易
 * 
 */
@SuppressLint("Registered")
public class TradeSimulateActivity extends SystemBasicSubActivity implements View.OnClickListener,
		TradeForeignVirtualBuyFragment.StockCodeCallback
{
	private RelativeLayout containerLayout;
	TradeForeignVirtualBuyFragment buyFragment;
	private RelativeLayout backLayout;
	private TextView titleView;

	/**
	 * 用户操作类型
	 */
	private int userTradeType = 0;

	/**
	 * 初始隐藏的布局
	 */
	private RelativeLayout hiddenLayout;

	private int bsType = -1;
	String stockMarket;
	String stockCode;
	String conditionId;
	String typeOrder;
	String priceValue;
	String numValue;


	/**
	 * 设置监听器
	 */
	private void setListeners()
	{
		backLayout.setOnClickListener(this);
	}

	private void applySkin()
	{
		// Only the day skin sets the back drawable; other skins leave it unchanged. This runs
		// again in onResume.
		if (MyApplicationLike.isDaySkin())
			backLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.icon_back));
	}

	private void initData()
	{
		// Without initRequest the fragment is still built, but with bsType -1, userTradeType 0 and
		// null strings.
		if (initRequest != null)
		{
			// 买卖类型
			bsType = initRequest.getType();
			stockMarket = initRequest.getStockMark();
			stockCode = initRequest.getStockCode();
			userTradeType = initRequest.getUserTradeType();
			conditionId = initRequest.getConditionId();
			typeOrder = initRequest.getTypeOrder();

			priceValue = initRequest.getPriceEditValue();
			numValue = initRequest.getNumEditValue();

		}

		buyFragment = new TradeForeignVirtualBuyFragment();
		Bundle bundle = new Bundle();
		// 买卖类型
		bundle.putInt("bsType", bsType);
		// 市场类型
		bundle.putString("stockMarket", stockMarket);
		// 股票编号
		bundle.putString("stockCode", stockCode);
		bundle.putString("conditionId", conditionId);
		bundle.putString("typeorder", typeOrder);

		bundle.putString("priceEditValue", priceValue);
		bundle.putString("numEditValue", numValue);

		// The fragment is told to show only the condition part when userTradeType is 2.
		bundle.putBoolean("isOnlyShowCondition", (2 == userTradeType));

		buyFragment.setArguments(bundle);
		titleView.setText("港美股模拟交易");
	}

	/**
	 * 初始化控件
	 */
	private void initView()
	{
		backLayout = (RelativeLayout) findViewById(R.id.backLayout);
		containerLayout = (RelativeLayout) findViewById(R.id.containerLayout);
		titleView = (TextView) findViewById(R.id.titleView);
		hiddenLayout = (RelativeLayout) findViewById(R.id.hiddenLayout);
		hiddenLayout.setVisibility(View.GONE);
		applySkin();
		setStatusBar();
	}

	public ActivityRequestContext getRequestContext()
	{

		return initRequest;
	}

	public void showFragment()
	{
		try
		{
			// buyFragment is created in initData, so showFragment attaches nothing if it runs
			// first.
			if (null == buyFragment)
				return;
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.replace(R.id.forignBuyContainerLayout, buyFragment);
			ft.commit();
		}
		catch (Exception e)
		{
			// An exception from the transaction is only printed, which leaves the container empty.
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v)
	{

		int id = v.getId();
		switch (id)
		{
			case R.id.backLayout:
				finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initView();
		// initView must run first because initData writes to titleView, and initData must precede
		// showFragment because it creates the fragment.
		initData();
		showFragment();
		setListeners();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		applySkin();
	}

	@Override
	protected void setLayout()
	{
		setContentView(R.layout.activity_tradesimulate);
	}

	@Override
	public void showError(int errorType)
	{

		super.showError(errorType);

		// Error 233 is forwarded to the fragment only for userTradeType 1; super.showError still
		// handles every error type.
		if (233 == errorType && 1 == userTradeType)
		{
			if (null != buyFragment)
				buyFragment.showNetworkTip(errorType);
		}
	}



	@Override
	protected void updateViewData(int requestCode, String response)
	{
		super.updateViewData(requestCode, response);

		// The fragment receives every request code after the base class has processed it, and it
		// decides for itself which codes to handle.
		if (null != buyFragment)
			buyFragment.handleResponse(requestCode, response);
	}

	@Override
	protected void refreshData()
	{

	}

	@Override
	public void netChanged(boolean isNetWorkAvailable)
	{

	}

	@Override
	public void onStockCodeSelected(String stockCode)
	{

	}
}
