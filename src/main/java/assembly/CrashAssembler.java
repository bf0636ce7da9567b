/*
 * Stamps a crash record with the crash type, package name and app version, using the application
 * context that init stores globally; init must run before assemble.
 */
package assembly;

import android.content.Context;

import crash.CrashGlobals;
import crash.CrashType;
import crashdata.CrashRecord;

public class CrashAssembler {
    public static CrashAssembler instance;

    public static void init(Context context) {
        CrashGlobals.appContext = context.getApplicationContext();
        instance = new CrashAssembler();
    }

    public CrashRecord assemble(CrashType type, CrashRecord record) {
        Context context = CrashGlobals.appContext;
        record.put("crash_type", type.name());
        record.put("package", context.getPackageName());
        // A failed version lookup leaves app_version unset instead of failing the whole record.
        try {
            record.put("app_version",
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception ignored) {
        }
        return record;
    }
}
