/*
 * Process-wide singleton that coordinates a time chart view, a water-line view and an index view
 * that the host binds through bindViews. initChart derives padding, text size and draw type from
 * the period code, then splits a cached drawing rectangle into four sub-rectangles shared by the
 * views. setEntityData compares new data with the current data by code and image type: a match
 * only refreshes the data, while a mismatch resets the views and lays them out again. Setting
 * drawRect to null forces the next layout to measure again. Callers must bind views before
 * initChart, setEntityData or refreshDelayed, which use them without null checks.
 */
package com.teldavan.library.chart;

import com.teldavan.library.R;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.teldavan.library.market.StockMarketUtil;
import com.norsatra.base.util.FormatHelper;
import com.norsatra.base.util.IndicatorConfig;
import com.norsatra.base.util.PeriodMode;
import com.norsatra.base.callback.ElementDrawer;
import com.norsatra.base.callback.RefreshListener;
import com.norsatra.base.data.IEntityData;
import com.norsatra.base.view.IndexView;
import com.norsatra.base.view.TimeImageView;
import com.norsatra.base.view.WaterLineView;
import com.bramevan.library.BaseApplication;

/**
 * 股票K线图管理单例，封装 TimeImageView / WaterLineView / IndexView 的创建与协调。
 */
public class QuoteChartManager {

    private static QuoteChartManager instance;
    private TimeImageView timeImageView;
    private WaterLineView waterLineView;
    private IndexView indexView;

    /**
     * Not read or written by any method here.
     */
    protected boolean isLoading = false;

    private DisplayMetrics displayMetrics;
    private int screenWidth;

    private Context context;
    /**
     * Cached drawing area from computeDrawRect; null means the next layout measures the chart
     * again.
     */
    private Rect drawRect;

    /**
     * Starts at 5 pixels and is replaced in initChart by 5 dp rounded up.
     */
    private int padding = 5;
    private int chartType = 1;
    private boolean timeLineMode = false;
    private boolean autoRefresh = true;
    private boolean fullScreenMode = false;

    private String quoteCode;
    private IEntityData entityData;
    private RelativeLayout container;
    private FrameLayout frameLayout;
    private ImageView toggleButton;

    // 字体
    private int textSize;
    /**
     * Bound to the main looper, so delayed refreshes run on the UI thread even if they are
     * scheduled from elsewhere.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private void redrawChart(boolean isRedraw) {
        // Full redraw for changed data: normalizes the image type, re-measures and relayouts
        // before passing the data, so the views draw with rectangles for the new period.
        if (!isRedraw) {
            int imageFlag = FormatHelper.normalizeFlag(this.entityData.imageType());
            this.waterLineView.setDrawType(imageFlag);
            this.timeImageView.setDrawType(imageFlag);
            this.drawRect = null;
            layoutDrawRects(imageFlag);
            this.timeImageView.setData(this.entityData, isRedraw);
            this.waterLineView.invalidate();
            this.timeImageView.invalidate();
        } else {
            // Same data again: only the time view gets the data and a postInvalidate, which is
            // also allowed off the UI thread; the layout and the water-line view are left as they
            // are.
            this.timeImageView.setData(this.entityData, isRedraw);
            this.timeImageView.postInvalidate();
        }
    }

    /**
     * 计算chart的矩形框
     *
     * @param flag 周期
     */
    private void layoutDrawRects(int flag) {
        // The paint exists only to carry the text size, used to measure the top offset when
        // chartType is 2.
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        this.drawRect = this.computeDrawRect(paint, flag);
        Rect chartTo = new Rect(this.drawRect);
        Rect neighborLeft = new Rect(this.drawRect);
        Rect neighborRight = new Rect(this.drawRect);
        Rect thirdRect = new Rect(this.drawRect);
        if (flag == 0
                || flag == 18
                || flag == 19
                || flag == 22) {
            // The left rectangle spans padding to twice padding. For example, padding 14 gives 14
            // to 28, and the main area begins at 28.
            chartTo.left = this.padding;
            chartTo.right = this.padding + chartTo.left;
            neighborLeft.left = this.drawRect.right - this.padding;

            // With chartType 2 the main area starts below one padded text line; otherwise it
            // starts at padding.
            if (this.chartType == 2) {
                neighborRight.top = FormatHelper
                        .getTextHeightPadded(paint);
            } else {
                neighborRight.top = this.padding;
                neighborLeft.left = this.drawRect.right - this.padding;
            }
            thirdRect.left = chartTo.right;
            thirdRect.top = this.drawRect.bottom;
            // For flags 0, 18, 19 and 22 the bottom strip runs to the full right edge; other flags
            // stop it at the right rectangle's left edge.
            thirdRect.right = this.drawRect.right;

            neighborRight.left = chartTo.right;
            neighborRight.right = neighborLeft.left;
            // The main area fills the space between the left and right rectangles, down to the
            // bottom of the drawing area where the bottom strip begins.
            neighborRight.bottom = thirdRect.top;
        } else {
            chartTo.left = this.padding;
            chartTo.right = this.padding + chartTo.left;
            neighborLeft.left = this.drawRect.right - this.padding;
            if (this.chartType == 2) {
                neighborRight.top = FormatHelper
                        .getTextHeightPadded(paint);
            } else {
                neighborRight.top = this.padding;
                neighborLeft.left = this.drawRect.right - this.padding;
            }
            thirdRect.left = chartTo.right;
            thirdRect.top = this.drawRect.bottom;
            thirdRect.right = neighborLeft.left;
            neighborRight.left = chartTo.right;
            neighborRight.right = neighborLeft.left;
            neighborRight.bottom = thirdRect.top;
        }
        waterLineView.setRects(chartTo,
                neighborLeft, neighborRight, thirdRect);
        timeImageView.setRects(chartTo,
                neighborLeft, neighborRight, thirdRect);
        // The index view gets only the main area.
        indexView.setImageRect(neighborRight);
    }

