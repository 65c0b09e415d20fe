package com.google.vr.ndk.base;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

class DaydreamInternalApi$1 implements ServiceConnection {
  @Override
  public void onServiceConnected(ComponentName className, IBinder service) {
    api.vrCoreService = api.asVrCoreService(service);
    try {
      api.daydreamManager = api.vrCoreService.getDaydreamManager();
    } catch (RemoteException re) {
        Log.e(api.TAG, "RemoteException in onServiceConnected");
      }
    if (api.daydreamManager == null) {
      Log.w(api.TAG, "Daydream service component unavailable");
    }
    // intentRegistered marks a register or unregister request that is still waiting for the
    // manager. It is replayed once here.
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
        // Both fields are cleared even if the remote call failed, so the request is not retried on
        // a later connect.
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
