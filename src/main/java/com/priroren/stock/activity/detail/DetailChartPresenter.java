/*
 * Sizes and redraws a stock chart built from a WaterLineView, a TimeImageView and an IndexView,
 * all supplied through init, which must run before any method that touches those views. The
 * drawing area is computed lazily by getBodyRect from screen metrics, screenType,
 * ChartConfig.guideShown, the level-2 flags and the stock's market type, then cached in bodyRect.
 * calcViewRect splits it into four sub-rects for the views. Nulling bodyRect (resetDrawState,
 * rebuildOnScreenChange, refreshLayout) forces a fresh computation on the next calcViewRect.
 * setImageEntity compares incoming data with the held data to choose a full relayout or a
 * data-only redraw. Two static flags are shared beyond this instance: ChartConfig.guideShown,
 * toggled by clickFullScreen, and StockQuoteFormatter.isRequesting, which gates loadMoreKLine.
 */
package com.priroren.stock.activity.detail;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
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
import com.priroren.stock.image.basic.IndexView;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.image.basic.TimeImageView;
import com.priroren.stock.image.basic.WaterLineView;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.chart2.ChartPainter;
import com.priroren.stock.tool.MarketImageUtil;
import com.priroren.stock.tool.PxConverter;
import com.priroren.stock.tool.ScreenUtil;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.ImmersiveUtil;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.DisplayUtils;
import com.priroren.stock.util.StatusBarUtil;
import com.teldavan.library.chart.DeviceInfo;
import com.teldavan.library.market.StockMarketUtil;

/**
 * ImageView切换Presenter类
 */
public class DetailChartPresenter {
    /**
     * Passed to the StockMarketUtil bond, index and restricted checks and to the water-line view;
     * set by init or updateInitRequest.
     */
    private String stockMark;
    private String innerCode;
    /**
     * 股票名称
     */
    private String stockName;
    private String stockCode;


    /**
     * 原始数据
     */
    private IEntityData entityData; //原始数据

    /**
     * 绘图区域
     */
    private Rect bodyRect; //绘图区域
    /**
     * 文字大小
     */
    private int textSize = 10; //文字大小
    /**
     * 屏幕类型，2为横屏
     */
    private int screenType = 1;
    /**
     * 是否有港股level2
     */
    private boolean hasHkLevel2 = false;
    /**
     * Read by shouldShowFiveDetailList through hasUSLevel2 and written only by updateLevel2State.
     */
    private boolean hasUsLevel2 = false;

    /**
     * 是否首次计算绘图区大小
     */

    private boolean bodyRectPending = true;
    /**
     * 是否显示个股列表
     */
    private boolean showStockList = false;
    /**
     * 当前选中类型
     */
    private int currentTabId = 0;

    /**
     * When true, getBodyRect derives the rect from screen metrics and resizes the containers to
     * it; when false it copies chartContainer's current drawing rect instead.
     */
    private boolean useSimpleLayout = true;

    private int defaultPeriod = 1;


    /**
     * getBodyRect dereferences this without a null check, so init must have set it before any
     * layout computation.
     */
    private FrameLayout chartContainer;
    /**
     * May be null; only its height is made to follow bodyRect.
     */
    private LinearLayout bottomContainer;
    private SystemBasicSubActivity activity; //子activity对象
    private WaterLineView waterLineView;
    private TimeImageView timeImageView;
    private IndexView indexView;

    /**
     * Its image follows ChartConfig.guideShown, and setMarketSwitchBtn can replace it after init.
     */
    private ImageView marketSwitchButton; //全屏切换按钮

    /**
     * Only the activity is stored here; the views stay null until init, so calling setScreenType
     * or calcViewRect earlier throws NullPointerException.
     */
    public DetailChartPresenter(SystemBasicSubActivity activity) {
        this.activity = activity;
        AppLogger.error("constructor");

    }

