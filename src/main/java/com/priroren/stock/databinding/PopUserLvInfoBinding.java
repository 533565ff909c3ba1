/*
 * Binds the pop_user_lv_info layout, whose RelativeLayout root holds four included sections, a
 * LinearLayout llBg and an ImageView statusBar. Each included section is found as a plain View by
 * its include id and then handed to ItemUserLvInfoBinding.bind. Callers therefore reach it through
 * a nested binding object rather than a raw view. bind resolves the children in a fixed order,
 * recording each id before its lookup so that a missing view is reported by name, and constructs
 * the binding only once every lookup has succeeded. The root is cast rather than searched for, and
 * it is exposed both by getRoot() and as rlRoot.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class PopUserLvInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The four ItemUserLvInfoBinding fields share one nested binding type. Each wraps a different
     * included view, and they are told apart only by the include id used in bind.
     */
    @NonNull
    public final ItemUserLvInfoBinding includeHkFeeInfo;

    @NonNull
    public final ItemUserLvInfoBinding includeHkLvInfo;

    @NonNull
    public final ItemUserLvInfoBinding includeUsFeeInfo;

    @NonNull
    public final ItemUserLvInfoBinding includeUsLvInfo;

    @NonNull
    public final LinearLayout llBg;

    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final ImageView statusBar;

    private PopUserLvInfoBinding(@NonNull RelativeLayout rootView,
                                 @NonNull ItemUserLvInfoBinding includeHkFeeInfo,
                                 @NonNull ItemUserLvInfoBinding includeHkLvInfo,
                                 @NonNull ItemUserLvInfoBinding includeUsFeeInfo,
                                 @NonNull ItemUserLvInfoBinding includeUsLvInfo, @NonNull LinearLayout llBg,
                                 @NonNull RelativeLayout rlRoot, @NonNull ImageView statusBar) {
        this.rootView = rootView;
        this.includeHkFeeInfo = includeHkFeeInfo;
        this.includeHkLvInfo = includeHkLvInfo;
        this.includeUsFeeInfo = includeUsFeeInfo;
        this.includeUsLvInfo = includeUsLvInfo;
        this.llBg = llBg;
        this.rlRoot = rlRoot;
        this.statusBar = statusBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopUserLvInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopUserLvInfoBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is this layout's root, which bind needs
        // in order to cast it and search its children.
        View root = inflater.inflate(R.layout.pop_user_lv_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopUserLvInfoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.include_hk_fee_info;
            // Looked up as a plain View because only its presence is checked here. Typed access
            // comes from the nested binding made on the next step.
            View includeHkFeeInfo = rootView.findViewById(R.id.include_hk_fee_info);
            if (includeHkFeeInfo == null) {
                break missingId;
            }
            // The nested bind runs before the next lookup. Any exception it raises for this
            // included view therefore stops the method before later ids are checked.
            ItemUserLvInfoBinding binding_includeHkFeeInfo = ItemUserLvInfoBinding.bind(includeHkFeeInfo);

            id = R.id.include_hk_lv_info;
            View includeHkLvInfo = rootView.findViewById(R.id.include_hk_lv_info);
            if (includeHkLvInfo == null) {
                break missingId;
            }
            ItemUserLvInfoBinding binding_includeHkLvInfo = ItemUserLvInfoBinding.bind(includeHkLvInfo);

            id = R.id.include_us_fee_info;
            View includeUsFeeInfo = rootView.findViewById(R.id.include_us_fee_info);
            if (includeUsFeeInfo == null) {
                break missingId;
            }
            ItemUserLvInfoBinding binding_includeUsFeeInfo = ItemUserLvInfoBinding.bind(includeUsFeeInfo);

            id = R.id.include_us_lv_info;
            View includeUsLvInfo = rootView.findViewById(R.id.include_us_lv_info);
            if (includeUsLvInfo == null) {
                break missingId;
            }
            ItemUserLvInfoBinding binding_includeUsLvInfo = ItemUserLvInfoBinding.bind(includeUsLvInfo);

            id = R.id.ll_bg;
            LinearLayout llBg = rootView.findViewById(R.id.ll_bg);
            if (llBg == null) {
                break missingId;
            }

            // The root needs no lookup and becomes rlRoot. A root that is not a RelativeLayout
            // fails here with a ClassCastException.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.status_bar;
            ImageView statusBar = rootView.findViewById(R.id.status_bar);
            if (statusBar == null) {
                break missingId;
            }

            // Only the nested bindings are kept in the result, not the raw included views.
            return new PopUserLvInfoBinding((RelativeLayout) rootView, binding_includeHkFeeInfo,
                    binding_includeHkLvInfo, binding_includeUsFeeInfo, binding_includeUsLvInfo, llBg, rlRoot,
                    statusBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if include_us_fee_info is absent, the break happens with id set to
        // R.id.include_us_fee_info, so the message names that include id.
        // ItemUserLvInfoBinding.bind is then never called for it or for include_us_lv_info.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
