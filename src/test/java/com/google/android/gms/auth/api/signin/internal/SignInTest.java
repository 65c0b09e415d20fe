/*
 * Robolectric tests for sign-in internals. They cover parcel round trips through CREATOR objects,
 * including a skipped unknown field and a corrupted size, a per-account token cache, a hash
 * builder that multiplies by 31, and building provider lists and maps from a SignInConfiguration.
 * A last test checks a loader that waits for client callbacks. The nested Client either accepts
 * the loader's callback and calls it back 300 ms later from its own thread, or declines it.
 */
package com.google.android.gms.auth.api.signin.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;

import com.google.android.gms.ads.tracking.vd;
import com.google.android.gms.auth.api.signin.EmailSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.h;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.av;
import com.google.android.gms.common.internal.safeparcel.b_2;
import com.google.android.gms.common.internal.safeparcel.c;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Two scopes, "email" then "profile", so index 1 of the read-back list is "profile".
     */
    private static GoogleSignInOptions options() {
        return new GoogleSignInOptions(Arrays.asList(new Scope("email"), new Scope("profile")));
    }

    @Test
    public void parcelsReadBackThroughTheirCreators() {
        Parcel parcel = Parcel.obtain();
        new SignInConfiguration(3, "pkg", null, new EmailSignInOptions(), options(), "extra").writeToParcel(parcel, 0);
        // Writing leaves the parcel position at the end of the data; it must go back to 0 before
        // the creator reads.
        parcel.setDataPosition(0);
        SignInConfiguration config = (SignInConfiguration) SignInConfiguration.CREATOR.createFromParcel(parcel);
        assertEquals(3, config.versionCode);
        assertEquals("pkg", config.XW);
        assertNull(config.XN);
        assertNotNull(config.XX);
        // jx() is expected to keep the scope order given in options().
        assertEquals("profile", config.XY.jx().get(1).aai);
        assertEquals("extra", config.XZ);

        // An unknown field (id 9) is skipped.
        parcel = Parcel.obtain();
        // The position c.m returns is handed back to c.n after the fields, bracketing fields 1, 9
        // and 2 in that order, so field 2 comes after the unknown one.
        int start = c.m(parcel, 20293);
        c.d(parcel, 1, 2);
        c.a(parcel, 9, "unknown");
        c.a(parcel, 2, "id_token");
        c.n(parcel, start);
        parcel.setDataPosition(0);
        IdpTokenType token = (IdpTokenType) IdpTokenType.CREATOR.createFromParcel(parcel);
        // Field 1, written as 2, reads back as versionCode and field 2 as XV; field 9 leaves no
        // trace.
        assertEquals(2, token.versionCode);
        assertEquals("id_token", token.XV);

        // An object size that ends inside a field is an overread.
        parcel = Parcel.obtain();
        new IdpTokenType(1, "id_token").writeToParcel(parcel, 0);
        // Position 4 is just past the first int the write produced; writing 10 there replaces the
        // next four bytes, and createFromParcel is then expected to throw b_2.
        parcel.setDataPosition(4);
        parcel.writeInt(10);
        parcel.setDataPosition(0);
        try {
            IdpTokenType.CREATOR.createFromParcel(parcel);
            fail();
        } catch (b_2 expected) {
        }
    }

    @Test
    public void tokenCacheKeysSortedScopesRefusesExpiringAndEmptyAndKeepsTwenty() throws Exception {
        // W is expected to return the same object each time it gets the same account string.
        w cache = w.W("user@example.com");
        assertSame(cache, w.W("user@example.com"));
        // Seconds since the epoch, the unit the expiry times below use.
        long now = System.currentTimeMillis() / 1000;
        // An expiry one hour ahead is accepted. The one only 200 s ahead on the next line is
        // expected to be refused, and so is an empty scope set.
        x token = new x("token", now + 3600);
        // The set {"b", "a"} is expected to be stored under "a b": the scopes sorted and joined
        // with one space, whatever order the set yields them in.
        assertTrue(cache.a(new HashSet<String>(Arrays.asList("b", "a")), token));
        assertFalse(cache.a(Collections.singleton("c"), new x("soon", now + 200)));
        assertFalse(cache.a(Collections.emptySet(), token));
        // The stored map is the private field Yw, read through reflection.
        Field field = w.class.getDeclaredField("Yw");
        field.setAccessible(true);
        Map stored = (Map) field.get(cache);
        assertEquals(Collections.singletonMap("a b", token), stored);
        // Twenty further distinct keys make 21 inserts in all; the map is expected to hold 20 and
        // to have lost "a b", the first stored.
        for (int k = 0; k < 20; k++) {
            cache.a(Collections.singleton("s" + k), token);
        }
        assertEquals(20, stored.size());
        assertFalse(stored.containsKey("a b"));
    }

    @Test
    public void hashBuilderFoldsByThirtyOne() {
        // The expected value is 123009: 31 + 97 = 128, times 31 is 3968, times 31 again is 123008,
        // plus 1. Step by step, that is a start of 1, then 97 for "a", 0 for null and 1 for true,
        // each added after a multiply by 31.
        assertEquals((31 + "a".hashCode()) * 31 * 31 + 1, new j().J("a").J(null).N(true).Yr);
    }

    @Test
    public void providerMapsListGoogleScopesAndBuildOnlyFacebook() {
        List list = new ArrayList();
        Map map = new HashMap();
        // With no GoogleSignInOptions in the configuration, s.a is expected to add nothing to
        // either collection.
        s.a(new SignInConfiguration(1, "pkg", null, null, null, null), list, map);
        assertTrue(list.isEmpty() && map.isEmpty());
        // With options(), GOOGLE is added once and mapped to its scope strings in their order.
        s.a(new SignInConfiguration(1, "pkg", null, null, options(), null), list, map);
        assertEquals(Arrays.asList(h.GOOGLE), list);
        assertEquals(Arrays.asList("email", "profile"), map.get(h.GOOGLE));

        list.add(h.FACEBOOK);
        // The list holds GOOGLE and FACEBOOK, yet only FACEBOOK is expected among the built
        // providers, mapped to a vd, and the map must reject clear().
        Map providers = new u(Robolectric.buildActivity(Activity.class).get(), list, map).Ys;
        assertEquals(Collections.singleton(h.FACEBOOK), providers.keySet());
        assertTrue(providers.get(h.FACEBOOK) instanceof vd);
        try {
            providers.clear();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void loaderWaitsOnlyForClientsThatTookItsCallback() {
        // One client accepts the callback and one declines, so the load should wait about the 300
        // ms of the accepting one only. The 4000 ms upper bound leaves slack for a slow machine
        // while still failing a wait far past 300 ms.
        d loader = new d(RuntimeEnvironment.getApplication(), new HashSet(Arrays.asList(new Client(true), new Client(false))));
        long start = System.nanoTime();
        loader.loadInBackground();
        // Nanoseconds divided by 1,000,000 give whole milliseconds.
        long millis = (System.nanoTime() - start) / 1000000;
        assertTrue("waited " + millis, millis >= 300 && millis < 4000);
    }

    /**
     * Accepts or declines the callback passed to a, as chosen at construction; the other overrides
     * return null or do nothing.
     */
    private static final class Client extends com.google.android.gms.common.api.i {
        private final boolean takes;

        Client(boolean takes) {
            this.takes = takes;
        }

        @Override
        public boolean a(final av callback) {
            // When accepting, the callback fires from a new thread after 300 ms, so the loader
            // must wait across threads for it.
            if (takes) {
                new Thread(() -> {
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        // An interrupt ends the thread without calling back.
                        return;
                    }
                    callback.jC();
                }).start();
            }
            // Tells the caller whether the callback was taken.
            return takes;
        }

        @Override
        public Context getContext() {
            return null;
        }

        @Override
        public void jV() {
        }

        @Override
        public com.google.android.gms.common.api.o b(com.google.android.gms.common.api.internal.c operation) {
            return null;
        }
    }
}
