package com.google.firebase.l;

/** Says which heart beat is due for an SDK. */
public interface f_2 {
  enum a {
    NONE,
    SDK,
    GLOBAL,
    COMBINED
  }

  a a(String heartBeatTag);
}
