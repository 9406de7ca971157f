/*
 * Keeps two maps from BackdoorEvent annotation keys to handler classes. Default handlers are
 * instantiated on demand by BackdoorPresenter.interceptMessage, and alternate handlers are
 * instantiated up front in attach.
 */
package com.vallenix.tutor.live.module.backdoor

import androidx.collection.ArrayMap
import com.elmedor.android.common.util.AssertUtil

object BackdoorRegistry {
    private val defaultHandlers: ArrayMap<String, HandlerClassHolder<*>> by lazy {
        //标识 - 实现类
        ArrayMap<String, HandlerClassHolder<*>>()
    }

    val alternateHandlers: ArrayMap<String, HandlerClassHolder<*>> by lazy {
        //标识 - 实现类
        ArrayMap<String, HandlerClassHolder<*>>()
    }
    fun getHandlers(): ArrayMap<String, HandlerClassHolder<*>> {
        return defaultHandlers
    }

    /**
     * 注册默认后门
     */
    fun registerHandler(clz: Class<*>) {
        // A class without BackdoorEvent is reported through AssertUtil and is not registered.
        // asSubclass throws ClassCastException for a class that is not a BackdoorHandler.
        val annotation = clz.getAnnotation(
            BackdoorEvent::class.java
        )
        if (annotation == null) {
            AssertUtil.assertTrue(false, "registerInvalidBuilder " + clz.name, null)
            return
        }
            // Registering a second class under an existing key replaces the earlier class.
            defaultHandlers.put(
                annotation.key,
                HandlerClassHolder(clz.asSubclass(BackdoorHandler::class.java))
            )

    }

    /**
     * 注册替换后门
     */
    fun registerAlternateHandler(clz: Class<*>) {
        val annotation = clz.getAnnotation(
            BackdoorEvent::class.java
        )
        if (annotation == null) {
            AssertUtil.assertTrue(false, "registerInvalidBuilder " + clz.name, null)
            return
        }
        alternateHandlers.put(
            annotation.key,
            HandlerClassHolder(clz.asSubclass(BackdoorHandler::class.java))
        )
    }
}
