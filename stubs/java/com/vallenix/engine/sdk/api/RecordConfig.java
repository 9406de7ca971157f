// Stand-in for the engine SDK's record-engine config (missing from the tree; the record engine is
// native and not rebuilt, the stand-in manager has none).
package com.vallenix.engine.sdk.api;

public class RecordConfig {
}
