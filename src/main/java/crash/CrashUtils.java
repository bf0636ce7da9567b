/*
 * Gathers crash context into JSON and storage: device build fields, system memory figures and the
 * process id are added to a caller's JSONObject, the last crash's type, thread and time go to
 * private shared preferences, and writeJson saves a JSON object as a file, creating its directory
 * first.
 */
package crash;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashUtils {
    public static String getProcessName() {
        // Application.getProcessName exists only from API 28.
        return Application.getProcessName();
    }

    public static void addDeviceInfo(JSONObject json) throws JSONException {
        json.put("brand", Build.BRAND);
        json.put("model", Build.MODEL);
        json.put("os_version", Build.VERSION.RELEASE);
        json.put("sdk_int", Build.VERSION.SDK_INT);
    }

    public static void addMemoryInfo(JSONObject json, ActivityManager am) throws JSONException {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the passed object in place, so it must run before any field is read.
        am.getMemoryInfo(info);
        json.put("avail_mem", info.availMem);
        json.put("total_mem", info.totalMem);
        json.put("threshold", info.threshold);
        json.put("low_memory", info.lowMemory);
    }

    public static void addProcessInfo(JSONObject json, ActivityManager am) throws JSONException {
        json.put("pid", Process.myPid());
    }

    public static void recordCrash(Context context, String type, String threadName) {
        // apply commits asynchronously, so the values may not be on disk yet when this returns.
        context.getSharedPreferences("crash", Context.MODE_PRIVATE).edit()
                .putString("last_crash_type", type)
                .putString("last_crash_thread", threadName)
                .putLong("last_crash_time", System.currentTimeMillis())
                .apply();
    }

    public static void writeJson(File dir, String name, JSONObject json) throws IOException {
        // Creating the directory first lets the writer open the file even on the first crash.
        dir.mkdirs();
        try (Writer writer = new FileWriter(new File(dir, name))) {
            writer.write(json.toString());
        }
    }
}
