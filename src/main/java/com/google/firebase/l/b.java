package com.google.firebase.l;

import android.content.Context;

import com.google.firebase.components.h_2;

final class b implements h_2 {
  private static final b a = new b();

  private b() {}

  public static h_2 a() {
    return a;
  }

  @Override
  public Object a(com.google.firebase.components.e_2 container) {
    return new d_2(
        container.get(Context.class),
        container.a(e_2.class));
  }
}
