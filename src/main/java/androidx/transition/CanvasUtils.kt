/*
 * Collects top-level helpers that the app calls from many places: Lottie setup and asset images,
 * composable image loading, zip packing and unpacking, HTTP cache headers for Volley, sRGB colour
 * blending, Bundle and URL conversions, dialog and keyboard handling, device-id building, and
 * widget proto wrapping. Most functions are independent and hold no state of their own. The
 * top-level variables hold the reflected canvas barrier methods and whether they were looked up,
 * the install channel read by readChannelFromApk, and the Application used by readChannelFromApk,
 * saveToGallery and decodeLottieAssetsImage. That Application must be assigned before any of those
 * three run. asyncImageWithPainters delegates to asyncImage, which delegates to asyncImageContent.
 */
@file:JvmName("CanvasUtils")

package androidx.transition

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.TypeConverter
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.util.Property
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.base.common.android.ui.ImmersiveModeHelper
import app.base.common.android.util.EmptyInvocationHandler
import app.base.common.android.util.ResourceUtils
import app.base.common.android.util.StringUtils
import app.base.common.android.util.ToastUtils
import app.base.common.android.util.WindowUtils
import app.base.common.android.view.DialogInflateDelegate
import app.base.common.android.view.LottieImageReplacer
import app.base.common.android.view.LottieTextHelper
import app.base.log.core.Logger
import app.live.tutor.core.R
import app.live.tutor.core.download.DownloadStorage
import app.live.tutor.core.download.task.DownloadTask
import app.live.tutor.core.download.task.callback.ProgressCallback
import app.live.tutor.core.download.task.callback.ResultCallback
import app.live.tutor.core.download.task.callback.SourceProvider
import app.live.tutor.core.download.task.source.DownloadSource
import app.live.tutor.core.engine.error.EngineError
import app.live.tutor.core.proto.room.engine.widget.StrokePointProto
import app.live.tutor.core.proto.room.engine.widget.WidgetEventProto
import app.live.tutor.core.proto.room.engine.widget.WidgetKeyProto
import app.live.tutor.core.proto.room.engine.widget.WidgetStateProto
import app.live.tutor.core.stat.StatEvent
import app.payment.sdk.EventTracker
import app.sdk.core.base.common.Reporter
import app.sdk.core.base.common.io.FileHelper
import app.sdk.core.base.device.model.info.DeviceInfo
import app.sdk.core.base.device.util.DigestHolder
import app.sdk.core.base.device.util.GlobalIdCache
import coil.size.Scale
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.model.animatable.AnimatableColorValue
import com.airbnb.lottie.model.animatable.AnimatableFloatValue
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue
import com.airbnb.lottie.model.animatable.AnimatablePointValue
import com.airbnb.lottie.parser.ColorParser
import com.airbnb.lottie.parser.FloatParser
import com.airbnb.lottie.parser.IntegerParser
import com.airbnb.lottie.parser.KeyframesParser
import com.airbnb.lottie.parser.PointFParser
import com.airbnb.lottie.parser.ValueParser
import com.airbnb.lottie.parser.moshi.JsonReader
import com.airbnb.lottie.utils.Utils
import com.airbnb.lottie.value.Keyframe
import com.android.volley.Cache
import com.android.volley.NetworkResponse
import com.android.volley.RequestQueue
import com.android.volley.VolleyLog
import com.android.volley.toolbox.BaseHttpStack
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.data.error.EngineErrorResType
import com.vallenix.tutor.live.data.stroke.WidthPoint
import com.vallenix.tutor.live.download.DownloadPriority
import com.vallenix.tutor.live.engine.widget.WidgetEvent
import com.vallenix.tutor.live.engine.widget.WidgetEventData
import com.vallenix.tutor.live.engine.widget.WidgetState
import com.vallenix.tutor.live.engine.widget.WidgetStateData
import com.vallenix.tutor.live.engine.widget.config.DynamicContentConfigWidgetData
import com.vallenix.tutor.live.engine.widget.config.SignInConfigWidgetData
import com.vallenix.tutor.live.engine.widget.state.ChatBallotStateWidgetData
import com.vallenix.tutor.live.engine.widget.state.QuizStateWidgetData
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomConfig
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.KeynotePage
import com.vallenix.tutor.live.module.biz.BizUrl
import com.google.protobuf.ByteString
import com.yuantiku.android.common.frog.utils.FrogHelper
import com.elmedor.android.common.configuration.Config
import io.flutter.embedding.android.FlutterView
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.net.URLEncoder
import java.nio.charset.Charset
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.TimeZone
import java.util.UUID
import java.util.regex.Pattern
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import kotlin.coroutines.resume
import kotlin.random.Random
import kotlinx.coroutines.suspendCancellableCoroutine
import okio.BufferedSource
import okio.FileSystem
import okio.Path

/**
 * Holds the reflected Canvas method that setZOrderEnabled invokes to enable reordering below Pie;
 * it stays null if the lookup failed.
 */
@JvmField
var reorderBarrierMethod: Method? = null
/**
 * Holds the reflected Canvas method that setZOrderEnabled invokes to disable reordering below Pie;
 * it stays null if the lookup failed.
 */
@JvmField
var inorderBarrierMethod: Method? = null
/**
 * Becomes true after the first lookup attempt, whether or not it found the methods, so reflection
 * runs at most once per process.
 */
@JvmField
var barrierMethodsResolved = false
/**
 * Caches the channel found by readChannelFromApk, so the APK is opened only while this is empty.
 */
@JvmField
var cachedChannel: String? = null
/**
 * Must be set before readChannelFromApk, before saveToGallery on API levels below 29, and before a
 * debug-build toast in decodeLottieAssetsImage, because each of them dereferences it or passes it
 * on.
 */
@JvmField
var application: Application? = null
@JvmField
var pendingText: String? = null

/**
 * Prepares but does not start an animation: it resets the view, loads the JSON, sets the image
 * folder, applies replacements and registers an end listener. playLottieAnimation calls this and
 * then starts playback.
 */
fun LottieAnimationView.setupLottieAnimation(
    jsonFilePath: String,
    imageAssetsFolder: String? = null,
    textReplacements: Map<String, String>? = null,
    imageReplacements: Map<String, Bitmap>? = null,
    onAnimationEnd: (() -> Unit)? = null,
) {
    val view = this
    // The view is reset first so that listeners and state from an earlier animation do not carry
    // into this one.
    view.resetLottie()
    view.setAnimation(jsonFilePath)
    // A null or empty folder falls back to the fixed "lottie/XXX" folder, so setImageAssetsFolder
    // always receives a non-null path.
    view.setImageAssetsFolder(if (imageAssetsFolder.isNullOrEmpty()) "lottie/XXX" else imageAssetsFolder)
    if (!textReplacements.isNullOrEmpty()) {
        LottieTextHelper.applyTextReplacements(view, textReplacements)
    }
    if (!imageReplacements.isNullOrEmpty()) {
        // When view.z is non-null, the replacer is handed that composition at once. It is also
        // added to view.x, so it gets later compositions as well.
        val imageReplacer = LottieImageReplacer(imageReplacements, view)
        val composition = view.z
        if (composition != null) {
            imageReplacer.onCompositionLoaded(composition)
        }
        view.x.add(imageReplacer)
    }
    // The end listener clears view.x, calls h() and then runs the caller's callback, so the
    // callback sees the view already cleaned up.
    val endListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            // The Animator can be null here, and the super call runs only when it is not.
            if (animation != null) {
                super.onAnimationEnd(animation)
            }
            view.x.clear()
            view.h()
            onAnimationEnd?.invoke()
        }
    }
    view.f.b.b.add(endListener)
}

/**
 * Copies the map before wrapping it, so later changes to the source do not show through. A
 * LinkedHashMap keeps the iteration order, and maps of size 0 and 1 use the smaller JDK
 * singletons.
 */
fun <K, V> Map<K, V>.toImmutableMap(): Map<K, V> = when (size) {
    0 -> emptyMap()
    1 -> {
        val entry = entries.first()
        Collections.singletonMap(entry.key, entry.value)
    }
    else -> Collections.unmodifiableMap(LinkedHashMap(this))
}

/**
 * Does nothing when either argument is null or when the input-method service cannot be obtained.
 * Flag 0 passes no hide options.
 */
fun hideSoftInput(context: Context?, view: View?) {
    if (context == null) {
        return
    }
    if (view == null) {
        return
    }
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    manager?.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * A value of the x.v.b.a subtype yields its own a field. Any other value maps by scale: FILL gives
 * Int.MIN_VALUE and FIT gives Int.MAX_VALUE.
 */
fun x.v.b.toPx(scale: Scale): Int {
    if (this is x.v.b.a) {
        return this.a
    }
    return when (scale) {
        Scale.FILL -> Int.MIN_VALUE
        Scale.FIT -> Int.MAX_VALUE
    }
}

/**
 * Returns true only when the clipboard service exists and the clip was set. A null context or text
 * returns false before any service lookup.
 */
fun copyToClipboard(context: Context?, text: String?): Boolean {
    if (context == null) {
        return false
    }
    if (text == null) {
        return false
    }
    val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    // The clip label is null, so only the plain text itself is placed on the clipboard.
    val data = ClipData.newPlainText(null, text)
    if (manager != null) {
        manager.setPrimaryClip(data)
        return true
    }
    return false
}

/**
 * Maps a null or HARDWARE config to ARGB_8888, so callers always get a config whose pixels can be
 * read and written. Every other config is returned unchanged.
 */
fun Bitmap.Config?.toSoftwareConfig(): Bitmap.Config =
    if (this == null || isHardware()) Bitmap.Config.ARGB_8888 else this

/**
 * Makes sure the app cache directory exists and passes it, with the source and no metadata, to
 * x.l.r_2.
 */
@JvmName("create")
fun createImageSource(source: BufferedSource, context: Context): x.l.p {
    val cacheDir = context.cacheDir
    cacheDir.mkdirs()
    return x.l.r_2(source, cacheDir, null)
}

/**
 * Works the same as the two-argument overload but forwards the given metadata. Both overloads
 * share the JVM name "create" because their signatures differ.
 */
@JvmName("create")
fun createImageSource(source: BufferedSource, context: Context, metadata: x.l.p.a?): x.l.p {
    val cacheDir = context.cacheDir
    cacheDir.mkdirs()
    return x.l.r_2(source, cacheDir, metadata)
}

/**
 * Null or empty input gives an empty CharSequence instead of calling Html. API 24 and above use
 * legacy mode through the flagged overload, and older levels use the one-argument overload.
 */
@Suppress("DEPRECATION")
fun String?.parseHtml(): CharSequence {
    if (this.isNullOrEmpty()) {
        return ""
    }
    return if (Build.VERSION.SDK_INT >= 24) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }
}

/**
 * Writes one zip entry below destDirPath, creating parent directories as needed, and throws
 * IOException on read or write failure.
 */
