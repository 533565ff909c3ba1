/*
 * Shows one stock-related fragment on its own screen, picked by an integer type passed in the
 * launching Intent. The two static launch helpers write the extras, and onCreate reads them back,
 * builds the fragment for that type and sets the title text. It then places the fragment in the
 * container unless a fragment tagged as the topic fragment is already there. The network outage
 * view is looked up in onCreate and later receives connection changes through netChanged.
 */
package com.priroren.stock.activity.stockdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.discovery.fragment.DiscoveyUserInteractionFragment;
import com.priroren.stock.fragment.all.FinacialCalendarFragment;
import com.priroren.stock.fragment.all.OuterNewsFragment;
import com.priroren.stock.fragment.all.StockTopicFragment;
import com.priroren.stock.quotes.fragment.HKStockMainShareFragment;
import com.priroren.stock.quotes.fragment.InstitutionalShareholdingDetailsFragment;
import com.priroren.stock.quotes.fragment.StockHKCompanyManagerFragment;
import com.priroren.stock.quotes.fragment.StockHKShareHolderChangeFragment;
import com.priroren.stock.quotes.fragment.StockMainCompositionFragment;
import com.priroren.stock.quotes.fragment.StockMainShareFragment;
import com.priroren.stock.quotes.fragment.StockShareChangeFragment;
import com.priroren.stock.ui.component.NetworkOutageView;

/**
 * @ClassName: StockFragmentActivity
 * @Description: 股票的fragment
 **/
public class StockFragmentActivity extends SystemBasicSubActivity {
	
	/**
	 * Intent extra keys shared by launchWithStock and onCreate; the put and get calls must use the
	 * same key for each value to arrive.
	 */
	private static final String EXTRA_STOCK_CODE = "EXTRA_STOCK_CODE";
	private static final String EXTRA_INNER_CODE = "EXTRA_INNER_CODE";
	private static final String EXTRA_STOCK_MARKET = "EXTRA_STOCK_MARKET";
	private static final String EXTRA_STOCK_NAME = "EXTRA_STOCK_NAME";
	
	/**
	 * Public key for the fragment type extra, the one key that both launch helpers write, so
	 * callers outside this class can use it too.
	 */
	public static final String bundle_fragment_type = "bundle_fragment_type";

	private NetworkOutageView networkOutageView;
	
	/**
	 * Type read in onCreate, defaulting to 1 when the extra is absent; values 1 to 12 pick a
	 * fragment, and any other value gets an empty Fragment.
	 */
	private int fragmentType;

	/**
	 * Any of the four stock values may be null; getStringExtra then returns null in onCreate, and
	 * that null is handed to the chosen fragment as is.
	 */
	public static void launchWithStock(Context context, @Nullable String stockCode, @Nullable String innerCode, @Nullable String market, @Nullable String stockName, int fragmentType) {
		Intent intent = new Intent(context, StockFragmentActivity.class);
		intent.putExtra(EXTRA_STOCK_CODE, stockCode);
		intent.putExtra(EXTRA_INNER_CODE, innerCode);
		intent.putExtra(EXTRA_STOCK_MARKET, market);
		intent.putExtra(EXTRA_STOCK_NAME, stockName);
		intent.putExtra(bundle_fragment_type, fragmentType);
		context.startActivity(intent);
	}
	
	/**
	 * Launches with only the type, so all four stock values read in onCreate are null; types 3 and
	 * 4 build their fragments without those values.
	 */
	public static void launchWithType(Context context, int fragmentType) {
		Intent intent = new Intent(context, StockFragmentActivity.class);
		intent.putExtra(bundle_fragment_type, fragmentType);
		context.startActivity(intent);
	}
	
	@Override
	protected void refreshData() {
		
	}

	
	
