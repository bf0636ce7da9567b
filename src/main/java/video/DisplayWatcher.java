/*
 * Sets up display tracking, reporting displays to a listener.
 */
package video;

import shared.DisplayListener;

public interface DisplayWatcher {
    void configureDisplay(DisplayListener listener);
}
