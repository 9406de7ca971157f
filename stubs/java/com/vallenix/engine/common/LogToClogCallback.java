// Stand-in for the engine SDK's callback (part of the native engine package, not rebuilt): the
// engine's lines for the uploaded client log.
package com.vallenix.engine.common;

public interface LogToClogCallback {
    void onLog(String message);
}
