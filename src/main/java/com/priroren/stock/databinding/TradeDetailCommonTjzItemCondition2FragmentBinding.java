/*
 * Binds the widgets of the trade_detail_common_tjz_item_condition2_fragment layout to typed final
 * fields, so callers can reach each widget without repeated lookups. Both inflate methods end in
 * bind, and a caller can also pass an already inflated root straight to bind. bind looks up every
 * required child by id in a fixed order. On the first one it cannot find, it throws a
 * NullPointerException that names that id. Otherwise it passes all the references to the private
 * constructor, so an instance exists only when every field has been filled. The root must be a
 * ConstraintLayout because bind casts it.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.TradeKeyboardEditText;
import com.priroren.stock.util.CustomGroup;

/**
 * Holds no logic besides lookup and storage. Each public field is final and filled once, so
 * holding on to a binding keeps all of these views reachable for as long as the binding lives.
 */
public final class TradeDetailCommonTjzItemCondition2FragmentBinding implements ViewBinding {

    /**
     * This is the root of the bound hierarchy and what getRoot returns. bind passes the same cast
     * root for tailAfterTypeCTLayout, so both fields refer to one object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView tailAfterAddImgPer;

    @NonNull
    public final TextView tailAfterAddPer;

    @NonNull
    public final View tailAfterAddPriceBtn;

    @NonNull
    public final RadioButton tailAfterLimitPriceRbtn;

    @NonNull
    public final RadioButton tailAfterMarketPriceRbtn;

    @NonNull
    public final TextView tailAfterMinusPer;

    @NonNull
    public final ImageView tailAfterMinusPerImg;

    @NonNull
    public final View tailAfterMinusPriceBtn;

    @NonNull
    public final TradeKeyboardEditText tailAfterOrderPriceEdit;

    /**
     * This field is bound to the view with id tail_after_order_price_t_item, so the field name and
     * the id spelling differ. Search by the id when editing the layout.
     */
    @NonNull
    public final TextView tailAfterOrderPriceTItle;

    @NonNull
    public final ImageView tailAfterOrderPriceTipImg;

    /**
     * bind assigns the result of findViewById to this type. A view of another class at
     * tail_after_order_price_views_group fails with ClassCastException in bind, not with the
     * missing-view message.
     */
    @NonNull
    public final CustomGroup tailAfterOrderPriceViewsGroup;

    @NonNull
    public final Group tailAfterPriceCGroup;

    @NonNull
    public final TradeKeyboardEditText tailAfterPriceEdit;

    /**
     * This field is bound to id tail_after_price_t_item, so it follows the same name-and-id
     * mismatch as tailAfterOrderPriceTItle.
     */
    @NonNull
    public final TextView tailAfterPriceTItle;

    @NonNull
    public final TextView tailAfterRatioAaddPer;

    @NonNull
    public final View tailAfterRatioAddBtn;

    @NonNull
    public final ImageView tailAfterRatioAddImgPer;

    @NonNull
    public final Group tailAfterRatioCGroup;

    @NonNull
    public final TradeKeyboardEditText tailAfterRatioEdit;

    @NonNull
    public final View tailAfterRatioMinusBtn;

    @NonNull
    public final TextView tailAfterRatioMinusPer;

    @NonNull
    public final ImageView tailAfterRatioMinusPerImg;

    @NonNull
    public final TextView tailAfterRatioTitle;

    @NonNull
    public final ImageView tailAfterTipImg;

    @NonNull
    public final View tailAfterTipView;

    @NonNull
    public final RadioButton tailAfterTriggerLimitPriceRbtn;

    @NonNull
    public final RadioButton tailAfterTriggerMarketPriceRbtn;

    @NonNull
    public final RadioGroup tailAfterTriggerTypeRGroup;

    @NonNull
    public final TextView tailAfterTriggerTypeTv;

