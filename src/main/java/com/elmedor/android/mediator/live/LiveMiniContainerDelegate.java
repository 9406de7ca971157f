/*
 * Callbacks for visibility changes, playing and minimized state changes, and close.
 */
package com.elmedor.android.mediator.live;

public interface LiveMiniContainerDelegate {
    void onVisibilityChanged(boolean visible);

    /** 播放状态变化 */
    void onStateChanged(boolean playing, boolean minimized);

    /** 关闭触发 */
    void onClose();
}
