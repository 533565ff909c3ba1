/*
 * Sizes and drives the futures chart views (water line, time image and index view) inside a chart
 * frame, in portrait or landscape. initViews must run first: it stores the views and the stock
 * identity, then sets the draw type, which lays the views out, and then the skin icon. setData
 * decides whether new data has the same chart type as the current data; if so, only the time image
 * is refreshed, otherwise the helper clears, lays out again and redraws. computeDrawRect caches
 * drawRect, which layoutViews splits into four sub-rects that both chart views share; setting
 * drawRect to null (refresh, clearData) forces a recompute. The sizing reads layoutMode,
 * isShowPanel, the market mark and the shared ChartConfig.animationPlayed flag.
 */
package com.priroren.stock.activity.detail;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.manager.ChartConfig;
import com.priroren.stock.data.manager.UiModeUtil;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.image.basic.ChartSelectListener;
import com.priroren.stock.image.basic.FutureIndexView;
import com.priroren.stock.image.basic.FutureTimeImageView;
import com.priroren.stock.image.basic.FutureWaterLineView;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.chart2.ChartPainter;
import com.priroren.stock.tool.DensityUtils;
import com.priroren.stock.tool.MarketImageUtil;
import com.priroren.stock.tool.ScreenUtil;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.ImmersiveUtil;
import com.priroren.stock.util.DisplayUtils;
import com.priroren.stock.util.StatusBarUtil;
import com.teldavan.library.chart.DeviceInfo;
import com.teldavan.library.market.StockMarketUtil;

public class FutureChartHelper {
    private FutureWaterLineView waterLine;
    private FutureTimeImageView timeImage;
    private FutureIndexView indexView;
    private String stockCode;
    private String stockName;
    private String innerCode;
    /**
     * Label text size in pixels, used by measureTextWidth; it stays 10 until setTextSize runs at
     * the end of initViews.
     */
    private int textSize = 10; //默认文字大小
    /**
     * Only the value 2 selects landscape sizing in computeDrawRect, layoutViews and
     * updateViewVisibility; any other value is treated as portrait.
     */
    private int layoutMode = 1; //默认竖屏（1=vertical，2=horizontal）
    private boolean hasPendingData = false;
    private boolean hasLoadedData = false;

    //添加数据相关变量
    private IEntityData entityData;
    private ImageView skinIcon;
    private String stockMark; //股票市场标识
    private FrameLayout chartFrame;
    private LinearLayout lineFrame; // 用于控制高度的外层容器
    /**
     * Cached chart area, built once by computeDrawRect and reused until refresh or clearData sets
     * it back to null.
     */
    private Rect drawRect;
    /**
     * The first portrait computation skips the left icon reservation; after any computation this
     * becomes false.
     */
    private boolean isFirstLayout = true; //标记是否是第一次布局
    /**
     * When true, the landscape width leaves 111dp on the right; it only takes effect the next time
     * drawRect is recomputed.
     */
    private boolean isShowPanel = false; // 五档面板关闭
    private int scrollOffset = 0;  // 偏移量
    private boolean isDefaultLayout = true; // 是否使用默认布局
    private int defaultDrawType = 1; // 默认绘制类型
    private SystemBasicSubActivity activity;


    public FutureChartHelper(SystemBasicSubActivity systemBasicSubActivity) {
        this.activity = systemBasicSubActivity;
    }

    /**
     * Returns the pixel width of text at textSize plus 2 px of padding; null or empty text returns
     * only the padding. Example: if "0000.00" measures 30.6 px, the cast gives 30 and the result
     * is 32.
     */
    private int measureTextWidth(String text) {
        if (text == null || "".equals(text)) {
            return 1 * 2;
        }
        Paint paint = new Paint(); //创建画笔
        paint.setTextSize(textSize); //设置字体大小
        return (int) paint.measureText(text) + 1 * 2;
    }

    /**
     * zf_bo false means the chart type changed: the type is bucketed again, both views get the new
     * type and layout, and both redraw. true means the same type: only the time image takes the
     * data, and postInvalidate may be called off the UI thread.
     */
    private void refreshChart(boolean zf_bo) {
        if (!zf_bo) {
            int drawType = StockQuoteFormatter.mapToBucket(entityData.imageType());
            waterLine.setDrawType(drawType);
            timeImage.setDrawType(drawType);
            layoutViews(drawType);
            timeImage.setData(entityData, zf_bo);
            waterLine.invalidate();
            timeImage.invalidate();
        } else {
            timeImage.setData(entityData, zf_bo);
            timeImage.postInvalidate();
        }

    }

