/*
 * Turns the foreign_search_stock_tjz layout into an object holding typed references to seventeen
 * of its views plus the root. inflate builds the view tree and hands its root to bind. bind
 * resolves the children one at a time by id and stops at the first one that cannot be found with a
 * NullPointerException naming it; otherwise it passes all of them to the private constructor. The
 * fields are final and set only there, so a holder of this object reads its views without further
 * lookups, and getRoot returns the outer LinearLayout.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ForeignSearchStockTjzBinding implements ViewBinding {

    @NonNull
    public final TextView cancelTextView;

    @NonNull
    public final TextView createOrder;

    @NonNull
    public final TextView emptySearchText;

    @NonNull
    public final LinearLayout emptytextLlayout;

    @NonNull
    public final TextView emptytextTop;

    @NonNull
    public final LinearLayout emptyview;

    @NonNull
    public final TextView emptyviewCreateOrder;

    @NonNull
    public final LinearLayout emptyviewSearchLlayout;

    @NonNull
    public final LinearLayout emptyviewTop;

    /**
     * Typed as plain View, so bind assigns it without a cast, and the same goes for myStockLine.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final ListView listviewPrivate;

    @NonNull
    public final RelativeLayout myStockBtn;

    @NonNull
    public final View myStockLine;

    @NonNull
    public final TextView myStockText;

    @NonNull
    public final LinearLayout privateLayout;

    /**
     * Private and returned only through getRoot, as the ViewBinding interface expects.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText stockEdit;

    @NonNull
    public final ListView stockListView;

    /**
     * Private: bind is the only caller, and it supplies the root first followed by the seventeen
     * children in lookup order, none of them null.
     */
    private ForeignSearchStockTjzBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTextView, @NonNull TextView createOrder, @NonNull TextView emptySearchText, @NonNull LinearLayout emptytextLlayout, @NonNull TextView emptytextTop, @NonNull LinearLayout emptyview, @NonNull TextView emptyviewCreateOrder, @NonNull LinearLayout emptyviewSearchLlayout, @NonNull LinearLayout emptyviewTop, @NonNull View line1, @NonNull ListView listviewPrivate, @NonNull RelativeLayout myStockBtn, @NonNull View myStockLine, @NonNull TextView myStockText, @NonNull LinearLayout privateLayout, @NonNull EditText stockEdit, @NonNull ListView stockListView) {
        this.rootView = rootView;
        this.cancelTextView = cancelTextView;
        this.createOrder = createOrder;
        this.emptySearchText = emptySearchText;
        this.emptytextLlayout = emptytextLlayout;
        this.emptytextTop = emptytextTop;
        this.emptyview = emptyview;
        this.emptyviewCreateOrder = emptyviewCreateOrder;
        this.emptyviewSearchLlayout = emptyviewSearchLlayout;
        this.emptyviewTop = emptyviewTop;
        this.line1 = line1;
        this.listviewPrivate = listviewPrivate;
        this.myStockBtn = myStockBtn;
        this.myStockLine = myStockLine;
        this.myStockText = myStockText;
        this.privateLayout = privateLayout;
        this.stockEdit = stockEdit;
        this.stockListView = stockListView;
    }

    @NonNull
    public static ForeignSearchStockTjzBinding bind(@NonNull View view) {
        // id starts at the first id and is overwritten before each later lookup; it is read only
        // by the final throw, so the message always names the lookup that failed.
        int id = R.id.cancel_textView;
        TextView cancelTextView = (TextView) view.findViewById(R.id.cancel_textView);
        if (cancelTextView != null) {
            id = R.id.create_order;
            // A view with the create_order id that is not a TextView makes this cast throw
            // ClassCastException instead of the missing-view exception below.
            TextView createOrder = (TextView) view.findViewById(R.id.create_order);
            if (createOrder != null) {
                id = R.id.empty_search_text;
                TextView emptySearchText = (TextView) view.findViewById(R.id.empty_search_text);
                if (emptySearchText != null) {
                    id = R.id.emptytext_llayout;
                    LinearLayout emptytextLlayout = (LinearLayout) view.findViewById(R.id.emptytext_llayout);
                    if (emptytextLlayout != null) {
                        id = R.id.emptytext_top;
                        TextView emptytextTop = (TextView) view.findViewById(R.id.emptytext_top);
                        if (emptytextTop != null) {
                            id = R.id.emptyview;
                            LinearLayout emptyview = (LinearLayout) view.findViewById(R.id.emptyview);
                            if (emptyview != null) {
                                id = R.id.emptyview_create_order;
                                // emptyview_create_order and create_order are distinct ids; both
                                // must be present as TextViews for bind to succeed.
                                TextView emptyviewCreateOrder = (TextView) view.findViewById(R.id.emptyview_create_order);
                                if (emptyviewCreateOrder != null) {
                                    // Worked case: with the first seven views present and
                                    // emptyview_search_llayout absent, this lookup returns null,
                                    // id stays R.id.emptyview_search_llayout, and control falls
                                    // straight through to the throw without searching the
                                    // remaining nine ids.
                                    id = R.id.emptyview_search_llayout;
                                    LinearLayout emptyviewSearchLlayout = (LinearLayout) view.findViewById(R.id.emptyview_search_llayout);
                                    if (emptyviewSearchLlayout != null) {
                                        id = R.id.emptyview_top;
                                        LinearLayout emptyviewTop = (LinearLayout) view.findViewById(R.id.emptyview_top);
                                        if (emptyviewTop != null) {
                                            id = R.id.line1;
                                            View line1 = view.findViewById(R.id.line1);
                                            if (line1 != null) {
                                                id = R.id.listview_private;
                                                ListView listviewPrivate = (ListView) view.findViewById(R.id.listview_private);
                                                if (listviewPrivate != null) {
                                                    id = R.id.my_stock_btn;
                                                    RelativeLayout myStockBtn = (RelativeLayout) view.findViewById(R.id.my_stock_btn);
                                                    if (myStockBtn != null) {
                                                        id = R.id.my_stock_line;
                                                        View myStockLine = view.findViewById(R.id.my_stock_line);
                                                        if (myStockLine != null) {
                                                            id = R.id.my_stock_text;
                                                            TextView myStockText = (TextView) view.findViewById(R.id.my_stock_text);
                                                            if (myStockText != null) {
                                                                id = R.id.private_layout;
                                                                LinearLayout privateLayout = (LinearLayout) view.findViewById(R.id.private_layout);
                                                                if (privateLayout != null) {
                                                                    id = R.id.stock_edit;
                                                                    EditText stockEdit = (EditText) view.findViewById(R.id.stock_edit);
                                                                    if (stockEdit != null) {
                                                                        id = R.id.stock_listView;
                                                                        ListView stockListView = (ListView) view.findViewById(R.id.stock_listView);
                                                                        if (stockListView != null) {
                                                                            // The view handed to bind is itself the root, so it
                                                                            // must be a LinearLayout or this cast throws
                                                                            // ClassCastException.
                                                                            return new ForeignSearchStockTjzBinding((LinearLayout) view, cancelTextView, createOrder, emptySearchText, emptytextLlayout, emptytextTop, emptyview, emptyviewCreateOrder, emptyviewSearchLlayout, emptyviewTop, line1, listviewPrivate, myStockBtn, myStockLine, myStockText, privateLayout, stockEdit, stockListView);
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
        // Reached only when one of the seventeen lookups returned null; getResourceName renders
        // the tracked id as a resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ForeignSearchStockTjzBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attach, so the result is a detached tree that the caller adds to a
        // container itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ForeignSearchStockTjzBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent goes to the inflater with attach false, so layout parameters can come from it
        // while adding the view is left to the next step.
        View root = layoutInflater.inflate(R.layout.foreign_search_stock_tjz, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true, otherwise this throws
            // NullPointerException.
            viewGroup.addView(root);
        }
        // Because attaching happens first, a layout missing a required view leaves the new root in
        // the parent when bind throws.
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        // Hands back the LinearLayout bind received; every child field refers to a view within
        // that tree.
        return this.rootView;
    }
}
