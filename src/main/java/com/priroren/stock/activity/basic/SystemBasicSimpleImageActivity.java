/*
 * Base activity that draws a price chart across a WaterLineView and a TimeImageView, with sizes
 * taken from screen density. onCreate sets a default image type and lets the subclass configure
 * its request. It then binds the views and lays them out, and only after that applies the text
 * size. updateViewData parses each response into an IEntityData and passes it to onEntityLoaded,
 * then either clears the chart or installs the entity through setEntity. The outer drawing area is
 * cached in drawRect until clearEntity discards it.
 */
package com.priroren.stock.activity.basic;

import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.priroren.stock.R;
import com.priroren.stock.codec.ResponseDecoder;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.resolver.impl.StockImageBuilder;
import com.priroren.stock.image.basic.IndexView;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.image.basic.TimeImageView;
import com.priroren.stock.image.basic.WaterLineView;

public abstract class SystemBasicSimpleImageActivity extends SystemBasicScrollActivity {
	protected WaterLineView waterLine;
	protected TimeImageView timeImage;
	private IndexView indexView;
	protected FrameLayout chartContainer;
	protected LinearLayout chartLayout;

	protected int imageType;

	protected IEntityData loadedEntity;

	private int textSize;

	/**
	 * Cached outer chart area in pixels; while it is null, computeDrawRect rebuilds it and resizes
	 * the containers.
	 */
	private Rect drawRect;

	protected IEntityData currentEntity;

	/**
	 * For styles 20, 21 and 50 the area is split four ways: topRect is a full-height left column
	 * as wide as the price labels, and rightRect is a right strip 15dp wide. rightRectBottom is
	 * the last text line to the right of the labels, and bottomRect is the plot area between them,
	 * starting 5 px from the top. For any other style all four stay equal to drawRect.
	 */
	private void updateLayout(int style) {
		Paint paint = new Paint();
		paint.setTextSize(textSize);
		drawRect = computeDrawRect(paint, style);
		Rect topRect = new Rect(drawRect);
		Rect rightRect = new Rect(drawRect);
		Rect bottomRect = new Rect(drawRect);
		Rect rightRectBottom = new Rect(drawRect);
		if (style == 20 || style == 21 || style == 50) {
			topRect.right = 5;
			rightRect.left = drawRect.right - 5;
			bottomRect.top = 5;
			topRect.right = drawRect.left + measurePriceLabelWidth();
			rightRect.left = drawRect.right - (int) Math.ceil(15.0f * AppEnvironment.displayMetrics.density);
			rightRectBottom.left = topRect.right;
			rightRectBottom.top = drawRect.bottom - StockQuoteFormatter.getTextLineHeight(paint);
			rightRectBottom.right = drawRect.right;
			rightRectBottom.bottom = drawRect.bottom;
			bottomRect.left = topRect.right;
			bottomRect.right = rightRect.left;
			bottomRect.bottom = rightRectBottom.top;
		}
		waterLine.setBounds(topRect, rightRect, bottomRect, rightRectBottom);
		timeImage.setLayoutRects(topRect, rightRect, bottomRect, rightRectBottom);
	}

	/**
	 * At density 3 the height is 462 and the left offset 45, so Rect(45, 0, screenWidth, 462) sets
	 * the container size. The stored rect then shrinks by 1 px on each side to (46, 1, screenWidth
	 * - 1, 461).
	 */
	private Rect computeDrawRect(Paint paint, int style) {
		if (drawRect == null) {
			if (AppEnvironment.displayMetrics == null) {
				AppEnvironment.initDisplay(this);
			}

			int height = (int) Math.ceil(154 * AppEnvironment.displayMetrics.density);

			int width = AppEnvironment.screenWidth;
			int x = (int) Math.ceil(15 * AppEnvironment.displayMetrics.density);

			drawRect = new Rect(x, 0, width, height);
			chartContainer.getLayoutParams().height = drawRect.height();
			chartContainer.getLayoutParams().width = drawRect.width();

			chartLayout.getLayoutParams().height = drawRect.height();
			chartLayout.getLayoutParams().width = AppEnvironment.displayMetrics.widthPixels;

			drawRect.inset(1, 1);
		}

		return drawRect;
	}

	/**
	 * For a max price formatted as 12.35 the measured text is "012.35"; for type 50 the width is
	 * at least that of "-00.00%", and 10 px is added.
	 */
	private int measurePriceLabelWidth() {
		if(this.currentEntity == null) {
			return measureTextWidth("0000.00");
		}
		
		String topPrice = "0" + StockQuoteFormatter.formatFixedDecimals(this.currentEntity.maxPrice(), this.currentEntity.getPoint());

		int range = 0;
		if (this.currentEntity.imageType() == 50) {
			String bottomRange = "-00.00%";
			range = measureTextWidth(bottomRange);
		}
		return Math.max(measureTextWidth(topPrice), range) + 10; 
	}


