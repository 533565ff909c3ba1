/*
 * Builds styled text for a TextView one piece at a time. A Builder holds a current text segment
 * and pending style fields. append, endSpan and build commit that segment through applySpans,
 * which appends it to a shared SpannableStringBuilder, attaches a span for each style set since
 * the last commit, and resets those styles. Style setters therefore act on the segment most
 * recently passed to newBuilder or append. The alias methods only forward to a few real setters.
 */
package com.priroren.stock.util;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.priroren.stock.ui.component.CenteredResourceSpan;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.bramevan.library.BaseApplication;

/**
 * TextView 混杂图文
 *
 */
public class SpanTextUtils {

    /**
     * The given text becomes the current segment; nothing reaches the accumulated text until the
     * first commit.
     */
    public static Builder newBuilder(@NonNull CharSequence text) {
        return new Builder(text);
    }

    public static Builder with(@NonNull CharSequence text) {
        return newBuilder(text);
    }

    public static Builder getBuilder(@NonNull CharSequence text) {
        return newBuilder(text);
    }

    public static class Builder {
        private boolean hasUri;
        private Uri uri;
        private boolean hasResId;
        private boolean hasStrikethrough;
        private CharSequence text;
        /**
         * Sentinel for an unset color: a foreground, background or quote color equal to this value
         * counts as not set, so this exact color can never be applied.
         */
        private int defaultColor = 0x12000000;
        /**
         * Sentinel for an unset text size, which is 12 sp in pixels; asking for exactly that size
         * adds no AbsoluteSizeSpan.
         */
        private int defaultTextSize = DensityUtil.sp2px(12.0F);
        /**
         * Flags for the spans attached at the next commit, apart from quote and bullet spans,
         * which use 0. They are restored to SPAN_EXCLUSIVE_EXCLUSIVE after each commit.
         */
        private int spanFlags;
        @ColorInt
        private int foregroundColor;
        @ColorInt
        private int backgroundColor;
        private int textSize;
        @ColorInt
        private int quoteColor;
        /**
         * -1 means unset for relativeSize and scaleX, so a factor of exactly -1 can never be
         * applied.
         */
        private float relativeSize;
        private float scaleX;
        private boolean isBold;
        private boolean isItalic;
        private boolean isBoldItalic;
        private String fontFamily;
        private Layout.Alignment alignment;
        private Bitmap image;
        private boolean hasBitmap;
        private Drawable drawable;
        private boolean hasDrawable;
        private ClickableSpan clickSpan;
        private String url;
        private float blurRadius;
        private BlurMaskFilter.Blur blurStyle;
        private int leadingMargin;
        private boolean hasLeadingMargin;
        private int leadingIndent;
        private boolean hasBullet;
        private int bulletGapWidth;
        private int bulletColor;
        private boolean hasUnderline;
        @DrawableRes
        private int imageResId;
        private boolean hasImageRes;
        private boolean hasSuperscript;
        private boolean hasSubscript;
        private boolean hasBlur;

        /**
         * Collects every committed segment; build returns this same object, not a copy.
         */
        private SpannableStringBuilder builder;

        private Builder(@NonNull CharSequence text) {
            this.text = text;
            spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            foregroundColor = defaultColor;
            backgroundColor = defaultColor;
            textSize = defaultTextSize;
            quoteColor = defaultColor;
            relativeSize = -1f;
            scaleX = -1f;
            builder = new SpannableStringBuilder();
        }

        /**
         * Commits the current segment with its pending styles, then makes text the new current
         * segment. Styles set after this call apply to the new text:
         * newBuilder("A").bold().append("B").highlight().build() gives a bold A and a highlighted
         * B. Null or empty text is ignored, so the current segment and its styles stay pending.
         */
        public Builder append(@NonNull CharSequence text) {
            if (TextUtils.isEmpty(text))
                return this;
            applySpans();
            this.text = text;
            return this;
        }

