package com.priroren.stock.face;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns a face picked in the panel into the text it stands for in a message, shown as its image.
 */
public class FaceManager {

    private static FaceManager instance;

    private final Map<String, String> keys = new HashMap<>();

    private FaceManager() {
        for (String text : FaceResources.texts) {
            keys.put(text, text);
        }
    }

    public static synchronized FaceManager getInstance(Context context) {
        if (instance == null) {
            instance = new FaceManager();
        }
        return instance;
    }

    /** The message token of a face text; a text that is no face stays as it is. */
    public String lookup(String text) {
        String key = keys.get(text);
        return key != null ? key : text;
    }

    /** The token, drawn as the face image (square, at the image's width). */
    public SpannableString createSpannable(Context context, int imageRes, String key) {
        SpannableString span = new SpannableString(key);
        Drawable drawable = context.getResources().getDrawable(imageRes);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicWidth());
        span.setSpan(new ImageSpan(drawable), 0, key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
