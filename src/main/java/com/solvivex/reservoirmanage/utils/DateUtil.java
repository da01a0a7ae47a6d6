package com.solvivex.reservoirmanage.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date texts as the server writes them: yyyy-MM-dd and yyyy-MM-dd HH:mm:ss.
 */
public class DateUtil {

    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Today's date, with the time when withTime is true.
     */
    public static String getCurrentDateStr(boolean withTime) {
        return new SimpleDateFormat(withTime ? DATE_TIME_FORMAT : DATE_FORMAT).format(new Date());
    }

    /**
     * The hour of a yyyy-MM-dd HH:mm[:ss] time; -1 when the text holds no time.
     */
    public static int getHourStr(String time) {
        if (time == null) {
            return -1;
        }
        try {
            // Seconds, when given, are left unread.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time));
            return calendar.get(Calendar.HOUR_OF_DAY);
        } catch (ParseException e) {
            return -1;
        }
    }
}
