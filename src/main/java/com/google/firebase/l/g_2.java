package com.google.firebase.l;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the last time of each SDK's heart beat, and of the global one, in SharedPreferences. */
class g_2 {
  private static final String a = "FirebaseAppHeartBeat";
  private static final String b = "fire-global";
  private static final long c = 86400000L;
  private static g_2 d;

  private final SharedPreferences e;

  private g_2(SharedPreferences preferences) {
    this.e = preferences;
  }

  static synchronized g_2 a(Context context) {
    if (d == null) {
      d = new g_2(context.getSharedPreferences(a, Context.MODE_PRIVATE));
    }
    return d;
  }

  /** Whether the heart beat of {@code heartBeatTag} is due at {@code millis}; if so, stores it. */
  synchronized boolean a(String heartBeatTag, long millis) {
    if (e.contains(heartBeatTag) && millis - e.getLong(heartBeatTag, 0) < c) {
      return false;
    }
    e.edit().putLong(heartBeatTag, millis).apply();
    return true;
  }

  /** Whether the global heart beat is due at {@code millis}; if so, stores it. */
  boolean a(long millis) {
    return a(b, millis);
  }
}
