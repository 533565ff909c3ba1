/*
 * Connects one inflated layout to typed Java references so callers can reach its views without
 * repeated lookups. The layout arrives either through inflate, which builds it from
 * R.layout.trade_detail_common_yl_item_condition_1_fragment, or through bind, which accepts a view
 * tree that already exists. Both routes end in bind. bind resolves every required child by id in a
 * fixed order and passes them all to the private constructor, which stores them in public final
 * fields. If any child is absent, bind throws before an instance is created, so every field of a
 * constructed instance is non-null. The root ConstraintLayout is stored twice, as rootView and as
 * triggerTypeCTLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.TradeKeyboardEditText;
import com.priroren.stock.util.CustomGroup;

/**
 * An instance can only be obtained through bind or inflate. Its references are fixed at
 * construction and point into one view hierarchy, so they stay valid only while that hierarchy is
 * in use.
 */
public final class TradeDetailCommonYlItemCondition1FragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView triggerAaddPer;
    @NonNull
    public final ImageView triggerAddImgPer;
    @NonNull
    public final View triggerAddPriceBtn;
    @NonNull
    public final RadioButton triggerLimitPriceRbtn;
    @NonNull
    public final RadioButton triggerMarketPriceRbtn;
    @NonNull
    public final TextView triggerMinusPer;
    @NonNull
    public final ImageView triggerMinusPerImg;
    @NonNull
    public final View triggerMinusPriceBtn;
    @NonNull
    public final TextView triggerOrderAaddPer;
    @NonNull
    public final ImageView triggerOrderAddImgPer;
    @NonNull
    public final View triggerOrderAddPriceBtn;
    @NonNull
    public final TextView triggerOrderMinusPer;
    @NonNull
    public final ImageView triggerOrderMinusPerImg;
    @NonNull
    public final View triggerOrderMinusPriceBtn;
    @NonNull
    public final TradeKeyboardEditText triggerOrderPriceEdit;
    @NonNull
    public final TextView triggerOrderPriceTItle;
    @NonNull
    public final CustomGroup triggerOrderPriceViewsGroup;
    @NonNull
    public final TradeKeyboardEditText triggerPriceEdit;
    @NonNull
    public final TextView triggerPriceTItle;
    @NonNull
    public final TextView triggerTipTv;
    @NonNull
    public final View triggerTipView;
    /**
     * This is not looked up by id. bind fills it with the same root object as rootView, so
     * changing it changes the whole layout.
     */
    @NonNull
    public final ConstraintLayout triggerTypeCTLayout;
    @NonNull
    public final RadioGroup triggerTypeRGroup;
    @NonNull
    public final TextView triggerTypeTv;
    /**
     * Like view401, this is bound by its id and typed ImageView. Nothing here reads or configures
     * it.
     */
    @NonNull
    public final ImageView view400;
    @NonNull
    public final ImageView view401;

    /**
     * This is private and called only from bind. Parameters are matched to fields by position, so
     * a reordering here must be mirrored in bind's call. The first ConstraintLayout and the later
     * ConstraintLayout receive the same object.
     */
    private TradeDetailCommonYlItemCondition1FragmentBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull View view, @NonNull RadioButton radioButton, @NonNull RadioButton radioButton2, @NonNull TextView textView2, @NonNull ImageView imageView2, @NonNull View view2, @NonNull TextView textView3, @NonNull ImageView imageView3, @NonNull View view3, @NonNull TextView textView4, @NonNull ImageView imageView4, @NonNull View view4, @NonNull TradeKeyboardEditText tradeKeyboardEditText, @NonNull TextView textView5, @NonNull CustomGroup customGroup, @NonNull TradeKeyboardEditText tradeKeyboardEditText2, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull View view5, @NonNull ConstraintLayout constraintLayout2, @NonNull RadioGroup radioGroup, @NonNull TextView textView8, @NonNull ImageView imageView5, @NonNull ImageView imageView6) {
        this.rootView = constraintLayout;
        this.triggerAaddPer = textView;
        this.triggerAddImgPer = imageView;
        this.triggerAddPriceBtn = view;
        this.triggerLimitPriceRbtn = radioButton;
        this.triggerMarketPriceRbtn = radioButton2;
        this.triggerMinusPer = textView2;
        this.triggerMinusPerImg = imageView2;
        this.triggerMinusPriceBtn = view2;
        this.triggerOrderAaddPer = textView3;
        this.triggerOrderAddImgPer = imageView3;
        this.triggerOrderAddPriceBtn = view3;
        this.triggerOrderMinusPer = textView4;
        this.triggerOrderMinusPerImg = imageView4;
        this.triggerOrderMinusPriceBtn = view4;
        this.triggerOrderPriceEdit = tradeKeyboardEditText;
        this.triggerOrderPriceTItle = textView5;
        this.triggerOrderPriceViewsGroup = customGroup;
        this.triggerPriceEdit = tradeKeyboardEditText2;
        this.triggerPriceTItle = textView6;
        this.triggerTipTv = textView7;
        this.triggerTipView = view5;
        // constraintLayout2 is the root view passed in by bind, not a separately found child.
        this.triggerTypeCTLayout = constraintLayout2;
        this.triggerTypeRGroup = radioGroup;
        this.triggerTypeTv = textView8;
        this.view400 = imageView5;
        this.view401 = imageView6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This returns the view that bind started from. After inflate, that is the freshly
        // inflated layout root and never the parent ViewGroup.
        return this.rootView;
    }

    /**
     * The searches walk down from the given view through its descendants. Each id is first stored
     * in i so that, when a search fails, the exception can name that id. The checks are nested and
     * ordered, so only the first missing view is reported even if several are absent. A view that
     * exists under the right id but has another class raises ClassCastException at its cast rather
     * than the NullPointerException below.
     */
    @NonNull
    public static TradeDetailCommonYlItemCondition1FragmentBinding bind(@NonNull View view) {
        // i is set before each lookup, so the thrown message always names the exact id whose
        // search returned null. For example, if trigger_minus_per is absent, the search fails at
        // that step with i holding R.id.trigger_minus_per.
        int i = R.id.trigger_aadd_per;
        TextView textView = (TextView) view.findViewById(R.id.trigger_aadd_per);
        if (textView != null) {
            i = R.id.trigger_add_img_per;
            ImageView imageView = (ImageView) view.findViewById(R.id.trigger_add_img_per);
            if (imageView != null) {
                i = R.id.trigger_add_price_btn;
                // The result is kept as a View with no cast, so any widget class under this id is
                // accepted. Only its presence is checked.
                View findViewById = view.findViewById(R.id.trigger_add_price_btn);
                if (findViewById != null) {
                    i = R.id.trigger_limit_price_rbtn;
                    RadioButton radioButton = (RadioButton) view.findViewById(R.id.trigger_limit_price_rbtn);
                    if (radioButton != null) {
                        i = R.id.trigger_market_price_rbtn;
                        RadioButton radioButton2 = (RadioButton) view.findViewById(R.id.trigger_market_price_rbtn);
                        if (radioButton2 != null) {
                            i = R.id.trigger_minus_per;
                            TextView textView2 = (TextView) view.findViewById(R.id.trigger_minus_per);
                            if (textView2 != null) {
                                i = R.id.trigger_minus_per_img;
                                ImageView imageView2 = (ImageView) view.findViewById(R.id.trigger_minus_per_img);
                                if (imageView2 != null) {
                                    i = R.id.trigger_minus_price_btn;
                                    View findViewById2 = view.findViewById(R.id.trigger_minus_price_btn);
                                    if (findViewById2 != null) {
                                        i = R.id.trigger_order_aadd_per;
                                        TextView textView3 = (TextView) view.findViewById(R.id.trigger_order_aadd_per);
                                        if (textView3 != null) {
                                            i = R.id.trigger_order_add_img_per;
                                            ImageView imageView3 = (ImageView) view.findViewById(R.id.trigger_order_add_img_per);
                                            if (imageView3 != null) {
                                                i = R.id.trigger_order_add_price_btn;
                                                View findViewById3 = view.findViewById(R.id.trigger_order_add_price_btn);
                                                if (findViewById3 != null) {
                                                    i = R.id.trigger_order_minus_per;
                                                    TextView textView4 = (TextView) view.findViewById(R.id.trigger_order_minus_per);
                                                    if (textView4 != null) {
                                                        i = R.id.trigger_order_minus_per_img;
                                                        ImageView imageView4 = (ImageView) view.findViewById(R.id.trigger_order_minus_per_img);
                                                        if (imageView4 != null) {
                                                            i = R.id.trigger_order_minus_price_btn;
                                                            View findViewById4 = view.findViewById(R.id.trigger_order_minus_price_btn);
                                                            if (findViewById4 != null) {
                                                                i = R.id.trigger_order_price_edit;
                                                                // TradeKeyboardEditText is a project type. The cast
                                                                // succeeds only if the layout declares that class,
                                                                // or a subclass, under this id.
                                                                TradeKeyboardEditText tradeKeyboardEditText = (TradeKeyboardEditText) view.findViewById(R.id.trigger_order_price_edit);
                                                                if (tradeKeyboardEditText != null) {
                                                                    i = R.id.trigger_order_price_t_itle;
                                                                    TextView textView5 = (TextView) view.findViewById(R.id.trigger_order_price_t_itle);
                                                                    if (textView5 != null) {
                                                                        i = R.id.trigger_order_price_views_group;
                                                                        // This is cast to the project's CustomGroup type and
                                                                        // checked only for null, like the views around it.
                                                                        CustomGroup customGroup = (CustomGroup) view.findViewById(R.id.trigger_order_price_views_group);
                                                                        if (customGroup != null) {
                                                                            i = R.id.trigger_price_edit;
                                                                            TradeKeyboardEditText tradeKeyboardEditText2 = (TradeKeyboardEditText) view.findViewById(R.id.trigger_price_edit);
                                                                            if (tradeKeyboardEditText2 != null) {
                                                                                i = R.id.trigger_price_t_itle;
                                                                                TextView textView6 = (TextView) view.findViewById(R.id.trigger_price_t_itle);
                                                                                if (textView6 != null) {
                                                                                    i = R.id.trigger_tip_tv;
                                                                                    TextView textView7 = (TextView) view.findViewById(R.id.trigger_tip_tv);
                                                                                    if (textView7 != null) {
                                                                                        i = R.id.trigger_tip_view;
                                                                                        View findViewById5 = view.findViewById(R.id.trigger_tip_view);
                                                                                        if (findViewById5 != null) {
                                                                                            // Here the root itself is cast rather than found by
                                                                                            // id, so there is no null check for it; the root is
                                                                                            // non-null by the @NonNull contract. The cast fails
                                                                                            // with ClassCastException if the layout's root
                                                                                            // element is not a ConstraintLayout.
                                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                                                            i = R.id.trigger_type_r_group;
                                                                                            RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.trigger_type_r_group);
                                                                                            if (radioGroup != null) {
                                                                                                i = R.id.trigger_type_tv;
                                                                                                TextView textView8 = (TextView) view.findViewById(R.id.trigger_type_tv);
                                                                                                if (textView8 != null) {
                                                                                                    i = R.id.view_400;
                                                                                                    ImageView imageView5 = (ImageView) view.findViewById(R.id.view_400);
                                                                                                    if (imageView5 != null) {
                                                                                                        i = R.id.view_401;
                                                                                                        ImageView imageView6 = (ImageView) view.findViewById(R.id.view_401);
                                                                                                        if (imageView6 != null) {
                                                                                                            // This is reached only when every lookup succeeded.
                                                                                                            // constraintLayout appears twice because it fills
                                                                                                            // both rootView and triggerTypeCTLayout.
                                                                                                            return new TradeDetailCommonYlItemCondition1FragmentBinding(constraintLayout, textView, imageView, findViewById, radioButton, radioButton2, textView2, imageView2, findViewById2, textView3, imageView3, findViewById3, textView4, imageView4, findViewById4, tradeKeyboardEditText, textView5, customGroup, tradeKeyboardEditText2, textView6, textView7, findViewById5, constraintLayout, radioGroup, textView8, imageView5, imageView6);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and i then holds that lookup's id.
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the resource rather than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static TradeDetailCommonYlItemCondition1FragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The layout is inflated with no parent and left detached. Without a parent, the inflater
        // creates no layout params for the root from a parent's attributes, and the caller must
        // attach the view itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TradeDetailCommonYlItemCondition1FragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, even when the caller asks to attach. Passing
        // viewGroup still lets the inflater build layout params suited to that parent. Keeping
        // false makes inflate() return the layout's own root instead of the parent, which is the
        // view bind needs to cast and search.
        View inflate = layoutInflater.inflate(R.layout.trade_detail_common_yl_item_condition_1_fragment, viewGroup, false);
        // Attaching happens by hand after inflation, so passing z as true requires a non-null
        // viewGroup. With a null parent and z true, addView is invoked on null.
        if (z) {
            viewGroup.addView(inflate);
        }
        // The views are resolved only after any attaching, so a layout missing a required id
        // throws from bind even though it has already been added to viewGroup.
        return bind(inflate);
    }
}
