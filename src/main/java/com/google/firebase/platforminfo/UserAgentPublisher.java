/*
 * Supplies the combined user agent string of the registered libraries.
 */
package com.google.firebase.platforminfo;

/** Publishes the user agent of the SDK versions. */
public interface UserAgentPublisher {
  String getUserAgent();
}
