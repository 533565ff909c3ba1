/*
 * Builds a typed holder of 51 views from the layout fragment_futures_ustrade_day_update_loss_earn,
 * whose root must be a LinearLayout. Either inflate overload creates the view tree, optionally
 * adds it to a parent, and hands the root to bind. bind finds every required child by id in a
 * fixed order and passes them all to the private constructor, which only stores them. If any id is
 * absent, bind stops at that id and throws a NullPointerException naming it, so no binding is ever
 * built with a null field. The object holds no state beyond these final view references.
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
 * Implements the AndroidX ViewBinding contract, whose only method is getRoot. Every field is final
 * and set once by the constructor. The class keeps references to views but reads no values from
 * them, so text, checked state or progress shown by these views lives in the views themselves and
 * must be read through the fields.
 */
public final class FragmentFuturesUstradeDayUpdateLossEarnBinding implements ViewBinding {

    /**
     * Looked up first in bind, so its absence is reported before any other missing id. The view
     * under R.id.CTLayout must be a ConstraintLayout or subclass, or the cast throws
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout CTLayout;

    /**
     * Second lookup. It is cast to LinearLayout, so a different container class under
     * R.id.ListLLayout fails with ClassCastException, not with the missing-view message.
     */
    @NonNull
    public final LinearLayout ListLLayout;

    /**
     * Typed as LinearLayout rather than a button class, so only LinearLayout methods are available
     * on it without a further cast.
     */
    @NonNull
    public final LinearLayout addNumBtn;

    /**
     * TextView bound from R.id.addNumPer. As with every TextView field here, a subclass such as
     * Button or EditText under that id also passes the cast.
     */
    @NonNull
    public final TextView addNumPer;

    /**
     * A distinct view from addNumPer. Both are TextViews, so swapping their positions in the
     * constructor call would still compile and would silently bind each field to the other's view.
     */
    @NonNull
    public final TextView addPer;

    /**
     * Another LinearLayout, bound from R.id.addPriceBtn and looked up right after addPer.
     */
    @NonNull
    public final LinearLayout addPriceBtn;

    /**
     * Cast to SuperButton from com.allen.library, so the layout must declare that class or a
     * subclass under R.id.affirmBtn. A plain Button there throws ClassCastException.
     */
    @NonNull
    public final SuperButton affirmBtn;

    /**
     * Bound from the snake-case id close_img, not closeImg. Search the layout for close_img when
     * tracing this view.
     */
    @NonNull
    public final ImageView closeImg;

    /**
     * The field name matches the id R.id.cosePrice exactly. Renaming the id in the layout changes
     * the R constant, so bind stops compiling until this reference is updated.
     */
    @NonNull
    public final TextView cosePrice;

    /**
     * Looked up immediately after cosePrice. If either one is missing, bind stops before
     * deadPriceTxt is searched.
     */
    @NonNull
    public final TextView cosePriceTitle;

    /**
     * TextView from R.id.deadPriceTxt. The binding only stores it, so any content comes from the
     * layout or from callers.
     */
    @NonNull
    public final TextView deadPriceTxt;

    /**
     * RadioGroup whose two RadioButton fields, earnMarketRbtn and earnRestrictRBtn, are bound
     * separately by their own ids. The binding does not check that they are children of this
     * group.
     */
    @NonNull
    public final RadioGroup earnGroup;

    /**
     * Spelled with a lower-case btn, while earnRestrictRBtn uses RBtn. Both are RadioButton casts
     * from their own ids.
     */
    @NonNull
    public final RadioButton earnMarketRbtn;

    /**
     * Cast to TradeKeyboardEditText, so the element under R.id.earnPriceET must be that class or a
     * subclass.
     */
    @NonNull
    public final TradeKeyboardEditText earnPriceET;

    /**
     * TextView from R.id.earnPriceETTip, paired in lookup order with earnPriceETTxt.
     */
    @NonNull
    public final TextView earnPriceETTip;

    /**
     * TextView looked up after earnPriceETTip. The loss side repeats this ETTip/ETTxt pair with
     * identical types.
     */
    @NonNull
    public final TextView earnPriceETTxt;

