package com.google.firebase.components;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The container: makes each component's instance once, from its dependencies. */
public class k implements e_2 {

  private final List<d_2<?>> a;
  private final Map<Class<?>, Object> b = new HashMap<>();

  public k(Context context, List<d_2<?>> components) {
    this.a = components;
    b.put(Context.class, context);
    for (d_2<?> component : components) {
      for (q dependency : component.b_3) {
        if (!dependency.b && !b.containsKey(dependency.a) && b(dependency.a) == null) {
          throw new IllegalArgumentException(
              "Unsatisfied dependency for component " + component.a_4.getName()
                  + ": " + dependency.a.getName());
        }
      }
    }
  }

  private d_2<?> b(Class<?> anInterface) {
    for (d_2<?> component : a) {
      if (!component.d && component.a_4 == anInterface) {
        return component;
      }
    }
    return null;
  }

  @Override
  public synchronized <T> T get(Class<T> anInterface) {
    if (!b.containsKey(anInterface)) {
      d_2<?> component = b(anInterface);
      if (component == null) {
        return null;
      }
      b.put(anInterface, component.c.a(this));
    }
    return anInterface.cast(b.get(anInterface));
  }

  @Override
  public <T> Set<T> a(Class<T> anInterface) {
    Set<T> values = new LinkedHashSet<>();
    for (d_2<?> component : a) {
      if (component.d && component.a_4 == anInterface) {
        values.add(anInterface.cast(component.c.a(this)));
      }
    }
    return values;
  }
}