        /**
         * Commits the pending segment and returns the shared builder, which holds every segment
         * committed so far.
         */
        public SpannableStringBuilder build() {
            applySpans();
            return builder;
        }

        public Builder bold() {
            isBold = true;
            return this;
        }

        public Builder setBold(boolean bold) {
            this.isBold = bold;
            return this;
        }

        /**
         * The segment is later shown as this drawable resource through CenteredResourceSpan. An
         * image span covers the whole segment, so the image replaces its characters on screen.
         */
        public Builder setImageResource(@DrawableRes int imageResId) {
            this.imageResId = imageResId;
            hasResId = true;
            return this;
        }

        /**
         * The same span object is attached at the next commit. Reusing one instance for two
         * segments moves it to the later range instead of duplicating it.
         */
        public Builder setClickSpan(@NonNull ClickableSpan span) {
            this.clickSpan = span;
            return this;
        }

        private void applySpans() {
            // Record text start and end positions
            int start = builder.length();
            builder.append(text);
            int end = builder.length();

            // start and end enclose only the text just appended, so earlier segments keep their
            // spans. Each branch below attaches a span only when its style differs from the unset
            // value and then resets it, so no style carries over into the next segment.
            if (foregroundColor != defaultColor) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, spanFlags);
                foregroundColor = defaultColor;
            }
            if (backgroundColor != defaultColor) {
                builder.setSpan(new BackgroundColorSpan(backgroundColor), start, end, spanFlags);
                backgroundColor = defaultColor;
            }
            if (textSize != defaultTextSize) {
                builder.setSpan(new AbsoluteSizeSpan(textSize), start, end, spanFlags);
                textSize = defaultTextSize;
            }

            if (hasLeadingMargin) {
                builder.setSpan(new LeadingMarginSpan.Standard(leadingMargin, leadingIndent), start, end, spanFlags);
                hasLeadingMargin = false;
            }
            if (quoteColor != defaultColor) {
                builder.setSpan(new QuoteSpan(quoteColor), start, end, 0);
                quoteColor = defaultColor;
            }
            if (hasBullet) {
                builder.setSpan(new BulletSpan(bulletGapWidth, bulletColor), start, end, 0);
                hasBullet = false;
            }

            if (relativeSize != -1f) {
                builder.setSpan(new RelativeSizeSpan(relativeSize), start, end, spanFlags);
                relativeSize = -1f;
            }

            if (scaleX != -1f) {
                builder.setSpan(new ScaleXSpan(scaleX), start, end, spanFlags);
                scaleX = -1f;
            }
            if (hasStrikethrough) {
                builder.setSpan(new StrikethroughSpan(), start, end, spanFlags);
                hasStrikethrough = false;
            }
            if (hasUnderline) {
                builder.setSpan(new UnderlineSpan(), start, end, spanFlags);
                hasUnderline = false;
            }
            if (hasSuperscript) {
                builder.setSpan(new SuperscriptSpan(), start, end, spanFlags);
                hasSuperscript = false;
            }
            if (hasSubscript) {
                builder.setSpan(new SubscriptSpan(), start, end, spanFlags);
                hasSubscript = false;
            }