	@Override
	protected void setLayout() {
		setContentView(R.layout.activity_stock_topic);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		// With no Intent the method stops here, leaving the container empty and networkOutageView
		// null, which is why netChanged checks it.
		if (intent == null) {
			return;
		}
		
		final String stockCode = intent.getStringExtra(EXTRA_STOCK_CODE);
		final String innerCode = intent.getStringExtra(EXTRA_INNER_CODE);
		final String market = intent.getStringExtra(EXTRA_STOCK_MARKET);
		final String stockName = intent.getStringExtra(EXTRA_STOCK_NAME);
		fragmentType = intent.getIntExtra(bundle_fragment_type, 1);
		
		networkOutageView = (NetworkOutageView) findViewById(R.id.nov_stock_topic);
		
		TextView title = (TextView) findViewById(R.id.title);
		Fragment fragment;
		// Type 1 sets no title, so the title keeps whatever the layout gives it; types 2 to 4 set
		// a fixed title, and the branches from 5 up prefix the title with the stock name and draw
		// it fake-bold.
		if (fragmentType == 1) {
			fragment = StockTopicFragment.newInstance(innerCode, stockCode, market, stockName, 1, false);
		} else if (fragmentType == 2) {
			fragment = OuterNewsFragment.newInstance(stockCode, innerCode, market, false);
			title.setText("新闻");
		} else if (fragmentType == 3) {
			fragment = DiscoveyUserInteractionFragment.newInstance();
			title.setText("交易动态");
		} else if (fragmentType == 4) {
			fragment = new FinacialCalendarFragment();
			Bundle bundle = new Bundle();
			bundle.putInt("commandType", 1);
			fragment.setArguments(bundle);
			title.setText("财经日历");
		} else if (fragmentType == 5) {
			fragment = StockMainCompositionFragment.newInstance(innerCode, market, stockName, stockCode);
			title.setText(stockName + "-主营构成");
			title.getPaint().setFakeBoldText(true);
		} else if (fragmentType == 6 || fragmentType == 10) {
			if (fragmentType == 6) {
				fragment = StockMainShareFragment.newInstance(innerCode, market, stockName, stockCode);
			}else {
				fragment = HKStockMainShareFragment.newInstance(innerCode, market, stockName, stockCode);
			}
			title.setText(stockName + "-董事及主要股东");
			title.getPaint().setFakeBoldText(true);
		} else if (fragmentType == 7) {
			fragment = StockShareChangeFragment.newInstance(innerCode, market, stockName, stockCode);
			title.setText(stockName + "-股本变动");
			title.getPaint().setFakeBoldText(true);
		} else if (fragmentType == 9 || fragmentType == 8) {
			fragment = InstitutionalShareholdingDetailsFragment.newInstance(innerCode, market, stockName, stockCode, fragmentType);
			if(fragmentType == 8){
				title.setText(stockName + "-" + "机构明细");
			}else{
				title.setText(stockName + "-" + "基金持股");
			}
			title.getPaint().setFakeBoldText(true);
		} else if (fragmentType == 11) {
			fragment = StockHKShareHolderChangeFragment.newInstance(innerCode, market, stockName, stockCode);
			title.setText(stockName + "-持股变动");
			title.getPaint().setFakeBoldText(true);
		} else if (fragmentType == 12) {
			fragment = StockHKCompanyManagerFragment.newInstance(innerCode, market, stockName, stockCode);
			title.setText(stockName + "-公司高管");
			title.getPaint().setFakeBoldText(true);
		} else {
			fragment = new Fragment();
		}

		FragmentManager manager = getSupportFragmentManager();
		// If the container already holds a fragment tagged topic_fragment_tag, such as one
		// restored with saved state, that fragment is kept and the one built above is not added.
		Fragment topFragment = manager.findFragmentById(R.id.container);
		if (topFragment == null || !topFragment.getTag().equals("topic_fragment_tag")) {
			FragmentTransaction transaction = manager.beginTransaction();
			transaction.replace(R.id.container, fragment, "topic_fragment_tag");
			// commitAllowingStateLoss commits even after the state has been saved instead of
			// throwing, at the cost of the change possibly not being restored later.
			transaction.commitAllowingStateLoss();
		}
		
		// The back arrow closes this activity.
		findViewById(R.id.titleBack).setOnClickListener(view -> StockFragmentActivity.this.finish());
	}

	/**
	 * Forwards each connectivity change to the outage view once onCreate has found it.
	 */
	@Override
	public void netChanged(boolean isConnected) {
		if(networkOutageView != null){
			networkOutageView.setNetworkConnected(isConnected);
		}
	}
}
