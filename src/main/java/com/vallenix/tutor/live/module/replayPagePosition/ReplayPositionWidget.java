package com.vallenix.tutor.live.module.replayPagePosition;

import com.vallenix.tutor.live.ui.widget.PageUpListener;

/**
 * 翻页回放进度widget
 */
public interface ReplayPositionWidget extends PageUpListener {
}
