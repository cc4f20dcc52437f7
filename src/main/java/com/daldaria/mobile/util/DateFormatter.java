package com.daldaria.mobile.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats dates with the app's fixed templates, in the device's time zone and language.
 */
public class DateFormatter {

    /** The templates the app shows dates with. */
    public enum Template {
        /** For example "14:05 28/03/2020". */
        STRING_HOUR_MIN_DAY_MONTH_YEAR("HH:mm dd/MM/yyyy");

        private final String pattern;

        Template(String pattern) {
            this.pattern = pattern;
        }

        public String getPattern() {
            return pattern;
        }
    }

    public static String format(Date date, Template template) {
        return new SimpleDateFormat(template.getPattern(), Locale.getDefault()).format(date);
    }
}
