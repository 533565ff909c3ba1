/*
 * Shows a compact summary of buy/sell points and quotation events inside one inflated layout,
 * picking which text rows, icon strip, divider and event row are visible from which lists are
 * non-empty and how many buy/sell categories occur. setData is the entry point: it recomputes the
 * hasBsData/hasQuotationData flags, routes to renderBsMarks or inline selection logic, and calls
 * the show* helpers that toggle the shared child views. bindBsPoint, bindQuotationIcon and
 * bindQuotationText fill a target TextView with spans and a leading compound drawable. Taps are
 * reported through BsMarkClickListener, whose reference is read at click time, so it may be set
 * before or after setData.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.BSPointBean;
import com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.QuotationMarkBean;
import com.priroren.stock.data.entity.KeyValueItemData;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.drawable.BsMarkDrawable;
import com.priroren.stock.util.SpanTextUtils;
import com.priroren.stock.util.StockUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

/**
 * 买卖点和交易公告
 * 展示逻辑
 * 1、买卖点和交易公告都有数据，买卖点按类型展示，交易公告的第一条放在折叠行展示
 * 2、只有交易公告有数据，交易公告的第一条放第一行
 * 3、只有买卖点有数据，四类都有时分别展示每类的第一条，否则第一行为第一条买入，第二行为最后一条卖出
 */
public class BsMarkLayout extends ConstraintLayout implements View.OnClickListener {

    private View rootView;
    private TextView primaryBsText;
    private TextView secondaryBsText;
    private TextView singleBsText;
    private Group bsGroup;
    private TextView bsShortText;
    private TextView sellText;
    private TextView sellShortText;
    private LinearLayout bsIconContainer;
    private View bottomDivider;
    private TextView quotationEventText;
    private TextView countLabel;
    private TextView toggleView;
    private View closeView;
    private View openView;

    private BsMarkClickListener bsMarkListener;
    boolean hasBsFlag = false;
    /**
     * Both flags are recomputed by setData whenever at least one list has data, and onClick reads
     * them later to decide which callback the count toggle fires.
     */
    boolean hasBsData = false;
    boolean hasQuotationData = false;

    /**
     * Keys already bound in the four-category layout, built as bsType plus isShort (for example
     * "B0" or "S1"); the values are only placeholders. It is cleared before each use, so state
     * from an earlier setData call never leaks in.
     */
    private ArrayMap<String, Object> shownKeys = new ArrayMap<String, Object>();

    private ArrayMap<String, Object> extraData = new ArrayMap<>();

    public BsMarkLayout(@NonNull Context context) {
        this(context, null);
    }

    public BsMarkLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout is inflated and the child views are looked up
     * exactly once per instance.
     */
    public BsMarkLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(@NonNull Context context) {
        // Inflating with this view as the root attaches the layout's children to it and returns
        // the root, so rootView refers to this view itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_bs_and_quotation_mark_layout, this);
        primaryBsText = rootView.findViewById(R.id.tv_bs_first);
        secondaryBsText = rootView.findViewById(R.id.tv_bs_second);
        singleBsText = rootView.findViewById(R.id.tv_bs_second2);
        bsGroup = rootView.findViewById(R.id.bs_group);
        bsShortText = rootView.findViewById(R.id.tv_bs_second3);
        sellText = rootView.findViewById(R.id.tv_bs_second4);
        sellShortText = rootView.findViewById(R.id.tv_bs_second5);
        bsIconContainer = rootView.findViewById(R.id.ll_bs_icon_container);
        bottomDivider = rootView.findViewById(R.id.view_bs_and_event_divider);
        quotationEventText = rootView.findViewById(R.id.tv_event_first);
        countLabel = rootView.findViewById(R.id.tv_count);
        toggleView = rootView.findViewById(R.id.tv_show);
        closeView = rootView.findViewById(R.id.v_close);
        openView = rootView.findViewById(R.id.v_open);
        // All four click targets share onClick, which dispatches on the view id.
        countLabel.setOnClickListener(this);
        toggleView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        openView.setOnClickListener(this);
    }

