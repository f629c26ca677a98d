/*
 * Keeps one process-wide set of library versions, created on first use under the class lock.
 */
package com.google.firebase.platforminfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The global registrar of library versions. */
public class GlobalLibraryVersionRegistrar {
  private static GlobalLibraryVersionRegistrar instance;
  private final Set<LibraryVersion> infos = new HashSet<>();

  GlobalLibraryVersionRegistrar() {}

  public static synchronized GlobalLibraryVersionRegistrar getInstance() {
    if (instance == null) {
      instance = new GlobalLibraryVersionRegistrar();
    }
    return instance;
  }

  public Set<LibraryVersion> getRegisteredVersions() {
    // This is a read-only view, so callers see later changes to the set but cannot change it.
    return Collections.unmodifiableSet(infos);
  }
}
