/*
 * Builds an anchor-width popup menu in a PopupWindow, always from the stock layout and with no
 * skin choice. The constructor inflates, wires and measures everything, so the anchor must already
 * be laid out. show() then opens the menu below the anchor, or above it when too little room
 * remains. Row taps report indices 4 to 11 to the listener and as empty Handler messages, then
 * close the popup.
 */
package com.priroren.stock.ui.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.priroren.stock.R;

import com.priroren.stock.data.manager.AppEnvironment;

public class SimpleMenuPopup {
	private Context context;
	public PopupWindow popupWindow;
	private View anchorView;
	private int menuHeight=0;
	
	/**
	 * 0 shows the option rows and 1 the stock rows. Other values keep the layout's default
	 * visibility and turn off upward placement in show().
	 */
	private int menuType=0;
	private Handler handler;
	private SimpleMenuItemListener menuListener;
	
	public SimpleMenuPopup(Context context, View anchorView, Handler listener, int menuType) {
		this.context = context;
		this.anchorView = anchorView;
		this.handler = listener;
		this.menuType = menuType;
		
		initView();
	}
	
	private void initView() {
		LinearLayout view = (LinearLayout)((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.menu_popup_view_stock,null);
		
		// The clickable rows consume their own taps, so only touches on the popup's empty areas
		// reach here. Returning false leaves the event unconsumed.
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				dismissMenu();
				return false;
			}
		});
		
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.entire_layout);
		LinearLayout stockLayout = (LinearLayout) view.findViewById(R.id.ll_menu_stock);
		LinearLayout optionLayout = (LinearLayout) view.findViewById(R.id.ll_menu_option);

		RelativeLayout rlOptionChain = (RelativeLayout) view.findViewById(R.id.rl_option_chain);
		RelativeLayout rlRiskCondition = (RelativeLayout) view.findViewById(R.id.rl_risk_condition);
		RelativeLayout rlDifferenceCalc = (RelativeLayout) view.findViewById(R.id.rl_difference_calc);
		RelativeLayout rlOptionList = (RelativeLayout) view.findViewById(R.id.rl_option_list);
		RelativeLayout rlStrategyList = (RelativeLayout) view.findViewById(R.id.rl_strategy_list);
		RelativeLayout rlHistoryStock = (RelativeLayout) view.findViewById(R.id.rl_history_stock);
		RelativeLayout rlSearch = (RelativeLayout) view.findViewById(R.id.rl_search);
		RelativeLayout rlRefresh = (RelativeLayout) view.findViewById(R.id.rl_refresh);
		// The indices start at 4 and double as the Handler's message codes.
		rlOptionChain.setOnClickListener(new SimpleMenuItemClickListener(4));
		rlRiskCondition.setOnClickListener(new SimpleMenuItemClickListener(5));
		rlDifferenceCalc.setOnClickListener(new SimpleMenuItemClickListener(6));
		rlOptionList.setOnClickListener(new SimpleMenuItemClickListener(7));
		rlStrategyList.setOnClickListener(new SimpleMenuItemClickListener(8));
		rlHistoryStock.setOnClickListener(new SimpleMenuItemClickListener(9));
		rlSearch.setOnClickListener(new SimpleMenuItemClickListener(10));
		rlRefresh.setOnClickListener(new SimpleMenuItemClickListener(11));

		if (menuType == 0) {
			optionLayout.setVisibility(View.VISIBLE);
			stockLayout.setVisibility(View.GONE);
		} else if (menuType == 1) {
			optionLayout.setVisibility(View.GONE);
			stockLayout.setVisibility(View.VISIBLE);
		}
		
		// Measured after the visibility switch, so the popup height matches only the visible row
		// group.
		layout.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
		menuHeight = layout.getMeasuredHeight();
		
		// The width is 0 if the anchor has not been laid out yet.
		popupWindow = new PopupWindow(view,anchorView.getWidth(),menuHeight);
		
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		// The background, together with outside-touchable and focusable, lets outside taps and the
		// back key close the popup.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}
	
	/**
	 * Does nothing when the popup is not showing, so both the touch listener and a row click may
	 * call it.
	 */
	public void dismissMenu() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
	
	/**
	 * 智能显示 <br>
	 *  position[0][1]按钮的位置
	 */
	@SuppressLint("NewApi")
	public void show() {
		int[] position = new int[2];
		anchorView.getLocationInWindow(position);
		
		//当anchorView下方空间不足时在其上方显示，否则在其下方显示
		if (position[1] + anchorView.getHeight() * 5 > AppEnvironment.screenHeight) {
			if (menuType == 0) {
				popupWindow.showAtLocation(anchorView, Gravity.LEFT | Gravity.TOP, 
						position[0], position[1]-anchorView.getHeight() * 5);
			} else if (menuType == 1) {
				popupWindow.showAtLocation(anchorView, Gravity.LEFT | Gravity.TOP, 
						position[0], position[1]-anchorView.getHeight() * 3);
			}
		} else {
			popupWindow.showAtLocation(anchorView, Gravity.LEFT | Gravity.TOP, 
					position[0], position[1] + anchorView.getHeight());
		}
	}
	
	class SimpleMenuItemClickListener implements View.OnClickListener {
		int index = 0;
		public SimpleMenuItemClickListener(int index) {
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			// The listener runs before the message is queued. Either may be absent, and the popup
			// closes regardless.
			if (menuListener != null) {
				menuListener.onMenuItemSelected(index);
			}
			if (handler != null) {
				handler.sendEmptyMessage(index);
			}
			dismissMenu();
		}
	}
	
	public interface SimpleMenuItemListener {
		public void onMenuItemSelected(int index);
	}
}
