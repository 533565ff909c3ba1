/*
 * Picks a font size for a text from its length in GBK bytes, where a Chinese character counts two
 * bytes and an ASCII character one, using three size tiers for each text role.
 */
package com.priroren.stock.util;

import java.io.UnsupportedEncodingException;

public class TextWidthUtils {

    /**
     * Lengths up to smallL give defSize, lengths up to midL give midSize, and longer ones give
     * bigSize. For getSubheadTextSize, eight Chinese characters make 16 bytes, which is past 14
     * but within 18, so 11 is returned.
     */
    private static int pickSize(String str, int smallL, int defSize, int midL, int midSize, int bigSize) {
        int currSize = getGbkLength(str);
        int refSize = defSize;
        if (currSize > smallL) {
            if (currSize > midL) {
                refSize = bigSize;
            } else {
                refSize = midSize;
            }
        }
        return refSize;
    }

    public static int getSubheadTextSize(String str) {
        return pickSize(str, 14, 15, 18, 11, 11);
    }

    public static int getHeadlineTextSize(String str) {
        return pickSize(str, 22, 14, 26, 11, 11);
    }

    public static int getGbkLength(String zh) {
        return countBytes(zh, "GBK");
    }

    public static int getCaptionTextSize(String str) {
        return pickSize(str, 14, 14, 18, 12, 12);
    }

    public static int getHintTextSize(String str) {
        return pickSize(str, 12, 16, 16, 14, 12);
    }

    public static int getLabelTextSize(String str) {
        return pickSize(str, 10, 14, 12, 12, 12);
    }

    /**
     * Null text, or a charset the runtime rejects, counts as zero bytes and so gets the default
     * size.
     */
    private static int countBytes(String str, String charset) {
        if (str == null) {
            return 0;
        } else {
            byte[] bytes = new byte[0];

            try {
                bytes = str.getBytes(charset);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            return bytes.length;
        }
    }


    /** The size of a name-length text. */
    public static int getNormalTextSize(String str) {
        return getSubheadTextSize(str);
    }

    /** The size of a sentence-length text. */
    public static int getTextSize(String str) {
        return getHeadlineTextSize(str);
    }
}
