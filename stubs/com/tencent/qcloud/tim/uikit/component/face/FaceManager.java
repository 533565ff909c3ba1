// Stand-in for the Tencent IM UI kit (com.tencent.qcloud.tim.uikit); no IM connection.
package com.tencent.qcloud.tim.uikit.component.face;

import android.text.Spannable;

/** Emoji faces of the kit: no face pack is loaded here, so text keeps its emoji codes. */
public class FaceManager {

    public static void handlerEmojiText2(Spannable spannable, String text) {
    }
}
