package id3;

import java.util.Arrays;
import java.util.List;

/** Keeps the ID3 frames whose ids it was given. */
public class FrameFilter {
    private final List<String> frameIds;

    public FrameFilter(String... frameIds) {
        this.frameIds = Arrays.asList(frameIds);
    }

    public boolean keeps(String frameId) {
        return frameIds.contains(frameId);
    }
}
