/*
 * A web screen that takes its title and URL from initRequest. onCreate shows the title, setUrl
 * passes the URL and the request type to updateUrl, onResume reloads when refreshState is 1 and a
 * user is logged in, and load errors are passed to OptionalViewHelper.
 */
package com.priroren.stock.activity.pager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicVasWebActivity;
import com.priroren.stock.activity.pager.optional.contract.OptionalViewHelper;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.util.AppLogger;

public class WebActivity extends SystemBasicVasWebActivity {
    private String titleName = "";
    private int adType = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without initRequest, the title is set to the empty default and setUrl loads nothing.
        if (initRequest != null) {
            titleName = initRequest.getTitle();
        }
        titleNameView.setText(titleName);
    }

    public static void startActivity(Context context){
        Intent intent = new Intent(context, WebActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void setUrl() {
        if (initRequest == null) {
            return;
        }
        // adType stays -1 until this runs. The log line joins the URL and the type as text, so
        // type 2 appends "2" to the URL.
        adType = initRequest.getType();
        AppLogger.errorWithTag("urld", initRequest.getUrl() + adType);
        updateUrl(initRequest.getUrl(), adType);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (refreshState == 1 && UserSession.isLoggedIn()) {
            refresh();
        }
    }

    @Override
    public void showErrorView(int errorCode) {
        OptionalViewHelper.reportError(this,errorCode);
    }
}
