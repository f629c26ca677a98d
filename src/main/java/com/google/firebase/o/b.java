package com.google.firebase.o;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class b implements ComponentFactory {
  private static final b a = new b();

  private b() {}

  public static ComponentFactory a() {
    return a;
  }

  @Override
  public Object create(ComponentContainer container) {
    return new c(
        container.setOf(f_2.class),
        d_2.b());
  }
}
