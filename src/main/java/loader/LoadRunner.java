/*
 * Shared error action meaning a failed load is not retried.
 */
package loader;

public class LoadRunner {
    public static final LoadErrorAction DONT_RETRY = new LoadErrorAction();
}
