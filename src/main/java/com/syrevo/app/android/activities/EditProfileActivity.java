/*
 * Lets the user view and edit a profile and its picture over Retrofit. onCreate binds the layout
 * by hand, wires the click listeners and loads the current profile. Each request reads a token,
 * user UUID and user id from shared preferences and shows one shared progress dialog first. A new
 * picture passes a permission check, a camera-or-gallery choice, a preview dialog and a multipart
 * upload. The form passes validateAndSubmit before submitProfile sends a field map. All three
 * in-flight calls sit in fields so onStop can cancel them, and static methods taking the activity
 * expose its private state to code outside the class.
 */
package com.syrevo.app.android.activities;

import androidx.viewbinding.ViewBindings;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.library.extensions.VisibilityKt;
import com.syrevo.app.android.BaseActivity;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.CommonToolbarBinding;
import com.syrevo.app.android.databinding.EditProfileBinding;
import com.syrevo.app.android.databinding.EditProfileDialogBinding;
import com.syrevo.app.android.interfaces.TextListener;
import com.syrevo.app.android.model.EditProfileModel;
import com.syrevo.app.android.model.UserProfileModel;
import com.syrevo.app.android.network.RetrofitClient;
import com.syrevo.app.android.network.RetrofitInterface;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.AppUtils;
import com.syrevo.app.android.utilities.NetworkState;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.FileNotFoundException;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import okhttp3.MultipartBody;

import retrofit2.Call;

public final class EditProfileActivity extends PlaceAutoCompleteActivity implements TextListener {
    public static final int REQUEST_CODE;

    /**
     * Holds the profile fetch started by fetchUserProfile so onStop can cancel it.
     */
    private Call<UserProfileModel> userProfileCall;

    private String name;

    /**
     * Empty until a radio handler or setGender fills it; submitProfile sends it unchanged, so an
     * untouched form sends an empty gender.
     */
    private String gender = "";

    /**
     * Holds the form submission started by submitProfile so onStop can cancel it.
     */
    private Call<UserProfileModel> editProfileCall;

    private String email = "";

    /**
     * Null until onCreate reads it from preferences, defaulting to false when the key is absent.
     */
    private Boolean isUserNameChanged;

    private String stripeid = "";

    private String mobile = "";

    /**
     * Starts at 1 and is sent as languageId unless setLanguageId replaces it.
     */
    private int languageid = 1;

    /**
     * The MediaStore entry made before the camera opens; TakePicture reports only success, so
     * handleCameraResult reads the photo back through this Uri.
     */
    private Uri cameraUri;

    /**
     * Sent as profilePictureUrl with every form submission.
     */
    private String profilePictureUrl = "";

    private Call<EditProfileModel> updateImageCall;
    /**
     * Null until showProfileProgressDialog first runs; one dialog is shared by the fetch, image
     * upload and form submission.
     */
    private Dialog profileProgressDialog;
    private final String emailPattern;
    /**
     * checkPermissionsAndPick requests all of these together and opens the image source dialog
     * only when each one is granted.
     */
    private final String[] permissions;

    private EditProfileBinding binding;
    /**
     * Request body for editProfile; it is reused, so each submission overwrites the same keys.
     */
    private WeakHashMap<String, Object> editProfileWeakHashMap;

    /**
     * Requests the permissions array in one system prompt.
     */
    private final ActivityResultLauncher profilePictureLauncher;

    /**
     * Takes the Uri the camera should write into and returns only whether a picture was saved.
     */
    private final ActivityResultLauncher startForCameraResult;
    /**
     * Takes an array of MIME types, as onImageSourceSelected passes it, and returns the chosen
     * document's Uri.
     */
    private final ActivityResultLauncher startForGetMediaResult;

    static {
        REQUEST_CODE = 0;
    }

