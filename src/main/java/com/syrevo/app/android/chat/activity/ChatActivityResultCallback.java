/*
 * Receives Activity Result callbacks for the chat screen, and the mode chosen at construction
 * decides how the result object is cast and handled. Mode 0 takes a map of permission names to
 * grant flags, mode 1 the boolean from taking a picture, and mode 2 a picked image Uri. Any other
 * mode takes an ActivityResult and simply ends the chat. The picked-image path decodes, processes
 * and saves the bitmap before offering a preview whose action uploads the saved copy.
 */
package com.syrevo.app.android.chat.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;

import com.syrevo.app.android.R;
import com.syrevo.app.android.chat.utils.ImageUtils;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.AppUtils;
import com.syrevo.app.android.utilities.NetworkState;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public final class ChatActivityResultCallback implements ActivityResultCallback {

    public final int mode;

    public final NewChatBaseActivity activity;

    public ChatActivityResultCallback(NewChatBaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        NewChatBaseActivity chatActivity = this.activity;
        switch (this.mode) {
            case 0: {
                // The cast assumes a Map of String to Boolean. An empty map leaves allGranted
                // true, so it counts as all granted.
                Map permissions = (Map) obj;
                Iterator iterator = permissions.entrySet().iterator();
                String permissionKey = "";
                boolean allGranted = true;
                boolean granted = false;

                // Check all permissions
                while (true) {
                    if (!iterator.hasNext()) {
                        granted = allGranted;
                        break;
                    }
                    Map.Entry entry = (Map.Entry) iterator.next();
                    // The loop stops at the first denied entry and keeps its key, and later
                    // entries are not examined: for {A=true, B=false, C=false}, permissionKey ends
                    // as B.
                    allGranted = ((Boolean) entry.getValue()).booleanValue();
                    if (!allGranted) {
                        permissionKey = (String) entry.getKey();
                        granted = false;
                        break;
                    }
                }

                // If all granted
                if (granted) {
                    chatActivity.onRequestAllPermissions();
                }
                // If one is denied and user checked "don't ask again"
                else if (!ActivityCompat.shouldShowRequestPermissionRationale(chatActivity, permissionKey)) {
                    String permissionName = AppUtils.getPermissionLabel(permissionKey);
                    AppDialogs.showPermissionDeniedAlert(chatActivity, permissionName);
                }
                // If just normal denial without "don't ask again"
                else {
                    String msg = activity.getString(R.string.denied_permission);
                    String deniedMsg = msg;
                    String permissionName0 = AppUtils.getPermissionLabel(permissionKey);
                    // The denied_permission string is formatted with the permission's label as its
                    // single argument.
                    String finalMsg = String.format(deniedMsg, Arrays.copyOf(new Object[]{permissionName0}, 1));
                    chatActivity.showLongToast(finalMsg);
                }
                return;
            }
            case 1: {
                // The Boolean is passed boxed, so a null result reaches onTakePictureResult
                // unchanged.
                NewChatBaseActivity.onTakePictureResult(chatActivity, (Boolean) obj);
                return;
            }
            case 2: {
                Uri selectedUri = (Uri) obj;
                if (com.sendbird.android.C.l()) {
                    com.sendbird.android.C.n(true);
                }

                // A null Uri is ignored with no message.
                if (selectedUri != null) {
                    try {
                        Bitmap bitmap;
                        // Both decoders read through the content resolver, so the Uri must be
                        // readable by this app.
                        if (Build.VERSION.SDK_INT >= 29) {
                            android.graphics.ImageDecoder.Source source =
                                    android.graphics.ImageDecoder.createSource(chatActivity.getContentResolver(), selectedUri);
                            bitmap = android.graphics.ImageDecoder.decodeBitmap(source);
                        } else {
                            bitmap = MediaStore.Images.Media.getBitmap(chatActivity.getContentResolver(), selectedUri);
                        }

                        ImageUtils.INSTANCE.getClass();
                        Bitmap processedBitmap = ImageUtils.processBitmap(bitmap);

                        Uri savedUri = null;
                        // On API 29 and later the processed bitmap is saved, or the decoded one when
                        // processing returned null. Below 29 only a non-null processed bitmap is saved.
                        if (Build.VERSION.SDK_INT >= 29) {
                            savedUri = AppUtils.saveBitmapToMediaStore(chatActivity, processedBitmap != null ? processedBitmap : bitmap);
                        } else if (processedBitmap != null) {
                            savedUri = AppUtils.insertBitmapImage(chatActivity, processedBitmap);
                        }

                        // The network is checked only after saving, so an offline pick still
                        // stores the image but shows the no-internet dialog instead of the
                        // preview.
                        NetworkState networkState = NetworkState.INSTANCE;
                        if (NetworkState.isNetworkAvailable(chatActivity)) {
                            // A null savedUri can occur below API 29 when processing returns null,
                            // and then nothing is shown.
                            if (savedUri != null) {
                                AppDialogs.showImagePreview(chatActivity, savedUri, new UploadImageAction(chatActivity, savedUri));
                            }
                        } else {
                            AppDialogs dialogs = AppDialogs.INSTANCE;
                            AppDialogs.showNoInternetDialog(chatActivity);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        chatActivity.showLongToast("Could not load the selected image");
                    }
                }
                return;
            }
            default: {
                // The ActivityResult is cast but not read, so any result, including a cancelled
                // one, finishes the chat.
                ActivityResult result = (ActivityResult) obj;
                chatActivity.finishChat();
                return;
            }
        }
    }
}
