/*
 * Loads the episode's domain list with retries and caches it for BizDownloader, keeping the
 * earlier list when the result is null or empty.
 */
package com.vallenix.tutor.live.module.biz

/**
 * 从服务端获取域名列表，非空时缓存到 BizDownloader。
 */
suspend fun fetchDomainsCoroutine(episodeId: Int, retryCount: Int) {
    val api = PigeonBizApi()
    val domains = api.fetchDomainsWithRetry(episodeId, retryCount)
    if (!domains.isNullOrEmpty()) {
        BizDownloader.domainList = domains
    }
}
