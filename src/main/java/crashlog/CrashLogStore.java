/*
 * Lazily created synchronized singleton that captures the global application context at first
 * access; later changes to that context are not picked up.
 */
package crashlog;

import android.content.Context;

import crash.CrashGlobals;

public class CrashLogStore {
    private static CrashLogStore instance;
    public Context context;

    public static synchronized CrashLogStore getInstance() {
        if (instance == null) {
            instance = new CrashLogStore();
            instance.context = CrashGlobals.appContext;
        }
        return instance;
    }
}
