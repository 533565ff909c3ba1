/*
 * Builds course rows through CourseListAdapter.getView from Gson-parsed course lists, then
 * inspects the views: the course button's text and end drawable, the tag container's visibility,
 * and each tag's foreground colour spans. Every row comes from a fresh adapter, so no state is
 * shared between rows or tests.
 */
package com.priroren.stock.chatroom.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priroren.stock.R;
import com.priroren.stock.chatroom.model.entity.Course;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A live room's course rows: the lock icon for courses the user has no relation to, and the tags,
 * whose match text is coloured when the colour is valid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CourseListAdapterTest {

    /**
     * Parses the JSON into a course list, sets it on a new adapter and builds the row at the given
     * position with no view to reuse.
     */
    private static View row(String coursesJson, int position) {
        List<Course> courses = new Gson().fromJson(coursesJson, new TypeToken<List<Course>>() { }.getType());
        CourseListAdapter adapter = new CourseListAdapter();
        adapter.setData(courses);
        return adapter.getView(position, null, new FrameLayout(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void onlyUnrelatedCoursesShowTheLock() {
        String json = "[{\"courseName\":\"A\",\"relation\":0,\"buttonText\":\"buy\"},"
                + "{\"courseName\":\"B\",\"relation\":1,\"buttonText\":\"watch\"}]";
        // The first course has relation 0 and the second has relation 1.
        TextView locked = row(json, 0).findViewById(R.id.course_bt);
        TextView open = row(json, 1).findViewById(R.id.course_bt);
        assertEquals("buy", locked.getText().toString());
        // Index 2 of getCompoundDrawables is the right-hand drawable. It is set for relation 0 and
        // absent for relation 1.
        assertTrue(locked.getCompoundDrawables()[2] != null);
        assertNull(open.getCompoundDrawables()[2]);
        // no tags: the tag row is hidden
        assertEquals(View.GONE, row(json, 0).findViewById(R.id.tag_container).getVisibility());
    }

    @Test
    public void tagColoursItsFirstMatchOnlyWhenTheColourIsValid() {
        // There are three tags: one whose match text occurs twice, one whose match text does not
        // occur, and one whose colour string cannot be parsed. All three still get a child view.
        String json = "[{\"courseName\":\"A\",\"relation\":1,\"tagList\":["
                + "{\"text\":\"abcab\",\"matchText\":\"ab\",\"color\":\"#ff0000\"},"
                + "{\"text\":\"plain\",\"matchText\":\"zz\",\"color\":\"#ff0000\"},"
                + "{\"text\":\"oops\",\"matchText\":\"oo\",\"color\":\"notacolour\"}]}]";
        LinearLayout tags = row(json, 0).findViewById(R.id.tag_container);
        assertEquals(View.VISIBLE, tags.getVisibility());
        assertEquals(3, tags.getChildCount());

        CharSequence first = ((TextView) tags.getChildAt(0)).getText();
        assertEquals("abcab", first.toString());
        ForegroundColorSpan[] spans = ((Spanned) first).getSpans(0, first.length(), ForegroundColorSpan.class);
        // "ab" occurs at 0 and at 3 in "abcab", yet there is a single span from 0 to 2. Only the
        // first occurrence is coloured, with the parsed #ff0000, which equals Color.RED.
        assertEquals(1, spans.length);
        assertEquals(Color.RED, spans[0].getForegroundColor());
        assertEquals(0, ((Spanned) first).getSpanStart(spans[0]));
        assertEquals(2, ((Spanned) first).getSpanEnd(spans[0]));

        // For the unmatched tag and the bad-colour tag, the text may be plain or Spanned. Either
        // is accepted as long as it has no colour span.
        for (int i = 1; i < 3; i++) {
            CharSequence text = ((TextView) tags.getChildAt(i)).getText();
            assertEquals(0, text instanceof Spanned
                    ? ((Spanned) text).getSpans(0, text.length(), ForegroundColorSpan.class).length : 0);
        }
    }
}
