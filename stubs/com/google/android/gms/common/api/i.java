// Stand-in for the services API client (the app's connection to the services): the process-wide
// set of clients and the calls the sign-in code makes on one. Plain: a real client is not built.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.api.internal.av;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class i {
    private static final Set<i> clients = Collections.newSetFromMap(new WeakHashMap<i, Boolean>());

    protected i() {
        synchronized (clients) {
            clients.add(this);
        }
    }

    public static Set<i> jU() {
        synchronized (clients) {
            return new HashSet<i>(clients);
        }
    }

    public abstract Context getContext();

    // Offers the sign-in callback; true when this client takes it and will call its jC.
    public abstract boolean a(av callback);

    public abstract void jV();

    // Queues the operation; it runs on the connected API client.
    public abstract o b(com.google.android.gms.common.api.internal.c operation);
}
