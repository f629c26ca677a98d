package com.google.firebase.l;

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
 * Provides the implementation for {@link f_2}.
 *
 */
public class d_2 implements f_2 {

  private static final ThreadFactory b_3 = c.a();

  private Provider<g_2> a_4;

  d_2(
            final Context context,
            final Set<e_2> heartBeatCheckers) {

    // Background executor: a single thread that dies 30 seconds after its last task.
    this(
            new Lazy(
                    com.google.firebase.l.a.a(
                            context)),
            heartBeatCheckers,
            new ThreadPoolExecutor(
                    /* corePoolSize= */ 0,
                    1,
                    30L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(),
                    b_3));
  }

  d_2(
          Provider<g_2> storageProvider,
          Set<e_2> heartBeatCheckers,
          Executor backgroundExecutor) {
    this.a_4 = storageProvider;
  }

  /** Registers this class as a component. */
  public static Component<f_2> a() {
    return Component.builder(f_2.class)
            .add(Dependency.required(Context.class))
            .add(Dependency.setOf(e_2.class))
            .factory(b.a())
            .build();
  }

  @Override
  public f_2.a a(String appIdentifier) {
    long millis = System.currentTimeMillis();
    boolean shouldSendSdkHeartBeat = a_4.get().a(appIdentifier, millis);
    boolean shouldSendGlobalHeartBeat = a_4.get().a(millis);
    if (shouldSendSdkHeartBeat && shouldSendGlobalHeartBeat) {
      return f_2.a.COMBINED;
    } else if (shouldSendGlobalHeartBeat) {
      return f_2.a.GLOBAL;
    } else if (shouldSendSdkHeartBeat) {
      return f_2.a.SDK;
    } else {
      return f_2.a.NONE;
    }
  }
}
