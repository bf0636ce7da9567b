/*
 * Reports a Java crash with its time, thread and throwable.
 */
package reporting;

public interface CrashHandler {
    void reportJavaCrash(long crashTime, Thread thread, Throwable throwable);
}
