/*
 * Checks the daily heart beat rules end to end through the component runtime, then directly on the
 * storage with chosen times.
 */
package com.google.firebase.heartbeatinfo;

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
    HeartBeatInfo heartBeat = new ComponentRuntime(Runnable::run, Collections.emptyList(),
        Component.of(context, Context.class), DefaultHeartBeatInfo.component()).get(HeartBeatInfo.class);

    // With an empty store, fire-a and the global key are both new, so the answer is COMBINED. Both
    // were just recorded, so the next answer is NONE. fire-b is new but global is not, so it gets
    // SDK.
    assertEquals(HeartBeatInfo.HeartBeat.COMBINED, heartBeat.getHeartBeatCode("fire-a"));
    assertEquals(HeartBeatInfo.HeartBeat.NONE, heartBeat.getHeartBeatCode("fire-a"));
    assertEquals(HeartBeatInfo.HeartBeat.SDK, heartBeat.getHeartBeatCode("fire-b"));

    // The same rules at times passed in, each pair (SDK, global) one of the four answers.
    HeartBeatInfoStorage storage = HeartBeatInfoStorage.getInstance(context);
    // Ten days later, so the global time recorded above is long past and global is due again.
    long t = System.currentTimeMillis() + 10 * DAY;
    assertTrue(storage.shouldSendSdkHeartBeat("fire-c", t));
    assertTrue(storage.shouldSendGlobalHeartBeat(t));
    assertTrue(storage.shouldSendSdkHeartBeat("fire-d", t + DAY / 2));
    // One millisecond short of a day is not due, and the stored time stays t.
    assertFalse(storage.shouldSendSdkHeartBeat("fire-c", t + DAY - 1));
    assertFalse(storage.shouldSendGlobalHeartBeat(t + DAY - 1));
    assertFalse(storage.shouldSendSdkHeartBeat("fire-d", t + DAY));
    // Exactly one day after t is due, which resets global to t plus a day. fire-d, stored at t
    // plus half a day, becomes due half a day later, when global is not due.
    assertTrue(storage.shouldSendGlobalHeartBeat(t + DAY));
    assertTrue(storage.shouldSendSdkHeartBeat("fire-d", t + DAY + DAY / 2));
    assertFalse(storage.shouldSendGlobalHeartBeat(t + DAY + DAY / 2));
  }
}
