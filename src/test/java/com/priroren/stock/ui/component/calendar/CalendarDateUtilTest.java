package com.priroren.stock.ui.component.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The time rules the quote charts place trade marks and session padding with: a mark joins the
 * bar of its day, minute or week; session bounds are compact yyyyMMddHHmm times.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarDateUtilTest {

    @Test
    public void marksJoinTheBarOfTheirDayAndMinute() {
        assertTrue(CalendarDateUtil.isSameDay("20160902230000", "20160902002000"));
        assertFalse(CalendarDateUtil.isSameDay("20160902230000", "20160903002000"));
        assertTrue(CalendarDateUtil.isSameMinute("20240514093015", "20240514093059"));
        assertFalse(CalendarDateUtil.isSameMinute("20240514093059", "20240514093100"));
    }

    @Test
    public void weekRunsSundayToSaturdayAroundTheFirstTime() {
        // 2024-05-14 is a Tuesday: its week is Sunday 12th to Saturday 18th
        String tuesday = "20240514100000";
        assertTrue(CalendarDateUtil.isSameWeek(tuesday, "20240512100000"));
        assertTrue(CalendarDateUtil.isSameWeek(tuesday, "20240518100000"));
        assertFalse(CalendarDateUtil.isSameWeek(tuesday, "20240519100000"));
        assertFalse(CalendarDateUtil.isSameWeek(tuesday, "20240511100000"));
        // a time that is no full yyyyMMddHHmmss never matches
        assertFalse(CalendarDateUtil.isSameWeek(tuesday, "2024051410"));
        assertFalse(CalendarDateUtil.isSameWeek("", tuesday));
    }

    @Test
    public void sessionTimesParseToMillisAndJunkGivesMinusOne() {
        long open = CalendarDateUtil.parseCompactToMillis("202405140900");
        long later = CalendarDateUtil.parseCompactToMillis("202405140930");
        assertEquals(30 * 60 * 1000L, later - open);
        assertEquals(-1L, CalendarDateUtil.parseCompactToMillis("abc"));
        assertEquals(-1L, CalendarDateUtil.parseCompactToMillis(null));
        // the last four digits are hours and minutes
        assertEquals(630, CalendarDateUtil.toMinutesOfDay("202405141030"));
    }

    @Test
    public void weekTakesWholeDaysWhateverTheClockTime() {
        // 2024-05-14 is a Tuesday at 10:00: its Sunday before 10:00 and its Saturday after it
        String tuesday = "20240514100000";
        assertTrue(CalendarDateUtil.isSameWeek(tuesday, "20240512090000"));
        assertTrue(CalendarDateUtil.isSameWeek(tuesday, "20240518230000"));
    }

    @Test
    public void weekEndIsItsFridayEvenInTheNextMonth() {
        // Monday 2024-04-29: its Friday is 3 May; Saturday 2024-05-18: the Friday before it
        assertEquals("20240503235959", CalendarDateUtil.getWeekEnd("20240429100000"));
        assertEquals("20240517235959", CalendarDateUtil.getWeekEnd("20240518100000"));
    }
}
