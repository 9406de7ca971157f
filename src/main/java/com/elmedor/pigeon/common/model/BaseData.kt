package com.elmedor.pigeon.common.model

import com.google.gson.Gson

/**
 * Base of the app's JSON models. writeJson gives the object's fields as JSON.
 */
open class BaseData : IData {

    fun writeJson(): String = gson.toJson(this)

    override fun toString(): String = writeJson()

    companion object {
        private val gson = Gson()
    }
}
