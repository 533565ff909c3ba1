/*
 * Binds one message-reminder row and exposes eight of its child views: three layout sections and
 * five text views. inflate inflates item_msg_remind and passes the root to bind. bind finds each
 * child in a fixed order and builds the binding only once all eight exist. If any child is
 * missing, it throws a NullPointerException that names the first missing id.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemMsgRemindBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to LinearLayout, so the layout root must be
     * one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RelativeLayout fastSettingLayout;

    @NonNull
    public final TextView remindText;

    @NonNull
    public final TextView remindTime;

    @NonNull
    public final TextView remindTitle;

    @NonNull
    public final TextView remindTitleTip;

    @NonNull
    public final RelativeLayout splitLayout;

    @NonNull
    public final TextView tvSplitTime;

    /**
     * Private; instances come only from bind, after every child was found, so all fields are
     * non-null.
     */
    private ItemMsgRemindBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout contentLayout, @NonNull RelativeLayout fastSettingLayout,
            @NonNull TextView remindText, @NonNull TextView remindTime,
            @NonNull TextView remindTitle, @NonNull TextView remindTitleTip,
            @NonNull RelativeLayout splitLayout, @NonNull TextView tvSplitTime) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.fastSettingLayout = fastSettingLayout;
        this.remindText = remindText;
        this.remindTime = remindTime;
        this.remindTitle = remindTitle;
        this.remindTitleTip = remindTitleTip;
        this.splitLayout = splitLayout;
        this.tvSplitTime = tvSplitTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMsgRemindBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMsgRemindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; attachToParent true requires a non-null parent for the
        // addView below.
        View root = inflater.inflate(R.layout.item_msg_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMsgRemindBinding bind(@NonNull View rootView) {
        // Every required child is looked up in turn; the first missing one is reported.
        int id;
        // Each break skips the return and keeps id at the failed lookup. For example, a row
        // lacking splitLayout passes six lookups and then reports R.id.splitLayout.
        missingId: {
            id = R.id.contentLayout;
            RelativeLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.fastSettingLayout;
            RelativeLayout fastSettingLayout = rootView.findViewById(id);
            if (fastSettingLayout == null) {
                break missingId;
            }

            id = R.id.remindText;
            TextView remindText = rootView.findViewById(id);
            if (remindText == null) {
                break missingId;
            }

            id = R.id.remindTime;
            TextView remindTime = rootView.findViewById(id);
            if (remindTime == null) {
                break missingId;
            }

            id = R.id.remindTitle;
            TextView remindTitle = rootView.findViewById(id);
            if (remindTitle == null) {
                break missingId;
            }

            id = R.id.remindTitleTip;
            TextView remindTitleTip = rootView.findViewById(id);
            if (remindTitleTip == null) {
                break missingId;
            }

            id = R.id.splitLayout;
            RelativeLayout splitLayout = rootView.findViewById(id);
            if (splitLayout == null) {
                break missingId;
            }

            id = R.id.tv_split_time;
            TextView tvSplitTime = rootView.findViewById(id);
            if (tvSplitTime == null) {
                break missingId;
            }

            // Only reached when all eight lookups succeeded.
            return new ItemMsgRemindBinding((LinearLayout) rootView, contentLayout,
                    fastSettingLayout, remindText, remindTime, remindTitle, remindTitleTip,
                    splitLayout, tvSplitTime);
        }
        // Resolves the int id to its resource name for the message before throwing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
