package com.elmedor.android.common.log.persist

import com.google.gson.Gson

/**
 * 共享的 Gson 实例
 */
internal object GsonProvider {
    /**
     * 懒加载 Gson 实例
     */
    private val gsonLazy = lazy(GsonFactory)

    /**
     * 获取 Gson 实例
     */
    fun getGson(): Gson {
        // Built on first call; later calls return the same thread-safe lazy instance.
        return gsonLazy.value
    }

    private object GsonFactory : Function0<Gson> {
        override fun invoke(): Gson = Gson()
    }
}
