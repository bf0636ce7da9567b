/*
 * Holds the default UUID used for media.
 */
package media;

import java.util.UUID;

public class MediaIds {
    public static final UUID DEFAULT_UUID = new UUID(0L, 0L);
}
