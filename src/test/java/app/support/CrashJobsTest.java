/*
 * Robolectric tests of Java crash reporting through TypedHolder: a full report for a crash on a
 * live worker thread, the failure when no assembler is set, and the order in which a device id is
 * picked from configuration and stored preferences.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import assembly.CrashAssembler;
import crash.CrashGlobals;
import crash.DeviceParams;
import crashlog.CrashLogStore;
import trace.TraceUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void javaCrashIsWrittenAssembledAndRecorded() throws Exception {
        // init stores the application context globally and creates the assembler, both of which
        // the report below needs.
        CrashAssembler.init(context);
        CountDownLatch done = new CountDownLatch(1);
        // The worker blocks on the latch so it is still alive when the crash is reported; the
        // finally frees it even if reporting throws.
        Thread crashed = new Thread(() -> {
            try {
                done.await();
            } catch (InterruptedException ignored) {
            }
        }, "crashed-worker");
        crashed.start();
        // OutOfMemoryError sits two causes deep, yet the JSON is expected to name it in data and
        // set isOOM.
        Throwable error = new RuntimeException(new IllegalStateException(new OutOfMemoryError("heap")));
        try {
            new TypedHolder(context, 0).reportJavaCrash(0, crashed, error);
        } finally {
            done.countDown();
        }

        // The store keeps the context it saw at first use, so the directory is resolved from that
        // same context.
        Context storeContext = CrashLogStore.getInstance().context;
        File[] files = new File(TraceUtils.crashDir(storeContext), "CrashLogJava").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().matches("java_\\d+\\.npth"));
        JSONObject json = new JSONObject(new String(Files.readAllBytes(files[0].toPath())));
        assertEquals("java_crash", json.getString("event_type"));
        assertTrue(json.getString("data").contains("OutOfMemoryError: heap"));
        assertTrue(json.getBoolean("isOOM"));
        assertEquals("crashed-worker", json.getString("crash_thread_name"));
        JSONArray stacks = json.getJSONObject("all_thread_stacks").getJSONArray("thread_stacks");
        assertTrue(stacks.length() > 0);
        // No entry among the other thread stacks may start with the crashed thread's name.
        for (int i = 0; i < stacks.length(); i++) {
            assertFalse(stacks.getJSONObject(i).getString("thread_name").startsWith("crashed-worker"));
        }
        // These three fields are added by CrashAssembler.assemble from the test application's
        // package info.
        assertEquals("JAVA", json.getString("crash_type"));
        assertEquals("flc.ast", json.getString("package"));
        assertEquals("1.0", json.getString("app_version"));
        SharedPreferences crashPrefs = storeContext.getSharedPreferences("crash", Context.MODE_PRIVATE);
        // The preference holds the lower-case type, while the JSON carries the enum name JAVA.
        assertEquals("java", crashPrefs.getString("last_crash_type", null));
    }

    @Test(expected = IllegalArgumentException.class)
    public void reportWithoutAssemblerThrows() {
        // The context stays set and only the assembler is cleared, which is expected to make the
        // report throw IllegalArgumentException.
        CrashAssembler.instance = null;
        CrashGlobals.appContext = context;
        new TypedHolder(context, 0).reportJavaCrash(1L, Thread.currentThread(), new Exception());
    }

    @Test
    public void deviceIdFallsBackToStoredThenZero() {
        // Expected order: a configured id is returned as is, even "0" while nothing is stored;
        // once device_id is stored, it replaces a configured "0" or an empty id.
        SharedPreferences prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        DeviceParams params = (DeviceParams) CrashGlobals.config.params;
        TypedHolder holder = new TypedHolder(prefs, 0);
        params.deviceId = "configured";
        assertEquals("configured", holder.getDeviceId());
        params.deviceId = "0";
        assertEquals("0", holder.getDeviceId());
        prefs.edit().putString("device_id", "stored").commit();
        assertEquals("stored", holder.getDeviceId());
        params.deviceId = "";
        assertEquals("stored", holder.getDeviceId());
    }
}