    /**
     * 计算绘图区域矩形。
     * 仅在 chart 尺寸首次计算时构造新 Rect 并缓存，变更时重置为 null。
     */
    private Rect computeDrawRect(Paint paint, int flag) {
        if (this.drawRect == null) {
            // When no Context was ever given, displayMetrics must already be set, because the
            // height fallback reads its density.
            if (this.displayMetrics == null && this.context != null) {
                this.displayMetrics = this.context.getResources().getDisplayMetrics();
            }
            int chartWidth = this.screenWidth;
            int chartHeight = 0;
            if (this.timeImageView != null) {
                // A time view height of 150 or less, minus padding, counts as not yet measured.
                // For example, at density 3 a height of 100 becomes 280 * 3 = 840.
                chartHeight = this.timeImageView.getImageHeight()
                        - this.padding;
                chartWidth = this.timeImageView.getImageWidth();
            }
            if (chartHeight <= 150) {
                chartHeight = (int) Math
                        .ceil(this.displayMetrics.density * 280);
            }
            if (chartWidth <= 0) {
                chartWidth = this.screenWidth;
            }
            this.drawRect = new Rect(this.padding, 0, chartWidth,
                    chartHeight);
            // Shrinks the rectangle by one pixel per side. For example, (14, 0, 1080, 840) becomes
            // (15, 1, 1079, 839).
            this.drawRect.inset(1, 1);
        }
        return this.drawRect;
    }

    public static QuoteChartManager getInstance() {
        // Creation is locked on the class so concurrent first calls build only one instance.
        synchronized (QuoteChartManager.class) {
            if (instance == null) {
                instance = new QuoteChartManager();
            }
        }
        return instance;
    }

    /**
     * 判断两个数据对象的代码与类型是否相同
     */
    private static boolean isSameData(IEntityData chartDataItem,
                                      IEntityData chartDataItem2) {
        boolean isLike = false;
        if (chartDataItem != null && chartDataItem2 != null) {
            // An empty current set never matches a non-empty new set, so the first real data after
            // an empty result gets a full redraw.
            if (chartDataItem.size() == 0
                    && chartDataItem2.size() != 0) {
                return false;
            }
            // Matching needs both the same inner code and the same image type; innerCode of the
            // first item must be non-null.
            if (chartDataItem.innerCode().equals(
                    chartDataItem2.innerCode())) {
                if (chartDataItem.imageType() == chartDataItem2
                        .imageType()) {
                    isLike = true;
                }
            }
        }
        return isLike;
    }

    /**
     * 处理绑定的返回的数据
     */
    public void handleEntityData(IEntityData dataItem,
                                 String requestId, int mCurrentResort) {
        if (dataItem == null) {
            return;
        }
        // 如果返回的不是当前绑定的统计码。不绘制
        if (requestId != null
                && !requestId.equals(dataItem.innerCode())) {
            return;
        }
        // An empty result clears the chart instead of drawing an empty set.
        if (dataItem.size() == 0) {
            hideChart();
        } else {
            setEntityData(dataItem);
        }
    }

    /**
     * 重置图表
     */
    public void resetChart(int currentChart, Context context) {
        hideChart();
        // 重置Rect
        this.drawRect = null;
        // initChart does not clear drawRect itself, so clearing it first makes the new layout
        // measure the views again.
        initChart(currentChart, context);
        timeImageView.setDrawIndexLine(false);
        timeImageView.invalidate();
    }

