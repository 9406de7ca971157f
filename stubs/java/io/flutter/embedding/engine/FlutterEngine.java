package io.flutter.embedding.engine;

/**
 * Stands in for Flutter's engine (io.flutter.embedding.engine.FlutterEngine), which runs Dart code
 * and needs the Flutter toolchain and native libraries. This plain stand-in runs nothing: it is
 * the handle that FlutterBoost passes to its start callback once the host is ready.
 */
public class FlutterEngine {
}