    /**
     * The result launchers are registered here because registerForActivityResult must run before
     * the activity reaches STARTED.
     */
    public EditProfileActivity() {
        emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
        name = "";
        // Media read permission depends on the platform version
        permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{"android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES"}
                : new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
        editProfileWeakHashMap = new WeakHashMap<>();
        // Each callback gets the activity plus its own index: 2 for permissions, 0 for the camera
        // and 1 for document picking.
        profilePictureLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(),
                new EditProfileResultCallback(this, 2));
        startForCameraResult = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.TakePicture(),
                new EditProfileResultCallback(this, 0));
        startForGetMediaResult = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.OpenDocument(),
                new EditProfileResultCallback(this, 1));
    }

    /**
     * Set as the listener in onCreate; the chosen text becomes the birth location, which
     * submitProfile sends as both birthLocation and city.
     */
    @Override
    public final void onTextSubmitted(String country) {
        binding.tvBirthLocationField.setText(country);
        binding.tvBirthLocationField.clearFocus();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_edit_profile, null, false);
        int missingId;
        // Each lookup below first records its id in missingId, so leaving the block early lets the
        // code after it name the view that was not found.
        bind:
        {
            missingId = R.id.appbar;
            View appbarView = ViewBindings.findChildViewById(view, R.id.appbar);
            if (appbarView == null) {
                break bind;
            }
            CommonToolbarBinding appbar = CommonToolbarBinding.bind(appbarView);
            missingId = R.id.camera;
            ImageView camera = (ImageView) ViewBindings.findChildViewById(view, R.id.camera);
            if (camera == null) {
                break bind;
            }
            missingId = R.id.cl_parent;
            ConstraintLayout clParent = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_parent);
            if (clParent == null) {
                break bind;
            }
            missingId = R.id.radio;
            RadioGroup radio = (RadioGroup) ViewBindings.findChildViewById(view, R.id.radio);
            if (radio == null) {
                break bind;
            }
            missingId = R.id.rbtn_female;
            RadioButton rbtnFemale = (RadioButton) ViewBindings.findChildViewById(view, R.id.rbtn_female);
            if (rbtnFemale == null) {
                break bind;
            }
            missingId = R.id.rbtn_male;
            RadioButton rbtnMale = (RadioButton) ViewBindings.findChildViewById(view, R.id.rbtn_male);
            if (rbtnMale == null) {
                break bind;
            }
            missingId = R.id.submit_profile;
            TextView submitProfile = (TextView) ViewBindings.findChildViewById(view, R.id.submit_profile);
            if (submitProfile == null) {
                break bind;
            }
            missingId = R.id.tv_birth_date;
            TextView tvBirthDate = (TextView) ViewBindings.findChildViewById(view, R.id.tv_birth_date);
            if (tvBirthDate == null) {
                break bind;
            }
            missingId = R.id.tv_birth_date_field;
            TextView tvBirthDateField = (TextView) ViewBindings.findChildViewById(view, R.id.tv_birth_date_field);
            if (tvBirthDateField == null) {
                break bind;
            }
            missingId = R.id.tv_birth_location;
            TextView tvBirthLocation = (TextView) ViewBindings.findChildViewById(view, R.id.tv_birth_location);
            if (tvBirthLocation == null) {
                break bind;
            }
            missingId = R.id.tv_birth_location_field;
            TextView tvBirthLocationField = (TextView) ViewBindings.findChildViewById(view, R.id.tv_birth_location_field);
            if (tvBirthLocationField == null) {
                break bind;
            }
            missingId = R.id.tv_birth_time;
            TextView tvBirthTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_birth_time);
            if (tvBirthTime == null) {
                break bind;
            }
            missingId = R.id.tv_birth_time_field;
            TextView tvBirthTimeField = (TextView) ViewBindings.findChildViewById(view, R.id.tv_birth_time_field);
            if (tvBirthTimeField == null) {
                break bind;
            }
            missingId = R.id.tv_email;
            TextView tvEmail = (TextView) ViewBindings.findChildViewById(view, R.id.tv_email);
            if (tvEmail == null) {
                break bind;
            }
            missingId = R.id.tv_email_field;
            EditText tvEmailField = (EditText) ViewBindings.findChildViewById(view, R.id.tv_email_field);
            if (tvEmailField == null) {
                break bind;
            }
            missingId = R.id.tv_gender;
            TextView tvGender = (TextView) ViewBindings.findChildViewById(view, R.id.tv_gender);
            if (tvGender == null) {
                break bind;
            }
            missingId = R.id.tv_mobile;
            TextView tvMobile = (TextView) ViewBindings.findChildViewById(view, R.id.tv_mobile);
            if (tvMobile == null) {
                break bind;
            }
            missingId = R.id.tv_mobile_field;
            TextView tvMobileField = (TextView) ViewBindings.findChildViewById(view, R.id.tv_mobile_field);
            if (tvMobileField == null) {
                break bind;
            }
            missingId = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
            if (tvName == null) {
                break bind;
            }
            missingId = R.id.tv_name_field;
            EditText tvNameField = (EditText) ViewBindings.findChildViewById(view, R.id.tv_name_field);
            if (tvNameField == null) {
                break bind;
            }
            missingId = R.id.user_image;
            CircleImageView userImage = (CircleImageView) ViewBindings.findChildViewById(view, R.id.user_image);
            if (userImage == null) {
                break bind;
            }
            // Reached only when all twenty-one children were found, so every binding field is
            // non-null from here on.
            binding = new EditProfileBinding((ConstraintLayout) view, appbar, camera, clParent, radio, rbtnFemale,
                    rbtnMale, submitProfile, tvBirthDate, tvBirthDateField, tvBirthLocation, tvBirthLocationField,
                    tvBirthTime, tvBirthTimeField, tvEmail, tvEmailField, tvGender, tvMobile, tvMobileField, tvName,
                    tvNameField, userImage);
            setContentView(binding.getRoot());
            setOnDataPassListener(this);
            // The locale comes from the stored language_id and falls back to "en" when that key is
            // missing.
            Locale locale = new Locale(String.valueOf(sharedPreferenceUtil.getString("language_id", "en")));
            BaseActivity.setDLocale(locale);
            this.isUserNameChanged = sharedPreferenceUtil.getBoolean("is_username_changed", Boolean.FALSE);
            String string = getString(R.string.edit_profile);
            setupToolbar(string, binding.appbar);
            // Each listener gets the activity and a distinct index from 0 to 6, one for each
            // clickable view.
            binding.submitProfile.setOnClickListener(new ProfileClickListener(this, 0));
            binding.camera.setOnClickListener(new ProfileClickListener(this, 1));
            binding.tvBirthLocationField.setOnClickListener(new ProfileClickListener(this, 2));
            binding.rbtnMale.setOnClickListener(new ProfileClickListener(this, 3));
            binding.rbtnFemale.setOnClickListener(new ProfileClickListener(this, 4));
            binding.tvBirthDateField.setOnClickListener(new ProfileClickListener(this, 5));
            binding.tvBirthTimeField.setOnClickListener(new ProfileClickListener(this, 6));
            // The profile is fetched only after the listeners are in place, so the form already
            // responds by the time data arrives.
            fetchUserProfile();
            return;
        }
        // getResourceName returns the "package:id/name" form, so a missing tv_email gives "Missing
        // required view with ID: package:id/tv_email".
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * When offline, only the no-internet dialog appears and no call is made; otherwise the
     * progress dialog shows and EditProfileResponseCallback gets the response.
     */
    public final void fetchUserProfile() {
        if (!NetworkState.isNetworkAvailable(this)) {
            AppDialogs.showNoInternetDialog(this);
            return;
        }
        showProfileProgressDialog();
        RetrofitInterface retrofitInterfaceCreateApi = RetrofitClient.createApi();
        String token = String.valueOf(sharedPreferenceUtil.getString("token", ""));
        String strValueOf = String.valueOf(sharedPreferenceUtil.getString("user_uuid_api", ""));
        Call<UserProfileModel> call = retrofitInterfaceCreateApi.userProfile(token, strValueOf,
                sharedPreferenceUtil.getString("user_id", ""));
        // The call is stored before it is enqueued so onStop can cancel it even while it is still
        // pending.
        this.userProfileCall = call;
        if (call != null) {
            call.enqueue(new EditProfileResponseCallback(this));
        }
    }

    /**
     * Returns early while a dialog is already showing, so overlapping requests share one spinner;
     * once that dialog is hidden, the next call builds a new one.
     */
    public final void showProfileProgressDialog() {
        Dialog dialog = this.profileProgressDialog;
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        Dialog dialog2 = new Dialog(this);
        this.profileProgressDialog = dialog2;
        dialog2.setContentView(R.layout.layout_progress_dialog);
        // It cannot be cancelled, so the user cannot dismiss it and act on the form while a
        // request runs.
        this.profileProgressDialog.setCancelable(false);
        this.profileProgressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        this.profileProgressDialog.show();
    }

    /**
     * Cancels every pending request before the activity stops, so no callback works on a stopped
     * screen; each call is checked for null because it may never have been made.
     */
    @Override
    public final void onStop() {
        Call<UserProfileModel> call = this.userProfileCall;
        if (call != null) {
            call.cancel();
        }
        Call<UserProfileModel> call2 = this.editProfileCall;
        if (call2 != null) {
            call2.cancel();
        }
        Call<EditProfileModel> call3 = this.updateImageCall;
        if (call3 != null) {
            call3.cancel();
        }
        super.onStop();
    }

    public final void showImageSourceDialog() {
        // Index 0 of this list is the camera entry and index 1 the gallery entry, the same values
        // onImageSourceSelected tests for.
        String[] strArr = {getString(R.string.camera), getString(R.string.gallery)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(strArr, new ProfileImageListener(this, null, null));
        builder.create().show();
    }

    /**
     * Shows the picked image in a preview whose Save button hands the Uri and this dialog to
     * ProfileImageListener, and whose Cancel button only closes it.
     */
    public final void showImagePreviewDialog(Uri imageUri) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent background leaves only the dialog layout itself visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_edit_image, null, false);
        int missingId;
        bind:
        {
            missingId = R.id.btn_cancel;
            AppCompatButton btnCancel = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_cancel);
            if (btnCancel == null) {
                break bind;
            }
            missingId = R.id.btn_save;
            AppCompatButton btnSave = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_save);
            if (btnSave == null) {
                break bind;
            }
            missingId = R.id.iv_user_profile;
            CircleImageView ivUserProfile = (CircleImageView) ViewBindings.findChildViewById(view, R.id.iv_user_profile);
            if (ivUserProfile == null) {
                break bind;
            }
            EditProfileDialogBinding editProfileDialogBindingInflate = new EditProfileDialogBinding((RelativeLayout) view,
                    btnCancel, btnSave, ivUserProfile);
            dialog.setContentView(editProfileDialogBindingInflate.getRoot());
            // The preview loads straight from the Uri, so a null Uri shows nothing.
            editProfileDialogBindingInflate.ivUserProfile.setImageURI(imageUri);
            editProfileDialogBindingInflate.btnSave.setOnClickListener(new ProfileImageListener(this, imageUri, dialog));
            editProfileDialogBindingInflate.btnCancel.setOnClickListener(new DialogDismissListener(dialog, 0));
            // This later call overrides the earlier setCancelable(true), so back presses and
            // outside taps do not close the preview; only its buttons do.
            dialog.setCancelable(false);
            dialog.show();
            return;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Reads the whole image into memory and sends it as the form part "file" named profile.jpg
     * with type image/jpeg.
     */
    public final void uploadProfileImage(Uri imageUri) {
        // The picked or taken photo as the request's one file part (callers pass the saved Uri).
        try (java.io.InputStream in = getContentResolver().openInputStream(imageUri)) {
            // If the resolver returns no stream, this empty array is uploaded as a zero-length
            // file.
            byte[] bytes = new byte[0];
            if (in != null) {
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                // read returns -1 at end of stream, which ends the loop; with an 8192-byte buffer,
                // a 20000-byte image takes three reads (8192, 8192, 3616).
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                bytes = out.toByteArray();
            }
            uploadProfileImage(MultipartBody.Part.createFormData("file", "profile.jpg",
                    okhttp3.RequestBody.create(bytes, okhttp3.MediaType.parse("image/jpeg"))));
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * When offline, only the no-internet dialog appears; otherwise the call is built, stored for
     * onStop and enqueued with a callback that also receives the part.
     */
    public final void uploadProfileImage(MultipartBody.Part profileImagePart) {
        if (!NetworkState.isNetworkAvailable(this)) {
            AppDialogs.showNoInternetDialog(this);
            return;
        }
        RetrofitInterface retrofitInterfaceCreateApi = RetrofitClient.createApi();
        String token = String.valueOf(sharedPreferenceUtil.getString("token", ""));
        String strValueOf = String.valueOf(sharedPreferenceUtil.getString("user_uuid_api", ""));
        this.updateImageCall = retrofitInterfaceCreateApi.editProfileImage(token, strValueOf,
                String.valueOf(sharedPreferenceUtil.getString("user_id", "")), profileImagePart);
        // The spinner appears after the call is created but before it is enqueued, so it is
        // visible for the whole request.
        showProfileProgressDialog();
        Call<EditProfileModel> call = this.updateImageCall;
        if (call != null) {
            call.enqueue(new EditProfileUpdateCallback(this, profileImagePart));
        }
    }

    /**
     * which is the tapped list index: 0 opens the camera, 1 opens the document picker, and any
     * other value does nothing.
     */
    public static void onImageSourceSelected(EditProfileActivity activity, int which) {
        if (which != 0) {
            if (which != 1) {
                return;
            }
            String[] strArr = {"image/*"};
            activity.startForGetMediaResult.launch(strArr);
            return;
        }
        // Reserve a MediaStore entry for the camera to write into
        ContentValues contentValues = new ContentValues();
        contentValues.put("title", "New Picture");
        contentValues.put("description", "From the Camera");
        // The new entry's Uri is saved in cameraUri before launching, because the camera result
        // reports only success and the photo is read back from this Uri.
        Uri uri = activity.cameraUri = activity.getContentResolver()
                .insert(MediaStore.Images.Media.getContentUri("external"), contentValues);
        activity.startForCameraResult.launch(uri);
    }

    /**
     * The first permission that is not granted (a result other than PERMISSION_GRANTED) requests
     * the whole array again. The source dialog opens only when every entry is already
     * granted.
     */
    public static void checkPermissionsAndPick(EditProfileActivity activity) {
        String[] strArr = activity.permissions;
        for (String permission : strArr) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // For example, with CAMERA granted but the media permission denied, the second
                // pass of the loop requests both again and stops there.
                activity.profilePictureLauncher.launch(activity.permissions);
                return;
            }
        }
        activity.showImageSourceDialog();
    }

    /**
     * Does nothing unless the camera reported success; any decode, rotate or save error is printed
     * and no preview appears.
     */
    public static void handleCameraResult(EditProfileActivity activity, Boolean result) {
        if (result) {
            try {
                int sdkInt = Build.VERSION.SDK_INT;
                Bitmap bitmap;
                // API 29 and later decode with ImageDecoder; older versions use
                // MediaStore.Images.Media.getBitmap.
                if (sdkInt >= 29) {
                    bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(activity.getContentResolver(),
                            activity.cameraUri));
                } else {
                    bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), activity.cameraUri);
                }
                Uri uri = activity.cameraUri;
                // Rotation reads EXIF orientation from the original Uri, because the decoded
                // bitmap does not carry it; compression runs on the rotated result.
                Bitmap bitmapJ = com.syrevo.app.android.chat.utils.ChatFileUtils.compressBitmap(AppUtils.rotateBitmapByExif(bitmap, uri, activity));
                // The processed bitmap is saved as a new image, and that new Uri, not cameraUri,
                // goes to the preview and on to the upload.
                Uri uri2 = sdkInt >= 29 ? AppUtils.saveBitmapToMediaStore(activity, bitmapJ)
                        : AppUtils.insertBitmapImage(activity, bitmapJ);
                // The preview opens only when online, since saving it leads to an upload; offline,
                // the no-internet dialog shows instead.
                if (NetworkState.isNetworkAvailable(activity)) {
                    activity.showImagePreviewDialog(uri2);
                    return;
                }
                AppDialogs.showNoInternetDialog(activity);
            } catch (FileNotFoundException e10) {
                e10.printStackTrace();
            } catch (Exception e11) {
                e11.printStackTrace();
            }
        }
    }

    /**
     * Gender is stored as the literal "Male" or "Female" and sent that way by submitProfile.
     */
    public static void onMaleSelected(EditProfileActivity activity) {
        activity.gender = "Male";
    }

    public static void onFemaleSelected(EditProfileActivity activity) {
        activity.gender = "Female";
    }

    /**
     * submitProfile sends this field's text as dateOfBirth, so whatever the picker leaves there is
     * the value sent.
     */
    public static void onBirthDateClicked(EditProfileActivity activity) {
        AppDialogs.showDatePicker(activity, activity.binding.tvBirthDateField, true);
    }

    /**
     * submitProfile sends this field's text as birthTime.
     */
    public static void onBirthTimeClicked(EditProfileActivity activity) {
        AppDialogs.showTimePicker(activity, activity.binding.tvBirthTimeField);
    }

    /**
     * Checks the email first, then the mobile field, then the name, and submits only when all
     * three checks pass.
     */
    public static void validateAndSubmit(EditProfileActivity activity) {
        // The trimmed email is kept on the activity, because submitProfile sends this field rather
        // than rereading the view.
        activity.email = StringsKt.trim(activity.binding.tvEmailField.getText().toString()).toString();
        if (activity.email.length() > 0 && !Pattern.compile(activity.emailPattern).matcher(activity.email).matches()) {
            activity.binding.tvEmailField.setError("Invalid email address");
            return;
        }
        // Only the text length of the mobile field is checked here; the number actually sent is
        // the mobile field set through setMobile.
        if (activity.binding.tvMobileField.getText().length() > 0) {
            if (activity.binding.tvNameField.getText().length() > 0) {
                activity.submitProfile();
                return;
            }
            // The mobile number is present but the name is empty, so a message is shown and
            // nothing is sent.
            activity.showMessage(activity.getString(R.string.nmae_msg_valid));
            return;
        }
        // Without a mobile number the mobile row is hidden instead of submitting
        VisibilityKt.gone(activity.binding.tvMobileField);
        VisibilityKt.gone(activity.binding.tvMobile);
    }

    /**
     * When offline, only the no-internet dialog appears; otherwise the map is filled from the
     * views and fields and sent, with EditProfileCallback handling the reply.
     */
    public final void submitProfile() {
        if (!NetworkState.isNetworkAvailable(this)) {
            AppDialogs.showNoInternetDialog(this);
            return;
        }
        showProfileProgressDialog();
        // The name is trimmed like the email, but the birth date, time and location fields are
        // sent untrimmed.
        this.editProfileWeakHashMap.put("name", StringsKt.trim(binding.tvNameField.getText().toString()).toString());
        this.editProfileWeakHashMap.put("mobileNumber", this.mobile);
        this.editProfileWeakHashMap.put("email", this.email);
        this.editProfileWeakHashMap.put("gender", this.gender);
        this.editProfileWeakHashMap.put("profilePictureUrl", this.profilePictureUrl);
        this.editProfileWeakHashMap.put("dateOfBirth", binding.tvBirthDateField.getText().toString());
        this.editProfileWeakHashMap.put("birthTime", binding.tvBirthTimeField.getText().toString());
        this.editProfileWeakHashMap.put("birthLocation", binding.tvBirthLocationField.getText().toString());
        // languageId is the only number in the map; lat and lon below are turned into strings.
        this.editProfileWeakHashMap.put("languageId", Integer.valueOf(this.languageid));
        // city and birthLocation both take the same field text, the value onTextSubmitted put
        // there.
        this.editProfileWeakHashMap.put("city", binding.tvBirthLocationField.getText().toString());
        this.editProfileWeakHashMap.put("country", getCountry());
        // getLat and getLon come from PlaceAutoCompleteActivity and are sent as their
        // String.valueOf text.
        this.editProfileWeakHashMap.put("lat", String.valueOf(getLat()));
        this.editProfileWeakHashMap.put("lon", String.valueOf(getLon()));
        RetrofitInterface retrofitInterfaceCreateApi = RetrofitClient.createApi();
        String token = String.valueOf(sharedPreferenceUtil.getString("token", ""));
        String strValueOf = String.valueOf(sharedPreferenceUtil.getString("user_uuid_api", ""));
        // The user id is passed as the stored preference value, not wrapped in String.valueOf as
        // in uploadProfileImage.
        Call<UserProfileModel> call = retrofitInterfaceCreateApi.editProfile(token, strValueOf,
                sharedPreferenceUtil.getString("user_id", ""), this.editProfileWeakHashMap);
        this.editProfileCall = call;
        if (call != null) {
            call.enqueue(new EditProfileCallback(this));
        }
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final Boolean getIsUserNameChanged() {
        return isUserNameChanged;
    }

    /**
     * These static accessors take the activity as a parameter, so code outside the class can read
     * its private binding and picture URL.
     */
    public static final EditProfileBinding getBinding(EditProfileActivity editProfileActivity) {
        return editProfileActivity.binding;
    }

    public static final String getProfilePictureUrl(EditProfileActivity editProfileActivity) {
        return editProfileActivity.profilePictureUrl;
    }

    /**
     * This expects showProfileProgressDialog to have run at least once, because
     * profileProgressDialog is dereferenced directly. It does nothing while the activity is
     * finishing or when the dialog is already hidden.
     */
    public static final void dismissProgressDialog(EditProfileActivity editProfileActivity) {
        if (editProfileActivity.isFinishing() || !editProfileActivity.profileProgressDialog.isShowing()) {
            return;
        }
        editProfileActivity.profileProgressDialog.dismiss();
    }

    /**
     * The setters below write private fields directly, with no checks, so null and empty values
     * are stored as given and later sent by submitProfile.
     */
    public static final void setEmail(EditProfileActivity editProfileActivity, String email) {
        editProfileActivity.email = email;
    }

    public static final void setGender(EditProfileActivity editProfileActivity, String gender) {
        editProfileActivity.gender = gender;
    }

    public static final void setLanguageId(EditProfileActivity editProfileActivity, int languageId) {
        editProfileActivity.languageid = languageId;
    }

    public static final void setMobile(EditProfileActivity editProfileActivity, String mobile) {
        editProfileActivity.mobile = mobile;
    }

    public static final void setProfilePictureUrl(EditProfileActivity editProfileActivity, String profilePictureUrl) {
        editProfileActivity.profilePictureUrl = profilePictureUrl;
    }

    public static final void setStripeId(EditProfileActivity editProfileActivity, String stripeId) {
        editProfileActivity.stripeid = stripeId;
    }
}