    private Rect computeDrawRect(int drawType) {
        if (drawRect == null) {
            // Every dp conversion below reads DeviceInfo.displayMetrics.density, so the screen
            // info is loaded first if it is missing.
            if (DeviceInfo.displayMetrics == null) {
                DeviceInfo.initScreenInfo(MyApplicationLike.getInstance().getContext());
            }
            // Default portrait height is 260dp rounded up, e.g. 780 px at density 3; the default
            // width is the full screen width.
            int chartHeight = (int) Math.ceil(260 * DeviceInfo.displayMetrics.density);
            int chartWidth = DeviceInfo.screenWidth;
            if (layoutMode == 2) {
                // 横屏模式：获取屏幕尺寸
                int screenHeight = MyApplicationLike.getInstance().getContext().getResources().getDisplayMetrics().heightPixels;
                // 减去虚拟按键栏的尺寸
                int screenWidth = ScreenUtil.getScreenWidth(this.activity) - DisplayUtils.getNavBarHeightCompat(this.activity);
                //是否全面屏
                if (ImmersiveUtil.isImmersive(MyApplicationLike.getInstance().getContext())) {
                    screenWidth = screenWidth - StatusBarUtil.getStatusBarHeight(MyApplicationLike.getInstance().getContext()) - DensityUtils.dpToPx(MyApplicationLike.getInstance().getContext(), 2.0F);
                }
                // 底部栏高度
                int bottomBarH = (int) Math.ceil(50 * DeviceInfo.displayMetrics.density);
                // 图标区域高度
                int iconHeight = MyApplicationLike.getInstance().getContext().getResources().getDimensionPixelOffset(R.dimen.x110);
                // Some devices, chosen by channel id and UI mode, use the taller icon dimension.
                if (isXiaomiLowRes()) {
                    iconHeight = MyApplicationLike.getInstance().getContext().getResources().getDimensionPixelOffset(R.dimen.x220);
                }
                int xaxisLeft = 0;
                // Left reservation: type 1 always takes 80dp+5dp (e.g. 170 px at density 2). For
                // other types, when the flag is off and the icon is visible it takes 123dp+5dp;
                // when the icon is hidden it takes 5dp unless the mark is a fund code. When the
                // flag is on it takes 5dp.
                if (drawType != 1) {
                    if (!ChartConfig.animationPlayed) {
                        // 根据当前市场判断是否显示左侧信息图标
                        if (isVisibleForType(stockMark, drawType)) {
                            int bottomRowLeftMargin = (int) Math.ceil(123 * DeviceInfo.displayMetrics.density);
                            int xaxisSpacing = (int) Math.ceil(5 * DeviceInfo.displayMetrics.density);
                            xaxisLeft = bottomRowLeftMargin + xaxisSpacing;
                            screenWidth -= xaxisLeft;
                        } else if (!StockMarketUtil.isFundCode(stockMark)) {
                            xaxisLeft = (int) Math.ceil(5 * DeviceInfo.displayMetrics.density);
                            screenWidth -= xaxisLeft;
                        }
                    } else {
                        xaxisLeft = (int) Math.ceil(5 * DeviceInfo.displayMetrics.density);
                        screenWidth -= xaxisLeft;
                    }
                } else {
                    int bottomRowLeftMargin = (int) Math.ceil(80 * DeviceInfo.displayMetrics.density);
                    int xaxisSpacing = (int) Math.ceil(5 * DeviceInfo.displayMetrics.density);
                    xaxisLeft = bottomRowLeftMargin + xaxisSpacing;
                    screenWidth -= xaxisLeft;
                }

                // 计算可用高度
                if (StockMarketUtil.isFundCode(stockMark)) {
                    chartHeight = screenHeight -
                            bottomBarH -
                            iconHeight - 0 -
                            (int) Math.ceil(30 * DeviceInfo.displayMetrics.density);
                } else {
                    chartHeight = screenHeight -
                            bottomBarH -
                            0 -
                            iconHeight - 0;
                }
                // 计算可用宽度：显示五档面板时右侧留出其宽度
                if (isShowPanel) {
                    int rightReserved = (int) Math.ceil(111 * DeviceInfo.displayMetrics.density);
                    chartWidth = screenWidth - rightReserved;
                } else {
                    chartWidth = screenWidth;
                }
                drawRect = new Rect(0, 0, chartWidth, chartHeight);
            } else if (isDefaultLayout) {
                //竖屏
                int margin = (int) Math.ceil(5 * DeviceInfo.displayMetrics.density);
                boolean hasLeftInfo = isVisibleForType(stockMark, drawType);
                // 左侧信息图标显示时预留其宽度，第一次布局不预留
                if ((!ChartConfig.animationPlayed || drawType == 1) && hasLeftInfo && !isFirstLayout) {
                    chartWidth = chartWidth - (int) Math.ceil(123 * DeviceInfo.displayMetrics.density);
                }
                // Fund codes start at x=0; other marks start after a 5dp left margin.
                if (StockMarketUtil.isFundCode(stockMark)) {
                    drawRect = new Rect(0, 0, chartWidth, chartHeight);
                } else {
                    drawRect = new Rect(margin, 0, chartWidth, chartHeight);
                }
            }

            // 重置图表框架
            if (isDefaultLayout) {
                // The frame is resized to the rect, and the rect is then inset 1 px per side; e.g.
                // (0,0,1080,780) becomes (1,1,1079,779).
                chartFrame.getLayoutParams().height = drawRect.height();
                chartFrame.getLayoutParams().width = drawRect.width();
                if (lineFrame != null) {
                    lineFrame.getLayoutParams().height = drawRect.height();
                }
                drawRect.inset(1, 1);
            } else {
                // When the default layout is not used, the rect comes from the frame's current
                // drawing area instead of being computed.
                drawRect = new Rect();
                // 获取图表框架的绘制区域
                chartFrame.getDrawingRect(drawRect);
            }
            isFirstLayout = false; // 标记为非第一次布局
        }
        return drawRect;
    }


