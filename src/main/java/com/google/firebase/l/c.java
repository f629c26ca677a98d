package com.google.firebase.l;

import java.util.concurrent.ThreadFactory;

final class c implements ThreadFactory {
  private static final c b = new c();

  private c() {}

  public static ThreadFactory a() {
    return b;
  }

  @Override
  public Thread newThread(final Runnable runnable) {
    return new Thread(runnable, "heartbeat-information-executor");
  }

}
