package e.f.a.c;

import java.util.Date;

/**
 * The app's Room type converters for dates: a Date is stored as its epoch milliseconds, and NULL
 * stays null both ways.
 */
public class a {
    public static Date I(Long value) {
        return value == null ? null : new Date(value);
    }

    public static Long J(Date date) {
        return date == null ? null : date.getTime();
    }
}
