// Stand-in for the VR-core service's Daydream manager interface (register / unregister the
// intent the service starts).
package com.google.vr.vrcore.common.api;

import android.app.PendingIntent;
import android.os.IInterface;
import android.os.RemoteException;

public interface IDaydreamManager extends IInterface {
    void registerDaydreamIntent(PendingIntent intent) throws RemoteException;

    void unregisterDaydreamIntent() throws RemoteException;
}