    /**
     * This field is not found by id. bind fills it with the root view itself, so it and getRoot()
     * are the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout tailAfterTypeCTLayout;

    @NonNull
    public final RadioGroup tailAfterTypeRGroup;

    @NonNull
    public final TextView tailAfterTypeTv;

    @NonNull
    public final View view410;

    @NonNull
    public final View view411;

    /**
     * The constructor is private so that instances come only from bind, which has already checked
     * each looked-up argument for null. It only stores the references and does no further checks.
     */
    private TradeDetailCommonTjzItemCondition2FragmentBinding(
            @NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
            @NonNull ImageView tailAfterAddImgPer, @NonNull TextView tailAfterAddPer,
            @NonNull View tailAfterAddPriceBtn, @NonNull RadioButton tailAfterLimitPriceRbtn,
            @NonNull RadioButton tailAfterMarketPriceRbtn, @NonNull TextView tailAfterMinusPer,
            @NonNull ImageView tailAfterMinusPerImg, @NonNull View tailAfterMinusPriceBtn,
            @NonNull TradeKeyboardEditText tailAfterOrderPriceEdit,
            @NonNull TextView tailAfterOrderPriceTItle,
            @NonNull ImageView tailAfterOrderPriceTipImg,
            @NonNull CustomGroup tailAfterOrderPriceViewsGroup,
            @NonNull Group tailAfterPriceCGroup,
            @NonNull TradeKeyboardEditText tailAfterPriceEdit, @NonNull TextView tailAfterPriceTItle,
            @NonNull TextView tailAfterRatioAaddPer, @NonNull View tailAfterRatioAddBtn,
            @NonNull ImageView tailAfterRatioAddImgPer, @NonNull Group tailAfterRatioCGroup,
            @NonNull TradeKeyboardEditText tailAfterRatioEdit, @NonNull View tailAfterRatioMinusBtn,
            @NonNull TextView tailAfterRatioMinusPer, @NonNull ImageView tailAfterRatioMinusPerImg,
            @NonNull TextView tailAfterRatioTitle, @NonNull ImageView tailAfterTipImg,
            @NonNull View tailAfterTipView,
            @NonNull RadioButton tailAfterTriggerLimitPriceRbtn,
            @NonNull RadioButton tailAfterTriggerMarketPriceRbtn,
            @NonNull RadioGroup tailAfterTriggerTypeRGroup, @NonNull TextView tailAfterTriggerTypeTv,
            @NonNull ConstraintLayout tailAfterTypeCTLayout,
            @NonNull RadioGroup tailAfterTypeRGroup, @NonNull TextView tailAfterTypeTv,
            @NonNull View view410, @NonNull View view411) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.tailAfterAddImgPer = tailAfterAddImgPer;
        this.tailAfterAddPer = tailAfterAddPer;
        this.tailAfterAddPriceBtn = tailAfterAddPriceBtn;
        this.tailAfterLimitPriceRbtn = tailAfterLimitPriceRbtn;
        this.tailAfterMarketPriceRbtn = tailAfterMarketPriceRbtn;
        this.tailAfterMinusPer = tailAfterMinusPer;
        this.tailAfterMinusPerImg = tailAfterMinusPerImg;
        this.tailAfterMinusPriceBtn = tailAfterMinusPriceBtn;
        this.tailAfterOrderPriceEdit = tailAfterOrderPriceEdit;
        this.tailAfterOrderPriceTItle = tailAfterOrderPriceTItle;
        this.tailAfterOrderPriceTipImg = tailAfterOrderPriceTipImg;
        this.tailAfterOrderPriceViewsGroup = tailAfterOrderPriceViewsGroup;
        this.tailAfterPriceCGroup = tailAfterPriceCGroup;
        this.tailAfterPriceEdit = tailAfterPriceEdit;
        this.tailAfterPriceTItle = tailAfterPriceTItle;
        this.tailAfterRatioAaddPer = tailAfterRatioAaddPer;
        this.tailAfterRatioAddBtn = tailAfterRatioAddBtn;
        this.tailAfterRatioAddImgPer = tailAfterRatioAddImgPer;
        this.tailAfterRatioCGroup = tailAfterRatioCGroup;
        this.tailAfterRatioEdit = tailAfterRatioEdit;
        this.tailAfterRatioMinusBtn = tailAfterRatioMinusBtn;
        this.tailAfterRatioMinusPer = tailAfterRatioMinusPer;
        this.tailAfterRatioMinusPerImg = tailAfterRatioMinusPerImg;
        this.tailAfterRatioTitle = tailAfterRatioTitle;
        this.tailAfterTipImg = tailAfterTipImg;
        this.tailAfterTipView = tailAfterTipView;
        this.tailAfterTriggerLimitPriceRbtn = tailAfterTriggerLimitPriceRbtn;
        this.tailAfterTriggerMarketPriceRbtn = tailAfterTriggerMarketPriceRbtn;
        this.tailAfterTriggerTypeRGroup = tailAfterTriggerTypeRGroup;
        this.tailAfterTriggerTypeTv = tailAfterTriggerTypeTv;
        this.tailAfterTypeCTLayout = tailAfterTypeCTLayout;
        this.tailAfterTypeRGroup = tailAfterTypeRGroup;
        this.tailAfterTypeTv = tailAfterTypeTv;
        this.view410 = view410;
        this.view411 = view411;
    }

    /**
     * Returns the stored root without any lookup. The return type is narrowed to ConstraintLayout,
     * matching the cast done in bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes from the XML are not turned into
     * layout params. The caller has to place getRoot() into a hierarchy itself.
     */
    @NonNull
    public static TradeDetailCommonTjzItemCondition2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only so that the root gets layout params generated for that
     * parent. Attaching is done separately below, and bind always runs on the new root, never on
     * parent.
     */
    @NonNull
    public static TradeDetailCommonTjzItemCondition2FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps LayoutInflater from attaching the view and makes it return the
        // inflated root rather than parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.trade_detail_common_tjz_item_condition2_fragment, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds a binding from an inflated root. findViewById searches the root and all its
     * descendants, so each id must be present somewhere under rootView.
     */
    @NonNull
    public static TradeDetailCommonTjzItemCondition2FragmentBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress. When a lookup returns null and control
        // leaves the block, the code after the block can still tell which view was missing.
        int id;
        // This labeled block is left early by any break missingId, which skips the constructor
        // call and falls through to the throw. Only a pass in which every lookup succeeds reaches
        // the return.
        missingId: {
            id = R.id.barrier;
            Barrier barrier = rootView.findViewById(R.id.barrier);
            if (barrier == null) {
                break missingId;
            }

            // Worked case: if the layout has no tail_after_add_img_per view, id equals
            // R.id.tail_after_add_img_per when the lookup returns null. The loop breaks out, and
            // the exception message ends with that id's resource name. Later ids are never
            // checked.
            id = R.id.tail_after_add_img_per;
            ImageView tailAfterAddImgPer = rootView.findViewById(R.id.tail_after_add_img_per);
            if (tailAfterAddImgPer == null) {
                break missingId;
            }

            id = R.id.tail_after_add_per;
            TextView tailAfterAddPer = rootView.findViewById(R.id.tail_after_add_per);
            if (tailAfterAddPer == null) {
                break missingId;
            }

            id = R.id.tail_after_add_price_btn;
            View tailAfterAddPriceBtn = rootView.findViewById(R.id.tail_after_add_price_btn);
            if (tailAfterAddPriceBtn == null) {
                break missingId;
            }

            id = R.id.tail_after_limit_price_rbtn;
            RadioButton tailAfterLimitPriceRbtn = rootView.findViewById(R.id.tail_after_limit_price_rbtn);
            if (tailAfterLimitPriceRbtn == null) {
                break missingId;
            }

            id = R.id.tail_after_market_price_rbtn;
            RadioButton tailAfterMarketPriceRbtn = rootView.findViewById(R.id.tail_after_market_price_rbtn);
            if (tailAfterMarketPriceRbtn == null) {
                break missingId;
            }

            id = R.id.tail_after_minus_per;
            TextView tailAfterMinusPer = rootView.findViewById(R.id.tail_after_minus_per);
            if (tailAfterMinusPer == null) {
                break missingId;
            }

            id = R.id.tail_after_minus_per_img;
            ImageView tailAfterMinusPerImg = rootView.findViewById(R.id.tail_after_minus_per_img);
            if (tailAfterMinusPerImg == null) {
                break missingId;
            }

            id = R.id.tail_after_minus_price_btn;
            View tailAfterMinusPriceBtn = rootView.findViewById(R.id.tail_after_minus_price_btn);
            if (tailAfterMinusPriceBtn == null) {
                break missingId;
            }

            id = R.id.tail_after_order_price_edit;
            TradeKeyboardEditText tailAfterOrderPriceEdit = rootView.findViewById(R.id.tail_after_order_price_edit);
            if (tailAfterOrderPriceEdit == null) {
                break missingId;
            }

            // The lookup id here is tail_after_order_price_t_item, which is why the local and
            // field names do not match the id.
            id = R.id.tail_after_order_price_t_item;
            TextView tailAfterOrderPriceTItle = rootView.findViewById(R.id.tail_after_order_price_t_item);
            if (tailAfterOrderPriceTItle == null) {
                break missingId;
            }

            id = R.id.tail_after_order_price_tip_img;
            ImageView tailAfterOrderPriceTipImg = rootView.findViewById(R.id.tail_after_order_price_tip_img);
            if (tailAfterOrderPriceTipImg == null) {
                break missingId;
            }

            id = R.id.tail_after_order_price_views_group;
            CustomGroup tailAfterOrderPriceViewsGroup = rootView.findViewById(R.id.tail_after_order_price_views_group);
            if (tailAfterOrderPriceViewsGroup == null) {
                break missingId;
            }

            id = R.id.tail_after_price_c_group;
            Group tailAfterPriceCGroup = rootView.findViewById(R.id.tail_after_price_c_group);
            if (tailAfterPriceCGroup == null) {
                break missingId;
            }

            id = R.id.tail_after_price_edit;
            TradeKeyboardEditText tailAfterPriceEdit = rootView.findViewById(R.id.tail_after_price_edit);
            if (tailAfterPriceEdit == null) {
                break missingId;
            }

            id = R.id.tail_after_price_t_item;
            TextView tailAfterPriceTItle = rootView.findViewById(R.id.tail_after_price_t_item);
            if (tailAfterPriceTItle == null) {
                break missingId;
            }

            id = R.id.tail_after_ratio_aadd_per;
            TextView tailAfterRatioAaddPer = rootView.findViewById(R.id.tail_after_ratio_aadd_per);
            if (tailAfterRatioAaddPer == null) {
                break missingId;
            }

            id = R.id.tail_after_ratio_add_btn;
            View tailAfterRatioAddBtn = rootView.findViewById(R.id.tail_after_ratio_add_btn);
            if (tailAfterRatioAddBtn == null) {
                break missingId;
            }

            id = R.id.tail_after_ratio_add_img_per;
            ImageView tailAfterRatioAddImgPer = rootView.findViewById(R.id.tail_after_ratio_add_img_per);
            if (tailAfterRatioAddImgPer == null) {
                break missingId;
            }

            id = R.id.tail_after_ratio_c_group;
            Group tailAfterRatioCGroup = rootView.findViewById(R.id.tail_after_ratio_c_group);
            if (tailAfterRatioCGroup == null) {
                break missingId;
            }

            id = R.id.tail_after_ratio_edit;
            TradeKeyboardEditText tailAfterRatioEdit = rootView.findViewById(R.id.tail_after_ratio_edit);
            if (tailAfterRatioEdit == null) {
                break missingId;
            }

            id = R.id.tail_after_ratio_minus_btn;
            View tailAfterRatioMinusBtn = rootView.findViewById(R.id.tail_after_ratio_minus_btn);
            if (tailAfterRatioMinusBtn == null) {
                break missingId;
            }

            id = R.id.tail_after_ratio_minus_per;
            TextView tailAfterRatioMinusPer = rootView.findViewById(R.id.tail_after_ratio_minus_per);
            if (tailAfterRatioMinusPer == null) {
                break missingId;
            }

            id = R.id.tail_after_ratio_minus_per_img;
            ImageView tailAfterRatioMinusPerImg = rootView.findViewById(R.id.tail_after_ratio_minus_per_img);
            if (tailAfterRatioMinusPerImg == null) {
                break missingId;
            }

            id = R.id.tail_after_ratio_title;
            TextView tailAfterRatioTitle = rootView.findViewById(R.id.tail_after_ratio_title);
            if (tailAfterRatioTitle == null) {
                break missingId;
            }

            id = R.id.tail_after_tip_img;
            ImageView tailAfterTipImg = rootView.findViewById(R.id.tail_after_tip_img);
            if (tailAfterTipImg == null) {
                break missingId;
            }

            id = R.id.tail_after_tip_view;
            View tailAfterTipView = rootView.findViewById(R.id.tail_after_tip_view);
            if (tailAfterTipView == null) {
                break missingId;
            }

            id = R.id.tail_after_trigger_limit_price_rbtn;
            RadioButton tailAfterTriggerLimitPriceRbtn = rootView.findViewById(R.id.tail_after_trigger_limit_price_rbtn);
            if (tailAfterTriggerLimitPriceRbtn == null) {
                break missingId;
            }

            id = R.id.tail_after_trigger_market_price_rbtn;
            RadioButton tailAfterTriggerMarketPriceRbtn = rootView.findViewById(R.id.tail_after_trigger_market_price_rbtn);
            if (tailAfterTriggerMarketPriceRbtn == null) {
                break missingId;
            }

            id = R.id.tail_after_trigger_type_r_group;
            RadioGroup tailAfterTriggerTypeRGroup = rootView.findViewById(R.id.tail_after_trigger_type_r_group);
            if (tailAfterTriggerTypeRGroup == null) {
                break missingId;
            }

            id = R.id.tail_after_trigger_type_tv;
            TextView tailAfterTriggerTypeTv = rootView.findViewById(R.id.tail_after_trigger_type_tv);
            if (tailAfterTriggerTypeTv == null) {
                break missingId;
            }

            // There is no lookup here. The root is cast and reused, so id keeps the previous
            // value. A root that is not a ConstraintLayout fails at this cast with
            // ClassCastException instead of the missing-view message.
            ConstraintLayout tailAfterTypeCTLayout = (ConstraintLayout) rootView;

            id = R.id.tail_after_type_r_group;
            RadioGroup tailAfterTypeRGroup = rootView.findViewById(R.id.tail_after_type_r_group);
            if (tailAfterTypeRGroup == null) {
                break missingId;
            }

            id = R.id.tail_after_type_tv;
            TextView tailAfterTypeTv = rootView.findViewById(R.id.tail_after_type_tv);
            if (tailAfterTypeTv == null) {
                break missingId;
            }

            id = R.id.view_410;
            View view410 = rootView.findViewById(R.id.view_410);
            if (view410 == null) {
                break missingId;
            }

            id = R.id.view_411;
            View view411 = rootView.findViewById(R.id.view_411);
            if (view411 == null) {
                break missingId;
            }

            // This line is reached only after all 34 lookups have returned non-null views. The
            // root is cast again so the private rootView field gets the ConstraintLayout type.
            return new TradeDetailCommonTjzItemCondition2FragmentBinding((ConstraintLayout) rootView, barrier,
                    tailAfterAddImgPer, tailAfterAddPer, tailAfterAddPriceBtn, tailAfterLimitPriceRbtn,
                    tailAfterMarketPriceRbtn, tailAfterMinusPer, tailAfterMinusPerImg,
                    tailAfterMinusPriceBtn, tailAfterOrderPriceEdit, tailAfterOrderPriceTItle,
                    tailAfterOrderPriceTipImg, tailAfterOrderPriceViewsGroup, tailAfterPriceCGroup,
                    tailAfterPriceEdit, tailAfterPriceTItle, tailAfterRatioAaddPer,
                    tailAfterRatioAddBtn, tailAfterRatioAddImgPer, tailAfterRatioCGroup,
                    tailAfterRatioEdit, tailAfterRatioMinusBtn, tailAfterRatioMinusPer,
                    tailAfterRatioMinusPerImg, tailAfterRatioTitle, tailAfterTipImg,
                    tailAfterTipView, tailAfterTriggerLimitPriceRbtn,
                    tailAfterTriggerMarketPriceRbtn, tailAfterTriggerTypeRGroup,
                    tailAfterTriggerTypeTv, tailAfterTypeCTLayout, tailAfterTypeRGroup, tailAfterTypeTv,
                    view410, view411);
        }
        // getResourceName returns the package-qualified name in package:type/entry form. That
        // makes the message point at a named layout id rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported. Once one view is fixed, another missing id
        // further down the order can still fail on the next run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
