// Stand-in for the toast helper that the app's code takes under this name from its utility
// library; the served library holds no class of this name.
package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.widget.Toast;

public class S_2 {
    /** Shows the text as a short toast through the application context. */
    public static void b(CharSequence text) {
        Toast.makeText(ActivityThread.currentApplication(), text, Toast.LENGTH_SHORT).show();
    }
}
