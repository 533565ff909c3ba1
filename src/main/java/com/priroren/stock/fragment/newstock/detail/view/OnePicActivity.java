/*
 * Shows a single picture from a URL. start puts the URL into the intent under EXTRA_URL, and
 * onCreate reads it back and hands it to Glide for the image view. The page issues no requests of
 * its own, so its network, refresh and result callbacks are empty.
 */
package com.priroren.stock.fragment.newstock.detail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;

/**
 * 一图识新股: shows the one long picture of a new stock (the image URL passed to start) in a
 * scrolling page under the common title bar.
 */
public class OnePicActivity extends SystemBasicSubActivity {

    /**
     * The key that both start and onCreate use, so the two must keep it the same.
     */
    private static final String EXTRA_URL = "url";

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, OnePicActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleNameView.setText("一图识新股");
        ImageView picView = findViewById(R.id.iv_pic);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Glide.with(this) ties the load to this activity's lifecycle, so the request stops when
        // the page is destroyed.
        Glide.with(this).load(url).into(picView);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_one_pic);
    }

    /**
     * Left empty: the picture is loaded once, and no network state is tracked.
     */
    @Override
    public void netChanged(boolean isConnect) {
    }

    @Override
    protected void refreshData() {
    }

    @Override
    protected void updateViewData(int requestId, String result) {
    }
}
