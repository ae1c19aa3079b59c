/*
 * Screen where the user enters a name, gender, birth date, birth time and place, then saves.
 * onCreate binds every view by hand, applies the saved language and wires click and check
 * listeners. onSaveClick validates the name, and saveProfile sends it to the edit-profile API,
 * with the reply handled by AddProfileCallback. The location field is filled through
 * onTextSubmitted, because the activity registers itself as its own data-pass listener. The
 * binding field is set in onCreate, and the click handlers and onTextSubmitted read it, so none of
 * them may run before onCreate completes.
 */
package com.syrevo.app.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.BaseActivity;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.AddProfileBinding;
import com.syrevo.app.android.interfaces.TextListener;
import com.syrevo.app.android.network.RetrofitClient;
import com.syrevo.app.android.network.RetrofitInterface;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.NetworkState;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;
import com.syrevo.app.android.utilities.ViewUtils;

import java.util.Locale;
import java.util.WeakHashMap;

import kotlin.text.StringsKt;

/**
 * Implements TextListener so that submitted text can be pushed into the location field.
 */
public final class AddProfileActivity extends PlaceAutoCompleteActivity implements TextListener {

    public static final int REQUEST_CODE = 0;
    /**
     * Set from the name field on each save attempt, untrimmed, and sent as the only entry of the
     * request body.
     */
    private String name = "";
    /**
     * Stays empty until a gender radio button is checked.
     */
    private String gender = "";
    private String dob = "";
    private String time = "";
    /**
     * Assigned once in onCreate; null before that.
     */
    private AddProfileBinding binding;

    /**
     * Stores the raw text but checks the trimmed text, so "  " is rejected with a toast while "
     * Ann " is saved with its spaces.
     */
    public static void onSaveClick(AddProfileActivity completeProfileActivity) {
        String trimmedName = StringsKt.trim((CharSequence) (completeProfileActivity.name = completeProfileActivity.binding.etName.getText().toString())).toString();
        if (trimmedName.length() == 0) {
            completeProfileActivity.showLongToast(completeProfileActivity.getString(R.string.nmae_msg_valid));
        } else {
            // saveProfile performs its own network check.
            completeProfileActivity.saveProfile();
        }
    }

    /**
     * Both pickers receive their target view from the binding, so they need onCreate to have run.
     */
    public static void onBirthDateClick(AddProfileActivity addProfileActivity) {
        AppDialogs.showDatePicker(addProfileActivity, addProfileActivity.binding.etBirthDate, true);
    }

    public static void onBirthTimeClick(AddProfileActivity addProfileActivity) {
        AppDialogs.showTimePicker(addProfileActivity, addProfileActivity.binding.etBirthTime);
    }

    /**
     * Any other checked id, such as -1 when the group is cleared, leaves the previous gender in
     * place.
     */
    public static void onGenderChecked(AddProfileActivity completeProfileActivity, int checkedId) {
        if (checkedId == R.id.rb_female) {
            completeProfileActivity.gender = "Female";
        } else if (checkedId == R.id.rb_male) {
            completeProfileActivity.gender = "Male";
        }
    }

    public final void saveProfile() {
        // Without a network, no request is sent and only the no-internet dialog appears.
        if (NetworkState.isNetworkAvailable(this)) {
            // The progress dialog opened here is not closed in this method.
            showProgressDialog();
            // Request body with the single key "name"; gender, date, time and location are not
            // included.
            WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
            weakHashMap.put("name", this.name);
            RetrofitInterface api = RetrofitClient.createApi();
            SharedPreferenceUtil prefsManager = this.sharedPreferenceUtil;
            // Token and user uuid default to empty strings when absent, and String.valueOf turns a
            // null result into the text "null".
            String token = String.valueOf(prefsManager.getString("token", ""));
            SharedPreferenceUtil prefsManager2 = this.sharedPreferenceUtil;
            String userUuid = String.valueOf(prefsManager2.getString("user_uuid_api", ""));
            SharedPreferenceUtil prefsManager3 = this.sharedPreferenceUtil;
            // Arguments go in the order token, user uuid, user id, body, and the user id is passed
            // without String.valueOf. The request runs asynchronously, so this method returns
            // before any reply arrives.
            api.editProfile(token, userUuid, prefsManager3.getString("user_id", ""), weakHashMap).enqueue(new AddProfileCallback(this));
            return;
        }
        AppDialogs.showNoInternetDialog(this);
    }

    @Override
    public final void onTextSubmitted(String text) {
        // Fills the location field with the submitted text, then drops focus from it.
        this.binding.etLocation.setText(text);
        this.binding.etLocation.clearFocus();
    }

