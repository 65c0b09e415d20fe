package com.google.vr.ndk.base;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import com.google.vr.vrcore.common.api.IDaydreamManager;
import com.google.vr.vrcore.common.api.IVrCoreSdkService;

/**
 * Holds a connection to the VR core service and its Daydream manager.
 */
@TargetApi(Build.VERSION_CODES.N)
public class DaydreamInternalApi implements AutoCloseable {
  static final String TAG = DaydreamInternalApi.class.getSimpleName();
  private Context context;
  PendingIntent pendingIntent;
  boolean intentRegistered;
  IDaydreamManager daydreamManager;
  private ServiceConnection serviceConnection;
  IVrCoreSdkService vrCoreService;

  /**
   * Binds the VR core service named by serviceIntent; the connection fills in vrCoreService.
   */
  public DaydreamInternalApi(Context context, Intent serviceIntent) {
    this.context = context;
    DaydreamInternalApi$1 connection = new DaydreamInternalApi$1();
    connection.api = this;
    serviceConnection = connection;
    context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
  }

  /**
   * Wraps the binder with the AIDL stub, which gives a proxy for a remote binder or the local
   * object in-process.
   */
  protected static IVrCoreSdkService asVrCoreService(IBinder binder) {
    return IVrCoreSdkService.Stub.asInterface(binder);
  }

  @Override
  public void close() {
    // A non-null serviceConnection marks a binding, connected or not. Clearing it makes a second
    // close() skip the unbind.
    if (serviceConnection != null) {
      context.unbindService(serviceConnection);
      serviceConnection = null;
      vrCoreService = null;
    }
  }
}
