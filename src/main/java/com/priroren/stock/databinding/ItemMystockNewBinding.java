/*
 * Holds typed references to the views of the item_mystock_new layout so callers can reach them
 * without repeated lookups. Either inflate method builds the layout and hands the new root to
 * bind, which finds every required child by id, casts it to its declared type and passes all of
 * them to the private constructor. bind fails fast: the first id that cannot be found stops the
 * search and raises a NullPointerException naming that id, so a returned binding always has every
 * field set. The fields are final and set once, so a binding stays tied to the one view tree it
 * was built from.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.MarketIndexTimeView;

/**
 * Meets the ViewBinding contract by returning, from getRoot, the top-level RelativeLayout that
 * bind received.
 */
public final class ItemMystockNewBinding implements ViewBinding {
    /**
     * The layout's top-level view; kept private and exposed only through getRoot, and typed as
     * RelativeLayout because bind casts the root to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView bestNewPriceTv;

    @NonNull
    public final LinearLayout changeBgLayout;

    @NonNull
    public final TextView codeValueTv;

    /**
     * Declared as plain View, as are dividerView and zixuanTitleLayout, so bind accepts any view
     * class under these ids without a cast.
     */
    @NonNull
    public final View dividerLine;

    @NonNull
    public final View dividerView;

    @NonNull
    public final FrameLayout fllayout;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final ImageView ivAlert;

    @NonNull
    public final ImageView ivRemind;

    /**
     * Custom view type; bind casts the found view to MarketIndexTimeView, so a view of a different
     * class under this id makes bind throw ClassCastException.
     */
    @NonNull
    public final MarketIndexTimeView marketIndexTimeView;

    @NonNull
    public final TextView nameCodeTv;

    @NonNull
    public final LinearLayout popMeasureLayout;

    @NonNull
    public final TextView stockNewImg;

    @NonNull
    public final TextView stockSignImg;

    @NonNull
    public final TextView tvDelayImg;

    @NonNull
    public final TextView tvFinancingImg;

    @NonNull
    public final TextView tvMarketImg;

    @NonNull
    public final TextView tvShortsellImg;

    @NonNull
    public final TextView tvTag1;

    @NonNull
    public final TextView tvTag2;

    @NonNull
    public final TextView tvUsTag2;

    @NonNull
    public final TextView tvUsTagPrice;

    @NonNull
    public final TextView tvUsTagUpdownrate;

    @NonNull
    public final TextView upDownValueTv;

    @NonNull
    public final View zixuanTitleLayout;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null; the constructor only stores them.
     */
    private ItemMystockNewBinding(@NonNull RelativeLayout rootView, @NonNull TextView bestNewPriceTv, @NonNull LinearLayout changeBgLayout, @NonNull TextView codeValueTv, @NonNull View dividerLine, @NonNull View dividerView, @NonNull FrameLayout fllayout, @NonNull LinearLayout itemLayout, @NonNull ImageView ivAlert, @NonNull ImageView ivRemind, @NonNull MarketIndexTimeView marketIndexTimeView, @NonNull TextView nameCodeTv, @NonNull LinearLayout popMeasureLayout, @NonNull TextView stockNewImg, @NonNull TextView stockSignImg, @NonNull TextView tvDelayImg, @NonNull TextView tvFinancingImg, @NonNull TextView tvMarketImg, @NonNull TextView tvShortsellImg, @NonNull TextView tvTag1, @NonNull TextView tvTag2, @NonNull TextView tvUsTag2, @NonNull TextView tvUsTagPrice, @NonNull TextView tvUsTagUpdownrate, @NonNull TextView upDownValueTv, @NonNull View zixuanTitleLayout) {
        this.rootView = rootView;
        this.bestNewPriceTv = bestNewPriceTv;
        this.changeBgLayout = changeBgLayout;
        this.codeValueTv = codeValueTv;
        this.dividerLine = dividerLine;
        this.dividerView = dividerView;
        this.fllayout = fllayout;
        this.itemLayout = itemLayout;
        this.ivAlert = ivAlert;
        this.ivRemind = ivRemind;
        this.marketIndexTimeView = marketIndexTimeView;
        this.nameCodeTv = nameCodeTv;
        this.popMeasureLayout = popMeasureLayout;
        this.stockNewImg = stockNewImg;
        this.stockSignImg = stockSignImg;
        this.tvDelayImg = tvDelayImg;
        this.tvFinancingImg = tvFinancingImg;
        this.tvMarketImg = tvMarketImg;
        this.tvShortsellImg = tvShortsellImg;
        this.tvTag1 = tvTag1;
        this.tvTag2 = tvTag2;
        this.tvUsTag2 = tvUsTag2;
        this.tvUsTagPrice = tvUsTagPrice;
        this.tvUsTagUpdownrate = tvUsTagUpdownrate;
        this.upDownValueTv = upDownValueTv;
        this.zixuanTitleLayout = zixuanTitleLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same view object that bind was given, not a copy.
        return this.rootView;
    }

