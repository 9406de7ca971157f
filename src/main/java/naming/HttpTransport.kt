package naming

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import app.network.ApiClient
import app.sdk.bridge.ObjectFactory

/**
 * The SDK's calls to the outside: HTTP through the ApiClient, and package lookups for the wallet
 * app and the UPI apps.
 */
object HttpTransport {

    /** The wallet app the SDK talks to over its bound service. */
    private const val WALLET_PACKAGE = "com.valdano.app"

    fun post(client: ApiClient, url: String, body: String?, headers: Map<String, String?>): HttpResult =
        client.execute("POST", url, body, headers)

    fun get(client: ApiClient, url: String, headers: Map<String, String?>): HttpResult =
        client.execute("GET", url, null, headers)

    @Suppress("UNUSED_PARAMETER")
    fun getPackageName(factory: ObjectFactory): String = WALLET_PACKAGE

    /** The activities that handle the intent, or null without a context. */
    @Suppress("UNUSED_PARAMETER")
    fun queryActivities(factory: ObjectFactory, intent: Intent): List<ResolveInfo>? =
        ObjectFactory.context?.packageManager?.queryIntentActivities(intent, 0)

    /** The installed version code of the package, -1 when it can't be read. */
    @Suppress("UNUSED_PARAMETER")
    fun getAppVersion(factory: ObjectFactory, packageName: String): Long = try {
        ObjectFactory.context!!.packageManager.getPackageInfo(packageName, 0).longVersionCode
    } catch (e: Exception) {
        if (e is PackageManager.NameNotFoundException || e is NullPointerException) -1L else throw e
    }
}
