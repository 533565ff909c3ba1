/*
 * Draws the rise/fall bar into a 200 by 20 bitmap and samples one pixel in each coloured part, to
 * check where the rising and falling shares land.
 */
package com.priroren.stock.ui.component;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The rise/fall ratio bar: rising (40) in green from the left, falling (45) in red to the right. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpsDownsButtonViewTest {

    @Test
    public void theFallingShareIsDrawnBesideTheRisingOne() {
        UpsDownsButtonView view = new UpsDownsButtonView(RuntimeEnvironment.getApplication());
        // layout gives the view its 200 by 20 bounds; without it the view's width and height stay
        // zero.
        view.layout(0, 0, 200, 20);
        Bitmap bitmap = Bitmap.createBitmap(200, 20, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // x=40 lies in the green rising part and x=150 in the red falling part, so the falling
        // share is drawn to the right of the rising one.
        assertEquals(Color.parseColor("#14af68"), bitmap.getPixel(40, 10));
        assertEquals(Color.parseColor("#ff4d4d"), bitmap.getPixel(150, 10));
    }
}
