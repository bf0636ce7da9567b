/*
 * Starts the audio player screen with the file path as an intent extra, either plainly or for a
 * result returned under the caller's request code.
 */
package com.stark.ve.audio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AudioPlayerActivity extends Activity {
    public static final String EXTRA_PATH = "path";

    public static void start(Context context, String path) {
        context.startActivity(new Intent(context, AudioPlayerActivity.class).putExtra(EXTRA_PATH, path));
    }

    public static void startForRet(Activity activity, String path, int requestCode) {
        activity.startActivityForResult(
                new Intent(activity, AudioPlayerActivity.class).putExtra(EXTRA_PATH, path), requestCode);
    }
}
