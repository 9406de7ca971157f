/*
 * Immutable record, set at construction, of a user's id, business type and group, with getters for
 * the id and type.
 */
package com.vallenix.engine.sdk.api;

public class BizInfo {
    private int userId;     //用户业务ID
    private int bizType;    //业务类型
    private int groupId;    //用户上下台的groupID数据

    public BizInfo(int userId, int bizType, int groupId) {
        this.userId = userId;
        this.bizType = bizType;
        this.groupId = groupId;
    }

    public int getBizType() {return bizType;}
    public int getUserId() {return userId;}
}
