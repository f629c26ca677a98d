package com.google.firebase.heartbeatinfo;

/** Tags a consumer of heart beats. */
public interface HeartBeatConsumer {}
