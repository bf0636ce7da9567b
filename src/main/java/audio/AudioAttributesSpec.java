/*
 * Holds the integer audio attribute settings, one field per builder setting.
 */
package audio;

public class AudioAttributesSpec {
    public int contentType;
    public int flags;
    public int usage;
    public int allowedCapturePolicy;
    public int spatializationBehavior;
}
