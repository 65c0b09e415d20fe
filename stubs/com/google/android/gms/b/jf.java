// Stand-in for the ad SDK's JavaScript bridge: handlers (fh) registered under a message name get the
// page's messages (a(sender, name, params)); a(function, json) calls into the page, which does not run
// here, so it does nothing.
package com.google.android.gms.b;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class jf {
    private final Map<String, List<fh>> handlers = new HashMap<>();

    public void a(String name, fh handler) {
        synchronized (handlers) {
            handlers.computeIfAbsent(name, k -> new ArrayList<>()).add(handler);
        }
    }

    public void b(String name, fh handler) {
        synchronized (handlers) {
            List<fh> list = handlers.get(name);
            if (list != null) {
                list.remove(handler);
            }
        }
    }

    public void a(ta sender, String name, Map params) {
        List<fh> list;
        synchronized (handlers) {
            list = new ArrayList<>(handlers.getOrDefault(name, new ArrayList<>()));
        }
        for (fh handler : list) {
            handler.a(sender, params);
        }
    }

    public void a(String function, JSONObject json) {
    }
}