    /**
     * The count toggle depends on the current data: with both lists or only quotation events it
     * fires onPrimaryClick, with only buy/sell points it fires onSecondaryClick, and with neither
     * flag set it does nothing. The count label and the close view always fire onSecondaryClick,
     * and the open view always fires onPrimaryClick.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_show:
                if (bsMarkListener == null) {
                    return;
                }
                if (hasBsData && hasQuotationData) {
                    bsMarkListener.onPrimaryClick();
                    return;
                }
                if (hasBsData) {
                    bsMarkListener.onSecondaryClick();
                    return;
                }
                if (hasQuotationData) {
                    bsMarkListener.onPrimaryClick();
                    return;
                }

                break;
            case R.id.tv_count:
                if (bsMarkListener == null) {
                    return;
                }
                bsMarkListener.onSecondaryClick();
                break;
            case R.id.v_close:
                if (bsMarkListener == null) {
                    return;
                }
                bsMarkListener.onSecondaryClick();
                break;
            case R.id.v_open:
                if (bsMarkListener == null) {
                    return;
                }
                bsMarkListener.onPrimaryClick();
                break;
            default:
        }
    }

    public void setBsMarkListener(BsMarkClickListener bsMarkListener) {
        this.bsMarkListener = bsMarkListener;
    }

    /**
     * Either list may be empty. When both are empty the view is hidden and returns early, before
     * the flags are reset, so they keep their earlier values.
     */
    public void setData(List<BSPointBean.DataBean> bsPointList, List<QuotationMarkBean.DataBean.ListBean> quotationEventList) {
        if (StockCommonUtils.isListEmpty(bsPointList) && StockCommonUtils.isListEmpty(quotationEventList)) {
            setVisibility(GONE);
            return;
        }
        hasBsData = false;
        hasQuotationData = false;
        if (!StockCommonUtils.isListEmpty(bsPointList)) {
            hasBsData = true;
        }
        if (!StockCommonUtils.isListEmpty(quotationEventList)) {
            hasQuotationData = true;
        }
        if (hasBsData && hasQuotationData) {

            setVisibility(VISIBLE);
            // Clears any whole-view listener a previous single-list call installed. Android's
            // setOnClickListener also makes the view clickable, so setClickable(false) must follow
            // it to stop the background from taking taps.
            setOnClickListener(null);
            setClickable(false);
            int bsPointSize = bsPointList.size();
            int eventSize = quotationEventList.size();
            closeView.setVisibility(VISIBLE);
            openView.setVisibility(VISIBLE);
            setCountVisible(true);
            // renderBsMarks lays out the buy/sell part and sets countLabel to the buy/sell total.
            // The first event then goes on the separate event row, and the toggle shows the event
            // count.
            renderBsMarks(bsPointList, bsPointSize);
            // With more than one event the aggregate icon replaces the first event's own type
            // icon.
            bindQuotationIcon(quotationEventList.get(0), quotationEventText, eventSize);
            bindQuotationText(false, quotationEventList.get(0), quotationEventText);
            toggleView.setText(String.valueOf(eventSize));

            return;
        }
        if (hasBsData) {
            setVisibility(VISIBLE);
            openView.setVisibility(GONE);
            closeView.setVisibility(GONE);
            secondaryBsText.setVisibility(GONE);
            setCountVisible(false);
            int bsPointSize = bsPointList.size();
            toggleView.setText(String.valueOf(bsPointSize));
            boolean hasNormalBuy = false;
            boolean hasShortBuy = false;
            boolean hasNormalSell = false;
            boolean hasShortSell = false;
            // Any point whose type is not "B" counts as a sell, and isShort == 1 marks the short
            // variant. Each point therefore sets exactly one of the four flags.
            for (int i = 0; i < bsPointSize; i++) {
                BSPointBean.DataBean bsPoint = bsPointList.get(i);
                if (TextUtils.equals(bsPoint.getBsType(), "B")) {
                    if (bsPoint.getIsShort() == 1) {
                        hasShortBuy = true;
                    } else {
                        hasNormalBuy = true;
                    }
                } else {
                    if (bsPoint.getIsShort() == 1) {
                        hasShortSell = true;
                    } else {
                        hasNormalSell = true;
                    }
                }
            }
           // Counts the distinct categories present. Because the list is non-empty and every point
           // sets one flag, the value is 1 to 4 here, so the two branches below cover every case.
           int number = 0;
            if (hasShortBuy) {
                number++;
            }
            if (hasNormalBuy) {
                number++;
            }
            if (hasNormalSell) {
                number++;
            }
            if (hasShortSell) {
                number++;
            }
            // All four categories are present, so four rows are shown: primaryBsText plus the
            // three texts in bsGroup.
            if (number >= 4) {
                showGroupLayout();
                shownKeys.clear();
                // 每种买卖类型只绑定第一条
                for (int i = 0, k = 0; i < bsPointSize; i++) {
                    BSPointBean.DataBean bsPoint = bsPointList.get(i);
                    // For example, a short buy gives "B1" and a normal sell gives "S0".
                    String key = bsPoint.getBsType() + bsPoint.getIsShort();
                    if (!shownKeys.containsKey(key)) {
                        // Slots are filled in order of first appearance, not by category. For [B0,
                        // S1, B0, B1, S0], B0 goes to primaryBsText, S1 to bsShortText, B1 to
                        // sellText and S0 to sellShortText; the second B0 is skipped.
                        bindBsPointByIndex(k, bsPoint);
                        k++;
                        shownKeys.put(key, "");
                    }
                }
            } else if (number >= 1) {
                // With one category only primaryBsText is used. With two or three, singleBsText
                // adds a second row.
                resetPrimaryLayout();
                if (number <= 1) {
                    singleBsText.setVisibility(GONE);
                    BSPointBean.DataBean singleBsPoint = null;

                    // Takes the first "B" point if any buy exists, otherwise the first point typed
                    // exactly "S".
                    for (int i = 0; i < bsPointSize; i++) {
                        BSPointBean.DataBean bsPoint = bsPointList.get(i);
                        if (hasNormalBuy || hasShortBuy) {
                            if (TextUtils.equals(bsPoint.getBsType(), "B")) {
                                singleBsPoint = bsPoint;
                                break;
                            }
                        } else {
                            if (hasNormalSell || hasShortSell) {
                                if (TextUtils.equals(bsPoint.getBsType(), "S")) {
                                    singleBsPoint = bsPoint;
                                    break;
                                }
                            }
                        }
                    }
                    // If the sell-side points carry a type other than "S", nothing matched, and
                    // primaryBsText stays visible with whatever it held before.
                    if (singleBsPoint != null) {
                        bindBsPoint(true, singleBsPoint, primaryBsText);
                    }
                } else {
                    singleBsText.setVisibility(VISIBLE);
                    BSPointBean.DataBean buyBsPoint = null;
                    BSPointBean.DataBean sellBsPoint = null;
                    // The continue keeps the first "B" point, while every non-"B" point overwrites
                    // sellBsPoint, so the last one wins. For [S0, B1, B0, S1], buy is B1 at index
                    // 1 and sell is S1 at index 3.
                    for (int i = 0; i < bsPointSize; i++) {
                        BSPointBean.DataBean bsPoint = bsPointList.get(i);
                        if (TextUtils.equals(bsPoint.getBsType(), "B")) {
                            if (buyBsPoint != null) {
                                continue;
                            }
                            if (hasNormalBuy || hasShortBuy) {
                                buyBsPoint = bsPoint;
                            }

                        } else {
                            if (hasNormalSell || hasShortSell) {
                                sellBsPoint = bsPoint;
                            }

                        }

                    }
                    if (buyBsPoint != null) {
                        bindBsPoint(true, buyBsPoint, primaryBsText);
                    }
                    if (sellBsPoint != null) {
                        bindBsPoint(true, sellBsPoint, singleBsText);
                    }
                }

            }

            // In buy/sell-only mode a tap anywhere on the view opens the secondary action.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bsMarkListener == null) {
                        return;
                    }
                    bsMarkListener.onSecondaryClick();
                }
            });
            return;
        }

        if (hasQuotationData) {
            setVisibility(VISIBLE);
            openView.setVisibility(GONE);
            closeView.setVisibility(GONE);
            secondaryBsText.setVisibility(GONE);
            int eventSize = quotationEventList.size();
            // The divider and event row are hidden, so the first event is drawn on primaryBsText
            // with its full key-value text.
            showPrimaryOnly();
            toggleView.setText(String.valueOf(eventSize));
            bindQuotationIcon(quotationEventList.get(0), primaryBsText, eventSize);
            bindQuotationText(true, quotationEventList.get(0), primaryBsText);
            setCountVisible(false);
            // In quotation-only mode a tap anywhere on the view opens the primary action.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bsMarkListener == null) {
                        return;
                    }
                    bsMarkListener.onPrimaryClick();
                }
            });
            return;
        }
        setVisibility(GONE);
    }

    /**
     * Used when events are also present. It builds one icon per buy/sell category, then picks a
     * layout from the category count: one category shows its point with quantity, two show both as
     * text rows without quantity, and three or four show the icon strip instead.
     */
    private void renderBsMarks(List<BSPointBean.DataBean> bsPointList, int size) {
        bsIconContainer.removeAllViews();
        int count = 0;
        BSPointBean.DataBean buyBsPoint = null;
        BSPointBean.DataBean shortBuyBsPoint = null;
        BSPointBean.DataBean sellBsPoint = null;
        BSPointBean.DataBean shortSellBsPoint = null;
        BsMarkDrawable buyBsMarkDrawable = null;
        BsMarkDrawable shortBuyBsMarkDrawable = null;
        BsMarkDrawable sellBsMarkDrawable = null;
        BsMarkDrawable shortSellBsMarkDrawable = null;
        // The first short buy and the first normal buy are kept, while sells are overwritten, so
        // the last point of each sell kind is kept. count ends at the index of the most recently
        // chosen point.
        for (int i = 0; i < size; i++) {
            BSPointBean.DataBean bsPoint = bsPointList.get(i);
            if (TextUtils.equals("B", bsPoint.getBsType())) {
                if (bsPoint.getIsShort() == 1) {
                    if (shortBuyBsMarkDrawable == null) {
                        shortBuyBsPoint = bsPoint;
                        // The second argument selects the category, as passed in these branches: 0
                        // normal buy, 1 short buy, 2 normal sell, 3 short sell.
                        BsMarkDrawable bsIconDrawable = BsMarkDrawable.BsIconDrawable.create(1024, 1).build();
                        shortBuyBsMarkDrawable = bsIconDrawable;
                        count = i;
                    }
                    continue;
                }
                if (buyBsMarkDrawable == null) {
                    buyBsPoint = bsPoint;
                    BsMarkDrawable bsIconDrawable = BsMarkDrawable.BsIconDrawable.create(1024, 0).build();
                    buyBsMarkDrawable = bsIconDrawable;
                    count = i;
                }
            } else {
                if (bsPoint.getIsShort() == 1) {
                    shortSellBsPoint = bsPoint;
                    BsMarkDrawable bsIconDrawable = BsMarkDrawable.BsIconDrawable.create(1024, 3).build();
                    shortSellBsMarkDrawable = bsIconDrawable;
                } else {
                    sellBsPoint = bsPoint;
                    BsMarkDrawable bsIconDrawable = BsMarkDrawable.BsIconDrawable.create(1024, 2).build();
                    sellBsMarkDrawable = bsIconDrawable;
                }
                // Updated for every sell point, matching the overwrite above, so count follows the
                // last sell.
                count = i;
            }
        }
        // Icons are added in a fixed order: normal buy, short buy, normal sell, short sell. child
        // ends as the number of categories present, at least 1 because the list is non-empty.
        int child = 0;
        if (buyBsMarkDrawable != null) {
            View v = new View(getContext());
            // Each icon view is sized to its drawable's intrinsic size, and the 8dp start margin
            // spaces the icons apart.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(buyBsMarkDrawable.getIntrinsicWidth(),
                    buyBsMarkDrawable.getIntrinsicHeight());
            params.setMargins(DensityUtil.dp2px(8f), 0, 0, 0);
            v.setLayoutParams(params);
            v.setBackground(buyBsMarkDrawable);
            if (buyBsPoint != null) {
                // The tag carries the point so the two-category case below can read it back from
                // the child views.
                v.setTag(buyBsPoint);
            }
            bsIconContainer.addView(v);
            child++;
        }
        if (shortBuyBsMarkDrawable != null) {
            View v = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(shortBuyBsMarkDrawable.getIntrinsicWidth(),
                    shortBuyBsMarkDrawable.getIntrinsicHeight());
            params.setMargins(DensityUtil.dp2px(8f), 0, 0, 0);
            v.setLayoutParams(params);
            v.setBackground(shortBuyBsMarkDrawable);
            if (shortBuyBsPoint != null) {
                v.setTag(shortBuyBsPoint);
            }
            bsIconContainer.addView(v);
            child++;
        }
        if (sellBsMarkDrawable != null) {
            View v = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(sellBsMarkDrawable.getIntrinsicWidth(),
                    sellBsMarkDrawable.getIntrinsicHeight());
            params.setMargins(DensityUtil.dp2px(8f), 0, 0, 0);
            v.setLayoutParams(params);
            v.setBackground(sellBsMarkDrawable);
            if (sellBsPoint != null) {
                v.setTag(sellBsPoint);
            }
            bsIconContainer.addView(v);
            child++;
        }
        if (shortSellBsMarkDrawable != null) {
            View v = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(shortSellBsMarkDrawable.getIntrinsicWidth(),
                    shortSellBsMarkDrawable.getIntrinsicHeight());
            params.setMargins(DensityUtil.dp2px(8f), 0, 0, 0);
            v.setLayoutParams(params);
            v.setBackground(shortSellBsMarkDrawable);
            if (shortSellBsPoint != null) {
                v.setTag(shortSellBsPoint);
            }
            bsIconContainer.addView(v);
            child++;
        }


        if (child > 1) {
            // With exactly two categories the strip is hidden. The two tagged points, in the fixed
            // icon order, become the primary and secondary rows; primaryBsText is made visible by
            // bindBsPoint itself.
            if (child == 2){
                singleBsText.setVisibility(GONE);
                bsGroup.setVisibility(GONE);
                secondaryBsText.setVisibility(VISIBLE);
                bsIconContainer.setVisibility(GONE);
                bottomDivider.setVisibility(VISIBLE);
                quotationEventText.setVisibility(VISIBLE);
                if (bsIconContainer.getChildAt(0).getTag() instanceof BSPointBean.DataBean){
                    bindBsPoint(false, (BSPointBean.DataBean) bsIconContainer.getChildAt(0).getTag(),primaryBsText);
                }
                if (bsIconContainer.getChildAt(1).getTag() instanceof BSPointBean.DataBean){
                    bindBsPoint(false, (BSPointBean.DataBean) bsIconContainer.getChildAt(1).getTag(),secondaryBsText);
                }

            }else {
                // With three or four categories the icon strip replaces the text rows.
                showBsListLayout();
                bsIconContainer.setVisibility(VISIBLE);
                secondaryBsText.setVisibility(GONE);
            }
            // Shows the total number of points, not the number of categories.
            countLabel.setText(String.valueOf(size));
        } else {
            // With one category, count is the index of the point that was chosen for it. For [S0,
            // S0, S0], count is 2, the same last sell point.
            showPrimaryWithDivider();
            secondaryBsText.setVisibility(GONE);
            countLabel.setText(String.valueOf(size));
            bsIconContainer.setVisibility(GONE);
            BSPointBean.DataBean bsPoint = bsPointList.get(count);
            if (bsPoint != null) {
                bindBsPoint(true, bsPoint, primaryBsText);
            }
        }

        // A tap on the icon strip opens the secondary action.
        bsIconContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bsMarkListener == null) {
                    return;
                }
                bsMarkListener.onSecondaryClick();
            }
        });
    }

    private void setCountVisible(boolean isVisible) {
        countLabel.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * 根据index，绑定买卖点
     */
    public void bindBsPointByIndex(int index, BSPointBean.DataBean bsPoint) {
        if (bsPoint == null) {
            return;
        }

        // Maps slot 0–3 to the four rows in the group layout whatever the point's category; any
        // other index is ignored.
        switch (index) {
            case 0:
                bindBsPoint(false, bsPoint, primaryBsText);
                break;
            case 1:
                bindBsPoint(false, bsPoint, bsShortText);
                break;
            case 2:
                bindBsPoint(false, bsPoint, sellText);
                break;
            case 3:
                bindBsPoint(false, bsPoint, sellShortText);
                break;
            default:
        }
    }

    /**
     * hasNumber adds the quantity after the price, giving "价格 <price>  数量 <qty>"; otherwise only
     * the price part is shown. Label and value colours each follow day or night mode.
     */
    private void bindBsPoint(boolean hasNumber, BSPointBean.DataBean bsPoint, TextView textView) {

        // Always makes the target visible. The two-category path in renderBsMarks relies on this
        // to show primaryBsText.
        textView.setVisibility(VISIBLE);

        if (hasNumber) {
            SpanTextUtils.Builder builder = SpanTextUtils.newBuilder("价格")
                    .setForegroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ?
                            R.color.color_999999 : R.color.color_6A7280))
                    .append(" " + bsPoint.getPrice())
                    .setForegroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ?
                            R.color.color_444b54 : R.color.color_444b54_d))
                    .append("  数量")
                    .setForegroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ?
                            R.color.color_999999 : R.color.color_6A7280))
                    .append(" " + bsPoint.getQty())
                    .setForegroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ?
                            R.color.color_444b54 : R.color.color_444b54_d));
            textView.setText(builder.build());

        } else {
            SpanTextUtils.Builder builder = SpanTextUtils.newBuilder("价格")
                    .setForegroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ?
                            R.color.color_999999 : R.color.color_6A7280))
                    .append(" " + bsPoint.getPrice())
                    .setForegroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ?
                            R.color.color_444b54 : R.color.color_444b54_d));

            textView.setText(builder.build());
        }
        // The leading icon depends on the type and on isShort. A type other than "B" or "S" leaves
        // the existing compound drawable in place.
        if (TextUtils.equals(bsPoint.getBsType(), "B")) {
            int drawableId;
            if (bsPoint.getIsShort() == 1) {
                drawableId = MyApplicationLike.isDayMode() ?
                        R.drawable.jianjiaoyixuanfu_mai2 : R.drawable.jianjiaoyixuanfu_mai2_d;
            } else {
                drawableId = MyApplicationLike.isDayMode() ?
                        R.drawable.jianjiaoyixuanfu_mai : R.drawable.jianjiaoyixuanfu_mai_d;
            }
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableId, 0, 0, 0);
        } else if (TextUtils.equals(bsPoint.getBsType(), "S")) {
            int drawableId;
            if (bsPoint.getIsShort() == 1) {
                drawableId = MyApplicationLike.isDayMode() ?
                        R.drawable.jianjiaoyixuanfu_mai3 : R.drawable.jianjiaoyixuanfu_mai3_d;
            } else {
                drawableId = MyApplicationLike.isDayMode() ?
                        R.drawable.jianjiaoyixuanfu_mai1 : R.drawable.jianjiaoyixuanfu_mai1_d;
            }
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableId, 0, 0, 0);
        }
    }

    /**
     * When size is above 1 the aggregate icon is used. Otherwise eventType 1 picks one drawable
     * and any other type picks another. A null event with size 1 leaves the current icon
     * unchanged.
     */
    private void bindQuotationIcon(QuotationMarkBean.DataBean.ListBean quotationEvent, TextView textView, int size) {
        if (size > 1) {
            int drawable = MyApplicationLike.isDayMode() ? R.drawable.shichangguo : R.drawable.shichangguo_d;
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, 0, 0, 0);
        } else {
            if (quotationEvent != null) {
                int drawable = quotationEvent.getEventType() == 1 ? (MyApplicationLike.isDayMode() ?
                        R.drawable.shizihongkuang : R.drawable.shizihongkuang_d) : (MyApplicationLike.isDayMode() ?
                        R.drawable.shizilankuang : R.drawable.shizilankuang_d);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, 0, 0, 0);
            }
        }
    }

    private void bindQuotationText(boolean isPrimary, QuotationMarkBean.DataBean.ListBean quotationEvent,
                                   TextView textView) {
        if (quotationEvent == null) {
            return;
        }

        // The primary form appends each key-value pair as two spaces, the name, one space and the
        // value, in a muted colour. An event named E with pairs (A, 1) and (B, 2) renders as "E  A
        // 1  B 2". The other form shows only the event name.
        if (isPrimary) {
            StringBuilder stringBuilder = new StringBuilder();
            List<KeyValueItemData> keyValues = quotationEvent.getKeyValues();
            if (!StockCommonUtils.isListEmpty(keyValues)) {
                int size = keyValues.size();
                for (int i = 0; i < size; i++) {
                    KeyValueItemData data = keyValues.get(i);
                    stringBuilder.append("  ");
                    stringBuilder.append(data.getName());
                    stringBuilder.append(" ");
                    stringBuilder.append(data.getValue());
                }
            }
            SpanTextUtils.Builder builder = SpanTextUtils.newBuilder(quotationEvent.getEventName())
                    .setForegroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.color_444b54 : R.color.color_444b54_d))
                    .append(stringBuilder.toString())
                    .setForegroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.color_999999 : R.color.color_6A7280));
            textView.setText(builder.build());
        } else {
            textView.setText(quotationEvent.getEventName());
        }
    }

    /**
     * The icon strip replaces the primary row, and the divider and event row stay visible for the
     * first event.
     */
    private void showBsListLayout() {
        primaryBsText.setVisibility(GONE);
        singleBsText.setVisibility(GONE);
        bsGroup.setVisibility(GONE);
        bsIconContainer.setVisibility(VISIBLE);
        bottomDivider.setVisibility(VISIBLE);
        quotationEventText.setVisibility(VISIBLE);

    }

    /**
     * Shows the primary row and bsGroup for the four-category rows, hiding the strip, divider and
     * event row.
     */
    private void showGroupLayout() {
        primaryBsText.setVisibility(VISIBLE);
        singleBsText.setVisibility(GONE);
        bsGroup.setVisibility(VISIBLE);
        bsIconContainer.setVisibility(GONE);
        bottomDivider.setVisibility(GONE);
        quotationEventText.setVisibility(GONE);

    }

    /**
     * Shows only the primary row, leaving no divider or event row.
     */
    private void showPrimaryOnly() {
        primaryBsText.setVisibility(VISIBLE);
        singleBsText.setVisibility(GONE);
        bsGroup.setVisibility(GONE);
        bsIconContainer.setVisibility(GONE);
        bottomDivider.setVisibility(GONE);
        quotationEventText.setVisibility(GONE);
    }

    /**
     * Shows the primary row with the divider and event row beneath it, for a single category
     * alongside events.
     */
    private void showPrimaryWithDivider() {
        primaryBsText.setVisibility(VISIBLE);
        singleBsText.setVisibility(GONE);
        bsGroup.setVisibility(GONE);
        bsIconContainer.setVisibility(GONE);
        bottomDivider.setVisibility(VISIBLE);
        quotationEventText.setVisibility(VISIBLE);
    }

    /**
     * Sets the same visibilities as showPrimaryOnly. It is used before the one- to three-category
     * buy/sell-only rows are bound.
     */
    private void resetPrimaryLayout() {
        primaryBsText.setVisibility(VISIBLE);
        singleBsText.setVisibility(GONE);
        bsGroup.setVisibility(GONE);
        bsIconContainer.setVisibility(GONE);
        bottomDivider.setVisibility(GONE);
        quotationEventText.setVisibility(GONE);
    }

    /**
     * onPrimaryClick comes from the open view, the count toggle when events exist, and a
     * whole-view tap in quotation-only mode. onSecondaryClick comes from the close view, the count
     * label, the icon strip, the toggle, and a whole-view tap in buy/sell-only mode.
     */
    public interface BsMarkClickListener {
        void onPrimaryClick();

        void onSecondaryClick();
    }
}
