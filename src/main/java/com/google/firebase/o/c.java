package com.google.firebase.o;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

/**
 * Gathers and formats version information about the SDKs dependency of the current build.
 *
 */
public class c implements i_2 {

  private final String a;
  private final d_2 b_3;

  c(Set<f_2> libraries, final d_2 registrar) {
    this.a = a(libraries);
    this.b_3 = registrar;
  }

  private static String a(Set<f_2> libraryInfos) {
    StringBuilder userAgent = new StringBuilder();
    for (Iterator<f_2> iterator = libraryInfos.iterator(); iterator.hasNext(); ) {
      f_2 libraryVersion = iterator.next();
      userAgent.append(libraryVersion.a()).append('/').append(libraryVersion.b());
      if (iterator.hasNext()) {
        userAgent.append(' ');
      }
    }
    return userAgent.toString();
  }

  /**
   * Registers {@link i_2} as a component. This defines the components dependencies and the
   * factory for making the {@link c}'s instances.
   */
  public static Component<i_2> b() {
    return Component.builder(i_2.class)
        .add(Dependency.setOf(f_2.class))
        .factory(b.a())
        .build();
  }

  @Override
  public String a() {
    if (b_3.a().isEmpty()) {
      return a;
    } else {
      return a + ' ' + a(b_3.a());
    }
  }
}
