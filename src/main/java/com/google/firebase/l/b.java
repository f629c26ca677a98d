package com.google.firebase.l;

import android.content.Context;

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
    return new d_2(
        container.get(Context.class),
        container.setOf(e_2.class));
  }
}