	/**
	 * 请求设置
	 */
	protected abstract void setupConfig();

	/**
	 * 图表初始设置
	 */
	private void refreshDrawType() {
		try {
			// Without the inherited initRequest no initial layout is done; any exception thrown
			// during layout is discarded so onCreate carries on.
			if (this.initRequest != null) {
				int drawType = StockQuoteFormatter.mapToBucket(imageType);
				waterLine.setDrawType(drawType);
				updateLayout(drawType);
			}
		} catch (Exception ex) {

		}
	}

	/**
	 * 清除旧数据
	 */
	private void clearEntity() {
		if (this.currentEntity != null) {
			this.currentEntity = null;
			drawRect = null;
			waterLine.resetDrawing();
			timeImage.resetState();
		}
	}
	
	private int measureTextWidth(String s) {
        if (s == null || "".equals(s)) {
            return 2;
        }
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        int w = (int) paint.measureText(s);
        return w + 2;
    }

	/**
	 * 数据填充
	 */
	private void refreshViews(boolean bFiveData) {
		// Only the false path restyles the views and lays them out again; the true path just swaps
		// the data and uses postInvalidate, which can be called off the UI thread.
		if (!bFiveData){
			int style = StockQuoteFormatter.mapToBucket(currentEntity.imageType());
			waterLine.setDrawType(style);
			timeImage.setDrawType(style);
			updateLayout(style);
			timeImage.setData(currentEntity, bFiveData);
			waterLine.invalidate();
			timeImage.invalidate();
		}else{
			timeImage.setData(currentEntity, bFiveData);
			timeImage.postInvalidate();
		}
	}

	/**
	 * 清除数据
	 */
	public void clearData() {
		// Unlike clearEntity, this keeps drawRect and the WaterLineView drawing, and empties only
		// the TimeImageView.
		if (currentEntity != null) {
			this.currentEntity = null;
			timeImage.resetState();
			timeImage.invalidate();
		}
	}

	public void setTextSize(int size) {
		textSize = size;
		if (waterLine != null) {
			waterLine.setTextSize(size);
		}
		if (timeImage != null) {
			timeImage.setTextSize(textSize);
		}
		if (indexView != null) {
			indexView.setTextSize(textSize);
		}
	}
	
	protected abstract void onEntityLoaded(IEntityData entity);
	
	public void setEntity(IEntityData entity) {
		if (entity == null) {
			return;
		}
		// This runs before the assignment because clearEntity resets anything only while an old
		// entity is still set.
		clearEntity();
		currentEntity = entity;
		refreshViews(false);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Set before setupConfig so the subclass can replace this default before the first layout.
		this.imageType = 20; 
		
		setupConfig();

		waterLine = (WaterLineView) findViewById(R.id.water_line);
		timeImage = (TimeImageView) findViewById(R.id.time_image);
		indexView = (IndexView) findViewById(R.id.index_view);
		timeImage.setQuoteIndexLine(indexView);
		chartContainer = (FrameLayout) findViewById(R.id.content_layout);
		chartLayout = (LinearLayout)findViewById(R.id.mychart_layout);
		// textSize is loaded only after this, so label widths measured here use its earlier value,
		// which is 0 on a fresh instance; setEntity lays out again later.
		refreshDrawType();
		textSize = getResources().getDimensionPixelOffset(R.dimen.chart_fix_text_size);
		setTextSize(textSize);
	}

	@Override
	protected void updateViewData(int hqtype, String result) {
		super.updateViewData(hqtype, result);
		
		// Type 225 carries chart data directly; type 264 is decoded first. A null decode or a null
		// parse leaves the chart as it was.
		if (hqtype == 225) {
			this.loadedEntity = StockImageBuilder.buildEntityFromJson(hqtype, result, imageType);
			if(this.loadedEntity == null) {
				return;
			}
			
			// An empty entity clears the chart instead of replacing what is shown.
			this.onEntityLoaded(this.loadedEntity);
			if(this.loadedEntity != null && this.loadedEntity.size() == 0) {
				this.clearData();
			} else {
				this.setEntity(this.loadedEntity);
			}
		}
		else if (hqtype == 264) {
			String resultcontent = ResponseDecoder.decode(result);
			if (resultcontent == null) {
				return;
			}
			this.loadedEntity = StockImageBuilder.buildEntityFromJson(hqtype, resultcontent, imageType);
			if(this.loadedEntity == null) {
				return;
			}
			this.onEntityLoaded(this.loadedEntity);
			if(this.loadedEntity != null && this.loadedEntity.size() == 0) {
				this.clearData();
			} else {
				this.setEntity(this.loadedEntity);
			}
		}
	}
}
