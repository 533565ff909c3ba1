/*
 * Draws views into white-backed ARGB bitmaps for sharing. A view can be drawn at its current
 * laid-out size, or first measured and laid out to a given width, and optionally a height cap, and
 * then drawn. The container captures work out a content height from their children, and a
 * ScrollView's children are drawn one by one at their own positions. The list and recycler
 * captures and the viewToBitmap names just forward to captureView, so they only draw what is
 * currently laid out.
 */
package com.priroren.stock.util.capture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws views into bitmaps for sharing: a laid-out view as it is, or a scrolling view at its whole
 * content height.
 */
public class ViewBitmapUtil {

    /** The view as laid out, on white; null for a view without size. */
    public static Bitmap captureView(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        return draw(view, view.getWidth(), view.getHeight());
    }

    public static Bitmap viewToBitmap(View view) {
        return captureView(view);
    }

    /** Lays the view out within width by height (unspecified height when 0) and draws it. */
    public static Bitmap captureView(View view, int width, int height) {
        if (view == null) {
            return null;
        }
        // The width is exact. A positive height is only a ceiling, and 0 lets the view take its
        // natural height: with width 1080 and height 0, a long layout is measured to its full
        // content height.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                height > 0 ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Measuring alone places nothing, so layout must follow before drawing, or the view draws
        // with stale or empty bounds.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        if (view.getMeasuredWidth() <= 0 || view.getMeasuredHeight() <= 0) {
            return null;
        }
        return draw(view, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public static Bitmap viewToBitmap(View view, int width, int height) {
        return captureView(view, width, height);
    }

    /** A scrolling container at the full height of its children. */
    private static Bitmap captureContent(ViewGroup group) {
        if (group == null || group.getWidth() <= 0) {
            return null;
        }
        int height = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            // With children ending at 300 and 900, bottom padding 20 and a group height of 600,
            // the loop gives 900 and the next line gives 920.
            height = Math.max(height, group.getChildAt(i).getBottom());
        }
        // The result is never shorter than the container's own visible height.
        height = Math.max(height + group.getPaddingBottom(), group.getHeight());
        if (height <= 0) {
            return null;
        }
        // A ScrollView goes through drawChildren because drawing the ScrollView itself would apply
        // its scroll offset and cut off the content it has scrolled past.
        return group instanceof ScrollView ? drawChildren(group, group.getWidth(), height)
                : draw(group, group.getWidth(), height);
    }

    public static Bitmap captureScrollView(ScrollView scrollView) {
        return captureContent(scrollView);
    }

    public static Bitmap captureLinearLayout(LinearLayout layout) {
        return captureContent(layout);
    }

    public static Bitmap captureConstraintLayout(ConstraintLayout layout) {
        return captureContent(layout);
    }

    public static Bitmap captureListView(ListView listView) {
        // This uses the laid-out size, so only the rows currently shown appear.
        return captureView(listView);
    }

    public static Bitmap captureRecyclerView(RecyclerView recyclerView) {
        return captureView(recyclerView);
    }

    public static Bitmap recyclerViewToBitmap(RecyclerView recyclerView) {
        return captureView(recyclerView);
    }

    /** Draws the children at their unscrolled positions, so the whole content is drawn. */
    private static Bitmap drawChildren(ViewGroup group, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            // Saving and restoring keeps each child's translation from adding onto the next
            // child's.
            int save = canvas.save();
            canvas.translate(child.getLeft(), child.getTop());
            child.draw(canvas);
            canvas.restoreToCount(save);
        }
        return bitmap;
    }

    private static Bitmap draw(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill means transparent parts of the view come out white instead of
        // transparent.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
