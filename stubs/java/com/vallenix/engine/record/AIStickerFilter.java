// Stand-in for the engine's AI sticker filter (native engine, not rebuilt): only the face-info
// type that the live engine passes to the sticker call.
package com.vallenix.engine.record;

public class AIStickerFilter {
    public static class FaceInfo {
    }
}
