/*
 * Robolectric tests of TypedHolder's data roles, each picked by its constructor argument: header
 * parsing into a multimap, removing a connection route, posting a handler task, the shared bitmap
 * cache singleton, line output, the payload made for each integer kind, and fixed answers for cue
 * and DRM queries.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import bytes.ByteReader;
import cache.OrderedMap;
import collect.HeaderMultimapBuilder;
import dispatch.HandlerTask;
import media.MediaIds;
import net.ConnectionRoute;
import pool.IdleConnectionPool;
import state.StateHolder;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataJobsTest {
    @Test
    public void requestHeadersAreNormalisedAndGrouped() {
        TypedHolder holder = new TypedHolder("agent/1", "s1", 1);
        // The expected map shows names trimmed and lower-cased and values trimmed; only the first
        // colon splits, so "a:b:c" yields a with b:c, and a line with no colon adds nothing. The
        // constructor's agent, session and number appear as user-agent, session and cseq 1, listed
        // before the parsed 2, and " X-Key : v1 " plus "x-KEY" give v1 then v2.
        holder.parseHeaders(List.of("CSeq: 2", "a:b:c", "no colon", " X-Key : v1 "));
        holder.addHeader("x-KEY", " v2");
        Map<String, List<String>> entries = ((HeaderMultimapBuilder) holder.payload).entries;
        // Map equality ignores key order, but each value list must match in order.
        assertEquals(Map.of("user-agent", List.of("agent/1"), "cseq", List.of("1", "2"),
                "session", List.of("s1"), "a", List.of("b:c"), "x-key", List.of("v1", "v2")), entries);
    }

    @Test
    public void removeRouteDropsItAndRejectsNull() {
        TypedHolder holder = new TypedHolder(13);
        ConnectionRoute route = new ConnectionRoute();
        ((LinkedHashSet) holder.payload).add(route);
        holder.removeRoute(route);
        assertTrue(((LinkedHashSet) holder.payload).isEmpty());
        try {
            // A null route must throw a NullPointerException whose message names the route; the
            // AssertionError fails the test if nothing is thrown.
            holder.removeRoute(null);
            throw new AssertionError();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage().contains("route"));
        }
    }

    @Test
    public void handlerTaskRunsOnItsLooper() {
        TypedHolder holder = TypedHolder.ofHandler(new Handler(Looper.getMainLooper()));
        holder.postAll();
        HandlerTask task = (HandlerTask) ((List) holder.payload).get(0);
        // -1 means not yet run: posting only queues the task, and idling the main looper runs it.
        assertEquals(-1, task.lastRunUptime);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(-1, task.lastRunUptime);
    }

    @Test
    public void sharedCacheIsOneEighthOfHeapInBytes() {
        TypedHolder holder = TypedHolder.getInstance();
        assertSame(holder, TypedHolder.getInstance());
        MemoryCache cache = (MemoryCache) holder.payload;
        assertEquals((int) (Runtime.getRuntime().maxMemory() / 8), cache.maxSize());
        cache.put("icon", Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        // The cache counts bytes, so a 10 by 10 ARGB_8888 bitmap at 4 bytes a pixel weighs 10 × 10
        // × 4 = 400.
        assertEquals(400, cache.size());
    }

    @Test
    public void writeLinePrintsALine() {
        StringWriter out = new StringWriter();
        new TypedHolder(new PrintWriter(out, true), 0).writeLine(42);
        // The expected text ends with the platform line separator, and the autoflushing
        // PrintWriter makes it visible at once.
        assertEquals("42" + System.lineSeparator(), out.toString());
    }

    @Test
    public void payloadDependsOnKind() {
        assertTrue(new TypedHolder(10).payload instanceof IdleConnectionPool);
        // Kind 29 is expected to give a ByteReader over a fresh 10-byte buffer.
        assertEquals(10, ((ByteReader) new TypedHolder(29).payload).data.length);
        assertTrue(new TypedHolder(7).payload instanceof OrderedMap);
        StateHolder state = new StateHolder();
        // A StateHolder passed in is expected back unchanged from getState.
        assertSame(state, new TypedHolder(state, 0).getState());
    }

    @Test
    public void cueListAndFixedAnswers() {
        List<String> cues = List.of("cue");
        TypedHolder holder = new TypedHolder(cues, 0);
        assertSame(cues, holder.getItems(5));
        assertEquals(MediaIds.DEFAULT_UUID, holder.getUuid());
        assertEquals(1, holder.getCodecType());
        assertEquals(1, holder.getType());
        assertEquals(-1, holder.getStatus(0));
        assertEquals(0, holder.getDurationOffset(3));
    }
}
