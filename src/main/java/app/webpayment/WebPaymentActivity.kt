/*
 * Base activity for a web payment flow. onCreate sets up the ObjectFactory, the shared
 * PaymentViewModel and an HTTP response cache, and must run before any other method here.
 * invokeAppIntent launches an external app with ACTION_VIEW and stores the page's callback name
 * and context, which AppResultCallback reads when the app returns. Every reply to the page goes
 * through sendCallbackToWeb. It builds a javascript: URL and posts it on viewModel.callbacks,
 * where the web fragment observes it.
 */
package app.webpayment

import android.content.Intent
import android.net.Uri
import android.net.http.HttpResponseCache
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import backpress.BackPressHandler
import bridge.ErrorMessages
import callback.BridgeCallback
import com.valdano.intent.sdk.R
import config.ConfigRegistry
import app.sdk.bridge.ObjectFactory
import app.sdk.bridge.ObjectRegistry
import status.ErrorType2
import sdk.logging.Logger
import message.CallbackMessage
import tracking.FailureReasons
import viewmodel.PaymentViewModel
import java.io.File

abstract class WebPaymentActivity : AppCompatActivity(), BridgeCallback {

    companion object{
        const val RESULT_CODE_DEFAULT = 0
    }

    /**
     * Set in onCreate from the launching intent's data_factory extra, or a new instance if there
     * is none. sendCallbackToWeb and AppResultCallback both read it, so neither may run before
     * onCreate.
     */
    lateinit var objectFactory: ObjectFactory
    lateinit var viewModel: PaymentViewModel
    /**
     * callback and context hold the values from the last invokeAppIntent call, so the later
     * activity result answers the same JavaScript function.
     */
    @JvmField
    var callback: String? = null
    @JvmField
    var context: String? = null
    @JvmField
    val backPressHandler = BackPressHandler()

    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult to be
     * called before the activity reaches STARTED.
     */
    @JvmField
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AppResultCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activty_web_payment)
        objectFactory = this.intent.getParcelableExtra<ObjectFactory>(
            "data_factory"
        ) ?: ObjectFactory()
        viewModel = ViewModelProvider(this).get(
            PaymentViewModel::class.java
        )
        // Set on the companion before the cache setup below, which dereferences
        // ObjectFactory.context with !!.
        ObjectFactory.context = this.applicationContext
        objectFactory.get<ObjectRegistry>(ObjectRegistry::class.java).put(
            "ObjectFactory",
            objectFactory
        )
        val factory = objectFactory
        val key = HttpResponseCache::class.java.getCanonicalName()
        // The cache is set up once per factory: an entry keyed by HttpResponseCache's canonical
        // class name marks it as done. A cache that is already installed is reused rather than
        // replaced.
        if (factory.getCached(key) == null) {
            try {
                var cache = HttpResponseCache.getInstalled()
                if (cache == null) {
                    val appContext = ObjectFactory.context!!
                    factory.get<ConfigRegistry>(ConfigRegistry::class.java)
                    val dir: File =
                        File(appContext.getCacheDir(), "phonepesdkcache")
                    factory.get<ConfigRegistry>(ConfigRegistry::class.java)
                    String.format(
                        "trying to setup http cache in dir = {%s}.",
                        dir
                    )
                    // 1024 * 1024 = 1,048,576 bytes, a 1 MiB limit on the cache directory.
                    cache = HttpResponseCache.install(dir, 1024 * 1024)
                }
                // Stored so WebPaymentFragment can flush it in onDestroy. If installation throws,
                // no entry is stored, and the next onCreate tries again.
                factory.putCached(
                    HttpResponseCache::class.java.getCanonicalName(),
                    cache
                )
            } catch (e: Exception) {
                String.format(
                    "IOException caught , http response cache installation failed. exception message = {%s}",
                    e.message
                )
            }
        }
    }

    /**
     * Stores callback and context first, then opens requestBody as a URI with ACTION_VIEW.
     */
    fun invokeAppIntent(context: String?, requestBody: String?, packageName: String?, callback: String?) {
        Logger.log("WebPaymentActivity", "invoking app intent, url=$requestBody", null)
        try {
            this.callback = callback
            this.context = context
            val uri: Uri = Uri.parse(requestBody)
            String.format("request activity start for result for uri = {%s}.", uri)
            val intent: Intent = Intent(Intent.ACTION_VIEW, uri)
            // With a null or blank packageName, the intent is not pinned to one package, and any
            // app that handles the URI can receive it.
            if (packageName != null && !packageName.isBlank()) {
                intent.setPackage(packageName)
            }
            // If the activity is finishing, nothing is launched and the page receives no callback.
            if (!this.isFinishing) {
                String.format("starting activity for intent = {%s}.", intent)
                // When a handler exists, the page is told APP_INTENT_LAUNCH_SUCCESS before the
                // launch. It receives a second callback later through AppResultCallback.
                if (intent.resolveActivity(packageManager) != null) {
                    val record = ErrorMessages.errorJson(ErrorType2.APP_INTENT_LAUNCH_SUCCESS, null)
                    FailureReasons.trackAppIntentResponse("SUCCESS", record)
                    sendCallbackToWeb(callback, null, null, context, record)
                    resultLauncher.launch(intent, null)
                } else {
                    // With no handler, the failure goes in the error argument and chargeResponse
                    // stays null.
                    Logger.log("WebPaymentActivity", "no pkg found to launch intent", null)
                    FailureReasons.trackAppIntentResponse("FAILED", "INTENT_RESOLVE_ACTIVITY_NULL")
                    sendCallbackToWeb(
                        callback, ErrorMessages.errorJson(
                            ErrorType2.APP_INTENT_LAUNCH_FAILED,
                            "INTENT_RESOLVE_ACTIVITY_NULL"
                        ), null, context, null
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception during parsing, setup or launch is reported to the page as
            // GENERIC_EXCEPTION in the error argument.
            Logger.log("WebPaymentActivity", "error in invokeAppIntent", e)
            FailureReasons.trackAppIntentResponse("FAILED", e.localizedMessage)
            sendCallbackToWeb(callback, ErrorMessages.errorJson(ErrorType2.GENERIC_EXCEPTION, e.localizedMessage), null, context, null)
        }
    }

    /**
     * Builds a call of the form callback('error', 'data', 'context', 'chargeResponse'). Each
     * argument is escaped and wrapped in single quotes. A null argument is formatted by
     * String.format as the text null, so the page receives 'null'.
     */
    fun sendCallbackToWeb(callback: String?, error: String?, data: String?, context: String?, chargeResponse: String?) {
        objectFactory.get<ConfigRegistry>(ConfigRegistry::class.java)
        val callbackJsString = String.format(
            "javascript:%s('%s'  , '%s' , '%s' , '%s')",
            callback, escapeForJs(error), escapeForJs(data), escapeForJs(context), escapeForJs(chargeResponse)
        )
        "onBridgeCallBack: $callbackJsString"
        // postValue allows calls from any thread. LiveData delivers only the last value if several
        // are posted before the main thread dispatches them. The message is dropped if the
        // activity is finishing.
        if (!isFinishing) viewModel.callbacks.postValue(
            CallbackMessage(
                callbackJsString
            )
        )
    }

    // Escapes a value placed inside a single-quoted JavaScript string literal
    private fun escapeForJs(value: String?): String? {
        // Backslashes are doubled first so the backslashes added later are not doubled again. For
        // example, a'b\ becomes a\'b\\.
        return value?.replace("\\", "\\\\")
            ?.replace("'", "\\'")
            ?.replace("\n", "\\n")
            ?.replace("\r", "\\r")
    }

    /**
     * Final, so subclasses cannot change this flow. The handler is notified, then a cancellable
     * confirmation dialog is shown. super is never called, so pressing back never closes the
     * activity directly.
     */
    final override fun onBackPressed() {
        backPressHandler.handle()
        val builder = AlertDialog.Builder(this)
        builder.setOnCancelListener(DialogCancelListener(this))
        builder.setCancelable(true)
            .setMessage(getString(R.string.payment_cancel_confirmation))
            .setPositiveButton(getString(R.string.yes), CancelPaymentClickListener(this))
            .setNegativeButton(getString(R.string.no), ContinuePaymentClickListener(this))
            .show()
    }
}
