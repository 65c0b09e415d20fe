// Stand-in for the ad SDK's bridge message handler: the sender and the message's parameters.
package com.google.android.gms.b;

import java.util.Map;

public interface fh {
    void a(ta sender, Map map);
}
