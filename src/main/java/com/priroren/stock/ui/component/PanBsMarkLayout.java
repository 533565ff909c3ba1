/*
 * Shows a compact panel of buy/sell mark prices for a stock. setBsPoints sorts the mark entries
 * into four kinds, by direction ("B" or anything else) and by the isShort flag, and picks one of
 * three layouts from how many kinds are present. With all four kinds it fills up to four price
 * rows with the first entry of each kind; with two or three it fills one buy row and one sell row;
 * with one it fills a single row. bindPrice writes the price text and a day/night, buy/sell,
 * short/trend start icon into a row, and taps on the children or the panel itself are forwarded to
 * the BsMarkListener as one of two actions.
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
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.util.SpanTextUtils;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.BSPointBean;

import java.util.List;

/**
 * 买卖标记布局
 */
public class PanBsMarkLayout extends ConstraintLayout implements View.OnClickListener {
    private View rootView;
    private TextView summaryView;
    private View leftActionView;
    private View rightActionView;
    private TextView firstPriceView;
    private TextView secondPriceView;
    private Group group;
    private TextView thirdPriceView;
    private TextView fourthPriceView;
    private TextView fifthPriceView;
    private LinearLayout moreLayout;
    private View divider;
    private TextView hintView;
    private TextView expandButton;
    private TextView countView;
    /**
     * Receives forwarded taps; may be null, and every call site checks it before use.
     */
    private BsMarkListener bsMarkListener;

    /**
     * Set by setBsPoints: false after a null or empty list, true otherwise.
     */
    boolean hasData = false;
    /**
     * These two flags are read only by the count-view tap in onClick to decide which action to
     * send.
     */
    boolean hasBuyMark = false;
    boolean hasSellMark = false;

    private ArrayMap<String, Object> dataCache = new ArrayMap<>();
    /**
     * Holds the kind keys already placed during the four-kind pass of setBsPoints; it is cleared
     * at the start of that pass and its values are placeholders.
     */
    private ArrayMap<String, Object> seenKeys = new ArrayMap<>();

    public PanBsMarkLayout(@NonNull Context context) {
        this(context, null);
    }


