/*
 * Binds every method channel handler to one Flutter engine in a single call, made from
 * MainActivity.onCreate. Each handler's static register sets up its own named channel, with the
 * common channel registered last.
 */
package com.quavotec.future.channel;

import com.quavotec.future.channel.extension.ExtensionChannelHandler;
import com.quavotec.future.channel.feature.FeatureChannelHandler;
import com.quavotec.future.channel.service.ServiceChannelHandler;

import io.flutter.embedding.engine.FlutterEngine;

public class ChannelRegistry {
    public static void registerAll(FlutterEngine flutterEngine) {
        FeatureChannelHandler.register(flutterEngine);
        ServiceChannelHandler.register(flutterEngine);
        ExtensionChannelHandler.register(flutterEngine);

        CommChannelHandler.register(flutterEngine);
    }

}