    /**
     * Typed as MarkSeekBar even though the name says ProgressBar. The MarkSeekBar cast is what
     * bind enforces.
     */
    @NonNull
    public final MarkSeekBar earnPriceProgressBar;

    /**
     * TextView from R.id.earnPriceProportion, mirroring lossPriceProportion.
     */
    @NonNull
    public final TextView earnPriceProportion;

    /**
     * Second RadioButton of the earn block. It is looked up after earnPriceProportion rather than
     * next to earnMarketRbtn, because bind follows the sorted order of field names.
     */
    @NonNull
    public final RadioButton earnRestrictRBtn;

    /**
     * Last view of the earn block, bound as a TextView from R.id.earnTxt.
     */
    @NonNull
    public final TextView earnTxt;

    /**
     * Declared as a plain View, so bind applies no cast and any view class under R.id.line1 is
     * accepted.
     */
    @NonNull
    public final View line1;

    /**
     * A plain View like line1, so only its presence is checked.
     */
    @NonNull
    public final View line3;

    /**
     * A plain View. A missing R.id.line4 is reported before liveCloseImg is searched.
     */
    @NonNull
    public final View line4;

    /**
     * ImageView from R.id.liveCloseImg. It is separate from closeImg, which comes from close_img.
     */
    @NonNull
    public final ImageView liveCloseImg;

    /**
     * Cast to ConstraintLayout despite the RLayout suffix, so a RelativeLayout under this id
     * throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout liveStockRLayout;

    /**
     * RadioGroup for the loss block. As with earnGroup, its radio buttons are separate fields and
     * their membership is not checked here.
     */
    @NonNull
    public final RadioGroup lossGroup;

    /**
     * RadioButton from R.id.lossMarketRbtn, with the same casing pattern as earnMarketRbtn.
     */
    @NonNull
    public final RadioButton lossMarketRbtn;

    /**
     * Second TradeKeyboardEditText, with the same type rule as earnPriceET.
     */
    @NonNull
    public final TradeKeyboardEditText lossPriceET;

    /**
     * The earn and loss Tip, Txt and Proportion views are all TextViews, so these six fields are
     * interchangeable by type and must be told apart by their ids.
     */
    @NonNull
    public final TextView lossPriceETTip;

    /**
     * TextView from R.id.lossPriceETTxt, looked up after lossPriceETTip.
     */
    @NonNull
    public final TextView lossPriceETTxt;

    /**
     * MarkSeekBar like earnPriceProgressBar. Both must be that class in the layout.
     */
    @NonNull
    public final MarkSeekBar lossPriceProgressBar;

    /**
     * TextView counterpart of earnPriceProportion.
     */
    @NonNull
    public final TextView lossPriceProportion;

    /**
     * RadioButton from R.id.lossRestrictRBtn, checked after lossPriceProportion.
     */
    @NonNull
    public final RadioButton lossRestrictRBtn;

    /**
     * Closes the loss block. A missing R.id.lossTxt is reported before any minus view is searched.
     */
    @NonNull
    public final TextView lossTxt;

    /**
     * LinearLayout, the same type as addNumBtn.
     */
    @NonNull
    public final LinearLayout minusNumBtn;

    /**
     * TextView from R.id.minusNumPer, counterpart of addNumPer.
     */
    @NonNull
    public final TextView minusNumPer;

    /**
     * TextView counterpart of addPer.
     */
    @NonNull
    public final TextView minusPer;

    /**
     * LinearLayout counterpart of addPriceBtn.
     */
    @NonNull
    public final LinearLayout minusPriceBtn;

    /**
     * Bound from the snake-case id new_price. newPriceTitle, by contrast, uses the camel-case id
     * newPriceTitle.
     */
    @NonNull
    public final TextView newPrice;

    /**
     * TextView looked up right after newPrice.
     */
    @NonNull
    public final TextView newPriceTitle;

