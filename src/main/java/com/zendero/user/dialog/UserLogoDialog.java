/*
 * Offers a lazily built two-item chooser. Item 0 starts a camera capture and item 1 a gallery
 * pick. The negative button cancels, so the cancel listener can notify the CancelCallback. Each
 * path first checks its runtime permissions; if any is missing, it asks for them (103 for camera
 * plus storage write, 104 for storage read) and stops, leaving the caller to handle the grant.
 * Without a fragment, MediaPickerUtils works against the activity. With one, this class builds the
 * intent and starts it from the fragment, so the fragment receives the result. The capture Uri is
 * kept for getImageUri.
 */
package com.zendero.user.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import com.zendero.user.util.MediaPickerUtils;
import com.zendero.user.web.CancelCallback;

import java.io.File;

/**
 * Chooser for a picture: take a photo (request code 161, the photo's Uri kept in getImageUri) or
 * pick one from the gallery (request code 160). Missing permissions are asked for with request
 * codes 103 (camera) and 104 (gallery); the result comes back to the fragment when one is given,
 * otherwise to the activity. Cancelling calls the CancelCallback.
 */
public class UserLogoDialog {
    private final Activity activity;
    private final Fragment fragment;
    private final CancelCallback cancelCallback;
    private Dialog dialog;
    private Uri imageUri;

    public UserLogoDialog(Context context) {
        this(context, null, null);
    }

    public UserLogoDialog(Context context, Fragment fragment) {
        this(context, fragment, null);
    }

    public UserLogoDialog(Context context, Fragment fragment, CancelCallback cancelCallback) {
        // The context must be an Activity; any other type throws ClassCastException here.
        this.activity = (Activity) context;
        this.fragment = fragment;
        this.cancelCallback = cancelCallback;
    }

    public Dialog getDialog() {
        // Built on the first call and reused, so every later call returns the same dialog
        // instance.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(activity)
                    .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            d.dismiss();
                            if (which == 0) {
                                takePhoto();
                            } else {
                                pickImage();
                            }
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            // cancel() rather than dismiss(), so that the OnCancelListener below
                            // fires; a back press reaches it too.
                            d.cancel();
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface d) {
                            if (cancelCallback != null) {
                                cancelCallback.onCancel();
                            }
                        }
                    })
                    .create();
        }
        return dialog;
    }

    /** The Uri the last photo was written to; null before a photo was asked for. */
    public Uri getImageUri() {
        return imageUri;
    }

    private void takePhoto() {
        // Both camera and storage write are required, and if either is missing both are requested
        // together under code 103.
        if (!isGranted(Manifest.permission.CAMERA) || !isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            String[] permissions = new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (fragment != null) {
                fragment.requestPermissions(permissions, 103);
            } else {
                ActivityCompat.requestPermissions(activity, permissions, 103);
            }
            // Returns without capturing; nothing here resumes the capture after the grant.
            return;
        }
        if (fragment == null) {
            // The Uri that MediaPickerUtils returns is kept as the photo's location for
            // getImageUri.
            imageUri = new MediaPickerUtils().capturePhoto(activity);
            return;
        }
        // The app's own Pictures directory; when it is null, nothing is started and imageUri keeps
        // its previous value.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            return;
        }
        dir.mkdirs();
        // A millisecond timestamp in the name stops successive photos from overwriting each other.
        File photo = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        // getUriForFile throws IllegalArgumentException if no FileProvider is declared for the
        // authority "<package>.fileProvider".
        imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Lets the camera app write the photo through the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Started from the fragment, so the fragment's onActivityResult receives
        // MediaPickerUtils.REQUEST_CODE_CAMERA.
        fragment.startActivityForResult(intent, MediaPickerUtils.REQUEST_CODE_CAMERA);
    }

    private void pickImage() {
        if (!isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            if (fragment != null) {
                fragment.requestPermissions(permissions, 104);
            } else {
                ActivityCompat.requestPermissions(activity, permissions, 104);
            }
            return;
        }
        if (fragment == null) {
            new MediaPickerUtils().pickImage(activity);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        fragment.startActivityForResult(intent, MediaPickerUtils.REQUEST_CODE_GALLERY);
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
