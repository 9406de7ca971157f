package com.elmedor.pigeon.infra.storage.pref

import android.content.Context
import android.content.SharedPreferences
import com.elmedor.android.common.util.AppContext

/**
 * A named SharedPreferences file of the app. Writes are applied asynchronously; reads see them at
 * once. The default store is the app's default preferences file.
 */
class PrefStore(val name: String) {

    val preferences: SharedPreferences
        get() = AppContext.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getString(key: String, defValue: String?): String? = preferences.getString(key, defValue)

    fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

    fun getInt(key: String, defValue: Int): Int = preferences.getInt(key, defValue)

    fun getLong(key: String, defValue: Long): Long = preferences.getLong(key, defValue)

    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    fun remove(key: String) = preferences.edit().remove(key).apply()

    fun clear() = preferences.edit().clear().apply()

    companion object {
        private val default by lazy {
            PrefStore(AppContext.getApplicationContext().packageName + "_preferences")
        }

        @JvmStatic
        fun getInstance(): PrefStore = default

        /**
         * The key under which a value is stored; keys are stored as given.
         */
        @JvmStatic
        fun prefKey(key: String): String = key
    }
}
