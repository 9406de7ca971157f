/*
 * Configures the app's network and logging stack for one domain set and supplies the parameters
 * sent with requests. initialize selects the set, points the domain manager, frog dispatcher and
 * common log service at it, then stores its name. In debug builds domainSet reads that name back
 * on a later run, and otherwise it is always online. commonParams is built once on first use, and
 * ignoredParamKeys derives from it the names that NetworkHelperImpl leaves out of failure reports.
 */
package com.elmedor.pigeon.module.app.wrapper

import android.os.Build
import com.elmedor.android.common.util.AppContext
import com.bramenia.tutor.module.app.wrapper.StringResourceIds
import com.elmedor.android.common.configuration.Config
import com.elmedor.android.common.helper.AppInfo
import com.elmedor.android.common.helper.NetworkHelper
import com.elmedor.android.common.helper.VendorHelper
import com.elmedor.android.common.log.AppHolder
import com.elmedor.android.common.log.LogConfig
import com.elmedor.android.common.log.dispatch.LogDispatcher
import com.elmedor.android.common.log.model.CommonLogHeader
import com.elmedor.android.common.model.ProductType
import com.elmedor.android.common.util.DeviceUtils
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.frog.FrogCallback
import com.elmedor.pigeon.infra.api.domainset.DomainSet
import com.elmedor.pigeon.infra.api.domainset.DomainSetManager
import com.elmedor.pigeon.infra.storage.pref.PrefStore

object NetworkSetup {
    @JvmStatic
    fun initialize(domainSet: DomainSet) {
        DomainSetManager.selectedSet = domainSet
        val manager = DomainSetManager.instance
        // The manager is replaced only when it is missing or bound to a different set, so repeated
        // calls with the same set keep the existing instance.
        if (manager == null || manager.domainSet != domainSet) {
            DomainSetManager.instance = DomainSetManager(domainSet)
        }
        // set frog url
        Mediator.get(FrogCallback::class.java).dispatch(AppContext.context, domainSet.frogService)
        val config = AppHolder.LogConfigBuilder()
        config.serviceUrl = domainSet.commonLogService
        config.commonLogHeader = LogHeaderFactory.createHeader()
        // copy the builder's settings into the common log configuration and start it
        config.serviceUrl?.let { LogConfig.serviceUrl = it }
        LogConfig.commonLogHeader = config.commonLogHeader
        LogConfig.eventConfig = config.eventConfig
        LogConfig.buttonEventConfig = config.buttonEventConfig
        val application = AppContext.context
        // Locking on AppHolder's class keeps the application assignment, both checks and the
        // dispatcher start together for concurrent callers; if either check fails, it throws
        // before LogDispatcher.start.
        synchronized(AppHolder::class.java) {
            AppHolder.application = application
            if (LogConfig.serviceUrl.isEmpty()) {
                throw RuntimeException("You must set serviceUrl with ConfigBuilder before start()!")
            }
            if (LogConfig.commonLogHeader == CommonLogHeader()) {
                throw RuntimeException("You must set meaningful CommonLogHeader with ConfigBuilder before start()!")
            }
            LogDispatcher.start()
        }
        PrefStore.getInstance().putString(KEY_DOMAIN_SET, domainSet.name)
    }

    /**
     * Computed once per process; an exception from any lookup is swallowed, leaving the map with
     * only the entries put before it.
     */
    val commonParams by lazy {
        // productId, 对于 app 来说是固定的
        // network, 会根据当前网络状态改变，不能加到 ignoredParamKeys
        hashMapOf<String, String>().apply {
            try {
                put("version", AppInfo.getVersionName())
                put("platform", "android_${Build.VERSION.SDK_INT}")
                put("vendor", VendorHelper.getVendor())
                put("model", DeviceUtils.getModel())
                if (NetworkHelper.networkType == null) {
                    NetworkHelper.updateNetworkType()
                }
                put("network", NetworkHelper.networkType ?: "")
                put("_productId", ProductType.PIGEON.productId.toString())
                put("hostVersion", AppInfo.getVersionName())
                put("_hostProductId", ProductType.PIGEON.productId.toString())
                put("userType", "student")

                // The extra pair is added only when both resource strings are non-blank.
                val paramKey = ResourceUtils.getString(StringResourceIds.tutor_api_common_param_key_1)
                val paramValue = ResourceUtils.getString(StringResourceIds.tutor_api_common_param_value_1)
                if (paramKey.isNotBlank() && paramValue.isNotBlank()) {
                    put(paramKey, paramValue)
                }
            } catch (_: Exception) {
            }
        }
    }

    val ignoredParamKeys: Set<String> by lazy {
        // For example, keys {version, platform, network} give {version, platform, UDID}.
        commonParams.keys + "UDID" - "network"
    }

    /**
     * Selected domain set: the stored one in test configuration, online otherwise.
     */
    val domainSet by lazy {
        if (Config.isDebug()) {
            // test
            PrefStore.getInstance().getString(KEY_DOMAIN_SET, DomainSet.test.name)!!.run {
                DomainSet.valueOf(this)
            }
        } else {
            // online
            DomainSet.online
        }
    }

    /**
     * Preference key under which initialize saves the chosen set's name.
     */
    const val KEY_DOMAIN_SET = "OdaNetworkHelper.domain_set"
}
