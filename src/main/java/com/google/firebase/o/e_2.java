package com.google.firebase.o;

/** Returns the version string, or null when the providing class is not on the classpath. */
public final class e_2 {

  public static String a() {
    try {
      return kotlin.KotlinVersion.CURRENT.toString();
    } catch (NoClassDefFoundError caught) {
      return null;
    }
  }
}
