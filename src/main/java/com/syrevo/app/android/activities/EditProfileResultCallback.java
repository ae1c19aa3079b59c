/*
 * Handles three kinds of activity result for the profile editing screen, picked by the request
 * type given at construction. Type 0 passes the camera's Boolean outcome to the activity. Type 1
 * decodes a picked image Uri, compresses it, writes it back to the media store and uploads it when
 * the network is available. Any other type reads the result as a permission-to-granted map and
 * then either opens the image source dialog or explains the first refused permission.
 */
package com.syrevo.app.android.activities;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;

import com.syrevo.app.android.R;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.NetworkState;
import com.syrevo.app.android.utilities.AppUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public final class EditProfileResultCallback implements ActivityResultCallback {
    public final int requestType;
    public final EditProfileActivity activity;

    public EditProfileResultCallback(EditProfileActivity editProfileActivity, int requestType) {
        this.requestType = requestType;
        this.activity = editProfileActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        EditProfileActivity editProfileActivity = this.activity;
        // Each branch casts the result without checking, so the request type must match the
        // launcher contract this callback was registered with, or a ClassCastException follows.
        switch (this.requestType) {
            case 0:
                EditProfileActivity.handleCameraResult(editProfileActivity, (Boolean) result);
                return;
            case 1:
                Uri uri = (Uri) result;
                int flag = EditProfileActivity.REQUEST_CODE;
                // A null Uri, as when the picker is dismissed, ends this branch with no upload and
                // no message.
                if (uri != null) {
                    try {
                        // From Android 10 (API 29) on, ImageDecoder reads the content Uri; older
                        // versions use MediaStore.Images.Media.getBitmap instead.
                        Bitmap bitmap = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? ImageDecoder.decodeBitmap(ImageDecoder.createSource(editProfileActivity.getContentResolver(), uri)) : MediaStore.Images.Media.getBitmap(editProfileActivity.getContentResolver(), uri);
                        Bitmap processedBitmap = com.syrevo.app.android.chat.utils.ChatFileUtils.compressBitmap(bitmap);
                        // The same version split decides how the compressed bitmap is saved, and
                        // the Uri returned here is the one uploaded.
                        Uri uri2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? AppUtils.saveBitmapToMediaStore(editProfileActivity, processedBitmap) : AppUtils.insertBitmapImage(editProfileActivity, processedBitmap);
                        if (NetworkState.isNetworkAvailable(editProfileActivity)) {
                            editProfileActivity.uploadProfileImage(uri2);
                        } else {
                            AppDialogs.showNoInternetDialog(editProfileActivity);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return;
            default:
                Map<String, Boolean> permissions = (Map) result;
                int flag2 = EditProfileActivity.REQUEST_CODE;
                Iterator<Map.Entry<String, Boolean>> it = permissions.entrySet().iterator();
                // Starting at true means an empty map counts as fully granted and leads to the
                // image source dialog.
                boolean granted = true;
                String deniedPermission;
                // stop at the first permission that was not granted
                while (true) {
                    if (!it.hasNext()) {
                        deniedPermission = "";
                        break;
                    }
                    Map.Entry<String, Boolean> next = it.next();
                    granted = next.getValue();
                    if (!granted) {
                        deniedPermission = next.getKey();
                        break;
                    }
                }
                if (granted) {
                    editProfileActivity.showImageSourceDialog();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(editProfileActivity, deniedPermission)) {
                    String message = editProfileActivity.getString(R.string.denied_permission);
                    // The denied_permission text is used as a format string, with the permission's
                    // label as its single argument.
                    editProfileActivity.showMessage(String.format(message, Arrays.copyOf(new Object[]{AppUtils.getPermissionLabel(deniedPermission)}, 1)));
                } else {
                    AppDialogs appDialogs = AppDialogs.INSTANCE;
                    String permissionName = AppUtils.getPermissionLabel(deniedPermission);
                    appDialogs.getClass();
                    AppDialogs.showPermissionDeniedAlert(editProfileActivity, permissionName);
                }
                return;
        }
    }
}