    /**
     * Returns the text width in pixels plus 2; null or empty text yields just the 2.
     */
    private int measureStringWidth(String text) {
        AppLogger.error("stringWidth");
        if (text == null || "".equals(text)) {
            return 2;
        }
        Paint paint = new Paint();
        // textSize is converted from sp to pixels here, the same size the views receive, so the
        // widths measured here match the drawn text.
        paint.setTextSize(PxConverter.spToPx(activity, textSize));
        // The cast truncates, so a measured 37.6px gives 37 + 2 = 39.
        return (int) paint.measureText(text) + 2;
    }

    /**
     * A full update (selectOnly false) maps the data's image type to a draw bucket, pushes it to
     * both views, recomputes the sub-rects (reusing bodyRect if it is still cached) and redraws.
     * The selectOnly path only swaps data and uses postInvalidate, which queues the redraw through
     * the view's message queue.
     */
    private void updateView(boolean selectOnly) {
        AppLogger.error("updateView");
        if (!selectOnly) {
            // entityData must be non-null here; setImageEntity assigns it before calling.
            int drawType = StockQuoteFormatter.mapToBucket(entityData.imageType());
            waterLineView.setDrawType(drawType);
            timeImageView.setDrawType(drawType);
            calcViewRect(drawType);

            timeImageView.setData(entityData, selectOnly);

            waterLineView.invalidate();
            timeImageView.invalidate();
        } else {
            timeImageView.setData(entityData, selectOnly);
            timeImageView.postInvalidate();
        }
    }

    /**
     * 是否有港股level2
     *
     * @return true:有
     */
    private boolean hasHKLevel2() {
        AppLogger.error("checkHasHKLevel2");
        return hasHkLevel2;
    }

    /**
     * 是否有美股level2
     *
     * @return true:有
     */
    private boolean hasUSLevel2() {
        AppLogger.error("checkHasUSLevel2");
        return hasUsLevel2;
    }

