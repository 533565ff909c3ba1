package com.priroren.stock.ui.component;

import android.content.Context;

import com.priroren.stock.data.entity.ShareInfoBean;

/**
 * Share dialog of a closed stock trade on the stock detail page.
 */
public class ShareDialog extends ShareRedEnvelopeDialog {

    public ShareDialog(Context context, ShareInfoBean shareInfo, int type) {
        super(context, shareInfo, type);
    }
}
