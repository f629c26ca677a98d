/*
 * Maps an SDK tag to the kind of heart beat that is due for it now.
 */
package com.google.firebase.heartbeatinfo;

/** Says which heart beat is due for an SDK. */
public interface HeartBeatInfo {
  enum HeartBeat {
    NONE,
    SDK,
    GLOBAL,
    COMBINED
  }

  HeartBeat getHeartBeatCode(String heartBeatTag);
}
