// Stand-in for Flutter's DartExecutor: the app's side of the messenger. It keeps the handler set on
// each channel name, and its peer is the Dart side, where a launcher or a test sets the Dart handlers.
// A call sent from one side goes to the handler set on that name on the other side.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final DartExecutor peer;

    public DartExecutor() {
        peer = new DartExecutor(this);
    }

    private DartExecutor(DartExecutor peer) {
        this.peer = peer;
    }

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    /** The other side: the Dart side of the app's executor, and the app's side of that. */
    public DartExecutor getPeer() {
        return peer;
    }

    @Override
    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    @Override
    public void send(String channel, MethodCall call, MethodChannel.Result result) {
        // The handler runs at once on the caller's thread, whereas Flutter delivers calls and
        // replies asynchronously on its platform thread.
        MethodChannel.MethodCallHandler handler = peer.handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(call, result);
        }
    }
}
