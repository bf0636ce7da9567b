/*
 * Robolectric tests of TypedHolder's media roles: DASH time-offset refresh and load errors, track
 * language labels, audio sink error delivery, ID3 tag peeking, audio attribute building and
 * display lookup; a helper builds small ID3 tags for the peek test.
 */
package app.support;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioAttributes;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.WindowManager;

import audio.AudioAttributesSpec;
import audio.AudioEventDispatcher;
import audio.AudioRenderer;
import dash.DashSource;
import dash.OffsetResolver;
import id3.FrameFilter;
import input.PeekableInput;
import loader.LoadRunner;
import loader.LoadTask;
import media.TrackFormat;
import meta.TagMetadata;
import util.Diagnostics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {
    @Test
    public void timeOffsetResolvesOnlyWhenSynced() {
        DashSource source = new DashSource();
        OffsetResolver resolver = new OffsetResolver(source);
        TypedHolder holder = new TypedHolder(resolver, 0);
        // timeSynced is static and shared, so the test sets it explicitly before each phase.
        Diagnostics.timeSynced = false;
        // Unsynced, the refresh is expected to leave the offset unresolved yet still refresh the
        // manifest once.
        holder.refreshSource(new LoadTask(), 0, 0);
        assertFalse(resolver.resolved);
        assertEquals(1, source.manifestRefreshes);
        // A load error is not retried and refreshes the manifest again; after the two calls two
        // error entries are logged under the DashMediaSource tag.
        assertSame(LoadRunner.DONT_RETRY, holder.onLoadError(new LoadTask(), 0, 0, new IOException(), 1));
        assertEquals(2, source.manifestRefreshes);
        assertEquals(2, ShadowLog.getLogsForTag("DashMediaSource").size());
        Diagnostics.timeSynced = true;
        // Once synced, resolved turns true, which OffsetResolver.onResolved sets while also
        // forcing another manifest refresh.
        holder.refreshSource(new LoadTask(), 0, 0);
        assertTrue(resolver.resolved);
    }

    @Test
    public void languageLabelJoinsNameAndRoles() {
        Locale saved = Locale.getDefault();
        // The default locale is set to French so the language name comes out as "Anglais"; the
        // finally restores it for other tests.
        Locale.setDefault(Locale.FRENCH);
        try {
            TypedHolder holder = new TypedHolder(RuntimeEnvironment.getApplication().getResources());
            TrackFormat format = new TrackFormat();
            format.language = "en";
            // With role bits 0x2 and 0x40 the label is expected to list "Alternate" and "CC" after
            // the name, joined by comma and space.
            format.roleFlags = 0x2 | 0x40;
            assertEquals("Anglais, Alternate, CC", holder.getLanguageLabel(format));
            // For "und" with no roles, the format's own label is expected instead of a language
            // name.
            format.language = "und";
            format.roleFlags = 0;
            format.label = "Track 1";
            assertEquals("Track 1", holder.getLanguageLabel(format));
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void sinkErrorIsDeliveredOnTheHandler() {
        List<Exception> delivered = new ArrayList<>();
        Exception error = new Exception("sink");
        Handler handler = new Handler(Looper.getMainLooper());
        // The error is posted to the handler, so nothing arrives until the main looper is idled.
        new TypedHolder(new AudioRenderer(new AudioEventDispatcher(handler, delivered::add)), 0)
                .onAudioSinkError(error);
        assertTrue(delivered.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(error), delivered);
        // With a null handler the error is not delivered on the spot: the list still holds only
        // the first error.
        new TypedHolder(new AudioRenderer(new AudioEventDispatcher(null, delivered::add)), 0)
                .onAudioSinkError(error);
        assertEquals(1, delivered.size());
    }

    @Test
    public void id3PeekDecodesFirstTagAndSkipsTheRest() throws IOException {
        // Only TIT2 is expected back: TPE1 fails the filter and TALB lies in the second tag, yet
        // the peek moves past both tags and stops before the trailing bytes.
        byte[] first = tag(4, "TIT2", "Song", "TPE1", "Artist");
        byte[] second = tag(3, "TALB", "Album");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(first);
        out.writeBytes(second);
        out.writeBytes("other bytes".getBytes(ISO_8859_1));
        PeekableInput input = new PeekableInput(out.toByteArray());
        TagMetadata metadata = new TypedHolder(29).readId3Tag(input, new FrameFilter("TIT2", "TALB"));
        assertEquals(1, metadata.frames.size());
        assertEquals("TIT2", metadata.frames.get(0).id);
        assertEquals("Song", metadata.frames.get(0).content);
        // The first tag is 10 + 15 + 17 = 42 bytes and the second 10 + 16 = 26, so the peek ends
        // at 68.
        assertEquals(first.length + second.length, input.peekPosition);

        out.reset();
        out.writeBytes(first);
        // The three bytes "ID3" are too short for a 10-byte header, so reading is expected to stop
        // after the first tag without throwing.
        out.writeBytes("ID3".getBytes(ISO_8859_1));
        input = new PeekableInput(out.toByteArray());
        assertEquals("Song", new TypedHolder(29).readId3Tag(input, new FrameFilter("TIT2")).frames.get(0).content);
        assertEquals(first.length, input.peekPosition);
    }

    /** An ID3 tag of UTF-8 text frames, given as id and text pairs; under 128 bytes. */
    private static byte[] tag(int version, String... idsAndTexts) {
        ByteArrayOutputStream frames = new ByteArrayOutputStream();
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            // The text is encoded as ISO-8859-1, whose bytes match UTF-8 for the plain ASCII texts
            // used here.
            byte[] text = idsAndTexts[i + 1].getBytes(ISO_8859_1);
            frames.writeBytes(idsAndTexts[i].getBytes(ISO_8859_1));
            // After the id: a four-byte size counting the encoding byte plus the text, two flag
            // bytes, then encoding 3, which TagDecoder maps to UTF-8; sizes under 128 read the
            // same as sync-safe or plain.
            frames.writeBytes(new byte[] {0, 0, 0, (byte) (text.length + 1), 0, 0, 3});
            frames.writeBytes(text);
        }
        ByteArrayOutputStream tag = new ByteArrayOutputStream();
        // Header: "ID3", the version byte, a zero revision and flags, then a size whose last byte
        // alone holds the frame total, 32 for the first tag.
        tag.writeBytes(new byte[] {'I', 'D', '3', (byte) version, 0, 0, 0, 0, 0, (byte) frames.size()});
        tag.writeBytes(frames.toByteArray());
        return tag.toByteArray();
    }

    @Test
    public void audioAttributesCarryEverySetting() {
        AudioAttributesSpec spec = new AudioAttributesSpec();
        spec.contentType = AudioAttributes.CONTENT_TYPE_MUSIC;
        spec.flags = AudioAttributes.FLAG_AUDIBILITY_ENFORCED;
        spec.usage = AudioAttributes.USAGE_ALARM;
        spec.allowedCapturePolicy = AudioAttributes.ALLOW_CAPTURE_BY_SYSTEM;
        spec.spatializationBehavior = AudioAttributes.SPATIALIZATION_BEHAVIOR_NEVER;
        // Building from the spec is expected to carry every field into AudioAttributes, including
        // the API 29 and API 32 settings.
        AudioAttributes attributes = (AudioAttributes) new TypedHolder(spec).payload;
        assertEquals(AudioAttributes.CONTENT_TYPE_MUSIC, attributes.getContentType());
        // Flags are checked by bit, so any other set bits do not matter.
        assertTrue((attributes.getFlags() & AudioAttributes.FLAG_AUDIBILITY_ENFORCED) != 0);
        assertEquals(AudioAttributes.USAGE_ALARM, attributes.getUsage());
        assertEquals(AudioAttributes.ALLOW_CAPTURE_BY_SYSTEM, attributes.getAllowedCapturePolicy());
        assertEquals(AudioAttributes.SPATIALIZATION_BEHAVIOR_NEVER, attributes.getSpatializationBehavior());
    }

    @Test
    public void displayIsHandedToTheListener() {
        WindowManager windowManager = RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
        Display[] shown = new Display[1];
        // configureDisplay is expected to call the listener at once with the default display.
        new TypedHolder(windowManager, 0).configureDisplay(display -> shown[0] = display);
        assertEquals(Display.DEFAULT_DISPLAY, shown[0].getDisplayId());
    }
}
