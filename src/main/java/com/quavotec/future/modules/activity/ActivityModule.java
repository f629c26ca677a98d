/*
 * Holds one process-wide reference to an Activity, and each attach call replaces it.
 */
package com.quavotec.future.modules.activity;

import android.app.Activity;

public class ActivityModule {

    private static ActivityModule instance = null;
    private Activity activity;

    public static ActivityModule getInstance() {
        if (instance == null)
            instance = new ActivityModule();
        return instance;
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }
}