    /**
     * Width of the left label column: the wider of the max price label and four volume labels,
     * plus 15 px. With no data it measures a placeholder price.
     */
    private int computeMaxWidth() {
        if (entityData == null) {
            return measureTextWidth("0000.00");
        }

        //前面补一个0用于预留宽度
        String maxPrice = "0" + StockQuoteFormatter.formatFixedDecimals(entityData.maxPrice(), entityData.getPoint());
        String[] totalStrings = new String[4];
        // Volumes are divided by 100 before formatting. Integer division runs left to right, e.g.
        // maxVol 90001 gives 900, 300, 600 (90001/3=30000, times 2, /100) and 225.
        long maxVolLot = entityData.maxVol() / 100;
        totalStrings[0] = StockQuoteFormatter.formatChineseVolume(maxVolLot);
        long maxVolLotByThree = entityData.maxVol() / 3 / 100;
        totalStrings[1] = StockQuoteFormatter.formatChineseVolume(maxVolLotByThree);
        long maxVolLotByThreeTimesTwo = entityData.maxVol() / 3 * 2 / 100;
        totalStrings[2] = StockQuoteFormatter.formatChineseVolume(maxVolLotByThreeTimesTwo);
        long maxVolLotByFour = entityData.maxVol() / 4 / 100;
        totalStrings[3] = StockQuoteFormatter.formatChineseVolume(maxVolLotByFour);

        // Type 18 formats the raw volume with no division by 100, e.g. 90001 gives 90001, 30000,
        // 60000 and 22500.
        if (entityData.imageType() == 18) {
            long maxVolLot2 = entityData.maxVol();
            totalStrings[0] = StockQuoteFormatter.formatChineseVolume(maxVolLot2);  //不再除以100
            long maxVolLotByThree2 = entityData.maxVol() / 3;
            totalStrings[1] = StockQuoteFormatter.formatChineseVolume(maxVolLotByThree2);
            long maxVolLotByThreeTimesTwo2 = entityData.maxVol() / 3 * 2;
            totalStrings[2] = StockQuoteFormatter.formatChineseVolume(maxVolLotByThreeTimesTwo2);
            long maxVolLotByFour2 = entityData.maxVol() / 4;
            totalStrings[3] = StockQuoteFormatter.formatChineseVolume(maxVolLotByFour2);
        }
        int totalVolWidth = 0;
        for (String totalString : totalStrings) {
            totalVolWidth = Math.max(totalVolWidth, measureTextWidth(totalString));
        }
        return Math.max(measureTextWidth(maxPrice), totalVolWidth) + 10 + 5;
    }

