/*
 * Turns a track format into a language label for display.
 */
package format;

import media.TrackFormat;

public interface TrackLabeler {
    String getLanguageLabel(TrackFormat format);
}
