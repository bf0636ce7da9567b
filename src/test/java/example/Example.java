/*
 * Uses TypedHolder outside the screen tests: once to parse header lines into a
 * HeaderMultimapBuilder payload, and once to build a language label for a TrackFormat from app
 * resources. The results are printed and not asserted.
 */
package example;

import app.support.TypedHolder;
import collect.HeaderMultimapBuilder;
import media.TrackFormat;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Builds request headers and a track label as a caller would, and prints them. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        TypedHolder headers = new TypedHolder("ExamplePlayer/1.0", "12345678", 3);
        headers.parseHeaders(List.of("Content-Type: application/sdp", "Content-Length: 460"));
        // The payload cast only works if the three-argument constructor leaves a
        // HeaderMultimapBuilder there.
        System.out.println("headers: " + ((HeaderMultimapBuilder) headers.payload).entries);

        TrackFormat format = new TrackFormat();
        format.language = "de";
        format.roleFlags = 0x8;
        // The resources come from the Robolectric application, which is why this class needs the
        // test runner.
        TypedHolder labels = new TypedHolder(RuntimeEnvironment.getApplication().getResources());
        System.out.println("track label: " + labels.getLanguageLabel(format));
    }
}
