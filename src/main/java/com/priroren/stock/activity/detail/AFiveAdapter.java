/*
 * Binds a list of TradePositionData rows into a RecyclerView, one inflated row per item, showing a
 * label, a colored price and a volume. The volume cell flashes when a row's volume differs from
 * the one last bound at that position. tradePositions is the caller's list held by reference,
 * while lastTradePositions is the adapter's own snapshot, updated as each row binds. A row tap
 * hands the row's TradePositionData to the listener from setOnCLickListener as the clicked view's
 * tag, so that listener must be set before rows can be tapped. Rows are left unbound for market
 * types 1 and 2.
 */
package com.priroren.stock.activity.detail;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.data.entity.TradePositionData;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.tool.ActivityHelper;
import com.priroren.stock.tool.DeviceUtils;
import com.priroren.stock.tool.StockListRenderer;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 五档列表 Adapter
 */
public class AFiveAdapter extends RecyclerView.Adapter {

	Context context;
	String stockCode;
	/**
	 * lastTradePositions is index-aligned with tradePositions; entry i is replaced each time row i
	 * binds, so it always holds the last values shown for that row.
	 */
	private List<TradePositionData> tradePositions, lastTradePositions;    // 数据
	private LayoutInflater inflater;
	/**
	 * Stays null until setOnCLickListener is called; the row click handler calls it without a null
	 * check.
	 */
	View.OnClickListener clickListener;
	/**
	 * Indexed by row position, so it needs at least getItemCount() entries; a shorter array throws
	 * ArrayIndexOutOfBoundsException, which bindHolder does not catch.
	 */
	private String[] labels;

	/**
	 * labels names each row; lastTradePositions starts as a copy of tradePositions, so the first
	 * bind flashes nothing.
	 */
	public AFiveAdapter(Context context, String stockCode, String[] labels, List<TradePositionData> tradePositions) {
		this.context = context;
		this.stockCode = stockCode;
		this.labels = labels;
		this.tradePositions = tradePositions;
		this.lastTradePositions = new ArrayList<>(tradePositions);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return this.createHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		this.bindHolder((BaseViewHolder) holder, position);
	}

