package com.priroren.stock.emoticon;

import android.content.Context;
import android.view.View;

/**
 * The emoticon panel under the name some callers import; it stands in
 * {@link com.priroren.stock.face.FaceEmoticonPanel}.
 */
public class FaceEmoticonPanel extends com.priroren.stock.face.FaceEmoticonPanel {

    public FaceEmoticonPanel(Context context, View rootView) {
        super(context, rootView);
    }
}
