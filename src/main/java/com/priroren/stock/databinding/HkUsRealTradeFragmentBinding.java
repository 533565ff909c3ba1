/*
 * Gives calling code a typed, non-null reference to each of a fixed set of views in the
 * hk_us_real_trade_fragment layout, plus four nested binding objects for sub-layouts, so callers
 * need not look views up or cast them. Control enters through inflate, which inflates the layout
 * without attaching it, optionally adds the root to a parent by hand, and passes the new root to
 * bind; bind can also be called directly on a tree inflated elsewhere. bind looks up each id in
 * the ASCII order of the field names and stops at the first id it cannot find, throwing a
 * NullPointerException that names that id. When every lookup succeeds, bind passes all the views
 * to the private constructor. Every field is final and is set once, so the object reflects the
 * tree as it stood when bind ran.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.QuoteDetailsBuySellInfoView;
import com.priroren.stock.ui.component.TradeKeyboardEditText;

public final class HkUsRealTradeFragmentBinding implements ViewBinding {
    /**
     * Looked up first in bind, under R.id.HKUSBuySellInfoOrderView, so a layout missing it is
     * reported by this id even when later ids are missing too. The cast needs a
     * QuoteDetailsBuySellInfoView or a subclass at that id, otherwise bind throws
     * ClassCastException.
     */
    @NonNull
    public final QuoteDetailsBuySellInfoView HKUSBuySellInfoOrderView;
    /**
     * Bound from R.id.add_num_btn as a LinearLayout, not a Button, so only LinearLayout and View
     * members are reachable through it without another cast. Replacing that layout element with an
     * unrelated widget type breaks the cast in bind.
     */
    @NonNull
    public final LinearLayout addNumBtn;
    /**
     * TextView found under R.id.add_num_per. Like every field here it is final and set once, so if
     * the layout tree is later replaced, this field still points at the old view.
     */
    @NonNull
    public final TextView addNumPer;
    /**
     * TextView found under R.id.add_per, which is a separate id from add_num_per. The two are
     * looked up and null-checked independently, with add_num_per checked first.
     */
    @NonNull
    public final TextView addPer;
    /**
     * LinearLayout found under R.id.add_price_btn. Its lookup comes fifth, after
     * HKUSBuySellInfoOrderView and the three add_num_btn, add_num_per and add_per ids, so a layout
     * lacking several of these reports the earliest one in that order.
     */
    @NonNull
    public final LinearLayout addPriceBtn;
    /**
     * LinearLayout found under R.id.additionOrderClickLlayout. The id is already camel case, so
     * the field name matches the id exactly rather than being converted from underscores.
     */
    @NonNull
    public final LinearLayout additionOrderClickLlayout;
    /**
     * ImageView found under R.id.additionOrderNameImg. Any ImageView subclass passes the cast, but
     * a non-image widget at that id makes bind throw ClassCastException instead of the missing-id
     * exception.
     */
    @NonNull
    public final ImageView additionOrderNameImg;
    @NonNull
    public final TextView additionOrderNameTxt;
    /**
     * ImageView found under R.id.additionOrderQuestionImg. It is looked up after
     * additionOrderNameTxt and before additionOrderRllayout, in the same order in which the fields
     * are declared.
     */
    @NonNull
    public final ImageView additionOrderQuestionImg;
    /**
     * Held as a RelativeLayout, so the layout must use RelativeLayout or a subclass under
     * R.id.additionOrderRllayout. A LinearLayout there would be found by the id lookup but would
     * fail the cast.
     */
    @NonNull
    public final RelativeLayout additionOrderRllayout;
    /**
     * TextView found under R.id.additionOrderTxt. Its lookup is the last one before the first
     * ViewStub lookup, additionOrderVsb.
     */
    @NonNull
    public final TextView additionOrderTxt;
    /**
     * Holds the ViewStub object itself, not what it later inflates. A ViewStub removes itself from
     * its parent the first time it is inflated, so it can be inflated only once. Code that needs
     * the inflated content must keep the view that inflate returns rather than reading it through
     * this field.
     */
    @NonNull
    public final ViewStub additionOrderVsb;
    /**
     * Button found under R.id.all_btn. Because bind refers to R.id.all_btn by name, renaming the
     * id in the layout without updating bind stops this class from compiling.
     */
    @NonNull
    public final Button allBtn;
    /**
     * TextView found under R.id.available_num. It and available_num_tip are separate views,
     * checked one after the other.
     */
    @NonNull
    public final TextView availableNum;
    /**
     * TextView found under R.id.available_num_tip. If the layout lacks it, the exception names
     * available_num_tip even though available_num, checked just before, was found.
     */
    @NonNull
    public final TextView availableNumTip;
    /**
     * TextView, not a Button, found under R.id.btn_tips. A Button placed at that id would also
     * pass the cast, because Button extends TextView.
     */
    @NonNull
    public final TextView btnTips;
    /**
     * Button found under R.id.buy_button. Any Button subclass passes the cast. An ImageButton
     * would not, because ImageButton extends ImageView rather than Button.
     */
    @NonNull
    public final Button buyButton;
    /**
     * RadioGroup found under R.id.buyOrSellGroup. This class records no link between it and any
     * RadioButton field; each one is found by its own id.
     */
    @NonNull
    public final RadioGroup buyOrSellGroup;
    /**
     * RadioButton found under R.id.buy_rbtn. It is looked up independently of buyOrSellGroup, so
     * it is bound wherever it sits in the tree.
     */
    @NonNull
    public final RadioButton buyRbtn;
    /**
     * TextView found under R.id.buytitle. bind searches the whole tree from the root, so the view
     * may sit at any depth, not only as a direct child of the root FrameLayout.
     */
    @NonNull
    public final TextView buytitle;
    /**
     * ImageView found under R.id.changeStockImg. bind keeps only the reference and sets no
     * listener or image, so any behavior for this view comes from code outside this class.
     */
    @NonNull
    public final ImageView changeStockImg;
    /**
     * RadioGroup found under R.id.checkMarketPriceTriggerGroup. It is the second of three
     * RadioGroup fields; each group has its own id, and bind checks them in declaration order.
     */
    @NonNull
    public final RadioGroup checkMarketPriceTriggerGroup;
    /**
     * Held as an ImageView under R.id.checkMarketPriceTriggerLine, so the element there must be an
     * ImageView or a subclass. Compare ivDivider, which bind takes without any cast.
     */
    @NonNull
    public final ImageView checkMarketPriceTriggerLine;
    /**
     * LinearLayout found under R.id.checkMarketPriceTriggerLnayout. The field keeps the id's
     * spelling exactly, so searching the layout for the field name finds the element.
     */
    @NonNull
    public final LinearLayout checkMarketPriceTriggerLnayout;
    /**
     * RadioButton found under R.id.checkPriceTriggerRadio. It is looked up long before
     * marketPriceTriggerRadio because lookups follow field-name order, not any grouping in the
     * layout.
     */
    @NonNull
    public final RadioButton checkPriceTriggerRadio;
    /**
     * Held as a LinearLayout under R.id.clAdditionalOrderSubOrder. The cast in bind, not the name,
     * fixes the type the layout must use at that id.
     */
    @NonNull
    public final LinearLayout clAdditionalOrderSubOrder;
    /**
     * ImageView found under R.id.conditionEffectiveDateLineView. It is the first of eight fields
     * starting with condition, all looked up one after another.
     */
    @NonNull
    public final ImageView conditionEffectiveDateLineView;
    /**
     * RadioGroup found under R.id.conditionEffectiveDateRGroup. It sorts before
     * conditionEffectiveDateRlayout because uppercase G precedes lowercase l, which is why the
     * group is checked first.
     */
    @NonNull
    public final RadioGroup conditionEffectiveDateRGroup;
    /**
     * RelativeLayout found under R.id.conditionEffectiveDateRlayout. A missing group above would
     * stop bind before this lookup runs, so the absence of this view would go unreported until
     * that earlier id is present.
     */
    @NonNull
    public final RelativeLayout conditionEffectiveDateRlayout;
    /**
     * ImageView found under R.id.conditionEffectiveDateTipImg. bind does not load or check a
     * drawable; it checks only that a view of a compatible type exists at the id.
     */
    @NonNull
    public final ImageView conditionEffectiveDateTipImg;
    /**
     * TextView found under R.id.conditionEffectiveDateTipTv, distinct from
     * conditionEffectiveDateTv and conditionTipTv. All three are separate lookups and separate
     * constructor parameters of the same type.
     */
    @NonNull
    public final TextView conditionEffectiveDateTipTv;
    /**
     * TextView found under R.id.conditionEffectiveDateTv. Neighboring constructor parameters share
     * the TextView type, so passing this view in the wrong slot would compile and bind the wrong
     * view. The argument order in bind must match the constructor.
     */
    @NonNull
    public final TextView conditionEffectiveDateTv;
    /**
     * TextView found under R.id.condition_tip_tv. Unlike its camel-case neighbors, this id uses
     * underscores, and the field name is its camel-case form.
     */
    @NonNull
    public final TextView conditionTipTv;
    /**
     * ViewStub found under R.id.conditionViews. The same single-inflation rule as for
     * additionOrderVsb applies, and bind must run before this stub is inflated for the lookup to
     * return a ViewStub.
     */
    @NonNull
    public final ViewStub conditionViews;
    /**
     * RadioButton found under R.id.day30ValidRadioBtn. bind reads and sets no checked state, so
     * which button is checked comes from the layout or from later code.
     */
    @NonNull
    public final RadioButton day30ValidRadioBtn;
    /**
     * TextView found under R.id.deposit_money. bind sets no text, so its content is whatever the
     * layout or other code writes into it.
     */
    @NonNull
    public final TextView depositMoney;
    /**
     * TextView found under R.id.fee_rate_txt. It is checked right after deposit_money and before
     * the three financing ids.
     */
    @NonNull
    public final TextView feeRateTxt;
    /**
     * TextView found under R.id.financing_num, the first of the three financing ids checked in
     * sequence.
     */
    @NonNull
    public final TextView financingNum;
    /**
     * TextView found under R.id.financing_tip. findViewById compares whole integer ids, so
     * financing_tip and financing_tip_tex are unrelated lookups despite the shared prefix.
     */
    @NonNull
    public final TextView financingTip;
    /**
     * TextView found under R.id.financing_tip_tex. It is the last TextView checked before the two
     * Button lookups, four_btn and half_btn.
     */
    @NonNull
    public final TextView financingTipTex;
    /**
     * Button found under R.id.four_btn. bind attaches no listener, so tapping it does nothing
     * unless other code sets one.
     */
    @NonNull
    public final Button fourBtn;
    /**
     * Button found under R.id.half_btn. It is one of seven Button fields, and each of their ids is
     * checked separately.
     */
    @NonNull
    public final Button halfBtn;
    /**
     * Not a view, but the binding object that ItemAdditionalOrderStopLossBinding.bind returns for
     * the view found under R.id.include_additionalSubOrderStopLoss. That nested bind runs inside
     * this class's bind, before the later outer lookups.
     */
    @NonNull
    public final ItemAdditionalOrderStopLossBinding includeAdditionalSubOrderStopLoss;
    /**
     * Nested binding built from the view under R.id.include_additionalSubOrderStopProfit. It is
     * created only after the include_additionalSubOrderStopLoss view has been found and bound.
     */
    @NonNull
    public final ItemAdditionalOrderStopProfitBinding includeAdditionalSubOrderStopProfit;
    /**
     * Nested binding built from the view under R.id.include_additionalSubOrderStopProfitLoss. Each
     * of the three sub-order ids gets its own binding class, and the constructor takes them in the
     * order StopLoss, StopProfit, StopProfitLoss.
     */
    @NonNull
    public final ItemAdditionalOrderStopProfitLossBinding includeAdditionalSubOrderStopProfitLoss;
    /**
     * Nested binding built from the view under R.id.include_buySellInfo, the last of the four
     * nested bindings. It is a binding object, unlike llBuySellInfo, which is a LinearLayout found
     * by its own id.
     */
    @NonNull
    public final ItemAdditionalConditionOrderBuysellInfoBinding includeBuySellInfo;
    /**
     * Typed as a plain View and taken from R.id.iv_divider with no cast, so any widget class at
     * that id satisfies bind; only the null check applies.
     */
    @NonNull
    public final View ivDivider;
    /**
     * ImageView found under R.id.iv_quote. Unlike ivDivider this view is cast, so its layout
     * element must be an ImageView or a subclass.
     */
    @NonNull
    public final ImageView ivQuote;
    /**
     * LinearLayout found under R.id.ll_buySellInfo. The id mixes underscores and camel case, and
     * the field name drops only the underscore.
     */
    @NonNull
    public final LinearLayout llBuySellInfo;
    /**
     * Held as a Button under R.id.lock_trade, one of the seven Button fields. An element of
     * another type there makes the cast in bind throw before any later view is checked for
     * absence.
     */
    @NonNull
    public final Button lockTrade;
    /**
     * RadioButton found under R.id.marketPriceTriggerRadio. It is checked much later than
     * checkPriceTriggerRadio because lookups follow the alphabetical order of field names.
     */
    @NonNull
    public final RadioButton marketPriceTriggerRadio;
    /**
     * Held as a LinearLayout under R.id.minus_num_btn, the same type as addNumBtn. A layout change
     * that turns one of them into a Button but not the other would break only that field's cast.
     */
    @NonNull
    public final LinearLayout minusNumBtn;
    /**
     * TextView found under R.id.minus_num_per. bind treats it as its own required view,
     * independent of add_num_per.
     */
    @NonNull
    public final TextView minusNumPer;
    /**
     * TextView found under R.id.minus_per. It is checked before minus_price_btn because minusPer
     * sorts ahead of minusPriceBtn.
     */
    @NonNull
    public final TextView minusPer;
    /**
     * LinearLayout found under R.id.minus_price_btn. Like addNumBtn, addPriceBtn and minusNumBtn,
     * it is held as a LinearLayout, not a Button.
     */
    @NonNull
    public final LinearLayout minusPriceBtn;
    /**
     * LinearLayout found under R.id.money_show_Llayout. findViewById matches the integer id, so
     * the mixed-case resource name matters only for the R constant and the text of the missing-id
     * message.
     */
    @NonNull
    public final LinearLayout moneyShowLlayout;
    /**
     * TextView found under R.id.new_price. bind fills in no value, so the view starts with
     * whatever text the layout declares.
     */
    @NonNull
    public final TextView newPrice;
    /**
     * Button found under R.id.not_point_btn. It is checked right after new_price and before
     * num_edit.
     */
    @NonNull
    public final Button notPointBtn;
    /**
     * Typed as the custom TradeKeyboardEditText under R.id.num_edit, so the layout element must be
     * that class or a subclass. A plain EditText there would fail the cast in bind.
     */
    @NonNull
    public final TradeKeyboardEditText numEdit;
    /**
     * RelativeLayout found under R.id.num_rlayout. numEdit is bound by its own id from the root
     * and is not fetched from inside this container.
     */
    @NonNull
    public final RelativeLayout numRlayout;
    /**
     * TextView found under R.id.num_tip. It is looked up after num_rlayout and before
     * numTopLineView.
     */
    @NonNull
    public final TextView numTip;
    /**
     * ImageView found under R.id.numTopLineView. It is looked up after num_tip because the field
     * name numTip sorts before numTopLineView.
     */
    @NonNull
    public final ImageView numTopLineView;
    /**
     * TextView found under R.id.odd_warning_txt. bind does not set its visibility, so it shows or
     * hides as the layout declares until other code changes it.
     */
    @NonNull
    public final TextView oddWarningTxt;
    /**
     * TextView found under R.id.order_money, the first of three order_money ids. The other two are
     * separate views, not parts of this one.
     */
    @NonNull
    public final TextView orderMoney;
    /**
     * TextView found under R.id.order_money_right_txt. It is checked between order_money and
     * order_money_tip.
     */
    @NonNull
    public final TextView orderMoneyRightTxt;
    /**
     * TextView found under R.id.order_money_tip, the last of the order_money ids before the three
     * orderType lookups.
     */
    @NonNull
    public final TextView orderMoneyTip;
    /**
     * LinearLayout found under R.id.orderTypeLlayout. orderTypeValueImg and orderTypeValueTV are
     * bound separately by their own ids, not as children of this field.
     */
    @NonNull
    public final LinearLayout orderTypeLlayout;
    /**
     * ImageView found under R.id.orderTypeValueImg. A null result here reports orderTypeValueImg
     * and stops bind before orderTypeValueTV is looked up.
     */
    @NonNull
    public final ImageView orderTypeValueImg;
    /**
     * TextView found under R.id.orderTypeValueTV. It is the last lookup among the orderType ids
     * and comes just before orientationLlayout.
     */
    @NonNull
    public final TextView orderTypeValueTV;
    /**
     * LinearLayout found under R.id.orientationLlayout. bind does not change its orientation or
     * children; it only stores the reference.
     */
    @NonNull
    public final LinearLayout orientationLlayout;
    /**
     * LinearLayout found under R.id.position_to_ell_Lnlayout, the first of three position_to_ell
     * ids looked up one after another.
     */
    @NonNull
    public final LinearLayout positionToEllLnlayout;
    /**
     * TextView found under R.id.position_to_ell_title. It is checked between the container and the
     * value view.
     */
    @NonNull
    public final TextView positionToEllTitle;
    /**
     * TextView found under R.id.position_to_ell_value. Like the title, it is located by id from
     * the root, not through positionToEllLnlayout.
     */
    @NonNull
    public final TextView positionToEllValue;
    /**
     * TradeKeyboardEditText found under R.id.price_edit. It is the second field of that custom
     * type, after numEdit, and both casts place the same requirement on the layout.
     */
    @NonNull
    public final TradeKeyboardEditText priceEdit;
    /**
     * RelativeLayout found under R.id.price_rlayout, one of four RelativeLayout fields. Each of
     * their casts requires a RelativeLayout or a subclass at its id.
     */
    @NonNull
    public final RelativeLayout priceRlayout;
    /**
     * TextView found under R.id.price_tip. It is checked after price_rlayout and before
     * questionImg.
     */
    @NonNull
    public final TextView priceTip;
    /**
     * ImageView found under R.id.questionImg. This id differs from additionOrderQuestionImg, so
     * both must be present for bind to succeed.
     */
    @NonNull
    public final ImageView questionImg;
    /**
     * RadioButton found under R.id.sell_rbtn. bind sets no checked state, so it does not choose
     * between this button and buyRbtn.
     */
    @NonNull
    public final RadioButton sellRbtn;
    /**
     * LinearLayout found under R.id.sellingLlayout. It is checked after sell_rbtn because the
     * field name sellRbtn sorts first: uppercase R comes before lowercase i.
     */
    @NonNull
    public final LinearLayout sellingLlayout;
    /**
     * LinearLayout found under R.id.shipping_space_Llayout. A missing sellingLlayout above would
     * stop bind before this lookup runs.
     */
    @NonNull
    public final LinearLayout shippingSpaceLlayout;
    /**
     * TextView found under R.id.stockNameNotTipTxt, a separate view from stockNameTxt. It is
     * checked first because NotTipTxt sorts before Txt.
     */
    @NonNull
    public final TextView stockNameNotTipTxt;
    /**
     * TextView found under R.id.stockNameTxt. bind writes no text into it, so its content comes
     * from the layout or from later code.
     */
    @NonNull
    public final TextView stockNameTxt;
    /**
     * Button found under R.id.three_btn, the last of the seven Button lookups.
     */
    @NonNull
    public final Button threeBtn;
    /**
     * TextView found under R.id.tingpai. The cast requires only a TextView or a subclass, and if
     * the view is missing, the exception names this id.
     */
    @NonNull
    public final TextView tingpai;
    /**
     * RadioButton found under R.id.todayValidRadioBtn. day30ValidRadioBtn is bound separately much
     * earlier, and bind places neither of them in conditionEffectiveDateRGroup.
     */
    @NonNull
    public final RadioButton todayValidRadioBtn;
    /**
     * TextView found under R.id.updown_rate. It is checked before updown_rate_price because
     * updownRate is a prefix of updownRatePrice.
     */
    @NonNull
    public final TextView updownRate;
    /**
     * TextView found under R.id.updown_rate_price, the second-to-last lookup; only warning_tip
     * follows it.
     */
    @NonNull
    public final TextView updownRatePrice;
    /**
     * Last view bind looks up, under R.id.warning_tip. Only after this lookup succeeds does bind
     * cast the root and call the constructor, so either every field is set or no object exists.
     */
    @NonNull
    public final TextView warningTip;
    /**
     * The root passed to bind, stored as a FrameLayout. It is private and exposed only through
     * getRoot, and the cast in bind requires the layout's top element to be a FrameLayout or a
     * subclass.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Returns the same FrameLayout that bind searched. It narrows the ViewBinding return type from
     * View to FrameLayout, so callers can use FrameLayout members without casting.
     */
    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        // No lookup happens here; the value was fixed when bind constructed this object.
        return this.rootView;
    }

    private HkUsRealTradeFragmentBinding(@NonNull FrameLayout rootView, @NonNull QuoteDetailsBuySellInfoView HKUSBuySellInfoOrderView, @NonNull LinearLayout addNumBtn, @NonNull TextView addNumPer, @NonNull TextView addPer, @NonNull LinearLayout addPriceBtn, @NonNull LinearLayout additionOrderClickLlayout, @NonNull ImageView additionOrderNameImg, @NonNull TextView additionOrderNameTxt, @NonNull ImageView additionOrderQuestionImg, @NonNull RelativeLayout additionOrderRllayout, @NonNull TextView additionOrderTxt, @NonNull ViewStub additionOrderVsb, @NonNull Button allBtn, @NonNull TextView availableNum, @NonNull TextView availableNumTip, @NonNull TextView btnTips, @NonNull Button buyButton, @NonNull RadioGroup buyOrSellGroup, @NonNull RadioButton buyRbtn, @NonNull TextView buytitle, @NonNull ImageView changeStockImg, @NonNull RadioGroup checkMarketPriceTriggerGroup, @NonNull ImageView checkMarketPriceTriggerLine, @NonNull LinearLayout checkMarketPriceTriggerLnayout, @NonNull RadioButton checkPriceTriggerRadio, @NonNull LinearLayout clAdditionalOrderSubOrder, @NonNull ImageView conditionEffectiveDateLineView, @NonNull RadioGroup conditionEffectiveDateRGroup, @NonNull RelativeLayout conditionEffectiveDateRlayout, @NonNull ImageView conditionEffectiveDateTipImg, @NonNull TextView conditionEffectiveDateTipTv, @NonNull TextView conditionEffectiveDateTv, @NonNull TextView conditionTipTv, @NonNull ViewStub conditionViews, @NonNull RadioButton day30ValidRadioBtn, @NonNull TextView depositMoney, @NonNull TextView feeRateTxt, @NonNull TextView financingNum, @NonNull TextView financingTip, @NonNull TextView financingTipTex, @NonNull Button fourBtn, @NonNull Button halfBtn, @NonNull ItemAdditionalOrderStopLossBinding includeAdditionalSubOrderStopLoss, @NonNull ItemAdditionalOrderStopProfitBinding includeAdditionalSubOrderStopProfit, @NonNull ItemAdditionalOrderStopProfitLossBinding includeAdditionalSubOrderStopProfitLoss, @NonNull ItemAdditionalConditionOrderBuysellInfoBinding includeBuySellInfo, @NonNull View ivDivider, @NonNull ImageView ivQuote, @NonNull LinearLayout llBuySellInfo, @NonNull Button lockTrade, @NonNull RadioButton marketPriceTriggerRadio, @NonNull LinearLayout minusNumBtn, @NonNull TextView minusNumPer, @NonNull TextView minusPer, @NonNull LinearLayout minusPriceBtn, @NonNull LinearLayout moneyShowLlayout, @NonNull TextView newPrice, @NonNull Button notPointBtn, @NonNull TradeKeyboardEditText numEdit, @NonNull RelativeLayout numRlayout, @NonNull TextView numTip, @NonNull ImageView numTopLineView, @NonNull TextView oddWarningTxt, @NonNull TextView orderMoney, @NonNull TextView orderMoneyRightTxt, @NonNull TextView orderMoneyTip, @NonNull LinearLayout orderTypeLlayout, @NonNull ImageView orderTypeValueImg, @NonNull TextView orderTypeValueTV, @NonNull LinearLayout orientationLlayout, @NonNull LinearLayout positionToEllLnlayout, @NonNull TextView positionToEllTitle, @NonNull TextView positionToEllValue, @NonNull TradeKeyboardEditText priceEdit, @NonNull RelativeLayout priceRlayout, @NonNull TextView priceTip, @NonNull ImageView questionImg, @NonNull RadioButton sellRbtn, @NonNull LinearLayout sellingLlayout, @NonNull LinearLayout shippingSpaceLlayout, @NonNull TextView stockNameNotTipTxt, @NonNull TextView stockNameTxt, @NonNull Button threeBtn, @NonNull TextView tingpai, @NonNull RadioButton todayValidRadioBtn, @NonNull TextView updownRate, @NonNull TextView updownRatePrice, @NonNull TextView warningTip) {
        // rootView is the object bind searched, so getRoot and the view fields refer to one tree
        // as it stood at bind time.
        this.rootView = rootView;
        this.HKUSBuySellInfoOrderView = HKUSBuySellInfoOrderView;
        this.addNumBtn = addNumBtn;
        this.addNumPer = addNumPer;
        this.addPer = addPer;
        this.addPriceBtn = addPriceBtn;
        this.additionOrderClickLlayout = additionOrderClickLlayout;
        this.additionOrderNameImg = additionOrderNameImg;
        this.additionOrderNameTxt = additionOrderNameTxt;
        this.additionOrderQuestionImg = additionOrderQuestionImg;
        this.additionOrderRllayout = additionOrderRllayout;
        this.additionOrderTxt = additionOrderTxt;
        this.additionOrderVsb = additionOrderVsb;
        this.allBtn = allBtn;
        this.availableNum = availableNum;
        this.availableNumTip = availableNumTip;
        this.btnTips = btnTips;
        this.buyButton = buyButton;
        this.buyOrSellGroup = buyOrSellGroup;
        this.buyRbtn = buyRbtn;
        this.buytitle = buytitle;
        this.changeStockImg = changeStockImg;
        this.checkMarketPriceTriggerGroup = checkMarketPriceTriggerGroup;
        this.checkMarketPriceTriggerLine = checkMarketPriceTriggerLine;
        this.checkMarketPriceTriggerLnayout = checkMarketPriceTriggerLnayout;
        this.checkPriceTriggerRadio = checkPriceTriggerRadio;
        this.clAdditionalOrderSubOrder = clAdditionalOrderSubOrder;
        this.conditionEffectiveDateLineView = conditionEffectiveDateLineView;
        this.conditionEffectiveDateRGroup = conditionEffectiveDateRGroup;
        this.conditionEffectiveDateRlayout = conditionEffectiveDateRlayout;
        this.conditionEffectiveDateTipImg = conditionEffectiveDateTipImg;
        this.conditionEffectiveDateTipTv = conditionEffectiveDateTipTv;
        this.conditionEffectiveDateTv = conditionEffectiveDateTv;
        this.conditionTipTv = conditionTipTv;
        this.conditionViews = conditionViews;
        this.day30ValidRadioBtn = day30ValidRadioBtn;
        this.depositMoney = depositMoney;
        this.feeRateTxt = feeRateTxt;
        this.financingNum = financingNum;
        this.financingTip = financingTip;
        this.financingTipTex = financingTipTex;
        this.fourBtn = fourBtn;
        this.halfBtn = halfBtn;
        // These four arrive as binding objects already built in bind, so the constructor does no
        // further binding work for them.
        this.includeAdditionalSubOrderStopLoss = includeAdditionalSubOrderStopLoss;
        this.includeAdditionalSubOrderStopProfit = includeAdditionalSubOrderStopProfit;
        this.includeAdditionalSubOrderStopProfitLoss = includeAdditionalSubOrderStopProfitLoss;
        this.includeBuySellInfo = includeBuySellInfo;
        this.ivDivider = ivDivider;
        this.ivQuote = ivQuote;
        this.llBuySellInfo = llBuySellInfo;
        this.lockTrade = lockTrade;
        this.marketPriceTriggerRadio = marketPriceTriggerRadio;
        this.minusNumBtn = minusNumBtn;
        this.minusNumPer = minusNumPer;
        this.minusPer = minusPer;
        this.minusPriceBtn = minusPriceBtn;
        this.moneyShowLlayout = moneyShowLlayout;
        this.newPrice = newPrice;
        this.notPointBtn = notPointBtn;
        this.numEdit = numEdit;
        this.numRlayout = numRlayout;
        this.numTip = numTip;
        this.numTopLineView = numTopLineView;
        this.oddWarningTxt = oddWarningTxt;
        this.orderMoney = orderMoney;
        this.orderMoneyRightTxt = orderMoneyRightTxt;
        this.orderMoneyTip = orderMoneyTip;
        this.orderTypeLlayout = orderTypeLlayout;
        this.orderTypeValueImg = orderTypeValueImg;
        this.orderTypeValueTV = orderTypeValueTV;
        this.orientationLlayout = orientationLlayout;
        this.positionToEllLnlayout = positionToEllLnlayout;
        this.positionToEllTitle = positionToEllTitle;
        this.positionToEllValue = positionToEllValue;
        this.priceEdit = priceEdit;
        this.priceRlayout = priceRlayout;
        this.priceTip = priceTip;
        this.questionImg = questionImg;
        this.sellRbtn = sellRbtn;
        this.sellingLlayout = sellingLlayout;
        this.shippingSpaceLlayout = shippingSpaceLlayout;
        this.stockNameNotTipTxt = stockNameNotTipTxt;
        this.stockNameTxt = stockNameTxt;
        this.threeBtn = threeBtn;
        this.tingpai = tingpai;
        this.todayValidRadioBtn = todayValidRadioBtn;
        this.updownRate = updownRate;
        this.updownRatePrice = updownRatePrice;
        this.warningTip = warningTip;
    }

    /**
     * Walks the tree under rootView and returns a binding only if each required id resolves to a
     * view of the expected type; it never returns null. The checks nest in the ASCII order of the
     * field names, so the first missing id in that order is the one reported. For example, if the
     * layout lacks num_tip but has every id before it, id holds R.id.num_tip when that lookup
     * returns null, all remaining guards are skipped, and the throw names num_tip.
     */
    @NonNull
    public static HkUsRealTradeFragmentBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup yields null it already holds the
        // id to report. This first assignment covers a failure of the very first lookup.
        int id = R.id.HKUSBuySellInfoOrderView;
        // findViewById returns the first match in rootView or its descendants. If an id occurs
        // twice in the tree, the view found first is bound and the other is ignored.
        QuoteDetailsBuySellInfoView HKUSBuySellInfoOrderView = (QuoteDetailsBuySellInfoView) rootView.findViewById(R.id.HKUSBuySellInfoOrderView);
        // Every guard wraps all later steps. A null here falls straight through the closing braces
        // to the throw at the end, and no later lookup runs.
        if (HKUSBuySellInfoOrderView != null) {
            // From here on, each step repeats the same pattern: set id, look up and cast, then
            // check for null.
            id = R.id.add_num_btn;
            LinearLayout addNumBtn = (LinearLayout) rootView.findViewById(R.id.add_num_btn);
            if (addNumBtn != null) {
                id = R.id.add_num_per;
                // If add_num_per is missing, id is left at R.id.add_num_per, so the message names
                // it and not add_num_btn, which was already found.
                TextView addNumPer = (TextView) rootView.findViewById(R.id.add_num_per);
                if (addNumPer != null) {
                    id = R.id.add_per;
                    // If add_per is absent while the two ids before it exist, the views found so
                    // far stay only in local variables and are discarded when control reaches the
                    // throw.
                    TextView addPer = (TextView) rootView.findViewById(R.id.add_per);
                    if (addPer != null) {
                        id = R.id.add_price_btn;
                        LinearLayout addPriceBtn = (LinearLayout) rootView.findViewById(R.id.add_price_btn);
                        if (addPriceBtn != null) {
                            id = R.id.additionOrderClickLlayout;
                            // Lookups move on to the seven additionOrder ids, still one at a time
                            // in field-name order.
                            LinearLayout additionOrderClickLlayout = (LinearLayout) rootView.findViewById(R.id.additionOrderClickLlayout);
                            if (additionOrderClickLlayout != null) {
                                id = R.id.additionOrderNameImg;
                                ImageView additionOrderNameImg = (ImageView) rootView.findViewById(R.id.additionOrderNameImg);
                                if (additionOrderNameImg != null) {
                                    id = R.id.additionOrderNameTxt;
                                    TextView additionOrderNameTxt = (TextView) rootView.findViewById(R.id.additionOrderNameTxt);
                                    if (additionOrderNameTxt != null) {
                                        id = R.id.additionOrderQuestionImg;
                                        ImageView additionOrderQuestionImg = (ImageView) rootView.findViewById(R.id.additionOrderQuestionImg);
                                        if (additionOrderQuestionImg != null) {
                                            id = R.id.additionOrderRllayout;
                                            RelativeLayout additionOrderRllayout = (RelativeLayout) rootView.findViewById(R.id.additionOrderRllayout);
                                            if (additionOrderRllayout != null) {
                                                id = R.id.additionOrderTxt;
                                                TextView additionOrderTxt = (TextView) rootView.findViewById(R.id.additionOrderTxt);
                                                if (additionOrderTxt != null) {
                                                    id = R.id.additionOrderVsb;
                                                    // Fetched as a ViewStub, so bind must run while the
                                                    // stub is still in the tree. After inflation a
                                                    // lookup of this id cannot return the stub, so a
                                                    // second bind on that tree fails here: with the
                                                    // missing-id exception, or with ClassCastException
                                                    // if the inflated view carries the same id.
                                                    ViewStub additionOrderVsb = (ViewStub) rootView.findViewById(R.id.additionOrderVsb);
                                                    if (additionOrderVsb != null) {
                                                        id = R.id.all_btn;
                                                        // The cast happens on the same line as the lookup,
                                                        // so a wrong view type throws ClassCastException
                                                        // here, before the null check, and the id variable
                                                        // plays no part in that message.
                                                        Button allBtn = (Button) rootView.findViewById(R.id.all_btn);
                                                        if (allBtn != null) {
                                                            id = R.id.available_num;
                                                            TextView availableNum = (TextView) rootView.findViewById(R.id.available_num);
                                                            if (availableNum != null) {
                                                                id = R.id.available_num_tip;
                                                                // A failure at this step reports available_num_tip,
                                                                // since id was set to it just above, even though
                                                                // available_num was found one step earlier.
                                                                TextView availableNumTip = (TextView) rootView.findViewById(R.id.available_num_tip);
                                                                if (availableNumTip != null) {
                                                                    id = R.id.btn_tips;
                                                                    TextView btnTips = (TextView) rootView.findViewById(R.id.btn_tips);
                                                                    if (btnTips != null) {
                                                                        id = R.id.buy_button;
                                                                        // buy_button is looked up here, and buy_rbtn two
                                                                        // steps later. The ids are checked separately and
                                                                        // both must be present.
                                                                        Button buyButton = (Button) rootView.findViewById(R.id.buy_button);
                                                                        if (buyButton != null) {
                                                                            id = R.id.buyOrSellGroup;
                                                                            // A RadioGroup cast fails on a plain LinearLayout
                                                                            // even though RadioGroup extends LinearLayout,
                                                                            // because the cast goes down the class tree, not up.
                                                                            RadioGroup buyOrSellGroup = (RadioGroup) rootView.findViewById(R.id.buyOrSellGroup);
                                                                            if (buyOrSellGroup != null) {
                                                                                id = R.id.buy_rbtn;
                                                                                RadioButton buyRbtn = (RadioButton) rootView.findViewById(R.id.buy_rbtn);
                                                                                if (buyRbtn != null) {
                                                                                    id = R.id.buytitle;
                                                                                    TextView buytitle = (TextView) rootView.findViewById(R.id.buytitle);
                                                                                    if (buytitle != null) {
                                                                                        id = R.id.changeStockImg;
                                                                                        // Failing here leaves id at R.id.changeStockImg, so
                                                                                        // the message ends in id/changeStockImg, matching
                                                                                        // the camel-case id.
                                                                                        ImageView changeStockImg = (ImageView) rootView.findViewById(R.id.changeStockImg);
                                                                                        if (changeStockImg != null) {
                                                                                            id = R.id.checkMarketPriceTriggerGroup;
                                                                                            RadioGroup checkMarketPriceTriggerGroup = (RadioGroup) rootView.findViewById(R.id.checkMarketPriceTriggerGroup);
                                                                                            if (checkMarketPriceTriggerGroup != null) {
                                                                                                id = R.id.checkMarketPriceTriggerLine;
                                                                                                ImageView checkMarketPriceTriggerLine = (ImageView) rootView.findViewById(R.id.checkMarketPriceTriggerLine);
                                                                                                if (checkMarketPriceTriggerLine != null) {
                                                                                                    id = R.id.checkMarketPriceTriggerLnayout;
                                                                                                    LinearLayout checkMarketPriceTriggerLnayout = (LinearLayout) rootView.findViewById(R.id.checkMarketPriceTriggerLnayout);
                                                                                                    if (checkMarketPriceTriggerLnayout != null) {
                                                                                                        id = R.id.checkPriceTriggerRadio;
                                                                                                        RadioButton checkPriceTriggerRadio = (RadioButton) rootView.findViewById(R.id.checkPriceTriggerRadio);
                                                                                                        if (checkPriceTriggerRadio != null) {
                                                                                                            id = R.id.clAdditionalOrderSubOrder;
                                                                                                            // The LinearLayout cast would also accept a
                                                                                                            // RadioGroup, since RadioGroup extends LinearLayout;
                                                                                                            // the check is on the class tree, not the exact
                                                                                                            // class.
                                                                                                            LinearLayout clAdditionalOrderSubOrder = (LinearLayout) rootView.findViewById(R.id.clAdditionalOrderSubOrder);
                                                                                                            if (clAdditionalOrderSubOrder != null) {
                                                                                                                id = R.id.conditionEffectiveDateLineView;
                                                                                                                // Start of the eight condition-prefixed lookups.
                                                                                                                // They are consecutive, so a missing one among them
                                                                                                                // is reported before any of the deposit, fee or
                                                                                                                // financing ids are tried.
                                                                                                                ImageView conditionEffectiveDateLineView = (ImageView) rootView.findViewById(R.id.conditionEffectiveDateLineView);
                                                                                                                if (conditionEffectiveDateLineView != null) {
                                                                                                                    id = R.id.conditionEffectiveDateRGroup;
                                                                                                                    RadioGroup conditionEffectiveDateRGroup = (RadioGroup) rootView.findViewById(R.id.conditionEffectiveDateRGroup);
                                                                                                                    if (conditionEffectiveDateRGroup != null) {
                                                                                                                        id = R.id.conditionEffectiveDateRlayout;
                                                                                                                        RelativeLayout conditionEffectiveDateRlayout = (RelativeLayout) rootView.findViewById(R.id.conditionEffectiveDateRlayout);
                                                                                                                        if (conditionEffectiveDateRlayout != null) {
                                                                                                                            id = R.id.conditionEffectiveDateTipImg;
                                                                                                                            ImageView conditionEffectiveDateTipImg = (ImageView) rootView.findViewById(R.id.conditionEffectiveDateTipImg);
                                                                                                                            if (conditionEffectiveDateTipImg != null) {
                                                                                                                                id = R.id.conditionEffectiveDateTipTv;
                                                                                                                                TextView conditionEffectiveDateTipTv = (TextView) rootView.findViewById(R.id.conditionEffectiveDateTipTv);
                                                                                                                                if (conditionEffectiveDateTipTv != null) {
                                                                                                                                    id = R.id.conditionEffectiveDateTv;
                                                                                                                                    // If conditionEffectiveDateTv is missing while
                                                                                                                                    // conditionEffectiveDateTipTv exists, the message
                                                                                                                                    // names conditionEffectiveDateTv; the two are never
                                                                                                                                    // confused because each has its own integer id.
                                                                                                                                    TextView conditionEffectiveDateTv = (TextView) rootView.findViewById(R.id.conditionEffectiveDateTv);
                                                                                                                                    if (conditionEffectiveDateTv != null) {
                                                                                                                                        id = R.id.condition_tip_tv;
                                                                                                                                        TextView conditionTipTv = (TextView) rootView.findViewById(R.id.condition_tip_tv);
                                                                                                                                        if (conditionTipTv != null) {
                                                                                                                                            id = R.id.conditionViews;
                                                                                                                                            // As with additionOrderVsb, this ViewStub lookup
                                                                                                                                            // succeeds only while the stub has not yet been
                                                                                                                                            // inflated.
                                                                                                                                            ViewStub conditionViews = (ViewStub) rootView.findViewById(R.id.conditionViews);
                                                                                                                                            if (conditionViews != null) {
                                                                                                                                                id = R.id.day30ValidRadioBtn;
                                                                                                                                                RadioButton day30ValidRadioBtn = (RadioButton) rootView.findViewById(R.id.day30ValidRadioBtn);
                                                                                                                                                if (day30ValidRadioBtn != null) {
                                                                                                                                                    id = R.id.deposit_money;
                                                                                                                                                    // A TextView cast also accepts subclasses such as
                                                                                                                                                    // EditText or Button, so changing a TextView element
                                                                                                                                                    // to one of those in the layout would not break
                                                                                                                                                    // bind.
                                                                                                                                                    TextView depositMoney = (TextView) rootView.findViewById(R.id.deposit_money);
                                                                                                                                                    if (depositMoney != null) {
                                                                                                                                                        id = R.id.fee_rate_txt;
                                                                                                                                                        TextView feeRateTxt = (TextView) rootView.findViewById(R.id.fee_rate_txt);
                                                                                                                                                        if (feeRateTxt != null) {
                                                                                                                                                            id = R.id.financing_num;
                                                                                                                                                            TextView financingNum = (TextView) rootView.findViewById(R.id.financing_num);
                                                                                                                                                            if (financingNum != null) {
                                                                                                                                                                id = R.id.financing_tip;
                                                                                                                                                                // financing_tip is matched by exact id, so it does
                                                                                                                                                                // not pick up financing_tip_tex, which is checked on
                                                                                                                                                                // the next step.
                                                                                                                                                                TextView financingTip = (TextView) rootView.findViewById(R.id.financing_tip);
                                                                                                                                                                if (financingTip != null) {
                                                                                                                                                                    id = R.id.financing_tip_tex;
                                                                                                                                                                    TextView financingTipTex = (TextView) rootView.findViewById(R.id.financing_tip_tex);
                                                                                                                                                                    if (financingTipTex != null) {
                                                                                                                                                                        id = R.id.four_btn;
                                                                                                                                                                        // Button casts begin to cluster here: four_btn and
                                                                                                                                                                        // half_btn are checked back to back.
                                                                                                                                                                        Button fourBtn = (Button) rootView.findViewById(R.id.four_btn);
                                                                                                                                                                        if (fourBtn != null) {
                                                                                                                                                                            id = R.id.half_btn;
                                                                                                                                                                            Button halfBtn = (Button) rootView.findViewById(R.id.half_btn);
                                                                                                                                                                            if (halfBtn != null) {
                                                                                                                                                                                id = R.id.include_additionalSubOrderStopLoss;
                                                                                                                                                                                // Ids for the nested bindings are fetched as plain
                                                                                                                                                                                // Views, with no cast, and each is handed to its
                                                                                                                                                                                // binding's bind only after the null check.
                                                                                                                                                                                View stopLossView = rootView.findViewById(R.id.include_additionalSubOrderStopLoss);
                                                                                                                                                                                if (stopLossView != null) {
                                                                                                                                                                                    // The nested bind runs now, before the remaining
                                                                                                                                                                                    // outer lookups. If it throws, the exception leaves
                                                                                                                                                                                    // this method directly and the id variable here
                                                                                                                                                                                    // plays no part.
                                                                                                                                                                                    ItemAdditionalOrderStopLossBinding includeStopLoss = ItemAdditionalOrderStopLossBinding.bind(stopLossView);
                                                                                                                                                                                    id = R.id.include_additionalSubOrderStopProfit;
                                                                                                                                                                                    // A missing view here is reported under
                                                                                                                                                                                    // include_additionalSubOrderStopProfit even though
                                                                                                                                                                                    // the StopLoss binding was already built; that
                                                                                                                                                                                    // object is then dropped.
                                                                                                                                                                                    View stopProfitView = rootView.findViewById(R.id.include_additionalSubOrderStopProfit);
                                                                                                                                                                                    if (stopProfitView != null) {
                                                                                                                                                                                        ItemAdditionalOrderStopProfitBinding includeStopProfit = ItemAdditionalOrderStopProfitBinding.bind(stopProfitView);
                                                                                                                                                                                        id = R.id.include_additionalSubOrderStopProfitLoss;
                                                                                                                                                                                        View stopProfitLossView = rootView.findViewById(R.id.include_additionalSubOrderStopProfitLoss);
                                                                                                                                                                                        if (stopProfitLossView != null) {
                                                                                                                                                                                            ItemAdditionalOrderStopProfitLossBinding includeStopProfitLoss = ItemAdditionalOrderStopProfitLossBinding.bind(stopProfitLossView);
                                                                                                                                                                                            id = R.id.include_buySellInfo;
                                                                                                                                                                                            // The fourth and last nested binding. After it, bind
                                                                                                                                                                                            // returns to ordinary view lookups.
                                                                                                                                                                                            View buySellInfoView = rootView.findViewById(R.id.include_buySellInfo);
                                                                                                                                                                                            if (buySellInfoView != null) {
                                                                                                                                                                                                ItemAdditionalConditionOrderBuysellInfoBinding includeBuySellInfo = ItemAdditionalConditionOrderBuysellInfoBinding.bind(buySellInfoView);
                                                                                                                                                                                                id = R.id.iv_divider;
                                                                                                                                                                                                // Taken as a plain View with no cast, so any widget
                                                                                                                                                                                                // type at iv_divider passes; only the null check
                                                                                                                                                                                                // applies.
                                                                                                                                                                                                View ivDivider = rootView.findViewById(R.id.iv_divider);
                                                                                                                                                                                                if (ivDivider != null) {
                                                                                                                                                                                                    id = R.id.iv_quote;
                                                                                                                                                                                                    ImageView ivQuote = (ImageView) rootView.findViewById(R.id.iv_quote);
                                                                                                                                                                                                    if (ivQuote != null) {
                                                                                                                                                                                                        id = R.id.ll_buySellInfo;
                                                                                                                                                                                                        // ll_buySellInfo is a different id from
                                                                                                                                                                                                        // include_buySellInfo, so this LinearLayout is
                                                                                                                                                                                                        // required in addition to the nested binding built
                                                                                                                                                                                                        // above.
                                                                                                                                                                                                        LinearLayout llBuySellInfo = (LinearLayout) rootView.findViewById(R.id.ll_buySellInfo);
                                                                                                                                                                                                        if (llBuySellInfo != null) {
                                                                                                                                                                                                            id = R.id.lock_trade;
                                                                                                                                                                                                            Button lockTrade = (Button) rootView.findViewById(R.id.lock_trade);
                                                                                                                                                                                                            if (lockTrade != null) {
                                                                                                                                                                                                                id = R.id.marketPriceTriggerRadio;
                                                                                                                                                                                                                // marketPriceTriggerRadio is looked up here, far
                                                                                                                                                                                                                // from checkPriceTriggerRadio, because its field
                                                                                                                                                                                                                // name starts with m.
                                                                                                                                                                                                                RadioButton marketPriceTriggerRadio = (RadioButton) rootView.findViewById(R.id.marketPriceTriggerRadio);
                                                                                                                                                                                                                if (marketPriceTriggerRadio != null) {
                                                                                                                                                                                                                    id = R.id.minus_num_btn;
                                                                                                                                                                                                                    LinearLayout minusNumBtn = (LinearLayout) rootView.findViewById(R.id.minus_num_btn);
                                                                                                                                                                                                                    if (minusNumBtn != null) {
                                                                                                                                                                                                                        id = R.id.minus_num_per;
                                                                                                                                                                                                                        // Failing here after minus_num_btn succeeded reports
                                                                                                                                                                                                                        // minus_num_per, and the minus_per and
                                                                                                                                                                                                                        // minus_price_btn lookups never run.
                                                                                                                                                                                                                        TextView minusNumPer = (TextView) rootView.findViewById(R.id.minus_num_per);
                                                                                                                                                                                                                        if (minusNumPer != null) {
                                                                                                                                                                                                                            id = R.id.minus_per;
                                                                                                                                                                                                                            TextView minusPer = (TextView) rootView.findViewById(R.id.minus_per);
                                                                                                                                                                                                                            if (minusPer != null) {
                                                                                                                                                                                                                                id = R.id.minus_price_btn;
                                                                                                                                                                                                                                LinearLayout minusPriceBtn = (LinearLayout) rootView.findViewById(R.id.minus_price_btn);
                                                                                                                                                                                                                                if (minusPriceBtn != null) {
                                                                                                                                                                                                                                    id = R.id.money_show_Llayout;
                                                                                                                                                                                                                                    LinearLayout moneyShowLlayout = (LinearLayout) rootView.findViewById(R.id.money_show_Llayout);
                                                                                                                                                                                                                                    if (moneyShowLlayout != null) {
                                                                                                                                                                                                                                        id = R.id.new_price;
                                                                                                                                                                                                                                        // new_price is the first of the n-prefixed lookups,
                                                                                                                                                                                                                                        // followed by not_point_btn and then the four num
                                                                                                                                                                                                                                        // ids.
                                                                                                                                                                                                                                        TextView newPrice = (TextView) rootView.findViewById(R.id.new_price);
                                                                                                                                                                                                                                        if (newPrice != null) {
                                                                                                                                                                                                                                            id = R.id.not_point_btn;
                                                                                                                                                                                                                                            Button notPointBtn = (Button) rootView.findViewById(R.id.not_point_btn);
                                                                                                                                                                                                                                            if (notPointBtn != null) {
                                                                                                                                                                                                                                                id = R.id.num_edit;
                                                                                                                                                                                                                                                // The cast to TradeKeyboardEditText requires that
                                                                                                                                                                                                                                                // class or a subclass; a plain EditText at num_edit
                                                                                                                                                                                                                                                // would throw ClassCastException on this line.
                                                                                                                                                                                                                                                TradeKeyboardEditText numEdit = (TradeKeyboardEditText) rootView.findViewById(R.id.num_edit);
                                                                                                                                                                                                                                                if (numEdit != null) {
                                                                                                                                                                                                                                                    id = R.id.num_rlayout;
                                                                                                                                                                                                                                                    RelativeLayout numRlayout = (RelativeLayout) rootView.findViewById(R.id.num_rlayout);
                                                                                                                                                                                                                                                    if (numRlayout != null) {
                                                                                                                                                                                                                                                        id = R.id.num_tip;
                                                                                                                                                                                                                                                        // If num_tip is missing, id holds R.id.num_tip and
                                                                                                                                                                                                                                                        // the exception names it, as in the example at the
                                                                                                                                                                                                                                                        // head of bind.
                                                                                                                                                                                                                                                        TextView numTip = (TextView) rootView.findViewById(R.id.num_tip);
                                                                                                                                                                                                                                                        if (numTip != null) {
                                                                                                                                                                                                                                                            id = R.id.numTopLineView;
                                                                                                                                                                                                                                                            ImageView numTopLineView = (ImageView) rootView.findViewById(R.id.numTopLineView);
                                                                                                                                                                                                                                                            if (numTopLineView != null) {
                                                                                                                                                                                                                                                                id = R.id.odd_warning_txt;
                                                                                                                                                                                                                                                                // odd_warning_txt comes just before the three
                                                                                                                                                                                                                                                                // order_money ids because od sorts before or.
                                                                                                                                                                                                                                                                TextView oddWarningTxt = (TextView) rootView.findViewById(R.id.odd_warning_txt);
                                                                                                                                                                                                                                                                if (oddWarningTxt != null) {
                                                                                                                                                                                                                                                                    id = R.id.order_money;
                                                                                                                                                                                                                                                                    TextView orderMoney = (TextView) rootView.findViewById(R.id.order_money);
                                                                                                                                                                                                                                                                    if (orderMoney != null) {
                                                                                                                                                                                                                                                                        id = R.id.order_money_right_txt;
                                                                                                                                                                                                                                                                        TextView orderMoneyRightTxt = (TextView) rootView.findViewById(R.id.order_money_right_txt);
                                                                                                                                                                                                                                                                        if (orderMoneyRightTxt != null) {
                                                                                                                                                                                                                                                                            id = R.id.order_money_tip;
                                                                                                                                                                                                                                                                            TextView orderMoneyTip = (TextView) rootView.findViewById(R.id.order_money_tip);
                                                                                                                                                                                                                                                                            if (orderMoneyTip != null) {
                                                                                                                                                                                                                                                                                id = R.id.orderTypeLlayout;
                                                                                                                                                                                                                                                                                // Start of the three orderType lookups. They are
                                                                                                                                                                                                                                                                                // independent ids, although the names suggest they
                                                                                                                                                                                                                                                                                // sit together.
                                                                                                                                                                                                                                                                                LinearLayout orderTypeLlayout = (LinearLayout) rootView.findViewById(R.id.orderTypeLlayout);
                                                                                                                                                                                                                                                                                if (orderTypeLlayout != null) {
                                                                                                                                                                                                                                                                                    id = R.id.orderTypeValueImg;
                                                                                                                                                                                                                                                                                    ImageView orderTypeValueImg = (ImageView) rootView.findViewById(R.id.orderTypeValueImg);
                                                                                                                                                                                                                                                                                    if (orderTypeValueImg != null) {
                                                                                                                                                                                                                                                                                        id = R.id.orderTypeValueTV;
                                                                                                                                                                                                                                                                                        TextView orderTypeValueTV = (TextView) rootView.findViewById(R.id.orderTypeValueTV);
                                                                                                                                                                                                                                                                                        if (orderTypeValueTV != null) {
                                                                                                                                                                                                                                                                                            id = R.id.orientationLlayout;
                                                                                                                                                                                                                                                                                            LinearLayout orientationLlayout = (LinearLayout) rootView.findViewById(R.id.orientationLlayout);
                                                                                                                                                                                                                                                                                            if (orientationLlayout != null) {
                                                                                                                                                                                                                                                                                                id = R.id.position_to_ell_Lnlayout;
                                                                                                                                                                                                                                                                                                // The three position_to_ell lookups follow in
                                                                                                                                                                                                                                                                                                // field-name order: the Lnlayout container, then the
                                                                                                                                                                                                                                                                                                // title, then the value.
                                                                                                                                                                                                                                                                                                LinearLayout positionToEllLnlayout = (LinearLayout) rootView.findViewById(R.id.position_to_ell_Lnlayout);
                                                                                                                                                                                                                                                                                                if (positionToEllLnlayout != null) {
                                                                                                                                                                                                                                                                                                    id = R.id.position_to_ell_title;
                                                                                                                                                                                                                                                                                                    TextView positionToEllTitle = (TextView) rootView.findViewById(R.id.position_to_ell_title);
                                                                                                                                                                                                                                                                                                    if (positionToEllTitle != null) {
                                                                                                                                                                                                                                                                                                        id = R.id.position_to_ell_value;
                                                                                                                                                                                                                                                                                                        TextView positionToEllValue = (TextView) rootView.findViewById(R.id.position_to_ell_value);
                                                                                                                                                                                                                                                                                                        if (positionToEllValue != null) {
                                                                                                                                                                                                                                                                                                            id = R.id.price_edit;
                                                                                                                                                                                                                                                                                                            // The second TradeKeyboardEditText lookup. If
                                                                                                                                                                                                                                                                                                            // num_edit passed but price_edit holds a different
                                                                                                                                                                                                                                                                                                            // class, this line throws ClassCastException after
                                                                                                                                                                                                                                                                                                            // every earlier view was found.
                                                                                                                                                                                                                                                                                                            TradeKeyboardEditText priceEdit = (TradeKeyboardEditText) rootView.findViewById(R.id.price_edit);
                                                                                                                                                                                                                                                                                                            if (priceEdit != null) {
                                                                                                                                                                                                                                                                                                                id = R.id.price_rlayout;
                                                                                                                                                                                                                                                                                                                RelativeLayout priceRlayout = (RelativeLayout) rootView.findViewById(R.id.price_rlayout);
                                                                                                                                                                                                                                                                                                                if (priceRlayout != null) {
                                                                                                                                                                                                                                                                                                                    id = R.id.price_tip;
                                                                                                                                                                                                                                                                                                                    // price_tip is checked after price_rlayout, since
                                                                                                                                                                                                                                                                                                                    // priceRlayout sorts ahead of priceTip.
                                                                                                                                                                                                                                                                                                                    TextView priceTip = (TextView) rootView.findViewById(R.id.price_tip);
                                                                                                                                                                                                                                                                                                                    if (priceTip != null) {
                                                                                                                                                                                                                                                                                                                        id = R.id.questionImg;
                                                                                                                                                                                                                                                                                                                        ImageView questionImg = (ImageView) rootView.findViewById(R.id.questionImg);
                                                                                                                                                                                                                                                                                                                        if (questionImg != null) {
                                                                                                                                                                                                                                                                                                                            id = R.id.sell_rbtn;
                                                                                                                                                                                                                                                                                                                            RadioButton sellRbtn = (RadioButton) rootView.findViewById(R.id.sell_rbtn);
                                                                                                                                                                                                                                                                                                                            if (sellRbtn != null) {
                                                                                                                                                                                                                                                                                                                                id = R.id.sellingLlayout;
                                                                                                                                                                                                                                                                                                                                // sellingLlayout is checked after sell_rbtn because
                                                                                                                                                                                                                                                                                                                                // uppercase R sorts before lowercase i.
                                                                                                                                                                                                                                                                                                                                LinearLayout sellingLlayout = (LinearLayout) rootView.findViewById(R.id.sellingLlayout);
                                                                                                                                                                                                                                                                                                                                if (sellingLlayout != null) {
                                                                                                                                                                                                                                                                                                                                    id = R.id.shipping_space_Llayout;
                                                                                                                                                                                                                                                                                                                                    LinearLayout shippingSpaceLlayout = (LinearLayout) rootView.findViewById(R.id.shipping_space_Llayout);
                                                                                                                                                                                                                                                                                                                                    if (shippingSpaceLlayout != null) {
                                                                                                                                                                                                                                                                                                                                        id = R.id.stockNameNotTipTxt;
                                                                                                                                                                                                                                                                                                                                        TextView stockNameNotTipTxt = (TextView) rootView.findViewById(R.id.stockNameNotTipTxt);
                                                                                                                                                                                                                                                                                                                                        if (stockNameNotTipTxt != null) {
                                                                                                                                                                                                                                                                                                                                            id = R.id.stockNameTxt;
                                                                                                                                                                                                                                                                                                                                            TextView stockNameTxt = (TextView) rootView.findViewById(R.id.stockNameTxt);
                                                                                                                                                                                                                                                                                                                                            if (stockNameTxt != null) {
                                                                                                                                                                                                                                                                                                                                                id = R.id.three_btn;
                                                                                                                                                                                                                                                                                                                                                // three_btn is the last Button lookup; only TextView
                                                                                                                                                                                                                                                                                                                                                // and RadioButton lookups remain after it.
                                                                                                                                                                                                                                                                                                                                                Button threeBtn = (Button) rootView.findViewById(R.id.three_btn);
                                                                                                                                                                                                                                                                                                                                                if (threeBtn != null) {
                                                                                                                                                                                                                                                                                                                                                    id = R.id.tingpai;
                                                                                                                                                                                                                                                                                                                                                    TextView tingpai = (TextView) rootView.findViewById(R.id.tingpai);
                                                                                                                                                                                                                                                                                                                                                    if (tingpai != null) {
                                                                                                                                                                                                                                                                                                                                                        id = R.id.todayValidRadioBtn;
                                                                                                                                                                                                                                                                                                                                                        // todayValidRadioBtn is checked here, far from
                                                                                                                                                                                                                                                                                                                                                        // day30ValidRadioBtn, because lookups follow
                                                                                                                                                                                                                                                                                                                                                        // field-name order rather than layout grouping.
                                                                                                                                                                                                                                                                                                                                                        RadioButton todayValidRadioBtn = (RadioButton) rootView.findViewById(R.id.todayValidRadioBtn);
                                                                                                                                                                                                                                                                                                                                                        if (todayValidRadioBtn != null) {
                                                                                                                                                                                                                                                                                                                                                            id = R.id.updown_rate;
                                                                                                                                                                                                                                                                                                                                                            TextView updownRate = (TextView) rootView.findViewById(R.id.updown_rate);
                                                                                                                                                                                                                                                                                                                                                            if (updownRate != null) {
                                                                                                                                                                                                                                                                                                                                                                id = R.id.updown_rate_price;
                                                                                                                                                                                                                                                                                                                                                                // updown_rate_price follows updown_rate, since
                                                                                                                                                                                                                                                                                                                                                                // updownRate is a prefix of updownRatePrice.
                                                                                                                                                                                                                                                                                                                                                                TextView updownRatePrice = (TextView) rootView.findViewById(R.id.updown_rate_price);
                                                                                                                                                                                                                                                                                                                                                                if (updownRatePrice != null) {
                                                                                                                                                                                                                                                                                                                                                                    id = R.id.warning_tip;
                                                                                                                                                                                                                                                                                                                                                                    // Final lookup; when it succeeds, no guard remains
                                                                                                                                                                                                                                                                                                                                                                    // and the constructor call below is reached.
                                                                                                                                                                                                                                                                                                                                                                    TextView warningTip = (TextView) rootView.findViewById(R.id.warning_tip);
                                                                                                                                                                                                                                                                                                                                                                    // This is the only branch that reaches the return,
                                                                                                                                                                                                                                                                                                                                                                    // which is why bind never returns null.
                                                                                                                                                                                                                                                                                                                                                                    if (warningTip != null) {
                                                                                                                                                                                                                                                                                                                                                                        // The root is cast to FrameLayout only here, after
                                                                                                                                                                                                                                                                                                                                                                        // every lookup has passed, so a tree whose root is
                                                                                                                                                                                                                                                                                                                                                                        // another type finds all its views and then throws
                                                                                                                                                                                                                                                                                                                                                                        // ClassCastException. The arguments must follow the
                                                                                                                                                                                                                                                                                                                                                                        // constructor's parameter order exactly. Swapping
                                                                                                                                                                                                                                                                                                                                                                        // two TextViews, or two of the nested bindings of
                                                                                                                                                                                                                                                                                                                                                                        // different classes, would bind the wrong views if
                                                                                                                                                                                                                                                                                                                                                                        // the types still matched, and would fail to compile
                                                                                                                                                                                                                                                                                                                                                                        // if they did not.
                                                                                                                                                                                                                                                                                                                                                                        return new HkUsRealTradeFragmentBinding((FrameLayout) rootView, HKUSBuySellInfoOrderView, addNumBtn, addNumPer, addPer, addPriceBtn, additionOrderClickLlayout, additionOrderNameImg, additionOrderNameTxt, additionOrderQuestionImg, additionOrderRllayout, additionOrderTxt, additionOrderVsb, allBtn, availableNum, availableNumTip, btnTips, buyButton, buyOrSellGroup, buyRbtn, buytitle, changeStockImg, checkMarketPriceTriggerGroup, checkMarketPriceTriggerLine, checkMarketPriceTriggerLnayout, checkPriceTriggerRadio, clAdditionalOrderSubOrder, conditionEffectiveDateLineView, conditionEffectiveDateRGroup, conditionEffectiveDateRlayout, conditionEffectiveDateTipImg, conditionEffectiveDateTipTv, conditionEffectiveDateTv, conditionTipTv, conditionViews, day30ValidRadioBtn, depositMoney, feeRateTxt, financingNum, financingTip, financingTipTex, fourBtn, halfBtn, includeStopLoss, includeStopProfit, includeStopProfitLoss, includeBuySellInfo, ivDivider, ivQuote, llBuySellInfo, lockTrade, marketPriceTriggerRadio, minusNumBtn, minusNumPer, minusPer, minusPriceBtn, moneyShowLlayout, newPrice, notPointBtn, numEdit, numRlayout, numTip, numTopLineView, oddWarningTxt, orderMoney, orderMoneyRightTxt, orderMoneyTip, orderTypeLlayout, orderTypeValueImg, orderTypeValueTV, orientationLlayout, positionToEllLnlayout, positionToEllTitle, positionToEllValue, priceEdit, priceRlayout, priceTip, questionImg, sellRbtn, sellingLlayout, shippingSpaceLlayout, stockNameNotTipTxt, stockNameTxt, threeBtn, tingpai, todayValidRadioBtn, updownRate, updownRatePrice, warningTip);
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
        // Reached only when some lookup returned null, with id holding that lookup's resource id.
        // getResourceName turns the id into a string of the form package:type/entry, for example
        // one ending in id/warning_tip when the final lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException rather than returning null, so callers of bind or inflate
        // get either a complete binding or this exception, never a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and no attachment. Following LayoutInflater rules, a null parent
     * means the root element's layout_ attributes are not turned into LayoutParams, so a container
     * that later adds this root applies its own defaults unless the caller sets params.
     */
    @NonNull
    public static HkUsRealTradeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument form, which calls bind on the new root.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout against parent's LayoutParams, optionally attaches the root, and binds
     * it. When attachToParent is true, parent must be non-null, because parent.addView is called
     * on it directly.
     */
    @NonNull
    public static HkUsRealTradeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when the caller asks to attach, because
        // inflating with true would return parent instead of the new root, and bind must search
        // from the layout's own root. With a non-null parent, the inflater still builds
        // LayoutParams for the root from parent.
        View root = inflater.inflate(R.layout.hk_us_real_trade_fragment, parent, false);
        // Attaching is done by hand after inflation. The one-argument addView adds the root as the
        // last child of parent, using the LayoutParams set during inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the inflated root whether or not it was attached. A missing id therefore
        // throws after the root may already have been added to parent.
        return bind(root);
    }
}
