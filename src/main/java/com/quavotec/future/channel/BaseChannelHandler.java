/*
 * Common base for method channel handlers: a subclass sets channelName in its constructor, then
 * registerChannel binds a channel of that name on the engine's Dart executor, with the subclass
 * answering its calls.
 */
package com.quavotec.future.channel;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class BaseChannelHandler implements MethodChannel.MethodCallHandler {
    protected String channelName = "";

    protected BaseChannelHandler() {
    }

    protected void registerChannel(FlutterEngine flutterEngine) {
        MethodChannel channel = new MethodChannel(flutterEngine.getDartExecutor(), channelName);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {

    }
}
