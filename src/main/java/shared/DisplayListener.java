/*
 * Called with a display after it changes.
 */
package shared;

import android.view.Display;

public interface DisplayListener {
    void onDisplayChanged(Display display);
}
