/*
 * Declares the product-cache table operations: lookups by user with a lesson id or a list of
 * episode ids, and a batch insert.
 */
package com.elmedor.pigeon.module.offlinecache.storage;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface OfflineCacheProductDao {

    @NotNull List<OfflineCacheProduct> queryByUserAndLesson(int userId, int lessonId);

    @NotNull List<OfflineCacheProduct> queryByEpisodes(int userId, @NotNull List<Integer> episode);

    void insertAll(@NotNull List<OfflineCacheProduct> offlineCacheProducts);
}
