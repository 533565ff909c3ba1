/*
 * Gives typed access to the views of the activity_account_trade_all_page_us layout, so callers can
 * reach them without doing their own lookups. Either inflate overload builds the view tree and
 * passes it to bind. bind finds each required child by id, checks that it is present and hands all
 * of them to the private constructor, which yields an immutable object. The root itself must be a
 * ConstraintLayout, and it also serves as the clUs reference. If a required id is absent, bind
 * fails at once with a NullPointerException naming that id, so a binding is never built with a
 * null field.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.constraintlayout.widget.Placeholder;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

/**
 * Each public field is final and assigned once in the constructor; bind checks every lookup before
 * calling it, so no field is null on a constructed instance.
 */
public final class ActivityAccountTradeAllPageUsBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the value returned by getRoot; in this class the same object
     * is also stored in clUs.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Not a separate child: bind fills it by casting the root view, so it and getRoot refer to one
     * view, and changes made through either affect the whole page.
     */
    @NonNull
    public final ConstraintLayout clUs;
    /**
     * A ConstraintLayout Guideline is an invisible anchor for constraints, but it is still
     * required here, so removing it from the layout makes bind throw.
     */
    @NonNull
    public final Guideline gl1UsList;
    @NonNull
    public final Guideline gl2UsList;
    @NonNull
    public final View lineTitleUsList;
    /**
     * A ConstraintLayout Placeholder, whose displayed content can be switched at run time to
     * another view while keeping the placeholder's own constraints.
     */
    @NonNull
    public final Placeholder placeUsBottom;
    @NonNull
    public final TextView title1UsList;
    @NonNull
    public final TextView title2UsList;
    @NonNull
    public final TextView title3UsList;
    @NonNull
    public final TextView title4UsList;
    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, so
     * visibility set directly on a member can be overridden by the group.
     */
    @NonNull
    public final Group titlesUsListGroup;
    @NonNull
    public final TextView totalAssetsUsMarketTxt;
    @NonNull
    public final TextView totalAssetsUsMarketValue;
    @NonNull
    public final ImageView usListBottomOpenImg;
    @NonNull
    public final View usListBottomOpenImgBg;
    @NonNull
    public final Group usListBottomOpenImgGroup;
    @NonNull
    public final View usListBottomOpenImgLine;
    @NonNull
    public final ImageView usListTopOpenImg;
    @NonNull
    public final View usListTopOpenImgBg;
    @NonNull
    public final Group usListTopOpenImgGroup;
    @NonNull
    public final View usListTopOpenImgLine;
    @NonNull
    public final Group usMarketAccountGroup;
    @NonNull
    public final ImageView usMarketAccountImg;
    /**
     * This class attaches no adapter to the list; the caller must supply one before any rows can
     * appear.
     */
    @NonNull
    public final RecyclerView usMarketAccountList;
    @NonNull
    public final View usMarketAccountTitleImg;
    @NonNull
    public final TextView usMarketAccountTxt;
    @NonNull
    public final ImageView usMarketCapitalStatusImg;
    @NonNull
    public final TextView usMarketCapitalStatusTxt;
    @NonNull
    public final TextView usMarketPositionAndTitle;
    @NonNull
    public final TextView usMarketPositionAndValue;

    /**
     * Private so that instances come only from bind, which has already verified every argument;
     * the constructor only stores references and does no lookups.
     */
    private ActivityAccountTradeAllPageUsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clUs, @NonNull Guideline gl1UsList, @NonNull Guideline gl2UsList, @NonNull View lineTitleUsList, @NonNull Placeholder placeUsBottom, @NonNull TextView title1UsList, @NonNull TextView title2UsList, @NonNull TextView title3UsList, @NonNull TextView title4UsList, @NonNull Group titlesUsListGroup, @NonNull TextView totalAssetsUsMarketTxt, @NonNull TextView totalAssetsUsMarketValue, @NonNull ImageView usListBottomOpenImg, @NonNull View usListBottomOpenImgBg, @NonNull Group usListBottomOpenImgGroup, @NonNull View usListBottomOpenImgLine, @NonNull ImageView usListTopOpenImg, @NonNull View usListTopOpenImgBg, @NonNull Group usListTopOpenImgGroup, @NonNull View usListTopOpenImgLine, @NonNull Group usMarketAccountGroup, @NonNull ImageView usMarketAccountImg, @NonNull RecyclerView usMarketAccountList, @NonNull View usMarketAccountTitleImg, @NonNull TextView usMarketAccountTxt, @NonNull ImageView usMarketCapitalStatusImg, @NonNull TextView usMarketCapitalStatusTxt, @NonNull TextView usMarketPositionAndTitle, @NonNull TextView usMarketPositionAndValue) {
        this.rootView = rootView;
        this.clUs = clUs;
        this.gl1UsList = gl1UsList;
        this.gl2UsList = gl2UsList;
        this.lineTitleUsList = lineTitleUsList;
        this.placeUsBottom = placeUsBottom;
        this.title1UsList = title1UsList;
        this.title2UsList = title2UsList;
        this.title3UsList = title3UsList;
        this.title4UsList = title4UsList;
        this.titlesUsListGroup = titlesUsListGroup;
        this.totalAssetsUsMarketTxt = totalAssetsUsMarketTxt;
        this.totalAssetsUsMarketValue = totalAssetsUsMarketValue;
        this.usListBottomOpenImg = usListBottomOpenImg;
        this.usListBottomOpenImgBg = usListBottomOpenImgBg;
        this.usListBottomOpenImgGroup = usListBottomOpenImgGroup;
        this.usListBottomOpenImgLine = usListBottomOpenImgLine;
        this.usListTopOpenImg = usListTopOpenImg;
        this.usListTopOpenImgBg = usListTopOpenImgBg;
        this.usListTopOpenImgGroup = usListTopOpenImgGroup;
        this.usListTopOpenImgLine = usListTopOpenImgLine;
        this.usMarketAccountGroup = usMarketAccountGroup;
        this.usMarketAccountImg = usMarketAccountImg;
        this.usMarketAccountList = usMarketAccountList;
        this.usMarketAccountTitleImg = usMarketAccountTitleImg;
        this.usMarketAccountTxt = usMarketAccountTxt;
        this.usMarketCapitalStatusImg = usMarketCapitalStatusImg;
        this.usMarketCapitalStatusTxt = usMarketCapitalStatusTxt;
        this.usMarketPositionAndTitle = usMarketPositionAndTitle;
        this.usMarketPositionAndValue = usMarketPositionAndValue;
    }

    /**
     * Returns the exact ConstraintLayout that bind received, not a copy, so it is also the object
     * clUs points to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not resolved against any
     * container, and the tree is left detached for the caller to place.
     */
    @NonNull
    public static ActivityAccountTradeAllPageUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountTradeAllPageUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the inflater returns the layout's own root
        // instead of the parent; parent, when given, is still used to build the root's layout
        // parameters.
        View root = inflater.inflate(R.layout.activity_account_trade_all_page_us, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if bind throws, the root has already been added to parent.
        return bind(root);
    }

    /**
     * Works on any view already inflated from this layout; it needs that view to be the layout's
     * root, not a child of it.
     */
    @NonNull
    public static ActivityAccountTradeAllPageUsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // Labeled block: a failed lookup breaks out with id still holding the missing view's id
        // and skips the return, so only a full pass reaches the constructor.
        missingId: {
            // The root is cast instead of looked up, before any child lookup, so a root of another
            // type fails here with ClassCastException and not with the missing-view error.
            ConstraintLayout clUs = (ConstraintLayout) rootView;

            id = R.id.gl1UsList;
            // findViewById is generic, so the cast to Guideline happens on assignment; a view with
            // this id but another type throws ClassCastException rather than being reported as
            // missing.
            Guideline gl1UsList = rootView.findViewById(id);
            if (gl1UsList == null) {
                break missingId;
            }

            id = R.id.gl2UsList;
            Guideline gl2UsList = rootView.findViewById(id);
            if (gl2UsList == null) {
                break missingId;
            }

            id = R.id.lineTitleUsList;
            View lineTitleUsList = rootView.findViewById(id);
            if (lineTitleUsList == null) {
                break missingId;
            }

            id = R.id.placeUsBottom;
            Placeholder placeUsBottom = rootView.findViewById(id);
            if (placeUsBottom == null) {
                break missingId;
            }

            id = R.id.title1UsList;
            TextView title1UsList = rootView.findViewById(id);
            if (title1UsList == null) {
                break missingId;
            }

            id = R.id.title2UsList;
            TextView title2UsList = rootView.findViewById(id);
            if (title2UsList == null) {
                break missingId;
            }

            id = R.id.title3UsList;
            TextView title3UsList = rootView.findViewById(id);
            if (title3UsList == null) {
                break missingId;
            }

            id = R.id.title4UsList;
            TextView title4UsList = rootView.findViewById(id);
            if (title4UsList == null) {
                break missingId;
            }

            id = R.id.titlesUsListGroup;
            Group titlesUsListGroup = rootView.findViewById(id);
            if (titlesUsListGroup == null) {
                break missingId;
            }

            id = R.id.totalAssetsUsMarketTxt;
            TextView totalAssetsUsMarketTxt = rootView.findViewById(id);
            if (totalAssetsUsMarketTxt == null) {
                break missingId;
            }

            id = R.id.totalAssetsUsMarketValue;
            TextView totalAssetsUsMarketValue = rootView.findViewById(id);
            if (totalAssetsUsMarketValue == null) {
                break missingId;
            }

            id = R.id.usListBottomOpenImg;
            ImageView usListBottomOpenImg = rootView.findViewById(id);
            if (usListBottomOpenImg == null) {
                break missingId;
            }

            id = R.id.usListBottomOpenImgBg;
            View usListBottomOpenImgBg = rootView.findViewById(id);
            if (usListBottomOpenImgBg == null) {
                break missingId;
            }

            id = R.id.usListBottomOpenImgGroup;
            Group usListBottomOpenImgGroup = rootView.findViewById(id);
            if (usListBottomOpenImgGroup == null) {
                break missingId;
            }

            id = R.id.usListBottomOpenImgLine;
            View usListBottomOpenImgLine = rootView.findViewById(id);
            if (usListBottomOpenImgLine == null) {
                break missingId;
            }

            id = R.id.usListTopOpenImg;
            ImageView usListTopOpenImg = rootView.findViewById(id);
            if (usListTopOpenImg == null) {
                break missingId;
            }

            id = R.id.usListTopOpenImgBg;
            View usListTopOpenImgBg = rootView.findViewById(id);
            if (usListTopOpenImgBg == null) {
                break missingId;
            }

            id = R.id.usListTopOpenImgGroup;
            Group usListTopOpenImgGroup = rootView.findViewById(id);
            if (usListTopOpenImgGroup == null) {
                break missingId;
            }

            id = R.id.usListTopOpenImgLine;
            View usListTopOpenImgLine = rootView.findViewById(id);
            if (usListTopOpenImgLine == null) {
                break missingId;
            }

            id = R.id.usMarketAccountGroup;
            Group usMarketAccountGroup = rootView.findViewById(id);
            if (usMarketAccountGroup == null) {
                break missingId;
            }

            id = R.id.usMarketAccountImg;
            ImageView usMarketAccountImg = rootView.findViewById(id);
            if (usMarketAccountImg == null) {
                break missingId;
            }

            // Lookups run in field order, and the first break ends the search: if both
            // usMarketAccountList and usMarketPositionAndValue were absent, only
            // usMarketAccountList would be named.
            id = R.id.usMarketAccountList;
            RecyclerView usMarketAccountList = rootView.findViewById(id);
            if (usMarketAccountList == null) {
                break missingId;
            }

            id = R.id.usMarketAccountTitleImg;
            View usMarketAccountTitleImg = rootView.findViewById(id);
            if (usMarketAccountTitleImg == null) {
                break missingId;
            }

            id = R.id.usMarketAccountTxt;
            TextView usMarketAccountTxt = rootView.findViewById(id);
            if (usMarketAccountTxt == null) {
                break missingId;
            }

            id = R.id.usMarketCapitalStatusImg;
            ImageView usMarketCapitalStatusImg = rootView.findViewById(id);
            if (usMarketCapitalStatusImg == null) {
                break missingId;
            }

            id = R.id.usMarketCapitalStatusTxt;
            TextView usMarketCapitalStatusTxt = rootView.findViewById(id);
            if (usMarketCapitalStatusTxt == null) {
                break missingId;
            }

            id = R.id.usMarketPositionAndTitle;
            TextView usMarketPositionAndTitle = rootView.findViewById(id);
            if (usMarketPositionAndTitle == null) {
                break missingId;
            }

            // Last lookup; getting past it means every required child was found.
            id = R.id.usMarketPositionAndValue;
            TextView usMarketPositionAndValue = rootView.findViewById(id);
            if (usMarketPositionAndValue == null) {
                break missingId;
            }

            // rootView is passed twice after its cast, once as the root and once as clUs, matching
            // the cast at the top of the block.
            return new ActivityAccountTradeAllPageUsBinding((ConstraintLayout) rootView, clUs, gl1UsList,
                    gl2UsList, lineTitleUsList, placeUsBottom, title1UsList, title2UsList, title3UsList,
                    title4UsList, titlesUsListGroup, totalAssetsUsMarketTxt, totalAssetsUsMarketValue,
                    usListBottomOpenImg, usListBottomOpenImgBg, usListBottomOpenImgGroup,
                    usListBottomOpenImgLine, usListTopOpenImg, usListTopOpenImgBg, usListTopOpenImgGroup,
                    usListTopOpenImgLine, usMarketAccountGroup, usMarketAccountImg, usMarketAccountList,
                    usMarketAccountTitleImg, usMarketAccountTxt, usMarketCapitalStatusImg,
                    usMarketCapitalStatusTxt, usMarketPositionAndTitle, usMarketPositionAndValue);
        }
        // Turns the numeric id kept from the failed lookup into its resource name in the form
        // package:type/entry, so the message names the missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        // The views found so far in this pass are dropped and nothing is cached, so calling bind
        // again repeats every lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