    /**
     * Computes bodyRect once and returns the cached value until some caller sets the field to
     * null. As side effects it resizes the containers and shrinks the rect by 1px on every side.
     * bodyRectPending becomes false after the first computation, so the portrait five-level side
     * area is reserved from the second computation onward.
     */
    private Rect getBodyRect(int drawType) {
        AppLogger.error("getBodyRect");
        if (bodyRect == null) {
            // DeviceInfo's static metrics may not be initialized yet, so they are filled from the
            // application context before density is read.
            if (DeviceInfo.displayMetrics == null) {
                DeviceInfo.initScreenInfo(MyApplicationLike.getInstance().getContext());
            }
            // Portrait default is 260dp tall, rounded up, across the full screen width; at density
            // 3 that is 780px.
            int height = (int) Math.ceil(DeviceInfo.displayMetrics.density * 260);
            int width = DeviceInfo.screenWidth;

            // screenType 2 is landscape; every other value takes the portrait branch.
            if (screenType == 2) {
                Rect usable = ScreenUtil.getUsableFrame(activity);
                int sHeight = usable.height();
                int navBarDx = DisplayUtils.getNavBarHeightCompat(activity);
                // In landscape the window's usable width minus the navigation bar becomes the chart
                // width (measureW). In immersive mode the status bar height and a further 2dp are
                // also removed.
                int actionDx = usable.width() - navBarDx;
                if (ImmersiveUtil.isImmersive(MyApplicationLike.getInstance().getContext())) {
                    actionDx = actionDx - StatusBarUtil.getBarHeight(MyApplicationLike.getInstance().getContext()) - PxConverter.dpToPx(MyApplicationLike.getInstance().getContext(), 2.0F);
                }
                // Starts as a 50dp reserve and is later reused as the rect's bottom coordinate.
                int viewRectBottom = (int) Math.ceil(DeviceInfo.displayMetrics.density * 50);
                int bottomHeight = 0; //底部tab高度
                int bottomRightMenuHeight = 0; //底部功能按钮高度
                int originY = 0;
                int measureW = actionDx;
                bottomRightMenuHeight = MyApplicationLike.getInstance().getContext().getResources().getDimensionPixelOffset(R.dimen.bottom_right_menu_height);
                if (isBigFont()) {
                    bottomRightMenuHeight = MyApplicationLike.getInstance().getContext().getResources().getDimensionPixelOffset(R.dimen.bottom_right_menu_height_big);
                }
                // For drawType 1 the side column is always 80dp plus a 5dp gap. For other buckets
                // the gap is always taken, and the wider 123dp column only when the guide flag is
                // off and the five-level list applies. At density 2 with actionDx 2000, 2000 - 246
                // - 10 gives measureW 1744.
                if (drawType != 1) {
                    if (!ChartConfig.guideShown) {
                        if (shouldShowFiveDetailList(stockMark, drawType)) {
                            int detailWidth = (int) Math.ceil(DeviceInfo.displayMetrics.density * 123);
                            int gapWidth = (int) Math.ceil(DeviceInfo.displayMetrics.density * 5);
                            measureW = measureW - detailWidth - gapWidth;
                        } else {
                            //不展示个股列表，右侧空出一定宽度
                            if (!StockMarketUtil.isBondCode(stockMark)) {
                                int gapWidth = (int) Math.ceil(DeviceInfo.displayMetrics.density * 5);
                                measureW = measureW - gapWidth;
                            }
                        }
                    } else {
                        int gapWidth = (int) Math.ceil(DeviceInfo.displayMetrics.density * 5);
                        measureW = measureW - gapWidth;
                    }
                } else {
                    int detailWidth = (int) Math.ceil(DeviceInfo.displayMetrics.density * 80);
                    int gapWidth = (int) Math.ceil(DeviceInfo.displayMetrics.density * 5);
                    measureW = measureW - detailWidth - gapWidth;
                }
                // Bond codes lose an extra 30dp at the bottom. At density 2, sHeight 1080 and a
                // 96px menu: 1080 - 100 - 96 - 0 - 60 = 824.
                if (StockMarketUtil.isBondCode(stockMark)) {
                    viewRectBottom = sHeight - viewRectBottom - bottomRightMenuHeight - bottomHeight - (int) Math.ceil(DeviceInfo.displayMetrics.density * 30);
                } else {
                    viewRectBottom = sHeight - viewRectBottom - bottomHeight - originY - bottomRightMenuHeight;
                }
                // The stock list column removes a further 111dp; at density 2, 1744 becomes 1522.
                if (showStockList) {
                    int fivesideWidth = (int) Math.ceil(DeviceInfo.displayMetrics.density * 111);
                    measureW = measureW - fivesideWidth;

                }
                bodyRect = new Rect(0, originY, measureW, viewRectBottom);
            } else {
                if (useSimpleLayout) {
                    int paddingLeft = (int) Math.ceil(DeviceInfo.displayMetrics.density * 5);
                    // True whenever the guide flag is off; when it is on, only for drawType 1.
                    boolean isOpenfiveDetailList = ChartConfig.guideShown ? drawType == 1 : true;
                    //右侧留出五档盘口展示区域
                    if (shouldShowFiveDetailList(stockMark, drawType) && isOpenfiveDetailList && !bodyRectPending) {
                        int left = (int) Math.ceil(DeviceInfo.displayMetrics.density * 123);
                        width = width - left;
                    }
                    // Bond codes skip the 5dp left padding.
                    if (StockMarketUtil.isBondCode(stockMark)) {
                        bodyRect = new Rect(0, 0, width, height);
                    } else {
                        bodyRect = new Rect(paddingLeft, 0, width, height);
                    }
                }
            }
            // The containers take the rect's full size before the 1px inset. For example,
            // Rect(5,0,1080,780) sizes the container to 1075x780, and the drawing rect becomes
            // (6,1,1079,779).
            if (useSimpleLayout) {
                chartContainer.getLayoutParams().height = bodyRect.height();
                chartContainer.getLayoutParams().width = bodyRect.width();
                if (bottomContainer != null) {
                    bottomContainer.getLayoutParams().height = bodyRect.height();
                }
                bodyRect.inset(1, 1);
            } else {
                // getDrawingRect reflects the container's laid-out size, so it is empty if the
                // container has not been measured yet.
                bodyRect = new Rect();
                chartContainer.getDrawingRect(bodyRect);
            }
            bodyRectPending = false;
        }
        return bodyRect;
    }

