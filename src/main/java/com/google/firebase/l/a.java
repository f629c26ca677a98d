package com.google.firebase.l;

import android.content.Context;

final class a implements com.google.firebase.m.b {

  private final Context a;

  private a(Context context) {
    this.a = context;
  }

  public static com.google.firebase.m.b a(Context context) {
    return new a(context);
  }

  @Override
  public Object get() {
    return g_2.a(a);
  }
}