    @NonNull
    public static ItemMystockNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes have no parent to be resolved
        // against, and a caller that adds the view itself must supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMystockNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attachToParent is true: the parent is
        // passed only so the root's layout params are built for it, and attaching is done by the
        // explicit addView below, so the inflated root rather than the parent is what reaches
        // bind.
        View root = inflater.inflate(R.layout.item_mystock_new, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so a missing-view failure in bind leaves the view
        // already added to the parent.
        return bind(root);
    }

    @NonNull
    public static ItemMystockNewBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, updated before each lookup, so when a
        // lookup returns null the code after the nested ifs knows which view was missing. For
        // example, if bestNewPriceTv and changeBgLayout are found but codeValueTv is not, id is
        // R.id.codeValueTv when control falls through, and no later id is searched.
        int id = R.id.bestNewPriceTv;
        // findViewById searches rootView and its descendants; the cast throws ClassCastException
        // if the view under this id is not a TextView, a different failure from the missing-view
        // exception at the end.
        TextView bestNewPriceTv = (TextView) rootView.findViewById(R.id.bestNewPriceTv);
        if (bestNewPriceTv != null) {
            id = R.id.changeBgLayout;
            LinearLayout changeBgLayout = (LinearLayout) rootView.findViewById(R.id.changeBgLayout);
            if (changeBgLayout != null) {
                id = R.id.codeValueTv;
                TextView codeValueTv = (TextView) rootView.findViewById(R.id.codeValueTv);
                if (codeValueTv != null) {
                    id = R.id.dividerLine;
                    View dividerLine = rootView.findViewById(R.id.dividerLine);
                    if (dividerLine != null) {
                        id = R.id.dividerView;
                        View dividerView = rootView.findViewById(R.id.dividerView);
                        if (dividerView != null) {
                            id = R.id.fllayout;
                            FrameLayout fllayout = (FrameLayout) rootView.findViewById(R.id.fllayout);
                            if (fllayout != null) {
                                // The field itemLayout maps to the resource id item_layout, just
                                // as tvTag1 and tvTag2 map to tv_tag1 and tv_tag2 further down.
                                id = R.id.item_layout;
                                LinearLayout itemLayout = (LinearLayout) rootView.findViewById(R.id.item_layout);
                                if (itemLayout != null) {
                                    id = R.id.ivAlert;
                                    ImageView ivAlert = (ImageView) rootView.findViewById(R.id.ivAlert);
                                    if (ivAlert != null) {
                                        id = R.id.ivRemind;
                                        ImageView ivRemind = (ImageView) rootView.findViewById(R.id.ivRemind);
                                        if (ivRemind != null) {
                                            id = R.id.marketIndexTimeView;
                                            MarketIndexTimeView marketIndexTimeView = (MarketIndexTimeView) rootView.findViewById(R.id.marketIndexTimeView);
                                            if (marketIndexTimeView != null) {
                                                id = R.id.nameCodeTv;
                                                TextView nameCodeTv = (TextView) rootView.findViewById(R.id.nameCodeTv);
                                                if (nameCodeTv != null) {
                                                    id = R.id.popMeasureLayout;
                                                    LinearLayout popMeasureLayout = (LinearLayout) rootView.findViewById(R.id.popMeasureLayout);
                                                    if (popMeasureLayout != null) {
                                                        id = R.id.stockNewImg;
                                                        TextView stockNewImg = (TextView) rootView.findViewById(R.id.stockNewImg);
                                                        if (stockNewImg != null) {
                                                            id = R.id.stockSignImg;
                                                            TextView stockSignImg = (TextView) rootView.findViewById(R.id.stockSignImg);
                                                            if (stockSignImg != null) {
                                                                id = R.id.tvDelayImg;
                                                                TextView tvDelayImg = (TextView) rootView.findViewById(R.id.tvDelayImg);
                                                                if (tvDelayImg != null) {
                                                                    id = R.id.tvFinancingImg;
                                                                    TextView tvFinancingImg = (TextView) rootView.findViewById(R.id.tvFinancingImg);
                                                                    if (tvFinancingImg != null) {
                                                                        id = R.id.tvMarketImg;
                                                                        TextView tvMarketImg = (TextView) rootView.findViewById(R.id.tvMarketImg);
                                                                        if (tvMarketImg != null) {
                                                                            id = R.id.tvShortsellImg;
                                                                            TextView tvShortsellImg = (TextView) rootView.findViewById(R.id.tvShortsellImg);
                                                                            if (tvShortsellImg != null) {
                                                                                id = R.id.tv_tag1;
                                                                                TextView tvTag1 = (TextView) rootView.findViewById(R.id.tv_tag1);
                                                                                if (tvTag1 != null) {
                                                                                    id = R.id.tv_tag2;
                                                                                    TextView tvTag2 = (TextView) rootView.findViewById(R.id.tv_tag2);
                                                                                    if (tvTag2 != null) {
                                                                                        id = R.id.tvUsTag2;
                                                                                        TextView tvUsTag2 = (TextView) rootView.findViewById(R.id.tvUsTag2);
                                                                                        if (tvUsTag2 != null) {
                                                                                            id = R.id.tvUsTagPrice;
                                                                                            TextView tvUsTagPrice = (TextView) rootView.findViewById(R.id.tvUsTagPrice);
                                                                                            if (tvUsTagPrice != null) {
                                                                                                id = R.id.tvUsTagUpdownrate;
                                                                                                TextView tvUsTagUpdownrate = (TextView) rootView.findViewById(R.id.tvUsTagUpdownrate);
                                                                                                if (tvUsTagUpdownrate != null) {
                                                                                                    id = R.id.upDownValueTv;
                                                                                                    TextView upDownValueTv = (TextView) rootView.findViewById(R.id.upDownValueTv);
                                                                                                    if (upDownValueTv != null) {
                                                                                                        // Last required lookup; control reaches the
                                                                                                        // constructor call only when all twenty-five
                                                                                                        // children have been found.
                                                                                                        id = R.id.zixuanTitleLayout;
                                                                                                        View zixuanTitleLayout = rootView.findViewById(R.id.zixuanTitleLayout);
                                                                                                        if (zixuanTitleLayout != null) {
                                                                                                            // The root itself is cast to RelativeLayout only
                                                                                                            // here, so a root of another class fails with
                                                                                                            // ClassCastException after all children were already
                                                                                                            // found.
                                                                                                            return new ItemMystockNewBinding((RelativeLayout) rootView, bestNewPriceTv, changeBgLayout, codeValueTv, dividerLine, dividerView, fllayout, itemLayout, ivAlert, ivRemind, marketIndexTimeView, nameCodeTv, popMeasureLayout, stockNewImg, stockSignImg, tvDelayImg, tvFinancingImg, tvMarketImg, tvShortsellImg, tvTag1, tvTag2, tvUsTag2, tvUsTagPrice, tvUsTagUpdownrate, upDownValueTv, zixuanTitleLayout);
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
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its full resource name, in package:type/entry form, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull promise of bind and of both
        // inflate methods.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
