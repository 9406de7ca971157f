// Stand-in for the engine's screen recorder callback (native engine, not rebuilt): the local
// engine callback extends it; the stand-in engine records no screen, so it has no events.
package com.vallenix.engine.screen;

public interface ScreenRecorderCallback {
}
