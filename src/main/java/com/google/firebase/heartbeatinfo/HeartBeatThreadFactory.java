/*
 * Gives every background heart beat thread the same name, through one shared instance.
 */
package com.google.firebase.heartbeatinfo;

import java.util.concurrent.ThreadFactory;

final class HeartBeatThreadFactory implements ThreadFactory {
  private static final HeartBeatThreadFactory INSTANCE = new HeartBeatThreadFactory();

  private HeartBeatThreadFactory() {}

  public static ThreadFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public Thread newThread(final Runnable runnable) {
    // Every thread created gets the same name; the thread is not started or otherwise configured
    // here.
    return new Thread(runnable, "heartbeat-information-executor");
  }

}
