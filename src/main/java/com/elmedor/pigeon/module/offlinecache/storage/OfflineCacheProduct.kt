/*
 * Room entity for one cached product row, keyed by user, episode and lesson, with the product held
 * as JSON text.
 */
package com.elmedor.pigeon.module.offlinecache.storage

import androidx.room.Entity
import com.elmedor.pigeon.common.model.IData

@Entity(tableName = "table_offlinecache_product", primaryKeys = ["userId", "episodeId", "lessonId"])
data class OfflineCacheProduct(
    val userId: Int,
    val episodeId: Int,
    val lessonId: Int,
    val productJson: String
) : IData
