/*
 * Decides which heart beat, if any, is due for an SDK tag by combining a per-tag daily check with
 * one shared global daily check. The component runtime builds it through
 * DefaultHeartBeatInfoFactory, which hands the Context to a lazily resolved provider of the
 * process-wide HeartBeatInfoStorage. Each getHeartBeatCode call reads the clock once and asks the
 * storage both questions. Every question answered yes also records that time, so the answers
 * depend on the order of calls.
 */
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Provides the implementation for {@link HeartBeatInfo}.
 *
 */
public class DefaultHeartBeatInfo implements HeartBeatInfo {

  /**
   * Shared by every instance, so each executor built here gives its threads the same name.
   */
  private static final ThreadFactory THREAD_FACTORY = HeartBeatThreadFactory.getInstance();

  private Provider<HeartBeatInfoStorage> storageProvider;

  DefaultHeartBeatInfo(
            final Context context,
            final Set<HeartBeatConsumer> heartBeatCheckers) {

    // Background executor: a single thread that dies 30 seconds after its last task.
    this(
            new Lazy(
                    StorageProvider.create(
                            context)),
            heartBeatCheckers,
            new ThreadPoolExecutor(
                    /* corePoolSize= */ 0,
                    1,
                    30L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(),
                    THREAD_FACTORY));
  }

  DefaultHeartBeatInfo(
          Provider<HeartBeatInfoStorage> storageProvider,
          Set<HeartBeatConsumer> heartBeatCheckers,
          Executor backgroundExecutor) {
    this.storageProvider = storageProvider;
  }

  /** Registers this class as a component. */
  public static Component<HeartBeatInfo> component() {
    return Component.builder(HeartBeatInfo.class)
            .add(Dependency.required(Context.class))
            .add(Dependency.setOf(HeartBeatConsumer.class))
            .factory(DefaultHeartBeatInfoFactory.getInstance())
            .build();
  }

  @Override
  public HeartBeat getHeartBeatCode(String appIdentifier) {
    // Read once so that both checks are judged at the same instant.
    long millis = System.currentTimeMillis();
    // Both checks run on every call before any branch, so a due global beat is recorded even when
    // the tag's own beat is not due, and the other way round.
    boolean shouldSendSdkHeartBeat = storageProvider.get().shouldSendSdkHeartBeat(appIdentifier, millis);
    boolean shouldSendGlobalHeartBeat = storageProvider.get().shouldSendGlobalHeartBeat(millis);
    if (shouldSendSdkHeartBeat && shouldSendGlobalHeartBeat) {
      return HeartBeat.COMBINED;
    } else if (shouldSendGlobalHeartBeat) {
      return HeartBeat.GLOBAL;
    } else if (shouldSendSdkHeartBeat) {
      return HeartBeat.SDK;
    } else {
      return HeartBeat.NONE;
    }
  }
}
