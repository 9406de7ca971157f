/*
 * Turns offline cache products into rows for one user and writes them all in one insertAll call.
 * The DAO comes lazily from the shared database instance, so the database opens on the first save.
 */
package com.elmedor.pigeon.module.offlinecache.storage

import com.elmedor.pigeon.module.offlinecache.model.BaseOfflineCacheProduct
import com.elmedor.pigeon.module.offlinecache.model.LessonOfflineCacheProduct

object ProductCacheRepository {

    private val DaoProvider: () -> OfflineCacheProductDao = {
        OfflineCacheDatabase.instance.getProductDao()
    }

    val daoLazy = lazy(DaoProvider)

    fun getDao(): OfflineCacheProductDao {
        return daoLazy.value
    }

    @JvmStatic
    fun saveProducts(userId: Int, cacheProducts: List<BaseOfflineCacheProduct>) {
        val dao = getDao()
        val products = ArrayList<OfflineCacheProduct>(cacheProducts.size).apply {
            for (cacheProduct in cacheProducts) {
                add(
                    OfflineCacheProduct(
                        userId = userId,
                        episodeId = cacheProduct.episodeId,
                        lessonId = if (cacheProduct is LessonOfflineCacheProduct) cacheProduct.lessonId else 0,
                        productJson = cacheProduct.writeJson()
                    )
                )
            }
        }
        dao.insertAll(products)
    }
}
