/*
 * Robolectric tests that drive classes of this package through their entry points. They cover
 * starting a new a_2 through f.with, the JSON attributes of a content-view event, a lifecycle
 * event and a flush passed through a handler to a recording strategy, the sampling rule for
 * lifecycle events, and event-file names and limits. Each test builds its own objects, so none
 * reads another's results.
 */
package com.a.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import b.a.a.a.f;

@RunWith(RobolectricTestRunner.class)
public class AnswersTest {

    @Test
    public void crashKitStartsThroughFabricWithItsThreeKitsReadOnly() {
        com.a.a.a_2 crashlytics = new com.a.a.a_2();
        f.with(RuntimeEnvironment.getApplication(), crashlytics);
        // Expects ex() to hold exactly Ek, El and Em, in that order, once f.with has run; copying
        // into an ArrayList lets List equality compare the elements whatever type ex() returns.
        assertEquals(Arrays.asList(crashlytics.Ek, crashlytics.El, crashlytics.Em), new ArrayList<>(crashlytics.ex()));
        assertSame(crashlytics.Ek, a_2.ez());
        // Clearing the returned collection must throw UnsupportedOperationException; fail() is
        // reached only if the clear succeeds.
        try {
            crashlytics.ex().clear();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void contentViewEventAttributesAsJson() {
        s event = new s().m("VR Video");
        // The expected value is the exact JSON text, so an extra key or a different key name fails
        // the test.
        assertEquals("{\"contentName\":\"VR Video\"}", event.Er.toString());
    }

    @Test
    public void lifecycleEventNamesTypeAndActivityAndFlushReachesStrategy() {
        // events and flushes collect what the anonymous strategy receives; flushes is a
        // one-element array so the inner class can change it.
        final List<ai> events = new ArrayList<>();
        final int[] flushes = {0};
        ag strategy = new ag() {
            public void a(ai event) { events.add(event); }
            public void eF() { flushes[0]++; }
            public void eG() { }
            public void a(b.a.a.a.a.g.b_2 settings, String url) { }
        };
        // Runnable::run as the second argument runs each Runnable it is handed at once on the
        // calling thread, so the event is recorded before handler.a returns and the asserts can
        // follow directly.
        af handler = new af(new e(strategy, Runnable::run), null, null, null, 0);
        handler.a(new Activity(), aj.RESUME);
        assertEquals(1, events.size());
        assertEquals(aj.RESUME, events.get(0).Fs);
        // The attribute map is expected to carry the activity's class name under "activity", here
        // android.app.Activity because a plain Activity is passed.
        assertEquals(Collections.singletonMap("activity", "android.app.Activity"), events.get(0).Ft);
        // Recording an event must not flush on its own; only the eD call below adds one.
        assertEquals(0, flushes[0]);
        handler.eD();
        assertEquals(1, flushes[0]);
    }

    @Test
    public void samplingDropsOnlyUnsampledLifecycleEventsOfNonBetaInstalls() {
        // Fk is expected to be exactly the aj values from START to STOP in declaration order.
        assertEquals(EnumSet.range(aj.START, aj.STOP), ab.Fk);
        ab rule = new ab(2);
        // "a".hashCode() is 97 (odd: not sampled), "b".hashCode() is 98 (even: sampled).
        assertTrue(rule.a(event(aj.START, "a", null)));
        // START from id "a" is expected to return true. This assert and the next two each change
        // one input (a sampled id, the CRASH type, a beta token), and each expects false.
        assertFalse(rule.a(event(aj.STOP, "b", null)));
        assertFalse(rule.a(event(aj.CRASH, "a", null)));
        assertFalse(rule.a(event(aj.PAUSE, "a", "beta-token")));
    }

    /**
     * Builds an ah from an ai of the given type and an ak whose third argument is the installation
     * id and seventh the beta device token, with every other argument null.
     */
    private static ah event(aj type, String installationId, String betaDeviceToken) {
        return new ah(new ak(null, null, installationId, null, null, null, betaDeviceToken, null, null, null, null,
                null), new ai(type));
    }

    @Test
    public void eventFileNamesAndLimitsFromSettingsOnceSet() {
        // The third argument supplies 42, which is expected to appear in every generated file
        // name.
        ad files = new ad(RuntimeEnvironment.getApplication(), null, () -> 42L, null);
        String name = files.eJ();
        // The pattern wants 36 hex digits or dashes between "sa_" and "_42.tap"; the name is
        // passed as the assert's message so a mismatch shows it.
        assertTrue(name, name.matches("sa_[0-9a-f-]{36}_42\\.tap"));
        // A second call must give a different name.
        assertNotEquals(name, files.eJ());
        // Until Fl is set, eK and eL are expected to give 100 and 8000.
        assertEquals(100, files.eK());
        assertEquals(8000, files.eL());
        // The two b_2 arguments come back swapped: 1000 from eL and 5 from eK.
        files.Fl = new b.a.a.a.a.g.b_2(1000, 5);
        assertEquals(5, files.eK());
        assertEquals(1000, files.eL());
    }
}
