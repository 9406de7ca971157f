package com.vallenix.tutor.live.engine.userdata;

/**
 * 用户的私有数据的基本数据接口
 */
public interface IUserData {
}
