/*
 * Parses feed date strings into epoch milliseconds with a pattern the caller supplies. Many named
 * pattern constants are there for callers to pass in. Most hold the same weekday-first, zoned
 * pattern. The rest differ only by a comma after the year, no leading weekday, no zone, or no
 * seconds. Parsing uses the English locale, so weekday and month names in the input must be
 * English abbreviations.
 */
package com.news.read.format;

import android.annotation.SuppressLint;
import android.net.ParseException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateParser {
    public static String zonedDateFormatA = "EEE, dd MMM yyyy HH:mm:ss z";
    /**
     * No zone letter, so the parsed time is read in the device's default time zone.
     */
    public static String dateFormatB = "EEE, dd MMM yyyy HH:mm:ss";
    public static String banglaDateFormat = "EEE, dd MMM yyyy HH:mm:ss z";
    public static String englishDateFormat = "EEE, dd MMM yyyy HH:mm:ss z";
    /**
     * Expects a comma between the year and the hour as well as after the weekday.
     */
    public static String commaDateFormatE = "EEE, dd MMM yyyy, HH:mm:ss";
    public static String dateFormatF = "EEE, dd MMM yyyy HH:mm:ss";
    public static String commaZonedDateFormatG = "EEE, dd MMM yyyy, HH:mm:ss z";
    public static String zonedDateFormatH = "EEE, dd MMM yyyy HH:mm:ss z";
    public static String zonedDateFormatI = "EEE, dd MMM yyyy HH:mm:ss z";
    public static String zonedDateFormatJ = "EEE, dd MMM yyyy HH:mm:ss z";
    public static String zonedDateFormatK = "EEE, dd MMM yyyy HH:mm:ss z";
    public static String zonedDateFormatL = "EEE, dd MMM yyyy HH:mm:ss z";
    public static String zonedDateFormatM = "EEE, dd MMM yyyy HH:mm:ss z";
    /**
     * No leading weekday, so the input must start with the day of month.
     */
    public static String shortWeekdayDateFormatN = "dd MMM yyyy HH:mm:ss z";
    public static String zonedDateFormatO = "EEE, dd MMM yyyy HH:mm:ss z";
    public static String zonedDateFormatP = "EEE, dd MMM yyyy HH:mm:ss z";


    public static String zonedDateFormatQ = "EEE, dd MMM yyyy HH:mm:ss z";
    public static String shortWeekdayDateFormatR = "dd MMM yyyy HH:mm:ss z";
    public static String zonedDateFormatS = "EEE, dd MMM yyyy HH:mm:ss z";
    public static String zonedDateFormatT = "EEE, dd MMM yyyy HH:mm:ss z";
    public static String zonedDateFormatU = "EEE, dd MMM yyyy HH:mm:ss z";
    public static String zonedDateFormatV = "EEE, dd MMM yyyy HH:mm:ss z";
    public static String zonedDateFormatW = "EEE, dd MMM yyyy HH:mm:ss z";
    public static String zonedDateFormatX = "EEE, dd MMM yyyy HH:mm:ss z";
    public static String zonedDateFormatY = "EEE, dd MMM yyyy HH:mm:ss z";
    public static String shortWeekdayDateFormatZ = "dd MMM yyyy HH:mm:ss z";
    /**
     * Hours and minutes only. Input that carries seconds leaves them as trailing text after the
     * minutes.
     */
    public static String minuteDateFormatA = "EEE, dd MMM yyyy HH:mm z";

    public static String zonedDateFormatAB = "EEE, dd MMM yyyy HH:mm:ss z";

    public static String zonedDateFormatAC = "EEE, dd MMM yyyy HH:mm:ss z";

    public static String zonedDateFormatAD = "EEE, dd MMM yyyy HH:mm:ss z";

    // Returns 0 when the date cannot be parsed.
    @SuppressLint("SimpleDateFormat")
    public static long parseTimeMillis(String pubDate, String datePattern) {
        // 0 doubles as the failure value, so a failed parse and the epoch itself look the same to
        // callers. TimeAgo shows nothing for 0.
        long time = 0L;
        try {
            // A new formatter per call means no SimpleDateFormat instance is shared between
            // threads. A null or malformed pattern throws from this constructor and is not caught
            // below.
            SimpleDateFormat formatter = new SimpleDateFormat(datePattern, Locale.ENGLISH);
            // parse reads from the start of the string and stops once the pattern is satisfied, so
            // extra trailing text does not cause failure.
            Date date = formatter.parse(pubDate);
            time = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }

        return time;
    }
}
