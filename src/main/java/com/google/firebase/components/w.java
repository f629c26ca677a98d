package com.google.firebase.components;

import com.google.firebase.m.b;

/** Asks the provider that it wraps once, on the first {@link #get()}, and keeps that. */
public class w<T> implements b<T> {

  private b<T> a;
  private T b_3;

  public w(b<T> provider) {
    this.a = provider;
  }

  @Override
  public synchronized T get() {
    if (a != null) {
      b_3 = a.get();
      a = null;
    }
    return b_3;
  }
}
