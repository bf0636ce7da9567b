/*
 * Reports a DRM scheme UUID, codec type, type and time-based status.
 */
package drm;

import java.util.UUID;

public interface DrmSource {
    UUID getUuid();

    int getCodecType();

    int getType();

    int getStatus(long elapsedRealtimeMillis);
}
