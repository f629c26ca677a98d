/*
 * Creates one handler for the extension channel on first use and registers it with a Flutter
 * engine through the base class.
 */
package com.quavotec.future.channel.extension;

import com.quavotec.future.channel.BaseChannelHandler;

import io.flutter.embedding.engine.FlutterEngine;

public class ExtensionChannelHandler extends BaseChannelHandler {

    public static ExtensionChannelHandler instance = null;
    private ExtensionChannelHandler() {
        super();
        // Set after super() returns, so the base constructor runs before the name is assigned.
        channelName = "com.quavotec.www/extension";
    }

    public static void register(FlutterEngine flutterEngine) {
        getInstance().registerChannel(flutterEngine);
    }

    public static ExtensionChannelHandler getInstance() {
        if (instance == null)
            instance = new ExtensionChannelHandler();
        return instance;
    }
}
