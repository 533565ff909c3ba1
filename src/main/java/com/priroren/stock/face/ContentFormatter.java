/*
 * Turns bracketed tokens inside a SpannableString into image spans, changing it in place. The
 * public entry points compile the pattern \[\w+\] and pass it to replaceEmojisSized. For each
 * match, that method finds a drawable by name through reflection. It then covers the matched
 * characters with either an intrinsic-size drawable or a bitmap scaled to the requested square
 * size.
 */
package com.priroren.stock.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.CenteredBitmapSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情更换，有些地方需要把带有表情字符传换为表情展示
 * 
 */
public class ContentFormatter {
	private static final String TAG = "e";

	public static void replaceEmojis(Context context, SpannableString face,
			Pattern pattern, int attr) throws Exception {
		replaceEmojisSized(context, face, pattern, attr, 0);
	}

	public static void replaceEmojisSized(Context context, SpannableString face,
			Pattern pattern, int attr, int sized) throws Exception {
		Matcher m = pattern.matcher(face);
		while (m.find()) {
			// Failures for one match, such as a name with no matching drawable field, are caught
			// here, so later matches are still processed.
			try {
				String s = m.group();
				// Takes the text between the last '[' and the first ']' of the match, so a token
				// [abc] leads to a lookup of the field emoji_abc.
				String text = s.substring(s.lastIndexOf("[") + 1,
						s.indexOf("]"));
				// 通过反射按名称查找表情资源
				int expressId = Integer.parseInt(R.drawable.class.getDeclaredField("emoji_" + text).get(null).toString());
				if (expressId != 0) {
					ImageSpan span = null;
                    if(sized <= 0){
						Drawable d = context.getResources().getDrawable(expressId);
						// The width is used for both bounds, so the drawable is drawn as a square
						// of its intrinsic width.
						d.setBounds(0, 0, d.getIntrinsicWidth(),
								d.getIntrinsicWidth());
						span = new ImageSpan(d);
					}else {
						Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),expressId);

						int bitmaploWidth = bitmap.getWidth(), bitmaploHeight = bitmap.getHeight();
						Matrix matrix = new Matrix();
						// The scale factors map the decoded bitmap to sized by sized pixels; for
						// example, a 64x48 bitmap with sized 32 scales by 0.5 and about 0.667.
						matrix.postScale(((float)(sized))/bitmaploWidth, ((float)(sized))/bitmaploHeight);
						Bitmap bitmapTest=Bitmap.createBitmap(bitmap, 0, 0,bitmaploWidth, bitmaploHeight, matrix, true);

						span = new CenteredBitmapSpan(context,bitmapTest);
					}
					face.setSpan(span, m.start(), m.start() + s.length(),
							Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

    public static SpannableString buildEmojiText(Context context, String content) {
        SpannableString spantext = new SpannableString(content);
        Pattern m = Pattern.compile("\\[\\w+\\]",
                Pattern.CASE_INSENSITIVE);
        try {
            replaceEmojis(context, spantext, m, 0);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return spantext;
    }

	public static void applyEmojis(Context context, SpannableString content) {
		// Passing -1 selects the intrinsic-size branch, as any value of zero or below does.
		applyEmojisSized(context, content, -1);
	}

	public static void applyEmojisSized(Context context, SpannableString content, int sized) {
		Pattern m = Pattern.compile("\\[\\w+\\]",
				Pattern.CASE_INSENSITIVE);
		try {
			replaceEmojisSized(context, content, m, 0, sized);
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
	}
}
