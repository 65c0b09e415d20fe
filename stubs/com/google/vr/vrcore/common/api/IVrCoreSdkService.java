// Stand-in for the VR-core service's AIDL interface: hands out its Daydream manager. Plain
// in-process binding: Stub.asInterface returns the service object a local binder carries.
package com.google.vr.vrcore.common.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IVrCoreSdkService extends IInterface {
    IDaydreamManager getDaydreamManager() throws RemoteException;

    abstract class Stub extends Binder implements IVrCoreSdkService {
        private static final String DESCRIPTOR = "com.google.vr.vrcore.common.api.IVrCoreSdkService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IVrCoreSdkService asInterface(IBinder binder) {
            // A remote binder gives null here, where generated AIDL code gives a proxy.
            return binder == null ? null : (IVrCoreSdkService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
