/*
 * Receives a success flag, a message and a data object.
 */
package result;

public interface ResultCallback {
    void onResult(boolean success, String msg, Object data);
}
