package com.garvanix.aeps.sdk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates as the SDK stamps them on images. */
public class DateTimeUtils {

    public static String getDateTimeFromDate(Date date) {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(date);
    }
}