	public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
		// The inflater is created once from the first parent's context and reused for every later
		// row.
		if (inflater == null) inflater = LayoutInflater.from(parent.getContext());
		View view = inflater.inflate(R.layout.a_detailfiveitem, parent, false);
		return new BaseViewHolder(view);
	}

	public void bindHolder(BaseViewHolder holder, final int position) {
		try {
			// A non-recyclable holder stays out of the shared pool, so the time tag written on
			// tradeName below stays with the row that set it.
			holder.setIsRecyclable(false);
			int orientation = context.getResources().getConfiguration().orientation;
			// For these market types the method returns before touching any view, so the row keeps
			// its inflated defaults.
			if(1 == MarketTypeResolver.getMarketType(stockCode) || 2 == MarketTypeResolver.getMarketType(stockCode)){
				return;
			}
			final TradePositionData trade = tradePositions.get(position);
			TextView tradeName = holder.getView(R.id.tradeName);
			// 已显示更新时间的数据时忽略旧数据
			if(tradeName.getTag() != null && !StringUtils.isEmpty(String.valueOf(tradeName.getTag())) && Integer.parseInt(trade.getTime()) < Integer.parseInt(String.valueOf(tradeName.getTag()))) return;
			TextView tradePrice = holder.getView(R.id.tradePrice);
			final TextView tradeVol = holder.getView(R.id.tradeVol);
			final LinearLayout llayout_tradeVol = holder.getView(R.id.llayout_tradeVol);
			final RelativeLayout tradeRLayout = holder.getView(R.id.tradeRlayout);
			final LinearLayout llayout = holder.getView(R.id.llayout);

            // Stored before rendering, so the next bind of this row compares against this time.
            tradeName.setTag(trade.getTime());

			// setTextSize(float) takes sp, so rows use 11sp in landscape and 10sp otherwise.
			float fontsize = orientation == Configuration.ORIENTATION_LANDSCAPE ? 11 : 10;
			tradeName.setTextSize(fontsize);
			tradePrice.setTextSize(fontsize);
			tradeVol.setTextSize(fontsize);

			tradePrice.getLayoutParams().width = StockListRenderer.getColumnWidth();
			tradeName.setTextColor(context.getResources().getColor(R.color.C4_skin));
			tradePrice.setTextColor(ColorUtil.getPriceColor(trade.getPrice()));
			tradeVol.setTextColor(context.getResources().getColor(R.color.C4_skin));
			// Landscape rows wrap their content; portrait rows are fixed at 20dp, converted to
			// pixels for the current screen.
			if(orientation == Configuration.ORIENTATION_LANDSCAPE){
				tradeRLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			}else{
				tradeRLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.dip2px(context, 20F)));
			}
			tradeName.setText(labels[position]);
			tradePrice.setText(ColorUtil.formatPrice(trade.getPrice()));
			tradeVol.setText(trade.getVol());
			// Only the index equal to position does anything. If the snapshot is shorter than
			// position, the row neither flashes nor gets stored.
			for (int i = 0; i < lastTradePositions.size(); i++) {
				TradePositionData oldData = lastTradePositions.get(i);
				if (i == position) {
					// Volumes are compared as strings. A null stored volume skips the flash, and
					// the listener gets a color computed from the old and new volume.
					if (oldData != null && oldData.getVol() != null && !oldData.getVol().equals(trade.getVol())) {
						Animation alphaAnim = AnimationUtils.loadAnimation(context, R.anim.stock_alpha_scoket);
						alphaAnim.setAnimationListener(new ActivityHelper(llayout_tradeVol, ColorUtil.getChangeColor(oldData.getVol(), trade.getVol())));
						llayout_tradeVol.startAnimation(alphaAnim);
					}

					// Stored after the comparison, so the next bind of this row compares against
					// these values.
					lastTradePositions.set(i, trade);
				}

			}
			// The fifth row (index 4) gets a 1px line with 10px margins above and below, colored
			// for night skin when SKIN_MODE is 1. Other rows get a 15px spacer only in landscape,
			// and 0x00FFFFFF has zero alpha, so that spacer is transparent.
			if (position == 4) // 间隔
			{
				LinearLayout ll = new LinearLayout(context);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						1);
				lp.setMargins(0, 10, 0, 10);

				ll.setLayoutParams(lp);
				if (MyApplication.SKIN_MODE == 1)
					ll.setBackgroundColor(context.getResources().getColor(R.color.line_divider_line_color_skin_night));
				else
					ll.setBackgroundColor(context.getResources().getColor(R.color.line_divider_line_color_skin));
				llayout.addView(ll);
			}
			else {
				if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
					llayout.addView(createDivider(context, 15, 0x00FFFFFF));
				}
			}
			// The handler captures this bind's trade and sets it as the view's tag before calling
			// the listener, so the listener reads the row data through v.getTag().
			tradeRLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					v.setTag(trade);
					clickListener.onClick(v);
				}

			});
		}catch (NumberFormatException e){
			// The exception is only printed; any view changes made before the throw stay in place.
			ThrowableExtension.printStackTrace(e);
		}catch (Resources.NotFoundException e){
			ThrowableExtension.printStackTrace(e);
		}
	}

	/**
	 * The divider is full width, its height is in pixels, and the color is an ARGB int.
	 */
	public static LinearLayout createDivider(Context context, int height, int color) {
		LinearLayout dividerBar = new LinearLayout(context);
		dividerBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		dividerBar.setBackgroundColor(color);
		return dividerBar;
	}

	@Override
	public int getItemCount() {
		// The count comes from the live list, so labels must grow with it.
		return tradePositions.size();
	}

	public void setOnCLickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}
}
