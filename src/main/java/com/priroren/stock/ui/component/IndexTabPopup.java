/*
 * A dropdown PopupWindow that lists the given titles as a vertical column of text items, with thin
 * divider views between them. Colors follow MyApplicationLike.SKIN_MODE, and the item at
 * highlightIndex starts in blue. The item column is measured with no size limit, and that natural
 * size becomes the popup's size. show() centers the popup horizontally below the anchor view.
 * Tapping an item recolors the items, reports its index to the listener and dismisses the popup.
 * Every dismissal also reports -2, so a tap reaches the listener twice: first with the index, then
 * with -2.
 */
package com.priroren.stock.ui.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.tool.DensityUtils;

public class IndexTabPopup{
	
	private Context context;
	private View anchorView;
	private View tabLayout;
	private String[] tabTitles;
	private int popupHeight = 0;
	private int popupWidth = 0;
	private int selectedIndex = -1;
	/**
	 * The index whose title starts in blue; a value outside 0 to length - 1 highlights nothing.
	 */
	private int highlightIndex = 0;
	
	public PopupWindow popupWindow;
	
	private IndexTabPopup.OnIndexTabClickListener listener;
	
	public interface OnIndexTabClickListener {
		
		public void onTabClick(int index);
	}
	
	public void setOnIndexTabClickListener(OnIndexTabClickListener listener) {
		this.listener = listener;
	}

	
	/**
	 * The whole popup is built and measured here, so the anchor view and titles must be ready
	 * before construction.
	 */
	public IndexTabPopup(Context context, View anchorView, String[] tabs, int highlightIndex) {

		this.context = context;
		this.anchorView = anchorView;
		this.tabTitles = tabs;
		this.highlightIndex = highlightIndex;
		initView();
	}

	private void initView() {
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View mView = inflater.inflate(R.layout.index_spinner_popup, null); // 加载view文件信息
		// Any touch on the root view dismisses the popup; returning false lets the event go on to
		// other handlers.
		mView.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				dismiss();
				return false;
			}
		});
		
		LinearLayout tabLayout = (LinearLayout)mView.findViewById(R.id.tabLayout);
		
		for (int i = 0; i < tabTitles.length; i++) {
			
			//分割线
			View lineView = new View(context);
			if (MyApplicationLike.SKIN_MODE == 1) {
				lineView.setBackgroundColor(context.getResources().getColor(R.color.line_color_k));
			}else {
				lineView.setBackgroundColor(context.getResources().getColor(R.color.line_color));
			}
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(context, 45), 1);
			lineView.setLayoutParams(layoutParams);
			
			
			//每项数据
			TextView titleTextView = new TextView(context);
			titleTextView.setGravity(Gravity.CENTER);
			titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			titleTextView.setText(tabTitles[i]);
			if (MyApplicationLike.SKIN_MODE == 1) {
				titleTextView.setTextColor(context.getResources().getColor(R.color.font_color_k));
			}else{
				titleTextView.setTextColor(context.getResources().getColor(R.color.font_color));
			}
			if (i == highlightIndex) {
				titleTextView.setTextColor(context.getResources().getColor(R.color.blue));
			}
			LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(context, 40), DensityUtils.dpToPx(context, 35));
			// The 15 margin is in pixels, not dp, and only the last item gets it at the bottom.
			if (i == tabTitles.length-1) {
				linearParams.setMargins(0, 0, 0, 15);
			}
			titleTextView.setLayoutParams(linearParams);
			
			if (MyApplicationLike.SKIN_MODE == 1) {
				titleTextView.setBackgroundColor(Color.parseColor("#1f222d"));
			} else {
				titleTextView.setBackgroundResource(R.drawable.tab_editor_bg);
			}
			
			tabLayout.addView(titleTextView);
			if (i != tabTitles.length - 1) {
				//最后一项，只加数据项，不加分割线
				tabLayout.addView(lineView);
			}
			
			// Each item's listener keeps its own index and the shared column, so a tap can recolor
			// every sibling.
			titleTextView.setOnClickListener(new TabItemClickListener(i, tabLayout));
		}
		

		// 计算popupWindow的宽和高
		int viewWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int viewHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		tabLayout.measure(viewWidth, viewHeight);
		this.tabLayout = tabLayout;
		anchorView.measure(viewWidth, viewHeight);
		popupWidth = tabLayout.getMeasuredWidth();
		popupHeight = tabLayout.getMeasuredHeight();

		// 获取锚点在屏幕中的位置
		int[] location = new int[2];
		anchorView.getLocationOnScreen(location);

		popupWindow = new PopupWindow(mView, popupWidth, popupHeight);
		popupWindow.setTouchable(true); // 设置popupwindow可点击
		popupWindow.setOutsideTouchable(true); // 设置popupwindow外部可点击
		popupWindow.setFocusable(true); // 获取焦点
		
		// -2 marks a dismissal for the listener. It fires for outside touches, background touches
		// and the dismiss that follows an item tap.
		popupWindow.setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss() {

				if (listener != null) {
					listener.onTabClick(-2);
				}
			}
		});
	}

	public void dismiss() {

		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	public void show() {
		
		int[] location = new int[2];
		anchorView.getLocationInWindow(location);
		// Despite its name, this holds the anchor's width; the x offset (width - popupWidth) / 2
		// centers the popup, so a 200 px anchor and a 120 px popup give 40 px.
		int topOfTab = anchorView.getWidth();
		// The background is chosen at show time, so a change of SKIN_MODE after construction still
		// affects the background, but not the item colors.
		Drawable maskDrawable = context.getResources().getDrawable(MyApplicationLike.SKIN_MODE == 1 ? R.drawable.index_tab_popup_graywindow : R.drawable.index_tab_popup_blackwindow);
		popupWindow.setBackgroundDrawable(maskDrawable);
		popupWindow.showAsDropDown(anchorView, (topOfTab-popupWidth)/2, 0);
        popupWindow.update();
	}

	class TabItemClickListener implements View.OnClickListener{

		int index = 0;
		LinearLayout layout;
		
		public TabItemClickListener(int index, LinearLayout layout) {
			this.index = index;
			this.layout = layout;
		}
		
		@Override
		public void onClick(View v) {
			
			// Every TextView child is reset to the default color; dividers are plain Views and
			// fail the instanceof test.
			int count = layout.getChildCount();
			for (int i = 0; i < count; i++) {
				
				View itemView = layout.getChildAt(i);
				if (itemView instanceof TextView) {
					TextView textView = (TextView) itemView;
					textView.setTextColor(context.getResources().getColor(R.color.color_first_text));
				}
			}
			
			((TextView)v).setTextColor(context.getResources().getColor(R.color.color_fund_main));
			
			if (listener != null) {
				listener.onTabClick(index);
			}
			
			// Dismissing after the listener call means the listener gets this index first and then
			// -2 from the dismiss listener.
			dismiss();
		}
	}
}