    /**
     * Cast to NetworkOutageView from R.id.nov_hk_noAccount_netTips. The field name is the
     * camel-case form of that mixed-case id.
     */
    @NonNull
    public final NetworkOutageView novHkNoAccountNetTips;

    /**
     * TextView looked up before the two position ImageViews.
     */
    @NonNull
    public final TextView positionIndex;

    /**
     * ImageView from R.id.positionLeftImg.
     */
    @NonNull
    public final ImageView positionLeftImg;

    /**
     * ImageView from R.id.positionRightImg, the last of the three position views.
     */
    @NonNull
    public final ImageView positionRightImg;

    /**
     * RelativeLayout bound from the id price_earn_rllayout. This is spelled differently from
     * price_loss_rlayout beyond the words earn and loss.
     */
    @NonNull
    public final RelativeLayout priceEarnRllayout;

    /**
     * RelativeLayout from R.id.price_loss_rlayout.
     */
    @NonNull
    public final RelativeLayout priceLossRlayout;

    /**
     * The view passed to bind, cast to LinearLayout. It is private, exposed only through getRoot,
     * and is not among the views found by id.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * TextView from R.id.stockNameCode.
     */
    @NonNull
    public final TextView stockNameCode;

    /**
     * Cast to RelativeLayout, so the element under R.id.topRLayout must be that class or a
     * subclass.
     */
    @NonNull
    public final RelativeLayout topRLayout;

    /**
     * A plain View from the snake-case id top_space. No cast is applied.
     */
    @NonNull
    public final View topSpace;

    /**
     * RecyclerView found by id only. The binding sets no adapter or layout manager, so it shows no
     * items until callers supply them.
     */
    @NonNull
    public final RecyclerView updateRecyclerView;

    /**
     * Final lookup in bind. The binding is constructed only once this view is found.
     */
    @NonNull
    public final TextView updateTxt;

