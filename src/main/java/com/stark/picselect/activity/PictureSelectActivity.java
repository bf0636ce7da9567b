package com.stark.picselect.activity;

import android.app.Activity;
import android.os.Bundle;

import com.stark.picselect.fragment.SelectAllFragment;
import com.stark.picselect.fragment.SelectVideoFragment;

public class PictureSelectActivity extends Activity {
    /** Type 0 is all media, 1 videos. There is no preview screen: the last preview asked for is kept. */
    public int previewType = -1;
    public int previewPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentManager().beginTransaction()
                .add(android.R.id.content, new SelectAllFragment(), "all")
                .add(android.R.id.content, new SelectVideoFragment(), "video")
                .commitNow();
    }

    public void goPreview(int type, int position) {
        previewType = type;
        previewPosition = position;
    }
}
