/*
 * Shows a contact page: a scroll view holding a list of contacts and a feedback entry, where
 * tapping a contact dials its phone number. onCreate builds the views and sends request 365.
 * updateViewData handles the reply by replacing contacts and redrawing ContactAdapter, which reads
 * that shared list on every getCount and getView. A feedback tap first lets
 * UserSession.tryOpenTradePage handle it and otherwise opens a talk record page.
 */
package com.priroren.stock.activity.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicScrollActivity;
import com.priroren.stock.data.entity.ContactUsData;
import com.priroren.stock.data.entity.ContactUsResponse;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.UserResponseResolver;
import com.priroren.stock.tool.LocalDataHelper;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class ContactUsActivity extends SystemBasicScrollActivity {

	View headerView;
	
	LayoutInflater inflater;
	
	/** 联系我们的信息 **/
	ContactUsResponse contactResponse;
	
	/** 建议反馈布局 **/
	RelativeLayout feedbackButton;
	
	/** 联系我们列表 **/
	ContactAdapter contactAdapter;
	NoScrollListView contactListView;
	
	List<ContactUsData> contacts = new ArrayList<ContactUsData>();

	/**
	 * Inflates contact_us_layout into the base scrollView; onCreate runs this before refreshData,
	 * so the adapter exists when the 365 reply arrives.
	 */
	private void initView() {
		titleNameView.setText("联系我们");
	
		inflater = LayoutInflater.from(this);
		headerView = inflater.inflate(R.layout.contact_us_layout, null);
		scrollView.addView(headerView);
		scrollView.setFillViewport(true);
		contactListView = (NoScrollListView) headerView.findViewById(R.id.contact_list);
		contactAdapter = new ContactAdapter();
		contactListView.setAdapter(contactAdapter);
		feedbackButton = (RelativeLayout) headerView.findViewById(R.id.suggestion_feedback);
		feedbackButton.setOnClickListener(feedbackClickListener);
	}
	
	View.OnClickListener feedbackClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.suggestion_feedback) {
				// 建议反馈
				if(UserSession.tryOpenTradePage(ContactUsActivity.this, 1) == true)
				{
					return;
				}
				
				ScreenRouter.openTalkRecordPage(1,"97","意见反馈",true);

				
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		refreshData();
	}
	
	@Override
	protected void pullDownRefresh() {
		refreshData();
	}

	@Override
	protected void refreshData() {
		ActivityRequestContext requestContext = new ActivityRequestContext();
		requestContext.setRequestID(365);
		addRequestToRequestCache(requestContext);
	}
	
	@Override
	protected void setLayout() {
		setContentView(R.layout.activity_contact_us);
	}
	
	@Override
	public void netChanged(boolean isAvaible) {
		
	}
	
	@Override
	protected void updateViewData(int requestId, String responseStr) {
		super.updateViewData(requestId, responseStr);
		// refreshComplete runs first, so the refresh ends even when parsing gives null; a null
		// result keeps the previous list.
		if (requestId == 365) {
			refreshComplete();
			ContactUsResponse tempRes = UserResponseResolver.parseContactUsGson(responseStr);
			contactResponse = tempRes;
			if (contactResponse == null) {
				return;
			}
			// A reply without contact info empties the list instead of leaving the old rows.
			contacts = contactResponse.getContactInfo() == null ? new ArrayList<ContactUsData>() : contactResponse.getContactInfo();
			contactAdapter.notifyDataSetChanged();
		}
	}
	
	
	class ContactAdapter extends BaseAdapter {

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public int getCount() {
			// Reads the field on each call, so reassigning contacts in updateViewData takes effect
			// at the next notify.
			return contacts.size();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ContactViewHolder holder = null;
			if (convertView == null) {
				holder = new ContactViewHolder();
				convertView = inflater.inflate(R.layout.contact_us_item_layout, null);
				holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.contact_item_layout);
				holder.nameView = (TextView) convertView.findViewById(R.id.contact_name);
				holder.phoneView = (TextView) convertView.findViewById(R.id.contact_phone);
				holder.workTimeView = (TextView) convertView.findViewById(R.id.work_time);
				convertView.setTag(holder);
			}
			else {
				holder = (ContactViewHolder) convertView.getTag();
			}
			// final lets the listener, rebuilt on every bind, dial the number of the contact this
			// recycled row shows now.
			final ContactUsData data = contacts.get(position);
			holder.nameView.setText(data.getContactName());
			holder.phoneView.setText(data.getPhone());
			holder.workTimeView.setText(data.getWorkTime());
			
			// An empty or missing number makes the tap do nothing.
			holder.itemLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// 点击了电话
					if (!StringUtil.isEmpty(data.getPhone())) {
						LocalDataHelper.dialPhone(ContactUsActivity.this, data.getPhone());
					}
				}
			});
			
			return convertView; 
		}
	}
	
	class ContactViewHolder {

		LinearLayout itemLayout;
		TextView nameView;
		TextView phoneView;
		TextView workTimeView;
	}
}
