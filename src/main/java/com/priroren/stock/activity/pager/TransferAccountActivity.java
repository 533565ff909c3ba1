/*
 * Shows the bank–securities transfer menu and opens BrokerBankActivity for the tapped row. Four
 * rows get the same listener, which fills an ActivityRequestContext with an index and a title and
 * moves on only when a target class was chosen.
 */
package com.priroren.stock.activity.pager;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;

public class TransferAccountActivity extends SystemBasicSubActivity{
	private RelativeLayout bankToSecLayout;
	private RelativeLayout secToBankLayout;
	private RelativeLayout bankFundQueryLayout;
	private RelativeLayout extraLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleNameView.setText("银证转账");
		titleRefreshBtn.setVisibility(View.GONE);

		// The views must be looked up after super.onCreate, which is where the title views are
		// used and, by the setLayout override, the content view is set.
		bankToSecLayout = (RelativeLayout) findViewById(2131302392);
		secToBankLayout = (RelativeLayout) findViewById(2131302391);
		bankFundQueryLayout = (RelativeLayout) findViewById(2131296750);
		extraLayout = (RelativeLayout) findViewById(2131305026);
		bankToSecLayout.setOnClickListener(menuClickListener);
		secToBankLayout.setOnClickListener(menuClickListener);
		bankFundQueryLayout.setOnClickListener(menuClickListener);
		extraLayout.setOnClickListener(menuClickListener);
	}

	@Override
	protected void setLayout() {
		setContentView(2131494951);
	}

	@Override
	protected void refreshData() {
	}

	@Override
	public void netChanged(boolean isNetConnected) {
	}

	View.OnClickListener menuClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
			Class<?> cls = null;
			ActivityRequestContext requestContext = new ActivityRequestContext(-1);
			// Indices 0, 1 and 2 pick the transfer-in, transfer-out and balance-query modes of the
			// same activity; any other view id leaves cls null, so nothing opens.
			switch (view.getId()) {
			case 2131302392:  // 银行转账证券
				requestContext.setIndex(0);
				requestContext.setTitle("银行转账证券");
				cls = BrokerBankActivity.class;
			break;
			case 2131302391:  // 证券转账银行
				requestContext.setIndex(1);
				requestContext.setTitle("证券转账银行");
				cls = BrokerBankActivity.class;
			break;
			case 2131296750: // 银行资金查询
				requestContext.setIndex(2);
				requestContext.setTitle("银行资金查询");
				cls = BrokerBankActivity.class;
			break;
			default:
			break;
			}
			if (cls != null) {
				moveNextActivity(cls, requestContext);
			}
		}
	};
	
}
