package threads;

import java.util.Set;

public class IgnoredThreads {
    /** The runtime's own daemon threads, matched by whole name or prefix. */
    public static Set<String> names = Set.of("FinalizerDaemon", "FinalizerWatchdogDaemon",
            "ReferenceQueueDaemon", "HeapTaskDaemon", "Signal Catcher");
}
