/*
 * Binds the views of the trade_detail_common_yl_item_condition2_fragment layout to typed final
 * fields, so callers can reach them without calling findViewById themselves. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up each required id under
 * that root and throws at the first one it cannot find; otherwise it hands every view to the
 * private constructor. The resulting object only holds references and never queries the tree
 * again, so if a view is replaced later the field still points at the old one. The root must be a
 * ConstraintLayout, and it is exposed twice: through getRoot and as tailAfterTypeCTLayout.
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
 * Implements ViewBinding so that generic code can ask for the root through getRoot. Because the
 * constructor is private, every instance comes from bind, either directly or through one of the
 * inflate overloads.
 */
public final class TradeDetailCommonYlItemCondition2FragmentBinding implements ViewBinding {
    /**
     * Root of the bound tree. bind stores this same object in tailAfterTypeCTLayout, so both names
     * refer to one ConstraintLayout, and changes made through either one apply to the whole
     * layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is assigned once, by the constructor, from a lookup in bind that returned
     * non-null. On any constructed binding none of these fields is null, and none can be
     * reassigned.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView tailAfterTipImg;

    @NonNull
    public final View tailAfterTipView;

    @NonNull
    public final CustomGroup tailAfterOrderPriceViewsGroup;

    @NonNull
    public final TextView tailAfterOrderPriceTItle;

    @NonNull
    public final ImageView tailAfterOrderPriceTipImg;

    @NonNull
    public final TradeKeyboardEditText tailAfterOrderPriceEdit;

    @NonNull
    public final TextView tailAfterAadPer;

    @NonNull
    public final ImageView tailAfterAddImgPer;

    @NonNull
    public final View tailAfterAddPriceBtn;

    @NonNull
    public final Group tailAfterPriceCGroup;

    @NonNull
    public final TradeKeyboardEditText tailAfterPriceEdit;

    @NonNull
    public final TextView tailAfterPriceTItle;

    @NonNull
    public final TextView tailAfterMinusPer;

    @NonNull
    public final ImageView tailAfterMinusPerImg;

    @NonNull
    public final View tailAfterMinusPriceBtn;

    /**
     * Not looked up by id: bind assigns the root view here. Hiding or re-constraining this field
     * therefore acts on the whole inflated layout, not on one child section.
     */
    @NonNull
    public final ConstraintLayout tailAfterTypeCTLayout;

    @NonNull
    public final RadioButton tailAfterLimitPriceRbtn;

    @NonNull
    public final RadioButton tailAfterMarketPriceRbtn;

    @NonNull
    public final RadioGroup tailAfterTypeRGroup;

    @NonNull
    public final TextView tailAfterTypeTv;

    @NonNull
    public final View view410;

    @NonNull
    public final View view411;

    @NonNull
    public final RadioGroup tailAfterTriggerTypeRGroup;

    @NonNull
    public final TextView tailAfterTriggerTypeTv;

    @NonNull
    public final RadioButton tailAfterTriggerLimitPriceRbtn;

    @NonNull
    public final RadioButton tailAfterTriggerMarketPriceRbtn;

    @NonNull
    public final Group tailAfterRatioCGroup;

    @NonNull
    public final TradeKeyboardEditText tailAfterRatioEdit;

    @NonNull
    public final TextView tailAfterRatioMinusPer;

    @NonNull
    public final ImageView tailAfterRatioMinusPerImg;

    @NonNull
    public final View tailAfterRatioMinusBtn;

    @NonNull
    public final TextView tailAfterRatioAaddPer;

    @NonNull
    public final ImageView tailAfterRatioAddImgPer;

    @NonNull
    public final View tailAfterRatioAddBtn;

    @NonNull
    public final TextView tailAfterRatioTitle;

