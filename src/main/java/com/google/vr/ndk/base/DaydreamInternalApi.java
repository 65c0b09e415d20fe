/*
 * Binds a VR core service and, once it connects, fetches its Daydream manager through the nested
 * connection callback, which writes back into the outer instance's fields. A pending Daydream
 * intent request is applied on connect. The request is flagged by intentRegistered and carries
 * pendingIntent: a non-null intent is registered, a null one unregisters, and the request is then
 * cleared. close() unbinds and drops the service reference.
 */
package com.google.vr.ndk.base;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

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
  /**
   * Null until onServiceConnected runs, since bindService returns before the connection is made,
   * and null again after a disconnect or close().
   */
  IVrCoreSdkService vrCoreService;

  /**
   * Binds the VR core service named by serviceIntent; the connection fills in vrCoreService.
   */
  public DaydreamInternalApi(Context context, Intent serviceIntent) {
    this.context = context;
    VrCoreConnection connection = new VrCoreConnection();
    // The back-reference is set before binding so the callbacks can reach this instance's fields.
    connection.api = this;
    serviceConnection = connection;
    context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
  }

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
      // Unbinding does not trigger onServiceDisconnected, so the service reference is dropped here
      // instead.
      vrCoreService = null;
    }
  }

  static class VrCoreConnection implements ServiceConnection {
    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
      api.vrCoreService = api.asVrCoreService(service);
      try {
        // If this call throws, daydreamManager keeps its previous value, which is null on the
        // first connect.
        api.daydreamManager = api.vrCoreService.getDaydreamManager();
      } catch (RemoteException re) {
          Log.e(api.TAG, "RemoteException in onServiceConnected");
        }
      if (api.daydreamManager == null) {
        Log.w(api.TAG, "Daydream service component unavailable");
      }
      if (api.intentRegistered && api.daydreamManager != null) {
        if (api.daydreamManager != null) {
          try {
            if (api.pendingIntent != null) {
              api.daydreamManager.registerDaydreamIntent(api.pendingIntent);
            } else {
              api.daydreamManager.unregisterDaydreamIntent();
            }
          } catch (RemoteException re) {
              Log.e(api.TAG, "Error when attempting to register/unregister daydream intent: ", re);
          }
          // The request is cleared even after a RemoteException, so a later reconnect does not
          // repeat it.
          api.intentRegistered = false;
          api.pendingIntent = null;
        }
      }
    }
  
    @Override
    public void onServiceDisconnected(ComponentName className) {
      api.vrCoreService = null;
    }
  
    DaydreamInternalApi api;
  }
}
