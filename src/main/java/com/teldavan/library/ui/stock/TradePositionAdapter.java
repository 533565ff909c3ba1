/*
 * Feeds a list view of recent trades, one row per TradePositionData, showing time, unsigned price
 * and volume, with the volume coloured by buy or sell side. The list is replaced as a whole by
 * setPositions or shifted by insertPosition, and each change triggers a redraw through
 * notifyDataSetChanged. While binding rows, getView flashes a row the first time a given
 * day-volume value is seen. It keeps up to 45 seen values in recentVolumes as state shared across
 * calls.
 */
package com.teldavan.library.ui.stock;

import com.teldavan.library.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teldavan.library.data.model.TradePositionData;
import com.teldavan.library.rx.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class TradePositionAdapter extends BaseAdapter {
	/**
	 * Owned by the adapter; setPositions copies the caller's entries into it rather than keeping
	 * the caller's list.
	 */
	private List<TradePositionData> positions = new ArrayList<>();
	/**
	 * Day-volume strings already seen, oldest first; getView caps the size at 45.
	 */
	private List<String> recentVolumes = new ArrayList<String>();
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Applied to all three row texts on each bind; TextView.setTextSize(float) reads it as scaled
	 * pixels.
	 */
	private float textSize = 9;

	public class ViewHolder {
		RelativeLayout rowLayout;
		TextView nameText, priceText, volumeText;
	}

	public TradePositionAdapter(Context context) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.context = context;
	}

	/**
	 * insert a new trade position, then remove the last one
	 */
	public void insertPosition(TradePositionData tradePosition, int typePosition, boolean showAnimation00) {

		positions.add(typePosition, tradePosition);

		positions.remove(positions.size() - 1);

		notifyDataSetChanged();
	}

	/**
	 * set the new trade positions list
	 */
	public void setPositions(List<TradePositionData> positions) {
		// Copies the entries, so later changes to the caller's list reach the adapter only through
		// another call.
		this.positions.clear();
		this.positions.addAll(positions);
		notifyDataSetChanged();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return positions == null ? 0 : positions.size();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int i) {
		return null;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int i) {
		return 0;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder viewHolder;
		// Inflates the row and caches its child views in a holder on first use; recycled rows
		// reuse the holder stored in the tag, which avoids repeated findViewById lookups.
		if (view == null) {
			viewHolder = new ViewHolder();
			view = (View) inflater.inflate(R.layout.detail_five_item_dt, null);
			viewHolder.rowLayout = (RelativeLayout) view
					.findViewById(R.id.tradeRlayout);
			viewHolder.nameText = (TextView) view
					.findViewById(R.id.tradeName);
			viewHolder.priceText = (TextView) view
					.findViewById(R.id.tradePrice);
			viewHolder.volumeText = (TextView) view
					.findViewById(R.id.tradeVol);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		if (!CommonUtils.isListEmpty(positions)) {
			TradePositionData tradePosition = positions.get(position);
			if (tradePosition != null) {
				viewHolder.priceText.setTextSize(textSize);
				viewHolder.volumeText.setTextSize(textSize);
				viewHolder.nameText.setTextSize(textSize);
				viewHolder.nameText.setText(tradePosition.getTime());
				// Sign characters are stripped, so "+12.50" shows as 12.50; the side is shown by
				// colour instead.
				viewHolder.priceText.setText(tradePosition.getPrice().replace(
						"+", "").replace("-", ""));
				viewHolder.volumeText.setText(tradePosition.getVol());
				int color = 0;
				if ("B".equals(tradePosition.getBs())) {
					viewHolder.volumeText.setTextColor(ContextCompat.getColor(context, R.color.color_main_red));
					// Translucent tints passed to the flash listener; when the side is neither "B"
					// nor "S" the colour stays 0.
					color = 0x33FF4C51;
				} else if ("S".equals(tradePosition.getBs())) {
					viewHolder.volumeText.setTextColor(ContextCompat.getColor(context, R.color.color_profit_green_bg));
					color = 0x3322BB71;
				} else
					viewHolder.volumeText.setTextColor(ContextCompat.getColor(context, R.color.color_first_text));

				if (!CommonUtils.isEmpty(tradePosition.getDayvolume())) {
					// skip the animation if this day volume has already been shown
					if (recentVolumes.size() > 0) {
						boolean needAniam = true;
						// The loop scans the whole history without stopping early; any equal
						// string suppresses the flash.
						for (int i = 0; i < recentVolumes.size(); i++) {
							if (recentVolumes.get(i).equals(tradePosition.getDayvolume())) {
								needAniam = false;
							}
						}
						if (needAniam) {
							// new volume position
							Animation anim = AnimationUtils.loadAnimation(context,
									R.anim.stock_alpha_scoket);
							// The animation runs on the price text, while the listener receives
							// the row layout and the side's tint.
							anim.setAnimationListener(new ColorFlashAnimationListener(viewHolder.rowLayout, color));
							viewHolder.priceText.startAnimation(anim);

							// keep at most 45 recent volumes
							if (recentVolumes.size() == 45) {
								// Removing the oldest entry before adding holds the history at 45,
								// so a volume dropped this way flashes again if it reappears.
								recentVolumes.remove(0);
							}
							recentVolumes.add(tradePosition.getDayvolume());
						}
					} else {
						// The first value seen is stored without an animation.
						recentVolumes.add(tradePosition.getDayvolume());
					}
				}
			}
		}
		return view;
	}

	/**
	 * @param textSize the txtSize to set
	 */
	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}
}
