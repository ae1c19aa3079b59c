/*
 * Tests the profile editor against the backend from OrderFlowSupport. openLoaded waits until the
 * mobile field has text, which means the loaded profile has been applied. The tests then edit the
 * name or answer the photo picker. Results are checked in the shared preferences, the activity
 * result and the server store.
 */
package com.syrevo.app.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.syrevo.app.android.OrderFlowSupport;
import com.syrevo.app.android.TestSignIn;
import com.syrevo.app.android.R;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The profile editor loads the profile, refuses an empty name, saves a new one and uploads
 * a picked photo.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    @Before
    public void setUp() throws Exception {
        OrderFlowSupport.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        OrderFlowSupport.finish();
    }

    private EditProfileActivity openLoaded() throws InterruptedException {
        ActivityController<EditProfileActivity> c = Robolectric.buildActivity(EditProfileActivity.class).setup();
        EditProfileActivity activity = c.get();
        TextView mobile = activity.findViewById(R.id.tv_mobile_field);
        // The mobile field fills only after the profile arrives, so a non-empty value marks the
        // editor as loaded.
        OrderFlowSupport.await(() -> mobile.getText().length() > 0);
        return activity;
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        EditProfileActivity activity = openLoaded();
        EditText name = activity.findViewById(R.id.tv_name_field);
        name.setEnabled(true);
        name.setText("");
        activity.findViewById(R.id.submit_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty name must keep the editor open and show a dialog.
        assertEquals(false, activity.isFinishing());
        assertTrue(OrderFlowSupport.latestDialog() != null);
    }

    @Test
    public void aSavedNameIsStoredAndTheEditorReturnsOk() throws Exception {
        EditProfileActivity activity = openLoaded();
        EditText name = activity.findViewById(R.id.tv_name_field);
        name.setEnabled(true);
        name.setText("suresh");
        activity.findViewById(R.id.submit_profile).performClick();
        SharedPreferenceUtil prefs = new SharedPreferenceUtil(RuntimeEnvironment.getApplication());
        // The typed "suresh" must be saved as "Suresh", with its first letter capitalized.
        OrderFlowSupport.await(() -> "Suresh".equals(prefs.getString("user_name", "")));
        // The clock is moved forward 1.6 s so that the delayed close runs before the result and
        // finishing state are checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPhotoPickedFromTheGalleryIsUploadedAsTheProfilePicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted up front so no permission request comes before the source
        // dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        // An email is set on the server so the test can later show that the profile update did not
        // overwrite it.
        TestSignIn.server.store().userByPhone(OrderFlowSupport.PHONE).email = "ravi@example.com";
        EditProfileActivity activity = openLoaded();
        activity.findViewById(R.id.camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog source = (AlertDialog) OrderFlowSupport.latestDialog();
        // Item 1 of the source list is the gallery, which is expected to open a document picker.
        shadowOf(source.getListView()).performItemClick(1);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());

        // The gallery hands back a document holding a photo.
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));

        SharedPreferenceUtil prefs = new SharedPreferenceUtil(app);
        // The saved image path must point at the user's uploaded file, whose name starts with the
        // user id.
        OrderFlowSupport.await(() -> prefs.getString("user_image", "").contains("/media/users/" + TestSignIn.userId + "-"));
        assertTrue(TestSignIn.server.requests().contains("POST /api/user/v1/edit/user-image/" + TestSignIn.userId));
        // The profile sent after the upload keeps the saved email and country (India at sign-in).
        OrderFlowSupport.await(() -> prefs.getString("user_details", "").contains("Profile updated"));
        // The email and country on the server must be the values from before the upload.
        assertEquals("ravi@example.com", TestSignIn.server.store().userByPhone(OrderFlowSupport.PHONE).email);
        assertEquals("India", TestSignIn.server.store().userByPhone(OrderFlowSupport.PHONE).country);
    }
}
