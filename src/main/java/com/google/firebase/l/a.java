package com.google.firebase.l;

import android.content.Context;

import com.google.firebase.inject.Provider;

final class a implements Provider {

  private final Context a;

  private a(Context context) {
    this.a = context;
  }

  public static Provider a(Context context) {
    return new a(context);
  }

  @Override
  public Object get() {
    return g_2.a(a);
  }
}
