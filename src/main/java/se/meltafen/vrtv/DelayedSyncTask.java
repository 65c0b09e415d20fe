/*
 * Timer task that resolves a peer's host name, sends it a start time two seconds ahead through the
 * activity's sntpSync, then passes that same time to the activity's delayed start.
 */
package se.meltafen.vrtv;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.TimerTask;

final class DelayedSyncTask extends TimerTask {
    final DisplayActivity activity;
    final String address;

    DelayedSyncTask(DisplayActivity activity, String address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public final void run() {
        try {
            InetAddress address = InetAddress.getByName(this.address);
            // Example: a clock reading of 10000 ms gives startAt 12000, the value both sides
            // receive.
            long startAt = System.currentTimeMillis() + 2000;
            activity.sntpSync.sendDelayRequest(address, startAt);
            activity.onDelayedStart(startAt);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
    }
}
