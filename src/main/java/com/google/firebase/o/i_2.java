package com.google.firebase.o;

/** Publishes the user agent of the SDK versions. */
public interface i_2 {
  String a();
}
