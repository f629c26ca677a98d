/*
 * Builds a LibraryVersion whose version is computed from the Context when the container creates
 * the component. It pairs a fixed name with an extractor supplied at registration.
 */
package com.google.firebase.platforminfo;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class ContextLibraryVersionFactory implements ComponentFactory {

  private final String name;
  private final LibraryVersionComponent.VersionExtractor<Context> extractor;

  private ContextLibraryVersionFactory(String name, LibraryVersionComponent.VersionExtractor<Context> extractor) {
    this.name = name;
    this.extractor = extractor;
  }

  public static ComponentFactory of(
      String name, LibraryVersionComponent.VersionExtractor<Context> extractor) {
    return new ContextLibraryVersionFactory(name, extractor);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Object create(ComponentContainer componentContainer) {
    Context context = componentContainer.get(Context.class);
    // The extractor's result is stored as given; a null version later prints as name/null in the
    // user agent.
    return LibraryVersion.create(name, extractor.extract(context));
  }
}
