// Stand-in for the org.beahugs image picker (not served by any registry): instead of a gallery
// screen it picks the newest readable image of the device (or writes a plain one when there is
// none) and returns it, like the library, as the "select_result" list of paths.
package org.beahugs.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;

import org.beahugs.imagepicker.utils.RequestConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Unlike the library's picker, which opens a gallery for the user to choose from, this stub shows
 * no screen and ignores the passed RequestConfig: onCreate returns the newest readable image in
 * the media store, or else a newly written grey JPEG, as a one-path list, and cancels only when
 * both fail.
 */
public class ImageSelectorActivity extends Activity {
    public static final String SELECT_RESULT = "select_result";
    public static final String KEY_CONFIG = "key_config";

    public static void openActivity(Activity activity, int requestCode, RequestConfig config) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(KEY_CONFIG, config);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = findNewestImage();
        if (path == null) path = writePlainImage();
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<String> result = new ArrayList<>();
            result.add(path);
            Intent data = new Intent();
            data.putStringArrayListExtra(SELECT_RESULT, result);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    private String findNewestImage() {
        String[] columns = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) return path;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }

    private String writePlainImage() {
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File file = new File(dir, "picked_" + System.currentTimeMillis() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.LTGRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
