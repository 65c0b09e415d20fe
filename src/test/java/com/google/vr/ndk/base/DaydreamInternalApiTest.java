/*
 * Robolectric test of DaydreamInternalApi's service connection. The shadow application binds the
 * intent's component to a stub service whose manager records every call. A registration left
 * pending on the api before the connection completes is expected to reach the manager once the
 * main looper runs. close is expected to unbind only once, however often it is called.
 */
package com.google.vr.ndk.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.google.vr.vrcore.common.api.IDaydreamManager;
import com.google.vr.vrcore.common.api.IVrCoreSdkService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaydreamInternalApiTest {
    @Test
    public void connectReplaysPendingRegisterAndCloseUnbindsOnce() {
        Application app = RuntimeEnvironment.getApplication();
        final List<Object> calls = new ArrayList<>();
        // Records each call in order: the PendingIntent for a registration, the string
        // "unregister" for an unregistration.
        final IDaydreamManager manager = new IDaydreamManager() {
            @Override
            public void registerDaydreamIntent(PendingIntent intent) {
                calls.add(intent);
            }

            @Override
            public void unregisterDaydreamIntent() {
                calls.add("unregister");
            }

            @Override
            public IBinder asBinder() {
                return null;
            }
        };
        ComponentName name = new ComponentName("vr.core", "vr.core.SdkService");
        // Robolectric answers bindService for this component with the stub and delivers the
        // connection on the main looper.
        shadowOf(app).setComponentNameAndServiceForBindService(name, new IVrCoreSdkService.Stub() {
            @Override
            public IDaydreamManager getDaydreamManager() {
                return manager;
            }
        });
        DaydreamInternalApi api = new DaydreamInternalApi(app, new Intent().setComponent(name));
        PendingIntent pending = PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        // Set before the looper runs, so this state is in place when the connection arrives.
        api.pendingIntent = pending;
        api.intentRegistered = true;
        // Running the main looper delivers the connection; afterwards the pending intent must have
        // been registered once and both fields cleared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(pending), calls);
        assertFalse(api.intentRegistered);
        assertNull(api.pendingIntent);

        // The second close must not unbind again.
        api.close();
        api.close();
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }
}
