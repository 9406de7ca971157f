package com.elmedor.pigeon.infra.share

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import com.elmedor.pigeon.infra.permission.PermissionHelper
import java.io.File

/**
 * Hands text or a file to another app through the system's send intent: to the app with
 * [packageName] when given, else through the system chooser.
 */
object ShareHelper {

    @JvmStatic
    fun shareText(text: String, context: Context, packageName: String?): Boolean {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        return send(context, intent, packageName)
    }

    /** Shares the file at [path] (an image unless its name says otherwise) with [text]; callback gets whether a target app was started. */
    @JvmStatic
    @JvmOverloads
    fun shareFile(path: String, context: Context, packageName: String? = null, callback: ((Boolean) -> Unit)? = null, text: String? = null): Boolean {
        val file = File(path)
        val type = context.contentResolver.getType(android.net.Uri.fromFile(file))
            ?: android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
            ?: "image/*"
        val intent = Intent(Intent.ACTION_SEND)
            .setType(type)
            .putExtra(Intent.EXTRA_STREAM, PermissionHelper.getFileUriByPermissions(context, file))
            .putExtra(Intent.EXTRA_TEXT, text)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val sent = send(context, intent, packageName)
        callback?.invoke(sent)
        return sent
    }

    /** Shares the page's ready-made text through the system chooser; callback gets whether a target app was started. */
    @JvmStatic
    fun share(params: ShareParams, callback: ((Boolean) -> Unit)?) {
        val info = params.preShareInfo
        val text = listOfNotNull(info?.title, info?.description, info?.url).filter { it.isNotEmpty() }.joinToString("\n")
        val activity = params.activity
        val sent = activity != null && text.isNotEmpty() && shareText(text, activity, null)
        callback?.invoke(sent)
    }

    private fun send(context: Context, intent: Intent, packageName: String?): Boolean {
        val target = if (packageName.isNullOrEmpty()) Intent.createChooser(intent, null) else intent.setPackage(packageName)
        if (context !is Activity) target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(target)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
