/*
 * Records, for each tag and for one global key, the last time a heart beat was judged due, in one
 * process-wide preferences store.
 */
package com.google.firebase.heartbeatinfo;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the last time of each SDK's heart beat, and of the global one, in SharedPreferences. */
class HeartBeatInfoStorage {
  private static final String PREFERENCES_NAME = "FirebaseAppHeartBeat";
  private static final String GLOBAL = "fire-global";
  private static final long ONE_DAY_MILLIS = 86400000L;
  private static HeartBeatInfoStorage instance;

  private final SharedPreferences sharedPreferences;

  private HeartBeatInfoStorage(SharedPreferences preferences) {
    this.sharedPreferences = preferences;
  }

  static synchronized HeartBeatInfoStorage getInstance(Context context) {
    if (instance == null) {
      instance = new HeartBeatInfoStorage(context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE));
    }
    return instance;
  }

  /** Whether the heart beat of {@code heartBeatTag} is due at {@code millis}; if so, stores it. */
  synchronized boolean shouldSendSdkHeartBeat(String heartBeatTag, long millis) {
    // A tag is not due while its stored time is less than a day old, and an absent tag is always
    // due. A stored 1000 with millis 86401000 gives a gap of exactly one day, which is due.
    if (sharedPreferences.contains(heartBeatTag)
        && millis - sharedPreferences.getLong(heartBeatTag, 0) < ONE_DAY_MILLIS) {
      return false;
    }
    // Only a yes rewrites the time, so repeated no answers never push the next due time later;
    // apply() writes to disk in the background.
    sharedPreferences.edit().putLong(heartBeatTag, millis).apply();
    return true;
  }

  /** Whether the global heart beat is due at {@code millis}; if so, stores it. */
  boolean shouldSendGlobalHeartBeat(long millis) {
    return shouldSendSdkHeartBeat(GLOBAL, millis);
  }
}
