package com.vallenix.tutor.live.module.liveranklist;

/**
 * 排行榜 View
 */
public interface RankView {

}
