/*
 * Loader callbacks: choose the action after a load error, refresh the source, report a
 * discontinuity, and signal readiness.
 */
package loader;

import java.io.IOException;

public interface LoadCallback {
    LoadErrorAction onLoadError(LoadTask task, long windowIndex, long positionUs, IOException error,
            int errorCount);

    void refreshSource(LoadTask task, long distance, long deltaTime);

    void onDiscontinuity(LoadTask task, long windowIndex, long positionUs, boolean finishExclusive);

    void onReady();
}
