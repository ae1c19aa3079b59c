/*
 * Converts date and time strings between fixed patterns, extracts the year, month or day, produces
 * current timestamps and measures millisecond gaps between two timestamps. Every method builds new
 * SimpleDateFormat objects with Locale.US on each call, so no formatter instance is shared between
 * calls or threads. Failures are handled in different ways: formatDate returns an empty string,
 * the difference methods return 0, and the part methods rethrow the exception unchecked.
 */
package com.syrevo.app.android.utilities;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateFormatter {

    public static final DateFormatter INSTANCE;

    /**
     * Picks an input and output pattern by type, then reformats value. Types 1 and 7 convert clock
     * times with no zone shift: type 1 turns 14:05:00 into 02:05 PM, and type 7 turns 02:05 PM
     * into 14:05. Types 2 to 6, 8 and 9 read the timestamp as UTC and print it in the device zone.
     * With type 9, 10:00 UTC becomes 03:30 PM on a device at UTC+5:30.
     */
    public static String formatDate(int type, String value) {
        try {
            Locale locale = Locale.US;
            SimpleDateFormat inputFormat;
            SimpleDateFormat outputFormat;
            switch (type) {
                case 1:
                    inputFormat = new SimpleDateFormat("HH:mm:ss", locale);
                    outputFormat = new SimpleDateFormat("hh:mm a", locale);
                    break;
                case 2:
                    inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);
                    inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    outputFormat = new SimpleDateFormat("dd MMM", locale);
                    outputFormat.setTimeZone(TimeZone.getDefault());
                    break;
                case 3:
                    inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);
                    inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    outputFormat = new SimpleDateFormat("dd MMMM yyyy hh:mm a", locale);
                    outputFormat.setTimeZone(TimeZone.getDefault());
                    break;
                case 4:
                    inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);
                    inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    outputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);
                    outputFormat.setTimeZone(TimeZone.getDefault());
                    break;
                case 5:
                    inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);
                    inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    outputFormat = new SimpleDateFormat("dd MMM yy, hh:mm a", locale);
                    outputFormat.setTimeZone(TimeZone.getDefault());
                    break;
                case 6:
                    inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);
                    inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    outputFormat = new SimpleDateFormat("dd MMM yyyy", locale);
                    outputFormat.setTimeZone(TimeZone.getDefault());
                    break;
                case 7:
                    inputFormat = new SimpleDateFormat("hh:mm a", locale);
                    outputFormat = new SimpleDateFormat("HH:mm", locale);
                    break;
                case 8:
                    inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);
                    inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    outputFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a", locale);
                    outputFormat.setTimeZone(TimeZone.getDefault());
                    break;
                case 9:
                    inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);
                    inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    outputFormat = new SimpleDateFormat("hh:mm a", locale);
                    outputFormat.setTimeZone(TimeZone.getDefault());
                    break;
                case 10:
                    // The zzz field reads a zone name from the text itself, and a zone parsed that
                    // way takes precedence over the UTC set here.
                    inputFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", locale);
                    inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    outputFormat = new SimpleDateFormat("hh:mm a", locale);
                    outputFormat.setTimeZone(TimeZone.getDefault());
                    break;
                default:
                    // A type outside 1 to 10 leaves both formats null. Only ParseException is
                    // caught, so such a call ends in an exception from the parse below rather than
                    // an empty string.
                    inputFormat = null;
                    outputFormat = null;
                    break;
            }

            Date date = inputFormat.parse(value);
            if (type != 10) {
                return outputFormat.format(date);
            }

            // Type 10 returns the epoch milliseconds instead of a formatted time
            return String.valueOf(date != null ? date.getTime() : null);
        } catch (ParseException e) {
            // A malformed value is logged, and the caller gets an empty string in place of a
            // formatted date.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reads a yyyy-MM-dd'T'HH:mm:ss value in the device's default zone, with no UTC setting, and
     * returns one part. Part 0 gives yyyy, 1 gives MM, 2 gives dd, and any other value gives the
     * whole date as dd-MM-yyyy.
     */
    public static String formatDatePart(int part, String value) {
        try {
            Locale locale = Locale.US;
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);
            DateFormat outputFormat = part != 0 ? (part != 1 ? (part != 2 ? new SimpleDateFormat("dd-MM-yyyy", locale) : new SimpleDateFormat("dd", locale)) : new SimpleDateFormat("MM", locale)) : new SimpleDateFormat("yyyy", locale);
            // A null value becomes the text "null", which then fails to parse instead of causing a
            // NullPointerException.
            String text = String.valueOf(value);
            Date date = inputFormat.parse(text);
            return date != null ? outputFormat.format(date) : null;
        } catch (Throwable thrown) {
            // Any failure, ParseException included, propagates unchanged even though this method
            // declares no checked exception.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns one part of today's local date, using the same part codes as formatDatePart.
     */
    public static String getCurrentDatePart(int part) {
        try {
            Locale locale = Locale.US;
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy", locale);
            DateFormat outputFormat = part != 0 ? (part != 1 ? (part != 2 ? new SimpleDateFormat("dd-MM-yyyy", locale) : new SimpleDateFormat("dd", locale)) : new SimpleDateFormat("MM", locale)) : new SimpleDateFormat("yyyy", locale);
            // Formatting today as dd-MM-yyyy and parsing it back gives local midnight, so only the
            // date fields reach the output pattern.
            String today = String.valueOf((new SimpleDateFormat("dd-MM-yyyy", locale)).format(new Date()));
            Date date = inputFormat.parse(today);
            String result;
            return date != null && (result = outputFormat.format(date)) != null ? result.toString() : null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Uses the device's default zone, with no zone marker in the text.
     */
    public static String getCurrentTimestamp() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        return format.format(new Date());
    }

    /**
     * Same shape as getCurrentTimestamp but in UTC, which matches the input that formatDate reads
     * for types 2 to 6, 8 and 9.
     */
    public static String getUtcTimestamp() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    public static long getTimeDifference(String first, String second) {
        long difference;
        try {
            // The single d accepts one- or two-digit days, and both strings are read in the device
            // zone. The result is first minus second in milliseconds, so 10:00:30 against 10:00:00
            // on the same day gives 30000.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-d'T'HH:mm:ss", Locale.US);
            Date secondDate = format.parse(second);
            difference = format.parse(first).getTime() - secondDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure gives 0, the same result as two equal timestamps.
            difference = 0L;
        }

        return difference;
    }

    public static long getUtcTimeDifference(String first, String second) {
        long difference;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-d'T'HH:mm:ss", Locale.US);
            // The second value is read in the local time zone, the first one in UTC
            Date secondDate = format.parse(second);
            // The zone is switched only after the second value has been parsed. If both strings
            // show the same clock time on a device at UTC+2, the result is 7200000.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            difference = format.parse(first).getTime() - secondDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            difference = 0L;
        }

        return difference;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object is thrown unchanged
        // and this method never returns. Callers write throw sneakyThrow(...) only to satisfy the
        // compiler.
        throw (T) thrown;
    }

    static {
        // INSTANCE holds a single object, although every method here is static.
        DateFormatter formatter = new DateFormatter();
        INSTANCE = formatter;
    }
}
