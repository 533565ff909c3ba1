/*
 * Binds the nine child views of a video list item to typed final fields: an image, several text
 * labels and a divider under a RelativeLayout root. inflate builds R.layout.item_fine_video and
 * passes its root to bind. bind looks up each ID in turn and throws a NullPointerException naming
 * the first one that is missing.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemFineVideoBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so a view of any class under R.id.divider satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imgItem;

    @NonNull
    public final TextView starttime;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvIsfeeTag;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView vipTag;

    private ItemFineVideoBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
            @NonNull ImageView imgItem, @NonNull TextView starttime, @NonNull TextView tvCount,
            @NonNull TextView tvIsfeeTag, @NonNull TextView tvNote, @NonNull TextView tvTime,
            @NonNull TextView tvTitle, @NonNull TextView vipTag) {
        this.rootView = rootView;
        this.divider = divider;
        this.imgItem = imgItem;
        this.starttime = starttime;
        this.tvCount = tvCount;
        this.tvIsfeeTag = tvIsfeeTag;
        this.tvNote = tvNote;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.vipTag = vipTag;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFineVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFineVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that bind gets the item root rather than the parent;
        // when attachToParent is true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.item_fine_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFineVideoBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its ID in id before the lookup; the first null result breaks out to
        // the exception below.
        missingId: {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.img_item;
            ImageView imgItem = rootView.findViewById(id);
            if (imgItem == null) {
                break missingId;
            }

            id = R.id.starttime;
            TextView starttime = rootView.findViewById(id);
            if (starttime == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_isfee_tag;
            TextView tvIsfeeTag = rootView.findViewById(id);
            if (tvIsfeeTag == null) {
                break missingId;
            }

            id = R.id.tv_note;
            TextView tvNote = rootView.findViewById(id);
            if (tvNote == null) {
                break missingId;
            }

            // The field tvTime is bound to R.id.tv_time_0, so if this view is absent, the error
            // message names tv_time_0 rather than any ID matching the field name.
            id = R.id.tv_time_0;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vipTag;
            TextView vipTag = rootView.findViewById(id);
            if (vipTag == null) {
                break missingId;
            }

            // rootView must be the layout's RelativeLayout root itself; another view type fails
            // this cast even if all nine children were found.
            return new ItemFineVideoBinding((RelativeLayout) rootView, divider, imgItem, starttime,
                    tvCount, tvIsfeeTag, tvNote, tvTime, tvTitle, vipTag);
        }
        // For example, if vipTag is the only view absent, eight lookups succeed and id is left at
        // R.id.vipTag, whose full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
