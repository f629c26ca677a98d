package com.google.firebase.components;

import java.util.ArrayList;
import java.util.List;

/** A component: what it provides, its dependencies, its factory, and whether it is a set element. */
public final class d_2<T> {

  final Class<T> a_4;
  final List<q> b_3;
  final h_2 c;
  final boolean d;

  private d_2(Class<T> anInterface, List<q> dependencies, h_2 factory, boolean setElement) {
    this.a_4 = anInterface;
    this.b_3 = dependencies;
    this.c = factory;
    this.d = setElement;
  }

  public static <T> a<T> a(Class<T> anInterface) {
    return new a<>(anInterface, false);
  }

  /** A builder of an element of the set of {@code anInterface}. */
  public static <T> a<T> b(Class<T> anInterface) {
    return new a<>(anInterface, true);
  }

  /** An element of the set of {@code anInterface} that always gives {@code value}. */
  public static <T> d_2<T> a(T value, Class<T> anInterface) {
    return b(anInterface).a(container -> value).a();
  }

  public static final class a<T> {
    private final Class<T> a;
    private final List<q> b = new ArrayList<>();
    private final boolean c;
    private h_2 d;

    private a(Class<T> anInterface, boolean setElement) {
      this.a = anInterface;
      this.c = setElement;
    }

    public a<T> a(q dependency) {
      b.add(dependency);
      return this;
    }

    public a<T> a(h_2 factory) {
      d = factory;
      return this;
    }

    public d_2<T> a() {
      return new d_2<>(a, b, d, c);
    }
  }
}
