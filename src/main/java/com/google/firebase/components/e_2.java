package com.google.firebase.components;

import java.util.Set;

/** What a factory reads its dependencies from. */
public interface e_2 {
  <T> T get(Class<T> anInterface);

  /** The set of every value provided for {@code anInterface}. */
  <T> Set<T> a(Class<T> anInterface);
}
