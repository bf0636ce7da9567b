/*
 * Process-wide crash state: the application context and the shared configuration.
 */
package crash;

import android.content.Context;

public class CrashGlobals {
    public static Context appContext;
    public static CrashConfig config = new CrashConfig();
}
