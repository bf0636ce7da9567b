/*
 * Holds crash parameters; prepare creates the crash directory, so the global context must be set
 * first.
 */
package crash;

import trace.TraceUtils;

public class CrashConfig {
    public Object params = new DeviceParams();

    public void prepare() {
        TraceUtils.crashDir(CrashGlobals.appContext).mkdirs();
    }
}
