package app.core.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers; dates are stored as "yyyy-MM-dd".
 */
public class DateUtils {

    private static SimpleDateFormat format() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    /**
     * @return the date, or null for an empty or unreadable text
     */
    public static Date parse(String date) {
        try {
            return format().parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String today() {
        return format().format(new Date());
    }

    /**
     * @return true when there is no date or today is at least days days after it
     */
    public static boolean isExpired(Date date, int days) {
        if (date == null) {
            return true;
        }
        Calendar end = Calendar.getInstance();
        end.setTime(date);
        end.add(Calendar.DATE, days);
        return !end.getTime().after(parse(today()));
    }
}
