package com.elmedor.android.common.log.model

/**
 * CommonLog的头信息 包含用户ID、设备信息等
 */
data class CommonLogHeader(
    // 用户ID
    val userId: Int = 0,
    // 设备类型
    val device: Int = 2,
    // 设备ID
    val deviceId: String = "",
    // 操作系统版本
    val osVersion: String = "",
    // App版本号 versionName
    val appVersion: String = "",
    // 手机型号
    val model: String = "",
    // 厂商
    val manufacturer: String = "",
    // 运营商
    val operator: String = "",
    // 用户手机号码
    val phoneNumber: String = "",
    // 尺寸大小
    val screenSize: Double = 0.0,
    // 屏幕宽度
    val screenWidth: Double = 0.0,
    // 屏幕高度
    val screenHeight: Double = 0.0,
    // IMEI
    val imei: String = "",
    // 用于传输新增的字段值
    val headerExtensions: Map<String, String> = emptyMap()
)
