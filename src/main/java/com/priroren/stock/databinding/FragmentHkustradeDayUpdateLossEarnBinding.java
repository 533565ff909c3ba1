/*
 * Binds the fragment_hkustrade_day_update_loss_earn layout, whose LinearLayout root holds many
 * required children, to one object with a public final field per child. inflate builds the tree
 * from that layout and passes its root to bind. bind looks up each id in turn, checks it is
 * non-null, and on success passes every view positionally to the private constructor, which stores
 * them in the fields. The first id not found stops the chain and is reported by name in a
 * NullPointerException, so a layout that drops an id fails at binding time rather than at first
 * use.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.priroren.stock.R;
import com.priroren.stock.ui.component.MarkSeekBar;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.TradeKeyboardEditText;

/**
 * Each field name is its layout id with underscores dropped and the following letter capitalised.
 * For example, earn_price_ET_tip becomes earnPriceETTip and ListL_Layout becomes ListLLayout.
 */
public final class FragmentHkustradeDayUpdateLossEarnBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, typed as LinearLayout to match the cast at the end of
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout CTLayout;

  @NonNull
  public final LinearLayout ListLLayout;

  /**
   * Typed as LinearLayout, not a button class, so only LinearLayout and View methods are available
   * on it without a cast. addPriceBtn, minusNumBtn and minusPriceBtn have the same type.
   */
  @NonNull
  public final LinearLayout addNumBtn;

  @NonNull
  public final TextView addNumPer;

  @NonNull
  public final TextView addPer;

  @NonNull
  public final LinearLayout addPriceBtn;

  /**
   * SuperButton comes from the com.allen.library package, so that library must stay on the
   * classpath for this class to load.
   */
  @NonNull
  public final SuperButton affirmBtn;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView cosePrice;

  @NonNull
  public final TextView cosePriceTitle;

  @NonNull
  public final TextView deadPriceTxt;

  /**
   * earnGroup opens the earn set: a RadioGroup, RadioButtons earnMarketRbtn and earnRestrictRBtn,
   * the entry earnPriceET with earnPriceETTip and earnPriceETTxt, the seek bar
   * earnPriceProgressBar, then earnPriceProportion and earnTxt. The loss fields further down
   * repeat this set with the same widget types in the same order.
   */
  @NonNull
  public final RadioGroup earnGroup;

  @NonNull
  public final RadioButton earnMarketRbtn;

  /**
   * TradeKeyboardEditText is the app's own ui.component class. The layout must use it, or a
   * subclass, at earn_price_ET.
   */
  @NonNull
  public final TradeKeyboardEditText earnPriceET;

  @NonNull
  public final TextView earnPriceETTip;

  @NonNull
  public final TextView earnPriceETTxt;

  @NonNull
  public final MarkSeekBar earnPriceProgressBar;

  @NonNull
  public final TextView earnPriceProportion;

  @NonNull
  public final RadioButton earnRestrictRBtn;

  @NonNull
  public final TextView earnTxt;

  /**
   * line1, line3 and line4 are plain View, so any view class in the layout at those ids satisfies
   * the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final ImageView liveCloseImg;

  /**
   * Declared as ConstraintLayout despite the RLayout in its name, so the layout must use a
   * ConstraintLayout at live_stock_RLayout whatever the name suggests.
   */
  @NonNull
  public final ConstraintLayout liveStockRLayout;

  /**
   * Counterpart of earnGroup, starting the loss set bound from the loss_ ids.
   */
  @NonNull
  public final RadioGroup lossGroup;

  @NonNull
  public final RadioButton lossMarketRbtn;

  @NonNull
  public final TradeKeyboardEditText lossPriceET;

  @NonNull
  public final TextView lossPriceETTip;

  @NonNull
  public final TextView lossPriceETTxt;

  @NonNull
  public final MarkSeekBar lossPriceProgressBar;

  @NonNull
  public final TextView lossPriceProportion;

  @NonNull
  public final RadioButton lossRestrictRBtn;

  @NonNull
  public final TextView lossTxt;

  @NonNull
  public final LinearLayout minusNumBtn;

  @NonNull
  public final TextView minusNumPer;

  @NonNull
  public final TextView minusPer;

  @NonNull
  public final LinearLayout minusPriceBtn;

  @NonNull
  public final TextView newPrice;

  @NonNull
  public final TextView newPriceTitle;

  /**
   * Another ui.component class. Like every field here it is required, so the layout cannot omit
   * it.
   */
  @NonNull
  public final NetworkOutageView novHkNoAccountNetTips;

  @NonNull
  public final TextView positionIndex;

  @NonNull
  public final ImageView positionLeftImg;

  @NonNull
  public final ImageView positionRightImg;

  /**
   * priceEarnRllayout and priceLossRlayout are spelled differently because they follow their ids,
   * price_earn_rllayout and price_loss_rlayout.
   */
  @NonNull
  public final RelativeLayout priceEarnRllayout;

  @NonNull
  public final RelativeLayout priceLossRlayout;

  @NonNull
  public final TextView stockNameCode;

  @NonNull
  public final RelativeLayout topRLayout;

  @NonNull
  public final View topSpace;

  /**
   * Found but not configured here, so its adapter and layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView updateRecyclerView;

  @NonNull
  public final TextView updateTxt;

  /**
   * Parameters are positional and must line up with the argument list at the end of bind. Many
   * neighbours share a type, such as the TextViews, so a reordering would still compile but would
   * store views in the wrong fields.
   */
  private FragmentHkustradeDayUpdateLossEarnBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout CTLayout, @NonNull LinearLayout ListLLayout,
      @NonNull LinearLayout addNumBtn, @NonNull TextView addNumPer, @NonNull TextView addPer,
      @NonNull LinearLayout addPriceBtn, @NonNull SuperButton affirmBtn,
      @NonNull ImageView closeImg, @NonNull TextView cosePrice, @NonNull TextView cosePriceTitle,
      @NonNull TextView deadPriceTxt, @NonNull RadioGroup earnGroup,
      @NonNull RadioButton earnMarketRbtn, @NonNull TradeKeyboardEditText earnPriceET,
      @NonNull TextView earnPriceETTip, @NonNull TextView earnPriceETTxt,
      @NonNull MarkSeekBar earnPriceProgressBar, @NonNull TextView earnPriceProportion,
      @NonNull RadioButton earnRestrictRBtn, @NonNull TextView earnTxt, @NonNull View line1,
      @NonNull View line3, @NonNull View line4, @NonNull ImageView liveCloseImg,
      @NonNull ConstraintLayout liveStockRLayout, @NonNull RadioGroup lossGroup,
      @NonNull RadioButton lossMarketRbtn, @NonNull TradeKeyboardEditText lossPriceET,
      @NonNull TextView lossPriceETTip, @NonNull TextView lossPriceETTxt,
      @NonNull MarkSeekBar lossPriceProgressBar, @NonNull TextView lossPriceProportion,
      @NonNull RadioButton lossRestrictRBtn, @NonNull TextView lossTxt,
      @NonNull LinearLayout minusNumBtn, @NonNull TextView minusNumPer,
      @NonNull TextView minusPer, @NonNull LinearLayout minusPriceBtn, @NonNull TextView newPrice,
      @NonNull TextView newPriceTitle, @NonNull NetworkOutageView novHkNoAccountNetTips,
      @NonNull TextView positionIndex, @NonNull ImageView positionLeftImg,
      @NonNull ImageView positionRightImg, @NonNull RelativeLayout priceEarnRllayout,
      @NonNull RelativeLayout priceLossRlayout, @NonNull TextView stockNameCode,
      @NonNull RelativeLayout topRLayout, @NonNull View topSpace,
      @NonNull RecyclerView updateRecyclerView, @NonNull TextView updateTxt) {
    this.rootView = rootView;
    this.CTLayout = CTLayout;
    this.ListLLayout = ListLLayout;
    this.addNumBtn = addNumBtn;
    this.addNumPer = addNumPer;
    this.addPer = addPer;
    this.addPriceBtn = addPriceBtn;
    this.affirmBtn = affirmBtn;
    this.closeImg = closeImg;
    this.cosePrice = cosePrice;
    this.cosePriceTitle = cosePriceTitle;
    this.deadPriceTxt = deadPriceTxt;
    this.earnGroup = earnGroup;
    this.earnMarketRbtn = earnMarketRbtn;
    this.earnPriceET = earnPriceET;
    this.earnPriceETTip = earnPriceETTip;
    this.earnPriceETTxt = earnPriceETTxt;
    this.earnPriceProgressBar = earnPriceProgressBar;
    this.earnPriceProportion = earnPriceProportion;
    this.earnRestrictRBtn = earnRestrictRBtn;
    this.earnTxt = earnTxt;
    this.line1 = line1;
    this.line3 = line3;
    this.line4 = line4;
    this.liveCloseImg = liveCloseImg;
    this.liveStockRLayout = liveStockRLayout;
    this.lossGroup = lossGroup;
    this.lossMarketRbtn = lossMarketRbtn;
    this.lossPriceET = lossPriceET;
    this.lossPriceETTip = lossPriceETTip;
    this.lossPriceETTxt = lossPriceETTxt;
    this.lossPriceProgressBar = lossPriceProgressBar;
    this.lossPriceProportion = lossPriceProportion;
    this.lossRestrictRBtn = lossRestrictRBtn;
    this.lossTxt = lossTxt;
    this.minusNumBtn = minusNumBtn;
    this.minusNumPer = minusNumPer;
    this.minusPer = minusPer;
    this.minusPriceBtn = minusPriceBtn;
    this.newPrice = newPrice;
    this.newPriceTitle = newPriceTitle;
    this.novHkNoAccountNetTips = novHkNoAccountNetTips;
    this.positionIndex = positionIndex;
    this.positionLeftImg = positionLeftImg;
    this.positionRightImg = positionRightImg;
    this.priceEarnRllayout = priceEarnRllayout;
    this.priceLossRlayout = priceLossRlayout;
    this.stockNameCode = stockNameCode;
    this.topRLayout = topRLayout;
    this.topSpace = topSpace;
    this.updateRecyclerView = updateRecyclerView;
    this.updateTxt = updateTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHkustradeDayUpdateLossEarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes from the XML are not turned into
    // layout parameters until it is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHkustradeDayUpdateLossEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so inflate returns the layout root rather than parent. When
    // attachToParent is true, the attach is done by addView and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_hkustrade_day_update_loss_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHkustradeDayUpdateLossEarnBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives a break and identifies the
    // missing view.
    int id;
    missingId: {
      // Lookups follow the ASCII order of the id names, capitals first, so CTLayout and
      // ListL_Layout are checked before add_num_btn. When several ids are missing, the earliest in
      // this order is the one reported.
      id = R.id.CTLayout;
      ConstraintLayout CTLayout = rootView.findViewById(id);
      if (CTLayout == null) {
        break missingId;
      }

      id = R.id.ListL_Layout;
      LinearLayout ListLLayout = rootView.findViewById(id);
      if (ListLLayout == null) {
        break missingId;
      }

      id = R.id.add_num_btn;
      LinearLayout addNumBtn = rootView.findViewById(id);
      if (addNumBtn == null) {
        break missingId;
      }

      id = R.id.add_num_per;
      TextView addNumPer = rootView.findViewById(id);
      if (addNumPer == null) {
        break missingId;
      }

      id = R.id.add_per;
      TextView addPer = rootView.findViewById(id);
      if (addPer == null) {
        break missingId;
      }

      id = R.id.add_price_btn;
      LinearLayout addPriceBtn = rootView.findViewById(id);
      if (addPriceBtn == null) {
        break missingId;
      }

      id = R.id.affirmBtn;
      // The assignment casts the found view to SuperButton, so a different class at this id throws
      // ClassCastException instead of the missing-id error.
      SuperButton affirmBtn = rootView.findViewById(id);
      if (affirmBtn == null) {
        break missingId;
      }

      id = R.id.closeImg;
      ImageView closeImg = rootView.findViewById(id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.cose_price;
      TextView cosePrice = rootView.findViewById(id);
      if (cosePrice == null) {
        break missingId;
      }

      id = R.id.cose_price_title;
      TextView cosePriceTitle = rootView.findViewById(id);
      if (cosePriceTitle == null) {
        break missingId;
      }

      id = R.id.deadPrice_txt;
      TextView deadPriceTxt = rootView.findViewById(id);
      if (deadPriceTxt == null) {
        break missingId;
      }

      id = R.id.earn_group;
      RadioGroup earnGroup = rootView.findViewById(id);
      if (earnGroup == null) {
        break missingId;
      }

      id = R.id.earn_market_rbtn;
      RadioButton earnMarketRbtn = rootView.findViewById(id);
      if (earnMarketRbtn == null) {
        break missingId;
      }

      id = R.id.earn_price_ET;
      // Same kind of cast as affirmBtn: the layout's view at earn_price_ET must be a
      // TradeKeyboardEditText.
      TradeKeyboardEditText earnPriceET = rootView.findViewById(id);
      if (earnPriceET == null) {
        break missingId;
      }

      id = R.id.earn_price_ET_tip;
      TextView earnPriceETTip = rootView.findViewById(id);
      if (earnPriceETTip == null) {
        break missingId;
      }

      id = R.id.earn_price_ET_txt;
      TextView earnPriceETTxt = rootView.findViewById(id);
      if (earnPriceETTxt == null) {
        break missingId;
      }

      id = R.id.earn_price_progress_bar;
      MarkSeekBar earnPriceProgressBar = rootView.findViewById(id);
      if (earnPriceProgressBar == null) {
        break missingId;
      }

      id = R.id.earn_price_proportion;
      TextView earnPriceProportion = rootView.findViewById(id);
      if (earnPriceProportion == null) {
        break missingId;
      }

      id = R.id.earn_restrict_rbtn;
      RadioButton earnRestrictRBtn = rootView.findViewById(id);
      if (earnRestrictRBtn == null) {
        break missingId;
      }

      id = R.id.earn_txt;
      TextView earnTxt = rootView.findViewById(id);
      if (earnTxt == null) {
        break missingId;
      }

      id = R.id.line1;
      // Typed as plain View, so only an absent id can fail this step.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.live_closeImg;
      ImageView liveCloseImg = rootView.findViewById(id);
      if (liveCloseImg == null) {
        break missingId;
      }

      id = R.id.live_stock_RLayout;
      // The view at live_stock_RLayout must be a ConstraintLayout for this assignment to succeed.
      ConstraintLayout liveStockRLayout = rootView.findViewById(id);
      if (liveStockRLayout == null) {
        break missingId;
      }

      id = R.id.loss_group;
      RadioGroup lossGroup = rootView.findViewById(id);
      if (lossGroup == null) {
        break missingId;
      }

      id = R.id.loss_market_rbtn;
      RadioButton lossMarketRbtn = rootView.findViewById(id);
      if (lossMarketRbtn == null) {
        break missingId;
      }

      id = R.id.loss_price_ET;
      // Mirrors the earn_price_ET step, with the same cast requirement for loss_price_ET.
      TradeKeyboardEditText lossPriceET = rootView.findViewById(id);
      if (lossPriceET == null) {
        break missingId;
      }

      id = R.id.loss_price_ET_tip;
      TextView lossPriceETTip = rootView.findViewById(id);
      if (lossPriceETTip == null) {
        break missingId;
      }

      id = R.id.loss_price_ET_txt;
      TextView lossPriceETTxt = rootView.findViewById(id);
      if (lossPriceETTxt == null) {
        break missingId;
      }

      id = R.id.loss_price_progress_bar;
      MarkSeekBar lossPriceProgressBar = rootView.findViewById(id);
      if (lossPriceProgressBar == null) {
        break missingId;
      }

      id = R.id.loss_price_proportion;
      TextView lossPriceProportion = rootView.findViewById(id);
      if (lossPriceProportion == null) {
        break missingId;
      }

      id = R.id.loss_restrict_rbtn;
      RadioButton lossRestrictRBtn = rootView.findViewById(id);
      if (lossRestrictRBtn == null) {
        break missingId;
      }

      id = R.id.loss_txt;
      TextView lossTxt = rootView.findViewById(id);
      if (lossTxt == null) {
        break missingId;
      }

      id = R.id.minus_num_btn;
      LinearLayout minusNumBtn = rootView.findViewById(id);
      if (minusNumBtn == null) {
        break missingId;
      }

      id = R.id.minus_num_per;
      TextView minusNumPer = rootView.findViewById(id);
      if (minusNumPer == null) {
        break missingId;
      }

      id = R.id.minus_per;
      TextView minusPer = rootView.findViewById(id);
      if (minusPer == null) {
        break missingId;
      }

      id = R.id.minus_price_btn;
      LinearLayout minusPriceBtn = rootView.findViewById(id);
      if (minusPriceBtn == null) {
        break missingId;
      }

      // newPrice is checked before new_price_title because the capital P sorts before the
      // underscore in ASCII.
      id = R.id.newPrice;
      TextView newPrice = rootView.findViewById(id);
      if (newPrice == null) {
        break missingId;
      }

      id = R.id.new_price_title;
      TextView newPriceTitle = rootView.findViewById(id);
      if (newPriceTitle == null) {
        break missingId;
      }

      id = R.id.nov_hk_no_account_net_tips;
      NetworkOutageView novHkNoAccountNetTips = rootView.findViewById(id);
      if (novHkNoAccountNetTips == null) {
        break missingId;
      }

      id = R.id.position_index;
      TextView positionIndex = rootView.findViewById(id);
      if (positionIndex == null) {
        break missingId;
      }

      id = R.id.position_left_img;
      ImageView positionLeftImg = rootView.findViewById(id);
      if (positionLeftImg == null) {
        break missingId;
      }

      id = R.id.position_right_img;
      ImageView positionRightImg = rootView.findViewById(id);
      if (positionRightImg == null) {
        break missingId;
      }

      id = R.id.price_earn_rllayout;
      RelativeLayout priceEarnRllayout = rootView.findViewById(id);
      if (priceEarnRllayout == null) {
        break missingId;
      }

      id = R.id.price_loss_rlayout;
      RelativeLayout priceLossRlayout = rootView.findViewById(id);
      if (priceLossRlayout == null) {
        break missingId;
      }

      id = R.id.stock_name_code;
      TextView stockNameCode = rootView.findViewById(id);
      if (stockNameCode == null) {
        break missingId;
      }

      id = R.id.top_r_layout;
      RelativeLayout topRLayout = rootView.findViewById(id);
      if (topRLayout == null) {
        break missingId;
      }

      id = R.id.top_space;
      // Like the line views, any View class satisfies this lookup.
      View topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.update_RecyclerView;
      RecyclerView updateRecyclerView = rootView.findViewById(id);
      if (updateRecyclerView == null) {
        break missingId;
      }

      // The last lookup. Only when it is non-null does control reach the constructor call.
      id = R.id.update_txt;
      TextView updateTxt = rootView.findViewById(id);
      if (updateTxt == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Arguments follow the constructor's
      // parameter order, which matches the lookup order above.
      return new FragmentHkustradeDayUpdateLossEarnBinding((LinearLayout) rootView, CTLayout,
          ListLLayout, addNumBtn, addNumPer, addPer, addPriceBtn, affirmBtn, closeImg, cosePrice,
          cosePriceTitle, deadPriceTxt, earnGroup, earnMarketRbtn, earnPriceET, earnPriceETTip,
          earnPriceETTxt, earnPriceProgressBar, earnPriceProportion, earnRestrictRBtn, earnTxt,
          line1, line3, line4, liveCloseImg, liveStockRLayout, lossGroup, lossMarketRbtn,
          lossPriceET, lossPriceETTip, lossPriceETTxt, lossPriceProgressBar, lossPriceProportion,
          lossRestrictRBtn, lossTxt, minusNumBtn, minusNumPer, minusPer, minusPriceBtn, newPrice,
          newPriceTitle, novHkNoAccountNetTips, positionIndex, positionLeftImg, positionRightImg,
          priceEarnRllayout, priceLossRlayout, stockNameCode, topRLayout, topSpace, updateRecyclerView,
          updateTxt);
    }
    // Reached only through a break. getResourceName converts the id left by the failed step into a
    // package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
