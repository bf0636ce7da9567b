package meta;

import java.util.ArrayList;
import java.util.List;

public class TagMetadata {
    public final List<Frame> frames = new ArrayList<>();

    public static class Frame {
        public final String id;
        /** A String for text frames, else the raw bytes. */
        public final Object content;

        public Frame(String id, Object content) {
            this.id = id;
            this.content = content;
        }
    }
}
