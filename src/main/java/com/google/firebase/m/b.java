package com.google.firebase.m;

/** Provides instances of {@code T}. */
public interface b<T> {
  T get();
}
