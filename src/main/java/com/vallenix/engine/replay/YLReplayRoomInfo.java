/*
 * Parameters for enterRoom, which passes the object to native as it is. Booleans and numbers
 * default to false and 0, and the strings stay null unless set.
 */
package com.vallenix.engine.replay;

public class YLReplayRoomInfo {
    public long           roomId = 0;                           /** 房间号 */
    public boolean        isAdmin = false;                      /** 是否是管理员 */

    public boolean        isSlim = false;
    public boolean        live = false;                         /** 是否直播回放 */
    public long           timeToPlayMs = 0;                     /** 直播回放开始播放的时间 */
    public boolean        forceFlushMetaInfo = false;           /** 是否强制刷新metainfo */

    public String         host;                                 /** 服务器地址 */
    public String         businessId;                           /** 业务id */
    public String         signature;                            /** 签名 */

    public String         legacyRootDir;                        /** 旧版缓存根目录 */
}
