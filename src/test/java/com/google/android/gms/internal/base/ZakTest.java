/*
 * Checks under Robolectric that zak drops its least recently used entry once an eleventh key
 * arrives, while its size stays at ten.
 */
package com.google.android.gms.internal.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An LRU cache of Drawables that keeps at most 10 entries. */
@RunWith(RobolectricTestRunner.class)
public class ZakTest {

    @Test
    public void keepsTheTenMostRecentlyUsed() {
        zak cache = new zak();
        for (int i = 0; i < 10; i++) {
            cache.put(i, new ColorDrawable(i));
        }
        // Reading key 0 makes it the most recent entry, so key 1 becomes the oldest and is the one
        // the put of key 10 evicts.
        assertNotNull(cache.get(0));
        cache.put(10, new ColorDrawable(10));
        assertEquals(10, cache.size());
        assertNotNull("used lately, so kept", cache.get(0));
        assertNull("least recently used, so evicted", cache.get(1));
    }
}