@Throws(IOException::class)
fun unzipEntry(zipFile: ZipFile, entry: ZipEntry, destDirPath: String) {
    val entryFile = File(destDirPath, entry.name)
    val canonicalPath = entryFile.canonicalPath
    val destCanonicalPath = File(destDirPath).canonicalPath
    // Reject entries that would be written outside of the destination directory.
    if (canonicalPath != destCanonicalPath && !canonicalPath.startsWith(destCanonicalPath + File.separator)) {
        throw SecurityException("Zip file trying unzip to unintended directory.")
    }
    // Directory entries only create the directory. They never open an output stream.
    if (entry.isDirectory) {
        ensureDirExists(entryFile)
        return
    }
    val parentFile = entryFile.parentFile
    if (parentFile != null && !parentFile.exists()) {
        ensureDirExists(parentFile)
    }
    // Copies in 4096-byte chunks until read returns -1. Both streams are closed by use even if the
    // copy throws.
    BufferedInputStream(zipFile.getInputStream(entry)).use { input ->
        BufferedOutputStream(FileOutputStream(entryFile)).use { output ->
            val buffer = ByteArray(4096)
            while (true) {
                val read = input.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
        }
    }
}

/**
 * A new formatter is built on every call, so calls from different threads never share one. For
 * example, 0L formats as "19700101", since midnight UTC is 05:30 the same day in Asia/Kolkata.
 */
fun Long.toDateString(): String {
    val dateFormat = SimpleDateFormat("yyyyMMdd")
    dateFormat.timeZone = TimeZone.getTimeZone("Asia/Kolkata")
    return dateFormat.format(Date(this))
}

/**
 * Extracts every entry with unzipEntry and returns false if anything throws, including the
 * SecurityException for an escaping entry. Entries written before the failure are left on disk.
 */
fun File.unzip(unzipFilePath: String): Boolean {
    try {
        ZipFile(this).use { zipFile ->
            val entries = zipFile.entries()
            while (entries.hasMoreElements()) {
                val entry = entries.nextElement()
                unzipEntry(zipFile, entry, unzipFilePath)
            }
        }
        return true
    } catch (e: Exception) {
        val logger = Logger.DEFAULT
        logger.setTag("FileUtils")
        logger.logError(e, "Unzip " + absolutePath + " to " + unzipFilePath + " failed.")
        return false
    }
}

/**
 * Wraps the view in an x.v.e with the padding flag, which defaults to true.
 */
fun createViewSizeResolver(view: View, subtractPadding: Boolean = true): x.v.j<View> =
    x.v.e(view, subtractPadding)

/**
 * Returns true for null, for the empty string and for strings made only of whitespace. It returns
 * false at the first non-whitespace character.
 */
fun isBlankString(text: String?): Boolean {
    if (text != null) {
        val length = text.length
        if (length != 0) {
            for (index in 0 until length) {
                if (!Character.isWhitespace(text[index])) {
                    return false
                }
            }
        }
    }
    return true
}

/**
 * Builds a new list of the current children each time it is read, so later changes to the
 * ViewGroup do not affect a list already returned.
 */
val ViewGroup.views: List<View>
    get() = (0 until childCount).map { getChildAt(it) }

fun createRequestBundle(requestCode: Int): Bundle =
    Bundle().putRequestCode(requestCode)

/**
 * Returns true unless the dialog's Activity is found and is finishing. This includes a null dialog
 * and a context that is not an Activity.
 */
fun isDialogActivityAlive(dialog: Dialog?): Boolean {
    val activity = getDialogActivity(dialog)
    return !(activity != null && activity.isFinishing)
}

/**
 * Throws IllegalStateException when the directory is missing and mkdirs fails.
 */
fun ensureDirExists(file: File) {
    if (file.exists()) {
        return
    }
    check(file.mkdirs()) { "Can not create dir $file" }
}

fun isCollectionEmpty(collection: Collection<*>?): Boolean =
    collection == null || collection.size == 0

fun <T> isArrayEmpty(array: Array<T>?): Boolean =
    array == null || array.size == 0

/**
 * Proxy.newProxyInstance accepts only interfaces, so passing a class type throws
 * IllegalArgumentException. Every call is routed to EmptyInvocationHandler.
 */
@Suppress("UNCHECKED_CAST")
fun <T> createEmptyProxy(type: Class<T>): T =
    Proxy.newProxyInstance(type.classLoader, arrayOf<Class<*>>(type), EmptyInvocationHandler()) as T

/**
 * Builds a DeviceInfo for reporting. The global id is looked up in order: the in-memory
 * GlobalIdCache, then the "global_id.pref" preferences, then a freshly computed value that is
 * saved to both.
 */
@Suppress("DEPRECATION")
fun buildDeviceInfo(context: Context, productId: Long, appVersion: String?, vendor: String?): DeviceInfo {
    if (GlobalIdCache.globalId == 0L) {
        val savedGlobalId = context.getSharedPreferences("global_id.pref", 0).getLong("globalId", 0L)
        // A stored value of 0 counts as missing. An id left at 0 after a hashing failure is
        // therefore recomputed on the next call.
        if (savedGlobalId == 0L) {
            val abi = Build.CPU_ABI + "_" + Build.CPU_ABI2
            val hardware = Build.HARDWARE + "_" + Build.BOARD + "_" + Build.DEVICE + "_" + Build.PRODUCT
            val brand = Build.BRAND + "_" + Build.MODEL + "_" + Build.MANUFACTURER
            val serial = "_" + Build.SERIAL + "_" +
                Settings.Secure.getString(context.contentResolver, "android_id")
            // The uuid is a name-based UUID over the joined build and device fields, so the same
            // device gives the same uuid across installs as long as those fields stay the same.
            val deviceUuid = UUID.nameUUIDFromBytes(
                (abi + "|" + hardware + "|" + brand + "|" + serial).toByteArray(Charset.defaultCharset())
            ).toString()
            var globalId = 0L
            // The global id is built from the first 8 bytes of the digest of the device uuid.
            try {
                val bytes = deviceUuid.toByteArray(charset("UTF-8"))
                val digest = DigestHolder.DIGEST.get()
                digest.update(bytes, 0, bytes.size)
                val hash = digest.digest()
                var value = 0L
                for (index in 0 until 8) {
                    // Packs bytes in big-endian order, with byte 0 in the top 8 bits. A digest
                    // starting 01 02 03 04 05 06 07 08 gives 0x0102030405060708. The mask with
                    // 0xff stops sign extension of negative bytes.
                    value = value or ((hash[index].toLong() and 0xffL) shl (7 - index) * 8)
                }
                globalId = value
            } catch (e: Exception) {
                // The id stays 0 when hashing fails.
            }
            GlobalIdCache.globalId = globalId
            val editor = context.getSharedPreferences("global_id.pref", 0).edit()
            editor.putLong("globalId", globalId)
            editor.apply()
        } else {
            GlobalIdCache.globalId = savedGlobalId
        }
    }
    val globalIdText = GlobalIdCache.globalId.toString()
    val osVersion = Build.VERSION.RELEASE
    // A non-empty appVersion wins. Otherwise the package's versionName is used, or null if the
    // package lookup fails.
    val versionName = if (TextUtils.isEmpty(appVersion)) {
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    } else {
        appVersion
    }
    val model = Build.MODEL
    val manufacturer = Build.MANUFACTURER
    val widthPixels = context.resources.displayMetrics.widthPixels
    val heightPixels = context.resources.displayMetrics.heightPixels
    val xdpi = context.resources.displayMetrics.xdpi
    val ydpi = context.resources.displayMetrics.ydpi
    // Screen size is the diagonal in inches from pixels divided by dpi on each axis. For example,
    // 1080 px at 400 xdpi and 1920 px at 400 ydpi gives sqrt(2.7² + 4.8²), about 5.51.
    val widthPow = Math.pow((widthPixels / xdpi).toDouble(), 2.0)
    val screenInches = Math.sqrt(Math.pow((heightPixels / ydpi).toDouble(), 2.0) + widthPow)
    val info = DeviceInfo(
        productId, 2, globalIdText, osVersion, versionName, model, manufacturer, "", "",
        screenInches, widthPixels, heightPixels, ""
    )
    info.extras.put("vendor", vendor)
    return info
}

/**
 * Treats values as equal when their difference is at most the inclusive epsilon, 1/1024 by
 * default. For example, 0.3 and 0.3005 differ by 0.0005 and compare true.
 */
fun Double.closeTo(target: Number, epsilon: Float = 0.0009765625f): Boolean =
    Math.abs(this - target.toDouble()) <= epsilon

fun createMatchWrapLayoutParams(): FrameLayout.LayoutParams =
    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)

/**
 * Float counterpart of closeTo with the same 1/1024 default epsilon. The target is converted to
 * Float before subtracting.
 */
fun Float.nearlyEquals(target: Number, epsilon: Float = 0.0009765625f): Boolean =
    Math.abs(this - target.toFloat()) <= epsilon

@Synchronized
fun logMessage(str: String) {
    // Logging is disabled.
}

/**
 * The Build check comes first because Bitmap.Config.HARDWARE exists only from API 26, so older
 * devices always get false.
 */
fun Bitmap.Config.isHardware(): Boolean =
    Build.VERSION.SDK_INT >= 26 && this == Bitmap.Config.HARDWARE

/**
 * Decodes an image from the assets folder. A missing file gives a 1×1 placeholder instead of an
 * exception, and debug builds also show a toast naming the path.
 */
fun Context.decodeLottieAssetsImage(lottieImagePath: String): Bitmap {
    return try {
        assets.open(lottieImagePath).use { BitmapFactory.decodeStream(it) }
    } catch (e: FileNotFoundException) {
        if (Config.isDebug()) {
            ToastUtils.show(application, "decodeLottieAssetsImage with not exist path $lottieImagePath")
        }
        createPlaceholderBitmap()
    }
}

/**
 * Same test as isHardware: true only for HARDWARE on API 26 or later.
 */
fun Bitmap.Config.isHardwareConfig(): Boolean =
    Build.VERSION.SDK_INT >= 26 && this == Bitmap.Config.HARDWARE

/**
 * Deletes everything under the directory, depth first, but keeps the directory itself. A missing
 * directory returns quietly.
 */
@Throws(IOException::class)
fun FileSystem.deleteContents(directory: Path) {
    val files = try {
        list(directory)
    } catch (e: FileNotFoundException) {
        return
    }
    var exception: IOException? = null
    for (file in files) {
        // Subdirectories are emptied before delete is called on them. A failure on one file does
        // not stop the loop, and the first IOException is thrown after every file has been tried.
        try {
            if (metadata(file).isDirectory) {
                deleteContents(file)
            }
            delete(file)
        } catch (e: IOException) {
            if (exception == null) {
                exception = e
            }
        }
    }
    if (exception != null) {
        throw exception
    }
}