    /**
     * Two data sets count as the same only when both are non-null and have the same imageType. If
     * the old data is empty and the new data is not, they count as different, so the first real
     * data forces a full layout.
     */
    private static boolean isSameData(IEntityData mEntityData2,
                                      IEntityData mEntityData) {
        if (mEntityData2 == null || mEntityData == null) {
            return false;
        }
        if (mEntityData2.size() == 0 && mEntityData.size() != 0) {
            return false;
        }
        return mEntityData2.imageType() == mEntityData.imageType();
    }

    /**
     * 更新皮肤图标
     *
     * @param drawType  当前绘制类型
     */
    private void updateSkinIcon(int drawType) {
        // The icon follows the shared flag with the same image mapping toggleSkin uses; visibility
        // is then set per market and type, and the chart animation plays.
        if (ChartConfig.animationPlayed) {
            skinIcon.setImageResource(R.drawable.skin_close_icon_new);
        } else {
            skinIcon.setImageResource(R.drawable.skin_open_icon_new);
        }
        // 按市场、绘制类型控制左侧信息图标的显示/隐藏
        updateSkinIconVisibility(skinIcon, stockMark, drawType);
        MarketImageUtil.playFutureImageAnimation(activity, timeImage, waterLine);
    }

    private void updateDrawType(int drawType) {
        // The raw type is mapped to its bucket, and the market is set before the draw type; layout
        // runs only in the default layout.
        drawType = StockQuoteFormatter.mapToBucket(drawType);
        waterLine.setCurrentMarket(stockMark);
        waterLine.setDrawType(drawType);
        if (isDefaultLayout) {
            layoutViews(drawType);
        }
    }

    /**
     * Does nothing when no data is held. Otherwise it drops the cached rect so the next layout
     * recomputes it, and resets both chart views.
     */
    private void clearData() {
        if (entityData != null) {
            entityData = null;
            drawRect = null;
            waterLine.reset();
            timeImage.reset();
        }
    }

    /**
     * Highlights the tab at position and restyles the others. The three id arrays are read in
     * parallel and need at least originalIds.length entries. A chart-type tab that is not selected
     * has its text reset to "更多", and unselected text uses the night color when SKIN_MODE is 0.
     */
    public static void updateTabs(Activity activity, int position, int[] originalIds, int[] tabTextIds, int[] tabLineIds) {
        for (int i = 0; i < originalIds.length; i++) {
            if (position == i) {
                activity.findViewById(tabLineIds[i]).setVisibility(View.VISIBLE);
                ((TextView) activity.findViewById(tabTextIds[i])).setTextColor(activity.getResources().getColor(R.color.ColorPrimary));
            } else {
                if (R.id.rl_chart_type == originalIds[i]) {
                    ((TextView) activity.findViewById(tabTextIds[i])).setText("更多");
                }
                activity.findViewById(tabLineIds[i]).setVisibility(View.GONE);
                activity.findViewById(originalIds[i]).setBackgroundColor(Color.TRANSPARENT);
                int skin_TextTab_n;
                if (MyApplicationLike.SKIN_MODE == 0) {
                    skin_TextTab_n = R.color.colorQuoteTab_night;
                } else {
                    skin_TextTab_n = R.color.colorQuoteTab_day;
                }
                ((TextView) activity.findViewById(tabTextIds[i])).setTextColor(activity.getResources().getColor(skin_TextTab_n));
            }
        }
    }

