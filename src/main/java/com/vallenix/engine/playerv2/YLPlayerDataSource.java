package com.vallenix.engine.playerv2;

/**
 * What a player plays: the media's path ("asset:///" for the app's assets), the media type it is
 * known to be (1 audio) and how it is read (0 the player's own io).
 */
public class YLPlayerDataSource {
  public String path;
  public int presetMediaMine;
  public int ioScheme;
}
