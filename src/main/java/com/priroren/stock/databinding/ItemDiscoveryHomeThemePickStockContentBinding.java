/*
 * Binds the item_discovery_home_theme_pick_stock_content layout: inflate builds the tree and
 * passes it to bind, which finds the news_image, news_time and news_title children by id and
 * stores them with the root. The root doubles as contentLayout, so both fields hold the same
 * LinearLayout. Binding fails with a NullPointerException naming the first id not found.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.dynamic.view.FilletImageView;

public final class ItemDiscoveryHomeThemePickStockContentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * FilletImageView comes from com.priroren.stock.dynamic.view; bind casts the found view to it,
     * so the news_image id must sit on that class or a subclass.
     */
    @NonNull
    public final FilletImageView newsImage;

    @NonNull
    public final TextView newsTime;

    @NonNull
    public final TextView newsTitle;

    private ItemDiscoveryHomeThemePickStockContentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull FilletImageView newsImage,
            @NonNull TextView newsTime, @NonNull TextView newsTitle) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.newsImage = newsImage;
        this.newsTime = newsTime;
        this.newsTitle = newsTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiscoveryHomeThemePickStockContentBinding bind(@NonNull View view) {
        LinearLayout contentLayout = (LinearLayout) view;
        // Lookups run image, time, title; if news_image and news_time are found but news_title is
        // not, id still holds R.id.news_title when control drops to the throw.
        int id = com.priroren.stock.R.id.news_image;
        FilletImageView newsImage = (FilletImageView) view.findViewById(id);
        if (newsImage != null) {
            id = com.priroren.stock.R.id.news_time;
            TextView newsTime = (TextView) view.findViewById(id);
            if (newsTime != null) {
                id = com.priroren.stock.R.id.news_title;
                TextView newsTitle = (TextView) view.findViewById(id);
                if (newsTitle != null) {
                    return new ItemDiscoveryHomeThemePickStockContentBinding((LinearLayout)view, contentLayout, newsImage, newsTime, newsTitle);
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @NonNull
    public static ItemDiscoveryHomeThemePickStockContentBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemDiscoveryHomeThemePickStockContentBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiscoveryHomeThemePickStockContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the root comes back unattached for the caller to add; with
        // true, parent must be non-null because addView is called on it.
        android.view.View root = inflater.inflate(R.layout.item_discovery_home_theme_pick_stock_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemDiscoveryHomeThemePickStockContentBinding.bind(root);
    }
}
