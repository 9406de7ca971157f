/*
 * Mutable holder pairing a business type with a user id and a group id.
 */
package com.vallenix.engine.replay;

public class YLReplayBizInfo {
  public int bizType;
  public long userId;
  public int groupId;
}
