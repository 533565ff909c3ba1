/*
 * Gives typed access to the views of the item_new_stock_submitted layout, whose root is a
 * LinearLayout. inflate builds the layout and hands its root to bind, which finds each required
 * child by id in a fixed order, casts each to its field type, and throws a NullPointerException
 * naming the first id it cannot find. Unlike the other children, positionItem is not looked up:
 * bind takes it from the root itself, so positionItem and getRoot() are the same object and can
 * never be reported missing.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.priroren.stock.R;

public final class ItemNewStockSubmittedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * SuperButton comes from an external library; bind casts the view under btnRospectus to it, so
     * the layout must use that class for this id.
     */
    @NonNull
    public final SuperButton btnRospectus;

    @NonNull
    public final ConstraintLayout clIndustry;

    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final ConstraintLayout clSponsor;

    @NonNull
    public final ConstraintLayout clSummary;

    @NonNull
    public final TextView industryNameTitleTV;

    @NonNull
    public final ImageView ivIconHot;

    @NonNull
    public final ImageView ivIconMore;

    @NonNull
    public final LinearLayout llMore;

    @NonNull
    public final LinearLayout llSponsor;

    /**
     * Refers to the root view itself, not to a child; bind assigns it from rootView without a
     * lookup.
     */
    @NonNull
    public final LinearLayout positionItem;

    /**
     * textView3 and textView4 are looked up like every other child and are just as required.
     */
    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView tvBoardName;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvIndustryName;

    @NonNull
    public final TextView tvStockName;

    @NonNull
    public final TextView tvSummary;

    /**
     * Stores the references unchanged; rootView and positionItem arrive as the same object from
     * bind.
     */
    private ItemNewStockSubmittedBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnRospectus, @NonNull ConstraintLayout clIndustry, @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clSponsor, @NonNull ConstraintLayout clSummary, @NonNull TextView industryNameTitleTV, @NonNull ImageView ivIconHot, @NonNull ImageView ivIconMore, @NonNull LinearLayout llMore, @NonNull LinearLayout llSponsor, @NonNull LinearLayout positionItem, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView tvBoardName, @NonNull TextView tvDate, @NonNull TextView tvIndustryName, @NonNull TextView tvStockName, @NonNull TextView tvSummary) {
        this.rootView = rootView;
        this.btnRospectus = btnRospectus;
        this.clIndustry = clIndustry;
        this.clMain = clMain;
        this.clSponsor = clSponsor;
        this.clSummary = clSummary;
        this.industryNameTitleTV = industryNameTitleTV;
        this.ivIconHot = ivIconHot;
        this.ivIconMore = ivIconMore;
        this.llMore = llMore;
        this.llSponsor = llSponsor;
        this.positionItem = positionItem;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.tvBoardName = tvBoardName;
        this.tvDate = tvDate;
        this.tvIndustryName = tvIndustryName;
        this.tvStockName = tvStockName;
        this.tvSummary = tvSummary;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemNewStockSubmittedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewStockSubmittedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and calling addView separately keeps the new root, not
        // the parent, as the view handed to bind; a true attachToParent with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.item_new_stock_submitted, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing child throws while the view is already inside the
        // parent.
        return bind(root);
    }

    @NonNull
    public static ItemNewStockSubmittedBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that on a null result it names the view being sought;
        // for example, if llMore is missing, id equals R.id.llMore at the throw and llSponsor
        // onward are not searched.
        int id = R.id.btnRospectus;
        SuperButton btnRospectus = (SuperButton) rootView.findViewById(R.id.btnRospectus);
        if (btnRospectus != null) {
            id = R.id.clIndustry;
            ConstraintLayout clIndustry = (ConstraintLayout) rootView.findViewById(R.id.clIndustry);
            if (clIndustry != null) {
                id = R.id.clMain;
                ConstraintLayout clMain = (ConstraintLayout) rootView.findViewById(R.id.clMain);
                if (clMain != null) {
                    id = R.id.clSponsor;
                    ConstraintLayout clSponsor = (ConstraintLayout) rootView.findViewById(R.id.clSponsor);
                    if (clSponsor != null) {
                        id = R.id.clSummary;
                        ConstraintLayout clSummary = (ConstraintLayout) rootView.findViewById(R.id.clSummary);
                        if (clSummary != null) {
                            id = R.id.industryNameTitleTV;
                            TextView industryNameTitleTV = (TextView) rootView.findViewById(R.id.industryNameTitleTV);
                            if (industryNameTitleTV != null) {
                                id = R.id.ivIconHot;
                                ImageView ivIconHot = (ImageView) rootView.findViewById(R.id.ivIconHot);
                                if (ivIconHot != null) {
                                    id = R.id.ivIconMore;
                                    ImageView ivIconMore = (ImageView) rootView.findViewById(R.id.ivIconMore);
                                    if (ivIconMore != null) {
                                        id = R.id.llMore;
                                        LinearLayout llMore = (LinearLayout) rootView.findViewById(R.id.llMore);
                                        if (llMore != null) {
                                            id = R.id.llSponsor;
                                            LinearLayout llSponsor = (LinearLayout) rootView.findViewById(R.id.llSponsor);
                                            if (llSponsor != null) {
                                                // The root is used directly instead of a
                                                // findViewById lookup, so no id is recorded and no
                                                // null check is needed; a root that is not a
                                                // LinearLayout fails here with ClassCastException,
                                                // before textView3 is searched.
                                                LinearLayout positionItem = (LinearLayout) rootView;
                                                id = R.id.textView3;
                                                TextView textView3 = (TextView) rootView.findViewById(R.id.textView3);
                                                if (textView3 != null) {
                                                    id = R.id.textView4;
                                                    TextView textView4 = (TextView) rootView.findViewById(R.id.textView4);
                                                    if (textView4 != null) {
                                                        id = R.id.tvBoardName;
                                                        TextView tvBoardName = (TextView) rootView.findViewById(R.id.tvBoardName);
                                                        if (tvBoardName != null) {
                                                            id = R.id.tvDate;
                                                            TextView tvDate = (TextView) rootView.findViewById(R.id.tvDate);
                                                            if (tvDate != null) {
                                                                id = R.id.tvIndustryName;
                                                                TextView tvIndustryName = (TextView) rootView.findViewById(R.id.tvIndustryName);
                                                                if (tvIndustryName != null) {
                                                                    id = R.id.tvStockName;
                                                                    TextView tvStockName = (TextView) rootView.findViewById(R.id.tvStockName);
                                                                    if (tvStockName != null) {
                                                                        id = R.id.tvSummary;
                                                                        TextView tvSummary = (TextView) rootView.findViewById(R.id.tvSummary);
                                                                        if (tvSummary != null) {
                                                                            // rootView is cast to LinearLayout again for the
                                                                            // rootView field; this cast cannot fail because the
                                                                            // same cast already succeeded for positionItem.
                                                                            return new ItemNewStockSubmittedBinding((LinearLayout) rootView, btnRospectus, clIndustry, clMain, clSponsor, clSummary, industryNameTitleTV, ivIconHot, ivIconMore, llMore, llSponsor, positionItem, textView3, textView4, tvBoardName, tvDate, tvIndustryName, tvStockName, tvSummary);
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
        // Reached only after a lookup returned null; getResourceName supplies the readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps the @NonNull return of bind, so callers get either a complete binding or
        // this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