    /**
     * Types 0, 18, 22 and 23 always hide the layout; other types show it only in landscape.
     */
    public void updateViewVisibility(View right_middle_sv_layout, int drawType) {
        if (drawType == 0 || drawType == 18 || drawType == 22 || drawType == 23) {
            right_middle_sv_layout.setVisibility(View.GONE);
        } else {
            if (layoutMode == 2) {
                //横屏
                right_middle_sv_layout.setVisibility(View.VISIBLE);
            } else {
                //竖屏
                right_middle_sv_layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Checks run in order: the "FU" mark shows only for type 0, restricted marks never show, and
     * index codes show for types 0, 18 and 22. Other marks also need time_bo, which is true here
     * because both axis checks return true. Example: "FU" with type 18 gives false.
     */
    public boolean isVisibleForType(String stockMark,int drawType) {
        boolean xk_bo;
        if (drawType == 0 || drawType == 18 || drawType == 22) {
            xk_bo = true;
        } else {
            xk_bo = false;
        }
        boolean zs_bo = StockMarketUtil.isIndexCode(stockMark);
        boolean dp_bo = StockMarketUtil.isRestricted(stockMark);
        //时间轴或者是指数轴有一个就行
        boolean time_bo = hasTimeAxis() || hasIndexAxis();
        //FU市场只在类型0时显示
        if ("FU".equals(stockMark)) {
            if (drawType == 0) {
                return true;
            }else{
                return false;
            }
        }
        if (dp_bo) {
            return false;
        }
        if (zs_bo) {
            return xk_bo;
        }
        return xk_bo && time_bo;
    }

    //是否有指数轴
    private boolean hasIndexAxis() {
        return true;
    }

    //是否有时间轴
    private boolean hasTimeAxis() {
        return true;
    }

    /**
     * Splits drawRect into a left label column (marginRect), a right strip (maxWidthRect), a
     * bottom strip (yaxisRect) and the middle plot area (xaxisRect). The paint's 10sp size gives
     * the text line height. Types 0/18/19/22, types 20/21 and all other types each take their own
     * branch.
     */
    public void layoutViews(int drawType) {
        Paint paint = new Paint();  //创建画笔
        paint.setTextSize(DensityUtils.spToPx(activity, 10.0F));
        drawRect = computeDrawRect(drawType);
        Rect marginRect = new Rect(drawRect);
        Rect maxWidthRect = new Rect(drawRect);
        Rect xaxisRect = new Rect(drawRect);
        Rect yaxisRect = new Rect(drawRect);
        if (drawType != 0 && drawType != 18 && drawType != 19 && drawType != 22) {
            if (drawType != 20 && drawType != 21) {
                // 1.左侧
                marginRect.left = (int) Math.ceil(5 * DeviceInfo.displayMetrics.density);
                // The column is 5 px wide, counted from a 5dp left edge, e.g. 10 to 15 px at
                // density 2.
                marginRect.right = marginRect.left + 5;
                // 2.右侧
                maxWidthRect.left = drawRect.right - 5;
                // 3.下方
                yaxisRect.left = marginRect.right;
                // The bottom strip has zero height here: its top equals drawRect.bottom, and the
                // plot area runs down to that line.
                yaxisRect.top = drawRect.bottom;
                // yaxisRect.right takes the 5 px right strip position before maxWidthRect.left is
                // moved to 5dp below.
                yaxisRect.right = maxWidthRect.left;
                // Portrait type 23 starts the plot 5 px down; every other case in this branch
                // starts it 44 px down.
                if (layoutMode == 1) {
                    if (drawType != 0 && drawType != 23) {
                        xaxisRect.top = 44;
                    } else {
                        xaxisRect.top = 5;
                    }
                } else {
                    xaxisRect.top = 44;
                }
                maxWidthRect.left = drawRect.right - (int) Math.ceil(5 * DeviceInfo.displayMetrics.density);
                // 4.中间区域
                xaxisRect.left = marginRect.right;
                xaxisRect.right = maxWidthRect.left;
                xaxisRect.bottom = yaxisRect.top;
            } else {
                // 1.左侧
                marginRect.right = 5;
                // 2.右侧
                maxWidthRect.left = drawRect.right - (int) Math.ceil(10 * DeviceInfo.displayMetrics.density);
                if (layoutMode == 2) {
                    //横屏
                    xaxisRect.top = 5;
                    // Types 20/21 size the left column from the widest price or volume label in
                    // both orientations, and the right strip is 10dp.
                    marginRect.right = computeMaxWidth();
                } else {
                    //竖屏
                    xaxisRect.top = 5;
                    marginRect.right = computeMaxWidth();
                }
                // 3.下方一行文字高度
                yaxisRect.left = marginRect.right;
                // The bottom strip is one text line tall, e.g. drawRect.bottom 780 with a 30 px
                // line gives a top of 750.
                yaxisRect.top = drawRect.bottom - StockQuoteFormatter.getTextLineHeight(paint);
                yaxisRect.right = drawRect.right;
                yaxisRect.bottom = drawRect.bottom;
                // 4.中间区域
                xaxisRect.left = marginRect.right;
                xaxisRect.right = maxWidthRect.left;
                xaxisRect.bottom = yaxisRect.top;
            }
        } else {
            // 1.左侧
            int margin = (int) Math.ceil(5 * DeviceInfo.displayMetrics.density);
            marginRect.left = margin;
            marginRect.right = marginRect.left + 5;
            // 2.右侧
            maxWidthRect.left = drawRect.right - 5;

            // Landscape leaves one text line above the plot and a 5 px right strip; portrait
            // leaves 5 px above and a 5dp right strip.
            if (layoutMode == 2) {
                //横屏
                xaxisRect.top = StockQuoteFormatter.getTextLineHeight(paint);
            } else {
                //竖屏
                xaxisRect.top = 5;
                maxWidthRect.left = drawRect.right - (int) Math.ceil(5 * DeviceInfo.displayMetrics.density);
            }

            // 3.下方
            yaxisRect.left = marginRect.right;
            yaxisRect.top = drawRect.bottom;
            yaxisRect.right = drawRect.right;

            // 4.中间区域
            xaxisRect.left = marginRect.right;
            xaxisRect.right = maxWidthRect.left;
            xaxisRect.bottom = yaxisRect.top;
        }
        // Both chart views get the same four rects; the index view gets only the plot area.
        waterLine.setRects(marginRect, maxWidthRect, xaxisRect,yaxisRect);
        timeImage.setRects(marginRect, maxWidthRect, xaxisRect,yaxisRect);
        indexView.setImageRect(xaxisRect);
    }

    // 重置分时图状态
    public void resetTimeImage() {
        if (timeImage != null) {
            timeImage.scheduleHideIndexLine(0);
        }
    }

    /**
     * Unlike clearData, this keeps the cached rect and the water line, clears the index view and
     * redraws the time image straight away.
     */
    public void clearAndInvalidate() {
        if (entityData != null) {
            entityData = null;
            timeImage.reset();
            timeImage.invalidate();
            indexView.clear();
        }
    }

    /**
     * Flipping the shared flag changes the left reservation in computeDrawRect, and refresh drops
     * the cached rect so the new width takes effect.
     */
    public void toggleSkin(int drawType,ImageView skinIcon) {
        if (ChartConfig.animationPlayed) {
            // 更新皮肤状态并添加视觉反馈
            ChartConfig.animationPlayed = false;
            skinIcon.setImageResource(R.drawable.skin_open_icon_new);
        } else {
            // 更新皮肤状态并添加视觉反馈
            ChartConfig.animationPlayed = true;
            skinIcon.setImageResource(R.drawable.skin_close_icon_new);
        }
        requestLayoutAll();
        refresh(drawType);
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    public void initViews(FrameLayout chartFrame, LinearLayout lineFrame, FutureTimeImageView timeImage, FutureIndexView indexView,
                          ChartPainter quoteInfo, FutureWaterLineView waterLine, ActivityRequestContext context,
                          ChartSelectListener chartSelectListener, ImageView skinIcon) {
        // The market mark and chartFrame must be set before updateDrawType, because the layout
        // reads both.
        stockMark = context.getStockMark();
        innerCode = context.getInnerCode();
        stockName = context.getStockName();
        stockCode = context.getStockCode();
        this.chartFrame = chartFrame;
        this.lineFrame = lineFrame;
        this.skinIcon = skinIcon;
        this.timeImage = timeImage;
        timeImage.setQuoteKLine(chartSelectListener);
        this.waterLine = waterLine;
        this.indexView = indexView;
        indexView.setQuoteInfo(quoteInfo);
        this.timeImage.setQuoteIndexLine(indexView);
        this.timeImage.setIsShowAverageLine(true);
        updateDrawType(context.getTimeType());
        updateSkinIcon(context.getTimeType());
        // The text size is applied last, so the first layout measures labels with the default size
        // of 10.
        setTextSize(DensityUtils.spToPx(activity, 10.0F));
    }

    /**
     * True only when the channel id equals a fixed value and the UI mode is 11, 14 or 15; it picks
     * the taller icon height in landscape.
     */
    public boolean isXiaomiLowRes(){
        // 小米的部分低分辨率手机
        if (!StringUtil.isEmpty(DeviceInfo.channelId) && DeviceInfo.channelId.equals("xiaomi")) {
            int uiMode = UiModeUtil.getUiMode();
            if (uiMode == 14 || uiMode == 15 || uiMode == 11)
                return true;
            else
                return false;
        }else{
            return false;
        }
    }

    public void requestTimeData(BaseFragment baseFragment, int type, int fqType, String stockMark, int size) {
        // The shared isRequesting flag lets only one request through while it is set. The request
        // starts from the timestamp of element 0, so the held data must be non-null and non-empty.
        if (!StockQuoteFormatter.isRequesting) {
            //标记正在请求
            StockQuoteFormatter.isRequesting = true;
            baseFragment.addRequestToRequestCache(ActivityRequestFactory.createCodeTypeRequest(type, fqType, stockMark, entityData.elementAt(0).getTimestamp(), size));
        }
    }

    public void requestLayoutAll() {
        if (timeImage != null)
            timeImage.requestLayout();
        if (waterLine != null)
            waterLine.requestLayout();
        if (indexView != null) {
            indexView.requestLayout();
        }
    }

    public void refresh(int drawType) {
        // The cached rect is dropped so that layoutViews, reached through updateDrawType,
        // recomputes it; the index line is hidden before the redraw.
        drawRect = null;
        updateDrawType(drawType);
        timeImage.setData(entityData, false);
        timeImage.setDrawIndexLine(false);
        timeImage.invalidate();
        waterLine.invalidate();
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        // The null checks allow the size to be set before initViews; it is stored either way for
        // measureTextWidth.
        if (waterLine != null) {
            waterLine.setTextSize(textSize);
        }
        if (timeImage != null) {
            timeImage.setTextSize(textSize);
        }
        if(indexView!=null){
            indexView.setTextSize(textSize);
        }
    }

    /**
     * Null data is ignored. Same-type data keeps the layout and refreshes only the time image; any
     * other data clears the old state first, then lays out again.
     */
    public void setData(IEntityData mEntityData) {
        if (mEntityData == null) {
            return;
        }
        boolean zf_bo = false;
        IEntityData mEntityData2 = this.entityData;
        if (mEntityData2 != null) {
            boolean isSame = isSameData(mEntityData2, mEntityData);
            if (isSame) {
                zf_bo = true;
            }
        }
        if (!zf_bo) {
            clearData();
        }
        this.entityData = mEntityData;
        if (zf_bo) {
            refreshChart(true);
        } else {
            refreshChart(false);
        }
    }

    public void updateSkinIconVisibility(ImageView skinIcon, String stockMark,int drawType) {
        boolean zf_bo = isVisibleForType(stockMark,drawType);
        if (zf_bo) {
            skinIcon.setVisibility(View.VISIBLE);
        } else {
            skinIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the icon and sets its top margin from dp; the icon's layout params must be
     * FrameLayout params.
     */
    public void setSkinIconMargin(ImageView skinIcon, float i) {
        this.skinIcon = skinIcon;
        FrameLayout.LayoutParams layouParams = (FrameLayout.LayoutParams) skinIcon.getLayoutParams();
        int marginPx = DeviceInfo.dpToPx(i, MyApplicationLike.getInstance().getContext());
        layouParams.setMargins(0, marginPx, 0, 0);
        skinIcon.setLayoutParams(layouParams);
    }

    /**
     * timeImage must already be set by initViews; the cached rect is not dropped, so the new mode
     * shows after refresh or clearData.
     */
    public void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
        if (layoutMode == 2) {
            timeImage.setHorizontalBoo(true);
        } else {
            timeImage.setHorizontalBoo(false);
        }
    }

    public void setShowPanel(boolean isShowPanel) {
        this.isShowPanel = isShowPanel;
    }

}
