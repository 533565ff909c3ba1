/*
 * Shows one news item or notice in a web view with share buttons. setUrl reads the url, stock and
 * notification extras from the Intent, then takes the title, news ID, url and type from the launch
 * request when there is one. It then loads either the given url or a page built from the news ID.
 * onCreate sets the title, hides the refresh button and the hidden layout, wires the three share
 * targets to one listener, and makes this activity available to page script under the name stock.
 */
package com.priroren.stock.activity.pager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicVasWebActivity;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.tool.StringUtil;

/**
 * 新闻
 *
 */
public class NewsContentActivity extends SystemBasicVasWebActivity {


    private String title;
    private String newsId;
    private String url;
    private String stockExtra;
    private int notificationId = -1;
    private int type = -1;
    private RelativeLayout hiddenLayout;
    private RelativeLayout shareButtonLayout;
    private RelativeLayout shareLayout;


    /**
     * A notification id that isn't a number is caught and printed, which leaves notificationId at
     * -1.
     */
    private void parseIntent() {
        try {
            Intent intent = getIntent();
            url = intent.getStringExtra("url");
            stockExtra = intent.getStringExtra("stock");
            String notification = intent.getStringExtra("notificationid");
            if (notification != null) {
                notificationId = Integer.parseInt(notification);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnshare:
                case R.id.sharebuttonlayout:
                case R.id.sharelayout:
                    // All three share targets do the same thing, using the inherited shareTitle,
                    // shareContent and shareUrl.
                    shareUrl(shareTitle, shareContent, shareUrl);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Type 17 builds a notice page address ending in nid= plus the news ID; any other type,
     * including the default -1, builds a news page address with aid= plus the ID and type=2.
     */
    private String buildNewsUrl(String newsId) {
        StringBuffer sb = new StringBuffer();
        if (type == 17) {
            sb.append("http://www.news.example/msg/stock/noticepage.aspx?nid=");
            sb.append(newsId);
        } else {
            sb.append("http://www.news.example/msg/stock/newspage.aspx?aid=");
            sb.append(newsId);
            sb.append("&type=2");
        }
        return sb.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleNameView.setText(title);
        titleRefreshBtn.setVisibility(View.GONE);

        titleShareBtn.setOnClickListener(shareClickListener);
        hiddenLayout = (RelativeLayout) findViewById(R.id.llhiddenlayout);
        hiddenLayout.setVisibility(View.GONE);
        shareButtonLayout = (RelativeLayout) findViewById(R.id.sharebuttonlayout);
        shareLayout = (RelativeLayout) findViewById(R.id.sharelayout);

        shareButtonLayout.setOnClickListener(shareClickListener);
        shareLayout.setOnClickListener(shareClickListener);
        // Makes this activity available to the loaded page's JavaScript as an object named stock.
        webView.addJavascriptInterface(this, "stock");

        // When a source parameter is present, the share layout and the title share button are
        // hidden, but the share button layout stays visible.
        if (AppEnvironment.hasSourceParam()) {
            shareLayout.setVisibility(View.GONE);
            titleShareBtn.setVisibility(View.GONE);
        }

    }

    @Override
    protected void setUrl() {
        parseIntent();
        // When a launch request exists, its url replaces the one from the Intent, even if it is
        // empty.
        if (initRequest != null) {
            title = initRequest.getMainTitleName();
            newsId = initRequest.getNewsId();
            url = initRequest.getUrl();
            type = initRequest.getType();
        }
        // updateUrl gets 1 only when both the stock extra and the title are empty, and 0
        // otherwise.
        int isShowTitle = 0;
        if (StringUtil.isEmpty(stockExtra) && StringUtil.isEmpty(title))
            isShowTitle = 1;
        // If the url is empty, the page is built from newsId and type instead.
        if (StringUtil.isEmpty(url)) {
            updateUrl(buildNewsUrl(newsId), isShowTitle);
        } else {
            updateUrl(url, isShowTitle);
        }
    }


    @Override
    protected boolean hasNetworkUnavailableLayout() {
        return true;
    }



}