    /**
     * Width of the left label column: the widest of the price label and four volume labels, plus
     * 15px. Without data it measures the sample string instead.
     */
    private int getMarkRectWidth() {
        AppLogger.error("getMarkRectWidth");
        if (entityData == null) {
            return measureStringWidth("0000.00");
        }
        int padding = 15;
        // The leading "0" adds one digit of slack to the price width.
        String priceStr = "0" + StockQuoteFormatter.formatFixDecimal(entityData.maxPrice(), entityData.getPoint());
        // Volumes are divided by 100 before formatting, except for image type 18, which uses raw
        // values. maxVol 90000 gives labels for 900, 300, 600 and 225.
        String volStr0 = StockQuoteFormatter.formatChineseVolume(entityData.maxVol() / 100);
        String volStr1 = StockQuoteFormatter.formatChineseVolume((entityData.maxVol() / 3) / 100);
        String volStr2 = StockQuoteFormatter.formatChineseVolume((entityData.maxVol() / 3 * 2) / 100);
        String volStr3 = StockQuoteFormatter.formatChineseVolume((entityData.maxVol() / 4) / 100);
        if (entityData.imageType() == 18) {
            volStr0 = StockQuoteFormatter.formatChineseVolume((entityData.maxVol()));
            volStr1 = StockQuoteFormatter.formatChineseVolume((entityData.maxVol() / 3));
            volStr2 = StockQuoteFormatter.formatChineseVolume((entityData.maxVol() / 3 * 2));
            volStr3 = StockQuoteFormatter.formatChineseVolume((entityData.maxVol() / 4));
        }
        int width = Math.max(measureStringWidth(volStr0),
                Math.max(measureStringWidth(volStr1),
                        measureStringWidth(volStr2)));
        width = Math.max(measureStringWidth(volStr3), width);
        return Math.max(measureStringWidth(priceStr), width) + padding;
    }

    /**
     * 判断两次image数据源是否一致
     *
     * @return 一致返回true
     */
    private static boolean isImageEntityEqual(IEntityData left, IEntityData right) {
        AppLogger.error("imageEntityEquals");
        boolean result = false;
        if (left != null && right != null) {
            boolean isValid = false;
            if ((left.size() == 0) && (right.size() != 0)) {
                isValid = true;
            }
            if (!isValid && !StringUtil.isEmpty(left.innerCode())
                    && left.innerCode().equals(right.innerCode())
                    && (left.imageType() == right.imageType())) {
                result = true;
            }
        }
        return result;
    }


    /**
     * The image is chosen from the guide flag using the same pair of resources that
     * clickFullScreen swaps. Visibility then follows shouldShowFiveDetailList before the views'
     * entry animation plays.
     */
    private void initFullScreenImage(int iType) {
        AppLogger.error("initFullScreenImage");
        if (ChartConfig.guideShown) {
            marketSwitchButton.setImageResource(2131232133);
        } else {
            marketSwitchButton.setImageResource(2131232132);
        }
        setMarkedButtonVisible(marketSwitchButton, stockMark, iType);
        MarketImageUtil.playImageAnimation(activity, timeImageView, waterLineView);
    }


    /**
     * Called from init, rebuildOnScreenChange and refreshLayout; after the latter two null
     * bodyRect, this is where it is rebuilt, but only in simple layout.
     */
    private void initWaterLineView(int type) { //初始化水位线控件
        AppLogger.error("initWaterLineView");
        int drawType = StockQuoteFormatter.mapToBucket(type);
        waterLineView.setCurrentMarket(stockMark);
        waterLineView.setDrawType(drawType);
        if (useSimpleLayout) {
            calcViewRect(drawType);
        }
    }



