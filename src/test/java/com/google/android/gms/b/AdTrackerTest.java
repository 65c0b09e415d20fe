/*
 * Robolectric tests for ad view tracking. The first runs one registry through a whole cycle: a
 * tracker is made per web view, visibility goes out as JSON through the bridge, and messages
 * coming back on the bridge's paths update or remove that tracker. The second expects holders
 * built with an and aq to report lr() after garbage collection, while the copies from ls() still
 * return the view.
 */
package com.google.android.gms.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdTrackerTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final List<JSONObject> sent = new ArrayList<>();
    /**
     * Records every JSON message sent, so lastVisible and the message counts read from this list.
     */
    private final jf bridge = new jf() {
        @Override
        public void a(String function, JSONObject json) {
            sent.add(json);
        }
    };

    private boolean lastVisible() throws Exception {
        return sent.get(sent.size() - 1).getBoolean("isVisible");
    }

    @Test
    public void registryTracksOneAdPerWebViewAndTakesItsMessages() throws Exception {
        at registry = new at(ctx, new VersionInfoParcel("1"), new ii(bridge));
        pv web = new pv(new View(ctx));
        ai tracker = registry.a(new AdSizeParcel(), web);
        // Asking again for the same web view is expected to return the same tracker and send
        // nothing new, so the count stays 1.
        assertSame(tracker, registry.a(new AdSizeParcel(), web));
        assertEquals(1, sent.size());
        assertTrue(lastVisible());
        // i and then j flip the last sent isVisible to false and back to true, each adding one
        // message.
        registry.i(web);
        assertFalse(lastVisible());
        registry.j(web);
        assertTrue(lastVisible());
        String unit = tracker.akI.alf;
        bridge.a(null, "/requestActiveViewUpdate", Map.of("adUnit", unit));
        // Four messages: one on creation, one each for i and j, and one for the update request.
        assertEquals(4, sent.size());

        List<Boolean> seen = new ArrayList<>();
        // The cast to ar picks the listener type for the lambda; seen records the isVisible value
        // of each notice.
        tracker.akT.add((ar) (t, visible) -> seen.add(visible));
        // Only "1" and "yes" reach the listener, as true and false; the other ad unit and the
        // missing isVisible are expected to be ignored.
        bridge.a(null, "/visibilityChanged", Map.of("adUnit", unit, "isVisible", "1"));
        bridge.a(null, "/visibilityChanged", Map.of("adUnit", unit, "isVisible", "yes"));
        bridge.a(null, "/visibilityChanged", Map.of("adUnit", "other", "isVisible", "true"));
        bridge.a(null, "/visibilityChanged", Map.of("adUnit", unit));
        assertEquals(Arrays.asList(true, false), seen);

        // Untracking another unit must leave this tracker alone. Untracking its own unit ends it
        // and empties ali, so the next call makes a new tracker.
        bridge.a(null, "/untrackActiveViewUnit", Map.of("adUnit", "other"));
        assertTrue(tracker.lm());
        bridge.a(null, "/untrackActiveViewUnit", Map.of("adUnit", unit));
        assertFalse(tracker.lm());
        assertTrue(registry.ali.isEmpty());
        assertNotSame(tracker, registry.a(new AdSizeParcel(), web));

        pv web2 = new pv(new View(ctx));
        // Passing an ap and the bridge is expected to give an av; h then ends it and removes web2
        // from ali.
        ai bridged = registry.a(new AdSizeParcel(), web2, new ap(web2.Oz.getView(), web2), bridge);
        assertTrue(bridged instanceof av);
        registry.h(web2);
        assertFalse(bridged.lm());
        assertFalse(registry.ali.containsKey(web2));
    }

    @Test
    public void weakHoldersLetGoWhereStrongCopiesKeep() throws Exception {
        View view = new View(ctx);
        pv web = new pv(view);
        an weak = new an(() -> view);
        bf strong = new an(() -> view).ls();
        aq weakPair = new aq(new View(ctx), web);
        bf strongPair = new aq(new View(ctx), web).ls();
        // A System.gc() call is only a request, so it is repeated up to 50 times, 10 ms apart,
        // stopping once both weak holders report lr().
        for (int k = 0; k < 50 && !(weak.lr() && weakPair.lr()); k++) {
            System.gc();
            Thread.sleep(10);
        }
        // The weak holder is expected to give null and its ls() copy to report lr() too, while the
        // strong copies still return the same view and are their own ls().
        assertTrue(weak.lr());
        assertNull(weak.lq());
        assertTrue(weak.ls().lr());
        assertTrue(weakPair.lr());
        assertSame(view, strong.lq());
        assertFalse(strong.lr());
        assertSame(strong, strong.ls());
        assertFalse(strongPair.lr());
        assertSame(strongPair, strongPair.ls());
        // An ap built with a null second argument is expected to report lr() at once.
        assertTrue(new ap(view, null).lr());
    }
}
