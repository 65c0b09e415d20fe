/*
 * Runs a small NTP-style exchange over UDP port 5001 with 48-byte packets; byte 1 carries a
 * command and timestamps hold NTP seconds plus a 32-bit fraction. run() is a blocking receive loop
 * that stops when its thread is interrupted. It answers sync requests (command 1) and hands time
 * updates (2), delay requests (3) and delay responses (4) to the listener. The first command 2 or
 * 3 triggers syncWithServer against its sender, and the stored offset lets later network-time
 * reads skip the network.
 */
package se.meltafen.vrtv;

import android.os.SystemClock;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;

public final class SntpSync implements Runnable {
    /**
     * syncWithServer writes these fields and getNetworkTime reads them; both are reached only from
     * run(), so the fields stay on the loop's thread.
     */
    private boolean synced = false;
    private long offsetBase, offsetReference, roundTripDelay;
    SyncListener listener;


    public SntpSync() {}

    /**
     * Keeps trying to sync with the given peer until one attempt succeeds; after that the peer
     * argument is ignored. The result is the stored peer-time estimate advanced by the
     * elapsedRealtime since the response. While unsynced it returns the local wall clock, which
     * makes the callers' offsets close to zero.
     */
    private long getNetworkTime(InetAddress ip) {
        if (!synced)
            synced = syncWithServer(ip);
        if (!synced)
            return System.currentTimeMillis();
        return offsetBase + SystemClock.elapsedRealtime() - offsetReference;
    }

    /**
     * Writes milliseconds as NTP seconds (shifted by the Unix-to-NTP epoch difference) and a
     * fraction, big-endian. Example: 1500 ms gives 1 s and 500 ms, and the fraction 500 * 2^32 /
     * 1000 = 0x80000000 is written as 0x80, 0x00, 0x00 plus one noise byte.
     */
    private static void writeTimestamp(byte[] buf, int offset, long time) {
        long seconds = time / 1000, milliseconds = time - seconds * 1000;
        seconds += 2208988800L;

        buf[offset++] = (byte) (seconds >> 24);
        buf[offset++] = (byte) (seconds >> 16);
        buf[offset++] = (byte) (seconds >> 8);
        buf[offset++] = (byte) (seconds >> 0);

        long fraction = milliseconds * 0x100000000L / 1000;
        buf[offset++] = (byte) (fraction >> 24);
        buf[offset++] = (byte) (fraction >> 16);
        buf[offset++] = (byte) (fraction >> 8);

        // lowest fraction byte is filled with random noise
        buf[offset++] = (byte) (Math.random() * 255.0);
    }

    /**
     * Sends command 3 with the requested time at offset 16 and the transmit time at offset 40. No
     * reply is awaited, so the timeout has no effect, and any failure just returns false.
     */
    public static boolean sendDelayRequest(InetAddress ip, long requestTime) {
        DatagramSocket socket = null;
        try {
            socket = new DatagramSocket();
            socket.setSoTimeout(1000);
            byte[] buf = new byte[48];
            DatagramPacket packet = new DatagramPacket(buf, buf.length,
                    ip, 5001);
            // command
            buf[1] = 3;

            writeTimestamp(buf, 16, requestTime);
            writeTimestamp(buf, 40, System.currentTimeMillis());

            socket.send(packet);
        } catch (Exception e) {
            return false;
        } finally {
            if (socket != null) socket.close();
        }
        return true;
    }

    /**
     * The receiving run() reads offset 16 as the server time and offset 24 as the reference it
     * passes to onTimeUpdate.
     */
    public static boolean sendTimeUpdate(InetAddress ip, long timestamp, long reference) {
        DatagramSocket socket = null;
        try {
            socket = new DatagramSocket();
            socket.setSoTimeout(1000);
            byte[] buf = new byte[48];

            //Create a packet to send
            DatagramPacket packet = new DatagramPacket(buf, buf.length,
                    ip, 5001);

            // command
            buf[1] = 2;

            // timestamp, reference and transmit time
            writeTimestamp(buf, 16, timestamp);
            writeTimestamp(buf, 24, reference);
            writeTimestamp(buf, 40, System.currentTimeMillis());

            socket.send(packet);
        } catch (Exception e) {
            return false;
        } finally {
            if (socket != null)
                socket.close();
        }
        return true;
    }

    /**
     * Does one request/response round with a 200 ms receive timeout. A lost or late reply throws
     * and returns false, so getNetworkTime retries on the next message.
     */
    private boolean syncWithServer(InetAddress ip) {
        DatagramSocket socket = null;
        try {
            socket = new DatagramSocket();
            socket.setSoTimeout(200);

            byte[] buf = new byte[48];
            DatagramPacket packet = new DatagramPacket(buf, buf.length,
                    ip, 5001);

            // NTP header byte and command
            buf[0] = 27;
            buf[1] = 1;

            long base = System.currentTimeMillis();
            long sendReference = SystemClock.elapsedRealtime();
            writeTimestamp(buf, 40, base);

            socket.send(packet);

            socket.receive(new DatagramPacket(buf, buf.length));
            long responseTime = SystemClock.elapsedRealtime();
            long elapsed = responseTime - sendReference;
            // t1 is the local wall time at the response (send time plus elapsed), t2 is the echoed
            // send time, t3 is the peer's receive time and t4 is its transmit time.
            long t1 = base + elapsed, t2 = readTimestamp(buf, 24);
            long t3 = readTimestamp(buf, 32), t4 = readTimestamp(buf, 40);

            // Adds the mean of the two one-way offsets to t1, which estimates the peer's clock at
            // responseTime. Example: sent at 1000, the peer receives at 1520 and replies at 1530,
            // and the reply arrives 50 ms later, so t1 = 1050. The offset is (520 + 480) / 2 =
            // 500, offsetBase = 1550 and the round trip is 50 - 10 = 40.
            long offsetBase = t1 + ((t3 - t2 + (t4 - t1)) / 2);

            this.offsetBase = offsetBase;
            this.offsetReference = responseTime;
            this.roundTripDelay = elapsed - (t4 - t3);
        } catch (Exception e) {
            return false;
        } finally {
            if (socket != null)
                socket.close();
        }

        return true;
    }

