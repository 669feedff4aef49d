/*
 * Takes the first calendar row the provider returns, inserts an event into it, then inserts a
 * reminder tied to the new event's id. Each step can end the method with false. Any exception,
 * including the SecurityException a missing calendar permission raises, is caught and turned into
 * false.
 */
package cn.garbevel.kxkapp.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * Adds an event with a reminder to the first calendar on the device. Needs READ_CALENDAR and
 * WRITE_CALENDAR.
 */
public class CalendarUtils {

    /**
     * Returns false when there is no calendar or a write fails.
     */
    public static boolean addCalendarEvent(Context context, String title, String description, long startMillis, long endMillis) {
        try {
            ContentResolver resolver = context.getContentResolver();
            // Stays -1 when the query returns a null cursor or no rows, which ends the method with
            // false.
            long calendarId = -1;
            // try-with-resources closes the cursor even when reading it throws.
            try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                    new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    calendarId = cursor.getLong(0);
                }
            }
            if (calendarId < 0) {
                return false;
            }
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.DTSTART, startMillis);
            event.put(CalendarContract.Events.DTEND, endMillis);
            // Marks the event as having reminders, which the insert below adds.
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            // Start and end are epoch milliseconds; the device's zone is stored with them.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                return false;
            }
            ContentValues reminder = new ContentValues();
            // The new event's id is the last segment of the returned uri, e.g. a uri ending in
            // /events/42 gives 42. A segment that is not a number throws and ends in false.
            reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
            // 0 minutes means the alert fires at the event's start.
            reminder.put(CalendarContract.Reminders.MINUTES, 0);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            // If this insert fails, the event inserted above stays in the calendar; only the
            // return value is false.
            return resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
        } catch (Exception e) {
            return false;
        }
    }
}
