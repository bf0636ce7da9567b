// Stand-in for the media player's DASH source, which this project does not hold: it only records
// each manifest refresh so that a caller can see it.
package dash;

public class DashSource {
    public int manifestRefreshes;

    public void refreshManifest(boolean force) {
        manifestRefreshes++;
    }
}
