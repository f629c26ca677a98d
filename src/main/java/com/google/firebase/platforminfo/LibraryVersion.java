/*
 * An immutable name and version pair. With no equals override, two pairs with the same values stay
 * separate set entries, and both reach the user agent.
 */
package com.google.firebase.platforminfo;

/** The name and version of a library. */
public final class LibraryVersion {
  private final String libraryName;
  private final String version;

  private LibraryVersion(String name, String version) {
    this.libraryName = name;
    this.version = version;
  }

  public static LibraryVersion create(String name, String version) {
    return new LibraryVersion(name, version);
  }

  public String getLibraryName() {
    return libraryName;
  }

  public String getVersion() {
    return version;
  }
}
