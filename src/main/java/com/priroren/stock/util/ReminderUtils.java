/*
 * Adds, checks and removes calendar reminders through the CalendarContract provider. Each add
 * first resolves the app's own local calendar, then inserts an event, then attaches an alert to
 * that event's id. Lookups and deletions do not use the calendar id. They match any event whose
 * title and start time in milliseconds are exactly equal. Every provider failure is caught and
 * reported as false or -1.
 */
package com.priroren.stock.util;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.priroren.stock.tool.StringUtil;

import java.util.TimeZone;

/**
 * Reminders of financial events in the system calendar: an event at the given time, with an alert
 * some minutes before it. Events are found again by their title and start time.
 */
public class ReminderUtils {

    /**
     * The app's calendar is recognised by this account name, both when it is looked up and when it
     * is created.
     */
    private static final String ACCOUNT_NAME = "stock_calendar";
    private static final String CALENDAR_NAME = "财经日历";

    /** The id of the app's own calendar, made on first use; -1 when the calendar cannot be used. */
    private static long calendarId(Context context) {
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, CalendarContract.Calendars.ACCOUNT_NAME + "=?",
                new String[]{ACCOUNT_NAME}, null)) {
            // If more than one calendar has this account name, the first row's id is used.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        // No calendar was found, so a local owner-access calendar is created in the device's time
        // zone.
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // The provider accepts new calendars only from a caller marked as a sync adapter that
        // names the account and its type, so these parameters are added to the insert Uri.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        try {
            Uri created = context.getContentResolver().insert(uri, values);
            // The new calendar's id is the last path segment of the Uri that the insert returns.
            return created == null ? -1 : ContentUris.parseId(created);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /** Adds the event with an alert remindMinutes before it; false when the calendar refused it. */
    public static boolean addReminder(Context context, String title, String description, long startMillis, int remindMinutes) {
        if (context == null || TextUtils.isEmpty(title)) {
            return false;
        }
        long calendarId = calendarId(context);
        // Without a usable calendar, no event is written.
        if (calendarId < 0) {
            return false;
        }
        try {
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.DTSTART, startMillis);
            // Each event lasts one hour. Example: a start of 09:00 ends at 10:00.
            event.put(CalendarContract.Events.DTEND, startMillis + 60 * 60 * 1000L);
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                return false;
            }
            ContentValues reminder = new ContentValues();
            // The alert is linked to the event through the id at the end of the event's Uri.
            reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
            reminder.put(CalendarContract.Reminders.MINUTES, remindMinutes);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            // The result is true only when both rows were inserted. If the reminder insert fails,
            // the event row remains, but it has no alert.
            return context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean addCalendarEvent(Context context, String title, String description, long startMillis, int remindMinutes) {
        return addReminder(context, title, description, startMillis, remindMinutes);
    }

    /** Whether the event with this title and start is in the calendar. */
    public static boolean hasReminder(Context context, String title, long startMillis) {
        if (context == null || TextUtils.isEmpty(title)) {
            return false;
        }
        // The lookup needs both the exact title and the exact start time in milliseconds. An event
        // with the same title at another time does not count.
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events._ID},
                CalendarContract.Events.TITLE + "=? AND " + CalendarContract.Events.DTSTART + "=?",
                new String[]{title, String.valueOf(startMillis)}, null)) {
            return cursor != null && cursor.getCount() > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** As hasReminder, with the time as "date time" text (see StringUtil.buildRemindTime). */
    public static boolean hasReminder(Context context, String title, String remindTime) {
        // The text is turned into milliseconds first. Empty text becomes 0, which matches only
        // events starting at the epoch.
        return hasReminder(context, title, toMillis(remindTime));
    }

    public static boolean isReminderAdded(Context context, String title, long startMillis) {
        return hasReminder(context, title, startMillis);
    }

    public static boolean isReminderSet(Context context, String title, String remindTime) {
        return hasReminder(context, title, remindTime);
    }

    /** Deletes the event with this title and start; false when there was none. */
    public static boolean deleteReminder(Context context, String title, long startMillis) {
        if (context == null || TextUtils.isEmpty(title)) {
            return false;
        }
        try {
            // Every event with this title and start time is deleted, in any calendar. Duplicates
            // all go in one call, and rows counts them.
            int rows = context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                    CalendarContract.Events.TITLE + "=? AND " + CalendarContract.Events.DTSTART + "=?",
                    new String[]{title, String.valueOf(startMillis)});
            return rows > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean cancelReminder(Context context, String title, long startMillis) {
        return deleteReminder(context, title, startMillis);
    }

    public static boolean removeReminder(Context context, String title, long startMillis) {
        return deleteReminder(context, title, startMillis);
    }

    public static boolean deleteCalendarEvent(Context context, String title, long startMillis) {
        return deleteReminder(context, title, startMillis);
    }

    private static long toMillis(String remindTime) {
        if (TextUtils.isEmpty(remindTime)) {
            return 0;
        }
        // The text is split only at the first space, so "A B C" gives the date "A" and the time "B
        // C". Text without a space gives an empty time.
        String[] parts = remindTime.trim().split(" ", 2);
        return StringUtil.parseDateTimeMillis(parts[0], parts.length > 1 ? parts[1] : "");
    }
}
