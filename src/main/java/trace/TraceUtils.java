/*
 * Renders a throwable's full stack trace, causes included, as one string, and names the crash
 * folder inside the app's private files directory.
 */
package trace;

import android.content.Context;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

public class TraceUtils {
    public static String stackTraceOf(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    public static File crashDir(Context context) {
        return new File(context.getFilesDir(), "crash");
    }
}
