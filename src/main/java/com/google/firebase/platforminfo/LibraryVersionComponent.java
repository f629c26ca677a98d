/*
 * Registers library versions into the container's LibraryVersion set, either as a fixed value or
 * as a factory run with the Context.
 */
package com.google.firebase.platforminfo;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class LibraryVersionComponent {

  public static Component<?> create(String name, String version) {
    return Component.intoSet(LibraryVersion.create(name, version), LibraryVersion.class);
  }

  
  /**
   * The version is extracted only when the container builds this component, and that needs a
   * Context component to be present.
   */
  public static Component<?> fromContext(
      String name, VersionExtractor<Context> extractor) {
    return Component.intoSetBuilder(LibraryVersion.class)
        .add(Dependency.required(Context.class))
        .factory(ContextLibraryVersionFactory.of(name, extractor))
        .build();
  }

  public interface VersionExtractor<T> {
    String extract(T input);
  }
}
