/*
 * Creates one handler for the service channel on first use and registers it with a Flutter engine
 * through the base class.
 */
package com.quavotec.future.channel.service;

import com.quavotec.future.channel.BaseChannelHandler;

import io.flutter.embedding.engine.FlutterEngine;

public class ServiceChannelHandler extends BaseChannelHandler {

    public static ServiceChannelHandler instance = null;
    private ServiceChannelHandler() {
        super();
        // Set after super() returns, so the base constructor runs before the name is assigned.
        channelName = "com.quavotec.www/service";
    }

    public static void register(FlutterEngine flutterEngine) {
        getInstance().registerChannel(flutterEngine);
    }

    public static ServiceChannelHandler getInstance() {
        if (instance == null)
            instance = new ServiceChannelHandler();
        return instance;
    }
}
