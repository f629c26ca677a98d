/*
 * Creates one handler for the feature channel on first use and registers it with a Flutter engine
 * through the base class.
 */
package com.quavotec.future.channel.feature;

import com.quavotec.future.channel.BaseChannelHandler;

import io.flutter.embedding.engine.FlutterEngine;

public class FeatureChannelHandler extends BaseChannelHandler {

    public static FeatureChannelHandler instance = null;
    private FeatureChannelHandler() {
        super();
        // Set after super() returns, so the base constructor runs before the name is assigned.
        channelName = "com.quavotec.www/feature";
    }

    public static void register(FlutterEngine flutterEngine) {
        getInstance().registerChannel(flutterEngine);
    }

    public static FeatureChannelHandler getInstance() {
        if (instance == null)
            instance = new FeatureChannelHandler();
        return instance;
    }
}
