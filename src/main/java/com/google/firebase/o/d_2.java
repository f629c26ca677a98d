package com.google.firebase.o;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The global registrar of library versions. */
public class d_2 {
  private static d_2 a;
  private final Set<f_2> b = new HashSet<>();

  d_2() {}

  public static synchronized d_2 b() {
    if (a == null) {
      a = new d_2();
    }
    return a;
  }

  public Set<f_2> a() {
    return Collections.unmodifiableSet(b);
  }
}