    /**
     * 清除重置
     */
    private void clearEntityData() {
        // Only acts when data is present. Unlike hideChart, it also resets the water-line view and
        // the cached rectangle, but not the index view.
        if (this.entityData != null) {
            this.entityData = null;
            this.drawRect = null;
            // 重置原来的内容
            waterLineView.reset();
            timeImageView.reset();
        }
    }

    private void applyTextSize(int dimension) {
        // 字体
        this.textSize = dimension;
        // Each view is checked for null, so a text size can be applied before bindViews.
        if (this.waterLineView != null) {
            this.waterLineView.setTextSize(this.textSize);
        }
        if (this.timeImageView != null) {
            this.timeImageView.setTextSize(this.textSize);
        }
        if (this.indexView != null) {
            this.indexView.setTextSize(this.textSize);
        }
    }


    // ===================================
    //        公共方法
    // ===================================

    /**
     * 设置图片的上边距（dp）
     */
    public void setTopMargin(ImageView imageView, float topMargin) {
        // The cast requires the image view to sit directly inside a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView
                .getLayoutParams();
        params.setMargins(0, DeviceInfo.dpToPx(topMargin,
                BaseApplication.getAppContext()), 0, 0);
        imageView.setLayoutParams(params);
    }

    /**
     * 设置图表类型
     */
    public void setChartType(int type) {
        this.chartType = type;
    }

    /**
     * 根据周期与图表类型显示/隐藏视图
     */
    public void updateVisibility(View editCodeView, int currentResort) {
        // Period codes 0, 18, 22 and 23 always hide the view; other periods show it only for
        // chartType 2.
        if (currentResort == 0 || currentResort == 18
                || currentResort == 22 || currentResort == 23) {
            editCodeView.setVisibility(View.GONE);
        } else {
            if (this.chartType == 2) {
                editCodeView.setVisibility(View.VISIBLE);
            } else {
                editCodeView.setVisibility(View.GONE);
            }
        }
    }

    // ===================================
    //        生命周期与外部桥接方法
    // ===================================

    /**
     * 设置绑定的View
     */
    public void bindViews(RelativeLayout con,
            FrameLayout frameLayout, ElementDrawer elementProvider,
            RefreshListener entityProvider, TimeImageView timeImageView,
            WaterLineView waterLineView, IndexView index, String itemCode) {
        this.timeImageView = timeImageView;
        this.waterLineView = waterLineView;
        this.indexView = index;
        this.container = con;
        this.frameLayout = frameLayout;
        // Index and time views are linked here; all later drawing assumes these references are
        // set.
        this.indexView.setQuoteInfo(elementProvider);
        this.quoteCode = itemCode;
        this.timeImageView.setQuoteIndexLine(index);
        this.timeImageView.setQuoteKLine(entityProvider);
        this.timeImageView.setDrawTarget(2);
    }

    /**
     * 设置数据，绘制图片
     */
    public void setEntityData(IEntityData data) {
        if (data == null) {
            return;
        }
        // 判断两次数据是否一致
        boolean isLike = false;
        // Decides between a partial refresh and a full reset; with no current data, the new data
        // always gets the full path.
        if (this.entityData != null && isSameData(this.entityData, data)) {
            isLike = true;
        }
        // 数据不同则清除重置
        if (!isLike) {
            // Clearing comes before the assignment because clearEntityData only resets when the
            // old data is still held.
            clearEntityData();
        }
        this.entityData = data;
        // 需要清理重置。如果相同不用清理
        if (isLike) {
            redrawChart(true);
        } else {
            redrawChart(false);
        }
    }

    /**
     * 隐藏图表
     */
    public void hideChart() {
        // Repeated calls do nothing once the data is cleared. The water-line view and drawRect are
        // left as they are.
        if (this.entityData != null) {
            this.entityData = null;
            // 重置原来的内容
            timeImageView.reset();
            timeImageView.invalidate();
            indexView.reset();
        }
    }

    /**
     * 展开收起副图。初始化图表信息
     */
    public void toggleExpand(int mCurrentResort) {
        // Flips the shared IndicatorConfig flag, so every reader of it, including canShowIndex,
        // sees the new state.
        if (IndicatorConfig.initialized) {
            IndicatorConfig.initialized = false;
            // Needs setupToggleButton to have stored the button first.
            toggleButton
                    .setImageResource(R.drawable.market_quote_close);
        } else {
            IndicatorConfig.initialized = true;
            toggleButton
                    .setImageResource(R.drawable.market_quote_expand);
        }
        // Relayouts now, then rebuilds the chart 200 ms later with the new flag.
        getInstance().requestLayoutAll();
        getInstance().refreshDelayed( mCurrentResort);
    }