    private static boolean sendDelayResponse(InetAddress ip, long delayRequestTime) {
        DatagramSocket socket = null;
        try {
            socket = new DatagramSocket();
            socket.setSoTimeout(200);
            byte[] buf = new byte[48];
            DatagramPacket packet = new DatagramPacket(buf, buf.length,
                    ip, 5001);
            // command
            buf[1] = 4;

            writeTimestamp(buf, 16, delayRequestTime);
            writeTimestamp(buf, 40, System.currentTimeMillis());

            socket.send(packet);
        } catch (Exception e) {
            return false;
        } finally {
            if (socket != null)
                socket.close();
        }
        return true;
    }

    /**
     * Java bytes are signed, so each byte is sign-extended into the long. The masks turn negative
     * values back into 128..255 (0xFF read as -1 becomes 255) before the four bytes are joined
     * big-endian.
     */
    private static long readUnsignedInt32(byte[] buf, int offset) {
        long b1, b2, b3, b4;
        b1 = buf[offset++];
        b2 = buf[offset++];
        b3 = buf[offset++];
        b4 = buf[offset];

        if ((b1 & 0x80) == 0x80)
            b1 = (b1 & 0x7F) + 128;
        if ((b2 & 0x80) == 0x80)
            b2 = (b2 & 0x7F) + 128;
        if ((b3 & 0x80) == 0x80)
            b3 = (b3 & 0x7F) + 128;
        if ((b4 & 0x80) == 0x80)
            b4 = (b4 & 0x7F) + 128;

        return (b1 << 24) + (b2 << 16) + (b3 << 8) + b4;
    }

    private static long readTimestamp(byte[] buf, int offset) {
        long seconds = readUnsignedInt32(buf, offset);
        long fraction = readUnsignedInt32(buf, offset + 4);
        // Converts NTP seconds and fraction back to Unix milliseconds; the fraction is rounded,
        // as the noise in its lowest byte may put it just below the millisecond written.
        return (seconds - 2208988800L) * 1000 + (fraction * 1000 + 0x80000000L) / 0x100000000L;
    }

    @Override
    public final void run() {
        DatagramSocket socket = null;
        try {
            byte[] buf = new byte[48];
            DatagramPacket packet = new DatagramPacket(buf, buf.length);

            // The 1 s timeout only makes receive return regularly so the interrupt flag gets
            // checked; timeouts are skipped.
            socket = new DatagramSocket(5001);
            socket.setSoTimeout(1000);
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    socket.receive(packet);
                } catch (SocketTimeoutException ex) {
                    continue;
                }
                buf = packet.getData();
                byte cmd = buf[1];
                long timSend = readTimestamp(buf, 40);
                // Answers in the layout syncWithServer reads. The sender's transmit time moves to
                // offset 24, the receive and transmit times go to 32 and 40, and the reply goes to
                // the sender's address and port in the same buffer.
                if (cmd == 1) {
                    writeTimestamp(buf, 24, timSend);
                    writeTimestamp(buf, 32, System.currentTimeMillis());
                    writeTimestamp(buf, 40, System.currentTimeMillis());
                    DatagramPacket response = new DatagramPacket(buf, buf.length,
                            packet.getAddress(), packet.getPort());
                    socket.send(response);
                } else if (cmd == 3) {
                    long delayReqTim = readTimestamp(buf, 16);
                    // Converts the requested network time to the local wall clock by adding local
                    // time minus network time. Example: local 10000, network 10400 and requested
                    // 11000 give 10600.
                    long timNetwork = getNetworkTime(packet.getAddress());
                    long remoteToClientOffset = System.currentTimeMillis() - timNetwork;
                    long startTimeNetwork = delayReqTim + remoteToClientOffset;
                    if (listener != null) listener.onDelayedStart(startTimeNetwork);
                } else if (cmd == 2) {
                    long timeAtServer = readTimestamp(buf, 16);
                    long serverOffsetAtClock = readTimestamp(buf, 24);
                    long timNetwork = getNetworkTime(packet.getAddress());
                    // The same conversion is applied to the server time; the reference value is
                    // passed on unchanged.
                    long offsetAtNetwork = System.currentTimeMillis() - timNetwork + timeAtServer;
                    long ttsErr = 0;
                    if (listener != null)
                        ttsErr = listener.onTimeUpdate(offsetAtNetwork, serverOffsetAtClock);
                    // A negative listener result triggers a command 4 delay response carrying its
                    // absolute value, sent to the peer's address on the fixed port.
                    if (ttsErr < 0)
                        sendDelayResponse(packet.getAddress(),
                                Math.abs(ttsErr));
                } else if (cmd == 4) {
                    long delayRequestTime = readTimestamp(buf, 16);
                    if (listener != null) listener.onDelayRequest(delayRequestTime);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (socket != null) socket.close();
        }
    }
}