            // If bold and italic are both set, two StyleSpans combine on the same range;
            // isBoldItalic adds a single BOLD_ITALIC span instead.
            if (isBold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, spanFlags);
                isBold = false;
            }
            if (isItalic) {
                builder.setSpan(new StyleSpan(Typeface.ITALIC), start, end, spanFlags);
                isItalic = false;
            }
            if (isBoldItalic) {
                builder.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, spanFlags);
                isBoldItalic = false;
            }
            if (fontFamily != null) {
                builder.setSpan(new TypefaceSpan(fontFamily), start, end, spanFlags);
                fontFamily = null;
            }
            if (alignment != null) {
                builder.setSpan(new AlignmentSpan.Standard(alignment), start, end, spanFlags);
                alignment = null;
            }
            // A segment gets at most one image span, chosen in the order bitmap, drawable, URI,
            // resource id. Only the chosen source is cleared here.
            if (hasBitmap || hasDrawable || hasUri || hasImageRes || hasResId) {
                if (hasBitmap) {
                    builder.setSpan(new ImageSpan(BaseApplication.getAppContext(), image), start, end, spanFlags);
                    image = null;
                    hasBitmap = false;
                } else if (hasDrawable) {
                    builder.setSpan(new ImageSpan(drawable), start, end, spanFlags);
                    drawable = null;
                    hasDrawable = false;
                } else if (hasUri) {
                    builder.setSpan(new ImageSpan(BaseApplication.getAppContext(), uri), start, end, spanFlags);
                    uri = null;
                    hasUri = false;
                } else if (hasResId) {
                    builder.setSpan(new CenteredResourceSpan(BaseApplication.getAppContext(), imageResId), start, end, spanFlags);
                    imageResId = 0;
                    hasResId = false;
                } else {
                    builder.setSpan(new ImageSpan(BaseApplication.getAppContext(), imageResId), start, end, spanFlags);
                    imageResId = 0;
                    hasImageRes = false;
                }
            }

            if (clickSpan != null) {
                builder.setSpan(clickSpan, start, end, spanFlags);
                clickSpan = null;
            }
            if (url != null) {
                builder.setSpan(new URLSpan(url), start, end, spanFlags);
                url = null;
            }
            if (hasBlur) {
                builder.setSpan(new MaskFilterSpan(new BlurMaskFilter(blurRadius, blurStyle)), start, end, spanFlags);
                hasBlur = false;
            }

            // Reset span flags
            spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        }

        /**
         * Applies to the current segment at the next commit; passing the sentinel 0x12000000
         * leaves the segment uncolored.
         */
        public Builder setForegroundColor(@ColorInt int foregroundColor) {
            this.foregroundColor = foregroundColor;
            return this;
        }

        /**
         * Scales the segment relative to the surrounding text size at commit: a factor of 1.5
         * makes it half again as large.
         */
        public Builder setRelativeSize(float relativeSize) {
            this.relativeSize = relativeSize;
            return this;
        }

        /**
         * The size is in pixels, because AbsoluteSizeSpan is built without the dip argument; a
         * value equal to the 12 sp default is dropped.
         */
        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        // ---- the same styles under the names their callers use ----

        public SpannableStringBuilder create() {
            return build();
        }

        public Builder setBold() {
            return bold();
        }

        public Builder color(@ColorInt int foregroundColor) {
            return setForegroundColor(foregroundColor);
        }

        public Builder foregroundColor(@ColorInt int foregroundColor) {
            return setForegroundColor(foregroundColor);
        }

        public Builder setFontSize(int textSize) {
            return setTextSize(textSize);
        }

        public Builder setAbsoluteSize(int textSize) {
            return setTextSize(textSize);
        }

        public Builder setProportion(float relativeSize) {
            return setRelativeSize(relativeSize);
        }

        public Builder setImage(@DrawableRes int imageResId) {
            return setImageResource(imageResId);
        }

        public Builder setDrawable(@DrawableRes int imageResId) {
            return setImageResource(imageResId);
        }

        /** Commits the current segment with its styles; what follows starts unstyled. */
        public Builder endSpan() {
            // After the commit the current segment is empty, so styles set now land on a
            // zero-length range at the next commit unless append supplies new text first.
            applySpans();
            text = "";
            return this;
        }

        /** Starts the next segment on a new line. */
        public Builder separator() {
            // The newline becomes the current segment, so styles set right after this call apply
            // to the newline and not to text added by a later append; set those styles after that
            // append.
            return append("\n");
        }

        /** The current segment in the rising (red) color. */
        public Builder highlight() {
            // Works like setForegroundColor with this fixed color, so a later color call on the
            // same segment overrides it.
            return setForegroundColor(-48566);
        }

        /** The current segment in bold. */
        public Builder emphasize() {
            return bold();
        }
    }
}
