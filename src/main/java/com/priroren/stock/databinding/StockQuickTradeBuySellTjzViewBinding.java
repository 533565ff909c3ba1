/*
 * Binds the views of the stock_quick_trade_buy_sell_tjz_view layout to typed, final fields, so
 * callers reach its edit fields, buttons, dividers and text views without doing their own lookups.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or pass an already inflated root to bind directly. bind looks up every child by resource
 * ID in a fixed order and builds the binding only when all of them are found. The first missing ID
 * ends the lookup and is reported by name in a NullPointerException. The root must be a
 * ConstraintLayout, and it is held twice: as the private root returned by getRoot and as the
 * public buySellTjzView field.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.TradeKeyboardEditText;

/**
 * Instances are created only by bind, after every field's view was found, so each public field is
 * non-null for the binding's whole lifetime; the fields are final and never reassigned.
 */
public final class StockQuickTradeBuySellTjzViewBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; it is the same object as buySellTjzView.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView addImgPer;

    /**
     * Typed only as View, as are minusNumBtn, addPriceBtn, minusPriceBtn and numBgView, because
     * bind does no cast for them; any View subclass in the layout is accepted, and only View
     * methods are available without a further cast.
     */
    @NonNull
    public final View addNumBtn;

    @NonNull
    public final TextView addNumPer;

    @NonNull
    public final ImageView addNumPerImg1;

    @NonNull
    public final TextView addPer;

    @NonNull
    public final View addPriceBtn;

    @NonNull
    public final Button allBtn;

    /**
     * ConstraintLayout helper whose position follows the outermost edge of the views it
     * references; it draws nothing itself.
     */
    @NonNull
    public final Barrier barrierContent;

    /**
     * Not looked up by ID: bind assigns the root itself here, so anything done to this view, such
     * as changing its visibility, applies to the whole layout.
     */
    @NonNull
    public final ConstraintLayout buySellTjzView;

    @NonNull
    public final TextView canCloseOutQuantityTitleTv;

    @NonNull
    public final TextView canCloseOutQuantityValueTv;

    @NonNull
    public final TextView cashBuyTitleTxt;

    @NonNull
    public final TextView cashBuyTxt;

    /**
     * Invisible positioning reference that other views in the ConstraintLayout can be constrained
     * to.
     */
    @NonNull
    public final Guideline centerGL;

    @NonNull
    public final TextView depositMoney;

    @NonNull
    public final TextView financingBuyTitleTxt;

    @NonNull
    public final TextView financingBuyTxt;

    @NonNull
    public final Button fourBtn;

    @NonNull
    public final Button halfBtn;

    @NonNull
    public final ImageView idDividerUnderPosition;

    @NonNull
    public final ImageView ivDivider5;

    @NonNull
    public final ImageView ivNumDivider;

    @NonNull
    public final ImageView ivPriceDivider;

    @NonNull
    public final Button lockTrade;

    @NonNull
    public final View minusNumBtn;

    @NonNull
    public final TextView minusNumPer;

    @NonNull
    public final ImageView minusNumPerImg1;

    @NonNull
    public final TextView minusPer;

    @NonNull
    public final ImageView minusPerImg1;

    @NonNull
    public final View minusPriceBtn;

    @NonNull
    public final View numBgView;

    @NonNull
    public final TradeKeyboardEditText numEdit;

    @NonNull
    public final Button operateCustomButton;

    @NonNull
    public final TextView orderMoney;

    @NonNull
    public final TextView orderMoneyRightTxt;

    @NonNull
    public final TextView orderMoneyTip;

    @NonNull
    public final TextView orderTypeTitleTV;

    @NonNull
    public final TextView positionCanSellNum;

    @NonNull
    public final TextView positionCanSellNumTitle;

    @NonNull
    public final LinearLayout positionLlayout;

    @NonNull
    public final TradeKeyboardEditText priceEdit;

    /**
     * ConstraintLayout Group: setting its visibility applies that visibility to every view it
     * references, so the whole set can be shown or hidden through this one field.
     */
    @NonNull
    public final Group priceViewsGroup;

    @NonNull
    public final ImageView questionShortSImg;

    /**
     * A RadioGroup keeps at most one of its RadioButton children checked at a time.
     */
    @NonNull
    public final RadioGroup rdobtnRdGroup;

    /**
     * A HorizontalScrollView hosts a single direct child and scrolls it sideways.
     */
    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final TextView shortSalePositionTitleTv;

    @NonNull
    public final TextView shortSalePositionValueTv;

    @NonNull
    public final TextView shortSaleQuantityTitleTv;

    @NonNull
    public final TextView shortSaleQuantityValueTv;

    @NonNull
    public final Button threeBtn;

    @NonNull
    public final TextView tvNumHeader;

    @NonNull
    public final TextView tvPriceHeader;

    /**
     * Private, so bind is the only way to build a binding. It stores its arguments without
     * checking them and relies on bind having rejected every null first; the first argument and
     * buySellTjzView are the same root object.
     */
    private StockQuickTradeBuySellTjzViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addImgPer, @NonNull View addNumBtn, @NonNull TextView addNumPer, @NonNull ImageView addNumPerImg1, @NonNull TextView addPer, @NonNull View addPriceBtn, @NonNull Button allBtn, @NonNull Barrier barrierContent, @NonNull ConstraintLayout buySellTjzView, @NonNull TextView canCloseOutQuantityTitleTv, @NonNull TextView canCloseOutQuantityValueTv, @NonNull TextView cashBuyTitleTxt, @NonNull TextView cashBuyTxt, @NonNull Guideline centerGL, @NonNull TextView depositMoney, @NonNull TextView financingBuyTitleTxt, @NonNull TextView financingBuyTxt, @NonNull Button fourBtn, @NonNull Button halfBtn, @NonNull ImageView idDividerUnderPosition, @NonNull ImageView ivDivider5, @NonNull ImageView ivNumDivider, @NonNull ImageView ivPriceDivider, @NonNull Button lockTrade, @NonNull View minusNumBtn, @NonNull TextView minusNumPer, @NonNull ImageView minusNumPerImg1, @NonNull TextView minusPer, @NonNull ImageView minusPerImg1, @NonNull View minusPriceBtn, @NonNull View numBgView, @NonNull TradeKeyboardEditText numEdit, @NonNull Button operateCustomButton, @NonNull TextView orderMoney, @NonNull TextView orderMoneyRightTxt, @NonNull TextView orderMoneyTip, @NonNull TextView orderTypeTitleTV, @NonNull TextView positionCanSellNum, @NonNull TextView positionCanSellNumTitle, @NonNull LinearLayout positionLlayout, @NonNull TradeKeyboardEditText priceEdit, @NonNull Group priceViewsGroup, @NonNull ImageView questionShortSImg, @NonNull RadioGroup rdobtnRdGroup, @NonNull HorizontalScrollView scrollView, @NonNull TextView shortSalePositionTitleTv, @NonNull TextView shortSalePositionValueTv, @NonNull TextView shortSaleQuantityTitleTv, @NonNull TextView shortSaleQuantityValueTv, @NonNull Button threeBtn, @NonNull TextView tvNumHeader, @NonNull TextView tvPriceHeader) {
        this.rootView = rootView;
        this.addImgPer = addImgPer;
        this.addNumBtn = addNumBtn;
        this.addNumPer = addNumPer;
        this.addNumPerImg1 = addNumPerImg1;
        this.addPer = addPer;
        this.addPriceBtn = addPriceBtn;
        this.allBtn = allBtn;
        this.barrierContent = barrierContent;
        this.buySellTjzView = buySellTjzView;
        this.canCloseOutQuantityTitleTv = canCloseOutQuantityTitleTv;
        this.canCloseOutQuantityValueTv = canCloseOutQuantityValueTv;
        this.cashBuyTitleTxt = cashBuyTitleTxt;
        this.cashBuyTxt = cashBuyTxt;
        this.centerGL = centerGL;
        this.depositMoney = depositMoney;
        this.financingBuyTitleTxt = financingBuyTitleTxt;
        this.financingBuyTxt = financingBuyTxt;
        this.fourBtn = fourBtn;
        this.halfBtn = halfBtn;
        this.idDividerUnderPosition = idDividerUnderPosition;
        this.ivDivider5 = ivDivider5;
        this.ivNumDivider = ivNumDivider;
        this.ivPriceDivider = ivPriceDivider;
        this.lockTrade = lockTrade;
        this.minusNumBtn = minusNumBtn;
        this.minusNumPer = minusNumPer;
        this.minusNumPerImg1 = minusNumPerImg1;
        this.minusPer = minusPer;
        this.minusPerImg1 = minusPerImg1;
        this.minusPriceBtn = minusPriceBtn;
        this.numBgView = numBgView;
        this.numEdit = numEdit;
        this.operateCustomButton = operateCustomButton;
        this.orderMoney = orderMoney;
        this.orderMoneyRightTxt = orderMoneyRightTxt;
        this.orderMoneyTip = orderMoneyTip;
        this.orderTypeTitleTV = orderTypeTitleTV;
        this.positionCanSellNum = positionCanSellNum;
        this.positionCanSellNumTitle = positionCanSellNumTitle;
        this.positionLlayout = positionLlayout;
        this.priceEdit = priceEdit;
        this.priceViewsGroup = priceViewsGroup;
        this.questionShortSImg = questionShortSImg;
        this.rdobtnRdGroup = rdobtnRdGroup;
        this.scrollView = scrollView;
        this.shortSalePositionTitleTv = shortSalePositionTitleTv;
        this.shortSalePositionValueTv = shortSalePositionValueTv;
        this.shortSaleQuantityTitleTv = shortSaleQuantityTitleTv;
        this.shortSaleQuantityValueTv = shortSaleQuantityValueTv;
        this.threeBtn = threeBtn;
        this.tvNumHeader = tvNumHeader;
        this.tvPriceHeader = tvPriceHeader;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers can use
     * constraint-specific methods on the root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. The layout_ attributes on the layout's root
     * element then have no parent to build LayoutParams from and are dropped, and the caller must
     * add the returned root to a container itself.
     */
    @NonNull
    public static StockQuickTradeBuySellTjzViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because a true flag calls
     * parent.addView.
     */
    @NonNull
    public static StockQuickTradeBuySellTjzViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false still lets the inflater build the
        // root's LayoutParams from parent. Attaching is done separately below, so bind always
        // receives the layout's own root and never parent.
        View root = inflater.inflate(R.layout.stock_quick_trade_buy_sell_tjz_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view is reported only after the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Works on any view that already holds this layout, whether it came from inflate or from an
     * enclosing layout. findViewById searches rootView and its descendants and returns the first
     * match. Each result is cast to its field's type, so an ID found on a view of another class
     * throws ClassCastException rather than the NullPointerException at the end.
     */
    @NonNull
    public static StockQuickTradeBuySellTjzViewBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID whose
        // lookup failed; each step assigns it just before its findViewById call for exactly that
        // reason.
        int id;
        // Labeled block used as an early exit: any break jumps past the constructor call to the
        // error path, and the block can finish normally only through the return inside it. Lookups
        // run in this fixed order, so when several views are missing, only the first one in this
        // order is named.
        missingId: {
            id = R.id.add_img_per;
            ImageView addImgPer = (ImageView) rootView.findViewById(id);
            if (addImgPer == null) {
                break missingId;
            }

            id = R.id.addNumBtn;
            View addNumBtn = rootView.findViewById(id);
            if (addNumBtn == null) {
                break missingId;
            }

            id = R.id.add_num_per;
            TextView addNumPer = (TextView) rootView.findViewById(id);
            if (addNumPer == null) {
                break missingId;
            }

            id = R.id.add_num_per_img1;
            ImageView addNumPerImg1 = (ImageView) rootView.findViewById(id);
            if (addNumPerImg1 == null) {
                break missingId;
            }

            id = R.id.add_per;
            TextView addPer = (TextView) rootView.findViewById(id);
            if (addPer == null) {
                break missingId;
            }

            id = R.id.addPriceBtn;
            View addPriceBtn = rootView.findViewById(id);
            if (addPriceBtn == null) {
                break missingId;
            }

            id = R.id.allBtn;
            Button allBtn = (Button) rootView.findViewById(id);
            if (allBtn == null) {
                break missingId;
            }

            id = R.id.barrier_content;
            Barrier barrierContent = (Barrier) rootView.findViewById(id);
            if (barrierContent == null) {
                break missingId;
            }

            // The root fills this field instead of a lookup, and the cast throws
            // ClassCastException if rootView is not a ConstraintLayout. id is left unchanged here
            // because this step cannot break.
            ConstraintLayout buySellTjzView = (ConstraintLayout) rootView;

            id = R.id.canCloseOutQuantityTitleTv;
            TextView canCloseOutQuantityTitleTv = (TextView) rootView.findViewById(id);
            if (canCloseOutQuantityTitleTv == null) {
                break missingId;
            }

            id = R.id.canCloseOutQuantityValueTv;
            TextView canCloseOutQuantityValueTv = (TextView) rootView.findViewById(id);
            if (canCloseOutQuantityValueTv == null) {
                break missingId;
            }

            id = R.id.cashBuyTitleTxt;
            TextView cashBuyTitleTxt = (TextView) rootView.findViewById(id);
            if (cashBuyTitleTxt == null) {
                break missingId;
            }

            id = R.id.cashBuyTxt;
            TextView cashBuyTxt = (TextView) rootView.findViewById(id);
            if (cashBuyTxt == null) {
                break missingId;
            }

            id = R.id.centerGL;
            Guideline centerGL = (Guideline) rootView.findViewById(id);
            if (centerGL == null) {
                break missingId;
            }

            id = R.id.deposit_money;
            TextView depositMoney = (TextView) rootView.findViewById(id);
            if (depositMoney == null) {
                break missingId;
            }

            id = R.id.financingBuyTitleTxt;
            TextView financingBuyTitleTxt = (TextView) rootView.findViewById(id);
            if (financingBuyTitleTxt == null) {
                break missingId;
            }

            id = R.id.financingBuyTxt;
            TextView financingBuyTxt = (TextView) rootView.findViewById(id);
            if (financingBuyTxt == null) {
                break missingId;
            }

            id = R.id.fourBtn;
            Button fourBtn = (Button) rootView.findViewById(id);
            if (fourBtn == null) {
                break missingId;
            }

            id = R.id.halfBtn;
            Button halfBtn = (Button) rootView.findViewById(id);
            if (halfBtn == null) {
                break missingId;
            }

            id = R.id.id_divider_under_position;
            ImageView idDividerUnderPosition = (ImageView) rootView.findViewById(id);
            if (idDividerUnderPosition == null) {
                break missingId;
            }

            id = R.id.iv_divider5;
            ImageView ivDivider5 = (ImageView) rootView.findViewById(id);
            if (ivDivider5 == null) {
                break missingId;
            }

            id = R.id.ivNumDivider;
            ImageView ivNumDivider = (ImageView) rootView.findViewById(id);
            if (ivNumDivider == null) {
                break missingId;
            }

            id = R.id.ivPriceDivider;
            ImageView ivPriceDivider = (ImageView) rootView.findViewById(id);
            if (ivPriceDivider == null) {
                break missingId;
            }

            id = R.id.lockTrade;
            Button lockTrade = (Button) rootView.findViewById(id);
            if (lockTrade == null) {
                break missingId;
            }

            id = R.id.minusNumBtn;
            View minusNumBtn = rootView.findViewById(id);
            if (minusNumBtn == null) {
                break missingId;
            }

            id = R.id.minus_num_per;
            TextView minusNumPer = (TextView) rootView.findViewById(id);
            if (minusNumPer == null) {
                break missingId;
            }

            id = R.id.minus_num_per_img1;
            ImageView minusNumPerImg1 = (ImageView) rootView.findViewById(id);
            if (minusNumPerImg1 == null) {
                break missingId;
            }

            id = R.id.minus_per;
            TextView minusPer = (TextView) rootView.findViewById(id);
            if (minusPer == null) {
                break missingId;
            }

            id = R.id.minus_per_img1;
            ImageView minusPerImg1 = (ImageView) rootView.findViewById(id);
            if (minusPerImg1 == null) {
                break missingId;
            }

            id = R.id.minusPriceBtn;
            View minusPriceBtn = rootView.findViewById(id);
            if (minusPriceBtn == null) {
                break missingId;
            }

            id = R.id.num_bg_view;
            View numBgView = rootView.findViewById(id);
            if (numBgView == null) {
                break missingId;
            }

            // The layout must declare this ID on a TradeKeyboardEditText or a subclass of it,
            // otherwise the cast throws.
            id = R.id.numEdit;
            TradeKeyboardEditText numEdit = (TradeKeyboardEditText) rootView.findViewById(id);
            if (numEdit == null) {
                break missingId;
            }

            id = R.id.operateCustomButton;
            Button operateCustomButton = (Button) rootView.findViewById(id);
            if (operateCustomButton == null) {
                break missingId;
            }

            id = R.id.orderMoney;
            TextView orderMoney = (TextView) rootView.findViewById(id);
            if (orderMoney == null) {
                break missingId;
            }

            id = R.id.orderMoneyRightTxt;
            TextView orderMoneyRightTxt = (TextView) rootView.findViewById(id);
            if (orderMoneyRightTxt == null) {
                break missingId;
            }

            id = R.id.orderMoneyTip;
            TextView orderMoneyTip = (TextView) rootView.findViewById(id);
            if (orderMoneyTip == null) {
                break missingId;
            }

            id = R.id.orderTypeTitleTV;
            TextView orderTypeTitleTV = (TextView) rootView.findViewById(id);
            if (orderTypeTitleTV == null) {
                break missingId;
            }

            id = R.id.position_can_sell_num;
            TextView positionCanSellNum = (TextView) rootView.findViewById(id);
            if (positionCanSellNum == null) {
                break missingId;
            }

            id = R.id.position_can_sell_num_title;
            TextView positionCanSellNumTitle = (TextView) rootView.findViewById(id);
            if (positionCanSellNumTitle == null) {
                break missingId;
            }

            id = R.id.position_llayout;
            LinearLayout positionLlayout = (LinearLayout) rootView.findViewById(id);
            if (positionLlayout == null) {
                break missingId;
            }

            id = R.id.priceEdit;
            TradeKeyboardEditText priceEdit = (TradeKeyboardEditText) rootView.findViewById(id);
            if (priceEdit == null) {
                break missingId;
            }

            id = R.id.priceViewsGroup;
            Group priceViewsGroup = (Group) rootView.findViewById(id);
            if (priceViewsGroup == null) {
                break missingId;
            }

            id = R.id.question_short_s_img;
            ImageView questionShortSImg = (ImageView) rootView.findViewById(id);
            if (questionShortSImg == null) {
                break missingId;
            }

            id = R.id.rdobtnRdGroup;
            RadioGroup rdobtnRdGroup = (RadioGroup) rootView.findViewById(id);
            if (rdobtnRdGroup == null) {
                break missingId;
            }

            id = R.id.scrollView;
            HorizontalScrollView scrollView = (HorizontalScrollView) rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.short_sale_position_title_tv;
            TextView shortSalePositionTitleTv = (TextView) rootView.findViewById(id);
            if (shortSalePositionTitleTv == null) {
                break missingId;
            }

            id = R.id.short_sale_position_value_tv;
            TextView shortSalePositionValueTv = (TextView) rootView.findViewById(id);
            if (shortSalePositionValueTv == null) {
                break missingId;
            }

            id = R.id.short_sale_quantity_title_tv;
            TextView shortSaleQuantityTitleTv = (TextView) rootView.findViewById(id);
            if (shortSaleQuantityTitleTv == null) {
                break missingId;
            }

            id = R.id.short_sale_quantity_value_tv;
            TextView shortSaleQuantityValueTv = (TextView) rootView.findViewById(id);
            if (shortSaleQuantityValueTv == null) {
                break missingId;
            }

            id = R.id.threeBtn;
            Button threeBtn = (Button) rootView.findViewById(id);
            if (threeBtn == null) {
                break missingId;
            }

            id = R.id.tvNumHeader;
            TextView tvNumHeader = (TextView) rootView.findViewById(id);
            if (tvNumHeader == null) {
                break missingId;
            }

            id = R.id.tvPriceHeader;
            TextView tvPriceHeader = (TextView) rootView.findViewById(id);
            if (tvPriceHeader == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. rootView is cast again for the private
            // root field, so one object fills both the root and buySellTjzView.
            return new StockQuickTradeBuySellTjzViewBinding((ConstraintLayout) rootView, addImgPer,
                    addNumBtn, addNumPer, addNumPerImg1, addPer, addPriceBtn, allBtn, barrierContent,
                    buySellTjzView, canCloseOutQuantityTitleTv, canCloseOutQuantityValueTv,
                    cashBuyTitleTxt, cashBuyTxt, centerGL, depositMoney, financingBuyTitleTxt,
                    financingBuyTxt, fourBtn, halfBtn, idDividerUnderPosition, ivDivider5,
                    ivNumDivider, ivPriceDivider, lockTrade, minusNumBtn, minusNumPer,
                    minusNumPerImg1, minusPer, minusPerImg1, minusPriceBtn, numBgView, numEdit,
                    operateCustomButton, orderMoney, orderMoneyRightTxt, orderMoneyTip,
                    orderTypeTitleTV, positionCanSellNum, positionCanSellNumTitle, positionLlayout,
                    priceEdit, priceViewsGroup, questionShortSImg, rdobtnRdGroup, scrollView,
                    shortSalePositionTitleTv, shortSalePositionValueTv, shortSaleQuantityTitleTv,
                    shortSaleQuantityValueTv, threeBtn, tvNumHeader, tvPriceHeader);
        }
        // id holds the last value assigned before the break, which is the ID that was not found.
        // getResourceName turns it into a package:type/entry name, for example one ending in
        // id/numEdit when numEdit is the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so callers that catch that type also catch a layout
        // mismatch; nothing is returned and no partial binding exists.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
