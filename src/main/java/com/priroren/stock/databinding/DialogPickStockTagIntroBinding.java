/*
 * Holds direct references to the views of the dialog_pick_stock_tag_intro layout, so callers can
 * reach them without doing their own lookups. Both inflate overloads build the view tree from that
 * layout and pass it to bind. bind resolves each required id once under the root and creates the
 * instance only when every lookup succeeds. The root must be a RelativeLayout, because bind casts
 * it before storing it.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class DialogPickStockTagIntroBinding implements ViewBinding {
    /**
     * Returned by getRoot; this is the view passed to bind, typed as the layout's top-level
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBigEvent;

    @NonNull
    public final FrameLayout tagImage1;

    @NonNull
    public final TextView tagName1;

    @NonNull
    public final TextView tagName3;

    @NonNull
    public final TextView tagName4;

    @NonNull
    public final TextView tagName5;

    @NonNull
    public final TextView tagName6;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvIconDelay;

    @NonNull
    public final TextView tvIconFinancing;

    @NonNull
    public final TextView tvIconShortSell;

    /**
     * Private, so instances come only from bind, which has already checked that each argument is
     * non-null; the constructor checks nothing itself.
     */
    private DialogPickStockTagIntroBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBigEvent,
            @NonNull FrameLayout tagImage1, @NonNull TextView tagName1, @NonNull TextView tagName3,
            @NonNull TextView tagName4, @NonNull TextView tagName5, @NonNull TextView tagName6,
            @NonNull TextView title, @NonNull TextView tvIconDelay, @NonNull TextView tvIconFinancing,
            @NonNull TextView tvIconShortSell) {
        this.rootView = rootView;
        this.ivBigEvent = ivBigEvent;
        this.tagImage1 = tagImage1;
        this.tagName1 = tagName1;
        this.tagName3 = tagName3;
        this.tagName4 = tagName4;
        this.tagName5 = tagName5;
        this.tagName6 = tagName6;
        this.title = title;
        this.tvIconDelay = tvIconDelay;
        this.tvIconFinancing = tvIconFinancing;
        this.tvIconShortSell = tvIconShortSell;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPickStockTagIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no parent-based layout params
        // and the caller must place getRoot into a container or dialog.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPickStockTagIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the parent only supplies layout
        // params and inflate returns the layout's own root. Attaching happens below and needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_pick_stock_tag_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks views up in a fixed order, iv_big_event first and tv_icon_short_sell last, and stops
     * at the first one that findViewById cannot find under rootView; later views are not looked
     * up.
     */
    @NonNull
    public static DialogPickStockTagIntroBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.iv_big_event;
            ImageView ivBigEvent = rootView.findViewById(id);
            if (ivBigEvent == null) {
                break missingId;
            }

            id = R.id.tag_image1;
            FrameLayout tagImage1 = rootView.findViewById(id);
            if (tagImage1 == null) {
                break missingId;
            }

            id = R.id.tag_name1;
            TextView tagName1 = rootView.findViewById(id);
            if (tagName1 == null) {
                break missingId;
            }

            id = R.id.tag_name3;
            TextView tagName3 = rootView.findViewById(id);
            if (tagName3 == null) {
                break missingId;
            }

            id = R.id.tag_name4;
            TextView tagName4 = rootView.findViewById(id);
            if (tagName4 == null) {
                break missingId;
            }

            id = R.id.tag_name5;
            TextView tagName5 = rootView.findViewById(id);
            if (tagName5 == null) {
                break missingId;
            }

            id = R.id.tag_name6;
            TextView tagName6 = rootView.findViewById(id);
            if (tagName6 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_icon_delay;
            TextView tvIconDelay = rootView.findViewById(id);
            if (tvIconDelay == null) {
                break missingId;
            }

            id = R.id.tv_icon_financing;
            TextView tvIconFinancing = rootView.findViewById(id);
            if (tvIconFinancing == null) {
                break missingId;
            }

            id = R.id.tv_icon_short_sell;
            TextView tvIconShortSell = rootView.findViewById(id);
            if (tvIconShortSell == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null; the cast throws
            // ClassCastException if the layout's root is not a RelativeLayout.
            return new DialogPickStockTagIntroBinding((RelativeLayout) rootView, ivBigEvent, tagImage1, tagName1,
                    tagName3, tagName4, tagName5, tagName6, title, tvIconDelay, tvIconFinancing, tvIconShortSell);
        }
        // If tag_name3 is absent, the lookups of iv_big_event, tag_image1 and tag_name1 succeed
        // and the fourth breaks with id set to R.id.tag_name3, so the message ends in a resource
        // name of the form package:id/tag_name3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