    public PanBsMarkLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanBsMarkLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Children are inflated and wired at construction, so every view field is set before any
        // public method can run.
        initViews(context);
    }

    private void setExpandVisible(boolean isVisible) {
        expandButton.setVisibility(isVisible ? VISIBLE : GONE);
    }

    private void initViews(@NonNull Context context) {
        // Inflating with this as root attaches the layout directly into this ConstraintLayout, so
        // the returned view is this layout itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_bs_mark_pan, this);
        firstPriceView = rootView.findViewById(R.id.tv_bs_mark_price_1);
        summaryView = rootView.findViewById(R.id.tv_bs_mark_summary);
        secondPriceView = rootView.findViewById(R.id.tv_bs_mark_price_2);
        group = rootView.findViewById(R.id.gl_bs_mark_price_3);
        thirdPriceView = rootView.findViewById(R.id.tv_bs_mark_price_3);
        fourthPriceView = rootView.findViewById(R.id.tv_bs_mark_price_4);
        fifthPriceView = rootView.findViewById(R.id.tv_bs_mark_price_5);
        moreLayout = rootView.findViewById(R.id.ll_more);
        divider = rootView.findViewById(R.id.view_divider);
        hintView = rootView.findViewById(R.id.tv_hint);
        expandButton = rootView.findViewById(R.id.tv_expand);
        countView = rootView.findViewById(R.id.tv_bs_mark_summary_num);
        // view_bs_2 is kept as the left action and view_bs_1 as the right one; onClick sends them
        // to different listener actions.
        leftActionView = rootView.findViewById(R.id.view_bs_2);
        rightActionView = rootView.findViewById(R.id.view_bs_1);
        expandButton.setOnClickListener(this);
        countView.setOnClickListener(this);
        leftActionView.setOnClickListener(this);
        rightActionView.setOnClickListener(this);
    }

    /**
     * Shows textView and fills it with the entry's price, plus its quantity when bindDrawable is
     * true, picking segment colors by day or night mode. It then sets the start icon from the
     * entry's type and isShort flag; for a type other than "B" or "S" the existing icon is left as
     * it was.
     */
    private void bindPrice(boolean bindDrawable, BSPointBean.DataBean data, TextView textView) {
        textView.setVisibility(VISIBLE);
        if (bindDrawable) {
            int redColor = StockUtils.getColor(MyApplicationLike.isDayMode() ? R.color.cF73741 : R.color.cC73A01);
            int white = StockUtils.getColor(MyApplicationLike.isDayMode() ? R.color.cFFFFFF : R.color.c2B3036);
            int gray = StockUtils.getColor(!MyApplicationLike.isDayMode() ? R.color.cC73A01 : R.color.cF73741);
            int grayBg = StockUtils.getColor(!MyApplicationLike.isDayMode() ? R.color.c2B3036 : R.color.cFFFFFF);
            textView.setText(SpanTextUtils.newBuilder("价格")
                    .setForegroundColor(redColor).append(" " + data.getPrice())
                    .setForegroundColor(white).append("  数量").setForegroundColor(gray).append(" " + data.getQty())
                    .setForegroundColor(grayBg).create());
        } else {
            int redColor = StockUtils.getColor(!MyApplicationLike.isDayMode() ? R.color.cC73A01 : R.color.cF73741);
            int white = StockUtils.getColor(!MyApplicationLike.isDayMode() ? R.color.c2B3036 : R.color.cFFFFFF);
            textView.setText(SpanTextUtils.newBuilder("价格").setForegroundColor(redColor)
                    .append(" " + data.getPrice()).setForegroundColor(white).create());
        }
        String bsType = data.getBsType();
        if (TextUtils.equals(bsType, "B")) {
            // isShort equal to 1 picks the short-line icon and any other value the trend icon,
            // each in its day or night variant.
            int resDrawableId = data.getIsShort() == 1
                    ? MyApplicationLike.isDayMode() ? R.drawable.pan_buy_mark_short_bg_day : R.drawable.pan_buy_mark_short_bg_night
                    : MyApplicationLike.isDayMode() ? R.drawable.pan_buy_mark_day : R.drawable.pan_buy_mark_night;
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(resDrawableId, 0, 0, 0);
        } else if (TextUtils.equals(bsType, "S")) {
            int resDrawableId = data.getIsShort() == 1
                    ? MyApplicationLike.isDayMode() ? R.drawable.pan_sell_mark_short_bg_day : R.drawable.pan_sell_mark_short_bg_night
                    : MyApplicationLike.isDayMode() ? R.drawable.pan_sell_mark_day : R.drawable.pan_sell_mark_night;
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(resDrawableId, 0, 0, 0);
        }
    }

    /**
     * Layout for the four-kind case: the first row plus the group holding the extra rows, with the
     * second row, the more section, the divider and the hint hidden.
     */
    private void showPriceLayout() {
        firstPriceView.setVisibility(VISIBLE);
        secondPriceView.setVisibility(GONE);
        group.setVisibility(VISIBLE);
        moreLayout.setVisibility(GONE);
        divider.setVisibility(GONE);
        hintView.setVisibility(GONE);
    }

    /**
     * Same as showPriceLayout except that the group of extra rows is hidden, leaving only the
     * first row until setBsPoints decides on the second.
     */
    private void hidePriceLayout() {
        firstPriceView.setVisibility(VISIBLE);
        secondPriceView.setVisibility(GONE);
        group.setVisibility(GONE);
        moreLayout.setVisibility(GONE);
        divider.setVisibility(GONE);
        hintView.setVisibility(GONE);
    }

    /**
     * Slot 0 maps to the first price row and slots 1 to 3 to the third, fourth and fifth rows;
     * other slots and null entries are ignored. Rows bound here show no quantity.
     */
    public void bindSlot(int slot, BSPointBean.DataBean data) {
        if (data == null) return;
        switch (slot) {
            case 0:
                bindPrice(false, data, firstPriceView);
                break;
            case 1:
                bindPrice(false, data, thirdPriceView);
                break;
            case 2:
                bindPrice(false, data, fourthPriceView);
                break;
            case 3:
                bindPrice(false, data, fifthPriceView);
                break;
            default:
                break;
        }
    }

    public void setBsPoints(List<BSPointBean.DataBean> dataList) {
        // Reset first, so an empty update leaves hasData false and hides the whole panel.
        hasData = false;
        if (StockCommonUtils.isListEmpty(dataList)) {
            setVisibility(View.GONE);
            return;
        }

        hasData = true;
        setVisibility(View.VISIBLE);
        // The action views, summary and expand button start hidden on every non-empty update, and
        // nothing later in this method shows them again.
        rightActionView.setVisibility(View.GONE);
        leftActionView.setVisibility(View.GONE);
        summaryView.setVisibility(GONE);
        setExpandVisible(false);

        int markCount = dataList.size();
        // The count is the number of entries, repeats of a kind included.
        countView.setText(String.valueOf(markCount));

        boolean hasTrendMarkBuyPoint = false;
        boolean hasShortMarkBuyPoint = false;
        boolean hasTrendMarkSellPoint = false;
        boolean hasShortMarkSellPoint = false;

        // Any type other than "B" counts as a sell here, and any isShort other than 1 counts as
        // trend.
        for (int i = 0; i < markCount; i++) {
            BSPointBean.DataBean data = dataList.get(i);
            if (TextUtils.equals(data.getBsType(), "B")) {
                if (data.getIsShort() == 1) {
                    hasShortMarkBuyPoint = true;
                } else {
                    hasTrendMarkBuyPoint = true;
                }
            } else {
                if (data.getIsShort() == 1) {
                    hasShortMarkSellPoint = true;
                } else {
                    hasTrendMarkSellPoint = true;
                }
            }
        }

        // i becomes the number of distinct kinds present, 1 to 4 for a non-empty list. Example:
        // entries B0, B1 and S0 give i = 3.
        int i = 0;
        if (hasShortMarkBuyPoint) ++i;
        if (hasTrendMarkBuyPoint) ++i;
        if (hasTrendMarkSellPoint) ++i;
        if (hasShortMarkSellPoint) ++i;

        // With all four kinds, the first entry of each kind in list order goes to the next slot,
        // so the slots follow the order in which the kinds first appear.
        if (i >= 4) {
            showPriceLayout();
            // 每种类型（买卖方向 + 是否短线）只展示第一条
            seenKeys.clear();
            int slotIndex = 0;
            for (int j = 0; j < markCount; j++) {
                BSPointBean.DataBean dataBean = dataList.get(j);
                // The key joins the raw type and the isShort value; for example "B" with 1 gives
                // "B1".
                String key = dataBean.getBsType() + dataBean.getIsShort();
                if (seenKeys.containsKey(key)) continue;
                bindSlot(slotIndex, dataBean);
                ++slotIndex;
                seenKeys.put(key, "");
            }
        } else if (i >= 1) {
            hidePriceLayout();

            BSPointBean.DataBean sellPointBean = null;
            BSPointBean.DataBean buyPointBean = null;

            // Exactly one kind: the first entry of the present direction goes into the first row
            // together with its quantity.
            if (i <= 1) {
                secondPriceView.setVisibility(View.GONE);
                // 展示第一个
                for (int j = 0; j < markCount; j++) {
                    BSPointBean.DataBean data = dataList.get(j);
                    if (i == 1) {
                        if (hasTrendMarkBuyPoint || hasShortMarkBuyPoint) {
                            if (TextUtils.equals(data.getBsType(), "B")) {
                                buyPointBean = data;
                                break;
                            }
                        } else if (hasTrendMarkSellPoint || hasShortMarkSellPoint) {
                            if (TextUtils.equals(data.getBsType(), "S")) {
                                sellPointBean = data;
                                break;
                            }
                        }
                    }
                }
                if (buyPointBean != null) {
                    bindPrice(true, buyPointBean, firstPriceView);
                }
                if (sellPointBean != null) {
                    bindPrice(true, sellPointBean, firstPriceView);
                }
            } else {
                // 展示第一个和第二个
                secondPriceView.setVisibility(View.VISIBLE);
                // With two or three kinds, the first "B" entry fills the first row and the first
                // non-"B" entry fills the second, both with quantity. Example: S0, B1, B0 puts B1
                // in the first row and S0 in the second.
                for (int j = 0; j < markCount; j++) {
                    BSPointBean.DataBean data = dataList.get(j);
                    if (TextUtils.equals(data.getBsType(), "B")) {
                        if (buyPointBean == null && (hasTrendMarkBuyPoint || hasShortMarkBuyPoint)) {
                            buyPointBean = data;
                        }
                    } else {
                        if (sellPointBean == null && (hasTrendMarkSellPoint || hasShortMarkSellPoint)) {
                            sellPointBean = data;
                        }
                    }
                }
                // 两个都填充
                if (buyPointBean != null) {
                    bindPrice(true, buyPointBean, firstPriceView);
                }
                if (sellPointBean != null) {
                    bindPrice(true, sellPointBean, secondPriceView);
                }
            }
        }
        // Each non-empty update installs a fresh panel listener that sends any tap not taken by a
        // child to onSecondAction; an empty update keeps whichever listener was set before.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bsMarkListener != null) {
                    bsMarkListener.onSecondAction();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // view_bs_1 leads to onFirstAction, while view_bs_2 and the expand button lead to
        // onSecondAction.
        switch (v.getId()) {
            case R.id.view_bs_1:
                if (bsMarkListener != null) {
                    bsMarkListener.onFirstAction();
                }
                break;
            case R.id.view_bs_2:
            case R.id.tv_expand:
                if (bsMarkListener != null) {
                    bsMarkListener.onSecondAction();
                }
                break;
            case R.id.tv_bs_mark_summary_num:
                if (bsMarkListener != null) {
                    // Both flags set, or only the sell flag, gives the first action; only the buy
                    // flag gives the second; with neither set nothing is called.
                    if (hasBuyMark && hasSellMark) {
                        bsMarkListener.onFirstAction();
                    } else if (hasBuyMark) {
                        bsMarkListener.onSecondAction();
                    } else if (hasSellMark) {
                        bsMarkListener.onFirstAction();
                    }
                }
                break;
            default:
                break;
        }
    }

    public void setBsMarkListener(BsMarkListener bsMarkListener) {
        this.bsMarkListener = bsMarkListener;
    }

    /**
     * The two actions the panel can request; the host decides what each one does.
     */
    public interface BsMarkListener {
        void onFirstAction();

        void onSecondAction();
    }
}
