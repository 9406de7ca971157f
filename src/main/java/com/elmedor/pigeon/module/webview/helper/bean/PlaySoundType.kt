/*
 * Maps sound types to their string values; UNKNOWN carries an empty string.
 */
package com.elmedor.pigeon.module.webview.helper.bean

internal enum class PlaySoundType(val value: String) {
    UNKNOWN(value = ""),
    MOCK_TEST(value = "mockTest");

    companion object
}
