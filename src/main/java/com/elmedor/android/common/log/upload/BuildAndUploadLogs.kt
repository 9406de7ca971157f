/*
 * Turns a header and a batch of LogItem into one CommonLogProto.PostData message and posts it
 * through GzipLogPoster with the given UploadThrottle. The header fields and headerExtensions go
 * into the Header, and each item becomes an Entry carrying its timestamp, its id as sequence
 * number, its url, its network status and its extras as key-value pairs. The result reports
 * success: the same items when post returns true, otherwise an empty list.
 */
package com.elmedor.android.common.log.upload

import com.bramenia.common.log.proto.CommonLogProto
import com.elmedor.android.common.log.model.CommonLogHeader
import com.elmedor.android.common.log.model.LogItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers

/**
 * 上传日志
 */
internal class BuildAndUploadLogs(
    private val header: CommonLogHeader,
    private val items: List<LogItem>,
    private val uploader: UploadThrottle
) : suspend (CoroutineScope) -> List<LogItem> {
    override suspend fun invoke(scope: CoroutineScope): List<LogItem> {
        val postDataBuilder = CommonLogProto.PostData.newBuilder()

        // 构建 Header
        val headerBuilder = CommonLogProto.Header.newBuilder()
            .setUserId(header.userId.toLong())
            .setDevice(header.device)
            .setDeviceId(header.deviceId)
            .setOsVersion(header.osVersion)
            .setAppVersion(header.appVersion)
            .setModel(header.model)
            .setManufacturer(header.manufacturer)
            .setOperator(header.operator)
            .setPhoneNumber(header.phoneNumber)
            .setScreenSize(header.screenSize)
            .setScreenWidth(header.screenWidth)
            .setScreenHeight(header.screenHeight)
            .setImei(header.imei)

        // Each header extension pair is added as a separate KeyValue extension, in the map's
        // iteration order.
        header.headerExtensions.forEach { (key, value) ->
            val item = CommonLogProto.KeyValue.newBuilder().setKey(key).setValue(value).build()
            headerBuilder.addExtension(item)
        }

        postDataBuilder.setHead(headerBuilder.build())

        // 构建 Entries
        items.forEach { item ->
            // entry builder
            val entryBuilder = CommonLogProto.Entry.newBuilder()
                .setProductId(0)
                .setTimestamp(item.timestamp)
                .setSeqId(item.id)
                .setUrl(item.url)
                .setNet(item.networkStatus)

            // 额外参数
            item.extras.forEach { (key, value) ->
                entryBuilder.addKeyValues(CommonLogProto.KeyValue.newBuilder()
                    .setKey(key)
                    .setValue(value).build())
            }

            postDataBuilder.addEntries(entryBuilder.build())
        }

        // The post runs on Dispatchers.IO in GlobalScope, and await suspends this call until it
        // finishes; a false result returns an empty list, so callers see no items as uploaded.
        return if (GlobalScope.async(Dispatchers.IO) { GzipLogPoster(uploader, postDataBuilder.build()).post() }.await()) items else emptyList()
    }
}
