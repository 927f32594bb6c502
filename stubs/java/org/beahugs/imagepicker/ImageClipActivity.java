// Stand-in for the org.beahugs image picker (not served by any registry): the pick-and-crop entry;
// the stand-in returns the picked image uncropped.
package org.beahugs.imagepicker;

import android.app.Activity;
import android.content.Intent;

import org.beahugs.imagepicker.utils.RequestConfig;

public class ImageClipActivity extends ImageSelectorActivity {
    public static void openActivity(Activity activity, int requestCode, RequestConfig config) {
        Intent intent = new Intent(activity, ImageClipActivity.class);
        intent.putExtra(KEY_CONFIG, config);
        activity.startActivityForResult(intent, requestCode);
    }
}
