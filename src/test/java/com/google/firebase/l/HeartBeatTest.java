package com.google.firebase.l;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeartBeatTest {
  private static final long DAY = 86400000L;

  // One test: the storage is one instance over the app's preferences for the whole run.
  @Test
  public void heartBeatIsDueOnceADayForEachSdkAndGlobally() {
    Context context = RuntimeEnvironment.getApplication();
    f_2 heartBeat = new ComponentRuntime(Runnable::run, Collections.emptyList(),
        Component.of(context, Context.class), d_2.a()).get(f_2.class);

    assertEquals(f_2.a.COMBINED, heartBeat.a("fire-a"));
    assertEquals(f_2.a.NONE, heartBeat.a("fire-a"));
    assertEquals(f_2.a.SDK, heartBeat.a("fire-b"));

    // The same rules at times passed in, each pair (SDK, global) one of the four answers.
    g_2 storage = g_2.a(context);
    long t = System.currentTimeMillis() + 10 * DAY;
    assertTrue(storage.a("fire-c", t));
    assertTrue(storage.a(t));
    assertTrue(storage.a("fire-d", t + DAY / 2));
    assertFalse(storage.a("fire-c", t + DAY - 1));
    assertFalse(storage.a(t + DAY - 1));
    assertFalse(storage.a("fire-d", t + DAY));
    assertTrue(storage.a(t + DAY));
    assertTrue(storage.a("fire-d", t + DAY + DAY / 2));
    assertFalse(storage.a(t + DAY + DAY / 2));
  }
}
