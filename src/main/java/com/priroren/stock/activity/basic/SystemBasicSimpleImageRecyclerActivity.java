/*
 * Recycler-based activity that lays out a price chart across a WaterLineView and a TimeImageView,
 * with sizes taken from screen density, and fills it with entities parsed from responses. onCreate
 * applies image type 20, calls setupConfig, runs the initial layout and then applies the text
 * size. onCreate binds no views itself, so the view and layout fields must be set by the time a
 * layout runs. Responses go through updateViewData to onEntityLoaded, then to clearData or
 * setEntity.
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
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.image.basic.TimeImageView;
import com.priroren.stock.image.basic.WaterLineView;

public abstract class SystemBasicSimpleImageRecyclerActivity extends SystemBasicRecyclerActivity {
	protected WaterLineView waterLine;
	protected TimeImageView timeImage;
	protected FrameLayout chartContainer;
	protected LinearLayout chartLayout;

	protected int imageType;

	protected IEntityData loadedEntity;
	protected IEntityData currentEntity;

	private int textSize;

	/**
	 * Outer chart area, built once by computeDrawRect and reused until clearEntity sets it back to
	 * null.
	 */
	private Rect drawRect;

	

	/**
	 * For styles 20, 21 and 50, four regions are cut from drawRect: a left label column and a
	 * right strip 15dp wide (30 px at density 2). The other two are a bottom strip one text line
	 * tall and the plot area bounded by all three, starting 5 px from the top.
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
	 * The first call also resizes chartContainer to the area and chartLayout to the full display
	 * width, so both fields must be bound; the cached rect is then inset by 1 px on each side.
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

			this.chartLayout.getLayoutParams().height = drawRect.height();
			this.chartLayout.getLayoutParams().width = AppEnvironment.displayMetrics.widthPixels;

			drawRect.inset(1, 1);
		}

		return drawRect;
	}

	/**
	 * The column width is the wider of the "0"-prefixed max price and, for type 50, "-00.00%",
	 * plus 10 px; measureTextWidth adds a further 2 px to each measured text.
	 */
	private int measurePriceLabelWidth() {
		if(this.currentEntity == null) {
			return measureTextWidth("0000.00");
		}
		
		String topPrice = "0" + StockQuoteFormatter.formatFixedDecimals(currentEntity.maxPrice(), currentEntity.getPoint());

		int range = 0;
		if (currentEntity.imageType() == 50) {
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
			// A failed layout, such as one run before the views are bound, is discarded here
			// rather than stopping onCreate.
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
			// Forgetting drawRect makes the next layout recompute it and apply the container sizes
			// again.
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
		// Here the style comes from the entity's own image type, not from the imageType field.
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
		// This keeps drawRect and the WaterLineView drawing, and empties only the TimeImageView.
		if (currentEntity != null) {
			this.currentEntity = null;
			timeImage.resetState();
			timeImage.invalidate();
		}
	}

	public void setTextSize(int size) {
		textSize = size;
		// Either view may still be null when this runs, so each is updated only if present.
		if (waterLine != null) {
			waterLine.setTextSize(size);
		}
		if (timeImage != null) {
			timeImage.setTextSize(textSize);
		}
	}
	
	protected abstract void onEntityLoaded(IEntityData entity);
	
	public void setEntity(IEntityData entity) {
		if (entity == null) {
			return;
		}
		// This must come before the assignment, since clearEntity acts only while an entity is
		// still set.
		clearEntity();
		currentEntity = entity;
		refreshViews(false);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.imageType = 20; 
		
		setupConfig();

		refreshDrawType();
		// This is loaded after refreshDrawType, so the initial layout measures labels with the
		// earlier textSize.
		textSize = getResources().getDimensionPixelOffset(R.dimen.chart_fix_text_size);
		setTextSize(textSize);
	}

	@Override
	protected void updateViewData(int hqtype, String result) {
		super.updateViewData(hqtype, result);
		
		if (hqtype == 225) {
			this.loadedEntity = StockImageBuilder.buildEntityFromJson(hqtype, result, imageType);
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
		else if (hqtype == 264) {
			// Type 264 payloads are decoded first; a null result stops here and leaves the chart
			// as it was.
			String resultcontent = ResponseDecoder.decode(result);
			if (resultcontent == null) {
				return;
			}
			this.loadedEntity = StockImageBuilder.buildEntityFromJson(hqtype, resultcontent, imageType);
			if(this.loadedEntity == null) {
				return;
			}
			this.onEntityLoaded(this.loadedEntity);
			// onEntityLoaded has already seen the entity; an empty one clears the chart rather
			// than being shown.
			if(this.loadedEntity != null && this.loadedEntity.size() == 0) {
				this.clearData();
			} else {
				this.setEntity(this.loadedEntity);
			}
		}
	}
}
