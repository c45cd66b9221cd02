/*
 * Turns an epoch-millisecond timestamp into display text relative to now. The year, 30-day-month
 * and week checks all lead to an absolute date from formatFullDate. Younger ages show the largest
 * whole count of days, hours or minutes plus a label looked up by language. Only English gets a
 * plural 's'; the other labels are used as they stand. Input 0, any age under one minute, and any
 * future time all give an empty string.
 */
package com.news.read.format;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class TimeAgo {
    public static String timeAgo(long millisec, String language) {
        // 0 is what DateParser.parseTimeMillis returns on failure, so an unparsed date shows as
        // blank text.
        if (millisec == 0) {
            return "";
        }
        String timeText = "";
        // A future timestamp makes this negative. Division truncates toward zero, so no duration
        // below exceeds 0 and the result stays "".
        long secondsAgo = (System.currentTimeMillis() - millisec) / 1000;
        Date dateObject = new Date(millisec);
                            /* Year */
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millisec);

        // The year, month and week branches all call formatFullDate. In effect any age of 7*86400
        // = 604800 seconds or more gets an absolute date. Each product fits in an int.
        int yearDuration = (int) (secondsAgo / (365 * 24 * 60 * 60));
        if (yearDuration > 0) {
            timeText = formatFullDate(calendar, dateObject);
        } else { /* Month */
            int monthDuration = (int) (secondsAgo / (30 * 24 * 60 * 60));
            if (monthDuration > 0) {
                timeText = formatFullDate(calendar, dateObject);
            } else { /* Week */
                int weekDuration = (int) (secondsAgo / (7 * 24 * 60 * 60));
                if (weekDuration > 0) {
                    timeText = formatFullDate(calendar, dateObject);
                } else { /* day */
                    // Both are computed up front, but days take precedence. 90000 seconds gives
                    // dayDuration 1 and hourDuration 25, and the text is "1 day".
                    int dayDuration = (int) (secondsAgo / (24 * 60 * 60));
                    int hourDuration = (int) (secondsAgo / (60 * 60));

                    if (dayDuration > 0) {
                        // A null language throws NullPointerException here. equalsIgnoreCase
                        // accepts "english", but the map keys are case-sensitive. The lookup then
                        // returns null and the text becomes "1null", as it does for any unknown
                        // language.
                        if (language.equalsIgnoreCase("English")) {
                            if (dayDuration == 1) {
                                timeText = dayDuration + dayLabels().get(language);
                            } else {
                                timeText = dayDuration + dayLabels().get(language) + "s";
                            }

                        } else {
                            timeText = dayDuration + dayLabels().get(language);
                        }

                    } else { /* hour */
                        if (hourDuration > 0) {
                            if (language.equalsIgnoreCase("English")) {
                                if (hourDuration == 1) {
                                    // 7200 seconds gives hourDuration 2 and, in English, "2
                                    // hours". 3599 seconds falls through to minutes.
                                    timeText = hourDuration + hourLabels().get(language);
                                } else {
                                    timeText = hourDuration + hourLabels().get(language) + "s";
                                }

                            } else {
                                timeText = hourDuration + hourLabels().get(language);
                            }


                        } else { /* minute */
                            // 59 seconds or less gives 0 here, so timeText stays "".
                            int minuteDuration = (int) (secondsAgo / 60);
                            if (minuteDuration > 0) {
                                if (language.equalsIgnoreCase("English")) {
                                    if (minuteDuration == 1) {
                                        timeText = minuteDuration + minuteLabels().get(language);
                                    } else {
                                        timeText = minuteDuration + minuteLabels().get(language) + "s";
                                    }

                                } else {
                                    timeText = minuteDuration + minuteLabels().get(language);
                                }
                            }
                        }
                    }
                }
            }
        }
        return timeText;
    }

    /**
     * Each call builds a new map, so every lookup allocates one. Keys must match the language
     * string exactly.
     */
    private static HashMap<String, String> hourLabels() {
        HashMap<String, String> hourLabels = new HashMap<>();
        hourLabels.put("Bangla", " ঘন্টা পূর্বের");
        hourLabels.put("English", " hour");
        // Unlike the other labels, this one has no leading space, so the number runs straight into
        // the text.
        hourLabels.put("Arabic", "ساعة  قبل");
        hourLabels.put("Hindi", " घंटे पहले");
        hourLabels.put("French", " Heure avant");
        hourLabels.put("Malay", " jam");
        return hourLabels;
    }

    private static HashMap<String, String> minuteLabels() {
        HashMap<String, String> minuteLabels = new HashMap<>();
        minuteLabels.put("Bangla", " মিনিট পূর্বের");
        minuteLabels.put("English", " minute");
        minuteLabels.put("Arabic", " دقيقة  قبل");
        minuteLabels.put("Hindi", " मिनट पहले");
        minuteLabels.put("French", " Minute avant");
        minuteLabels.put("Malay", " Saat");
        return minuteLabels;
    }

    private static HashMap<String, String> dayLabels() {
        HashMap<String, String> dayLabels = new HashMap<>();
        dayLabels.put("Bangla", " দিন পূর্বের");
        dayLabels.put("English", " day");
        dayLabels.put("Arabic", " يوم قبل");
        dayLabels.put("Hindi", " दिन पहले");
        dayLabels.put("French", " Jour avant");
        dayLabels.put("Malay", " hari");
        return dayLabels;
    }

    /**
     * Writes the US-English month name, the day of month, the year after " , ", and a 12-hour
     * clock time after " at ".
     */
    private static String formatFullDate(Calendar calendar, Date dateObject) {
        StringBuilder clockTime = new StringBuilder();
        // Sets the same instant timeAgo already set. Calendar fields come from the default time
        // zone, as does formatClockTime.
        calendar.setTime(dateObject);
        clockTime.append(calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US));
        clockTime.append(" " + calendar.get(Calendar.DATE));
        clockTime.append(" , " + calendar.get(Calendar.YEAR));
        clockTime.append(" at " + formatClockTime(dateObject));
        return clockTime.toString();
    }

    private static String formatClockTime(Date dateObject) {
        // hh is the 12-hour clock (01 to 12) and aa the AM/PM marker. This formatter takes the
        // default locale, so the marker can be in a different language than the US month name.
        return new SimpleDateFormat("hh:mm aa").format(dateObject);
    }
}
