/*
 * Robolectric tests of the plate distribution bar that draw into a canvas subclass recording each
 * path's paint colour. They check which segments appear for each mix of up, flat and down counts.
 * They also check that measuring keeps exact sizes and, under wrap_content, falls back to the
 * padding where no room is offered.
 */
package com.priroren.stock.ui.component;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The plate's up/flat/down bar: one segment per count above zero, up red, flat grey, down green. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class PlateIndexUpDownDistViewTest {

    /**
     * Expected colours of the up, flat and down segments, parsed once and compared by value.
     */
    private static final int UP = Color.parseColor("#ff4d4d");
    private static final int FLAT = Color.parseColor("#919cad");
    private static final int DOWN = Color.parseColor("#14af68");

    /** Notes the colour of every segment drawn. */
    private static class SegmentCanvas extends Canvas {
        /**
         * Paint colours in drawing order.
         */
        final List<Integer> colours = new ArrayList<>();

        @Override
        public void drawPath(Path path, Paint paint) {
            // Each segment is a path, so this records one entry per segment.
            colours.add(paint.getColor());
        }
    }

    /**
     * Builds a fresh view, lays it out at 300 by 20, sets the counts and draws once, then returns
     * the colours in draw order.
     */
    private List<Integer> draw(float up, float flat, float down) {
        PlateIndexUpDownDistView view = new PlateIndexUpDownDistView(RuntimeEnvironment.getApplication());
        // layout gives the view a size before onDraw, since no parent measures it here.
        view.layout(0, 0, 300, 20);
        view.setValues(up, flat, down);
        SegmentCanvas canvas = new SegmentCanvas();
        view.onDraw(canvas);
        return canvas.colours;
    }

    @Test
    public void eachCountAboveZeroGetsItsSegmentInItsColour() {
        // The order is up, flat, down.
        assertEquals(Arrays.asList(UP, FLAT, DOWN), draw(40, 15, 45));
        // A zero up count drops its segment, and the other two keep their order.
        assertEquals(Arrays.asList(FLAT, DOWN), draw(0, 5, 5));
        assertEquals(Arrays.asList(UP, FLAT), draw(5, 5, 0));
        assertEquals(Arrays.asList(UP, DOWN), draw(5, 0, 5));
        assertEquals(Arrays.asList(DOWN), draw(0, 0, 3));
        assertEquals(Arrays.asList(UP), draw(3, 0, 0));
        // All counts are zero, so nothing is drawn.
        assertEquals(new ArrayList<Integer>(), draw(0, 0, 0));
    }

    @Test
    public void exactSizeIsKeptAndWrapContentAddsPadding() {
        PlateIndexUpDownDistView view = new PlateIndexUpDownDistView(RuntimeEnvironment.getApplication());
        // EXACTLY specs must come back unchanged.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY));
        assertEquals(300, view.getMeasuredWidth());
        assertEquals(20, view.getMeasuredHeight());

        // Padding adds 8 horizontally and 10 vertically.
        view.setPadding(3, 4, 5, 6);
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // wrap_content takes the room the parent offers; where it offers none, only the padding remains
        assertEquals(300, view.getMeasuredWidth());
        // Top padding 4 plus bottom padding 6 gives 10.
        assertEquals(10, view.getMeasuredHeight());
    }
}
