package com.google.firebase.o;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class h_2 {

  public static Component<?> a(String name, String version) {
    return Component.intoSet(f_2.a(name, version), f_2.class);
  }

  
  public static Component<?> a(
      String name, a<Context> extractor) {
    return Component.intoSetBuilder(f_2.class)
        .add(Dependency.required(Context.class))
        .factory(g_2.a(name, extractor))
        .build();
  }

  public interface a<T> {
    String a(T input);
  }
}
