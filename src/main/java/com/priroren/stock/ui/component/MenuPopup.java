/*
 * Builds a dropdown menu in a PopupWindow as wide as the anchor view and as tall as the menu's
 * measured content, then places it below or above the anchor. The constructor does all the
 * building, so the anchor must already be laid out; show() only positions the popup. A tap on a
 * row sends that row's fixed index (4 to 11) to the optional MenuItemListener and as an empty
 * Handler message, then closes the popup. A touch on an empty area of the popup also closes it.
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

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.manager.AppEnvironment;

public class MenuPopup {
	private Context context;
	public PopupWindow popupWindow;
	private View anchorView;
	private int menuHeight=0;
	
	/**
	 * 0 shows the option rows and 1 the stock rows. Any other value leaves both groups as the
	 * layout file sets them, and in show() it gives no upward placement.
	 */
	private int menuType=0;
	private boolean darkSkin = false;
	private Handler handler;
	private MenuItemListener menuListener;
	
	public MenuPopup(Context context, View anchorView, Handler listener, int menuType, boolean darkSkin) {
		this.context = context;
		this.anchorView = anchorView;
		this.handler = listener;
		this.menuType = menuType;
		this.darkSkin = darkSkin;
		
		initView();
	}
	
	private void initView() {
		LinearLayout view;
		// The dark layout is used only when the global SKIN_MODE is 1 and this menu was built with
		// darkSkin true.
		if (MyApplicationLike.SKIN_MODE == 1 && darkSkin) {
			view = (LinearLayout)((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.menu_popup_view_dnight,null);
		} else {
			view = (LinearLayout)((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.menu_popup_view_stock,null);
		}

		// The clickable rows consume their own taps, so this root listener fires only for touches
		// outside them. Returning false leaves the event unconsumed.
		view.setOnTouchListener((View v, MotionEvent event) -> {
			return onTouchDismiss(v, event);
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

		// These numbers are exactly what the listener and the Handler receive, so any code that
		// matches on them has to change with them.
		rlOptionChain.setOnClickListener(new MenuItemClickListener(4));
		rlRiskCondition.setOnClickListener(new MenuItemClickListener(5));
		rlDifferenceCalc.setOnClickListener(new MenuItemClickListener(6));
		rlOptionList.setOnClickListener(new MenuItemClickListener(7));
		rlStrategyList.setOnClickListener(new MenuItemClickListener(8));
		rlHistoryStock.setOnClickListener(new MenuItemClickListener(9));
		rlSearch.setOnClickListener(new MenuItemClickListener(10));
		rlRefresh.setOnClickListener(new MenuItemClickListener(11));

		if (menuType == 0) {
			optionLayout.setVisibility(View.VISIBLE);
			stockLayout.setVisibility(View.GONE);
		} else if (menuType == 1) {
			optionLayout.setVisibility(View.GONE);
			stockLayout.setVisibility(View.VISIBLE);
		}
		
		// UNSPECIFIED specs let the detached content report its natural height, so the popup fits
		// the visible group. This must come after the visibility switch above.
		layout.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
		menuHeight = layout.getMeasuredHeight();
		
		// getWidth() is 0 before the anchor has been laid out, which would give a zero-width
		// popup.
		popupWindow = new PopupWindow(view,anchorView.getWidth(),menuHeight);
		
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		// A non-null background, together with focusable and outside-touchable, lets a touch
		// outside the popup or the back key close it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}
	
	/**
	 * 触屏菜单消失
	 */
	private boolean onTouchDismiss(View v, MotionEvent event){
		dismissMenu();
		return false;
	}
	
	/**
	 * Does nothing when the popup is not showing, so the touch path and the row-click path can
	 * both call it.
	 */
	public void dismissMenu() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
	
	public void setMenuListener(MenuItemListener menuListener) {
		this.menuListener = menuListener;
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
	
	class MenuItemClickListener implements View.OnClickListener {
		int index = 0;
		public MenuItemClickListener(int index) {
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			// The listener is called before the Handler message is queued, and both run when set.
			// The popup closes in either case.
			if (menuListener != null) {
				menuListener.onMenuItemSelected(index);
			}
			if (handler != null) {
				handler.sendEmptyMessage(index);
			}
			dismissMenu();
		}
	}
	
	public interface MenuItemListener {
		public void onMenuItemSelected(int index);
	}
}
