/*
 * Holds only the Context and waits until get() is called before fetching the process-wide
 * HeartBeatInfoStorage.
 */
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import com.google.firebase.inject.Provider;

final class StorageProvider implements Provider {

  private final Context context;

  private StorageProvider(Context context) {
    this.context = context;
  }

  public static Provider create(Context context) {
    return new StorageProvider(context);
  }

  @Override
  public Object get() {
    // Once the instance exists, every call returns that same instance.
    return HeartBeatInfoStorage.getInstance(context);
  }
}
