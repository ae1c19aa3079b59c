/*
 * WorkManager worker that posts one horoscope reminder notification built from the stored user
 * name and date of birth. doWork picks the text in stages: a fixed generic message, a personalized
 * one when a name exists, and a zodiac-specific title and message when the birth date also parses.
 * Any exception while choosing the text keeps what was chosen so far. The notification is then
 * posted and success returned.
 */
package com.syrevo.app.android.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.Data;

import com.syrevo.app.android.R;
import com.syrevo.app.android.activities.HoroscopeActivity;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class NotificationWorker extends Worker {

    /**
     * Reassigned on each doWork run and used only within that run.
     */
    public SharedPreferenceUtil sharedPreferenceUtil;

    public NotificationWorker(Context context,
                              WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        sharedPreferenceUtil = new SharedPreferenceUtil(getApplicationContext());
        Context context = getApplicationContext();

        // A null from the preferences counts as an empty name.
        String userName = sharedPreferenceUtil.getString("user_name", "");
        if (userName == null) {
            userName = "";
        }
        String birthData = "";
        // Default texts kept when no name is stored or when a later step throws.
        String message = "Hi there! Your daily horoscope is ready. Check now and start your day with cosmic insights! 🔮";
        String title = "Today Horoscope";

        try {
            // Fetch the date of birth from SharedPreferences
            String dob = sharedPreferenceUtil.getString("user_dob", "");
            if (dob != null) {
                birthData = dob;
            }

            // isBlank also treats a name of only spaces as blank, and the birth date is consulted
            // only once a non-blank name exists.
            if (StringsKt.isBlank(userName)) {
                // Use default message if name is blank
            } else if (StringsKt.isBlank(birthData)) {
                // Simple personalized message if DOB isn't available
                message = "Hey " + userName + ", your daily horoscope is waiting! Tap to see what’s coming your way. 🌟";
            } else {
                // Parse DOB to calculate zodiac sign
                kotlin.Pair<Integer, Integer> dobParts = null;
                try {
                    // Parsing is lenient by default, so out-of-range parts roll over: 31-02-2000
                    // becomes 2 March 2000, which gives Pisces. Text after a matching date prefix
                    // is ignored, and text that does not begin like a date throws and falls back
                    // to the simple personalized message.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                    Date dobDate = sdf.parse(birthData);

                    Calendar cal = Calendar.getInstance();
                    // The Calendar and the formatter both use the default time zone, so the parsed
                    // day and month come back unchanged.
                    cal.setTime(dobDate);

                    int day = cal.get(Calendar.DAY_OF_MONTH);
                    int month = cal.get(Calendar.MONTH) + 1; // Calendar months are 0-indexed

                    dobParts = new kotlin.Pair<>(day, month);
                } catch (Exception ex) {
                    // Failed to parse DOB, fallback handled in next `if` block
                }

                if (dobParts != null) {
                    int day = dobParts.getFirst();
                    int month = dobParts.getSecond();

                    String monthSign;

                    // Each month has one cutoff day: on or after it the later sign applies, and
                    // before it the earlier one. For example 25 July gives 25 >= 23, so Leo, while
                    // 19 January gives Capricorn.
                    switch (month) {
                        case 1: // January
                            monthSign = day >= 20 ? "Aquarius ♒" : "Capricorn ♑";
                            break;
                        case 2: // February
                            monthSign = day >= 19 ? "Pisces ♓" : "Aquarius ♒";
                            break;
                        case 3: // March
                            monthSign = day >= 21 ? "Aries ♈" : "Pisces ♓";
                            break;
                        case 4: // April
                            monthSign = day >= 20 ? "Taurus ♉" : "Aries ♈";
                            break;
                        case 5: // May
                            monthSign = day >= 21 ? "Gemini ♊" : "Taurus ♉";
                            break;
                        case 6: // June
                            monthSign = day >= 21 ? "Cancer ♋" : "Gemini ♊";
                            break;
                        case 7: // July
                            monthSign = day >= 23 ? "Leo ♌" : "Cancer ♋";
                            break;
                        case 8: // August
                            monthSign = day >= 23 ? "Virgo ♍" : "Leo ♌";
                            break;
                        case 9: // September
                            monthSign = day >= 23 ? "Libra ♎" : "Virgo ♍";
                            break;
                        case 10: // October
                            monthSign = day >= 23 ? "Scorpio ♏" : "Libra ♎";
                            break;
                        case 11: // November
                            monthSign = day >= 22 ? "Sagittarius ♐" : "Scorpio ♏";
                            break;
                        case 12: // December
                            monthSign = day >= 22 ? "Capricorn ♑" : "Sagittarius ♐";
                            break;
                        default:
                            monthSign = "Invalid Date";
                            break;
                    }


                    String zodiacSign = monthSign;
                    // With a parsed date the title changes too, for example to Today Leo ♌
                    // Horoscope.
                    title = "Today " + zodiacSign + " Horoscope";
                    // Custom notification message based on zodiac sign
                    String customMessage = "Hey " + userName + ", your " + zodiacSign + " horoscope is ready! Check what the stars have in store for you today. ✨";
                    if (customMessage != null) {
                        message = customMessage;
                    }
                } else {
                    // If DOB parsing failed, show default simple notification
                    message = "Hey " + userName + ", your daily horoscope is waiting! Tap to see what’s coming your way. 🌟";
                }
            }
        } catch (Exception e) {
            // Keep the message chosen so far
        }

        // Create Intent to open HoroscopeActivity
        Intent intent = new Intent(context, HoroscopeActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across runs;
        // FLAG_IMMUTABLE is required from API 31.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Get NotificationManager to send the notification
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Create notification channel for Android Oreo (API 26) and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating the channel on every run does no harm; if it already exists, the user's
            // settings for it are kept.
            NotificationChannel channel = new NotificationChannel("daily_horoscope_channel", "Daily Horoscope", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // Build the notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "daily_horoscope_channel");
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setSmallIcon(R.mipmap.syrevo_launcher);
        builder.setAutoCancel(true); // Flag for "auto cancel"
        builder.setContentIntent(pendingIntent); // Set the click action

        // Send the notification
        notificationManager.notify(1, builder.build());

        // Success follows the notify call with id 1, which replaces any earlier untagged
        // notification the app posted under id 1, such as a previous reminder; ChatEndService also
        // uses id 1 for its foreground notification.
        return Result.success(Data.EMPTY);
    }


}
