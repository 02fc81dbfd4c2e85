// Stand-in for the Flutter embedding's FlutterEngine (see README.md): it runs no Dart code and
// only holds the DartExecutor through which channel calls pass.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

/**
 * It needs no Context, unlike the real engine.
 */
public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
