/*
 * Turns the foreign_search_stock layout into an object holding typed references to sixteen of its
 * views plus the root. inflate builds the tree and passes it to bind. bind looks the views up one
 * at a time in a fixed order and throws a NullPointerException naming the first one that is
 * absent; only when all sixteen are found does it call the private constructor. Every field is
 * final and set once there, so callers read the views directly, and getRoot returns the outer
 * LinearLayout.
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

public final class ForeignSearchStockBinding implements ViewBinding {

    @NonNull
    public final TextView cancelTextView;

    @NonNull
    public final TextView emptytext;

    @NonNull
    public final TextView emptytextTop;

    @NonNull
    public final LinearLayout emptyview;

    @NonNull
    public final LinearLayout emptyviewTop;

    /**
     * Declared as plain View, so bind looks it up without a cast and any view class carrying the
     * line1 id is accepted.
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

    @NonNull
    public final RelativeLayout recentBtn;

    @NonNull
    public final View recentLine;

    @NonNull
    public final TextView recentText;

    /**
     * Private and reachable only through getRoot, the accessor the ViewBinding interface defines.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText stockEdit;

    @NonNull
    public final ListView stockListView;

    /**
     * Private, so instances come only from bind, which passes the root first and then the sixteen
     * children in the order it found them, each already checked for null.
     */
    private ForeignSearchStockBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTextView, @NonNull TextView emptytext, @NonNull TextView emptytextTop, @NonNull LinearLayout emptyview, @NonNull LinearLayout emptyviewTop, @NonNull View line1, @NonNull ListView listviewPrivate, @NonNull RelativeLayout myStockBtn, @NonNull View myStockLine, @NonNull TextView myStockText, @NonNull LinearLayout privateLayout, @NonNull RelativeLayout recentBtn, @NonNull View recentLine, @NonNull TextView recentText, @NonNull EditText stockEdit, @NonNull ListView stockListView) {
        this.rootView = rootView;
        this.cancelTextView = cancelTextView;
        this.emptytext = emptytext;
        this.emptytextTop = emptytextTop;
        this.emptyview = emptyview;
        this.emptyviewTop = emptyviewTop;
        this.line1 = line1;
        this.listviewPrivate = listviewPrivate;
        this.myStockBtn = myStockBtn;
        this.myStockLine = myStockLine;
        this.myStockText = myStockText;
        this.privateLayout = privateLayout;
        this.recentBtn = recentBtn;
        this.recentLine = recentLine;
        this.recentText = recentText;
        this.stockEdit = stockEdit;
        this.stockListView = stockListView;
    }

    @NonNull
    public static ForeignSearchStockBinding bind(@NonNull View view) {
        // id is updated before every lookup and read only by the throw at the end, so it always
        // names the view whose lookup failed; views after it are never searched.
        int id = R.id.cancel_textView;
        // findViewById searches the given view and its descendants; if a view with this id exists
        // but is not a TextView, the cast throws ClassCastException rather than the missing-view
        // error.
        TextView cancelTextView = (TextView) view.findViewById(R.id.cancel_textView);
        if (cancelTextView != null) {
            id = R.id.emptytext;
            TextView emptytext = (TextView) view.findViewById(R.id.emptytext);
            if (emptytext != null) {
                id = R.id.emptytext_top;
                TextView emptytextTop = (TextView) view.findViewById(R.id.emptytext_top);
                if (emptytextTop != null) {
                    id = R.id.emptyview;
                    LinearLayout emptyview = (LinearLayout) view.findViewById(R.id.emptyview);
                    if (emptyview != null) {
                        id = R.id.emptyview_top;
                        LinearLayout emptyviewTop = (LinearLayout) view.findViewById(R.id.emptyview_top);
                        if (emptyviewTop != null) {
                            id = R.id.line1;
                            // No cast on this lookup or on my_stock_line and recent_line, matching
                            // their View-typed fields.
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
                                                    id = R.id.recent_btn;
                                                    RelativeLayout recentBtn = (RelativeLayout) view.findViewById(R.id.recent_btn);
                                                    if (recentBtn != null) {
                                                        id = R.id.recent_line;
                                                        View recentLine = view.findViewById(R.id.recent_line);
                                                        if (recentLine != null) {
                                                            // Only the first missing view is reported: if both
                                                            // recent_text and stock_edit were absent, id would
                                                            // still be R.id.recent_text when the throw runs,
                                                            // because the nesting stops at the first null.
                                                            id = R.id.recent_text;
                                                            TextView recentText = (TextView) view.findViewById(R.id.recent_text);
                                                            if (recentText != null) {
                                                                id = R.id.stock_edit;
                                                                EditText stockEdit = (EditText) view.findViewById(R.id.stock_edit);
                                                                if (stockEdit != null) {
                                                                    id = R.id.stock_listView;
                                                                    ListView stockListView = (ListView) view.findViewById(R.id.stock_listView);
                                                                    if (stockListView != null) {
                                                                        // The view passed to bind becomes the root, so it
                                                                        // must itself be a LinearLayout or this cast throws
                                                                        // ClassCastException.
                                                                        return new ForeignSearchStockBinding((LinearLayout) view, cancelTextView, emptytext, emptytextTop, emptyview, emptyviewTop, line1, listviewPrivate, myStockBtn, myStockLine, myStockText, privateLayout, recentBtn, recentLine, recentText, stockEdit, stockListView);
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
        // Reached only after some lookup returned null; getResourceName converts the tracked
        // numeric id into the resource name placed in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ForeignSearchStockBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and no attach, so the returned root is a detached tree.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ForeignSearchStockBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent while attach is false lets the inflater read layout parameters from
        // it without adding the view; adding happens below only on request.
        View root = layoutInflater.inflate(R.layout.foreign_search_stock, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup when attachToParent is true; with null this throws
            // NullPointerException, and the one-argument inflate avoids this by always passing
            // false.
            viewGroup.addView(root);
        }
        // bind runs after any attaching, so a missing view throws only once the root is already in
        // the parent.
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