    private FragmentFuturesUstradeDayUpdateLossEarnBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout CTLayout, @NonNull LinearLayout ListLLayout, @NonNull LinearLayout addNumBtn, @NonNull TextView addNumPer, @NonNull TextView addPer, @NonNull LinearLayout addPriceBtn, @NonNull SuperButton affirmBtn, @NonNull ImageView closeImg, @NonNull TextView cosePrice, @NonNull TextView cosePriceTitle, @NonNull TextView deadPriceTxt, @NonNull RadioGroup earnGroup, @NonNull RadioButton earnMarketRbtn, @NonNull TradeKeyboardEditText earnPriceET, @NonNull TextView earnPriceETTip, @NonNull TextView earnPriceETTxt, @NonNull MarkSeekBar earnPriceProgressBar, @NonNull TextView earnPriceProportion, @NonNull RadioButton earnRestrictRBtn, @NonNull TextView earnTxt, @NonNull View line1, @NonNull View line3, @NonNull View line4, @NonNull ImageView liveCloseImg, @NonNull ConstraintLayout liveStockRLayout, @NonNull RadioGroup lossGroup, @NonNull RadioButton lossMarketRbtn, @NonNull TradeKeyboardEditText lossPriceET, @NonNull TextView lossPriceETTip, @NonNull TextView lossPriceETTxt, @NonNull MarkSeekBar lossPriceProgressBar, @NonNull TextView lossPriceProportion, @NonNull RadioButton lossRestrictRBtn, @NonNull TextView lossTxt, @NonNull LinearLayout minusNumBtn, @NonNull TextView minusNumPer, @NonNull TextView minusPer, @NonNull LinearLayout minusPriceBtn, @NonNull TextView newPrice, @NonNull TextView newPriceTitle, @NonNull NetworkOutageView novHkNoAccountNetTips, @NonNull TextView positionIndex, @NonNull ImageView positionLeftImg, @NonNull ImageView positionRightImg, @NonNull RelativeLayout priceEarnRllayout, @NonNull RelativeLayout priceLossRlayout, @NonNull TextView stockNameCode, @NonNull RelativeLayout topRLayout, @NonNull View topSpace, @NonNull RecyclerView updateRecyclerView, @NonNull TextView updateTxt) {
        // rootView is stored apart from the id-found views and is the object getRoot hands back.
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

    /**
     * Returns the same LinearLayout given to bind, narrowed from View so callers need no cast. On
     * the inflate paths this is the newly inflated root.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the inflater has no container from which to build LayoutParams
     * out of the root's layout_ attributes. The caller must add the returned root to a view tree
     * itself.
     */
    @NonNull
    public static FragmentFuturesUstradeDayUpdateLossEarnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and then attaches manually. With false, the inflater
     * returns the inflated root itself, which is what bind must search from. A parent given here
     * still lets the inflater turn the root's layout_ attributes into LayoutParams.
     */
    @NonNull
    public static FragmentFuturesUstradeDayUpdateLossEarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_futures_ustrade_day_update_loss_earn, parent, false);
        // Passing attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root has already been added to parent before bind runs, so if a required view is
        // missing the exception leaves the root attached.
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds the required ids, not only one from inflate. Each child is
     * fetched with findViewById and cast, in ASCII order of field names with upper-case names
     * first. The first null ends the chain, and control falls through to the throw at the end. A
     * view of the wrong class passes the null test and raises ClassCastException at its cast
     * instead.
     */
    @NonNull
    public static FragmentFuturesUstradeDayUpdateLossEarnBinding bind(@NonNull View rootView) {
        // id always holds the id being searched. It is set before each lookup, so after a null the
        // final throw reports exactly the one that failed.
        int id = R.id.CTLayout;
        // findViewById checks rootView itself and then its descendants, returning the first match.
        // If an id is duplicated in the tree, the earlier view is bound.
        ConstraintLayout CTLayout = (ConstraintLayout) rootView.findViewById(R.id.CTLayout);
        if (CTLayout != null) {
            id = R.id.ListLLayout;
            LinearLayout ListLLayout = (LinearLayout) rootView.findViewById(R.id.ListLLayout);
            if (ListLLayout != null) {
                id = R.id.addNumBtn;
                LinearLayout addNumBtn = (LinearLayout) rootView.findViewById(R.id.addNumBtn);
                if (addNumBtn != null) {
                    id = R.id.addNumPer;
                    TextView addNumPer = (TextView) rootView.findViewById(R.id.addNumPer);
                    if (addNumPer != null) {
                        id = R.id.addPer;
                        TextView addPer = (TextView) rootView.findViewById(R.id.addPer);
                        if (addPer != null) {
                            id = R.id.addPriceBtn;
                            LinearLayout addPriceBtn = (LinearLayout) rootView.findViewById(R.id.addPriceBtn);
                            if (addPriceBtn != null) {
                                id = R.id.affirmBtn;
                                // A wrong class at R.id.affirmBtn fails here with
                                // ClassCastException, not with the missing-view message.
                                SuperButton affirmBtn = (SuperButton) rootView.findViewById(R.id.affirmBtn);
                                if (affirmBtn != null) {
                                    id = R.id.close_img;
                                    // The id here is close_img, so a failure message would name
                                    // close_img rather than the field name closeImg.
                                    ImageView closeImg = (ImageView) rootView.findViewById(R.id.close_img);
                                    if (closeImg != null) {
                                        id = R.id.cosePrice;
                                        TextView cosePrice = (TextView) rootView.findViewById(R.id.cosePrice);
                                        if (cosePrice != null) {
                                            id = R.id.cosePriceTitle;
                                            TextView cosePriceTitle = (TextView) rootView.findViewById(R.id.cosePriceTitle);
                                            if (cosePriceTitle != null) {
                                                id = R.id.deadPriceTxt;
                                                TextView deadPriceTxt = (TextView) rootView.findViewById(R.id.deadPriceTxt);
                                                if (deadPriceTxt != null) {
                                                    id = R.id.earnGroup;
                                                    RadioGroup earnGroup = (RadioGroup) rootView.findViewById(R.id.earnGroup);
                                                    if (earnGroup != null) {
                                                        id = R.id.earnMarketRbtn;
                                                        RadioButton earnMarketRbtn = (RadioButton) rootView.findViewById(R.id.earnMarketRbtn);
                                                        if (earnMarketRbtn != null) {
                                                            id = R.id.earnPriceET;
                                                            // Cast to TradeKeyboardEditText. The same rule
                                                            // applies later to lossPriceET.
                                                            TradeKeyboardEditText earnPriceET = (TradeKeyboardEditText) rootView.findViewById(R.id.earnPriceET);
                                                            if (earnPriceET != null) {
                                                                id = R.id.earnPriceETTip;
                                                                TextView earnPriceETTip = (TextView) rootView.findViewById(R.id.earnPriceETTip);
                                                                if (earnPriceETTip != null) {
                                                                    id = R.id.earnPriceETTxt;
                                                                    TextView earnPriceETTxt = (TextView) rootView.findViewById(R.id.earnPriceETTxt);
                                                                    if (earnPriceETTxt != null) {
                                                                        id = R.id.earnPriceProgressBar;
                                                                        MarkSeekBar earnPriceProgressBar = (MarkSeekBar) rootView.findViewById(R.id.earnPriceProgressBar);
                                                                        if (earnPriceProgressBar != null) {
                                                                            id = R.id.earnPriceProportion;
                                                                            TextView earnPriceProportion = (TextView) rootView.findViewById(R.id.earnPriceProportion);
                                                                            if (earnPriceProportion != null) {
                                                                                id = R.id.earnRestrictRBtn;
                                                                                RadioButton earnRestrictRBtn = (RadioButton) rootView.findViewById(R.id.earnRestrictRBtn);
                                                                                if (earnRestrictRBtn != null) {
                                                                                    id = R.id.earnTxt;
                                                                                    TextView earnTxt = (TextView) rootView.findViewById(R.id.earnTxt);
                                                                                    if (earnTxt != null) {
                                                                                        id = R.id.line1;
                                                                                        // No cast is applied for the View-typed fields
                                                                                        // line1, line3, line4 and topSpace; only null is
                                                                                        // checked.
                                                                                        View line1 = rootView.findViewById(R.id.line1);
                                                                                        if (line1 != null) {
                                                                                            id = R.id.line3;
                                                                                            View line3 = rootView.findViewById(R.id.line3);
                                                                                            if (line3 != null) {
                                                                                                id = R.id.line4;
                                                                                                View line4 = rootView.findViewById(R.id.line4);
                                                                                                if (line4 != null) {
                                                                                                    id = R.id.liveCloseImg;
                                                                                                    ImageView liveCloseImg = (ImageView) rootView.findViewById(R.id.liveCloseImg);
                                                                                                    if (liveCloseImg != null) {
                                                                                                        id = R.id.liveStockRLayout;
                                                                                                        // Cast to ConstraintLayout even though the id ends
                                                                                                        // in RLayout.
                                                                                                        ConstraintLayout liveStockRLayout = (ConstraintLayout) rootView.findViewById(R.id.liveStockRLayout);
                                                                                                        if (liveStockRLayout != null) {
                                                                                                            id = R.id.lossGroup;
                                                                                                            RadioGroup lossGroup = (RadioGroup) rootView.findViewById(R.id.lossGroup);
                                                                                                            if (lossGroup != null) {
                                                                                                                id = R.id.lossMarketRbtn;
                                                                                                                RadioButton lossMarketRbtn = (RadioButton) rootView.findViewById(R.id.lossMarketRbtn);
                                                                                                                if (lossMarketRbtn != null) {
                                                                                                                    id = R.id.lossPriceET;
                                                                                                                    TradeKeyboardEditText lossPriceET = (TradeKeyboardEditText) rootView.findViewById(R.id.lossPriceET);
                                                                                                                    if (lossPriceET != null) {
                                                                                                                        id = R.id.lossPriceETTip;
                                                                                                                        TextView lossPriceETTip = (TextView) rootView.findViewById(R.id.lossPriceETTip);
                                                                                                                        if (lossPriceETTip != null) {
                                                                                                                            id = R.id.lossPriceETTxt;
                                                                                                                            TextView lossPriceETTxt = (TextView) rootView.findViewById(R.id.lossPriceETTxt);
                                                                                                                            if (lossPriceETTxt != null) {
                                                                                                                                id = R.id.lossPriceProgressBar;
                                                                                                                                MarkSeekBar lossPriceProgressBar = (MarkSeekBar) rootView.findViewById(R.id.lossPriceProgressBar);
                                                                                                                                if (lossPriceProgressBar != null) {
                                                                                                                                    id = R.id.lossPriceProportion;
                                                                                                                                    TextView lossPriceProportion = (TextView) rootView.findViewById(R.id.lossPriceProportion);
                                                                                                                                    if (lossPriceProportion != null) {
                                                                                                                                        id = R.id.lossRestrictRBtn;
                                                                                                                                        RadioButton lossRestrictRBtn = (RadioButton) rootView.findViewById(R.id.lossRestrictRBtn);
                                                                                                                                        if (lossRestrictRBtn != null) {
                                                                                                                                            id = R.id.lossTxt;
                                                                                                                                            TextView lossTxt = (TextView) rootView.findViewById(R.id.lossTxt);
                                                                                                                                            if (lossTxt != null) {
                                                                                                                                                id = R.id.minusNumBtn;
                                                                                                                                                LinearLayout minusNumBtn = (LinearLayout) rootView.findViewById(R.id.minusNumBtn);
                                                                                                                                                if (minusNumBtn != null) {
                                                                                                                                                    id = R.id.minusNumPer;
                                                                                                                                                    TextView minusNumPer = (TextView) rootView.findViewById(R.id.minusNumPer);
                                                                                                                                                    if (minusNumPer != null) {
                                                                                                                                                        id = R.id.minusPer;
                                                                                                                                                        TextView minusPer = (TextView) rootView.findViewById(R.id.minusPer);
                                                                                                                                                        if (minusPer != null) {
                                                                                                                                                            id = R.id.minusPriceBtn;
                                                                                                                                                            LinearLayout minusPriceBtn = (LinearLayout) rootView.findViewById(R.id.minusPriceBtn);
                                                                                                                                                            if (minusPriceBtn != null) {
                                                                                                                                                                id = R.id.new_price;
                                                                                                                                                                // Snake-case id new_price, so a missing view here is
                                                                                                                                                                // reported as new_price, not newPrice.
                                                                                                                                                                TextView newPrice = (TextView) rootView.findViewById(R.id.new_price);
                                                                                                                                                                if (newPrice != null) {
                                                                                                                                                                    id = R.id.newPriceTitle;
                                                                                                                                                                    TextView newPriceTitle = (TextView) rootView.findViewById(R.id.newPriceTitle);
                                                                                                                                                                    if (newPriceTitle != null) {
                                                                                                                                                                        id = R.id.nov_hk_noAccount_netTips;
                                                                                                                                                                        // Mixed-case id nov_hk_noAccount_netTips. On
                                                                                                                                                                        // failure, the reported name is this id, not the
                                                                                                                                                                        // field name.
                                                                                                                                                                        NetworkOutageView novHkNoAccountNetTips = (NetworkOutageView) rootView.findViewById(R.id.nov_hk_noAccount_netTips);
                                                                                                                                                                        if (novHkNoAccountNetTips != null) {
                                                                                                                                                                            id = R.id.positionIndex;
                                                                                                                                                                            TextView positionIndex = (TextView) rootView.findViewById(R.id.positionIndex);
                                                                                                                                                                            if (positionIndex != null) {
                                                                                                                                                                                id = R.id.positionLeftImg;
                                                                                                                                                                                ImageView positionLeftImg = (ImageView) rootView.findViewById(R.id.positionLeftImg);
                                                                                                                                                                                if (positionLeftImg != null) {
                                                                                                                                                                                    id = R.id.positionRightImg;
                                                                                                                                                                                    ImageView positionRightImg = (ImageView) rootView.findViewById(R.id.positionRightImg);
                                                                                                                                                                                    if (positionRightImg != null) {
                                                                                                                                                                                        id = R.id.price_earn_rllayout;
                                                                                                                                                                                        // Snake-case id price_earn_rllayout. The next lookup
                                                                                                                                                                                        // uses price_loss_rlayout, which has one l fewer.
                                                                                                                                                                                        RelativeLayout priceEarnRllayout = (RelativeLayout) rootView.findViewById(R.id.price_earn_rllayout);
                                                                                                                                                                                        if (priceEarnRllayout != null) {
                                                                                                                                                                                            id = R.id.price_loss_rlayout;
                                                                                                                                                                                            RelativeLayout priceLossRlayout = (RelativeLayout) rootView.findViewById(R.id.price_loss_rlayout);
                                                                                                                                                                                            if (priceLossRlayout != null) {
                                                                                                                                                                                                id = R.id.stockNameCode;
                                                                                                                                                                                                TextView stockNameCode = (TextView) rootView.findViewById(R.id.stockNameCode);
                                                                                                                                                                                                if (stockNameCode != null) {
                                                                                                                                                                                                    id = R.id.topRLayout;
                                                                                                                                                                                                    RelativeLayout topRLayout = (RelativeLayout) rootView.findViewById(R.id.topRLayout);
                                                                                                                                                                                                    if (topRLayout != null) {
                                                                                                                                                                                                        id = R.id.top_space;
                                                                                                                                                                                                        // top_space is the last snake-case id. topSpace is
                                                                                                                                                                                                        // View-typed, so no cast is applied.
                                                                                                                                                                                                        View topSpace = rootView.findViewById(R.id.top_space);
                                                                                                                                                                                                        if (topSpace != null) {
                                                                                                                                                                                                            id = R.id.updateRecyclerView;
                                                                                                                                                                                                            // RecyclerView cast. Only the view's presence and
                                                                                                                                                                                                            // class are checked.
                                                                                                                                                                                                            RecyclerView updateRecyclerView = (RecyclerView) rootView.findViewById(R.id.updateRecyclerView);
                                                                                                                                                                                                            if (updateRecyclerView != null) {
                                                                                                                                                                                                                id = R.id.updateTxt;
                                                                                                                                                                                                                TextView updateTxt = (TextView) rootView.findViewById(R.id.updateTxt);
                                                                                                                                                                                                                if (updateTxt != null) {
                                                                                                                                                                                                                    // Reached only when all 51 lookups returned
                                                                                                                                                                                                                    // non-null. rootView is cast to LinearLayout only
                                                                                                                                                                                                                    // here, so a root of another class passes every
                                                                                                                                                                                                                    // lookup and then throws ClassCastException.
                                                                                                                                                                                                                    return new FragmentFuturesUstradeDayUpdateLossEarnBinding((LinearLayout) rootView, CTLayout, ListLLayout, addNumBtn, addNumPer, addPer, addPriceBtn, affirmBtn, closeImg, cosePrice, cosePriceTitle, deadPriceTxt, earnGroup, earnMarketRbtn, earnPriceET, earnPriceETTip, earnPriceETTxt, earnPriceProgressBar, earnPriceProportion, earnRestrictRBtn, earnTxt, line1, line3, line4, liveCloseImg, liveStockRLayout, lossGroup, lossMarketRbtn, lossPriceET, lossPriceETTip, lossPriceETTxt, lossPriceProgressBar, lossPriceProportion, lossRestrictRBtn, lossTxt, minusNumBtn, minusNumPer, minusPer, minusPriceBtn, newPrice, newPriceTitle, novHkNoAccountNetTips, positionIndex, positionLeftImg, positionRightImg, priceEarnRllayout, priceLossRlayout, stockNameCode, topRLayout, topSpace, updateRecyclerView, updateTxt);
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
        // Reached only after a null lookup. For example, if CTLayout and ListLLayout exist but
        // addNumBtn does not, id is R.id.addNumBtn and getResourceName yields its full
        // package:id/addNumBtn form.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException with the resource name appended, so no partly filled binding
        // is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
