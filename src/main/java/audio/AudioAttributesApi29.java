/*
 * Sets the builder's allowed capture policy, a setter added in Android API 29.
 */
package audio;

import android.media.AudioAttributes;

public class AudioAttributesApi29 {
    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }
}
