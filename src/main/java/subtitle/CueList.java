/*
 * Gives cues at a microsecond time and an offset per sequence number.
 */
package subtitle;

import java.util.List;

public interface CueList {
    List getItems(long timeUs);

    long getDurationOffset(int nextReadSequenceNumber);
}
