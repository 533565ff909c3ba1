/*
 * Binds the stock calendar details layout, a LinearLayout root holding fifteen TextViews. Callers
 * either inflate the layout through one of the two inflate methods or hand an existing root to
 * bind. Both paths end in bind, which resolves every id and throws as soon as one is missing. The
 * resulting object exposes each view as a final field, and rootView and detailsLayout refer to the
 * same LinearLayout.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class StockcalendarDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final TextView issuingamount;
    @NonNull
    public final TextView issuingpe;
    @NonNull
    public final TextView issuingprice;
    @NonNull
    public final TextView listingdate;
    @NonNull
    public final TextView lotNum;
    @NonNull
    public final TextView lotPubDate;
    @NonNull
    public final TextView lotRate;
    @NonNull
    public final TextView mainbusiness;
    @NonNull
    public final TextView onlineissuingamount;
    @NonNull
    public final TextView purchasecode;
    @NonNull
    public final TextView purchasedate;
    @NonNull
    public final TextView purchaselimit;
    @NonNull
    public final TextView stockCode;
    @NonNull
    public final TextView stockName;
    @NonNull
    public final TextView valuelimit;

    /**
     * Private, so instances come only from bind after every view has been found non-null; the
     * argument order matches the field order, so a new view has to be added at the same position
     * in both.
     */
    private StockcalendarDetailsBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15) {
        this.rootView = linearLayout;
        this.detailsLayout = linearLayout2;
        this.issuingamount = textView;
        this.issuingpe = textView2;
        this.issuingprice = textView3;
        this.listingdate = textView4;
        this.lotNum = textView5;
        this.lotPubDate = textView6;
        this.lotRate = textView7;
        this.mainbusiness = textView8;
        this.onlineissuingamount = textView9;
        this.purchasecode = textView10;
        this.purchasedate = textView11;
        this.purchaselimit = textView12;
        this.stockCode = textView13;
        this.stockName = textView14;
        this.valuelimit = textView15;
    }

    @NonNull
    public static StockcalendarDetailsBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException rather than the missing-id exception below.
        LinearLayout linearLayout = (LinearLayout) view;
        // i is reassigned to the id being sought before each lookup; because the checks are
        // nested, the first null stops the chain and leaves i holding that id.
        int i = R.id.issuingamount;
        TextView textView = view.findViewById(R.id.issuingamount);
        if (textView != null) {
            i = R.id.issuingpe;
            TextView textView2 = view.findViewById(R.id.issuingpe);
            if (textView2 != null) {
                i = R.id.issuingprice;
                TextView textView3 = view.findViewById(R.id.issuingprice);
                if (textView3 != null) {
                    i = R.id.listingdate;
                    TextView textView4 = view.findViewById(R.id.listingdate);
                    if (textView4 != null) {
                        // From here some ids are spelled differently from their fields, such as
                        // lot_num for lotNum and stock_code for stockCode, so a search by field
                        // name may not find the id.
                        i = R.id.lot_num;
                        TextView textView5 = view.findViewById(R.id.lot_num);
                        if (textView5 != null) {
                            i = R.id.lot_pub_date;
                            TextView textView6 = view.findViewById(R.id.lot_pub_date);
                            if (textView6 != null) {
                                i = R.id.lot_rate;
                                TextView textView7 = view.findViewById(R.id.lot_rate);
                                if (textView7 != null) {
                                    i = R.id.mainbusiness;
                                    TextView textView8 = view.findViewById(R.id.mainbusiness);
                                    if (textView8 != null) {
                                        i = R.id.onlineissuingamount;
                                        TextView textView9 = view.findViewById(R.id.onlineissuingamount);
                                        if (textView9 != null) {
                                            i = R.id.purchasecode;
                                            TextView textView10 = view.findViewById(R.id.purchasecode);
                                            if (textView10 != null) {
                                                i = R.id.purchasedate;
                                                TextView textView11 = view.findViewById(R.id.purchasedate);
                                                if (textView11 != null) {
                                                    i = R.id.purchaselimit;
                                                    TextView textView12 = view.findViewById(R.id.purchaselimit);
                                                    if (textView12 != null) {
                                                        i = R.id.stock_code;
                                                        TextView textView13 = view.findViewById(R.id.stock_code);
                                                        if (textView13 != null) {
                                                            i = R.id.stock_name;
                                                            TextView textView14 = view.findViewById(R.id.stock_name);
                                                            if (textView14 != null) {
                                                                i = R.id.valuelimit;
                                                                TextView textView15 = view.findViewById(R.id.valuelimit);
                                                                if (textView15 != null) {
                                                                    // linearLayout is passed twice, filling both
                                                                    // rootView and detailsLayout; the fifteen TextViews
                                                                    // follow the lookup order, which is alphabetical by
                                                                    // id name.
                                                                    return new StockcalendarDetailsBinding(linearLayout, linearLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15);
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
        // Example: if purchasedate is absent, every lookup through purchasecode succeeds, i is
        // left at R.id.purchasedate, and the message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static StockcalendarDetailsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflating without a parent gives the root's layout_ attributes no parent to build
        // LayoutParams from, and the view stays unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static StockcalendarDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, so the returned view is the layout root itself;
        // viewGroup, when given, only supplies LayoutParams.
        View inflate = layoutInflater.inflate(R.layout.stockcalendar_details, viewGroup, false);
        // Passing true for z needs a non-null viewGroup, because addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a missing id throws only after the view has already been
        // added to the parent.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
