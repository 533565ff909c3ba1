/*
 * Binds the view_mask_placeholder layout, which is inflated straight into a container the caller
 * supplies rather than built as a standalone root. inflate adds the layout's content to parent and
 * then binds against parent itself, so getRoot returns the caller's container. bind finds the
 * button, the content text and two ViewStub placeholders. A ViewStub places no real content until
 * something calls inflate on it, so these two fields stay stubs after binding.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.priroren.stock.R;

import java.util.Objects;

public final class ViewMaskPlaceholderBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final SuperButton btn;

    @NonNull
    public final TextView content;

    @NonNull
    public final ViewStub placeHolderImage;

    @NonNull
    public final ViewStub placeHolderLottie;

    private ViewMaskPlaceholderBinding(@NonNull View rootView, @NonNull SuperButton btn, @NonNull TextView content,
            @NonNull ViewStub placeHolderImage, @NonNull ViewStub placeHolderLottie) {
        this.rootView = rootView;
        this.btn = btn;
        this.content = content;
        this.placeHolderImage = placeHolderImage;
        this.placeHolderLottie = placeHolderLottie;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no overload without parent, because the two-argument LayoutInflater.inflate
     * attaches the new content to parent and bind then searches parent, not a separate subtree.
     */
    @NonNull
    public static ViewMaskPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails fast with a NullPointerException whose message is "parent", before any inflation
        // is attempted.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(com.priroren.stock.R.layout.view_mask_placeholder, parent);
        // Binding parent directly makes rootView the container, so every lookup below searches the
        // whole container, including any views it held before this inflate.
        return bind(parent);
    }

    @NonNull
    public static ViewMaskPlaceholderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = com.priroren.stock.R.id.btn;
            SuperButton btn = rootView.findViewById(id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = com.priroren.stock.R.id.placeHolderImage;
            ViewStub placeHolderImage = rootView.findViewById(id);
            if (placeHolderImage == null) {
                break missingId;
            }

            id = com.priroren.stock.R.id.placeHolderLottie;
            ViewStub placeHolderLottie = rootView.findViewById(id);
            if (placeHolderLottie == null) {
                break missingId;
            }

            // rootView is stored uncast as a plain View, so any container type is accepted here
            // without a ClassCastException.
            return new ViewMaskPlaceholderBinding(rootView, btn, content, placeHolderImage, placeHolderLottie);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
