/*
 * Web page variant whose back navigation also marks the page for closing and whose errors are
 * reported through OptionalViewHelper.
 */
package com.priroren.stock.activity.pager;

import com.priroren.stock.activity.pager.optional.contract.OptionalViewHelper;

public class LiveWebActivity extends WebActivity {
    @Override
    protected void goBack() {
        super.goBack();
        setClosePage(true);
    }

    @Override
    public void showErrorView(int errorCode) {
        OptionalViewHelper.reportError(this, errorCode);
    }
}
