// Stand-in for the ID3 frame filter that the app's code takes under this name; no served package
// holds it. It keeps the frames whose ids it was given.
package androidx.constraintlayout.core.state;

import java.util.Arrays;
import java.util.List;

public class b {
    private final List<String> frameIds;

    public b(String... frameIds) {
        this.frameIds = Arrays.asList(frameIds);
    }

    public boolean keeps(String frameId) {
        return frameIds.contains(frameId);
    }
}
