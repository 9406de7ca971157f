/*
 * Keeps the app's key/value configs in memory, first read as JSON from a preference file and later
 * replaced by refreshAppConfigs. A refresh fetches from the repo on the IO dispatcher, stores the
 * new JSON and then broadcasts APP_CONFIG_UPDATE_ACTION. Readers go through getConfigValue, and
 * typed properties parse its string with a fallback. The lazy repo is shared with
 * VersionCheckTask.
 */
package com.elmedor.pigeon.helper

import android.content.Intent
import com.google.gson.reflect.TypeToken
import com.elmedor.android.common.helper.BroadcastHelper
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.pigeon.R
import com.elmedor.pigeon.api.AppConfigRepo
import com.elmedor.pigeon.infra.model.user.Grade
import com.elmedor.pigeon.infra.storage.pref.PrefStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object AppConfigHelper {

    private const val PREF_FILE = "AppConfigHelper.APP_CONFIG_PREF_FILE"
    private const val APP_CONFIG_PREF = "AppConfigHelper.APP_CONFIG_PREF"
    const val APP_CONFIG_UPDATE_ACTION = "AppConfigHelper.APP_CONFIG_UPDATE_ACTION"
    private const val CONFIG_APP_DOWNLOAD_COUNT = "AppDownloadCount"
    private const val CONFIG_GRADES = "grades"

    val repo: Lazy<AppConfigRepo> = lazy { AppConfigRepo() }

    /**
     * Parsed once, when the object is first used; a null here makes getConfigValue answer "" for
     * every key.
     */
    private var appConfigs: AppConfigs? = JsonHelper.fromJson(
        PrefStore(PREF_FILE).getString(PrefStore.prefKey(APP_CONFIG_PREF), ""), AppConfigs::class.java
    )

    @JvmStatic
    val appDownloadCount: Int
        get() = getConfigValue(CONFIG_APP_DOWNLOAD_COUNT).ifEmpty { "0" }.toInt()

    @JvmStatic
    val grades: List<Grade>
        get() {
            var grades: List<Grade>? = JsonHelper.fromJson(
                getConfigValue(CONFIG_GRADES), object : TypeToken<List<Grade>>() {}.type
            )
            // A missing, unparsable or empty list falls back to ten grades with ids 1 to 10, each
            // named from the string resource formatted with its index.
            if (grades == null || grades.isEmpty()) {
                grades = (1..10).map { index ->
                    Grade().also {
                        it.setId(index)
                        it.setName(ResourceUtils.getString(R.string.tutor_class_selection_grade_name, index))
                    }
                }
            }
            return grades
        }

    @JvmStatic
    fun refreshAppConfigs(): Job {
        // GlobalScope lets the work outlive the caller, and the returned Job lets the caller wait
        // for or cancel it. The field is set before the broadcast, so receivers read the new
        // values.
        return GlobalScope.launch(Dispatchers.IO) {
            try {
                this@AppConfigHelper.appConfigs = repo.value.getAppConfigs()
                PrefStore(PREF_FILE).putString(
                    PrefStore.prefKey(APP_CONFIG_PREF),
                    JsonHelper.toJson(this@AppConfigHelper.appConfigs)
                )
                BroadcastHelper.sendBroadcast(Intent(APP_CONFIG_UPDATE_ACTION))
            } catch (e: Exception) {
                // A failed refresh keeps the cached configs in use
            }
        }
    }

    fun getConfigValue(key: String): String {
        if (key.isEmpty()) return ""
        val configs = this.appConfigs?.configs
        if (configs.isNullOrEmpty()) return ""
        // Null entries are skipped and the first matching key wins; a missing key or a null value
        // gives "".
        return configs.filterNotNull().firstOrNull { key == it.key }?.value ?: ""
    }

}
