/*
 * Fetches and shows a company's performance review and outlook text for one stock. It uses no
 * presenter: initData calls DataRequestManager.requestRetrospect with the stock code. It then
 * parses the returned JSON string with fastjson into RetrospectBean and renders its HTML field
 * into a scrollable TextView. Loading and empty states go through the tips helper from the base
 * class, which onCreate points at contentView before the request starts. The text is loaded once
 * per creation, and refreshData does nothing.
 */
package com.priroren.stock.quotes.brief_intro.company_introduction.retrospect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.manager.DataRequestManager;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.quotes.brief_intro.company_introduction.home.bean.RetrospectBean;

/**
 * 业绩回顾与展望
 */
public class RetrospectActivity extends SystemBasicSubActivity implements View.OnClickListener {

    private TextView titleView;
    private ImageView backButton;
    private TextView contentView;


    private String stockName = "";
    private String stockCode = "";

    public static void launch(Context context , String stockName, String stockCode) {
        Intent intent = new Intent(context, RetrospectActivity.class);
        intent.putExtra("stock_name", stockName);
        intent.putExtra("stock_code", stockCode);
        context.startActivity(intent);
    }


    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_retrospect);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        bindClickListeners();
        // Done before initData, whose request drives the tips helper's loading and empty states.
        setTipView(contentView);
        // Lets the TextView scroll its own text when it is longer than the view, without a
        // surrounding ScrollView.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        initData();
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(this);
    }

    private void initView() {
        backButton = (ImageView) findViewById(R.id.retrospect_back_iv);
        titleView = (TextView) findViewById(R.id.retrospect_title_tv);
        contentView = (TextView) findViewById(R.id.content_tv);
    }

    private void initData() {
        if (getIntent() != null) {
            stockName = getIntent().getStringExtra("stock_name");
            stockCode = getIntent().getStringExtra("stock_code");
        }
        titleView.setText(String.format("%s-业绩回顾与展望", stockName));

        // A null or empty code skips the request and goes straight to the empty state.
        if (!TextUtils.isEmpty(stockCode)) {

            if (getTipsHelper() != null) {
                getTipsHelper().showLoading(true, true);
            }
            DataRequestManager.requestRetrospect(stockCode, new BaseApiObserver<String>() {
                @Override
                public void onSuccess(String response) {
                    if (getTipsHelper() != null) {
                        getTipsHelper().hideLoading();
                    }

                    // Any exception while parsing, including malformed JSON, lands in the outer
                    // catch and shows the empty state.
                    try {
                        RetrospectBean bean = JSON.parseObject(response, RetrospectBean.class);
                        if (bean != null && bean.getData() != null) {
                            // A missing data object and an empty review field both show the empty
                            // state rather than blank text.
                            if (!TextUtils.isEmpty(bean.getData().getRetrospectAndProspect())) {
                                try {
                                    contentView.setText(Html.fromHtml(bean.getData().getRetrospectAndProspect()));
                                } catch (Exception e) {
                                    // If HTML conversion throws, the whole raw response string is
                                    // shown, not just the review field.
                                    contentView.setText(response);
                                }

                            } else {
                                getTipsHelper().showEmpty();
                            }
                        } else {
                            getTipsHelper().showEmpty();
                        }
                    } catch (Exception e) {
                        if (getTipsHelper() != null) {
                            getTipsHelper().showEmpty();
                        }
                    }
                }

                @Override
                public void handleError(Throwable e) {
                    if (getTipsHelper() != null) {
                        // Errors end in the same empty state as a missing review; there is no
                        // separate error view.
                        getTipsHelper().hideLoading();
                        getTipsHelper().showEmpty();
                    }
                }
            });

        } else {
            getTipsHelper().showEmpty();
        }
    }

    @Override
    public void netChanged(boolean netEnabled) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.retrospect_back_iv:// 返回
                finish();
                break;

            default:
                break;
        }
    }


    /**
     * Left empty: the content is only requested once, from onCreate through initData.
     */
    @Override
    protected void refreshData() {

    }
}
