package com.google.firebase.o;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class g_2 implements ComponentFactory {

  private final String a;
  private final h_2.a<Context> b;

  private g_2(String name, h_2.a<Context> extractor) {
    this.a = name;
    this.b = extractor;
  }

  public static ComponentFactory a(
      String name, h_2.a<Context> extractor) {
    return new g_2(name, extractor);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Object create(ComponentContainer componentContainer) {
    Context context = componentContainer.get(Context.class);
    return f_2.a(a, b.a(context));
  }
}
