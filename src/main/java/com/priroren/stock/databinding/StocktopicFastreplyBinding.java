/*
 * Binds a fast-reply bar: a RelativeLayout root holding an EditText, a plain View, three
 * ImageViews and two LinearLayouts. bind looks up seven ids in a fixed order and records the
 * current one in i, so a missing view is reported by name. The root is reused as replyLayout. Both
 * inflate methods inflate the layout unattached, optionally add it to a parent, then call bind.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class StocktopicFastreplyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final EditText etReply;
    @NonNull
    public final View faceLayout;
    @NonNull
    public final ImageView ivEmoj;
    @NonNull
    public final ImageView ivKeyboard;
    @NonNull
    public final RelativeLayout replyLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final ImageView sendBtn;
    @NonNull
    public final LinearLayout sendLayout;

    private StocktopicFastreplyBinding(@NonNull RelativeLayout relativeLayout, @NonNull EditText editText, @NonNull View view, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull RelativeLayout relativeLayout2, @NonNull LinearLayout linearLayout, @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout2) {
        this.rootView = relativeLayout;
        this.etReply = editText;
        this.faceLayout = view;
        this.ivEmoj = imageView;
        this.ivKeyboard = imageView2;
        this.replyLayout = relativeLayout2;
        this.rightLayout = linearLayout;
        this.sendBtn = imageView3;
        this.sendLayout = linearLayout2;
    }

    @NonNull
    public static StocktopicFastreplyBinding bind(@NonNull View view) {
        int i = R.id.etReply;
        EditText editText = view.findViewById(R.id.etReply);
        if (editText != null) {
            i = R.id.faceLayout;
            // The local named inflate holds only the view found for faceLayout, not an inflated
            // layout.
            View inflate = view.findViewById(R.id.faceLayout);
            if (inflate != null) {
                i = R.id.ivEmoj;
                ImageView imageView = view.findViewById(R.id.ivEmoj);
                if (imageView != null) {
                    i = R.id.ivKeyboard;
                    ImageView imageView2 = view.findViewById(R.id.ivKeyboard);
                    if (imageView2 != null) {
                        // The root cast sits in the middle of the chain: it runs only after the
                        // first four ids are found, and a root that is not a RelativeLayout then
                        // throws ClassCastException before right_layout is searched.
                        RelativeLayout relativeLayout = (RelativeLayout) view;
                        i = R.id.right_layout;
                        LinearLayout linearLayout = view.findViewById(R.id.right_layout);
                        if (linearLayout != null) {
                            i = R.id.sendBtn;
                            ImageView imageView3 = view.findViewById(R.id.sendBtn);
                            if (imageView3 != null) {
                                i = R.id.sendLayout;
                                LinearLayout linearLayout2 = view.findViewById(R.id.sendLayout);
                                if (linearLayout2 != null) {
                                    return new StocktopicFastreplyBinding(relativeLayout, editText, inflate, imageView, imageView2, relativeLayout, linearLayout, imageView3, linearLayout2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if sendBtn is missing, i was last set to R.id.sendBtn, and the message names
        // that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static StocktopicFastreplyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static StocktopicFastreplyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the result is the RelativeLayout root that bind expects; a
        // true z then needs a non-null viewGroup for addView.
        View inflate = layoutInflater.inflate(R.layout.stocktopic_fastreply, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
