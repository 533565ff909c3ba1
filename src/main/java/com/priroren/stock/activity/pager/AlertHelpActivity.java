/*
 * Shows the help screen for the alert rules, putting the US and Hong Kong screening rules into two
 * text views, each with its market label highlighted in opaque colour 0xFF458CF5; no data is
 * requested.
 */
package com.priroren.stock.activity.pager;

import android.os.Bundle;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.tool.StockCommonUtils;

public class AlertHelpActivity extends SystemBasicSubActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 标题
    titleNameView.setText("智能量化预警");
    
		// 美股规则
    TextView usRules = (TextView)findViewById(R.id.us_rules);
    
    // 港股规则
    TextView hkRules = (TextView)findViewById(R.id.hk_rules);
    
    // The same local string is reused for both rules, and each rule has only its own market label
    // highlighted.
    String rule = "美股：股票市值<20,000,000&（股价52周最低=0或52周最高/52周最低>2）&流动性<100,000"; 
    usRules.setText(StockCommonUtils.highlightMatches(rule, "美股", 0xFF458CF5));
    
    rule = "港股：股票市值<200,000,000&（股价52周最低=0或52周最高/52周最低>2）&流动性<1000,000"; 
    hkRules.setText(StockCommonUtils.highlightMatches(rule, "港股", 0xFF458CF5));
	}

	@Override
	protected void refreshData() {

	}

	@Override
	protected void setLayout() {
		setContentView(R.layout.alert_questions_activity);
	}

	@Override
	public void netChanged(boolean newIsWorkingNet) {
	}
}
