/*
 * Runs SntpSync on its own thread and talks to it over the loopback address through its static
 * senders, checking that a delayed-start request and a time update reach the listener with their
 * times and that an interrupt ends the thread. A second test round-trips every millisecond of one
 * second through the private timestamp writer and reader, reached by reflection.
 */
package se.meltafen.vrtv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SntpSyncTest {
    @Test
    public void commandsReachListenerOverLoopback() throws Exception {
        // Each listener call is recorded as an array: a tag naming the callback (3 delayed start,
        // 2 time update, 4 delay request), then its arguments.
        BlockingQueue<long[]> calls = new LinkedBlockingQueue<>();
        SntpSync sync = new SntpSync();
        sync.listener = new SyncListener() {
            public void onDelayedStart(long startTime) { calls.add(new long[]{3, startTime}); }
            public long onTimeUpdate(long sentTime, long position) {
                calls.add(new long[]{2, sentTime, position});
                // For the position 12999 sent below this returns -12999; the last check then
                // expects onDelayRequest with 12999.
                return -position;
            }
            public void onDelayRequest(long delay) { calls.add(new long[]{4, delay}); }
        };
        Thread thread = new Thread(sync);
        thread.start();
        try {
            InetAddress loopback = InetAddress.getByName("127.0.0.1");
            long start = System.currentTimeMillis() + 2999;
            long[] call;
            // Resent until run() has bound its port.
            do {
                SntpSync.sendDelayRequest(loopback, start);
            } while ((call = calls.poll(2, TimeUnit.SECONDS)) == null);
            assertEquals(3, call[0]);
            // Times are compared within 20 ms, not exactly.
            assertEquals(start, call[1], 20);

            long sent = System.currentTimeMillis();
            SntpSync.sendTimeUpdate(loopback, sent, 12999);
            // After 5 s with no call, poll returns null and the next line fails with a
            // NullPointerException.
            call = calls.poll(5, TimeUnit.SECONDS);
            assertEquals(2, call[0]);
            assertEquals(sent, call[1], 20);
            assertEquals(12999, call[2]);
            assertArrayEquals(new long[]{4, 12999}, calls.poll(5, TimeUnit.SECONDS));
        } finally {
            // The interrupt is meant to end run(); the join waits at most 5 s, and the assertion
            // below fails if the thread is still alive.
            thread.interrupt();
            thread.join(5000);
        }
        assertFalse(thread.isAlive());
    }

    @Test
    public void timestampKeepsMilliseconds() throws Exception {
        Method write = SntpSync.class.getDeclaredMethod("writeTimestamp", byte[].class, int.class, long.class);
        Method read = SntpSync.class.getDeclaredMethod("readTimestamp", byte[].class, int.class);
        write.setAccessible(true);
        read.setAccessible(true);
        byte[] buf = new byte[48];
        for (long time = 1700000000000L; time < 1700000001000L; time++) {
            // Passing null as the target works only because writeTimestamp is static.
            write.invoke(null, buf, 16, time);
            // The reader's result comes back boxed, so this compares two Long objects.
            assertEquals(time, read.invoke(null, buf, 16));
        }
    }
}
