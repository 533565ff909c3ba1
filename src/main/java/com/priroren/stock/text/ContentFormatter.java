package com.priroren.stock.text;

import android.content.Context;
import android.text.SpannableString;

/**
 * Shows the emoticon codes of a post's text as their pictures. The work stands in
 * {@link com.priroren.stock.face.ContentFormatter}; this class adds the forms its callers use.
 */
public class ContentFormatter extends com.priroren.stock.face.ContentFormatter {

    /** The text with its emoticons as pictures. */
    public static SpannableString formatContent(Context context, String content) {
        return buildEmojiText(context, content == null ? "" : content);
    }

    public static SpannableString format(Context context, String content) {
        return formatContent(context, content);
    }

    public static SpannableString formatText(Context context, String content) {
        return formatContent(context, content);
    }

    /** Replaces the emoticon codes in the text itself. */
    public static void format(Context context, SpannableString content) {
        applyEmojis(context, content);
    }

    public static void formatContent(Context context, SpannableString content, int shareType) {
        applyEmojis(context, content);
    }

    public static void formatFaces(Context context, SpannableString content) {
        applyEmojis(context, content);
    }

    public static void applyFormatting(Context context, SpannableString content) {
        applyEmojis(context, content);
    }

    public static void highlightDraft(Context context, SpannableString content) {
        applyEmojis(context, content);
    }

    public static void applyContentFormat(Context context, SpannableString content) {
        applyEmojis(context, content);
    }

    public static void applyFaceSpans(Context context, SpannableString content) {
        applyEmojis(context, content);
    }

    public static void formatSpannable(Context context, SpannableString content) {
        applyEmojis(context, content);
    }
}
