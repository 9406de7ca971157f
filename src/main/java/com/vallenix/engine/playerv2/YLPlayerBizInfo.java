package com.vallenix.engine.playerv2;

/**
 * The business tags a player's monitoring logs carry (YLPlayerOptions.bizInfo); the room's sound
 * players set none.
 */
public class YLPlayerBizInfo {
}
