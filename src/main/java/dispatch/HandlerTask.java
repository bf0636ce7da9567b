package dispatch;

import android.os.Handler;
import android.os.SystemClock;

/** Records when its handler's thread last ran it, so a live thread can be told from a stalled one. */
public class HandlerTask implements Runnable {
    public Handler handler;
    public volatile long lastRunUptime = -1;

    @Override
    public void run() {
        lastRunUptime = SystemClock.uptimeMillis();
    }
}
