/*
 * Builds a user agent string from every LibraryVersion in the container. That part is formatted
 * once, at construction. On each request it appends whatever the global registrar holds at that
 * moment.
 */
package com.google.firebase.platforminfo;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

/**
 * Gathers and formats version information about the SDKs dependency of the current build.
 *
 */
public class DefaultUserAgentPublisher implements UserAgentPublisher {

  private final String userAgent;
  private final GlobalLibraryVersionRegistrar registrar;

  DefaultUserAgentPublisher(Set<LibraryVersion> libraries, final GlobalLibraryVersionRegistrar registrar) {
    // Formatted once; only the registrar part is recomputed on each call.
    this.userAgent = toUserAgent(libraries);
    this.registrar = registrar;
  }

  private static String toUserAgent(Set<LibraryVersion> libraryInfos) {
    StringBuilder userAgent = new StringBuilder();
    // Writes name/version pairs separated by single spaces, with none trailing, in the set's
    // iteration order; an empty set gives an empty string. For example, fire-core 20.3.0 and
    // app-package com.x give fire-core/20.3.0 app-package/com.x.
    for (Iterator<LibraryVersion> iterator = libraryInfos.iterator(); iterator.hasNext(); ) {
      LibraryVersion libraryVersion = iterator.next();
      userAgent.append(libraryVersion.getLibraryName()).append('/').append(libraryVersion.getVersion());
      if (iterator.hasNext()) {
        userAgent.append(' ');
      }
    }
    return userAgent.toString();
  }

  /**
   * Registers {@link UserAgentPublisher} as a component. This defines the components dependencies and the
   * factory for making the {@link DefaultUserAgentPublisher}'s instances.
   */
  public static Component<UserAgentPublisher> component() {
    return Component.builder(UserAgentPublisher.class)
        .add(Dependency.setOf(LibraryVersion.class))
        .factory(DefaultUserAgentPublisherFactory.getInstance())
        .build();
  }

  @Override
  public String getUserAgent() {
    // Reads the registrar's live set every time.
    if (registrar.getRegisteredVersions().isEmpty()) {
      return userAgent;
    } else {
      return userAgent + ' ' + toUserAgent(registrar.getRegisteredVersions());
    }
  }
}
