/*
 * Asks the Kotlin runtime for its version at call time.
 */
package com.google.firebase.platforminfo;

/** Returns the version string, or null when the providing class is not on the classpath. */
public final class KotlinDetector {

  public static String detectVersion() {
    try {
      return kotlin.KotlinVersion.CURRENT.toString();
    } catch (NoClassDefFoundError caught) {
      return null;
    }
  }
}
