/*
 * Wraps an inflated item_additional_order_main_order layout and holds typed references to its
 * child views, so callers reach each view through a field instead of repeated lookups. Instances
 * come only from the static methods: inflate builds the view tree from the layout resource and
 * hands its root to bind, and bind resolves every required id under that root before calling the
 * private constructor. If any required id is absent, bind throws instead of returning a partly
 * filled object, so every public field of a returned instance is non-null. An instance holds only
 * these final references and never changes after construction.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.TradeKeyboardEditText;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every reference is
 * final and assigned once, so a binding stays tied to the single view tree it was built from; a
 * different inflation needs a new instance from inflate or bind.
 */
public final class ItemAdditionalOrderMainOrderBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed through getRoot. bind casts the root view
     * to ConstraintLayout, so the layout's top element must be a ConstraintLayout or binding fails
     * with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The four buttons are checked first in bind, so a layout missing btn_all reports that id even
     * when later views are also absent.
     */
    @NonNull
    public final Button btnAll;

    @NonNull
    public final Button btnPerFour;

    @NonNull
    public final Button btnPerThree;

    @NonNull
    public final Button btnPerTwo;

    /**
     * Same object as rootView: bind assigns the root itself here instead of looking up a child, so
     * no null check or missing-id report applies to this field.
     */
    @NonNull
    public final ConstraintLayout clAdditionalOrderMain;

    @NonNull
    public final ConstraintLayout clAdditionalOrderNum;

    @NonNull
    public final ConstraintLayout clAdditionalOrderPrice;

    @NonNull
    public final ConstraintLayout clAdditionalOrderShipSpace;

    @NonNull
    public final ConstraintLayout clAdditionalOrderTradeType;

    /**
     * Both edit fields use the project type TradeKeyboardEditText. The layout must declare views
     * of that class under these ids, because bind casts each lookup result and a view of another
     * class raises a ClassCastException.
     */
    @NonNull
    public final TradeKeyboardEditText etAdditionalOrderNum;

    @NonNull
    public final TradeKeyboardEditText etAdditionalOrderPrice;

    @NonNull
    public final ImageView ivAddNumPer;

    @NonNull
    public final ImageView ivAddPricePer;

    @NonNull
    public final ImageView ivAdditionalOrderTradeType;

    @NonNull
    public final ImageView ivDivider2;

    @NonNull
    public final ImageView ivDivider3;

    @NonNull
    public final ImageView ivNumReduce;

    @NonNull
    public final ImageView ivPriceReduce;

    @NonNull
    public final ImageView ivQuestion;

    /**
     * Unlike clAdditionalOrderMain, this nested ConstraintLayout is found by id and null-checked
     * like the other children.
     */
    @NonNull
    public final ConstraintLayout mainOrderHeader;

    @NonNull
    public final RadioButton rbMainOrderLimitPrice;

    @NonNull
    public final RadioButton rbMainOrderMarketPrice;

    /**
     * The group and its two radio buttons are bound as separate fields. bind only checks that each
     * id exists somewhere under the root, not that the buttons sit inside this group.
     */
    @NonNull
    public final RadioGroup rgMainOrderTradeType;

    @NonNull
    public final TextView tvAddNumPer;

    @NonNull
    public final TextView tvAddPricePer;

    @NonNull
    public final TextView tvAdditionalOrderNumTitle;

    @NonNull
    public final TextView tvAdditionalOrderPriceTitle;

    @NonNull
    public final TextView tvAdditionalOrderTradeType;

    @NonNull
    public final TextView tvAdditionalOrderTradeTypeTitle;

    @NonNull
    public final TextView tvReduceNumPer;

    @NonNull
    public final TextView tvReducePricePer;

    /**
     * The last four fields are typed as plain View, so bind stores each lookup result without a
     * cast and accepts any view class under these ids.
     */
    @NonNull
    public final View vAddNum;

    @NonNull
    public final View vAddPrice;

    @NonNull
    public final View vNumReduce;

    @NonNull
    public final View vPriceReduce;

    /**
     * Private so that instances come only from bind, which has already confirmed every argument is
     * non-null. The constructor only copies references and performs no checks of its own.
     */
    private ItemAdditionalOrderMainOrderBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAll,
            @NonNull Button btnPerFour, @NonNull Button btnPerThree, @NonNull Button btnPerTwo,
            @NonNull ConstraintLayout clAdditionalOrderMain, @NonNull ConstraintLayout clAdditionalOrderNum,
            @NonNull ConstraintLayout clAdditionalOrderPrice, @NonNull ConstraintLayout clAdditionalOrderShipSpace,
            @NonNull ConstraintLayout clAdditionalOrderTradeType, @NonNull TradeKeyboardEditText etAdditionalOrderNum,
            @NonNull TradeKeyboardEditText etAdditionalOrderPrice, @NonNull ImageView ivAddNumPer,
            @NonNull ImageView ivAddPricePer, @NonNull ImageView ivAdditionalOrderTradeType,
            @NonNull ImageView ivDivider2, @NonNull ImageView ivDivider3, @NonNull ImageView ivNumReduce,
            @NonNull ImageView ivPriceReduce, @NonNull ImageView ivQuestion,
            @NonNull ConstraintLayout mainOrderHeader, @NonNull RadioButton rbMainOrderLimitPrice,
            @NonNull RadioButton rbMainOrderMarketPrice, @NonNull RadioGroup rgMainOrderTradeType,
            @NonNull TextView tvAddNumPer, @NonNull TextView tvAddPricePer, @NonNull TextView tvAdditionalOrderNumTitle,
            @NonNull TextView tvAdditionalOrderPriceTitle, @NonNull TextView tvAdditionalOrderTradeType,
            @NonNull TextView tvAdditionalOrderTradeTypeTitle, @NonNull TextView tvReduceNumPer,
            @NonNull TextView tvReducePricePer, @NonNull View vAddNum, @NonNull View vAddPrice,
            @NonNull View vNumReduce, @NonNull View vPriceReduce) {
        this.rootView = rootView;
        this.btnAll = btnAll;
        this.btnPerFour = btnPerFour;
        this.btnPerThree = btnPerThree;
        this.btnPerTwo = btnPerTwo;
        this.clAdditionalOrderMain = clAdditionalOrderMain;
        this.clAdditionalOrderNum = clAdditionalOrderNum;
        this.clAdditionalOrderPrice = clAdditionalOrderPrice;
        this.clAdditionalOrderShipSpace = clAdditionalOrderShipSpace;
        this.clAdditionalOrderTradeType = clAdditionalOrderTradeType;
        this.etAdditionalOrderNum = etAdditionalOrderNum;
        this.etAdditionalOrderPrice = etAdditionalOrderPrice;
        this.ivAddNumPer = ivAddNumPer;
        this.ivAddPricePer = ivAddPricePer;
        this.ivAdditionalOrderTradeType = ivAdditionalOrderTradeType;
        this.ivDivider2 = ivDivider2;
        this.ivDivider3 = ivDivider3;
        this.ivNumReduce = ivNumReduce;
        this.ivPriceReduce = ivPriceReduce;
        this.ivQuestion = ivQuestion;
        this.mainOrderHeader = mainOrderHeader;
        this.rbMainOrderLimitPrice = rbMainOrderLimitPrice;
        this.rbMainOrderMarketPrice = rbMainOrderMarketPrice;
        this.rgMainOrderTradeType = rgMainOrderTradeType;
        this.tvAddNumPer = tvAddNumPer;
        this.tvAddPricePer = tvAddPricePer;
        this.tvAdditionalOrderNumTitle = tvAdditionalOrderNumTitle;
        this.tvAdditionalOrderPriceTitle = tvAdditionalOrderPriceTitle;
        this.tvAdditionalOrderTradeType = tvAdditionalOrderTradeType;
        this.tvAdditionalOrderTradeTypeTitle = tvAdditionalOrderTradeTypeTitle;
        this.tvReduceNumPer = tvReduceNumPer;
        this.tvReducePricePer = tvReducePricePer;
        this.vAddNum = vAddNum;
        this.vAddPrice = vAddPrice;
        this.vNumReduce = vNumReduce;
        this.vPriceReduce = vPriceReduce;
    }

    /**
     * Returns the same ConstraintLayout that was passed to bind, which is also the object held in
     * clAdditionalOrderMain.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root stays detached and the caller must add getRoot() to a
     * container for it to appear. With no parent, LayoutInflater also cannot resolve the root's
     * layout parameters against a container.
     */
    @NonNull
    public static ItemAdditionalOrderMainOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, it supplies layout parameters for the root even if attachToParent is
     * false.
     */
    @NonNull
    public static ItemAdditionalOrderMainOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here and attaches below. Passing attachToParent to inflate would
        // make LayoutInflater return the parent instead of the new root, and bind would then
        // search and cast the wrong view.
        View root = inflater.inflate(R.layout.item_additional_order_main_order, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing id throws only after the root has already been
        // added to the parent.
        return bind(root);
    }

    /**
     * Works on any view already inflated from this layout, or any tree with the same ids and view
     * classes. It either returns a complete binding or throws.
     */
    @NonNull
    public static ItemAdditionalOrderMainOrderBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block
        // with its id kept for the error message below.
        int id;
        // The labeled block lets each failed lookup jump to the error path with a plain break. The
        // return inside the block is reached only when all 34 lookups succeed.
        missingId: {
            // id is assigned before each lookup because the error path reads whichever id was set
            // last. For example, if btn_per_three is absent, the break leaves id equal to
            // R.id.btn_per_three and the message names that resource.
            id = R.id.btn_all;
            // findViewById searches the root and all its descendants, so nesting depth inside the
            // layout does not matter. If an id is duplicated, the first match the search meets is
            // the one bound.
            Button btnAll = (Button) rootView.findViewById(id);
            if (btnAll == null) {
                break missingId;
            }

            id = R.id.btn_per_four;
            Button btnPerFour = (Button) rootView.findViewById(id);
            if (btnPerFour == null) {
                break missingId;
            }

            id = R.id.btn_per_three;
            Button btnPerThree = (Button) rootView.findViewById(id);
            if (btnPerThree == null) {
                break missingId;
            }

            id = R.id.btn_per_two;
            Button btnPerTwo = (Button) rootView.findViewById(id);
            if (btnPerTwo == null) {
                break missingId;
            }

            // The root is not searched for by id. It is cast and reused as this field, so
            // clAdditionalOrderMain always refers to the layout's top element.
            ConstraintLayout clAdditionalOrderMain = (ConstraintLayout) rootView;

            id = R.id.cl_additional_order_num;
            ConstraintLayout clAdditionalOrderNum = (ConstraintLayout) rootView.findViewById(id);
            if (clAdditionalOrderNum == null) {
                break missingId;
            }

            id = R.id.cl_additional_order_price;
            ConstraintLayout clAdditionalOrderPrice = (ConstraintLayout) rootView.findViewById(id);
            if (clAdditionalOrderPrice == null) {
                break missingId;
            }

            id = R.id.cl_additional_order_ship_space;
            ConstraintLayout clAdditionalOrderShipSpace = (ConstraintLayout) rootView.findViewById(id);
            if (clAdditionalOrderShipSpace == null) {
                break missingId;
            }

            id = R.id.cl_additional_order_trade_type;
            ConstraintLayout clAdditionalOrderTradeType = (ConstraintLayout) rootView.findViewById(id);
            if (clAdditionalOrderTradeType == null) {
                break missingId;
            }

            id = R.id.et_additional_order_num;
            TradeKeyboardEditText etAdditionalOrderNum = (TradeKeyboardEditText) rootView.findViewById(id);
            if (etAdditionalOrderNum == null) {
                break missingId;
            }

            id = R.id.et_additional_order_price;
            TradeKeyboardEditText etAdditionalOrderPrice = (TradeKeyboardEditText) rootView.findViewById(id);
            if (etAdditionalOrderPrice == null) {
                break missingId;
            }

            id = R.id.iv_add_num_per;
            ImageView ivAddNumPer = (ImageView) rootView.findViewById(id);
            if (ivAddNumPer == null) {
                break missingId;
            }

            id = R.id.iv_add_price_per;
            ImageView ivAddPricePer = (ImageView) rootView.findViewById(id);
            if (ivAddPricePer == null) {
                break missingId;
            }

            id = R.id.iv_additional_order_trade_type;
            ImageView ivAdditionalOrderTradeType = (ImageView) rootView.findViewById(id);
            if (ivAdditionalOrderTradeType == null) {
                break missingId;
            }

            id = R.id.iv_divider2;
            ImageView ivDivider2 = (ImageView) rootView.findViewById(id);
            if (ivDivider2 == null) {
                break missingId;
            }

            id = R.id.iv_divider3;
            ImageView ivDivider3 = (ImageView) rootView.findViewById(id);
            if (ivDivider3 == null) {
                break missingId;
            }

            id = R.id.iv_num_reduce;
            ImageView ivNumReduce = (ImageView) rootView.findViewById(id);
            if (ivNumReduce == null) {
                break missingId;
            }

            id = R.id.iv_price_reduce;
            ImageView ivPriceReduce = (ImageView) rootView.findViewById(id);
            if (ivPriceReduce == null) {
                break missingId;
            }

            id = R.id.iv_question;
            ImageView ivQuestion = (ImageView) rootView.findViewById(id);
            if (ivQuestion == null) {
                break missingId;
            }

            id = R.id.main_order_header;
            ConstraintLayout mainOrderHeader = (ConstraintLayout) rootView.findViewById(id);
            if (mainOrderHeader == null) {
                break missingId;
            }

            id = R.id.rb_main_order_limit_price;
            RadioButton rbMainOrderLimitPrice = (RadioButton) rootView.findViewById(id);
            if (rbMainOrderLimitPrice == null) {
                break missingId;
            }

            id = R.id.rb_main_order_market_price;
            RadioButton rbMainOrderMarketPrice = (RadioButton) rootView.findViewById(id);
            if (rbMainOrderMarketPrice == null) {
                break missingId;
            }

            id = R.id.rg_main_order_trade_type;
            RadioGroup rgMainOrderTradeType = (RadioGroup) rootView.findViewById(id);
            if (rgMainOrderTradeType == null) {
                break missingId;
            }

            id = R.id.tv_add_num_per;
            TextView tvAddNumPer = (TextView) rootView.findViewById(id);
            if (tvAddNumPer == null) {
                break missingId;
            }

            id = R.id.tv_add_price_per;
            TextView tvAddPricePer = (TextView) rootView.findViewById(id);
            if (tvAddPricePer == null) {
                break missingId;
            }

            id = R.id.tv_additional_order_num_title;
            TextView tvAdditionalOrderNumTitle = (TextView) rootView.findViewById(id);
            if (tvAdditionalOrderNumTitle == null) {
                break missingId;
            }

            id = R.id.tv_additional_order_price_title;
            TextView tvAdditionalOrderPriceTitle = (TextView) rootView.findViewById(id);
            if (tvAdditionalOrderPriceTitle == null) {
                break missingId;
            }

            id = R.id.tv_additional_order_trade_type;
            TextView tvAdditionalOrderTradeType = (TextView) rootView.findViewById(id);
            if (tvAdditionalOrderTradeType == null) {
                break missingId;
            }

            id = R.id.tv_additional_order_trade_type_title;
            TextView tvAdditionalOrderTradeTypeTitle = (TextView) rootView.findViewById(id);
            if (tvAdditionalOrderTradeTypeTitle == null) {
                break missingId;
            }

            id = R.id.tv_reduce_num_per;
            TextView tvReduceNumPer = (TextView) rootView.findViewById(id);
            if (tvReduceNumPer == null) {
                break missingId;
            }

            id = R.id.tv_reduce_price_per;
            TextView tvReducePricePer = (TextView) rootView.findViewById(id);
            if (tvReducePricePer == null) {
                break missingId;
            }

            id = R.id.v_add_num;
            View vAddNum = rootView.findViewById(id);
            if (vAddNum == null) {
                break missingId;
            }

            id = R.id.v_add_price;
            View vAddPrice = rootView.findViewById(id);
            if (vAddPrice == null) {
                break missingId;
            }

            id = R.id.v_num_reduce;
            View vNumReduce = rootView.findViewById(id);
            if (vNumReduce == null) {
                break missingId;
            }

            id = R.id.v_price_reduce;
            View vPriceReduce = rootView.findViewById(id);
            if (vPriceReduce == null) {
                break missingId;
            }

            // rootView reaches the constructor twice: once cast as the private root and once as
            // clAdditionalOrderMain, which already holds the same object.
            return new ItemAdditionalOrderMainOrderBinding((ConstraintLayout) rootView, btnAll, btnPerFour,
                    btnPerThree, btnPerTwo, clAdditionalOrderMain, clAdditionalOrderNum, clAdditionalOrderPrice,
                    clAdditionalOrderShipSpace, clAdditionalOrderTradeType, etAdditionalOrderNum, etAdditionalOrderPrice,
                    ivAddNumPer, ivAddPricePer, ivAdditionalOrderTradeType, ivDivider2, ivDivider3, ivNumReduce,
                    ivPriceReduce, ivQuestion, mainOrderHeader, rbMainOrderLimitPrice, rbMainOrderMarketPrice,
                    rgMainOrderTradeType, tvAddNumPer, tvAddPricePer, tvAdditionalOrderNumTitle,
                    tvAdditionalOrderPriceTitle, tvAdditionalOrderTradeType, tvAdditionalOrderTradeTypeTitle,
                    tvReduceNumPer, tvReducePricePer, vAddNum, vAddPrice, vNumReduce, vPriceReduce);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name in package:type/entry form, so the message identifies which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null keeps the @NonNull contract on bind and on both
        // inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