    /**
     * 是不是使用大字体状态
     */
    public static boolean isBigFont() {
        AppLogger.error("isBigFont");
        if ((!StringUtil.isEmpty(DeviceInfo.channelId) && DeviceInfo.channelId.equals("xiaomi"))) {
            int uiMode = UiModeUtil.getUiMode();
            if (uiMode == 14 || uiMode == 15 || uiMode == 11) {
                return true;
            }
        }
        return false;
    }


    /**
     * Does nothing if no data is held; otherwise it drops the data and the cached rect, so the
     * following updateView(false) recomputes the layout.
     */
    private void resetDrawState() {
        AppLogger.error("resetDrawState");
        if (entityData != null) {
            entityData = null;
            bodyRect = null;
            waterLineView.resetDrawing();
            timeImageView.resetState();
        }
    }


    /**
     * 设置分时，日k，周k等选中状态
     *
     * @param selectedIndex 默认选中item index
     * @param tabHost       控件id数组
     * @param tabContent    控件内容id数组
     * @param tabHostDivide 控件分割线id数组
     */
    public static void setSelectedPeriod(Activity context, int selectedIndex, int[] tabHost, int[] tabContent, int[] tabHostDivide) {
        AppLogger.error("setSelectedPeriod");
        for (int i = 0; i < tabHost.length; i++) {
            if (selectedIndex == i) {
                context.findViewById(tabHostDivide[i]).setVisibility(View.VISIBLE);
                ((TextView) context.findViewById(tabContent[i])).setTextColor(KotlinBridgeKt.skinColor(R.color.C905_skin));
                ((TextView) context.findViewById(tabContent[i])).setTypeface(null, Typeface.BOLD);
            } else {
                // The minute tab's label is reset to its fixed text whenever that tab is not
                // selected.
                if (R.id.other_time_minute == tabHost[i]) {
                    ((TextView) context.findViewById(tabContent[i])).setText("分钟");
                }
                context.findViewById(tabHostDivide[i]).setVisibility(View.GONE);
                context.findViewById(tabHost[i]).setBackgroundColor(Color.TRANSPARENT);
                ((TextView) context.findViewById(tabContent[i])).setTextColor(KotlinBridgeKt.skinColor(R.color.C906_skin));
                ((TextView) context.findViewById(tabContent[i])).setTypeface(null, Typeface.NORMAL);
            }
        }
    }


    /**
     * 设置图下方轮播个股列表显示
     */
    public void setShowStockList(boolean showStockListBoo) {
        AppLogger.error("setShowStockListBoo");
        showStockList = showStockListBoo;
    }


