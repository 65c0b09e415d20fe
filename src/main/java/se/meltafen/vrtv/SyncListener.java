package se.meltafen.vrtv;

/**
 * Receives SntpSync's commands on its receive thread. Times are local wall-clock milliseconds.
 */
public interface SyncListener {

    /** Command 3: start playback at startTime. */
    void onDelayedStart(long startTime);

    /**
     * Command 2: when the peer sent it (in local time) and the peer's playback position then. A
     * negative result is sent back to the peer as a delay response.
     */
    long onTimeUpdate(long sentTime, long position);

    /** Command 4: the peer asks to delay playback by delay ms. */
    void onDelayRequest(long delay);
}