@Suppress("DEPRECATION")
@Synchronized
fun isNetworkConnected(context: Context): Boolean {
    // A missing ConnectivityManager or no active network both count as not connected.
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
    val activeNetworkInfo = manager.activeNetworkInfo ?: return false
    return activeNetworkInfo.isConnected
}

/**
 * The absolute value makes a time in the future give a positive distance as well, so the result is
 * never negative.
 */
fun elapsedMillisSince(time: Long): Long =
    Math.abs(System.currentTimeMillis() - time)

fun isNotBlankString(text: String?): Boolean =
    !isBlankString(text)

/**
 * applyDimension multiplies by the display density, and toInt truncates. For example, 10 dp at
 * density 2.625 gives 26.25, which becomes 26.
 */
fun dpToPx(dp: Float, resources: Resources): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

/**
 * Asks the PackageManager for the fixed package name. Any exception, including
 * NameNotFoundException, counts as not installed, and both outcomes are sent to EventTracker with
 * the "exist" value.
 */
fun isPaytmAppInstalled(context: Context): Boolean {
    val packageManager = context.packageManager
    return try {
        packageManager.getPackageInfo("net.one97.paytm", 0)
        EventTracker.getInstance().track("Paytm_App_exists", "AppInvoke", "exist", "true")
        true
    } catch (e: Exception) {
        EventTracker.getInstance().track("Paytm_App_exists", "AppInvoke", "exist", "false")
        logMessage("Paytm app not installed")
        false
    }
}

/**
 * Logs to Logcat and to Reporter under a tag from buildLogTag. When a throwable is given,
 * Reporter's config must be non-null, or requireNonNull throws NullPointerException first.
 */
fun reportError(source: Any?, message: String, throwable: Throwable?) {
    if (throwable == null) {
        val tag = buildLogTag(source)
        Log.e(tag, message)
        Reporter.getInstance().log(tag, message, null)
    } else {
        Objects.requireNonNull(Reporter.getInstance().config)
        val tag = buildLogTag(source)
        Log.e(tag, message, throwable)
        Reporter.getInstance().log(tag, message, throwable)
    }
}

/**
 * True only when c is exactly 90 or 270.
 */
fun x.l.g.isRotated(): Boolean =
    c == 90 || c == 270

/**
 * Returns a new 1×1 ARGB_8888 bitmap on each call, used as the placeholder when an asset is
 * missing.
 */
fun createPlaceholderBitmap(): Bitmap =
    Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

/**
 * True only when the fragment is added, not detached, and fragment.O4() either gives null or an
 * Activity that is not finishing.
 */
fun isFragmentAlive(fragment: Fragment?): Boolean {
    if (fragment != null && fragment.isAdded && !fragment.isDetached) {
        val activity = fragment.O4()
        if (!(activity != null && activity.isFinishing)) {
            return true
        }
    }
    return false
}

/**
 * Enables or disables z ordering on the canvas so the draw order of child views can be manipulated.
 *
 *  * On Q and above, this uses the `Canvas#enableZ()` and `Canvas#disableZ()` APIs directly.
 *  * On Pie, this method throws.
 *  * Below Pie, this uses reflection to call `Canvas#insertReorderBarrier()` and
 * `Canvas#insertInorderBarrier()`.
 */
@SuppressLint("SoonBlockedPrivateApi")
fun setZOrderEnabled(canvas: Canvas, enabled: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        if (enabled) {
            canvas.enableZ()
        } else {
            canvas.disableZ()
        }
    } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
        error("This method doesn't work on Pie!")
    } else {
        // The lookup runs once per process. A NoSuchMethodException leaves one or both methods
        // null, and the null-safe invokes below then do nothing.
        if (!barrierMethodsResolved) {
            try {
                reorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertReorderBarrier")
                reorderBarrierMethod!!.isAccessible = true
                inorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertInorderBarrier")
                inorderBarrierMethod!!.isAccessible = true
            } catch (e: NoSuchMethodException) {
                // Swallow quietly, this method is best-effort.
            }
            barrierMethodsResolved = true
        }
        try {
            if (enabled) reorderBarrierMethod?.invoke(canvas)
            if (!enabled) inorderBarrierMethod?.invoke(canvas)
        } catch (ignored: IllegalAccessException) {
        } catch (e: InvocationTargetException) {
            // Only the cause of the reflected call's failure is rethrown, wrapped in an unchecked
            // exception. An IllegalAccessException is dropped.
            throw RuntimeException(e.cause)
        }
    }
}

/**
 * Records the error's code, subCode and reason as extras of a StatEvent logged under the given
 * path.
 */
fun reportEngineError(path: String, error: EngineError) {
    StatEvent(null)
        .extra("errorType", error.code)
        .extra("errMsg", error.subCode)
        .extra("reason", error.reason)
        .log(path)
}

/**
 * Returns the UTF-8 form encoding, or an empty string if encoding throws, which includes a null
 * input.
 */
fun urlEncode(text: String?): String {
    var encoded = ""
    try {
        encoded = URLEncoder.encode(text, "UTF-8")
    } catch (e: Exception) {
    }
    return encoded
}

/**
 * Prefixes "L(log)-" to a name taken from the source. For example, null gives "L(log)-null", a
 * String is used as is, and a Class or any other object gives the simple class name.
 */
fun buildLogTag(source: Any?): String =
    "L(log)-" + when (source) {
        null -> "null"
        is String -> source
        is Class<*> -> source.simpleName
        else -> source.javaClass.simpleName
    }

/**
 * Uses English number grouping whatever the device locale is, so 1234567 gives "1,234,567".
 */
fun Int.toFormattedString(): String =
    NumberFormat.getNumberInstance(Locale("en")).format(this)

fun logVerbose(tag: String, message: String) {
    Log.isLoggable(tag, Log.VERBOSE)
}

/**
 * Blends two ARGB colours. Alpha is interpolated directly, while red, green and blue are blended
 * in linear light and converted back to sRGB. At fraction 0.5 from opaque black to opaque white,
 * each channel becomes linearToSrgb(0.5) × 255 ≈ 187.5, which rounds to 188, giving 0xFFBCBCBC.
 */
fun evaluateArgb(fraction: Float, startValue: Int, endValue: Int): Int {
    // Equal endpoints return at once, which skips the conversions and avoids rounding drift.
    if (startValue == endValue) {
        return startValue
    }
    val startA = (startValue shr 24 and 0xff) / 255.0f
    val startR = srgbToLinear((startValue shr 16 and 0xff) / 255.0f)
    val startG = srgbToLinear((startValue shr 8 and 0xff) / 255.0f)
    val startB = srgbToLinear((startValue and 0xff) / 255.0f)
    val endR = srgbToLinear((endValue shr 16 and 0xff) / 255.0f)
    val endG = srgbToLinear((endValue shr 8 and 0xff) / 255.0f)
    val endB = srgbToLinear((endValue and 0xff) / 255.0f)
    val endA = (endValue shr 24 and 0xff) / 255.0f
    val alpha = (endA - startA) * fraction + startA
    val linearRed = (endR - startR) * fraction + startR
    val linearGreen = (endG - startG) * fraction + startG
    val linearBlue = (endB - startB) * fraction + startB
    val red = linearToSrgb(linearRed) * 255.0f
    val green = linearToSrgb(linearGreen) * 255.0f
    val blue = linearToSrgb(linearBlue) * 255.0f
    return (Math.round(alpha * 255.0f) shl 24) or
        (Math.round(red) shl 16) or
        (Math.round(green) shl 8) or
        Math.round(blue)
}

fun logWarn(tag: String, message: String) {
    Log.isLoggable(tag, Log.WARN)
}

/**
 * Follows baseContext links through ContextWrapper layers until it finds an Activity. It returns
 * null when the chain ends at a context that is not a wrapper.
 */