    public int getChartHeight() {
        // Reads the static metrics in DeviceInfo, so DeviceInfo.initScreenInfo or dpToPx must have
        // run. For example, density 3 gives 978.
        return (int) Math.ceil(DeviceInfo.displayMetrics.density * 326);
    }

    /**
     * 初始化底部展开收起状态
     */
    public void setupToggleButton(ImageView toggleBtn, int currentResort, String itemCode) {
        this.toggleButton = toggleBtn;
        // 判断隐藏的状态
        if (!(StockMarketUtil.isIndexCode(itemCode)
                || (timeLineMode && autoRefresh)
                || this.isFullScreen())
                || (currentResort != 0 && currentResort != 18 && currentResort != 22)) {
            toggleButton
                    .setVisibility(View.GONE);
        } else {
            toggleButton
                    .setVisibility(View.VISIBLE);
            // 判断展开/收起状态
            if (IndicatorConfig.initialized) {
                toggleButton
                        .setImageResource(R.drawable.market_quote_expand);
            } else {
                toggleButton
                        .setImageResource(R.drawable.market_quote_close);
            }
            // Showing the button also triggers a relayout and a delayed rebuild.
            getInstance().requestLayoutAll();
            getInstance().refreshDelayed( currentResort);
        }

    }

    /**
     * 初始化图表常用参数
     */
    public void initChart(int mCurrentResort, Context context) {
        try {
            this.context = context;
            this.displayMetrics = context.getResources().getDisplayMetrics();
            this.screenWidth = displayMetrics.widthPixels;
            // Padding is 5 dp rounded up. For example, density 2.75 gives 13.75, which becomes 14.
            this.padding = (int) Math.ceil(this.displayMetrics.density * 5);
            // The period code is mapped through PeriodMode before it reaches the water-line view
            // and the layout.
            int flag = PeriodMode.setMode(mCurrentResort);
            this.waterLineView.setDrawType(flag);
            this.timeImageView.setIsShowAverageLine(true);
            // 设置图表字体
            applyTextSize(context.getResources().getDimensionPixelOffset(R.dimen.textsize_quote_image_info));
            //设置图表和指标的位置
            layoutDrawRects(flag);
        } catch (Exception e1) {
            // Any exception is only printed, so a failure part-way leaves the earlier fields
            // updated and the later ones unchanged.
            e1.printStackTrace();
        }
    }

    /**
     * 是否是全屏
     */
    public boolean isFullScreen() {
        return fullScreenMode;
    }

    /**
     * 重置状态标志
     */
    public void resetFlags() {
        // Restores the defaults set at construction: no time-line mode, auto refresh on, not full
        // screen.
        this.timeLineMode = false;
        this.autoRefresh = true;
        this.fullScreenMode = false;
    }

    /**
     * 对布局进行重绘
     */
    public void requestLayoutAll() {
        if (timeImageView != null) {
            timeImageView.requestLayout();
        }
        if (waterLineView != null) {
            waterLineView.requestLayout();
        }
        if (indexView != null) {
            indexView.requestLayout();
        }
    }

    /**
     * 延时 200ms 后重新初始化并重绘图表
     */
    public void refreshDelayed(final int mCurrentResort) {
        // Each call posts a separate runnable, so quick repeated calls rebuild the chart several
        // times.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reads entityData and context when the runnable runs, not when it is posted, so
                // data set during the delay is what gets drawn.
                drawRect = null;
                initChart(mCurrentResort, context);
                timeImageView.setData(entityData, false);
                timeImageView.setDrawIndexLine(false);
                timeImageView.invalidate();
                waterLineView.invalidate();
            }
        }, 200);
    }

    /**
     * 设置自动刷新状态
     */
    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    /**
     * 设置分时模式
     */
    public void setTimeLineMode(boolean timeLineMode) {
        this.timeLineMode = timeLineMode;
    }

    /**
     * 设置全屏模式
     */
    public void setFullScreenMode(boolean fullScreenMode) {
        this.fullScreenMode = fullScreenMode;
    }

    /**
     * 外部查询是否应显示指标
     */
    public boolean canShowIndex(int currentResort) {
        // All three conditions must hold: an index code, a live time line or full screen; a period
        // other than 1; and the shared expand flag off.
        return (StockMarketUtil.isIndexCode(quoteCode) || (timeLineMode && autoRefresh) || isFullScreen()) && currentResort != 1 && !IndicatorConfig.initialized;
    }

}
