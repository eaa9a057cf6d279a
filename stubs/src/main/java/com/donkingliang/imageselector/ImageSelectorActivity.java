// Stand-in for ImageSelector's picking screen (library not served). Picking from the album or
// taking a photo is a device prompt, so this activity shows nothing and answers as a user who
// picks would: it takes the newest picture in the device's MediaStore (a photo just taken is the
// newest one), only that one when the caller asked for a single image or a photo, else all of
// them newest first, and returns their file paths under ImageSelector.SELECT_RESULT. With no
// picture on the device the user has nothing to pick and the result is RESULT_CANCELED.
// The app's manifest must declare this activity.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.util.ArrayList;

public class ImageSelectorActivity extends Activity {

    public static final String EXTRA_USE_CAMERA = "use_camera";
    public static final String EXTRA_SINGLE = "single";
    public static final String EXTRA_ONLY_TAKE_PHOTO = "only_take_photo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean one = getIntent().getBooleanExtra(EXTRA_SINGLE, false)
                || getIntent().getBooleanExtra(EXTRA_ONLY_TAKE_PHOTO, false);
        ArrayList<String> paths = new ArrayList<>();
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext() && !(one && paths.size() == 1)) {
                paths.add(cursor.getString(0));
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths));
        }
        finish();
    }
}
