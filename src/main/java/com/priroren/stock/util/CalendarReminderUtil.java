package com.priroren.stock.util;

/**
 * The calendar reminders under the name some callers import; they stand in {@link ReminderUtils}.
 */
public class CalendarReminderUtil extends ReminderUtils {
}
