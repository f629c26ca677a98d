package com.quavotec.future.channel;

import com.quavotec.future.channel.extension.ExtensionChannelHandler;
import com.quavotec.future.channel.feature.FeatureChannelHandler;
import com.quavotec.future.channel.service.ServiceChannelHandler;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;

public class ChannelRegistry {
    public static void registerAll(FlutterEngine flutterEngine) {
        BinaryMessenger binaryMessenger = flutterEngine.getDartExecutor();

        FeatureChannelHandler.register(flutterEngine);
        ServiceChannelHandler.register(flutterEngine);
        ExtensionChannelHandler.register(flutterEngine);

        CommChannelHandler.register(flutterEngine);
        return;
    }

}
