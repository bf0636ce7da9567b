package util;

import android.util.Log;

public class Diagnostics {
    public static final Object timeLock = new Object();
    /** Set under timeLock by whoever syncs the clock. */
    public static boolean timeSynced;

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
