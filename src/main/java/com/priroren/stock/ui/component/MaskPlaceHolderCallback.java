package com.priroren.stock.ui.component;

import android.content.Context;

import com.priroren.stock.data.entity.OpenAccountBaseData;
import com.priroren.stock.fragment.mystock.OpenAccountListener;

/**
 * Open-account step of the mask placeholder: once the open-account information is loaded, the
 * securities page it configures is opened.
 */
public class MaskPlaceHolderCallback implements OpenAccountListener {

    private final Context context;

    public MaskPlaceHolderCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onDataLoaded() {
    }

    @Override
    public void onOpenAccountResult(OpenAccountBaseData data) {
        if (data != null) {
            MaskPlaceHolderView.tryOpenSecuritiesPage(context);
        }
    }
}
