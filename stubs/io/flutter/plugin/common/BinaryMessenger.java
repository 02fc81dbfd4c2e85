// Stand-in for the Flutter embedding's BinaryMessenger (see README.md): calls pass as plain Java
// objects, with no codec. invokeMethod is how the Dart side calls a method on a named channel
// and reads the reply.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    public void invokeMethod(String channel, String method, Map<String, ?> arguments, MethodChannel.Result result) {
        // An unregistered channel throws NullPointerException here, while Dart's MethodChannel
        // raises MissingPluginException.
        handlers.get(channel).onMethodCall(new MethodCall(method, arguments), result);
    }
}
