// Stand-in for the MoPub ad SDK, whose served build does not resolve here: each lifecycle call
// only logs its name.
package com.mopub.common;

import android.app.Activity;
import android.util.Log;

public final class MoPub {
    private static final String TAG = "MoPub";

    /**
     * The activity argument is ignored here and below, whereas the real MoPub uses it.
     */
    public static void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public static void onRestart(Activity activity) {
        Log.i(TAG, "onRestart");
    }

    public static void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public static void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }

    public static void onBackPressed(Activity activity) {
        Log.i(TAG, "onBackPressed");
    }
}