    /**
     * 根据类型与横竖屏状态设置图标显示
     */
    public void setTargetShowHide(View view, int type) {
        AppLogger.error("setTargetShowHide");
        if (type == 0 || type == 18 ||
                type == 22 || type == 23) {
            view.setVisibility(View.GONE);
        } else {
            if (screenType == 2) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }

        }

    }

    /**
     * 判断是否需要显示个股档位列表
     *
     * @return true需要显示
     */
    public boolean shouldShowFiveDetailList(String stockCode, int iType) {
        AppLogger.error("shouldFiveDetailList");
        boolean result = false;
        boolean isFiveDay = false;
        boolean isIndex = StockMarketUtil.isIndexCode(stockCode);
        boolean isRestricted = StockMarketUtil.isRestricted(stockCode);
        boolean hasLevel2Company = hasHKLevel2() || hasUSLevel2();
        isFiveDay = iType == 0 || iType == 18 || iType == 22;
        if (isRestricted) {
            result = false;
        } else {
            if (isIndex) {
                result = isFiveDay;
            } else {
                result = isFiveDay && hasLevel2Company;
            }
        }
        return result;
    }


    /**
     * 初始化request参数
     */
    public void updateInitRequest(ActivityRequestContext mRequestContext) {

        AppLogger.error("updateInitRequest");
        if (mRequestContext != null) {
            stockMark = mRequestContext.getStockMark();
            innerCode = mRequestContext.getInnerCode();
            stockName = mRequestContext.getStockName();
            stockCode = mRequestContext.getStockCode();
        }
    }


    /**
     * 更新是否有港美股level2
     */
    public void updateLevel2State(boolean hasHkLevel2Boo, boolean hasUSLevel2Boo) {

        AppLogger.error("updateLevel2State");
        hasUsLevel2 = hasUSLevel2Boo;
        //是否有港股Level2
        hasHkLevel2 = hasHkLevel2Boo;
    }

    /**
     * Splits bodyRect into a left axis strip, a right axis strip, the main plot and a bottom
     * strip, then hands all four to both chart views and the plot rect to the index view. The
     * branches are chosen by iType: the first covers all types other than 0, 18, 19, 20, 21 and
     * 22; the second covers 0, 18, 19 and 22; the third covers 20 and 21.
     */
    public void calcViewRect(int iType) {
        AppLogger.error("calcViewRect");
        // A fixed 10sp paint is used only to measure one text line's height.
        Paint paint = new Paint();
        paint.setTextSize(PxConverter.spToPx(activity, 10.0F));
        bodyRect = getBodyRect(iType);
        Rect xCoordinateRect = new Rect(bodyRect); //左侧区域
        Rect yCoordinateRect = new Rect(bodyRect); //右侧区域
        Rect yVideoRect = new Rect(bodyRect); //主绘图区域
        Rect detailWaterLineRect = new Rect(bodyRect); //底部区域
        // Here the left strip is 5px wide starting at 5dp, and the bottom strip has zero height at
        // bodyRect.bottom.
        if (iType != 0 && iType != 18 && iType != 19 && iType != 22
                && iType != 20 && iType != 21) {
            xCoordinateRect.left = (int) Math.ceil(DeviceInfo.displayMetrics.density * 5);
            xCoordinateRect.right = xCoordinateRect.left + 5;
            yCoordinateRect.left = bodyRect.right - 5;
            detailWaterLineRect.left = xCoordinateRect.right;
            detailWaterLineRect.top = bodyRect.bottom;
            detailWaterLineRect.right = yCoordinateRect.left;

            if (screenType == 1) {
                // iType 0 cannot reach this branch, so in portrait only type 23 gets the 5px top;
                // every other type gets 44px.
                if (iType != 0 && iType != 23) {
                    yVideoRect.top = 44;
                } else {
                    yVideoRect.top = 5;
                }
            } else {
                yVideoRect.top = 44;
            }
            // Overwrites the 5px value set above, making the right strip 5dp wide in this branch.
            yCoordinateRect.left = bodyRect.right - (int) Math.ceil(DeviceInfo.displayMetrics.density * 5);
            yVideoRect.left = xCoordinateRect.right;
            yVideoRect.right = yCoordinateRect.left;
            yVideoRect.bottom = detailWaterLineRect.top;
        } else if (iType == 0 ||
                iType == 18 || iType == 19 || iType == 22) {
            xCoordinateRect.left = (int) Math.ceil(DeviceInfo.displayMetrics.density * 5);
            xCoordinateRect.right = xCoordinateRect.left + 5;
            yCoordinateRect.left = bodyRect.right - 5;
            // Landscape reserves one text line above the plot and keeps a 5px right strip;
            // portrait uses a 5px top and a 5dp right strip.
            if (screenType == 2) {
                yVideoRect.top = StockQuoteFormatter.getTextLineHeight(paint);
            } else {
                yVideoRect.top = 5;
                yCoordinateRect.left = bodyRect.right - (int) Math.ceil(DeviceInfo.displayMetrics.density * 5);
            }
            detailWaterLineRect.left = xCoordinateRect.right;
            detailWaterLineRect.top = bodyRect.bottom;
            detailWaterLineRect.right = bodyRect.right;
            yVideoRect.left = xCoordinateRect.right;
            yVideoRect.right = yCoordinateRect.left;
            yVideoRect.bottom = detailWaterLineRect.top;
        }  else {
            xCoordinateRect.right = 5;
            yCoordinateRect.left = bodyRect.right - (int) Math.ceil(DeviceInfo.displayMetrics.density * 10);
            if (screenType == 2) {
                yVideoRect.top = 5;
                xCoordinateRect.right = getMarkRectWidth();
            } else {
                yVideoRect.top = 5;
                xCoordinateRect.right = getMarkRectWidth();
            }
            //底部留出x轴时间区域
            detailWaterLineRect.left = xCoordinateRect.right;
            detailWaterLineRect.top = bodyRect.bottom - StockQuoteFormatter.getTextLineHeight(paint);
            detailWaterLineRect.right = bodyRect.right;
            detailWaterLineRect.bottom = bodyRect.bottom;
            yVideoRect.left = xCoordinateRect.right;
            yVideoRect.right = yCoordinateRect.left;
            yVideoRect.bottom = detailWaterLineRect.top;
        }
        waterLineView.setBounds(xCoordinateRect, yCoordinateRect, yVideoRect, detailWaterLineRect);
        timeImageView.setLayoutRects(xCoordinateRect, yCoordinateRect, yVideoRect, detailWaterLineRect);
        indexView.setImageRect(yVideoRect);
    }

    /**
     * A zero delay hides the index line at once.
     */
    public void cancelIndexLine() {
        AppLogger.error("cancelIndexLine");
        if (timeImageView != null) {
            timeImageView.hideIndexLineDelayed(0);
        }
    }

    /**
     * Unlike resetDrawState, this keeps the cached bodyRect and the water-line drawing, but also
     * clears the index view.
     */
    public void clearDrawState() {
        AppLogger.error("clearDrawState");
        if (entityData != null) {
            entityData = null;
            timeImageView.resetState();
            timeImageView.invalidate();
            indexView.clearData();
        }
    }


    /**
     * 点击全屏图标切换显示模式
     */
    public void clickFullScreen(int klineType, final ImageView marketSwitchBtn) {
        AppLogger.error("clickFullScreen");
        if (ChartConfig.guideShown) {
            ChartConfig.guideShown = false;
            marketSwitchBtn.setImageResource(2131232132);
        } else {
            ChartConfig.guideShown = true;
            marketSwitchBtn.setImageResource(2131232133);
        }

        resetMeasure();
        rebuildOnScreenChange(klineType);
    }

    public int getCurrentTabId() {
        AppLogger.error("getCurrentTabId");
        return currentTabId;
    }

    /**
     * The order matters: the views must be stored before initWaterLineView calls calcViewRect, and
     * marketSwitchButton before initFullScreenImage. The raw time type from the request is mapped
     * to a draw bucket inside initWaterLineView.
     */
    public void init(FrameLayout chartContainer,
                     LinearLayout bottomContainer,
                     TimeImageView timeImageView,
                     IndexView indexView,
                     ChartPainter chartPainter,
                     WaterLineView waterLineView,
                     ActivityRequestContext mRequestContext,
                     ChartSelectListener chartSelectListener,
                     ImageView marketSwitchBtn) {

        AppLogger.error("init111");

        //初始化request对象
        stockMark = mRequestContext.getStockMark();
        innerCode = mRequestContext.getInnerCode();
        stockName = mRequestContext.getStockName();
        stockCode = mRequestContext.getStockCode();
        this.chartContainer = chartContainer;
        this.bottomContainer = bottomContainer;
        this.marketSwitchButton = marketSwitchBtn;
        this.timeImageView = timeImageView;
        this.timeImageView.setQuoteKLine(chartSelectListener);

        this.waterLineView = waterLineView;
        this.indexView = indexView;
        this.indexView.setQuoteInfo(chartPainter);
        this.timeImageView.setQuoteIndexLine(this.indexView);
        this.timeImageView.setIsShowAverageLine(true);
        initWaterLineView(mRequestContext.getTimeType());
        initFullScreenImage(mRequestContext.getTimeType());

        // textSize holds sp; updateTextSize expects the converted pixel size.
        updateTextSize(PxConverter.spToPx(activity, (textSize)));

    }


    /**
     * 加载更多历史数据
     */

    public void loadMoreKLine(BaseFragment fragment,
                              String stockHeader,
                              String stockCode,
                              String stockName,
                              String stockType,
                              int kLineType,
                              int itemCount) {

        AppLogger.error("loadMoreKLine");
        if (!StockQuoteFormatter.isRequesting) {
            StockQuoteFormatter.isRequesting = true;
            //请求历史k线数据并添加到请求队列
            fragment.addRequestToRequestCache(ActivityRequestFactory.createHistoryRequest(kLineType, stockHeader, stockCode, stockName, stockType, entityData.elementAt(0).getTimestamp(), itemCount));
        }
    }

    /**
     * Only requests a new measure pass; the cached bodyRect is left alone.
     */
    public void resetMeasure() {

        AppLogger.error("resetMeasure");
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
     * Same as refreshLayout, except it also turns off the index line; entityData may be null here.
     */
    public void rebuildOnScreenChange(int iType) {
        AppLogger.error("screenChange");
        bodyRect = null;
        initWaterLineView(iType);
        timeImageView.setData(entityData, false);
        timeImageView.setDrawIndexLine(false);
        timeImageView.invalidate();
        waterLineView.invalidate();
    }

    public void refreshLayout(int klineType) {
        bodyRect = null;
        initWaterLineView(klineType);
        timeImageView.setData(entityData, false);
        timeImageView.invalidate();
        waterLineView.invalidate();
    }


    public void setCurrentSelectedTab(int currentTab) {
        AppLogger.error("setCurrentSelectedTab");
        currentTabId = currentTab;
    }


    /**
     * Expects a pixel size.
     */
    public void updateTextSize(int size) {
        AppLogger.error("screenChange");

        if (waterLineView != null) {
            waterLineView.setTextSize(size);
        }
        if (timeImageView != null) {
            timeImageView.setTextSize(size);
        }
        if (indexView != null) {
            indexView.setTextSize(size);
        }
    }

    /**
     * Null data is ignored. Data from the same source (see isImageEntityEqual) gets a data-only
     * redraw; anything else clears the state and layout first, then gets a full update.
     */
    public void setImageEntity(IEntityData data) {
        AppLogger.error("setImageEntity");
        if (data == null) {
            return;
        }
        boolean isImageEntityEqual = (entityData != null) && isImageEntityEqual(entityData, data);
        if (!isImageEntityEqual) {
            resetDrawState();
        }
        entityData = data;
        if (isImageEntityEqual) {
            updateView(true);
        } else {
            updateView(false);
        }
    }


    /**
     * Shown exactly when shouldShowFiveDetailList holds for the given code and type.
     */
    public void setMarkedButtonVisible(ImageView view, String stockMark, int iType) {
        AppLogger.error("setMarkedButtonVisible");
        boolean isShowFiveList = shouldShowFiveDetailList(stockMark, iType);
        if (isShowFiveList) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }


    /**
     * 设置全屏标示按钮
     */
    public void setMarketSwitchBtn(ImageView targetButton, float paddingTop) {
        AppLogger.error("setMarketSwitchBtn");
        this.marketSwitchButton = targetButton;
        FrameLayout.LayoutParams markLayoutParams = (FrameLayout.LayoutParams) targetButton.getLayoutParams();
        markLayoutParams.setMargins(0, DeviceInfo.dpToPx(paddingTop, MyApplicationLike.getInstance().getContext()), 0, 0);
        targetButton.setLayoutParams(markLayoutParams);

    }

    /**
     * 设置屏幕类型
     */
    public void setScreenType(int screenType) {
        AppLogger.error("setScreenType");
        this.screenType = screenType;
        if (screenType == 2) {
            timeImageView.setHorizontalBoo(true);
        } else {
            timeImageView.setHorizontalBoo(false);
        }
    }

}
