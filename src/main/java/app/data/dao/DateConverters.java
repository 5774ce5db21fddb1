package app.data.dao;

import java.util.Date;

/**
 * The app's Room type converters for dates: a Date is stored as its epoch milliseconds, and NULL
 * stays null both ways.
 */
public class DateConverters {
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
