package com.google.firebase.components;

/** A dependency of a component on a class. */
public final class q {
  final Class<?> a;
  final boolean b;

  private q(Class<?> anInterface, boolean set) {
    this.a = anInterface;
    this.b = set;
  }

  /** One instance of {@code anInterface} is required. */
  public static q b(Class<?> anInterface) {
    return new q(anInterface, false);
  }

  /** The set of all that provide {@code anInterface}. */
  public static q c(Class<?> anInterface) {
    return new q(anInterface, true);
  }
}
