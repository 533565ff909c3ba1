/*
 * Binds the pop_un_bind_wx layout: a RelativeLayout root holding the two TextViews cancelUnBind
 * and confirmUnBind. Callers get an instance from inflate or by calling bind on an existing view.
 * bind resolves both children by id and either returns a binding with both set or throws, naming
 * the id it could not find. The root is cast rather than looked up, so the layout's top element
 * must be a RelativeLayout, and it is reachable only through getRoot().
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class PopUnBindWxBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView cancelUnBind;

    @NonNull
    public final TextView confirmUnBind;

    private PopUnBindWxBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelUnBind,
                               @NonNull TextView confirmUnBind) {
        this.rootView = rootView;
        this.cancelUnBind = cancelUnBind;
        this.confirmUnBind = confirmUnBind;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopUnBindWxBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent. The caller must add the returned root to a window or view tree
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopUnBindWxBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_un_bind_wx, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopUnBindWxBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Example: if cancel_un_bind exists but confirm_un_bind does not, id holds
        // R.id.confirm_un_bind when the break runs, and that name goes into the exception message.
        missingId: {
            id = R.id.cancel_un_bind;
            TextView cancelUnBind = rootView.findViewById(R.id.cancel_un_bind);
            if (cancelUnBind == null) {
                break missingId;
            }

            id = R.id.confirm_un_bind;
            TextView confirmUnBind = rootView.findViewById(R.id.confirm_un_bind);
            if (confirmUnBind == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed. A missing child is therefore
            // reported before a wrong root type would be.
            return new PopUnBindWxBinding((RelativeLayout) rootView, cancelUnBind, confirmUnBind);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception propagates to the caller of bind, or of inflate through it; a half-built
        // binding is never returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
