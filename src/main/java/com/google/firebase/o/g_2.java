package com.google.firebase.o;

import android.content.Context;

final class g_2 implements com.google.firebase.components.h_2 {

  private final String a;
  private final h_2.a<Context> b;

  private g_2(String name, h_2.a<Context> extractor) {
    this.a = name;
    this.b = extractor;
  }

  public static com.google.firebase.components.h_2 a(
      String name, h_2.a<Context> extractor) {
    return new g_2(name, extractor);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Object a(com.google.firebase.components.e_2 componentContainer) {
    Context context = componentContainer.get(Context.class);
    return f_2.a(a, b.a(context));
  }
}
