/*
 * A two-level picker for the bank account's opening city: first a province list, then the cities
 * of the chosen province. The level field decides which list the adapter and the click handler
 * use. Tapping a province stores its city names and switches to level 1. Tapping a city returns
 * city and province to the caller with result code 3 and finishes the screen. Back at level 1
 * returns to the province list instead of closing, and the province list is fetched with a type 26
 * request under ID 133 on every resume and pull-down.
 */
package com.priroren.stock.activity.pager;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.data.entity.CityData;
import com.priroren.stock.data.entity.TradePzBasicData;
import com.priroren.stock.data.manager.ResponseErrorHandler;
import com.priroren.stock.data.manager.ScreenUtil;
import com.priroren.stock.data.resolver.impl.ResponseParser;
import com.priroren.stock.ui.component.PullToRefreshListView;

import java.util.List;

/**
 * 用于选择银行卡开户城市
 * 
 *
 */
public class TradePzCityListActivity extends SystemBasicListActivity{
	
	private ListView cityListView;
	/**
	 * Provinces from the last response, each carrying its city names; null until the first
	 * response arrives.
	 */
	private List<CityData> cities;
	/**
	 * City names of the province tapped at level 0; replaced on the next province tap.
	 */
	private List<String> subCities ;
	/**
	 * Province of the current city list, sent back together with the chosen city.
	 */
	private String provinceName ;
	private CityAdapter cityAdapter;
	private LayoutInflater inflater ;
	
	/**
	 * Both the adapter and itemClick switch on this value, so every change to it is followed by
	 * notifyDataSetChanged.
	 */
	private int level = 0; //0表示显示一级省份   1表示显示下一级城市
	public TradePzCityListActivity() {
	}

	@Override
	protected void setLayout() {
		setContentView(R.layout.pz_select_bank);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initListView();
		initAdapter();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		refreshData();
	}
	
	private void initListView(){
		pullListView.getLayoutParams().height = ScreenUtil.dpToPx(44, this);
		pullListView = (PullToRefreshListView) findViewById(R.id.dataListView);
		pullListView.setBackgroundColor(getResColor(R.color.color_main_bg));
		// The adapter is attached to this inner ListView, not to the pull-to-refresh wrapper.
		cityListView = (ListView) pullListView.getRefreshableView();
	}
	
	private void initAdapter(){
		// The inflater must be set before getView runs, so it is created before the adapter is
		// attached.
		inflater = LayoutInflater.from(TradePzCityListActivity.this);
		titleNameView.setText("选择开户城市");
		titleRefreshBtn.setVisibility(View.GONE);
		cityAdapter = new CityAdapter();
		cityListView.setAdapter(cityAdapter);
	}
	
	private void requestCityList(){
		ActivityRequestContext requestContext = new ActivityRequestContext();
		requestContext.setType(26);
		requestContext.setRequestID(133);
		addRequestToRequestCache(requestContext);
	}
	
	@Override
	protected void pullDownRefresh() {
		requestCityList();
	}

	@Override
	protected void itemClick(int position) {
		// Taps are ignored at either level until the province list has arrived.
		if(cities == null || cities.size() == 0) {
            return;
        }
		
		if(level == 0){
			if(cities != null && cities.size() > 0 ){
				// For example, tapping position 2 loads the third province's cities and name, and
				// the same list then redraws with those cities.
				subCities = cities.get(position).getCityList();
				level = 1 ;
				provinceName = cities.get(position).getProvinceName();
				cityAdapter.notifyDataSetChanged();
			}
		}else if(level == 1){
			Intent i = new Intent();
			i.putExtra("city", subCities.get(position));
			i.putExtra("province", provinceName);
			// Result code 3 with the keys "city" and "province" is what TradePzBankCardActivity
			// reads in onActivityResult.
			setResult(3, i);
			finish();
		}
	}

	@Override
	protected void pullUpRefresh() {
		
	}


	@Override
	protected void refreshData() {
		ActivityRequestContext requestContext = new ActivityRequestContext();
		requestContext.setType(26);
		requestContext.setRequestID(133);
		addRequestToRequestCache(requestContext);
	}
	
	@Override
	protected void updateViewData(int caseKey, String caseValue) {
		super.updateViewData(caseKey, caseValue);
		if (caseKey == 133) {
			TradePzBasicData basicData = ResponseParser.parse(caseValue);
			// setList runs before the error check, so it happens for failed responses too.
			setList();
			boolean isFinish = ResponseErrorHandler.handleError(basicData, TradePzCityListActivity.this, null);
			if (isFinish) {return; }
			
			// Only the city list response replaces the data; level is left unchanged.
			if(basicData.getBizcode().equals("sina_getcitylist")){//获取城市列表
				cities = basicData.getCityList();
				cityAdapter.notifyDataSetChanged();
			}
		}
	}
	
	
	class CityViewHolder{
		public TextView nameView;
	}
	
	private class CityAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			// The row count follows level; a null or empty list gives zero rows.
			if(level==0){
				if(cities != null && cities.size() > 0){
					return cities.size();
				}else{
					return 0;
				}
			}else{
				if(subCities != null && subCities.size() > 0){
					return subCities.size();
				}else{
					return 0;
				}
			}
		}

		@Override
		public Object getItem(int position) {
			if(level==0){
				if(cities != null && cities.size() > 0){
					return cities.get(position);
				}
				else{
					return null;
				}
			}else{
				if(subCities != null && subCities.size() > 0){
					return subCities.get(position);
				}else{
					return null;
				}
			}
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CityViewHolder viewHolder = null ;
			CityData data = null ;
			String province = null ;
			if(convertView == null){
				viewHolder = new CityViewHolder();
				convertView = inflater.inflate(R.layout.item_pz_city, null);
				viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
				convertView.setTag(viewHolder);
			}else{ 
				viewHolder = (CityViewHolder) convertView.getTag();
			}
			
			if(level == 0){
				data = cities.get(position);
				if(data != null){
					viewHolder.nameView.setText(data.getProvinceName());
				}
			}else{
				province = subCities.get(position);
				if(subCities != null){
					viewHolder.nameView.setText(province);
				}
			}
			
			return convertView;
		}
	}
	
	@Override
	protected void goBack(){
		// At level 0 Back closes the screen as usual; at level 1 it only returns to the province
		// list and keeps subCities.
		if(level == 0){
			super.goBack();
		}else if(level == 1){
			level = 0 ;
			cityAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void netChanged(boolean isAvailable) {
		
	}
	

}
