/*
 * Binds the stock topic screen, a RelativeLayout root holding a PullToRefreshListView, a
 * StockFastReplyView, a plain placeholder View, several TextViews, ImageViews and layouts, and an
 * included title bar. bind finds thirteen views by id and wraps the title_layout view in a
 * MainTitleLayoutBinding, so the title's own children are reached through titleLayout. Both
 * inflate methods create the layout unattached, optionally add it to a parent, and then hand it to
 * bind.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.PullToRefreshListView;
import com.priroren.stock.ui.component.StockFastReplyView;

public final class StocktopicBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout btnLayout;
    @NonNull
    public final TextView cancelBtn;
    @NonNull
    public final TextView copyBtn;
    @NonNull
    public final PullToRefreshListView dataListView;
    @NonNull
    public final StockFastReplyView fastReplyLayout;
    @NonNull
    public final RelativeLayout functionLayout;
    @NonNull
    public final RelativeLayout imageLayout;
    @NonNull
    public final ImageView largeImg;
    @NonNull
    public final View noDataView;
    @NonNull
    public final TextView reportBtn;
    @NonNull
    public final ImageView saveImgBtn;
    @NonNull
    public final RelativeLayout stockTopicBtn;
    @NonNull
    public final MainTitleLayoutBinding titleLayout;

    /**
     * Takes the root first and the nested title binding last; the arguments between them follow
     * the lookup order in bind, which is sorted by id name.
     */
    private StocktopicBinding(@NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull PullToRefreshListView pullToRefreshListView, @NonNull StockFastReplyView stockFastReplyView, @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3, @NonNull ImageView imageView, @NonNull View view, @NonNull TextView textView3, @NonNull ImageView imageView2, @NonNull RelativeLayout relativeLayout4, @NonNull MainTitleLayoutBinding mainTitleLayoutBinding) {
        this.rootView = relativeLayout;
        this.btnLayout = linearLayout;
        this.cancelBtn = textView;
        this.copyBtn = textView2;
        this.dataListView = pullToRefreshListView;
        this.fastReplyLayout = stockFastReplyView;
        this.functionLayout = relativeLayout2;
        this.imageLayout = relativeLayout3;
        this.largeImg = imageView;
        this.noDataView = view;
        this.reportBtn = textView3;
        this.saveImgBtn = imageView2;
        this.stockTopicBtn = relativeLayout4;
        this.titleLayout = mainTitleLayoutBinding;
    }

    @NonNull
    public static StocktopicBinding bind(@NonNull View view) {
        // i tracks the id currently sought; each cast is checked at run time, so a view with the
        // right id but the wrong class throws ClassCastException instead of reaching the null
        // test.
        int i = R.id.btn_layout;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.btn_layout);
        if (linearLayout != null) {
            i = R.id.cancelBtn;
            TextView textView = (TextView) view.findViewById(R.id.cancelBtn);
            if (textView != null) {
                i = R.id.copyBtn;
                TextView textView2 = (TextView) view.findViewById(R.id.copyBtn);
                if (textView2 != null) {
                    i = R.id.dataListView;
                    PullToRefreshListView pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.dataListView);
                    if (pullToRefreshListView != null) {
                        i = R.id.fastReplyLayout;
                        StockFastReplyView stockFastReplyView = (StockFastReplyView) view.findViewById(R.id.fastReplyLayout);
                        if (stockFastReplyView != null) {
                            i = R.id.function_layout;
                            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.function_layout);
                            if (relativeLayout != null) {
                                i = R.id.image_layout;
                                RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(R.id.image_layout);
                                if (relativeLayout2 != null) {
                                    i = R.id.largeImg;
                                    ImageView imageView = (ImageView) view.findViewById(R.id.largeImg);
                                    if (imageView != null) {
                                        i = R.id.noDataView;
                                        View findViewById = view.findViewById(R.id.noDataView);
                                        if (findViewById != null) {
                                            i = R.id.reportBtn;
                                            TextView textView3 = (TextView) view.findViewById(R.id.reportBtn);
                                            if (textView3 != null) {
                                                i = R.id.saveImgBtn;
                                                ImageView imageView2 = (ImageView) view.findViewById(R.id.saveImgBtn);
                                                if (imageView2 != null) {
                                                    i = R.id.stockTopicBtn;
                                                    RelativeLayout relativeLayout4 = (RelativeLayout) view.findViewById(R.id.stockTopicBtn);
                                                    if (relativeLayout4 != null) {
                                                        i = R.id.title_layout;
                                                        // Fetched as a plain View and passed to
                                                        // MainTitleLayoutBinding.bind inside the constructor
                                                        // call, so any checks that call makes happen only
                                                        // after all thirteen lookups here have succeeded.
                                                        View findViewById2 = view.findViewById(R.id.title_layout);
                                                        if (findViewById2 != null) {
                                                            // The root cast to RelativeLayout comes last, so a
                                                            // root of another class passes every id check and
                                                            // only then throws ClassCastException.
                                                            return new StocktopicBinding((RelativeLayout) view, linearLayout, textView, textView2, pullToRefreshListView, stockFastReplyView, relativeLayout, relativeLayout2, imageView, findViewById, textView3, imageView2, relativeLayout4, MainTitleLayoutBinding.bind(findViewById2));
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
        // Example: a layout without reportBtn passes the first nine lookups, leaves i at
        // R.id.reportBtn, and throws NullPointerException naming that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static StocktopicBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attachment; the caller must add getRoot() to a view
        // hierarchy itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static StocktopicBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false, so the returned view is this layout's own root, which bind
        // then casts to RelativeLayout.
        View inflate = layoutInflater.inflate(R.layout.stocktopic, viewGroup, false);
        // When z is true viewGroup must be non-null, because addView is called on it directly.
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
