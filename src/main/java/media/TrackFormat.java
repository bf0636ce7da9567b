/*
 * A track's language code, label and role bit flags.
 */
package media;

public class TrackFormat {
    public String language;
    public String label;
    public int roleFlags;
}
