package com.syrevo.app.android.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.libraries.places.widget.AutocompleteActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test support for the astrology screens (the user signs in through TestSignIn): waiting for
 * answers, and the pickers and Places screen driven as a user does.
 */
public final class AstrologyTestSupport {
    private AstrologyTestSupport() {
    }

    /** Idles the main looper until the condition holds, letting the stand-in's answers arrive. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a date in the date picker the last click opened (month 1 to 12). */
    public static void pickDate(int day, int month, int year) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a time in the time picker the last click opened. */
    public static void pickTime(int hour, int minute) {
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the Places screen the last click started: types the query, taps the first place found
     * and hands its result back to the form.
     */
    public static void pickPlace(Activity form, String query) {
        Intent started = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity places = Robolectric.buildActivity(AutocompleteActivity.class, started).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) places.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(0)).setText(query);
        ListView list = (ListView) root.getChildAt(1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(form).receiveResult(started, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
    /** The text of a view inside the pager page with the given tag ("f0", "f1" ...). */
    public static String pageText(androidx.fragment.app.FragmentActivity activity, String tag, int id) {
        androidx.fragment.app.Fragment page = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (page == null || page.getView() == null) return "";
        android.widget.TextView view = page.getView().findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** Every text shown in the latest dialog, joined by newlines. */
    public static String latestDialogText() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || dialog.getWindow() == null) return "";
        StringBuilder out = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof android.widget.TextView) out.append(((android.widget.TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
