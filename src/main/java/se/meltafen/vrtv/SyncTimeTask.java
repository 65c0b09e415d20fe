/*
 * Timer task that resolves a peer's host name and sends it the local wall-clock time paired with
 * the player's current timestamp through the activity's sntpSync.
 */
package se.meltafen.vrtv;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.TimerTask;

final class SyncTimeTask extends TimerTask {
    final DisplayActivity activity;
    final String address;

    SyncTimeTask(DisplayActivity activity, String address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public final void run() {
        try {
            InetAddress address = InetAddress.getByName(this.address);
            // Clock and timestamp are read one right after the other, so the pair describes nearly
            // the same instant.
            long time = System.currentTimeMillis();
            long timeStamp = activity.videoPlayer.getTimeStamp();
            activity.sntpSync.sendTimeUpdate(address, time, timeStamp);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
    }
}