    private TradeDetailCommonYlItemCondition2FragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier, @NonNull ImageView tailAfterTipImg,
            @NonNull View tailAfterTipView, @NonNull CustomGroup tailAfterOrderPriceViewsGroup,
            @NonNull TextView tailAfterOrderPriceTItle, @NonNull ImageView tailAfterOrderPriceTipImg,
            @NonNull TradeKeyboardEditText tailAfterOrderPriceEdit, @NonNull TextView tailAfterAadPer,
            @NonNull ImageView tailAfterAddImgPer, @NonNull View tailAfterAddPriceBtn,
            @NonNull Group tailAfterPriceCGroup, @NonNull TradeKeyboardEditText tailAfterPriceEdit,
            @NonNull TextView tailAfterPriceTItle, @NonNull TextView tailAfterMinusPer,
            @NonNull ImageView tailAfterMinusPerImg, @NonNull View tailAfterMinusPriceBtn,
            @NonNull ConstraintLayout tailAfterTypeCTLayout,
            @NonNull RadioButton tailAfterLimitPriceRbtn, @NonNull RadioButton tailAfterMarketPriceRbtn,
            @NonNull RadioGroup tailAfterTypeRGroup, @NonNull TextView tailAfterTypeTv,
            @NonNull View view410, @NonNull View view411, @NonNull RadioGroup tailAfterTriggerTypeRGroup,
            @NonNull TextView tailAfterTriggerTypeTv,
            @NonNull RadioButton tailAfterTriggerLimitPriceRbtn,
            @NonNull RadioButton tailAfterTriggerMarketPriceRbtn, @NonNull Group tailAfterRatioCGroup,
            @NonNull TradeKeyboardEditText tailAfterRatioEdit, @NonNull TextView tailAfterRatioMinusPer,
            @NonNull ImageView tailAfterRatioMinusPerImg, @NonNull View tailAfterRatioMinusBtn,
            @NonNull TextView tailAfterRatioAaddPer, @NonNull ImageView tailAfterRatioAddImgPer,
            @NonNull View tailAfterRatioAddBtn, @NonNull TextView tailAfterRatioTitle) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.tailAfterTipImg = tailAfterTipImg;
        this.tailAfterTipView = tailAfterTipView;
        this.tailAfterOrderPriceViewsGroup = tailAfterOrderPriceViewsGroup;
        this.tailAfterOrderPriceTItle = tailAfterOrderPriceTItle;
        this.tailAfterOrderPriceTipImg = tailAfterOrderPriceTipImg;
        this.tailAfterOrderPriceEdit = tailAfterOrderPriceEdit;
        this.tailAfterAadPer = tailAfterAadPer;
        this.tailAfterAddImgPer = tailAfterAddImgPer;
        this.tailAfterAddPriceBtn = tailAfterAddPriceBtn;
        this.tailAfterPriceCGroup = tailAfterPriceCGroup;
        this.tailAfterPriceEdit = tailAfterPriceEdit;
        this.tailAfterPriceTItle = tailAfterPriceTItle;
        this.tailAfterMinusPer = tailAfterMinusPer;
        this.tailAfterMinusPerImg = tailAfterMinusPerImg;
        this.tailAfterMinusPriceBtn = tailAfterMinusPriceBtn;
        this.tailAfterTypeCTLayout = tailAfterTypeCTLayout;
        this.tailAfterLimitPriceRbtn = tailAfterLimitPriceRbtn;
        this.tailAfterMarketPriceRbtn = tailAfterMarketPriceRbtn;
        this.tailAfterTypeRGroup = tailAfterTypeRGroup;
        this.tailAfterTypeTv = tailAfterTypeTv;
        this.view410 = view410;
        this.view411 = view411;
        this.tailAfterTriggerTypeRGroup = tailAfterTriggerTypeRGroup;
        this.tailAfterTriggerTypeTv = tailAfterTriggerTypeTv;
        this.tailAfterTriggerLimitPriceRbtn = tailAfterTriggerLimitPriceRbtn;
        this.tailAfterTriggerMarketPriceRbtn = tailAfterTriggerMarketPriceRbtn;
        this.tailAfterRatioCGroup = tailAfterRatioCGroup;
        this.tailAfterRatioEdit = tailAfterRatioEdit;
        this.tailAfterRatioMinusPer = tailAfterRatioMinusPer;
        this.tailAfterRatioMinusPerImg = tailAfterRatioMinusPerImg;
        this.tailAfterRatioMinusBtn = tailAfterRatioMinusBtn;
        this.tailAfterRatioAaddPer = tailAfterRatioAaddPer;
        this.tailAfterRatioAddImgPer = tailAfterRatioAddImgPer;
        this.tailAfterRatioAddBtn = tailAfterRatioAddBtn;
        this.tailAfterRatioTitle = tailAfterRatioTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. With a null root the inflater cannot create
     * layout params from the root element's layout_ attributes, so the returned root has none
     * until the caller adds it to a container.
     */
    @NonNull
    public static TradeDetailCommonYlItemCondition2FragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater so it can create layout params that fit the parent, but always
     * with attachToRoot false. If attaching is requested, addView does it afterwards, so bind
     * receives the inflated root itself and not the parent. This is what lets the ConstraintLayout
     * cast in bind succeed when attachToParent is true.
     */
    @NonNull
    public static TradeDetailCommonYlItemCondition2FragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.trade_detail_common_yl_item_condition2_fragment, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly
        // with no null check.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment. It searches only under the inflated root, so the
        // parent's other children are never matched by these lookups.
        return bind(root);
    }

    @NonNull
    public static TradeDetailCommonYlItemCondition2FragmentBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block. Any break jumps straight to the error path after the block, while the
        // success path leaves through the return inside it.
        missingId: {
            id = R.id.barrier;
            // findViewById returns the matching view, which may be rootView itself, cast to the
            // declared type. A view that has this id but a different class fails here with a
            // ClassCastException, not with the missing-id message.
            Barrier barrier = rootView.findViewById(id);
            if (barrier == null) {
                break missingId;
            }

            // When several views are missing, the message names only whichever one comes first in
            // this sequence. Fixing that one can expose the next missing view on the following
            // run.
            id = R.id.tail_after_aad_per;
            TextView tailAfterAadPer = rootView.findViewById(id);
            if (tailAfterAadPer == null) {
                break missingId;
            }

            id = R.id.tail_after_add_img_per;
            ImageView tailAfterAddImgPer = rootView.findViewById(id);
            if (tailAfterAddImgPer == null) {
                break missingId;
            }

            id = R.id.tail_after_add_price_btn;
            View tailAfterAddPriceBtn = rootView.findViewById(id);
            if (tailAfterAddPriceBtn == null) {
                break missingId;
            }

            id = R.id.tail_after_limit_price_rbtn;
            RadioButton tailAfterLimitPriceRbtn = rootView.findViewById(id);
            if (tailAfterLimitPriceRbtn == null) {
                break missingId;
            }

            id = R.id.tail_after_market_price_rbtn;
            RadioButton tailAfterMarketPriceRbtn = rootView.findViewById(id);
            if (tailAfterMarketPriceRbtn == null) {
                break missingId;
            }

            id = R.id.tail_after_minus_per;
            TextView tailAfterMinusPer = rootView.findViewById(id);
            if (tailAfterMinusPer == null) {
                break missingId;
            }

            id = R.id.tail_after_minus_per_img;
            ImageView tailAfterMinusPerImg = rootView.findViewById(id);
            if (tailAfterMinusPerImg == null) {
                break missingId;
            }

            id = R.id.tail_after_minus_price_btn;
            View tailAfterMinusPriceBtn = rootView.findViewById(id);
            if (tailAfterMinusPriceBtn == null) {
                break missingId;
            }

            id = R.id.tail_after_order_price_edit;
            TradeKeyboardEditText tailAfterOrderPriceEdit = rootView.findViewById(id);
            if (tailAfterOrderPriceEdit == null) {
                break missingId;
            }

            id = R.id.tail_after_order_price_t_itle;
            TextView tailAfterOrderPriceTItle = rootView.findViewById(id);
            if (tailAfterOrderPriceTItle == null) {
                break missingId;
            }

            id = R.id.tail_after_order_price_tip_img;
            ImageView tailAfterOrderPriceTipImg = rootView.findViewById(id);
            if (tailAfterOrderPriceTipImg == null) {
                break missingId;
            }

            id = R.id.tail_after_order_price_views_group;
            // CustomGroup is looked up like any other view. The check only confirms that something
            // with this id exists under the root.
            CustomGroup tailAfterOrderPriceViewsGroup = rootView.findViewById(id);
            if (tailAfterOrderPriceViewsGroup == null) {
                break missingId;
            }

            id = R.id.tail_after_price_c_group;
            // Group lookups only confirm that the Group itself is present. They do not check the
            // ids of the views it references.
            Group tailAfterPriceCGroup = rootView.findViewById(id);
            if (tailAfterPriceCGroup == null) {
                break missingId;
            }

            id = R.id.tail_after_price_edit;
            // Each TradeKeyboardEditText lookup casts to that class, so the layout must declare
            // that class or a subclass at this id.
            TradeKeyboardEditText tailAfterPriceEdit = rootView.findViewById(id);
            if (tailAfterPriceEdit == null) {
                break missingId;
            }

            id = R.id.tail_after_price_t_itle;
            TextView tailAfterPriceTItle = rootView.findViewById(id);
            if (tailAfterPriceTItle == null) {
                break missingId;
            }

            id = R.id.tail_after_ratio_aadd_per;
            TextView tailAfterRatioAaddPer = rootView.findViewById(id);
            if (tailAfterRatioAaddPer == null) {
                break missingId;
            }

            id = R.id.tail_after_ratio_add_btn;
            View tailAfterRatioAddBtn = rootView.findViewById(id);
            if (tailAfterRatioAddBtn == null) {
                break missingId;
            }

            id = R.id.tail_after_ratio_add_img_per;
            ImageView tailAfterRatioAddImgPer = rootView.findViewById(id);
            if (tailAfterRatioAddImgPer == null) {
                break missingId;
            }

            id = R.id.tail_after_ratio_c_group;
            Group tailAfterRatioCGroup = rootView.findViewById(id);
            if (tailAfterRatioCGroup == null) {
                break missingId;
            }

            id = R.id.tail_after_ratio_edit;
            TradeKeyboardEditText tailAfterRatioEdit = rootView.findViewById(id);
            if (tailAfterRatioEdit == null) {
                break missingId;
            }

            id = R.id.tail_after_ratio_minus_btn;
            View tailAfterRatioMinusBtn = rootView.findViewById(id);
            if (tailAfterRatioMinusBtn == null) {
                break missingId;
            }

            id = R.id.tail_after_ratio_minus_per;
            TextView tailAfterRatioMinusPer = rootView.findViewById(id);
            if (tailAfterRatioMinusPer == null) {
                break missingId;
            }

            id = R.id.tail_after_ratio_minus_per_img;
            ImageView tailAfterRatioMinusPerImg = rootView.findViewById(id);
            if (tailAfterRatioMinusPerImg == null) {
                break missingId;
            }

            id = R.id.tail_after_ratio_title;
            TextView tailAfterRatioTitle = rootView.findViewById(id);
            if (tailAfterRatioTitle == null) {
                break missingId;
            }

            id = R.id.tail_after_tip_img;
            ImageView tailAfterTipImg = rootView.findViewById(id);
            if (tailAfterTipImg == null) {
                break missingId;
            }

            id = R.id.tail_after_tip_view;
            View tailAfterTipView = rootView.findViewById(id);
            if (tailAfterTipView == null) {
                break missingId;
            }

            id = R.id.tail_after_trigger_limit_price_rbtn;
            RadioButton tailAfterTriggerLimitPriceRbtn = rootView.findViewById(id);
            if (tailAfterTriggerLimitPriceRbtn == null) {
                break missingId;
            }

            id = R.id.tail_after_trigger_market_price_rbtn;
            RadioButton tailAfterTriggerMarketPriceRbtn = rootView.findViewById(id);
            if (tailAfterTriggerMarketPriceRbtn == null) {
                break missingId;
            }

            id = R.id.tail_after_trigger_type_r_group;
            RadioGroup tailAfterTriggerTypeRGroup = rootView.findViewById(id);
            if (tailAfterTriggerTypeRGroup == null) {
                break missingId;
            }

            id = R.id.tail_after_trigger_type_tv;
            TextView tailAfterTriggerTypeTv = rootView.findViewById(id);
            if (tailAfterTriggerTypeTv == null) {
                break missingId;
            }

            // The root view itself is the type layout
            ConstraintLayout tailAfterTypeCTLayout = (ConstraintLayout) rootView;

            // The root cast above sets no id. If rootView is not a ConstraintLayout, that cast
            // throws a ClassCastException before this point and the missing-id message is never
            // built.
            id = R.id.tail_after_type_r_group;
            RadioGroup tailAfterTypeRGroup = rootView.findViewById(id);
            if (tailAfterTypeRGroup == null) {
                break missingId;
            }

            id = R.id.tail_after_type_tv;
            TextView tailAfterTypeTv = rootView.findViewById(id);
            if (tailAfterTypeTv == null) {
                break missingId;
            }

            id = R.id.view4_10;
            View view410 = rootView.findViewById(id);
            if (view410 == null) {
                break missingId;
            }

            id = R.id.view4_11;
            View view411 = rootView.findViewById(id);
            if (view411 == null) {
                break missingId;
            }

            // Casts rootView again for the root field. The earlier cast has already succeeded on
            // the same object, so this one cannot fail, and root and tailAfterTypeCTLayout end up
            // identical.
            return new TradeDetailCommonYlItemCondition2FragmentBinding((ConstraintLayout) rootView,
                    barrier, tailAfterTipImg, tailAfterTipView,
                    tailAfterOrderPriceViewsGroup, tailAfterOrderPriceTItle, tailAfterOrderPriceTipImg,
                    tailAfterOrderPriceEdit, tailAfterAadPer, tailAfterAddImgPer, tailAfterAddPriceBtn,
                    tailAfterPriceCGroup, tailAfterPriceEdit, tailAfterPriceTItle, tailAfterMinusPer,
                    tailAfterMinusPerImg, tailAfterMinusPriceBtn, tailAfterTypeCTLayout,
                    tailAfterLimitPriceRbtn, tailAfterMarketPriceRbtn, tailAfterTypeRGroup,
                    tailAfterTypeTv, view410, view411, tailAfterTriggerTypeRGroup, tailAfterTriggerTypeTv,
                    tailAfterTriggerLimitPriceRbtn, tailAfterTriggerMarketPriceRbtn, tailAfterRatioCGroup,
                    tailAfterRatioEdit, tailAfterRatioMinusPer, tailAfterRatioMinusPerImg,
                    tailAfterRatioMinusBtn, tailAfterRatioAaddPer, tailAfterRatioAddImgPer,
                    tailAfterRatioAddBtn, tailAfterRatioTitle);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry form, for example a name ending in id/view4_11 when that view was the
        // one missing. An id unknown to the resources would make this call throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported as a NullPointerException whose message carries the resource
        // name. A caller catching some other exception type will not intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
