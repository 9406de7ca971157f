/*
 * A position in a segment, plus auto-pause and use-video flags, both true by default.
 */
package com.vallenix.engine.playerv2;

public class YLPlayerVideoPoint {

    public int segmentIndex = 0;

    public long pos = 0;

    /** 是否需要自动暂停 */
    public boolean autoPause = true;

    /** 是否需要从视频拿数据*/
    public boolean useVideo = true;
}
