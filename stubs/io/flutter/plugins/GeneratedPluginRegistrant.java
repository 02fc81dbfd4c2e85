// Stand-in for the class that the Flutter tool writes from an app's plugin list (see README.md).
// This app lists no plugins, so it registers none.
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
    }
}
