// Stand-in for the crash-reporting SDK's entry point (Fabric; io.fabric.sdk.android.Fabric is this class):
// with() keeps the kits it is given, and the kits of each group (q), and starts each one.
package b.a.a.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

public final class f {

    private static f singleton;

    private final Map<Class<?>, p> kits = new LinkedHashMap<>();
    private final boolean debuggable;

    private f(Context context) {
        debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static f with(Context context, p... kits) {
        f fabric = new f(context);
        for (p kit : kits) {
            fabric.add(kit);
        }
        // Later calls replace this; Fabric keeps its first instance and starts kits in the
        // background.
        singleton = fabric;
        for (p kit : fabric.kits.values()) {
            kit.ey();
        }
        return fabric;
    }

    private void add(p kit) {
        kits.put(kit.getClass(), kit);
        if (kit instanceof q) {
            for (Object part : ((q) kit).ex()) {
                add((p) part);
            }
        }
    }

    /** The started kit of the given class. */
    public static <T extends p> T kit(Class<T> type) {
        if (singleton == null) {
            throw new IllegalStateException("Fabric.with has not been called");
        }
        return type.cast(singleton.kits.get(type));
    }

    /** The SDK's logger. */
    public static Logger tp() {
        return Logger.getLogger("Fabric");
    }

    /** Whether the app that started the kits is debuggable. */
    public static boolean tq() {
        return singleton != null && singleton.debuggable;
    }
}
