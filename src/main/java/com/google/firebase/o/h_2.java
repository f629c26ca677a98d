package com.google.firebase.o;

import android.content.Context;

import com.google.firebase.components.q;

public class h_2 {

  public static com.google.firebase.components.d_2<?> a(String name, String version) {
    return com.google.firebase.components.d_2.a(f_2.a(name, version), f_2.class);
  }

  
  public static com.google.firebase.components.d_2<?> a(
      String name, a<Context> extractor) {
    return com.google.firebase.components.d_2.b(f_2.class)
        .a(q.b(Context.class))
        .a(g_2.a(name, extractor))
        .a();
  }

  public interface a<T> {
    String a(T input);
  }
}