fun Context.findActivity(): Activity? {
    var context: Context = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/**
 * Builds a Volley RequestQueue with a disk cache and 4 network threads. A null stack falls back to
 * HurlStack, and the cache location comes from the application context, never from the passed
 * context.
 */
fun newRequestQueue(context: Context, stack: BaseHttpStack?): RequestQueue {
    val network = if (stack == null) BasicNetwork(HurlStack()) else BasicNetwork(stack)
    val applicationContext = context.applicationContext
    val cacheDirSupplier = i.e.d.p.m(applicationContext)
    val queue = RequestQueue(DiskBasedCache(cacheDirSupplier), network, 4)
    // queue.c() is called before the queue is returned, so callers receive it after that step.
    queue.c()
    return queue
}

/**
 * Searches depth first in child order and returns the first FlutterView found, including the root
 * view itself.
 */
fun findFlutterView(view: View?): FlutterView? {
    if (view is FlutterView) {
        return view
    }
    if (view is ViewGroup) {
        for (index in 0 until view.childCount) {
            val found = findFlutterView(view.getChildAt(index))
            if (found != null) {
                return found
            }
        }
    }
    return null
}

/**
 * The null converter is cast to TypeConverter<PointF, PointF>? so the compiler picks the ofObject
 * overload that takes a Property and a Path.
 */
fun <T> ofPointF(target: T, property: Property<T, PointF>, path: android.graphics.Path): ObjectAnimator =
    ObjectAnimator.ofObject(target, property, null as TypeConverter<PointF, PointF>?, path)

/**
 * Walks baseContext links recursively while the context is a ContextWrapper. It returns the first
 * one that is a LifecycleOwner, and null once the chain ends.
 */
fun Context.findLifecycleOwner(): LifecycleOwner? =
    if (this is ContextWrapper) {
        if (this is LifecycleOwner) this else baseContext.findLifecycleOwner()
    } else {
        null
    }

/**
 * Parses keyframes unscaled (scale 1.0), with the last flag set to false.
 */
fun <T> parseKeyframes(
    reader: JsonReader,
    composition: LottieComposition,
    valueParser: ValueParser<T>,
): List<Keyframe<T>> =
    KeyframesParser.parse(reader, composition, 1.0f, valueParser, false)

/**
 * Returns the text up to the first whitespace after trimming. For example, "  hello world " gives
 * "hello", and text without inner whitespace is returned trimmed.
 */
fun String.firstWord(): String {
    var result = trim()
    val length = result.length
    for (index in 0 until length) {
        if (result[index].isWhitespace()) {
            result = result.substring(0, index)
            break
        }
    }
    return result
}

/**
 * Builds a Volley cache entry from the response headers. It returns null when response.c is null
 * or when Cache-Control contains no-cache or no-store.
 */
fun parseCacheHeaders(response: NetworkResponse): Cache.Entry? {
    val now = System.currentTimeMillis()
    val headers = response.c ?: return null
    val serverDateText = headers["Date"]
    val serverDate = if (serverDateText != null) parseDateAsEpoch(serverDateText) else 0L
    val cacheControl = headers["Cache-Control"]
    var mustRevalidate = false
    var hasCacheControl = false
    var maxAge = 0L
    var staleWhileRevalidate = 0L
    if (cacheControl != null) {
        // Each directive is trimmed. A max-age or stale-while-revalidate value that is not a
        // number leaves that field at 0.
        val tokens = cacheControl.split(",")
        for (rawToken in tokens) {
            val token = rawToken.trim()
            if (token == "no-cache" || token == "no-store") {
                return null
            }
            if (token.startsWith("max-age=")) {
                try {
                    maxAge = token.substring(8).toLong()
                } catch (e: Exception) {
                }
            } else if (token.startsWith("stale-while-revalidate=")) {
                try {
                    staleWhileRevalidate = token.substring(23).toLong()
                } catch (e: Exception) {
                }
            } else if (token == "must-revalidate" || token == "proxy-revalidate") {
                mustRevalidate = true
            }
        }
        hasCacheControl = true
    }
    val expiresText = headers["Expires"]
    val serverExpires = if (expiresText != null) parseDateAsEpoch(expiresText) else 0L
    val lastModifiedText = headers["Last-Modified"]
    val lastModified = if (lastModifiedText != null) parseDateAsEpoch(lastModifiedText) else 0L
    val serverEtag = headers["ETag"]
    val softExpire: Long
    val finalExpire: Long
    // With Cache-Control, max-age=60 and stale-while-revalidate=30 give a soft expiry of now+60000
    // ms and a final expiry of now+90000 ms. With must-revalidate or proxy-revalidate both equal
    // now+60000.
    if (hasCacheControl) {
        softExpire = now + maxAge * 1000L
        finalExpire = if (mustRevalidate) softExpire else staleWhileRevalidate * 1000L + softExpire
    } else if (serverDate > 0L && serverExpires >= serverDate) {
        softExpire = now + (serverExpires - serverDate)
        finalExpire = softExpire
    } else {
        softExpire = 0L
        finalExpire = 0L
    }
    // The response's b and d values and the parsed headers are copied into the entry along with
    // the dates. The soft expiry goes to entry.f and the final expiry to entry.e.
    val entry = Cache.Entry()
    entry.a = response.b
    entry.b = serverEtag
    entry.f = softExpire
    entry.e = finalExpire
    entry.c = serverDate
    entry.d = lastModified
    entry.g = headers
    entry.h = response.d
    return entry
}

/**
 * Loads and draws an image from model. It resolves defaulted parameters, may attach a size
 * resolver to the request, keeps an x.k.b painter across calls, updates it, and hands drawing to
 * asyncImageContent.
 */
@Suppress("UNCHECKED_CAST")
fun asyncImage(
    model: Any?,
    contentDescription: String?,
    imageLoader: x.e,
    modifier: Modifier?,
    transform: Function1<in x.k.b.b_2, out x.k.b.b_2>?,
    onState: Function1<in x.k.b.b_2, Unit>?,
    alignment: r.a.b.b?,
    contentScale: r.a.b.o.d?,
    alpha: Float,
    colorFilter: r.a.b.l.t?,
    filterQuality: Int,
    parentComposer: r.a.e.g?,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    val composer = parentComposer!!.h(-1423043153)
    // Each set bit of `defaults` marks a parameter that takes its default value.
    val resolvedModifier = if ((defaults and 0x8) != 0) Modifier.a.a else modifier
    val resolvedTransform = if ((defaults and 0x10) != 0) x.k.b.b_4 else transform
    val resolvedOnState = if ((defaults and 0x20) != 0) null else onState
    val resolvedAlignment = if ((defaults and 0x40) != 0) r.a.b.b.a.d else alignment
    val resolvedContentScale = if ((defaults and 0x80) != 0) r.a.b.o.d.a.b_4 else contentScale
    val resolvedAlpha = if ((defaults and 0x100) != 0) 1.0f else alpha
    val resolvedColorFilter = if ((defaults and 0x200) != 0) null else colorFilter
    val resolvedFilterQuality = if ((defaults and 0x400) != 0) 1 else filterQuality
    // x.k.n.a turns the model and composer into a request. The block below runs only when that
    // request's L.b is null.
    var request = x.k.n.a(model, composer)
    composer.x(-1553384610)
    if (request.L.b == null) {
        val sizeResolver: x.v.g
        // One content-scale value gets a fixed x.v.d resolver. Any other scale reuses the value
        // from composer.y(), and only when that value is the r.a.e.g.a.b marker is a new x.k.f
        // created and passed to composer.q.
        if (resolvedContentScale == r.a.b.o.d.a.d_3) {
            sizeResolver = x.v.d(x.v.f.a_4)
        } else {
            composer.x(-3687241)
            var rememberedResolver = composer.y()
            if (rememberedResolver === r.a.e.g.a.b) {
                rememberedResolver = x.k.f()
                composer.q(rememberedResolver)
            }
            composer.N()
            sizeResolver = rememberedResolver as x.v.g
        }
        val builder = x.u.g.a(request, request.a_4)
        builder.e(sizeResolver)
        request = builder.b()
    }
    composer.N()
    val shiftedChanged = changed shr 9
    val maskedChanged = 0xe000 and shiftedChanged
    composer.x(294036008)
    val updatedRequest = x.k.n.a(request, composer)
    // These checks look at the request's data type. A builder is passed with a build() hint to
    // x.k.e.a, and each of three other types is passed by name to x.k.e.b.
    val data = updatedRequest.b_4
    if (data is x.u.g.a) {
        x.k.e.a("ImageRequest.Builder", "Did you forget to call ImageRequest.Builder.build()?")
    }
    if (data is r.a.b.l.x_2) {
        x.k.e.b("ImageBitmap", null, 2)
    }
    if (data is r.a.b.l.w0.c) {
        x.k.e.b("ImageVector", null, 2)
    }
    if (data is r.a.b.l.v0.c) {
        x.k.e.b("Painter", null, 2)
    }
    // A request that carries its own target is rejected with IllegalArgumentException.
    require(updatedRequest.c_3 == null) { "request.target must be null." }
    composer.x(-3687241)
    // The painter is created only when composer.y() returns the marker. Otherwise the one kept
    // from an earlier call is reused, and its fields below are overwritten every time.
    var rememberedPainter = composer.y()
    if (rememberedPainter === r.a.e.g.a.b) {
        rememberedPainter = x.k.b(updatedRequest, imageLoader)
        composer.q(rememberedPainter)
    }
    composer.N()
    val painter = rememberedPainter as x.k.b
    painter.u = resolvedTransform
    painter.v = resolvedOnState
    painter.w_3 = resolvedContentScale
    painter.x_3 = resolvedFilterQuality
    painter.y = composer.n(r.a.b.r.z0.a_4)
    painter.B.setValue(imageLoader)
    painter.A.setValue(updatedRequest)
    painter.onRemembered()
    composer.N()
    val requestSizeResolver = request.B
    // When the request's size resolver is an x.k.f, it is combined with the modifier through K, so
    // that resolver sits in the same modifier chain as the drawn content.
    asyncImageContent(
        if (requestSizeResolver is x.k.f) {
            resolvedModifier!!.K(requestSizeResolver as Modifier)
        } else {
            resolvedModifier!!
        },
        painter,
        contentDescription,
        resolvedAlignment!!,
        resolvedContentScale!!,
        resolvedAlpha,
        resolvedColorFilter,
        composer,
        ((changed shl 3) and 0x380) or (shiftedChanged and 0x1c00) or maskedChanged or
            (0x70000 and shiftedChanged) or (0x380000 and shiftedChanged),
    )
    // When composer.k() is non-null, its a method receives a lambda that calls this function again
    // with the resolved values and with changed or 1.
    composer.k()?.a { nextComposer, _ ->
        asyncImage(
            model, contentDescription, imageLoader, resolvedModifier, resolvedTransform, resolvedOnState,
            resolvedAlignment, resolvedContentScale, resolvedAlpha, resolvedColorFilter, resolvedFilterQuality,
            nextComposer as r.a.e.g?, changed or 1, changed1, defaults,
        )
    }
}

/**
 * Parses a colour keyframe list with ColorParser at scale 1.0.
 */
fun parseColor(reader: JsonReader, composition: LottieComposition): AnimatableColorValue =
    AnimatableColorValue(parseKeyframes(reader, composition, ColorParser.INSTANCE))

/**
 * Loads an image with optional placeholder, error and fallback painters and per-state callbacks.
 * It folds them into one transform and one state callback, then calls asyncImage with every
 * default already resolved.
 */
@Suppress("UNCHECKED_CAST")
fun asyncImageWithPainters(
    model: Any?,
    contentDescription: String?,
    imageLoader: x.e,
    modifier: Modifier?,
    placeholder: r.a.b.l.v0.c?,
    error: r.a.b.l.v0.c?,
    fallback: r.a.b.l.v0.c?,
    onLoading: Function1<in x.k.b.b_2.c, Unit>?,
    onSuccess: Function1<in x.k.b.b_2.d, Unit>?,
    onError: Function1<in x.k.b.b_2.b_3, Unit>?,
    alignment: r.a.b.b?,
    contentScale: r.a.b.o.d?,
    alpha: Float,
    colorFilter: r.a.b.l.t?,
    filterQuality: Int,
    parentComposer: r.a.e.g?,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    val composer = parentComposer!!.h(-1423045674)
    // Each set bit of `defaults` marks a parameter that takes its default value.
    val resolvedModifier = if ((defaults and 0x8) != 0) Modifier.a.a else modifier
    val resolvedPlaceholder = if ((defaults and 0x10) != 0) null else placeholder
    val resolvedError = if ((defaults and 0x20) != 0) null else error
    var adjustedChanged = changed
    val resolvedFallback: r.a.b.l.v0.c?
    if ((defaults and 0x40) != 0) {
        adjustedChanged = changed and 0x380000.inv()
        resolvedFallback = resolvedError
    } else {
        resolvedFallback = fallback
    }
    val resolvedOnLoading = if ((defaults and 0x80) != 0) null else onLoading
    val resolvedOnSuccess = if ((defaults and 0x100) != 0) null else onSuccess
    val resolvedOnError = if ((defaults and 0x200) != 0) null else onError
    val resolvedAlignment = if ((defaults and 0x400) != 0) r.a.b.b.a.d else alignment
    val resolvedContentScale = if ((defaults and 0x800) != 0) r.a.b.o.d.a.b_4 else contentScale
    val resolvedAlpha = if ((defaults and 0x1000) != 0) 1.0f else alpha
    val resolvedColorFilter = if ((defaults and 0x2000) != 0) null else colorFilter
    var adjustedChanged1 = changed1
    var resolvedFilterQuality = filterQuality
    if ((defaults and 0x4000) != 0) {
        adjustedChanged1 = changed1 and 0xe000.inv()
        resolvedFilterQuality = 1
    }
    // The transform is the plain x.k.b.b_4 when all three painters are null. Otherwise x.k.m wraps
    // them in placeholder, fallback, error order.
    val transform: Function1<in x.k.b.b_2, out x.k.b.b_2> =
        if (resolvedPlaceholder == null && resolvedError == null && resolvedFallback == null) {
            x.k.b.b_4 as Function1<in x.k.b.b_2, out x.k.b.b_2>
        } else {
            x.k.m(resolvedPlaceholder, resolvedFallback, resolvedError) as Function1<in x.k.b.b_2, out x.k.b.b_2>
        }
    // onState stays null unless at least one callback was given, in which case x.k.l combines all
    // three.
    val onState: Function1<in x.k.b.b_2, Unit>? =
        if (resolvedOnLoading == null && resolvedOnSuccess == null && resolvedOnError == null) {
            null
        } else {
            x.k.l(resolvedOnLoading, resolvedOnSuccess, resolvedOnError) as Function1<in x.k.b.b_2, Unit>
        }
    val shiftedChanged1 = adjustedChanged1 shl 18
    // The final defaults argument is 0 because every parameter above is already resolved.
    asyncImage(
        model, contentDescription, imageLoader, resolvedModifier, transform, onState, resolvedAlignment,
        resolvedContentScale, resolvedAlpha, resolvedColorFilter, resolvedFilterQuality, composer,
        (adjustedChanged and 0x1c00) or ((adjustedChanged and 0x70) or 0x208) or
            (shiftedChanged1 and 0x380000) or (shiftedChanged1 and 0x1c00000) or
            (shiftedChanged1 and 0xe000000) or (shiftedChanged1 and 0x70000000),
        (adjustedChanged1 shr 12) and 0xe,
        0,
    )
    composer.k()?.a { nextComposer, _ ->
        asyncImageWithPainters(
            model, contentDescription, imageLoader, resolvedModifier, resolvedPlaceholder, resolvedError,
            resolvedFallback, resolvedOnLoading, resolvedOnSuccess, resolvedOnError, resolvedAlignment,
            resolvedContentScale, resolvedAlpha, resolvedColorFilter, resolvedFilterQuality,
            nextComposer as r.a.e.g?, changed or 1, changed1, defaults,
        )
    }
}

/**
 * Throws IllegalStateException for a recycled bitmap. If allocationByteCount throws, it estimates
 * width × height × bytes per pixel: 1 for ALPHA_8, 2 for RGB_565 and ARGB_4444, 8 for RGBA_F16 on
 * API 26 and later, and 4 otherwise. A 100×50 RGB_565 bitmap estimates 10000.
 */
fun Bitmap.getAllocationByteCountSafe(): Int {
    check(!isRecycled) {
        "Cannot obtain size for recycled bitmap: " + this + " [" + width + " x " + height + "] + " + config
    }
    return try {
        allocationByteCount
    } catch (e: Exception) {
        val bitmapConfig = config
        val bytesPerPixel = when {
            bitmapConfig == Bitmap.Config.ALPHA_8 -> 1
            bitmapConfig == Bitmap.Config.RGB_565 || bitmapConfig == Bitmap.Config.ARGB_4444 -> 2
            Build.VERSION.SDK_INT >= 26 && bitmapConfig == Bitmap.Config.RGBA_F16 -> 8
            else -> 4
        }
        width * height * bytesPerPixel
    }
}

/**
 * Parses HTTP dates such as "Sun, 06 Nov 1994 08:49:37 GMT" into epoch milliseconds. Any text that
 * does not parse gives 0.
 */
fun parseDateAsEpoch(dateStr: String): Long {
    return try {
        val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
        format.timeZone = TimeZone.getTimeZone("GMT")
        format.parse(dateStr).time
    } catch (e: ParseException) {
        // The common placeholders "0" and "-1" go to VolleyLog.c. Other text that fails to parse
        // is logged with Log.e together with the exception.
        if ("0" != dateStr && "-1" != dateStr) {
            Log.e("Volley", VolleyLog.a("Unable to parse dateStr: %s, falling back to 0", dateStr), e)
        } else {
            VolleyLog.c("Unable to parse dateStr: %s, falling back to 0", dateStr)
        }
        0L
    }
}

/**
 * Emits one layout node that draws the painter. The modifier gains semantics only when a
 * description is given, is clipped to bounds, and then receives the x.k.g drawing element.
 */
fun asyncImageContent(
    modifier: Modifier,
    painter: r.a.b.l.v0.c,
    contentDescription: String?,
    alignment: r.a.b.b,
    contentScale: r.a.b.o.d,
    alpha: Float,
    colorFilter: r.a.b.l.t?,
    parentComposer: r.a.e.g?,
    changed: Int,
) {
    val composer = parentComposer!!.h(-341425049)
    val contentModifier = CommonHelpers.clipToBounds(
        if (contentDescription != null) {
            CommonHelpers.semantics(modifier, false, x.k.a(contentDescription), 1)
        } else {
            modifier
        }
    ).K(x.k.g(painter, alignment, contentScale, alpha, colorFilter))
    val measurePolicy = ContentMeasurePolicy.INSTANCE
    composer.x(1376091099)
    // Density, layout direction and view configuration are read from the composer and set on the
    // node, along with the measure policy and the materialized modifier.
    val density: Density = composer.n(r.a.b.r.n0.e_3)
    val layoutDirection: LayoutDirection = composer.n(r.a.b.r.n0.j_2)
    val viewConfiguration: ViewConfiguration = composer.n(r.a.b.r.n0.n_2)
    val materializedModifier = CommonHelpers.materialize(composer, contentModifier)
    val nodeFactory = r.a.b.q.b.a.b_4
    composer.x(1546164872)
    // The node requires an applier of type r.a.e.d. Any other type reaches
    // CommonHelpers.invalidApplier.
    if (composer.j() !is r.a.e.d) {
        CommonHelpers.invalidApplier()
    }
    composer.C()
    // When composer.f() is true, a new node is made through composer.F from nodeFactory. Otherwise
    // composer.p() is called and the existing node is updated.
    if (composer.f()) {
        composer.F { nodeFactory.invoke() }
    } else {
        composer.p()
    }
    composer.D()
    CommonHelpers.setNodeValue(composer, measurePolicy, r.a.b.q.b.a.e_3)
    CommonHelpers.setNodeValue(composer, density, r.a.b.q.b.a.d_3)
    CommonHelpers.setNodeValue(composer, layoutDirection, r.a.b.q.b.a.f)
    CommonHelpers.setNodeValue(composer, viewConfiguration, r.a.b.q.b.a.g)
    CommonHelpers.setNodeValue(composer, materializedModifier, r.a.b.q.b.a.c_3)
    // The calls from here through the two composer.N calls run in a fixed order that follows the
    // composer.x calls above. Keep that order when editing.
    composer.c()
    composer.r()
    composer.N()
    composer.N()
    composer.k()?.a { nextComposer, _ ->
        asyncImageContent(
            modifier, painter, contentDescription, alignment, contentScale, alpha, colorFilter,
            nextComposer as r.a.e.g?, changed or 1,
        )
    }
}

/**
 * Splits on every "?". "a?b" gives ["a", "b"], "a?b?c" gives three parts, and "a?" gives only
 * ["a"] because Pattern.split drops trailing empty strings. Without "?" it returns the URL and an
 * empty query.
 */
fun splitUrlQuery(url: String): Array<String> {
    if (url.contains("?")) {
        return Pattern.compile("\\?").split(url)
    }
    return arrayOf(url, "")
}

/**
 * Lottie float values are read with dp scaling turned on.
 */
fun parseFloat(reader: JsonReader, composition: LottieComposition): AnimatableFloatValue =
    parseScaledFloat(reader, composition, true)

/**
 * Converts one sRGB channel in 0..1 to linear light. For example, 0.04 is in the linear segment
 * and gives 0.0031, while 0.5 gives about 0.214.
 */
fun srgbToLinear(value: Float): Float =
    if (value <= 0.04045f) {
        value / 12.92f
    } else {
        Math.pow(((value + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
    }

/**
 * A null bundle returns the default. Otherwise Bundle.getBoolean also returns the default for a
 * missing key.
 */
fun getBooleanOrDefault(bundle: Bundle?, key: String, defaultValue: Boolean): Boolean {
    if (bundle == null) {
        return defaultValue
    }
    return bundle.getBoolean(key, defaultValue)
}

/**
 * When isDp is true, values are multiplied by Utils.dpScale() while parsing. Otherwise they are
 * kept as written.
 */
fun parseScaledFloat(reader: JsonReader, composition: LottieComposition, isDp: Boolean): AnimatableFloatValue =
    AnimatableFloatValue(
        KeyframesParser.parse(reader, composition, if (isDp) Utils.dpScale() else 1.0f, FloatParser.INSTANCE, false)
    )

/**
 * Inverse of srgbToLinear. The threshold 0.0031308 matches the output of the forward function at
 * 0.04045, so a round trip joins the two segments smoothly.
 */
fun linearToSrgb(value: Float): Float =
    if (value <= 0.0031308f) {
        value * 12.92f
    } else {
        (Math.pow(value.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
    }

/**
 * Builds the headers for a conditional request from a cached entry. The ETag becomes If-None-Match
 * and a positive entry.d becomes If-Modified-Since in GMT. A null entry gives an empty immutable
 * map.
 */
fun getCacheHeaders(entry: Cache.Entry?): Map<String, String> {
    if (entry == null) {
        return Collections.emptyMap()
    }
    val headers = HashMap<String, String>()
    val etag = entry.b
    if (etag != null) {
        headers["If-None-Match"] = etag
    }
    val lastModified = entry.d
    if (lastModified > 0L) {
        val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("GMT")
        headers["If-Modified-Since"] = format.format(Date(lastModified))
    }
    return headers
}

fun parseInteger(reader: JsonReader, composition: LottieComposition): AnimatableIntegerValue =
    AnimatableIntegerValue(parseKeyframes(reader, composition, IntegerParser.INSTANCE))

/**
 * Returns three string fields: the throwable's toString, its simple class name, and its cause with
 * the full stack trace.
 */
fun createErrorDetails(throwable: Throwable): Map<String, String> {
    val details = HashMap<String, String>()
    details["message"] = throwable.toString()
    details["code"] = throwable.javaClass.simpleName
    details["details"] = "Cause: " + throwable.cause + ", Stacktrace: " + Log.getStackTraceString(throwable)
    return details
}

/**
 * Chooses the test or online host from LiveAndroid's environment flag, then appends the id and
 * path. For example, id 12 and path "a" give "<host>/12/a".
 */
fun buildLiveUrl(id: Int, path: String): String {
    val locale = Locale.getDefault()
    val env = if (LiveAndroid.getInstance().isTestEnv()) "test" else "online"
    val host = String.format(Locale.getDefault(), "https://live-%s.example", env)
    return String.format(locale, "%s/%d/%s", host, id, path)
}

/**
 * Points are scaled by dpScale, and they are the only values parsed here with the last flag set to
 * true.
 */
fun parsePoint(reader: JsonReader, composition: LottieComposition): AnimatablePointValue =
    AnimatablePointValue(KeyframesParser.parse(reader, composition, Utils.dpScale(), PointFParser.INSTANCE, true))

fun createDownloadTask(
    source: DownloadSource,
    storage: DownloadStorage,
    priority: DownloadPriority,
    progressCallback: ProgressCallback,
    resultCallback: ResultCallback,
): DownloadTask =
    DownloadTask(source, storage, priority, progressCallback, resultCallback)

/**
 * Returns the cached channel if it is set. Otherwise it scans the installed APK for the first
 * entry whose name starts with "META-INF/channel_", and falls back to "debug" when none is found.
 */
fun readChannelFromApk(): String? {
    if (!StringUtils.isEmpty(cachedChannel)) {
        return cachedChannel
    }
    val sourceDir = application!!.applicationInfo.sourceDir
    var zipFile: ZipFile? = null
    // The channel is stored as the name of an empty entry "META-INF/channel_<name>".
    try {
        zipFile = ZipFile(sourceDir)
        val entries = zipFile.entries()
        var entryName = ""
        do {
            if (!entries.hasMoreElements()) {
                entryName = ""
                break
            }
            entryName = entries.nextElement().name
        } while (!entryName.startsWith("META-INF/channel_"))
        // The channel is everything after the first underscore. "META-INF/channel_abc" gives "abc"
        // and "META-INF/channel_a_b" gives "a_b". When no entry matched, entryName is "" and
        // splits into one part, so nothing is cached.
        val parts = entryName.split("_")
        if (parts.size >= 2) {
            cachedChannel = entryName.substring(parts[0].length + 1)
        }
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        if (zipFile != null) {
            try {
                zipFile.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
    if (StringUtils.isEmpty(cachedChannel)) {
        cachedChannel = "debug"
    }
    return cachedChannel
}

/**
 * Converts text to the runtime type of defaultValue. Empty text, an unsupported type, or a parse
 * failure returns defaultValue, and failures are logged. For example, ("12", 0) gives 12, and
 * ("x", 0) logs and gives 0.
 */
@Suppress("UNCHECKED_CAST")
fun <T> parseOrDefault(value: String?, defaultValue: T): T {
    if (StringUtils.isEmpty(value)) {
        return defaultValue
    }
    try {
        val type: Class<*> = defaultValue!!.javaClass
        if (type == Int::class.javaObjectType || type == Int::class.javaPrimitiveType) {
            return value!!.toInt() as T
        }
        if (type == Long::class.javaObjectType || type == Long::class.javaPrimitiveType) {
            return value!!.toLong() as T
        }
        if (type == Float::class.javaObjectType || type == Float::class.javaPrimitiveType) {
            return value!!.toFloat() as T
        }
        if (type == Double::class.javaObjectType || type == Double::class.javaPrimitiveType) {
            return value!!.toDouble() as T
        }
        // For booleans "1" and "0" are handled first. Any other text is true only when it equals
        // "true", ignoring case.
        if (type == Boolean::class.javaObjectType || type == Boolean::class.javaPrimitiveType) {
            if (TextUtils.equals(value, "1")) {
                return true as T
            }
            if (TextUtils.equals(value, "0")) {
                return false as T
            }
            return value.toBoolean() as T
        }
        if (type == String::class.java) {
            return value as T
        }
    } catch (e: Exception) {
        val logger = Logger.DEFAULT
        logger.setTag("ParseUtils")
        logger.logException(e)
    }
    return defaultValue
}

fun createDownloadSource(provider: SourceProvider): DownloadSource =
    DownloadSource(provider)

/**
 * Returns the widget data of the first state holding chat-ballot data, or null when the page
 * state, its list or a match is missing.
 */
fun RoomInfo.getChatBallotStateWidgetData(): ChatBallotStateWidgetData? {
    val state = pageState?.widgetStateList?.firstOrNull { it.widgetData is ChatBallotStateWidgetData }
        ?: return null
    return state.widgetData as ChatBallotStateWidgetData
}

/**
 * Prepares the animation through setupLottieAnimation and then calls g(). The end callback is
 * registered before g() runs.
 */
fun LottieAnimationView.playLottieAnimation(
    jsonFilePath: String,
    imageAssetsFolder: String? = null,
    textReplacements: Map<String, String>? = null,
    imageReplacements: Map<String, Bitmap>? = null,
    onAnimationEnd: (() -> Unit)? = null,
) {
    setupLottieAnimation(jsonFilePath, imageAssetsFolder, textReplacements, imageReplacements, onAnimationEnd)
    g()
}

/**
 * Creates the list when it is null and skips items already present by equals. The caller must keep
 * the returned list, because it may be new.
 */
fun <T> addIfAbsent(list: ArrayList<T>?, item: T): ArrayList<T> {
    val result = list ?: ArrayList()
    if (!result.contains(item)) {
        result.add(item)
    }
    return result
}

/**
 * Throws IllegalStateException when CommonHelpers.getDrawableCompat gives null for the id.
 */
fun getDrawableOrThrow(context: Context, resId: Int): Drawable =
    CommonHelpers.getDrawableCompat(context, resId)
        ?: throw IllegalStateException("Invalid resource ID: $resId")

/**
 * Appends each parameter after the existing query, so a name already in the URL is added a second
 * time, not replaced. Blank input or an UnsupportedOperationException returns the original text.
 */
fun addParamsForUrl(originUrl: String, params: Map<String, String>): String {
    if (originUrl.isBlank()) {
        val logger = Logger.DEFAULT
        logger.setTag("UriHelper")
        logger.logWarning("addParamsForUrl with empty url")
        return originUrl
    }
    return try {
        val builder = Uri.parse(originUrl).buildUpon()
        for ((key, value) in params) {
            builder.appendQueryParameter(key, value)
        }
        builder.build().toString()
    } catch (e: UnsupportedOperationException) {
        val logger = Logger.DEFAULT
        logger.setTag("UriHelper")
        logger.logError(e, "originUrl=$originUrl")
        originUrl
    }
}

/**
 * Returns the first widget config whose data is dynamic-content data, or null when there is none.
 */
fun KeynotePage.getDynamicContentConfigWidgetData(): DynamicContentConfigWidgetData? {
    val config = widgetConfigs.firstOrNull { it.widgetData is DynamicContentConfigWidgetData } ?: return null
    return config.widgetData as DynamicContentConfigWidgetData
}

@Synchronized
fun printError(e: Exception) {
    e.printStackTrace()
}

/**
 * Writes the request code under the fixed router key and returns the same bundle, so calls can be
 * chained.
 */
fun Bundle.putRequestCode(requestCode: Int): Bundle =
    apply { putInt("com.elmedor.android.common.router.REQUEST_CODE", requestCode) }

/**
 * Maps an engine error code, and for codes 300, 401 and 409 its subCode, to a resource category.
 * For example, 401 with subCode 6 gives TEACHER_NOT_START_IN_10_MIN, and 300 with any subCode
 * other than 4 gives CONNECTION.
 */
fun getEngineErrorResType(error: EngineError): EngineErrorResType =
    when (error.code) {
        -100 -> EngineErrorResType.GET_SERVER_ADDRESS
        300 -> if (error.subCode == 4) EngineErrorResType.MEDIA_VERIFICATION else EngineErrorResType.CONNECTION
        400, 402, 403, 407 -> EngineErrorResType.CONNECTION
        401 -> when (error.subCode) {
            1 -> EngineErrorResType.VERSION_TOO_OLD
            2, 3 -> EngineErrorResType.ROOM_IDENTITY
            4 -> EngineErrorResType.CLASS_OVER
            5 -> EngineErrorResType.ROOM_NOT_OPEN
            6 -> EngineErrorResType.TEACHER_NOT_START_IN_10_MIN
            7 -> EngineErrorResType.TEACHER_ACCOUNT
            else -> EngineErrorResType.UNKNOWN1
        }
        409 -> when (error.subCode) {
            0, 6 -> EngineErrorResType.ROOM_KICKED_BY_OTHER
            1 -> EngineErrorResType.ROOM_KICKED_BY_PC
            2 -> EngineErrorResType.ROOM_KICKED_BY_IPHONE
            3 -> EngineErrorResType.ROOM_KICKED_BY_ANDROID
            4, 5 -> EngineErrorResType.ROOM_KICKED_BY_SELF
            10, 11 -> EngineErrorResType.ROOM_KICKED_DISCONNECTED
            12 -> EngineErrorResType.ROOM_KICKED_AUTO_CLOSED
            in 13..16 -> EngineErrorResType.ROOM_KICKED_CLOSED
            17, 18 -> EngineErrorResType.ROOM_KICKED_ENDED
            else -> EngineErrorResType.UNKNOWN1
        }
        500 -> EngineErrorResType.ROOM_DISCONNECTED
        600 -> EngineErrorResType.GET_REPLAY_FAILED
        700 -> EngineErrorResType.CREATE_ENGINE
        else -> EngineErrorResType.UNKNOWN2
    }

/**
 * Removes one matching item and returns null once the list is empty, so a later addIfAbsent call
 * creates a new list.
 */
fun <T> removeItem(list: ArrayList<T>?, item: T): ArrayList<T>? {
    var result = list
    if (result != null) {
        result.remove(item)
        if (result.isEmpty()) {
            result = null
        }
    }
    return result
}

/**
 * Adds teamId to the URL carried in the "url" query parameter and rebuilds the outer URL with its
 * other parameters in the same order. On any failure, or when there is no url parameter, the input
 * is returned unchanged.
 */
fun addParamForEmbeddedUrlIfNeed(nativeUrl: String, teamId: Int): String {
    val uri = Uri.parse(nativeUrl)
    val embeddedUrl = try {
        uri.getQueryParameter("url")
    } catch (e: UnsupportedOperationException) {
        val logger = Logger.DEFAULT
        logger.setTag("UriHelper")
        logger.logError(e, "nativeUrl=$nativeUrl")
        return nativeUrl
    }
    if (embeddedUrl == null || embeddedUrl.isBlank()) {
        val logger = Logger.DEFAULT
        logger.setTag("UriHelper")
        logger.logWarning("addParamForEmbeddedUrlIfNeed with empty embeddedUrl")
        return nativeUrl
    }
    val newEmbeddedUrl = try {
        Uri.parse(embeddedUrl).buildUpon()
            .appendQueryParameter("teamId", teamId.toString()).build().toString()
    } catch (e: UnsupportedOperationException) {
        val logger = Logger.DEFAULT
        logger.setTag("UriHelper")
        logger.logError(e, "embeddedUrl=$embeddedUrl")
        return nativeUrl
    }
    // queryParameterNames holds each name once, so a repeated parameter is written back once with
    // its first value.
    val params = uri.queryParameterNames
    val newNativeUriBuilder = uri.buildUpon().clearQuery()
    for (param in params) {
        if (param == "url") {
            newNativeUriBuilder.appendQueryParameter(param, newEmbeddedUrl)
            continue
        }
        newNativeUriBuilder.appendQueryParameter(param, uri.getQueryParameter(param))
    }
    return newNativeUriBuilder.build().toString()
}

fun getIntOrDefault(bundle: Bundle?, key: String, defaultValue: Int): Int {
    if (bundle == null) {
        return defaultValue
    }
    return bundle.getInt(key, defaultValue)
}

/**
 * Adds a file or a directory tree to the stream. An entry name is parentPath plus the file name,
 * and directories get their own entry ending in the separator. Zipping a "logs" folder holding
 * "a.txt" with parentPath "" writes "logs/" and then "logs/a.txt".
 */
@Throws(IOException::class)
fun addFileToZip(zipOutputStream: ZipOutputStream, parentPath: String, file: File) {
    val entryName = parentPath + file.name
    if (file.isFile) {
        zipOutputStream.putNextEntry(ZipEntry(entryName))
        BufferedInputStream(FileInputStream(file)).use { input ->
            val buffer = ByteArray(4096)
            while (true) {
                val read = input.read(buffer)
                if (read == -1) {
                    break
                }
                zipOutputStream.write(buffer, 0, read)
            }
        }
        zipOutputStream.closeEntry()
    } else {
        val dirName = entryName + File.separator
        zipOutputStream.putNextEntry(ZipEntry(dirName))
        zipOutputStream.closeEntry()
        // listFiles gives null for an unreadable directory, and such a directory is written as an
        // empty entry with no children.
        val files = file.listFiles()
        if (files != null) {
            for (child in files) {
                addFileToZip(zipOutputStream, dirName, child)
            }
        }
    }
}

/**
 * Returns null when operation.f() is null. Otherwise it returns a map with that value's a_4 under
 * "sql" and its b under "arguments".
 */
fun getSqlCommandInfo(operation: i.o.a.n.b): Map<String, Any?>? {
    val command = operation.f() ?: return null
    val info = HashMap<String, Any?>()
    info["sql"] = command.a_4
    info["arguments"] = command.b
    return info
}

/**
 * Unwraps only ContextThemeWrapper layers. A context that is neither an Activity nor a
 * ContextThemeWrapper gives null, and so does a chain that ends at something other than an
 * Activity.
 */
fun getDialogActivity(dialog: Dialog?): Activity? {
    var context: Context = dialog?.context ?: return null
    if (context is Activity) {
        return context
    }
    if (context !is ContextThemeWrapper) {
        return null
    }
    while (context is ContextThemeWrapper) {
        context = context.baseContext
    }
    return context as? Activity
}

fun String.toNativeUri(): Uri =
    if (startsWith("native://")) {
        Uri.parse(this)
    } else {
        Uri.parse(this.nativeUrl)
    }

/**
 * Returns true whenever dismiss was attempted on a dialog whose Activity was alive, even if
 * dismiss threw IllegalArgumentException. In that case the Activity's isDestroyed state is logged.
 */
fun dismissDialogSafely(dialog: Dialog?): Boolean {
    if (dialog != null && isDialogActivityAlive(dialog)) {
        try {
            dialog.dismiss()
        } catch (e: IllegalArgumentException) {
            val activity = getDialogActivity(dialog)
            Logger.DEFAULT.logError(e, "Context isDestroyed=" + activity?.isDestroyed)
        }
        return true
    }
    return false
}

/**
 * Returns at once if the lifecycle is already at least STARTED. Otherwise it suspends until the
 * observer's w callback resumes it, and cancels if the lifecycle is destroyed.
 */
suspend fun Lifecycle.awaitStarted() {
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) {
        return
    }
    val lifecycle = this
    var observer: r.r.l? = null
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            val startObserver = object : r.r.d {
                override fun f(owner: LifecycleOwner) = Unit

                override fun w(owner: LifecycleOwner) = cont.resume(Unit)

                override fun R(owner: LifecycleOwner) = Unit
                override fun S(owner: LifecycleOwner) = Unit
                override fun n(owner: LifecycleOwner) = Unit
                override fun onDestroy(owner: LifecycleOwner) {
                    cont.cancel()
                }
            }
            observer = startObserver
            lifecycle.a(startObserver)
            // The state is checked again after the observer is added, so a lifecycle that is
            // already destroyed cancels the wait immediately.
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                cont.cancel()
            }
        }
    } finally {
        // The observer is passed to lifecycle.c on every exit, whether the wait resumed, was
        // cancelled or threw, so it does not outlive the wait.
        val addedObserver = observer
        if (addedObserver != null) {
            lifecycle.c(addedObserver)
        }
    }
}

val String.nativeUrl: String
    get() = "native://$this"

/**
 * Shows the dialog only when it is non-null and its Activity is not finishing, and reports whether
 * show was called.
 */
fun showDialogSafely(dialog: Dialog?): Boolean {
    if (dialog != null && isDialogActivityAlive(dialog)) {
        dialog.show()
        return true
    }
    return false
}

/**
 * The coin image is always included, while the background and star images are added only when
 * their ids are not blank. Each id becomes a key mapped to the decoded asset.
 */
fun Context.createCoinRewardImages(
    coinImageId: String,
    bgImageId: String,
    starImageId: String,
): Map<String, Bitmap> {
    val images = mutableMapOf(coinImageId to decodeLottieAssetsImage("lottie/coin_reward/coin.png"))
    if (!bgImageId.isBlank()) {
        images[bgImageId] = decodeLottieAssetsImage("lottie/coin_reward/bg.png")
    }
    if (!starImageId.isBlank()) {
        images[starImageId] = decodeLottieAssetsImage("lottie/coin_reward/star.png")
    }
    return images
}

/**
 * Returns the ordinal of a FrogHelper.Net value. Wi-Fi is checked first, and mobile subtypes use
 * the TelephonyManager network-type codes. A disconnected network or an unlisted subtype stays
 * unknown.
 */
@Suppress("DEPRECATION")
fun getNetworkTypeOrdinal(info: NetworkInfo?): Int {
    var type = FrogHelper.Net.unknown
    if (info != null && info.isConnected) {
        if (info.type == ConnectivityManager.TYPE_WIFI) {
            type = FrogHelper.Net.wifi
        } else {
            when (info.subtype) {
                1, 2, 4, 7, 11 -> type = FrogHelper.Net.G2
                3, 5, 6, 8, 9, 10, 12, 14, 15 -> type = FrogHelper.Net.G3
                13 -> type = FrogHelper.Net.G4
            }
        }
    }
    return type.ordinal
}

/**
 * Saves the bitmap through MediaStore. It throws IOException if file creation, the insert or the
 * write fails, and it returns without writing when the insert gives no URI.
 */
@Suppress("DEPRECATION")
fun Bitmap.saveToGallery(context: Context, relativePath: String, saveFileName: String, mimeType: String) {
    val values = ContentValues()
    values.put("_display_name", saveFileName)
    values.put("mime_type", mimeType)
    val sdkInt = Build.VERSION.SDK_INT
    // API 29 and above place the image under DCIM by relative path. Older levels first create the
    // file under external storage and record its absolute path, and createNewFile fails if that
    // file already exists.
    if (sdkInt >= 29) {
        values.put("relative_path", Environment.DIRECTORY_DCIM + relativePath)
    } else {
        val path = Environment.getExternalStorageDirectory().path + relativePath + "/" + saveFileName
        val file = File(path)
        val parentFile = file.parentFile
        if (parentFile != null && !parentFile.isDirectory) {
            FileHelper.makeDirs(parentFile)
        }
        if (!file.createNewFile()) {
            throw IOException("create image file failed.")
        }
        values.put("_data", path)
    }
    val uri = try {
        context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    } catch (e: IllegalArgumentException) {
        throw IOException("insert into content resolver", e)
    } ?: return
    try {
        context.contentResolver.openOutputStream(uri).use { stream ->
            if (stream != null) {
                // Any pixel that is not fully opaque selects PNG so transparency survives.
                // Otherwise JPEG is used, and 90 is the quality for both.
                compress(
                    if (hasTransparentPixel()) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG,
                    90,
                    stream
                )
                stream.flush()
            }
        }
    } catch (e: SecurityException) {
        throw IOException("write image data", e)
    }
    // Below API 29 a media-scanner broadcast for the written path is sent through the global
    // application, which must be set by then.
    if (sdkInt < 29) {
        val path = Environment.getExternalStorageDirectory().path + relativePath + "/" + saveFileName
        val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
        intent.data = Uri.fromFile(File(path))
        application!!.sendBroadcast(intent)
    }
}

/**
 * Chooses the coin artwork when coinCount is positive and the thumb artwork otherwise, always
 * under the "image_0" key.
 */
fun createQuizCorrectImages(context: Context, coinCount: Int): Map<String, Bitmap> =
    if (coinCount > 0) {
        mutableMapOf("image_0" to context.decodeLottieAssetsImage("lottie/quiz/correct/content/with_coin.png"))
    } else {
        mutableMapOf("image_0" to context.decodeLottieAssetsImage("lottie/quiz/correct/content/thumb.png"))
    }

/**
 * The base URL depends on LiveAndroid's test-environment flag, then the id and path are appended
 * with "/".
 */
fun buildOssUrl(id: Int, path: String): String =
    String.format(
        Locale.getDefault(),
        "%s/%d/%s",
        (if (LiveAndroid.getInstance().isTestEnv()) BizUrl.BizOSS.TEST else BizUrl.BizOSS.ONLINE).url,
        id,
        path
    )

/**
 * Writes to the file in the same format as saveToGallery. The stream is closed by use, and an
 * existing file at absPath is overwritten.
 */
fun Bitmap.saveToFile(absPath: String) {
    FileOutputStream(File(absPath)).use { stream ->
        compress(if (hasTransparentPixel()) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 90, stream)
        stream.flush()
    }
}

/**
 * With coinCount 3 and comboCount 2 it gives {"+ coinCount": "+ 3", "Correct": "Combo x2"}. Zero
 * coins map to an empty string, and a combo of 1 or less adds no "Correct" key.
 */
fun createQuizCorrectTexts(coinCount: Int, comboCount: Int): Map<String, String> {
    val texts = if (coinCount > 0) {
        mutableMapOf("+ coinCount" to "+ $coinCount")
    } else {
        mutableMapOf("+ coinCount" to "")
    }
    if (comboCount > 1) {
        texts["Correct"] = "Combo x$comboCount"
    }
    return texts
}

/**
 * Returns the first state holding quiz data, or null when the page state, its list or a match is
 * missing.
 */
fun RoomInfo.getQuizStateWidgetData(): QuizStateWidgetData? {
    val widgetStateList = pageState?.widgetStateList ?: return null
    val state = widgetStateList.firstOrNull { it.widgetData is QuizStateWidgetData } ?: return null
    return state.widgetData as QuizStateWidgetData
}

/**
 * Shows a full-screen translucent dialog filled through DialogInflateDelegate. It returns null
 * without showing anything unless the fragment is added and its view is a ViewGroup.
 */
fun Fragment.showLayoutDialog(
    layoutId: Int,
    inflateFinishedListener: Function2<Any?, Any?, Unit> = { _, _ -> },
    softInputMode: Int = 0,
    cancelable: Boolean = true,
    canceledOnTouchOutside: Boolean = true,
): Dialog? {
    val inflateDelegate = DialogInflateDelegate(this, layoutId, inflateFinishedListener)
    if (isAdded && view is ViewGroup) {
        val activity = requireActivity()
        val dialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        dialog.window?.setSoftInputMode(softInputMode)
        WindowUtils.setupDialogWindow(dialog.window)
        inflateDelegate.invoke(dialog)
        dialog.show()
        return dialog
    }
    return null
}

/**
 * Same choice as createQuizCorrectImages, using the incorrect-answer artwork.
 */
fun createQuizIncorrectImages(context: Context, coinCount: Int): Map<String, Bitmap> =
    if (coinCount > 0) {
        mutableMapOf("image_0" to context.decodeLottieAssetsImage("lottie/quiz/incorrect/images/with_coin.png"))
    } else {
        mutableMapOf("image_0" to context.decodeLottieAssetsImage("lottie/quiz/incorrect/images/thumb.png"))
    }

/**
 * Bitmap.config can be null, and this property then falls back to ARGB_8888.
 */
val Bitmap.safeConfig: Bitmap.Config
    get() = config ?: Bitmap.Config.ARGB_8888

/**
 * Picks a random reward text from the string array. An empty array makes Random.nextInt(0, 0)
 * throw IllegalArgumentException.
 */
fun createQuizIncorrectTexts(coinCount: Int): Map<String, String> {
    val rewards = ResourceUtils.getStringArray(R.array.live_quiz_incorrect_rewards)
    val texts = mutableMapOf("rewardDesc" to rewards[Random.nextInt(0, rewards.size)])
    if (coinCount > 0) {
        texts["+ coinCount"] = "+ $coinCount"
    } else {
        texts["+ coinCount"] = ""
    }
    return texts
}

/**
 * The cast is unchecked, so a value of the wrong type only fails where the caller uses the result.
 * A null bundle or a missing key gives null.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> getSerializableOrNull(bundle: Bundle?, key: String): T? {
    if (bundle == null) {
        return null
    }
    return bundle.getSerializable(key) as T?
}

/**
 * Does nothing when either argument is null or when the input-method service cannot be obtained.
 */
fun showSoftInput(context: Context?, view: View?) {
    if (context == null) {
        return
    }
    if (view == null) {
        return
    }
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    manager?.showSoftInput(view, 0)
}

/**
 * widgetKeys must hold at least three values: type, id and event id, in that order. The widget
 * data is serialized to UTF-8 JSON and carried as bytes in the proto.
 */
fun <Data : WidgetEventData> createWidgetEvent(widgetKeys: IntArray, widgetData: Data): WidgetEvent {
    val builder = WidgetEventProto.newBuilder()
    builder.setWidgetData(ByteString.copyFrom(widgetData.writeJson().toByteArray(Charsets.UTF_8)))
    val keyBuilder = WidgetKeyProto.newBuilder()
    keyBuilder.setWidgetType(widgetKeys[0])
    keyBuilder.setWidgetId(widgetKeys[1])
    builder.setWidgetKey(keyBuilder.build())
    builder.setEventId(widgetKeys[2])
    val event = WidgetEvent()
    event.updateFromProto(builder.build())
    return event
}

/**
 * Returns the first global widget config that holds sign-in data, or null when there is none.
 */
fun RoomConfig.getSignInConfigWidgetData(): SignInConfigWidgetData? {
    val config = globalWidgetConfigs.firstOrNull { it.widgetData is SignInConfigWidgetData } ?: return null
    return config.widgetData as SignInConfigWidgetData
}

/**
 * The window is non-focusable while immersive mode is applied and show runs, and it becomes
 * focusable only after the dialog is on screen. Keep this order when editing.
 */
fun Dialog.showImmersive() {
    window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    ImmersiveModeHelper.setImmersiveMode(window?.decorView)
    show()
    window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
}

/**
 * widgetKeys must hold at least type and id. Unlike createWidgetEvent, the third value is not
 * read.
 */
fun <Data : WidgetStateData> createWidgetState(widgetKeys: IntArray, widgetData: Data): WidgetState<Data> {
    val builder = WidgetStateProto.newBuilder()
    builder.setWidgetData(ByteString.copyFrom(widgetData.writeJson().toByteArray(Charsets.UTF_8)))
    val keyBuilder = WidgetKeyProto.newBuilder()
    keyBuilder.setWidgetType(widgetKeys[0])
    keyBuilder.setWidgetId(widgetKeys[1])
    builder.setWidgetKey(keyBuilder.build())
    val state = WidgetState<Data>()
    state.updateFromProto(builder.build())
    return state
}

/**
 * A null bundle gives an empty string, but a missing key in a bundle that exists gives null.
 */
fun getStringFromBundle(bundle: Bundle?, key: String): String? {
    if (bundle == null) {
        return ""
    }
    return bundle.getString(key)
}

/**
 * Appends each item followed by the separator, then cuts the last separator. For example, [1, 2]
 * with ", " gives "1, 2". A null or empty list gives "".
 */
fun joinWithSeparator(list: List<Any>?, separator: CharSequence): String {
    if (list != null && !list.isEmpty()) {
        val builder = StringBuilder()
        for (item in list) {
            builder.append(item.toString())
            builder.append(separator)
        }
        if (builder.length > 0) {
            builder.setLength(builder.length - separator.length)
        }
        return builder.toString()
    }
    return ""
}

/**
 * Flattens a bundle into a map. Nested bundles become nested maps, and keys with null values are
 * left out.
 */
@Suppress("DEPRECATION")
fun bundleToMap(bundle: Bundle?): Map<String, Any> {
    val map = HashMap<String, Any>()
    if (bundle != null && !bundle.keySet().isEmpty()) {
        for (key in bundle.keySet()) {
            val value = bundle.get(key)
            if (value is Bundle) {
                map[key] = bundleToMap(bundle.getBundle(key))
                continue
            }
            if (value != null) {
                map[key] = value
            }
        }
    }
    return map
}

/**
 * Returns the String value of the first key that matches, ignoring case, in keySet order. A null
 * key, no match, or a value that is not a String gives "".
 */
fun getStringIgnoreCase(bundle: Bundle?, key: String?): String {
    var result = ""
    if (bundle != null) {
        for (candidate in bundle.keySet()) {
            if (candidate != null && candidate.equals(key, ignoreCase = true)) {
                result = bundle.getString(candidate, "")
                break
            }
        }
    }
    return result
}

val Any.tag: String
    get() = javaClass.simpleName

/**
 * Calls c(), cancels any view animation, clears view.x and calls h(). setupLottieAnimation runs
 * this before loading a new file.
 */
fun LottieAnimationView.resetLottie() {
    c()
    clearAnimation()
    this.x.clear()
    h()
}

/**
 * Builds "k1=v1&k2=v2" from the bundle in keySet order, encoding each key and value as UTF-8. A
 * value that is not a String makes getString return null, encode then throws, and the whole result
 * is null.
 */
@Synchronized
fun encodeBundleAsQuery(bundle: Bundle): String? {
    return try {
        logMessage("Extracting Strings from Bundle...")
        var isFirst = true
        val buffer = StringBuffer()
        for (key in bundle.keySet()) {
            if (isFirst) {
                isFirst = false
            } else {
                buffer.append("&")
            }
            buffer.append(URLEncoder.encode(key, "UTF-8"))
            buffer.append("=")
            buffer.append(URLEncoder.encode(bundle.getString(key), "UTF-8"))
        }
        logMessage("URL encoded String is $buffer")
        buffer.toString()
    } catch (e: Exception) {
        printError(e)
        null
    }
}

/**
 * Replaces the list contents with one proto per point, keeping the order of the points.
 */
fun MutableList<StrokePointProto>.fillFromWidthPoints(points: List<WidthPoint>) {
    clear()
    for (point in points) {
        val proto = StrokePointProto.newBuilder()
            .setX(point.x)
            .setY(point.y)
            .setWidth(point.width)
            .build()
        add(proto)
    }
}

/**
 * Throws IllegalStateException when called from a thread other than the main Looper's.
 */
fun checkMainThread() {
    check(Looper.myLooper() == Looper.getMainLooper()) { "Must be invoked from the main thread." }
}

/**
 * Replaces the list contents, and a proto without a width gets 1.0.
 */
fun MutableList<WidthPoint>.fillFromProtoPoints(protoPoints: List<StrokePointProto>) {
    clear()
    for (proto in protoPoints) {
        val width = if (proto.hasWidth()) proto.width else 1.0f
        add(WidthPoint(proto.x, proto.y, width))
    }
}

/**
 * Scans column by column and returns at the first pixel whose alpha is below 255. A fully opaque
 * bitmap is read in full, so cost grows with width × height.
 */
fun Bitmap.hasTransparentPixel(): Boolean {
    val bitmapWidth = width
    for (pixelX in 0 until bitmapWidth) {
        val bitmapHeight = height
        for (pixelY in 0 until bitmapHeight) {
            val alpha = getPixel(pixelX, pixelY) ushr 24
            if (alpha in 0..254) {
                return true
            }
        }
    }
    return false
}

/**
 * Copies the list before wrapping it, so later changes to the source do not show through. Lists of
 * size 0 and 1 use the JDK singletons.
 */
fun <T> List<T>.toImmutableList(): List<T> = when (size) {
    0 -> emptyList()
    1 -> Collections.singletonList(first())
    else -> Collections.unmodifiableList(ArrayList(this))
}

fun isAtLeastTwo(value: Int): Boolean =
    value >= 2

/**
 * Maps linearly with slope 3 so that 8 maps to 25, for example 10 gives 31. An input of exactly 0
 * stays 0 instead of giving 1.
 */
fun scaleFromBase8(value: Double): Double =
    if (value != 0.0) 25.0 + (value - 8.0) * 3.0 else 0.0

/**
 * Maps linearly with slope 3.62 so that 30 maps to 194, for example 32 gives 201.24. An input of
 * exactly 0 stays 0.
 */
fun scaleFromBase30(value: Double): Double =
    if (value != 0.0) 194.0 + (value - 30.0) * 3.62 else 0.0

fun isAtLeastOne(value: Int): Boolean =
    value >= 1
