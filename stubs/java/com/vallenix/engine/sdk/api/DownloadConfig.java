// Stand-in for the engine SDK's downloader config (missing from the tree; the native downloader
// is not rebuilt): nothing reads it.
package com.vallenix.engine.sdk.api;

public class DownloadConfig {
}
