/*
 * Reads from its intent whether a result was asked for, defaulting to false, and shows one
 * progress dialog whose message can change between calls.
 */
package com.stark.ve.audio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

public class VideoExtractAudioActivity extends Activity {
    public static final String EXTRA_REQ_RET = "hasReqRet";
    public boolean hasReqRet;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasReqRet = getIntent().getBooleanExtra(EXTRA_REQ_RET, false);
    }

    public void showDialog(String text) {
        // Created lazily on first use and then reused, so later calls only update the message and
        // show it again.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.setMessage(text);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
