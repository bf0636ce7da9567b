/*
 * Marks the offset resolved, then forces a manifest refresh on its source.
 */
package dash;

public class OffsetResolver {
    public final DashSource source;
    public boolean resolved;

    public OffsetResolver(DashSource source) {
        this.source = source;
    }

    public void onResolved() {
        resolved = true;
        source.refreshManifest(true);
    }
}
