package com.syrevo.app.android.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Area 10 test helper: the backend stand-in, a user signed in through its OTP login (stored under
 * the app's own preference keys), and the pickers and Places screen driven as a user does.
 */
public final class AstrologyTestSupport {
    static BackendServer backend;

    private AstrologyTestSupport() {
    }

    public static BackendServer startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.backend.url", backend.url());
        return backend;
    }

    public static void stopBackend() {
        if (backend != null) backend.stop();
        backend = null;
    }

    /** Signs a phone number in through the stand-in's login and OTP calls; returns the user id. */
    public static int signIn(String phone) throws Exception {
        OkHttpClient http = new OkHttpClient();
        JsonObject sent = post(http, "user/loginSignUpByNumber", Map.of("mobile", phone, "mobileCountryCode", "91"));
        String requestUuid = sent.getAsJsonObject("data").get("requestUuid").getAsString();
        JsonObject verified = post(http, "V2/user/matchOtp", Map.of("requestUuid", requestUuid,
                "verificationToken", BackendServer.otpFor(phone), "mobileCountryCode", "91", "mobileNumber", phone));
        JsonObject token = verified.getAsJsonObject("data").getAsJsonObject("tokenDetails");
        int userId = token.get("userId").getAsInt();
        RuntimeEnvironment.getApplication().getSharedPreferences("MyAstrologer", Context.MODE_PRIVATE).edit()
                .putString("user_id", String.valueOf(userId))
                .putString("token", "Bearer " + token.get("token").getAsString())
                .commit();
        return userId;
    }

    private static JsonObject post(OkHttpClient http, String path, Map<String, String> body) throws Exception {
        String base = backend.url().endsWith("/") ? backend.url() : backend.url() + "/";
        Request request = new Request.Builder().url(base + path)
                .post(RequestBody.create(new Gson().toJson(body), MediaType.get("application/json"))).build();
        try (okhttp3.Response response = http.newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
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