    /**
     * Each required view is looked up in turn while viewId tracks the one being checked. The first
     * missing view stops the chain, and its id reaches the exception at the end.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent; the view becomes the content only after every lookup
        // succeeds.
        View inflate = getLayoutInflater().inflate(R.layout.activity_add_profile, null, false);
        int viewId = R.id.add_profile_left_iv;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.add_profile_left_iv);
        if (appCompatImageView != null) {
            viewId = R.id.add_profile_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.add_profile_title);
            if (textView != null) {
                viewId = R.id.add_profile_toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, R.id.add_profile_toolbar);
                if (toolbar != null) {
                    viewId = R.id.bt_save;
                    Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.bt_save);
                    if (button != null) {
                        viewId = R.id.et_birth_date;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.et_birth_date);
                        if (textView2 != null) {
                            viewId = R.id.et_birth_time;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.et_birth_time);
                            if (textView3 != null) {
                                viewId = R.id.et_location;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.et_location);
                                if (textView4 != null) {
                                    viewId = R.id.et_name;
                                    EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.et_name);
                                    if (editText != null) {
                                        viewId = R.id.iv_signup_pic;
                                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.iv_signup_pic);
                                        if (lottieAnimationView != null) {
                                            viewId = R.id.rb_female;
                                            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.rb_female);
                                            if (radioButton != null) {
                                                viewId = R.id.rb_male;
                                                RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.rb_male);
                                                if (radioButton2 != null) {
                                                    viewId = R.id.rg_gender;
                                                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(inflate, R.id.rg_gender);
                                                    if (radioGroup != null) {
                                                        viewId = R.id.tv_desc;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_desc);
                                                        if (textView5 != null) {
                                                            viewId = R.id.tv_title;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                                                            if (textView6 != null) {
                                                                viewId = R.id.view;
                                                                View view = ViewBindings.findChildViewById(inflate, R.id.view);
                                                                if (view != null) {
                                                                    // Arguments follow AddProfileBinding's constructor
                                                                    // order; the root is the inflated layout cast to
                                                                    // ConstraintLayout.
                                                                    this.binding = new AddProfileBinding(
                                                                            (ConstraintLayout) inflate,
                                                                            appCompatImageView,
                                                                            textView,
                                                                            toolbar,
                                                                            button,
                                                                            textView2,
                                                                            textView3,
                                                                            textView4,
                                                                            editText,
                                                                            lottieAnimationView,
                                                                            radioButton,
                                                                            radioButton2,
                                                                            radioGroup,
                                                                            textView5,
                                                                            textView6,
                                                                            view);
                                                                    // Content is set only once the binding is complete,
                                                                    // so a missing view throws before anything is shown.
                                                                    setContentView(this.binding.getRoot());
                                                                    // Registers this activity so onTextSubmitted
                                                                    // receives submitted text.
                                                                    setOnDataPassListener(this);
                                                                    SharedPreferenceUtil prefsManager = this.sharedPreferenceUtil;
                                                                    // Builds a Locale from the saved language_id,
                                                                    // defaulting to "en", and sets it on BaseActivity's
                                                                    // companion before the listeners are wired.
                                                                    Locale locale = new Locale(String.valueOf(prefsManager.getString("language_id", "en")));
                                                                    BaseActivity.Companion.setDLocale(locale);
                                                                    // The lambda passes only the checked id on to
                                                                    // onGenderChecked.
                                                                    this.binding.rgGender.setOnCheckedChangeListener((group, checkedId) -> onGenderChecked(this, checkedId));
                                                                    // Each clickable view gets its own
                                                                    // AddProfileClickListener index from 0 to 4, so one
                                                                    // listener class can tell the views apart.
                                                                    this.binding.etBirthDate.setOnClickListener(new AddProfileClickListener(this, 0));
                                                                    this.binding.etBirthTime.setOnClickListener(new AddProfileClickListener(this, 1));
                                                                    this.binding.etLocation.setOnClickListener(new AddProfileClickListener(this, 2));
                                                                    this.binding.btSave.setOnClickListener(new AddProfileClickListener(this, 3));
                                                                    this.binding.addProfileLeftIv.setOnClickListener(new AddProfileClickListener(this, 4));
                                                                    // Routes the back action to AddProfileOpenMainAction
                                                                    // through ViewUtils.
                                                                    ViewUtils.INSTANCE.registerBackHandler(this, new AddProfileOpenMainAction(this), true);
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; for example, a missing et_name yields this
        // message with that view's resource name appended.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }
}
