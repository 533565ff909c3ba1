// Stand-in for the blur helper its callers import as d.a.a.a (a shortened outside name; no
// registry serves it): b(context) starts, b(radius) sets the blur radius, a(bitmap) takes the
// picture, b(imageView) blurs it (a box blur, three passes) and shows it in the view.
package d.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public class a {

    private final Context context;
    private int radius = 25;
    private Bitmap source;

    private a(Context context) {
        this.context = context;
    }

    public static a b(Context context) {
        return new a(context);
    }

    /** Blur radius in pixels. */
    public a b(int radius) {
        this.radius = Math.max(1, radius);
        return this;
    }

    public a a(Bitmap bitmap) {
        source = bitmap;
        return this;
    }

    public void b(ImageView target) {
        if (source == null) {
            return;
        }
        target.setImageDrawable(new BitmapDrawable(context.getResources(), blur(source, radius)));
    }

    private static Bitmap blur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] buffer = new int[w * h];
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, w, h, radius, true);
            boxBlur(buffer, pixels, w, h, radius, false);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** One box blur along rows (horizontal) or columns, from src into dst. */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            long sa = 0, sr = 0, sg = 0, sb = 0;
            int count = 0;
            for (int i = -r; i <= r; i++) {
                if (i >= 0 && i < length) {
                    int c = src[index(line, i, w, horizontal)];
                    sa += c >>> 24;
                    sr += (c >> 16) & 0xff;
                    sg += (c >> 8) & 0xff;
                    sb += c & 0xff;
                    count++;
                }
            }
            for (int i = 0; i < length; i++) {
                dst[index(line, i, w, horizontal)] = (int) ((sa / count) << 24 | (sr / count) << 16 | (sg / count) << 8 | (sb / count));
                int out = i - r;
                if (out >= 0) {
                    int c = src[index(line, out, w, horizontal)];
                    sa -= c >>> 24;
                    sr -= (c >> 16) & 0xff;
                    sg -= (c >> 8) & 0xff;
                    sb -= c & 0xff;
                    count--;
                }
                int in = i + r + 1;
                if (in < length) {
                    int c = src[index(line, in, w, horizontal)];
                    sa += c >>> 24;
                    sr += (c >> 16) & 0xff;
                    sg += (c >> 8) & 0xff;
                    sb += c & 0xff;
                    count++;
                }
            }
        }
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }
}
