/*
 * Binds the view tree of the trade_detail_common_tjz_item_condition1_fragment layout, keeping its
 * price edit fields, radio buttons, title and tip texts and the paired plus and minus controls as
 * final fields. The trigger and triggerOrder fields come in parallel sets: a text, an image and a
 * plain View for each of add and minus, plus a TradeKeyboardEditText and a title. inflate builds
 * the tree and passes its root to bind, which resolves twenty-five ids in a fixed order and throws
 * on the first missing one. triggerTypeCTLayout is the root ConstraintLayout itself rather than a
 * looked-up child.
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
 * Twenty-six public view references plus the private root. None can be reassigned, and bind
 * guarantees each is non-null.
 */
public final class TradeDetailCommonTjzItemCondition1FragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView triggerAaddPer;

  @NonNull
  public final ImageView triggerAddImgPer;

  /**
   * Typed as plain View, like the other PriceBtn fields and triggerTipView, so only View methods
   * are available without a cast.
   */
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

  /**
   * A TradeKeyboardEditText rather than a plain EditText, so callers get that subclass's methods
   * directly from the field.
   */
  @NonNull
  public final TradeKeyboardEditText triggerOrderPriceEdit;

  @NonNull
  public final TextView triggerOrderPriceTItle;

  /**
   * Typed as CustomGroup. bind returns it exactly as found and adds nothing of its own to it.
   */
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
   * The same object that getRoot returns, because bind assigns the root here rather than looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout triggerTypeCTLayout;

  @NonNull
  public final RadioGroup triggerTypeRGroup;

  @NonNull
  public final TextView triggerTypeTv;

  @NonNull
  public final ImageView view400;

  @NonNull
  public final ImageView view401;

  /**
   * Private so that instances come only from bind. Argument order must match the field list, and
   * the types do not prevent swapping fields of the same type, such as the two PriceEdit fields.
   */
  private TradeDetailCommonTjzItemCondition1FragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView triggerAaddPer, @NonNull ImageView triggerAddImgPer,
      @NonNull View triggerAddPriceBtn, @NonNull RadioButton triggerLimitPriceRbtn,
      @NonNull RadioButton triggerMarketPriceRbtn, @NonNull TextView triggerMinusPer,
      @NonNull ImageView triggerMinusPerImg, @NonNull View triggerMinusPriceBtn,
      @NonNull TextView triggerOrderAaddPer, @NonNull ImageView triggerOrderAddImgPer,
      @NonNull View triggerOrderAddPriceBtn, @NonNull TextView triggerOrderMinusPer,
      @NonNull ImageView triggerOrderMinusPerImg, @NonNull View triggerOrderMinusPriceBtn,
      @NonNull TradeKeyboardEditText triggerOrderPriceEdit,
      @NonNull TextView triggerOrderPriceTItle,
      @NonNull CustomGroup triggerOrderPriceViewsGroup,
      @NonNull TradeKeyboardEditText triggerPriceEdit, @NonNull TextView triggerPriceTItle,
      @NonNull TextView triggerTipTv, @NonNull View triggerTipView,
      @NonNull ConstraintLayout triggerTypeCTLayout, @NonNull RadioGroup triggerTypeRGroup,
      @NonNull TextView triggerTypeTv, @NonNull ImageView view400, @NonNull ImageView view401) {
    this.rootView = rootView;
    this.triggerAaddPer = triggerAaddPer;
    this.triggerAddImgPer = triggerAddImgPer;
    this.triggerAddPriceBtn = triggerAddPriceBtn;
    this.triggerLimitPriceRbtn = triggerLimitPriceRbtn;
    this.triggerMarketPriceRbtn = triggerMarketPriceRbtn;
    this.triggerMinusPer = triggerMinusPer;
    this.triggerMinusPerImg = triggerMinusPerImg;
    this.triggerMinusPriceBtn = triggerMinusPriceBtn;
    this.triggerOrderAaddPer = triggerOrderAaddPer;
    this.triggerOrderAddImgPer = triggerOrderAddImgPer;
    this.triggerOrderAddPriceBtn = triggerOrderAddPriceBtn;
    this.triggerOrderMinusPer = triggerOrderMinusPer;
    this.triggerOrderMinusPerImg = triggerOrderMinusPerImg;
    this.triggerOrderMinusPriceBtn = triggerOrderMinusPriceBtn;
    this.triggerOrderPriceEdit = triggerOrderPriceEdit;
    this.triggerOrderPriceTItle = triggerOrderPriceTItle;
    this.triggerOrderPriceViewsGroup = triggerOrderPriceViewsGroup;
    this.triggerPriceEdit = triggerPriceEdit;
    this.triggerPriceTItle = triggerPriceTItle;
    this.triggerTipTv = triggerTipTv;
    this.triggerTipView = triggerTipView;
    this.triggerTypeCTLayout = triggerTypeCTLayout;
    this.triggerTypeRGroup = triggerTypeRGroup;
    this.triggerTypeTv = triggerTypeTv;
    this.view400 = view400;
    this.view401 = view401;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeDetailCommonTjzItemCondition1FragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, root attributes that need a parent's LayoutParams are not applied, and the
    // tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeDetailCommonTjzItemCondition1FragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false supplies parent-appropriate layout params while keeping inflate's
    // return value the new root instead of parent. The explicit addView attaches only on request,
    // so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.trade_detail_common_tjz_item_condition1_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a bind failure can leave the inflated tree already attached
    // to parent.
    return bind(root);
  }

  @NonNull
  public static TradeDetailCommonTjzItemCondition1FragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup falls through to the return inside this block, and the first null breaks to the
    // throw after it with id still holding that lookup's id. For example, if the first seven
    // lookups succeed but trigger_minus_price_btn is missing, id equals
    // R.id.trigger_minus_price_btn and that alone is reported, even when later views are also
    // absent.
    missingId: {
      id = R.id.trigger_aadd_per;
      TextView triggerAaddPer = rootView.findViewById(id);
      if (triggerAaddPer == null) {
        break missingId;
      }

      id = R.id.trigger_add_img_per;
      ImageView triggerAddImgPer = rootView.findViewById(id);
      if (triggerAddImgPer == null) {
        break missingId;
      }

      id = R.id.trigger_add_price_btn;
      // Found as plain View, so a view of any class with this id passes the check.
      View triggerAddPriceBtn = rootView.findViewById(id);
      if (triggerAddPriceBtn == null) {
        break missingId;
      }

      id = R.id.trigger_limit_price_rbtn;
      RadioButton triggerLimitPriceRbtn = rootView.findViewById(id);
      if (triggerLimitPriceRbtn == null) {
        break missingId;
      }

      id = R.id.trigger_market_price_rbtn;
      RadioButton triggerMarketPriceRbtn = rootView.findViewById(id);
      if (triggerMarketPriceRbtn == null) {
        break missingId;
      }

      id = R.id.trigger_minus_per;
      TextView triggerMinusPer = rootView.findViewById(id);
      if (triggerMinusPer == null) {
        break missingId;
      }

      id = R.id.trigger_minus_per_img;
      ImageView triggerMinusPerImg = rootView.findViewById(id);
      if (triggerMinusPerImg == null) {
        break missingId;
      }

      id = R.id.trigger_minus_price_btn;
      View triggerMinusPriceBtn = rootView.findViewById(id);
      if (triggerMinusPriceBtn == null) {
        break missingId;
      }

      id = R.id.trigger_order_aadd_per;
      TextView triggerOrderAaddPer = rootView.findViewById(id);
      if (triggerOrderAaddPer == null) {
        break missingId;
      }

      id = R.id.trigger_order_add_img_per;
      ImageView triggerOrderAddImgPer = rootView.findViewById(id);
      if (triggerOrderAddImgPer == null) {
        break missingId;
      }

      id = R.id.trigger_order_add_price_btn;
      View triggerOrderAddPriceBtn = rootView.findViewById(id);
      if (triggerOrderAddPriceBtn == null) {
        break missingId;
      }

      id = R.id.trigger_order_minus_per;
      TextView triggerOrderMinusPer = rootView.findViewById(id);
      if (triggerOrderMinusPer == null) {
        break missingId;
      }

      id = R.id.trigger_order_minus_per_img;
      ImageView triggerOrderMinusPerImg = rootView.findViewById(id);
      if (triggerOrderMinusPerImg == null) {
        break missingId;
      }

      id = R.id.trigger_order_minus_price_btn;
      View triggerOrderMinusPriceBtn = rootView.findViewById(id);
      if (triggerOrderMinusPriceBtn == null) {
        break missingId;
      }

      id = R.id.trigger_order_price_edit;
      TradeKeyboardEditText triggerOrderPriceEdit = rootView.findViewById(id);
      if (triggerOrderPriceEdit == null) {
        break missingId;
      }

      id = R.id.trigger_order_price_t_itle;
      TextView triggerOrderPriceTItle = rootView.findViewById(id);
      if (triggerOrderPriceTItle == null) {
        break missingId;
      }

      id = R.id.trigger_order_price_views_group;
      // The assignment from findViewById casts to CustomGroup, so a view of another class with
      // this id throws ClassCastException instead of breaking to the missing-id report.
      CustomGroup triggerOrderPriceViewsGroup = rootView.findViewById(id);
      if (triggerOrderPriceViewsGroup == null) {
        break missingId;
      }

      id = R.id.trigger_price_edit;
      TradeKeyboardEditText triggerPriceEdit = rootView.findViewById(id);
      if (triggerPriceEdit == null) {
        break missingId;
      }

      id = R.id.trigger_price_t_itle;
      TextView triggerPriceTItle = rootView.findViewById(id);
      if (triggerPriceTItle == null) {
        break missingId;
      }

      id = R.id.trigger_tip_tv;
      TextView triggerTipTv = rootView.findViewById(id);
      if (triggerTipTv == null) {
        break missingId;
      }

      id = R.id.trigger_tip_view;
      View triggerTipView = rootView.findViewById(id);
      if (triggerTipView == null) {
        break missingId;
      }

      // The root is taken as triggerTypeCTLayout without a lookup, so id is not updated. The cast
      // runs in the middle of the sequence: if the root is not a ConstraintLayout,
      // ClassCastException is thrown after twenty-one lookups have succeeded. A view missing among
      // the later ones is then never reported.
      ConstraintLayout triggerTypeCTLayout = (ConstraintLayout) rootView;

      id = R.id.trigger_type_r_group;
      RadioGroup triggerTypeRGroup = rootView.findViewById(id);
      if (triggerTypeRGroup == null) {
        break missingId;
      }

      id = R.id.trigger_type_tv;
      TextView triggerTypeTv = rootView.findViewById(id);
      if (triggerTypeTv == null) {
        break missingId;
      }

      // view_400 and view_401 are resolved like the others. Both must exist as ImageView instances
      // for bind to succeed.
      id = R.id.view_400;
      ImageView view400 = rootView.findViewById(id);
      if (view400 == null) {
        break missingId;
      }

      id = R.id.view_401;
      ImageView view401 = rootView.findViewById(id);
      if (view401 == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout again cannot fail here, since the same cast already
      // succeeded for triggerTypeCTLayout.
      return new TradeDetailCommonTjzItemCondition1FragmentBinding((ConstraintLayout) rootView,
          triggerAaddPer, triggerAddImgPer, triggerAddPriceBtn, triggerLimitPriceRbtn,
          triggerMarketPriceRbtn, triggerMinusPer, triggerMinusPerImg, triggerMinusPriceBtn,
          triggerOrderAaddPer, triggerOrderAddImgPer, triggerOrderAddPriceBtn, triggerOrderMinusPer,
          triggerOrderMinusPerImg, triggerOrderMinusPriceBtn, triggerOrderPriceEdit,
          triggerOrderPriceTItle, triggerOrderPriceViewsGroup, triggerPriceEdit, triggerPriceTItle,
          triggerTipTv, triggerTipView, triggerTypeCTLayout, triggerTypeRGroup, triggerTypeTv,
          view400, view401);
    }
    // Reached only through a break, so id always names a lookup that returned null.
    // getResourceName gives its package:type/entry name and throws Resources.NotFoundException if
    // the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built with concat, so the result is the fixed prefix followed directly by the
    // resource name, with no separator added.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
